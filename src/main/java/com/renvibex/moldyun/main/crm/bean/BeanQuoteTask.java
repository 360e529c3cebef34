/*
 * Request bean fetching one quote task by crmQuoteTaskId, a primitive that reads 0 if never set.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuoteTask extends BaseBeanRequest {

    public long  crmQuoteTaskId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_getQuoteTaskById_URL();
    }
}
