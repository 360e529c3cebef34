package com.renvibex.moldyun.main.common.bean;

import java.io.Serializable;

/**
 * What a uni-app page asks to share (parsed from the event data and
 * passed to the share dialog in an Intent).
 */
public class BeanUniShareDataALS implements Serializable {
    private String title;
    private String url;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BeanUniShareDataALS{title='" + title + "', url='" + url + "', description='" + description + "'}";
    }
}
