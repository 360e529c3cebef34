/*
 * Wraps code, message and a list of Data entries. Each entry names a key and lists Value items,
 * and each item pairs a series name with a float rate.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Test pass rates per key, one value per series (reply of MAS_CmmMachineAnalyse_URL, request
 * BeanCmmMachineAnalyse); rates in percent.
 */
public class BeanCmmMachineAnalyseALS {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A list despite its singular name; it is null when never set.
         */
        private String keyName;
        private List<Value> value;

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public List<Value> getValue() {
            return value;
        }

        public void setValue(List<Value> value) {
            this.value = value;
        }

        public static class Value {
            private String showName;
            /**
             * A float percent, so a reading of 87.5 means 87.5 percent, not 0.875. A rate that is
             * never set reads as 0.
             */
            private float rate;

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public float getRate() {
                return rate;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }
        }
    }
}
