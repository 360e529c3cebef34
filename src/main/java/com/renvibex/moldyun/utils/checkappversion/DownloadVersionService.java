/*
 * Downloads an APK from the URL in its start intent into the app's files directory as
 * newVersion/<version name>.apk on a worker thread, reports progress in notification 100 and then
 * opens the package installer. onStartCommand refuses a second start while mDownloadState is
 * DOWNLOADING, checks that the target file lands directly inside the newVersion directory, and
 * starts UpdateRunnable. The runnable streams the body to the file and calls notifyMsg at about 5%
 * steps. When notifyMsg receives 100 it posts the completion notification with an install
 * PendingIntent, launches install, and stops the service. mDownloadUrl, mUpdateDir and mUpdateFile
 * are set by onStartCommand before the thread starts and are then read by the runnable and
 * notifyMsg.
 */
package com.renvibex.moldyun.utils.checkappversion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件下载更新
 */
public class DownloadVersionService extends Service {

    private static final String TAG = "DownloadVersionService";
    //下载成功更新状态
    private static final int DOWNLOAD_COMPLETE = 0;
    //下载失败
    private static final int DOWNLOAD_FAIL = 1;
    //开始下载
    private static final int DOWNLOADING = 2;

    /**
     * Starts at 0, which equals DOWNLOAD_COMPLETE, so a fresh service instance is not seen as
     * busy.
     */
    private int mDownloadState;
    private String mDownloadUrl;

    //通知栏相关
    private NotificationManager mNotificationManager;   //通知管理类
    private Notification mNotification;     //显示在通知栏信息

    public static final String EXTRA_STRING_APK_URL = "extra_string_apk_url";
    public static final String EXTRA_STRING_VERSION_NAME = "extra_string_version_name";
    private File mUpdateDir = null;
    private File mUpdateFile = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request during a download is ignored and its extras are dropped.
        if (DOWNLOADING == mDownloadState) {
            return super.onStartCommand(intent, flags, startId);
        }
        mDownloadState = DOWNLOADING;
        // The system can deliver a null intent when it restarts the service; that case posts a
        // failure notification and stops.
        if (null == intent) {
            mDownloadState = DOWNLOAD_FAIL;
            notifyMsg(getResources().getString(R.string.checkapp_downupload), getResources().getString(R.string.checkapp_filefail), 0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        mDownloadUrl = intent.getStringExtra(EXTRA_STRING_APK_URL);
        Logger.v("APPversion:", mDownloadUrl);
        //获取传值
        String extra_string_version_name = intent.getStringExtra(EXTRA_STRING_VERSION_NAME);
        mUpdateDir = new File(getFilesDir(), "newVersion");
        // The version-name extra becomes the file name; a missing extra concatenates to
        // "null.apk".
        mUpdateFile = new File(mUpdateDir.getPath(), extra_string_version_name + ".apk");
        // Rejects names that resolve outside the directory. For example, "a/b" gives parent
        // newVersion/a, which is not newVersion, so the start fails with a notification.
        if (!isDirectChild(mUpdateDir, mUpdateFile)) {
            mDownloadState = DOWNLOAD_FAIL;
            notifyMsg(getResources().getString(R.string.checkapp_downupload), getResources().getString(R.string.checkapp_filefail), 0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        try {
            //开启子线程,下载
            new Thread(new UpdateRunnable()).start();
        } catch (Exception e) {
            mDownloadState = DOWNLOAD_FAIL;
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Compares the canonical parent of the file with the canonical directory, which resolves ".."
     * and links; any IOException counts as not a child.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    //返回安装包安装的PendingIntent
    private PendingIntent getInstallIntent(File file) {

        Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.renvibex.moldyun.fileprovider", file);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        PendingIntent pendingIntent;
        // Android S requires a mutability flag on PendingIntents, so the immutable one is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    install, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Opens the installer right away; cancelling notification 100 removes the completion notice
     * that notifyMsg posted just before.
     */
    private void install(File file) {
        Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.renvibex.moldyun.fileprovider", file);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(install);
        mNotificationManager.cancel(100);
    }

    /**
     * The progress value picks the mode: 1 to 99 shows a bar (42 draws 42 of 100), 100 or more
     * finishes, installs and stops the service, and 0 or less shows no bar. Channel id "1" is set
     * only on Android O and later.
     */
    private void notifyMsg(String title, String notifystr, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.logo_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon))
                .setContentTitle(title)//设置标题
                .setAutoCancel(true)//点击后取消
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setContentText(notifystr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("1");
        }
        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);//设置进度条
        } else if (progress >= 100) {
            builder.setContentText(getResources().getString(R.string.checkapp_filedownok));
            builder.setContentIntent(getInstallIntent(mUpdateFile));
            mNotification = builder.build();
            mNotificationManager.notify(100, mNotification);
            install(mUpdateFile);
            //手动停掉服务
            stopSelf();
            return;
        } else {
            builder.setProgress(0, 0, false);
        }
        mNotification = builder.build();
        mNotificationManager.notify(100, mNotification);//启动通知
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class UpdateRunnable implements Runnable {
        /**
         * downloadCount is the last progress threshold reported, in steps of 5. currentSize counts
         * the bytes written so far. updateTotalSize is the server's Content-Length, which is -1
         * when unknown.
         */
        int downloadCount = 0;
        int currentSize = 0;
        int updateTotalSize = 0;

        @Override
        public void run() {
            try {
                // Creates the directory and an empty file before any network access, so a failed
                // download can leave an empty or partial APK behind.
                if (!mUpdateDir.exists()) {
                    mUpdateDir.mkdirs();
                }
                if (!mUpdateFile.exists()) {
                    mUpdateFile.createNewFile();
                }
                this.downloadUpdateFile(mDownloadUrl, mUpdateFile);
            } catch (Exception e) {
                mDownloadState = DOWNLOAD_FAIL;
                // Failure is only reported when the total size is known. The percentage uses a
                // long multiplication because currentSize * 100 would overflow int once
                // currentSize passes 21,474,836 bytes.
                if (updateTotalSize > 0) {
                    notifyMsg(getResources().getString(R.string.checkapp_downupload), getResources().getString(R.string.checkapp_filefail), (int) (currentSize * 100L / updateTotalSize));
                }
                //手动停掉服务
                stopSelf();
                e.printStackTrace();
            }
        }

        // 下载更新文件
        public long downloadUpdateFile(String down_url,File saveFile) throws Exception {
            Logger.v("APPversion:", saveFile.getAbsolutePath() + "");

            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            URL url = new URL(down_url);

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(20 * 1000);
                // When the length is unknown (-1), no progress notifications are sent and only the
                // final completion call runs.
                updateTotalSize = connection.getContentLength();
                if (currentSize > 0) {
                    connection.setRequestProperty("RANGE","bytes="+currentSize+"-"+updateTotalSize);
                }
                // Only 404 is rejected here; for other error statuses getInputStream throws an
                // IOException, which reaches the catch in run().
                if (connection.getResponseCode() == 404) {
                    throw new Exception("connected fail!");
                }
                is = connection.getInputStream();
                // Opens with append set to false, so any earlier content of the file is
                // overwritten.
                fos = new FileOutputStream(saveFile, false);
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                    currentSize += len;
                    if (updateTotalSize > 0) {
                        // 每增加5%才刷新一次通知
                        if (downloadCount == 0 || (int) (currentSize * 100L / updateTotalSize) - 5 > downloadCount) {
                            downloadCount += 5;
                            notifyMsg(getResources().getString(R.string.checkapp_downupload), getResources().getString(R.string.checkapp_downing), (int) (currentSize * 100L / updateTotalSize));
                        }
                    }
                }
                // The call with 100 runs on this worker thread and performs the installer launch
                // and stopSelf from here.
                mDownloadState = DOWNLOAD_COMPLETE;
                notifyMsg(getResources().getString(R.string.checkapp_downupload), getResources().getString(R.string.checkapp_filedownok), 100);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
            // The byte count returned here is not used by run().
            return currentSize;
        }
    }


}
