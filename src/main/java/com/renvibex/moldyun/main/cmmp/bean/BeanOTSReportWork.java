/*
 * Paged request for CMMP_OTSReportWork_URL. Filters are Strings, so unset ones stay null. Paging
 * uses ints, which stay 0 when left unset.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOTSReportWork extends BaseBeanRequest{

    // 客户ID
    public String customerId;
    // 采购日期(开始)
    public String purchaseStartDate;
    // 采购日期(结束)
    public String purchaseEndDate;
    // 采购单号(收件单号)
    public String receiveNo;
    // 模具ID
    public String moldId;
    // 零件ID
    public String partId;
    // 制程ID
    public String processId;
    // 页码
    public int pageNum;
    // 每页数量
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_OTSReportWork_URL();
    }
}
