/*
 * Base screen that gives subclasses a fixed startup and lifecycle routine. onCreate sends the user
 * to SplashActivity when the app status is -1; otherwise it styles the status bar, records the
 * activity in MyApplication and calls setview, findview, init, setEvents and loadDown in that
 * order. onStop stamps the shared Global background time and onResume compares against it to
 * decide on the gesture-lock screen. It also installs itself as the process-wide crash handler and
 * offers an input filter against emoji.
 */
package com.renvibex.moldyun.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.AppStatusManager;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.SplashActivity;
import com.renvibex.moldyun.main.login.ui.PatterLoginActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SoftKeyBoardManger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.subjects.PublishSubject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends FragmentActivity implements Thread.UncaughtExceptionHandler {
    protected String currClassName = "-1";
    protected BeanOptions.DataBean options;//状态与字符标识的转换
    public SoftKeyBoardManger softKeyBoardManger;
    public static final String TAG = "BaseActivity";
    /**
     * Null until initPublishSubject runs; subclasses that use it must call that first.
     */
    public PublishSubject<Object> subject;//刷新数据rxbus

    public void initPublishSubject() {
        subject = PublishSubject.create();
    }

    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // 异常应用进入首页
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        // Returning before any setup means the subclass hooks never run and options,
        // softKeyBoardManger and the content view stay unset; finish still triggers finishUI.
        if (appStatus == -1) {
            Intent intentN;
            intentN = new Intent(this, SplashActivity.class);
            startActivity(intentN);
            finish();
            return;
        }
        Log.e(TAG, "onCreate updating currentActivity");
        startUI();

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Subclasses override setStatusBarColor to change the color; the layout flags
                // above let content draw beneath the bar.
                window.setStatusBarColor(setStatusBarColor());
            }
        }
        Logger.v(TAG, MyApplication.getInstance() + "");
        // currentActivity points at the most recently created instance, while listActivity keeps
        // every live one until onDestroy removes it.
        MyApplication.getInstance().currentActivity = BaseActivity.this;
        MyApplication.listActivity.add(BaseActivity.this);

        softKeyBoardManger = new SoftKeyBoardManger();
        // setview is called twice, so it must return the same layout id each time; 0 skips
        // setContentView and findview still runs.
        if (setview() != 0) {
            setContentView(setview());
        }
        findview();
        // If the JSON file is missing or has no data, options stays null, so subclasses must check
        // it before use.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(BaseActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        init();
        setEvents();
        loadDown();
    }

    public abstract int setview();

    public abstract void findview();

    public abstract void init();

    protected abstract void loadDown();

    public abstract void setEvents();

    protected int setStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.v(currClassName, "onStart");
        //获取未捕获的异常
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private boolean isLockPatter = false;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().toString());
        boolean isBackground = AppUtil.isBackground(this);
        long timeDifference = System.currentTimeMillis() - Global.UI_BACKGROUD_TIME;
        Logger.v(currClassName + "PatterTEST:", "onResume" + isBackground + "   timeDifference:" + timeDifference + "  isLockPatter:" + isLockPatter);

        // The flag is cleared before the time check, so the lock screen is considered at most once
        // per trip to the background. Example: resumed 6 minutes after the stop gives 360000 ms,
        // above 300000, so PatterLoginActivity opens when the lock setting is on; after 4 minutes
        // nothing happens.
        if (isLockPatter) {
            isLockPatter = false;
            if (UserManager.getInstances(this).getLockPatterStatus()) {
                if (timeDifference > 1000 * 60 * 5) {//大于5分钟进入手势密码界面
                    Intent intent = new Intent(this, PatterLoginActivity.class);
                    intent.putExtra(Global.INTENT_LOCK_LOGIN, true);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onPause() {
        Logger.v(currClassName, "onPause");
        MobclickAgent.onPageEnd(this.getClass().toString());
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean isBackground = AppUtil.isBackground(this);
        Logger.v(currClassName, "onStop" + isBackground);
        // This static time is overwritten by every activity's onStop, so onResume measures from
        // the latest stop of any screen.
        Global.UI_BACKGROUD_TIME = System.currentTimeMillis();
        if (isBackground) {
            isLockPatter = true;
        }
        // Takes the name of whichever activity MyApplication currently records, which need not be
        // this one.
        currClassName = MyApplication.getInstance().currentActivity.getLocalClassName();
        Logger.v(currClassName + "PatterTEST:", "onStop" + isBackground + "   UI_BACKGROUD_TIME:" + Global.UI_BACKGROUD_TIME + "  isLockPatter:" + isLockPatter);

    }

    public void startUI() {

    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.e(TAG, "exit:" + e.toString());
        Logger.printExc(this.getClass(), e);
        e.printStackTrace();

        // A Toast needs a Looper and the crashing thread may have none, so a new thread prepares
        // one and loops to show it.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.exceptionMessage));
                Looper.loop();
            }
        }.start();
        try {
            // The 3000 ms pause gives the toast time to appear before System.exit ends the
            // process.
            Thread.sleep(3000);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        System.exit(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.v(currClassName, "onDestroy");
        MyApplication.listActivity.remove(this);
    }

    @Override
    public void finish() {
        super.finish();
        finishUI();
    }

    public void finishUI() {

    }

    /**
     * Returning "" drops the inserted text and null keeps it. Text with any character in the emoji
     * ranges is dropped, as is input longer than one character with no CJK character, letter or
     * digit: pasting "!!" is dropped while typing a single "!" is kept.
     */
    public InputFilter inputFilter = new InputFilter() {
        Pattern textPattern = Pattern.compile("[\u4E00-\u9FA5]|[a-zA-z]|[0-9]", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            Matcher textMatcher = textPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtil.showSecurity("不支持输入表情");
                return "";
            } else if (!textMatcher.find() && source.length() > 1) {
                ToastUtil.showSecurity("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    public void onRefresh(boolean isNetWork) {

    }
}
