/*
 * Runs the first step of password recovery. The user enters a phone number and requests an SMS
 * code through senCode, then submits that code through verifyCode. On success, verifyCode opens
 * SetnewpasswordActivity with the code and the number. After a successful send, a background
 * countdown thread keeps the get-code button disabled and shows the remaining seconds. It shares
 * the isStopThrrad flag with the back button and onDestroy, which set it to end the countdown
 * early. Text watchers enable or disable both buttons from the field contents, and the get-code
 * button also from whether the countdown thread is alive.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanForgetPwd;
import com.renvibex.moldyun.main.login.bean.BeanSendCode;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * <b>包名：</b> com.renvibex.moldyun.main.login.ui<br/>
 * <b>文件名：</b>ForgetPWDgetcodeActivity.java<br/>
 * <b>描述：</b>忘记密码获取验证码页面<br/>
 */
public class ForgetPWDgetcodeActivity extends BaseActivity {

  private ImageView mIv_back;
  private TextView mTitle;
  private EditText mInput_phone, mInput_code;
  private TextView mGetcode;
  private TextView mNext;
  private String phone;
  private String mCode;
  /**
   * Written by the UI thread and read by the countdown thread once per tick. Setting it true makes
   * the loop jump to its final tick.
   */
  private boolean isStopThrrad = false;
  /**
   * Holds the most recent countdown thread so the phone watcher can check isAlive() before
   * re-enabling the get-code button.
   */
  private Thread thread;
  private Button mForget_select_area;

  @Override
  public int setview() {
    return R.layout.activity_forget_pwdgetcode;
  }

  @Override
  public void findview() {
    mIv_back = (ImageView) this.findViewById(R.id.iv_back);
    mTitle = (TextView) this.findViewById(R.id.title_name);
    mInput_phone = findViewById(R.id.forget_userphone_ed);
    mInput_code = findViewById(R.id.forget_inputcode_ed);
    mGetcode = findViewById(R.id.forget_getcode);
    mNext = findViewById(R.id.forget_next_bt);
  }

  @Override
  public void init() {
    mIv_back.setImageResource(R.mipmap.nav_ic_back);
    mTitle.setText(getResources().getString(R.string.forget_text));
  }

  @Override
  public void setEvents() {
    mIv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is raised before finishing so a running countdown stops at its next one-second
        // tick.
        isStopThrrad = true;
        finish();
      }
    });

    mGetcode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button is disabled before validation to block repeat taps while a request is
        // pending. It is re-enabled here on invalid input, or later by senCode if the send fails.
        mGetcode.setEnabled(false);
        phone=mInput_phone.getText().toString().trim();
        if (phone==null||phone.isEmpty()||! StringUtil.isMobileNo(phone)){
          ToastUtil.showSecurity(getResources().
                  getString(R.string.error_phone_num));
          mGetcode.setEnabled(true);
        }else {
          senCode(phone);
        }

      }
    });

    mNext.setOnClickListener(v -> {
        // Both fields are copied into mCode and phone because verifyCode's callback later reads
        // these fields, not its parameters, when building the next screen's extras.
        mCode = mInput_code.getText().toString().trim();
        phone = mInput_phone.getText().toString().trim();
        if (mCode == null || mCode.isEmpty()) {
          ToastUtil.showSecurity(getResources().
                  getString(R.string.error_code_empty));
        } else {
          if (phone == null || phone.isEmpty() || !StringUtil.isMobileNo(phone)) {
            ToastUtil.showSecurity(getResources().
                    getString(R.string.error_phone_num));
          } else {
            verifyCode(mCode, phone);
          }
        }
    });

    mInput_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        

      }

      @Override
      public void afterTextChanged(Editable s) {
        // A number of at least 11 characters enables the button only if no countdown thread is
        // still running, so typing cannot cut a countdown short.
        mGetcode.setEnabled(s.length() >= 11 && (thread == null || !thread.isAlive()));

        mNext.setEnabled(StringUtil.isNotNUllEmpty(mInput_phone
        .getText().toString()) && StringUtil.isNotNUllEmpty(mInput_code
        .getText().toString()));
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
        mNext.setEnabled(StringUtil.isNotNUllEmpty(mInput_phone
                .getText().toString()) && StringUtil.isNotNUllEmpty(mInput_code
                .getText().toString()));
      }
    });


  }

  /**
   * 倒计时
   */
  private void countdown(TextView mGetcode) {
    isStopThrrad = false;
    // The loop runs SECURITY_CODE + 1 ticks, one per second. For example, with a limit of 3: tick
    // 0 only disables the button, ticks 1 and 2 show "2" and "1" plus the counting text, and tick
    // 3 (value 0) re-enables the button with the resend text. All UI changes go through
    // runOnUiThread.
    thread = new Thread(new Runnable() {
      @Override
      public void run() {
        for (int i = 0; i <= Global.SECURITY_CODE; i++) {
          try {
            Thread.sleep(1000);
            if (isStopThrrad) {
              // Forcing i to the limit makes this tick compute countdown_num 0, which restores the
              // button, and the following i++ ends the loop.
              i = Global.SECURITY_CODE;
            }
            // Captured as an effectively final local so the UI runnable sees this tick's value.
            int countdown_num = Global.SECURITY_CODE - i;
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                if (countdown_num == Global.SECURITY_CODE) {
                  mGetcode.setEnabled(false);
                } else if (countdown_num == 0) {
                  mGetcode.setEnabled(true);
                  mGetcode.setText(getResources().getString(R.string.common_failcode));
                } else {
                  mGetcode.setText(countdown_num +
                          getResources().getString(R.string.common_codeing));
                }
              }
            });
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    });
    thread.start();
  }

  @Override
  protected void loadDown() {

  }

  private void verifyCode(String phoneCode, String phone) {
    BeanForgetPwd beanForgetPwd = new BeanForgetPwd();
    // The request is marked as step 1 and carries the typed code and number. The server's reply
    // decides whether the flow continues.
    beanForgetPwd.netTpye = 1;
    beanForgetPwd.phoneCode = phoneCode;
    beanForgetPwd.step = 1;
    beanForgetPwd.phoneNum = phone;
    Vollytools.getInstance(this).JsonPost(beanForgetPwd, new MyCallback<String>() {
      @Override
      public void onError(int code, String error_message) {
        Logger.v(TAG, error_message);
      }

      @Override
      public void onResponse(String responseInfo) {
        Logger.v(TAG, responseInfo);
        // If parsing throws, intCode stays 0 and is compared with the success code like any server
        // value.
        int intCode = 0;
        try {
          intCode = FastJsonUtils.getIntCode(responseInfo);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (intCode == Global.JSON_NET_SUCC) {
          Intent intent = new Intent(ForgetPWDgetcodeActivity.this, SetnewpasswordActivity.class);
          intent.putExtra("Passverificationcode", mCode);
          intent.putExtra("Passverificationphone", phone);
          startActivity(intent);
        } else {
          // Any non-success code, including the parse fallback, is passed on to ErrorCodeHelp.
          ErrorCodeHelp.getInstances(ForgetPWDgetcodeActivity.this).processingErrorcode(intCode);
        }
      }
    });

  }


  private void senCode(String phoneNum) {
    // The loading dialog is dismissed on every callback path, whether onError, success, failure or
    // a parse exception.
    DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.now_getCode));
    BeanSendCode beanSendCode = new BeanSendCode();
    beanSendCode.netTpye = 1;
    beanSendCode.phoneNum = phoneNum;
    // sendType 2 distinguishes this request from other sends that use BeanSendCode.
    beanSendCode.sendType = 2;
    Vollytools.getInstance(this.getApplication()).JsonPost(beanSendCode, new MyCallback<String>() {
      @Override
      public void onError(int code, String error_message) {
        Logger.v(TAG, error_message);
        mGetcode.setEnabled(true);
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String responseInfo) {
        DialogManger.dismissLoadingDialog();
        Logger.v(TAG, responseInfo);

        try {
          int intCode = FastJsonUtils.getIntCode(responseInfo);
          if (intCode == Global.JSON_NET_SUCC) {
            ToastUtil.showSecurity(getResources().getString(R.string.common_suncccode));
            // On success the button is left disabled, because the countdown now owns it and
            // re-enables it at zero or when stopped.
            countdown(mGetcode);
          } else {
            mGetcode.setEnabled(true);
            ErrorCodeHelp.getInstances(ForgetPWDgetcodeActivity.this).processingErrorcode(intCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          mGetcode.setEnabled(true);
          ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
        }

      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown loop at its next tick after the activity is destroyed.
    isStopThrrad = true;
  }
}
