/*
 * Runs the trial sign-up screen. The user types a phone number and asks for an SMS code, then
 * enters the code and a name. The activity then posts a trial request, logs in with the username
 * and password the server returns, fetches the user record and, on status 2, opens MainActivity.
 * Each request in that chain (experienceLogin, login, CheckUserInfo) is started only from the
 * success callback of the one before it. The click handlers store phone and mName in fields that
 * the chain reads. isStopThrrad is shared between the countdown worker thread and onDestroy. init
 * touches views, so findview must run before it.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.bean.BeanCheckUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanExperience;
import com.renvibex.moldyun.main.login.bean.BeanExperienceALS;
import com.renvibex.moldyun.main.login.bean.BeanLogin;
import com.renvibex.moldyun.main.login.bean.BeanSendCode;
import com.renvibex.moldyun.main.login.bean.CheckUserinfoALS;
import com.renvibex.moldyun.main.login.bean.LoginBeanAls;
import com.renvibex.moldyun.main.login.bean.BeanServerAddressALS;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.wxapi.WxUtils;

public class ExperienceLoginActivity extends BaseActivity {
    private SpObjectUtils spObjectUtils;
    private TextView mGetCode;
    private String phone;
    /**
     * Written on the UI thread by onDestroy and countdown, and read once per second by the
     * countdown worker thread; volatile makes the UI thread's write visible to that loop.
     */
    private volatile boolean isStopThrrad = false;
    private ImageView mIv_back;
    private TextView mTitle, mExperienceLogin, mConsult;
    private EditText mUserPhone, mInputCode, mUserName;
    private String mName;
    /**
     * Address taken from the cache before init replaces it with the default server; the back
     * button hands it back to ServerAddressUtils.saveAddress.
     */
    private BeanServerAddressALS.DataBean mSaveAddress;

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mUserPhone = findViewById(R.id.experience_userphone_ed);
        mInputCode = findViewById(R.id.experience_inputcode_ed);
        mGetCode = findViewById(R.id.experience_getcode);
        mUserName = findViewById(R.id.experience_username_ed);
        mExperienceLogin = findViewById(R.id.experience_login);
        mConsult = findViewById(R.id.experience_consult);
    }

    @Override
    public int setview() {
        // Layout inflated for this screen; every id looked up in findview must exist in it.
        return R.layout.activity_experience_login;
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void onDestroy() {
        // Setting the flag ends a running countdown at its next one-second tick. Without it, the
        // worker keeps posting label updates to this activity for up to SECURITY_CODE seconds
        // after it is destroyed.
        isStopThrrad = true;
        super.onDestroy();
    }

    @Override
    public void init() {
        spObjectUtils = new SpObjectUtils(this);
        // This also writes the default server into the cached address, replacing any earlier
        // choice, so that choice is kept first for the back button.
        mSaveAddress = spObjectUtils.getObject(CacheConstants.SERVER_ADDRESS, BeanServerAddressALS.DataBean.class);
        ServerAddressUtils.getInstances(this).setMoldyunDefault();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.experienceVerify));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts back the address chosen before this screen opened (cache, URL_M4 and its
                // server version) before leaving.
                ServerAddressUtils.getInstances(ExperienceLoginActivity.this).saveAddress(mSaveAddress);
                finish();
            }
        });
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before validation so repeated taps cannot fire two code requests. It is
                // re-enabled on an invalid number, on a network error, on a non-success code or on
                // a parse failure. After a successful send it stays disabled until the countdown
                // reaches zero.
                mGetCode.setEnabled(false);
                phone = mUserPhone.getText().toString().trim();
                if (phone == null || phone.isEmpty() || !StringUtil.isMobileNo(phone)) {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                    mGetCode.setEnabled(true);
                } else {
                    senCode(phone);
                }
            }
        });
        mExperienceLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mName = mUserName.getText().toString().trim();
                phone = mUserPhone.getText().toString().trim();
                // experienceLogin reads the phone and mName fields rather than the views, so both
                // must be refreshed here first.
                experienceLogin();
            }
        });
        mConsult.setOnClickListener(view -> {
            WxUtils.getInstance(ExperienceLoginActivity.this).WeChatCustomerService(WxUtils.preSalesURL);
        });

    }

    /**
     * Checks run in order: phone format, then a code of at least four characters, then a non-empty
     * name. The first failure shows its toast and nothing is sent. For example, a valid number
     * with code "123" stops at the code check.
     */
    private void experienceLogin() {
        String code = mInputCode.getText().toString().trim();
        if (!StringUtil.isMobileNo(phone)) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_phone_num));
        } else if (code == null || code.length() < 4) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_code_empty));
        } else if (mName == null || mName.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_name_noempty));
        } else {
            BeanExperience experience = new BeanExperience();
            experience.netTpye = 1;
            experience.phoneCode = code;
            experience.realName = mName;
            experience.phoneNum = phone;

            // The loading dialog is dismissed in both callbacks. An error only closes it and shows
            // no message.
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
            Vollytools.getInstance(ExperienceLoginActivity.this).JsonPost(experience, new MyCallback<String>() {
                @Override
                public void onError(int status, String msg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int code = FastJsonUtils.getIntCode(response);
                        if (code == Global.JSON_NET_SUCC) {
                            BeanExperienceALS beanExperienceALS = FastJsonUtils.getSingleBean(response, BeanExperienceALS.class);
                            // A success code with no data body ends silently here, with the dialog
                            // already closed and no toast.
                            if (beanExperienceALS != null && beanExperienceALS.getData() != null) {
                                // The credentials issued for the trial account feed straight into
                                // the password login below.
                                login(beanExperienceALS.getData().getUserName(), beanExperienceALS.getData().getPassWord());
                            }
                        } else {
                            ErrorCodeHelp.getInstances(ExperienceLoginActivity.this).processingErrorcode(code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                    }
                }
            });
        }

    }


    /**
     * Posts a password grant with the trial credentials. Any response whose text contains
     * "message" is treated as a server error and its message is shown as a toast. Any other
     * response must yield a non-empty access token before the user info step runs.
     */
    private void login(String name, String pwd) {
        BeanLogin beanLogin = new BeanLogin();
        beanLogin.username = name;
        beanLogin.password = pwd;
        beanLogin.grant_type = "password";

        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).Post(beanLogin, new MyCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                Logger.v(TAG, "Experiencel:" + msg);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // the response carries the access and refresh tokens, so it is not logged
                Logger.v(TAG, "Experiencel: response received");
                try {
                    if (response.contains("message")) {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(response));
                    } else {
                        LoginBeanAls loginBeanAls = FastJsonUtils.getSingleBean(response, LoginBeanAls.class);
                        if (loginBeanAls != null && loginBeanAls.getAccess_token() != null && !loginBeanAls.getAccess_token().isEmpty()) {
                            // The access token, the refresh token and the change status are stored
                            // before CheckUserInfo is started.
                            UserManager.getInstances(ExperienceLoginActivity.this).saveToken(loginBeanAls.getAccess_token());
                            UserManager.getInstances(ExperienceLoginActivity.this).saveRefreshToken(loginBeanAls.getRefresh_token());
                            UserManager.getInstances(ExperienceLoginActivity.this).setchangestatus(false);
                            CheckUserInfo();
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed. The dialog is already closed, so the screen
                    // stays as it is with no toast.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches the user record with type 1 and no loading dialog. It runs only after login has
     * stored the tokens.
     */
    private void CheckUserInfo() {
        BeanCheckUserInfo beanCheckUserInfo = new BeanCheckUserInfo();
        beanCheckUserInfo.type = 1;
        Vollytools.getInstance(this).get(beanCheckUserInfo.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                Logger.v(TAG, "register CheckUserInfo:" + msg);
            }

            @Override
            public void onResponse(String response) {
                Logger.v(TAG, "register CheckUserInfo:" + response);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Success here is checked against the literal 1, while experienceLogin
                    // compares with Global.JSON_NET_SUCC.
                    if (code == 1) {
                        CheckUserinfoALS beandata = FastJsonUtils.getSingleBean(response, CheckUserinfoALS.class);
                        // The parsed bean is cached under UESR_INFO before its data is checked.
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, beandata);
                        if (beandata != null && beandata.getData() != null) {
                            // Status 7, login time and app version are saved whenever data is
                            // present, whatever the record's status.
                            UserManager.getInstances(ExperienceLoginActivity.this).saveUserStatus(7);
                            UserManager.getInstances(ExperienceLoginActivity.this).saveLoginTime(System.currentTimeMillis());
                            UserManager.getInstances(ExperienceLoginActivity.this).setFirtLaunch(AppUtil.getVersion(ExperienceLoginActivity.this));
                            if (beandata.getData().getAlias() != null) {
                                UserManager.getInstances(ExperienceLoginActivity.this).saveAlias(beandata.getData().getAlias());
                            }
                            // Only status 2 leaves the screen. Any other status keeps the user
                            // here with no message.
                            if (beandata.getData().getStatus() == 2) {//成功
                                Intent intentMain = new Intent(ExperienceLoginActivity.this, MainActivity.class);
                                intentMain.putExtra(Global.Check_Userinfo, beandata.getData().getStatus());
                                intentMain.putExtra(Global.Login_checkApp, true);
                                Logger.v("CheckUserInfo", "status:" + beandata.getData().getStatus());
                                // Called before MainActivity is started and this activity
                                // finishes.
                                MyApplication.exit(false);
                                startActivity(intentMain);
                                finish();
                            }
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        }
                    } else {
                        ErrorCodeHelp.getInstances(ExperienceLoginActivity.this).processingErrorcode(code);
                        // Error 800022 also wipes all stored user info, after the error helper has
                        // handled the code.
                        if (code == 800022) {
                            UserManager.getInstances(ExperienceLoginActivity.this).clearAllUserInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests an SMS code with sendType 4 through the application context. The button was
     * disabled by the caller and is re-enabled on every failure path.
     */
    private void senCode(String phone) {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getCode));

        BeanSendCode beanSendCode = new BeanSendCode();
        beanSendCode.netTpye = 1;
        beanSendCode.phoneNum = phone;
        beanSendCode.sendType = 4;

        Vollytools.getInstance(getApplication()).JsonPost(beanSendCode, new MyCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                Logger.v(TAG, msg);
                mGetCode.setEnabled(true);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, response);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == 1) {
                        ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
                        // The button is left disabled; the countdown re-enables it when it reaches
                        // zero.
                        countdown(mGetCode);
                    } else {
                        mGetCode.setEnabled(true);
                        ErrorCodeHelp.getInstances(ExperienceLoginActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mGetCode.setEnabled(true);
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });

    }


    /**
     * Runs on a new thread and ticks once per second. Each tick posts SECURITY_CODE - i to the UI
     * thread, where the value decides whether the button is disabled, re-enabled with its label
     * reset, or labelled with the seconds left.
     */
    private void countdown(final TextView mGetcode) {
        // Cleared so a countdown started after an earlier stop is not cut short at its first tick.
        isStopThrrad = false;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // For a SECURITY_CODE of 60, i runs 0 to 60. The first tick posts 60, which only
                // disables the button. Ticks then show 59 down to 1, and the 61st tick posts 0, so
                // the button unlocks after about 61 seconds.
                for (int i = 0; i <= Global.SECURITY_CODE; i++) {
                    try {
                        Thread.sleep(1000);
                        if (isStopThrrad) {
                            // Jumping i to the end makes this tick post 0, which re-enables the
                            // button. The loop's i++ then ends the loop.
                            i = Global.SECURITY_CODE;
                        }
                        final int countdown_num = Global.SECURITY_CODE - i;
                        // Views are only touched on the UI thread; the worker computes the number
                        // and hands it over.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (countdown_num == Global.SECURITY_CODE) {
                                    mGetcode.setEnabled(false);
                                } else if (countdown_num == 0) {
                                    mGetcode.setEnabled(true);
                                    mGetcode.setText(getResources().getString(R.string.common_failcode));
                                } else {
                                    mGetcode.setText(countdown_num + getResources().getString(R.string.common_codeing));
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupted sleep skips that tick's update and the loop carries on
                        // with the next value of i.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
