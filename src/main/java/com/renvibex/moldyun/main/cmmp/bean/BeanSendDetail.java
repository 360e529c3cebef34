/*
 * Request bean for one send's detail items, selected by sendId.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSendDetail extends BaseBeanRequest {

    /**
     * Boxed Long, so it stays null until assigned.
     */
    public Long sendId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_SendDetailItem_URL();
    }
}
