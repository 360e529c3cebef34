/*
 * Request keyed by deliverId; getUrl returns the delivery detail endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliverEPartList extends BaseBeanRequest {

    public long deliverId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_DeliverDetail_URL();
    }
}
