/*
 * Request object that the caller fills through its public fields before sending it to the address
 * from URL_M4.MaintenanceSubmit_URL(). The fields stopRunReason, replacementPart and repairResult
 * are longs that default to 0, and the rest are strings that default to null.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceSubmit extends BaseBeanRequest {

    //停机主键ID
    public String mfToolingStatusHisId;
    public long stopRunReason;
    //故障原因
    public String faultContent;
    public String replacePartName;
    public long replacementPart;
    public long repairResult;
    public String repairPlan;
    public String maintenanceStaffNumber;
    public String operatorNumber;
    public String maintenanceStartTime;
    public String maintenanceEndTime;

    @Override
    public String getUrl() {
        return URL_M4.MaintenanceSubmit_URL();
    }
}
