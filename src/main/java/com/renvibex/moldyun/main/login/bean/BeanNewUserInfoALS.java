/*
 * Wraps the user-info reply, exposing the shared UserInfo type directly as its data field.
 */
package com.renvibex.moldyun.main.login.bean;

/**
 * 用户信息应答
 */
public class BeanNewUserInfoALS {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
