package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Alarm count list request over startTime and endTime, both sent as strings, for one page of cells.
 */
public class BeanMachienAlarm extends BaseBeanRequest {
    public String startTime;
    public String endTime;
    public int pageNum; //	页码
    public int pageSize; //	显示条数
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineAlarmCountList_URL();
    }
}
