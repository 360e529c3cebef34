/*
 * Holds an int code, a message and a list of user entries, each a long id with a display name;
 * there is no logic beyond storing and returning fields.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 责任人列表
 */
public class BeanResponsibilityUserALS {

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
     * varId and varName name the getters getBaseUserId and getBaseUserName as unchecked text, so
     * these strings must be kept in step if either getter is renamed.
     */
    @SlideMenuAnnotations(varId = "getBaseUserId", varName = "getBaseUserName", varKey = "ResponsibilityUserKey", varChild = "")
    public static class DataBean {

        /**
         * Primitive long, so an entry whose id was never set reports 0.
         */
        private long baseUserId;
        private String baseUserName;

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
    }

}
