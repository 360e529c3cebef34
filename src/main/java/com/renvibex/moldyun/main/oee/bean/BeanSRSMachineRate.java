/*
 * Paged request object filtered by the machineName and sectionId strings. pageNum and pageSize are
 * ints left at 0 unless set, and getUrl returns URL_M4.SCADA_MachineListByRate_URL().
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSRSMachineRate extends BaseBeanRequest {
    public String machineName;
    public String sectionId;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineListByRate_URL();
    }
}
