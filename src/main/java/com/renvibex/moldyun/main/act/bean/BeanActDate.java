/*
 * Request parameters carrying a start and end time plus actType, sent to the date-based task
 * quantity endpoint returned by getUrl.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 根据日期分类统计待办、已办、我发起任务个数 - BeanActDate
 */
public class BeanActDate extends BaseBeanRequest {
    public String endTime;
    /**
     * actType is boxed, so it can be left null when unset.
     */
    public Integer actType;
    public String startTime;

    @Override
    public String getUrl() {
        return URL_M4.ActDateTaskQuantity_URL();
    }
}
