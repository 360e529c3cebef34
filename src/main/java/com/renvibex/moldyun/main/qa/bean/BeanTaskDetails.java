/*
 * Request for one task's detail. getUrl always returns the task-detail endpoint, and the boxed ids
 * stay null when unset.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 获取异常订单详情
 */
public class BeanTaskDetails extends BaseBeanRequest {

    public Long taskId;

    public Integer taskSource;//任务来源

    public Integer requestSource;//请求来源

    public boolean isGetMoreInfo;
    public boolean needActiviti;

    @Override
    public String getUrl() {
        return URL_M4.QA_TaskDetail_URL();
    }
}
