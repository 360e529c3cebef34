/*
 * Exposes the bridge calls to page script; WebViewAchiever registers an instance of this class
 * under the name js. On current Android versions, only methods marked JavascriptInterface can be
 * called from the page. Toasts, the access token and page routing are answered here, while share
 * forwards to the base class and mainPage is inherited unchanged.
 */
package com.renvibex.moldyun.webview.webviewinface;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

public class JsBridgeProxy extends AbstractJsBridgeProxy{


    public JsBridgeProxy(BaseActivity baseActivity, WebView webView) {
        super(baseActivity, webView);
    }

    public JsBridgeProxy(BaseActivity baseActivity, WebView webView, Context context) {
        super(baseActivity, webView, context);
    }

    @JavascriptInterface
    @Override
    public void jsToast(String messageText) {
        // Logs the call before showing the same short toast as the base version.
        Logger.v("hate","H5调用jstoast");
        Toast.makeText(baseActivity,messageText,Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    @Override
    public void ajaxPostRequest(String url, final String postJsonParams, final String successMethodName,
                                final String errorCallBackMethod, final String promptMessage) {
        ToastUtil.showWordLengthToast(baseActivity,"小明王八犊子");
    }

    @JavascriptInterface
    @Override
    public String getUserAccessToken() {
        // Returns the same fixed string on every call; nothing is read from a login session.
        return "安卓登录Token";
    }
    @Override
    @JavascriptInterface
    public void directPage(String nativePageUrl, String webViewLoadUrl) {
        // Keeps the base order: the root URL is set only when a non-empty load URL is given, then
        // checkRouter runs before open.
        if (!TextUtils.isEmpty(webViewLoadUrl)) {
            Router.sharedRouter().setRootUrl(webViewLoadUrl);
        }
        NativePageRouterConfig.checkRouter();
        Router.sharedRouter().open(nativePageUrl);
    }


    /**
     * Shows the same short toast as jsToast, but logs after showing it, not before.
     */
    @JavascriptInterface
    public void showToast(String toast){
        Toast.makeText(baseActivity,toast,Toast.LENGTH_SHORT).show();
        Logger.v("hate","show toast success");
    }

    @JavascriptInterface
    public void dealUserAccountInfo(String userAccountInfo){
    }

    @Override
    @JavascriptInterface
    public void share(String shareTitle, String shareContent, String smsContent, String clickJumpUrl, String picUrl) {
        // Forwards all five arguments unchanged, so behavior is whatever
        // AbstractJsBridgeProxy.share does.
        super.share(shareTitle, shareContent, smsContent, clickJumpUrl, picUrl);
    }
}
