/*
 * Builds the request for saving an order. getUrl sends it to the modify endpoint when
 * crmBusinessOrderId is a nonzero id, and to the add endpoint otherwise.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderESave extends BaseBeanRequest {
    public long crmInformalCustomerId;
    public long crmInformalProjectId;
    public long priorityLevelId;
    public long projectManagerId;
    public String productName;
    public String productPartNumberNo;
    public String quotationDeliveryTimeStr;
    public String quotationVersion;
    public String remark;
    public String businessOrderNo;
    public int quotationType;
    public Long crmBusinessOrderId;
    @Override
    public String getUrl() {
        // Testing for null first avoids unboxing a null Long. An id of 42 picks modify, while null
        // or 0 picks add.
        if (crmBusinessOrderId != null && crmBusinessOrderId != 0) {
            return URL_M4.CRM_ModifyOrder_URL();
        } else {
            return URL_M4.CRM_AddOrder_URL();
        }
    }
}
