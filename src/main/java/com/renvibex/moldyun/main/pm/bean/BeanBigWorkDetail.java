/*
 * Requests the detail of one phase task by its id, which is sent here as a string, not a long.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 大流程工作详情
 */
public class BeanBigWorkDetail extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.BigWorkDetail_URL();
    }

    // 计划阶段实例任务id
    public String pmPlanInstPhaseId;
}
