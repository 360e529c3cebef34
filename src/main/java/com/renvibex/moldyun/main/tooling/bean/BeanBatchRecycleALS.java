/*
 * Holds an int code, a message and one DataBean with two lists of plain strings; accessors only
 * store and return fields.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Reply of BeanBatchRecycle: task names recycled and task names left.
 */
public class BeanBatchRecycleALS {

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

    public static class DataBean {
        /**
         * Both lists hold bare names with no ids, and either may be null when unset; nothing here
         * stops a name from appearing in both.
         */
        private List<String> successList;
        private List<String> unRecycleList;

        public List<String> getSuccessList() {
            return successList;
        }

        public void setSuccessList(List<String> successList) {
            this.successList = successList;
        }

        public List<String> getUnRecycleList() {
            return unRecycleList;
        }

        public void setUnRecycleList(List<String> unRecycleList) {
            this.unRecycleList = unRecycleList;
        }
    }
}
