/*
 * Request holding purchaseIds as a single string; getUrl returns the purchase submit endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuySubmit extends BaseBeanRequest {

    public String purchaseIds;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuySubmit_URL();
    }
}
