/*
 * Request bean with only a pageSize field, its target URL supplied by URL_M4.MyWorkListPeriod_URL.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyWorkCycle extends BaseBeanRequest {
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.MyWorkListPeriod_URL();
    }
}
