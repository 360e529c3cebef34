/*
 * Deletes the signed-in account after verifying a code sent to the user's phone or email. The
 * radio group picks the channel, fills in the matching address from the cached UserInfo and clears
 * the other field and the code. The send button goes through an image slider check for phone, or
 * straight to senCode for email. senCode stays disabled through a 60-second countdown after a
 * successful send. The confirm button, enabled only when an address and a code are present, asks
 * for confirmation and then posts BeanLogOff. On success the app's activities and user data are
 * cleared and LoginCheckActivity opens.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.ui.LoginCheckActivity;
import com.renvibex.moldyun.main.personal.bean.BeanLogOff;
import com.renvibex.moldyun.main.personal.bean.BeanLogOffCode;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.ImageSliderValidationDialog;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * 注销
 */
public class LogOffActivity extends BaseActivity {

    private LogOffActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;

    private RadioGroup mType;
    private RelativeLayout mPhoneRoot;
    private TextView mPhone;
    private RelativeLayout mEmailRoot;
    private TextView mEmail;
    private EditText mCode;
    private TextView mCodeSend;
    /**
     * Slider check shown before a code is sent to a phone; its verify callback runs senCode.
     */
    public ImageSliderValidationDialog mImageSliderValidationDialog;
    private Button mLogOff;

    /**
     * Shared by the confirmation dialog; init sets its title and buttons, and the content is set
     * when the confirm button is clicked.
     */
    private DialogParam dialogParam;
    private SpObjectUtils spObjectUtils;

    private UserInfo mUserInfo;
    /**
     * Holds PublicEnum.REGISTER_TYPE code for phone or email; it chooses which field logOff and
     * senCode read as the account.
     */
    public int logOffType;

    /**
     * Key passed to the slider dialog and checked in its verify callback, so only this screen's
     * check triggers a send.
     */
    private String captchaCodeKey = "captchaLoginOff";


    @Override
    public int setview() {
        return R.layout.activity_log_off;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mType = (RadioGroup) findViewById(R.id.logOff_typeRG);
        mPhoneRoot = (RelativeLayout) findViewById(R.id.logOff_phone_root);
        mPhone = (TextView) findViewById(R.id.logOff_phone);
        mEmailRoot = (RelativeLayout) findViewById(R.id.logOff_email_root);
        mEmail = (TextView) findViewById(R.id.logOff_email);
        mCode = (EditText) findViewById(R.id.logOff_code);
        mCodeSend = (TextView) findViewById(R.id.logOff_code_send);
        mLogOff = (Button) findViewById(R.id.logOff_confirm);
    }

    @Override
    public void init() {
        mThis = this;
        mTitle.setText(R.string.logOff);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        spObjectUtils = new SpObjectUtils(mThis);
        // May be null; the type handlers then leave the address field as it is.
        mUserInfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        dialogParam = new DialogParam();
        dialogParam.setTitle("警告");
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));      //取消
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));   //确定
        mImageSliderValidationDialog = new ImageSliderValidationDialog(mThis);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        // Recomputes whether the confirm button is enabled after each edit of the code.
        ListenerUtils.addTextChangedListener(mCode, s -> {
            chageButtonStatus();
        });

        // Switching type clears the other address and the code, which leaves the confirm button
        // disabled until a new code is typed.
        mType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.logOff_typeRB_phone) {
                logOffType = PublicEnum.REGISTER_TYPE.PHONE.getCode();
                mPhoneRoot.setVisibility(View.VISIBLE);
                mEmailRoot.setVisibility(View.GONE);
                if (mUserInfo != null) {
                    mPhone.setText(StringUtil.removeNull(mUserInfo.getPhoneNum()));
                }
                mEmail.setText("");
                mCode.setText("");
            } else if (checkedId == R.id.logOff_typeRB_email) {
                logOffType = PublicEnum.REGISTER_TYPE.EMAIL.getCode();
                mPhoneRoot.setVisibility(View.GONE);
                mEmailRoot.setVisibility(View.VISIBLE);
                if (mUserInfo != null) {
                    mEmail.setText(StringUtil.removeNull(mUserInfo.getEmail()));
                }
                mPhone.setText("");
                mCode.setText("");
            }
        });
        mImageSliderValidationDialog.setVerifyCallBack((s, o) -> {
            if (captchaCodeKey.equals("captchaLoginOff")) {
                // Disabled before sending so repeated taps cannot send twice; senCode or the
                // countdown enables it again.
                mCodeSend.setEnabled(false);
                senCode();
            }
        });
        mCodeSend.setOnClickListener(v -> {
            // Phone numbers are checked before the slider appears, so the check is never shown for
            // a malformed number. Email skips the slider, and senCode checks the format instead.
            if (logOffType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
                if (!StringUtil.isMobileNo(mPhone.getText().toString())) {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                    mCodeSend.setEnabled(true);
                    return;
                }
                mImageSliderValidationDialog.showDialog(captchaCodeKey);
            } else {
                mCodeSend.setEnabled(false);
                senCode();
            }

        });
        mLogOff.setOnClickListener(view -> {
            // Only checks that a code is present; the server checks the code itself.
            if (StringUtil.isNotNUllEmpty(mCode.getText().toString())) {
                dialogParam.setContent("此操作将删除用户账号及相关数据，注销账号后无法恢复，请谨慎操作！");
                //确定要注销帐号吗
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                // Exceptions from logOff are caught here, so the dialog is still
                                // dismissed below.
                                logOff();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                ToastUtil.showSecurity(R.string.pleaseEnterTheCorrectCAPTCHA);
            }
        });
    }

    /**
     * 更改按钮状态
     */
    private void chageButtonStatus() {
        String phone = mPhone.getText().toString();
        String code = mCode.getText().toString();
        String email = mEmail.getText().toString();
        // Enabled only when at least one address field and the code are non-empty.
        if ((StringUtil.isNotNUllEmpty(phone) || StringUtil.isNotNUllEmpty(email)) && StringUtil.isNotNUllEmpty(code)) {
            mLogOff.setEnabled(true);
        } else {
            mLogOff.setEnabled(false);
        }
    }

    @Override
    protected void loadDown() {
        // Selects phone by default and sets the same state as the phone branch of the
        // checked-change listener.
        mType.check(R.id.logOff_typeRB_phone);
        logOffType = PublicEnum.REGISTER_TYPE.PHONE.getCode();
        mPhoneRoot.setVisibility(View.VISIBLE);
        mEmailRoot.setVisibility(View.GONE);
        if (mUserInfo != null) {
            mPhone.setText(StringUtil.removeNull(mUserInfo.getPhoneNum()));
        }
        mEmail.setText("");
    }

    private void logOff() {
        BeanLogOff logOff = new BeanLogOff();
        // The account sent is whichever address field matches the selected type.
        if (logOffType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
            logOff.account = mPhone.getText().toString();
        } else {
            logOff.account = mEmail.getText().toString();
        }
        logOff.type = logOffType;
        logOff.code = mCode.getText().toString();
        // On the success code the app exits its activities, clears user data and opens
        // LoginCheckActivity. Other codes: Vollytools has already passed them to ErrorCodeHelp.
        Vollytools.getInstance(mThis).JsonPost(logOff, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.logOffSucc);
                        MyApplication.removeActivity(MyApplication.getInstance().currentActivity);
                        MyApplication.exit(true);
                        UserManager.getInstances(mThis).clearAllUserInfo();
                        SideConstant.clearSpecifyData(1, 10);
                        startActivity(new Intent(mThis, LoginCheckActivity.class));
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Validates the address again, shows a loading dialog and posts BeanLogOffCode. A response
     * code of 1 starts the countdown. Any other code, a network error or a parse failure enables
     * the send button again so the user can retry. The loading dialog is dismissed in both
     * callbacks.
     */
    private void senCode() {
        BeanLogOffCode logOffCode = new BeanLogOffCode();
        if (logOffType == PublicEnum.REGISTER_TYPE.PHONE.getCode()) {
            logOffCode.account = mPhone.getText().toString();
            if (!StringUtil.isMobileNo(logOffCode.account)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                mCodeSend.setEnabled(true);
                return;
            }
        } else {
            logOffCode.account = mEmail.getText().toString();
            if (!StringUtil.isEmail(logOffCode.account)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_email_noempty));
                mCodeSend.setEnabled(true);
                return;
            }
        }
        logOffCode.type = logOffType;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_getCode));
        Vollytools.getInstance(mThis).JsonPost(logOffCode, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                mCodeSend.setEnabled(true);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int codeJson = FastJsonUtils.getIntCode(response);
                    if (codeJson == 1) {
                        countdown();
                        ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
                    } else {
                        mCodeSend.setEnabled(true);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(codeJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mCodeSend.setEnabled(true);
                }
            }
        });
    }

    /**
     * Seconds left in the resend countdown; zero means no countdown is running.
     */
    private int count = 0;

    /**
     * 开启定时器用以倒计时
     */
    private void countdown() {
        Logger.v("countdown:", "11");
        // A countdown already in progress is left alone, so a second timer is never started on top
        // of it.
        if (count != 0) {
            return;
        }
        count = 60;
        // The timer ticks every second after a one-second delay. From 60, tick 59 shows "1 S" and
        // tick 60 reaches 0, cancels the timer and restores the button, so resending is blocked
        // for about 60 seconds.
        ThreadUtils.TimerTask(mThis, 1000L, 1000L, (timer) -> {
            count--;
            if (count <= 0) {
                timer.cancel();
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
