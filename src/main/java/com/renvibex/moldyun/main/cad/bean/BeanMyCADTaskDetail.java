/*
 * Request parameters for one task, with taskId as the only field and getUrl supplying the address
 * from URL_M4.CADMyTaskDetail_URL.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 我的cad任务详情请求
 */
public class BeanMyCADTaskDetail extends BaseBeanRequest {
    public long taskId;

    @Override
    public String getUrl() {
        return URL_M4.CADMyTaskDetail_URL();
    }
}
