/*
 * Request bean for one page of the server list, with pageNum and pageSize choosing the page, sent
 * to URL_M4's endpoint.
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanServerList extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.ServerList_URL();
    }
}
