/*
 * Request bean that submits the chosen receive items of a purchase order to a receipt; the item
 * ids travel as one comma-joined String, and the endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货 Po 添加时  提交
 */
public class BeanShAddPoSubmit extends BaseBeanRequest {

    public String receiveId;//	收货单Id
    public String buyPoId;//	采购订单Id
    public String receiveItemIds;//	收货项Id列表,多个用逗号分割


    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_AddPoSubmit_URL();
    }
}
