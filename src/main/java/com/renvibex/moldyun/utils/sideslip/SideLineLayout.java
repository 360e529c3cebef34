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
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            return super.dispatchTouchEvent(ev);
        }

        return true;
    }

    /**
     * Child views never receive touch events. An ACTION_UP that reaches here fires the
     * listener only if the finger moved less than the touch slop since ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int dx = Math.abs((int) event.getX() - downX);
        int dy = Math.abs((int) event.getY() - downY);
        if (null != mListener && dx < mTouchSlop && dy < mTouchSlop) {
            mListener.onClick();
        }

        return true;
    }
}
