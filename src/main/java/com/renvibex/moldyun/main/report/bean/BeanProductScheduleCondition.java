/*
 * Request bean that sends an optional delivery-date window to the schedule-condition endpoint.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProductScheduleCondition extends BaseBeanRequest {

    public String earliestDeliveryDate;
    public String latestDeliveryDate;

    @Override
    public String getUrl() {
        return URL_M4.GFSProductScheduleCondition_URL();
    }
}
