/*
 * Request bean with buyPrIds and purchaseUserId held as strings, both null until set; getUrl
 * returns URL_M4.PO_SettingBuyer_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSettingBuyer extends BaseBeanRequest {

    public String   buyPrIds;

    public String   purchaseUserId;

    @Override
    public String getUrl() {
        return URL_M4.PO_SettingBuyer_URL();
    }
}
