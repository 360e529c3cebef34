/*
 * Detail request for one purchase order identified by a boxed purchaseId; getUrl returns its
 * URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyOrderDetail extends BaseBeanRequest {

    public Long purchaseId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_BuyOrderDetail_URL();
    }
}
