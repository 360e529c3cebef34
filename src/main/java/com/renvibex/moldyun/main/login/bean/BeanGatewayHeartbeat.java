/*
 * Describes a request that probes a factory gateway. getUrl builds the target address from ip and
 * port through URL_M4. tenantId is held alongside them but takes no part in the URL.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 网关心跳：检测指定 ip:port 的工厂网关是否可连
 */
public class BeanGatewayHeartbeat extends BaseBeanRequest {
    private String ip;
    private String port;
    private String tenantId;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Built on each call from the current ip and port, so both setters must run before anything
     * reads the URL; a null field is passed straight to URL_M4.
     */
    @Override
    public String getUrl() {
        return URL_M4.GatewayHeartbeat_URL(ip, port);
    }
}
