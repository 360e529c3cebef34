/*
 * Adds pull-to-refresh and load-more to a RecyclerView without views of its own. The refresh area
 * is extra top padding equal to pullDistance, and the load-more area is extra bottom padding of
 * footerHeight. draw paints their text and arrow into that padding over the list. onTouchEvent
 * turns downward drags at the top into pullDistance, and a long enough release into onRefresh. A
 * scroll listener calls tryLoadMore whenever scrolling stops. applyPadding turns those states into
 * padding, so each state change calls it.
 */
package com.renvibex.moldyun.view.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView with pull-to-refresh and load-more that leaves the adapter alone (item positions
 * stay the adapter's own, unless header views are added: they come first). Pulled down at its top, it opens a header area above the items;
 * released past the header's height it refreshes, calling LoadingListener.onRefresh until
 * refreshComplete. Scrolled to within limitNumberToCallLoadMore items of its end, it opens a
 * footer area and calls onLoadMore until loadMoreComplete, unless loading more is disabled or
 * setNoMore(true) said there is no more (until the next refreshComplete).
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger movement is halved before it becomes pull distance, so 120 px of drag opens 60 px.
     */
    private static final float DRAG_RATE = 2f;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true;
    private boolean refreshing, loadingMore, noMore, refreshTimeShow;
    /**
     * How close to the end, in items, the last visible position must be to load more; 1 means the
     * last item itself.
     */
    private int limitNumberToCallLoadMore = 1;
    /**
     * Drawable resource for the pull arrow; 0 draws no arrow. The drawable is loaded on first draw
     * and cached in arrow.
     */
    private int arrowRes;
    private Drawable arrow;
    private long lastRefreshTime;

    /**
     * headerHeight is the 60 dp pull needed to refresh, and also the height held while refreshing.
     * footerHeight is the 44 dp band added below the items while loading more.
     */
    private final int headerHeight, footerHeight;
    /**
     * Current height of the refresh area in pixels, added to the top padding.
     */
    private int pullDistance;
    /**
     * The view's own padding, captured on the first applyPadding (−1 until then). The pull and
     * footer bands are added to it rather than to each other.
     */
    private int basePaddingTop = -1, basePaddingBottom;
    /**
     * Raw y of the previous touch event, −1 when unset, so a gesture whose ACTION_DOWN was not
     * seen starts from its first event.
     */
    private float lastY = -1;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> headerViews = new ArrayList<>();
    /**
     * The caller's adapter, kept so that adding a header view later can wrap it again.
     */
    private Adapter innerAdapter;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = dp(60);
        footerHeight = dp(44);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) tryLoadMore();
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Adds a view that scrolls with the list, above its items.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        // Headers added before any adapter is set are wrapped in later by setAdapter.
        if (innerAdapter != null) super.setAdapter(new HeaderAdapter(innerAdapter));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        innerAdapter = adapter;
        // The caller's adapter is used directly while no header views exist.
        super.setAdapter(adapter == null || headerViews.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Turns the pull-to-refresh header on or off; style picks its look, and this list has one.
     */
    public void setHasShowCustomRefresh(boolean show, int style) {
        pullRefreshEnabled = show;
    }

    public void setRefreshTimeShow(boolean show) {
        refreshTimeShow = show;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling ends any load in progress and removes its bottom band.
        if (!enabled) loadMoreComplete();
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = Math.max(1, limit);
    }

    public void setArrowImageView(int resId) {
        arrowRes = resId;
        // Cleared so that draw loads the new resource.
        arrow = null;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Also ends any load in progress.
        loadingMore = false;
        applyPadding();
    }

    public void refreshComplete() {
        // The time is recorded only when a refresh was running; it feeds the last-refresh line.
        if (refreshing) lastRefreshTime = System.currentTimeMillis();
        refreshing = false;
        // A refresh clears noMore, so loading more works again until setNoMore(true) is called
        // anew.
        noMore = false;
        pullDistance = 0;
        applyPadding();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        applyPadding();
    }

    private void applyPadding() {
        if (basePaddingTop < 0) {
            basePaddingTop = getPaddingTop();
            basePaddingBottom = getPaddingBottom();
        }
        setPadding(getPaddingLeft(), basePaddingTop + pullDistance, getPaddingRight(),
                basePaddingBottom + (loadingMore ? footerHeight : 0));
        invalidate();
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        // Other layout managers fall back to the adapter position of the last attached child view.
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        View last = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        return last == null ? NO_POSITION : getChildAdapterPosition(last);
    }

    private void tryLoadMore() {
        Adapter<?> adapter = getAdapter();
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || noMore || refreshing
                || adapter == null || adapter.getItemCount() == 0) return;
        // Example with 20 items: limit 1 loads when position 19 is visible, and limit 3 when
        // position 17 is.
        if (lastVisiblePosition() >= adapter.getItemCount() - limitNumberToCallLoadMore) {
            loadingMore = true;
            applyPadding();
            // Scrolls down so the added footer band, with its loading text, comes into view.
            scrollToPosition(adapter.getItemCount() - 1);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Pulling starts only at the top, where the list cannot scroll up, and only with a
                // downward move. It continues while the area is open, including upward moves that
                // shrink it. Such moves are consumed so the list does not scroll.
                if (pullRefreshEnabled && !refreshing && loadingListener != null
                        && (pullDistance > 0 || (dy > 0 && !canScrollVertically(-1)))) {
                    // Clamped at 0, so pushing past the start closes the area instead of going
                    // negative.
                    pullDistance = Math.max(0, pullDistance + (int) (dy / DRAG_RATE));
                    applyPadding();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullDistance > 0 && !refreshing) {
                    // Only a real ACTION_UP past headerHeight refreshes, and the area is then held
                    // at exactly headerHeight. A cancel or a short pull closes it.
                    if (pullDistance >= headerHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        pullDistance = headerHeight;
                        applyPadding();
                        loadingListener.onRefresh();
                    } else {
                        pullDistance = 0;
                        applyPadding();
                    }
                    // Gives RecyclerView a cancel so its own drag tracking ends without scrolling
                    // or flinging from this release.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas c) {
        // Drawn after the list, so the text sits over the padding area.
        super.draw(c);
        if (pullDistance > 0) {
            int hint = refreshing ? R.string.xlistview_header_hint_loading
                    : pullDistance >= headerHeight ? R.string.xlistview_header_hint_ready
                    : R.string.xlistview_header_hint_normal;
            float cx = getWidth() / 2f;
            float line = textPaint.getTextSize() * 1.4f;
            boolean showTime = refreshTimeShow && lastRefreshTime > 0;
            // Centers the hint's baseline in the pulled area: subtracting (descent + ascent)/2
            // puts the text's middle on the center. With the time shown, the hint moves up half a
            // line and the time goes one line below it.
            float y = basePaddingTop + pullDistance / 2f - (showTime ? line / 2 : 0) - (textPaint.descent() + textPaint.ascent()) / 2;
            String text = getContext().getString(hint);
            c.drawText(text, cx, y, textPaint);
            if (showTime) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(lastRefreshTime));
                c.drawText(getContext().getString(R.string.xlistview_header_last_time) + time, cx, y + line, textPaint);
            }
            if (arrowRes != 0 && !refreshing) {
                if (arrow == null) arrow = ContextCompat.getDrawable(getContext(), arrowRes);
                if (arrow != null) {
                    int size = (int) (line * 1.5f);
                    // The arrow sits left of the hint text with an 8 dp gap and is centered
                    // vertically in the pulled area.
                    int left = (int) (cx - textPaint.measureText(text) / 2 - size - dp(8));
                    int top = (int) (basePaddingTop + (pullDistance - size) / 2f);
                    c.save();
                    // Flipped once the pull is far enough to refresh on release.
                    if (pullDistance >= headerHeight) c.rotate(180, left + size / 2f, top + size / 2f);
                    arrow.setBounds(left, top, left + size, top + size);
                    arrow.draw(c);
                    c.restore();
                }
            }
        }
        if (loadingMore) {
            // Centers the loading text in the footer band, just above the view's own bottom
            // padding.
            float y = getHeight() - basePaddingBottom - footerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(getContext().getString(R.string.xlistview_header_hint_loading), getWidth() / 2f, y, textPaint);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Puts the header views before the items of the wrapped adapter, and passes its change
     * notices on with their positions moved by the number of headers.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class HeaderAdapter extends Adapter<ViewHolder> {
        // Each header gets view type HEADER_TYPE plus its index, which onCreateViewHolder turns
        // back into the index.
        private static final int HEADER_TYPE = Integer.MIN_VALUE / 2;
        private final Adapter inner;
        private final AdapterDataObserver observer;
        private GridLayoutManager.SpanSizeLookup oldLookup, ownLookup;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + headerViews.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A moved range becomes a full refresh.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return HEADER_TYPE + position;
            return inner.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int header = viewType - HEADER_TYPE;
            if (header >= 0 && header < headerViews.size()) {
                View v = headerViews.get(header);
                // A View can have only one parent, so a header still held by another parent is
                // detached before being handed to a new holder.
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                return new ViewHolder(v) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header rows need no binding. Item positions are shifted back by the header count for
            // the inner adapter.
            if (position >= headerViews.size()) inner.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Listens to the inner adapter, so its change notices reach the RecyclerView with
            // shifted positions.
            inner.registerAdapterDataObserver(observer);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup old = oldLookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(ownLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers span the full row. Items ask the grid's earlier lookup, using
                        // positions relative to the inner adapter.
                        return position < headerViews.size() ? grid.getSpanCount() : old.getSpanSize(position - headerViews.size());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
            LayoutManager lm = recyclerView.getLayoutManager();
            // The earlier lookup is restored only if ours is still installed, so a lookup set by
            // something else in the meantime is kept.
            if (lm instanceof GridLayoutManager && ((GridLayoutManager) lm).getSpanSizeLookup() == ownLookup)
                ((GridLayoutManager) lm).setSpanSizeLookup(oldLookup);
        }
    }
}
