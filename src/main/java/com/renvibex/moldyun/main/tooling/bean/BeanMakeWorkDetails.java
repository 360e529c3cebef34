/*
 * Request bean carrying one task id as text; getUrl always returns the URL_M4 task detail address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 任务详情
 */
public class BeanMakeWorkDetails extends BaseBeanRequest {

    public String taskId;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkDetails_URL();
    }
}
