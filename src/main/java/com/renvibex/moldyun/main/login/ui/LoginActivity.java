/*
 * Drives password login and server-address selection before the main screen opens. init clears
 * access and gateway state and subscribes to EventBus; onResume and onMessage keep mServer showing
 * the saved server, which the chooser dialog or a scanned QR event can change. Pressing login
 * posts the credentials and stores the returned tokens. It then chains CheckUserInfo and, for
 * status 5, getComplete, with each request waiting for the previous response. MainActivity opens
 * only from a successful status route, and the two address helpers at the end turn a scanned base
 * URL into mobile-API and H5 addresses.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.bean.BeanCheckUserInfo;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.login.bean.BeanLogin;
import com.renvibex.moldyun.main.login.bean.BeanServerAddressALS;
import com.renvibex.moldyun.main.login.bean.CheckUserinfoALS;
import com.renvibex.moldyun.main.login.bean.CompleteALS;
import com.renvibex.moldyun.main.login.bean.LoginBeanAls;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.webview.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private ImageView mIv_back;//返回键
    private TextView mTitle_name;//标题
    private EditText mUser_account;// 用户输入账号
    private EditText mUser_pwd;//用户输入密码
    private TextView mForget_passWord;//忘记密码
    private TextView mRegister;//立即免费注册
    private Button mDeletePhone;// 删除用户输入账号
    private CheckBox mShowPassWord;// 是否展示密码
    private Button mLogin_bt;// 立即登录
    private TextView mServer;// 获取服务器地址
    private TextView agreement;//用户协议
    private TextView privacyRights;//隐私权政策
    /**
     * Set in onResume from the stored address; it is null when nothing has been saved yet.
     */
    private BeanServerAddressALS.DataBean mSeverAddress;//服务器地址
    private SpObjectUtils spObjectUtils;
    private long exitTime = 0;
    private ImageView mScanner;
    /**
     * Copied from the error_to_login extra in init, default 0; when it equals
     * ErrorCodeHelp.ERROR_NO_ACCESS, a status-2 login finishes this screen instead of opening
     * MainActivity.
     */
    private int errorCode=0;

    /**
     * Runs on the main thread for each posted MessageEvent and reacts only to Login_GetSeverIp;
     * the event object is cast to BeanQRCodeALS.DataBean, so that id must always carry that type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (EventConent.Login_GetSeverIp == event.getEventId()) {
            BeanQRCodeALS.DataBean object = (BeanQRCodeALS.DataBean) event.getObject();

            // A null object or any typeId other than 6 gets the QR-code-disabled toast, and
            // nothing is saved.
            if (object != null && object.getTypeId() == 6) {//服务器类型
                BeanServerAddressALS.DataBean dataBean = new BeanServerAddressALS.DataBean();
                dataBean.setCloudPlatform(false);
                dataBean.setLoginDomainName(object.getTenantName());
                // param1 is the base URL from which both the mobile API address and the H5 address
                // are derived by the helpers at the end of the class.
                dataBean.setMobileServiceUrl(getAppInterfaceAddr(object.getParam1()));
                dataBean.setHtmlServiceUrl(getHtmlAddr(object.getParam1()));
                // Saving before updating the label means a later onResume reads the same address
                // back and shows the same tenant name.
                ServerAddressUtils.getInstances(this).saveAddress(dataBean);

                mServer.setText(dataBean.getLoginDomainName());

            } else {
                ToastUtil.showSecurity(R.string.error_QRcodeDisable);
            }
        }
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public int setview() {
        return R.layout.activity_login;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle_name = findViewById(R.id.title_name);
        mScanner = findViewById(R.id.iv_title_right_search);
        mLogin_bt = findViewById(R.id.login_into_bt);
        mUser_account = findViewById(R.id.login_username_ed);
        mUser_pwd = findViewById(R.id.login_input_pwd);
        mForget_passWord = findViewById(R.id.login_forget_password);
        mRegister = findViewById(R.id.login_register_immediately);
        mDeletePhone = findViewById(R.id.login_delete_phone);
        mShowPassWord = findViewById(R.id.login_show_passWord);
        mServer = findViewById(R.id.login_Server);
        agreement = findViewById(R.id.login_agreement);
        privacyRights = findViewById(R.id.login_privacyRights);
    }

    @Override
    public void init() {

        // Stored access state is removed as soon as the login screen starts, before any new token
        // is requested.
        UserManager.getInstances(this).removeAccess();
        // Paired with unregister in onDestroy; onMessage receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        spObjectUtils=new SpObjectUtils(this);
        // 清除服务器之前的地址，重新设置
        GateWayManage.getInstances(this).clearGateway();
        // 进入登录界面，重置应用地址
        ServerAddressUtils.getInstances(this).changeContext(this);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle_name.setText(AppUtil.getRessString(R.string.common_login));
        // Prefills the account with the phone number that login saves through savephonenum after a
        // successful token response.
        mUser_account.setText(UserManager.getInstances(this).getPhoneNum());

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            errorCode = intent.getIntExtra("error_to_login", 0);
        }
    }

    /**
     * Re-reads the saved address each time the screen returns to the foreground, for example after
     * the scanner closes, so the label matches storage; with nothing saved, the label keeps its
     * current text.
     */
    @Override
    public void onResume() {
        super.onResume();
        BeanServerAddressALS.DataBean serverAddress = ServerAddressUtils.getInstances(this).getSaveAddress();
        mSeverAddress = serverAddress;
        if (serverAddress != null) {
            mServer.setText(serverAddress.getLoginDomainName());
        }


    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mUser_account.getText().toString().trim();
                String pwd = mUser_pwd.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces counts as empty and shows
                // the matching toast without sending any request.
                if (account == null | TextUtils.isEmpty(account)) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_phone_noempty));
                } else if (pwd == null | TextUtils.isEmpty(pwd)) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_userPWD_noempty));
                } else {

                    login(account, pwd);
                }
            }
        });

        // Starts the scanner in the login server-IP mode, the same purpose as the Login_GetSeverIp
        // event handled in onMessage.
        mScanner.setOnClickListener(v -> {
            Intent intent = new Intent(this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_Login_GetServerIP);
            startActivity(intent);

        });
        mForget_passWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPWDgetcodeActivity.class));

            }
        });

        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));

            }
        });

        mDeletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUser_account.setText("");
            }
        });

        mShowPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mUser_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    mUser_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                // After the input type is swapped, the cursor is placed at the length of the
                // trimmed text so typing continues after the existing characters.
                mUser_pwd.setSelection(mUser_pwd.getText().toString().trim().length());
            }
        });

        mServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog returns the chosen label, which is shown at once. The
                // local-deployment entry also needs camera permission before the scanner opens,
                // and a denial leaves only the label changed.
                ServerAddressUtils.getInstances(LoginActivity.this).showDialogSeleAddress(address -> {
                    Logger.v("服务器：" + address);
                    mServer.setText(address);

                    // 选择本地部署时扫码获取服务器地址
                    if (AppUtil.getRessString(R.string.deployLocally).equals(address)){
                        RxpUtils.getInstances(LoginActivity.this).request("android.permission.CAMERA", granted -> {
                            if (granted) {
                                Intent intent = new Intent(LoginActivity.this, HsmScanActivity.class);
                                intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_Login_GetServerIP);
                                startActivity(intent);
                            }
                        });

                    }
                });
            }
        });
        agreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_AGREEMENT_URL());
            startActivity(intent);
        });
        privacyRights.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
            startActivity(intent);
        });
    }

    /**
     * Sends a password grant with the typed account and password. The loading dialog shown here is
     * dismissed in both callbacks, and a network error is only logged.
     */
    private void login(String mUseraccount, String password) {

        BeanLogin mdata = new BeanLogin();
        mdata.username = mUseraccount;
        mdata.password = password;
        mdata.grant_type = "password";
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).Post(mdata, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String error) {

                Logger.v(TAG, "register:" + error);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "register:" + response);
                try {
                    // Any response containing the text message anywhere is taken as an error, and
                    // its message field is toasted; otherwise it must parse to a bean with a
                    // non-empty access token.
                    if (response.contains("message")) {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(response));
                    } else {
                        LoginBeanAls login = FastJsonUtils.getSingleBean(response, LoginBeanAls.class);
                        if (login != null && !TextUtils.isEmpty(login.getAccess_token())) {
                            UserManager.getInstances(LoginActivity.this).saveToken(login.getAccess_token());
                            UserManager.getInstances(LoginActivity.this).saveRefreshToken(login.getRefresh_token());
                            UserManager.getInstances(LoginActivity.this).savephonenum(mUseraccount);
                            // global_user_id is read straight from the raw response text rather
                            // than from the parsed bean.
                            UserManager.getInstances(LoginActivity.this).saveGlobalUserId(FastJsonUtils.getStringMessage("global_user_id", response));
                            UserManager.getInstances(LoginActivity.this).setchangestatus(false);
                            // The user-info step starts only after the tokens, phone number and
                            // user id are saved.
                            CheckUserInfo();
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        }


                    }
                } catch (Exception e) {
                    // Any parse or storage failure ends in the same data-format toast as a missing
                    // token.
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });


    }

    /**
     * Fetches user info with type 0 and routes by its status. Unlike login, no loading dialog is
     * shown, and network errors are only logged, leaving the user on this screen.
     */
    private void CheckUserInfo() {

        BeanCheckUserInfo checkUserInfo = new BeanCheckUserInfo();
        checkUserInfo.type = 0;

        Vollytools.getInstance(this).get(checkUserInfo.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String error) {

                Logger.v(TAG, "register CheckUserInfo:" + error);

            }

            @Override
            public void onResponse(String response) {
                Logger.v(TAG, "register CheckUserInfo:" + response);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == 1) {
                        CheckUserinfoALS checkUserinfoALS = FastJsonUtils.getSingleBean(response, CheckUserinfoALS.class);
                        // The whole parsed response is cached under UESR_INFO before its data is
                        // checked.
                        spObjectUtils.setObject(CacheConstants.UESR_INFO,checkUserinfoALS);
                        if (checkUserinfoALS != null && checkUserinfoALS.getData() != null) {
                            UserManager.getInstances(LoginActivity.this).saveUserStatus(checkUserinfoALS.getData().getStatus());
                            UserManager.getInstances(LoginActivity.this).saveLoginTime(System.currentTimeMillis());//记录登录时间
                            // The current app version is recorded through setFirtLaunch after each
                            // successful info check.
                            UserManager.getInstances(LoginActivity.this).setFirtLaunch(AppUtil.getVersion(LoginActivity.this));
                            if(checkUserinfoALS.getData().getAlias()!=null){
                                UserManager.getInstances(LoginActivity.this).saveAlias(checkUserinfoALS.getData().getAlias());
                            }

                            // Status 5 needs a second request, getComplete, to settle on 5 or 6
                            // before navigating; status 2 goes straight to MainActivity.
                            if (checkUserinfoALS.getData().getStatus() == 5) {
							    getComplete();
                            } else if (checkUserinfoALS.getData().getStatus() == 2) {
                                // When this screen was opened with the no-access error code, it
                                // just finishes without starting MainActivity.
                                if ((errorCode==ErrorCodeHelp.ERROR_NO_ACCESS)) {
									finish();
                                    return;
                                }
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                                // The status and a Login_checkApp flag of true travel to
                                // MainActivity as extras.
                                intent.putExtra(Global.Check_Userinfo, checkUserinfoALS.getData().getStatus());
                                intent.putExtra(Global.Login_checkApp, true);
								Logger.v("CheckUserInfo", "status:" + checkUserinfoALS.getData().getStatus() + "");
                                startActivity(intent);
                                finish();
                            }


                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        }


                    } else {
                        // Any code other than 1 goes to ErrorCodeHelp; for 800022, all stored user
                        // info is also cleared.
                        ErrorCodeHelp.getInstances(LoginActivity.this).processingErrorcode(code);
                        if (code == 800022) {
                            UserManager.getInstances(LoginActivity.this).clearAllUserInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Asks whether a status-5 user is complete. True stores 5 and false stores 6, so an incomplete
     * user reaches MainActivity with extra 6, read back from storage rather than from the earlier
     * value. Errors are only logged.
     */
    public void getComplete() {
        Vollytools.getInstance(this).get(URL_M4.IsComplete_URL(), new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                Logger.v(TAG, "register getComplete:" + error);

            }

            @Override
            public void onResponse(String response) {
                Logger.v(TAG, "register getComplete:" + response);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == 1) {
                        CompleteALS completeALS = FastJsonUtils.getSingleBean(response, CompleteALS.class);
                        if (completeALS != null && completeALS.getData() != null) {

                            if (completeALS.getData().isIsComplete()) {
                                UserManager.getInstances(LoginActivity.this).saveUserStatus(5);
                            } else {
                                UserManager.getInstances(LoginActivity.this).saveUserStatus(6);
                            }
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra(Global.Check_Userinfo, UserManager.getInstances(LoginActivity.this).getUserStatus());
                            intent.putExtra(Global.Login_checkApp, true);
                            Logger.v("CheckUserInfo", "status:" + UserManager.getInstances(LoginActivity.this).getUserStatus() + "");
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                        }


                    } else {
                        ErrorCodeHelp.getInstances(LoginActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in init so the finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the mobile API base. For example, x/api and x/api/ both become x/api/mobile/, while
     * x/mobile becomes x/mobile/, because a URL already containing mobile anywhere only gets a
     * trailing slash.
     */
    private String getAppInterfaceAddr(String url) {
        if (StringUtil.isNotNUllEmpty(url) && !url.contains("mobile")) {
            return (url.endsWith("/") ? url : url + "/") + "mobile/";
        }
       else if (StringUtil.isNotNUllEmpty(url) && !url.endsWith("/")) {
            return url + "/";
        }
        // Reached when isNotNUllEmpty rejects the URL, or when it already contains mobile and ends
        // with a slash; the input is returned unchanged.
        return url;
    }

    /**
     * Builds the H5 base: x/api gives x/api/H5/, and x/mobile first becomes x/mobile/ and then
     * x/H5/.
     */
    private String getHtmlAddr(String url) {

        if (StringUtil.isNotNUllEmpty(url)&& !url.contains("mobile")) {
            return (url.endsWith("/") ? url : url + "/") + "H5/";
        }
       else if (StringUtil.isNotNUllEmpty(url)&&url.contains("mobile")) {
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            // replace changes every occurrence of mobile in the URL to H5.
            String  hmlUlr= url.replace("mobile", "H5");
            return hmlUlr;
        }

        // A URL rejected by isNotNUllEmpty yields an empty H5 address, whereas getAppInterfaceAddr
        // returns its input.
        return "";
    }
}
