/*
 * Paged search request for the receive list, with mold, part, receive-number, date-range, supplier
 * and receiver filters, all held as Strings, plus pageNum and pageSize.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanReceiving extends BaseBeanRequest {
    public String moldId;
    public String partId;
    public String receiveNo;
    public String startDate;
    public String endDate;
    public String supplierId;
    public String receiveBy;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_ReceiveList_URL();
    }
}
