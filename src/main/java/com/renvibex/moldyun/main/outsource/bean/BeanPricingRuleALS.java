/*
 * Holds a reply of code, message and a list of pricing rules, each a numeric code paired with a
 * status text.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Outsourcing pricing rules (reply of BeanPricingRule): code is the rule id (2 is the
 * default rule), status its label.
 */
public class BeanPricingRuleALS {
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
         * Separate from the outer int code: this per-entry value is a long, and since either
         * getter assigns to a long without complaint, reading the wrong one still compiles and
         * gives a different number.
         */
        private long code;
        private String status;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
