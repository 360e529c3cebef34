/*
 * Request bean that carries the fields for saving a temporary task, and selects between the add
 * and edit endpoints from netType.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanTemporaryTask extends BaseBeanRequest {

    /**
     * Defaults to 1002, which means the edit endpoint is used unless this is set to 1003.
     */
    public int netType=1002;///网络请求状态 1003 新增，其他为修改
    public String taskId;///任务ID
    public String periodId;///	实操项目ID
    public String machineId;///	实操机台ID
    public String sectionId;///	工段ID
    public String processId;///工序ID
    public String realStartTime;///实际开始时间
    public String realEndTime;///	实际结束时间
    public String evaluateTime;//	预计用时
    public String userId;///用户ID
    public String schNotes;//	任务备注
    public String sectionRemark;//	工段备注信息
    public int resourceType;

    @Override
    public String getUrl() {
          // Only exactly 1003 selects the add URL; every other value falls through to edit.
          return netType == 1003?URL_M4.MyWorkTempTaskAdd_URL():URL_M4.MyWorkTempTaskEdit_URL();
    }
}
