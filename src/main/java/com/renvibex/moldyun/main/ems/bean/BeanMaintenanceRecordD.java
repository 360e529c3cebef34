/*
 * Fetches one maintenance record by emsMaintainRecordId from URL_M4.EMS_MaintainRecordD_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceRecordD extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainRecordD_URL();
    }
    public Long emsMaintainRecordId;//	保养记录ID编号
    /**
     * A boxed Boolean, so it is null when unset, which is distinct from false.
     */
    public Boolean isEdit;//	是否点击编辑后的页面
}
