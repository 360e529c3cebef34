package com.renvibex.moldyun.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page change effect: the pages beside the shown one are drawn smaller, by rate per page
 * of distance (0.15 unless set).
 */
public class MyTransformation implements ViewPager.PageTransformer {
    private float rate = 0.15f;

    public MyTransformation setRate(float rate) {
        this.rate = rate;
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - rate * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
