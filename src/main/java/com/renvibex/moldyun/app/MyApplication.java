/*
 * Sets up process-wide services at startup and holds static state shared across screens: tracked
 * activities, download and cache paths, contacts, the push device id and the permission menu JSON.
 * onCreate publishes the instance, then starts the user store, logging, pad detection and the file
 * downloader, and registers push only once privacy consent is stored. exit finishes every tracked
 * activity and can also drop in-memory user data.
 */
package com.renvibex.moldyun.app;

import android.app.Activity;
import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.liulishuo.filedownloader.FileDownloader;
import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.enumUtils.FileEnum;
import com.renvibex.moldyun.utils.fileLoad.FileData;
import com.renvibex.moldyun.utils.fileLoad.FileManger;

import io.dcloud.feature.sdk.Interface.IUniMP;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    public static final String APP_File_NAME = "moldyun";

    private static MyApplication instance;

    /**
     * This class only removes entries from the list, through removeActivity and exit.
     */
    public static List<Activity> listActivity = new ArrayList<>();
    public static String filepath;//文件下载目录，MainActivity.initDb 按账号设置
    public static String cachePath;
    public static List<ContactsData> dataList = new ArrayList<>();//通讯录
    public static String Ali_DEVICE;//阿里云推送设备号
    public static CloudPushService pushService;
    public static String TPS_TOKEN;
    public static String AccessJson;//权限菜单 menuData

    public Activity currentActivity;
    /**
     * Assigned from the scanning thread that initFile starts, so readers can see null until that
     * scan finishes.
     */
    public List<FileData> fileDatas;//手机文件，initFile 扫描后才有
    public boolean isPad;
    /**
     * getUniMPCaches hands out this map itself, so every caller shares the same entries.
     */
    private final Map<String, IUniMP> uniMPCaches = new HashMap<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance is non-null for everything that runs during the rest of
        // startup.
        instance = this;
        // UserManager keeps the first context it is given.
        UserManager.getInstances(this);
        Logger.initOpenLogger();
        isPad = AppUtil.isPad(this);
        FileDownloader.setup(this);
        // The push channel starts only after the user has agreed to the privacy terms.
        if (UserManager.getInstances(this).isAgreePrivacy()) {
            initCloudChannel();
        }
    }

    /**
     * 初始化阿里云推送
     */
    public void initCloudChannel() {
        PushServiceFactory.init(this);
        pushService = PushServiceFactory.getCloudPushService();
        // Ali_DEVICE stays null until onSuccess runs; a failure leaves it unset and is only
        // logged.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Ali_DEVICE = pushService.getDeviceId();
            }

            @Override
            public void onFailed(String s, String s1) {
                Logger.v("initCloudChannel", "onFailed:" + s + " " + s1);
            }
        });
    }

    /**
     * 扫描手机文件（后台线程），结果放在 fileDatas
     */
    public void initFile() {
        new Thread(() -> {
            String path = FileEnum.FileSource.手机.getPath();
            // With no path for the phone source, no scan runs and fileDatas keeps its previous
            // value.
            if (path != null) {
                fileDatas = new FileManger().scanFiles(new File(path), true);
            }
        }).start();
    }

    public Map<String, IUniMP> getUniMPCaches() {
        return uniMPCaches;
    }

    public static void removeActivity(Activity activity) {
        listActivity.remove(activity);
    }

    /**
     * 关闭所有页面，进程保留（调用方随后可打开登录页或主页）。
     * clearUserData 为 true（退出登录）时一并清掉内存中的用户数据。
     */
    public static void exit(boolean clearUserData) {
        // Loops over a copy, so the loop is unaffected if listActivity changes while activities
        // finish; the list is emptied afterwards.
        for (Activity activity : new ArrayList<>(listActivity)) {
            activity.finish();
        }
        listActivity.clear();
        // Only the permission menu and the contacts are cleared; paths, push state and uniMPCaches
        // stay as they are.
        if (clearUserData) {
            AccessJson = null;
            dataList.clear();
        }
    }
}
