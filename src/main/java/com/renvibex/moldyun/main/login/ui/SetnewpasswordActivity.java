/*
 * Finishes a password reset. It takes the verification code and phone from the Intent extras
 * "Passverificationcode" and "Passverificationphone", asks for the new password twice, and posts a
 * BeanForgetPwd request with step 2. Next is enabled only while both fields are non-empty. On
 * click it checks that both are non-empty, then that they match, then the password format. A
 * success code opens LoginActivity; any other code goes to ErrorCodeHelp.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.bean.BeanForgetPwd;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class SetnewpasswordActivity extends BaseActivity {
    private ImageView mIv_back;
    private EditText mNewPWD, mNewPWD_affirmc;
    private TextView mNewPWD_next, mTitle_name;
    private CheckBox mShowPassWord,mAffirmShowPassWord;

    /**
     * Filled from extras in init and sent unchanged by setPassWord; each stays null if its extra
     * is missing.
     */
    private String mCode, mPhone;

    @Override
    public int setview() {
        return R.layout.activity_setnewpassword;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle_name = (TextView) findViewById(R.id.title_name);
        mNewPWD = (EditText) findViewById(R.id.setnewpwd_newpwd);
        mNewPWD_affirmc = (EditText) findViewById(R.id.setnewpwd_affirm_ed);
        mNewPWD_next = (TextView) findViewById(R.id.setnewpwd_next_bt);
        mShowPassWord = (CheckBox) findViewById(R.id.setnewpwd_show_passWord);
        mAffirmShowPassWord=(CheckBox)findViewById(R.id.setnewpwd_affirm_show_passWord);
    }

    @Override
    public void init() {
      Intent intent =getIntent();
      if(intent!=null){
          mCode=intent.getStringExtra("Passverificationcode");
          mPhone = intent.getStringExtra("Passverificationphone");
          Logger.v(TAG,"mPhone:"+mPhone);
      }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle_name.setText(getResources().getString(R.string.setnewpwd_title));
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mNewPWD_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pass = mNewPWD.getText().toString().trim();
                String affirm = mNewPWD_affirmc.getText().toString().trim();
                // After trim neither string can be null; only the empty checks decide this branch.
                if (pass != null && affirm != null && !pass.isEmpty() && !affirm.isEmpty()) {
                    // Compares the trimmed strings, so "abc " and "abc" count as equal; isPassword
                    // then runs on affirm, which at that point has the same content as pass.
                    if (TextUtils.equals(pass, affirm)) {
                        if (StringUtil.isPassword(affirm)) {
                            setPassWord(affirm);
                        } else {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_passwords_format));
                        }
                    } else {
                        ToastUtil.showSecurity(getResources().getString(R.string.error_Entered_passwords_diffe));
                    }
                } else {
                    ToastUtil.showSecurity(getResources().getString(R.string.error_userPWD_noempty));
                }
            }
        });
        mShowPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // 0x91: visible password text, 0x81: hidden password text
                    if(b){
                        mNewPWD.setInputType(0x91);
                    }else{
                        mNewPWD.setInputType(0x81);
                    }
                    // The cursor goes to the trimmed length, which is the end only when the text
                    // has no leading or trailing spaces.
                    mNewPWD.setSelection(mNewPWD.getText().toString().trim().length());
            }
        });
        mAffirmShowPassWord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the same input-type values as mShowPassWord's listener, but applies them to
                // the confirmation field only; each checkbox controls just its own field.
                if(b){
                    mNewPWD_affirmc.setInputType(0x91);
                }else{
                    mNewPWD_affirmc.setInputType(0x81);
                }
                mNewPWD_affirmc.setSelection(mNewPWD_affirmc.getText().toString().trim().length());
            }
        });
        mNewPWD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads untrimmed text, so spaces alone enable Next, while the click handler trims
                // them and shows the empty-password toast.
                mNewPWD_next.setEnabled(StringUtil.isNotNUllEmpty(mNewPWD.getText().toString())
                        && StringUtil.isNotNUllEmpty(mNewPWD_affirmc.getText().toString()));
            }
        });
        mNewPWD_affirmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNewPWD_next.setEnabled(StringUtil.isNotNUllEmpty(mNewPWD.getText().toString())
                        && StringUtil.isNotNUllEmpty(mNewPWD_affirmc.getText().toString()));
            }
        });
    }


    /**
     * No loading dialog is shown and Next stays enabled while the request runs, so each tap sends
     * its own request. Sends mCode and mPhone as received in init.
     */
    public void setPassWord( String pass) {
        BeanForgetPwd forgetPwd=new BeanForgetPwd();
        forgetPwd.netTpye = 1;
        forgetPwd.phoneCode = mCode;
        forgetPwd.step = 2;
        forgetPwd.phoneNum = mPhone;
        forgetPwd.password = pass;
        Vollytools.getInstance(SetnewpasswordActivity.this).JsonPost(forgetPwd, new MyCallback<String>() {
            @Override
            public void onError(int errcode, String message) {
                // A failed request only logs here: Vollytools has already shown the error. The
                // screen stays as it is.
                Logger.v(TAG,message);
            }

            @Override
            public void onResponse(String o) {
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
                    ToastUtil.showSecurity(getResources().getString(R.string.common_succ_setpwd));
                    // LoginActivity is started without finishing this activity, so this screen
                    // remains on the back stack.
                    startActivity(new Intent(SetnewpasswordActivity.this,LoginActivity.class));
                }else{
                    ErrorCodeHelp.getInstances(SetnewpasswordActivity.this).processingErrorcode(code);
                }
            }
        });

    }
}
