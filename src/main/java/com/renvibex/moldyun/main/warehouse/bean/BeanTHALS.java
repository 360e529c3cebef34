/*
 * Holds a parsed return list response: code, message and DataBean rows. Each row keeps a return id
 * and number, the return date as text, the returning user's id and real name, an int status and a
 * summary, and it is Serializable so it can be passed whole.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货单列表应答（URL_M4.WHS_TH_List_URL）
 */
public class BeanTHALS {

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
     * Implements Serializable. Every field is a primitive or a String, so Java serialization, for
     * example into an Intent extra or Bundle, writes the full row without further work.
     */
    public static class DataBean implements Serializable {
        private long returnId;
        private String returnNo;
        /**
         * Kept as the raw string from the response and not parsed here.
         */
        private String returnDate;
        private long returnUserId;
        private String returnUserRealName;
        /**
         * A plain int with no mapping to names in this class; its meaning lies with whatever code
         * reads it.
         */
        private int status;
        private String summary;

        public long getReturnId() {
            return returnId;
        }

        public void setReturnId(long returnId) {
            this.returnId = returnId;
        }

        public String getReturnNo() {
            return returnNo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public long getReturnUserId() {
            return returnUserId;
        }

        public void setReturnUserId(long returnUserId) {
            this.returnUserId = returnUserId;
        }

        public String getReturnUserRealName() {
            return returnUserRealName;
        }

        public void setReturnUserRealName(String returnUserRealName) {
            this.returnUserRealName = returnUserRealName;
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
