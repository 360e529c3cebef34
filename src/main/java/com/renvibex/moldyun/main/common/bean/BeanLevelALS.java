/*
 * Holds the priority levels as a list beside code and message; each level carries a long id, a
 * display name and a colour kept as text. Nothing is computed; each getter returns what its setter
 * stored.
 */
package com.renvibex.moldyun.main.common.bean;

import java.util.List;

/**
 * Priority levels (its caller offers them in a picker and shows the picked
 * level in its colour).
 */
public class BeanLevelALS {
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
         * A long, so ids above the int range still fit.
         */
        private long priorityLevelId;
        private String priorityLevelName;
        /**
         * Stored as an unparsed String; turning it into a colour is left to the caller, and a
         * level with no colour set returns null here.
         */
        private String levelColor;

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

        public String getLevelColor() {
            return levelColor;
        }

        public void setLevelColor(String levelColor) {
            this.levelColor = levelColor;
        }
    }
}
