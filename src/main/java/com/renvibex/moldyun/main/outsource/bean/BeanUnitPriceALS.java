/*
 * Holds a reply of code, message and a list of process ids, each paired with a preset unit price.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Preset unit prices per process (reply of BeanUnitPrice).
 */
public class BeanUnitPriceALS {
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
         * A primitive long, 0 when unset.
         */
        private long processId;
        /**
         * A boxed Double, so a process without a price can hold null; unboxing that into a double
         * throws NullPointerException, so arithmetic needs a null check first.
         */
        private Double presetUnitPrice;

        public long getProcessId() {
            return processId;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        public Double getPresetUnitPrice() {
            return presetUnitPrice;
        }

        public void setPresetUnitPrice(Double presetUnitPrice) {
            this.presetUnitPrice = presetUnitPrice;
        }
    }
}
