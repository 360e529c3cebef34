/*
 * Request bean with a startTime and endTime pair, both strings; getUrl returns the
 * MAS_CmmMachineAnalyse_URL endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCmmMachineAnalyse extends BaseBeanRequest {
    public String startTime;
    public String endTime;
    @Override
    public String getUrl() {
        return URL_M4.MAS_CmmMachineAnalyse_URL();
    }
}
