/*
 * Registers a new account from a phone number, an SMS verification code and a password, wired up
 * through BaseActivity's setview, findview, init and setEvents hooks. Tapping get-code checks the
 * phone and, through senCode, posts a BeanSendCode request. If that request succeeds, countdown
 * starts a background thread that relabels the button once a second through runOnUiThread. Submit
 * posts a BeanRegister request and opens LoginActivity when the response code matches
 * Global.JSON_NET_SUCC. The isCounting and isStopThrrad flags are shared between the countdown
 * thread, the phone text watcher and onDestroy. init calls setMoldyunDefault, and both back paths
 * call getSaveAddress before leaving.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanRegister;
import com.renvibex.moldyun.main.login.bean.BeanSendCode;
import com.renvibex.moldyun.main.login.dao.ServerAddressUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.webview.WebActivity;
import com.renvibex.moldyun.wxapi.WxUtils;

public class RegisterActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mGetcode, mSubmit,agreement,privacyRights,mConsult;
    private EditText mInput_phone, mInput_pwd, mInput_code;
    private TextView mTitle, mAgreement;
    /**
     * Last trimmed phone number read by either click handler; Submit reads this field instead of
     * taking the number as a parameter, so the field must be set before Submit runs, which the
     * submit click does.
     */
    private String phone;
    private Button mDeletePhone;
    private CheckBox check,mShowPassWord;

    @Override
    public int setview() {
        return R.layout.activity_register;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mInput_phone = (EditText) findViewById(R.id.register_userphone_ed);
        mInput_pwd = (EditText) findViewById(R.id.register_pwd_ed);
        mInput_code = (EditText) findViewById(R.id.register_inputcode_ed);
        mGetcode = (TextView) findViewById(R.id.register_getcode);
        mSubmit = (TextView) findViewById(R.id.register_submit_bt);
        mDeletePhone = (Button) findViewById(R.id.register_delete_phone);
        mShowPassWord=(CheckBox)findViewById(R.id.register_show_passWord);
        check=(CheckBox)findViewById(R.id.register_check);
        agreement= (TextView) findViewById(R.id.register_agreement);
        privacyRights= (TextView) findViewById(R.id.register_privacyRights) ;
        mConsult = (TextView) findViewById(R.id.register_consult);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.register_title));
        ServerAddressUtils.getInstances(this).setMoldyunDefault();
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ServerAddressUtils call as the hardware back key in onKeyDown, so both ways
                // of leaving behave alike.
                ServerAddressUtils.getInstances(RegisterActivity.this).getSaveAddress();
                finish();
            }
        });
        agreement.setOnClickListener(v -> {
            Intent intent = new Intent(RegisterActivity.this,WebActivity.class);
            intent.putExtra("toweb" ,URL_M4.WEB_UERS_AGREEMENT_URL());
            startActivity(intent);
        });
        privacyRights.setOnClickListener(v -> {
            Intent intent = new Intent(RegisterActivity.this,WebActivity.class);
            intent.putExtra("toweb" ,URL_M4.WEB_UERS_PRIVACY_RIGHTS());
            startActivity(intent);
        });
        mGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before validating so repeated taps cannot queue several code requests.
                // It is re-enabled on an invalid phone, a request error or a failure code; after a
                // success it stays disabled until the countdown reaches zero.
                mGetcode.setEnabled(false);
                phone = mInput_phone.getText().toString().trim();
                if (phone != null && !phone.isEmpty() && StringUtil.isMobileNo(phone)) {
                        senCode(phone);
                } else {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                    mGetcode.setEnabled(true);
                }

            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = mInput_pwd.getText().toString().trim();
                String code = mInput_code.getText().toString().trim();
                phone = mInput_phone.getText().toString().trim();
                // Checks run in this order: password non-empty, code non-empty, phone non-empty,
                // then password format, and only the first failure's toast is shown. The phone
                // format is not rechecked here; a non-empty phone is enough.
                if (pwd != null && !pwd.isEmpty()) {
                    if (code != null && !code.isEmpty()) {
                        if (phone != null && !phone.isEmpty()) {
                            if (StringUtil.isPassword(pwd) ) {
                                // The request is sent before the checkbox is read, so an unchecked
                                // box only adds a toast and does not stop registration.
                                Submit(pwd, code);
                                if(!check.isChecked()){
                                    ToastUtil.showSecurity(R.string.hint_UnauthorizedPermissionsSomeFunctionsCannotBeUsed);
                                }
                            } else {
                                ToastUtil.showSecurity(getResources().getString(R.string.error_passwords_format));
                            }
                        } else {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                        }
                    } else {
                        ToastUtil.showSecurity(getResources().getString(R.string.error_code_empty));
                    }
                } else {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_userPWD_noempty));
                }
            }
        });
        // Clearing the field fires mInput_phone's watcher, which disables both get-code (length 0
        // < 11) and submit.
        mDeletePhone.setOnClickListener(v -> mInput_phone.setText(""));
        mInput_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button enables once the phone field has at least 11 characters and no
                // countdown is running. The format check with isMobileNo happens only on click.
                mGetcode.setEnabled(!isCounting && s.length() >= 11);
                // Submit is enabled only when all three fields are non-empty, and the same
                // expression sits in each field's watcher so that editing any one of them
                // re-evaluates it. The text is not trimmed here, so spaces alone enable the
                // button, while the click handler trims them and rejects the input.
                mSubmit.setEnabled(StringUtil.isNotNUllEmpty(mInput_phone.getText().toString()) && StringUtil.isNotNUllEmpty
                        (mInput_code.getText().toString()) && StringUtil.isNotNUllEmpty(mInput_pwd.getText().toString()));
            }
        });
        mInput_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSubmit.setEnabled(StringUtil.isNotNUllEmpty(mInput_phone.getText().toString()) && StringUtil.isNotNUllEmpty
                        (mInput_code.getText().toString()) && StringUtil.isNotNUllEmpty(mInput_pwd.getText().toString()));
            }
        });
        mInput_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSubmit.setEnabled(StringUtil.isNotNUllEmpty(mInput_phone.getText().toString()) && StringUtil.isNotNUllEmpty
                        (mInput_code.getText().toString()) && StringUtil.isNotNUllEmpty(mInput_pwd.getText().toString()));
            }
        });
        mShowPassWord.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 0x91: visible password text, 0x81: hidden password text
                if(isChecked){
                    mInput_pwd.setInputType(0x91);
                }else{
                    mInput_pwd.setInputType(0x81);
                }
                // The cursor goes to the trimmed length, which is the end only without surrounding
                // spaces: for "ab " (length 3) it lands at 2, before the trailing space.
                mInput_pwd.setSelection(mInput_pwd.getText().toString().trim().length());
        });
        mConsult.setOnClickListener(v -> {
            // Hands WxUtils.preSalesURL to WxUtils' WeChatCustomerService with this activity as
            // context.
            WxUtils.getInstance(RegisterActivity.this).WeChatCustomerService(WxUtils.preSalesURL);
        });
    }

    /**
     * Shows the loading dialog and disables submit; both callbacks re-enable it and dismiss the
     * dialog, so the button comes back whatever the outcome. Relies on the phone field having just
     * been set by the click handler.
     */
    private void Submit(String pwd, String code) {
        mSubmit.setEnabled(false);
        BeanRegister register = new BeanRegister();
        register.phoneNum = phone;
        register.netTpye = 1;
        register.phoneCode = code;
        register.password = pwd;
        DialogManger.showLoadingDialog(RegisterActivity.this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(RegisterActivity.this).JsonPost(register, new MyCallback<String>() {
            @Override
            public void onError(int errcode, String message) {
                mSubmit.setEnabled(true);
                Logger.v(TAG,message);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String o) {
                mSubmit.setEnabled(true);
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG,o);
                // If parsing throws, code stays 0 and goes through the same comparison as any
                // parsed value.
                int code=0;
                try {
                    code=FastJsonUtils.getIntCode(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(code==Global.JSON_NET_SUCC){
                    ToastUtil.showSecurity(getResources().getString(R.string.common_register_succ));
                    // LoginActivity is started without finishing this activity, so this screen
                    // remains on the back stack.
                    startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                }else{
                    ErrorCodeHelp.getInstances(RegisterActivity.this).processingErrorcode(code);
                }

            }
        });

    }

    /**
     * isStopThrrad is set by onDestroy and read by the countdown thread after each sleep.
     * isCounting is true from the start of countdown until the UI thread shows zero, and the phone
     * watcher reads it so typing cannot re-enable get-code mid-countdown.
     */
    private boolean isStopThrrad = false;
    private boolean isCounting = false;

    /**
     * The loop runs for i = 0..120, sleeping one second before each update and posting 120 - i.
     * The button therefore shows 120 after one second, counts down by one, and reaches 0, which
     * re-enables it, after about 121 seconds.
     */
    private void countdown(TextView mCode) {
        Logger.v("countdown:", "11");
        isStopThrrad = false;
        isCounting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int countdown_total_time = 120;
                for (int i = 0; i <= countdown_total_time; i++) {
                    try {
                        Thread.sleep(1000);
                        if (isStopThrrad) {
                            // Jumping i to the limit makes this pass post 0, which resets the
                            // button, and the loop's i++ then ends it.
                            i = countdown_total_time;
                        }
                        // A fresh local for each pass gives every posted Runnable its own captured
                        // value; the loop variable i cannot be captured because it changes.
                        int countdown_num = countdown_total_time - i;
                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // At zero the button is re-enabled regardless of the phone field's
                                // length, unlike the watcher's 11-character rule.
                                if (countdown_num == 0) {
                                    isCounting = false;
                                    mCode.setEnabled(true);
                                    mCode.setText(getResources().getString(R.string.common_failcode));
                                } else {
                                    mCode.setText(countdown_num + getResources().getString(R.string.common_codeing));
                                }

                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupted sleep skips that second's update, and the loop moves on
                        // to the next value of i.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Uses the application context for Vollytools, where Submit passes the activity. The loading
     * dialog is dismissed in both callbacks. On success the button stays disabled and countdown
     * takes over; any other outcome re-enables it.
     */
    private void senCode(String phone) {
        DialogManger.showLoadingDialog(RegisterActivity.this, AppUtil.getRessString(R.string.now_getCode));
        BeanSendCode sendCode = new BeanSendCode();
        sendCode.netTpye = 1;
        sendCode.phoneNum = phone;
        sendCode.sendType = 1;
        Vollytools.getInstance(getApplication()).JsonPost(sendCode, new MyCallback<String>() {
            @Override
            public void onError(int errcode, String message) {
                Logger.v(TAG,message);
                 mGetcode.setEnabled(true);
                 DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String o) {
                Logger.v(TAG,o);
                DialogManger.dismissLoadingDialog();
                try {
                    int code=FastJsonUtils.getIntCode(o);
                    if(code==Global.JSON_NET_SUCC){
                        // The button is still disabled from the click, so countdown only has to
                        // relabel it until zero.
                        countdown(mGetcode);
                        ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
                    }else{
                        mGetcode.setEnabled(true);
                        ErrorCodeHelp.getInstances(RegisterActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    // Any exception in the success path, including a response that cannot be
                    // parsed, leaves the button usable again.
                    e.printStackTrace();
                    mGetcode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running countdown thread sees this flag after its current one-second sleep, posts a
        // final 0 and exits.
        isStopThrrad = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press triggers the call, and the event still goes to
        // super so normal back handling proceeds.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ServerAddressUtils.getInstances(this).getSaveAddress();
        }
        return super.onKeyDown(keyCode, event);
    }
}
