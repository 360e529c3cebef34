/*
 * Query bean for waiting buy tasks. buyUserIsNull is a boxed Boolean that can stay null, and the
 * string filters are null until set. buyStatus, pageNum, pageSize and cancelFlag are ints that
 * read 0 when never assigned. getUrl returns URL_M4.PO_WaitBuyTask_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWaitBuyTask extends BaseBeanRequest {

    public Boolean buyUserIsNull;

    public String startDate;
    public String endDate;
    public String requestStatus;
    public String moldId;
    public String requestUserId;
    public String keyWord;
    public String partNo;
    public int buyStatus;
    public int pageNum ;
    public int pageSize ;
    public int cancelFlag;

    @Override
    public String getUrl() {
        return URL_M4.PO_WaitBuyTask_URL();
    }
}
