/*
 * Request object with a single int automationFlag, which is 0 unless set, and an address supplied
 * by URL_M4.MachinemovingRate_URL() through getUrl.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMovingRate extends BaseBeanRequest {
    public int automationFlag;

    @Override
    public String getUrl() {
        return URL_M4.MachinemovingRate_URL();
    }
}
