/*
 * Holds the reply code, the message and a list of receiving orders. Only the row type is
 * Serializable, so single rows can be put into an Intent, but the outer reply object cannot travel
 * that way. Each row's fields are a long and Strings, all of which are serializable.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Receiving orders, reply of BeanReceiving (a row goes to the detail
 * screen in an Intent).
 */
public class BeanReceivingALS {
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
     * Any field added here must also be serializable, or putting a row into an Intent fails at run
     * time.
     */
    public static class DataBean implements Serializable {
        /**
         * Numeric key of the receiving order; 0 when never set.
         */
        private long receiveId;
        private String receiveNo;
        /**
         * The date is kept as the text received; it is not parsed or checked.
         */
        private String receiveDate;
        /**
         * Name of the person who received, held as text; no id for that person is kept here.
         */
        private String receiveByName;
        private String customerName;
        private String summary;

        public long getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(long receiveId) {
            this.receiveId = receiveId;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getReceiveByName() {
            return receiveByName;
        }

        public void setReceiveByName(String receiveByName) {
            this.receiveByName = receiveByName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
