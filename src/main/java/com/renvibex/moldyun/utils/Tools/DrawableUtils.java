package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {
    /**
     * 修改SVG颜色
     * @param context
     * @param resources 需要修改的图片
     * @param color 修改的颜色
     * @return 返回修改后的图片
     */
    public static Drawable initSvgColor(Context context, int resources, int color){
        Drawable drawable=ContextCompat.getDrawable(context,resources);
        Drawable wrap = DrawableCompat.wrap(drawable);
        drawable=wrap.mutate();
        DrawableCompat.setTint(drawable,color);
        return drawable;
    }

    /**
     * 设置view的背景颜色
     * @param view
     * @param clor
     */
    public static void changeViewBackgroundDrawable(View view, String clor){
        // The view's background must be a GradientDrawable, or the cast throws ClassCastException.
        // mutate() keeps the colour change on this view and away from other views whose background
        // comes from the same resource.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // text it cannot read.
        background.setColor(Color.parseColor(clor));
    }

    /**
     * 设置view的背景颜色和透明度
     * @param view
     * @param clor
     */
    public static void changeViewBackgroundDrawable(View view, String clor,int alpha){
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(Color.parseColor(clor));
        // Alpha runs from 0 to 255 and applies to the whole background, including any stroke.
        background.setAlpha(alpha);
    }

    /**
     *  设置view的背景颜色透明度
     * @param view
     */
    public static void changeViewBackgroundDrawableAlpha(View view,int alpha){
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setAlpha(alpha);
    }

    /**
     * 设置view的背景颜色
     * @param view
     * @param clor
     */
    public static void changeViewBackgroundDrawable(View view, int clor){
        // mutate() keeps the colour change on this view and away from other views whose background
        // comes from the same resource.
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setColor(clor);
    }

    /**
     * 设置xml文件背景颜色和边框颜色
     * @param view
     * @param bgClor 背景颜色
     * @param strokeClor 背景边框颜色
     */
    public static void changeViewBackgroundDrawableAndStroke(View view, String bgClor,String strokeClor){
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        // The stroke width is 1 pixel. The stroke is set before the fill colour.
        background.setStroke(1, Color.parseColor(strokeClor));
        background.setColor(Color.parseColor(bgClor));
    }

    /**
     * 设置xml文件边框颜色
     * @param view
     * @param clor 边框颜色
     */
    public static void changeViewBackgroundDrawableStroke(View view, String clor){
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        background.setStroke(1, Color.parseColor(clor));
    }
}
