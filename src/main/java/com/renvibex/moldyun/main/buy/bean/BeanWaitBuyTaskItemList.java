/*
 * Request bean whose getUrl supplies the item-list endpoint and whose public boxed fields carry
 * the query values.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWaitBuyTaskItemList extends BaseBeanRequest {
    public Long buyPrId;

    public Integer requestItemStatus;

    @Override
    public String getUrl() {
        return URL_M4.PO_WaitBuyTaskItemList_URL();
    }
}
