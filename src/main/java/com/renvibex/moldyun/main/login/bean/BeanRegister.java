/*
 * Registration request holding the phone number, phone code and password; getUrl supplies the
 * register endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:注冊
 */
public class BeanRegister extends BaseBeanRequest {
    public String phoneNum;
    public String phoneCode;
    public String password;
    @Override
    public String getUrl() {
        return URL_M4.Register_URL();
    }
}
