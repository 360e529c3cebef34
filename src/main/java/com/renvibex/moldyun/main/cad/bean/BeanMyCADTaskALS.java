/*
 * Describes the response of a CAD task list request: a status code, a message and a list of
 * DataBean rows, each holding one task's ids, mold, work order, process and project names, status
 * fields and delivery time. Every member is a plain field with a getter and setter, except that
 * getMoldNo returns an empty string in place of null, so callers can test or concatenate it
 * without a null check.
 */
package com.renvibex.moldyun.main.cad.bean;

import java.util.List;

/**
 * 我的cad任务列表
 */
public class BeanMyCADTaskALS {

    private int code;
    private String message;
    /**
     * Stays null until setData is called; getData hands back the same list reference without
     * copying it.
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
     * One task row; an unset numeric id reads as 0 and an unset string reads as null, apart from
     * moldNo.
     */
    public static class DataBean {
        private long orderTaskId;
        private String moldFileId;
        private long moldId;
        private String moldNo;
        private long workOrderId;
        private String workOrder;
        private String processName;
        private String projectName;
        private long taskId;
        private String cadBomMainStatusStr;
        /**
         * Kept as a raw long; no unit or formatting is applied here.
         */
        private long cadDeliveryTime;
        /**
         * The integer status and its display text are stored independently; nothing here derives
         * one from the other, so both must be set.
         */
        private int worklogStatus;
        private String worklogStatusStr;
        private long dbomMainId;

        public long getOrderTaskId() {
            return orderTaskId;
        }

        public void setOrderTaskId(long orderTaskId) {
            this.orderTaskId = orderTaskId;
        }

        public long getDbomMainId() {
            return dbomMainId;
        }

        public void setDbomMainId(long dbomMainId) {
            this.dbomMainId = dbomMainId;
        }

        public String getWorklogStatusStr() {
            return worklogStatusStr;
        }

        public void setWorklogStatusStr(String worklogStatusStr) {
            this.worklogStatusStr = worklogStatusStr;
        }

        public long getCadDeliveryTime() {
            return cadDeliveryTime;
        }

        public void setCadDeliveryTime(long cadDeliveryTime) {
            this.cadDeliveryTime = cadDeliveryTime;
        }

        public String getMoldFileId() {
            return moldFileId;
        }

        public void setMoldFileId(String moldFileId) {
            this.moldFileId = moldFileId;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        /**
         * Null maps to "": an unset moldNo gives "" and isEmpty() is true, while setMoldNo(null)
         * still stores null.
         */
        public String getMoldNo() {
            return moldNo==null?"":moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getCadBomMainStatusStr() {
            return cadBomMainStatusStr;
        }

        public void setCadBomMainStatusStr(String cadBomMainStatusStr) {
            this.cadBomMainStatusStr = cadBomMainStatusStr;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public void setWorkOrder(String workOrder) {
            this.workOrder = workOrder;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }
    }
}
