/*
 * Runs a callback on an activity's UI thread after a delay; a call made during a running countdown
 * resets the tick count rather than starting another thread. One shared instance keeps the worker
 * thread and the tick counter under its own lock. Each call sets the counter, and the worker
 * sleeps one step per tick and decrements it. When the counter reaches zero the worker clears its
 * reference and posts the callback. Only the activity, callback and step size captured when the
 * worker starts are used.
 */
package com.renvibex.moldyun.utils.thread;

import android.app.Activity;
import android.content.Context;

/**
 * 延迟操作，延迟结束后在主线程回调；计时期间再次调用会重新计时
 */
public class ThreadDelayOperation {
    private Thread singleThread;
    private int singleTimer = 0;
    private Context mCxt;
    private static ThreadDelayOperation instance;


    public static ThreadDelayOperation getInstance() {
        if (instance == null) {
            synchronized (ThreadDelayOperation.class) {
                instance = new ThreadDelayOperation();
            }
        }
        return instance;
    }

    /**
     * 延迟指定时间后在主线程回调
     * @param activity
     * @param millisecond 延迟时间，不小于10毫秒
     * @param caLLBack
     */
    public synchronized void singleThreadDelay(Activity activity, int millisecond, ThreadUtils.SingleMainCaLLBack caLLBack) throws Exception {
        // Step size grows with the delay: 10 ms for delays up to 100 ms, 100 ms up to 3000 ms, and
        // 500 ms above that.
        int iMillisecond=10;
        if (millisecond<10){
            throw new Exception("millisecond More than 10");
        }
        if (millisecond>100){
            if (millisecond>100 && millisecond<=3000){
                iMillisecond=100;
            }else{
                iMillisecond=500;
            }
        }
        // Integer division drops the remainder: 2550 ms gives step 100 and 25 ticks, so about 2500
        // ms.
        singleTimer=millisecond/iMillisecond;
        if (singleThread == null) {
            int sleepMillisecond = iMillisecond;
            singleThread = new Thread(() -> {
                while (true){
                    synchronized (ThreadDelayOperation.this) {
                        if (singleTimer<=0) {
                            // Cleared as soon as the count runs out, so the next call starts a
                            // fresh thread.
                            singleThread = null;
                            break;
                        }
                    }
                    try {
                        Thread.sleep(sleepMillisecond);
                        synchronized (ThreadDelayOperation.this) {
                            singleTimer--;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                activity.runOnUiThread(() -> {
                    if (caLLBack != null) {
                        caLLBack.mianThread();
                    }
                });
            });
            singleThread.start();
        }
    }
}
