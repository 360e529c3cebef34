/*
 * Request bean that sends a scanned code in scanNo and takes its endpoint from URL_M4 through
 * getUrl.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退货 扫描 提交
 */
public class BeanThScannerItem extends BaseBeanRequest {

    public String scanNo;//	退货单Id



    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_Wait_URL();
    }
}
