package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * pageNum and pageSize are ints, so they default to 0 if not set before sending.
 */
public class BeanMachineAlarmInfo extends BaseBeanRequest {

    public String machineIds;//	否	设备ID
    public int pageNum; //	是	页码
    public int pageSize; //	是	显示条数
    public String startTime ;// 否	开始时间
    public String endTime; //否	结束时间
    public String cellId; //	否	产线id
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineAlarmInfo_URL();
    }
}
