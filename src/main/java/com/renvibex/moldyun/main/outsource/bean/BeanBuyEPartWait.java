/*
 * Paged request whose String fields (moldId, partNo, requestNo, barcode, dates, processObject,
 * appKeyLike, sectionId) hold filters. getUrl returns the buy wait-list endpoint, and pageNum and
 * pageSize default to 0.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyEPartWait extends BaseBeanRequest {

    public int pageNum;
    public int pageSize;

    public String moldId;
    public String partNo;
    public String requestNo;
    public String barcode;
    public String startDate;
    public String endDate;
    public String processObject;

    public String appKeyLike;
    public String sectionId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuyWaitList_URL();
    }
}
