/*
 * Leaves progress updates to the default handling and answers every JavaScript prompt with an
 * empty string before passing it to the base implementation.
 */
package com.renvibex.moldyun.webview.client;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class H5ChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        result.confirm("");
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
