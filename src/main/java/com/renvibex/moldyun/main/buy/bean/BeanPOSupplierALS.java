/*
 * Reply wrapper listing suppliers. Each DataBean carries the id and name used by the side menu,
 * plus currency, invoice type, tax rate and a tax-included flag. The beans only hold these values;
 * copying them onto an order is not done here.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Suppliers (reply of BeanPoSupplier) for the side menu under "poSupplierKey", with the
 * defaults a purchase order takes from its supplier.
 */
public class BeanPOSupplierALS {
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
     * varId and varName are getter names given as strings, so they must match getSupplierId and
     * getSupplierName exactly. Renaming a getter means editing the annotation as well.
     */
    @SlideMenuAnnotations(varId = "getSupplierId", varName = "getSupplierName", varKey = "poSupplierKey", varChild = "")
    public static class DataBean {
        private long supplierId;
        private String supplierName;
        /**
         * currencyId and currencyName are set separately, so nothing here guarantees the name
         * belongs to the id.
         */
        private long currencyId;
        private String currencyName;
        private int invoiceType;
        /**
         * Kept as a String, not a number, so whatever text is sent stays as is and must be parsed
         * before any arithmetic.
         */
        private String taxRate;
        /**
         * An int rather than a boolean, so any code in the reply is kept, and it is 0 if never
         * set.
         */
        private int taxIncluded;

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
    }
}
