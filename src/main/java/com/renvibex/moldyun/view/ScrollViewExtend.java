/*
 * On each move event, decides whether the ScrollView may intercept. It sums the absolute x and y
 * travel since the down event and leaves the gesture to the child while x travel is larger. Scroll
 * changes go to an optional listener as the new vertical offset.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a gesture only when it is mostly vertical, so horizontal children
 * (pagers, horizontal lists) keep theirs, and that reports its scroll position.
 */
public class ScrollViewExtend extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;
    private OnScrollListener scrolListener;

    public ScrollViewExtend(Context context) {
        super(context);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrolListener(OnScrollListener scrolListener) {
        this.scrolListener = scrolListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Each gesture starts from zero, so travel from an earlier gesture does not count.
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // The distances add up path length, not net offset. Example: moves of (5, 1) then
                // (4, 2) give x 9 and y 3, so the child keeps the gesture. Once y is larger,
                // ScrollView's own check decides.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrolListener != null) {
            scrolListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
