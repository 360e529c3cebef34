/*
 * Wraps the server version reply; data holds one serverVersion string, kept as text with no
 * parsing or comparison here.
 */
package com.renvibex.moldyun.main.login.bean;

/**
 * 服务器版本应答
 */
public class BeanSeverVersionALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String serverVersion;

        public String getServerVersion() {
            return serverVersion;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }
    }
}
