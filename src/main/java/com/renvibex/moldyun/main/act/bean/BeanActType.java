/*
 * Request parameters carrying a start and end time, sent to the endpoint that counts pending tasks
 * by type within that range.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 按时间范围统计各类待办个数 - BeanActType
 */
public class BeanActType extends BaseBeanRequest {
    public String endTime;
    public String startTime;

    @Override
    public String getUrl() {
        return URL_M4.ActDateTaskType_URL();
    }
}
