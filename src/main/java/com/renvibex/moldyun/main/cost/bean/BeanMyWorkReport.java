/*
 * Request bean for URL_M4.MyWorkReportList_URL with machine, period and user ids plus an int
 * resourceType that defaults to 0.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyWorkReport extends BaseBeanRequest {
    public int resourceType;
    public String machineId;
    public String periodId;
    public String userId;
    @Override
    public String getUrl() {
        return URL_M4.MyWorkReportList_URL();
    }
}
