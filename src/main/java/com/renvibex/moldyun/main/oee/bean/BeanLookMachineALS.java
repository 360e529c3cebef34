/*
 * Holds a list of machine cards for a board screen, plus the response code and message, and turns
 * each card's latest warnings into exactly four styled text lines. DataBean carries one machine's
 * fields through plain getters and setters, and MsgBean carries one warning. getAlrmMsgList reads
 * only the warning number of the first four entries in lastWarnList and pads the rest with a dash
 * placeholder, so a card always gets four rows.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.text.Spannable;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 看板机床卡片
 */
public class BeanLookMachineALS {

    /**
     * Response status code; being a primitive, it is 0 when never set.
     */
    private int code;
    private String message;
    /**
     * One DataBean per machine card; null when no data was set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Fields are filled only through setters, so any value never set keeps its default: null for
     * strings, lists and workProgressRate, 0 for the numeric primitives.
     */
    public static class DataBean {

        //预计竣工
        private String estimatedEnd;
        private String imageUrl;
        /**
         * A whole-number count, unlike the time fields below it, which are doubles.
         */
        private int lossTimeQty;
        //机床id
        private String machineId;
        //机床名称
        private String machineName;
        private String machineType;
        private String machineTypeId;
        /**
         * Stored and returned as given; nothing in this class scales it.
         */
        private double opertionRate;
        private double processTime;
        private double realProcessTime;
        //开始时间
        private String realStart;
        private String sectionName;
        private String statusName;
        private String workpieceJobId;
        //工作任务名称
        private String workingTaskName;
        //已运行时间
        private double machineRunTime;
        //剩余时间
        private double remainingTime;
        //完成率
        private Double workProgressRate;
        //报警信息
        private List<MsgBean> lastWarnList;
        //机床状态
        private String statusColor;

        public double getMachineRunTime() {
            return machineRunTime;
        }

        public void setMachineRunTime(double machineRunTime) {
            this.machineRunTime = machineRunTime;
        }

        public String getWorkingTaskName() {
            return workingTaskName;
        }

        public void setWorkingTaskName(String workingTaskName) {
            this.workingTaskName = workingTaskName;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }


        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        /**
         * Returns the color string exactly as stored; this class does not parse it.
         */
        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }


        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(String machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }


        public double getProcessTime() {
            return processTime;
        }

        public void setProcessTime(double processTime) {
            this.processTime = processTime;
        }

        public double getOpertionRate() {
            return opertionRate;
        }

        public void setOpertionRate(double opertionRate) {
            this.opertionRate = opertionRate;
        }


        public int getLossTimeQty() {
            return lossTimeQty;
        }

        public void setLossTimeQty(int lossTimeQty) {
            this.lossTimeQty = lossTimeQty;
        }


        public double getRealProcessTime() {
            return realProcessTime;
        }

        public void setRealProcessTime(double realProcessTime) {
            this.realProcessTime = realProcessTime;
        }


        /**
         * Boxed, so it returns null when no value was set; unboxing that null into a double throws
         * NullPointerException.
         */
        public Double getWorkProgressRate() {
            return workProgressRate;
        }

        public void setWorkProgressRate(Double workProgressRate) {
            this.workProgressRate = workProgressRate;
        }

        public String getRealStart() {
            return realStart;
        }

        public void setRealStart(String realStart) {
            this.realStart = realStart;
        }

        public String getEstimatedEnd() {
            return estimatedEnd;
        }

        public void setEstimatedEnd(String estimatedEnd) {
            this.estimatedEnd = estimatedEnd;
        }

        public double getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(double remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getWorkpieceJobId() {
            return workpieceJobId;
        }

        public void setWorkpieceJobId(String workpieceJobId) {
            this.workpieceJobId = workpieceJobId;
        }

        /**
         * Returns the stored list itself, which may be null; getAlrmMsgList treats null the same
         * as an empty list.
         */
        public List<MsgBean> getLastWarnList() {
            return lastWarnList;
        }

        public void setLastWarnList(List<MsgBean> lastWarnList) {
            this.lastWarnList = lastWarnList;
        }

        /**
         * 最下方的报警列表，最多显示4条
         *
         * @return
         */
        public List<Spannable> getAlrmMsgList() {
            // Always ends with exactly four entries, one per loop pass.
            List<Spannable> list = new ArrayList<>();
            // The bound is fixed at 4, so warnings past the fourth are ignored and a shorter list
            // is padded.
            for (int i = 0; i < 4; i++) {
                // Color strings are read from resources on each pass; grey text and the dash
                // placeholder are the defaults for a row with no warning.
                String textLable = AppUtil.getRessString(R.color.text_grey);
                String content = "————";
                // A row counts as filled whenever an element exists at index i, even if that
                // element or its warning number is null.
                if (null != lastWarnList && lastWarnList.size() > i) {
                    MsgBean msgBean = lastWarnList.get(i);
                    // A null element or a null warnNo keeps the dash text, yet the row still turns
                    // red. For example, with two entries where the second has no warnNo: row 1
                    // shows the first warnNo in red, row 2 shows the dashes in red, and rows 3 and
                    // 4 show grey dashes.
                    if (msgBean != null && msgBean.getWarnNo() != null) {
                        content = msgBean.getWarnNo();
                    }
                    //有数值时字体变红
                    textLable = AppUtil.getRessString(R.color.text_red);
                }

                // Each inner pair gives a color string, then its text. The label is the
                // monitor_alarm string followed by the 1-based row number and a colon (index 0
                // gives "1:"), in the second-level info color, then the content in the chosen
                // color.
                Spannable spannableString = StringUtil.getHtmlString(
                        new String[][]{{AppUtil.getRessString(R.color.text_secondLevelInfo), AppUtil.getRessString(R.string.monitor_alarm) + (i + 1) + ":"},
                                {textLable, content}}
                );
                list.add(spannableString);

            }

            return list;
        }

    }


    /**
     * One warning entry for a machine; of its fields, getAlrmMsgList reads only warnNo and the
     * rest are plain data.
     */
    public static class MsgBean {

        private String machineId;
        private String machineName;
        private String machineType;
        private String mfToolingWarnId;
        private String resetTime;
        private String sectionName;
        private String warnLevel;
        private String warnMessage;
        /**
         * Shown as the row text in getAlrmMsgList when it is not null.
         */
        private String warnNo;
        private String warnTime;
        private String warnType;


        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getMfToolingWarnId() {
            return mfToolingWarnId;
        }

        public void setMfToolingWarnId(String mfToolingWarnId) {
            this.mfToolingWarnId = mfToolingWarnId;
        }

        public String getResetTime() {
            return resetTime;
        }

        public void setResetTime(String resetTime) {
            this.resetTime = resetTime;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getWarnLevel() {
            return warnLevel;
        }

        public void setWarnLevel(String warnLevel) {
            this.warnLevel = warnLevel;
        }

        public String getWarnMessage() {
            return warnMessage;
        }

        public void setWarnMessage(String warnMessage) {
            this.warnMessage = warnMessage;
        }

        public String getWarnNo() {
            return warnNo;
        }

        public void setWarnNo(String warnNo) {
            this.warnNo = warnNo;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(String warnTime) {
            this.warnTime = warnTime;
        }

        public String getWarnType() {
            return warnType;
        }

        public void setWarnType(String warnType) {
            this.warnType = warnType;
        }
    }
}
