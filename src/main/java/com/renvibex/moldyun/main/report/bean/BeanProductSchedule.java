/*
 * Request bean for product-schedule search filters, a delivery-date window and paging; the
 * endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProductSchedule extends BaseBeanRequest {
    public String dutyOfficer;//负责人
    public String status;//状态
    public String MinProgress;//进度最小值
    public String MaxProgress;//进度最大值
    public String MinDelayDays;//天最小值
    public String MaxDelayDays;//天最大值
    public String searchContent;//搜索内容
    /**
     * Set directly by the caller; nothing in this class reads it.
     */
    public String bigSchedule;

    /**
     * The delivery-date bounds are Strings; their format is not checked here.
     */
    public String earliestDeliveryDate;
    public String latestDeliveryDate;


    /**
     * The paging ints default to 0 unless assigned.
     */
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.GFSProductSchedule_URL();
    }
}
