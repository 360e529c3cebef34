/*
 * Paged filter for the outsourcing schedule list, with getUrl giving the OTS_ScheduleQueryList
 * address from URL_M4; the results are read as BeanScheduleQueryALS.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanScheduleQuery extends BaseBeanRequest {

    /**
     * Both int fields default to 0 until the caller sets the page and its size.
     */
    public int pageNum;
    public int pageSize;
    /**
     * 模具编号
     */
    public String moldId;
    /**
     * 零件编号
     */
    public String partNo;
    /**
     * 加工对象
     */
    public String processObject;
    /**
     * 供应商
     */
    public String supplierId;
    /**
     * 工序ID
     */
    public String processId;
    public String appProgressHeadLike;
    /**
     * Dates are plain strings; their format is not set or checked here.
     */
    public String startDate;
    public String endDate;

    /**
     * 外协排程列表请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_ScheduleQueryList_URL();
    }
}
