/*
 * Request bean for a paged, time-ranged query of work order execution history, sent to
 * URL_M4.MAS_ProcessHis_URL().
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//工单执行历史
public class BeanWorkProcessHis extends BaseBeanRequest {

    public String endTime;
    public String cellId;
    public String startTime;
    /**
     * The paging ints stay 0 unless the caller sets them.
     */
    public int pageSize;
    public int pageNum;
    public String toolingMachineId;//机台id

    @Override
    public String getUrl() {
        return URL_M4.MAS_ProcessHis_URL();
    }
}
