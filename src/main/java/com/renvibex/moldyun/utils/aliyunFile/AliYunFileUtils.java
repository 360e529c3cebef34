/*
 * Uploads local files to an Alibaba Cloud OSS bucket and downloads them back, using one shared
 * client whose endpoint, credentials, bucket name and root path come from the app's backend.
 * initOss starts an asynchronous fetch of those parameters when they are missing, and the fetch
 * reply calls initOss again to build the client, so buildOss and isInitOssFinsh can return before
 * a client exists. Uploads count pending local files in a synchronized counter, send them one at a
 * time on a worker thread and can register each with the platform. Per-file results and completion
 * go to a callback when given, otherwise to EventBus events. Downloads first obtain storage
 * permission, then stream the object into a local file and report the same way.
 */
package com.renvibex.moldyun.utils.aliyunFile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.main.common.bean.BeanAssociatedMoldyun;
import com.renvibex.moldyun.main.common.bean.BeanOssTenantParam;
import com.renvibex.moldyun.main.common.bean.BeanOssTenantParamALS;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton wrapper around the OSS client; its state lives in instance fields, except ossParam,
 * which is static.
 */
public class AliYunFileUtils {
    private static AliYunFileUtils mThis;
    /**
     * Replaced on every getInstance call, so later asynchronous work uses the most recent caller's
     * context; startDownFile casts it to Activity.
     */
    private Context mCxt;
    private String Tag = "AliyunOss";
    /**
     * Files whose upload or association reply is still outstanding, summed over all upload calls
     * on this instance; changed only through addUploadStatistics.
     */
    private int uploadStatistics = 0;

    /**
     * Synchronized because upload and network callbacks can run on threads other than the
     * caller's; a delta of 0 just reads the count. Two queued files give 2, and their replies
     * return 1 and then 0.
     */
    private synchronized int addUploadStatistics(int delta) {
        uploadStatistics += delta;
        return uploadStatistics;
    }

    /**
     * Acts only when the count has reached zero: calls the caller's finsh if there is a callback,
     * otherwise posts event 7004, and dismisses the loading dialog in both cases.
     */
    private void reportIfUploadFinished(int left, AliFileFinshCallback callback) {
        if (left != 0) return;
        if (callback != null)
            callback.finsh();
        else
            EventBus.getDefault().post(new MessageEvent(7004));
        DialogManger.dismissLoadingDialog();
    }

    /**
     * Lazy creation with a second check inside the lock; the context is overwritten even when the
     * instance already exists.
     */
    public static AliYunFileUtils getInstance(Context cxt) {
        if (mThis == null) {
            synchronized (AliYunFileUtils.class) {
                if (mThis == null) {
                    mThis = new AliYunFileUtils();
                }
            }
        }
        mThis.mCxt = cxt;
        return mThis;
    }

    private void AliYunFileUtils() {

    }

    /**
     * Null until backend parameters have arrived and initOss has run; isInitOssFinsh sets it back
     * to null to force a rebuild.
     */
    private OSS oss;
    /**
     * Supplies the bucket name and root path that upload and download use to build object keys.
     */
    private static BeanOssTenantParamALS.DataBean ossParam;
    private String endpoint;
    private String accessKeyId;
    private String secretKeyId;
    /**
     * A non-empty token selects STS token credentials; otherwise the plain key pair is used.
     */
    private String securityToken;


    /**
     * When endpoint or key id is empty, this only starts the backend fetch and returns with no
     * client; the fetch reply sets the fields and calls initOss again, which then builds the
     * client. It returns the singleton for chaining.
     */
    public AliYunFileUtils initOss() {
        if (oss == null) {
            if (!StringUtil.isNotNUllEmpty(endpoint) || !StringUtil.isNotNUllEmpty(accessKeyId)) {
                getOssTenantParam();
                return mThis;
            }
            OSSCredentialProvider credentialProvider = null;
            if (StringUtil.isNotNUllEmpty(securityToken)) {
                credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            } else {
                credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, secretKeyId);
            }
            // Each request gets a 15 s connect and socket timeout, at most 5 concurrent requests
            // and 2 retries after a failure.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接时间
            conf.setSocketTimeout(15 * 1000); // Socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            oss = new OSSClient(mCxt, endpoint, credentialProvider, conf);
            // SDK logging is switched on only in debug builds, and only if it is not already on.
            if (Logger.DEBUG && !OSSLog.isEnableLog()) {
                OSSLog.enableLog();
            }
        }
        return mThis;
    }

    /**
     * 构建oss对象
     *
     * @return
     */
    public OSS buildOss() {
        // One initOss attempt; if it had to start a fetch, oss is still null here, so the toast
        // shows and null is returned, which callers must handle.
        if (!StringUtil.isNotNUllEmpty(oss)) {
            initOss();
        }
        if (!StringUtil.isNotNUllEmpty(oss)) {
            ToastUtil.showSecurityL("文件处理服务未初始化，稍后再试");
        }
        return oss;
    }

    /**
     * 是否初始化完成
     *
     * @return
     */
    public boolean isInitOssFinsh() {
        // Needs both the client and ossParam; otherwise it drops the client, restarts
        // initialization and returns false, so the caller has to try again later.
        if (!StringUtil.isNotNUllEmpty(oss) || !StringUtil.isNotNUllEmpty(ossParam)) {
            ToastUtil.showSecurityL("文件处理服务未初始化，稍后再试");
            oss = null;
            initOss();
            return false;
        }
        return true;
    }

    public BeanOssTenantParamALS.DataBean buildOssParam() {
        return ossParam;
    }

    /**
     * Posts an empty parameter bean to the backend. On an error reply only a toast appears, with
     * no retry; parse failures are just printed.
     */
    private void getOssTenantParam() {
        BeanOssTenantParam param = new BeanOssTenantParam();
        Vollytools.getInstance(mCxt).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showSecurity("Ali OSS init fail");
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanOssTenantParamALS msg = FastJsonUtils.getSingleBean(data, BeanOssTenantParamALS.class);
                        // Missing data leaves the fields empty, so the next initOss call fetches
                        // again.
                        if (msg != null && msg.getData() != null) {
                            ossParam = msg.getData();
                            endpoint = msg.getData().getEndpoint();
                            accessKeyId = msg.getData().getAccessKeyId();
                            secretKeyId = msg.getData().getAccessKeySecret();
                            securityToken = msg.getData().getSecurityToken();
                            initOss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传多个文件
     *
     * @param fileList          待上传文件列表
     * @param refId             文件的存储id
     * @param isAssociatedMoldyun 是否通知魔道云管理平台做关联
     */
    public void upLoadFile(List<DcFileData> fileList, String refId, boolean isAssociatedMoldyun) {
        // A null callback sends progress, results and completion through EventBus events.
        upLoadFile(fileList, refId, isAssociatedMoldyun, null);
    }

    /**
     * @param fileList          待上传文件列表
     * @param refId             文件的存储id
     * @param isAssociatedMoldyun 是否通知魔道云管理平台做关联
     * @param callback           回调监听
     */
    public void upLoadFile(List<DcFileData> fileList, String refId, boolean isAssociatedMoldyun, final AliFileFinshCallback callback) {
        // Only files whose isBNetFile is false are counted and uploaded. All of them are counted
        // before the worker starts, so the count cannot reach zero between two files. For a list
        // of three with one net file, the count rises by 2.
        if (StringUtil.isNotNUllEmpty(fileList)) {
            for (DcFileData file : fileList) {
                if (!file.isBNetFile())
                    addUploadStatistics(1);
            }
            // When nothing is pending, the method returns before the loading dialog is shown.
            if (addUploadStatistics(0) == 0) return;
            DialogManger.showLoadingDialog(mCxt, AppUtil.getRessString(R.string.now_upLoad));
            // The loop runs on a single worker thread. Each put is asynchronous, but
            // waitUntilFinished blocks, so files go up one after another in list order.
            ThreadUtils.SingleThread(() -> {
                for (DcFileData file : fileList) {
                    if (!file.isBNetFile()) {
                        //上传
                        String objectKey = ossParam.getBucketRootPath() + refId + File.separator + file.getBFileName();
                        // The object key is bucket root path + refId + separator + file name; root
                        // "a/", refId "42" and name "x.dcm" give "a/42/x.dcm".
                        PutObjectRequest put = new PutObjectRequest(ossParam.getBucketName(), objectKey, file.getFilePath());
                        Logger.v(Tag, ossParam.getBucketName() + ">>" + objectKey + ">>" + file.getFilePath());
                        // 异步进度回调
                        put.setProgressCallback((request, currentSize, totalSize) -> {
                            String info = "PutObject:" + "currentSize: " + currentSize + " totalSize: " + totalSize;
                            Logger.v(Tag, info);
                            if (callback != null)
                                callback.onProgress(request, currentSize, totalSize);
                            else {
                                MessageEvent event = new MessageEvent(7001);
                                EventBus.getDefault().post(event);
                            }
                        });
                        // 异步监听
                        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                Logger.v(Tag, "PutObject:" + "UploadSuccess");
                                if (request != null) {
                                    Logger.v(Tag, "ETag:" + result.getETag());
                                    Logger.v(Tag, "RequestId:" + result.getRequestId());
                                }
                                ToastUtil.showSecurity(file.getBFileName() + ":" + AppUtil.getRessString(R.string.upload_succ));
                                // With association on, the counter decrement and the success
                                // report wait for the platform reply in associatedMoldyun, so a
                                // file counts as finished only after that reply.
                                if (isAssociatedMoldyun) {  //通知魔道云关联
                                    associatedMoldyun(file, objectKey, refId, callback);
                                } else {
                                    // Decrementing before reporting lets the completion check
                                    // below use this file's result; the per-file success is
                                    // reported before any completion.
                                    int left = addUploadStatistics(-1);
                                    if (callback != null) {
                                        callback.onSuccess(file, objectKey, refId, result);
                                    } else {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("FileName", file.getFileName());
                                        map.put("objKey", objectKey);
                                        map.put("refId", refId);
                                        EventBus.getDefault().post(new MessageEvent(7002, map));
                                    }
                                    reportIfUploadFinished(left, callback);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // Client and service exceptions can both be present; each is
                                // logged and toasted separately.
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    Logger.e(Tag, "客户端异常：" + clientExcepion.toString());
                                    ToastUtil.showSecurityL("客户端异常：" + clientExcepion.toString());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    Logger.e(Tag, "ErrorCode:" + serviceException.getErrorCode());
                                    Logger.e(Tag, "RequestId:" + serviceException.getRequestId());
                                    Logger.e(Tag, "HostId:" + serviceException.getHostId());
                                    Logger.e(Tag, "RawMessage:" + serviceException.getRawMessage());
                                    ToastUtil.showSecurityL(serviceException.getErrorCode() + serviceException.getRawMessage());
                                }
                                // A failed file still decrements the count so completion can be
                                // reached. With a callback, both finsh and event 7004 are sent;
                                // without one, events 7003 and 7004.
                                int left = addUploadStatistics(-1);
                                ToastUtil.showSecurityL(file.getBFileName() + ":" + AppUtil.getRessString(R.string.uplaod_fail));
                                if (callback != null) {
                                    callback.onFail();
                                    if (left == 0) {
                                        callback.finsh();
                                        EventBus.getDefault().post(new MessageEvent(7004));
                                    }
                                } else {
                                    EventBus.getDefault().post(new MessageEvent(7003));
                                    if (left == 0)
                                        EventBus.getDefault().post(new MessageEvent(7004));
                                }
                                if (left == 0)
                                    DialogManger.dismissLoadingDialog();
                            }
                        });
                        // Blocks the worker until this file's success or failure callback has run,
                        // so the count and dialog updates happen before the next file starts.
                        task.waitUntilFinished();
                    }
                }
            });
        }
    }

    /**
     * 关联
     *
     * @param file
     * @param objectKey
     * @param refId
     * @param callback
     */
    private void associatedMoldyun(DcFileData file, String objectKey, String refId, AliFileFinshCallback callback) {
        // Sends a JSON list holding one entry: file name, size, refId as the workpiece status id,
        // and the OSS object key as the sync path.
        BeanAssociatedMoldyun up = new BeanAssociatedMoldyun();
        List<BeanAssociatedMoldyun.DataX> jsonBeans = new ArrayList<>();
        BeanAssociatedMoldyun.DataX uploadBean = new BeanAssociatedMoldyun.DataX();
        uploadBean.setFileName(file.getBFileName());
        uploadBean.setFileSize(file.getFileSize());
        uploadBean.setWorkpieceStatusId(refId); //文件的工件状态ID
        uploadBean.setSyncFilePath(objectKey);  //文件阿里云的路径
        jsonBeans.add(uploadBean);
        up.uploadFileJson = FastJsonUtils.getBeanToJSONString(jsonBeans);
        // The counter is decremented once for every reply, whether an error or a response.
        // Only the success branch reports the file; every branch checks for completion.
        Vollytools.getInstance(mCxt).JsonPost(up, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.showSecurityL(file.getBFileName() + ":" + AppUtil.getRessString(R.string.associatedMoldYunFail));
                reportIfUploadFinished(addUploadStatistics(-1), callback);
            }

            @Override
            public void onResponse(String data) {
                // The decrement comes before parsing, so the exception path below still counts
                // this file as done.
                int left = addUploadStatistics(-1);
                try {
                    // A non-success code shows the server's message and skips the per-file success
                    // report, but still checks for completion.
                    if (FastJsonUtils.getIntCode(data) != Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurityL(file.getBFileName() + ":" + FastJsonUtils.getStringMessage(data));
                        reportIfUploadFinished(left, callback);
                    } else {
                        if (callback != null) {
                            callback.onSuccess(file, objectKey, refId, null);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("FileName", file.getFileName());
                            map.put("objKey", objectKey);
                            map.put("refId", refId);
                            EventBus.getDefault().post(new MessageEvent(7002, map));
                        }
                        reportIfUploadFinished(left, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(Tag, e.toString());
                    ToastUtil.showSecurityL(file.getBFileName() + ":" + AppUtil.getRessString(R.string.associatedMoldYunFail));
                    reportIfUploadFinished(left, callback);
                }
            }
        });
    }


    /**
     * 申请权限并开始下载文件
     *
     * @param file
     * @param refId
     * @param saveRootPath
     */
    public void startDownFile(DcFileData file, String refId, String saveRootPath) {
        // A null callback sends progress and results through EventBus events.
        startDownFile(file, refId, saveRootPath, null);
    }

    public void startDownFile(DcFileData file, String refId, String saveRootPath, final AliFileCallback callback) {
        // If storage permission is already granted, the download starts at once; otherwise it
        // starts only after the user grants it. A denial gives a toast and no event or callback.
        RxPermissions permissions = new RxPermissions((Activity) mCxt);
        if (permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downFile(file, refId, saveRootPath, callback);
        } else {
            permissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            downFile(file, refId, saveRootPath, callback);
                        } else {
                            ToastUtil.showSecurity(R.string.hint_CannotDownloadWithoutStoragePermission);
                        }
                    });
        }
    }

    /**
     * 阿里oss下载文件
     *
     * @param file
     * @param refId
     * @param callback
     */
    public void downFile(DcFileData file, String refId, String saveRootPath, final AliFileCallback callback) {
        file.getNetUrl();
        // 构造下载文件请求
        String objectKey = ossParam.getBucketRootPath() + refId + File.separator + file.getBFileName();
        // The object key layout matches upload, so a file uploaded under a refId is found again
        // under the same refId.
        GetObjectRequest get = new GetObjectRequest(ossParam.getBucketName(), objectKey);
        // Without a callback, each progress step posts a bare event 7005.
        get.setProgressListener((request, currentSize, totalSize) -> {
            if (callback != null)
                callback.onProgress(request, currentSize, totalSize);
            else
                EventBus.getDefault().post(new MessageEvent(7005));
        });
        // The result arrives on an SDK callback thread; this method returns right away.
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                long length = result.getContentLength();
                // When the reported content length is zero or below, no file is written and
                // nothing is reported.
                if (length > 0) {
                    try {
                        InputStream in = result.getObjectContent();
                        FileOutputStream fos = null;
                        try {
                            // The object is copied in 8 KB chunks to the path that getBFilePath
                            // builds from saveRootPath; FileOutputStream replaces any existing
                            // file there.
                            fos = new FileOutputStream(file.getBFilePath(saveRootPath));
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                fos.write(buffer, 0, read);
                            }
                        } finally {
                            // Both streams are closed even if the copy throws; the exception then
                            // reaches the outer catch.
                            if (fos != null)
                                fos.close();
                            in.close();
                        }

                        // The callback gets empty strings for objectKey and refId. Without a
                        // callback, event 7006 is posted with fileId and fileName, and a row with
                        // the bucket name, file name, file id and current time is written to the
                        // local database.
                        if (callback != null)
                            callback.onSuccess(file, "", "", result);
                        else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("fileId", file.getFileId());
                            map.put("fileName", file.getFileName());
                            EventBus.getDefault().post(new MessageEvent(7006, map));
                            RoomUtils.getRoomUtils().daoInsert(request.getBucketName(), file.getBFileName(), -1, -1L, -1L, StringUtil.numToStrRemoveZero(file.getBFileId(), false), System.currentTimeMillis());
                        }
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        Logger.e(Tag, e.toString());
                        ToastUtil.showSecurityL("下载写入异常");
                        EventBus.getDefault().post(new MessageEvent(7007));
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Logger.e(Tag, "客户端异常：" + clientExcepion.toString());
                    ToastUtil.showSecurity("客户端异常：" + clientExcepion.toString());
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.e(Tag, "ErrorCode:" + serviceException.getErrorCode());
                    Logger.e(Tag, "RequestId:" + serviceException.getRequestId());
                    Logger.e(Tag, "HostId:" + serviceException.getHostId());
                    Logger.e(Tag, "RawMessage:" + serviceException.getRawMessage());
                    ToastUtil.showSecurityL(serviceException.getErrorCode() + ":" + serviceException.getRawMessage());
                }
                // Every request failure posts event 7007, whether or not a callback was supplied,
                // and the callback gets no failure notice.
                EventBus.getDefault().post(new MessageEvent(7007));
            }
        });
    }

}
