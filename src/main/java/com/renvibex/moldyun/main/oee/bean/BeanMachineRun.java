/*
 * Declares no fields of its own; getUrl returns one fixed URL_M4 address.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineRun extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MachineRunNum_URL();
    }
}
