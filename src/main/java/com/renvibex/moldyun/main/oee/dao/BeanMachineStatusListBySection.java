/*
 * Request bean for the machine status list grouped by section; getUrl takes its endpoint from
 * URL_M4, and sectionId is boxed so it can stay null.
 */
package com.renvibex.moldyun.main.oee.dao;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineStatusListBySection extends BaseBeanRequest {
    /**
     * 车间ID
     */
    public Long sectionId;
    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineStatusListGroupBySection();
    }
}
