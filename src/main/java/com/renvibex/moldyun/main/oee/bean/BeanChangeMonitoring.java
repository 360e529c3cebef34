/*
 * Request holder for URL_M4.SCADA_ChangeMonitoring_URL, carrying the addMachineIds and
 * delMachineIds strings.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanChangeMonitoring extends BaseBeanRequest {

    public   String addMachineIds;
    public   String delMachineIds;


    @Override
    public String getUrl() {
        return URL_M4.SCADA_ChangeMonitoring_URL();
    }
}
