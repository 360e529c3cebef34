/*
 * Reads and writes text files in external storage as Base64 text. Writing decodes a Base64 string
 * into raw bytes once a storage permission is granted, and reading joins a file's lines and
 * returns them Base64-encoded. One instance serves the whole process and keeps the Activity from
 * the first getInstance call, which the permission request uses. Both paths first require external
 * storage to be mounted writable.
 */
package com.renvibex.moldyun.utils.fileLoad;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.Base64Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    private static FileUtils instance = null;
    private Activity mActivity;
    private String TAG = "fileUtils";

    private FileUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static FileUtils getInstance(Activity act) {
        // The lock is taken on every call, and later calls get the existing instance, ignoring
        // their act argument.
        synchronized (FileManger.class) {
            if (instance == null) {
                instance = new FileUtils(act);
            }
        }
        return instance;
    }

    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount or a missing card returns false after
        // logging the state.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        Log.e("state=", state + "");

        return false;
    }

    /**
     * Returns immediately; the file is written only inside the permission callback, and only when
     * it receives true. The string must be Base64, and it is written to path/fileName exactly,
     * with no added extension.
     */
    public void writeStringToFile(String path, String fileName, String string) {

        RxpUtils.getInstances(mActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "下载或者查看文件，需要您授权存储的读写限！",
                        s -> {
                            if (s) {
                                FileOutputStream fos = null;
                                BufferedOutputStream bos = null;
                                if (!isExternalStorageWritable()) {
                                    return;
                                }
                                File dir = new File(path);
                                Log.e(TAG, "writeStringToFile: dir = " + dir.getAbsolutePath());
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                File file = new File(dir, fileName);
                                if (file.exists()) {
                                    // Any existing file is removed and recreated, so the result
                                    // holds only the newly decoded bytes.
                                    file.delete();
                                }

                                try {
                                    file.createNewFile();
                                    fos = new FileOutputStream(file);
                                    bos = new BufferedOutputStream(fos);
                                    byte[] decode = Base64Utils.decode(string);
                                    Log.v(TAG, "write:" + decode.toString());
                                    bos.write(decode);
                                    bos.close();
                                    fos.close();
                                } catch (IOException e) {
                                    // Write errors are only printed, so the caller gets no signal;
                                    // the finally block still closes both streams.
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (bos != null) {
                                            bos.close();
                                        }
                                        if (fos != null) {
                                            fos.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });

    }

    /**
     * Returns "" when storage is not mounted writable, and null when the directory or
     * path/fileName.txt is missing; the ".txt" extension is added here, while writeStringToFile
     * uses the name as given.
     */
    public String readStringFromFile(String path, String fileName) {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        if (!isExternalStorageWritable()) {
            return "";
        }
        File dir = new File(path);
        Log.e(TAG, "readStringFromFile: dir = " + dir.getAbsolutePath());
        if (!dir.exists()) {
            return null;
        }
        File file = new File(dir, fileName + ".txt");
        if (!file.exists()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);

            // Lines are joined with "\n" and no trailing newline, so "a\r\nb\n" reads back as
            // "a\nb"; an empty file gives an empty string.
            String first = br.readLine();
            if (first != null) {
                sb.append(first);
            }
            String s = "";
            while ((s = br.readLine()) != null) {
                sb.append("\n" + s);
            }
            br.close();
            isr.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        String s = sb.toString();
        // Both the reader and getBytes use the platform default charset, so the Base64 result is
        // the bytes of the rebuilt text, not necessarily the file's raw bytes.
        Log.v(TAG, "read:" + Base64Utils.encode(s.getBytes()));
        return Base64Utils.encode(s.getBytes());
    }
}
