/*
 * Holds a user list response: code, message and DataBean rows with a long user id and a real name.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 用户列表应答（URL_M4.UserList_URL），侧滑菜单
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
     * The menu id comes from getUserId and the label from getRealName, both named here as strings,
     * so renaming a getter means editing this annotation too.
     */
    @SlideMenuAnnotations(varKey = "userKey", varId = "getUserId", varName = "getRealName", varChild = "")
    public static class DataBean {
        /**
         * Primitive long, so an unset id reads as 0.
         */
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
    }
}
