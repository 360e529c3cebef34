/*
 * Holds a reply of code, message and a list of batches, each a numeric id with a name.
 */
package com.renvibex.moldyun.main.qa.bean;

import java.util.List;

/**
 * BOM批次列表
 */
public class BeanBomBatchALS {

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
     * Unlike the neighbouring user, reason and type lists, this DataBean carries no
     * SlideMenuAnnotations, so nothing here registers it under a side-menu key.
     */
    public static class DataBean {

        /**
         * A primitive long, 0 when unset.
         */
        private long batchId;
        private String batchName;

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
    }

}
