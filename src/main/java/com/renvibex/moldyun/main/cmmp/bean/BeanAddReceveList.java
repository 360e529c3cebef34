/*
 * Paged request for the receiving list, filtered by part, delivery number, mold, customer and
 * process, with getUrl returning the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * （收货）单位
 */

public class BeanAddReceveList extends BaseBeanRequest {


    public Long partId;
    public String deliverNo;
    public int pageNum;
    public int pageSize;
    public Long moldId;
    public Long customerId;
    public Long processId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AddReceiveList_URL();
    }
}
