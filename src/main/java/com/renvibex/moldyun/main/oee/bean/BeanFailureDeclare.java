/*
 * Request holder for URL_M4.MaintenancePresent_URL, carrying a msgPara string and a relationId
 * string.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFailureDeclare extends BaseBeanRequest {

    public    String msgPara;
    public   String relationId;


    @Override
    public String getUrl() {
        return URL_M4.MaintenancePresent_URL();
    }
}
