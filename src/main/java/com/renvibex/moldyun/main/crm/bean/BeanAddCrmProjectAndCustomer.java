/*
 * Request carrying informal project and customer names and codes; getUrl picks the customer or the
 * project endpoint from which fields are filled in.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanAddCrmProjectAndCustomer extends BaseBeanRequest {
    public String informalProjectName;
    public String informalProjectCode;
    public String informalCustomerName;
    public String informalCustomerCode;
    private Integer sortOrder;
    public String remark;

    @Override
    public String getUrl() {
        // The customer name alone decides the endpoint, so set it before getUrl is read; when this
        // check fails, the project URL is returned.
        if (StringUtil.isNotNUllEmpty(informalCustomerName)){
            return URL_M4.CRM_AddCustomer_URL();
        }
        return URL_M4.CRM_AddProject_URL();
    }
}
