package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEmsMachineBySectionId extends BaseBeanRequest {

    /**
     * Both filters are boxed Longs, so either can stay null when not filtering.
     */
    public Long sectionId  ;//	区域id	integer(int64)	query	false
    public Long machineTypeId ;//	机台类型id	integer(int64)	query	false

    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineList_URL();
    }
}
