/*
 * Request holder for URL_M4.SCADA_OEE_DateRate_URL, carrying a shift, a time range and an
 * automation flag.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDateRate  extends BaseBeanRequest {
    /**
     * Here shiftId is a Long, while BeanAlarmDate holds it as a String.
     */
    public Long shiftId;

    //自动化标志
    public  int automationFlag;


    //结束时间
    public String endTime;


    //起始时间
    public String startTime;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_OEE_DateRate_URL();
    }
}
