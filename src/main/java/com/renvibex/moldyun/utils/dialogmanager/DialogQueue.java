/*
 * Keeps a loading dialog up while work for one Activity is pending, then fires callBack. A queue
 * mode opens the dialog on the first offer and closes it when poll empties the queue. A counter
 * mode, started by initQueue(int), waits in the background until requestEnd has lowered count to
 * zero. Both modes read isShowLoading and msg at the moment the dialog opens, so set them first.
 */
package com.renvibex.moldyun.utils.dialogmanager;

import android.app.Activity;

import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.thread.ThreadUtils;

import java.util.LinkedList;
import java.util.Queue;

public class DialogQueue {
    /**
     * Entries are timestamp strings used only for their count; nothing reads their values.
     */
    private Queue<String> mDialogQueue;
    private Activity mCxt;
    /**
     * Volatile so the wait loop sees decrements made on other threads; requestEnd is synchronized
     * because count-- reads and then writes.
     */
    private volatile int count;
    private boolean isShowLoading;
    private String msg;
    private NormalOnClickCallBack callBack;

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public DialogQueue setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public DialogQueue(Activity cxt) {
        mDialogQueue = new LinkedList<>();
        mCxt = cxt;
    }

    /**
     * Clears only the queue; count and any running wait loop are left as they are.
     */
    public void initQueue() {
        mDialogQueue.clear();
    }

    public void manualEnd() {
        if (callBack != null) callBack.onClick();
    }

    /**
     * The child step sleeps in 100 ms slices while count is above zero, then the main step closes
     * the dialog and fires callBack; with i = 3, three requestEnd calls end the wait, and with i =
     * 0 it ends at once.
     */
    public void initQueue(int i) {
        count = i;
        showDialog();
        ThreadUtils.SingleThreadToMain(mCxt, new ThreadUtils.SingleThreadMainCaLLBack() {
            @Override
            public void mianThread() {
                DialogManger.dismissLoadingDialog();
                if (callBack != null) callBack.onClick();
            }

            @Override
            public void childThread() {
                while (count > 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public synchronized void requestEnd() {
        count--;
    }

    /**
     * Zeroing count lets a running wait loop exit, and the queue is emptied without firing
     * callBack here.
     */
    public void requestEndRest() {
        count = 0;
        mDialogQueue.clear();
    }

    /**
     * On an empty queue this still dismisses the dialog and fires callBack, since poll returns
     * null and the size stays zero.
     */
    public void poll() {
        mDialogQueue.poll();
        if (mDialogQueue.size() == 0) {
            DialogManger.dismissLoadingDialog();
            if (callBack != null) callBack.onClick();
        }
    }


    public void offer() {
        // Only going from empty to one entry opens the dialog, so overlapping offers share one
        // dialog.
        if (mDialogQueue.size() == 0) {
            mDialogQueue.offer("" + System.currentTimeMillis());
            showDialog();
        } else {
            mDialogQueue.offer("" + System.currentTimeMillis());
        }
    }

    private void showDialog() {
        if (!isShowLoading) return;
        if (StringUtil.isNotNUllEmpty(msg)) {
            DialogManger.showLoadingDialog(mCxt, msg);
        } else {
            DialogManger.showLoadingDialog(mCxt);
        }
    }
}
