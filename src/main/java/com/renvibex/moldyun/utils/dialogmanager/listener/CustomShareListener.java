/*
 * Turns share callbacks into short toast messages for success, failure and cancel, shown on the
 * activity passed to the constructor. The activity is held only through a weak reference, so a
 * pending callback does not keep it alive, and each toast is skipped once that activity has been
 * collected.
 */
package com.renvibex.moldyun.utils.dialogmanager.listener;

import android.app.Activity;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 自定义的回调函数
 */
public class CustomShareListener<T extends Activity> implements UMShareListener {

    private WeakReference<? extends Activity> mActivity;

    public CustomShareListener(Activity activity){
        mActivity = new WeakReference<Activity>(activity);
    }

    /**
     * Starting a share shows nothing.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // get() returns null once the activity has been garbage-collected, in which case no toast
        // appears.
        Activity activity = mActivity.get();
        if (activity != null) {
            Toast.makeText(activity, AppUtil.getRessString(R.string.SharingInSuccesses),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors from the twelve media listed here never produce a toast.
        if(share_media != SHARE_MEDIA.MORE
                && share_media != SHARE_MEDIA.SMS
                && share_media != SHARE_MEDIA.EMAIL
                && share_media != SHARE_MEDIA.FLICKR
                && share_media != SHARE_MEDIA.FOURSQUARE
                && share_media != SHARE_MEDIA.TUMBLR
                && share_media != SHARE_MEDIA.POCKET
                && share_media != SHARE_MEDIA.PINTEREST
                && share_media != SHARE_MEDIA.INSTAGRAM
                && share_media != SHARE_MEDIA.GOOGLEPLUS
                && share_media != SHARE_MEDIA.YNOTE
                && share_media != SHARE_MEDIA.EVERNOTE ){

            Activity activity = mActivity.get();
            // A failure toast needs both a non-null throwable and a live activity.
            if(throwable != null && activity != null){
                Toast.makeText(activity, AppUtil.getRessString(R.string.SharingInFail),Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Same weak-reference check as onResult, so a collected activity gets no toast.
        Activity activity = mActivity.get();
        if (activity != null) {
            Toast.makeText(activity, AppUtil.getRessString(R.string.SharingInCancel),Toast.LENGTH_SHORT).show();
        }
    }
}
