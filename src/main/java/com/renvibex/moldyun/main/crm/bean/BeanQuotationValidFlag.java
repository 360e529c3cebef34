/*
 * Request bean carrying a business order id and validFlag, sent to the address
 * URL_M4.CRM_OrderTaskEnable_URL returns.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuotationValidFlag extends BaseBeanRequest {
    public Integer    validFlag;
    public Long crmBusinessOrderId;


    @Override
    public String getUrl() {
        return URL_M4.CRM_OrderTaskEnable_URL();
    }


}
