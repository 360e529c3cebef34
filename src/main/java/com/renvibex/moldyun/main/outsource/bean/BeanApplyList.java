/*
 * Request holder whose public fields carry paging and filter values, with getUrl returning
 * URL_M4.OTS_ApplyList_URL as its address.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanApplyList extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public String partNo;
    public String endDate;
    public String startDate;
    public Long requestBy;
    public String requestNo;
    public Long moldId;
    public String requestStatusList;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ApplyList_URL();
    }
}
