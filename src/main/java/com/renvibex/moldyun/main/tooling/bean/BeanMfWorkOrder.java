/*
 * Request bean carrying partNo and moldId as public fields; getUrl returns the endpoint from
 * URL_M4.WorkOrder_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfWorkOrder extends BaseBeanRequest {

    public String partNo;
    public String moldId;

    @Override
    public String getUrl() {
        return URL_M4.WorkOrder_URL();
    }
}
