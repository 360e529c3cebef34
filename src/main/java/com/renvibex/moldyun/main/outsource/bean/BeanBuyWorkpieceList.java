/*
 * Workpiece request whose endpoint depends on opType: 1 selects the single-item URL, and any other
 * value, including the default 0, selects the batch URL.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyWorkpieceList extends BaseBeanRequest {

    public String purchaseItemId;
    public String requestItemId;
    public String purchaseQuantity;
    public String requestItemIds;
    public int opType; //  1 是单件

    @Override
    public String getUrl() {
        return opType == 1 ? URL_M4.OTS_Buy_WorkpieceList_URL() : URL_M4.OTS_Buy_WorkpieceListBatch_URL();
    }
}
