package com.renvibex.moldyun.view.lockpatter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps gesture pattern hashes on the device, each under its own key.
 */
public class LockCache {
    private final SharedPreferences preferences;

    private LockCache(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("LockCache", Context.MODE_PRIVATE);
    }

    public static LockCache getLockCache(Context context) {
        return new LockCache(context);
    }

    public void saveLockpatter(String key, byte[] value) {
        preferences.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    /**
     * The stored hash, or null when none was saved under key.
     */
    public byte[] getLockpatter(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }
}
