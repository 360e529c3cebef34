/*
 * Request bean for URL_M4's spot record statistics list URL, sending startDate and endDate as
 * unparsed Strings.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineSpotDataStatistics extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_SpotRecordStatList_URL();
    }

    public String startDate;
    public String endDate;

}
