/*
 * Row model for TenantAdapter: type picks the layout, tenant is set on tenant and gateway rows,
 * and gateway is set only on gateway rows.
 */
package com.renvibex.moldyun.main.login.dao;

import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.Tenant;

public class TenantFactory {
    private int type;// 0分类1租户2网关
    /**
     * Gateway rows need the tenant as well, since the adapter reads its allow-login flag and id.
     */
    private Tenant tenant;
    private Gateway gateway;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public Gateway getGateway() {
        return gateway;
    }

    public void setGateway(Gateway gateway) {
        this.gateway = gateway;
    }
}
