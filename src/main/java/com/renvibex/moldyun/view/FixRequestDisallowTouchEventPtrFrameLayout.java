package com.renvibex.moldyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renvibex.moldyun.utils.Tools.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * While a child has disallowed interception, a mostly horizontal drag is passed to
 * dispatchTouchEventSupper instead of the pull-to-refresh dispatch.
 */
public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrClassicFrameLayout {
    private String TAG = "FixRequestDisallowTouchEventPtrFrameLayout";
    private float xDistance, yDistance, xLast, yLast;
    private boolean disallowInterceptTouchEvent =false;

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context) {
        super(context);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        Logger.v(TAG,"FixRequestDisallowTouchEventPtrFrameLayout:1"+disallowIntercept);
        // The flag stays set until a later call clears it, so it can carry over into following
        // gestures.
        disallowInterceptTouchEvent = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		if (disallowInterceptTouchEvent) {
            Logger.v(TAG,"FixRequestDisallowTouchEventPtrFrameLayout:2"+dispatchTouchEventSupper(ev));
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Totals restart on each down event, so the comparison covers only the current
                    // gesture.
                    yDistance = xDistance = 0f;
                    xLast = ev.getX();
                    yLast = ev.getY();
                    Logger.v(TAG, "dispatchTouchEvent+Down Y:" + ev.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float curX = ev.getX();
                    final float curY = ev.getY();

                    xDistance += Math.abs(curX - xLast);
                    yDistance += Math.abs(curY - yLast);
                    xLast = curX;
                    yLast = curY;
                    Logger.v(TAG, "dispatchTouchEvent+Move Y:" + ev.getY());
                    // Movement is summed over the whole gesture. For example, moves of (5, 3) then
                    // (2, 6) total 7 against 9, which still counts as vertical.
                    if (xDistance > yDistance) {
                        return dispatchTouchEventSupper(ev);
                    }
                    break;
            }
        }
        Logger.v(TAG,"FixRequestDisallowTouchEventPtrFrameLayout:3"+super.dispatchTouchEvent(ev));
        return super.dispatchTouchEvent(ev);
    }
}
