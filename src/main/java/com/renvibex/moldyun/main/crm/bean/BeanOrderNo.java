/*
 * Request bean that adds no fields; getUrl() returns URL_M4.CRM_GenerateOrderNo_URL() as its
 * endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOrderNo  extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.CRM_GenerateOrderNo_URL();
    }
}
