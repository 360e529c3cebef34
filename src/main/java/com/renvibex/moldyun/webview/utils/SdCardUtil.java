/*
 * Checks whether external storage is mounted and has space, using Environment and StatFs, and
 * shows a toast on the application instance when it is not.
 */
package com.renvibex.moldyun.webview.utils;

import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.renvibex.moldyun.app.MyApplication;

import java.io.File;

public class SdCardUtil {


    /**
     * Returns false with a toast when storage is not mounted or has under 10 MB free; the toasts
     * need a thread with a Looper, normally the main thread.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(MyApplication.getInstance(),"SD卡暂时不可用", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The mount check is repeated here, so the size is read only after storage is known to be
        // mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && getSDCardAvailableSize() < 10) { // 取出SD卡可用空间，小于10M，则证明内存卡已满
            Toast.makeText(MyApplication.getInstance(),"SD卡空间不够", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取SD卡根目录
     * @return
     */
    public static String getSDCardBaseDir() {
        // Returns the absolute root when mounted, otherwise an empty string.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";

    }

    /**
     * 取SD卡可用空间。单位：MB
     *
     * @return
     */
    public static long getSDCardAvailableSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Both values are widened to long before multiplying, so large sizes do not overflow; for
        // example, 262144 blocks × 4096 bytes = 1073741824 bytes, which is 1024 MB, and the
        // integer divisions truncate, so 10.9 MB reports as 10.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return ((availableBlocks * blockSize) / 1024) / 1024;// 单位：为MB。
    }
}
