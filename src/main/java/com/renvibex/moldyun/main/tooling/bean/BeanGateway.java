package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanGateway extends BaseBeanRequest {

    /**
     * Keeps the default network time; a null or empty url still falls back to the heartbeat
     * endpoint.
     */
    public BeanGateway(long tenantId, String url) {
        this.tenantId = tenantId;
        this.url = url;
    }

    /**
     * tenantId	租户id(集团id)	int64
     * url	请求url	string
     */
    public long tenantId;

    private String url;

    @Override
    public void setNetTime(int millis) {
        super.setNetTime(millis);
    }

    /**
     * Heartbeat form: url stays null so getUrl uses the heartbeat endpoint, with the network time
     * set to 1000 milliseconds.
     */
    public BeanGateway(long tenantId) {
        this.tenantId = tenantId;
        setNetTime(1000);
    }

    /**
     * Uses the given url if set, otherwise the gateway heartbeat url.
     */
    @Override
    public String getUrl() {
        if (url == null || url.isEmpty()) return URL_M4.GatewayHeartbeat_URL();
        else
            return url;
    }


}
