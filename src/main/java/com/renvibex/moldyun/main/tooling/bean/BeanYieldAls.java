/*
 * Holds a reply listing rows that each carry a date text, a user id and name, and integer pass and
 * fail counts.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * CMM report counts per day or per inspector (reply of BeanEfficiency).
 */
public class BeanYieldAls {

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
         * The date is kept as text as received; nothing here parses, orders or checks it.
         */
        private String date;
        private long userId;
        private String userName;
        /**
         * Pass and fail are separate counts, so the caller must derive any total or rate. For
         * example, pass 18 and fail 2 give 20 items and a 90% pass rate. A row with both at zero
         * gives 0/0, which needs a guard before dividing.
         */
        private int pass;
        private int fail;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getPass() {
            return pass;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }
    }
}
