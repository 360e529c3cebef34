/*
 * Request parameters holding a process instance id, sent to the process-instance history endpoint
 * returned by getUrl.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 根据流程实例编码查询历史信息表 - BeanActFlow
 */
public class BeanActFlow extends BaseBeanRequest {
    public String procInstId;

    @Override
    public String getUrl() {
        return URL_M4.ActProcInstHis_URL();
    }
}
