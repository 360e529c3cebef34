/*
 * Holds the reply code, the message and the delivery notes that match a scan. Each row keeps its
 * id and its other fields as text. Each row reports deliverId unchanged as its equality id through
 * BeanEquals.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

/**
 * Delivery notes found by a scanned barcode, reply of BeanScanReceveList.
 * The picked rows' deliverIds are received together.
 */
public class BeanScanReceveListALS {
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

    public static class DataBean extends BeanEquals {
        /**
         * Unlike the numeric ids of the other row types, deliverId is a String, so its exact text
         * is the key: "007" and "7" are different ids.
         */
        private String deliverId;
        private String deliverNo;
        /**
         * Date and user are kept as the text received; nothing is parsed here.
         */
        private String deliverDate;
        private String deliverUser;
        private String customerName;
        private String summary;

        public String getDeliverId() {
            return deliverId;
        }

        public void setDeliverId(String deliverId) {
            this.deliverId = deliverId;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getDeliverUser() {
            return deliverUser;
        }

        public void setDeliverUser(String deliverUser) {
            this.deliverUser = deliverUser;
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

        /**
         * Returns deliverId itself with no conversion, so a row whose deliverId was never set
         * gives null rather than a string. Callers of getEqualsId must allow for that, unlike with
         * the rows that build "0" from an unset long.
         */
        @Override
        public String getEqualsId() {
            return deliverId;
        }
    }
}
