/*
 * Request that adds outsourced purchase items to a receipt or removes them from it, with getUrl
 * giving the OTS_ShContinuous address from URL_M4. isRemove is a primitive that defaults to false,
 * so a request with the flag never set is treated as an add.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanShContinuousOts extends BaseBeanRequest {

    //逗号分隔

    public String purchaseItemIds;
    //移除为true   添加为false

    public boolean isRemove;


    /**
     * 收货单添加/移除外协采购
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_ShContinuous_URL();
    }
}
