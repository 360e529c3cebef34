/*
 * Request bean for process-history search filters and paging; the endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessHistory extends BaseBeanRequest {
    public String userIds;
    public String machineId;
    public int pageNum, pageSize;
    public String startTime;
    public String endTime;
    /**
     * The run-time bounds are Strings, so null can mark a missing bound.
     */
    public String minRunTime;
    public String maxRunTime;
    /**
     * Boolean primitive, so it is false unless the caller sets it.
     */
    public boolean isSearch;
    public String searchContent;

    @Override
    public String getUrl() {
        return URL_M4.GFSProcessHistoryList_URL();
    }
}
