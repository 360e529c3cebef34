/*
 * Request parameters holding a process instance id, used to look up that instance's pending task
 * at the endpoint returned by getUrl.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 根据流程实例编码查询待办信息 - BeanActTaskByProcinstId
 */
public class BeanActTaskByProcinstId extends BaseBeanRequest {
    public String procInstId;

    @Override
    public String getUrl() {
        return URL_M4.ACT_TaskByProcInstId_URL();
    }
}
