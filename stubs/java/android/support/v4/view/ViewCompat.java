package android.support.v4.view;

import android.view.View;

/** Stand-in for the old Android support library (not on Maven Central): what hellocharts 1.5.8 calls of the old support library. */
public final class ViewCompat {
    private ViewCompat() {}

    public static void postInvalidateOnAnimation(View v) { v.postInvalidateOnAnimation(); }
}
