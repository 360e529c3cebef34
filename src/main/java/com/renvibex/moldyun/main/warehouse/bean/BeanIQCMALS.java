/*
 * Models the inspection list reply: code, message and a list of summary rows, one DataBean per
 * inspection record. Each row carries only header data (ids, inspector, date, status, summary,
 * supplier text), not check items, which come from the detail reply in BeanIQCInfoALS. The rows
 * are Serializable while the outer envelope is not, so single rows can be serialized on their own.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 来料检验单列表应答（URL_M4.WHS_IQC_IncomingMaterialList_URL）
 */
public class BeanIQCMALS {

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
     * Serializable works here because every field is a primitive or a String; adding a field of a
     * non-serializable type would make serializing a row fail.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive long ids default to 0 when unset.
         */
        private long whmsIqcId;
        private long iqcUserId;
        private String iqcUserName;
        private String iqcDate;
        /**
         * An int code whose meaning is not defined in this class; it defaults to 0 when unset.
         */
        private int status;
        private String summary;
        private String supplierStr;

        public long getWhmsIqcId() {
            return whmsIqcId;
        }

        public void setWhmsIqcId(long whmsIqcId) {
            this.whmsIqcId = whmsIqcId;
        }

        public long getIqcUserId() {
            return iqcUserId;
        }

        public void setIqcUserId(long iqcUserId) {
            this.iqcUserId = iqcUserId;
        }

        public String getIqcUserName() {
            return iqcUserName;
        }

        public void setIqcUserName(String iqcUserName) {
            this.iqcUserName = iqcUserName;
        }

        public String getIqcDate() {
            return iqcDate;
        }

        public void setIqcDate(String iqcDate) {
            this.iqcDate = iqcDate;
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

        public String getSupplierStr() {
            return supplierStr;
        }

        public void setSupplierStr(String supplierStr) {
            this.supplierStr = supplierStr;
        }
    }
}
