/*
 * Wraps the spare parts list in the code/message/data envelope and tags each DataBean with
 * SlideMenuAnnotations. The annotation's varId and varName strings equal the names of two getters
 * in DataBean, getCommPartNumberId and getPartNumber, so renaming either getter without updating
 * its string breaks that match. Each part carries a unit price next to a currency code and an
 * exchange rate, and no conversion is done here.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Spare parts for the side menu, reply of BeanMaintenanceAddSparePart.
 */
public class BeanMaintenanceAddSparePartALS {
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
     * varKey differs per annotated bean; for comparison, BeanSectionALS.DataBean uses
     * emsSectionKey with its own getter names.
     */
    @SlideMenuAnnotations(varKey = "emsSparesPartKey", varId = "getCommPartNumberId", varName = "getPartNumber", varChild = "")
    public static class DataBean {
        /**
         * Primitive long read through getCommPartNumberId, the getter named in varId; it is 0
         * until set.
         */
        private long commPartNumberId;
        private String partNumber;
        private String partNumberDesc;
        /**
         * Primitive doubles, so a missing price or rate reads as 0.0, and nothing in this class
         * multiplies unitPrice by exchangeRate.
         */
        private double unitPrice;
        /**
         * Currency code kept as plain text alongside the price, with no validation.
         */
        private String currencyCode;
        private double exchangeRate;

        public long getCommPartNumberId() {
            return commPartNumberId;
        }

        public void setCommPartNumberId(long commPartNumberId) {
            this.commPartNumberId = commPartNumberId;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getPartNumberDesc() {
            return partNumberDesc;
        }

        public void setPartNumberDesc(String partNumberDesc) {
            this.partNumberDesc = partNumberDesc;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(double exchangeRate) {
            this.exchangeRate = exchangeRate;
        }
    }
}
