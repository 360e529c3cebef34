/*
 * Request with no fields of its own; it only supplies the login-domain endpoint from URL_M4
 * through getUrl.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description:获得所有租户地址
 */
public class BeanServerAddress extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.LoginDomain_URL();
    }
}
