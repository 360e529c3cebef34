package com.renvibex.moldyun.main.oee.dao;

import android.view.View;

/**
 * Drops any click that arrives within 800 ms of the previous one and passes the rest to
 * onSingleClick. lastClickTime is static, so every instance shares this window.
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (isFastDuplicateClick()) {
            return;
        }
        onSingleClick(v);
    }

    protected boolean isFastDuplicateClick() {
        long currentClickTime = System.currentTimeMillis();
        long deltaTime = currentClickTime - lastClickTime;
        // For example, a previous click at 1000 and a current one at 1500 give a delta of 500.
        // That click is dropped and the window restarts from 1500. A zero or negative delta passes
        // through.
        if (0 < deltaTime && deltaTime < 800) {
            lastClickTime = currentClickTime;
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    protected abstract void onSingleClick(View v);
}
