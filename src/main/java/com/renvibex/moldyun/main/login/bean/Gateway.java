/*
 * Serializable record of one factory gateway. It holds inner and outer IPs, a separate gateway
 * host and port, inner and outer HTTP and HTTPS ports, server app identifiers, time zone, a
 * login-permission flag, and tenant and factory names. Ports are kept as Strings, while factoryId
 * and serverAppId are longs. Every accessor passes its field straight through except
 * getFactoryName, which substitutes an empty string for null. gatewayConnection starts at 0 and is
 * the only field with an explicit initial value.
 */
package com.renvibex.moldyun.main.login.bean;

import java.io.Serializable;

/**
 * 用户拥有的网关下面包含的免扫码信息
 */
public class Gateway implements Serializable
{
    private String outerIp;// 		string	外网IP
    private String innerIp;// 		string	内网IP
    /**
     * Kept as a long, whereas the last chosen factory in UserInfo is a String, so FactoryAdapter
     * converts this value with StringUtil.numToStrRemoveLessZero before comparing or saving it.
     */
    private long factoryId;

    /**
     * Stored apart from innerIp and outerIp; this class never combines any host with a port, so
     * callers build addresses themselves.
     */
    private String gatewayIp;

    private String gatewayPort;

    private long serverAppId;// 		Long	服务编号
    private String serverAppUuid;// 		string	企业编号
    private String httpPort;//http/https端口
    private String httpsPort;
    private String timeZone;
    private String httpOuterPort;
    private String httpsOuterPort;
    private int gatWayValidFlag;//是否允许登录
    private String factoryName;
    private String tenantName;
    private String tenantId;

    /**
     * Mutable view state rather than server data: setGatewayConnection changes it in place on the
     * shared instance.
     */
    private int gatewayConnection = 0;//0相应手机网络1网络畅通 标记工厂连接状态在CHoosingFactory才使用其余地方不要使用


    public String getTenantName()
    {
        return tenantName;
    }

    public void setTenantName(String tenantName)
    {
        this.tenantName = tenantName;
    }

    public String getTenantId()
    {
        return tenantId;
    }

    public void setTenantId(String tenantId)
    {
        this.tenantId = tenantId;
    }

    public int getGatewayConnection()
    {
        return gatewayConnection;
    }

    public void setGatewayConnection(int gatewayConnection)
    {
        this.gatewayConnection = gatewayConnection;
    }

    public String getFactoryName()
    {
        // Null becomes "" so callers can show the name without a check; every other String getter
        // can still return null.
        return factoryName == null ? "" : factoryName;
    }

    public void setFactoryName(String factoryName)
    {
        this.factoryName = factoryName;
    }

    public long getFactoryId()
    {
        return factoryId;
    }

    public void setFactoryId(long factoryId)
    {
        this.factoryId = factoryId;
    }

    public String getGatewayIp()
    {
        return gatewayIp;
    }

    public void setGatewayIp(String gatewayIp)
    {
        this.gatewayIp = gatewayIp;
    }

    public String getGatewayPort()
    {
        return gatewayPort;
    }

    public void setGatewayPort(String gatewayPort)
    {
        this.gatewayPort = gatewayPort;
    }

    public long getServerAppId()
    {
        return serverAppId;
    }

    public void setServerAppId(long serverAppId)
    {
        this.serverAppId = serverAppId;
    }

    public String getServerAppUuid()
    {
        return serverAppUuid;
    }

    public void setServerAppUuid(String serverAppUuid)
    {
        this.serverAppUuid = serverAppUuid;
    }

    public String getHttpPort()
    {
        return httpPort;
    }

    public void setHttpPort(String httpPort)
    {
        this.httpPort = httpPort;
    }

    public String getHttpOuterPort()
    {
        return httpOuterPort;
    }

    public void setHttpOuterPort(String httpOuterPort)
    {
        this.httpOuterPort = httpOuterPort;
    }

    public String getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    public String getHttpsPort()
    {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public String getOuterIp()
    {
        return outerIp;
    }

    public void setOuterIp(String outerIp)
    {
        this.outerIp = outerIp;
    }

    public String getHttpsOuterPort()
    {
        return httpsOuterPort;
    }

    public void setHttpsOuterPort(String httpsOuterPort)
    {
        this.httpsOuterPort = httpsOuterPort;
    }

    public String getInnerIp()
    {
        return innerIp;
    }

    public void setInnerIp(String innerIp)
    {
        this.innerIp = innerIp;
    }

    public int getGatWayValidFlag()
    {
        return gatWayValidFlag;
    }

    public void setGatWayValidFlag(int gatWayValidFlag)
    {
        this.gatWayValidFlag = gatWayValidFlag;
    }
}
