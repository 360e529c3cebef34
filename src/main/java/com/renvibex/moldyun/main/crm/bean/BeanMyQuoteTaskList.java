/*
 * Paged quote-task query with optional customer, project, type, search and status filters; the
 * boxed ids stay null when unset, and getUrl returns the my-quote-task-list endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyQuoteTaskList extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public Long crmInformalCustomerId;
    public Long crmInformalProjectId;
    public String quotationType;
    public String fuzzySearch;
    public String taskStatus;


    @Override
    public String getUrl() {
        return URL_M4.CRM_MyQuoteTaskList_URL();
    }
}
