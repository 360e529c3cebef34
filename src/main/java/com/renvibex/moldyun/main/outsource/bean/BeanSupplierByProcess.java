/*
 * Request for the suppliers that fit a set of processes, with getUrl giving the
 * OTS_SupplierByProcessIds address from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSupplierByProcess extends BaseBeanRequest {

    public String processIds; //	工序id逗号分隔

    /**
     * Kept alongside the process ids; null unless the caller sets it.
     */
    public String supplierId;

    /**
     * 工序适配供应商
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_SupplierByProcessIds_URL();
    }
}
