/*
 * Request bean for FPY records, filtered by a required time range and cell id, tooling machine and
 * check result, one page at a time.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineFPYRecord extends BaseBeanRequest {

    public String startTime ;//是	开始时间;
    public String endTime;//	是	结束时间
    public String cellId ;//是	产线id
    public String toolingMachineId ;//0：支持所有套料机
    public String checkResult ;//检测结果：1:OK，0：NG
    /**
     * Primitive paging fields default to 0 when unset, unlike the Integer paging fields in
     * BeanMachineFPY, which can stay null.
     */
    public int pageNum;
    public int pageSize;
    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineFPYRecord_URL();
    }
}
