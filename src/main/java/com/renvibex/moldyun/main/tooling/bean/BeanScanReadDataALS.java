/*
 * Holds the reply to a task-card read: a status code and message plus one payload. The payload
 * names a batch, a mold, and a part with its process object. It is a single object, not a list, so
 * one card resolves to at most one batch here.
 */
package com.renvibex.moldyun.main.tooling.bean;


/**
 * Reply of BeanScanReadData: what a scanned task card names.
 */
public class BeanScanReadDataALS {

    private int code;
    private String message;
    private BeanData data;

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

    public BeanData getData() {
        return data;
    }

    public void setData(BeanData data) {
        this.data = data;
    }

    /**
     * Batch and mold each come as a long id with a text name. The part number and process object
     * carry text only, with no id to match them by.
     */
    public static class BeanData {
        /**
         * Stays 0 when setBatchId is never called, which cannot be told apart from a real id of 0.
         */
        private long batchId;
        private String batchName;
        private long moldId;
        private String moldNo;
        private String partNo;
        private String processObject;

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

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }
    }
}
