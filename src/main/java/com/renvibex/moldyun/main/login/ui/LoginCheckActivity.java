/*
 * Shows the entry choice between registering and logging in, with a consent checkbox and links to
 * the user agreement and privacy policy. loadDown restores the checkbox from saved consent, and
 * each click saves the new state; checking it also starts Umeng and the cloud channel. Both entry
 * buttons open their screen whether or not consent is given and add a warning toast when it is
 * not. A back press exits the app only when repeated within 2000 ms.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.webview.WebActivity;
import com.umeng.commonsdk.UMConfigure;

public class LoginCheckActivity extends BaseActivity {
    private TextView mRegister;
    private TextView mLogin;
    private CheckBox check;
    private TextView agreement;//用户协议
    private TextView privacyRights;//隐私权政策

    /**
     * Time of the last back press that showed the exit toast; the starting 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    protected void loadDown() {
        boolean agreePrivacy = UserManager.getInstances(this).isAgreePrivacy();
        check.setChecked(agreePrivacy);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press toasts and records the time, and a second press within 2000 ms calls
        // exit(true). For example, presses at t and t+1500 exit, while at t+2500 the toast shows
        // again and the timer restarts. The key is not passed to super, so the back press never
        // closes the activity by itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), AppUtil.getRessString(R.string.exitApp), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().exit(true);
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void findview() {
        mRegister = findViewById(R.id.logincheck_register);
        mLogin = findViewById(R.id.logincheck_login);
        check = findViewById(R.id.logincheck_check);
        agreement = findViewById(R.id.logincheck_agreement);
        privacyRights = findViewById(R.id.logincheck_privacyRights);
    }

    @Override
    public void init() {
    }

    @Override
    public void setEvents() {
        mRegister.setOnClickListener(v -> {
            if (!check.isChecked()){
                ToastUtil.showSecurity(R.string.hint_UnauthorizedPermissionsSomeFunctionsCannotBeUsed);
            }
            startActivity(new Intent(LoginCheckActivity.this, RegisterActivity.class));
        });
        mLogin.setOnClickListener(v -> {
            if (!check.isChecked()){
                ToastUtil.showSecurity(R.string.hint_UnauthorizedPermissionsSomeFunctionsCannotBeUsed);
            }
            startActivity(new Intent(LoginCheckActivity.this, LoginActivity.class));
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
        // This is a click listener, so the setChecked in loadDown neither saves consent nor starts
        // the SDKs; unchecking saves false but does not undo an earlier initialisation.
        check.setOnClickListener(view -> {
            UserManager.getInstances(this).savePrivacyStatus(check.isChecked());
            //初始化第三方功能
            if (check.isChecked()){
                initThirdSDK();
            }

        });

    }

    /**
     * Initialises Umeng for a phone device, then the application's cloud channel; it runs on every
     * check of the box, not just once.
     */
    private void initThirdSDK() {
        /**友盟初始化*/
        UMConfigure.init(this
                , "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MyApplication.getInstance().initCloudChannel();

    }


    @Override
    public int setview() {
        return R.layout.activity_login_check;
    }

}
