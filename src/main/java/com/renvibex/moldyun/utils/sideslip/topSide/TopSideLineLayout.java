/*
 * A LinearLayout that holds one associated view and slides it in or out with the push_dialog
 * animations. intView must be called first; until then, showing and dismissing do nothing. Touches
 * on the container are consumed, and they close the view only when isOutDismiss is true.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renvibex.moldyun.R;

/********************************
 * 自动添加Top集合
 ********************************
 */
public class TopSideLineLayout extends LinearLayout {
    private View view;
    private boolean isOutDismiss = false;//是否点击外部消失

    public TopSideLineLayout(Context context) {
        this(context, null);
    }

    public TopSideLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopSideLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calling this again adds a further child and moves the reference to it; only the latest view
     * is animated.
     */
    public void intView(View associatedView) {
        this.view = associatedView;
        addView(associatedView);
    }

    /**
     * 展开顶部边栏
     */
    public void showTopSide() {
        if (view == null) return;
        // The container is made visible before the in-animation starts, so the animation can be
        // seen.
        setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_dialog_in);
        view.startAnimation(animation);
    }

    /**
     * 关闭顶部边栏
     */
    public void dismissTopSide() {
        if (view == null) return;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_dialog_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both views are hidden only after the out-animation finishes, so it can play to
                // the end.
                view.setVisibility(GONE);
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, including down, move and up, calls dismissTopSide again while this
        // flag is true.
        if (isOutDismiss) {
            dismissTopSide();
        }
        // Returning true consumes every touch that reaches the container, so views behind it do
        // not receive it.
        return true;
    }

}
