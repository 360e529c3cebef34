// Stand-in for Huawei Scan Kit's RemoteView (SDK not served by any registry): no camera runs here. The view shows a
// plain box; a code "seen" by the camera is handed in with RemoteView.scan(text) (as a device stand-in does) and
// reaches OnResultCallback while the view is resumed and scanning is not paused.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private static RemoteView active;
    private static String pending;

    private final Rect boundingBox;
    private final int format;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;
    private boolean resumed;
    private boolean paused;
    private boolean light;
    private boolean inFlight;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.DKGRAY);
    }

    /** Stand-in hook: the camera sees this code; it is delivered now or when scanning next runs. */
    public static void scan(String text) {
        pending = text;
        if (active != null) active.deliver();
    }

    /** One result at a time, as frames come: the next waits until the callback has run. */
    private void deliver() {
        if (inFlight || pending == null || !resumed || paused || resultCallback == null) return;
        final HmsScan[] result = {new HmsScan(pending)};
        pending = null;
        inFlight = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resultCallback != null) resultCallback.onResult(result);
            inFlight = false;
            deliver();
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        active = this;
    }

    public void onStart() {
    }

    public void onResume() {
        active = this;
        resumed = true;
        deliver();
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (active == this) active = null;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
        deliver();
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
        deliver();
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }
}
