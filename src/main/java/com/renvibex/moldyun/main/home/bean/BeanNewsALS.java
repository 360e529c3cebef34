/*
 * Holds only a list of news items, with no code or message field. The outer class and DataBean
 * both implement Serializable, so the whole reply can be written out as one object graph.
 */
package com.renvibex.moldyun.main.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页新闻（成功应答缓存于 SpObjectUtils）
 */
public class BeanNewsALS implements Serializable {
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because it is written as part of data. Neither class declares
     * serialVersionUID, so changing fields changes the derived id, and a copy stored earlier with
     * Java serialization can fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String newsBrief;
        private String publishTime;
        private String iconUrl;
        /**
         * httpUrl and iconUrl are held as given, without parsing or validation.
         */
        private String httpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsBrief() {
            return newsBrief;
        }

        public void setNewsBrief(String newsBrief) {
            this.newsBrief = newsBrief;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }
    }
}
