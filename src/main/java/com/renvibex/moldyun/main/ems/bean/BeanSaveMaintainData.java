package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * One endpoint regardless of emsMaintainItemId, unlike the spot item and ledger saves.
 */
public class BeanSaveMaintainData extends BaseBeanRequest {
    public String buttonType; /*是 按钮类型(0草稿箱，1保存) String */
    /**
     * Boxed Long so it can be left null. buttonType 0 keeps a draft and 1 saves.
     */
    public Long emsMaintainItemId;/*是 保养项id Long */
    public String maintainUser; /*是 保养人 String */
    public String machineTypeId; /*是 机台type id String */
    public String maintainNo; /*是 序号 String */
    public String maintainPositon; /*是 保养部位 String */
    public String maintainContent; /*是 保养内容 String */
    public String maintainMethod; /*是 保养方法 String */
    public String maintainCondition; /*是 保养条件 String */
    public String maintainType; /*是 保养方式 String */
    public String benchmark; /*是 基准 String */

    @Override
    public String getUrl() {
        return URL_M4.EMS_SaveMaintainData_URL();
    }
}
