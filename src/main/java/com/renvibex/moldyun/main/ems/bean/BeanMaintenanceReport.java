/*
 * Paged query for maintenance reports, sent to URL_M4.EMS_MaintainReportList_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceReport extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainReportList_URL();
    }
    public int pageSize;//	请求数量

    public int pageNum;//	请求页面

    public String startTime;//	开始日期

    public String endTime;//	结束日期

    /**
     * Every filter here, ids included, is a String, while the two paging fields are int and
     * default to 0 when not set.
     */
    public String sectionId;//	部门id

    public String maintainType;//	保养方式

    public String maintainUserId;//	设备维保人id

    public String maintainUser;//	设备维保人

    public String status;//	状态

    public String machineId;//	设备总id

    public String machineNameOrPositon;//	设备名称或者位置码
}
