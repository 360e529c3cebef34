/*
 * Names the quote-task overview list endpoint through getUrl and carries the paging, search,
 * status, type, customer and time-range values that callers set as public fields.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuoteTaskOList extends BaseBeanRequest {

    public int pageSize;
    public int pageNum;
    public String fuzzySearch;
    public String taskStatusList;
    public String quotationType;
    /**
     * crmInformalCustomerId is a boxed Long, so it can stay null, unlike the int paging fields,
     * which start at 0.
     */
    public Long crmInformalCustomerId;
    public String queryTimeStart;
    public String queryTimeEnd;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuoteTaskOverviewList_URL();
    }
}
