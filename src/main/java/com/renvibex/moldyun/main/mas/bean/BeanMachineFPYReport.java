/*
 * Request bean carrying a refId; getUrl returns a fixed JSON file name rather than a URL_M4
 * endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineFPYReport extends BaseBeanRequest {
    public String refId;

    @Override
    public String getUrl() {
        return "debug_mas_MachineFPYReport.json";
    }
}
