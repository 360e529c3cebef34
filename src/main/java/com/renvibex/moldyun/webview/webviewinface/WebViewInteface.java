/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvibex.moldyun.webview.webviewinface;

public class WebViewInteface {
}
