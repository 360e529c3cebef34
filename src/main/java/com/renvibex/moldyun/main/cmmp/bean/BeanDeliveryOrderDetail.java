/*
 * Request carrying deliverId, a boxed Long that stays null if never assigned, to
 * CMMP_DeliveryOrderDetailItem_URL.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliveryOrderDetail extends BaseBeanRequest{

    public Long deliverId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_DeliveryOrderDetailItem_URL();
    }
}
