/*
 * Request for the detail of one machine ledger entry, selected by emsMachineAccountId and sent to
 * the detail endpoint.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineAccountD extends BaseBeanRequest {
    public String emsMachineAccountId;  //设备台账ID

    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineAccountD_URL();
    }
}
