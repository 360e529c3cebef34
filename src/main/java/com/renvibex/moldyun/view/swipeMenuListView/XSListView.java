/*
 * Adds nothing to XListView. Each constructor passes its arguments straight to the matching
 * XListView constructor, so a subclass keeps every XListView behaviour.
 */
package com.renvibex.moldyun.view.swipeMenuListView;

import android.content.Context;
import android.util.AttributeSet;

import com.renvibex.moldyun.view.xlistview.XListView;

/**
 * The pull-to-refresh list that XSwipeMenuListView builds on; its IXListViewListener is
 * XListView's.
 */
public class XSListView extends XListView {

    public XSListView(Context context) {
        super(context);
    }

    public XSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
