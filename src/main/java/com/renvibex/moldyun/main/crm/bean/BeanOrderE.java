/*
 * Request keyed by one crmBusinessOrderId, a primitive long that reads 0 when unset; getUrl
 * returns the order-and-quotation endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderE extends BaseBeanRequest {
    public long crmBusinessOrderId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderAndQuotation_URL();
    }
}
