/*
 * Holds one currency, an id and a code, as data beside the code and message fields.
 */
package com.renvibex.moldyun.main.common.bean;

import java.io.Serializable;

/**
 * The tenant's own currency, answer of BeanMyCurrency (its callers pass data
 * on in an Intent).
 */
public class BeanMyCurrencyALS {
    private int code;
    private String message;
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

    /**
     * Only this inner class is Serializable; the outer answer is not, so data is the part that can
     * be put into an Intent. Any field added here must itself be Serializable, or serialization
     * fails.
     */
    public static class DataBean implements Serializable {
        private long currencyId;
        private String currencyCode;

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
    }
}
