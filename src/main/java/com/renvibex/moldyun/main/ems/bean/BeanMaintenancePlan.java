/*
 * Query bean for the maintain-plan list, with section, machine type, machine id string and year
 * filters plus paging, and getUrl returns the M4 address.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenancePlan extends BaseBeanRequest {

    public Long sectionId;
    public Long machineTypeId;
    public String machineIds;
    public Long year;
    public int pageNum;
    public int pageSize;
    public String likeParam;

    @Override
    public String getUrl() {
       return  URL_M4.EMS_MaintainPlanList_URL();//保养计划
    }
}
