/*
 * Describes one tenant entry: its id and name, type and permission flags, expiry details and the
 * gateways that belong to it. The gateway list uses the same Gateway type as the user-info
 * classes.
 */
package com.renvibex.moldyun.main.login.bean;

import java.util.List;

/**
 * 租户
 */
public class Tenant {
    /**
     * A String here, as in UserInfo, but a long in CheckUserinfoALS.
     */
    private String tenantId;
    private String tenantName;
    private int tenantType;
    /**
     * allowLoginFlag and overdueFlag are int flags; this class does not define which values mean
     * allowed or overdue.
     */
    private int allowLoginFlag;
    private List<Gateway> gatewayList;
    private int overdueFlag;
    /**
     * Kept as unparsed text next to expireRemainDays, and nothing here keeps the two in step.
     */
    private String expireTime;
    /**
     * Primitive int, so a value that is never set reads as 0 days.
     */
    private int expireRemainDays;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public int getTenantType() {
        return tenantType;
    }

    public void setTenantType(int tenantType) {
        this.tenantType = tenantType;
    }

    public int getAllowLoginFlag() {
        return allowLoginFlag;
    }

    public void setAllowLoginFlag(int allowLoginFlag) {
        this.allowLoginFlag = allowLoginFlag;
    }

    public List<Gateway> getGatewayList() {
        return gatewayList;
    }

    public void setGatewayList(List<Gateway> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public int getOverdueFlag() {
        return overdueFlag;
    }

    public void setOverdueFlag(int overdueFlag) {
        this.overdueFlag = overdueFlag;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpireRemainDays() {
        return expireRemainDays;
    }

    public void setExpireRemainDays(int expireRemainDays) {
        this.expireRemainDays = expireRemainDays;
    }
}
