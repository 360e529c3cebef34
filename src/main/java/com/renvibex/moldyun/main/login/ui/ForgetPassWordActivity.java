/*
 * Runs a password reset screen: the user enters a phone number, passes an image slider check to
 * request an SMS verification code, then submits a new password. The slider dialog's verify
 * callback leads into senCode, and a successful send starts a 60-second countdown that keeps the
 * send button disabled. Submitting needs an RSA public key and its key value, held in pubKey and
 * key. If either is missing, getPublicKey fetches them and then calls setPassWord, which encrypts
 * the password before posting it. After a failed reset the keys are fetched again without user
 * feedback.
 */
package com.renvibex.moldyun.main.login.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanForgetPwd;
import com.renvibex.moldyun.main.login.bean.BeanGetSendCode;
import com.renvibex.moldyun.main.login.bean.BeanPublicKey;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RSAUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.ImageSliderValidationDialog;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * 忘记密码 界面
 */

public class ForgetPassWordActivity extends BaseActivity {
    public ImageSliderValidationDialog mImageSliderValidationDialog;
    /**
     * Tag passed to showDialog and compared in the verify callback, so only a verification
     * carrying this tag triggers senCode.
     */
    private String captchaForgetPassWord="captchaForgetPassWord";

    private ImageView mIv_back;
    private TextView mTitle;
    private EditText mPhone;
    private ImageView mDeletePhone;
    private EditText mCode;
    private TextView mCodeSend;
    private EditText mNewPwd;
    private CheckBox mShowNewPwd;
    private Button mConfirm;
    private ForgetPassWordActivity mThis;
    /**
     * RSA public key from the server response, used to encrypt the new password; empty until the
     * first successful fetch.
     */
    private String pubKey;
    /**
     * Value returned with pubKey and sent unchanged with the reset request; the confirm button
     * checks both this and pubKey before reusing them.
     */
    private String key;

    @Override
    public int setview() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mPhone = findViewById(R.id.forge_phone);
        mDeletePhone = findViewById(R.id.forge_phone_img);
        mCode = findViewById(R.id.forge_code);
        mCodeSend = findViewById(R.id.forge_code_send);
        mNewPwd = findViewById(R.id.forge_pwd);
        mShowNewPwd = findViewById(R.id.forge_pwd_show);
        mConfirm = findViewById(R.id.forge_confirm);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.forget_text));
        // setEvents registers a callback on this dialog, so it has to exist before setEvents runs.
        mImageSliderValidationDialog = new ImageSliderValidationDialog(mThis);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mDeletePhone.setOnClickListener(view -> {
            mPhone.setText("");
        });
        ListenerUtils.addTextChangedListener(mPhone, editable -> {
            chageButtonStatus();
        });
        ListenerUtils.addTextChangedListener(mCode, editable -> {
            chageButtonStatus();
        });
        ListenerUtils.addTextChangedListener(mNewPwd, editable -> {
            chageButtonStatus();
        });
        // The button is disabled before sending to block repeat taps while the request is in
        // flight; senCode's failure paths or the countdown enable it again.
        mImageSliderValidationDialog.setVerifyCallBack((s, o ) -> {
            if(captchaForgetPassWord.equals(s)){
                mCodeSend.setEnabled(false);
                senCode();
            }
        });
        mCodeSend.setOnClickListener(view -> {
            // The phone number is validated before the slider is shown, so an invalid number never
            // reaches the captcha.
            if(!StringUtil.isMobileNo(mPhone.getText().toString())){
                ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                mCodeSend.setEnabled(true);
                return;
            }
            mImageSliderValidationDialog.showDialog(captchaForgetPassWord);
        });
        // Changing the input type moves the cursor, so it is placed at the length of the trimmed
        // text; for "abc  " the cursor lands at 3, before the trailing spaces.
        mShowNewPwd.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                // Both variations are combined with TYPE_CLASS_TEXT because a variation flag alone
                // has no input class.
                mNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }else{
                mNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            Editable etable = mNewPwd.getText();
            Selection.setSelection(etable, etable.toString().trim().length());
        });
        mConfirm.setOnClickListener(view -> {
            String phone = mPhone.getText().toString();
            String pwd = mNewPwd.getText().toString();
            if(!StringUtil.isMobileNo(phone)){
                ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                return;
            }
            if(!StringUtil.isPassword(pwd)){
                ToastUtil.showSecurity(getResources().getString(R.string.error_passwords_format));
                return;
            }
            // Cached keys are reused; only when either is empty does getPublicKey(true) fetch
            // them, show loading and continue into setPassWord.
            if(StringUtil.isNotNUllEmpty(key)&&StringUtil.isNotNUllEmpty(pubKey)){
                setPassWord();
            }else{
                getPublicKey(true);
            }
        });
    }

    /**
     * Only non-emptiness is checked here; phone and password format are validated when confirm is
     * clicked.
     */
    private void chageButtonStatus() {
        String phone = mPhone.getText().toString();
        String code = mCode.getText().toString();
        String pwd = mNewPwd.getText().toString();
        if(StringUtil.isNotNUllEmpty(phone) && StringUtil.isNotNUllEmpty(code) && StringUtil.isNotNUllEmpty(pwd)){
            mConfirm.setEnabled(true);
        }else{
            mConfirm.setEnabled(false);
        }
    }
    /**
     * isSetPwd true means the user is waiting: it shows loading, toasts on failure and proceeds to
     * setPassWord. False is a background refresh that only updates the fields and dismisses any
     * loading dialog.
     */
    private void getPublicKey(boolean isSetPwd){
        if(isSetPwd){
            DialogManger.showLoadingDialog(mThis);
        }
        BeanPublicKey beanPublicKey = new BeanPublicKey();
        Vollytools.getInstance(mThis).Post(beanPublicKey, new MyCallback<String>() {
            @Override
            public void onError(int code,String error) {
                //错误回调
                if(isSetPwd){
                    ToastUtil.showSecurity("密匙解析失败");
                }
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                //正常回调
                Logger.v("获取key", "成功》"+response);
                // A response is accepted only if its text contains "pubKey"; anything else,
                // including null, counts as a failed fetch.
                if(response != null && response.contains("pubKey")){
                    try {
                        key = FastJsonUtils.getStringMessage("key",response);
                        pubKey = FastJsonUtils.getStringMessage("pubKey",response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(isSetPwd){
                            ToastUtil.showSecurity("密匙解析失败");
                        }
                        DialogManger.dismissLoadingDialog();
                    }
                }else{
                    if(isSetPwd){
                        ToastUtil.showSecurity("密匙获取失败");
                    }
                    DialogManger.dismissLoadingDialog();
                }
                // This tests the fields rather than the parse outcome, so setPassWord runs
                // whenever both hold non-empty values after this response. On success the loading
                // dialog stays up, and setPassWord dismisses it when its own request returns.
                if(isSetPwd){
                    if(StringUtil.isNotNUllEmpty(key)&& StringUtil.isNotNUllEmpty(pubKey)){
                        setPassWord();
                    }
                }
            }
        });
    }
    private void setPassWord(){
        BeanForgetPwd beanForgetPwd = new BeanForgetPwd();
        beanForgetPwd.account = mPhone.getText().toString();
        beanForgetPwd.code = mCode.getText().toString();
        beanForgetPwd.type = 1;
        // The password is RSA-encrypted with the fetched public key, and key travels beside it in
        // the same request.
        beanForgetPwd.password = RSAUtils.encryptData(pubKey,mNewPwd.getText().toString());
        beanForgetPwd.key = key;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanForgetPwd, new MyCallback<String>() {
            @Override
            public void onError(int code,String error) {
                //错误回调
                DialogManger.dismissLoadingDialog();
                // Any failure refreshes the keys silently (false), so a retry from the confirm
                // button uses newly fetched values.
                getPublicKey(false);
            }

            @Override
            public void onResponse(String response) {
                //正常回调
                DialogManger.dismissLoadingDialog();
                try {
                    int rcode = FastJsonUtils.getIntCode(response);
                    // Only a success code closes the screen; any other code, or a parse error,
                    // leaves the user on the form and refreshes the keys.
                    if(rcode == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.common_succ_setpwd);
                        mThis.finish();
                    }else{
                        getPublicKey(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                    getPublicKey(false);
                }
            }
        });
    }
    @Override
    protected void loadDown() {

    }
    private void senCode() {
        final BeanGetSendCode be = new BeanGetSendCode();
        be.account = mPhone.getText().toString();
        be.type = 5;
        // The number is checked again because the text may have changed while the slider dialog
        // was open.
        if (!StringUtil.isMobileNo(be.account)) {
            ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
            mCodeSend.setEnabled(true);
            return;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_getCode));
        Vollytools.getInstance(mThis).getNoToken(be.getUrl(), new MyCallback<String>() {
            @Override
            public void onError(int code, String info) {
                //错误回调
                mCodeSend.setEnabled(true);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                //正常回调
                DialogManger.dismissLoadingDialog();
                try {
                    int rcode = FastJsonUtils.getIntCode(response);
                    if (rcode == Global.JSON_NET_SUCC) {
                        // The button stays disabled after a successful send; the countdown
                        // re-enables it when it reaches zero.
                        countdown();
                        ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
                    } else {
                        mCodeSend.setEnabled(true);
                        // On a failure code the button is enabled for another attempt, and the
                        // code is handed to the shared error handler.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(rcode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a parse error, the button is enabled only if no countdown is running,
                    // because a running countdown would otherwise be cut short.
                    if (count == 0) {
                        mCodeSend.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Remaining countdown seconds; 0 means no countdown is active.
     */
    private int count = 0;
    private void countdown(){
        Logger.v("countdown:","11");
        // The guard prevents a second timer from starting. From 0, count is set to 60; after the
        // first 1000 ms tick it reads 59 and the button shows "59 S"; on the 60th tick it reaches
        // 0, the timer is cancelled and the button is reset.
        if(count != 0)return;
        count = 60;
        ThreadUtils.TimerTask(mThis,1000L,1000L,timer->{
            count--;
            if (count <= 0) {
                timer.cancel();
                mCodeSend.setEnabled(true);
                mCodeSend.setText(R.string.getVerificationCode);
                // The colour resource is read as a string and parsed, so it must hold a form
                // Color.parseColor accepts, such as "#RRGGBB".
                mCodeSend.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                mCodeSend.setText(count+" S");
                mCodeSend.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        });
    }
}
