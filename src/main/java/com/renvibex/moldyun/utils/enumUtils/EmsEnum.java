/*
 * Holds the code tables of the equipment-management screens: each nested enum ties an int code, as
 * stored in data, to a display text and often a color, both read through AppUtil.getRessString
 * when the enum is first initialized and then kept in its fields. Every enum but MaintainPlan has
 * a static lookup that scans values() in declaration order and returns its own fallback constant,
 * never null, for an unknown code. Most also build BeanData or MultipleChoiceData lists from their
 * constants. SpotReportToListType builds its texts from MachineSpotResult and SpotConfirmResult,
 * so using it first initializes those two enums.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理模块枚举
 */
public class EmsEnum {
    /**
     * 点检报表跳转列表类型
     */
    public enum SpotReportToListType {
        /**
         * 全部 carries code 0 and empty strings, and getSpotReportToListType falls back to it for
         * any code no constant has.
         */
        全部(0, "", ""),
        /**
         * Both strings for 点检总数 come from today's date in DateUtils.timeformat, and showName is a
         * one-day range written "d~d". Enum constants are built once, when the class is first
         * initialized, so getName and getShowName read today's date again for this constant.
         */
        点检总数(1, DateUtils.getDate(DateUtils.timeformat),
                DateUtils.getDate(DateUtils.timeformat) + "~" + DateUtils.getDate(DateUtils.timeformat)),
        /**
         * The name is a comma-separated list of MachineSpotResult codes, 10, 15 and 20 being 正常,
         * 调整 and 维修. The showName joins those same three results' texts with "、". 未点检 (30) is left
         * out of both.
         */
        已点检数(2, "10,15,20", MachineSpotResult.正常.getName() + "、"
                + MachineSpotResult.调整.getName() + "、" + MachineSpotResult.维修.getName()),
        /**
         * Lists SpotConfirmResult codes 10 and 20, 合格 and 不合格, leaving out 未操作 and 未确认. The
         * private name field of 不合格 can be read directly because both enums are nested in EmsEnum.
         */
        已确认(3, "10,20", SpotConfirmResult.合格.getName() + "、" + SpotConfirmResult.不合格.name),
        /**
         * A single code, 10, matching SpotConfirmResult.合格 alone.
         */
        合格(4, "10", SpotConfirmResult.合格.getName()),
        ;
        private int code;
        /**
         * For every constant but 点检总数 this is exactly what getName returns: empty for 全部,
         * otherwise a code list such as "10,20".
         */
        private String name;
        private String showName;

        SpotReportToListType(int code, String name, String showName) {
            this.code = code;
            this.name = name;
            this.showName = showName;
        }

        public int getCode() {
            return code;
        }

        /**
         * If the class was initialized on one day and this runs on the next, the stored name still
         * holds the first day but this returns the second. So the stored value of 点检总数 is never
         * handed out by either getter.
         */
        public String getName() {
            if (this == 点检总数) {
                return DateUtils.getDate(DateUtils.timeformat);
            }
            return name;
        }

        public String getShowName() {
            if (this == 点检总数) {
                String today = DateUtils.getDate(DateUtils.timeformat);
                return today + "~" + today;
            }
            return showName;
        }

        /**
         * Returns the first constant whose code matches. Codes 0 to 4 are distinct, so a code such
         * as 7 or -1 yields 全部, the same result as code 0.
         */
        public static SpotReportToListType getSpotReportToListType(int code) {
            for (SpotReportToListType item : SpotReportToListType.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }
    }

    /**
     * 点检确认结果
     */
    public enum SpotConfirmResult {
        /**
         * Each color is whatever AppUtil.getRessString returns for a color resource id, kept as a
         * String just like the names.
         */
        未操作(0, AppUtil.getRessString(R.string.common_Invalid), AppUtil.getRessString(R.color.text_grey)),
        合格(10, AppUtil.getRessString(R.string.common_qualified), AppUtil.getRessString(R.color.text_green)),
        不合格(20, AppUtil.getRessString(R.string.common_unqualified), AppUtil.getRessString(R.color.text_red)),
        未确认(30, AppUtil.getRessString(R.string.common_Unconfirmed), AppUtil.getRessString(R.color.text_grey)),;
        private int code;
        private String name;
        private String color;

        SpotConfirmResult(int code, String name, String color) {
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
         * An unknown code, say 5, gives 未确认 (30), not 未操作, so only an exact 0 maps to 未操作.
         */
        public static SpotConfirmResult getSpotConfirmResult(int code) {
            for (SpotConfirmResult item : SpotConfirmResult.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 未确认;
        }

        /**
         * Skips 未操作, so the list is 合格, 不合格, 未确认 in declaration order, each built as
         * BeanData(name, code).
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (SpotConfirmResult item : SpotConfirmResult.values()) {
                if (item.getCode() != 未操作.getCode()) {
                    BeanData data = new BeanData(item.getName(), item.getCode());
                    beanDatas.add(data);
                }
            }
            return beanDatas;
        }

        /**
         * Same filter and order as getBeanDatas, but MultipleChoiceData takes the code first and
         * the name second.
         */
        public static List<MultipleChoiceData> getMultipleChoiceData() {
            List<MultipleChoiceData> beanDatas = new ArrayList<>();
            for (SpotConfirmResult item : SpotConfirmResult.values()) {
                if (item.getCode() != 未操作.getCode()) {
                    beanDatas.add(new MultipleChoiceData(item.getCode(), item.getName()));
                }
            }
            return beanDatas;
        }
    }

    /**
     * Besides code and label, each constant holds an id from R.id rather than a string or
     * drawable, returned by getResId.
     */
    public enum UsedMachineType {
        全部(10, AppUtil.getRessString(R.string.common_all), R.id.ems_PIE_usedMachineType_all),
        特定(20, AppUtil.getRessString(R.string.common_specific), R.id.ems_PIE_usedMachineType_specific),;
        private int code;
        private int resId;

        public int getResId() {
            return resId;
        }

        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        UsedMachineType(int code, String name, int resId) {
            this.code = code;
            this.name = name;
            this.resId = resId;
        }

        /**
         * Here the fallback 全部 has code 10, not 0, so an unknown code such as 0 or 30 maps to 全部.
         */
        public static UsedMachineType getUsedMachineType(int code) {
            for (UsedMachineType item : UsedMachineType.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        /**
         * Includes both constants, 全部 first.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (UsedMachineType item : UsedMachineType.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 维修类型
     */
    public enum RepairType {
        /**
         * 全部 appears in getBeanDatas but is not the fallback of getRepairType.
         */
        全部(0, AppUtil.getRessString(R.string.common_all)),
        计划维修(10, AppUtil.getRessString(R.string.ems_repairType10)),
        突发故障(20, AppUtil.getRessString(R.string.ems_repairType20)),;
        private int code;
        private String name;


        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        RepairType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Falls back to 突发故障 (20) rather than 全部, so an unknown code like 30 is read as 突发故障,
         * while 0 still returns 全部.
         */
        public static RepairType getRepairType(int code) {
            for (RepairType item : RepairType.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 突发故障;
        }

        /**
         * Includes 全部, so the list has three entries with 全部 first.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (RepairType item : RepairType.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 报修状态
     */
    public enum RepairRequestStatus {
        /**
         * Codes step by 10 from 0 to 50. 全部 at 0 is also the fallback for unknown codes.
         */
        全部(0, AppUtil.getRessString(R.string.common_all), AppUtil.getRessString(R.color.text_white)),
        未提交(10, AppUtil.getRessString(R.string.ems_repairStatus10), AppUtil.getRessString(R.color.text_TextPrompted)),
        审核中(20, AppUtil.getRessString(R.string.ems_repairStatus20), AppUtil.getRessString(R.color.top_bar)),
        待维修(30, AppUtil.getRessString(R.string.ems_repairStatus30), AppUtil.getRessString(R.color.text_TextPrompted)),
        拒绝(40, AppUtil.getRessString(R.string.ems_repairStatus40), AppUtil.getRessString(R.color.text_red)),
        维修完成(50, AppUtil.getRessString(R.string.ems_repairStatus50), AppUtil.getRessString(R.color.text_green)),;
        private int code;
        private String name;
        private String color;


        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }


        RepairRequestStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
        }

        /**
         * Any code other than 0, 10, 20, 30, 40 or 50, for example 60, returns 全部.
         */
        public static RepairRequestStatus getRepairRequestStatus(int code) {
            for (RepairRequestStatus item : RepairRequestStatus.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        /**
         * Shares its name with the int lookup and differs only by having no parameter. It builds
         * the multi-select list, dropping 全部 and keeping the other five statuses in declaration
         * order.
         */
        public static List<MultipleChoiceData> getRepairRequestStatus() {
            RepairRequestStatus datas[] = RepairRequestStatus.values();
            List<MultipleChoiceData> items = new ArrayList<>();
            for (RepairRequestStatus data : datas) {
                if (data == RepairRequestStatus.全部) {
                    continue;
                }
                MultipleChoiceData item = new MultipleChoiceData(data.getCode(), data.getName());
                items.add(item);
            }
            return items;
        }


        /**
         * Unlike the no-argument getRepairRequestStatus, this keeps 全部, giving six entries.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (RepairRequestStatus item : RepairRequestStatus.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 精度检测状态
     */
    public enum PrecisionStatus {
        /**
         * 全部 uses -1 here, so code 0 stays free for 未完成.
         */
        全部(-1, AppUtil.getRessString(R.string.common_all), AppUtil.getRessString(R.color.text_white)),
        未完成(0, AppUtil.getRessString(R.string.common_unfinished), AppUtil.getRessString(R.color.text_ImportantInfoTitle)),
        已完成(10, AppUtil.getRessString(R.string.common_finished), AppUtil.getRessString(R.color.text_green)),;
        private int code;
        /**
         * lable is the short text: the same as name, except for 全部, whose lable is "/".
         */
        private String lable;
        private String name;
        private String color;


        public String getLable() {
            return lable;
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
         * lable is derived from code, not passed in: 全部 (-1) gets "/", and 未完成 and 已完成 copy their
         * name.
         */
        PrecisionStatus(int code, String name, String color) {
            this.code = code;
            this.name = name;
            this.color = color;
            this.lable = name;
            if (code == -1) {
                this.lable = "/";
            }

        }

        /**
         * Both -1 and any unknown code, such as 20, return 全部.
         */
        public static PrecisionStatus getPrecisionStatus(int code) {
            for (PrecisionStatus item : PrecisionStatus.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        /**
         * Includes 全部 with code -1 as the first entry.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (PrecisionStatus item : PrecisionStatus.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }

    }

    /**
     * 精度检测结果
     */
    public enum PrecisionResult {

        /**
         * In this enum 全部 has code 0, not -1.
         */
        全部(0, AppUtil.getRessString(R.string.common_all), AppUtil.getRessString(R.color.text_white)),
        正常(10, AppUtil.getRessString(R.string.ems_PrecisionResultStatus10), AppUtil.getRessString(R.color.text_ImportantInfoTitle)),
        异常(20, AppUtil.getRessString(R.string.ems_PrecisionResultStatus20), AppUtil.getRessString(R.color.text_red)),;
        private int code;
        private String name;
        private String lable;

        public String getLable() {
            return lable;
        }

        private String color;


        /**
         * Uses the same lable rule as PrecisionStatus. Since the codes here are 0, 10 and 20, none
         * takes the -1 branch, and lable equals name for all three.
         */
        PrecisionResult(int code, String name, String color) {
            this.code = code;

            this.name = name;
            this.color = color;

            this.lable = name;
            if (code == -1) {
                this.lable = "/";
            }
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
         * Unknown codes, like 15, return 全部.
         */
        public static PrecisionResult getPrecisionResult(int code) {
            for (PrecisionResult item : PrecisionResult.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (PrecisionResult item : PrecisionResult.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 保养结果
     */
    public enum MaintenanceResult {

        /**
         * 全部 at 0 doubles as the lookup fallback and is the one constant whose getShowName is
         * blank.
         */
        全部(0, AppUtil.getRessString(R.string.common_all), AppUtil.getRessString(R.color.text_white)),
        正常(10, AppUtil.getRessString(R.string.ems_maintenanceResultStatus10), AppUtil.getRessString(R.color.text_ImportantInfoTitle)),
        维修(20, AppUtil.getRessString(R.string.ems_maintenanceResultStatus20), AppUtil.getRessString(R.color.text_red)),;

        private int code;
        private String name;
        private String color;


        MaintenanceResult(int code, String name, String color) {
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

        /**
         * Compares codes: 全部 gives "" while getName still gives its text. 正常 and 维修 give their
         * name from either getter.
         */
        public String getShowName() {
            if (code == 全部.getCode()) {
                return "";
            }
            return name;
        }

        public String getColor() {
            return color;
        }


        /**
         * Unknown codes fall back to 全部.
         */
        public static MaintenanceResult getMaintenanceResult(int code) {
            for (MaintenanceResult item : MaintenanceResult.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (MaintenanceResult item : MaintenanceResult.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 日常保养执行人
     */
    public enum MaintainUser {
        全部(0, AppUtil.getRessString(R.string.common_all)),
        操作员(10, AppUtil.getRessString(R.string.ems_operator)),
        机修(20, AppUtil.getRessString(R.string.ems_Mechanic)),;
        private int code;
        private String name;


        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        MaintainUser(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Unknown codes, say 30, give 全部.
         */
        public static MaintainUser getMaintainUser(int code) {
            for (MaintainUser item : MaintainUser.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (MaintainUser item : MaintainUser.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 保养周期类型
     */
    public enum MaintainType {

        /**
         * 未定义 at 0 is the fallback of getMaintainType. This enum has no list builder.
         */
        未定义(0, AppUtil.getRessString(R.string.common_undefined)),
        月保养(1, AppUtil.getRessString(R.string.ems_maintainPerMonth)),
        季保养(3, AppUtil.getRessString(R.string.ems_maintainPerQuarter)),
        半年保养(6, AppUtil.getRessString(R.string.ems_maintainPerHalfyear)),
        年保养(12, AppUtil.getRessString(R.string.ems_maintainPerYear)),
        ;

        private int code;
        private String name;


        MaintainType(int code, String name) {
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
         * Codes are 0, 1, 3, 6 and 12, so a value such as 2 gives 未定义.
         */
        public static MaintainType getMaintainType(int code) {
            for (MaintainType item : MaintainType.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 未定义;
        }

    }

    /**
     * 保养计划状态
     */
    public enum MaintainStatus {

        /**
         * 全部 takes -1 so that 0 and 1 remain for 未处理 and 已处理.
         */
        全部(-1, AppUtil.getRessString(R.string.common_all)),
        未处理(0, AppUtil.getRessString(R.string.common_untreated)),
        已处理(1, AppUtil.getRessString(R.string.common_treated)),
        ;

        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        MaintainStatus(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * -1 and unknown codes, such as 2, both give 全部.
         */
        public static MaintainStatus getMaintainStatus(int code) {
            for (MaintainStatus item : MaintainStatus.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        /**
         * Includes 全部, so the list is 全部, 未处理, 已处理 with codes -1, 0, 1.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (MaintainStatus item : MaintainStatus.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }

    /**
     * 保养计划
     */
    public enum MaintainPlan {
        /**
         * These constants carry no code. Each holds a maintain key and a loop key, and the loop
         * key is empty for 年保养 and 精度检测.
         */
        月保养("maintainMonth", "monthLoop"),
        季保养("maintainQuarter", "quarterLoop"),
        半年保养("maintainHalfyear", "yearLoop"),
        年保养("maintainYear", ""),
        精度检测("precisionDetection", ""),;


        private String maintain;
        private String loop;

        MaintainPlan(String maintain, String loop) {
            this.maintain = maintain;
            this.loop = loop;
        }

        public String getMaintain() {
            return maintain;
        }

        /**
         * Joins with a comma even when loop is empty: 季保养 gives "maintainQuarter,quarterLoop",
         * while 年保养 gives "maintainYear,".
         */
        public String getMaintainLoop() {
            return maintain + "," + loop;
        }

        public String getLoop() {
            return loop;
        }
    }

    /**
     * 点检结果
     */
    public enum MachineSpotResult {

        /**
         * Codes 10, 15 and 20 are the ones SpotReportToListType.已点检数 lists; 未点检 at 30 is left out
         * of it.
         */
        正常(10, AppUtil.getRessString(R.string.ems_machineSpotResultStatus10), AppUtil.getRessString(R.color.text_green)),
        调整(15, AppUtil.getRessString(R.string.ems_machineSpotResultStatus15), AppUtil.getRessString(R.color.yellow_f70)),
        维修(20, AppUtil.getRessString(R.string.ems_machineSpotResultStatus20), AppUtil.getRessString(R.color.text_red)),
        未点检(30, AppUtil.getRessString(R.string.ems_machineSpotResultStatus30), AppUtil.getRessString(R.color.text_secondLevelInfo)),;
        private int code;
        private String name;
        private String color;


        MachineSpotResult(int code, String name, String color) {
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
         * Unknown codes fall back to 未点检 (30).
         */
        public static MachineSpotResult getSpotResult(int code) {
            for (MachineSpotResult item : MachineSpotResult.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 未点检;
        }

        /**
         * Includes all four results, 未点检 too, unlike SpotConfirmResult's builders, which drop 未操作.
         */
        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (MachineSpotResult item : MachineSpotResult.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }

        /**
         * Same four entries and order as getBeanDatas, built as MultipleChoiceData(code, name).
         */
        public static List<MultipleChoiceData> getMultipleChoiceData() {
            List<MultipleChoiceData> multipleChoiceDatas = new ArrayList<>();
            for (MachineSpotResult item1 : MachineSpotResult.values()) {
                MultipleChoiceData item = new MultipleChoiceData(item1.getCode(), item1.getName());
                multipleChoiceDatas.add(item);
            }
            return multipleChoiceDatas;
        }
    }

    /**
     * 设备台账状态
     */
    public enum MachineAccountStatus {
        /**
         * Codes are 0, 10, 20 and 40; 30 belongs to no constant.
         */
        全部(0, AppUtil.getRessString(R.string.common_all), AppUtil.getRessString(R.color.text_white)),
        在用(10, AppUtil.getRessString(R.string.ems_machineAccountStatus10), AppUtil.getRessString(R.color.text_green)),
        闲置(20, AppUtil.getRessString(R.string.ems_machineAccountStatus20), AppUtil.getRessString(R.color.text_ImportantInfoTitle)),
        报废(40, AppUtil.getRessString(R.string.ems_machineAccountStatus40), AppUtil.getRessString(R.color.text_red)),;
        private int code;
        private String name;
        private String color;


        MachineAccountStatus(int code, String name, String color) {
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
         * Unknown codes, 30 among them, return 全部.
         */
        public static MachineAccountStatus getMachineAccountStatus(int code) {
            for (MachineAccountStatus item : MachineAccountStatus.values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return 全部;
        }

        public static List<BeanData> getBeanDatas() {
            List<BeanData> beanDatas = new ArrayList<>();
            for (MachineAccountStatus item : MachineAccountStatus.values()) {
                BeanData data = new BeanData(item.getName(), item.getCode());
                beanDatas.add(data);
            }
            return beanDatas;
        }
    }
}
