/*
 * Request bean asking for one server's details by serverId, sent to the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanServerDetails extends BaseBeanRequest {
    public long serverId;

    @Override
    public String getUrl() {
        return URL_M4.ServerDetails_URL();
    }
}
