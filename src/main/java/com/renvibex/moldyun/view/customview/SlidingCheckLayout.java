/*
 * Tracks item views through markView, which maps each view to its current position and data.
 * onInterceptTouchEvent claims a gesture once it moves horizontally past the touch slop while a
 * listener is set. From then on, onTouchEvent hit-tests each move against the marked views, and
 * select reports each position the finger reaches at most once until the gesture ends. All hit
 * tests use raw screen coordinates, to match getLocationOnScreen.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Wraps a list of workpiece items for sliding multi-select: a mostly horizontal drag that starts
 * on the list takes over the gesture, and each marked item the finger passes is reported once per
 * gesture to the listener, which toggles it. Adapters mark their item views with markView.
 */
public class SlidingCheckLayout<T extends BeanBaseWorkPiece> extends FrameLayout {
    /**
     * Weak keys let views that the list drops be collected. A rebound view overwrites its old
     * mark, so the map follows recycling.
     */
    private final Map<View, Mark<T>> marks = new WeakHashMap<>();
    /**
     * Positions already reported during the current gesture.
     */
    private final Set<Integer> passed = new HashSet<>();
    private final int touchSlop;
    private OnSlidingSelectListener<T> onSlidingSelectListener;
    private float downX, downY;
    private boolean sliding;

    public SlidingCheckLayout(Context context) {
        this(context, null);
    }

    public SlidingCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlidingSelectListener(OnSlidingSelectListener<T> onSlidingSelectListener) {
        this.onSlidingSelectListener = onSlidingSelectListener;
    }

    /**
     * Records which item a (re)bound view shows.
     */
    public void markView(View itemView, int position, T data) {
        marks.put(itemView, new Mark<>(position, data));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                sliding = false;
                passed.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX), dy = Math.abs(ev.getRawY() - downY);
                // A claim needs more horizontal than vertical travel, so the list still scrolls
                // vertically. The down point is tested too, so the item where the drag began is
                // also selected. Returning true sends the rest of the gesture to onTouchEvent.
                if (onSlidingSelectListener != null && dx > touchSlop && dx > dy) {
                    sliding = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    select(downX, downY);
                    select(ev.getRawX(), ev.getRawY());
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a slide, touches fall through to FrameLayout. During a slide every event is
        // consumed, and UP or CANCEL ends it and forgets the passed positions.
        if (!sliding) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                select(ev.getRawX(), ev.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                passed.clear();
                break;
        }
        return true;
    }

    private void select(float rawX, float rawY) {
        int[] loc = new int[2];
        View hit = null;
        Mark<T> mark = null;
        for (Map.Entry<View, Mark<T>> e : marks.entrySet()) {
            View v = e.getKey();
            if (v == null || !v.isAttachedToWindow() || v.getVisibility() != VISIBLE) continue;
            v.getLocationOnScreen(loc);
            // The first attached, visible marked view that contains the point wins.
            if (rawX >= loc[0] && rawX < loc[0] + v.getWidth() && rawY >= loc[1] && rawY < loc[1] + v.getHeight()) {
                hit = v;
                mark = e.getValue();
                break;
            }
        }
        // Called after the loop: the listener rebinds items, which marks views again.
        if (mark != null && passed.add(mark.position)) {
            // passed.add is false for a position already seen, so dragging back over item 3 does
            // not toggle it a second time.
            onSlidingSelectListener.onSlidingSelect(mark.position, hit, mark.data);
        }
    }

    /**
     * The position and data a view was last bound with.
     */
    private static class Mark<T> {
        final int position;
        final T data;

        Mark(int position, T data) {
            this.position = position;
            this.data = data;
        }
    }

    public interface OnSlidingSelectListener<T extends BeanBaseWorkPiece> {
        void onSlidingSelect(int position, View view, T data);
    }
}
