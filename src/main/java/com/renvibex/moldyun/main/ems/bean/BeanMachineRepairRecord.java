/*
 * Request bean that uses the same URL_M4 repair request list URL as BeanMachineRepairRequest. It
 * adds audit user, audit date range and repairType filters; these, like the other filters, are
 * nullable Strings, while the int paging fields default to 0.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineRepairRecord extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_RepairRequestList_URL();
    }

    public int pageNum;
    public int pageSize;

    public String auditUserId;
    public String machineId;
    public String dateEnd;
    public String dateStart;
    public String status;
    public String requestUserId;
    public String repairType;
    public String requestNoOrMachineNameLike;
    public String auditDateEnd;
    public String auditDateStart;
}
