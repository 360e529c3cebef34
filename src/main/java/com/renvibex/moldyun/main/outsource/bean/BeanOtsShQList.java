/*
 * Query parameters for a receive list. It can filter by batch, mold, part, purchase number,
 * process, supplier, workpiece and apply-date range, and it also carries paging. The Long filters
 * can stay null, unlike the int paging fields, which default to 0.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsShQList extends BaseBeanRequest {

    public Long batchId; //批次
    public Long moldId; //模具
    public String partNo; //零件
    public String purchaseNo; //外发申请单号
    public Long processId; //工序
    public Long supplierId; //供应商
    public String processObject; //工件
    public String startDate; //申请起始日期
    public String endDate; //申请截止日期
    public int pageSize; //分页大小
    public int pageNum; //页码

    @Override
    public String getUrl() {
        return URL_M4.OTS_QueryReceiveList_URL();
    }


}
