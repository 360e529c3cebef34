/*
 * Asks the application's ConnectivityManager for the active network and reports true only if one
 * exists and is connected. With no application instance or no manager it reports false.
 */
package com.renvibex.moldyun.utils.vollynet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvibex.moldyun.app.MyApplication;

/**
 * Whether a network connection is up.
 */
public class NetworUtil {

    public static boolean isNetworkEnable() {
        Context context = MyApplication.getInstance();
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
