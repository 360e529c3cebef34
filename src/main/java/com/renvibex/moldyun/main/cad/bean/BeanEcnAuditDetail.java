package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEcnAuditDetail extends BaseBeanRequest {

    /**
     * Boxed Long so it can be null. A null value selects the lookup by actProcInstId in getUrl.
     */
    public Long taskId;
    public String actProcInstId;

    // without a task id the details are looked up by process instance id
    @Override
    public String getUrl() {
        if (taskId == null)
            return URL_M4.CADEcnAuditDetailsByAct_URL();
        else
            return URL_M4.CADEcnAuditDetails_URL();

    }
}
