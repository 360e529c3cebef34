/*
 * Maps the token-refresh reply, whose data object carries a new access token, refresh token and
 * global user id as strings.
 */
package com.renvibex.moldyun.main.login.bean;

/**
 * 刷新 token 应答
 */
public class BeanRefresTokenALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Same three fields as BeanNewLoginALS.Data.Token but without the extra token level, so the
     * two replies need separate read paths.
     */
    public static class Data {
        private String access_token;
        private String refresh_token;
        private String global_user_id;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getGlobal_user_id() {
            return global_user_id;
        }

        public void setGlobal_user_id(String global_user_id) {
            this.global_user_id = global_user_id;
        }
    }
}
