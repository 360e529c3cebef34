/*
 * Contract for a pull-to-refresh helper: it builds header and footer views and the pullable view,
 * reports the scroll offset and updates the header by state.
 */
package com.renvibex.moldyun.webview.pull_refresh;

import android.content.Context;
import android.view.View;

public interface IPullRefreshHelper<T extends View> {
    View initHeaderView();
    View initFooterView();
    boolean checkPullDown();// 是否进入下拉刷新模式

    T getRefreshView(Context context);// 可拉动View

    int getViewScrollY();

    void changeHeaderViewByState(int curState);// 修改下拉刷新头信息
}
