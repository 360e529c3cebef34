/*
 * Request parameters for a paged, filtered machine list, sent as public fields to the endpoint
 * that getUrl takes from URL_M4.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 看板 二级查询的机床列表
 */
public class BeanMachineMonitor extends BaseBeanRequest {

    public boolean isFavorite;
    public String machineName;//根据机床名称模糊搜索
    public Long sectionId;//工区
    public int automationFlag;
    public int pageNum;
    public String machineIds;
    public String status;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.MachineMonitor_URL();
    }
}
