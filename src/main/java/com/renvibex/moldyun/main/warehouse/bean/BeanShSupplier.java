/*
 * Request bean that declares no fields of its own for the receiving supplier list; getUrl returns
 * the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-供应商 bean
 */
public class BeanShSupplier extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_Supplier_URL();
    }
}
