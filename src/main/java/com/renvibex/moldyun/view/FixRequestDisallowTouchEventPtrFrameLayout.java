/*
 * Extends the classic pull-to-refresh layout so that a child's request to stop interception also
 * changes how touches are routed. It records the last requestDisallowInterceptTouchEvent value,
 * and while that value is true it tracks each gesture's horizontal and vertical travel from its
 * ACTION_DOWN. Moves that have travelled more sideways than vertically go to
 * dispatchTouchEventSupper instead of the pull handling. An optional listener sees every event
 * first, and an optional TimeHeader can replace the header to show when the last refresh finished.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrClassicFrameLayout {
    private String TAG = "FixRequestDisallowTouchEventPtrFrameLayout";
    /**
     * Summed absolute travel along each axis since the last ACTION_DOWN, plus the previous pointer
     * position used to compute each step.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Mirrors the last disallow request from a child; it stays set until a later request clears
     * it, so it spans the gestures that follow.
     */
    private boolean disallowInterceptTouchEvent =false;
    private DispatchTouchListener dispatchTouchListener;
    private TimeHeader timeHeader;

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
        disallowInterceptTouchEvent = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Shows in the header when the last refresh finished. type 1 writes it as a clock time with
     * timeFormat (in place of the classic header's "minutes ago"); show false leaves it out. Other
     * types keep the classic header.
     */
    public void setRefreshTimeType(String timeFormat, boolean show, int type) {
        // Any other type returns before touching anything, so a TimeHeader installed by an earlier
        // call stays in place.
        if (type != 1) return;
        // The header is built and swapped in only once; later calls only update the format and the
        // show flag.
        if (timeHeader == null) {
            timeHeader = new TimeHeader(getContext());
            removePtrUIHandler(getHeader());
            setHeaderView(timeHeader);
            addPtrUIHandler(timeHeader);
        }
        // These fields are read only inside showTime, so a change appears at the next reset,
        // prepare or completed refresh rather than at once.
        timeHeader.timeFormat = timeFormat;
        timeHeader.showTime = show;
    }

    /**
     * Sees every touch that reaches this layout, before it is handled.
     */
    public void setDispatchTouchLisTener(DispatchTouchListener dispatchTouchListener) {
        this.dispatchTouchListener = dispatchTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchListener != null) {
            dispatchTouchListener.dispatchTouch(ev);
        }
		// ACTION_DOWN is always handled here so the counters restart even when no disallow request
		// is active yet; moves are tracked only while one is.
		if (disallowInterceptTouchEvent || ev.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.v(TAG,"FixRequestDisallowTouchEventPtrFrameLayout:2"+ev.getAction());
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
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
                    // The comparison is strict, so equal travel stays with the pull handling. For
                    // example, a down at (0,0) then a move to (10,3) gives x 10 against y 3, so
                    // that move bypasses it.
                    if (xDistance > yDistance) {
                        return dispatchTouchEventSupper(ev);
                    }
                    break;
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        Logger.v(TAG,"FixRequestDisallowTouchEventPtrFrameLayout:3"+handled);
        return handled;
    }

    public interface DispatchTouchListener {
        void dispatchTouch(MotionEvent ev);
    }

    /**
     * Pull-to-refresh header: what a release will do, and when the last refresh finished.
     */
    private static class TimeHeader extends LinearLayout implements PtrUIHandler {
        private final TextView title, time;
        private String timeFormat;
        private boolean showTime;
        private long lastRefreshTime;

        TimeHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // Converts 12dp to pixels for the current screen density, so the vertical padding has
            // the same physical size on every screen.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            title = new TextView(context);
            title.setTextColor(Color.GRAY);
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(title);
            addView(time);
            // Sets the initial hint. The time row starts hidden because lastRefreshTime is still
            // 0; the frame argument is not read here, so null is accepted.
            onUIReset(null);
        }

        private void showTime() {
            // Nothing is shown until a refresh has completed, because only onUIRefreshComplete
            // sets lastRefreshTime.
            if (showTime && lastRefreshTime > 0) {
                String text;
                try {
                    text = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date(lastRefreshTime));
                } catch (RuntimeException e) {
                    // SimpleDateFormat throws a runtime exception for a null or malformed pattern;
                    // Date.toString is used as a readable fallback in that case.
                    text = new Date(lastRefreshTime).toString();
                }
                time.setText(getContext().getString(R.string.xlistview_header_last_time) + text);
                time.setVisibility(VISIBLE);
            } else {
                time.setVisibility(GONE);
            }
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            title.setText(R.string.xlistview_header_hint_normal);
            showTime();
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            title.setText(R.string.xlistview_header_hint_normal);
            showTime();
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            // The time row is left as it was while loading, so it still shows the previous
            // completion time.
            title.setText(R.string.xlistview_header_hint_loading);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            title.setText(R.string.xlistview_header_hint_success);
            // The completion moment is taken when the library reports the refresh finished, not
            // when it began.
            lastRefreshTime = System.currentTimeMillis();
            showTime();
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            // The hint changes only while the user is still dragging in the prepare state. For
            // example, with a refresh offset of 120, a position of 130 shows the ready hint and
            // 110 shows the normal hint.
            if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
                title.setText(indicator.getCurrentPosY() >= frame.getOffsetToRefresh()
                        ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
            }
        }
    }
}
