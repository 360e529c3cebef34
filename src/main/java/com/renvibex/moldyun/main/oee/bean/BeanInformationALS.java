/*
 * Plain getter and setter model holding an integer code, a message and a nested DataBean of
 * maintenance, operator, part and stop details. Unlike the other beans in this package, it does
 * not extend BaseBeanRequest and supplies no URL. DataBean keeps each private field near its
 * accessor pair, and every one of its fields can be reached through a getter and a setter. No
 * method checks or links values, so any combination of fields may be set in any order.
 */
package com.renvibex.moldyun.main.oee.bean;

public class BeanInformationALS {
    /**
     * The code is a primitive int that reads 0 until it is set, so an unset code cannot be told
     * apart from a literal 0.
     */
    private int code;
    /**
     * getData returns null until setData has run, so reading DataBean fields before then needs a
     * null check.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a static nested class, so it can be created without an outer BeanInformationALS
     * instance; all of its times are held as strings, not date types.
     */
    public static class DataBean {


        public String getMaintenanceStaffName() {
            return maintenanceStaffName;
        }

        public void setMaintenanceStaffName(String maintenanceStaffName) {
            this.maintenanceStaffName = maintenanceStaffName;
        }

        private String maintenanceStaffName;


        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        private String operatorName;


        /**
         * This is a primitive long, so an absent value reads as 0 rather than null;
         * BeanCauseSubtype holds a field of the same name as a String.
         */
        public long getStopReasonId() {
            return stopReasonId;
        }

        public void setStopReasonId(long stopReasonId) {
            this.stopReasonId = stopReasonId;
        }

        private long stopReasonId;//----停机原因ID


        public int getRepairResult() {
            return repairResult;
        }

        public void setRepairResult(int repairResult) {
            this.repairResult = repairResult;
        }

        private int repairResult;// 维修结果
        /**
         * The field is declared here, but its accessors sit further down, next to the status time
         * fields.
         */
        private int status; //---状态

        //---资产编号
        private String assetNumber;

        public String getAssetNumber() {
            return assetNumber;
        }

        public void setAssetNumber(String assetNumber) {
            this.assetNumber = assetNumber;
        }

        //设备名称
        private String deviceName;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        private String faultContent;
        /**
         * This is a primitive long that reads 0 when unset, whereas the request beans in this
         * package hold machineId as a String.
         */
        private long machineId;

        public String getFaultContent() {
            return faultContent;
        }

        public void setFaultContent(String faultContent) {
            this.faultContent = faultContent;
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

        private String machineName;

        public String getMaintenanceEndTime() {
            return maintenanceEndTime;
        }

        public void setMaintenanceEndTime(String maintenanceEndTime) {
            this.maintenanceEndTime = maintenanceEndTime;
        }

        private String maintenanceEndTime;//----维修结束时间

        public String getMaintenanceStaffNumber() {
            return maintenanceStaffNumber;
        }

        public void setMaintenanceStaffNumber(String maintenanceStaffNumber) {
            this.maintenanceStaffNumber = maintenanceStaffNumber;
        }

        private String maintenanceStaffNumber;//---维修人员工号

        public String getOperatorNumber() {
            return operatorNumber;
        }

        public void setOperatorNumber(String operatorNumber) {
            this.operatorNumber = operatorNumber;
        }

        private String operatorNumber;//---操作员工号

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        private String partName;//---配件名称

        public String getRepairPlan() {
            return repairPlan;
        }

        public void setRepairPlan(String repairPlan) {
            this.repairPlan = repairPlan;
        }

        private String repairPlan;//----维修方案


        /**
         * The getter uses the is prefix, as is usual for a boolean, so the property name stays
         * replacementPart; it reads false until set.
         */
        public boolean isReplacementPart() {
            return replacementPart;
        }

        public void setReplacementPart(boolean replacementPart) {
            this.replacementPart = replacementPart;
        }

        private boolean replacementPart;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusEndTime() {
            return statusEndTime;
        }

        public void setStatusEndTime(String statusEndTime) {
            this.statusEndTime = statusEndTime;
        }

        private String statusEndTime;

        public String getStatusStartTime() {
            return statusStartTime;
        }

        public void setStatusStartTime(String statusStartTime) {
            this.statusStartTime = statusStartTime;
        }

        private String statusStartTime;

        /**
         * The total is held as a string, so no duration arithmetic is done on it here.
         */
        public String getStatusTotalTime() {
            return statusTotalTime;
        }

        public void setStatusTotalTime(String statusTotalTime) {
            this.statusTotalTime = statusTotalTime;
        }

        private String statusTotalTime;

        public long getStopRun() {
            return stopRun;
        }

        public void setStopRun(long stopRun) {
            this.stopRun = stopRun;
        }

        /**
         * stopRun is a long, while stopRunNumber and stopRunReason beside it are strings.
         */
        private long stopRun;

        public String getStopRunNumber() {
            return stopRunNumber;
        }

        public void setStopRunNumber(String stopRunNumber) {
            this.stopRunNumber = stopRunNumber;
        }


        private String stopRunNumber;

        public String getStopRunReason() {
            return stopRunReason;
        }

        public void setStopRunReason(String stopRunReason) {
            this.stopRunReason = stopRunReason;
        }

        private String stopRunReason;

        /**
         * Nothing ties this value to maintenanceEndTime, so either one may be set alone, and the
         * start is not checked against the end.
         */
        public String getMaintenanceStartTime() {
            return maintenanceStartTime;
        }

        public void setMaintenanceStartTime(String maintenanceStartTime) {
            this.maintenanceStartTime = maintenanceStartTime;
        }

        private String maintenanceStartTime;


    }

}
