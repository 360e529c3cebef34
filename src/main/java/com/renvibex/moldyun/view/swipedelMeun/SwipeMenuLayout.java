/*
 * Turns a row into a swipe-to-reveal item. The first child is the content, and the remaining
 * visible children are buttons laid out just off one edge; they are shown by scrolling the whole
 * view horizontally with scrollTo. onInterceptTouchEvent takes the gesture from the children when
 * a horizontal drag starts or when a touch should only close something. onTouchEvent then follows
 * the finger and settles the row open or closed on release. setOpen fixes the final scroll, keeps
 * the class-wide openView pointing at the single open item, and tells the monitor when the state
 * flips.
 */
package com.renvibex.moldyun.view.swipedelMeun;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.renvibex.moldyun.R;

/**
 * List item that swipes open to show buttons. The first child is the item's content and fills the
 * width; the other children are the buttons, laid out beside it (on the right, or on the left when
 * leftSwipe is false) and revealed by a horizontal drag. Only one item is open at a time: touching
 * another item closes it, and with ios set that touch does nothing else. Attributes: swipeEnable,
 * ios, leftSwipe.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Shared by every instance: the item that is currently open, or null. Opening another item
     * closes this one first, and detaching clears it.
     */
    private static SwipeMenuLayout openView;

    private boolean swipeEnable = true, ios = true, leftSwipe = true;
    private final int touchSlop;
    private float downX, downY;
    /**
     * Scroll offset when the gesture began, so a drag on an already open item continues from its
     * open position.
     */
    private int startScroll;
    /**
     * Per-gesture flags, reset on each ACTION_DOWN. dragging is set once the horizontal drag has
     * started. swallow is set when the gesture only closed another item in ios mode, and the
     * gesture is then eaten until it ends. closeOnUp is set when the content of this open item was
     * touched, so lifting should close it.
     */
    private boolean dragging, swallow, closeOnUp;
    /**
     * Last state reported to the monitor; setOpen only calls the monitor when this changes.
     */
    private boolean open;
    private SwOpenItemMonitor swOpenItemMonitor;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
            swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
            ios = a.getBoolean(R.styleable.SwipeMenuLayout_ios, true);
            leftSwipe = a.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true);
            a.recycle();
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setSwOpenItemMonitor(SwOpenItemMonitor swOpenItemMonitor) {
        this.swOpenItemMonitor = swOpenItemMonitor;
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        setOpen(false);
    }

    /**
     * Sum of the measured widths of the children after the first that are not GONE; for example,
     * buttons of 80 and 60 px give 140. This is both the full scroll distance and the drag limit.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) w += c.getMeasuredWidth();
        }
        return w;
    }

    private void setOpen(boolean open) {
        // A positive scroll moves the content left to uncover buttons laid out on the right. A
        // negative scroll uncovers buttons laid out to the left of the content.
        scrollTo(open ? (leftSwipe ? menuWidth() : -menuWidth()) : 0, 0);
        if (open) {
            // Closing the previous item before recording this one keeps at most one item open
            // across all instances.
            if (openView != null && openView != this) openView.quickClose();
            openView = this;
        } else if (openView == this) {
            openView = null;
        }
        if (this.open != open) {
            this.open = open;
            if (swOpenItemMonitor != null) swOpenItemMonitor.onOpen(open);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content child is measured first and sets the row's height. The width follows the
        // parent, unless the spec is not EXACTLY; then it wraps the content plus padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = c.getLayoutParams();
            // Buttons take a fixed width when they give one and their natural width otherwise.
            // They are forced to the content's height so they fill the row.
            c.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with no padding, content 300 wide and buttons 80 and 60. With leftSwipe the
        // buttons sit at 300–380 and 380–440; otherwise they sit at −80–0 and −140–−80. In both
        // cases they are outside the row until it is scrolled.
        int top = getPaddingTop();
        int x = getPaddingLeft();
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(x, top, x + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            x += content.getMeasuredWidth();
        }
        int left = getPaddingLeft();
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (leftSwipe) {
                c.layout(x, top, x + c.getMeasuredWidth(), top + c.getMeasuredHeight());
                x += c.getMeasuredWidth();
            } else {
                c.layout(left - c.getMeasuredWidth(), top, left, top + c.getMeasuredHeight());
                left -= c.getMeasuredWidth();
            }
        }
    }

    private boolean onContent(float x) {
        // Converts the touch x into content coordinates by adding the scroll. With the menu open
        // at scroll 140, a touch at x 100 falls at 240, inside content spanning 0–300.
        float contentX = x + getScrollX();
        return getChildCount() > 0 && contentX >= getChildAt(0).getLeft() && contentX < getChildAt(0).getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollX();
                dragging = false;
                swallow = false;
                closeOnUp = false;
                // Any touch on another item closes the open one. In ios mode the whole gesture is
                // then intercepted and swallowed, so it neither drags nor reaches this item's
                // children.
                if (openView != null && openView != this) {
                    openView.quickClose();
                    if (ios) {
                        swallow = true;
                        return true;
                    }
                }
                // A tap on the content of this open item is taken from the children, so lifting
                // the finger closes the menu instead of clicking the content.
                if (open && onContent(ev.getX())) {
                    closeOnUp = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(ev)) {
                    dragging = true;
                    // Stops the parent list from intercepting, so it does not scroll vertically
                    // while the row is being dragged.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        // A drag starts only when there is at least one button to reveal and the finger has moved
        // more than the touch slop horizontally, and more horizontally than vertically.
        return !dragging && swipeEnable && getChildCount() > 1 && dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A swallowed gesture is consumed through to its end without moving or clicking anything.
        if (swallow) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) swallow = false;
            return true;
        }
        // Starts a drag when events arrive here directly, either because no child took ACTION_DOWN
        // or because the down was intercepted to close on lift. The drag replaces that close, and
        // the synthetic ACTION_CANCEL clears any pressed state that super.onTouchEvent set.
        if (action == MotionEvent.ACTION_MOVE && startsDrag(ev)) {
            dragging = true;
            closeOnUp = false;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (dragging) {
            int menu = menuWidth();
            // Example with a 140 menu, leftSwipe and startScroll 0: moving the finger 100 left
            // gives scroll 100. The scroll is clamped to 0..140, or to −140..0 when the buttons
            // are on the left.
            int scroll = startScroll - (int) (ev.getX() - downX);
            scroll = leftSwipe ? Math.max(0, Math.min(scroll, menu)) : Math.min(0, Math.max(scroll, -menu));
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    scrollTo(scroll, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // Release settles the menu open past 30% of its width. With a 140 menu, a
                    // scroll of 100 opens it, and a scroll of 40 (under 42) closes it.
                    setOpen(Math.abs(scroll) > menu * 0.3f);
                    break;
            }
            return true;
        }
        if (closeOnUp) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                closeOnUp = false;
                quickClose();
            }
            return true;
        }
        // Every branch returns true, so this view keeps getting the rest of the gesture.
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row that was open is closed, so the shared openView no longer holds it and a
        // reused view does not come back scrolled open.
        if (openView == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Told whenever the menu opens (true) or closes (false).
     */
    public interface SwOpenItemMonitor {
        void onOpen(boolean isOpen);
    }
}
