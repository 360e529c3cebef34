/*
 * Holds code, account and type for an account log-off request addressed by URL_M4.Logoff_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanLogOff extends BaseBeanRequest {
    public String code;
    public String account;
    public int type;
    @Override
    public String getUrl() {
        return URL_M4.Logoff_URL();
    }
}
