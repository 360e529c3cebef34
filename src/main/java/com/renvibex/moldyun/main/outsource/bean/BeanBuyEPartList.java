/*
 * Request keyed by purchaseId; getUrl returns the purchase detail endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyEPartList extends BaseBeanRequest {

    public long purchaseId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuyDetail_URL();
    }
}
