/*
 * Request holder for URL_M4.SCADA_EditMachineRate_URL; ids, maxRate and rateRatio are all plain
 * strings, so no numeric check happens here.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEditMachineRate extends BaseBeanRequest {

    public String ids;


    public String maxRate;



    public String rateRatio;



    @Override
    public String getUrl() {
        return URL_M4.SCADA_EditMachineRate_URL();
    }
}
