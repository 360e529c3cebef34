/*
 * Paged request with boxed pageNum and pageSize plus buyPrNo and purchaseUserId, all null until
 * set; getUrl returns URL_M4.PO_PrListPage_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCpNo extends BaseBeanRequest {

    public Integer pageNum;

    public Integer pageSize;

    /**
     * 采购申请单号
     */
    public String buyPrNo;

    /**
     *  采购员id
     */
    public Long purchaseUserId;


    @Override
    public String getUrl() {
        return URL_M4.PO_PrListPage_URL();
    }
}
