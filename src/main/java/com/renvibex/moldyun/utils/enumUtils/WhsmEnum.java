/*
 * Gathers the warehouse module's code-to-label mappings: document statuses that carry a display
 * colour, document and receipt types, fuzzy-search fields and scanned barcode kinds. Most
 * constants read their label, and where present their colour, through getRessString once, when
 * their enum is initialized, and keep that text for the life of the class. Callers turn server
 * codes into constants with the static lookups, which scan values() linearly. They fill pickers
 * and filter dialogs with the list builders, which emit BeanData, MultipleChoiceData or EnumClass
 * entries in declaration order. The status filters take a code string in which each selected code
 * is followed by a comma.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

import static com.renvibex.moldyun.utils.Tools.AppUtil.getRessString;

public class WhsmEnum {
     public enum FuzzySearchType {
        /**
         * Declaration order, not code order, sets the picker order. 料号 (code 3) comes first, then
         * codes 1 and 2, and 物料名称 (code 4) comes last.
         */
        料号(3,getRessString(R.string.whs_fuzzySearch_partNumber)),
        物料类型(1,getRessString(R.string.whs_fuzzySearch_partNumberType)),
        物料描述(2,getRessString(R.string.whs_fuzzySearch_partNumberDescribe)),
        物料名称(4,getRessString(R.string.whs_fuzzySearch_partNumberName));
        private int code;
        private String name;


        FuzzySearchType(int code, String name) {
            this.code = code;
            this.name = name;
        }
        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Builds one BeanData per search field, passing the label before the code. The result
         * always holds four entries, in the order the constants are declared.
         */
        public static List<BeanData> getFuzzySearchType(){
            FuzzySearchType[] fuzzySearchTypeList = FuzzySearchType.values();
            List<BeanData> list = new ArrayList<>();
            for (FuzzySearchType fst: fuzzySearchTypeList){
                BeanData beanData = new BeanData(fst.name,fst.code);
                list.add(beanData);
            }
            return list;
        };
    }
    public enum BFStatus {
        /**
         * Each status carries a code, a label and a colour. The colour is a color resource fetched
         * through the same getRessString lookup and kept as a String, which getColor returns.
         * Codes are spaced out (20, 600, 700, 1000, 1100) rather than consecutive.
         */
        SAVE(20, getRessString(R.string.whs_bfm_status_save),getRessString(R.color.top_bar)),
        SUBMIT(600,getRessString(R.string.whs_bfm_status_submit),getRessString(R.color.text_99)),
        AUDIT_FAIL(700,getRessString(R.string.whs_bfm_status_auditFail),getRessString(R.color.text_red)),
        AUDIT_PASS(1000,getRessString(R.string.whs_bfm_status_auditPass),getRessString(R.color.text_green)),
        AUDIT_REPEAL(1100,getRessString(R.string.whs_bfm_status_auditRepeal),getRessString(R.color.text_99));


        private int code;
        private String name;
        private String color_2;

        BFStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        /**
         * Linear scan over the five statuses. Any code other than 20, 600, 700, 1000 or 1100, for
         * example 0, gives null.
         */
        public static BFStatus getBFStatus(int _code) {
            BFStatus[] list = BFStatus.values();
            for (BFStatus bfStatus : list) {
                if (bfStatus.code == _code) {
                    return bfStatus;
                }
            }
            return null;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String shaixuan) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (BFStatus bfStatus : BFStatus.values()) {
                if (StringUtil.isNotNUllEmpty(shaixuan)) {
                    // A plain substring test on the code followed by a comma, so every wanted code
                    // needs a trailing comma, the last one included. "20,600," selects SAVE and
                    // SUBMIT, while "20,600" selects only SAVE, because "600," does not occur in
                    // it.
                    if (shaixuan.contains(bfStatus.code + ",")) {
                        list.add(new MultipleChoiceData(bfStatus.getCode(), bfStatus.getName()));
                    }
                } else {
                    // With no filter, all five statuses are offered in declaration order.
                    list.add(new MultipleChoiceData(bfStatus.getCode(), bfStatus.getName()));
                }
            }
            return list;
        }
    }
    public enum MRStatus {
        /**
         * Uses the same five codes and the same colours as BFStatus, with its own label resources.
         * The two enums therefore agree on what each code means and how it is coloured.
         */
        SAVE(20, getRessString(R.string.whs_mrm_status_save),getRessString(R.color.top_bar)),
        SUBMIT(600,getRessString(R.string.whs_mrm_status_submit),getRessString(R.color.text_99)),
        AUDIT_FAIL(700,getRessString(R.string.whs_mrm_status_auditFail),getRessString(R.color.text_red)),
        AUDIT_PASS(1000,getRessString(R.string.whs_mrm_status_auditPass),getRessString(R.color.text_green)),
        AUDIT_REPEAL(1100,getRessString(R.string.whs_mr_status_auditRepeal),getRessString(R.color.text_99));


        private int code;
        private String name;
        private String color_2;

        MRStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        /**
         * Returns null when the code matches none of the five statuses.
         */
        public static MRStatus getMRMStatus(int _code) {
            MRStatus[] list = MRStatus.values();
            for (MRStatus mrStatus : list) {
                if (mrStatus.code == _code) {
                    return mrStatus;
                }
            }
            return null;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String shaixuan) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (MRStatus mrStatus : MRStatus.values()) {
                if (StringUtil.isNotNUllEmpty(shaixuan)) {
                    // Same trailing-comma rule as BFStatus: "1000," selects only AUDIT_PASS, and
                    // "700,1100," selects AUDIT_FAIL and AUDIT_REPEAL.
                    if (shaixuan.contains(mrStatus.code + ",")) {
                        list.add(new MultipleChoiceData(mrStatus.getCode(), mrStatus.getName()));
                    }
                } else {
                    list.add(new MultipleChoiceData(mrStatus.getCode(), mrStatus.getName()));
                }
            }
            return list;
        }
    }
    public enum TaskStatus {
        /**
         * Codes 0, 1 and 2 step through the three task states. Code 0 is a real state here, not a
         * catch-all, so a zero from the server resolves to 未领料.
         */
        未领料(0, getRessString(R.string.whs_MRTaskStatus0),getRessString(R.color.text_grey)),
        部分领料(1,getRessString( R.string.whs_MRTaskStatus1),getRessString(R.color.top_bar)),
        已领料(2,getRessString(R.string.whs_MRTaskStatus2),getRessString(R.color.text_green));


        private int code;
        private String name;
        private String color_2;

        TaskStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        /**
         * Returns null for any code outside 0..2.
         */
        public static TaskStatus getTaskStatus(int _code) {
            TaskStatus[] list = TaskStatus.values();
            for (TaskStatus mrStatus : list) {
                if (mrStatus.code == _code) {
                    return mrStatus;
                }
            }
            return null;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String shaixuan) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (TaskStatus mrStatus : TaskStatus.values()) {
                if (StringUtil.isNotNUllEmpty(shaixuan)) {
                    // Code plus comma is looked for anywhere in the filter. "0,1," selects 未领料 and
                    // 部分领料, and "2," selects 已领料 alone.
                    if (shaixuan.contains(mrStatus.code + ",")) {
                        list.add(new MultipleChoiceData(mrStatus.getCode(), mrStatus.getName()));
                    }
                } else {
                    list.add(new MultipleChoiceData(mrStatus.getCode(), mrStatus.getName()));
                }
            }
            return list;
        }
    }
    public enum THStatus {
        /**
         * Three states with codes 1, 10 and 20, each with a label and a colour resource.
         */
        SAVE(1, getRessString(R.string.thm_status_save),getRessString(R.color.top_bar)),
        SUBMIT(10,getRessString(R.string.thm_status_submit),getRessString(R.color.text_red)),
        CANCEL(20,getRessString(R.string.thm_status_cancel),getRessString(R.color.text_99));

        private int code;
        private String name;
        private String color_2;

        THStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        /**
         * Compares each constant's code with the argument and returns null when none matches.
         */
        public static THStatus getTHStatus(int _code) {
            THStatus[] list = THStatus.values();
            for (THStatus mrStatus : list) {
                if (_code == mrStatus.code) {
                    return mrStatus;
                }
            }
            return null;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String shaixuan) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (THStatus thStatus : THStatus.values()) {
                if (StringUtil.isNotNUllEmpty(shaixuan)) {
                    // "1,10," selects SAVE and SUBMIT, while "20" without a trailing comma selects
                    // nothing, since "20," does not occur in it.
                    if (shaixuan.contains(thStatus.code + ",")) {
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                } else {
                    list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                }
            }
            return list;
        }
    }
    //扫描条码的类型
    public enum BarCodeType{
        /**
         * These labels are literal text rather than string resources, so they are the same in
         * every app language. NODATA uses -1, which no other constant here uses.
         */
        NODATA(-1,"无数据/无效条码"),
        WHSM_PART_RK(1,"零件入库条码"),
        WHSM_StorageLocation(2,"库位条码");
        private int code;
        private String name;

        BarCodeType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Only -1 resolves to NODATA. An unknown code such as 3 gives null rather than NODATA.
         */
        public static BarCodeType getBarCodeType(int code){
            BarCodeType[] barCodeType = BarCodeType.values();
            for (BarCodeType type : barCodeType) {
                if(code == type.code){
                    return type;
                }
            }
            return null;
        }
    }
    public enum IQCStatus {
        /**
         * ALL (code 0) has an empty colour. It serves as the fallback of getIQCStatus and is the
         * entry left out of the unfiltered choice list.
         */
        ALL(0,getRessString( R.string.iqcm_status_all),""),
        SAVE(1,getRessString(R.string.iqcm_status_save),getRessString(R.color.top_bar)),
        SUBMIT(10,getRessString(R.string.iqcm_status_submit),getRessString(R.color.text_green));


        private int code;
        private String name;
        private String color_2;

        IQCStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        public static IQCStatus getIQCStatus(int _code) {
            IQCStatus[] list = IQCStatus.values();
            for (IQCStatus mrStatus : list) {
                if (_code == mrStatus.code) {
                    return mrStatus;
                }
            }
            // Unknown codes fall back to ALL instead of null, so getName and getColor can be
            // called on the result directly. For ALL, getColor returns the empty string.
            return ALL;
        }

        public static List<MultipleChoiceData> getMultipleChoiceData(String status) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (IQCStatus thStatus : IQCStatus.values()) {
                if (StringUtil.isNotNUllEmpty(status)) {
                    // An explicit filter can still include ALL: "0,10," selects ALL and SUBMIT.
                    if (status.contains(thStatus.code + ",")) {
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                } else {
                    // With no filter, only SAVE and SUBMIT are offered, because ALL is skipped by
                    // comparing codes.
                    if(thStatus.code != ALL.code){
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                }
            }
            return list;
        }
    }
    public enum OPStatus {
        /**
         * Two states, codes 1 and 10, each with a label and a colour.
         */
        SAVE(1, getRessString(R.string.whs_op_status_save),getRessString(R.color.top_bar)),
        SUBMIT(10,getRessString(R.string.whs_op_status_submit),getRessString(R.color.text_99));


        private int code;
        private String name;
        private String color_2;

        OPStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }


        public static List<MultipleChoiceData> getMultipleChoiceData(String status) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (OPStatus thStatus : OPStatus.values()) {
                if (StringUtil.isNotNUllEmpty(status)) {
                    // "1," selects SAVE, "1,10," selects both, and with no filter both are
                    // offered.
                    if (status.contains(thStatus.code + ",")) {
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                } else {
                    list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                }
            }
            return list;
        }
        /**
         * Returns null for any code other than 1 or 10.
         */
        public static OPStatus getOPStatus(int _code){
            OPStatus[] opStatus = OPStatus.values();
            for (OPStatus status:opStatus){
                if(_code == status.code){return status;}
            }
            return null;
        }
    }
    public enum OPType{
        /**
         * Five types with codes 1 to 5, declared in code order, each labelled from string
         * resources.
         */
        INVOICES(1,getRessString(R.string.whs_op_invoices)),
        MOLD(2,getRessString(R.string.whs_op_mold)),
        PART(3,getRessString(R.string.whs_op_part)),
        PARTNUMBER(4,getRessString(R.string.whs_op_partNumber)),
        InventoryLosses(5,getRessString(R.string.whs_op_InventoryLosses));

        private int code;
        private String name;

        OPType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
        /**
         * Builds one EnumClass per type in declaration order, so the list always has five entries
         * with codes 1 through 5.
         */
        public static List<EnumClass> getOPType(){
            OPType[] opTypes = OPType.values();
            List<EnumClass> enumClassList = new ArrayList<>();
            for (OPType opType:opTypes){
                enumClassList.add(new EnumClass(opType.code,opType.name));
            }
            return enumClassList;
        }
    }
    public enum SHType{
        /**
         * These constants carry only a code; their labels are attached by code in getSHMType().
         */
        GENERAL(1),
        NOPO(2),
        AddPo(3);

        private int code;

        SHType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Labels are attached in the switch, which has cases only for codes 1 and 2. AddPo (code
         * 3) gets no entry, so the list holds just GENERAL and NOPO.
         */
        public static List<EnumClass> getSHMType(){
            SHType[] thTypes = SHType.values();
            List<EnumClass> enumClassList = new ArrayList<>();
            for (SHType thType:thTypes){
                EnumClass enumClass =null;
                switch (thType.code){
                    case 1:
                        enumClass = new EnumClass(thType.code,getRessString(R.string.shm_generalReceiv));
                        break;
                    case 2:
                        enumClass = new EnumClass(thType.code,getRessString(R.string.shm_noPoReceiv));
                        break;
                }
                // Drops any type the switch did not label, which is how AddPo is left out.
                if(enumClass!=null){
                    enumClassList.add(enumClass);
                }
            }
            return enumClassList;
        }

        /**
         * Unlike the list builder, this lookup also resolves 3 to AddPo. Codes other than 1, 2 or
         * 3 give null.
         */
        public static SHType getSHMType(int code) {
            SHType[] shTypes = SHType.values();
            for (SHType shType:shTypes) {
                if(shType.code==code){
                    return shType;
                }
            }
            return null;
        }
    }
    public enum SHStatus {
        /**
         * ALL (code 0) has an empty colour and only appears in the choice list when a filter names
         * it.
         */
        ALL(0, getRessString(R.string.shm_status_all),""),
        SAVE(1, getRessString(R.string.shm_status_save),getRessString(R.color.top_bar)),
        RECEIV(10,getRessString(R.string.shm_status_receiv),getRessString(R.color.text_99));


        private int code;
        private String name;
        private String color_2;

        SHStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }



        public static List<MultipleChoiceData> getMultipleChoiceData(String status) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (SHStatus thStatus : SHStatus.values()) {
                if (StringUtil.isNotNUllEmpty(status)) {
                    if (status.contains(thStatus.code + ",")) {
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                } else {
                    // With no filter, SAVE and RECEIV are offered and ALL is omitted. With "0,1,"
                    // as the filter, ALL and SAVE are selected instead.
                    if(thStatus.code != ALL.code){
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                }
            }
            return list;
        }

    }
    public enum PISStatus {
        /**
         * Here ALL has the text_white colour resource rather than an empty string, so getColor on
         * the fallback still returns a resource value.
         */
        ALL(0, getRessString(R.string.pism_status_all),getRessString(R.color.text_white)),
        SAVE(1, getRessString(R.string.pism_status_save),getRessString(R.color.top_bar)),
        SUBMIT(10,getRessString(R.string.pism_status_submit),getRessString(R.color.text_99));


        private int code;
        private String name;
        private String color_2;

        PISStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color_2 = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color_2;
        }



        public static List<MultipleChoiceData> getMultipleChoiceData(String status) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (PISStatus thStatus : PISStatus.values()) {
                if (StringUtil.isNotNUllEmpty(status)) {
                    if (status.contains(thStatus.code + ",")) {
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                } else {
                    // With no filter, SAVE and SUBMIT are offered and ALL (code 0) is skipped.
                    if(thStatus.code != ALL.code){
                        list.add(new MultipleChoiceData(thStatus.getCode(), thStatus.getName()));
                    }
                }
            }
            return list;
        }
        public static PISStatus getPisStatus(int pisStatusCode){
            PISStatus[] pisStatuses = PISStatus.values();
            for (PISStatus pisStatus:pisStatuses){
                if(pisStatusCode == pisStatus.code){
                    return  pisStatus;
                }
            }
            // Unknown codes such as 99 fall back to ALL instead of null, so the result is never
            // null.
            return ALL;
        }

    }
    public enum PISType {
        /**
         * Codes are not in order: 1, 2, 3, 8, 9, 5. Since the list builder follows declaration
         * order, InventorySurplus (code 5) comes last in the picker.
         */
        INVOICES(1),
        MOLD(2),
        PART(3),
        SALES_RETURN(8),
        PARTNUMBER(9),
        InventorySurplus(5);


        private int code;

        PISType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static List<EnumClass> getPISType(){
            PISType[] pisTypes = PISType.values();
            List<EnumClass> enumClassList = new ArrayList<>();
            for (PISType pisType:pisTypes){
                EnumClass enumClass = null;
                // Each of the six codes has its own case and label, so every type gets an entry.
                // They come out in declaration order: 1, 2, 3, 8, 9, 5.
                switch (pisType.code){
                    case 1:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_invoices));
                        break;
                    case 2:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_mold));
                        break;
                    case 3:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_part));
                        break;
                    case 5:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_InventorySurplus));
                        break;
                    case 8:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_scaleReturn));
                        break;
                    case 9:
                        enumClass = new EnumClass(pisType.code,getRessString(R.string.whs_pis_partNumber));
                        break;
                }
                // Skips any code the switch has no case for; with the six constants declared,
                // nothing is dropped.
                if(enumClass!=null){
                    enumClassList.add(enumClass);
                }
            }
            return enumClassList;
        }
    }



}
