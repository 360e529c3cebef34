/*
 * Builds a dialog around a layout that bindView inflates, and hands the new view to a listener so
 * it can be wired up. Size and window gravity are stored by chained setters and applied in
 * onCreate. Android runs onCreate on the first show(), so the setters and bindView must be called
 * before that. On creation the content view slides up 200 px into place over 300 ms with a
 * decelerating ease.
 */
package com.renvibex.moldyun.utils.calendar.tools;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.renvibex.moldyun.R;

public class SlideUpDialog extends Dialog{
    /**
     * Width and height reach the window only when both are non-zero; otherwise the theme's size
     * stays.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Zero means unset, and onCreate then falls back to Gravity.RIGHT.
     */
    private int mGravity = 0;
    private View mContentView;
    private BindViewListener mListtener;
    public static final int RIGHT_SHOW = 1;//从右侧滑入
    public static final int BOTTOM_SHOW = 1<<1;//从下方滑入
    public SlideUpDialog(Context context) {
        super(context, R.style.full_screen_dialog);
    }
    public SlideUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentView!=null){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    ,LinearLayout.LayoutParams.WRAP_CONTENT);
            setContentView(mContentView,layoutParams);
        }
        setCanceledOnTouchOutside(true);
        if (mGravity == 0) mGravity = Gravity.RIGHT;
        getWindow().setGravity(mGravity);
        if (mWidth != 0 && mHeight != 0) getWindow().setLayout(mWidth, mHeight);
        ObjectAnimator oa = ObjectAnimator.ofFloat(mContentView,"translationY",200,0);
        oa.setDuration(300);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.start();
    }
    public SlideUpDialog setWidthandHeight(int width,int height){
        mWidth = width;
        mHeight = height;
        return this;
    }
    public SlideUpDialog setGravity(int gravity){
    	this.mGravity = gravity;
        return this;
    }
    public SlideUpDialog bindView(int resId , BindViewListener bindViewListter){
        // With a null listener nothing is inflated, and any content view from an earlier call is
        // kept.
        if (bindViewListter == null) return this;
        // Inflated without a parent; onCreate later gives it match-parent width and wrap-content
        // height.
        mContentView = LayoutInflater.from(getContext()).inflate(resId,null,false);
        bindViewListter.onBind(mContentView);
        return this;
    }
    public View getContentView(){
        return mContentView;
    }
    public interface BindViewListener{
        void onBind(View view);
    }

}
