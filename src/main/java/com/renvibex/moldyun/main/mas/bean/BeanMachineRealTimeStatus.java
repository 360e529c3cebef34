/*
 * Request bean for machine status with optional machine ids and time range plus a required
 * timeType; getUrl returns the MAS_MachineStatusByToday_URL endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineRealTimeStatus extends BaseBeanRequest {
    public String machineIds;//	否	设备ID
    public String timeType;//	是	指标数量
    public String startTime;//	否	开始时间
    public String endTime;//	否	结束时间

    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineStatusByToday_URL();
    }
}
