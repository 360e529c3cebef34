/*
 * Request bean that holds task-operation fields as public members; getUrl sends it to URL_M4's
 * TMakeWorkOperationTask endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOperationTask extends BaseBeanRequest {

    public String workLog;
    public String machineId;
    public String finishNum;
    /**
     * Primitive int, so it is 0 until set, while the String fields start null.
     */
    public int operationType;
    public String schtaskWorkPieceIds;
    public String userId;
    public String taskIds;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkOperationTask_URL();
    }
}
