/*
 * Close-order request: callers set the order, lose-reason, status and mold fields, all boxed so
 * they stay null when unset, and getUrl returns the close-order endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCloseOrder extends BaseBeanRequest {
    public Long crmBusinessOrderId;
    public Long crmLoseOrderReasonId;
    public Integer status;
    public Long moldId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_CloseOrder_URL();
    }
}
