/*
 * Has the fields of BeanPdaOutPutScanQrcode except customerOrderNo, so barcodeDate, boxNo and
 * qrcode as Strings; getUrl returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaScanQrcode extends BaseBeanRequest {

    public String barcodeDate;
    public String boxNo;
    public String qrcode;//场景码

    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_ScanQrcode_URL();
    }
}
