/*
 * Collects a new account's details (name, optional company, phone or email, verification code and
 * password) into one BeanNewRegister as the user types, and enables the register button only once
 * the fields required for the chosen tenant type are filled. The send-code button posts a
 * BeanRegisterCode; phone registrations must pass the image slider check first, and a 60-second
 * countdown keeps the button disabled. A server key and RSA public key are fetched in loadDown and
 * again after each failed registration. register() encrypts the password with that public key,
 * posts the bean, and on success finishes the host activity with result code 5.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.login.bean.BeanNewRegister;
import com.renvibex.moldyun.main.login.bean.BeanPublicKey;
import com.renvibex.moldyun.main.login.bean.BeanRegisterCode;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RSAUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.ImageSliderValidationDialog;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.webview.WebActivity;
import com.renvibex.moldyun.wxapi.WxUtils;

import java.util.Timer;

public class RegisterFrament extends BaseFragment {
    /**
     * Created in init and reused for every send-code attempt; its verify callback is wired once in
     * setEvents.
     */
    public ImageSliderValidationDialog mImageSliderValidationDialog;
    private RelativeLayout mPhoneRoot, mEmailRoot, mTenantNameRoot;
    private TextView mAgreement, mPrivacyRights, mCodeSend,mConsult;
    private EditText mPhone, mEmail, mCode, mPassWord, mTenantName, mName;
    private CheckBox mShowPassWord,mAgreedCheck;
    private Button mRegister;
    private RadioGroup mTenantTypeRG;
    private RegisterFrament mThis;
    /**
     * key and pubKey stay null until a getPublicKey response has been parsed. captchaRegister is
     * the tag passed to the slider dialog and matched again in its verify callback.
     */
    private String pubKey, key, captchaRegister = "captchaRegisterPhone";
    /**
     * registerType is set only through newInstance. count holds the seconds left in the resend
     * countdown, where 0 means no countdown is running. tenantType starts at 0 until loadDown
     * checks the individual radio button.
     */
    private int registerType, count = 0, tenantType;
    /**
     * Shared by all text listeners and sent as the registration request body, so its fields always
     * mirror the latest input.
     */
    private BeanNewRegister beanNewRegister;

    /**
     * The type is written straight into the field, so init and the send-code logic read whatever
     * value was passed here.
     */
    public static RegisterFrament newInstance(int type) {
        RegisterFrament registerFrament = new RegisterFrament();
        registerFrament.registerType = type;
        return registerFrament;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_register;
    }

    @Override
    public void findview(View view) {
        mTenantTypeRG = (RadioGroup) view.findViewById(R.id.register_tenantTypeRG);
        mName = (EditText) view.findViewById(R.id.register_name);
        mTenantNameRoot = (RelativeLayout) view.findViewById(R.id.register_tenantName_root);
        mTenantName = (EditText) view.findViewById(R.id.register_tenantName);
        mPhoneRoot = (RelativeLayout) view.findViewById(R.id.register_phone_root);
        mPhone = (EditText) view.findViewById(R.id.register_phone);
        mEmailRoot = (RelativeLayout) view.findViewById(R.id.register_email_root);
        mEmail = (EditText) view.findViewById(R.id.register_email);
        mCode = (EditText) view.findViewById(R.id.register_code);
        mCodeSend = (TextView) view.findViewById(R.id.register_code_send);
        mPassWord = (EditText) view.findViewById(R.id.register_pwd);
        mRegister = (Button) view.findViewById(R.id.register_into_bt);
        mShowPassWord = (CheckBox) view.findViewById(R.id.register_pwd_show);
        mAgreement = (TextView) view.findViewById(R.id.register_agreement);
        mPrivacyRights = (TextView) view.findViewById(R.id.register_privacyRights);
        mConsult = (TextView) view.findViewById(R.id.register_consult);
        mAgreedCheck = (CheckBox) view.findViewById(R.id.register_AgreedCheck);
    }

    @Override
    public void init() {
        mThis = this;
        beanNewRegister = new BeanNewRegister();
        // Only one of the phone and email rows is shown. Both text listeners write to
        // beanNewRegister.account, so the hidden row must stay empty.
        if (registerType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
            mPhoneRoot.setVisibility(View.VISIBLE);
            mEmailRoot.setVisibility(View.GONE);
        } else {
            mPhoneRoot.setVisibility(View.GONE);
            mEmailRoot.setVisibility(View.VISIBLE);
        }
        mImageSliderValidationDialog = new ImageSliderValidationDialog(mThis.getActivity());
    }

    @Override
    public void setEvents() {
        mTenantTypeRG.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == R.id.register_tenantTypeRB_user) {
                // tenantType is set before the name is cleared, so the text listener fired by
                // setText checks the button against the individual rules.
                tenantType = PublicEnum.TENANT_TYPE.Individual.getCode();
                mTenantNameRoot.setVisibility(View.GONE);
                mTenantName.setText("");
                beanNewRegister.company = "";
                beanNewRegister.companyName="";
            } else if (checkedId == R.id.register_tenantTypeRB_tenant) {
                beanNewRegister.company = "";
                beanNewRegister.companyName="";
                mTenantName.setText("");
                mTenantName.setText("");
                tenantType = PublicEnum.TENANT_TYPE.Enterprise.getCode();
                mTenantNameRoot.setVisibility(View.VISIBLE);
            }
        });
        // Each listener copies its text into the bean and then rechecks the button, so the enabled
        // state follows every keystroke.
        ListenerUtils.addTextChangedListener(mName, (Editable data) -> {
            beanNewRegister.realName = mName.getText().toString();
            chageRegisterButtonStatus();
        });

        ListenerUtils.addTextChangedListener(mTenantName, (Editable data) -> {
            beanNewRegister.company = mTenantName.getText().toString();
            beanNewRegister.companyName = mTenantName.getText().toString();
            chageRegisterButtonStatus();
        });
        ListenerUtils.addTextChangedListener(mPhone, (Editable data) -> {
            beanNewRegister.account = mPhone.getText().toString();
            chageRegisterButtonStatus();
        });
        // Email input fills both account and accountEmail, while phone input only fills account.
        ListenerUtils.addTextChangedListener(mEmail, (Editable data) -> {
            beanNewRegister.account = mEmail.getText().toString();
            beanNewRegister.accountEmail = mEmail.getText().toString();
            chageRegisterButtonStatus();
        });
        // The same code is stored as both sms and code. chageRegisterButtonStatus checks only sms.
        ListenerUtils.addTextChangedListener(mCode, (Editable data) -> {
            beanNewRegister.sms = mCode.getText().toString();
            beanNewRegister.code = mCode.getText().toString();
            chageRegisterButtonStatus();
        });

        // Password and confirmation always get the same plain text; register() later replaces both
        // with ciphertext.
        ListenerUtils.addTextChangedListener(mPassWord, (Editable data) -> {
            beanNewRegister.password = mPassWord.getText().toString();
            beanNewRegister.confirmPassword = mPassWord.getText().toString();
            chageRegisterButtonStatus();
        });

        // The callback ignores any verification whose tag is not captchaRegister. It disables the
        // button before sending so the request cannot be sent twice.
        mImageSliderValidationDialog.setVerifyCallBack((s, o) -> {
            if (captchaRegister.equals(s)) {
                mCodeSend.setEnabled(false);
                senCode();
            }
        });
        // A phone number must pass isMobileNo before the slider opens. Email registrations skip
        // the slider and go straight to senCode, which checks the address itself.
        mCodeSend.setOnClickListener((v) -> {
            if (registerType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
                if (StringUtil.isMobileNo(mPhone.getText().toString())) {
                    mImageSliderValidationDialog.showDialog(captchaRegister);
                } else {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                }
            } else {
                mCodeSend.setEnabled(false);
                senCode();
            }
        });

        mShowPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // trimmed text.
                mPassWord.setSelection(mPassWord.getText().toString().trim().length());
            }
        });

        mAgreement.setOnClickListener((o) -> {
            Intent intent = new Intent(mThis.getActivity(), WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_AGREEMENT_URL());
            startActivity(intent);
        });

        mPrivacyRights.setOnClickListener((o) -> {
            Intent intent = new Intent(mThis.getActivity(), WebActivity.class);
            intent.putExtra("toweb", URL_M4.WEB_UERS_PRIVACY_RIGHTS());
            startActivity(intent);
        });

        mRegister.setOnClickListener((o) -> {
            // The password is re-read from the field because an earlier register() call overwrote
            // the bean's copy with ciphertext; without this, a retry would encrypt the ciphertext
            // again.
            beanNewRegister.password = mPassWord.getText().toString();
            beanNewRegister.confirmPassword = mPassWord.getText().toString();
            if (!StringUtil.isPassword(beanNewRegister.password)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_passwords_format));
                return;
            }
            // The agreement box can only become checked through the dialog handler below, so this
            // guards against registering without consent.
            if(!mAgreedCheck.isChecked()){
                ToastUtil.showSecurity(R.string.privacy_readHint);
                return;
            }
            // If the keys fetched in loadDown are missing, getPublicKey(true) fetches them and
            // then calls register() itself.
            if (StringUtil.isNotNUllEmpty(key) && StringUtil.isNotNUllEmpty(pubKey)) {
                register();
            } else {
                getPublicKey(true);
            }
        });
        mConsult.setOnClickListener((o-> WxUtils.getInstance(mThis.getActivity()).WeChatCustomerService(WxUtils.preSalesURL)));
        mAgreedCheck.setOnClickListener((o)->{
            // Clicking always unchecks the box first. It is re-checked only if the user picks the
            // positive button in the dialog.
            mAgreedCheck.setChecked(false);
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.home_dialgo_title));
            param.setContent(AppUtil.getRessString(R.string.agreeOrNotAgreementAndPrivacyRights));
            param.setBackCancel(true);
            param.setOutCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.reject));
            param.setPositive(AppUtil.getRessString(R.string.agree));
            DialogManger.showNormalDialog(mThis.getActivity(), param, (String tag, DialogInterface di, int wichButton) -> {
                // -1 is DialogInterface.BUTTON_POSITIVE, the "agree" button set just above. Reject
                // or any other button leaves the box unchecked.
                if(wichButton == -1){
                    mAgreedCheck.setChecked(true);
                }else{
                    mAgreedCheck.setChecked(false);
                }
                di.dismiss();
            });
        });
    }

    /**
     * Individual accounts need realName, account, sms and password. Enterprise accounts also need
     * companyName.
     */
    private void chageRegisterButtonStatus() {
        if (tenantType == PublicEnum.TENANT_TYPE.Individual.getCode()) {
            if (StringUtil.isNotNUllEmpty(beanNewRegister.realName) && StringUtil.isNotNUllEmpty(beanNewRegister.account) && StringUtil.isNotNUllEmpty(beanNewRegister.sms) && StringUtil.isNotNUllEmpty(beanNewRegister.password)) {
                mRegister.setEnabled(true);
            } else {
                mRegister.setEnabled(false);
            }
        } else {
            if (StringUtil.isNotNUllEmpty(beanNewRegister.realName) && StringUtil.isNotNUllEmpty(beanNewRegister.companyName) && StringUtil.isNotNUllEmpty(beanNewRegister.account) && StringUtil.isNotNUllEmpty(beanNewRegister.sms) && StringUtil.isNotNUllEmpty(beanNewRegister.password)) {
                mRegister.setEnabled(true);
            } else {
                mRegister.setEnabled(false);
            }
        }
    }

    @Override
    protected void loadDown() {
        // Checking the individual radio fires its listener, which sets tenantType and hides the
        // company row before any input. The key fetch is silent (false), so failures show no
        // toast.
        mTenantTypeRG.check(R.id.register_tenantTypeRB_user);
        getPublicKey(false);
    }

    /**
     * Validates the visible account field again, because the email path reaches here with no
     * earlier check.
     */
    private void senCode() {
        BeanRegisterCode beanRegisterCode = new BeanRegisterCode();
        if (registerType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
            beanRegisterCode.account = mPhone.getText().toString();
            if (!StringUtil.isMobileNo(beanRegisterCode.account)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                // Each early return re-enables the send button, because both callers disabled it
                // before calling.
                mCodeSend.setEnabled(true);
                return;
            }
        } else {
            beanRegisterCode.account = mEmail.getText().toString();
            if (!StringUtil.isEmail(beanRegisterCode.account)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_email_noempty));
                mCodeSend.setEnabled(true);
                return;
            }
        }
        // The request type matches registerType, so the server knows whether to send an SMS or an
        // email.
        beanRegisterCode.type = registerType;
        DialogManger.showLoadingDialog(mThis.getActivity(), AppUtil.getRessString(R.string.now_getCode));
        Vollytools.getInstance(mThis.getActivity()).JsonPost(beanRegisterCode, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                mCodeSend.setEnabled(true);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Code 1 means the code was sent and starts the countdown. Any other code
                    // re-enables the button and passes the code to ErrorCodeHelp.
                    switch (code) {
                        case 1:
                            countdown();
                            ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
                            break;
                        default:
                            mCodeSend.setEnabled(true);
                            ErrorCodeHelp.getInstances(mThis.getActivity()).processingErrorcode(code);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails while a countdown is running (count non-zero), the button
                    // stays disabled and the countdown re-enables it when it ends.
                    if (count == 0) {
                        mCodeSend.setEnabled(true);
                    }
                }
            }
        });
    }

    private void register() {
        beanNewRegister.tenantType = tenantType;
        beanNewRegister.type = registerType;
        beanNewRegister.key = key;
        // Both password fields are encrypted in place with pubKey, and key is sent with them.
        beanNewRegister.password = RSAUtils.encryptData(pubKey, beanNewRegister.password);
        beanNewRegister.confirmPassword = RSAUtils.encryptData(pubKey, beanNewRegister.confirmPassword);
        DialogManger.showLoadingDialog(mThis.getActivity());
        Vollytools.getInstance(mThis.getActivity()).JsonPost(beanNewRegister, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                DialogManger.dismissLoadingDialog();
                // After a network error, and after any non-success response, the key pair is
                // fetched again silently, so the next attempt uses fresh values from the server.
                getPublicKey(false);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.common_register_succ);
                        UserManager.getInstances(mThis.getActivity()).saveLoginAccount(beanNewRegister.account);
                        // Result code 5 tells the calling activity that registration succeeded.
                        // The account was already saved through UserManager.
                        mThis.getActivity().setResult(5);
                        mThis.getActivity().finish();
                    } else {
                        getPublicKey(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With isRegister true it shows a loading dialog, shows failure toasts, and after parsing both
     * values goes straight on to register(). With false it only updates key and pubKey.
     */
    private void getPublicKey(boolean isRegister){
        if(isRegister){
            DialogManger.showLoadingDialog(mThis.getActivity());
        }
        BeanPublicKey beanPublicKey = new BeanPublicKey();
        Vollytools.getInstance(mThis.getActivity()).Post(beanPublicKey, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                if (isRegister) {
                    ToastUtil.showSecurity("密匙解析失败");
                }
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.v("获取key", "成功》" + response);
                // The response counts as usable only if its raw text contains "pubKey". Otherwise
                // the fields are left unchanged.
                if (response != null && response.contains("pubKey")) {
                    try {
                        key = FastJsonUtils.getStringMessage("key", response);
                        pubKey = FastJsonUtils.getStringMessage("pubKey", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (isRegister) {
                            ToastUtil.showSecurity("密匙解析失败");
                        }
                        DialogManger.dismissLoadingDialog();
                    }
                } else {
                    if (isRegister) {
                        ToastUtil.showSecurity("密匙获取失败");
                    }
                    DialogManger.dismissLoadingDialog();
                }
                // This still runs after a caught parse error, so register() also proceeds if key
                // and pubKey already held values from an earlier fetch.
                if (isRegister && StringUtil.isNotNUllEmpty(key) && StringUtil.isNotNUllEmpty(pubKey)) {
                    register();
                }
            }
        });
    }

    /**
     * Guarded by count so a second success while the countdown is running does not start another
     * timer.
     */
    private void countdown() {
        Logger.v("countdown:", "11");
        if (count != 0) return;
        count = 60;
        // Ticks every 1000 ms after a 1000 ms delay. Starting from 60, the first tick shows "59 S"
        // and the sixtieth brings count to 0.
        ThreadUtils.TimerTask(mThis.getActivity(), 1000L, 1000L, (Timer t) -> {
            // Pre-decrement means the tick that reaches 0 cancels the timer, re-enables the button
            // and restores its label and color instead of showing "0 S".
            if (--count <= 0) {
                t.cancel();
                mCodeSend.setEnabled(true);
                mCodeSend.setText(R.string.getVerificationCode);
                mCodeSend.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                mCodeSend.setText(count + " S");
                mCodeSend.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        });
    }

}
