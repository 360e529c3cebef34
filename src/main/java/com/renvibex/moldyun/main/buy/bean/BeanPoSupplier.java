/*
 * Request bean for the supplier list; its only addition is getUrl returning
 * URL_M4.PO_SupplierList_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPoSupplier extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.PO_SupplierList_URL();
    }
}
