/*
 * Request to send a verification code: the phone number and an int send type, with getUrl naming
 * the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:发送验证码
 */
public class BeanSendCode extends BaseBeanRequest {

    public String phoneNum;//手机号
    public int sendType;//发送类型

    @Override
    public String getUrl() {
        return URL_M4.SendCode_URL();
    }
}
