/*
 * Request bean holding only a periodId, addressed by URL_M4.MyWorkPeriodDetail_URL through its
 * getUrl override.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPeriodDetail extends BaseBeanRequest {
    public String periodId;
    @Override
    public String getUrl() {
        return URL_M4.MyWorkPeriodDetail_URL();
    }
}
