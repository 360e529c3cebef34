/*
 * Request bean holding the user, machine, task, batch task and an integer finish type; getUrl
 * gives the endpoint URL_M4 returns for it.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 完工上报
 */

public class BeanFinishWork extends BaseBeanRequest {

    public String userId;
    public String machineId;
    public String taskId;
    public String batchTaskId;
    public int finishType;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkFinishWork_URL();
    }
}
