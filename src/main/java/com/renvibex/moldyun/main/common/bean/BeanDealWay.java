/*
 * Request bean for the deal-way address from URL_M4 with a single String field, dealGroups.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDealWay extends BaseBeanRequest {
    public String dealGroups;



    @Override
    public String getUrl() {
        return URL_M4.Common_DealWayAll_URL();
    }
}
