/*
 * Holds a parsed task arrangement list: BeanTaskArrangeALS wraps an int code, a message and a list
 * of DataBean rows, each describing one workpiece job with its registered and planned machines,
 * batch, priority and time Strings. DataBean extends BeanEquals and supplies getEqualsId from
 * workpieceJobId, so any identity BeanEquals derives from that id rests on the job id alone.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

/**
 * Wrapper with no logic; data stays null until setData, and setData keeps the caller's list
 * reference rather than copying it.
 */
public class BeanTaskArrangeALS {

    private int code;
    private String message;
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
     * Only getEqualsId is overridden; every other member is a plain field with getter and setter,
     * so changing machine, batch or time values never changes the id that getEqualsId reports.
     */
    public static class DataBean extends BeanEquals {
        private long machineId;//登记机床
        private String machineName;
        /**
         * machineId and schResPlanMachineId are separate longs that can differ; nothing here keeps
         * them in sync or falls back from one to the other, and each reads 0 when unset.
         */
        private long schResPlanMachineId;//排程计划机床
        private String schResPlanMachineName;
        /**
         * camScheduleId, workpieceJobId and workpieceId are independent long ids; only
         * workpieceJobId feeds getEqualsId.
         */
        private long camScheduleId;
        private long workpieceJobId;
        private String workpieceJobName;
        private long workpieceId;
        /**
         * setupTime and planStartTime are raw Strings with no parsing here.
         */
        private String setupTime;
        private String imgFileId;
        /**
         * Priority comes as a name and a color String set separately; neither is derived from the
         * other.
         */
        private String priorityLevelName;
        private String priorityLevelColor;
        private long batchId;
        private String batchName;
        private String workOrder;
        private long schMainId;
        /**
         * Int switch stored as given; unset reads 0.
         */
        private int multiSetupFlag;
        private long sectionId;
        private String planStartTime;

        public long getSchResPlanMachineId() {
            return schResPlanMachineId;
        }

        public void setSchResPlanMachineId(long schResPlanMachineId) {
            this.schResPlanMachineId = schResPlanMachineId;
        }

        public String getSchResPlanMachineName() {
            return schResPlanMachineName;
        }

        public void setSchResPlanMachineName(String schResPlanMachineName) {
            this.schResPlanMachineName = schResPlanMachineName;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getImgFileId() {
            return imgFileId;
        }

        public void setImgFileId(String imgFileId) {
            this.imgFileId = imgFileId;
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

        public long getCamScheduleId() {
            return camScheduleId;
        }

        public void setCamScheduleId(long camScheduleId) {
            this.camScheduleId = camScheduleId;
        }

        public int getMultiSetupFlag() {
            return multiSetupFlag;
        }

        public void setMultiSetupFlag(int multiSetupFlag) {
            this.multiSetupFlag = multiSetupFlag;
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

        public long getSchMainId() {
            return schMainId;
        }

        public void setSchMainId(long schMainId) {
            this.schMainId = schMainId;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSetupTime() {
            return setupTime;
        }

        public void setSetupTime(String setupTime) {
            this.setupTime = setupTime;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public void setWorkOrder(String workOrder) {
            this.workOrder = workOrder;
        }

        public long getWorkpieceId() {
            return workpieceId;
        }

        public void setWorkpieceId(long workpieceId) {
            this.workpieceId = workpieceId;
        }

        public long getWorkpieceJobId() {
            return workpieceJobId;
        }

        public void setWorkpieceJobId(long workpieceJobId) {
            this.workpieceJobId = workpieceJobId;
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

        /**
         * Builds the id by concatenating the long job id onto an empty String: workpieceJobId 1024
         * gives "1024", and a row whose id was never set gives "0". The result is never null, and
         * two rows with the same job id produce equal strings even when their machines or sections
         * differ.
         */
        @Override
        public String getEqualsId() {
            return "" + getWorkpieceJobId();
        }
    }
}
