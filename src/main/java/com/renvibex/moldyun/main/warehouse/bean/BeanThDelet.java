/*
 * Request bean that carries returnIds for the delete call, with its endpoint returned from URL_M4
 * by getUrl.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退货列表  删除
 */
public class BeanThDelet extends BaseBeanRequest {

    public Long returnIds;///	删除的退货单Id列表,多个用逗号分割


    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_del_URL();
    }
}
