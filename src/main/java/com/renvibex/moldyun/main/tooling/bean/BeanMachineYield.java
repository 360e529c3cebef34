/*
 * Request bean for a machine output query over a start and end time. machineIdList is a single
 * String, and getUrl returns one fixed URL_M4 address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 设备 产值
 */
public class BeanMachineYield extends BaseBeanRequest {

    public String startTime;
    public String endTime;
    public String machineIdList;
    public int machineType;

    @Override
    public String getUrl() {
        return URL_M4.MachineYield_URL();
    }
}
