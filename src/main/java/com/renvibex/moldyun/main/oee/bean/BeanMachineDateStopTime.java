/*
 * Holds stop-time query filters in public fields; getUrl returns one fixed URL_M4 address.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineDateStopTime extends BaseBeanRequest {
    public String startTime;//开始时间
    public String endTime;//截止时间
    public String machineIds;//要查看的设备列表id 字符串 逗号隔开
    public String stopReasonId;//僵死信号
    public String statusId;//状态
    /**
     * A String, so the flag goes as text such as false.
     */
    public String completes;//false;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineDateStopTime_URL();
    }
}
