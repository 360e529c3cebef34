/*
 * Request that deletes machine ledger entries, identified by the ids in emsMachineAccountIds;
 * getUrl supplies the delete endpoint.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeletMachineAccount  extends BaseBeanRequest {
    //删除机台台账
    public String emsMachineAccountIds;

    @Override
    public String getUrl() {
        return URL_M4.EMS_DeletMachineAccount_URL();
    }
}
