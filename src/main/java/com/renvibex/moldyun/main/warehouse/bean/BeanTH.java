/*
 * Request bean for the return list. It filters on return number, returning user, a date range,
 * mold number, status, part number and supplier, and pages with pageNum and pageSize; the endpoint
 * comes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退货列表
 */
public class BeanTH extends BaseBeanRequest {

    public String appReturnHeadLike;//	退货单号
    public String returnUserId;//	退货人id
    public String returnDateEnd;//	退货日结束时间
    public String returnDateStart;//	退货日开始时间
    public String moldNo;//	模号
    public String status;//	单据状态
    public String partNo;//	料号
    public int pageNum;
    public int pageSize;
    public String supplierId;


    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_List_URL();
    }
}
