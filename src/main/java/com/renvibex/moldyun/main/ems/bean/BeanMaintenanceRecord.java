/*
 * Paged query for maintenance records with date, maintainer, machine and result filters, sent to
 * URL_M4.EMS_MaintainRecordList_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceRecord extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainRecordList_URL();
    }

    public int pageSize;//	请求数量
    public int pageNum;//	请求页面
    public String startTime;//	开始日期
    public String endTime;//	结束日期
    /**
     * Long rather than long, so the id filters can be left null.
     */
    public Long maintainUserId;//	设备维保人id
    public Long machineId;//	设备总id
    public String maintainResult;//	保养内容
}
