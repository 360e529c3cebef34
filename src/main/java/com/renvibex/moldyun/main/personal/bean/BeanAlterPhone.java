/*
 * Holds phoneNum and smsCode for a request whose address getUrl takes from
 * URL_M4.AlterPhone_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlterPhone extends BaseBeanRequest {
    public String phoneNum;
    public String smsCode;

    @Override
    public String getUrl() {
        return URL_M4.AlterPhone_URL();
    }
}
