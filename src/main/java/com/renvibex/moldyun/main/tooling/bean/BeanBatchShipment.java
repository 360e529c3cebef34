/*
 * Shipment request holding a list of check-in ids, addressed to the URL_M4 batch-shipment
 * endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 发货
 */
public class BeanBatchShipment extends BaseBeanRequest {
    public List<String> schCheckinIds;
    /**
     * Boxed Boolean, so it starts null rather than false until set.
     */
    public Boolean forceOutput;
    @Override
    public String getUrl() {
        return URL_M4.MF_BatchShipment_URL();
    }
}
