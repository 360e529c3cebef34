/*
 * Request with a single refId string, sent to the address from URL_M4.MF_ScanBarCodePartInfo_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 进出工位扫码：读取任务卡信息
 */
public class BeanScanReadData extends BaseBeanRequest {
    public String refId;

    @Override
    public String getUrl() {
        return URL_M4.MF_ScanBarCodePartInfo_URL();
    }
}
