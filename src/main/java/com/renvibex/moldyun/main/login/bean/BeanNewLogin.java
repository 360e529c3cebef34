/*
 * Login request whose endpoint depends on loginType: 2 selects URL_M4.smsLogin(), and every other
 * value falls through to URL_M4.newLogin(). The default of 1 therefore sends a password login, and
 * rememberMe starts at 1.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 登录
 */
public class BeanNewLogin extends BaseBeanRequest {
    public String username;
    public String mobile;
    public String password;
    public String key;//加密的原始key
    public String code;// 无图验证码
    public String moldyun = "moldyun";
    public int rememberMe = 1;// 是否记住我1是0否
    /**登录类型1=密码登录2=短信登录*/
    public int loginType  = 1;

    @Override
    public String getUrl() {
        if (loginType == 2) {
            return URL_M4.smsLogin();
        }
        return URL_M4.newLogin();
    }
}
