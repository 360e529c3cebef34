/*
 * Signs a user in against a chosen server, then sends them on to the main screen, a trial screen
 * or tenant selection. A server comes either from the address dialog or from a scanned QR code
 * delivered through onMessage. changeUI uses the stored login type and Global.systemVersion to
 * decide which fields are shown. The login button checks the input and then calls login() for the
 * old interface or newLogin() for the new one. newLogin() sends either a mobile number with a
 * code, or a password encrypted with the key pair from getLoginKey. After a new login succeeds,
 * getUserInfo and getUserTenantList run side by side; each fills a shared field and calls
 * tenantConfirm, which acts only once both fields are set.
 */
package com.renvibex.moldyun.main.login.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.home.bean.BeanCheckUserInfo;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.login.bean.BeanConfirmTenant;
import com.renvibex.moldyun.main.login.bean.BeanGetSendCode;
import com.renvibex.moldyun.main.login.bean.BeanLogin;
import com.renvibex.moldyun.main.login.bean.BeanNewLogin;
import com.renvibex.moldyun.main.login.bean.BeanNewLoginALS;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.BeanPublicKey;
import com.renvibex.moldyun.main.login.bean.BeanServerAddressALS;
import com.renvibex.moldyun.main.login.bean.BeanUserTenant;
import com.renvibex.moldyun.main.login.bean.BeanUserTenantALS;
import com.renvibex.moldyun.main.login.bean.CheckUserinfoALS;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.LoginBeanAls;
import com.renvibex.moldyun.main.login.bean.Tenant;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RSAUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.ImageSliderValidationDialog;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.gateway.GateWayManage;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.webview.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies the layout through setview and wires views through findview, init,
 * setEvents and loadDown; later steps here use objects that init creates.
 */
public class NewLoginActivity extends BaseActivity {
    /**
     * Holds this activity so lambdas and anonymous callbacks can pass it as a Context without
     * qualifying NewLoginActivity.this.
     */
    private NewLoginActivity mThis;
    private ImageView mIv_back;
    private TextView mServer, mUser_accountT;
    private EditText mUser_account, mUser_pwd, mVerification;
    /**
     * Null means no server has been chosen yet; the forgot-password and register handlers refuse
     * to open while it is null.
     */
    private BeanServerAddressALS.DataBean mSeverAddress;
    private TextView mSendCode;
    private Button mLogin_bt;
    private String mUseraccount;
    private String mUserPWD;
    /**
     * The value is also persisted through UserManager, and changeUI reloads it from there, so
     * every change is saved before changeUI is called.
     */
    private int loginType = 2; // 2：验证码 1：账号密码 3：扫码登录
    private String loginCode;
    private ImageSliderValidationDialog mImageSliderValidationDialog;
    /**
     * Tag given to the slider dialog in showDialog and compared in its verify callback, so only a
     * verification started for login triggers senCode.
     */
    private String captchaLogin = "captchaLogin";
    /**
     * Set together with pubKey by getLoginKey; it is sent with every new-style login, and the
     * password modes need both to be non-empty before newLogin is called.
     */
    private String key;
    /**
     * Public key that newLogin uses with RSAUtils to encrypt the password in login types 1 and 3.
     */
    private String pubKey;
    private TextView mForget_passWord;
    private TextView mRegister;
    private TextView mLoginType;
    private ImageView mDeletePhone;
    private CheckBox mShowPassWord;
    private TextView agreement, privacyRights;
    private RelativeLayout mUserPwdR, mVerificationR;
    private SpObjectUtils spObjectUtils;
    /**
     * Join slot filled by getUserInfo; null means that request is still pending, and tenantConfirm
     * resets it to null once it has routed the user.
     */
    private UserInfo userInfo;
    private String mobileNo;
    /**
     * Join slot filled by getUserTenantList; an empty list, as opposed to null, means the request
     * finished but returned no usable tenants.
     */
    private List<Tenant> tenantList;

    /**
     * Handles the scan result for a locally deployed server. Only a code with type id 6 is
     * accepted; its tenant name, param1 and param2 become the saved server address, and the login
     * type switches to 3 (scan login). Any other or null payload only shows an error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        if (EventConent.Login_GetSeverIp == messageEvent.getEventId()) {
            BeanQRCodeALS.DataBean r = (BeanQRCodeALS.DataBean) messageEvent.getObject();
            if (r != null && r.getTypeId() == 6) {
                loginType = 3;
                UserManager.getInstances(mThis).saveUserLoginType(loginType);
                BeanServerAddressALS.DataBean serverAddressBean = new BeanServerAddressALS.DataBean();
                serverAddressBean.setCloudPlatform(false);
                serverAddressBean.setLoginDomainName(r.getTenantName());
                serverAddressBean.setMobileServiceUrl(getAppInterfaceAddr(r.getParam1()));
                serverAddressBean.setHtmlServiceUrl(getHtmlAddr(r.getParam1()));
                serverAddressBean.setLoginDomainId(StringUtil.stringToLong(r.getParam2(), false));
                // The address is saved before the label is updated, so the next onResume reads the
                // same server back from ServerAddressUtils.
                ServerAddressUtils.getInstances(mThis).saveAddress(serverAddressBean);
                mServer.setText(serverAddressBean.getLoginDomainName());
            } else {
                ToastUtil.showSecurity(R.string.error_QRcodeDisable);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 is the register screen opened from mRegister; result 5 fills the account field
        // with the account UserManager now holds.
        if (requestCode == 4 && resultCode == 5) {
            mUser_account.setText(StringUtil.removeNull(UserManager.getInstances(mThis).getLoginAccount()));
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_new_login;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.login_close);
        mServer = findViewById(R.id.login_Server);
        mUser_account = findViewById(R.id.login_userName);
        mUser_accountT = findViewById(R.id.login_userName_title);
        mUserPwdR = findViewById(R.id.login_pwd_root);
        mUser_pwd = findViewById(R.id.login_pwd);
        mVerificationR = findViewById(R.id.login_verification_root);
        mVerification = findViewById(R.id.login_verification);
        mSendCode = findViewById(R.id.login_verification_getCode);
        mLogin_bt = findViewById(R.id.login_into_bt);
        mLoginType = findViewById(R.id.login_type);
        mForget_passWord = findViewById(R.id.login_forget_password);
        mRegister = findViewById(R.id.login_register_immediately);
        mDeletePhone = findViewById(R.id.login_userName_img);
        mShowPassWord = findViewById(R.id.login_pwd_show);
        agreement = findViewById(R.id.login_agreement);
        privacyRights = findViewById(R.id.login_privacyRights);
    }

    @Override
    public void init() {
        mThis = this;
        // Stored access is removed and the stored gateway is cleared here, so a new login starts
        // without the previous session's credentials or factory gateway.
        UserManager.getInstances(this).removeAccess();
        // Registration is what lets onMessage receive the scan event posted after HsmScanActivity
        // reads a server code.
        EventBus.getDefault().register(this);
        spObjectUtils = new SpObjectUtils(this);
        GateWayManage.getInstances(this).clearGateway();
        ServerAddressUtils.getInstances(this).changeContext(this);
        // setEvents attaches the verify callback to this instance, so the dialog has to exist
        // before setEvents runs.
        mImageSliderValidationDialog = new ImageSliderValidationDialog(mThis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server is re-read on every resume because the scanner and the address dialog both
        // save it through ServerAddressUtils while this screen is in the background.
        mSeverAddress = ServerAddressUtils.getInstances(this).getSaveAddress();
        if (mSeverAddress != null) {
            mServer.setText(mSeverAddress.getLoginDomainName());
        }
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // 选择服务器  服务器请求完成后刷新界面
        ServerAddressUtils.getInstances(this).setServerVersionInterface(o -> {
            Logger.v("NewLogin 使用版本code", Global.systemVersion);
            changeUI();
        });
        // The three text watchers all re-run the same enable check, so typing in any field can
        // enable or disable the login button.
        ListenerUtils.addTextChangedListener(mUser_account, editable -> chageLoginButtonStatus());
        ListenerUtils.addTextChangedListener(mUser_pwd, editable -> chageLoginButtonStatus());
        ListenerUtils.addTextChangedListener(mVerification, editable -> chageLoginButtonStatus());
        mForget_passWord.setOnClickListener(v -> {
            if (mSeverAddress == null) {
                ToastUtil.showSecurity(R.string.PleaseSelectServer);
                return;
            }
            startActivity(new Intent(mThis, ForgetPassWordActivity.class));
        });
        mImageSliderValidationDialog.setVerifyCallBack((type, o) -> {
            if (captchaLogin.equals(type)) {
                senCode();
            }
        });
        mRegister.setOnClickListener(v -> {
            if (mSeverAddress == null) {
                ToastUtil.showSecurity(R.string.PleaseSelectServer);
                return;
            }
            Intent intent = new Intent(mThis, NewRegisterActivity.class);
            startActivityForResult(intent, 4);
        });
        mDeletePhone.setOnClickListener(v -> mUser_account.setText(""));
        mShowPassWord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching the input type resets the caret, so setSelection below moves it to the end
            // of the trimmed text; with trailing spaces the caret lands before them.
            if (isChecked) {
                //显示密码，输入框的变化
                mUser_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //隐藏密码，输入框的变化
                mUser_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            mUser_pwd.setSelection(mUser_pwd.getText().toString().trim().length());
        });
        mServer.setOnClickListener(v -> {
            ServerAddressUtils.getInstances(mThis).showDialogSeleAddress(serverName -> {
                Logger.v("服务器：" + serverName);
                mServer.setText(serverName);
                // The locally deployed entry has no address of its own: the camera is requested,
                // the scanner opens, and the address arrives later through onMessage. Nothing
                // happens if permission is refused.
                if (AppUtil.getRessString(R.string.deployLocally).equals(serverName)) {
                    // 本地部署需要使相机扫描二维码，因此需要获取您的相机权限！
                    RxpUtils.getInstances(mThis)
                            .request(Manifest.permission.CAMERA, "本地部署需要使相机扫描二维码，因此需要获取您的相机权限！", ok -> {
                                if (ok) {
                                    Intent intent = new Intent(mThis, HsmScanActivity.class);
                                    intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_Login_GetServerIP);
                                    startActivity(intent);
                                }
                            });
                } else {
                    mSeverAddress = ServerAddressUtils.getInstances(mThis).getSaveAddress();
                    // Scan login (3) belongs to a scanned server, so picking any other server
                    // falls back to code login (2) before the type is saved and the layout is
                    // rebuilt.
                    if (loginType == 3) { // 切换服务器之后，不能在使用扫码登录
                        loginType = 2;
                    }
                    UserManager.getInstances(mThis).saveUserLoginType(loginType);
                    changeUI();
                }
            });
        });
        agreement.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_AGREEMENT_URL());
            startActivity(intent);
        });
        privacyRights.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
            startActivity(intent);
        });
        // Input is trimmed before the checks. The account is always required. A password is
        // required on the old interface or for types 1 and 3; a code is required only on the new
        // interface with type 2. Example: new interface, type 1, empty password gives the password
        // toast.
        mLogin_bt.setOnClickListener(v -> {
            mUseraccount = mUser_account.getText().toString().trim();
            mUserPWD = mUser_pwd.getText().toString().trim();
            loginCode = mVerification.getText().toString().trim();
            if (mUseraccount == null || TextUtils.isEmpty(mUseraccount)) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_accountCannotBeEmpty));
                return;
            }
            if ((mUserPWD == null || TextUtils.isEmpty(mUserPWD)) && (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode() || loginType != 2)) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_userPWD_noempty));
                return;
            }
            if ((loginCode == null || TextUtils.isEmpty(loginCode)) && Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType == 2) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.verificationCodeCannotBeEmpty));
                return;
            }
            // Dispatch rules: the old interface always uses login(); code login goes straight to
            // newLogin(); password and scan logins reuse a cached key pair, or else call
            // getLoginKey(true), which calls newLogin() itself once the keys arrive.
            if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
                login();
            } else {
                if (loginType == 2) {
                    newLogin();
                } else {
                    if (StringUtil.isNotNUllEmpty(key) && StringUtil.isNotNUllEmpty(pubKey)) {
                        newLogin();
                    } else {
                        getLoginKey(true);
                    }
                }
            }
        });
        // Toggles between code (2) and password (1) login. A current type 3 also maps to 2,
        // although changeUI hides this control while type 3 is active.
        mLoginType.setOnClickListener(v -> {
            if (loginType == 2) {
                loginType = 1;
            } else {
                loginType = 2;
            }
            UserManager.getInstances(mThis).saveUserLoginType(loginType);
            changeUI();
        });
        mSendCode.setOnClickListener(v -> {
            // The number is checked before the slider dialog opens, and senCode checks it again
            // after verification, because the field can be edited while the dialog is shown.
            if (StringUtil.isMobileNo(mUser_account.getText().toString())) {
                mImageSliderValidationDialog.showDialog(captchaLogin);
            } else {
                ToastUtil.showSecurity("请输入正确的手机号");
            }
        });
    }

    /**
     * Rebuilds the form from the stored login type, overwriting the loginType field. On the old
     * interface, or with type 2, it shows a phone-only form. Otherwise it accepts phone, email or
     * user name and shows the password row. Register, forgot-password and the type toggle are
     * hidden on the old interface, and the toggle is also hidden for type 3. The toggle label
     * names the other mode.
     */
    private void changeUI() {
        loginType = UserManager.getInstances(mThis).getUserLoginType();
        mLoginType.setText(loginType == 2 ? R.string.accountPasswordLogin : R.string.captchaLogin);
        mUser_account.setHint(Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType != 2 ? R.string.PleaseEnterPhoneEmailUserName : R.string.PleaseEnterPhone);
        mUser_accountT.setText(Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType != 2 ? R.string.phoneEmailUserName : R.string.phoneNo);
        mRegister.setVisibility(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode() ? View.GONE : View.VISIBLE);
        mForget_passWord.setVisibility(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode() ? View.GONE : View.VISIBLE);
        mVerificationR.setVisibility(Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType == 2 ? View.VISIBLE : View.GONE);
        mUserPwdR.setVisibility(Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType == 2 ? View.GONE : View.VISIBLE);
        mLoginType.setVisibility(Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType != 3 ? View.VISIBLE : View.GONE);
        // Prefill rule: when usernames are accepted, any stored account is restored; in phone-only
        // modes it is restored only if it is a mobile number, otherwise the field is cleared.
        String account = UserManager.getInstances(this).getLoginAccount();
        if (StringUtil.isNotNUllEmpty(account)) {
            if (Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode() && loginType != 2) {
                mUser_account.setText(account);
            } else {
                if (StringUtil.isMobileNo(account)) {
                    mUser_account.setText(account);
                } else {
                    mUser_account.setText("");
                }
            }
        } else {
            mUser_account.setText("");
        }
    }

    /**
     * Enables the button when the account is non-empty and either the password or the code is
     * non-empty, whichever one is visible. It uses untrimmed text, so the click handler's trimmed,
     * mode-specific checks can still reject the input.
     */
    private void chageLoginButtonStatus() {
        String account = mUser_account.getText().toString();
        String passWord = mUser_pwd.getText().toString();
        String verification = mVerification.getText().toString();
        if (StringUtil.isNotNUllEmpty(account) && (StringUtil.isNotNUllEmpty(passWord) || StringUtil.isNotNUllEmpty(verification))) {
            mLogin_bt.setEnabled(true);
        } else {
            mLogin_bt.setEnabled(false);
        }
    }

    @Override
    protected void loadDown() {
        // Runs changeUI once on first load so the form matches the stored type before any server
        // callback arrives.
        changeUI();
    }

    // 登录
    private void login() {
        BeanLogin loginBean = new BeanLogin();
        loginBean.username = mUseraccount;
        loginBean.password = mUserPWD;
        loginBean.grant_type = "password";
        loginBean.urlSeat = "login";
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).Post(loginBean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                Logger.v(TAG, "register:" + strMsg);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "register: response received");
                try {
                    // This is a substring test on the raw body, so any response that contains the
                    // text "message" anywhere is treated as an error and its message field is
                    // shown.
                    if (response.contains("message")) {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(response));
                    } else {
                        LoginBeanAls userbean = FastJsonUtils.getSingleBean(response, LoginBeanAls.class);
                        if (userbean == null || TextUtils.isEmpty(userbean.getAccess_token())) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            return;
                        }
                        UserManager.getInstances(mThis).saveToken(userbean.getAccess_token());
                        UserManager.getInstances(mThis).saveRefreshToken(userbean.getRefresh_token());
                        UserManager.getInstances(mThis).saveLoginAccount(mUseraccount);
                        UserManager.getInstances(mThis).setchangestatus(false);
                        UserManager.getInstances(mThis).setFirtLaunch(AppUtil.getVersion(mThis));
                        checkUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Old-interface follow-up: it copies the user record into a UserInfo, using the returned
     * tenant id as both current and last tenant, caches it, marks the user as normal and opens
     * MainActivity. On a non-success code or an error it does nothing further.
     */
    private void checkUserInfo() {
        BeanCheckUserInfo beanCheckUserInfo = new BeanCheckUserInfo();
        beanCheckUserInfo.type = 0;
        Vollytools.getInstance(mThis).get(beanCheckUserInfo.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        CheckUserinfoALS user = FastJsonUtils.getSingleBean(response, CheckUserinfoALS.class);
                        if (user != null && user.getData() != null) {
                            CheckUserinfoALS.DataBean data = user.getData();
                            userInfo = new UserInfo();
                            userInfo.setEmailValid(data.getEmailValid());
                            userInfo.setEmail(data.getEmail());
                            userInfo.setUserId(StringUtil.numToStrRemoveZero(data.getUserId(), ""));
                            userInfo.setUserName(data.getUserName());
                            userInfo.setRealName(data.getRealName());
                            userInfo.setPhoneNum(data.getPhoneNum());
                            userInfo.setTenantId(StringUtil.numToStrRemoveZero(data.getTenantId(), ""));
                            userInfo.setLastTenantId(StringUtil.numToStrRemoveZero(data.getTenantId(), ""));
                            userInfo.setHeadImg(data.getHeadImg());
                            spObjectUtils.setObject(CacheConstants.UESR_INFO, userInfo);
                            UserManager.getInstances(mThis).saveRealName(userInfo.getRealName());
                            UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(userInfo.getUserId()));
                            UserManager.getInstances(mThis).saveUserStatus(PublicEnum.USER_STATUS.正常.getCode());
                            Intent intent = new Intent(mThis, MainActivity.class);
                            intent.putExtra("SourcePage", "NewLoginActivity");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * New-interface login form. Type 2 sends mobile and code; types 1 and 3 send the user name and
     * the RSA-encrypted password. key is attached in every case, so it may be null for code login.
     */
    private void newLogin() {
        DialogManger.showLoadingDialog(this);
        BeanNewLogin loginBean = new BeanNewLogin();
        loginBean.key = key;
        loginBean.urlSeat = "login";
        loginBean.loginType = loginType;
        if (loginType == 2) {
            if (!StringUtil.isNotNUllEmpty(mUseraccount)) {
                ToastUtil.showSecurity("手机号不能为空");
                return;
            }
            if (!StringUtil.isNotNUllEmpty(loginCode)) {
                ToastUtil.showSecurity("验证码不能为空");
                return;
            }
            loginBean.mobile = mUseraccount;
            loginBean.code = loginCode;
        } else {
            loginBean.password = RSAUtils.encryptData(pubKey, mUserPWD);
            loginBean.username = mUseraccount;
        }
        Logger.v("调试登录", loginType);
        // In password modes a failure fetches a fresh key pair silently (isLogin false) without
        // retrying, so the next button press uses the new keys.
        Vollytools.getInstance(this).PostFormData(loginBean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
                Logger.v("调试登录", errorNo + "----" + strMsg);
                if (loginType != 2) {
                    getLoginKey(false);
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.v("调试登录", "response received");
                try {
                    // Tokens, account and global user id are stored only when a token is present,
                    // but both follow-up requests start whenever the code is a success.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanNewLoginALS loginALS = FastJsonUtils.getSingleBean(response, BeanNewLoginALS.class);
                        if (loginALS != null && loginALS.getData() != null && loginALS.getData().getToken() != null) {
                            UserManager.getInstances(mThis).saveUserStatus(PublicEnum.USER_STATUS.正常.getCode());
                            BeanNewLoginALS.Data.Token token = loginALS.getData().getToken();
                            UserManager.getInstances(mThis).saveToken(token.getAccess_token());
                            UserManager.getInstances(mThis).saveRefreshToken(token.getRefresh_token());
                            UserManager.getInstances(mThis).saveLoginAccount(mUseraccount);
                            UserManager.getInstances(mThis).saveGlobalUserId(token.getGlobal_user_id());
                            UserManager.getInstances(mThis).setFirtLaunch(AppUtil.getVersion(mThis));
                        }
                        // The two requests run at the same time and may finish in either order;
                        // tenantConfirm waits until both userInfo and tenantList have been set.
                        getUserInfo();
                        getUserTenantList();
                    } else {
                        // A failure code triggers the same silent key refresh as a network error,
                        // then closes the loading dialog without a toast.
                        if (loginType != 2) {
                            getLoginKey(false);
                        }
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * With isLogin true it shows the loading dialog, toasts on failure, and calls newLogin once
     * both key and pubKey are non-empty. With false it only refreshes the keys. A body without the
     * text "pubKey" counts as a failure.
     */
    private void getLoginKey(boolean isLogin) {
        if (isLogin) {
            DialogManger.showLoadingDialog(this);
        }
        BeanPublicKey publicKey = new BeanPublicKey();
        Vollytools.getInstance(this).Post(publicKey, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (isLogin) {
                    ToastUtil.showSecurity("密匙解析失败");
                }
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.v("获取key", "成功》" + response);
                if (response != null && response.contains("pubKey")) {
                    try {
                        key = FastJsonUtils.getStringMessage("key", response);
                        pubKey = FastJsonUtils.getStringMessage("pubKey", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isLogin) {
                            ToastUtil.showSecurity("密匙解析失败");
                        }
                        DialogManger.dismissLoadingDialog();
                    }
                } else {
                    if (isLogin) {
                        ToastUtil.showSecurity("密匙获取失败");
                    }
                    DialogManger.dismissLoadingDialog();
                }
                // On success the loading dialog is left open, because newLogin shows its own
                // dialog and takes over the request.
                if (isLogin) {
                    if (StringUtil.isNotNUllEmpty(key) && StringUtil.isNotNUllEmpty(pubKey)) {
                        newLogin();
                    }
                }
            }
        });
    }

    // 获取用户信息
    private void getUserInfo() {
        DialogManger.showLoadingDialog(mThis, "验证环境...");
        BeanNewUserInfo userInfo = new BeanNewUserInfo();
        Vollytools.getInstance(mThis).JsonPost(userInfo, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // The qualified name is needed because the local variable userInfo in this method
                // shadows the field.
                NewLoginActivity.this.userInfo = new UserInfo();
                tenantConfirm();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanNewUserInfoALS user = FastJsonUtils.getSingleBean(response, BeanNewUserInfoALS.class);
                        NewLoginActivity.this.userInfo = user.getData();
                        if (NewLoginActivity.this.userInfo != null) {
                            spObjectUtils.setObject(CacheConstants.UESR_INFO, NewLoginActivity.this.userInfo);
                            UserManager.getInstances(mThis).saveRealName(NewLoginActivity.this.userInfo.getRealName());
                            UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(NewLoginActivity.this.userInfo.getUserId()));
                        } else {
                            NewLoginActivity.this.userInfo = new UserInfo();
                        }
                    } else {
                        NewLoginActivity.this.userInfo = new UserInfo();
                    }
                    tenantConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an exception, tenantConfirm is called only when userInfo is still
                    // unset, which avoids a second call for a response whose join has already run.
                    if (NewLoginActivity.this.userInfo == null) {
                        NewLoginActivity.this.userInfo = new UserInfo();
                        tenantConfirm();
                    }
                }
            }
        });
    }

    /**
     * Looks up tenants by the global user id that newLogin stored. Any failure yields an empty
     * list, which tenantConfirm routes to the trial screen.
     */
    private void getUserTenantList() {
        DialogManger.showLoadingDialog(mThis, "验证环境...");
        BeanUserTenant tenant = new BeanUserTenant();
        tenant.globalUserId = StringUtil.stringToLong(UserManager.getInstances(mThis).getGlobalUserId());
        Vollytools.getInstance(mThis).JsonPost(tenant, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                tenantList = new ArrayList<>();
                tenantConfirm();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanUserTenantALS tenantALS = FastJsonUtils.getSingleBean(response, BeanUserTenantALS.class);
                        if (tenantALS.getData() != null) {
                            tenantList = tenantALS.getData().getTenantList();
                        }
                        if (tenantList == null) {
                            tenantList = new ArrayList<>();
                        }
                    } else {
                        tenantList = new ArrayList<>();
                    }
                    tenantConfirm();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (tenantList == null) {
                        tenantList = new ArrayList<>();
                        tenantConfirm();
                    }
                }
            }
        });
    }

    /**
     * Whichever response arrives first finds the other field still null and returns. The second
     * one routes the user. No tenants, or one individual tenant, goes to the trial screen. One or
     * two tenants use an enterprise tenant that allows login. More than two rely on the last
     * tenant id.
     */
    private void tenantConfirm() {
        Logger.v("当前计算时间", System.currentTimeMillis());
        if (tenantList != null && userInfo != null) {
            if (tenantList != null && (tenantList.size() == 0 || (tenantList.size() == 1 && tenantList.get(0).getTenantType() == Global.TenantTypeIndividual))) {
                // 没有可用租户
                UserManager.getInstances(mThis).saveUserStatus(PublicEnum.USER_STATUS.体验.getCode());
                startActivity(new Intent(mThis, ExperienceActivity.class));
            } else if (tenantList.size() <= 2) {
                Gateway gateway = null;
                for (int i = 0; i < tenantList.size(); i++) {
                    Tenant _tenant = tenantList.get(i);
                    // There is no break, so when two tenants qualify the later one's setGateway
                    // call runs last and its result is kept. A tenant that does not qualify leaves
                    // an earlier result untouched.
                    if (_tenant.getTenantType() == PublicEnum.TENANT_TYPE.Enterprise.getCode() && _tenant.getAllowLoginFlag() == 1) {
                        gateway = setGateway(_tenant, userInfo, true);
                    }
                }
                // A null gateway here means no qualifying tenant, or a qualifying tenant with an
                // empty gateway list; both cases open manual tenant choice.
                if (gateway != null) {
                    Intent intent = new Intent(mThis, MainActivity.class);
                    intent.putExtra("SourcePage", "NewLoginActivity");
                    startActivity(intent);
                    Logger.v("跳转时间", System.currentTimeMillis());
                } else {
                    Intent intent = new Intent(mThis, ChoosingTenantActivity.class);
                    intent.putExtra("paramIntStatus", 1001);
                    startActivity(intent);
                }
            } else {
                // With more than two tenants, only the tenant from the last login is used. If no
                // tenant id matches it, the user picks a tenant by hand.
                if (StringUtil.isNotNUllEmpty(userInfo.getLastTenantId())) { // 有上次登录记录
                    boolean matched = false;
                    for (int i = 0; i < tenantList.size(); i++) {
                        Tenant tenant = tenantList.get(i);
                        if (StringUtil.removeNull(tenant.getTenantId()).equals(userInfo.getLastTenantId())) {
                            if (tenant.getAllowLoginFlag() == 1) {
                                // With setDef false only a gateway matching the last factory is
                                // chosen; if none matches, the stored gateway is cleared but
                                // MainActivity still opens.
                                setGateway(tenant, userInfo, false);
                                Intent intent = new Intent(mThis, MainActivity.class);
                                intent.putExtra("SourcePage", "NewLoginActivity");
                                startActivity(intent);
                                Logger.v("跳转时间", System.currentTimeMillis());
                            } else {
                                Intent intent = new Intent(mThis, ChoosingTenantActivity.class);
                                intent.putExtra("paramIntStatus", 1001);
                                startActivity(intent);
                            }
                            matched = true;
                            break;
                        }
                    }
                    // A last tenant id that matches no returned tenant also falls back to manual
                    // choice.
                    if (!matched) {
                        Intent intent = new Intent(mThis, ChoosingTenantActivity.class);
                        intent.putExtra("paramIntStatus", 1001);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mThis, ChoosingTenantActivity.class);
                    intent.putExtra("paramIntStatus", 1001);
                    startActivity(intent);
                }
            }
            // Setting both fields back to null resets the join for another attempt and closes the
            // dialog that the two requests opened.
            if (tenantList != null && userInfo != null) {
                DialogManger.dismissLoadingDialog();
                tenantList = null;
                userInfo = null;
            }
        }
    }

    /**
     * Chooses the gateway whose factory id string equals the user's last factory id; with no
     * break, the last match wins. Example: last factory "12" and gateways 7 and 12 pick the
     * second. With setDef and no match, the first gateway is used. The tenant id and name are
     * copied onto it, and it is saved and confirmed; a null result clears the stored gateway.
     */
    private Gateway setGateway(Tenant tenant, UserInfo u, boolean setDef) {
        Gateway gateway = null; // 获取上次对应的网关 或 第一个网关 或者无默认网关
        List<Gateway> gatewayList = tenant.getGatewayList();
        if (gatewayList != null && gatewayList.size() > 0) {
            for (int i = 0; i < gatewayList.size(); i++) {
                Gateway gw = gatewayList.get(i);
                if (StringUtil.removeNull(u.getLastFactoryId()).equals(StringUtil.numToStrRemoveZero(gw.getFactoryId(), ""))) {
                    gw.setTenantId(tenant.getTenantId());
                    gw.setTenantName(tenant.getTenantName());
                    gateway = gw;
                }
            }
            if (setDef) {
                if (gateway == null) {
                    gateway = gatewayList.get(0);
                    gateway.setTenantId(tenant.getTenantId());
                    gateway.setTenantName(tenant.getTenantName());
                }
            }
        }
        if (gateway != null) {
            GateWayManage.getInstances(mThis).saveGateWay(gateway);
            confirmTenant(gateway);
        } else {
            GateWayManage.getInstances(mThis).clearGateway();
        }
        return gateway;
    }

    // 拼接服务器地址
    private String getAppInterfaceAddr(String address) {
        String appInterfaceAddr = address;
        if (StringUtil.isNotNUllEmpty(appInterfaceAddr)) {
            if (!appInterfaceAddr.endsWith("/")) {
                appInterfaceAddr += "/";
            }
            if (appInterfaceAddr.contains("/mobile/")) {
                if (appInterfaceAddr.endsWith("/mobile/")) {
                    appInterfaceAddr = appInterfaceAddr.substring(0, appInterfaceAddr.length() - "mobile/".length());
                }
            }
        }
        if (StringUtil.isNotNUllEmpty(appInterfaceAddr)) {
            return appInterfaceAddr;
        }
        return "";
    }

    // 拼接H5服务器地址
    private String getHtmlAddr(String address) {
        String appInterfaceAddr = address;
        if (StringUtil.isNotNUllEmpty(appInterfaceAddr)) {
            if (!appInterfaceAddr.endsWith("/")) {
                appInterfaceAddr += "/";
            }
            if (appInterfaceAddr.contains("/mobile/")) {
                if (appInterfaceAddr.endsWith("/mobile/")) {
                    appInterfaceAddr = appInterfaceAddr.substring(0, appInterfaceAddr.length() - "mobile/".length());
                }
            }
        }
        if (StringUtil.isNotNUllEmpty(appInterfaceAddr)) {
            return appInterfaceAddr + "H5/";
        }
        return "";
    }

    /**
     * Reports the chosen tenant, factory and current token to the server. It returns early when
     * the gateway fails StringUtil's emptiness check, and the response is not read.
     */
    private void confirmTenant(Gateway gateway) {
        if (!StringUtil.isNotNUllEmpty(gateway)) {
            return;
        }
        BeanConfirmTenant confirmTenant = new BeanConfirmTenant();
        confirmTenant.tenantId = gateway.getTenantId();
        confirmTenant.factoryId = StringUtil.numToStrRemoveZero(gateway.getFactoryId(), "");
        confirmTenant.token = UserManager.getInstances(mThis).getToken();
        Vollytools.getInstance(mThis).JsonPost(confirmTenant, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    // 获取验证码
    private void senCode() {
        BeanGetSendCode beanBind = new BeanGetSendCode();
        beanBind.account = mUser_account.getText().toString();
        beanBind.type = 8;
        if (!StringUtil.isMobileNo(beanBind.account)) {
            ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
            mSendCode.setEnabled(true);
            return;
        }
        mSendCode.setEnabled(false);
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_getCode));
        Vollytools.getInstance(mThis).getNoToken(beanBind.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                mSendCode.setEnabled(true);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == 1) {
                        countdown();
                        ToastUtil.showSecurity(NewLoginActivity.this.getResources().getString(R.string.common_suncccode));
                    } else {
                        mSendCode.setEnabled(true);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an exception the button is re-enabled only if no countdown is running,
                    // so an active timer keeps control of the button.
                    if (count == 0) {
                        mSendCode.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Seconds left on the resend timer; 0 means idle. countdown and senCode's exception path both
     * rely on that meaning.
     */
    private int count = 0;

    /**
     * Returns at once if a countdown is already running. The first tick comes after one second:
     * tick 1 shows "59 S", tick 59 shows "1 S", and tick 60 reaches 0, cancels the timer and
     * restores the button. The button is therefore locked for about 60 seconds.
     */
    private void countdown() {
        Logger.v("countdown:", "11");
        if (count != 0) {
            return;
        }
        count = 60;
        ThreadUtils.TimerTask(mThis, 1000L, 1000L, timer -> {
            if (--count <= 0) {
                timer.cancel();
                mSendCode.setEnabled(true);
                mSendCode.setText(R.string.getVerificationCode);
                mSendCode.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                mSendCode.setText(count + " S");
                mSendCode.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        });
    }
}
