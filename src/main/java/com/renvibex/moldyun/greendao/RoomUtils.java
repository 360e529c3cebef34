/*
 * Keeps one process-wide greenDAO session over a single SQLite database and uses it to store
 * download records (DownFileInfo) keyed by fileID. setDatabase must run before any dao method,
 * since those use mDaoSession directly. getDaoSession rebuilds the session only when it is null.
 * Insert, query, update and delete failures are logged and swallowed, so callers see null or no
 * change.
 */
package com.renvibex.moldyun.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.io.File;
import java.util.List;

public class RoomUtils {

    private static RoomUtils roomUtils;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    //单一设计模式
    public static synchronized RoomUtils getRoomUtils() {
        // The method is synchronized, so concurrent first calls still create a single instance.
        if (roomUtils == null) {
            roomUtils = new RoomUtils();
        }
        return roomUtils;
    }

    //建立数据库
    public void setDatabase(String DB_NAME, Context context) {
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // Opening writable creates the database file on first use; the master and session below
        // are bound to this connection.
        db = mHelper.getWritableDatabase();
        //注意：所有实体类都在同一个database下
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    private RoomUtils() {
    }

    public synchronized DaoSession getDaoSession() {
        // Rebuilds the session from the connection opened by setDatabase.
        if (mDaoSession == null) {
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }


    //获取数据库的引用
    public SQLiteDatabase getDb() {
        return db;
    }


    // 往表中插入数据
    // 下载地址,文件名,状态，总大小，下载大小，文件ID，保存时间
    public void daoInsert(String downUrl, String fileName, int downStatus
            , long fileSize, long downFileSize, String fileID, long saveFileTime) {

        int downFileProgress = 0;
        // Both checks avoid dividing by zero. The integer division of longs means 50 of 100 bytes
        // stores 0, and 100 of 100 stores 1.
        if (downFileSize != 0 && fileSize != 0) {
            downFileProgress = (int) (downFileSize / fileSize);
        }

        DownFileInfo down = new DownFileInfo(null, fileName, downUrl, downStatus, downFileProgress, fileSize, downFileSize
                , fileID, saveFileTime);
        try {
            // A failed insert, such as a duplicate, is only logged and the record is not stored.
            mDaoSession.insert(down);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("RoomUtils：", getFileName(downUrl) + ":插入重复" + e.toString());
        }
    }


    //根据fileID查询
    public DownFileInfo daoQuery(String fileID) {
        DownFileInfo downFileInfo = null;
        try {
            // unique() returns null when no row matches and throws when several do. That exception
            // is caught here, so the caller also gets null.
            downFileInfo = mDaoSession
                    .queryBuilder(DownFileInfo.class)
                    .where(DownFileInfoDao.Properties.FileID.eq(fileID))
                    .build()
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("RoomUtils：", ":查询失败" + e.toString());
        }
        return downFileInfo;
    }

    //加载查询所有
    public List<DownFileInfo> daoQueryAll() {
        List<DownFileInfo> down = null;
        try {
            down = mDaoSession.loadAll(DownFileInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("RoomUtils：", "加载所有:查询失败" + e.toString());
        }
        return down;
    }

    //更新
    public void daoUpdate(DownFileInfo down) {
        try {
            mDaoSession.update(down);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("RoomUtils：", down.getFileName() + ":更新失败" + e.toString());
        }
    }

    //根据fileID删除对象
    public void daoDelete(String fileID) {
        try {
            // Finds the row through daoQuery, so a missing fileID or a failed lookup gives null
            // here.
            DownFileInfo down = daoQuery(fileID);
            mDaoSession.delete(down);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RoomUtils：", fileID + ":删除失败" + e.toString());
        }
    }

    //	删除所有信息
    public void daoDeleteAll() {
        try {
            mDaoSession.deleteAll(DownFileInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RoomUtils：", "删除所有信息时:删除失败" + e.toString());
        }
    }

    //通过一个下载url判断文件是否已经存在
    public boolean fileIsExists(String downUrl) {
        // Checks a local copy named after the URL's last segment inside MyApplication.filepath.
        // Any exception counts as absent.
        String filePath = MyApplication.filepath + "/" + getFileName(downUrl);
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //获取文件的名
    private String getFileName(String pathandname) {
        // Keeps the text after the last '/', so "a/b/c.pdf" gives "c.pdf". With no '/',
        // lastIndexOf is -1 and the whole string is returned.
        return pathandname.substring(pathandname.lastIndexOf("/") + 1, pathandname.length());
    }
}
