/*
 * Request bean for alarm statistics of one machine, narrowed by an optional time range and cell
 * id; getUrl supplies the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineAlarmStatistics extends BaseBeanRequest {

    public String machineId;//设备ID
    public String startTime;//	否	开始时间
    public String endTime;//	否	结束时间
    public String cellId;//	否	产线ID

    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineAlarmStatistics_URL();
    }
}
