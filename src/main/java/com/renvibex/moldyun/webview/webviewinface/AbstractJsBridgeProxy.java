/*
 * Holds the activity, WebView and optional Context shared by the script bridge classes. It gives
 * default behavior for each bridge call: a toast on the activity, navigation through Router, and a
 * main-page broadcast that closes the current activity. JsBridgeProxy and JsBridgeProxy_14
 * override these defaults and reuse the fields.
 */
package com.renvibex.moldyun.webview.webviewinface;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.renvibex.moldyun.base.BaseActivity;

public abstract class AbstractJsBridgeProxy {
    BaseActivity baseActivity;
    WebView webView;
    /**
     * Set only by the three-argument constructor; it stays null otherwise.
     */
    Context context;

    public AbstractJsBridgeProxy(BaseActivity baseActivity, WebView webView) {
        this.baseActivity = baseActivity;
        this.webView = webView;
    }

    public AbstractJsBridgeProxy(BaseActivity baseActivity, WebView webView, Context context) {
        this.baseActivity = baseActivity;
        this.webView = webView;
        this.context = context;
    }

    public void jsToast(String messageText) {

        Toast.makeText(baseActivity,messageText,Toast.LENGTH_SHORT).show();
    }

    public void ajaxPostRequest(String url, final String postJsonParams, final String successMethodName,
                                final String errorCallBackMethod, final String promptMessage) {


    }
    public void share(String shareTitle, String shareContent, String smsContent,
                      String clickJumpUrl, String picUrl) {

    }

    public String getUserAccessToken(){
        return "";
    }
    /**
     * The router's root URL is replaced only when a non-empty load URL is given. checkRouter then
     * runs before every open.
     */
    public void directPage(String nativePageUrl,String webViewLoadUrl){
        if (!(TextUtils.isEmpty(webViewLoadUrl))) {
            Router.sharedRouter().setRootUrl(webViewLoadUrl);
        }

        NativePageRouterConfig.checkRouter();
        Router.sharedRouter().open(nativePageUrl);

    }

    public void mainPage(String tab){
        // With no braces, this condition guards the whole try block, so a null activity or an
        // empty tab does nothing. For tab "2", an intent with CMD_TYPE 2 and TabIndex 2 is
        // broadcast and the activity finishes. For "x", parseInt throws, the catch logs it, and
        // nothing is sent.
        if (baseActivity!=null && !TextUtils.isEmpty(tab))
        try {
            int inttab = Integer.parseInt(tab);
            Intent intent = new Intent("com.renvibex.mit40.main.MainActivity");
            intent.putExtra("CMD_TYPE", 2);
            intent.putExtra("TabIndex", inttab);
            baseActivity.sendBroadcast(intent);
            baseActivity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
