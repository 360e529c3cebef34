/*
 * Holds one installed app's display name, package name, version name, version code and icon as
 * plain get/set fields, with no checks and nothing derived.
 */
package com.renvibex.moldyun.utils.bsx;

import android.graphics.drawable.Drawable;

/**
 * Used by ShareUtil.getAllApps: one installed app.
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private String versionName;
    /**
     * Stays 0 until set, because nothing here fills it by default.
     */
    private int versionCode;
    private Drawable appIcon;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
