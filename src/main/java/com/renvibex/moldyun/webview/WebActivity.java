/*
 * Shows, in a pull-to-refresh web view, the page whose address arrives in the "toweb" intent
 * extra, with the page title in a header bar. findview must run before init, and init before
 * setEvents: init uses the back icon found in findview, and setEvents needs the WebView that
 * initView creates. Links followed in the page open a new WebActivity each. The back icon and the
 * back key both step back through the page history before closing the screen.
 */
package com.renvibex.moldyun.webview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.webview.pull_refresh.PullRefreshBase;
import com.renvibex.moldyun.webview.pull_refresh.RefreshWebView;
import com.renvibex.moldyun.webview.webviewinface.WebViewAchiever;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

/**
 * 跳转h5页面的朴素方法
 */
public class WebActivity extends BaseActivity {

    /**
     * Built by WebViewAchiever in initView and added to rootl; its inner WebView is cached in
     * webView.
     */
    private RefreshWebView refreshWebView;
    private LinearLayout rootl;

    private RelativeLayout mWebTitle;
    private ImageView mIv_back;
    private TextView mWebTitleName;
    private String url = "";
    private String name = "";

    private WebView webView;
    private WebViewClient mvc;
    private WebChromeClient wbcc;
    private String tag = TAG + "WebActivity";

    @Override
    public void findview() {
        rootl = findViewById(R.id.rootLl);
        mWebTitle = findViewById(R.id.title);
        mIv_back = findViewById(R.id.web_iv_back);
        mWebTitleName = findViewById(R.id.web_title_name);
    }

    @Override
    public void init() {
        Intent intent = getIntent();

        // Without an intent, url keeps its "" default; a missing "toweb" extra makes
        // getStringExtra return null, which then replaces that default.
        if (intent != null) {
            url = intent.getStringExtra("toweb");
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // Needs rootl, so findview must already have run.
        initView();

    }

    private void initView() {

        Logger.v("hate", "url:" + url);
        // The helper receives this activity only through a weak reference.
        WebViewAchiever webViewAchiever = new WebViewAchiever(new WeakReference<>(this));

        refreshWebView = webViewAchiever.newWebView();
        refreshWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootl.addView(refreshWebView);
        // Pulling down reloads the current page through refreshWebView().
        refreshWebView.setRefreshListener(new PullRefreshBase.RefreshListener() {
            @Override
            public void refreshing() {
                refreshWebView();
            }
        });
        // setEvents, refreshWebView and onKeyDown all dereference this field, so they rely on
        // initView having run first.
        webView = refreshWebView.getWebView();
        webView.loadUrl(url);
    }

    @Override
    protected void loadDown() {

    }

    //刷新页面
    private void refreshWebView() {
        // Reloads by loading the current URL again, then updates the pull header through
        // changeHeaderViewByState with state 0.
        webView.loadUrl(webView.getUrl());
        refreshWebView.changeHeaderViewByState(0);
    }

    @Override
    public void setEvents() {

        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through the page history one step per tap and closes the screen only
                // when no earlier page is left.
                if (webView.canGoBack()) {
                    webView.goBack();//返回上一页面
                } else {
                    finish();
                }
            }
        });


        //设置 WebChromeClient 可以让webwiew调用到 更多的方法 。。。
        wbcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {//获得web标题
                super.onReceivedTitle(view, title);
                Logger.v(tag, "title:" + title);
                // A null or empty title leaves the previous header text in place. Only the exact
                // title "APP应用 隐私声明" loses its prefix and shows as "隐私声明".
                if (title != null && !title.isEmpty()) {
                    if("APP应用 隐私声明".equals(title)){
                        title = title.replace("APP应用 ","");
                    }
                    mWebTitleName.setText(title);
                }
            }
        };
        webView.setWebChromeClient(wbcc);

        mvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.v(tag, "title:" + url);
                Intent intent = new Intent(WebActivity.this, WebActivity.class);
                intent.putExtra("toweb", url);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A server redirect goes on loading in this page, so no blank page is left
                // behind; other navigations reach the method above.
                return !request.isRedirect() && super.shouldOverrideUrlLoading(view, request);
            }
        };
        webView.setWebViewClient(mvc);

    }


    /**
     * Reads an asset as text by joining its lines with the line breaks dropped: lines "a" and "b"
     * give "ab". Any failure, such as a missing asset, prints the stack trace and returns "".
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The layout must contain the rootLl, title, web_iv_back and web_title_name views looked up in
     * findview.
     */
    @Override
    public int setview() {
        return R.layout.activity_test_web;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the back key for page history while there is history; otherwise the default back
        // handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
