/*
 * Request bean carrying a start and an end date, as strings, for the URL_M4 home data endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsHome extends BaseBeanRequest {

    public String startDate;
    public String endDate;

    @Override
    public String getUrl() {
        return URL_M4.OTS_HomeData_URL();
    }
}
