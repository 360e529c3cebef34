/*
 * Request bean carrying attachment ids and a purchase id, both as strings, for the URL_M4 delete
 * endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanKDbitsDetele extends BaseBeanRequest {

    public String attachmentIds;
    public String purchaseId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_KDBitsToolsDelete_URL();
    }
}
