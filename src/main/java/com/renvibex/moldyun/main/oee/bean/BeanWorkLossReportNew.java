/*
 * Request bean for the new-report endpoint, carrying tooling status history ids, stop reason,
 * sub-reason and status, all as Strings.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkLossReportNew extends BaseBeanRequest {
    public String mfToolingStatusHisIds;
    public String stopReasonId;
    public String stopReasonSubId;
    public String status;
    @Override
    public String getUrl() {
        return URL_M4.SCADA_SubmitNewReport_URL();
    }
}
