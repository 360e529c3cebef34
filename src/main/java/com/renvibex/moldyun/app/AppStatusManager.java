/*
 * Keeps one process-wide status value in a static singleton; it starts at STATUS_FORCE_KILLED in
 * each new process and changes only through setAppStatus.
 */
package com.renvibex.moldyun.app;

/**
 * 应用状态：进程重建后为 STATUS_FORCE_KILLED(-1)，BaseActivity 据此回到启动页；
 * SplashActivity 置为 STATUS_NORMAL。
 */
public class AppStatusManager {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;

    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = STATUS_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
