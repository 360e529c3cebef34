/*
 * Hosts the app's main screen: four fragments (Home, Work, Message, Personal) sit stacked in one
 * FrameLayout, and switchTo shows one and hides the rest as the RadioGroup changes. init registers
 * EventBus and a screen-unlock receiver, starts the uniapp SDK and posts the per-account database
 * setup. loadDown binds the push tag and, on the new interface, requests user info and the tenant
 * list in parallel; both callbacks fill the shared fields userInfo and tenantList and meet in
 * tenantConfirm, which acts only once both are non-null. chageTenantInitData then loads
 * permissions, binds the device and rebuilds the fragments. EventBus events drive the unread badge
 * and a delayed version check through mHandler.
 */
package com.renvibex.moldyun.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.main.common.bean.BeanUniShareDataALS;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.UniShareDialogActivity;
import com.renvibex.moldyun.main.home.bean.BeanCheckUserInfo;
import com.renvibex.moldyun.main.home.data.ModuleManager;
import com.renvibex.moldyun.main.home.ui.HomeFragment;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.login.bean.BeanConfirmTenant;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.BeanUserTenant;
import com.renvibex.moldyun.main.login.bean.BeanUserTenantALS;
import com.renvibex.moldyun.main.login.bean.CheckUserinfoALS;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.Tenant;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.main.login.ui.ChoosingTenantActivity;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.main.login.ui.PatterLoginActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessage;
import com.renvibex.moldyun.main.message.ui.MessageFragment;
import com.renvibex.moldyun.main.personal.ui.PersonalFragment;
import com.renvibex.moldyun.main.work.ui.WorkFragment;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BadgeUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.MsgUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.checkappversion.CheckNewVersionPresenter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.ScrollImageView;
import com.renvibex.moldyun.wxapi.WxUtils;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面导航
 */
public class MainActivity extends BaseActivity {
    protected String TAG = "MainActivity";
    //设置更新UI
    private static final int APP_UPDATA = 2001;
    /**
     * Read from the "SourcePage" extra; when it is null or empty, loadDown fetches user info and
     * tenants on the new interface.
     */
    private String sourcePage;

    private ScrollImageView mPreSale;
    private MainActivity mThis;
    private RadioGroup mRadiogroup;
    private FrameLayout mFrameLayout;
    private RadioButton mHome_rbt, mMe_rbt, mWork_rbt, mMessage_rbt;
    /**
     * Set to the tapped tab index for Home, Message and Me but not Work, and only used as the
     * argument to switchTo.
     */
    private int mDiscoveryRecordClickLocation;
    private HomeFragment mHome_fragment;//首页
    private WorkFragment mWork_fragment;//工单页面
    private PersonalFragment mPersonal_fragment;//我的
    private MessageFragment mMessage;//消息页面

    /**
     * Filled in tab order Home, Work, Message, Me so list positions match the 0 to 3 indices that
     * switchTo and ChagetextColor use.
     */
    private List<RadioButton> radioButtonList;
    /**
     * Time of the last back press; a second press within 2000 ms of it exits the app.
     */
    private long exitTime = 0;

    private LockPatterReceiver mlockPatterReceiver;//屏幕解锁广播接收

    /**
     * A scanner result stores the scanned text and asks before requesting it; result code 16
     * reopens on the Personal tab after rebuilding tenant data. The scanner branch expects data to
     * carry "paramString".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.v("首页返回值", "requestCode:" + requestCode + " resultCode" + resultCode + " data:" + data);
        if (resultCode == Global.IT_RESULT_CODE_SCANNER) {
            strmsg = data.getStringExtra("paramString");
            scannerCode();
        } else if (resultCode == 16) {
            // Set before chageTenantInitData because initFragment ends with
            // switchTo(currentTabPosition), so the rebuilt fragments open on tab 3.
            currentTabPosition = 3;
            chageTenantInitData();
        }
    }

    /**
     * 分享后跳转回app时，若在5秒内返回，重新显示需要分享结果的uniapp页面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Milliseconds since the share was recorded; for example SHARE_Result_TIME 10000 and now
        // 13500 give 3500, which is within the 5000 ms window and reshows the mini-program.
        long sub = System.currentTimeMillis() - Global.SHARE_Result_TIME;
        Logger.v("uniapp time", sub + "----" + Global.SHARE_Result_TIME);
        Logger.v("uniapp isWxShare", isWxShare);
        Logger.v("uniapp shareUniAppId", shareUniAppId);
        if (isWxShare && StringUtil.isNotNUllEmpty(shareUniAppId) && sub <= 5000) {
            try {
                // Mini-program instances are cached by app id in MyApplication; a missing entry is
                // only logged.
                IUniMP iUniMP = (IUniMP) MyApplication.getInstance().getUniMPCaches().get(shareUniAppId);
                if (iUniMP != null) {
                    Logger.v("uniapp showUniMP", iUniMP.getAppid());
                    iUniMP.showUniMP();
                } else {
                    Logger.v("uniapp showUniMP", "为空");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared on every restart, shared or not, so a later return to the app never reshows an
        // old share.
        Global.SHARE_Result_TIME = 0;
        isWxShare = false;
        shareUniAppId = "";
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.v("uniapp time onResume", System.currentTimeMillis() - Global.SHARE_Result_TIME + "----" + Global.SHARE_Result_TIME);
    }

    @Override
    public int setview() {
        return R.layout.activity_main;
    }

    @Override
    public void findview() {
        Logger.v("页面打开时间", System.currentTimeMillis());
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Global.SCREEN_WIDTH = dm.widthPixels;
        Global.SCREEN_HEIGHT = dm.heightPixels;
        Log.v(TAG + "screen_WH", "w:" + Global.SCREEN_WIDTH + "---h: " + Global.SCREEN_HEIGHT);
        mFrameLayout = findViewById(R.id.main_framelayout);
        mRadiogroup = findViewById(R.id.main_Radiogroup);
        mHome_rbt = findViewById(R.id.main_rb_home);
        mMe_rbt = findViewById(R.id.main_rb_me);
        mWork_rbt = findViewById(R.id.main_rb_work);
        mMessage_rbt = findViewById(R.id.main_rb_message);
        mPreSale = findViewById(R.id.main_preSale);
        // The pre-sale view's background must be an AnimationDrawable or this cast throws
        // ClassCastException.
        mPreSaleAnimation = (AnimationDrawable) mPreSale.getBackground();
    }


    /**
     * true hides the pre-sale button and stops its animation; false shows it and starts the
     * animation.
     */
    public void setPreSaleHint(boolean hint) {
        if (hint) {
            mPreSale.setVisibility(View.GONE);
            mPreSaleAnimation.stop();
        } else {
            mPreSale.setVisibility(View.VISIBLE);
            mPreSaleAnimation.start();
        }
    }

    /**
     * 根据启动参数检测是否有新版本
     */
    private void checkAppUpdate() {
        boolean checkApp = getIntent().getBooleanExtra(Global.Login_checkApp, false);
        if (checkApp) {
            isHintAppUpData = false;
            mHandler.sendEmptyMessageDelayed(APP_UPDATA, 500);
        }
    }

    @Override
    public void init() {
        // Reset first because getStringExtra returns null when the extra is absent.
        sourcePage = "";
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            sourcePage = intent.getStringExtra("SourcePage");
        }
        // Registration lets onMessage receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        ServerAddressUtils.getInstances(this).getSaveAddress();
        // Added in the order Home, Work, Message, Me, matching the switchTo indices.
        radioButtonList = new ArrayList<>();
        radioButtonList.add(mHome_rbt);
        radioButtonList.add(mWork_rbt);
        radioButtonList.add(mMessage_rbt);
        radioButtonList.add(mMe_rbt);

        //屏幕解锁广播
        mlockPatterReceiver = new LockPatterReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // On Android 14 and later the overload taking an export flag is used, marking the receiver
        // exported so the system unlock broadcast reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(mlockPatterReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mlockPatterReceiver, intentFilter);
        }
        // Must exist before chageTenantInitData and the user-info callbacks write to it.
        spObjectUtils = new SpObjectUtils(this);
        // false here means the pre-sale button is shown and animated.
        setPreSaleHint(false);
        // The launch-time update check runs only while update tips are enabled.
        if (UserManager.getInstances(this).getAppUpDateTipsStatus()) {
            checkAppUpdate();
        }
        initMainView();
        //初始化uniapp
        initUniApp();
    }

    private boolean isWxShare = false;
    private String shareUniAppId = "";

    /**
     * Initializes the uniapp SDK with the capsule menu style, then registers one callback for
     * mini-program events; "unimp-event-share" opens the share dialog and "unimp-event-scan" opens
     * the scanner, both inside the mini-program's task.
     */
    private void initUniApp() {
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true) // 设置小程序更多按钮样式
                .setMenuDefFontSize("16px") // 设置小程序更多按钮字体大小
                .setMenuDefFontColor("#ff00ff") // 设置小程序更多按钮字体颜色
                .setMenuDefFontWeight("normal") // 设置小程序更多按钮字体粗细
                .setEnableBackground(false)  // 开屏等待过程不显示背景
                .build();
        DCUniMPSDK.getInstance().initialize(this, config);


        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback uniCallback) {
                // Stays null when the event data cannot be serialized or parsed; the scan branch
                // then starts the scanner without the scanner-type extra.
                JSONObject object = null;
                try {
                    String s = JSON.toJSONString(data);
                    Log.d("cs", "onUniMPEventReceive    data=" + s);
                    Logger.v("onUniMPLogger", "onUniMPEventReceive    data=" + s);
                    object = JSON.parseObject(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.v("onUniMPLogger", "onUniMPEventReceive    event=" + event);
                // Each incoming event overwrites the static uniCallBack, so code outside this
                // callback can answer the most recent mini-program later.
                uniCallBack = uniCallback;
                if ("unimp-event-share".equals(event)) {
                    Intent intent = new Intent(MainActivity.this, UniShareDialogActivity.class);
                    // Recorded before launching so onRestart can reshow this mini-program if the
                    // user comes back within 5 seconds of Global.SHARE_Result_TIME.
                    shareUniAppId = appid;
                    isWxShare = true;
                    try {
                        BeanUniShareDataALS shareDataALS = FastJsonUtils.getSingleBean(JSON.toJSONString(data), BeanUniShareDataALS.class);
                        if (shareDataALS != null) {
                            intent.putExtra("uniShareData", shareDataALS);
                            DCUniMPSDK.getInstance().startActivityForUniMPTask(appid, intent);
                        } else {
                            // A share payload that does not parse into BeanUniShareDataALS only
                            // shows a toast; the share flags stay set until onRestart clears them.
                            ToastUtil.showSecurity("分享数据解析失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("unimp-event-scan".equals(event)) {
                    Intent intent = new Intent(MainActivity.this, HsmScanActivity.class);
                    if (object != null) {
                        intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_UNI_ScanBarCode);
                    }
                    DCUniMPSDK.getInstance().startActivityForUniMPTask(appid, intent);
                }
            }
        });
    }

    /**
     * Static, so it outlives this activity instance and holds the callback of the latest
     * mini-program event.
     */
    public static DCUniMPJSCallback uniCallBack;

    /**
     * Posting on the decor view waits until the window's view is attached, then myHandler queues
     * the database setup and message routing.
     */
    private void initMainView() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                myHandler.post(mLoadingRunnable);
            }
        });
    }

    /**
     * Created during field initialization with the current thread's looper, so mLoadingRunnable
     * runs on the main thread.
     */
    private Handler myHandler = new Handler();
    private Runnable mLoadingRunnable = new Runnable() {

        @Override
        public void run() {
            // The per-account database is opened before messageToList so the message routing it
            // triggers has a database; runOnUiThread runs at once because this is already the UI
            // thread.
            initDb();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    messageToList();
                }
            });
        }
    };

    /**
     * Falls back to the push service's device id when Ali_DEVICE is empty and gives up if it is
     * still empty; otherwise binds that id as an alias tag with target 3, logging success or
     * failure.
     */
    private void bingTag() {
        Logger.v(TAG, MyApplication.Ali_DEVICE);
        if (!StringUtil.isNotNUllEmpty(MyApplication.Ali_DEVICE)) {
            if (MyApplication.pushService != null) {
                MyApplication.Ali_DEVICE = MyApplication.pushService.getDeviceId();
            }
        }
        if (!StringUtil.isNotNUllEmpty(MyApplication.Ali_DEVICE)) {
            return;
        }
        MyApplication.pushService.bindTag(3, new String[]{MyApplication.Ali_DEVICE}, "alias", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.v(TAG, "onSuccess:" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Logger.v(TAG, "onFailed s:" + s + " s1:" + s1);
            }
        });
    }

    @Override
    public void setEvents() {
        // Maps the checked button id to a tab index; the Work branch passes 1 directly without
        // updating mDiscoveryRecordClickLocation.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.main_rb_home) {
                    mDiscoveryRecordClickLocation = 0;
                    switchTo(mDiscoveryRecordClickLocation);
                } else if (i == R.id.main_rb_work) {
                    switchTo(1);
                } else if (i == R.id.main_rb_message) {
                    mDiscoveryRecordClickLocation = 2;
                    switchTo(mDiscoveryRecordClickLocation);
                } else if (i == R.id.main_rb_me) {
                    mDiscoveryRecordClickLocation = 3;
                    switchTo(mDiscoveryRecordClickLocation);
                }
            }
        });

        // The pre-sale button opens WeChat customer service at WxUtils.preSalesURL.
        mPreSale.setOnClickListener(v -> {
            //微信客服
            WxUtils.getInstance(this).WeChatCustomerService(WxUtils.preSalesURL);
        });
    }

    @Override
    protected void loadDown() {
        bingTag();
        if (MyApplication.getInstance().fileDatas == null) {
            MyApplication.getInstance().initFile();
        }
        // With no source page and not on the old interface, user info and tenant list are
        // requested together; tenantConfirm waits for both replies.
        if (!StringUtil.isNotNUllEmpty(sourcePage)) {
            if (Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode()) {
                getUserInfo();
                getUserTenantList();
            }
        }

        // The old interface uses the check-user-info call instead, which fills the gateway but
        // never calls tenantConfirm.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            getOldUserInfo();
        }
        chageTenantInitData();
    }


    private SpObjectUtils spObjectUtils;//app存储的用户信息

    /**
     * Applies cached permissions first so menus exist before the network refresh in getAccess. The
     * MOBILE_APP_MSG_PLATFORM constant picks the device reference: "1" uses Ali_DEVICE, "4" uses
     * TPS_TOKEN, anything else keeps the previous Global.DEVICERefId; it is saved and then
     * bindDevice reports it. The fragments are rebuilt last.
     */
    private void chageTenantInitData() {
        ModuleManager.getInstances(this).initModule();
        String access = UserManager.getInstances(this).getAccess();
        // A null or empty cached access string skips parsing; any parse failure is printed and
        // ignored.
        if (access != null && !access.isEmpty()) {
            try {
                MyApplication.AccessJson = FastJsonUtils.getStringMessage("menuData", access);
                AccessUtils.initAccessModle(MyApplication.AccessJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ModuleValueByCode.getInstance(this).getConstantValue("MOBILE_APP_MSG_PLATFORM", true, s -> {
            if ("1".equals(s)) {
                Global.DEVICERefId = MyApplication.Ali_DEVICE;
            } else if ("4".equals(s)) {
                Global.DEVICERefId = MyApplication.TPS_TOKEN;
            }
            Logger.v("绑定的关联：DEVICERefId》》", StringUtil.removeStrNull(Global.DEVICERefId));

            UserManager.getInstances(this).saveDeviceRefId(StringUtil.removeStrNull(Global.DEVICERefId));
            bindDevice();
        });
        getAccess();

        // The cache key is MACHINE_BIND_MULTIPLE joined with the user id; when a ParameterData is
        // stored there, the machine-viewing sub-menu is added.
        ParameterData pacon = (ParameterData) spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(this).getUserId("MbM_Qt2"), ParameterData.class);
        if (pacon != null) {
            AccessUtils.addSubMenu("oee.LookMachine.cust", "看机");
        }
        // Called after the cached permissions and the extra sub-menu are in place so the new
        // fragments see them.
        initFragment();
    }

    /**
     * 消息跳转到具体消息
     */
    private void messageToList() {
        Intent intent = getIntent();
        if (intent != null) {
            String messageBody = intent.getStringExtra("messageBody");
            try {
                BeanMessage beanMessage = FastJsonUtils.getSingleBean(messageBody, BeanMessage.class);
                if (beanMessage == null) {
                    return;
                }
                beanMessage.setReceiptTime(System.currentTimeMillis());
                EventBus.getDefault().post(new MessageEvent(EventConent.UNREAD_MESSAGE_HINT));
                long moduleId = beanMessage.getModuleId();
                // A module id of 0 means there is no target screen, so only the badge recount
                // happens.
                if (moduleId == 0) {
                    return;
                }
                MsgUtils.msgIntentUI(this, moduleId, beanMessage.getMsgModuleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 未读消息提示EventBus回调
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // Sums unread counts over every module id in ModuleManager's map; for example modules with
        // 2 and 1 unread give 3, which shows the home hint and sets the launcher badge to 3. Badge
        // failures are ignored.
        if (EventConent.UNREAD_MESSAGE_HINT == messageEvent.getEventId()) {
            int unreadMesageCount = 0;
            Map<String, String> moduleMap = ModuleManager.getInstances(this).getModuleMap();
            if (moduleMap != null) {
                Set<String> strings = moduleMap.keySet();
                for (String moduleID : strings) {
                    unreadMesageCount += UserManager.getInstances(this).getUnreadMesageCount(StringUtil.stringToLong(moduleID));
                }
            }
            if (unreadMesageCount > 0) {
                mHome_fragment.setMessageHint(true);
            } else {
                mHome_fragment.setMessageHint(false);
            }
            try {
                BadgeUtil.setBadgeCount(this, unreadMesageCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (EventConent.APP_UPDATA_MESSAGE == messageEvent.getEventId()) {
            isHintAppUpData = false;
            Boolean appUpdateStatus = messageEvent.isFlag();
            Boolean appUpDateTipsStatus = UserManager.getInstances(this).getAppUpDateTipsStatus();
            if (appUpdateStatus) {
                if (!appUpDateTipsStatus) {
                    return;
                }
            }
            UserManager.getInstances(this).saveAppUpDateTipsStatus(true);
            mHandler.sendEmptyMessageDelayed(APP_UPDATA, 500);
        }

    }

    /**
     * Bound to the looper of the thread that creates the activity, so the version check runs on
     * the main thread.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == APP_UPDATA) {
                // isShowDialog drops repeat requests until the task passed to
                // ThreadUtils.SingleThread clears it, so bursts of update events open one check.
                if (isShowDialog) {
                    return;
                }
                isShowDialog = true;
                ThreadUtils.SingleThread(3, () -> {
                    isShowDialog = false;
                });
                //升级信息解析显示
                CheckNewVersionPresenter newVersionPresenter = new CheckNewVersionPresenter(MainActivity.this);
                String appVersion = AppUtil.getVersion(MainActivity.this);
                // Passes the current app version and isHintAppUpData, which both scheduling paths
                // set to false.
                newVersionPresenter.checkNewVersionInSetting(null, isHintAppUpData, appVersion);
            }

        }

    };
    /**
     * Last scanned text from the scanner result; read again when the dialog's confirm button is
     * pressed.
     */
    private String strmsg = "";
    private boolean isHintAppUpData = false;
    private boolean isShowDialog = false;

    //app扫普通二维码请求code
    private void scannerCode() {
        if (strmsg != null && strmsg.startsWith("http")) {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
            dialogParam.setContent(AppUtil.getRessString(R.string.home_dialgo_content));
            dialogParam.setBackCancel(true);
            dialogParam.setOutCancel(false);
            dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
            dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
            DialogManger.showNormalDialog(this, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface alertDialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        RequestCode(strmsg);
                    }
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * A return code of 1 shows the success toast and any other code goes to ErrorCodeHelp; request
     * errors are only logged.
     */
    private void RequestCode(String code) {
        Vollytools.getInstance(this).get(code, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.v("RequestCode:", "onError:" + errorMsg);
            }

            @Override
            public void onResponse(String result) {
                Logger.v("RequestCode:", "onResponse:" + result);
                int returnCode;
                try {
                    returnCode = FastJsonUtils.getIntCode(result);
                    if (returnCode == 1) {//请求成功
                        ToastUtil.showSecurity(getResources().getString(R.string.common_QRcode_succe));
                    } else {
                        ErrorCodeHelp.getInstances(MainActivity.this).processingErrorcode(returnCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private AnimationDrawable mPreSaleAnimation;
    /**
     * tenantList and userInfo are null until their callbacks run; each callback sets a non-null
     * value even on error, so tenantConfirm proceeds once both have answered. A success reply with
     * null data leaves tenantList unchanged.
     */
    private List<Tenant> tenantList;
    private UserInfo userInfo;
    /**
     * Previous tab index; switchTo compares against it to choose forward or reverse animations.
     */
    private int lastFragmentLocation = 0;

    //FragmentManager 和 FragmentTransaction 。 使用代码创建Fragment 执行显示隐藏操作
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mHome_fragment != null) {//切换租户后重建：先移除上一组
            transaction.remove(mHome_fragment).remove(mWork_fragment).remove(mMessage).remove(mPersonal_fragment);
        }
        mHome_fragment = new HomeFragment();
        // The home fragment is given this activity before it is added.
        mHome_fragment.setMainCxt(this);
        mWork_fragment = new WorkFragment();
        mMessage = new MessageFragment();
        mPersonal_fragment = new PersonalFragment();
        transaction.add(R.id.main_framelayout, mHome_fragment, "mHome_fragment");
        transaction.add(R.id.main_framelayout, mWork_fragment, "mWork_fragment");
        transaction.add(R.id.main_framelayout, mMessage, "mMessage");
        transaction.add(R.id.main_framelayout, mPersonal_fragment, "mPersonal_fragment");
        transaction.commit();
        switchTo(currentTabPosition);
    }

    /**
     * Tab that initFragment opens on; 0 by default and 3 after result code 16. Tab clicks do not
     * change it.
     */
    private int currentTabPosition = 0;

    /**
     * Moving to an equal or higher index plays the forward animations, a lower one the reverse;
     * for example going from 3 to 1 uses the reverse pair. An index outside 0 to 3 recolors the
     * buttons and records the index but commits no transaction.
     */
    private void switchTo(int index) {
        System.out.println("主页菜单position" + index);
        // 开始一个Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index >= lastFragmentLocation) {
            transaction.setCustomAnimations(R.anim.frgment_in, R.anim.frgment_out);
        } else {
            transaction.setCustomAnimations(R.anim.frgment_in_reverse, R.anim.frgment_out_reverse);
        }
        ChagetextColor(index);
        switch (index) {
            case 0://首页
                transaction.hide(mPersonal_fragment);
                transaction.hide(mWork_fragment);
                transaction.hide(mMessage);
                transaction.show(mHome_fragment);
                // commitAllowingStateLoss avoids IllegalStateException if the switch happens after
                // onSaveInstanceState, at the cost of the hide/show state not being restored.
                transaction.commitAllowingStateLoss();
                break;
            case 1://应用
                transaction.hide(mHome_fragment);
                transaction.hide(mMessage);
                transaction.hide(mPersonal_fragment);
                transaction.show(mWork_fragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2://消息
                transaction.hide(mHome_fragment);
                transaction.hide(mWork_fragment);
                transaction.hide(mPersonal_fragment);
                transaction.show(mMessage);
                transaction.commitAllowingStateLoss();
                break;
            case 3://我的
                transaction.hide(mHome_fragment);
                transaction.hide(mWork_fragment);
                transaction.hide(mMessage);
                transaction.show(mPersonal_fragment);
                transaction.commitAllowingStateLoss();
                break;
        }
        lastFragmentLocation = index;
    }

    /**
     * The selected tab gets the top_bar color, read as a string and parsed, so that resource must
     * resolve to a color string Color.parseColor accepts; the other tabs become #333333 and
     * unchecked.
     */
    private void ChagetextColor(int index) {
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i == index) {
                radioButtonList.get(i).setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                radioButtonList.get(i).setChecked(true);
            } else {
                radioButtonList.get(i).setTextColor(Color.parseColor("#333333"));
                radioButtonList.get(i).setChecked(false);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), AppUtil.getRessString(R.string.exitApp), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().exit(false);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取权限
     */
    public void getAccess() {
        Vollytools.getInstance(this).get(URL_M4.AccessInterface_URL(), new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                int returnCode;
                try {
                    returnCode = FastJsonUtils.getIntCode(result);
                    if (returnCode == Global.JSON_NET_SUCC) {//请求成功
                        String access = FastJsonUtils.getStringMessage("data", result);
                        MyApplication.AccessJson = FastJsonUtils.getStringMessage("menuData", access);
                        Logger.v("首页ACCESS", MyApplication.AccessJson);
                        AccessUtils.initAccessModle(MyApplication.AccessJson);
                        UserManager.getInstances(MainActivity.this).saveAccess(access);
                        mWork_fragment.loadData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取设备关联
     */
    private void bindDevice() {
        BeanCheckUserInfo beanCheckUserInfo = new BeanCheckUserInfo();
        beanCheckUserInfo.type = 1;
        Vollytools.getInstance(this).get(beanCheckUserInfo.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.v(TAG, "main bindDevice:" + errorMsg);
            }

            @Override
            public void onResponse(String result) {
                Logger.v(TAG, "main bindDevice:" + result);
            }
        });
    }

    //获取老版本用户信息
    private void getOldUserInfo() {
        BeanCheckUserInfo beanCheckUserInfo = new BeanCheckUserInfo();
        beanCheckUserInfo.type = 1;
        Vollytools.getInstance(this).get(beanCheckUserInfo.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.v(TAG, "main CheckUserInfo:" + errorMsg);
            }

            @Override
            public void onResponse(String result) {
                Logger.v(TAG, "main CheckUserInfo:" + result);
                try {
                    int returnCode;
                    returnCode = FastJsonUtils.getIntCode(result);
                    if (returnCode == Global.JSON_NET_SUCC) {
                        CheckUserinfoALS beanALS = FastJsonUtils.getSingleBean(result, CheckUserinfoALS.class);
                        // A reply without a data body leaves userInfo and the gateway untouched.
                        if (beanALS == null || beanALS.getData() == null) {
                            return;
                        }
                        CheckUserinfoALS.DataBean dataBean = beanALS.getData();
                        userInfo = new UserInfo();
                        userInfo.setEmailValid(dataBean.getEmailValid());
                        userInfo.setEmail(dataBean.getEmail());
                        userInfo.setUserId(StringUtil.numToStrRemoveZero(dataBean.getUserId(), ""));
                        userInfo.setUserName(dataBean.getUserName());
                        userInfo.setRealName(dataBean.getRealName());
                        userInfo.setPhoneNum(dataBean.getPhoneNum());
                        userInfo.setTenantId(StringUtil.numToStrRemoveZero(dataBean.getTenantId(), ""));
                        userInfo.setLastTenantId(StringUtil.numToStrRemoveZero(dataBean.getTenantId(), ""));
                        userInfo.setHeadImg(dataBean.getHeadImg());
                        userInfo.setServerDtos(dataBean.getServerDtos());
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, userInfo);
                        UserManager.getInstances(mThis).saveRealName(userInfo.getRealName());
                        UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
                        GateWayManage.getInstances(MainActivity.this).seleGateWay(userInfo.getServerDtos());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * On ACTION_USER_PRESENT, opens the pattern unlock screen when the pattern lock is on and more
     * than 300000 ms passed since Global.UI_BACKGROUD_TIME; for example 360000 ms in the
     * background qualifies, 200000 ms does not.
     */
    private class LockPatterReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                long sub = System.currentTimeMillis() - Global.UI_BACKGROUD_TIME;
                if (Intent.ACTION_USER_PRESENT.equals(action)) {//如果检测屏幕解锁
                    // 后台超过5分钟且开启了图案锁时，跳转图案解锁页面
                    if (UserManager.getInstances(context).getLockPatterStatus() && sub > 300000L) {
                        Intent intent1 = new Intent(context, PatterLoginActivity.class);
                        intent1.putExtra(Global.INTENT_LOCK_LOGIN, true);
                        startActivity(intent1);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (mlockPatterReceiver != null) unregisterReceiver(mlockPatterReceiver);//注销解锁广播
        EventBus.getDefault().unregister(this);
        if (mPreSaleAnimation != null) {
            mPreSaleAnimation.stop();
        }
    }

    /*******
     * 创建本地库
     */
    private void initDb() {
        String username = UserManager.getInstances(this).getAlias();
        Logger.v(TAG, "alias:" + username);
        if (StringUtil.isNotNUllEmpty(username)) {
            // The separator is prefixed only when an alias exists, so an empty alias adds no extra
            // path level.
            username = File.separator + username;
        }
        MyApplication.filepath = getExternalFilesDir(null).getAbsolutePath() + File.separator + MyApplication.APP_File_NAME + username + File.separator + "fileDown";
        Logger.v(TAG, MyApplication.filepath);
        MyApplication.cachePath = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + MyApplication.APP_File_NAME + File.separator + username + File.separator + "cachePic";
        String dbName = ("moldyun" + username + ".db").replace(File.separator, "_");//数据库名不能含路径分隔符
        RoomUtils.getRoomUtils().setDatabase(dbName, this);
        Logger.v(TAG, "切换账号登录");
    }


    /**
     * Posts the user-info request; success caches the user, saves name and id, and any other code
     * or a request error leaves an empty UserInfo. Either path then calls tenantConfirm.
     */
    private void getUserInfo() {
        BeanNewUserInfo beanUserInfo = new BeanNewUserInfo();
        Vollytools.getInstance(mThis).JsonPost(beanUserInfo, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                userInfo = new UserInfo();
                tenantConfirm();
            }

            @Override
            public void onResponse(String result) {
                try {
                    int returnCode;
                    returnCode = FastJsonUtils.getIntCode(result);
                    if (returnCode == Global.JSON_NET_SUCC) {
                        BeanNewUserInfoALS res_userALS = FastJsonUtils.getSingleBean(result, BeanNewUserInfoALS.class);
                        userInfo = res_userALS.getData();
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, userInfo);
                        UserManager.getInstances(mThis).saveRealName(userInfo.getRealName());
                        UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
                    } else {
                        userInfo = new UserInfo();
                    }
                    tenantConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取租户列表
    private void getUserTenantList() {
        BeanUserTenant beanUserTenant = new BeanUserTenant();
        beanUserTenant.globalUserId = StringUtil.stringToLong(UserManager.getInstances(mThis).getGlobalUserId());
        Vollytools.getInstance(mThis).JsonPost(beanUserTenant, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                tenantList = new ArrayList<>();
                tenantConfirm();
            }

            @Override
            public void onResponse(String result) {
                try {
                    int returnCode;
                    returnCode = FastJsonUtils.getIntCode(result);
                    if (returnCode == Global.JSON_NET_SUCC) {//请求成功
                        BeanUserTenantALS tenantLALS;
                        tenantLALS = FastJsonUtils.getSingleBean(result, BeanUserTenantALS.class);
                        if (tenantLALS.getData() != null) {
                            tenantList = tenantLALS.getData().getTenantList();
                        }
                    } else {
                        tenantList = new ArrayList<>();
                    }
                    tenantConfirm();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //判断用户是否跳转主页
    private void tenantConfirm() {
        if (tenantList == null || userInfo == null) {
            return;
        }
        if (tenantList.size() == 0 || (this.tenantList.size() == 1 && this.tenantList.get(0).getTenantType() == Global.TenantTypeIndividual)) {
            startActivity(new Intent(mThis, NewLoginActivity.class));
        } else {
            // 为空时 去重新选定租户页面
            if (!StringUtil.isNotNUllEmpty(userInfo.getLastTenantId())) {
                Intent intent1 = new Intent(mThis, ChoosingTenantActivity.class);
                intent1.putExtra("paramIntStatus", 1003);
                startActivity(intent1);
                mThis.finish();
            } else {
                for (int i = 0; i < tenantList.size(); i++) {
                    Tenant tenant = tenantList.get(i);
                    if (StringUtil.removeNull(tenant.getTenantId()).equals(userInfo.getLastTenantId())) {
                        if (tenant.getAllowLoginFlag() == 1) {//允许登录
                            //筛选服务器列表相同服务器赋值
                            List<Gateway> gatewayList = tenant.getGatewayList();
                            Gateway gateway = null;
                            // The last gateway whose factory id matches the user's last factory id
                            // wins, and it is stamped with the tenant's id and name before saving.
                            if (gatewayList != null) {//遍历网关列表，赋值网关租户信息
                                for (int j = 0; j < gatewayList.size(); j++) {
                                    Gateway gateway1 = gatewayList.get(j);
                                    if (StringUtil.removeNull(userInfo.getLastFactoryId()).equals(StringUtil.numToStrRemoveZero(gateway1.getFactoryId(), ""))) {
                                        gateway1.setTenantId(tenant.getTenantId());
                                        gateway1.setTenantName(tenant.getTenantName());
                                        gateway = gateway1;
                                    }
                                }
                            }
                            if (gateway != null) {//获取当前租户网关，更新该网关服务器租户信息，
                                GateWayManage.getInstances(mThis).saveGateWay(gateway);
                                confirmTenant(gateway);
                            } else {
                                // No matching gateway clears the stored gateway and skips the
                                // confirm request.
                                GateWayManage.getInstances(mThis).clearGateway();
                            }
                        } else {
                            Intent intent1 = new Intent(mThis, ChoosingTenantActivity.class);
                            intent1.putExtra("paramIntStatus", 1003);
                            startActivity(intent1);
                            mThis.finish();
                        }
                    }
                }
            }
        }
    }

    //切换租户，确认租户
    private void confirmTenant(Gateway gateway) {
        if (!StringUtil.isNotNUllEmpty(gateway)) {
            return;
        }
        BeanConfirmTenant beanConfirmTenant = new BeanConfirmTenant();
        beanConfirmTenant.tenantId = gateway.getTenantId();
        beanConfirmTenant.factoryId = StringUtil.numToStrRemoveZero(gateway.getFactoryId(), "");
        beanConfirmTenant.token = UserManager.getInstances(mThis).getToken();
        Vollytools.getInstance(mThis).JsonPost(beanConfirmTenant, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onResponse(String result) {
            }
        });
    }
}
