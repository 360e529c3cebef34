/*
 * Request carrying purchaseIds, a single String rather than a list, to CMMP_BuyOrderMoldLink_URL.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldLink extends BaseBeanRequest{

    public String purchaseIds;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_BuyOrderMoldLink_URL();
    }
}
