/*
 * Request with no fields of its own; getUrl returns URL_M4.getKey() as its address.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 获取公钥
 */
public class BeanPublicKey extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.getKey();
    }
}
