package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicEnum {

    /**
     * Pairs a code with a dotted server version string; 最新版 holds an empty string.
     */
    public enum VersionStatus {
        旧版本接口(1, "7.8.0"),
        最新版(10, ""),
        ;
        private int code;
        /**
         * This field is not final and can be changed through setServerVersion. The value belongs
         * to the single shared constant, so every later reader in the process sees the change.
         */
        private String serverVersion;

        VersionStatus(int code, String version) {
            this.code = code;
            this.serverVersion = version;
        }

        public int getCode() {
            return code;
        }

        public String getServerVersion() {
            return serverVersion;
        }

        /**
         * Splits on a literal dot, with the backslashes escaping the regex metacharacter: "7.8.0"
         * gives {"7","8","0"}. Returns null rather than an empty array when the version is null or
         * empty, as for 最新版 unless it has been set.
         */
        public String[] getServerVersionArr() {
            if (StringUtil.isNotNUllEmpty(serverVersion)) {
                return serverVersion.split("\\.");
            }
            return null;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }

        /**
         * values() returns a fresh array on each call, so callers may modify it without affecting
         * the enum.
         */
        public static VersionStatus[] getVersionStatus() {
            return VersionStatus.values();
        }
    }


    /**
     * 无效 and 未开始 read the same string resource, so only their codes tell them apart. The codes are
     * spaced (0, 1, 50, 100, 200, 2000), and code and name have no accessors here.
     */
    public enum ProcessStatus {
        无效(0, AppUtil.getRessString(R.string.NotStarted)),
        未开始(1, AppUtil.getRessString(R.string.NotStarted)),
        下一个任务(50, AppUtil.getRessString(R.string.NextTask)),
        待加工(100, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed)),
        已经开始加工(200, AppUtil.getRessString(R.string.StartProcessing)),
        已经全部完成(2000, AppUtil.getRessString(R.string.Allcomplete)),
        ;
        private int code;
        private String name;

        ProcessStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /**
     * 未知状态 has code 0 and empty text and is the fallback of getCAMStatus. The other codes step by
     * ten from 10 to 130.
     */
    public enum CAMStatus {
        未知状态(0, ""),
        待提交(1, AppUtil.getRessString(R.string.mf_camStatus_1)),
        已指派(10, AppUtil.getRessString(R.string.mf_camStatus_10)),
        CAM中(20, AppUtil.getRessString(R.string.mf_camStatus_20)),
        已上传(30, AppUtil.getRessString(R.string.mf_camStatus_30)),
        已提交QC(40, AppUtil.getRessString(R.string.mf_camStatus_40)),
        QC已指派(50, AppUtil.getRessString(R.string.mf_camStatus_50)),
        QC中(60, AppUtil.getRessString(R.string.mf_camStatus_60)),
        设变未审核(70, AppUtil.getRessString(R.string.mf_camStatus_70)),
        已完成(100, AppUtil.getRessString(R.string.mf_camStatus_100)),
        异常申请中(110, AppUtil.getRessString(R.string.mf_camStatus_110)),
        CAM任务暂停(120, AppUtil.getRessString(R.string.mf_camStatus_120)),
        电极设计中(130, AppUtil.getRessString(R.string.mf_camStatus_130))
        ;
        private int code;
        private String status;

        CAMStatus(int code, String status) {
            this.code = code;
            this.status = status;
        }


        public int getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        /**
         * An unknown code such as 15 returns 未知状态, so getStatus on the result yields an empty
         * string rather than failing on null.
         */
        public static CAMStatus getCAMStatus(int code) {
            for (CAMStatus value : CAMStatus.values()) {
                if (value.code == code) {
                    return value;
                }

            }
            return CAMStatus.未知状态;
        }
    }

    /**
     * Colors here are hex literals rather than resources; ALL has empty text and white.
     */
    public enum TestingResult {
        ALL(0, "", "#FFFFFF"),
        PASS(1, AppUtil.getRessString(R.string.ResultsPass), "#00C800"),
        FAIL(2, AppUtil.getRessString(R.string.ResultsFail), "#FF0000"),
        ;
        private int code;
        private String color;

        private String name;

        TestingResult(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * An unknown code such as 3 returns ALL.
         */
        public static TestingResult getTestingResult(int code) {
            for (TestingResult value : TestingResult.values()) {
                if (value.code == code) {
                    return value;
                }

            }
            return ALL;
        }

        /**
         * The no-argument overload lists every result, ALL included, as BeanData pairs of name and
         * code in the order ALL, PASS, FAIL.
         */
        public static List<BeanData> getTestingResult() {
            TestingResult[] values = TestingResult.values();
            List<BeanData> list = new ArrayList<>();
            for (TestingResult value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }


    /**
     * Keyed by a string code, with numCode as a numeric alternative. ALL uses "All" in mixed case
     * while the others are upper case.
     */
    public enum ProcessObject {
        ALL("All", AppUtil.getRessString(R.string.ots_status_all), 0),
        WORKPIECE("WORKPIECE", AppUtil.getRessString(R.string.ots_workpiece), 1),
        ELE("ELE", AppUtil.getRessString(R.string.ots_ELE), 2),
        ;
        private String code;
        private String name;
        private int numCode;

        ProcessObject(String code, String name, int numCode) {
            this.code = code;
            this.name = name;
            this.numCode = numCode;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getNumCode() {
            return numCode;
        }

        /**
         * Compares with equals on the stored code, which is case-sensitive. A null argument
         * matches nothing and returns ALL, and so does "ALL" in upper case.
         */
        public static ProcessObject getProcessObject(String code) {
            for (ProcessObject value : ProcessObject.values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            return ALL;
        }

        public static List<BeanData> getProcessObject(boolean isNumCode) {
            ProcessObject[] values = ProcessObject.values();
            List<BeanData> list = new ArrayList<>();
            for (ProcessObject value : values) {
                // isNumCode chooses which key goes into each BeanData. True pairs the name with 0,
                // 1 or 2; false pairs it with "All", "WORKPIECE" or "ELE".
                list.add(isNumCode ? new BeanData(value.name, value.numCode) : new BeanData(value.name, value.code));
            }
            return list;
        }

        /**
         * Leaves out ALL and passes the key as a string, so with isNumCode true, WORKPIECE becomes
         * "1" and ELE becomes "2".
         */
        public static List<MultipleChoiceData> getProcessObjectMultiSelect(boolean isNumCode) {
            ProcessObject[] values = ProcessObject.values();
            List<MultipleChoiceData> list = new ArrayList<>();
            for (ProcessObject value : values) {
                if (value != ALL) {
                    list.add(new MultipleChoiceData(isNumCode ? value.numCode + "" : value.code, value.name));
                }
            }
            return list;
        }
    }

    // 含税标识
    public enum INCLUDE_TAX {
        NO(0, AppUtil.getRessString(R.string.includeTax_No)),
        YES(1, AppUtil.getRessString(R.string.includeTax_Yes)),
        ;
        private int code;
        private String name;

        INCLUDE_TAX(int code, String name) {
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
         * Falls back to YES, not NO, for an unknown code such as 2.
         */
        public static INCLUDE_TAX getIncludeTax(int code) {
            for (INCLUDE_TAX value : INCLUDE_TAX.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return YES;
        }

        public static List<BeanData> getIncludeTax() {
            INCLUDE_TAX[] values = INCLUDE_TAX.values();
            List<BeanData> list = new ArrayList<>();
            for (INCLUDE_TAX value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }


    public enum INVOICE_TYPE {
        Definitive(0, AppUtil.getRessString(R.string.po_Definitive)),
        SpecialTicket(1, AppUtil.getRessString(R.string.po_SpecialTicket)),
        ;
        private int code;
        private String name;

        INVOICE_TYPE(int code, String name) {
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
         * Falls back to Definitive for any code other than 0 and 1.
         */
        public static INVOICE_TYPE getInvoice(int code) {
            for (INVOICE_TYPE value : INVOICE_TYPE.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return Definitive;
        }

        public static List<BeanData> getInvoice() {
            INVOICE_TYPE[] values = INVOICE_TYPE.values();
            List<BeanData> list = new ArrayList<>();
            for (INVOICE_TYPE value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }



    /**
     * 加急类型（0-I类，1-II类，2-III类）
     */

    public enum Urgency0_2 {
        I(0, AppUtil.getRessString(R.string.common_Urgency_I), "#00C800"),
        II(1, AppUtil.getRessString(R.string.common_Urgency_II), "#FFB819"),
        III(2, AppUtil.getRessString(R.string.common_Urgency_III), "#FF2222"),
        ;
        private int code;
        private String name;
        private String color;

        Urgency0_2(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * An unknown code such as 3 falls back to I.
         */
        public static Urgency0_2 getUrgency(int code) {
            for (Urgency0_2 value : Urgency0_2.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return Urgency0_2.I;
        }

        public static List<BeanData> getUrgency() {
            Urgency0_2[] values = Urgency0_2.values();
            List<BeanData> list = new ArrayList<>();
            for (Urgency0_2 value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }

    /**
     * 加急类型（加急类型1-IV类型(I类),2-IV(II)类型，3-IV类型(III)类型）
     */
    public enum Urgency {
        I(1, AppUtil.getRessString(R.string.common_Urgency_I), "#00C800"),
        II(2, AppUtil.getRessString(R.string.common_Urgency_II), "#FFB819"),
        III(3, AppUtil.getRessString(R.string.common_Urgency_III), "#FF2222"),
        ;
        private int code;
        private String name;
        private String color;

        Urgency(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        /**
         * Changes the color of the shared constant, so every later getColor on it, from any
         * caller, returns the new value.
         */
        public void setColor(String color) {
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public static Urgency getUrgency(int code) {
            for (Urgency value : Urgency.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return Urgency.I;
        }

        public static List<BeanData> getUrgency() {
            Urgency[] values = Urgency.values();
            List<BeanData> list = new ArrayList<>();
            for (Urgency value : values) {
                list.add(new BeanData(value.name, value.code));
            }
            return list;
        }
    }

    public enum EditStatus {
        新增(100001),
        编辑(100002),
        详情(100003),
        ;
        private int code;

        EditStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }



    public enum SEARCH_TYPE {
        PIS_PARTNUMBER(1),
        SH_PARTNUMBER(2),
        MR_PARTNUMBER(3),
        OP_PARTNUMBER(4),
        BF_PARTNUMBER(5),
        PO_CP_PARTNUMBER(6),//请购
        PO_BUY_PARTNUMBER(7),//采购
        PO_MIP_PARTNUMBER(8),//物料入库
        ;
        private int code;


        SEARCH_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Compares through getCode. An unknown code falls back to SH_PARTNUMBER, not to the first
         * constant PIS_PARTNUMBER.
         */
        public static SEARCH_TYPE getEnum(int code) {
            for (SEARCH_TYPE value : SEARCH_TYPE.values()) {
                if (value.getCode() == code) {
                    return value;
                }
            }
            return SH_PARTNUMBER;
        }
    }


    public enum USER_STATUS {
        正常(1),
        体验(2),
        ;
        private int code;

        public int getCode() {
            return code;
        }

        USER_STATUS(int code) {
            this.code = code;
        }
    }

    //来源类型(1.个人 2.企业)
    public enum TENANT_TYPE {
        Individual(1, AppUtil.getRessString(R.string.individual)),
        Enterprise(2, AppUtil.getRessString(R.string.enterprise)),
        ;
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        /**
         * This setter changes the single shared constant. After Individual.setCode(3), every
         * caller reading Individual.getCode() gets 3.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        TENANT_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }


    //注册方式(1.手机号 2.邮箱)
    public enum REGISTER_TYPE {
        PHONE(1, AppUtil.getRessString(R.string.phoneRegister)),
        EMAIL(2, AppUtil.getRessString(R.string.emailRegister)),
        ;
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        /**
         * As in TENANT_TYPE, setCode and setName change the shared constant for every user of it.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        REGISTER_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }


    /*使用fileId 下载附件  还是使用URL地址下载附件*/
    public enum FileDownloadType {
        /**
         * Codes 1 and 2 are exposed only through getCode.
         */
        FILE_ID(1),
        FILE_URL(2),
        ;
        private int code;

        FileDownloadType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


}
