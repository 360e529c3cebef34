/*
 * Request bean for the loss-time Pareto endpoint; unlike BeanWorkTimeLosse, every filter field
 * name is plural and there are no paging fields.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkTimeLosseReport extends BaseBeanRequest {
    public String statusIds;
    public String machineIds;
    public String stopReasonIds;
    public String startTime;
    public String endTime;
    public String stopReasonSubIds;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_LossTimePareto_URL();
    }
}
