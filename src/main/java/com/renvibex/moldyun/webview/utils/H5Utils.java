/*
 * Static helpers for web resources: MIME type lookup by index or file extension, extracting a zip
 * stream into a directory, and copying HTTP response headers into a map. unZip refuses entries
 * that would resolve outside the target directory and reports I/O failures as false.
 */
package com.renvibex.moldyun.webview.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class H5Utils {

    /**
     * Order matters: both getMineType methods pick entries by position.
     */
    public static String[] MINE_TYPE_ARRAY = {"text/html", "application/javascript", "text/css", "image/png", "image/jpeg", "image/gif","text/x-json"};

    /**
     * 网络资源的类型类型
     */
    public static String getMineType(int index) {
        // Valid indexes are 0 to 6; for example, 7 or -1 give null.
        if (index < 0 || index > MINE_TYPE_ARRAY.length - 1) {
            return null;
        } else {
            return MINE_TYPE_ARRAY[index];
        }
    }

    /**
     * 本地资源的类型
     *
     * @param fileExtension
     * @return
     */
    public static String getMineType(String fileExtension) {
        // Matching is exact and case sensitive, so "JPG" or ".jpg" give null; jpg and jpeg share
        // index 4.
        if ("html".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[0];
        } else if ("js".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[1];
        } else if ("css".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[2];
        } else if ("png".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[3];
        } else if ("jpg".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[4];
        }else if ("jpeg".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[4];
        }  else if ("gif".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[5];
        } else if ("shtml".equals(fileExtension)) {
            return MINE_TYPE_ARRAY[6];
        }
        else {
            return null;
        }
    }

    /**
     * 解压缩
     *
     * @param zipPath      压缩文件地址
     * @param descFileDir 解压后文件存放地址
     * @return 解压成功true ,失败false
     */
    public static boolean unZip(File zipPath, File descFileDir) throws Exception {
        // A missing file throws here, before the stream overload runs; that overload closes the
        // stream through the ZipInputStream.
        FileInputStream inputStream =null;
        inputStream = new FileInputStream(zipPath);
        return unZip(inputStream,descFileDir);
    }
    /**
     * 解压缩
     *
     * @param inputStream      压缩文件input stream
     * @param descFileDir 解压后文件存放地址
     * @return 解压成功true ,失败false
     */
    public static boolean unZip(InputStream inputStream, File descFileDir) {
        if (inputStream == null || descFileDir == null) {
            Log.e("ZipUtil", " inputStream or fileDir is null");
            return false;
        }
        // Created if absent; if that fails, the first file write throws and the method returns
        // false.
        if (!descFileDir.exists()) {
            descFileDir.mkdirs();
        }
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = null;
            String szName = "";
            byte[] filebyte = new byte[1024];
            // Canonical target path with a trailing separator, so a sibling such as out2 is not
            // taken as inside out.
            String destDirPath = descFileDir.getCanonicalPath() + File.separator;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // Backslash separators become slashes before the path check and the directory
                // split.
                if(szName.contains("\\")){
                    szName = szName.replace("\\","/");
                }
                // 拒绝解压到目标目录之外的条目
                if (!new File(descFileDir, szName).getCanonicalPath().startsWith(destDirPath)) {
                    // This IOException is caught below, so such an archive gives false; files
                    // extracted before it stay on disk. Example: ..\x becomes ../x, resolves above
                    // the target and stops extraction.
                    throw new IOException("Zip entry is outside of the target dir: " + szName);
                }
                // Parent folders are created from the entry name, since an archive may list a file
                // without its directory entry. Example: a/b/c.js gives index 3 and creates a/b.
                int dirIndex = szName.lastIndexOf("/");
                if (dirIndex > 0) {
                    String dirName = szName.substring(0, dirIndex).trim();
                    if (!TextUtils.isEmpty(dirName)) {
                        File dirFile = new File(descFileDir, dirName);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                    }
                }
                if (zipEntry.isDirectory()) {
                    continue;
                } else {
                    // An existing file with the same name is overwritten.
                    fileOutputStream = new FileOutputStream(new File(descFileDir, szName));
                    int length = 0;
                    // Copies in 1 KB chunks; read returns -1 at the end of the current entry, not
                    // of the archive.
                    while ((length = zipInputStream.read(filebyte)) != -1) {
                        fileOutputStream.write(filebyte, 0, length);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the last output stream again in case a write failed before its own close.
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != zipInputStream) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String getFileName(HttpURLConnection conn) {
        String filename = UUID.randomUUID() + ".zip";

        int k = 0;
        while (true) {
            String mine = conn.getHeaderField(k);
            if (mine == null) {
                break;
            }
            String key = conn.getHeaderFieldKey(k);
            if (key != null && "content-disposition".equals(key.toLowerCase())) {
                Matcher m = Pattern.compile(".*filename=\"(.*)\"").matcher(mine.toLowerCase());
                if (m.find()) {
                    return m.group(1);
                }
            }
            k++;
        }

        return filename;
    }

    /**
     * Walks header fields by index until getHeaderField returns null. Keys go in as given, so a
     * repeated header keeps only its last value, and a field without a key, such as the status
     * line many implementations report at index 0, is stored under null. LinkedHashMap keeps the
     * response order.
     */
    public static Map<String, String> getHttpResponseHeader(HttpURLConnection http) {
        Map<String, String> header = new LinkedHashMap<>();
        int i = 0;
        while (true) {
            String mine = http.getHeaderField(i);
            if (mine == null) {
                break;
            }
            header.put(http.getHeaderFieldKey(i), mine);
            i++;
        }
        return header;
    }

}
