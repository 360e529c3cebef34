/*
 * Shows the user's profile and lets them change sex, birthday, phone and email. On each resume the
 * UserInfo cached under CacheConstants.UESR_INFO is drawn by setUserinfo. getUserInfo fetches
 * fresh data, writes it back to that cache and redraws. Sex and birthday edits show the new value
 * first and then post it: a failure redraws from the cache and a success refetches. Phone and
 * email changes go through a send-code dialog. getCode validates the number, requests a code and
 * starts a 60-second countdown on the send button. alterPhone or alterEmail then posts the number
 * with the entered code.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfo;
import com.renvibex.moldyun.main.login.bean.BeanNewUserInfoALS;
import com.renvibex.moldyun.main.login.bean.BeanUserInfoSendCode;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.personal.bean.BeanAlterEamil;
import com.renvibex.moldyun.main.personal.bean.BeanAlterPhone;
import com.renvibex.moldyun.main.personal.bean.BeanAlterUserInfo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.SendCodeData;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.uploadpic.Portrait_touxiangActivity;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CircleImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity {
    private UserInfoActivity mThis;
    private TextView mTitle;
    private ImageView mIv_back;
    private LinearLayout mSexRoot, mPhoneRoot, mEmailRoot, mBirthDateRoot;
    private RelativeLayout mPhoneVerify, mEmailVerify;
    private TextView mUserName, mRealName, mSex, mPhone, mEmail, mBirthDate, mRegisterDate;
    private CircleImageView mUserPic;
    /**
     * Picker styling read from a local JSON file in init. It stays null when the file or its data
     * is missing, and is then passed to the picker as null.
     */
    private BeanOptions.DataBean options;
    /**
     * Sex picker, built on the first tap of the sex row and reused after that, so later changes to
     * options do not reach it.
     */
    private OptionsPickerView pvOptionsSex;

    /**
     * The two sex choices: the first label carries value 0 and the second carries 1, matching how
     * setUserinfo maps sex 0 and other non-negative values.
     */
    private List<BeanData> mBeanDataSex;

    /**
     * Profile shown on screen. It is reloaded from the cache on each resume and after failed
     * edits, and successful phone or email changes modify it in place before it is written back.
     */
    private UserInfo mUserinfo;
    private SpObjectUtils spObjectUtils;
    /**
     * Seconds left on the code countdown. 0 means no timer is running, which lets countDown start
     * a new one.
     */
    private int count = 0;
    /**
     * Send button that the running countdown updates. A countDown call while a timer runs swaps
     * this view instead of starting a second timer.
     */
    private TextView mCountDownView;

    @Override
    public int setview() {
        return R.layout.activity_user_info;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mUserPic = findViewById(R.id.userinfo_pic);
        mUserName = findViewById(R.id.userinfo_username);
        mRealName = findViewById(R.id.userinfo_realName);
        mSex = findViewById(R.id.userinfo_six_tv);
        mPhone = findViewById(R.id.userinfo_phone_tv);
        mPhoneVerify = findViewById(R.id.userinfo_phone_verify);
        mEmail = findViewById(R.id.userinfo_email_tv);
        mEmailVerify = findViewById(R.id.userinfo_email_verify);
        mBirthDate = findViewById(R.id.userinfo_datebirth_tv);
        mRegisterDate = findViewById(R.id.userinfo_registerDate_tv);
        mPhoneRoot = findViewById(R.id.userinfo_phone_ll);
        mEmailRoot = findViewById(R.id.userinfo_email_ll);
        mBirthDateRoot = findViewById(R.id.userinfo_datebirth_ll);
        mSexRoot = findViewById(R.id.userinfo_six_ll);
    }

    @Override
    public void init() {
        mThis = UserInfoActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.userinfo_title));
        spObjectUtils = new SpObjectUtils(UserInfoActivity.this);
        RelativeLayout mTitleRoot = findViewById(R.id.title);
        // Alpha 0 makes the title bar's background fully transparent while its child views stay
        // visible.
        mTitleRoot.getBackground().setAlpha(0);

        // Both the bean and its data are checked, because either can be null when the file cannot
        // be read or parsed.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(mThis, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null) {
            if (localSingleBean.getData() != null) {
                options = localSingleBean.getData();
            }
        }

        mBeanDataSex = new ArrayList<>();
        mBeanDataSex.add(new BeanData(AppUtil.getRessString(R.string.userinfo_sex_g), 0L));
        mBeanDataSex.add(new BeanData(AppUtil.getRessString(R.string.userinfo_sex_b), 1L));

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            finish();
        });

        // The portrait is changed in another activity. onResume redraws from the cache when this
        // screen comes back to the foreground.
        mUserPic.setOnClickListener(view -> {
            startActivity(new Intent(mThis, Portrait_touxiangActivity.class));
        });

        // Tapping the row opens the dialog in change mode, with an empty, editable number. The
        // verify buttons open the same dialog in verify mode.
        mPhoneRoot.setOnClickListener(view -> {
            phoneDialog(false);
        });

        mEmailRoot.setOnClickListener(view -> {
            emailDialog(false);
        });

        mBirthDateRoot.setOnClickListener(view -> {
            // Only the first three of the six picker fields are enabled. The current birthday
            // text, with nulls removed, is the preselected value.
            PickerDialog.initTimePickerWithClear("", mThis, StringUtil.removeStrNull(mBirthDate.getText().toString()),
                    new boolean[]{true, true, true, false, false, false}, new PickerDialogWithClearListener() {
                        @Override
                        public void selectData(List list) {
                            // The first list entry is the chosen date string. It is shown at once
                            // and then posted, and alterInfo redraws from the cache if the post
                            // fails.
                            if (list != null && list.size() > 0) {
                                String mTime = (String) list.get(0);
                                mBirthDate.setText(mTime);
                                alterInfo(mTime, "birth");
                            }
                        }

                        @Override
                        public void clearData() {
                            // Clearing posts an empty birthday to the server.
                            mBirthDate.setText("");
                            alterInfo("", "birth");
                        }
                    }).show();
        });

        mSexRoot.setOnClickListener(view -> {

            // The title is cleared before each show, but the picker only reads options when it is
            // first built below.
            if (options != null) options.setTitleText("");

            if (pvOptionsSex == null)
                pvOptionsSex = PickerDialog.initOneOptionPicker(mThis, options, mBeanDataSex, list -> {
                    // The callback needs at least two entries, and the second is parsed as the sex
                    // value. For example, "0" shows the first label, "1" shows the second, and
                    // that same string is posted.
                    if (list != null && list.size() > 1) {
                        String names = list.get(1);
                        if (StringUtil.stringToInt(names) == 0) mSex.setText(R.string.userinfo_sex_g);
                        else mSex.setText(R.string.userinfo_sex_b);

                        UserInfoActivity.this.alterInfo(names, "sex");
                    }
                });
            // show is skipped if the picker could not be built.
            if (pvOptionsSex != null) pvOptionsSex.show(mSexRoot);
        });

        mPhoneVerify.setOnClickListener(view -> {
            phoneDialog(true);

        });

        mEmailVerify.setOnClickListener(view -> {
            emailDialog(true);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the cache on every resume picks up changes saved while this screen was in the
        // background. If the cache yields null, setUserinfo leaves the views unchanged.
        mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        setUserinfo(mUserinfo);
    }

    @Override
    protected void loadDown() {
        // Fetches the current profile from the server; on success it replaces both the cache and
        // the shown values.
        getUserInfo();
    }

    /**
     * Posts a single profile field: tag "birth" sets birthday and any other tag sets sex, and the
     * other field is left unset in the request. The view already shows the new value, so a network
     * error or a non-success code redraws from the cache to undo it. A success refetches the whole
     * profile. An unparsable response only logs the exception.
     */
    private void alterInfo(String data, String tag) {

        BeanAlterUserInfo beanAlterUserInfo = new BeanAlterUserInfo();
        if ("birth".equals(tag)) beanAlterUserInfo.birthday = data;
        else beanAlterUserInfo.sex = data;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(UserInfoActivity.this).JsonPost(beanAlterUserInfo, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String error) {
                DialogManger.dismissLoadingDialog();
                mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
                setUserinfo(mUserinfo);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);

                    if (code == Global.JSON_NET_SUCC) {
                        getUserInfo();
                    } else {
                        mUserinfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
                        setUserinfo(mUserinfo);
                        ErrorCodeHelp.getInstances(UserInfoActivity.this).processingErrorcode(code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证手机
     */
    private void phoneDialog(boolean isVerify) {
        // sendCodeData is shared with the dialog and captured by the callback, so the send and
        // confirm actions read the current number and code from it.
        SendCodeData sendCodeData = new SendCodeData();
        // Verify mode prefills the shown phone and locks the field, so only the current number can
        // be confirmed. Change mode leaves the field empty and editable.
        if (isVerify) {
            sendCodeData.setTitle(AppUtil.getRessString(R.string.verify_phone));
            sendCodeData.setNum(mPhone.getText().toString());
            sendCodeData.setNumViewEnable(false);
            sendCodeData.setShowDeleteImg(false);
        } else {
            sendCodeData.setTitle(AppUtil.getRessString(R.string.alter_phone));
            sendCodeData.setNumHint(AppUtil.getRessString(R.string.PleaseEnterPhone));
        }

        sendCodeData.setNumHint(AppUtil.getRessString(R.string.PleaseEnterPhone));

        // The callback receives an action string: the two close actions dismiss, opSendCode
        // requests a code, and opR submits. The dialog stays open until a submit succeeds.
        DialogManger.sendCodeDialog(mThis, sendCodeData, (s, dialog) -> {
            if (s.equals("opL") || s.equals("opRTitleColse")) {
                dialog.dismiss();
            }
            if (s.equals("opSendCode")) {
                // The send button is disabled first, so repeated taps cannot fire parallel
                // requests. getCode re-enables it on the failures it handles, and countDown
                // re-enables it when the countdown ends.
                sendCodeData.getSendView().setEnabled(false);
                // Type 7 makes getCode validate the input as a mobile number and send it as
                // phoneNum.
                int type = 7;
                getCode(sendCodeData, type);
            }
            if (s.equals("opR")) {
                alterPhone(sendCodeData, dialog);
            }
        });
    }

    /**
     * 验证邮箱
     */
    private void emailDialog(boolean isVerify) {
        SendCodeData sendCodeData = new SendCodeData();
        // Same verify/change split as phoneDialog, using the shown email.
        if (isVerify) {
            sendCodeData.setTitle(AppUtil.getRessString(R.string.verify_email));
            sendCodeData.setNum(mEmail.getText().toString());
            sendCodeData.setNumViewEnable(false);
            sendCodeData.setShowDeleteImg(false);
        } else {
            sendCodeData.setTitle(AppUtil.getRessString(R.string.alter_email));
        }

        sendCodeData.setNumHint(AppUtil.getRessString(R.string.PleaseEnterEmail));
        DialogManger.sendCodeDialog(mThis, sendCodeData, (s, dialog) -> {
            if (s.equals("opL") || s.equals("opRTitleColse")) {
                dialog.dismiss();
            }
            if (s.equals("opSendCode")) {
                sendCodeData.getSendView().setEnabled(false);
                // Type 2 makes getCode validate the input as an email address and send it as
                // account.
                int type = 2;
                getCode(sendCodeData, type);
            }
            if (s.equals("opR")) {
                alterEmail(sendCodeData, dialog);
            }
        });
    }

    /**
     * Requests a verification code for the number in sendCodeData. Invalid input shows a toast and
     * returns before any request is made. A type other than 7 or 2 skips validation and fills
     * neither field. On success the send button enters the countdown and stays disabled; on a
     * network error or an error code it is enabled again.
     */
    private void getCode(SendCodeData sendCodeData, int type) {
        BeanUserInfoSendCode mSendCode = new BeanUserInfoSendCode();
        if (type == 7) {
            if (!StringUtil.isMobileNo(sendCodeData.getNum())) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_phone_num));
                sendCodeData.getSendView().setEnabled(true);
                return;
            }
            mSendCode.phoneNum = sendCodeData.getNum();
        } else if (type == 2) {
            mSendCode.account = sendCodeData.getNum();
            if (!StringUtil.isEmail(mSendCode.account)) {
                ToastUtil.showSecurity(getResources().getString(R.string.error_email_noempty));
                sendCodeData.getSendView().setEnabled(true);
                return;
            }
        }

        mSendCode.type = type;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_getCode));
        Vollytools.getInstance(mThis).JsonPost(mSendCode, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String error) {
                DialogManger.dismissLoadingDialog();
                sendCodeData.getSendView().setEnabled(true);
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);

                    if (code == Global.JSON_NET_SUCC) {
                        countDown(sendCodeData.getSendView());
                        ToastUtil.showSecurity(UserInfoActivity.this.getResources().getString(R.string.common_suncccode));
                    } else {
                        sendCodeData.getSendView().setEnabled(true);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证码倒计数
     */
    private void countDown(TextView sendCodeView) {
        Logger.v("countdown:", "11");
        mCountDownView = sendCodeView;
        // A running countdown is not restarted; it carries on, now updating the newly stored view.
        if (count != 0) return;
        // The first tick fires one second after the start and pre-decrements, so it shows "59 S".
        // The 60th tick brings count to 0, cancels the timer and restores the button's enabled
        // state, label and color, about 60 seconds in all.
        count = 60;
        ThreadUtils.TimerTask(mThis, 1000L, 1000L, timer -> {
            if (--count <= 0) {
                timer.cancel();
                mCountDownView.setEnabled(true);
                mCountDownView.setText(R.string.getVerificationCode);
                // The color resource is read as a string and parsed, so it must resolve to a color
                // string that Color.parseColor accepts.
                mCountDownView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                mCountDownView.setText(String.valueOf(count) + " S");
                mCountDownView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
        });
    }

    /**
     * 修改手机
     */
    private void alterPhone(SendCodeData sendCodeData, final DialogInterface dialog) {
        // Sends the new number with the code entered in the dialog. On any failure the dialog
        // stays open so the user can try again.
        BeanAlterPhone beanAlterPhone = new BeanAlterPhone();
        beanAlterPhone.phoneNum = sendCodeData.getNum();
        beanAlterPhone.smsCode = sendCodeData.getMsgCode();

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(UserInfoActivity.this).JsonPost(beanAlterPhone, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String error) {
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);

                    if (code == Global.JSON_NET_SUCC) {
                        // The cached profile is updated in place and marked verified, which hides
                        // the verify button. It is then saved, redrawn and refreshed from the
                        // server before the dialog closes.
                        mUserinfo.setPhoneNum(sendCodeData.getNum());
                        mUserinfo.setPhoneNumValid(1);
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, mUserinfo);
                        ToastUtil.showSecurity(getRessString(R.string.common_altersucc));
                        setUserinfo(mUserinfo);
                        getUserInfo();
                        dialog.dismiss();
                    } else {
                        ErrorCodeHelp.getInstances(UserInfoActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 修改邮箱
     */
    private void alterEmail(SendCodeData sendCodeData, final DialogInterface dialog) {
        // Email counterpart of alterPhone: the code goes in the code field instead of smsCode, and
        // success marks the email as verified.
        BeanAlterEamil beanAlterEamil = new BeanAlterEamil();
        beanAlterEamil.email = sendCodeData.getNum();
        beanAlterEamil.code = sendCodeData.getMsgCode();

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(UserInfoActivity.this).JsonPost(beanAlterEamil, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String error) {
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);

                    if (code == Global.JSON_NET_SUCC) {
                        mUserinfo.setEmail(sendCodeData.getNum());
                        mUserinfo.setEmailValid(1);
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, mUserinfo);
                        ToastUtil.showSecurity(getRessString(R.string.common_altersucc));
                        setUserinfo(mUserinfo);
                        getUserInfo();
                        dialog.dismiss();
                    } else {
                        ErrorCodeHelp.getInstances(UserInfoActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills every profile view and also stores the user id, parsed to long, and the real name in
     * UserManager; null input is ignored. A negative sex blanks the sex text, 0 picks the first
     * label and any other value picks the second. A valid flag of 1 hides the matching verify
     * button, and any other value shows it.
     */
    public void setUserinfo(UserInfo mUserinfo) {
        if (mUserinfo != null) {
            UserManager.getInstances(mThis).saveUserId(StringUtil.stringToLong(mUserinfo.getUserId()));
            UserManager.getInstances(mThis).saveRealName(mUserinfo.getRealName());
            mRealName.setText(StringUtil.removeNull(mUserinfo.getRealName()));
            mUserName.setText(StringUtil.removeStrNull(mUserinfo.getUserName()));
            if (StringUtil.isNotNUllEmpty(mUserinfo.getHeadImg())) {
                // If the remote portrait fails to load, it falls back to the default image chosen
                // by sex.
                PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(mUserinfo.getHeadImg())).error(StatusUtils.getHeardImg(mUserinfo.getSex())).into(mUserPic);
            } else {
                mUserPic.setImageResource(StatusUtils.getHeardImg(mUserinfo.getSex()));
            }
            if (mUserinfo.getSex() >= 0)
                mSex.setText(mUserinfo.getSex() == 0 ? getResources().getString(R.string.userinfo_sex_g) : getResources().getString(R.string.userinfo_sex_b));
            else mSex.setText("");

            this.mPhone.setText(mUserinfo.getPhoneNum());
            this.mEmail.setText(mUserinfo.getEmail());
            mPhoneVerify.setVisibility(mUserinfo.getPhoneNumValid() == 1 ? View.GONE : View.VISIBLE);
            mEmailVerify.setVisibility(mUserinfo.getEmailValid() == 1 ? View.GONE : View.VISIBLE);

            // The raw birthday value is reformatted using DateUtils.timeformat.
            this.mBirthDate.setText(DateUtils.getFormatChange(DateUtils.timeformat, mUserinfo.getBirthday()));
            this.mRegisterDate.setText(StringUtil.removeNull(mUserinfo.getRegisterTime()));
        }
    }

    /**
     * Posts a profile request. On a success code the parsed data replaces the cache and is drawn.
     * Network errors are ignored, so the cached view stays on screen.
     */
    private void getUserInfo() {
        BeanNewUserInfo newUserInfo = new BeanNewUserInfo();
        Vollytools.getInstance(mThis).JsonPost(newUserInfo, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String error) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanNewUserInfoALS fastJson = FastJsonUtils.getSingleBean(result, BeanNewUserInfoALS.class);
                        UserInfo data = fastJson.getData();
                        spObjectUtils.setObject(CacheConstants.UESR_INFO, data);

                        setUserinfo(data);

                        // The portrait is loaded with memory and network caching off so a changed
                        // image with the same URL is fetched again. setUserinfo runs first, so
                        // this load is the last one on the view and replaces its cached load.
                        // Without a portrait setUserinfo's default image stays.
                        if (StringUtil.isNotNUllEmpty(data.getHeadImg()))
                            PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(data.getHeadImg()))
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .error(StatusUtils.getHeardImg(data.getSex())).into(mUserPic);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Shortcut for this activity's resource strings, used inside the phone and email callbacks.
     */
    private String getRessString(int ress) {
        return getResources().getString(ress);
    }
}
