/*
 * Groups the manufacturing-side status enums. Each one pairs a numeric or string code with a
 * display label, and two of them also carry a color string. Labels and colors come from Android
 * resources through AppUtil.getRessString when each nested enum first initializes, and stay as
 * fixed strings after that. Most enums have a static builder that walks values() in declaration
 * order and wraps each constant as a MultipleChoiceData or CheckBoxData for selection lists, plus
 * a lookup by code. For an unknown code, some lookups fall back to a default constant and others
 * return null. MfIncomeShipmentStatus alone derives its constant from several raw fields instead
 * of one code.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.dialogmanager.param.CheckBoxData;

import java.util.ArrayList;
import java.util.List;

public class MfEnum {

    /***
     * 任务工序进度查询状态
     */
    public enum MfSectionTaskQueryStatus{

        /**
         * Each label is fetched from resources once, while the enum class initializes. The stored
         * string does not change later, even if the same resource would resolve differently
         * afterwards.
         */
        未开始(1, AppUtil.getRessString(R.string.NotStarted)),
        下一个任务(50, AppUtil.getRessString(R.string.NextTask)),
        待加工(100, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed)),
        已经开始加工(200, AppUtil.getRessString(R.string.AlreadyStartProcessing)),
        已经全部完成(2000, AppUtil.getRessString(R.string.AlreadyAllcomplete))
        ;
        private int code;
        private String status;
        MfSectionTaskQueryStatus(int code, String status){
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
         * Builds a new list on every call, in declaration order, so entries come out as codes 1,
         * 50, 100, 200, 2000. Changing the returned list does not affect the enum.
         */
        public static List<MultipleChoiceData> getMfSectionTaskStatus(){
            MfSectionTaskQueryStatus[] mfSectionTaskQueryStatuses = MfSectionTaskQueryStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (MfSectionTaskQueryStatus mfSectionTaskQueryStatus : mfSectionTaskQueryStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(mfSectionTaskQueryStatus.getCode(), mfSectionTaskQueryStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }
        /**
         * Linear scan that returns the first constant whose code matches. Any unknown code, such
         * as 300, falls back to 未开始 instead of null, so a caller cannot tell an unknown code from
         * code 1.
         */
        public static MfSectionTaskQueryStatus getMfSectionTaskQueryStatus(int code){
            MfSectionTaskQueryStatus[] mfSectionTaskQueryStatuses = MfSectionTaskQueryStatus.values();
            for (MfSectionTaskQueryStatus mfSectionTaskQueryStatus : mfSectionTaskQueryStatuses) {
                if(code == mfSectionTaskQueryStatus.code){
                    return mfSectionTaskQueryStatus;
                }
            }
            return MfSectionTaskQueryStatus.未开始;
        }
    }

    /***
     * 工序任务状态
     */
    public enum TaskLoadStatus{
        /**
         * Uses the same three label resources as ArrangeTaskStatus but with codes 1, 10 and 20
         * instead of 1, 2 and 4. A code taken from one of these enums does not map to the same
         * constant in the other.
         */
        已排配(1, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_01)),
        加工中(10, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_02)),
        加工暂停(20, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_04)),
        ;
        private int code;
        private String status;
        TaskLoadStatus(int code, String status){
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
         * This is the only static helper for TaskLoadStatus; there is no lookup from a code back
         * to a constant.
         */
        public static List<MultipleChoiceData> getTaskLoadStatus(){
            TaskLoadStatus[] taskLoadStatuses = TaskLoadStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (TaskLoadStatus taskLoadStatus : taskLoadStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(taskLoadStatus.getCode(), taskLoadStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }
    }

    /***
     * 任务排配的工序状态
     */
    public enum ArrangeTaskStatus{
        /**
         * Codes here are 1, 2 and 4, so code 2 means 加工中 in this enum while code 10 means 加工中 in
         * TaskLoadStatus.
         */
        已排配(1, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_01)),
        加工中(2, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_02)),
        加工暂停(4, AppUtil.getRessString(R.string.mf_ArrangeTaskStatus_04)),
        ;
        private int code;
        private String status;
        ArrangeTaskStatus(int code, String status){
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
         * Same pattern as the other list builders: a new list per call, with entries in
         * declaration order 1, 2, 4.
         */
        public static List<MultipleChoiceData> getArrangeTaskStatus(){
            ArrangeTaskStatus[] arrangeTaskStatuses = ArrangeTaskStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (ArrangeTaskStatus arrangeTaskStatus : arrangeTaskStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(arrangeTaskStatus.getCode(), arrangeTaskStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }
    }

    /***
     * 任务工序状态
     */
    public enum MfSectionTaskStatus{
        /**
         * Constants are declared out of numeric order (30, 20, 101, 102, 5), and both builders
         * below keep this declaration order instead of sorting by code.
         */
        待出货(30, AppUtil.getRessString(R.string.mf_sectionTaskStatus30)),
        加工中(20, AppUtil.getRessString(R.string.mf_sectionTaskStatus20)),
        待加工_待排配(101, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed_UnArrange)),
        待加工_已排配(102, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed_Arrange)),
        待来料(5, AppUtil.getRessString(R.string.mf_sectionTaskStatus5)),
        ;
        private int code;
        private String status;
        MfSectionTaskStatus(int code, String status){
            this.code = code;
            this.status = status;
        }
        public int getCode() {
            return code;
        }
        public String getStatus() {
            return status;
        }

        public static List<MultipleChoiceData> getMfSectionTaskStatus(){
            MfSectionTaskStatus[] mfSectionTaskStatuses = MfSectionTaskStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (MfSectionTaskStatus mfSectionTaskStatus : mfSectionTaskStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(mfSectionTaskStatus.getCode(), mfSectionTaskStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }
        /**
         * Overload of the no-argument list builder, keyed by code. It scans every constant without
         * stopping at a match. Because the codes are unique, the result is the single matching
         * entry. An unknown code such as 100 yields null, which callers must check before reading
         * it.
         */
        public static MultipleChoiceData getMfSectionTaskStatus(int code){
            MfSectionTaskStatus[] mfSectionTaskStatuses = MfSectionTaskStatus.values();
            MultipleChoiceData mfCheckBoxData = null;
            for (MfSectionTaskStatus mfSectionTaskStatus : mfSectionTaskStatuses) {
                if(code == mfSectionTaskStatus.code){
                    mfCheckBoxData = new MultipleChoiceData(mfSectionTaskStatus.getCode(), mfSectionTaskStatus.getStatus());
                }
            }
            return mfCheckBoxData;
        }
    }

    /***
     * 加工状态
     */
    public enum MfProcessingStatus{
        /**
         * ALL carries code -1 and is declared first. The list builder therefore puts an all entry
         * at the top, and the code lookup also resolves -1 to it.
         */
        ALL(-1, AppUtil.getRessString(R.string.ots_status_all)),
        待加工(1, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed)),
        加工完成(400, AppUtil.getRessString(R.string.mf_processingStatus400)),
        ;
        private int code;
        private String status;
        MfProcessingStatus(int code, String status){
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
         * Returns the three entries as codes -1, 1, 400 in declaration order, including ALL.
         */
        public static List<MultipleChoiceData> getMfProcessingStatus(){
            MfProcessingStatus[] mfWorkpieceStatuses = MfProcessingStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (MfProcessingStatus mfWorkpieceStatus : mfWorkpieceStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(mfWorkpieceStatus.getCode(), mfWorkpieceStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }

        /**
         * Returns a new MultipleChoiceData for a matching code. Any other code, for example 200,
         * leaves the variable null and returns null.
         */
        public static MultipleChoiceData getMfProcessingStatus(int code){
            MfProcessingStatus[] mfWorkpieceStatuses = MfProcessingStatus.values();
            MultipleChoiceData mfCheckBoxData = null;
            for (MfProcessingStatus mfWorkpieceStatus : mfWorkpieceStatuses) {
                if(code == mfWorkpieceStatus.code){
                    mfCheckBoxData = new MultipleChoiceData(mfWorkpieceStatus.getCode(), mfWorkpieceStatus.getStatus());
                }
            }
            return mfCheckBoxData;
        }
    }

    /***
     * 工件进度状态
     */
    public enum MfWorkpieceStatus{
        /**
         * As in MfProcessingStatus, ALL is code -1 and is both listed first and found by the
         * lookup below.
         */
        ALL(-1, AppUtil.getRessString(R.string.ots_status_all)),
        已装夹(1, AppUtil.getRessString(R.string.mf_workpieceStatus01)),
        已接收(100, AppUtil.getRessString(R.string.mf_workpieceStatus100)),
        已排配(200, AppUtil.getRessString(R.string.mf_workpieceStatus200)),
        加工中(300, AppUtil.getRessString(R.string.mf_workpieceStatus300)),
        加工完成(400, AppUtil.getRessString(R.string.mf_workpieceStatus400)),
        ;
        private int code;
        private String status;
        MfWorkpieceStatus(int code, String status){
            this.code = code;
            this.status = status;
        }
        public int getCode() {
            return code;
        }
        public String getStatus() {
            return status;
        }

        public static List<MultipleChoiceData> getMfWorkpieceStatus(){
            MfWorkpieceStatus[] mfWorkpieceStatuses = MfWorkpieceStatus.values();
            List<MultipleChoiceData> mfCheckBoxDataList = new ArrayList<>();
            for (MfWorkpieceStatus mfWorkpieceStatus : mfWorkpieceStatuses) {
                mfCheckBoxDataList.add(new MultipleChoiceData(mfWorkpieceStatus.getCode(), mfWorkpieceStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }

        /**
         * Codes 1, 100, 200, 300 and 400 (and -1) map to entries; anything else, such as 500,
         * returns null.
         */
        public static MultipleChoiceData getMfWorkpieceStatus(int code){
            MfWorkpieceStatus[] mfWorkpieceStatuses = MfWorkpieceStatus.values();
            MultipleChoiceData mfCheckBoxData = null;
            for (MfWorkpieceStatus mfWorkpieceStatus : mfWorkpieceStatuses) {
                if(code == mfWorkpieceStatus.code){
                    mfCheckBoxData = new MultipleChoiceData(mfWorkpieceStatus.getCode(), mfWorkpieceStatus.getStatus());
                }
            }
            return mfCheckBoxData;
        }
    }

    /***
     * 所有的任务工序进度状态
     */
    public enum MfIncomeShipmentStatus{
        /**
         * Besides the label, each constant stores a color string resolved from a color resource
         * through the same getRessString call. The color is read once at initialization, like the
         * label.
         */
        未开始(1, AppUtil.getRessString(R.string.NotStarted), AppUtil.getRessString(R.color.text_grey)),
        已来料(2, AppUtil.getRessString(R.string.mf_incomeShipmentStatus_02), AppUtil.getRessString(R.color.IncomingColor)),
        已经开始加工(3, AppUtil.getRessString(R.string.AlreadyStartProcessing), AppUtil.getRessString(R.color.top_bar)),
        已经全部完成(4, AppUtil.getRessString(R.string.AlreadyAllcomplete), AppUtil.getRessString(R.color.text_green)),
        强制出货(5, AppUtil.getRessString(R.string.mf_incomeShipmentStatus_05), AppUtil.getRessString(R.color.coerceColor)),
        锁定(6, AppUtil.getRessString(R.string.mf_incomeShipmentStatus_06), AppUtil.getRessString(R.color.lockColor)),
        ;
        /**
         * These fields are package-private and not final, unlike the other enums. Classes in this
         * package can read or reassign them directly, and getCode, getStatus and getColor return
         * whatever is stored now.
         */
        int code;
        String status;
        String color;
        MfIncomeShipmentStatus(int code, String status, String color){
            this.code = code;
            this.status = status;
            this.color = color;
        }

        public int getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }

        /**
         * Picks a constant from raw record fields by fixed precedence: cappStatus 15, then
         * forceOutingFlag 1, then status and inoutStatus. For example, status 2000 with
         * forceOutingFlag 1 returns 强制出货, and the same input with cappStatus 15 returns 锁定.
         */
        public static MfIncomeShipmentStatus getInstanceByStatus(int status, int cappStatus, int inoutStatus, int forceOutingFlag){
            // The lock check runs first, so a locked record is never reported as forced, complete
            // or started, whatever its other fields hold.
            if(cappStatus == 15){
                return MfIncomeShipmentStatus.锁定;
            }
            if(forceOutingFlag == 1){
                return MfIncomeShipmentStatus.强制出货;
            }
            // status is compared against raw progress values 2000, 200 and 100, which are not this
            // enum's own codes 1 to 6. inoutStatus only matters when status is 100.
            if(status == 2000){
                return MfIncomeShipmentStatus.已经全部完成;
            }else if(status == 200){
                return MfIncomeShipmentStatus.已经开始加工;
            }else if(status == 100 && inoutStatus == 100){
                return MfIncomeShipmentStatus.已来料;
            }else{
                return MfIncomeShipmentStatus.未开始;
            }
        }

        /**
         * Looks up by this enum's own codes 1 to 6, not by the raw values accepted by
         * getInstanceByStatus. Passing 2000 here therefore returns 未开始, the fallback for any
         * unknown code.
         */
        public static MfIncomeShipmentStatus getMfIncomeShipmentStatus(int code){
            MfIncomeShipmentStatus[] mfIncomeShipmentStatuses = MfIncomeShipmentStatus.values();
            for (MfIncomeShipmentStatus mfIncomeShipmentStatus : mfIncomeShipmentStatuses) {
                if(code == mfIncomeShipmentStatus.code){
                    return mfIncomeShipmentStatus;
                }
            }
            return MfIncomeShipmentStatus.未开始;
        }
    }

    /***
     * 来料方式
     */
    public enum MfIncomeWay{
        客户供料(1, AppUtil.getRessString(R.string.mf_incomeMaterialWay_01)),
        普通来料(2, AppUtil.getRessString(R.string.mf_incomeMaterialWay_02)),
        ;
        private int code;
        private String status;
        MfIncomeWay(int code, String status){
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
         * CheckBoxData receives the code as a String built by concatenation, so 客户供料 becomes "1"
         * and 普通来料 becomes "2".
         */
        public static List<CheckBoxData> getMfCheckBoxData(){
            MfIncomeWay[] mfIncomeWays = MfIncomeWay.values();
            List<CheckBoxData> checkBoxDataList = new ArrayList<>();
            for (MfIncomeWay mfIncomeWay : mfIncomeWays) {
                checkBoxDataList.add(new CheckBoxData(mfIncomeWay.getCode() + "", mfIncomeWay.getStatus()));
            }
            return checkBoxDataList;
        }

        /**
         * Unknown codes, including 0, return 普通来料 and never null.
         */
        public static MfIncomeWay getMfIncomeWay(int code){
            MfIncomeWay[] mfIncomeWays = MfIncomeWay.values();
            for (MfIncomeWay mfIncomeWay : mfIncomeWays) {
                if(mfIncomeWay.code == code){
                    return mfIncomeWay;
                }
            }
            return MfIncomeWay.普通来料;
        }
    }

    /***
     * 加工进度状态
     */
    public enum MfReportProcessingStatus{
        /**
         * Declared in descending code order (400, 100, 1), which is also the order of the list
         * built below.
         */
        已完成(400, AppUtil.getRessString(R.string.mf_reportProcessingStatus400), AppUtil.getRessString(R.color.text_green)),
        进行中(100, AppUtil.getRessString(R.string.mf_reportProcessingStatus100), AppUtil.getRessString(R.color.top_bar)),
        待加工(1, AppUtil.getRessString(R.string.BeWaittingtoBeProcessed), AppUtil.getRessString(R.color.text_grey)),
        ;
        private int code;
        private String status;
        private String color;
        MfReportProcessingStatus(int code, String status, String color){
            this.code = code;
            this.status = status;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public int getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Produces CheckBoxData entries with string codes "400", "100" and "1" in that order.
         */
        public static List<CheckBoxData> getMfCheckBoxDatas(){
            MfReportProcessingStatus[] mfReportProcessingStatuses = MfReportProcessingStatus.values();
            List<CheckBoxData> mfCheckBoxDataList = new ArrayList<>();
            for (MfReportProcessingStatus mfReportProcessingStatus : mfReportProcessingStatuses) {
                mfCheckBoxDataList.add(new CheckBoxData(mfReportProcessingStatus.getCode() + "", mfReportProcessingStatus.getStatus()));
            }
            return mfCheckBoxDataList;
        }

        /**
         * Returns null for a code with no constant, such as 200; otherwise it returns a new
         * CheckBoxData carrying the code as a string.
         */
        public static CheckBoxData getMfCheckBoxData(int code){
            MfReportProcessingStatus[] mfReportProcessingStatuses = MfReportProcessingStatus.values();
            CheckBoxData mfCheckBoxData = null;
            for (MfReportProcessingStatus mfReportProcessingStatus : mfReportProcessingStatuses) {
                if(code == mfReportProcessingStatus.code){
                    mfCheckBoxData = new CheckBoxData(mfReportProcessingStatus.getCode() + "", mfReportProcessingStatus.getStatus());
                }
            }
            return mfCheckBoxData;
        }

        /**
         * Unlike getMfCheckBoxData, this returns the constant itself and never null. Any unknown
         * code, for example 200, falls back to 待加工 together with that constant's label and color.
         */
        public static MfReportProcessingStatus getMfProcessingStatus(int code){
            MfReportProcessingStatus[] mfReportProcessingStatuses = MfReportProcessingStatus.values();
            for (MfReportProcessingStatus mfReportProcessingStatus : mfReportProcessingStatuses) {
                if(code == mfReportProcessingStatus.code){
                    return mfReportProcessingStatus;
                }
            }
            return 待加工;
        }
    }

    public enum MoldStatus{
        /**
         * 未知状态 has code 0 and an empty label instead of a resource string. It is the fallback
         * returned by getMoldStatus.
         */
        未知状态(0, ""),
        设计中(10, AppUtil.getRessString(R.string.mf_home_moldStatus_01)),
        加工中(20, AppUtil.getRessString(R.string.mf_home_moldStatus_02)),
        试模中(30, AppUtil.getRessString(R.string.mf_home_moldStatus_03)),
        ;
        private int code;
        private String status;
        MoldStatus(int code, String status){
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
         * Any code other than 10, 20 or 30 yields 未知状态, so callers get an empty status string
         * rather than null.
         */
        public static MoldStatus getMoldStatus(int code){
            MoldStatus[] moldStatuses = MoldStatus.values();
            for (MoldStatus moldStatus : moldStatuses) {
                if(moldStatus.code == code){
                    return moldStatus;
                }
            }
            return MoldStatus.未知状态;
        }
    }

    /***
     * 工序任务类型
     */
    public enum SectionTaskType{
        /**
         * Codes here are Strings, so getCode returns a String and comparisons against these values
         * need equals, not ==.
         */
        当前任务("CURRENT", AppUtil.getRessString(R.string.mf_SectionTaskType_curr)),
        后续任务("FOLLOWUO", AppUtil.getRessString(R.string.mf_SectionTaskType_followuo)),
        未来任务("FUTURE", AppUtil.getRessString(R.string.mf_SectionTaskType_future)),
        ;
        private String code;
        private String status;
        SectionTaskType(String code, String status){
            this.code = code;
            this.status = status;
        }
        public String getCode() {
            return code;
        }
        public String getStatus() {
            return status;
        }

        /**
         * Passes the String code to MultipleChoiceData, a different constructor argument type from
         * the int codes used by the other list builders in this file.
         */
        public static List<MultipleChoiceData> getSectionTaskType(){
            SectionTaskType[] sectionTaskTypes = SectionTaskType.values();
            List<MultipleChoiceData> stringBeanDataList = new ArrayList<>();
            for (SectionTaskType sectionTaskType : sectionTaskTypes) {
                stringBeanDataList.add(new MultipleChoiceData(sectionTaskType.getCode(), sectionTaskType.getStatus()));
            }
            return stringBeanDataList;
        }
    }

    /***
     * 延误状态
     */
    public enum DelayStatus{
        /**
         * Carries only a code, with no label and no lookup. The codes 0 to 3 equal each constant's
         * ordinal(), but getCode should still be used because inserting a constant would break
         * that equality.
         */
        all(0),
        normal(1),
        warning(2),
        delays(3),
        ;
        private int code;
        DelayStatus(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /***
     * 工单数据源
     */
    public enum WorklogBatchDataType{
        /**
         * Codes 0 to 8 currently match each constant's ordinal() in declaration order. There is no
         * lookup from code to constant, so callers only read codes from constants.
         */
        NOTHING(0),
        BATCH(1),
        SCHSCHEDULEPLAN(2),
        SCHSCHEDULE(3),
        WORKPIECE(4),
        USER(5),
        MACHINE(6),
        WORKPIECES(7),
        JOINPROCESS(8),
        ;
        private int code;
        WorklogBatchDataType(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

}
