/*
 * Runs the gesture-pattern screen in one of four modes read from the launching intent: first-time
 * setup, where a pattern of at least four cells is drawn twice and its hash saved, or open, close
 * and change, where each drawing is checked against the hash stored for the current user. Every
 * finished drawing goes through patternListener, which picks a Status and passes it to
 * updateStatus. updateStatus sets the hint text and color, drives the pattern view and indicator,
 * and on a confirmed pattern saves the hash, sets the user's lock flags and finishes. mStatus,
 * mChosenPattern and errornum carry state between drawings, and change mode switches into setup
 * mode once the old pattern is verified.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.login.ui.NewLoginActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.view.lockpatter.util.LockCache;
import com.renvibex.moldyun.view.lockpatter.util.LockPatternUtil;
import com.renvibex.moldyun.view.lockpatter.widget.LockPatternIndicator;
import com.renvibex.moldyun.view.lockpatter.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码页面
 */
public class LockPatterActivity extends BaseActivity {
    /**
     * Milliseconds an error pattern stays on screen before the view clears it through
     * postClearPatternRunnable.
     */
    private static final long DELAYTIME = 600L;
    private TextView mTitle;
    private ImageView mIv_back;
    private LockPatternIndicator mLock_indicator;
    private LockPatternView mLock_patter;
    private TextView mLock_hint;
    private TextView mLock_reset;
    //接受的状态值
    private int mStatus = -1;
    /**
     * First drawing in setup mode, copied so the view's list can change without affecting it; null
     * means the next drawing is a first attempt, non-null means it is the confirmation.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    /**
     * Store for pattern hashes, keyed by "GesturePassword" plus the user id, both here and in
     * saveChosenPattern.
     */
    private LockCache lockCache;
    //已保存的手势密码
    private byte[] gesturePassword;
    //验证输入密码错误次数超过4次 退出登录
    private int errornum=4;

    @Override
    public int setview() {
        return R.layout.activity_lock_patter;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mLock_indicator = (LockPatternIndicator) findViewById(R.id.lock_lockpatternIndicator);
        mLock_patter = (LockPatternView) findViewById(R.id.lock_lockpatternview);
        mLock_hint = (TextView) findViewById(R.id.lockpatter_hint);
        mLock_reset = (TextView) findViewById(R.id.lockpatter_reset);
        mTitle.setText(AppUtil.getRessString(R.string.lockpatter_title));
    }

    @Override
    public void init() {
        // Must be set before the stored hash is read below.
        lockCache = LockCache.getLockCache(LockPatterActivity.this);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // Puts the screen in the setup hint first; the verify modes overwrite it with OPENLOCK
        // just below.
        updateStatus(Status.DEFAULT, "", null);
        Intent intent = getIntent();
        if (intent != null) {
            mStatus = intent.getIntExtra(Global.INTENT_LOCK, -1);

        }
        // Open, close and change all verify an existing pattern, so they load the saved hash and
        // hide the indicator, which is used only while setting a pattern.
        if(mStatus == Global.LOCK_PATTER_OPEN || mStatus == Global.LOCK_PATTER_COLSE || mStatus ==Global.LOCK_PATTER_ALTER) {
            String usrName = UserManager.getInstances(LockPatterActivity.this).getUserId()+"";
            // Can be null when nothing is saved for this user; the verify branches in
            // onPatternComplete then do nothing on any drawing.
            gesturePassword = lockCache.getLockpatter("GesturePassword" + usrName);
            mLock_indicator.setVisibility(View.GONE);
            updateStatus(Status.OPENLOCK, "", null);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> LockPatterActivity.this.finish());

        mLock_patter.setOnPatternListener(patternListener);
        // Restarts setup: dropping mChosenPattern makes the next drawing count as a new first
        // attempt, and the indicator is cleared to match.
        mLock_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChosenPattern != null) {
                    mChosenPattern.clear();
                    mChosenPattern = null;
                }
                updateStatus(Status.DEFAULT, "", null);
                mLock_indicator.setDefaultIndicator();
            }
        });
    }

    @Override
    protected void loadDown() {

    }


    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        // Cancels any clear still pending from an earlier error so it cannot wipe the pattern now
        // being drawn, and resets the view to normal display.
        @Override
        public void onPatternStart() {
            mLock_patter.removePostClearPatternRunnable();
            mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {

            Logger.e(TAG,"--onPatternDetected--:" + pattern.size());
            // Setup mode works in two passes: a first drawing of four or more cells is kept, a
            // shorter one is rejected without being kept, and any later drawing is compared with
            // the kept one.
            if (mStatus == Global.LOCK_PATTER_OPEN_FIRST) {
                if (mChosenPattern == null && pattern.size() >= 4) {
                    // Example: a five-cell first drawing is copied here and CORRECT shows it on
                    // the indicator and asks for the same pattern again.
                    mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                   updateStatus(Status.CORRECT, "", pattern);
                } else if(mChosenPattern == null && pattern.size()<4){
                    updateStatus(Status.LESSERROR,"",pattern);
                } else if (mChosenPattern != null) {
                    // Compares with List.equals, so the same cells in a different order count as a
                    // mismatch.
                    if (mChosenPattern.equals(pattern)) {
                      updateStatus(Status.CONFIRMCORRECT, "", pattern);
                    } else {
                      updateStatus(Status.CONFIRMERROR, "", pattern);
                    }
                }
            } else if (mStatus == Global.LOCK_PATTER_OPEN) {
                if(gesturePassword!=null) {
                    if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                        updateStatus(Status.CONFIRMCORRECT, "", pattern);
                    } else {
                        // The current count is shown before being decremented, so the first error
                        // reads 4 and errornum becomes 3.
                        updateStatus(Status.OPENLOCKERROR, errornum+"", pattern);
                        errornum--;

                    }
                }
            } else if (mStatus == Global.LOCK_PATTER_COLSE) {
                if(gesturePassword !=null) {
                    if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                        updateStatus(Status.CONFIRMCORRECT, "", pattern);
                    } else {
                        updateStatus(Status.OPENLOCKERROR, errornum+"", pattern);
                        errornum--;
                    }
                }
            } else if(mStatus == Global.LOCK_PATTER_ALTER){
                if(gesturePassword !=null) {
                    if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                        updateStatus(Status.CONFIRMCORRECT, "", pattern);
                    } else {
                        updateStatus(Status.OPENLOCKERROR, errornum+"", pattern);
                        errornum--;
                    }
                }
            }

        }
    };
    /**
     * 更新状态
     *
     * @param status
     */
    private void updateStatus(Status status, String lesserror, List<LockPatternView.Cell> pattern) {
        // A non-empty count is followed by the error-unit string; for example "3" gives the
        // OPENLOCKERROR text, then "3", then that unit text. Empty or null adds nothing.
        String onerror= lesserror!=null && !lesserror.isEmpty() ? lesserror+AppUtil.getRessString(R.string.lockpatter_input_errorunit) : "";
        mLock_hint.setText(AppUtil.getRessString(status.strId)+onerror);
        // The hint string and color come from the resource ids stored on each Status constant.
        mLock_hint.setTextColor(getResources().getColor(status.colorId));

        switch (status) {
            case DEFAULT:
                mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            case CORRECT:
                updateLockPatternIndicator();
                mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            case LESSERROR:
                mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                mLock_patter.setPattern(LockPatternView.DisplayMode.ERROR);
                // Schedules the wrong drawing to clear after DELAYTIME, and the reset label
                // switches to the reset-setting text so the user can start over.
                mLock_patter.postClearPatternRunnable(DELAYTIME);
                mLock_reset.setText(R.string.lockpatter_resetsetting);
                break;

            // Saving is checked before the mode switch below, so only setup mode writes a hash;
            // change mode has only verified the old pattern at this point.
            case CONFIRMCORRECT:
                if (mStatus == Global.LOCK_PATTER_OPEN_FIRST) {
                    saveChosenPattern(pattern);
                }
                mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
               // After the old pattern is verified, change mode becomes setup mode and returns
               // before setLockPatternSuccess, so the screen stays open for the new pattern to be
               // drawn twice.
               if(mStatus==Global.LOCK_PATTER_ALTER){
                   mStatus=Global.LOCK_PATTER_OPEN_FIRST;
                   mLock_indicator.setVisibility(View.VISIBLE);
                   updateStatus(Status.DEFAULT,"",null);
                   return;
               } else if(mStatus==Global.LOCK_PATTER_COLSE){
                   // Closing turns the lock status off; open and setup turn it on.
                   setLockPatternSuccess(false);
               } else {
                   setLockPatternSuccess(true);
               }
                break;

            case OPENLOCK:
                mLock_indicator.setVisibility(View.GONE);
                mLock_patter.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case OPENLOCKERROR:
                mLock_patter.setPattern(LockPatternView.DisplayMode.ERROR);
                mLock_patter.postClearPatternRunnable(DELAYTIME);
                //输错四次数以上退出登录
                if("0".equals(lesserror)){
                    // Reached when the hint count is "0", which is the fifth wrong drawing.
                    intenttologin();
                }
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside. Its positive button clears
     * the user's data and both lock flags, opens NewLoginActivity and finishes. Every click
     * dismisses it.
     */
    private void intenttologin() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent(AppUtil.getRessString(R.string.lockpatter_hint));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setPositive(AppUtil.getRessString(R.string.lockpatter_loginpwd));
        DialogManger.showNormalDialog(LockPatterActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                if(which== DialogInterface.BUTTON_POSITIVE){
                    UserManager.getInstances(LockPatterActivity.this).clearAllUserInfo();
                    UserManager.getInstances(LockPatterActivity.this).saveLockPatterStatus(false);
                    UserManager.getInstances(LockPatterActivity.this).saveLockPatterExist(false);
                    startActivity(new Intent(LockPatterActivity.this, NewLoginActivity.class));
                    finish();
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * 保存密码
     *
     * @param pattern
     */
    private void saveChosenPattern(List<LockPatternView.Cell> pattern) {
        // Only the hash from LockPatternUtil.patternToHash is stored, under the same per-user key
        // that init reads.
        byte[] bytes = LockPatternUtil.patternToHash(pattern);
        // 生成密码, 完成保存
        String usrName = UserManager.getInstances(LockPatterActivity.this).getUserId()+"";

         lockCache.saveLockpatter("GesturePassword"+usrName,bytes);

    }

    /**
     * 设置密码成功
     */
    private void setLockPatternSuccess(boolean isOpenLock) {
        // The lock status flag is saved in every mode. The exists flag is saved only in setup
        // mode, which includes change mode after its switch, so closing leaves it as it was.
        Toast.makeText(LockPatterActivity.this, AppUtil.getRessString(R.string.lockpatter_settingsucceed), Toast.LENGTH_SHORT).show();
        // 保存设置或更改手势密码成功的状态
        UserManager.getInstances(LockPatterActivity.this).saveLockPatterStatus(isOpenLock);
        if (mStatus == Global.LOCK_PATTER_OPEN_FIRST){
            UserManager.getInstances(LockPatterActivity.this).saveLockPatterExist(isOpenLock);
        }
        finish();
    }

    /**
     * 更新进度
     */
    private void updateLockPatternIndicator() {

        // Nothing to show until a first drawing has been kept.
        if (mChosenPattern == null)
            return;
        mLock_indicator.setIndicator(mChosenPattern);
    }

    /**
     * Each hint state pairs a string resource with a text color, which updateStatus reads; the
     * switch there chooses the view behavior for each state.
     */
    private enum Status {

        DEFAULT(R.string.lockpatter_firstdraw, R.color.text_line),

        CORRECT(R.string.lockpatter_againdraw, R.color.text_line),

        LESSERROR(R.string.lockpatter_drawminfour, R.color.lock_patter_error),
        CONFIRMERROR(R.string.lockpatter_errodraw, R.color.lock_patter_error),

        CONFIRMCORRECT(R.string.lockpatter_settingsucceed, R.color.text_line),
        OPENLOCK(R.string.lockpatter_input, R.color.text_line),

        OPENLOCKERROR(R.string.lockpatter_input_error, R.color.lock_patter_error);



        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }
}
