/*
 * Holds an int code, a message and a list of entries that each carry only one processing-object
 * string; every member simply stores or returns its field.
 */
package com.renvibex.moldyun.main.qa.bean;

import java.util.List;

/**
 * 加工对象列表
 */
public class BeanProcessObjectALS {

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
         * Entries have no id, so this text is the only value a caller can match on or show.
         */
        private String processObject;

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }
    }

}
