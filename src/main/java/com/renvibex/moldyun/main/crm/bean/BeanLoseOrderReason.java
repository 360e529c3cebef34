/*
 * Request with no fields of its own; its getUrl override returns the lose-order-reason endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanLoseOrderReason extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.CRM_LoseOrderReason_URL();
    }
}
