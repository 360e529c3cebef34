/*
 * Asks URL_M4.EMS_MaintainPlanDetail_URL for one machine's plan detail in a given year and month.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintentancePlanDetail extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainPlanDetail_URL();
    }
    public Long machineId;//	设备ID
    /**
     * Boxed Integer, so year and month can stay null when unset.
     */
    public Integer year;//	保养年份
    public Integer month;//	保养月份
}
