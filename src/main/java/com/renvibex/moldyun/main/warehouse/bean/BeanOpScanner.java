/*
 * Request bean carrying a barcode string; getUrl returns the endpoint given by
 * URL_M4.WHS_OutPut_ScanBarCode_URL.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOpScanner extends BaseBeanRequest {
    public String barcode;
    @Override
    public String getUrl() {
        return URL_M4.WHS_OutPut_ScanBarCode_URL();
    }
}
