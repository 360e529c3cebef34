/*
 * Request bean that looks up purchase orders for a receipt whose id is passed as a String; getUrl
 * returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-入库 Poby bean
 */
public class BeanSHPoByReceive extends BaseBeanRequest {
    public String receiveId;
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_PoByReceiveNo_URL();
    }
}
