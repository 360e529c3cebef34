/*
 * Holds an int code, a message and a single DataBean with one processing record. The record has
 * the same eight fields as each row of the history-list bean, plus a String status and an int
 * count of processing records. Because data is one object rather than a list, getData() returns
 * null when nothing was set. All members store and return fields without checks.
 */
package com.renvibex.moldyun.main.report.bean;

/**
 * 加工履历详情
 */
public class BeanProcessHistoryDetailsALS {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive long, 0 when unset; it matches the recordId of a history-list row by name and
         * type.
         */
        private long recordId;
        private String taskName;
        private String machineName;
        private String dutyOfficer;
        private String startTime;
        private String endTime;
        private String runTime;
        private String picURL;
        /**
         * status is a String here, while the schedule beans in this package keep status as an int,
         * so values cannot be compared across them without converting one side.
         */
        private String status;
        /**
         * Primitive int, so an unset count reads as 0; the class does not tie it to the size of
         * any list.
         */
        private int processRecordsNum;

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getDutyOfficer() {
            return dutyOfficer;
        }

        public void setDutyOfficer(String dutyOfficer) {
            this.dutyOfficer = dutyOfficer;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getPicURL() {
            return picURL;
        }

        public void setPicURL(String picURL) {
            this.picURL = picURL;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getProcessRecordsNum() {
            return processRecordsNum;
        }

        public void setProcessRecordsNum(int processRecordsNum) {
            this.processRecordsNum = processRecordsNum;
        }
    }

}
