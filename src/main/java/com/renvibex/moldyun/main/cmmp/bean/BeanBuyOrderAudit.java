/*
 * Audit request holding purchaseIds as one string and a boxed purchaseStatus that may stay null;
 * getUrl returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyOrderAudit extends BaseBeanRequest {
    public String purchaseIds;
    public Integer purchaseStatus;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_BuyOrderAudit_URL();
    }
}
