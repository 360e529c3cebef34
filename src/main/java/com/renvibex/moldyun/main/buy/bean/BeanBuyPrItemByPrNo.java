/*
 * Request carrying buyPrId as a String; getUrl returns the endpoint from
 * URL_M4.PO_Buy_WaitPrList_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 采购-待采购-采购申请单关联数据
 */
public class BeanBuyPrItemByPrNo extends BaseBeanRequest {
    public String buyPrId;

    @Override
    public String getUrl() {
        return URL_M4.PO_Buy_WaitPrList_URL();
    }
}
