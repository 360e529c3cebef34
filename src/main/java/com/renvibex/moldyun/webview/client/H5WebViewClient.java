/*
 * Serves some page resources from an encrypted local cache, sends "app/redirect" links to
 * MainPageBannerCtrl, and loads other links in the same view. On a load error it writes a
 * pull-to-refresh hint into the page, and when a page finishes it posts the page title over
 * EventBus as a WebViewEvent. shouldInterceptRequest maps a URL to a cache file name through
 * LocalRouterConfig, and getCacheFile then opens and decrypts that file under cacheDir. The
 * context is held only weakly, so reference.get() can yield null once it is collected.
 */
package com.renvibex.moldyun.webview.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvibex.moldyun.webview.event.WebViewEvent;
import com.renvibex.moldyun.webview.utils.ConcealCryptUtils;
import com.renvibex.moldyun.webview.utils.H5Utils;
import com.renvibex.moldyun.webview.utils.LocalRouterConfig;
import com.renvibex.moldyun.webview.utils.MainPageBannerCtrl;
import com.renvibex.moldyun.webview.utils.SDCardConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class H5WebViewClient extends WebViewClient {
    private WeakReference<Context> reference = null;
    private File cacheDir = null;

    public H5WebViewClient(Context context) {
        reference = new WeakReference<>(context);
        // Fixed cache folder under SDCardConfig.appFileCacheDir; getCacheFile resolves every file
        // name against it.
        cacheDir = new File(SDCardConfig.appFileCacheDir + "pjb_h5/now_using/");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Injected as a javascript: URL. The hint text sits inside a double-quoted JS string, so
        // it must not contain a double quote.
        view.loadUrl("javascript:document.body.innerHTML=\"" + "下拉刷新！" + "\"");

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only a non-empty URL containing "app/redirect" goes to dealDirect; every other URL,
        // including an empty one, is loaded into this same view.
        if(!TextUtils.isEmpty(url)&&url.contains("app/redirect")){
            if(reference!=null) {
                MainPageBannerCtrl mainPageBannerCtrl = new MainPageBannerCtrl();
                mainPageBannerCtrl.dealDirect(reference.get(), url, "", 1, 0);
            }
        }else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never navigates on its own here, and non-redirect links are
        // loaded explicitly above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewEvent webViewEvent = new WebViewEvent();
        String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A title with underscores yields its second-to-last segment: "Detail_Shop_App" gives
            // "Shop". split drops trailing empty pieces, so "Name_" gives one segment and the full
            // title "Name_" is kept.
            if (title.contains("_")) {
                String[] textArray = title.split("_");
                if (textArray.length >= 2) {
                    webViewEvent.setTitle(textArray[textArray.length - 2]);
                } else {
                    webViewEvent.setTitle(title);
                }
            } else {
                webViewEvent.setTitle(title);
            }
            // An event is posted only for a non-empty title.
            EventBus.getDefault().post(webViewEvent);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null result makes the WebView fetch the resource from the network as usual.
        WebResourceResponse resourceResponse = null;

        try {
            ArrayList<String> list = LocalRouterConfig.getUrlHeaderList();
            if (list != null) {
                if (list.size() > 0) {

                    String tempUrl;
                    for (String str : list) {
                        if (url.contains(str)) {
                            tempUrl = url.substring(str.length());
                            HashMap<String, String> map = LocalRouterConfig.getOnLine_offLine_Map();
                            if (map != null) {
                                String val = map.get(tempUrl);
                                if (val != null) {
                                    // Every matching header is tried, and a later match replaces
                                    // the response from an earlier one.
                                    resourceResponse = getCacheFile(val);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure falls back to a network load.
            return null;
        }
        return resourceResponse;
    }


    /**
     * synchronized, so concurrent resource requests open cache files one at a time.
     */
    private synchronized WebResourceResponse getCacheFile(String fileName) {
        WebResourceResponse response = null;
        if (!cacheDir.exists()) {
            return null;
        }

        File[] files = cacheDir.listFiles();
        // listFiles returns null when cacheDir is not a directory or cannot be read.
        if (files == null) {
            return null;
        }

        File file = new File(cacheDir, fileName);

        // A name without a dot, or with an extension H5Utils has no MIME type for, gives null and
        // so a network load.
        if (fileName.contains(".")) {
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            String mineType = H5Utils.getMineType(extension);
            if (mineType == null) {
                return null;
            }
            InputStream inputStream;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // Decryption is keyed by the file name; if it fails or returns null, the raw
                // stream is closed before returning null.
                inputStream = ConcealCryptUtils.getSingleInstance().decryptInputsStream(fileInputStream, file.getName());
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(fileInputStream);
                return null;
            }

            if (inputStream == null) {
                closeQuietly(fileInputStream);
                return null;
            }
            // The WebView reads the page data from the decrypted stream, declared as UTF-8.
            response = new WebResourceResponse(mineType, "UTF-8", inputStream);
        }

        return response;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
