/*
 * Request bean for one machine's rate, identified by the required machineId and bounded by an
 * optional string time range; getUrl supplies the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineWeekRate extends BaseBeanRequest {
    public String startTime;//	否	开始时间
    public String endTime;//	否	结束时间
    public String machineId;//	是	设备ID
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineWeekRate_URL();
    }
}
