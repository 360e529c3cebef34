/*
 * Request bean for a card scan: getUrl returns URL_M4.RFID_URL(), with the read rfId and an int
 * taskTraceCode, the same name BeanScannerRFIDALS filters on.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 刷卡
 */
public class BeanScanRFID extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.RFID_URL();
    }


    public String rfId;
    public int taskTraceCode;
}
