/*
 * Request bean holding a task id, a string of task-workpiece ids, a confirm time and an apply id;
 * getUrl returns URL_M4.MF_ModifyWorkTime_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanModifyWorkTime extends BaseBeanRequest {

    public Long taskId;                             //任务ID

    public String schTaskWorkpieceIds;

    public String confirmTime;

    public Long commApplyId;

    @Override
    public String getUrl() {
        return URL_M4.MF_ModifyWorkTime_URL();
    }
}
