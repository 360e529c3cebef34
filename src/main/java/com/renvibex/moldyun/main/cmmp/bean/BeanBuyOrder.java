/*
 * Purchase order query request with paging, date range and id filters as public fields; getUrl
 * names the URL_M4 endpoint, and partId and moldId are boxed so they can stay null.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyOrder extends BaseBeanRequest {

    public int pageSize;
    public int pageNum;
    public String startDate;
    public String endDate;
    public String supplierId;
    public Long partId;
    public Long moldId;
    public String purchaseNo;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_BuyOrder_URL();
    }
}
