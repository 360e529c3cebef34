/*
 * Request bean that targets URL_M4.MF_BackIncomingInfo_URL() and sends its one public field,
 * checkInId.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 返工-来料-排产信息
 */

public class BeanMfBackIncomeInfo extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_BackIncomingInfo_URL();
    }

    public long checkInId;
}
