/*
 * Maps the older user-info reply. Its data carries numeric ids, contact details, status flags and
 * the user's server list as Gateway entries. Both the wrapper and DataBean are Serializable, so
 * the whole reply can be serialized as long as Gateway is too. UserInfo holds ids as strings, but
 * this class holds them as long, so moving values between the two needs conversion.
 */
package com.renvibex.moldyun.main.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旧接口用户信息应答
 */
public class CheckUserinfoALS implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * userId and tenantId are primitive long, so a value that is never set reads as 0 and
         * cannot be told apart from an id of 0.
         */
        private long userId;
        private String userName;
        private String realName;
        private String phoneNum;
        private String email;
        /**
         * An int flag whose values are not defined in this class.
         */
        private int emailValid;
        private long tenantId;
        private String headImg;
        /**
         * Serializing this object also serializes every Gateway in the list. The field shares its
         * name and element type with UserInfo.serverDtos.
         */
        private List<Gateway> serverDtos;
        /**
         * status and alias exist only in this older shape; UserInfo has no matching fields.
         */
        private int status;
        private String alias;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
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

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public List<Gateway> getServerDtos() {
            return serverDtos;
        }

        public void setServerDtos(List<Gateway> serverDtos) {
            this.serverDtos = serverDtos;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
