/*
 * Request carrying optional start and end date strings and a nullable Long user id; getUrl()
 * returns URL_M4.CRM_OrderStatistics_URL().
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderStatistics  extends BaseBeanRequest {

    //  查询开始日期    选填 yyyy-MM-dd
    public String startDate;

    //  查询结束日期    选填 yyyy-MM-dd
    public String endDate;
    public Long userId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderStatistics_URL();
    }
}
