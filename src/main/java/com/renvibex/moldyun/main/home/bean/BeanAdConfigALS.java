/*
 * Holds only a data list of image entries, with no code or message field unlike the ems replies;
 * each entry carries just a picture address string.
 */
package com.renvibex.moldyun.main.home.bean;

import java.util.List;

/**
 * 首页广告图
 */
public class BeanAdConfigALS {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String picAddress;

        public String getPicAddress() {
            return picAddress;
        }

        public void setPicAddress(String picAddress) {
            this.picAddress = picAddress;
        }
    }
}
