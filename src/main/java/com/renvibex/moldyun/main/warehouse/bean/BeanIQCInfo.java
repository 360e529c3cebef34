/*
 * Request object for the item list of one inspection record, keyed by whmsIqcId, a Long that is
 * null until set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIQCInfo extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_IncomingMateriaItemList_URL();
    }

    /**
     * whmsIqcId : 1026702937102336
     */

    public Long whmsIqcId;

}
