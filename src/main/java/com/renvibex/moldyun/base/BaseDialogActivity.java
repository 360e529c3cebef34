/*
 * Base for plain Activity screens: onCreate makes the status bar transparent with content drawn
 * beneath it, then runs the subclass hooks in a fixed order. Unlike BaseActivity it has no
 * app-status check, activity registration or crash handler.
 */
package com.renvibex.moldyun.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A color value of 0 is fully transparent.
                window.setStatusBarColor(0);
            }
        }
        // findView runs only for a non-zero layout, while init, setEvents and loadDown always run;
        // setView is called twice and must return the same id.
        if (setView() != 0) {
            setContentView(setView());
            findView();
        }
        init();
        setEvents();
        loadDown();
    }

    public abstract int setView();

    public abstract void findView();

    public abstract void init();

    protected abstract void loadDown();

    public abstract void setEvents();
}
