/*
 * Carries the reply to a trial-account request, where the data object holds a user name and
 * password as plain strings.
 */
package com.renvibex.moldyun.main.login.bean;

/**
 * 体验账号应答
 */
public class BeanExperienceALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is null until set, so callers must check getData() before reading the credentials.
     */
    public static class Data {
        private String userName;
        private String passWord;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassWord() {
            return passWord;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }
    }
}
