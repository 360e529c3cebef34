package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

//判断是否点击事件
public class SideLineLayout extends LinearLayout {
    private int downY;
    private int downX;
    private int mTouchSlop;
    private String Tag = "SideLineLayout";

    public SideLineLayout(Context context) {
        super(context);
        //mTouchSlop的系统源码中的大小
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SideLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SideLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private OnClickListener mListener;

    /**
     * Inside this class, OnClickListener means this interface, not View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // only the up event reaches onTouchEvent; all others are consumed here
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            return super.dispatchTouchEvent(ev);
        }

        return true;
    }

    /**
     * Child views never receive touch events. Every ACTION_UP that reaches here fires the
     * listener, with no check on distance moved.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != mListener) {
            mListener.onClick();
        }

        return true;
    }
}
