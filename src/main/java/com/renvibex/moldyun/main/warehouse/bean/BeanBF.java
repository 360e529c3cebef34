/*
 * Request bean whose public fields carry date, user, status and text filters plus paging values
 * for a list query, sent to URL_M4.WHS_BF_List_URL.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBF extends BaseBeanRequest {

    public String discardDateEnd;
    public String discardDateStart;
    public String discardUserId;
    public String status;
    public String appDiscardHeadLike;

    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.WHS_BF_List_URL();
    }
}
