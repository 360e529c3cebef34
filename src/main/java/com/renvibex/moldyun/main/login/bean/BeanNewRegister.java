/*
 * Registration request. getUrl always returns URL_M4.userRegister(), so phone and email sign-up
 * share one endpoint and differ only in which of these fields the caller fills; tenantType, type
 * and policy default to 0 or false if left unset.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 注册
 */
public class BeanNewRegister extends BaseBeanRequest {
    public String realName;
    public String account;
    public int tenantType;// 0为开源版 1为企业版
    public String companyName;
    public String password;
    public String confirmPassword;// 确认密码
    public int type;
    public String key;
    public boolean policy; // 是否同意协议

    /** 邮箱注册换下面字段*/
    public String code;// 邮箱的验证码
    public String accountEmail;
    public String company;
    public String sms; // 短信验证码
    @Override
    public String getUrl() {
        return URL_M4.userRegister();
    }
}
