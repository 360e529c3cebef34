/*
 * Request carrying loginDomainId as a String; getUrl returns URL_M4.getSystemVersion() as its
 * address.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSeverVersion extends BaseBeanRequest {
    public String loginDomainId;
    @Override
    public String getUrl() {
        return URL_M4.getSystemVersion();
    }
}
