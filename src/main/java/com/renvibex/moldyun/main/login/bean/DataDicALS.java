/*
 * Maps a data dictionary reply whose data is a bare list of entries, each holding only a
 * displayName string.
 */
package com.renvibex.moldyun.main.login.bean;

import java.util.List;

/**
 * 数据字典
 */
public class DataDicALS {
    /**
     * Here data is the list itself rather than an object that wraps one, unlike the other replies.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
