/*
 * Holds a list of login-domain entries (DataBean), each with an ID, name, type, cloud flag and two
 * base addresses. Most members are plain accessors, but two getters normalise addresses as they
 * read them. getMobileServiceUrl rewrites the stored base address in place so it ends in a slash
 * and loses a trailing "mobile/" segment. getHtmlServiceUrl substitutes a fixed H5 address
 * whenever none is stored.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanServerAddressALS {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {


        private boolean isCloudPlatform;// 是否为云平台




        /**
         * mobileServiceUrl : http://172.16.0.100/dev-api/
         * htmlServiceUrl : http://172.16.32.32/H5/
         */

        private long loginDomainId;
        private String loginDomainName;


        private int loginDomainType; //  0则表示仅为http访问，使用http服务访问请求格式为：http://内网ip:端口/appUuid/。 1,http，内外网地址同时上线，即在内网与外网使用http方式访问系统，非特殊情况，目前使用此方式登录，内网为：http://172.16.32.19/appUuid/，外网为：http://203.0.113.19/appUuid/。 10,https，内外网地址同时上线，即在内网与外网使用https方式访问系统，这里的https为自定义https域名，对应云平台已内置的https服务。 99,离线登录，只有已登录情况下可切换

        private String mobileServiceUrl; //原服务地址

        private String htmlServiceUrl; //h5地址



        public boolean isCloudPlatform() {
            return isCloudPlatform;
        }

        public void setCloudPlatform(boolean cloudPlatform) {
            isCloudPlatform = cloudPlatform;
        }

        public String getLoginDomainName() {
            return loginDomainName;
        }

        public void setLoginDomainName(String loginDomainName) {
            this.loginDomainName = loginDomainName;
        }

        public String getMobileServiceUrl() {
            // Null or empty values are returned untouched. Example: "base/mobile" first becomes
            // "base/mobile/" and then "base/".
            if(StringUtil.isNotNUllEmpty(mobileServiceUrl)){
                if(!mobileServiceUrl.endsWith("/")){
                    // The result is written back to the field, so later reads, and any
                    // serialisation of the entry, see the rewritten address rather than the one
                    // that was set.
                    mobileServiceUrl = mobileServiceUrl + "/";
                }
                // Subtracting the length of "mobile/" keeps the slash in front of it, so
                // "base/mobile/" becomes "base/". Only one trailing segment is removed per call.
                if(mobileServiceUrl.contains("/mobile/") && mobileServiceUrl.endsWith("/mobile/")){
                    mobileServiceUrl = mobileServiceUrl.substring(0, mobileServiceUrl.length() - "mobile/".length());
                }
            }


            return mobileServiceUrl;
        }

        public void setMobileServiceUrl(String mobileServiceUrl) {
            this.mobileServiceUrl = mobileServiceUrl;
        }

        public String getHtmlServiceUrl() {
            // Works on a local copy so the field itself stays unchanged; setting null or "" still
            // makes this getter return the default address.
            String htmlServiceUrl = this.htmlServiceUrl;
            if(htmlServiceUrl == null || htmlServiceUrl.isEmpty()){
                htmlServiceUrl = "https://www.cloud-platform.example/H5/";
            }
            return  htmlServiceUrl;
        }

        public void setHtmlServiceUrl(String htmlServiceUrl) {
            this.htmlServiceUrl = htmlServiceUrl;
        }

        public long getLoginDomainId() {
            return loginDomainId;
        }

        public void setLoginDomainId(long loginDomainId) {
            this.loginDomainId = loginDomainId;
        }


        public int getLoginDomainType() {
            return loginDomainType;
        }

        public void setLoginDomainType(int loginDomainType) {
            this.loginDomainType = loginDomainType;
        }
    }

}
