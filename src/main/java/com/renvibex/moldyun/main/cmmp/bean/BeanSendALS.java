/*
 * Holds the reply code, the message and a list of send orders, each a numeric id and five text
 * fields. Only the row type is Serializable, so single rows, not the whole reply, are what can
 * travel in an Intent.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Send orders, reply of BeanSend (a row goes to the detail screen in an
 * Intent).
 */
public class BeanSendALS {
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
     * Every field is a long or a String; a new field must stay serializable for rows to keep going
     * into an Intent.
     */
    public static class DataBean implements Serializable {
        /**
         * Numeric key of the send order; 0 when never set.
         */
        private long sendId;
        private String sendNo;
        /**
         * The date is kept as the text received, with no parsing.
         */
        private String sendDate;
        /**
         * Only the sender's name is held; no user id is kept.
         */
        private String sendByName;
        private String customerName;
        private String summary;

        public long getSendId() {
            return sendId;
        }

        public void setSendId(long sendId) {
            this.sendId = sendId;
        }

        public String getSendNo() {
            return sendNo;
        }

        public void setSendNo(String sendNo) {
            this.sendNo = sendNo;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getSendByName() {
            return sendByName;
        }

        public void setSendByName(String sendByName) {
            this.sendByName = sendByName;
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
