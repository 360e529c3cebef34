/*
 * Vertical LinearLayout that puts a header from a subclass above a content view, also from a
 * subclass, and turns a downward drag into pull-to-refresh. The header is measured once and hidden
 * by a negative top padding equal to its height. onInterceptTouchEvent takes over a downward drag
 * only when the content reports no scroll. onTouchEvent then reveals the header by a damped amount
 * and steps curState through pull, release and refreshing. Every state change goes through
 * changeHeaderViewByState, and the host ends a refresh with refreshComplete.
 */
package com.renvibex.moldyun.webview.pull_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullRefreshBase<T extends View> extends LinearLayout implements IPullRefreshHelper {
    // 用来表示无状态
    public static final int state_none = 0;
    // 用来表示释放刷新
    public static final int state_release_refresh = 1;
    // 用来表示正在刷新
    public static final int state_refreshing = 2;
    /**
     * The finger is down and the header is showing, but it has not been pulled past its full
     * height.
     */
    public static final int state_pull_to_refresh = 3;
    // 阻尼系数
    private static final float factor = 3.0f;

    // 最小y方向的滑动距离，大于这个距离才表示用户想滑动
    private int mTouchSlop = 0;

    /**
     * Measured header height in pixels: the hidden padding is its negative, and a damped drag must
     * exceed it to reach release refresh.
     */
    protected float refreshHeadViewHeight = 0.0f;
    protected int curState = state_none;

    /**
     * Set when a drag falls back from release to pull, so the header can play the reverse arrow
     * animation; cleared on finger up.
     */
    protected boolean isBack = false;

    /**
     * Y of the last ACTION_DOWN, written by both touch methods; when a drag is intercepted,
     * onTouchEvent never sees the DOWN and measures from the value saved during interception.
     */
    private float startY = 0.0f;
    /**
     * Both constructors run init, which calls the subclass hooks before the subclass's own field
     * initializers run; a subclass field set in a hook keeps its value only if it has no
     * initializer.
     */
    public PullRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // 不论哪个构造方法，总会去调用这个初始化函数
    private void init(Context context, AttributeSet attrs) {
        // 设置为垂直方向的线性布局
        setOrientation(LinearLayout.VERTICAL);

        // Pixels a finger must move before a drag counts as a scroll, scaled for screen density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = initHeaderView();
        footerView = initFooterView();

        // A header is required; without one the constructor throws.
        if (headerView == null)
            throw new RuntimeException("HeaderView can't be null");
        // 直接调用测量函数
        measureView(headerView);
        // 获取测量后view的高度
        refreshHeadViewHeight =  headerView.getMeasuredHeight();

        // 设置整个headerView的内边距，目的是隐藏headerView
        headerView.setPadding(0, ( -(int)refreshHeadViewHeight ), 0, 0);

        // 获取需要被显示的View
        T refreshView = getRefreshView(context);
        // The content view fills the layout and is added last, after any children the header hook
        // added itself.
        refreshView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        addView(refreshView);
    }

    /**
     * Measures a view before any layout pass so its height is known in the constructor: a fixed
     * positive height is measured exactly, while wrap or match heights are measured unconstrained,
     * giving the content's natural height. A view without layout params is treated as match width,
     * wrap height.
     */
    protected void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;

        int childHeightSpec;
        // 如果子view给出了固定高度，就按该高度精确测量；否则不限制高度
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        // 测量该子View，两个参数分别代表，子view宽和高的度量规则
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public abstract T getRefreshView(Context context);

    @Override
    public abstract int getViewScrollY();


    private View headerView;
    private View footerView;
    private RefreshListener refreshListener;

    // 向下滑动且内容已在顶部时拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float y = 0.0f;
        float dy = 0.0f;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.startY = ev.getY();
                break;
            // Example: with a touch slop of 24 px, a move 30 px below the DOWN point while the
            // content's scrollY is 0 is intercepted, and later events of the gesture go to
            // onTouchEvent.
            case MotionEvent.ACTION_MOVE:
                y = ev.getY();
                dy = y - startY;
                // 用户向下滑动，且刷新控件已滑动到顶部
                if (dy > 0 && (dy > mTouchSlop) && this.getViewScrollY() < 0.01) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // 继续向下传递
        return false;
    }

    /**
     * Returning true on DOWN keeps later events of the gesture coming here; while refreshing,
     * every event is refused.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果正在刷新，则return
        if (curState == state_refreshing)
            return false;

        float y = 0f;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = (event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                y = event.getY();
                // 经过阻尼后的下拉距离
                float dy = (y - startY) / factor;
                // Example: with an 80 px header, a finger 300 px below the start gives dy 100,
                // which exceeds 80, so the first move already lands in release refresh and the top
                // padding becomes -80 + 100 = 20.
                if (curState == state_none) {
                    if ((dy - refreshHeadViewHeight) > 0.01) {
                        curState = state_release_refresh;
                    } else {
                        curState = state_pull_to_refresh;
                    }
                    changeHeaderViewByState(curState);
                }

                // These checks run in sequence, not as else-if, so one move can settle the state;
                // a state just set to release cannot flip back in the same move, because the same
                // dy fails the lower check.
                if (curState == state_pull_to_refresh) {
                    if ((dy - refreshHeadViewHeight) > 0.01) {
                        curState = state_release_refresh;

                        // 如果状态发生了改变，则需要更新headview的ui
                        changeHeaderViewByState(curState);
                    }
                }

                if (curState == state_release_refresh) {
                    if ((dy - refreshHeadViewHeight) < 0.01) {
                        isBack = true;
                        curState = state_pull_to_refresh;

                        // 如果状态发生了改变，则需要更新headview的ui
                        changeHeaderViewByState(curState);
                    }
                }
                // Dragging upward makes dy negative, which only pushes the header further off
                // screen.
                headerView.setPadding(0, (int) (-refreshHeadViewHeight + dy), 0, 0);
                return true;
            case MotionEvent.ACTION_UP:
                // Only a release past the threshold starts a refresh and calls the listener; any
                // other release returns to no state. Padding for the new state is left to
                // changeHeaderViewByState.
                if (curState == state_release_refresh) {
                    curState = state_refreshing;
                    if (this.refreshListener != null) {
                        refreshListener.refreshing();
                    }
                } else {
                    curState = state_none;
                }
                isBack = false;
                // 更新ui
                changeHeaderViewByState(curState);

                return false;
            // A cancelled gesture never refreshes: the header is hidden and the state reset.
            case MotionEvent.ACTION_CANCEL:
                curState = state_none;
                headerView.setPadding(0 , ( -(int)refreshHeadViewHeight ), 0, 0);
                // 更新ui
                changeHeaderViewByState(curState);
                return false;
        }
        return false;
    }

    // 刷新刷新状态的监听接口
    public interface RefreshListener {
        void refreshing();
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Called by the host when its refresh work ends, so touches are accepted again.
     */
    public void refreshComplete() {
        curState = state_none;
        changeHeaderViewByState(curState);
    }
}
