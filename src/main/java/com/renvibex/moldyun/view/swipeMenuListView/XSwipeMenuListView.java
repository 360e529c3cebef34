/*
 * Wraps the caller's adapter so that every row is a SwipeRow holding the adapter's view plus a
 * strip of buttons. It tracks the row under the current touch and at most one open row. A sideways
 * drag is detected in onInterceptTouchEvent, or in onTouchEvent when the list already has the
 * events. From then on the list's own handling is cancelled, and the drag moves the row's scroll
 * offset instead. On release the row snaps open or shut around half the menu width.
 */
package com.renvibex.moldyun.view.swipeMenuListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Pull-to-refresh list whose rows can be swiped left to reveal the buttons that the
 * SwipeMenuCreator puts in each row's SwipeMenu. Tapping a button calls OnMenuItemClickListener
 * with the row's adapter position and the button's index; the row closes unless the listener
 * returns true. A touch on another row closes an open one.
 */
public class XSwipeMenuListView extends XSListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The caller's adapter. The list itself only ever sees a RowAdapter around it.
     */
    private ListAdapter innerAdapter;
    /**
     * touchRow is the row under the current gesture's down event, or null when the down event
     * missed every row. openRow is the one row left showing its menu, or null when none is open.
     */
    private SwipeRow touchRow, openRow;
    private float downX, downY;
    /**
     * The row's scroll offset at touch-down, so dragging an already open row continues from where
     * it is.
     */
    private int startOffset;
    /**
     * swiping means this gesture is dragging a row. swallow means this gesture only closed another
     * row, and its remaining events are consumed.
     */
    private boolean swiping, swallow;
    private int touchSlop;

    public XSwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public XSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XSwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null clears the list's adapter. Any other adapter is wrapped.
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new RowAdapter());
    }

    private boolean canSwipe(SwipeRow row) {
        // A row can swipe only if it has at least one button, and, when the adapter is a
        // BaseSwipListAdapter, only if that adapter allows its position.
        if (row == null || !row.hasMenu()) return false;
        return !(innerAdapter instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) innerAdapter).getSwipEnableByPosition(row.position);
    }

    private SwipeRow rowAt(float x, float y) {
        // pointToPosition gives an adapter position, so the child view is found by subtracting the
        // first visible position. Any child that is not a SwipeRow gives null.
        int pos = pointToPosition((int) x, (int) y);
        if (pos == INVALID_POSITION) return null;
        View v = getChildAt(pos - getFirstVisiblePosition());
        return v instanceof SwipeRow ? (SwipeRow) v : null;
    }

    private boolean startsSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        // A swipe starts once the finger has moved further sideways than the system touch slop,
        // and more sideways than up or down, on a row that may swipe. With a slop of 16, moving 20
        // across and 5 down starts one; moving 20 across and 25 down does not.
        return !swiping && canSwipe(touchRow) && dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchRow = rowAt(downX, downY);
                // Touching anywhere but the open row, even outside every row, closes it at once.
                // The list then intercepts the gesture so that nothing else reacts to it.
                if (openRow != null && openRow != touchRow) {
                    openRow.setOffset(0);
                    openRow = null;
                    swallow = true;
                    return true;
                }
                swallow = false;
                startOffset = touchRow == null ? 0 : touchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSwipe(ev)) {
                    // Intercepting makes the child under the finger get a cancel, and sends the
                    // rest of the gesture to this list's onTouchEvent.
                    swiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The gesture that closed a row is consumed until its UP or CANCEL.
        if (swallow) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) swallow = false;
            return true;
        }
        // When the list was already handling the touch itself, nothing is intercepted, so the
        // swipe is detected here. The list's own handling first gets a copied cancel event, ending
        // its scrolling and pressed state, and the row then takes over.
        if (action == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!swiping) return super.onTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the offset. Starting closed and moving 60 pixels left gives
                // 0 - (-60) = 60, which setOffset clamps to the range 0 to menuWidth.
                touchRow.setOffset(startOffset - (int) (ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Snaps around half the menu. With a 200 pixel menu, an offset of 120 opens it
                // fully and records it as openRow, while 80 closes it.
                if (touchRow.getScrollX() > touchRow.menuWidth() / 2) {
                    touchRow.setOffset(touchRow.menuWidth());
                    openRow = touchRow;
                } else {
                    touchRow.setOffset(0);
                    if (openRow == touchRow) openRow = null;
                }
                break;
        }
        return true;
    }

    /**
     * Puts each row the inner adapter makes into a SwipeRow; everything else goes to the inner
     * adapter, which also gets the list's data observers, so its notifyDataSetChanged reaches the
     * list.
     */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return innerAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return innerAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return innerAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return innerAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types come from the inner adapter, so a recycled SwipeRow carries content of
            // the type the inner adapter expects back.
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return innerAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return innerAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return innerAdapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            innerAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            innerAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            // The recycled row's content is offered back to the inner adapter for reuse. If the
            // adapter returns a different view, setContent swaps it in.
            View content = innerAdapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) row = new SwipeRow(getContext());
            row.setContent(content);
            // The creator runs when a row is first bound, and again only while that row still has
            // no buttons.
            if (!row.hasMenu() && menuCreator != null) {
                SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                row.setMenu(menu);
            }
            // A recycled row is shown closed at its new position and stops counting as open, so an
            // open menu never appears on a different item.
            row.position = position;
            row.setOffset(0);
            if (openRow == row) openRow = null;
            return row;
        }
    }

    /**
     * A row: the adapter's view across the full width, and the menu buttons laid out to its right,
     * shown by scrolling the row left.
     */
    private class SwipeRow extends ViewGroup {
        private View content;
        private SwipeMenu menu;
        private final LinearLayout menuView;
        /**
         * The adapter position last bound to this row, read by canSwipe and by the button clicks.
         */
        private int position;

        SwipeRow(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
        }

        void setContent(View view) {
            if (content == view) return;
            if (content != null) removeView(content);
            content = view;
            // A view can have only one parent, so content that is still attached elsewhere is
            // detached before it is added here.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }

        boolean hasMenu() {
            return menu != null && !menu.getMenuItems().isEmpty();
        }

        void setMenu(SwipeMenu menu) {
            this.menu = menu;
            menuView.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTitle());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                tv.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) tv.setBackgroundResource(item.getBackground());
                final int index = i;
                // The click reads position and openRow when it is tapped, not when it was built,
                // so it reports the row's current position after recycling. index is the button's
                // place in the menu.
                tv.setOnClickListener(v -> {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, this.menu, index);
                    if (!keepOpen) {
                        setOffset(0);
                        if (openRow == this) openRow = null;
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        int menuWidth() {
            // The width from the last measure, which is the sum of the button widths. It is 0
            // before the first measure, so setOffset then keeps the row closed.
            return menuView.getMeasuredWidth();
        }

        void setOffset(int offset) {
            // Clamps to the range 0 to menuWidth. With a 200 pixel menu, 250 becomes 200 and -30
            // becomes 0.
            scrollTo(Math.max(0, Math.min(offset, menuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content fills the row's width and takes its height from its own layout params.
            // The menu is measured at its natural width and forced to that same height.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                LayoutParams lp = content.getLayoutParams();
                int h = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, h));
                height = content.getMeasuredHeight();
            }
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            if (content != null) content.layout(0, 0, w, h);
            // The menu sits just past the right edge, off screen, until scrollTo shifts the row
            // left to reveal it.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the row open after the tap.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
