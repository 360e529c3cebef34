/*
 * Carries one boxed quote task id, null until set, for the call whose address getUrl takes from
 * URL_M4.CRM_QuoteTaskStartQuote_URL.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanStartQuote extends BaseBeanRequest {

    public Long crmQuoteTaskIds;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuoteTaskStartQuote_URL();
    }
}
