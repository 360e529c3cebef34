/*
 * Request bean holding a checkin id as a string; getUrl returns URL_M4.MF_ShipmentDataInfo_URl.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfShipment extends BaseBeanRequest {

    public String checkInId;

    @Override
    public String getUrl() {
        return URL_M4.MF_ShipmentDataInfo_URl();
    }
}
