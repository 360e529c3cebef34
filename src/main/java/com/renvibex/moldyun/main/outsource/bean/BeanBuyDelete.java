/*
 * Request holder carrying a purchaseIds string, with getUrl returning URL_M4.OTS_BuyDelete_URL.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyDelete extends BaseBeanRequest {

    public String purchaseIds;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuyDelete_URL();
    }
}
