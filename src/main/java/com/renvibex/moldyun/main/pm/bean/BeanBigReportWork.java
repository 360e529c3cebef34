/*
 * Carries a progress report for one phase task to the update endpoint. The start time, work hours
 * and percentage are sent as strings, while the task id is a long.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 提交汇报
 */
public class BeanBigReportWork extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.BigWorkUpdate_URL();
    }

    // 计划阶段实例任务id
    public long pmPlanInstPhaseId;
    // 实际开始时间
    public String realStartTime;
    // 实际工时
    public String realWorkTime;
    // 汇报说明
    public String remark;
    // 完成度百分比
    public String percentage;

}
