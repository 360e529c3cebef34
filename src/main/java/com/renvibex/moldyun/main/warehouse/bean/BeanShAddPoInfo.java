/*
 * Request bean that asks for the items a purchase order would add to a receipt, given a receipt id
 * and a purchase order id; getUrl returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货 Po 添加时 了接收数据
 */
public class BeanShAddPoInfo extends BaseBeanRequest {

    public String receiveId;///	收货单Id
    public String buyPoId;///	采购订单Id


    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_AddPoInfo_URL();
    }
}
