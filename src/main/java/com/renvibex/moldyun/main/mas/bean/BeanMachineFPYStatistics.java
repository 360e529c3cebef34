/*
 * Request bean for FPY statistics over a required string time range, optionally narrowed to one
 * toolingMachineId; getUrl supplies the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineFPYStatistics extends BaseBeanRequest {

    public String startTime; //	是	开始时间;
    public String endTime; //	是	结束时间
    public String toolingMachineId; //	否	套料机id

    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineFPYStatistics_URL();
    }
}
