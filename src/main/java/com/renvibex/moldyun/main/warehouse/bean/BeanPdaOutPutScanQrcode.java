/*
 * Request carrying a qrcode string with its barcodeDate, boxNo and customerOrderNo, all Strings;
 * getUrl returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaOutPutScanQrcode extends BaseBeanRequest {

    public String barcodeDate;
    public String boxNo;
    public String customerOrderNo;
    public String qrcode;

    @Override
    public String getUrl() {
        return URL_M4.WHS_OutPut_ScanQrcode_URL();
    }
}
