/*
 * Tenant-list request keyed by globalUserId, a long that stays 0 if unset; getUrl returns
 * URL_M4.getTenantList().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 用户租户（公司）
 */
public class BeanUserTenant extends BaseBeanRequest {

    public long globalUserId;
    @Override
    public String getUrl() {
        return URL_M4.getTenantList();
    }

}
