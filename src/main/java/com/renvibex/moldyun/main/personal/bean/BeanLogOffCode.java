/*
 * Holds account and type for the request addressed by URL_M4.sendCodeForLogOff_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanLogOffCode extends BaseBeanRequest {
    public String account;
    public int type;
    @Override
    public String getUrl() {
        return URL_M4.sendCodeForLogOff_URL();
    }
}
