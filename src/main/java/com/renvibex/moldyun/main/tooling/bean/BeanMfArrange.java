/*
 * Request bean for arranging workpieces within a plan and section. Its private sourceType,
 * changeable only through setSourceType, picks one of two URL_M4 endpoints in getUrl.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfArrange extends BaseBeanRequest {

    public String schPlanId;//生产计划ID
    public String workpieceIds;//排列工件IDs
    public Long sectionId;//部门ID
    public String schCheckinIds;//批量ID用,隔开
    private int sourceType = 1;//1工件来源;2工件进出;


    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getUrl() {
        // Only sourceType 2 selects the in/out allocation URL. The default 1 and any other value
        // fall to the batch allocation URL.
        switch (sourceType) {
            case 2:
                return URL_M4.MF_AllocationDataInfoByInOut_URL();
            default:
                return URL_M4.MF_BatchAllocationDataInfo_URL();
        }
    }
}
