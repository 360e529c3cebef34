/*
 * Request bean that carries a boxed machine id, which may be null, and sends it to the URL_M4
 * spot-check and maintenance address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 设备点检/保养信息 + 异常单事件
 */
public class BeanMachineSpotOrMaintain extends BaseBeanRequest {

    public Long machineId;

    @Override
    public String getUrl() {
        return URL_M4.MF_MachineSpotOrMaintain_URL();
    }
}
