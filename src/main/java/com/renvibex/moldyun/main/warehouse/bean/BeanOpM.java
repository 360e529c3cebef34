/*
 * Query object for the output list, with date range, user, type, status, mold, part, free-text and
 * paging filters.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOpM extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_List_URL();
    }


    /**
     * appOutputHeadLike : 1
     * moldNo : 1
     * outputDateEnd : 1
     * outputDateStart : 1
     * outputType : 1
     * outputUserId : 1
     * pageNum : 1
     * pageSize : 10
     * partNo : 1
     * status : 1
     */

    public String outputDateStart;
    public String outputDateEnd;
    public String outputUserId;
    /**
     * outputType, pageNum and pageSize are ints and default to 0, while the String filters stay
     * null when the caller leaves them unset.
     */
    public int outputType;
    public String status;
    public String moldNo;
    public int pageNum;
    public int pageSize;
    public String appOutputHeadLike;
    public String partNo;

}
