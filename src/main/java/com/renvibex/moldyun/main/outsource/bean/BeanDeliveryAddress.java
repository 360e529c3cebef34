/*
 * Request bean for the delivery-address endpoint: it has no fields of its own and only supplies
 * the URL from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliveryAddress extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.OTS_DeliveryAddress_URL();
    }

}
