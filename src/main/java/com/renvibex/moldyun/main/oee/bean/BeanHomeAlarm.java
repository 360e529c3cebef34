/*
 * Request holder for URL_M4.SCADA_WarnCountByMachine_URL that carries only a start and an end
 * time, both as strings.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanHomeAlarm extends BaseBeanRequest {

    //结束时间
    public String endTime;

    //起始时间
    public String startTime;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_WarnCountByMachine_URL();
    }
}
