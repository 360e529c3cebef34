/*
 * Request holder for URL_M4.MaintenanceList_URL, keyed by a single mfToolingStatusHisId string.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanInformation extends BaseBeanRequest {

    public    String mfToolingStatusHisId;

    @Override
    public String getUrl() {
        return URL_M4.MaintenanceList_URL();
    }
}
