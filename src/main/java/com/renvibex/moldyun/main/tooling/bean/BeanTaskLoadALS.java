/*
 * Holds a reply listing load rows. Each row carries a recipient user id, an object name, an
 * integer quantity and a total estimated time as a double.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Task load of a section per machine or recipient (reply of BeanTaskLoad).
 */
public class BeanTaskLoadALS {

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
         * A long user id; it stays 0 when never set, so a zero may mean no recipient was given.
         */
        private long recipientUserId;
        private String objectName;
        /**
         * An integer quantity that defaults to 0, so an unset quantity and a real zero look the
         * same.
         */
        private int quantity;
        /**
         * Stored as a double rather than text, so totals can be summed directly. This class does
         * not fix the unit.
         */
        private double totalEstimateTime;

        public long getRecipientUserId() {
            return recipientUserId;
        }

        public void setRecipientUserId(long recipientUserId) {
            this.recipientUserId = recipientUserId;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getTotalEstimateTime() {
            return totalEstimateTime;
        }

        public void setTotalEstimateTime(double totalEstimateTime) {
            this.totalEstimateTime = totalEstimateTime;
        }
    }
}
