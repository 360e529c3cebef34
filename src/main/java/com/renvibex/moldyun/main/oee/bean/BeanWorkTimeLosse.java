/*
 * Paged request for work time losses by date, filtered by machine, status, stop reason and time
 * range; completes and the two boolean flags travel as extra parameters.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkTimeLosse extends BaseBeanRequest {
    public String machineIds;
    public String statusId;
    public String stopReasonId;
    public String startTime;
    public String endTime;
    public String completes;
    public boolean isExportExcel;
    public boolean isComplete;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_WorkLosseTimeByDate_URL();
    }
}
