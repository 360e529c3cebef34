/*
 * Request bean holding a start and an end time as strings, sent to the URL_M4 to-be-received
 * endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsDateLable extends BaseBeanRequest {

    /**
     * 开始时间
     */
    public String  startTime;
    /**
     * 结束时间
     */
    public String  endTime;
    @Override
    public String getUrl() {
        return URL_M4.OTS_toBeReceived_URL();
    }
}
