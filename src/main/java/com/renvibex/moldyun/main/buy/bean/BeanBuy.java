/*
 * Query parameters for the purchase order list; the public fields form the request, and getUrl
 * supplies the list endpoint.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuy extends BaseBeanRequest {
    public int pageSize, pageNum;
    public Long purchaseUserId;
    public String keyWord, startDate, endDate, requestStatus, supplierId, moldId, partNo;


    @Override
    public String getUrl() {
        return URL_M4.PO_Buy_list_URL();
    }
}
