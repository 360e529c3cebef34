/*
 * Request for a paged list: start and end dates, a requester id, status text and a keyword travel
 * as public fields, and getUrl returns URL_M4.PO_CP_list_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCP extends BaseBeanRequest {
    public int pageSize;
    public int pageNum;
    /**
     * 开始时间
     */
    public String startDate;
    /**
     * 结束时间
     */
    public String endDate;
    /**
     * 申请人id
     */
    public Long requestUserId;
    /**
     * 表单状态
     */
    public String requestStatus;
    /**
     * 关键字
     */
    public String keyWord;


    @Override
    public String getUrl() {
        return URL_M4.PO_CP_list_URL();
    }
}
