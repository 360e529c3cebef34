/*
 * Builds a pull-to-refresh container around a WebView and configures it for the app's pages.
 * newWebView creates the view, stores its settings, applies initSettings, attaches the page client
 * and forwards load progress to the container. setUserAgent and initSettings depend on the fields
 * that newWebView fills, so it must run first. clearCacheFolder is a recursive helper that deletes
 * files older than a cutoff.
 */
package com.renvibex.moldyun.webview.webviewinface;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.webview.client.H5WebViewClient;
import com.renvibex.moldyun.webview.pull_refresh.RefreshWebView;

import java.io.File;
import java.lang.ref.WeakReference;

public class WebViewAchiever {
    private RefreshWebView refreshWebView;//可以下拉刷新的WebView
    private WebView webView;//WebView
    private BaseActivity baseActivity; //Context
    private WebSettings webSettings;//WebView设置
    private String userAgent;//自定义UserAgent
    private ProgressBar progressbar;// 进度条

    /**
     * Constructor
     *
     * @param baseActivityWeakReference 弱引用Activity
     */
    public WebViewAchiever(WeakReference<BaseActivity> baseActivityWeakReference) {
        // The activity must still be alive here. The referent is read only once, and a cleared
        // reference leaves baseActivity null for every later call.
        this.baseActivity = baseActivityWeakReference.get();
    }

    /**
     * 清除webview缓存文件
     *
     * @param dir     存放缓存文件夹
     * @param numDays 时间点，最后一次修改时间早于它的文件会被删除
     * @return 删除成功个数
     */
    private int clearCacheFolder(File dir, long numDays) {
        int deletedFiles = 0;
        // A null or non-directory argument returns 0. numDays is compared directly with
        // lastModified, so it is a cutoff in epoch milliseconds: a child modified at 1000 is
        // deleted when the cutoff is 2000.
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Subdirectories are emptied first so the directory's own delete below can
                        // succeed. Deleted directories count toward the total too.
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * WebSetting初始化
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initSettings() {
        // Reads the userAgent and webSettings fields, so newWebView sets both before calling this.
        webSettings.setUserAgentString(userAgent);
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        // 设置缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        baseActivity.getApplicationContext().getCacheDir().getAbsolutePath();
        // Pages get no file access, including pages loaded from file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setTextZoom(100);

        // A new JsBridgeProxy is created per call and exposed to page script as the object js.
        webView.addJavascriptInterface(new JsBridgeProxy(baseActivity,webView),"js");

    }

    /**
     * Changes only the live settings and leaves the userAgent field as it was. webSettings is null
     * until newWebView runs, so this must come after it.
     */
    public void setUserAgent(String userAgent) {

        webSettings.setUserAgentString(userAgent);

    }

    /**
     * 生成一个包含WebView的可以下拉刷新的View
     *
     * @return 可以下拉刷新的WebView容器
     */
    public RefreshWebView newWebView() {

        refreshWebView = new RefreshWebView(baseActivity);
        webView = refreshWebView.getWebView();
        userAgent = "bjcj_android";
        webSettings = webView.getSettings();
        initSettings();
        // If building H5WebViewClient fails, the error is logged and the view keeps its default
        // client.
        try {
            webView.setWebViewClient(new H5WebViewClient(baseActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards each progress value, from 0 to 100, to the container.
                refreshWebView.setWebViewLoadProgress(newProgress);
            }
        });

        return refreshWebView;
    }
}
