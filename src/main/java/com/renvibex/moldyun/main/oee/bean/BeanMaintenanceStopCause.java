/*
 * Request object carrying only a machineId string; getUrl returns the address from
 * URL_M4.MaintenanceStopCuase_URL().
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceStopCause extends BaseBeanRequest {
    public String machineId;

    @Override
    public String getUrl() {
        return URL_M4.MaintenanceStopCuase_URL();
    }
}
