/*
 * Request holder for URL_M4.SCADA_BreakUpTime_URL, carrying a status history id as a primitive
 * long and a firstTime string.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBreaUpWorkTime extends BaseBeanRequest {

    //机台状态历史ID
    public long statusHisId;

    public  String firstTime;


    @Override
    public String getUrl() {
        return URL_M4.SCADA_BreakUpTime_URL();
    }
}
