/*
 * Keeps the current selections of up to ten option groups in static strings that are shared by
 * every caller. A group is found only by comparing a key text with the slots KEY_ONE to KEY_TEN,
 * so a slot does nothing until its KEY_ field is set. Each slot holds three lists: ids, values and
 * names. Each list is stored with a delimiter at both ends (",a,b," or "、x、y、"), so an entry can
 * be found or removed by searching for it wrapped in delimiters. addSideData appends to the lists,
 * removeSeleId deletes from them, reducingData replaces them, and removeSideOneData and
 * clearSpecifyData reset them to a lone delimiter. The getters strip the outer delimiters before
 * handing a list to callers.
 */
package com.renvibex.moldyun.utils.sideslip;

public class SideConstant {
    /**
     * The getters pass this text to removeSeleId when isFlag is true, so an entry equal to it is
     * deleted from the list before that list is read. NoDataMark is two copies of it joined by a
     * comma.
     */
    public static final String PLACEHOLDER = "placeholder";
    public static final int KEY=0,ID=1,NAME=2,CHILD=3;
    /**
     * reducingData hands this mark to SideUtils.addMarke for the id and value lists. removeSeleId,
     * addSideData, isIncludeItem and the getters write a literal "," instead of reading this
     * field.
     */
    public static String ID_MARK = ",";//id分隔符
    /**
     * The name-list code in this class, including reducingData, writes the literal "、" rather than
     * reading this field.
     */
    public static String NAME_MARK = "、";//name分隔符,
    public static String TAG = "sideMenuLayout";
    //默认数据
    public static String NoDataMark="placeholder,placeholder";
    //第一个筛选项的key名
    public static String KEY_ONE;
    /**
     * Each KEY_ field names one slot. A key-based method acts on a slot only when the passed key
     * equals that slot's KEY_ text, and a null KEY_ field matches no key at all.
     */
    public static String KEY_TWO;
    public static String KEY_THREE;
    public static String KEY_FOUR;
    public static String KEY_FIVE;
    public static String KEY_SIX;
    public static String KEY_SEVEN;
    public static String KEY_EIGHT;
    public static String KEY_NINE;
    public static String KEY_TEN;
    //数据分离储存
    public static String SIDEID_ONE = ",";
    public static String SIDENAME_ONE = "、";
    /**
     * The value lists use the same comma format as the ids and are written by the same calls. Each
     * list is skipped on its own when its argument is null or empty, so the three lists of one
     * slot can hold different counts.
     */
    public static String SIDEVA_ONE = ",";

    /**
     * Slots TWO to TEN follow the same three-list layout and empty state as slot ONE.
     */
    public static String SIDEID_TWO = ",";
    public static String SIDENAME_TWO = "、";
    public static String SIDEVA_TWO = ",";

    public static String SIDEID_THREE = ",";
    public static String SIDENAME_THREE = "、";
    public static String SIDEVA_THREE = ",";

    public static String SIDEID_FOUR = ",";
    public static String SIDENAME_FOUR = "、";
    public static String SIDEVA_FOUR = ",";

    public static String SIDEID_FIVE = ",";
    public static String SIDENAME_FIVE = "、";
    public static String SIDEVA_FIVE = ",";

    public static String SIDEID_SIX = ",";
    public static String SIDENAME_SIX = "、";
    public static String SIDEVA_SIX = ",";

    public static String SIDEID_SEVEN = ",";
    public static String SIDENAME_SEVEN = "、";
    public static String SIDEVA_SEVEN = ",";

    public static String SIDEID_EIGHT = ",";
    public static String SIDENAME_EIGHT = "、";
    public static String SIDEVA_EIGHT = ",";

    public static String SIDEID_NINE = ",";
    public static String SIDENAME_NINE = "、";
    public static String SIDEVA_NINE = ",";

    public static String SIDEID_TEN = ",";
    public static String SIDENAME_TEN = "、";
    public static String SIDEVA_TEN = ",";

    //清空key
    public static void clearKeyValue(){
        KEY_ONE = null;
        KEY_TWO = null;
        KEY_THREE = null;
        KEY_FOUR = null;
        KEY_FIVE = null;
        KEY_SIX = null;
        KEY_SEVEN = null;
        KEY_EIGHT = null;
        KEY_NINE = null;
        KEY_TEN = null;
    }
    //获取特定的string值
    public static String getSideConstantId(String key, boolean isInit, boolean isFlag){
        // With isFlag true this getter also changes stored state: it deletes the PLACEHOLDER entry
        // from this slot's id list before reading it. The value and name lists are not touched.
        if (isFlag)removeSeleId(key,PLACEHOLDER,null,null);
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            if (isInit){
                return SIDEID_ONE;
            }else {
                // The length>1 test keeps substring off the lone ",". A two-character list such as
                // ",," would give substring(1,1), which is "".
                return SIDEID_ONE.length()>1?SIDEID_ONE.substring(1,SIDEID_ONE.length()-1):"";
            }
        }
        // Slots TWO to TEN repeat this test, and each match returns at once. If two KEY_ fields
        // held the same text, only the earlier slot would be read here.
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            if (isInit){
                return SIDEID_TWO;
            }else {
                return SIDEID_TWO.length()>1?SIDEID_TWO.substring(1,SIDEID_TWO.length()-1):"";
            }
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            if (isInit){
                return SIDEID_THREE;
            }else {
                return SIDEID_THREE.length()>1?SIDEID_THREE.substring(1,SIDEID_THREE.length()-1):"";
            }
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            if (isInit){
                return SIDEID_FOUR;
            }else {
                return SIDEID_FOUR.length()>1?SIDEID_FOUR.substring(1,SIDEID_FOUR.length()-1):"";
            }
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            if (isInit){
                return SIDEID_FIVE;
            }else {
                return SIDEID_FIVE.length()>1?SIDEID_FIVE.substring(1,SIDEID_FIVE.length()-1):"";
            }
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            if (isInit){
                return SIDEID_SIX;
            }else {
                return SIDEID_SIX.length()>1?SIDEID_SIX.substring(1,SIDEID_SIX.length()-1):"";
            }
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            if (isInit){
                return SIDEID_SEVEN;
            }else {
                return SIDEID_SEVEN.length()>1?SIDEID_SEVEN.substring(1,SIDEID_SEVEN.length()-1):"";
            }
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            if (isInit){
                return SIDEID_EIGHT;
            }else {
                return SIDEID_EIGHT.length()>1?SIDEID_EIGHT.substring(1,SIDEID_EIGHT.length()-1):"";
            }
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            if (isInit){
                return SIDEID_NINE;
            }else {
                return SIDEID_NINE.length()>1?SIDEID_NINE.substring(1,SIDEID_NINE.length()-1):"";
            }
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            if (isInit){
                return SIDEID_TEN;
            }else {
                return SIDEID_TEN.length()>1?SIDEID_TEN.substring(1,SIDEID_TEN.length()-1):"";
            }
        }
        // Reached when key is null or matches no set KEY_ field. The caller gets the same "" as
        // for an empty list, so the two cases look the same from the result.
        return "";
    }
    /**
     * Works like getSideConstantId but reads the value lists. isFlag deletes PLACEHOLDER from the
     * value list only, and isInit false turns ",v1,v2," into "v1,v2".
     */
    public static String getSideConstantVa(String key, boolean isInit, boolean isFlag){
        if (isFlag)removeSeleId(key,null,null,PLACEHOLDER);
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            if (isInit){
                return SIDEVA_ONE;
            }else {
                return SIDEVA_ONE.length()>1?SIDEVA_ONE.substring(1,SIDEVA_ONE.length()-1):"";
            }
        }
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            if (isInit){
                return SIDEVA_TWO;
            }else {
                return SIDEVA_TWO.length()>1?SIDEVA_TWO.substring(1,SIDEVA_TWO.length()-1):"";
            }
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            if (isInit){
                return SIDEVA_THREE;
            }else {
                return SIDEVA_THREE.length()>1?SIDEVA_THREE.substring(1,SIDEVA_THREE.length()-1):"";
            }
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            if (isInit){
                return SIDEVA_FOUR;
            }else {
                return SIDEVA_FOUR.length()>1?SIDEVA_FOUR.substring(1,SIDEVA_FOUR.length()-1):"";
            }
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            if (isInit){
                return SIDEVA_FIVE;
            }else {
                return SIDEVA_FIVE.length()>1?SIDEVA_FIVE.substring(1,SIDEVA_FIVE.length()-1):"";
            }
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            if (isInit){
                return SIDEVA_SIX;
            }else {
                return SIDEVA_SIX.length()>1?SIDEVA_SIX.substring(1,SIDEVA_SIX.length()-1):"";
            }
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            if (isInit){
                return SIDEVA_SEVEN;
            }else {
                return SIDEVA_SEVEN.length()>1?SIDEVA_SEVEN.substring(1,SIDEVA_SEVEN.length()-1):"";
            }
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            if (isInit){
                return SIDEVA_EIGHT;
            }else {
                return SIDEVA_EIGHT.length()>1?SIDEVA_EIGHT.substring(1,SIDEVA_EIGHT.length()-1):"";
            }
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            if (isInit){
                return SIDEVA_NINE;
            }else {
                return SIDEVA_NINE.length()>1?SIDEVA_NINE.substring(1,SIDEVA_NINE.length()-1):"";
            }
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            if (isInit){
                return SIDEVA_TEN;
            }else {
                return SIDEVA_TEN.length()>1?SIDEVA_TEN.substring(1,SIDEVA_TEN.length()-1):"";
            }
        }
        return "";
    }
    /**
     * Takes no isInit flag, so names always come back with the outer "、" removed: "、x、y、" becomes
     * "x、y" and "、" becomes "". isFlag deletes PLACEHOLDER from the name list only.
     */
    public static String getSideConstantName(String key, boolean isFlag){
        if (isFlag)removeSeleId(key,null,PLACEHOLDER,null);
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            return SIDENAME_ONE.length()>1?SIDENAME_ONE.substring(1,SIDENAME_ONE.length()-1):"";
        }
        // As in the other getters, the first matching slot returns, so later slots with the same
        // key text are not read.
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            return SIDENAME_TWO.length()>1?SIDENAME_TWO.substring(1,SIDENAME_TWO.length()-1):"";
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            return SIDENAME_THREE.length()>1?SIDENAME_THREE.substring(1,SIDENAME_THREE.length()-1):"";
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            return SIDENAME_FOUR.length()>1?SIDENAME_FOUR.substring(1,SIDENAME_FOUR.length()-1):"";
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            return SIDENAME_FIVE.length()>1?SIDENAME_FIVE.substring(1,SIDENAME_FIVE.length()-1):"";
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            return SIDENAME_SIX.length()>1?SIDENAME_SIX.substring(1,SIDENAME_SIX.length()-1):"";
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            return SIDENAME_SEVEN.length()>1?SIDENAME_SEVEN.substring(1,SIDENAME_SEVEN.length()-1):"";
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            return SIDENAME_EIGHT.length()>1?SIDENAME_EIGHT.substring(1,SIDENAME_EIGHT.length()-1):"";
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            return SIDENAME_NINE.length()>1?SIDENAME_NINE.substring(1,SIDENAME_NINE.length()-1):"";
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            return SIDENAME_TEN.length()>1?SIDENAME_TEN.substring(1,SIDENAME_TEN.length()-1):"";
        }
        // A null or unmatched key gives "", the same as an empty name list.
        return "";
    }
    //从已选数据中去除参数对应的数据项
    public static void removeSeleId(String key, String newSeleItemId, String newSeleItemName, String newSeleItemVa){
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            if (newSeleItemId!=null){
                // String.replace scans left to right, and the delimiter two entries share is used
                // up by the first match. So adjacent copies lose only every other copy per call:
                // removing "a" from ",a,a," leaves ",a,".
                SIDEID_ONE = SIDEID_ONE.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_ONE = SIDEVA_ONE.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_ONE = SIDENAME_ONE.replace("、"+newSeleItemName+"、","、");
            }
        }
        // The slot tests have no else and no return, so every slot whose KEY_ text equals key is
        // changed, not only the first.
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_TWO = SIDEID_TWO.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_TWO = SIDEVA_TWO.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_TWO = SIDENAME_TWO.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_THREE = SIDEID_THREE.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_THREE = SIDEVA_THREE.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_THREE = SIDENAME_THREE.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_FOUR = SIDEID_FOUR.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_FOUR = SIDEVA_FOUR.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_FOUR = SIDENAME_FOUR.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_FIVE = SIDEID_FIVE.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_FIVE = SIDEVA_FIVE.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_FIVE = SIDENAME_FIVE.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_SIX = SIDEID_SIX.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_SIX = SIDEVA_SIX.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_SIX = SIDENAME_SIX.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_SEVEN = SIDEID_SEVEN.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_SEVEN = SIDEVA_SEVEN.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_SEVEN = SIDENAME_SEVEN.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_EIGHT = SIDEID_EIGHT.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_EIGHT = SIDEVA_EIGHT.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_EIGHT = SIDENAME_EIGHT.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_NINE = SIDEID_NINE.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_NINE = SIDEVA_NINE.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_NINE = SIDENAME_NINE.replace("、"+newSeleItemName+"、","、");
            }
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            if (newSeleItemId!=null){
                SIDEID_TEN = SIDEID_TEN.replace(","+newSeleItemId+",",",");
            }
            if (newSeleItemVa!=null){
                SIDEVA_TEN = SIDEVA_TEN.replace(","+newSeleItemVa+",",",");
            }
            if (newSeleItemName!=null){
                SIDENAME_TEN = SIDENAME_TEN.replace("、"+newSeleItemName+"、","、");
            }
        }
    }
    //储存子項数据
    public static void addSideData(String key,String newSeleItemId, String newSeleItemName, String newSeleItemVa, boolean ifExistOperate){
        // With ifExistOperate true, an id already in the slot's id list stops the whole call, so
        // the value and name are not appended either. With ifExistOperate false the id is appended
        // again as a duplicate, and only one copy goes per removeSeleId call (see above).
        if (isIncludeItem(key,newSeleItemId)&&ifExistOperate)return;
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_ONE += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_ONE += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_ONE += (newSeleItemName+"、");
            }
        }
        // Like removeSeleId, this has no early return, so every slot whose key text matches
        // receives the append.
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_TWO += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_TWO += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_TWO += (newSeleItemName+"、");
            }
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_THREE += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_THREE += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_THREE += (newSeleItemName+"、");
            }
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_FOUR += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_FOUR += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_FOUR += (newSeleItemName+"、");
            }
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_FIVE += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_FIVE += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_FIVE += (newSeleItemName+"、");
            }
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_SIX += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_SIX += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_SIX += (newSeleItemName+"、");
            }
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_SEVEN += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_SEVEN += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_SEVEN += (newSeleItemName+"、");
            }
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_EIGHT += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_EIGHT += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_EIGHT += (newSeleItemName+"、");
            }
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_NINE += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_NINE += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_NINE += (newSeleItemName+"、");
            }
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            if (newSeleItemId!=null&&!newSeleItemId.isEmpty()){
                SIDEID_TEN += (newSeleItemId+",");
            }
            if (newSeleItemVa!=null&&!newSeleItemVa.isEmpty()){
                SIDEVA_TEN += (newSeleItemVa+",");
            }
            if (newSeleItemName!=null&&!newSeleItemName.isEmpty()){
                SIDENAME_TEN += (newSeleItemName+"、");
            }
        }
    }
    /**
     * Looks for the id wrapped in commas, so "1" is not found inside ",12,". All ten tests run and
     * a later match overwrites an earlier one; a key that matches no slot gives false. A null
     * itemId is searched for as ",null," because string concatenation turns null into that text.
     */
    public static boolean isIncludeItem(String key,String itemId){
        boolean isExist = false;
        // For ids 3 and 7 stored as ",3,7,", looking up "7" searches for ",7," and finds it, while
        // looking up "" searches for ",," and does not.
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            isExist = SIDEID_ONE.contains(","+itemId+",");
        }
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            isExist = SIDEID_TWO.contains(","+itemId+",");
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            isExist = SIDEID_THREE.contains(","+itemId+",");
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            isExist = SIDEID_FOUR.contains(","+itemId+",");
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            isExist = SIDEID_FIVE.contains(","+itemId+",");
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            isExist = SIDEID_SIX.contains(","+itemId+",");
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            isExist = SIDEID_SEVEN.contains(","+itemId+",");
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            isExist = SIDEID_EIGHT.contains(","+itemId+",");
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            isExist = SIDEID_NINE.contains(","+itemId+",");
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            isExist = SIDEID_TEN.contains(","+itemId+",");
        }
        return isExist;
    }
    //简单储存拼接后的叠加数据
    public static void reducingData(String key,String sideConstantId, String sideConstantVa, String sideConstantName){
        // Only the three results of SideUtils.addMarke are stored, never the raw arguments. The id
        // and value strings use ID_MARK and the name string uses the literal "、".
        String newId = SideUtils.addMarke(sideConstantId,ID_MARK);
        String newVa = SideUtils.addMarke(sideConstantVa,ID_MARK);
        String newName = SideUtils.addMarke(sideConstantName,"、");
        // Each non-null, non-empty result replaces the whole list rather than adding to it.
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            // A null or empty result leaves that list as it was instead of clearing it, so this
            // call cannot empty a list; removeSideOneData or clearSpecifyData do that.
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_ONE = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_ONE = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_ONE = newName;
            }
        }
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_TWO = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_TWO = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_TWO = newName;
            }
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_THREE = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_THREE = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_THREE = newName;
            }
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_FOUR = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_FOUR = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_FOUR = newName;
            }
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_FIVE = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_FIVE = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_FIVE = newName;
            }
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_SIX = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_SIX = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_SIX = newName;
            }
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_SEVEN = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_SEVEN = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_SEVEN = newName;
            }
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_EIGHT = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_EIGHT = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_EIGHT = newName;
            }
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_NINE = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_NINE = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_NINE = newName;
            }
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            if (newId!=null&&!newId.isEmpty()){
                SIDEID_TEN = newId;
            }
            if (newVa!=null&&!newVa.isEmpty()){
                SIDEVA_TEN = newVa;
            }
            if (newName!=null&&!newName.isEmpty()){
                SIDENAME_TEN = newName;
            }
        }
    }
    //删除一条数据
    public static void removeSideOneData(String key){
        if (KEY_ONE!=null&&KEY_ONE.equals(key)){
            SIDEID_ONE = ",";
            SIDEVA_ONE = ",";
            SIDENAME_ONE = "、";
        }
        if (KEY_TWO!=null&&KEY_TWO.equals(key)){
            SIDEID_TWO = ",";
            SIDEVA_TWO = ",";
            SIDENAME_TWO = "、";
        }
        if (KEY_THREE!=null&&KEY_THREE.equals(key)){
            SIDEID_THREE = ",";
            SIDEVA_THREE = ",";
            SIDENAME_THREE = "、";
        }
        if (KEY_FOUR!=null&&KEY_FOUR.equals(key)){
            SIDEID_FOUR = ",";
            SIDEVA_FOUR = ",";
            SIDENAME_FOUR = "、";
        }
        if (KEY_FIVE!=null&&KEY_FIVE.equals(key)){
            SIDEID_FIVE = ",";
            SIDEVA_FIVE = ",";
            SIDENAME_FIVE = "、";
        }
        if (KEY_SIX!=null&&KEY_SIX.equals(key)){
            SIDEID_SIX = ",";
            SIDEVA_SIX = ",";
            SIDENAME_SIX = "、";
        }
        if (KEY_SEVEN!=null&&KEY_SEVEN.equals(key)){
            SIDEID_SEVEN = ",";
            SIDEVA_SEVEN = ",";
            SIDENAME_SEVEN = "、";
        }
        if (KEY_EIGHT!=null&&KEY_EIGHT.equals(key)){
            SIDEID_EIGHT = ",";
            SIDEVA_EIGHT = ",";
            SIDENAME_EIGHT = "、";
        }
        if (KEY_NINE!=null&&KEY_NINE.equals(key)){
            SIDEID_NINE = ",";
            SIDEVA_NINE = ",";
            SIDENAME_NINE = "、";
        }
        if (KEY_TEN!=null&&KEY_TEN.equals(key)){
            SIDEID_TEN = ",";
            SIDEVA_TEN = ",";
            SIDENAME_TEN = "、";
        }
    }
    //清空特定id前后包括的数据
    public static void clearSpecifyData(int startId, int endId){
        for (int i = startId; i <= endId; i++) {
            switch (i){
                case 1:
                    SIDEID_ONE = ",";
                    SIDENAME_ONE = "、";
                    SIDEVA_ONE = ",";
                    break;
                case 2:
                    SIDEID_TWO = ",";
                    SIDENAME_TWO = "、";
                    SIDEVA_TWO = ",";
                    break;
                case 3:
                    SIDEID_THREE = ",";
                    SIDENAME_THREE = "、";
                    SIDEVA_THREE = ",";
                    break;
                case 4:
                    SIDEID_FOUR = ",";
                    SIDENAME_FOUR = "、";
                    SIDEVA_FOUR = ",";
                    break;
                case 5:
                    // Cases 5 and 6 reset the lists in a different order from the other cases; the
                    // three assignments are independent, so the end state is the same.
                    SIDEVA_FIVE = ",";
                    SIDENAME_FIVE = "、";
                    SIDEID_FIVE = ",";
                    break;
                case 6:
                    SIDEVA_SIX = ",";
                    SIDENAME_SIX = "、";
                    SIDEID_SIX = ",";
                    break;
                case 7:
                    SIDEID_SEVEN = ",";
                    SIDENAME_SEVEN = "、";
                    SIDEVA_SEVEN = ",";
                    break;
                case 8:
                    SIDEID_EIGHT = ",";
                    SIDENAME_EIGHT = "、";
                    SIDEVA_EIGHT = ",";
                    break;
                case 9:
                    SIDEID_NINE = ",";
                    SIDENAME_NINE = "、";
                    SIDEVA_NINE = ",";
                    break;
                case 10:
                    SIDEID_TEN = ",";
                    SIDENAME_TEN = "、";
                    SIDEVA_TEN = ",";
                    break;
            }
        }
    }
    //获取已选id的数量
    public static int getLength(String key){
        int length = 0;
        // Passing isFlag true removes the PLACEHOLDER id from the stored list as a side effect.
        // The count is the number of segments produced by splitting the stripped list on ",";
        // an empty list counts 0.
        String sideConstantId = getSideConstantId(key,false,true);
        // The isEmpty test matters because "".split(",") returns one empty element; without it an
        // empty list would count as 1.
        if (sideConstantId!=null&&!sideConstantId.isEmpty()){
            // split drops trailing empty strings but keeps inner ones, so "3,7" counts 2 while a
            // list holding an empty entry, such as "3,,7", would count 3.
            String[] array = sideConstantId.split(",");
            if (array!=null){
                length = array.length;
            }
        }
        return length;
    }
    /**
     * The three getter calls with isFlag true delete PLACEHOLDER from the id, name and value lists
     * of the matched slot. That deletion is the method's only change to stored state, and it
     * returns nothing.
     */
    private static void removeOneData(String key){
        String sideConstantId = getSideConstantId(key,false,true);
        getSideConstantName(key,true);
        getSideConstantVa(key,false,true);
        // The null test is kept, though getSideConstantId returns "" rather than null on every
        // path shown.
        if (sideConstantId!=null){
            String[] idArray = sideConstantId.split(",");
            if (idArray!=null){
                int length = idArray.length;
            }
        }
    }
}
