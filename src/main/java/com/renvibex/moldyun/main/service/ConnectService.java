/*
 * Runs a background service that keeps probing whether the gateway is reachable and records the
 * result in the static flag GATEWAY_IS_CONNECT. A start with type GATEWAY clears the flag, starts
 * a new probe round and posts an immediate probe to mHandler. Each probe reschedules itself: after
 * 3 s on failure, when it also switches GatewayIp between the internal and external address, or
 * after 60 s on success. getFileUrl reads the flag to choose between the plain file URL and a
 * gateway download URL that carries the token.
 */
package com.renvibex.moldyun.main.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.tooling.bean.BeanGateway;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 连接服务，通过定时的方式在后台对相关进行连接
 */
public class ConnectService extends Service {

    /**
     * Intent extra that selects the work type; onStartCommand treats a missing extra as GATEWAY.
     */
    public static String CONNECTkEY = "connectService";

    //网关连接的
    public static final int GATEWAY = 1001;

    /**
     * Retry delay in milliseconds after a failed probe; a successful probe waits 20 times this,
     * i.e. 60 s.
     */
    private long delayTime = 3 * 1000;

    /**
     * Static and read by getFileUrl, so it affects file URLs app-wide; cleared on every start and
     * by stopConnectService.
     */
    public static boolean GATEWAY_IS_CONNECT = false;

    // Bumped on every start and on destroy; probe results from an older round are ignored.
    private int probeRound = 0;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the intent it started with, so the caller can pass the same intent to
     * stopConnectService.
     */
    public static Intent startConnectService(Context context, int type) {
        Intent intent = new Intent(context, ConnectService.class);
        intent.putExtra(CONNECTkEY, type);
        context.startService(intent);
        return intent;
    }

    public static void stopConnectService(Context context, Intent intent) {
        // The flag is cleared before the null check, so the app reports disconnected even when
        // nothing can be stopped.
        GATEWAY_IS_CONNECT = false;
        if (context == null || intent == null) {
            return;
        }
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int type = intent.getIntExtra(CONNECTkEY, GATEWAY);
            if (type == GATEWAY) {
                GATEWAY_IS_CONNECT = false;
                // Starting again bumps the round and drops any queued probe, so only one probe
                // chain runs; e.g. a probe started in round 1 whose reply arrives after a restart
                // to round 2 is discarded.
                probeRound++;
                mHandler.removeMessages(GATEWAY);
                mHandler.sendEmptyMessageDelayed(GATEWAY, 0);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Bumping the round here makes an in-flight reply after destruction return without
        // rescheduling.
        probeRound++;
        mHandler.removeMessages(GATEWAY);
        super.onDestroy();
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the service.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GATEWAY:
                    gatewayConnect();
                    break;
            }
        }
    };

    private void gatewayConnect() {
        // The round is captured when the request is sent, and each callback compares it with the
        // current round before acting.
        final int round = probeRound;
        BeanGateway beanGateway = new BeanGateway(UserManager.getInstances(this).getTenantId());
        Vollytools.getInstance(this).gatewayPost(beanGateway, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (round != probeRound) {
                    return;
                }
                mHandler.sendEmptyMessageDelayed(GATEWAY, delayTime);
                // If GatewayIp equals GatewayinIp it becomes GatewayoutIp, otherwise it becomes
                // GatewayinIp; an empty target leaves it unchanged, so successive failures
                // alternate between the two addresses.
                ConnectService.GATEWAY_IS_CONNECT = false;
                // 连接失败时在内网与外网地址之间切换
                if (StringUtil.removeStrNull(URL_M4.GatewayIp).equals(URL_M4.GatewayinIp)) {
                    if (StringUtil.isNotNUllEmpty(URL_M4.GatewayoutIp)) {
                        URL_M4.GatewayIp = URL_M4.GatewayoutIp;
                    }
                } else {
                    if (StringUtil.isNotNUllEmpty(URL_M4.GatewayinIp)) {
                        URL_M4.GatewayIp = URL_M4.GatewayinIp;
                    }
                }
            }

            @Override
            public void onResponse(String result) {
                if (round != probeRound) {
                    return;
                }
                // A success reprobes after 20 × 3000 ms = 60 s to keep the flag current.
                mHandler.sendEmptyMessageDelayed(GATEWAY, 20 * delayTime);
                ConnectService.GATEWAY_IS_CONNECT = true;
            }
        });
    }

    /**
     * 获取真实的URL
     */
    public static String getFileUrl(Context context, String url, String data) {
        // This direct URL is returned unchanged whenever the gateway flag is false.
        String fileU = url + data;
        String logUrl = fileU;
        if (ConnectService.GATEWAY_IS_CONNECT) {
            try {
                // A null id becomes an empty fileId; any other id is URL-encoded as UTF-8, which
                // every Java platform supports.
                if (null == data) {
                    data = "";
                } else {
                    data = URLEncoder.encode(data, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String token = UserManager.getInstances(context).getToken();
            // The old interface version passes the token as "token"; any other version uses the
            // "Blade-Auth" parameter and the PC download URL.
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                fileU = URL_M4.GatewayFileDown_URL() + "?" + "fileId=" + data + "&token=" + token;
            } else {
                fileU = URL_M4.GatewayFileDown_PC_URL() + "?" + "fileId=" + data + "&Blade-Auth=" + token;
            }
            // 日志中不输出令牌
            logUrl = fileU.substring(0, fileU.length() - String.valueOf(token).length()) + "***";
        }
        // The logged copy has the token's length cut from the end and replaced by "***"; e.g.
        // "...&token=abc" is logged as "...&token=***", while the real URL is returned.
        Logger.v("FileURL:", logUrl);
        return fileU;
    }
}
