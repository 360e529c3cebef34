/*
 * Carries only partNo and moldId as String fields and is addressed through
 * URL_M4.Common_ProcessObject_URL().
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessObject extends BaseBeanRequest {

    public String partNo ;
    public String moldId;

    @Override
    public String getUrl() {
        return URL_M4.Common_ProcessObject_URL();
    }
}
