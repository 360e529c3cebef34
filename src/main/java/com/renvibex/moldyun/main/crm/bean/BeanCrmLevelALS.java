/*
 * Holds the priority-level reply as a code, a message and a list of levels, each a numeric id with
 * its display name; every member is a plain getter or setter with no checks or defaults.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

/**
 * Priority levels, reply of BeanCrmLevel.
 */
public class BeanCrmLevelALS {
    private int code;
    private String message;
    /**
     * Null until set; getData hands it back unchanged, so a caller iterating it must check for
     * null first.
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
        /**
         * A 64-bit id; narrowing it to int would lose values above 2147483647.
         */
        private long priorityLevelId;
        private String priorityLevelName;

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
        }
    }
}
