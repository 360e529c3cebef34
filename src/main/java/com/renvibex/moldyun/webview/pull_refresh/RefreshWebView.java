/*
 * Pull-to-refresh layout for a WebView, supplying the header UI and the content view to
 * PullRefreshBase. The header, inflated with tip text, an arrow and a spinning icon, is added
 * together with a 6 px progress bar, so the children run header, progress bar, WebView.
 * changeHeaderViewByState maps each refresh state to visibility, animation, text and header
 * padding. setWebViewLoadProgress drives the bar and resets the header once progress falls outside
 * 1 to 99, and refreshing(String) loads a URL into the WebView.
 */
package com.renvibex.moldyun.webview.pull_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvibex.moldyun.R;

public class RefreshWebView extends PullRefreshBase<WebView> {
    private TextView lvHeaderTipsTv;
    private ImageView lvHeaderArrowIv, lvHeaderRefreshIv;
    private View refreshHeadView;

    /**
     * Arrow flip down to up, arrow flip back, and the spinner animation loaded from resources.
     */
    private RotateAnimation animation, reverseAnimation,anim1;

    private ProgressBar webViewProgressbar;

    /**
     * Assigned in getRefreshView during the superclass constructor; having no initializer, it is
     * not reset afterwards.
     */
    private WebView webView;
    private int scrollOnY = 0;

    private boolean isProgressShow = false;

    public RefreshWebView(Context context) {
        super(context);
    }

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public View initHeaderView() {
        // Inflated without a parent, so addView below gives it the layout's default params, which
        // measureView then finds.
        refreshHeadView = LayoutInflater.from(getContext()).inflate(R.layout.lv_header, null);

        lvHeaderTipsTv = refreshHeadView
                .findViewById(R.id.lvHeaderTipsTv);
        lvHeaderArrowIv = refreshHeadView.findViewById(R.id.lvHeaderArrowIv);

        lvHeaderRefreshIv  = refreshHeadView.findViewById(R.id.lvHeaderRefreshIv);
        // The resource must hold a rotate animation, or this cast throws ClassCastException.
        anim1 = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.refresh_anim);
        // Turns the arrow by -180 degrees around its centre in 250 ms; fillAfter keeps it turned
        // after the animation ends, and reverseAnimation turns it back in 200 ms.
        animation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        webViewProgressbar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.pull_refresh_webview_progressbar, null);
        // Full width, height 6 in pixels.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 6);
        // Both views are added here, before the base class adds the WebView, which places them
        // above it.
        addView(refreshHeadView);
        addView(webViewProgressbar, layoutParams);
        return refreshHeadView;
    }

    /**
     * 根据滚动的Y距离判断是否能够下拉刷新
     */
    @Override
    public boolean checkPullDown() {
        // scrollY is an int, so this is true only when it is 0 or less, the same test
        // onInterceptTouchEvent uses.
        if (this.getViewScrollY()<0.01) {
            return true;
        }else {
            return false;
        }
    }
    public WebView getWebView(){
        return webView;
    }
    /**
     * Values 1 to 99 show the bar at that progress. Anything else, such as 0 or 100, hides the
     * bar, shows the WebView and resets the header to state_none, which also ends a running
     * refresh because changeHeaderViewByState sets curState. Example: 45 shows the bar at 45; 100
     * hides it.
     */
    public void setWebViewLoadProgress(int vis) {
        if(vis > 0 && vis < 100) {
            webViewProgressbar.setVisibility(VISIBLE);
            webViewProgressbar.setProgress(vis);
        }else {
            webView.setVisibility(VISIBLE);
            webViewProgressbar.setVisibility(GONE);
            RefreshWebView.this.changeHeaderViewByState(RefreshWebView.state_none);
        }
    }

    @Override
    public WebView getRefreshView(Context context) {
        // Called from the superclass constructor, so the WebView exists from construction on.
        webView = new WebView(context);
        // 支持JS
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }


    @Override
    public int getViewScrollY() {
        scrollOnY = webView.getScrollY();
        return scrollOnY;
    }

    /**
     * Does nothing before the WebView exists.
     */
    public void refreshing(String url) {
        if (webView != null)
            webView.loadUrl(url);
    }

    @Override
    public void changeHeaderViewByState(int state) {
        // Writes curState itself, so callers outside the touch handler, such as
        // setWebViewLoadProgress, also change the state.
        this.curState = state;
        switch (state) {
            case RefreshWebView.state_pull_to_refresh:
                lvHeaderRefreshIv.setVisibility(View.GONE);
                lvHeaderTipsTv.setVisibility(View.VISIBLE);
                lvHeaderArrowIv.clearAnimation();
                lvHeaderArrowIv.setVisibility(View.VISIBLE);
                // The base class sets isBack when a drag falls back below the threshold; the arrow
                // then turns back with reverseAnimation and the flag is consumed.
                if (isBack) {
                    isBack = false;
                    lvHeaderArrowIv.clearAnimation();
                    lvHeaderArrowIv.startAnimation(reverseAnimation);
                }
                lvHeaderTipsTv.setText("下拉刷新");
                break;
            case RefreshWebView.state_refreshing:
                // Zero padding shows the full header while refreshing.
                refreshHeadView.setPadding(0, 0, 0, 0);
                lvHeaderRefreshIv.setVisibility(View.VISIBLE);
                lvHeaderRefreshIv.startAnimation(anim1);

                lvHeaderArrowIv.clearAnimation();
                lvHeaderArrowIv.setVisibility(View.GONE);
                lvHeaderTipsTv.setText("正在刷新中");
                break;
            case RefreshWebView.state_release_refresh:
                lvHeaderArrowIv.setVisibility(View.VISIBLE);
                lvHeaderRefreshIv.setVisibility(View.GONE);
                lvHeaderTipsTv.setVisibility(View.VISIBLE);
                lvHeaderArrowIv.clearAnimation();
                lvHeaderArrowIv.startAnimation(animation);
                lvHeaderTipsTv.setText("松开刷新");
                break;
            case RefreshWebView.state_none:
                // Negative padding equal to the header height hides it again.
                refreshHeadView.setPadding(0, (int)-this.refreshHeadViewHeight, 0, 0);
                lvHeaderRefreshIv.clearAnimation();
                lvHeaderRefreshIv.setVisibility(View.GONE);
                lvHeaderArrowIv.clearAnimation();
                lvHeaderArrowIv.setImageResource(R.mipmap.arrow_down);
                lvHeaderTipsTv.setText("下拉刷新");
                break;
        }
    }

    @Override
    public View initFooterView() {
        // No footer; the base class only stores this value.
        return null;
    }

}
