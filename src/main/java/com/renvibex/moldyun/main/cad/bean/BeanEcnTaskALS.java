/*
 * Holds a list of ECN tasks as a code, a message and DataBean rows. Each row ties a task to its
 * mold and its work order by both a numeric id and a display number. It also carries a project, a
 * CAD user name, an order type, a delivery time and a file id. The class only stores the parsed
 * values.
 */
package com.renvibex.moldyun.main.cad.bean;

import java.util.List;

/**
 * ECN audit tasks (reply of BeanEcnTask).
 */
public class BeanEcnTaskALS {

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

    public static class DataBean {
        /**
         * The ids are longs, so values past the int range survive parsing; each one stays 0 when
         * the reply omits it.
         */
        private long taskId;
        private long moldId;
        /**
         * The mold and the work order each appear twice, as a long id and a string number. The two
         * are set independently, and nothing here checks that they agree.
         */
        private String moldNo;
        private long workOrderId;
        private String workOrderNo;
        private String projectName;
        private String cadUserName;
        private String orderType;
        /**
         * Kept as a raw long with no conversion here, unlike the string delivery time of
         * BeanMyTaskALS, so callers format it themselves.
         */
        private long taskDeliveryTime;
        /**
         * A string, not a long like the other ids, so it is passed on exactly as given.
         */
        private String fileId;

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCadUserName() {
            return cadUserName;
        }

        public void setCadUserName(String cadUserName) {
            this.cadUserName = cadUserName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public long getTaskDeliveryTime() {
            return taskDeliveryTime;
        }

        public void setTaskDeliveryTime(long taskDeliveryTime) {
            this.taskDeliveryTime = taskDeliveryTime;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
