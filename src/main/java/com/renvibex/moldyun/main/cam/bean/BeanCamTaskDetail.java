/*
 * Request for one CAM task's detail, carrying camScheduleId as text to the endpoint given by
 * getUrl.
 */
package com.renvibex.moldyun.main.cam.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCamTaskDetail extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.CAMTaskDetail_URL();
    }

    public String camScheduleId;
}
