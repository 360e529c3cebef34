/*
 * Keeps work-order selections in persistent key-value storage through SPUtil, reached via one
 * lazily created shared instance. Multi-select ids are held as a single comma-delimited string
 * that starts and ends with a comma, such as ",5,12,", so every stored id sits between two
 * separators. Saving appends the id plus a comma, membership and removal search for ",id,", and
 * the list getters split the string and parse each piece. One group of methods uses the fixed
 * saveSeleItem key with int ids, a parallel group takes a caller-supplied key with long ids, and a
 * single int is stored separately; removeAll resets all of them together.
 */
package com.renvibex.moldyun.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单 参数保存
 * */
public class SaveParamUtils {
    /**
     * Volatile so that the double-checked null test in getInstances sees a fully built instance
     * from other threads.
     */
    private volatile static SaveParamUtils Instances = null;
    /**
     * Storage keys for the keyed id lists; removeAll clears exactly these three along with the
     * fixed multi-select and single-item values.
     */
    public static String batchTaskId = "BatchTaskId";
    public static String makeWorkFinish = "makeWorkFinish";
    public static String DbomBatchAlter = "DbomBatchAlter";

    public static SaveParamUtils getInstances() {
        if (null == Instances) {
            synchronized (UserManager.class) {
                if (null == Instances) {
                    Instances = new SaveParamUtils();
                }
            }
        }
        return Instances;
    }

    private String mark = ",";
    private String tag = "SaveParamUtils";
    private String saveSeleItem = "saveSeleItem";

    //保存多选
    public void saveSeleItem(String selId){
        // getSeleItem yields "," when empty, so the first save of 5 stores ",5," and a second save
        // of 12 gives ",5,12,"; there is no duplicate check, so saving 5 twice gives ",5,5,".
        String saveId = getSeleItem() + selId + mark;
        SPUtil.putString(saveSeleItem,saveId);
    }

    //获取多选
    public String getSeleItem(){
        String saveId = SPUtil.getString(saveSeleItem);
        // Substituting the separator keeps the leading-comma format, so appends and ",id,"
        // searches work on an empty store.
        if(saveId == null || saveId.isEmpty()){
            saveId = mark;
        }
        return saveId;
    }

    public String getSeleItemNoMark(){
        String saveId = SPUtil.getString(saveSeleItem);
        // Removes every separator, so ",5,12," becomes "512"; returns "" when nothing is stored.
        if(saveId != null && saveId.contains(mark)){
            saveId = saveId.replace(mark,"");
        }
        if(saveId == null){
            saveId = "";
        }
        return saveId;
    }

    //清空多选
    public void removeSeleItem(){
        SPUtil.removeValue(saveSeleItem);
    }

    //是否包含该项
    public boolean isHasItem(String templateId){
        String selItem = getSeleItem();
        // Wrapping the id in separators prevents partial matches: searching ",1," does not match
        // ",12,".
        String strs = mark + templateId + mark;
        return selItem.contains(strs);
    }

    public void removeItem(String templateId){
        String selItem = getSeleItem();
        // A length of 1 means only the separator is stored, so there is nothing to remove; the
        // value is still written back.
        if(selItem.length() > 1){
            String strs = mark + templateId + mark;
            // Replacing ",id," with a single "," keeps the neighbouring ids delimited: removing 5
            // from ",5,12," gives ",12,".
            selItem = selItem.replace(strs,mark);
        }
        SPUtil.putString(saveSeleItem,selItem);
    }

    //获取多选List
    public List<Integer> getSeleItemList(){
        List<Integer> selList = new ArrayList<>();
        String saveId = SPUtil.getString(saveSeleItem);
        Logger.v(tag,"SeleItemList:"+saveId);
        // Reads the raw stored value rather than getSeleItem, so a stored "," is skipped by the
        // length check and an empty list is returned.
        if(saveId.length() > 1){
            // Splitting ",5,12," gives "", "5" and "12" (trailing empty pieces are dropped); the
            // empty leading piece is skipped below.
            String[] selItems = saveId.split(mark);
            if(selItems != null){
                for(int i = 0;i < selItems.length;i++){
                    try{
                        String item = selItems[i];
                        if(item != null && !item.isEmpty()){
                            int id = Integer.parseInt(selItems[i]);
                            selList.add(id);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Logger.e(tag,"Integer：类型转换错误："+e.getMessage());
                    }
                }
            }
        }
        return selList;
    }


    private String saveOneItem
            = "saveOneItem";
    //保存单项
    public void saveOneItem(int type){
        SPUtil.putInt(saveOneItem,type);
    }

    //获取单项
    public int getOneItem(){
        return SPUtil.getInt(saveOneItem);
    }

    //移除单项
    public void removeOneItem(){
        // Marks the single item as unset by storing -1 instead of deleting the key.
        SPUtil.putInt(saveOneItem,-1);
    }


    //清空所有
    public void removeAll(){
        removeItemId(batchTaskId);
        removeItemId(makeWorkFinish);
        removeSeleItem();
        removeOneItem();
        removeItemId(DbomBatchAlter);
    }


    //保存多选
    public void saveItemId(String key,long selId){
        // Same append format as saveSeleItem, but under the caller's key and with long ids, e.g.
        // ",7," then ",7,30,".
        String saveId = getItemId(key) + selId + mark;
        SPUtil.putString(key,saveId);
    }

    //获取多选
    public String getItemId(String key){
        String saveId = SPUtil.getString(key);
        if(saveId == null || saveId.isEmpty()){
            saveId = mark;
        }
        return saveId;
    }

    //清空多选
    public void removeItemId(String key){
        SPUtil.removeValue(key);
    }

    //是否包含该项
    public boolean isHasItemId(String key,long templateId){
        String selItem = getItemId(key);
        // The separator-wrapped search prevents partial matches, as in isHasItem.
        String strs = mark + templateId + mark;
        return selItem.contains(strs);
    }

    public void removeItemId(String key,long templateId){
        String selItem = getItemId(key);
        // A length of 1 means only the separator is stored for this key, so the replace step is
        // skipped.
        if(selItem.length() > 1){
            String strs = mark + templateId + mark;
            selItem = selItem.replace(strs,mark);
        }
        SPUtil.putString(key,selItem);
    }

    //获取多选List
    public List<Long> getItemIdList(String key){
        List<Long> selList = new ArrayList<>();
        String saveId = SPUtil.getString(key);
        Logger.v(tag,"SeleItemList:"+saveId);
        // Splits the stored string and parses each non-empty piece as a long, logging and skipping
        // any piece that fails to parse.
        if(saveId.length() > 1){
            String[] selItems = saveId.split(mark);
            if(selItems != null){
                for(int i = 0;i < selItems.length;i++){
                    try{
                        String item = selItems[i];
                        if(item != null && !item.isEmpty()){
                            long id = Long.parseLong(selItems[i]);
                            selList.add(id);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Logger.e(tag,"Long：类型转换错误："+e.getMessage());
                    }
                }
            }
        }
        return selList;
    }
}
