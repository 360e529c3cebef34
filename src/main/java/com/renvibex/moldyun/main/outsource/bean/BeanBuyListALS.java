/*
 * Wraps the outsourcing purchase order list reply: code, message and a list of DataBean rows, one
 * per order. A row gathers the order's number, status and urgency, the requesting user and
 * department, the supplier and contact, the currency, invoice and tax settings, three totals, two
 * package flags and a summary. Each linked party is held as an id next to its display name.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.io.Serializable;
import java.util.List;

/**
 * Outsourcing purchase orders (reply of BeanBuyList). A row is passed to the edit and
 * detail screens in an Intent, fills the header rows of ots_buyE.json by its field names, and is
 * the side menu entry "otsbuyNoKey" of the delivery and receiving pick lists.
 */
public class BeanBuyListALS {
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
     * The annotation refers to getPurchaseId and getPurchaseNo by string name, and the delivery
     * and receiving pick lists share the key otsbuyNoKey. A rename of either getter has to be
     * repeated here, because the compiler does not check these strings.
     */
    @SlideMenuAnnotations(varId = "getPurchaseId", varName = "getPurchaseNo", varKey = "otsbuyNoKey", varChild = "")
    public static class DataBean implements Serializable {
        /**
         * purchaseId is the long id the side menu uses, and purchaseNo is the order number shown
         * as the entry's name.
         */
        private long purchaseId;
        /**
         * Field names double as the keys that the ots_buyE.json header rows are matched by, so
         * renaming a field changes which row it fills.
         */
        private String purchaseNo;
        /**
         * purchaseStatus and emergentLevel are raw int codes whose meanings are not defined in
         * this class; unset, they read 0.
         */
        private int purchaseStatus;
        private String applyDate;
        private int emergentLevel;
        /**
         * The user, department, supplier and currency below each pair a long id with a name
         * string. The two are set independently, so nothing here keeps a name in step with its id.
         */
        private long purchaseUserId;
        private String purchaseUserName;
        private long purchaseDeptId;
        private String purchaseDeptName;
        private long supplierId;
        private String supplierName;
        private String contactPerson;
        private long currencyId;
        private String currencyName;
        /**
         * invoiceType and taxIncluded are ints rather than enums or booleans, so any value from
         * the reply is accepted as it is.
         */
        private int invoiceType;
        /**
         * taxRate and the three totals are strings, so they keep the exact text of the reply and
         * need parsing before any arithmetic; this class computes nothing from them.
         */
        private String taxRate;
        private int taxIncluded;
        private String totalUntaxedPrice;
        private String totalTaxIncludedPrice;
        private String totalInvoicePrice;
        /**
         * The two package flags are booleans read through isPackageProgram and isPackageEle,
         * following the JavaBeans naming for boolean getters; unset, they are false.
         */
        private boolean packageProgram;
        private boolean packageEle;
        /**
         * summary is free text and stays null until set.
         */
        private String summary;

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

        public int getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(int purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public long getPurchaseUserId() {
            return purchaseUserId;
        }

        public void setPurchaseUserId(long purchaseUserId) {
            this.purchaseUserId = purchaseUserId;
        }

        public String getPurchaseUserName() {
            return purchaseUserName;
        }

        public void setPurchaseUserName(String purchaseUserName) {
            this.purchaseUserName = purchaseUserName;
        }

        public long getPurchaseDeptId() {
            return purchaseDeptId;
        }

        public void setPurchaseDeptId(long purchaseDeptId) {
            this.purchaseDeptId = purchaseDeptId;
        }

        public String getPurchaseDeptName() {
            return purchaseDeptName;
        }

        public void setPurchaseDeptName(String purchaseDeptName) {
            this.purchaseDeptName = purchaseDeptName;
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

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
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

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public int getTaxIncluded() {
            return taxIncluded;
        }

        public void setTaxIncluded(int taxIncluded) {
            this.taxIncluded = taxIncluded;
        }

        public String getTotalUntaxedPrice() {
            return totalUntaxedPrice;
        }

        public void setTotalUntaxedPrice(String totalUntaxedPrice) {
            this.totalUntaxedPrice = totalUntaxedPrice;
        }

        public String getTotalTaxIncludedPrice() {
            return totalTaxIncludedPrice;
        }

        public void setTotalTaxIncludedPrice(String totalTaxIncludedPrice) {
            this.totalTaxIncludedPrice = totalTaxIncludedPrice;
        }

        public String getTotalInvoicePrice() {
            return totalInvoicePrice;
        }

        public void setTotalInvoicePrice(String totalInvoicePrice) {
            this.totalInvoicePrice = totalInvoicePrice;
        }

        public boolean isPackageProgram() {
            return packageProgram;
        }

        public void setPackageProgram(boolean packageProgram) {
            this.packageProgram = packageProgram;
        }

        public boolean isPackageEle() {
            return packageEle;
        }

        public void setPackageEle(boolean packageEle) {
            this.packageEle = packageEle;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
