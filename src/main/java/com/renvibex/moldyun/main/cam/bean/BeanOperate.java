/*
 * Request for a CAM operation on a task. It carries both task ids as text and an integer operation
 * type to the endpoint given by getUrl.
 */
package com.renvibex.moldyun.main.cam.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Cam操作请求bean
 */

public class BeanOperate extends BaseBeanRequest{
    @Override
    public String getUrl() {
        return URL_M4.CAMOperation_URL();
    }

    public String commTaskId;// 公共任务id
    public int operationType;// 操作类型
    public String camScheduleId;// CAM任务id
}
