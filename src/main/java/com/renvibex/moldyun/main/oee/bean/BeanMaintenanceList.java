/*
 * Paged request object: the caller sets pageNum, pageSize and the filter strings, and getUrl
 * returns URL_M4.MaintenanceList_URL(). Unset page fields read as 0 and unset filters as null.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceList extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public String status;
    public String startDate;
    public String endDate;
    public String machineId;
    public String downtimeMin;
    public String downtimeMax;

    @Override
    public String getUrl() {
        return URL_M4.MaintenanceList_URL();
    }
}
