/*
 * Login request carrying grant type, password and username, with getUrl returning the login
 * endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:登录
 */
public class BeanLogin extends BaseBeanRequest {

    public String grant_type;//登录方式
    public String password;//密码
    public String username;//手机号码
    @Override
    public String getUrl() {
        return URL_M4.Login_URL();
    }
}
