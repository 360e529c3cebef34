/*
 * Holds the currency list: code and message sit beside data, a list of currency items, each with
 * an id, a code, a display name and the base flag. Nothing is computed; each getter returns
 * exactly what its setter stored.
 */
package com.renvibex.moldyun.main.common.bean;

import java.util.List;

/**
 * All currencies, answer of BeanCurrency. benchmarkFlag 1 marks the
 * base currency.
 */
public class BeanCurrencyALS {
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
         * Kept as a long, so ids beyond the int range, such as 3000000000, still fit.
         */
        private long currencyId;
        private String currencyCode;
        private String currencyName;
        /**
         * Plain int, so an item whose flag was never set reads 0 and is not the base. Nothing here
         * stops the list from holding no item with flag 1, or several.
         */
        private int benchmarkFlag;

        public long getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public int getBenchmarkFlag() {
            return benchmarkFlag;
        }

        public void setBenchmarkFlag(int benchmarkFlag) {
            this.benchmarkFlag = benchmarkFlag;
        }
    }
}
