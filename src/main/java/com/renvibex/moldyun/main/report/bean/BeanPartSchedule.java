/*
 * Request bean for part-schedule search filters plus paging; the endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartSchedule extends BaseBeanRequest {
    public String moldId;
    public String searchContent;
    /**
     * Range bounds are kept as Strings, so an unset bound stays null instead of becoming 0.
     */
    public String MinWorkHours, MaxWorkHours;
    public String MinCompletionRate, MaxCompletionRate;
    public String status;
    public int queryType;
    public int statusType;
    public int outward;
    /**
     * Both paging values default to 0 until the caller assigns them.
     */
    public int pageNum, pageSize;

    @Override
    public String getUrl() {
        return URL_M4.GFSPartSchedule_URL();
    }
}
