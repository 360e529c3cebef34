/*
 * Downloads a file into the app's file folder once the storage permission is granted, showing a
 * loading dialog with the percent done and posting progress, finish and failure events through
 * EventBus. The public entry asks for WRITE_EXTERNAL_STORAGE through RxpUtils. Only when the grant
 * callback reports true does it hand over to the private download step, which picks the URL,
 * builds the target path and starts a FileDownloader task. The task's tag carries the file id, so
 * each progress and finish event and the stored record can be tied back to the requested file.
 */
package com.renvibex.moldyun.utils.filedown;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FileUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileDownUtils {
    private static final String TAG = "FileDownUtils";


    /**
     * Passes an empty URL, so the download step builds the address from the file id.
     */
    public static void startDownFile(Activity context, String fileName, String fileId) {
        startDownFile(context, fileName, fileId, "");
    }

    public static void startDownFile(Activity context, String fileName, String fileId, String url) {
        // Turns the download library's logging on or off together with the app's own debug flag.
        FileDownloadLog.NEED_LOG = Logger.DEBUG;
        // When the permission is refused, nothing is downloaded and no loading dialog appears; the
        // hint string is passed along with the request.
        RxpUtils.getInstances(context).request("android.permission.WRITE_EXTERNAL_STORAGE", AppUtil.getRessString(R.string.hint_CannotDownloadWithoutStoragePermission), has -> {
            if (has) {
                downFile(context, fileName, fileId, url);
            }
        });

    }

    private static void downFile(Activity context, String fileName, String fileId, String url) {
        // Joins the app's file folder with the given name and passes it through
        // FileUtil.modifyDuplicateFileName, whose result becomes the path the download is written
        // to.
        String filepath = FileUtil.modifyDuplicateFileName(MyApplication.filepath + File.separator + fileName);
        Logger.v(TAG, "filepath:" + filepath + ">>>> fileName:" + fileName);
        // A non-empty url is used as given; otherwise ConnectService builds the address from the
        // report download endpoint and the file id.
        String downUrl = StringUtil.isNotNUllEmpty(url).booleanValue() ? url : ConnectService.getFileUrl(context, URL_M4.CmmReportDownFile_URL(), fileId);
        DialogManger.showLoadingDialog(context, AppUtil.getRessString(R.string.now_download));
        // setPath's false marks the path as a file rather than a folder; the file id becomes the
        // task tag and the user's token is sent in the Blade-Auth header.
        FileDownloader.getImpl().create(downUrl)
                .setPath(filepath, false)
                .setTag(fileId)
                .addHeader("Blade-Auth", UserManager.getInstances(context).getToken())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Logger.v(TAG, "pending:" + soFarBytes + "   " + totalBytes + " downUrl:" + task.getUrl());
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        Logger.v(TAG, "progress:" + soFarBytes + "   " + totalBytes);
                        // A total of zero or less means the size is not known, so no percent is
                        // shown, which also avoids dividing by zero.
                        if (totalBytes > 0) {
                            // Widens to long before multiplying so large byte counts cannot
                            // overflow int; e.g. 30,000,000 of 120,000,000 bytes gives 25.
                            int progress = (int) (((long) soFarBytes * 100) / totalBytes);
                            // Replaces the "..." in the loading text with the percent, e.g. 25%.
                            DialogManger.getShowLodingMsgTv().setText(AppUtil.getRessString(R.string.now_download).replace("...", progress + "%"));
                            EventBus.getDefault().post(new MessageEvent(EventConent.DOWNFILELOADING_CMMREPORT_CODE, (String) task.getTag(), progress));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Stores the finished download's URL, saved file name and file id with the
                        // current time; the three -1 values are passed as they stand.
                        RoomUtils.getRoomUtils().daoInsert(
                                task.getUrl(), task.getFilename(), -1, -1, -1,
                                (String) task.getTag(), System.currentTimeMillis());
                        EventBus.getDefault().post(new MessageEvent(EventConent.DOWNFILEFINISH_CMMREPORT_CODE, (String) task.getTag(), 100));
                        DialogManger.dismissLoadingDialog();
                        MyApplication.getInstance().initFile();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Logger.v(TAG, "paused:");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Logger.v(TAG, "error:" + e.getLocalizedMessage());
                        // Unlike the progress and finish events, the failure event carries no file
                        // id.
                        EventBus.getDefault().post(new MessageEvent(EventConent.DOWNFILEFAIL_CMMREPORT_CODE, null));
                        DialogManger.dismissLoadingDialog();
                        ToastUtil.showSecurityL(e.getLocalizedMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Logger.v(TAG, "warn:" + task.getEtag());
                    }
                }).start();
    }
}
