/*
 * Defines a bridge whose overrides each pass their arguments unchanged to AbstractJsBridgeProxy,
 * so it behaves exactly like the base class. Unlike JsBridgeProxy, none of its methods carry the
 * JavascriptInterface annotation.
 */
package com.renvibex.moldyun.webview.webviewinface;

import android.content.Context;
import android.webkit.WebView;

import com.renvibex.moldyun.base.BaseActivity;

public class JsBridgeProxy_14 extends AbstractJsBridgeProxy{

    public JsBridgeProxy_14(BaseActivity baseActivity, WebView webView) {
        super(baseActivity, webView);
    }

    public JsBridgeProxy_14(BaseActivity baseActivity, WebView webView, Context context) {
        super(baseActivity, webView, context);
    }


    /**
     * Each override below only calls super, so a change in the base class changes this class too,
     * unless the override here is rewritten.
     */
    @Override
    public void jsToast(String messageText) {
        super.jsToast(messageText);
    }

    @Override
    public void ajaxPostRequest(String url, String postJsonParams, String successMethodName, String errorCallBackMethod, String promptMessage) {
        super.ajaxPostRequest(url, postJsonParams, successMethodName, errorCallBackMethod, promptMessage);
    }

    @Override
    public String getUserAccessToken() {
        return super.getUserAccessToken();
    }

    @Override
    public void directPage(String nativePageUrl, String webViewLoadUrl) {
        super.directPage(nativePageUrl, webViewLoadUrl);
    }

    @Override
    public void share(String shareTitle, String shareContent, String smsContent, String clickJumpUrl, String picUrl) {
        super.share(shareTitle, shareContent, smsContent, clickJumpUrl, picUrl);
    }

    /**
     * JsBridgeProxy leaves mainPage inherited, but this class overrides it as well; the base tab
     * parsing, broadcast and finish still apply.
     */
    @Override
    public void mainPage(String tab) {
        super.mainPage(tab);
    }
}
