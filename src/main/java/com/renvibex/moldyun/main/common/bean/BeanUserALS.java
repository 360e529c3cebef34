/*
 * Holds users as a list of id, name and sex entries beside code and message, with no logic of its
 * own.
 */
package com.renvibex.moldyun.main.common.bean;

import java.util.List;

/**
 * Users offered by the user picker (used by TaskUserActivity). sex 0 is a woman, any other
 * value a man.
 */
public class BeanUserALS {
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
         * A long, kept apart from the display name, so two users with the same name stay distinct.
         */
        private long baseUserId;
        private String baseUserName;
        /**
         * Plain int, so a user whose sex was never set reads 0 and, by the rule above, counts as a
         * woman; values such as 2 or -1 count as a man.
         */
        private int sex;

        public long getBaseUserId() {
            return baseUserId;
        }

        public void setBaseUserId(long baseUserId) {
            this.baseUserId = baseUserId;
        }

        public String getBaseUserName() {
            return baseUserName;
        }

        public void setBaseUserName(String baseUserName) {
            this.baseUserName = baseUserName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
