/*
 * Request with no fields of its own; getUrl only names its endpoint, URL_M4.getUserInfo().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 用户信息
 */
public class BeanNewUserInfo extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.getUserInfo();
    }
}
