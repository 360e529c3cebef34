/*
 * Request holder for URL_M4.SCADA_CauseSubtype_URL, in which both the stop reason id and the
 * machine id are held as strings, not numbers.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCauseSubtype extends BaseBeanRequest {

    //原因ID
    public   String stopReasonId;

    //机台ID
    public   String machineId;


    @Override
    public String getUrl() {
        return URL_M4.SCADA_CauseSubtype_URL();
    }
}
