/*
 * Request bean for output detail: getUrl returns URL_M4.Out_Put_Detail_URL(), and
 * mfStoragePdaTaskId holds the one task id it carries.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 出库零件详情
 */
public class BeanOutPutDeatail extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.Out_Put_Detail_URL();
    }

    public String mfStoragePdaTaskId;
}
