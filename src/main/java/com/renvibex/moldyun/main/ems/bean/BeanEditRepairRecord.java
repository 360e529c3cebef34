/*
 * Request that edits a repair record identified by emsRepairRequestId, carrying the fault
 * description and cause, repair type, plan and cost, sent to the edit endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEditRepairRecord extends BaseBeanRequest {
    public String emsRepairRequestId;
    public String faultDescl;
    public String faultCause;
    public String repairType;
    public String repairPlan;
    public String repairCost;
    /**
     * Held as a single String, not a typed list as in the maintain-record edit request, so any
     * parts data must already be text when it is assigned.
     */
    public String commPartNumberBoList;

    public static class CommPartNumberBoListBean {
        /**
         * commPartNumberId : 0
         * quantity : 10
         * spareSubTotalPrice : 100
         * spareUnitPrice : 10
         */

        public String commPartNumberId;
        public String quantity;
        public String spareSubTotalPrice;   //单价*数量 = 小计
        public String spareUnitPrice;   //单价

    }

    @Override
    public String getUrl() {
        return URL_M4.EMS_EditRepairRecord_URL();
    }
}
