package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.function.Predicate;

/**
 * Floating image button that the user can drag anywhere inside its parent; a tap without a drag
 * is a click.
 */
public class ScrollImageView extends AppCompatImageView {
    private final DragHelper dragHelper;

    public ScrollImageView(Context context) {
        this(context, null);
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = new DragHelper(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragHelper.onTouch(event, super::onTouchEvent) || super.onTouchEvent(event);
    }

    /**
     * Moves a view with the finger once it has moved past the touch slop, keeping it inside its
     * parent. Returns true for the events of a drag; when a drag starts the view's own touch
     * handling gets a cancel, so no click follows it.
     */
    static class DragHelper {
        private final View view;
        private final int touchSlop;
        private float downRawX, downRawY, startX, startY;
        private boolean dragging;

        DragHelper(View view) {
            this.view = view;
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }

        boolean onTouch(MotionEvent event, Predicate<MotionEvent> viewTouch) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = view.getX();
                    startY = view.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        viewTouch.test(cancel);
                        cancel.recycle();
                        if (view.getParent() != null) view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (dragging) {
                        View parent = (View) view.getParent();
                        float x = startX + dx, y = startY + dy;
                        if (parent != null) {
                            x = Math.max(0, Math.min(x, parent.getWidth() - view.getWidth()));
                            y = Math.max(0, Math.min(y, parent.getHeight() - view.getHeight()));
                        }
                        view.setX(x);
                        view.setY(y);
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean wasDragging = dragging;
                    dragging = false;
                    return wasDragging;
            }
            return false;
        }
    }
}
