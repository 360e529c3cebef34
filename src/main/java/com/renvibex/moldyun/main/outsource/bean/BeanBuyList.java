/*
 * Paged request with filters on buyer, mold, purchaseNo, date range, supplierId, partNo and a
 * purchaseStatusList string; getUrl returns the purchase list endpoint. purchaseUserId and moldId
 * are boxed Long values, so they can stay null, while the int page fields default to 0.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyList extends BaseBeanRequest {

    public int pageNum;
    public int pageSize;
    public Long purchaseUserId;
    public Long moldId;
    public String purchaseNo;
    public String startDate;
    public String endDate;
    public String supplierId;
    public String partNo;
    public String purchaseStatusList;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuyList_URL();
    }
}
