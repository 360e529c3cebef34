/*
 * Carries a reply of code, message and a list of receipt rows, each with a numeric id, a receipt
 * number, a date as text, the receiveBy and supplier names and a summary.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outsourced receipts (reply of BeanOtsHList); a row is passed to the edit screen in
 * an Intent and fills its header rows by field name (ots_SHE.json / ots_SHD.json).
 */
public class BeanOtsSHListALS {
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
     * Only DataBean is Serializable, which lets a single row go into an Intent extra; it declares
     * no serialVersionUID, so Java derives one from the class shape and any field change alters
     * it.
     */
    public static class DataBean implements Serializable {
        /**
         * A primitive long, so a row whose id was never set reads as 0 rather than null.
         */
        private long receiveId;
        private String receiveNo;
        /**
         * The date stays as the text received; nothing here parses or checks it.
         */
        private String receiveDate;
        private String receiveByName;
        private String supplierName;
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
