/*
 * Request bean that adds no fields; getUrl returns the endpoint from
 * URL_M4.PO_BuyPricingRule_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPricingRule extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.PO_BuyPricingRule_URL();
    }
}
