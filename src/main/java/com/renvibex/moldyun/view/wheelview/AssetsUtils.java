package com.renvibex.moldyun.view.wheelview;

import android.content.Context;

import com.renvibex.moldyun.utils.Tools.Logger;

/**
 * Reads files bundled in the app's assets.
 */
public class AssetsUtils {

    /**
     * The asset's text; "" (logged) when it is missing or unreadable.
     */
    public static String readText(Context context, String assetPath) {
        try {
            return ConvertUtils.toString(context.getAssets().open(assetPath));
        } catch (Exception e) {
            Logger.e("read assets file as Exception: " + e);
            return "";
        }
    }
}
