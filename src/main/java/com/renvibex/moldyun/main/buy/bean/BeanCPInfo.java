/*
 * Request carrying a boxed buyPrId; getUrl returns URL_M4.PO_CP_ItemList_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCPInfo extends BaseBeanRequest {

    public Long buyPrId;

    @Override
    public String getUrl() {
        return URL_M4.PO_CP_ItemList_URL();
    }
}
