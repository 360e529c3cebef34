/*
 * Request for adding an offline task that carries order, batch, part, machine, mold, timing,
 * quantity, section, user and process values, all as public strings, and whose getUrl returns the
 * URL_M4 add-offline-task endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAddOffLineTask extends BaseBeanRequest {

    public String workOrderId;
    public String batchId;
    public String partNo;
    public String machineId;
    public String preStartTime;
    public String preEndTime;
    public String evaluateTime;
    public String remark;
    public String sumEvaluateTime;
    public String quantity;
    public String moldId;
    public String schNotes;
    public String workpieceIds;//送检条码拼接
    public String processObject;
    public String sectionId;
    public String userId;
    public String processId;

    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkAddOffLineTask_URL();
    }


}
