/*
 * Request naming a machine by boxed Long id, addressed to the URL_M4 finish-task endpoint; the id
 * stays null until set.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 结束当前任务
 */
public class BeanFinishTask extends BaseBeanRequest {
    public Long machineId;

    @Override
    public String getUrl() {
        return URL_M4.MF_FinishTask_URL();
    }
}
