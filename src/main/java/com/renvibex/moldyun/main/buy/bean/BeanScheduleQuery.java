/*
 * Query bean whose filter fields start null. supplierId and moldId are boxed Long so they can stay
 * unset, while canceled is a primitive that is false unless assigned. getUrl returns
 * URL_M4.PO_Schedule_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanScheduleQuery extends BaseBeanRequest {



    public Long supplierId;

    public Long moldId;

    public String partNo;

    public String startDate;

    public String endDate;

    public String keyWord;

    public boolean canceled;

    @Override
    public String getUrl() {
        return URL_M4.PO_Schedule_URL();
    }
}
