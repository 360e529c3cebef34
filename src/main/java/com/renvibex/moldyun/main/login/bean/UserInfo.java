/*
 * Holds a user's profile as the new user-info reply returns it: ids, names, contact details with
 * their validity flags, the last-used tenant and factory, personal details and the server list.
 * Because it implements Serializable it can be stored or passed whole, which also requires every
 * Gateway in serverDtos to be serializable.
 */
package com.renvibex.moldyun.main.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（getUserInfo 返回的 data；缓存于 CacheConstants.UESR_INFO）
 */
public class UserInfo implements Serializable {
    /**
     * All ids are Strings here, unlike the long ids of CheckUserinfoALS.
     */
    private String userId;
    private String userName;
    private String realName;
    private String phoneNum;
    /**
     * phoneNumValid and emailValid are int flags that stay 0 when never set; their other values
     * are not defined here.
     */
    private int phoneNumValid;
    private String email;
    private int emailValid;
    private String tenantId;
    /**
     * lastTenantId and lastFactoryId are separate from tenantId, and this class neither relates
     * nor checks them.
     */
    private String lastTenantId;
    private String lastFactoryId;
    private String headImg;
    /**
     * An int code whose values are not defined in this class.
     */
    private int sex;
    /**
     * birthday and registerTime stay as unparsed strings, so any date format is up to the caller.
     */
    private String birthday;
    private String registerTime;
    /**
     * Shares its name and element type with CheckUserinfoALS, so the server list reads the same
     * way from either reply.
     */
    private List<Gateway> serverDtos;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPhoneNumValid() {
        return phoneNumValid;
    }

    public void setPhoneNumValid(int phoneNumValid) {
        this.phoneNumValid = phoneNumValid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailValid() {
        return emailValid;
    }

    public void setEmailValid(int emailValid) {
        this.emailValid = emailValid;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getLastTenantId() {
        return lastTenantId;
    }

    public void setLastTenantId(String lastTenantId) {
        this.lastTenantId = lastTenantId;
    }

    public String getLastFactoryId() {
        return lastFactoryId;
    }

    public void setLastFactoryId(String lastFactoryId) {
        this.lastFactoryId = lastFactoryId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public List<Gateway> getServerDtos() {
        return serverDtos;
    }

    public void setServerDtos(List<Gateway> serverDtos) {
        this.serverDtos = serverDtos;
    }
}
