/*
 * Query bean for the delivery list: its public fields carry the filters and paging, and getUrl
 * returns the delivery-list endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliveryList extends BaseBeanRequest {
    public String endDate;//		结束日期
    public String deliverNo;//		送货单号
    public String purchaseStatusList;//		新建审批状态
    public String partNo;//		零件号
    /**
     * pageNum and pageSize are primitives, so they are 0 when not set, while the Long filters stay
     * null.
     */
    public int pageNum;//		页数
    public int pageSize;//		页大小
    public Long purchaseUserId;//		采购业务员
    public String startDate;//		开始日期
    public String supplierId;//		供应商ID
    public Long moldId;//		模具ID

    @Override
    public String getUrl() {
        return URL_M4.OTS_DeliverList_URL();
    }
}
