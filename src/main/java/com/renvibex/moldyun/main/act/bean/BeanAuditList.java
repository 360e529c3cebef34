/*
 * Request parameters for a paged task list. The page fields are primitive ints, while the filters
 * (pageType, operation, modelType, creator ids and time range) are boxed or strings and can be
 * left null.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 列表信息 - BeanAuditList
 */
public class BeanAuditList extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public Integer pageType;
    public Integer operation;
    public Long modelType;
    public String createUserIds;
    public String startTime;
    public String endTime;

    @Override
    public String getUrl() {
        return URL_M4.ACT_TaskList_URL();
    }
}
