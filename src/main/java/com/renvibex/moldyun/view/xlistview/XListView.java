/*
 * Extends ListView with a pull-down header and a load-more footer that it adds itself. The
 * header's inner layout starts at zero height, and onTouchEvent grows it while the list is at its
 * top, consuming those moves. The header state switches between NORMAL and READY as its height
 * crosses headerHeight, and release past that height calls startRefresh. The footer state follows
 * an upward pull counted at the end of the list, and startLoadMore runs on a ready release, an
 * idle scroll at the end, or a tap. refreshing and loading block repeats until stopRefresh and
 * stopLoadMore reset them.
 */
package com.renvibex.moldyun.view.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvibex.moldyun.R;

/**
 * ListView with pull-to-refresh and load-more. Its header (list position 0) grows as the list is
 * pulled down from the top; released past its full height it refreshes, calling
 * IXListViewListener.onRefresh until stopRefresh. Its footer loads more, calling onLoadMore until
 * stopLoadMore, when the list is pulled up at its end, scrolled to its end, or the footer tapped.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Header and footer states; REFRESHING is only ever set on the header.
     */
    private static final int STATE_NORMAL = 0, STATE_READY = 1, STATE_REFRESHING = 2;
    /**
     * Finger movement is divided by this before resizing the header, so 90 px of drag grows it by
     * 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Raw pixels of upward drag at the end of the list before the footer shows its release-to-load
     * text.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private IXListViewListener listViewListener;
    private OnScrollListener userScrollListener;

    private LinearLayout headerView, headerContent;
    private TextView headerHint, headerTime;
    /**
     * 60 dp: the visible header height needed to refresh, and the height the header is held at
     * while refreshing.
     */
    private final int headerHeight;
    private boolean enablePullRefresh = true, refreshing;
    private int headerState = STATE_NORMAL;

    private LinearLayout footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private boolean enablePullLoad, loading, hintFootView;
    private int footerState = STATE_NORMAL;

    /**
     * Raw screen y of the previous touch event. −1 means unset, and the next event then starts
     * measuring from itself.
     */
    private float lastY = -1;
    /**
     * Accumulated upward drag in pixels while at the end of the list; reset on each down and each
     * release.
     */
    private int pullUp;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = dp(60);
        initHeaderAndFooter(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = dp(60);
        initHeaderAndFooter(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void initHeaderAndFooter(Context context) {
        // Calls super so this list stays the real scroll listener; the overridden
        // setOnScrollListener only stores the caller's listener, which the callbacks below forward
        // to.
        super.setOnScrollListener(this);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText(R.string.xlistview_header_hint_normal);
        headerHint.setTextColor(Color.GRAY);
        headerTime = new TextView(context);
        headerTime.setTextColor(Color.GRAY);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTime.setVisibility(GONE);
        headerContent.addView(headerHint);
        headerContent.addView(headerTime);
        // The content starts at zero height, so the header takes no space until pulled.
        headerView.addView(headerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setMinimumHeight(0);
        footerProgress = new ProgressBar(context);
        footerProgress.setVisibility(GONE);
        footerHint = new TextView(context);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footerHint.setTextColor(Color.GRAY);
        footerHint.setPadding(dp(8), dp(12), dp(8), dp(12));
        footerView.addView(footerProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        footerView.addView(footerHint);
        footerView.setOnClickListener(v -> startLoadMore());
        addFooterView(footerView, null, false);
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // Collapses any header left open.
        if (!enable) setHeaderVisibleHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Disabling clears an unfinished load; the footer state is reset either way.
        if (!enable) loading = false;
        footerState = STATE_NORMAL;
        updateFooter();
    }

    /**
     * true: the footer shows only while more is loading.
     */
    public void setHintFootView(boolean hint) {
        hintFootView = hint;
        updateFooter();
    }

    /**
     * Ends a refresh; the header tells whether it succeeded, then closes.
     */
    public void stopRefresh(boolean success) {
        // With no refresh running, the header is only collapsed.
        if (!refreshing) {
            setHeaderVisibleHeight(0);
            return;
        }
        refreshing = false;
        headerState = STATE_NORMAL;
        headerHint.setText(success ? R.string.xlistview_header_hint_success : R.string.xlistview_header_hint_failt);
        // The success or failure text stays for 300 ms. The header then collapses, unless a new
        // refresh has started in the meantime.
        postDelayed(() -> {
            if (!refreshing) {
                setHeaderVisibleHeight(0);
                headerHint.setText(R.string.xlistview_header_hint_normal);
            }
        }, 300);
    }

    public void stopLoadMore() {
        loading = false;
        footerState = STATE_NORMAL;
        updateFooter();
    }

    public void setRefreshTime(String time) {
        headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
        headerTime.setVisibility(VISIBLE);
    }

    private void setHeaderVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private int getHeaderVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void updateHeaderHeight(float delta) {
        // Heights below zero clamp to 0, so pushing the pull back up closes the header without
        // going negative. While refreshing, the hint text is left alone.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!refreshing) {
            int state = getHeaderVisibleHeight() > headerHeight ? STATE_READY : STATE_NORMAL;
            if (state != headerState) {
                headerState = state;
                headerHint.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
            }
        }
        // Keeps the header at the top of the list while it is resized.
        setSelection(0);
    }

    private void updateFooter() {
        // The footer text shows when loading more is enabled; in hint mode it shows only while a
        // load runs. The footer is clickable only when shown and idle.
        boolean show = enablePullLoad && (!hintFootView || loading);
        footerHint.setVisibility(show ? VISIBLE : GONE);
        footerProgress.setVisibility(show && loading ? VISIBLE : GONE);
        footerView.setClickable(show && !loading);
        if (loading) {
            footerHint.setText(R.string.xlistview_header_hint_loading);
        } else {
            footerHint.setText(footerState == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
        }
    }

    private void startRefresh() {
        refreshing = true;
        headerState = STATE_REFRESHING;
        headerHint.setText(R.string.xlistview_header_hint_loading);
        setHeaderVisibleHeight(headerHeight);
        if (listViewListener != null) listViewListener.onRefresh();
    }

    private void startLoadMore() {
        // Ignored while disabled, already loading or refreshing, so a load and a refresh never run
        // together.
        if (!enablePullLoad || loading || refreshing) return;
        loading = true;
        footerState = STATE_NORMAL;
        updateFooter();
        if (listViewListener != null) listViewListener.onLoadMore();
    }

    private boolean atEnd() {
        // True when the last adapter row is visible and the list holds at least one row besides
        // the added header and footer. The count from getAdapter includes those added views.
        return getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top, a pull that opens the header or keeps it open resizes it. The move
                // is consumed without passing to super, so the list does not scroll meanwhile.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    return true;
                } else if (enablePullLoad && !loading && atEnd() && deltaY < 0) {
                    // deltaY is negative while moving up, so subtracting it adds the upward
                    // distance. Two moves of −30 give 60, past the 50 threshold.
                    pullUp -= deltaY;
                    int state = pullUp > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL;
                    if (state != footerState) {
                        footerState = state;
                        updateFooter();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // On release with the header showing: past headerHeight it refreshes, during a
                // refresh it snaps back to headerHeight, and otherwise it collapses.
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    if (enablePullRefresh && !refreshing && getHeaderVisibleHeight() > headerHeight) {
                        startRefresh();
                    } else if (!refreshing) {
                        setHeaderVisibleHeight(0);
                    } else {
                        setHeaderVisibleHeight(headerHeight);
                    }
                } else if (footerState == STATE_READY) {
                    startLoadMore();
                }
                pullUp = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stopping at the end of the list starts loading more, before the caller's listener hears
        // of the state change.
        if (scrollState == SCROLL_STATE_IDLE && atEnd()) startLoadMore();
        if (userScrollListener != null) userScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null)
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
