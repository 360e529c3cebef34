/*
 * Query object for the material-take list, with user, date range, status, mold or part text and
 * paging fields.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMR extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_TakeList_URL();
    }


    /*领料人id*/
    public String takeUserId;
    /*开始日期*/
    public String timeStart;
    /*结束日期*/
    public String timeEnd;
    /*状态*/
    public String status;
    /*模号零件号*/
    public String appTakeNoMoldNo;
    /*状态*/
    public String takeStatus;
    /**
     * Paging is primitive, so it reads 0 when the caller leaves it unset, while the String filters
     * stay null.
     */
    public int pageNum;
    public int pageSize;

}
