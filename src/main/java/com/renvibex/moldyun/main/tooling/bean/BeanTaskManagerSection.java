/*
 * Request bean with no parameters of its own; it only supplies the task-manager section endpoint
 * through getUrl.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description 机床及标签群
 */
public class BeanTaskManagerSection extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_TaskManagerSection_URL();
    }

}
