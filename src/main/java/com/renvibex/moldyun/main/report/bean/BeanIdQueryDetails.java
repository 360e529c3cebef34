/*
 * Request bean for an ID-query detail lookup; the endpoint comes from a call to URL_M4 each time
 * getUrl runs.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIdQueryDetails extends BaseBeanRequest {
    public long technologyId;
    public String queryId;
    /**
     * Plain int that defaults to 0 when the caller does not set it.
     */
    public int paramType;

    @Override
    public String getUrl() {
        return URL_M4.GFSIdQueryDetail_URL();
    }
}
