/*
 * Paged order-cost query filtered by customer, project and mold ids and a keyword; the ids are
 * boxed, so unset ones stay null, and getUrl returns the order-cost list endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderCost extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public Long customerId;
    public Long projectId;
    public Long moldId;
    public String keyWord;

    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderCostList_URL();
    }
}
