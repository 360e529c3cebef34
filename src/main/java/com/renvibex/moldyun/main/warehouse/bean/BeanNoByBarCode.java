/*
 * Request object carrying a barcode String to the endpoint that getUrl takes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanNoByBarCode extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_NoByBarCode_URL();
    }

    /**
     * barcode : 111010
     */
    public String barcode;

}
