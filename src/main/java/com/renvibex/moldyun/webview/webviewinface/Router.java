/*
 * Keeps one shared table from route keys to activity classes and starts the mapped activity for a
 * route string. open does nothing until setContext has supplied a context, and the route's query
 * parameters reach the started screen as String extras.
 */
package com.renvibex.moldyun.webview.webviewinface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvibex.moldyun.utils.Tools.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生页面路由：H5 通过 directPage 传入的路由地址（"key" 或 "key?a=1&b=2"）打开
 * native_page_router.json 中映射的页面，查询参数作为 String extra 传入。
 */
public class Router {
    private static final Router router = new Router();
    private final Map<String, Class> routes = new HashMap<>();
    private Context context;
    private String rootUrl;

    public static Router sharedRouter() {
        return router;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public void map(String url, Class klass) {
        routes.put(url, klass);
    }

    public int getRouterUrlSize() {
        return routes.size();
    }

    public void open(String url) {
        if (url == null || context == null) {
            return;
        }
        String path = url.startsWith("/") ? url.substring(1) : url;
        int query = path.indexOf('?');
        // Only the key before '?' is looked up, so "order?id=7" finds the class mapped to "order".
        Class klass = routes.get(query >= 0 ? path.substring(0, query) : path);
        if (klass == null) {
            Logger.v("Router", "no route:" + url);
            return;
        }
        Intent intent = new Intent(context, klass);
        // A fixed scheme and host make the path a hierarchical URI, whose query parameters can
        // then be read.
        Uri uri = Uri.parse("route://page/" + path);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        // The stored context need not be an activity, and starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
