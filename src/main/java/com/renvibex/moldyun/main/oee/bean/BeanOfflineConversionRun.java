/*
 * Request object holding one long statusHisId, which is 0 unless set; getUrl returns
 * URL_M4.SCADA_OfflineConversionRun_URL().
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOfflineConversionRun extends BaseBeanRequest {
    public long statusHisId;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_OfflineConversionRun_URL();
    }
}
