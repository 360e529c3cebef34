/*
 * Holds a quote template's items as a code, a message and one DataBean carrying the quote
 * currency's code, name and id next to the item list. All members are plain accessors; nothing
 * converts amounts or links items to the currency.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

/**
 * Items of a quote template with its quote currency, reply of BeanQuoteTplSubs.
 */
public class BeanQuoteTplSubsALS {
    private int code;
    private String message;
    /**
     * Single object, null until set; callers reading the currency or the items go through it and
     * must handle null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String currencyCode;
        private String currencyName;
        /**
         * The currency as a numeric id, alongside its code and name strings; nothing here checks
         * that the three agree.
         */
        private long quoteCurrencyId;
        /**
         * Items are BeanQuoteTaskSubsALS objects; the list is returned as stored and is null until
         * set.
         */
        private List<BeanQuoteTaskSubsALS> subList;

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

        public long getQuoteCurrencyId() {
            return quoteCurrencyId;
        }

        public void setQuoteCurrencyId(long quoteCurrencyId) {
            this.quoteCurrencyId = quoteCurrencyId;
        }

        public List<BeanQuoteTaskSubsALS> getSubList() {
            return subList;
        }

        public void setSubList(List<BeanQuoteTaskSubsALS> subList) {
            this.subList = subList;
        }
    }
}
