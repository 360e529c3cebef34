/*
 * Holds a status code, a message and a list of process rows. It is a plain holder with no
 * endpoint. Three row getters replace null with an empty string; all other getters return the
 * stored value unchanged.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

public class BeanProcessListALS {

    private int code;
    private String message;
    /**
     * Null until setData is called, so callers iterating it must check for null.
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
     * A single process row: its text fields, two int codes and a long schedule id.
     */
    public static class DataBean {

        private String processName;
        private String dutyOfficer;
        private String completeTime;
        private String processMachine;
        private String processNote;
        private String workHours;
        /**
         * The int fields default to 0, so an unset processTypes or status reads the same as an
         * explicit 0.
         */
        private int processTypes;
        private int status;
        private long scheduleId;
        private String orderNo;

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns "" instead of null, so callers can use the result directly; with completeTime
         * null the call yields "", not null.
         */
        public String getCompleteTime() {
            return completeTime == null ? "" : completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        /**
         * Same null-to-empty rule as getCompleteTime.
         */
        public String getDutyOfficer() {
            return dutyOfficer == null ? "" : dutyOfficer;
        }

        public void setDutyOfficer(String dutyOfficer) {
            this.dutyOfficer = dutyOfficer;
        }

        /**
         * Unlike the three null-safe getters, this one can return null.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Also maps null to "", which the getters for processName and processNote do not.
         */
        public String getProcessMachine() {
            return processMachine == null ? "" : processMachine;
        }

        public void setProcessMachine(String processMachine) {
            this.processMachine = processMachine;
        }

        /**
         * Can return null when never set.
         */
        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessNote() {
            return processNote;
        }

        public void setProcessNote(String processNote) {
            this.processNote = processNote;
        }

        public int getProcessTypes() {
            return processTypes;
        }

        public void setProcessTypes(int processTypes) {
            this.processTypes = processTypes;
        }

        public long getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(long scheduleId) {
            this.scheduleId = scheduleId;
        }
    }
}
