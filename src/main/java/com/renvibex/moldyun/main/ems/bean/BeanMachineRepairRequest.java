/*
 * Request bean for URL_M4's repair request list URL. Paging is held in int fields that default to
 * 0, and the date, machine, status, user and keyword filters are Strings that stay null when
 * unset.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineRepairRequest extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_RepairRequestList_URL();
    }

    public String dateEnd;
    public String dateStart;
    public String machineId;
    public int pageNum;
    public int pageSize;
    public String requestNoOrMachineNameLike;
    public String requestUserId;
    public String status;
}
