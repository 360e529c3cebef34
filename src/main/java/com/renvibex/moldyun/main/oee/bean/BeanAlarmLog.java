/*
 * Request holder for URL_M4.MachineAlarmLOG_URL, carrying machine, alarm number, time range,
 * section, automation flag and page number and size fields.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlarmLog extends BaseBeanRequest {

    //机台id
    public    String machineId;
    public    String endTime;
    public   String startTime;
    /**
     * Both page fields are ints, so they read 0 when left unset.
     */
    public   int pageNum;
    public   int pageSize;
    public   String alarmNo;

    public  int automationFlag;

    //---查询面积ID
    public Long sectionId;

    @Override
    public String getUrl() {
        return URL_M4.MachineAlarmLOG_URL();
    }
}
