package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * One endpoint serves both create and update. emsRepairRequestId is filled only when modifying.
 */
public class BeanRepairAddOrUpdate extends BaseBeanRequest {
    public String emsRepairRequestId; /*是 维修id(修改时传) string */
    public String buttonType; /*是 按钮类型(0草稿箱，1新增维修单) String */
    public String machineId; /*是 设备id String */
    public String faultDesc; /*是 故障描述 String */
    public String repairType; /*是 维修类型(0内部2外部供应商) String */
    public String requestRemark; /*是 描述 String */

    @Override
    public String getUrl() {
        return URL_M4.EMS_RepairAddOrUpdate_URL();
    }
}
