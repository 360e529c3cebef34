/*
 * Request bean for FPY record totals, filtered by a string time range, cell id, toolingMachineId
 * and checkResult; getUrl supplies the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFPYRecordTotal extends BaseBeanRequest {

    public String startTime;
    public String endTime;
    public String cellId;
    public String toolingMachineId;
    public String checkResult;    //检测结果

    @Override
    public String getUrl() {
        return URL_M4.MAS_FPYRecordTotalStatistics_URL();
    }
}
