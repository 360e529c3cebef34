/*
 * Request bean whose getUrl always returns a fixed work-order JSON file name.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanHomeWorkOrder extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return "debug_gfs_home_workOrder.json";
    }

}
