/*
 * Models the outbound-order list reply: code, message and a list of summary rows, one DataBean per
 * outbound order. Each row holds the order id and number, a date string, the operator's id and
 * real name, an int status and a summary. Rows are Serializable while the envelope is not, so a
 * single order row can be serialized separately.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 出库单列表应答（URL_M4.WHS_OP_List_URL）
 */
public class BeanOPMALS {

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
     * Serializable is valid because every field is a primitive or a String.
     */
    public static class DataBean implements Serializable {
        private long outputId;
        private String outputNo;
        private String outputDate;
        private long outputUserId;
        /**
         * Named differently from the other list rows here, which use a plain user-name field, so
         * code shared across list types cannot read names by one accessor.
         */
        private String outputUserRealName;
        /**
         * An int status with no meaning defined in this class; an unset value reads as 0.
         */
        private int status;
        private String summary;

        public long getOutputId() {
            return outputId;
        }

        public void setOutputId(long outputId) {
            this.outputId = outputId;
        }

        public String getOutputNo() {
            return outputNo;
        }

        public void setOutputNo(String outputNo) {
            this.outputNo = outputNo;
        }

        public String getOutputDate() {
            return outputDate;
        }

        public void setOutputDate(String outputDate) {
            this.outputDate = outputDate;
        }

        public long getOutputUserId() {
            return outputUserId;
        }

        public void setOutputUserId(long outputUserId) {
            this.outputUserId = outputUserId;
        }

        public String getOutputUserRealName() {
            return outputUserRealName;
        }

        public void setOutputUserRealName(String outputUserRealName) {
            this.outputUserRealName = outputUserRealName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
