/*
 * Parameterless request bean whose getUrl returns URL_M4's spot record statistics today URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineSpotInpectionRepot extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_SpotRecordStatToday_URL();
    }
}
