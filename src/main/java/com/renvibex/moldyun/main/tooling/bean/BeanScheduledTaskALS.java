/*
 * Holds a list result made of an int code, a text message and a list of DataBean rows. Each row
 * describes one tooling arrangement: its job, workpiece, machine, batch, priority, plan and
 * arrange times, and status. Values pass only through plain getters and setters, and nothing is
 * computed, checked or converted, so every time stays the string it was given. DataBean extends
 * BeanEquals and reports toolingArrangeId as its identity string, so rows with the same
 * arrangement id share one identity.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanScheduledTaskALS {

    /**
     * Status code exactly as set; nothing here checks it, so callers decide which values mean
     * success, and it reads 0 until set.
     */
    private int code;
    private String message;
    /**
     * Rows of the result; it stays null until setData runs, and getData returns the stored
     * reference itself, so callers must check for null before looping and edits to the returned
     * list change this object.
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
     * One tooling arrangement row; every id here is a primitive long, so an id that was never set
     * reads as 0, never null.
     */
    public static class DataBean extends BeanEquals {


        /**
         * Identity for BeanEquals, built by string concatenation of toolingArrangeId, e.g. 5021
         * gives "5021"; two rows share an identity exactly when their toolingArrangeId values
         * match, and a row whose id was never set gives "0".
         */
        @Override
        public String getEqualsId() {
            return getToolingArrangeId() + "";
        }

        private long workpieceJobId;
        private long workpieceId;
        private String workpieceJobName;
        /**
         * Planned start and end are kept as raw strings; no format is parsed or checked here, so
         * any ordering or duration work must parse them first.
         */
        private String planStartTime;
        private String planEndTime;
        private long machineId;
        private String machineName;
        private long toolingArrangeId;
        /**
         * Colour is stored as text next to the priority name; nothing here interprets it, so the
         * caller decides how to render it.
         */
        private String priorityLevelColor;
        private String priorityLevelName;
        private long batchId;
        private String batchName;
        private String partNo;
        /**
         * Two estimates stored side by side; estimateTimeH is not derived from estimateTime here,
         * so setting one leaves the other unchanged.
         */
        private double estimateTime;
        private double estimateTimeH;
        private String arrangeTime;
        private long arrangeUserId;
        private String arrangeUserName;
        /**
         * Kept as an int, not a boolean, so any integer is accepted; no range is enforced.
         */
        private int multiSetupFlag;
        /**
         * A separate link id; only toolingArrangeId feeds getEqualsId, so rows that differ only in
         * this value still count as the same row.
         */
        private long toolingArrangeLinkId;
        private long camScheduleId;
        private String processObject;
        private long moldId;
        /**
         * Stored as an int here, while the BeanScheduledTask request sends toolingStatus as a
         * String, so callers must convert between the two.
         */
        private int toolingStatus;

        public long getWorkpieceJobId() {
            return workpieceJobId;
        }

        public void setWorkpieceJobId(long workpieceJobId) {
            this.workpieceJobId = workpieceJobId;
        }

        public long getWorkpieceId() {
            return workpieceId;
        }

        public void setWorkpieceId(long workpieceId) {
            this.workpieceId = workpieceId;
        }

        public String getWorkpieceJobName() {
            return workpieceJobName;
        }

        public void setWorkpieceJobName(String workpieceJobName) {
            this.workpieceJobName = workpieceJobName;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public long getToolingArrangeId() {
            return toolingArrangeId;
        }

        /**
         * Setting this changes the getEqualsId result, so change it only before the row is placed
         * in any collection that relies on that identity.
         */
        public void setToolingArrangeId(long toolingArrangeId) {
            this.toolingArrangeId = toolingArrangeId;
        }

        public String getPriorityLevelColor() {
            return priorityLevelColor;
        }

        public void setPriorityLevelColor(String priorityLevelColor) {
            this.priorityLevelColor = priorityLevelColor;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public double getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(double estimateTime) {
            this.estimateTime = estimateTime;
        }

        public double getEstimateTimeH() {
            return estimateTimeH;
        }

        public void setEstimateTimeH(double estimateTimeH) {
            this.estimateTimeH = estimateTimeH;
        }

        public String getArrangeTime() {
            return arrangeTime;
        }

        public void setArrangeTime(String arrangeTime) {
            this.arrangeTime = arrangeTime;
        }

        public long getArrangeUserId() {
            return arrangeUserId;
        }

        public void setArrangeUserId(long arrangeUserId) {
            this.arrangeUserId = arrangeUserId;
        }

        public String getArrangeUserName() {
            return arrangeUserName;
        }

        public void setArrangeUserName(String arrangeUserName) {
            this.arrangeUserName = arrangeUserName;
        }

        public int getMultiSetupFlag() {
            return multiSetupFlag;
        }

        public void setMultiSetupFlag(int multiSetupFlag) {
            this.multiSetupFlag = multiSetupFlag;
        }

        public long getToolingArrangeLinkId() {
            return toolingArrangeLinkId;
        }

        public void setToolingArrangeLinkId(long toolingArrangeLinkId) {
            this.toolingArrangeLinkId = toolingArrangeLinkId;
        }

        public long getCamScheduleId() {
            return camScheduleId;
        }

        public void setCamScheduleId(long camScheduleId) {
            this.camScheduleId = camScheduleId;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public int getToolingStatus() {
            return toolingStatus;
        }

        public void setToolingStatus(int toolingStatus) {
            this.toolingStatus = toolingStatus;
        }
    }
}
