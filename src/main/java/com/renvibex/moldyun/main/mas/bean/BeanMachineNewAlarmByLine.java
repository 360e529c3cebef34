/*
 * Request bean with an optional cellId; getUrl returns the MAS_MachineNewAlarmByLine_URL endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineNewAlarmByLine extends BaseBeanRequest {
    public String cellId;//	否	产线id
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineNewAlarmByLine_URL();
    }
}
