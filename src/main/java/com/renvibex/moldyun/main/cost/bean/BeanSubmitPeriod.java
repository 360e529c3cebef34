/*
 * Request bean for URL_M4.MyWorkSunbmitPeriod_URL. Unlike the neighbouring beans, approvalId and
 * periodId are longs and totalRealTime is a float.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSubmitPeriod extends BaseBeanRequest {
    public long approvalId;
    public long periodId;
    public String remark;
    public float totalRealTime;

    @Override
    public String getUrl() {
        return URL_M4.MyWorkSunbmitPeriod_URL();
    }
}
