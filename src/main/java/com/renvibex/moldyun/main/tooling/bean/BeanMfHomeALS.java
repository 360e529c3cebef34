/*
 * Holds a reply listing machine names, each with an integer count. Rows have no id field, so they
 * can be told apart only by name.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Task count per machine for the tooling home (reply of BeanMfHome).
 */
public class BeanMfHomeALS {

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
        private String machineName;
        /**
         * A plain int that is 0 by Java default when setCount is never called. An unset count and
         * a real zero therefore look the same.
         */
        private int count;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
