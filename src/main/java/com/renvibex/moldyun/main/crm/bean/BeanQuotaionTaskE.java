/*
 * Request bean carrying one boxed Long, crmQuoteTaskId; getUrl() returns
 * URL_M4.CRM_QuotaionTaskE_URL() as its endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuotaionTaskE extends BaseBeanRequest {

    // crmQuoteTaskId               crm报价技术录入ID
    public Long crmQuoteTaskId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuotaionTaskE_URL();
    }
}
