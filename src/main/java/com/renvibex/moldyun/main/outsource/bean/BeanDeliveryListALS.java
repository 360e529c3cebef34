/*
 * Wraps the outsourced delivery list reply: code, message and a list of DataBean rows. Each row
 * holds the delivery's id, number and date, the person who delivered it, the supplier and a
 * summary. Unlike the request and purchase lists, this row carries no side menu annotation.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outsourced deliveries (reply of BeanDeliveryList); a row is passed to the edit
 * screen in an Intent and fills its header rows by field name (ots_deliveryE.json / ots_deliveryD.json).
 */
public class BeanDeliveryListALS {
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
     * Serializable so a whole row can be put in an Intent. No serialVersionUID is declared, so
     * Java derives one from the members, and any field change alters it.
     */
    public static class DataBean implements Serializable {
        /**
         * Field names are the keys that the edit screen's header rows match, so renaming one
         * changes which row it fills.
         */
        private long deliverId;
        private String deliverNo;
        /**
         * deliverDate stays text as received, and nothing here parses it.
         */
        private String deliverDate;
        private String deliverByName;
        private String supplierName;
        private String summary;

        public long getDeliverId() {
            return deliverId;
        }

        public void setDeliverId(long deliverId) {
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

        public String getDeliverByName() {
            return deliverByName;
        }

        public void setDeliverByName(String deliverByName) {
            this.deliverByName = deliverByName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
