/*
 * Carries one page title string, stored by setTitle and returned by getTitle.
 */
package com.renvibex.moldyun.webview.event;

/**
 * 网页加载完成后的标题
 */
public class WebViewEvent {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
