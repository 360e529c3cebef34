/*
 * Holds a scanned code's content as the server parsed it. The outer object only wraps a DataBean.
 * That DataBean carries the payload: an int typeId, three generic parameter strings, and tenant
 * name, reply URL and random-code strings.
 */
package com.renvibex.moldyun.main.home.bean;

import java.io.Serializable;

/**
 * 扫码后由服务器解析的二维码内容；typeId 决定去向（6 服务器地址，7 模具，2 机台）
 */
public class BeanQRCodeALS {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable but the outer wrapper is not, so only this inner object can go
     * through Java serialization as it stands.
     */
    public static class DataBean implements Serializable {
        /**
         * A primitive int, so it stays 0 if never set, and 0 is none of the route values listed
         * above.
         */
        private int typeId;
        /**
         * The three param fields are untyped strings, and nothing in this class ties their meaning
         * to a particular typeId.
         */
        private String param1;
        private String param2;
        private String param3;
        private String tenantName;
        private String responseUrl;
        private String randomCode;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getParam1() {
            return param1;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public String getParam2() {
            return param2;
        }

        public void setParam2(String param2) {
            this.param2 = param2;
        }

        public String getParam3() {
            return param3;
        }

        public void setParam3(String param3) {
            this.param3 = param3;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getResponseUrl() {
            return responseUrl;
        }

        public void setResponseUrl(String responseUrl) {
            this.responseUrl = responseUrl;
        }

        public String getRandomCode() {
            return randomCode;
        }

        public void setRandomCode(String randomCode) {
            this.randomCode = randomCode;
        }
    }
}
