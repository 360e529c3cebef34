/*
 * Request parameters for the paginated history task list: page number and size, a time range, and
 * an optional modelType, sent to the endpoint returned by getUrl.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 历史任务：分页列表 - BeanActTask
 */
public class BeanActTask extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public String startTime;
    public String endTime;
    public Integer modelType;

    @Override
    public String getUrl() {
        return URL_M4.ActTask_URL();
    }
}
