/*
 * Requests the item lines of the purchase order whose id is buyPoId.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyItem extends BaseBeanRequest {
    public long buyPoId;

    @Override
    public String getUrl() {
        return URL_M4.PO_BUY_ItemList_URL();
    }
}
