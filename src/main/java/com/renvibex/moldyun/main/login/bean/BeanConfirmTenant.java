/*
 * Request carrying the token, tenant ID and factory ID; getUrl supplies its target address from
 * URL_M4.confirmTenant().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 选择工厂
 */
public class BeanConfirmTenant extends BaseBeanRequest {


    public String token;
    public String tenantId;
    public String factoryId;

    @Override
    public String getUrl() {
        return URL_M4.confirmTenant();
    }

}
