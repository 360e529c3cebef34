/*
 * Request bean for machine alarms on one line; the start time, end time and cell id are all marked
 * optional.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineAlarmByLine extends BaseBeanRequest {
    public String startTime;//	否	开始时间
    public String endTime;//	否	结束时间
    public String cellId;//	否	产线id
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineAlarmByLine_URL();
    }
}
