/*
 * Request bean holding paging values and filters by customer, mold, part, sender, date range and
 * send number for the send list.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSend extends BaseBeanRequest {

    public int pageNum;
    public int pageSize;
    public String customerId;
    public String moldId;
    public String sendBy;
    public String partId;
    public String startDate;
    public String endDate;
    public String sendNo;

    /**
     * The endpoint comes from URL_M4.
     */
    @Override
    public String getUrl() {
        return URL_M4.CMMP_OtsSendList_URL();
    }
}
