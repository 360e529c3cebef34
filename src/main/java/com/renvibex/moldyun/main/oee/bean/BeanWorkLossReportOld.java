/*
 * Request bean for the old-report endpoint; it carries only tooling status history ids and a stop
 * reason, with no sub-reason or status.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkLossReportOld extends BaseBeanRequest {
    public String mfToolingStatusHisIds;
    public String stopReasonId;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_SubmitOldReport_URL();
    }
}
