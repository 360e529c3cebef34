/*
 * Request holder that pairs a section, shift, time window and automation flag with the address
 * from URL_M4.MachineAlarmSectionNUM_URL.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlarmDate extends BaseBeanRequest {

    //面积IO-----
    public    Long sectionId;
    public   String startTime;

    //自动化标志
    public  int automationFlag;

    //-结束日期
    public    String endTime;
    public   String shiftId;

    @Override
    public String getUrl() {
        return URL_M4.MachineAlarmSectionNUM_URL();
    }
}
