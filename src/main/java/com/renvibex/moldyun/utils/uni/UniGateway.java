package com.renvibex.moldyun.utils.uni;

/**
 * Used by UniUtils: the gateway settings handed to a uni-app as JSON.
 */
public class UniGateway {
    public long tenantId;
    public String gatewayinIp;
    public String gatewayoutIp;
    public String gatewayIp;
    public String gatewayPort;
}
