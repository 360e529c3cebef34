/*
 * Request bean for a filtered, paged list: date range, mold, supplier, purchaser, status text and
 * part number go to the URL_M4 list endpoint. The page numbers are primitive ints and default to
 * 0.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsHList extends BaseBeanRequest {

    public String startDate;
    public String endDate;

    public Long moldId;
    public String supplierId;

    public String purchaseStatusList;
    public Long purchaseUserId;
    public String  partNo;
    public int  pageNum;
    public int pageSize;


    @Override
    public String getUrl() {
        return URL_M4.OTS_ShList_URL();
    }
}
