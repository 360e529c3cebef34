/*
 * Request parameters, a user id and a date range, whose getUrl returns
 * URL_M4.CRM_ReasonsForWinningOrLosing_URL().
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWinOrderRate extends BaseBeanRequest {

    public Long userId;
    public String startDate;
    public String endDate;

    @Override
    public String getUrl() {
        return URL_M4.CRM_ReasonsForWinningOrLosing_URL();
    }
}
