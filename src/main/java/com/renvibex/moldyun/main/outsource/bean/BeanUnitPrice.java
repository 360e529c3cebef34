/*
 * Unit-price lookup taking a currency id, a comma-separated list of process ids and a supplier id,
 * with getUrl giving the OTS_UnitPrice address from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 获取单价
 */
public class BeanUnitPrice extends BaseBeanRequest {

    public String currencyId;
    public String processIdList;// 逗号分隔
    public String supplierId;//供应商

    /**
     * 获取单价
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_UnitPrice_URL();
    }
}
