/*
 * Request bean holding one machine id. The id is a primitive long, so an unset id is 0, and getUrl
 * always returns the machine task list address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 设备 任务列表
 */
public class BeanMachineTask extends BaseBeanRequest {

    public long machineId;

    @Override
    public String getUrl() {
        return URL_M4.MF_MachineTaskList_URL();
    }
}
