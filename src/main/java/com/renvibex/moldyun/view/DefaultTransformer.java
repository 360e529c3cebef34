/*
 * Fades pages by their distance from the current position and turns the pager's sideways slide
 * into a vertical one.
 */
package com.renvibex.moldyun.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 页面切换效果
 */
public class DefaultTransformer implements ViewPager.PageTransformer {
    public static final String TAG = "simple";

    @Override
    public void transformPage(View page, float position) {
        //View.setAlpha(0~1)：设置 View 的透明度
        //0:不可见
        //1:可见
        float alpha = 0;
        // Position 0.25 gives alpha 0.75 and moves the page down a quarter of its height; at ±1 or
        // beyond the page is invisible.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);

        //View.setTranslationX()：参考的是初始位置的坐标
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
