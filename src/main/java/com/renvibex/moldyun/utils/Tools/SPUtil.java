/*
 * Reads and writes one private SharedPreferences file through the application instance, with typed
 * put/get pairs for String, boolean, int and long. Each call looks the file up again, so
 * MyApplication.getInstance() must return the application before first use. Writes go through
 * apply, which updates memory at once and saves to disk in the background.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvibex.moldyun.app.MyApplication;

/**
 * App-wide key/value settings in SharedPreferences.
 */
public class SPUtil {
    private static final String NAME = "moldyun_sp";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Missing keys read as ""; getBoolean, getInt and getLong default to false, 0 and 0.
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        // Reading a key that was stored with a different type throws ClassCastException.
        return sp().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    /**
     * Removes the key whatever its type; later reads return the default.
     */
    public static void removeValue(String key) {
        sp().edit().remove(key).apply();
    }
}
