package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Paged task report request. machineIdList is a single string, not a Java list.
 */
public class BeanLookMachine extends BaseBeanRequest {

    public   int pageNum;
    public int pageSize;

    public String machineIdList;


    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineTaskReport_URL();
    }

}
