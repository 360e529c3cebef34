/*
 * Reads this app's own PackageInfo from the PackageManager. The version code falls back to 0 when
 * the lookup fails, and the version name is delegated to AppUtil.getVersion.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Used by the version check: this app's version code and name.
 */
public class ApkUtils {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        return AppUtil.getVersion(context);
    }
}
