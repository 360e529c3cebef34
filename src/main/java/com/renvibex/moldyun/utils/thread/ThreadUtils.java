/*
 * Static helpers that start a new thread on each call. They run a callback in the background,
 * after a delay given in seconds, or on an activity's UI thread, and a Timer helper posts each
 * tick to the UI thread. No state is shared between calls, and a null callback makes a helper do
 * nothing visible.
 */
package com.renvibex.moldyun.utils.thread;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

public class ThreadUtils {

    /**
     * 子线程
     * @param c
     */
    public static void SingleThread(SingleThreadCallbacks c) {
        new Thread(() -> {
            if (c != null) {
                c.childThread();
            }
        }).start();
    }

    /**
     * 子线程
     *
     * @param delayed 延迟时间
     * @param c
     */
    public static void SingleThread(int delayed, SingleThreadCallbacks c) {
        new Thread(() -> {
            try {
                // delayed is in seconds, so 3 sleeps 3000 ms; if the sleep is interrupted the
                // callback is skipped.
                Thread.sleep(delayed * 1000);
                if (c != null) {
                    c.childThread();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 子线程
     * @param activity
     * @param delayed
     * @param c
     */
    public static void SingleThread(Activity activity, int delayed, SingleMainCaLLBack c) {
        new Thread(() -> {
            try {
                Thread.sleep(delayed * 1000);
                // Posted only after the full sleep; an interrupt means the UI callback never runs.
                activity.runOnUiThread(() -> {
                    if (c != null) {
                        c.mianThread();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 子线程
     * @param activity
     * @param c
     */
    public static void SingleThreadToMain(Activity activity, SingleThreadMainCaLLBack c) {
        new Thread(() -> {
            if (c != null) {
                c.childThread();
            }
            // The UI step is posted after childThread returns, so it can use what the background
            // step produced; if childThread throws, nothing is posted.
            activity.runOnUiThread(() -> {
                if (c != null) {
                    c.mianThread();
                }
            });
        }).start();
    }

    /**
     * 定时任务后续处理在主线程
     *
     * @param activity
     * @param delay
     * @param period
     * @param callbacks
     * @return 返回timer
     */
    public static Timer TimerTask(Activity activity, long delay, long period, SingleTimerTaskMainCallbacks callbacks) {
        // Each call creates its own Timer thread that fires after delay and then every period. The
        // callback receives the Timer so it can cancel it, since nothing here stops it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> {
                    if (callbacks != null) {
                        callbacks.mianThread(timer);
                    }
                });
            }
        }, delay, period);
        return timer;
    }

    public interface SingleThreadCallbacks {
        /**
         * 子线程回调
         */
        void childThread();
    }

    public interface SingleMainCaLLBack {
        /**
         * 主线程回调
         */
        void mianThread();
    }

    /**
     * Adds the UI callback to the background one, for use with SingleThreadToMain.
     */
    public interface SingleThreadMainCaLLBack extends SingleThreadCallbacks {
        /**
         * 主线程回调
         */
        void mianThread();
    }

    public interface SingleTimerTaskMainCallbacks {
        void mianThread(Timer timer);
    }

    public interface SingleMainCallbacks {
        /**
         * 主线程回调
         */
        void mianThread();
    }
}
