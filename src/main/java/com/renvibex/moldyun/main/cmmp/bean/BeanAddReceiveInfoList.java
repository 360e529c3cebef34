/*
 * Request for the items inside a receiving list, sending deliverItemIds as one string to the
 * URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货列表内部
 */
public class BeanAddReceiveInfoList extends BaseBeanRequest {

    public String deliverItemIds;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AddReceiveInfoList_URL();
    }
}
