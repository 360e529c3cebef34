/*
 * Declares no fields of its own; getUrl returns URL_M4.EMS_PlanYearList_URL on each call.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPlanYear extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_PlanYearList_URL();
    }
}
