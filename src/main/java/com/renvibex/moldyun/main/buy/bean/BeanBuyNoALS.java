/*
 * Holds a list response of order-number rows: an integer code, a message and a list of DataBean
 * records with ids, numbers, currency, tax, price totals, dates and flags. DataBean carries a
 * SlideMenuAnnotations marker whose strings name its getBuyPoId and getBuyPoNo methods, together
 * with the key buyNoKey. Unlike the similar row type in BeanBuyMALS, every getter here returns its
 * field unchanged, so dates stay in whatever form they were set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

public class BeanBuyNoALS {

    /**
     * Response status code; no value of it is interpreted here.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so a caller must handle both a null list and an empty one.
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

    /**
     * The varId and varName strings spell the names of getBuyPoId and getBuyPoNo declared below.
     * The compiler does not check string contents, so renaming either getter without editing these
     * strings breaks that match silently.
     */
    @SlideMenuAnnotations(
            varChild = "",
            varId = "getBuyPoId",
            varName = "getBuyPoNo",
            varKey = "buyNoKey"
    )
    public static class DataBean {

        private String barcode;
        private long baseCurrencyId;
        /**
         * Paired with buyPoNo through the annotation above: this is the value whose getter varId
         * names, while varName names the getter for buyPoNo.
         */
        private long buyPoId;
        private String buyPoNo;
        private int buyPoType;
        /**
         * Returned exactly as set. Unlike BeanBuyMALS.DataBean, no numeric-to-date conversion
         * happens on read, so a numeric timestamp stays numeric text.
         */
        private String createTime;
        private long createUserId;
        private long currencyId;
        private int emergentLevel;
        private int includeTaxFlag;
        private int invoiceType;
        /**
         * Works like createTime here: no formatting is applied, so a caller that needs a readable
         * date must convert it.
         */
        private String orderDate;
        private int purchaseOrderStatus;
        private long purchaseUserId;
        /**
         * Stored as double, so a whole-number ordering value such as 3 reads back as 3.0.
         */
        private double sortOrder;
        private long supplierId;
        private double taxRate;
        private long tenantId;
        /**
         * The three totals are independent doubles, and nothing here keeps them consistent with
         * taxRate or with each other. For example, an untaxed total of 100.0 with a tax rate of
         * 0.13 does not make getTotalTaxIncludedPrice return 113.0.
         */
        private double totalInvoicePrice;
        private double totalTaxIncludedPrice;
        private double totalUntaxedPrice;
        private String updateTime;
        private long updateUserId;
        /**
         * A plain int flag; unlike isInvalid in BeanBuyMALS, no string parsing is done.
         */
        private int validFlag;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public long getBaseCurrencyId() {
            return baseCurrencyId;
        }

        public void setBaseCurrencyId(long baseCurrencyId) {
            this.baseCurrencyId = baseCurrencyId;
        }

        /**
         * The annotation's varId string refers to this method by name.
         */
        public long getBuyPoId() {
            return buyPoId;
        }

        public void setBuyPoId(long buyPoId) {
            this.buyPoId = buyPoId;
        }

        /**
         * The annotation's varName string refers to this method by name, so keep the two in step.
         */
        public String getBuyPoNo() {
            return buyPoNo;
        }

        public void setBuyPoNo(String buyPoNo) {
            this.buyPoNo = buyPoNo;
        }

        public int getBuyPoType() {
            return buyPoType;
        }

        public void setBuyPoType(int buyPoType) {
            this.buyPoType = buyPoType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public int getIncludeTaxFlag() {
            return includeTaxFlag;
        }

        public void setIncludeTaxFlag(int includeTaxFlag) {
            this.includeTaxFlag = includeTaxFlag;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public int getPurchaseOrderStatus() {
            return purchaseOrderStatus;
        }

        public void setPurchaseOrderStatus(int purchaseOrderStatus) {
            this.purchaseOrderStatus = purchaseOrderStatus;
        }

        public long getPurchaseUserId() {
            return purchaseUserId;
        }

        public void setPurchaseUserId(long purchaseUserId) {
            this.purchaseUserId = purchaseUserId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public double getTotalInvoicePrice() {
            return totalInvoicePrice;
        }

        public void setTotalInvoicePrice(double totalInvoicePrice) {
            this.totalInvoicePrice = totalInvoicePrice;
        }

        public double getTotalTaxIncludedPrice() {
            return totalTaxIncludedPrice;
        }

        public void setTotalTaxIncludedPrice(double totalTaxIncludedPrice) {
            this.totalTaxIncludedPrice = totalTaxIncludedPrice;
        }

        public double getTotalUntaxedPrice() {
            return totalUntaxedPrice;
        }

        public void setTotalUntaxedPrice(double totalUntaxedPrice) {
            this.totalUntaxedPrice = totalUntaxedPrice;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }
    }
}
