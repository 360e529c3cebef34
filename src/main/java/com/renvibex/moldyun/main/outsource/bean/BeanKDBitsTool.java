/*
 * Request bean that carries a purchase id and is sent to the endpoint given by
 * URL_M4.OTS_KDBitsToolsList_URL.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanKDBitsTool extends BaseBeanRequest {
    public String purchaseId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_KDBitsToolsList_URL();
    }
}
