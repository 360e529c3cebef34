/*
 * Reads the native_page_router.json asset, an object of route keys to class names, and maps each
 * class on the shared Router under its key. checkRouter reruns that load whenever the router's URL
 * count differs from the stored count.
 */
package com.renvibex.moldyun.webview.webviewinface;

import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.util.Iterator;

import org.json.JSONObject;

public class NativePageRouterConfig {
    private static int routerUrlSize = -1;

    public static void checkRouter() {
        if (routerUrlSize != Router.sharedRouter().getRouterUrlSize()) {
            init();
        }
    }

    public static void init() {
        try {
            JSONObject jsonObject = ToastUtil.readJSONObjectFromFile(MyApplication.getInstance().getAssets().open("native_page_router.json"));
            Router.sharedRouter().setContext(MyApplication.getInstance());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final String classPath = jsonObject.optString(key);
                // Class.forName throws for an unknown name, so the catch ends the loop and skips
                // every remaining entry.
                Router.sharedRouter().map(key, (Class) Class.forName(classPath));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
