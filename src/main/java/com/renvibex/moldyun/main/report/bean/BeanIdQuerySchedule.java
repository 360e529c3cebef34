/*
 * Request bean for an ID-query schedule; it carries the query id and a parameter type.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIdQuerySchedule extends BaseBeanRequest {
    public String queryId;
    /**
     * Defaults to 0 when left unset, as with any int field.
     */
    public int paramType;

    @Override
    public String getUrl() {
        return URL_M4.GFSIdQuerySchedule_URL();
    }
}
