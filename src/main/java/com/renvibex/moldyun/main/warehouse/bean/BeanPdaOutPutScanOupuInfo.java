/*
 * Request holding only customerOrderNo; getUrl returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaOutPutScanOupuInfo extends BaseBeanRequest {

    public String customerOrderNo;

    @Override
    public String getUrl() {
        return URL_M4.WHS_OutPut_ScanOupuInfo_URL();
    }
}
