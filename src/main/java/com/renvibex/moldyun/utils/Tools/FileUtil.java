/*
 * File-system helpers: they check external storage state and file existence, delete or measure
 * directory trees recursively, and pick a free name for a duplicate file. They also check a
 * downloaded file against its Room record. modifyDuplicateFileName and queryNetFileExists both
 * build on fileIsExists. queryNetFileExists deletes the database record when its file is missing
 * from MyApplication.filepath, so that call can change stored state.
 */
package com.renvibex.moldyun.utils.Tools;

import android.os.Environment;

import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.greendao.room.DownFileInfoRoom;

import java.io.File;

public class FileUtil {
    //判断SD卡是否已挂载
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean fileIsExists(String strFile) {
        try {
            // Any exception while checking, such as a null path passed to the File constructor,
            // counts as not existing.
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     *
     * @param dir 要删除的目录或文件
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            // Files are deleted first and subdirectories recursively, so the directory is empty by
            // the time it is deleted itself. Delete results are ignored.
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirWihtFile(file); // 递规的方式删除文件夹
                }
            }
            dir.delete();// 删除目录本身
        } else if (dir.isFile()) {
            dir.delete();
        }
    }

    /**
     * 获取文件总大小
     * @param file
     * @return
     */
    public static long getFolderSize(File file){
        long size = 0;
        // Null, missing or non-directory input returns 0.
        if(file == null || !file.exists() || !file.isDirectory()){
            return size;
        }
        if (file.isFile()) return file.length();
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Sums file lengths recursively. An exception partway through keeps the size
                    // gathered so far.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 修改同名文件
     * @param path
     * @return
     */
    public static String modifyDuplicateFileName(String path){
        int num = 1;
        // Loops until a free name is found, and the path must contain a dot. For example, a.txt
        // exists, so it becomes a(1).txt. If a(1).txt exists too, the "(1)" is parsed and
        // replaced, giving a(2).txt.
        while (fileIsExists(path)){
            String curr = path.substring(0,path.lastIndexOf("."));
            if (path.contains("(")){
                String stringBracket = path.substring(path.lastIndexOf("("), path.lastIndexOf("."));
                if (StringUtil.isNotNUllEmpty(stringBracket)) {
                    String numStr = stringBracket.replace("(", "").replace(")", "");
                    if (StringUtil.isNumber(numStr)) {
                        num = StringUtil.stringToInt(numStr) + 1;
                        curr = path.substring(0, path.lastIndexOf("("));
                    }else {
                        // A bracket without a number is kept and (1) is appended: a(x).txt becomes
                        // a(x)(1).txt.
                        num = 1;
                    }
                }
            }else {
                num = 1;
            }
            path = curr+"("+num+")"+path.substring(path.lastIndexOf("."));
        }
        return  path;
    }

    /**
     * 查询此文件是否已下载并存在
     *
     * @param fileID
     * @return
     */
    public static boolean queryNetFileExists(String fileID) {
        Logger.v("FileUtil", "查询数据库FileId：" + fileID);
        // A record whose file is missing is deleted, so later queries for this id return false
        // straight from the lookup.
        DownFileInfoRoom room = RoomUtils.getRoomUtils().daoQuery(fileID);
        if (room != null) {
            String filePath = MyApplication.filepath + File.separator + room.getFileName();
            Logger.v("FileUtil", "文件是否存在：" + fileIsExists(filePath) + "----------||||" + filePath);
            if (!fileIsExists(filePath)) {
                RoomUtils.getRoomUtils().daoDelete(fileID);
            } else {
                return true;
            }
        }
        return false;
    }
}
