/*
 * Request carrying only account and type; getUrl points it at URL_M4.sendCodeForRegister().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 注册页面邮箱发送验证码
 */
public class BeanRegisterCode extends BaseBeanRequest {

    public String account;
    public int type;

    @Override
    public String getUrl() {
        return URL_M4.sendCodeForRegister();
    }
}
