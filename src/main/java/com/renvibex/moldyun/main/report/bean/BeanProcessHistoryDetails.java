/*
 * Request bean that fetches one process-history record by its record id.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessHistoryDetails extends BaseBeanRequest {

    /**
     * Public field, set directly by the caller; nothing here checks it.
     */
    public String RecordId;

    @Override
    public String getUrl() {
        return URL_M4.GFSProcessHistoryDetaile_URL();
    }
}
