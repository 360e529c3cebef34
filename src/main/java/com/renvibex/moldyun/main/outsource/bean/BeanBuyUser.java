/*
 * Request holding a purchase user id and a department id as strings; getUrl returns the buy user
 * endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyUser extends BaseBeanRequest {

    public String purchaseUserId;
    public String purchaseDeptId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuyUser_URL();
    }
}
