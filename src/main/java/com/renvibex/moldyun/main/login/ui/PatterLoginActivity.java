/*
 * Unlocks the app with the user's drawn gesture pattern. init loads the cached user's avatar and
 * reads the stored pattern for the current user id from LockCache. It also reads whether the
 * caller only wants the lock passed, and patternListener then checks each finished drawing against
 * that pattern. A match either just finishes the activity or, through refreshToken, trades the
 * saved refresh token for new tokens and opens MainActivity, falling back to NewLoginActivity when
 * that fails. Repeated misses and the forget link lead to dialogs that wipe the saved user and
 * lock state and open NewLoginActivity, and a quick double back press exits the app.
 */
package com.renvibex.moldyun.main.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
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
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CircleImageView;
import com.renvibex.moldyun.view.lockpatter.util.LockCache;
import com.renvibex.moldyun.view.lockpatter.util.LockPatternUtil;
import com.renvibex.moldyun.view.lockpatter.widget.LockPatternView;

import java.util.List;

public class PatterLoginActivity extends BaseActivity {
    private TextView lock_hint;
    private LockPatternView lockPatternView;
    private CircleImageView user_pic;
    private TextView lock_forget;
    private LockCache lockCache;
    /**
     * Stored pattern bytes for this user; while null, completed drawings are ignored and nothing
     * unlocks.
     */
    private byte[] gesturePassword;
    private PatterLoginActivity mThis;
    /**
     * Remaining tries shown in the error hint. It is checked before it is decremented, so starting
     * from 4 the hints read 4, 3, 2, 1, 0, and the fifth miss opens the re-login dialog.
     */
    private int errornum = 4;
    private SpObjectUtils spObjectUtils;
    /**
     * Set from the Global.INTENT_LOCK_LOGIN extra, and false when the extra is absent; when true,
     * a correct pattern closes this screen without any network call.
     */
    private boolean isNoRerefreshToken = false;

    @Override
    public int setview() {
        return R.layout.activity_patter_login;
    }

    @Override
    public void findview() {
        user_pic = findViewById(R.id.patterlogin_usericon);
        lock_hint = findViewById(R.id.patterlogin_hint);
        lockPatternView = findViewById(R.id.patterlogin_lock);
        lock_forget = findViewById(R.id.patterlogin_forget);
    }

    @Override
    public void init() {
        mThis = this;
        spObjectUtils = new SpObjectUtils(this);
        UserInfo userInfo = spObjectUtils.getObject(CacheConstants.UESR_INFO, UserInfo.class);
        // A non-empty head image path is loaded through PicassoaddHeader, with the sex-based
        // default image as the error fallback; otherwise that default is shown directly.
        if (StringUtil.isNotNUllEmpty(userInfo.getHeadImg())) {
            PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(userInfo.getHeadImg()))
                    .error(StatusUtils.getHeardImg(userInfo.getSex()))
                    .into(user_pic);
        } else {
            user_pic.setImageResource(StatusUtils.getHeardImg(userInfo.getSex()));
        }
        String identification = UserManager.getInstances(PatterLoginActivity.this).getUserId() + "";
        lockCache = LockCache.getLockCache(PatterLoginActivity.this);
        // Patterns are stored per user under "GesturePassword" plus the user id, so a different
        // user id reads a different entry.
        gesturePassword = lockCache.getLockpatter("GesturePassword" + identification);
        Intent intent = getIntent();
        if (intent != null) {
            isNoRerefreshToken = intent.getBooleanExtra(Global.INTENT_LOCK_LOGIN, false);
        }
    }

    @Override
    public void setEvents() {
        lockPatternView.setOnPatternListener(patternListener);
        lock_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentforgettologin();
            }
        });
    }

    /**
     * Delay passed to postClearPatternRunnable after a miss or before leaving, so the drawn
     * pattern stays visible for a moment.
     */
    private static final long DELAYTIME = 600L;


    // 输入密码监听
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a clear posted after the previous attempt, so it cannot wipe the pattern now
            // being drawn; it then resets the display mode.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (gesturePassword != null) {
                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    if (isNoRerefreshToken) {
                        // The caller only wanted the lock passed, so the saved tokens are left as
                        // they are and this activity simply finishes.
                        lockPatternView.postClearPatternRunnable(DELAYTIME);
                        finish();
                    } else {
                        refreshToken();
                    }
                } else {
                    // The hint is built from the error string, the remaining count and the unit
                    // string, and is shown in red while the view holds the error mode until the
                    // delayed clear.
                    lock_hint.setText(AppUtil.getRessString(R.string.lockpatter_input_error) + errornum + AppUtil.getRessString(R.string.lockpatter_input_errorunit));
                    lock_hint.setTextColor(Color.parseColor("#FF0000"));
                    lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                    lockPatternView.postClearPatternRunnable(DELAYTIME);
                    // Zero is tested before the decrement, so the dialog opens on the same attempt
                    // whose hint displayed 0.
                    if (errornum == 0) {
                        intenttologin();
                    }
                    errornum--;
                }
            }
        }
    };

    /**
     * Forced re-login dialog after too many misses: only a positive button is set, and both back
     * and outside-touch cancelling are turned off.
     */
    private void intenttologin() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent(AppUtil.getRessString(R.string.lockpatter_hint));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setPositive(AppUtil.getRessString(R.string.lockpatter_loginpwd));
        DialogManger.showNormalDialog(PatterLoginActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String tag, DialogInterface dialog, int butNum) {
                if (butNum == DialogInterface.BUTTON_POSITIVE) {
                    // Clears the saved user and sets both lock flags to false before opening the
                    // password login.
                    UserManager.getInstances(PatterLoginActivity.this).clearAllUserInfo();
                    UserManager.getInstances(PatterLoginActivity.this).saveLockPatterStatus(false);
                    UserManager.getInstances(PatterLoginActivity.this).saveLockPatterExist(false);
                    startActivity(new Intent(PatterLoginActivity.this, NewLoginActivity.class));
                }
                // The dialog is dismissed whichever button fired, after any reset and navigation.
                dialog.dismiss();
            }
        });

    }

    /**
     * Reset from the forget link; unlike intenttologin, it can be left by the back key or the
     * cancel button, and only the confirm button clears data.
     */
    private void intentforgettologin() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent(AppUtil.getRessString(R.string.lockpatter_forget_hint));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.showNormalDialog(PatterLoginActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String tag, DialogInterface dialog, int butNum) {
                if (butNum == DialogInterface.BUTTON_POSITIVE) {
                    // Same reset as intenttologin, in a different order: the lock flags are
                    // cleared first, then the user info.
                    UserManager.getInstances(PatterLoginActivity.this).saveLockPatterStatus(false);
                    UserManager.getInstances(PatterLoginActivity.this).saveLockPatterExist(false);
                    UserManager.getInstances(PatterLoginActivity.this).clearAllUserInfo();
                    startActivity(new Intent(PatterLoginActivity.this, NewLoginActivity.class));
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void loadDown() {

    }

    private void refreshToken1() {
        DialogManger.showLoadingDialog(PatterLoginActivity.this, AppUtil.getRessString(R.string.common_laoding));
        BeanRefreshToken beanRefreshToken = new BeanRefreshToken();
        beanRefreshToken.refresh_token = UserManager.getInstances(PatterLoginActivity.this).getRefreshToken();
        Vollytools.getInstance(mThis).Post(beanRefreshToken, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String ErrorMsg) {
                DialogManger.dismissLoadingDialog();
                lockPatternView.postClearPatternRunnable(DELAYTIME);
            }

            @Override
            public void onResponse(String response) {
                Logger.v(TAG, "register:");
                try {
                    if (response.contains("code")) {
                        int code = FastJsonUtils.getIntCode(response);
                        ErrorCodeHelp.getInstances(PatterLoginActivity.this).processingErrorcode(code);
                        DialogManger.dismissLoadingDialog();
                        lockPatternView.postClearPatternRunnable(DELAYTIME);
                    } else {
                        LoginBeanAls loginBeanAls = FastJsonUtils.getSingleBean(response, LoginBeanAls.class);
                        if (loginBeanAls != null && !loginBeanAls.getAccess_token().isEmpty()) {
                            UserManager.getInstances(PatterLoginActivity.this).saveToken(loginBeanAls.getAccess_token());
                            UserManager.getInstances(PatterLoginActivity.this).saveRefreshToken(loginBeanAls.getRefresh_token());
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            DialogManger.dismissLoadingDialog();
                            lockPatternView.postClearPatternRunnable(DELAYTIME);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * A refresh is only tried when an access token is saved; without one, the user goes straight
     * to NewLoginActivity.
     */
    private void refreshToken() {
        if (StringUtil.isNotNUllEmpty(UserManager.getInstances(mThis).getToken())) {
            BeanRefreshToken beanRefreshToken = new BeanRefreshToken();
            beanRefreshToken.refresh_token = UserManager.getInstances(PatterLoginActivity.this).getRefreshToken();
            // urlSeat and setNetTime configure the request for Vollytools; the refresh token read
            // from UserManager is the only payload field set here.
            beanRefreshToken.urlSeat = "refresh";
            beanRefreshToken.setNetTime(2000);
            DialogManger.showLoadingDialog(PatterLoginActivity.this, AppUtil.getRessString(R.string.common_laoding));
            Vollytools.getInstance(mThis).Post(beanRefreshToken, new MyCallback<String>() {
                @Override
                public void onError(int ErrorCode, String ErrorMsg) {
                    // A network error only hides the loading dialog; the pattern stays on screen,
                    // and drawing again resets it through onPatternStart.
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    Logger.v(TAG, "手势登录:");
                    DialogManger.dismissLoadingDialog();
                    try {
                        int code = FastJsonUtils.getIntCode(response);
                        // Success needs both the success code and a non-null data block. The new
                        // access token, refresh token and global user id are saved before
                        // MainActivity opens and this activity finishes.
                        if (code == Global.JSON_NET_SUCC) {
                            BeanRefresTokenALS beanRefresTokenALS = FastJsonUtils.getSingleBean(response, BeanRefresTokenALS.class);
                            if (beanRefresTokenALS != null && beanRefresTokenALS.getData() != null) {
                                BeanRefresTokenALS.Data ba = beanRefresTokenALS.getData();
                                UserManager.getInstances(mThis).saveToken(ba.getAccess_token());
                                UserManager.getInstances(mThis).saveRefreshToken(ba.getRefresh_token());
                                UserManager.getInstances(mThis).saveGlobalUserId(ba.getGlobal_user_id());
                                startActivity(new Intent(mThis, MainActivity.class));
                                mThis.finish();
                            } else {
                                // Failure paths clear the pattern after the delay and open
                                // NewLoginActivity without finishing this activity.
                                lockPatternView.postClearPatternRunnable(DELAYTIME);
                                startActivity(new Intent(mThis, NewLoginActivity.class));
                            }
                        } else {
                            lockPatternView.postClearPatternRunnable(DELAYTIME);
                            startActivity(new Intent(mThis, NewLoginActivity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        lockPatternView.postClearPatternRunnable(DELAYTIME);
                        startActivity(new Intent(mThis, NewLoginActivity.class));
                    }
                }
            });

        } else {
            lockPatternView.postClearPatternRunnable(DELAYTIME);
            startActivity(new Intent(mThis, NewLoginActivity.class));
        }

    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCod, KeyEvent event) {
        if ((keyCod == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Two back presses within 2000 ms exit the app. For example, a press at t shows the
            // press-again toast and stores t; a press at t + 1500 then calls exit(false), while
            // one at t + 2500 shows the toast again and restarts the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().exit(false);
            }
            // Back key-downs return here without reaching super.onKeyDown, so the framework's
            // default back handling is skipped for this key.
            return false;

        }
        // Other keys and back key-up events fall through to the default handling.
        return super.onKeyDown(keyCod, event);
    }

}
