/*
 * Request bean for the OEE date-rate endpoint; the boxed sectionId and shiftId can stay null when
 * unset, while the int automationFlag defaults to 0.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSectionRate extends BaseBeanRequest {
    public Long sectionId;
    public int automationFlag;
    public Long shiftId;
    public String startTime;
    public String endTime;
    @Override
    public String getUrl() {
        return URL_M4.SCADA_OEE_DateRate_URL();
    }
}
