package com.renvibex.moldyun.utils.uni;

/**
 * Stand-in written from its caller (UniUtils): the gateway settings handed to a uni-app as JSON.
 */
public class UniGateway {
    public long tenantId;
    public String gatewayinIp;
    public String gatewayoutIp;
    public String gatewayIp;
    public String gatewayPort;
}
