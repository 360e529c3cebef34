/*
 * A page container whose swipe-to-switch gesture is off by default and toggled through setScroll;
 * while off, touches reach the page's children and the pager consumes any left to it.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 无滑动效果的viewpager
 */

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swiping stays disabled until setScroll(true) is called.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting lets views inside the current page handle their own touches.
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the event without ViewPager's drag handling, so it neither
            // pages nor passes the touch up to parents.
            return true;
        }
    }

    /**
     * 设置是否允许滑动
     *
     * @param isScroll
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

}
