/*
 * Request bean that looks up a receipt number by an int status, a material id string and number
 * text, with its endpoint taken from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-入库 收货单号 bean
 */
public class BeanSHReceive extends BaseBeanRequest {
    public int status;//	状态
    public String commPartNumberId;//	mongoDb物料ID
    public String receiveNo;//	单号
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_ReceiveNo_URL();
    }
}
