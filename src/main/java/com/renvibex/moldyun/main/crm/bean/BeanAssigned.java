/*
 * Request with no fields of its own; its getUrl override returns the CRM task-need-assign
 * endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAssigned extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.CRM_TaskNeedAssign_URL();
    }
}
