/*
 * Request holding one Long quoteTaskIds value, null when unset; getUrl returns the unfinished
 * quote sub-task endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanNoFinishQuoteSubTask extends BaseBeanRequest {
    public Long quoteTaskIds;

    @Override
    public String getUrl() {
        return URL_M4.CRM_NoFinishQuoteSubTask_URL();
    }
}
