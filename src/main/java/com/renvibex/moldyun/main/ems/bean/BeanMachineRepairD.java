/*
 * Request bean whose getUrl returns URL_M4's repair request detail URL, with the public
 * emsRepairRequestId as its only declared field.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineRepairD extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_RepairRequestDetail_URL();
    }

    public String emsRepairRequestId;

}
