/*
 * Request bean that carries a task id string and a user id for the task-handover call; getUrl
 * supplies its endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description 任务交接
 */
public class BeanTaskHandover extends BaseBeanRequest {

    public String taskIds;
    public String userId;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkTaskHandover_URL();
    }

}
