/*
 * Shows the name and avatar of the cached user and lets them log back in by fingerprint. A
 * fingerprint dialog result of -1 calls refreshToken, which trades the stored refresh token for
 * new tokens and opens MainActivity; failed refreshes open NewLoginActivity instead. In the dialog
 * shown from loadDown, -3 turns fingerprint login off and switches to NewLoginActivity. A second
 * back press within 2000 ms finishes every activity in MyApplication.listActivity.
 */
package com.renvibex.moldyun.main.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.login.bean.BeanRefresTokenALS;
import com.renvibex.moldyun.main.login.bean.BeanRefreshToken;
import com.renvibex.moldyun.main.login.bean.LoginBeanAls;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * 指纹登录弹框
 */

public class FingerprintActivity extends BaseActivity
{
    private FingerprintActivity mThis;
    private ImageView fingerprint,userIcon;
    private TextView login ,forgetPwd,user;
    private String userName;
    private SpObjectUtils spObjectUtils;


    @Override
    public int setview()
    {
        return R.layout.activity_fingerprint;
    }

    @Override
    public void findview()
    {
        fingerprint = (ImageView) findViewById(R.id.fingerprint_img);
        login = (TextView) findViewById(R.id.fingerprint_login);
        forgetPwd = (TextView) findViewById(R.id.fingerprint_forget);
        user = (TextView) findViewById(R.id.fingerprint_user);
        userIcon = (ImageView) findViewById(R.id.fingerprint_userIcon);
    }

    @Override
    public void init()
    {
        mThis = this;
        spObjectUtils = new SpObjectUtils(this);
        // Reads the profile ExperienceActivity caches under CacheConstants.UESR_INFO; with none
        // cached the greeting shows only " ,你好！" and userIcon keeps whatever the layout set.
        UserInfo userInfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        if (userInfo != null) {
            userName = userInfo.getRealName();
        } else {
            userName = "";
        }
        user.setText(userName + " ,你好！");

        if (userInfo != null) {
            if (StringUtil.isNotNUllEmpty(userInfo.getHeadImg())) {
                // If the picture fails to load, the sex-based image from StatusUtils.getHeardImg
                // is shown; the same image is set directly when no head image path exists.
                PicassoaddHeader.with(mThis)
                        .load(StringUtil.getPicURL(userInfo.getHeadImg()))
                        .error(StatusUtils.getHeardImg(userInfo.getSex()))
                        .into(userIcon);
            } else {
                userIcon.setImageResource(StatusUtils.getHeardImg(userInfo.getSex()));
            }
        }

    }

    @Override
    public void setEvents()
    {
        fingerprint.setOnClickListener(v -> {
            // The dialog is dismissed after every result code; only -1 starts the token refresh.
            DialogManger.dialogFingerprint(FingerprintActivity.this, (s, dialog, code) -> {
                // -1: 指纹验证成功
                if (code == -1) {

                    refreshToken();

                }
                dialog.dismiss();
            });
        });

        login.setOnClickListener(v -> {
            // Opens the password login screen without finishing this one; the forgot-password link
            // below does the same.
            startActivity(new Intent(mThis, NewLoginActivity.class));
        });

        forgetPwd.setOnClickListener(v -> {
            startActivity(new Intent(mThis, ForgetPassWordActivity.class));
        });
    }

    @Override
    protected void loadDown() {
        // Here -3 also turns the stored fingerprint flag off before switching to NewLoginActivity
        // and closing this screen; codes other than -1 and -3 only dismiss the dialog.
        DialogManger.dialogFingerprint(FingerprintActivity.this, (s, dialog, code) -> {
            switch (code) {
                case -3:
                    //返回
                    UserManager.getInstances(mThis).saveFingerprintStatus(false);
                    startActivity(new Intent(mThis, NewLoginActivity.class));
                    mThis.finish();
                    break;
                case -1:
                    refreshToken();
                    break;
                default:
                    break;
            }
            dialog.dismiss();

        });

    }

    /**
     * Posts the refresh token and treats any reply containing the text code as failure; otherwise
     * it saves the tokens read from a LoginBeanAls and stays on this screen.
     */
    private void refreshToken1() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        BeanRefreshToken beanRefreshToken = new BeanRefreshToken();
        beanRefreshToken.refresh_token = UserManager.getInstances(FingerprintActivity.this).getRefreshToken();
        Vollytools.getInstance(this).Post(beanRefreshToken, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String data) {

                Logger.v(TAG, "register: response received");

                try {
                    if (data.contains("code")) {

                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_fingerprint_login_fail));

                        DialogManger.dismissLoadingDialog();
                    } else {
                        LoginBeanAls bean = FastJsonUtils.getSingleBean(data, LoginBeanAls.class);
                        if (bean == null || bean.getAccess_token().isEmpty()) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            DialogManger.dismissLoadingDialog();

                        } else {
                            //保存token
                            UserManager.getInstances(mThis).saveToken(bean.getAccess_token());
                            //保存刷新token
                            UserManager.getInstances(mThis).saveRefreshToken(bean.getRefresh_token());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }
            }
        });
    }


    /**
     * 刷新TOKEN
     */
    private void refreshToken() {

        // No request is sent when no access token is stored; the user goes straight to
        // NewLoginActivity.
        if (!StringUtil.isNotNUllEmpty(UserManager.getInstances(mThis).getToken()))
        {
            startActivity(new Intent(mThis, NewLoginActivity.class));
            return;
        }

        BeanRefreshToken beanRefreshToken = new BeanRefreshToken();
        beanRefreshToken.refresh_token = UserManager.getInstances(this).getRefreshToken();
        beanRefreshToken.urlSeat = "refresh";
        beanRefreshToken.setNetTime(2000);
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        Vollytools.getInstance(this).Post(beanRefreshToken, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_fingerprint_login_fail));
                //跳转到默认界面
                startActivity(new Intent(mThis, NewLoginActivity.class));

            }

            @Override
            public void onResponse(String data) {
                Logger.v(TAG, "指纹登录: response received");
                // The dialog is closed before parsing, so every branch below only needs to toast
                // and navigate.
                DialogManger.dismissLoadingDialog();
                try {
                    // Each failure branch shows the same fingerprint-failure toast and opens
                    // NewLoginActivity without finishing this screen; only the success branch
                    // finishes it.
                    if (FastJsonUtils.getIntCode(data)== Global.JSON_NET_SUCC)
                    {
                        //解析出新的TOKEN
                        BeanRefresTokenALS als = FastJsonUtils.getSingleBean(data,BeanRefresTokenALS.class);
                        if (als==null||als.getData()==null)
                        {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_fingerprint_login_fail));
                            //跳转到默认界面
                            startActivity(new Intent(mThis, NewLoginActivity.class));
                        }else
                        {
                            // Stores the new access token, refresh token and global user id
                            // through UserManager before MainActivity is started.
                            BeanRefresTokenALS.Data data1 = als.getData();
                            //token
                            UserManager.getInstances(mThis).saveToken(data1.getAccess_token());
                            //refreshToken
                            UserManager.getInstances(mThis).saveRefreshToken(data1.getRefresh_token());
                            //用户id
                            UserManager.getInstances(mThis).saveGlobalUserId(data1.getGlobal_user_id());
                            //重新跳转
                            startActivity(new Intent(mThis, MainActivity.class));
                            mThis.finish();
                        }
                    }else
                    {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_fingerprint_login_fail));
                        //跳转到默认界面
                        startActivity(new Intent(mThis, NewLoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_fingerprint_login_fail));
                    //跳转到默认界面
                    startActivity(new Intent(mThis, NewLoginActivity.class));


                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the fingerprint dialog, whether the icon tap or loadDown opened it, each time
        // this screen pauses.
        DialogManger.dismissFingerprintDialog();

    }


    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit toast.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: a press at 10000 ms with exitTime 0 gives 10000 > 2000, so it toasts and sets
        // exitTime to 10000; a press at 11500 ms gives 1500, so every listed activity is finished.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(getApplicationContext(), AppUtil.getRessString(R.string.exitApp), Toast.LENGTH_SHORT).show();
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
            } else {
                //小于2000ms则认为是用户确实希望退出程序，关闭所有Activity
                for (Activity activity : MyApplication.listActivity)
                {
                    activity.finish();
                }

            }
            // Returning here without calling super.onKeyDown keeps Activity's default back
            // handling out of this press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
