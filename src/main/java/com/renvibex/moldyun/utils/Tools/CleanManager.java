/*
 * Reports and clears the app's internal and external cache directories. The size walks both trees,
 * sums the file lengths and formats the total with a binary unit. Clearing empties both trees but
 * keeps the two cache directories themselves.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Used by the settings screen: size and clearing of the app's caches.
 */
public class CleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += getFolderSize(f);
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) deleteDir(f);
                // Subdirectories are emptied first, because File.delete only removes an empty
                // directory; a failed delete is ignored.
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Divides by 1024 until the value is under 1024 or the unit is GB. So 1536 bytes gives 1.5
        // and "1.50KB", 500 gives "500B" with no decimals, and anything from 1024 GB up stays in
        // GB.
        return new BigDecimal(value).setScale(i == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
