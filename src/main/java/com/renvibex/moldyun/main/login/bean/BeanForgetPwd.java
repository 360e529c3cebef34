package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanForgetPwd extends BaseBeanRequest {
    public int type; // SMS/mail
    public String account;// mobile /mail
    public String password;// pwd
    public String key;//加密的原始key
    public String code;// 验证码
    public String phoneNum;// 旧接口：手机号
    public String phoneCode;// 旧接口：验证码
    public int step;// 旧接口：1 校验验证码 2 设置新密码

    /**
     * One endpoint handles both reset paths; type tells which kind of account this is.
     */
    @Override
    public String getUrl() {
        return URL_M4.ForgetPassword_URL();
    }
}
