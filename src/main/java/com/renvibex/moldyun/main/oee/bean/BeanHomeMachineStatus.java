/*
 * Request holder with no fields of its own; it only supplies the
 * URL_M4.SCADA_MachineStatusToDay_URL address.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanHomeMachineStatus extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineStatusToDay_URL();
    }
}
