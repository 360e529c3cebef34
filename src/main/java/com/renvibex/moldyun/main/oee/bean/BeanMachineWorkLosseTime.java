/*
 * Request object whose public fields (time range, machineIds, statusId, completes and an export
 * flag) are filled by the caller; getUrl supplies the address from
 * URL_M4.SCADA_WorkLosseTimeForMachine_URL().
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineWorkLosseTime extends BaseBeanRequest {
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    //机床数据
    public String machineIds;
    public String statusId;
    public String completes;
    public boolean isExportExcel;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_WorkLosseTimeForMachine_URL();
    }
}
