/*
 * Holds a reply whose rows carry only a process-object text and no id, so rows can be matched only
 * by that text.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Process objects of a mold part (reply of BeanProcessObject); callers read only the object text.
 */
public class BeanMfProcessObjectALS {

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
         * The only field of a row; it stays null until setProcessObject is called.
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
