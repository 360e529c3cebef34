/*
 * Request bean that carries one machine id as a Long and targets URL_M4's pause-task endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPauseTask extends BaseBeanRequest {

    public Long machineId;

    @Override
    public String getUrl() {
        return URL_M4.MF_PauseTask_URL();
    }
}
