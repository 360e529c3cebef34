/*
 * Routes to the next screen without showing a layout of its own. It marks the status normal,
 * restores the server address, chooses a destination from the stored login and unlock settings,
 * then finishes itself so that back does not return here.
 */
package com.renvibex.moldyun.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.main.login.ui.FingerprintActivity;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.login.ui.PatterLoginActivity;
import com.renvibex.moldyun.utils.Tools.UserManager;

/**
 * 启动页：恢复服务器地址；未登录进入登录页，已登录进入主页（开启了手势或指纹解锁时先解锁）。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the BaseActivity screens opened below stop redirecting here.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        ServerAddressUtils.getInstances(getApplicationContext()).initAddress();
        UserManager userManager = UserManager.getInstances(this);
        // The order of checks matters: a missing token goes to login even when an unlock method is
        // on, and pattern unlock wins over fingerprint when both are enabled.
        Class<?> next;
        if (TextUtils.isEmpty(userManager.getToken())) {
            next = NewLoginActivity.class;
        } else if (userManager.getLockPatterStatus()) {
            next = PatterLoginActivity.class;
        } else if (userManager.getFingerprintStatus()) {
            next = FingerprintActivity.class;
        } else {
            next = MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
