/*
 * Query object for the input list, with date range, user, type, part, mold, status, free-text and
 * paging fields.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPISM extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_PIS_InputMainList_URL();
    }

    /**
     * inputDateStart : 1
     * inputDateEnd : 1
     * pageNum : 1
     * pageSize : 10
     * status : 1
     */

    public String inputDateStart;
    public String inputDateEnd;
    public String inputUserId;
    /**
     * inputType is an int, so when unset it reads 0, the same as pageNum and pageSize, while the
     * String filters stay null.
     */
    public int inputType;
    /*零件号*/
    public String partNo;
    /*模号*/
    public String moldNo;
    public String status;
    public int pageNum;
    /*模单号或模零件号*/
    public String appInputHeadLike;
    public int pageSize;
}
