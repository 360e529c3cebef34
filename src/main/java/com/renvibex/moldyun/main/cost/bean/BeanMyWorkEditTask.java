/*
 * Request bean for URL_M4.MyWorkEditTask_URL that carries every editable task field as a String,
 * including quantity, the evaluate times and the pre start and end times. Any field not set stays
 * null.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyWorkEditTask extends BaseBeanRequest {
    public String batchId;
    public String quantity;

    public String machineId;
    public String processId;
    public String workOrderId;
    public String sumEvaluateTime;
    public String evaluateTime;
    public String moldId;
    public String taskId;
    /**
     * workpieceIds is a single String, unlike the List used for imgs in the details response.
     */
    public String workpieceIds;
    public String sectionId;
    public String partNo;
    public String preStartTime;
    public String preEndTime;
    public String processObject;
    public String remark;
    public String schNotes;
    public String userId;

    @Override
    public String getUrl() {
        return URL_M4.MyWorkEditTask_URL();
    }
}
