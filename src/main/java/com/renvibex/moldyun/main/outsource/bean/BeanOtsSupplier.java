/*
 * Request for the supplier list; it declares no fields and takes its endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsSupplier extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.OTS_SupplierList_URL();
    }
}
