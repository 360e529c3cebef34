/*
 * Currency-rate request: currencyId is a primitive long, so it reads 0 when never set, and getUrl
 * returns the rate endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCurrencyRate extends BaseBeanRequest {
    public long currencyId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_CurrencyRate_URL();
    }
}
