package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Per-machine FPY request; the times are strings in whatever format the endpoint expects.
 */
public class BeanMachineFPY extends BaseBeanRequest {
    public String cellId;//否	产线id
    public String startTime ;//是	开始时间;
    public String endTime;//	是	结束时间
    public Integer pageNum; //	否	页码
    public Integer pageSize; //	否	显示条数

    @Override
    public String getUrl() {
        return URL_M4.MAS_LineMachineFPY_URL();
    }
}
