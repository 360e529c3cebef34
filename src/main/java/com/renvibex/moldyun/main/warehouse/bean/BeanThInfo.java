/*
 * Request bean that fetches one return for editing by its primitive long returnId, which reads 0
 * if unset; the endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退货 编辑 信息
 */
public class BeanThInfo extends BaseBeanRequest {

    public long returnId;///	退货单Id


    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_Edit_URL();
    }
}
