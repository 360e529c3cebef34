/*
 * Request bean for a schedule lookup by user id or machine id, sent to the single URL_M4 schedule
 * address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 按人员或设备查询排程
 */
public class BeanMakeWorkSchedule extends BaseBeanRequest {
    public String userId;
    public String machineId;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkSchedule_URL();
    }
}
