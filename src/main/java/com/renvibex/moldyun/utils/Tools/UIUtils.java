/*
 * Converts between dp, sp and pixels with the display metrics of a given Context or, in the
 * overloads without one, of the application instance from MyApplication. It also reads the screen
 * size, measures a view's natural width and loads drawables through ContextCompat.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvibex.moldyun.app.MyApplication;

/**
 * Dp/sp/px conversion and screen size.
 */
public class UIUtils {

    public static Context getContext() {
        return MyApplication.getInstance();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel, e.g.
        // 10.6 becomes 11.1 and then 11, where a plain cast would give 10.
        return (int) (AppUtil.getPXfromDP(dp, context) + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(getContext(), dp);
    }

    public static int px2dip(Context context, float px) {
        // Divides by the display density and rounds the same way: at density 3, 100 px gives 33.33
        // + 0.5 and then 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        // The sp value is scaled by scaledDensity, so it follows the user's font size setting. The
        // 0.5 is added, but the result stays a float and is not truncated.
        return sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    /** {宽, 高} */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getWidth(View view) {
        // An UNSPECIFIED spec of size 0 lets the view report the width it wants, whatever its
        // parent allows. Calling measure replaces the view's current measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, w);
        return view.getMeasuredWidth();
    }

    public static Drawable getDrawable(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }
}
