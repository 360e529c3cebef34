/*
 * Request bean for a machine stop-time report list, whose URL is a fixed JSON file name.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class del_BeanMachineStopTimeReportList extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return "debug_oee_wtlh_StopTimeReportList.json";
    }
}
