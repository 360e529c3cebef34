/*
 * Carries the paging, text search and filter values for the order list request and always targets
 * one list URL.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//  CRM模块-订单管理列表信息
public class BeanOrderM extends BaseBeanRequest {
    /**
     * orderStatus is boxed and can be null, but pageNum and pageSize are primitives that default
     * to 0.
     */
    public Integer orderStatus;
    public int pageNum;
    public int pageSize;
    public String searchLike;
    public Long updateUserId;
    public Long crmInformalCustomerId;
    public Long crmInformalProjectId;
    public String businessOrderNo;
    public String productName;
    public String startDate;
    public String endDate;

    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderManagementList_URL();
    }
}
