/*
 * Holds a parsed response made of a numeric code, a message and a list of workpiece records. Each
 * record carries ids, names, mold and work-order references, an outsource status and several time
 * stamps. The outer and inner classes are plain mutable holders with no logic. Every accessor only
 * reads or writes its own field, so whatever fills them decides which values appear and which stay
 * null.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

public class BeanWorkPieceInfoALS {

    /**
     * A primitive, so it reads 0 when never set, and a missing code cannot be told apart from a
     * real 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called. getData hands back this same list rather than a copy, so
     * callers must check for null, and any change they make shows up here.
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
     * One record in data. It is static, so it can be built without an outer instance, and each
     * private field is reached only through its matching getter and setter below.
     */
    public static class DataBean {

        private String workpieceId;
        private String workpieceName;
        private String processName;
        private String processObject;
        private String moldId;
        private String moldNo;
        private String workOrderNo;
        /**
         * The only numeric field in a record, so it defaults to 0 rather than null when absent,
         * unlike the String fields around it.
         */
        private int outsourceStatus;
        /**
         * All times and the required date are kept as raw strings with no parsing or format check,
         * so comparing or ordering them is left to the caller.
         */
        private String endWorkingTime;
        private String startWorkingTime;
        private String acceptTime;
        private String sendTime;
        private String receiveTime;
        private String requiredDate;
        /**
         * Ids here, including batchId and partId, are strings, so they need conversion before use
         * where numeric id types are expected.
         */
        private String batchId;
        private String batchName;
        private String partName;
        private String partId;
        private String workpieceStatusId;
        private String partNo;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getPartId() {
            return partId;
        }

        public void setPartId(String partId) {
            this.partId = partId;
        }

        public int getOutsourceStatus() {
            return outsourceStatus;
        }

        public void setOutsourceStatus(int outsourceStatus) {
            this.outsourceStatus = outsourceStatus;
        }

        public String getWorkpieceStatusId() {
            return workpieceStatusId;
        }

        public void setWorkpieceStatusId(String workpieceStatusId) {
            this.workpieceStatusId = workpieceStatusId;
        }

        /**
         * acceptTime, sendTime and receiveTime are set independently and no setter checks one
         * against another, so any order or gaps are kept exactly as given.
         */
        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getRequiredDate() {
            return requiredDate;
        }

        public void setRequiredDate(String requiredDate) {
            this.requiredDate = requiredDate;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getStartWorkingTime() {
            return startWorkingTime;
        }

        public void setStartWorkingTime(String startWorkingTime) {
            this.startWorkingTime = startWorkingTime;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getEndWorkingTime() {
            return endWorkingTime;
        }

        public void setEndWorkingTime(String endWorkingTime) {
            this.endWorkingTime = endWorkingTime;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getWorkpieceId() {
            return workpieceId;
        }

        public void setWorkpieceId(String workpieceId) {
            this.workpieceId = workpieceId;
        }

        public String getMoldId() {
            return moldId;
        }

        public void setMoldId(String moldId) {
            this.moldId = moldId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        /**
         * partNo, partId and partName are stored separately and nothing keeps the three consistent
         * with each other.
         */
        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }
    }
}
