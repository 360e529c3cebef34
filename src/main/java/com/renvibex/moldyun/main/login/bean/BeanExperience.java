/*
 * Request for logging in with an experience account: phone number, phone code and real name go in
 * the public fields, and getUrl returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:体验账号登录
 */
public class BeanExperience extends BaseBeanRequest {
    public String phoneNum;
    public String phoneCode;
    public String realName;
    @Override
    public String getUrl() {
        return URL_M4.ExperienceLogin_URL();
    }
}
