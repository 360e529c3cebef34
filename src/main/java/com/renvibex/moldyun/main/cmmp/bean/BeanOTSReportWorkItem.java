/*
 * Request carrying one boxed receiveItemId; getUrl supplies the report-work item address from
 * URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOTSReportWorkItem extends BaseBeanRequest {
    public Long receiveItemId;
    @Override
    public String getUrl() { return URL_M4.CMMP_OTSReportWorkItem_URL(); }
}
