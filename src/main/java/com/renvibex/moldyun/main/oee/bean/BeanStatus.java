/*
 * Paged machine-status request filtered by section, shift and time range, with pageNum and
 * pageSize choosing the page; shiftId is a String here, not a Long as in BeanSectionRate.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanStatus extends BaseBeanRequest {
    public Long sectionId;
    public String shiftId;
    public int automationFlag;
    public int pageNum;
    public int pageSize;
    public String startTime;
    public String endTime;

    @Override
    public String getUrl() {
        return URL_M4.Machinestatus_URL();
    }
}
