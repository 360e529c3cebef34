/*
 * Carries a list of purchase order rows with the reply's code and message. Each row holds an id,
 * text fields, an urgency level, a status, an invoice type, a tax rate and three price totals.
 * Each row reports its purchaseId as its equality id through BeanEquals. The class only stores
 * values and computes none of the totals.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

/**
 * Customer purchase orders, reply of BeanBuyOrder. A row is passed to
 * the detail screen in an Intent and its purchaseId joins the ids of a batch audit.
 */
public class BeanBuyOrderALS {
    private int code;
    private String message;
    /**
     * The list exactly as set, null if never set; getData returns the same reference, so changes
     * made to it show in this object.
     */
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
         * Numeric key of the order; getEqualsId turns it into text, so two rows with the same
         * purchaseId give the same id string.
         */
        private long purchaseId;
        private String purchaseNo;
        private String applyDate;
        private String customerName;
        private String summary;
        private String currencyName;
        /**
         * These integers get no meaning in this class; they are stored exactly as set, and a field
         * never set stays 0.
         */
        private int emergentLevel;
        private int opStatus;
        private int invoiceType;
        /**
         * Tax rate and totals are plain doubles with no rounding; they keep the floating-point
         * value they were set to, and stay 0.0 if never set.
         */
        private double taxRate;
        private double totalUntaxedPrice;
        private double totalTaxIncludedPrice;
        private double totalInvoicePrice;

        public long getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(long purchaseId) {
            this.purchaseId = purchaseId;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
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

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public int getOpStatus() {
            return opStatus;
        }

        public void setOpStatus(int opStatus) {
            this.opStatus = opStatus;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public double getTotalUntaxedPrice() {
            return totalUntaxedPrice;
        }

        public void setTotalUntaxedPrice(double totalUntaxedPrice) {
            this.totalUntaxedPrice = totalUntaxedPrice;
        }

        public double getTotalTaxIncludedPrice() {
            return totalTaxIncludedPrice;
        }

        public void setTotalTaxIncludedPrice(double totalTaxIncludedPrice) {
            this.totalTaxIncludedPrice = totalTaxIncludedPrice;
        }

        public double getTotalInvoicePrice() {
            return totalInvoicePrice;
        }

        public void setTotalInvoicePrice(double totalInvoicePrice) {
            this.totalInvoicePrice = totalInvoicePrice;
        }

        /**
         * Builds the id by joining an empty string with the long, which gives its decimal text:
         * purchaseId 1024 gives "1024", and an unset id gives "0".
         */
        @Override
        public String getEqualsId() {
            return "" + purchaseId;
        }
    }
}
