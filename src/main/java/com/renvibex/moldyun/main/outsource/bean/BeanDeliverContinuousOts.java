/*
 * Request holding purchaseItemIds as one string plus an isRemove flag; getUrl returns the
 * continuous-delivery endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliverContinuousOts extends BaseBeanRequest {

    public String purchaseItemIds;
    public boolean isRemove;

    @Override
    public String getUrl() {
        return URL_M4.OTS_DeliverContinuous_URL();
    }
}
