/*
 * Request for the items inside a sending list, sending receiveItemIds as one string to the URL_M4
 * endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 发货列表内部
 */
public class BeanAddSendInfoList extends BaseBeanRequest {

    public String receiveItemIds;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AddSendInfoList_URL();
    }
}
