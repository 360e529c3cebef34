/*
 * Request carrying one scanned barcode as a String; getUrl returns the scan-receive-list address
 * from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * {"barcode":"MYP20200518000001"}
 */
public class BeanScanReceveList extends BaseBeanRequest {
    public String barcode;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_ScanReceiveList_URL();
    }
}
