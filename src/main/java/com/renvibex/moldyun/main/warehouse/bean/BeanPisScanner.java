/*
 * Request carrying a single barcode String; getUrl returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisScanner extends BaseBeanRequest {
    public String barcode;

    @Override
    public String getUrl() {
        return URL_M4.WHS_PIS_ScanBarCode_URL();
    }
}
