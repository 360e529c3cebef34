/*
 * Maps the integer or string codes used for CRM orders, quotations, quote tasks, mold kinds,
 * delivery-cycle units and quote subtotal details to display labels, color values and lookup keys.
 * Each nested enum stores its code and label. Each has a static lookup that scans values() for a
 * match. All but SubDetails also build a list that turns every constant, in declaration order,
 * into a BeanData of label and code. Labels and colors fetched through AppUtil are read once, when
 * each enum is first initialized, and keep whatever those calls returned then. Lookups differ on a
 * miss: one returns null, some a default constant, some an empty string.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state of its own; it only groups the nested enums.
 */
public class CrmEnum {
    //0 全部 10 审核中 20 报价中 30 竞标中 40 暂停 50 赢单关闭 60 输单关闭
    public enum OrderStatus {
        /**
         * ALL gets an empty color string rather than a resolved one, so code that uses getColor
         * must cope with "" for code 0.
         */
        ALL(0,AppUtil.getRessString(R.string.crm_orderM_status_all),""),
        IN_AUDIT(10,AppUtil.getRessString(R.string.crm_orderM_status_InAudit),AppUtil.getRessString(R.color.text_green)),
        QUOTE_PRICES(20,AppUtil.getRessString(R.string.crm_orderM_status_quotePrices),AppUtil.getRessString(R.color.top_bar)),
        BIDDING(30,AppUtil.getRessString(R.string.crm_orderM_status_bidding),AppUtil.getRessString(R.color.top_bar)),
        PAUSE(40,AppUtil.getRessString(R.string.crm_orderM_status_pause),AppUtil.getRessString(R.color.text_99)),
        WIN_SINGLE_CLOSED(50,AppUtil.getRessString(R.string.crm_orderM_status_winSingleClosed),AppUtil.getRessString(R.color.text_red)),
        LOSE_SINGLE_CLOSED(60,AppUtil.getRessString(R.string.crm_orderM_status_loseSingleClosed),AppUtil.getRessString(R.color.text_red));
        private int code;
        private String name;
        private String color;

        OrderStatus(int code, String name, String color) {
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
         * Linear scan over the seven constants. Unlike the other lookups in this class, it returns
         * null for an unmatched code: getOrderStatus(25) gives null, so callers must check before
         * calling getName or getColor.
         */
        public static OrderStatus getOrderStatus(int code) {
            for (OrderStatus orderStatus : OrderStatus.values()) {
                if (orderStatus.getCode() == code) {
                    return orderStatus;
                }
            }
            return null;
        }

        /**
         * Builds a new list on each call, one BeanData(label, code) per constant in declaration
         * order, so index 0 holds code 0 and index 6 holds code 60.
         */
        public static List<BeanData> getOrderStatus() {
            OrderStatus[] orderStatuses = OrderStatus.values();
            List<BeanData> names = new ArrayList<>();
            for (OrderStatus orderStatus : orderStatuses) {
                names.add(new BeanData(orderStatus.getName(), orderStatus.getCode()));
            }
            return names;
        }
    }




    //0 全部 10 产品报价 20 模具报价
    public enum QuotationType {
        /**
         * The all entry reuses the order-status "all" string resource.
         */
        全部(0, AppUtil.getRessString(R.string.crm_orderM_status_all)),
        产品报价(10, AppUtil.getRessString(R.string.crm_quotationType_product)),
        模具报价(20, AppUtil.getRessString(R.string.crm_quotationType_mould));

        private int code;
        private String name;

        QuotationType(int code, String name) {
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
         * Unknown codes fall back to 产品报价 instead of null: getQuotationType(5) returns 产品报价 with
         * code 10, so an unexpected value shows as a product quotation.
         */
        public static QuotationType getQuotationType(int code) {
            for (QuotationType quotationType : QuotationType.values()) {
                if (quotationType.getCode() == code) {
                    return quotationType;
                }
            }
            return 产品报价;
        }

        /**
         * Static method sharing the enum's own name; it returns three entries, with the code-0
         * entry first.
         */
        public static List<BeanData> QuotationType() {
            QuotationType[] quotationTypes = QuotationType.values();
            List<BeanData> names = new ArrayList<>();
            for (QuotationType quotationType : quotationTypes) {
                names.add(new BeanData(quotationType.getName(), quotationType.getCode()));
            }
            return names;
        }
    }



    //-1 所有 1 报价任务 2 协同报价
    public enum QuoteTaskType {
        /**
         * The all entry here uses -1, not 0 as in the other enums in this class.
         */
        全部(-1, AppUtil.getRessString(R.string.crm_orderM_status_all)),
        报价任务(1, AppUtil.getRessString(R.string.crm_quoteTask_quotaionTask)),
        协同报价(2, AppUtil.getRessString(R.string.crm_quoteTask_collaborativeQuotation));

        private int code;
        private String name;

        QuoteTaskType(int code, String name) {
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
         * Matches are checked before the fallback, so getQuoteTaskType(-1) still returns 全部, while
         * any unlisted code such as 3 returns 报价任务 (code 1).
         */
        public static QuoteTaskType getQuoteTaskType(int code) {
            for (QuoteTaskType taskType : QuoteTaskType.values()) {
                if (taskType.getCode() == code) {
                    return taskType;
                }
            }
            return 报价任务;
        }

        /**
         * Returns three entries in the order -1, 1, 2.
         */
        public static List<BeanData> getQuoteTaskType() {
            QuoteTaskType[] taskTypes = QuoteTaskType.values();
            List<BeanData> names = new ArrayList<>();
            for (QuoteTaskType taskType : taskTypes) {
                names.add(new BeanData(taskType.getName(), taskType.getCode()));
            }
            return names;
        }
    }



    //0 全部 1 待指派 10 已指派 30 进行中 40 已暂停 60 已提交 100 已完成 700 审核拒绝
    public enum QuoteTaskStatus {
        /**
         * Like OrderStatus.ALL, this entry has an empty color string.
         */
        全部(0,AppUtil.getRessString(R.string.crm_orderM_status_all), ""),
        待指派(1,AppUtil.getRessString(R.string.crm_quoteTask_waitAssigned),AppUtil.getRessString(R.color.text_99)),
        已指派(10,AppUtil.getRessString(R.string.crm_quoteTask_Assigned),AppUtil.getRessString(R.color.text_green)),
        进行中(30,AppUtil.getRessString(R.string.crm_quoteTask_ongoing),AppUtil.getRessString(R.color.top_bar)),
        已暂停(40,AppUtil.getRessString(R.string.crm_quoteTask_pause),AppUtil.getRessString(R.color.text_99)),
        已提交(60,AppUtil.getRessString(R.string.crm_quoteTask_submit),AppUtil.getRessString(R.color.top_bar)),
        已完成(100,AppUtil.getRessString(R.string.crm_quoteTask_completed),AppUtil.getRessString(R.color.text_green)),
        审核拒绝(700,AppUtil.getRessString(R.string.crm_quoteTask_AuditRefused),AppUtil.getRessString(R.color.text_red));

        private int code;
        private String name;
        private String color;

        QuoteTaskStatus(int code, String name, String color) {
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
         * Codes are sparse (0, 1, 10, 30, 40, 60, 100, 700), so a value such as 20 matches nothing
         * and falls back to 待指派 with code 1.
         */
        public static QuoteTaskStatus getQuoteTaskStatus(int code) {
            for (QuoteTaskStatus taskStatus : QuoteTaskStatus.values()) {
                if (taskStatus.getCode() == code) {
                    return taskStatus;
                }
            }
            return 待指派;
        }

        /**
         * Returns eight entries; the first, code 0, comes before the real statuses.
         */
        public static List<BeanData> getQuoteTaskStatus() {
            QuoteTaskStatus[] taskStatuses = QuoteTaskStatus.values();
            List<BeanData> names = new ArrayList<>();
            for (QuoteTaskStatus orderStatus : taskStatuses) {
                names.add(new BeanData(orderStatus.getName(), orderStatus.getCode()));
            }
            return names;
        }

    }




    //1 两板模  2 三板模 3 双射模 4 叠模
    public enum MoldKind {
        /**
         * Labels here are literal strings, not resources. The second argument of each constant is
         * its key, which follows the constructor's (code, key, name) order.
         */
        两板模(1, "twoTemplateMold", "两板模"),
        三板模(2, "threeTemplateMold", "三板模"),
        双射模(3, "bijectiveMold", "双射模"),
        叠模(4, "stackMold", "叠模");

        private int code;
        private String name;
        private String key;

        /**
         * The parameter order differs from the field order. Since key and name are both Strings,
         * swapping the arguments in a constant would compile and quietly exchange them.
         */
        MoldKind(int code, String key, String name) {
            this.code = code;
            this.name = name;
            this.key = key;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matches on key, not on the numeric code. Because key.equals(null) is false, a null or
         * unknown key falls back to 两板模: getMoldKind("stackMold") gives 叠模, but getMoldKind("x")
         * gives 两板模.
         */
        public static MoldKind getMoldKind(String code) {
            for (MoldKind moldKind : MoldKind.values()) {
                if (moldKind.getKey().equals(code)) {
                    return moldKind;
                }
            }
            return 两板模;
        }

        /**
         * Key to label: getName("bijectiveMold") returns 双射模. A null or unknown key gives ""
         * instead of a default constant.
         */
        public static String getName(String code) {
            for (MoldKind moldKind : MoldKind.values()) {
                if (code != null && moldKind.getKey().equals(code)) {
                    return moldKind.getName();
                }
            }
            return "";
        }

        /**
         * Code to key: getKey(3) returns "bijectiveMold". Code 0 and any code outside 1 to 4 yield
         * "", so getName(getKey(n)) yields a label only for valid codes.
         */
        public static String getKey(int code) {
            for (MoldKind moldKind : MoldKind.values()) {
                if (code != 0 && moldKind.getCode() == code) {
                    return moldKind.getKey();
                }
            }
            return "";
        }

        /**
         * Lists four entries with codes 1 to 4; unlike the status enums there is no all entry.
         */
        public static List<BeanData> getMoldKind() {
            MoldKind[] orderStatuses = MoldKind.values();
            List<BeanData> names = new ArrayList<>();
            for (MoldKind moldKind : orderStatuses) {
                names.add(new BeanData(moldKind.getName(), moldKind.getCode()));
            }
            return names;
        }
    }


    //1 day  2 week 3 year
    public enum DeliveryCycleUint {
        /**
         * Each key equals its constant's name; the labels come from string resources.
         */
        DAY(1, "DAY", AppUtil.getRessString(R.string.common_day)),
        WEEK(2,"WEEK", AppUtil.getRessString(R.string.common_week)),
        YEAR(3, "YEAR", AppUtil.getRessString(R.string.common_year));

        private String name;
        private int code;
        private String key;

        /**
         * Same (code, key, name) parameter order as MoldKind, with the same risk that swapped
         * String arguments still compile.
         */
        DeliveryCycleUint(int code, String key, String name) {
            this.name = name;
            this.code = code;
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }

        public String getKey() {
            return key;
        }

        /**
         * Key comparison is case-sensitive: getDeliveryCycleUint("WEEK") gives WEEK, but "week",
         * null or any unknown key gives DAY.
         */
        public static DeliveryCycleUint getDeliveryCycleUint(String code) {
            for (DeliveryCycleUint deliveryCycleUint : DeliveryCycleUint.values()) {
                if (deliveryCycleUint.getKey().equals(code)) {
                    return deliveryCycleUint;
                }
            }
            return DAY;
        }

        /**
         * Returns "" for a null or unknown key rather than DAY's label.
         */
        public static String getName(String code) {
            for (DeliveryCycleUint deliveryCycleUint : DeliveryCycleUint.values()) {
                if (code != null && deliveryCycleUint.getKey().equals(code)) {
                    return deliveryCycleUint.getName();
                }
            }
            return "";
        }

        /**
         * getKey(3) returns "YEAR"; 0 or any code outside 1 to 3 returns "".
         */
        public static String getKey(int code) {
            for (DeliveryCycleUint deliveryCycleUint : DeliveryCycleUint.values()) {
                if (code != 0 && deliveryCycleUint.getCode() == code) {
                    return deliveryCycleUint.getKey();
                }
            }
            return "";
        }

        /**
         * Lists three entries, codes 1 to 3, in declaration order.
         */
        public static List<BeanData> getDeliveryCycleUint() {
            DeliveryCycleUint[] orderStatuses = DeliveryCycleUint.values();
            List<BeanData> names = new ArrayList<>();
            for (DeliveryCycleUint deliveryCycleUint : orderStatuses) {
                names.add(new BeanData(deliveryCycleUint.getName(), deliveryCycleUint.getCode()));
            }
            return names;
        }
    }


    //产品原料报价小计明细(10),产品辅料报价小计明细(20),产品加工费报价小计明细(30),产品包装运输费报价小计明细(40),产品模具费报价小计明细(50),
    // 产品系统推导费报价小计明细(60),产品其他费用报价小计明细(70),模具系统推导小计明细(130),
    // 模具设计小计明细(80),模具材料小计明细(90),模具辅料小计明细(100),模具加工小计明细(110),模具其他小计明细(120);
    public enum SubDetails {
        /**
         * Codes rise in steps of ten. 模具系统推导小计明细 (130) is declared last, so values() order matches
         * ascending code.
         */
        产品原料报价小计明细(10, "prodMaterialSubDetails", "material_cost"),
        产品辅料报价小计明细(20, "prodAssistSubDetails", "assist_material_cost"),
        产品加工费报价小计明细(30, "prodMfSubDetails", "production_cost"),
        /**
         * The column name joins two names with "&"; lookups hand this combined string back
         * unchanged.
         */
        产品包装运输费报价小计明细(40, "prodPackageSubDetails", "packing_fee&delivery_cost"),
        产品模具费报价小计明细(50, "prodMoldSubDetails", "mold_cost"),
        产品系统推导费报价小计明细(60, "prodDeductSubDetails", "expense_cost"),
        /**
         * The empty column name means getColumnName(70) returns "", the same as an unknown code,
         * so callers cannot tell the two apart.
         */
        产品其他费用报价小计明细(70, "prodOthersSubDetails", ""),
        模具设计小计明细(80, "moldDesignSubDetails", "design_cost"),
        模具材料小计明细(90, "moldMaterialSubDetails", "material_cost"),
        模具辅料小计明细(100, "moldlAssistSubDetails", "assist_cost"),
        模具加工小计明细(110, "moldMfSubDetails", "mf_cost"),
        模具其他小计明细(120, "moldOthersSubDetails", "others_cost"),
        模具系统推导小计明细(130, "moldDeductSubDetails", "expense_cost");
        /**
         * name holds an identifier-style key, not a display label. There are no getters; only the
         * static lookups below read these fields.
         */
        private String name;
        private int code;
        private String columnName;

        SubDetails(int code, String name, String columnName) {
            this.code = code;
            this.name = name;
            this.columnName = columnName;
        }

        /**
         * getName(30) returns "prodMfSubDetails"; an unknown code gives "".
         */
        public static String getName(int code) {
            for (SubDetails orderStatus : SubDetails.values()) {
                if (orderStatus.code == code) {
                    return orderStatus.name;
                }
            }
            return "";
        }

        /**
         * Column names are not unique: codes 10 and 90 both give "material_cost", and 60 and 130
         * both give "expense_cost", so a column name cannot be mapped back to a single code.
         */
        public static String getColumnName(int code) {
            for (SubDetails orderStatus : SubDetails.values()) {
                if (orderStatus.code == code) {
                    return orderStatus.columnName;
                }
            }
            return "";
        }
    }

}
