package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class POEnum {


    /**
     * Codes run from 0 to 2 and are exposed only through getCode; this enum has no lookup from a
     * code back to a constant.
     */
    public enum BuyMethod {
        未指定(0), 请购单(1), 直接采购(2);
        int code;

        BuyMethod(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * ALL carries code -1 and an empty color string, and getMultipleChoiceData handles it apart
     * from the other statuses.
     */
    public enum BuyStatus {
        ALL(-1, AppUtil.getRessString(R.string.po_cp_status_all), ""),
        NOT_SUBMIT(0, AppUtil.getRessString(R.string.po_cp_status_notSubmit), AppUtil.getRessString(R.color.text_99)),
        TO_AUDIT(1, AppUtil.getRessString(R.string.po_cp_status_ToAudit), AppUtil.getRessString(R.color.top_bar)),
        AUDIT_PASS(2, AppUtil.getRessString(R.string.po_cp_status_auditPass), AppUtil.getRessString(R.color.text_green)),
        AUDIT_FAIL(3, AppUtil.getRessString(R.string.po_cp_status_auditFail), AppUtil.getRessString(R.color.text_red)),

        ;
        private int code;
        private String name;
        private String color;

        BuyStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        /**
         * Scans values() in order and returns null for a code with no constant, such as 4, so
         * callers must check the result before calling getName or getColor.
         */
        public static BuyStatus getPOStatus(int code) {
            for (BuyStatus value : BuyStatus.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }

        /**
         * With a non-empty def, a status is picked when its code text appears anywhere in def. For
         * example, "1,3" picks TO_AUDIT and AUDIT_FAIL. The match is by substring, except that "-1"
         * picks only ALL. With def null or empty, every status except ALL is returned.
         */
        public static List<MultipleChoiceData> getMultipleChoiceData(String def) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (BuyStatus value : BuyStatus.values()) {
                if (StringUtil.isNotNUllEmpty(def)) {
                    // Stripping "-1" first keeps its trailing digit from matching TO_AUDIT. With
                    // def "-1,2", ALL tests the whole text and matches. The other statuses test
                    // ",2", so AUDIT_PASS matches and TO_AUDIT does not.
                    if ((value == BuyStatus.ALL ? def : def.replace(BuyStatus.ALL.code + "", "")).contains(value.code + "")) {
                        list.add(new MultipleChoiceData(value.getCode(), value.getName()));
                    }
                } else {
                    if (value.code !=  BuyStatus.ALL.code) {
                        list.add(new MultipleChoiceData(value.getCode(), value.getName()));
                    }
                }

            }
            return list;
        }

    }

    /**
     * Uses the same codes, texts and colors as BuyStatus, plus PARTIAL_APPROVAL with code 5 and
     * the green used by AUDIT_PASS. Code 4 has no constant.
     */
    public enum CPStatus {
        ALL(-1, AppUtil.getRessString(R.string.po_cp_status_all), ""),
        NOT_SUBMIT(0, AppUtil.getRessString(R.string.po_cp_status_notSubmit), AppUtil.getRessString(R.color.text_99)),
        TO_AUDIT(1, AppUtil.getRessString(R.string.po_cp_status_ToAudit), AppUtil.getRessString(R.color.top_bar)),
        AUDIT_PASS(2, AppUtil.getRessString(R.string.po_cp_status_auditPass), AppUtil.getRessString(R.color.text_green)),
        AUDIT_FAIL(3, AppUtil.getRessString(R.string.po_cp_status_auditFail), AppUtil.getRessString(R.color.text_red)),
        PARTIAL_APPROVAL(5, AppUtil.getRessString(R.string.po_cp_status_PartialApproval), AppUtil.getRessString(R.color.text_green)),;
        private int code;
        private String name;
        private String color;

        CPStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        /**
         * Same scan as getPOStatus: returns null for an unknown code such as 4.
         */
        public static CPStatus getCPStatus(int code) {
            for (CPStatus value : CPStatus.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Picks the statuses whose code text occurs in def, after "-1" is removed for every status
         * except ALL. For example, def "0,5" yields NOT_SUBMIT and PARTIAL_APPROVAL. A null or
         * empty def yields the five statuses other than ALL, in declaration order. Because
         * matching is by substring, the separator used in def does not matter.
         */
        public static List<MultipleChoiceData> getMultipleChoiceData(String def) {
            List<MultipleChoiceData> list = new ArrayList<>();
            for (CPStatus value : CPStatus.values()) {
                if (StringUtil.isNotNUllEmpty(def)) {
                    if ((value == CPStatus.ALL ? def : def.replace(CPStatus.ALL.code + "", "")).contains(value.code + "")) {
                        list.add(new MultipleChoiceData(value.getCode(), value.getName()));
                    }
                } else {
                    if (value.code != CPStatus.ALL.code) {
                        list.add(new MultipleChoiceData(value.getCode(), value.getName()));
                    }
                }

            }
            return list;
        }

    }

    /**
     * Codes 1 to 3 are exposed only through getCode.
     */
    public enum URL_TYPE {
        物料请购删除(1), 物料采购删除(2), 物料采购报废(3);
        int code;

        URL_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 采购进度节点状态
     */
    public enum SCHEDULE_STATUS {
        /**
         * reject has a negative code and is declared last, so declaration order is not code order.
         * Each constant also holds a mipmap arrow drawable id in img, next to its color string.
         */
        ToDo(1, AppUtil.getRessString(R.color.notStartHollowColor), R.mipmap.buy_process_ic_arrow_grey),
        ongoing(2, AppUtil.getRessString(R.color.top_bar), R.mipmap.buy_process_ic_arrow_blue),
        Completed(3, AppUtil.getRessString(R.color.completedColor), R.mipmap.buy_process_ic_arrow_green),
        reject(-1, AppUtil.getRessString(R.color.lockColor), R.mipmap.buy_process_ic_arrow_red),;

        private int code;
        private String color;
        private int img;

        SCHEDULE_STATUS(int code, String color, int img) {
            this.code = code;
            this.color = color;
            this.img = img;
        }

        public int getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public int getImg() {
            return img;
        }

        public static SCHEDULE_STATUS getScheduleStatus(int code) {
            for (SCHEDULE_STATUS value : SCHEDULE_STATUS.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return ToDo;
        }
    }

    public enum SpeciallyUse {
        无(-1, AppUtil.getRessString(R.string.common_Invalid)), 是(1, AppUtil.getRessString(R.string.common_yes)), 否(0, AppUtil.getRessString(R.string.common_no));
        private int code;
        private String name;

        SpeciallyUse(int code, String name) {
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
         * Builds one BeanData per constant in declaration order, so the picker lists 无 (-1), then
         * 是 (1), then 否 (0).
         */
        public static List<BeanData> getSpeciallyUse() {
            SpeciallyUse[] values = SpeciallyUse.values();
            List<BeanData> list = new ArrayList<>();
            for (SpeciallyUse value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }

    public enum InputStatus {
        Not_Input(1, AppUtil.getRessString(R.string.po_noInput), AppUtil.getRessString(R.color.text_grey)),
        Part_Input(2, AppUtil.getRessString(R.string.po_partInput), AppUtil.getRessString(R.color.inProgressColor)),
        ALL_Input(3, AppUtil.getRessString(R.string.po_allInput), AppUtil.getRessString(R.color.completedColor)),;

        /**
         * These fields are public and non-final, so they can be read or reassigned directly,
         * bypassing the getters. A reassignment changes the single shared constant for every user.
         */
        public int code;
        public String name;
        public String color;

        InputStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        /**
         * Returns null for any code outside 1 to 3, such as 0.
         */
        public static InputStatus getInputStatus(int code) {
            for (InputStatus value : InputStatus.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }
    }
}
