/*
 * Holds a list response made of an integer code, a message and a list of DataBean rows, each a
 * flat record of one order with its ids, numbers, supplier, currency, tax rate, price totals,
 * dates and flags. Rows are filled and read through plain setters and getters, except for three
 * readers that do extra work. getCreateTime and getOrderDate turn a stored numeric string into
 * formatted date text and write it back into the field, and isInvalid folds a numeric or text flag
 * into a boolean. The other date fields come back exactly as they were set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BeanBuyMALS {

    /**
     * Status code of the response; nothing in this class interprets any value of it.
     */
    private int code;
    private String message;
    /**
     * Rows of the response; this stays null until setData is called, so a caller must check for
     * null before iterating.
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
     * One order row with no shared state between instances, though reading createTime or orderDate
     * through their getters may change what those fields hold.
     */
    public static class DataBean {

        private String barcode;
        private long baseCurrencyId;
        private long buyPoId;
        private String buyPoNo;
        private int buyPoType;
        private String buyPoTypeStatus;
        private String buyer;
        /**
         * Holds either raw numeric text or formatted date text, depending on whether getCreateTime
         * has already run on a numeric value.
         */
        private String createTime;
        private long createUserId;
        private long currencyId;
        private String currencyName;
        private int emergentLevel;
        private int includeTaxFlag;
        private int invoiceType;
        /**
         * Raw flag text; read it through isInvalid, which accepts both a numeric form and a text
         * form.
         */
        private String isInvalid;
        private String partNums;
        private long purchaseDeptId;
        private int purchaseOrderStatus;
        private long purchaseUserId;
        private String requestDate;
        /**
         * Kept as float, unlike the price and tax fields, which are double, so it carries less
         * precision than they do.
         */
        private float requestQuantity;
        private double sortOrder;
        private String summary;
        private long supplierId;
        private String supplierName;
        private double taxRate;
        private long tenantId;
        private double totalInvoicePrice;
        private double totalPrice;
        private double totalTaxIncludedPrice;
        private double totalUntaxedPrice;
        /**
         * updateTime, approveDate and requestDate are returned exactly as set; only createTime and
         * orderDate are reformatted on read.
         */
        private String updateTime;
        private long updateUserId;
        private int validFlag;
        private long remarkTplId;
        private String approveDate;
        private long approveUserId;
        /**
         * Has the same two forms as createTime: raw numeric text until getOrderDate converts it in
         * place.
         */
        private String orderDate;
        private String contactPerson;
        private String printRemark;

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

        public long getBuyPoId() {
            return buyPoId;
        }

        public void setBuyPoId(long buyPoId) {
            this.buyPoId = buyPoId;
        }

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

        public String getBuyPoTypeStatus() {
            return buyPoTypeStatus;
        }

        public void setBuyPoTypeStatus(String buyPoTypeStatus) {
            this.buyPoTypeStatus = buyPoTypeStatus;
        }

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        /**
         * Converts lazily on read. When StringUtil.isNumber accepts the stored text, it is parsed
         * with StringUtil.stringToLong and passed to DateUtils.getDate with the timeformatYMdHm
         * pattern, and the result replaces createTime before being returned. A value that isNumber
         * rejects is returned unchanged. Because the field is overwritten, later reads return the
         * stored result, and a new numeric value set through setCreateTime is converted again on
         * its next read.
         */
        public String getCreateTime() {
            if (StringUtil.isNumber(createTime)){
                // The result is written back rather than kept in a local, so the getter has a side
                // effect: any later access to the field sees the formatted text, not the number.
                this.createTime = DateUtils.getDate(StringUtil.stringToLong(createTime), DateUtils.timeformatYMdHm);
            }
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

        /**
         * Reads the isInvalid string as a boolean in one of two ways. If StringUtil.isNumber
         * accepts it, it is parsed with StringUtil.stringToInt and only 1 gives true, so "1" is
         * true while "0" and "2" are false. Otherwise the result is true for any text except the
         * literal 否, so "否" gives false and "abc" gives true. A null that isNumber rejects also
         * gives true, because "否".equals(null) is false. The stored string is never changed.
         */
        public boolean isInvalid() {
            if (StringUtil.isNumber(isInvalid)){
                int i = StringUtil.stringToInt(isInvalid);
                return i == 1;
            }
            // The literal is on the left of equals, so a null field does not throw at this step.
            return !"否".equals(isInvalid);
        }

        public void setIsInvalid(String isInvalid) {
            this.isInvalid = isInvalid;
        }

        public String getPartNums() {
            return partNums;
        }

        public void setPartNums(String partNums) {
            this.partNums = partNums;
        }

        public String getPrintRemark() {
            return printRemark;
        }

        public void setPrintRemark(String printRemark) {
            this.printRemark = printRemark;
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

        public float getRequestQuantity() {
            return requestQuantity;
        }

        public void setRequestQuantity(float requestQuantity) {
            this.requestQuantity = requestQuantity;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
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

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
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

        public long getRemarkTplId() {
            return remarkTplId;
        }

        public void setRemarkTplId(long remarkTplId) {
            this.remarkTplId = remarkTplId;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public long getApproveUserId() {
            return approveUserId;
        }

        public void setApproveUserId(long approveUserId) {
            this.approveUserId = approveUserId;
        }

        /**
         * Does the same lazy conversion as getCreateTime: a value accepted by StringUtil.isNumber
         * becomes a timeformatYMdHm date string and is stored back in orderDate, so later reads
         * return the formatted text.
         */
        public String getOrderDate() {
            if (StringUtil.isNumber(orderDate)){
                this.orderDate = DateUtils.getDate(StringUtil.stringToLong(orderDate), DateUtils.timeformatYMdHm);
            }
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public long getPurchaseDeptId() {
            return purchaseDeptId;
        }

        public void setPurchaseDeptId(long purchaseDeptId) {
            this.purchaseDeptId = purchaseDeptId;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }
    }
}
