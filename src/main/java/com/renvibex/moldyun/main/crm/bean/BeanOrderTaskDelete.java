/*
 * Request bean whose single field, crmBusinessOrderIds, holds one boxed Long; getUrl() returns
 * URL_M4.CRM_OrderTaskDelete_URL().
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderTaskDelete  extends BaseBeanRequest {

    // crmBusinessOrderIds    必填
    public Long crmBusinessOrderIds;

    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderTaskDelete_URL();
    }
}
