/*
 * Response model for a DBOM audit list, made of a result code, a message and a list of DataBean
 * entries. Each entry describes one DBOM batch: its file, batch count, check status, CAD user,
 * mold, project, work order and task delivery time. Plain getters and setters expose every field,
 * except the delivery time, which is stored as text and returned as a long timestamp.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.List;

public class BeanDbomAuditALS {

    private int code;
    private String message;
    /**
     * Null when the response has no data list, so callers must check it before iterating.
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

    public static class DataBean {

        private String fileId;
        private int batchCount;
        private int bomCheckStatus;
        private String cadUserName;
        private long dbomBatchId;
        private long moldId;
        private String moldNo;
        private String projectName;
        /**
         * Kept as the raw string that the setter receives.
         */
        private String taskDeliveryTime;
        private long workOrderId;
        private String workOrderNo;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public int getBatchCount() {
            return batchCount;
        }

        public void setBatchCount(int batchCount) {
            this.batchCount = batchCount;
        }

        public int getBomCheckStatus() {
            return bomCheckStatus;
        }

        public void setBomCheckStatus(int bomCheckStatus) {
            this.bomCheckStatus = bomCheckStatus;
        }

        public String getCadUserName() {
            return cadUserName;
        }

        public void setCadUserName(String cadUserName) {
            this.cadUserName = cadUserName;
        }

        public long getDbomBatchId() {
            return dbomBatchId;
        }

        public void setDbomBatchId(long dbomBatchId) {
            this.dbomBatchId = dbomBatchId;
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

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Converts the stored string with DateUtils.getTimestamp on each call, so the getter's
         * type differs from the setter's, and the result for null or unparsable text depends on
         * DateUtils.
         */
        public long getTaskDeliveryTime() {
            return DateUtils.getTimestamp(taskDeliveryTime);
        }

        public void setTaskDeliveryTime(String taskDeliveryTime) {
            this.taskDeliveryTime = taskDeliveryTime;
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
    }
}
