/*
 * Builds the settings screen. findview binds the views, and init sets the title and a shared
 * confirmation DialogParam, hiding account security when Global.systemVersion equals the 旧版本接口
 * code. setEvents wires each row, and loadDown shows the cache size and app version. findview has
 * to run before init and setEvents, since both use the views it assigns. Logout and a successful
 * account cancellation run the same steps: tear down the session, clear the user data, open
 * LoginCheckActivity and finish this screen.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.ui.LoginCheckActivity;
import com.renvibex.moldyun.main.personal.bean.BeanLogOff;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.CleanManager;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.checkappversion.CheckNewVersionPresenter;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.tbruyelle.rxpermissions2.RxPermissions;

//设置
public class SettingActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;

    private LinearLayout mAccountsecurity;//账号安全
    private LinearLayout mClearcache;//清除缓存
    private LinearLayout mCheckUpdate;//检查更新
    private TextView mCahce,mVersion;
    private TextView mOutlogin;//退出登录
    private LinearLayout mOpenLogger;//是否开启日志
    private CheckBox mOpenLoggerCk;
    private LinearLayout mUnsubscribe;//注销账号

    /**
     * Shared by the clear-cache, logout and old-version cancellation dialogs. Each use sets only
     * the content just before showing, so title, buttons and cancel rules stay as set in init.
     */
    private DialogParam dialogParam;

    private RxPermissions rxPermissions;

    //授权管理
    private LinearLayout access;
    private CheckBox accessOff;

    @Override
    public int setview() {
        return R.layout.activity_setting;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mAccountsecurity = findViewById(R.id.setting_accountsecurity);
        mClearcache = findViewById(R.id.setting_clearcache);
        mCheckUpdate = findViewById(R.id.setting_checkupdate);
        mCahce = findViewById(R.id.setting_cache);
        mVersion = findViewById(R.id.setting_version);
        mOutlogin = findViewById(R.id.setting_outlgoin);

        mOpenLogger = findViewById(R.id.setting_openLogger);
        mOpenLoggerCk = findViewById(R.id.setting_openLoggerCK);
        mUnsubscribe = findViewById(R.id.logOff);
        access = findViewById(R.id.setting_access);
        accessOff = findViewById(R.id.setting_access_off);
    }

    @Override
    public void init() {
        mTitle.setText(getResources().getString(R.string.setting_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));

        rxPermissions = new RxPermissions(this);

        // Account security is reachable only when the system version is not the 旧版本接口 code. The
        // else branch makes the row visible again explicitly rather than relying on the layout
        // default.
        if (Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            mAccountsecurity.setVisibility(View.GONE);
        }else{
            mAccountsecurity.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> finish());
        //账号安全
        mAccountsecurity.setOnClickListener(view -> {
            startActivity(new Intent(this,AccountActivity.class));
        });
        //清除缓存
        mClearcache.setOnClickListener(view -> {
            dialogParam.setContent(AppUtil.getRessString(R.string.setting_cache_content));
            DialogManger.showNormalDialog(this, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    // Cache is cleared only on the positive button, but the dialog is dismissed
                    // for any button. If clearing or sizing throws, the stack trace is printed and
                    // the label keeps its old value.
                    if (which==DialogInterface.BUTTON_POSITIVE){
                        try {
                            //清除缓存
                            CleanManager.clearAllCache(getApplication());
                            // Re-reads the size after clearing, so the label shows what the cache
                            // manager reports rather than assuming zero.
                            mCahce.setText(CleanManager.getTotalCacheSize(getApplication()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog.dismiss();
                }
            });
        });
        //检查新版本
        mCheckUpdate.setOnClickListener(view -> {
            // The tips flag is saved before the permission request, so it is set even when the
            // user then refuses storage access.
            UserManager.getInstances(this).saveAppUpDateTipsStatus(true);
            RxpUtils.getInstances(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "版本更新需要存储权限！", isok -> {
                // When storage permission is refused nothing further happens. The presenter is
                // created, and mVersion can change, only after a grant.
                if (isok){
                    CheckNewVersionPresenter checkNewVersionPresenter = new CheckNewVersionPresenter(this);
                    checkNewVersionPresenter.checkNewVersionInSetting(mVersion, true, AppUtil.getVersion(this));
                }
            });
        });
        //退出登录
        mOutlogin.setOnClickListener(view -> {
            dialogParam.setContent(AppUtil.getRessString(R.string.outlogin_content));
            DialogManger.showNormalDialog(this, dialogParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    if (which==DialogInterface.BUTTON_POSITIVE){
                        // Order matters here. The session is torn down and user info is cleared
                        // before LoginCheckActivity starts, and finish then removes this screen so
                        // the back key cannot return to it.
                        MyApplication.removeActivity(MyApplication.getInstance().currentActivity);
                        MyApplication.exit(true);
                        UserManager.getInstances(SettingActivity.this).clearAllUserInfo();//清除用户登录信息
                        // The arguments are passed as given; unsubscribe repeats this call with
                        // the same values after a successful cancellation.
                        SideConstant.clearSpecifyData(1,10);//清除用户数据
                        startActivity(new Intent(SettingActivity.this, LoginCheckActivity.class));
                        finish();
                    }
                    dialog.dismiss();
                }
            });
        });

        //注销账号
        mUnsubscribe.setOnClickListener(view -> {

            // Only old-version systems cancel in place, through unsubscribe after confirmation.
            // Every other version hands off to LogOffActivity.
            if (Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()) {
                dialogParam.setContent("账号注销后不可使用，需要再次使用，请联系贵司管理人员!");
                // The account is cancelled only on the positive button; the dialog is dismissed
                // for any button.
                DialogManger.showNormalDialog(this, dialogParam, (s, di, i) -> {
                    if (i==DialogInterface.BUTTON_POSITIVE){
                        unsubscribe();
                    }
                    di.dismiss();
                });
            }else{
                startActivity(new Intent(this,LogOffActivity.class));
            }
        });
    }


    @Override
    protected void loadDown() {
        try {
            // If computing the size throws, the label keeps the layout's default text and the
            // exception is only printed.
            mCahce.setText(CleanManager.getTotalCacheSize(getApplication()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Prefixes the version name with V, so a version of 2.1.0 shows as V2.1.0.
        mVersion.setText("V"+AppUtil.getVersion(this));
    }

    /**
     * 账号注销
     */
    private void unsubscribe(){
        // The loading dialog is shown before the post and dismissed at the start of both the
        // response and error callbacks.
        DialogManger.showLoadingDialog(this);
        BeanLogOff bean = new BeanLogOff();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only the success code triggers the logout steps. Any other code leaves the
                    // user signed in on this screen with no message, and a parse failure is only
                    // printed.
                    int logcode = FastJsonUtils.getIntCode(s);
                    if (logcode == Global.JSON_NET_SUCC){
                        //注销成功
                        MyApplication.removeActivity(MyApplication.getInstance().currentActivity);
                        MyApplication.exit(true);
                        UserManager.getInstances(SettingActivity.this).clearAllUserInfo();//清除用户登录信息
                        SideConstant.clearSpecifyData(1,10);//清除用户数据
                        startActivity(new Intent(SettingActivity.this, LoginCheckActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }
}
