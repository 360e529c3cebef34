package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Alarm count list request over startTime and endTime, both sent as strings.
 */
public class BeanMachienAlarm extends BaseBeanRequest {
    public String startTime;
    public String endTime;
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineAlarmCountList_URL();
    }
}
