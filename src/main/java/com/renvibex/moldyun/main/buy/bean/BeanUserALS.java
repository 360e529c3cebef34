/*
 * Holds a parsed user-list reply: a code and a message around a list of DataBean rows, each a
 * numeric user id and a real name. The nested class carries the side menu annotation, which points
 * by method name at its id and name getters.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Users of a department (reply of BeanUser) for the side menu under "userKey".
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

    /**
     * The annotation names getUserId and getRealName as strings, so renaming either getter means
     * changing the matching string here; varChild is left empty, unlike the part type tree, which
     * names a children getter.
     */
    @SlideMenuAnnotations(varId = "getUserId", varName = "getRealName", varKey = "userKey", varChild = "")
    public static class DataBean {
        private long userId;
        private String realName;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Gives userId as decimal text, e.g. 1024 becomes "1024"; an id that was never set yields
         * "0".
         */
        public String getUserIdStr() {
            return String.valueOf(userId);
        }
    }
}
