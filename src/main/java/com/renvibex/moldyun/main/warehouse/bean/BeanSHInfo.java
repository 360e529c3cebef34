/*
 * Request bean for one receipt's details, keyed by a primitive long receiveId that reads 0 if
 * unset; the endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 详细
 */
public class BeanSHInfo extends BaseBeanRequest {

    public long receiveId;
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_Generally_URL();
    }

}
