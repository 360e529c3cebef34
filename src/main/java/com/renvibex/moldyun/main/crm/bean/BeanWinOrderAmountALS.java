/*
 * Holds won-order amounts as a code, a message and a list of key/value pairs, one per month; all
 * members are plain accessors.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

/**
 * Amount of won orders per month, reply of BeanWinOrderAmount: the month
 * label and its amount.
 */
public class BeanWinOrderAmountALS {
    private int code;
    private String message;
    /**
     * Null until set; the list order is kept as given, so any month ordering comes from the reply.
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

    public static class DataBean {
        private String key;
        /**
         * A float keeps about seven significant digits, so 12345678.9 is stored as 12345679.0;
         * larger amounts lose their cents.
         */
        private float value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
