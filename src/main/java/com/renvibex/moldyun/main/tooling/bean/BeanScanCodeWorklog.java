/*
 * Request with five public string fields, sent to the address from URL_M4.ScanCodeWorklog_URL;
 * numeric ids must be turned into text before they are set.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 报工扫码：按排程、排程计划或批次查所属任务
 */
public class BeanScanCodeWorklog extends BaseBeanRequest {
    public String schId;
    public String schPlanId;
    public String batchId;
    public String userId;
    public String machineId;

    @Override
    public String getUrl() {
        return URL_M4.ScanCodeWorklog_URL();
    }
}
