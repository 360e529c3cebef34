/*
 * Request bean for saving an incoming-material check. It carries the target plan id, the chosen
 * workpiece ids, several integer flags, the user id and a remark map. getUrl chooses one of two
 * endpoints from checkInType.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;
import java.util.Map;

/**
 * 来料检查 保存数据
 */

public class BeanIncomeMateriaSave  extends BaseBeanRequest {
    public long targetSchPlanId;//目标计划id
    public List<String> schInoutWorkpieceIds;//工件id
    public int preparationFlag;
    public int cmmAdjustFlag;
    public int adjustOnMachineFlag;
    public int needSetupFlag;
    public int setSetupIdIsNull;
    public int needQcFlag;
    public Long userId;
    /**
     * Private with only a setter, so outside code can change it but not read it; it starts at 1.
     */
    private int checkInType=1;//1:来料检查;2:调拨入模
    public Map<String,String> remark;

    public void setCheckInType(int checkInType){
        this.checkInType=checkInType;
    }
    @Override
    public String getUrl() {
        // Only the value 2 selects the check-in-to-mold endpoint; 1, 0 or any other value falls to
        // the plain incoming-material check.
        if (checkInType==2){
            return URL_M4.MF_FIMCheckIn_URL();//来料入模检查
        } else {
            return URL_M4.MF_IncomingMaterialCheckIn_URL();//来料检查
        }
    }
}
