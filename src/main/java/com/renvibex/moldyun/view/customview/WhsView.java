/*
 * A LinearLayout that fills itself from the whs_cust_view layout; both shorter constructors chain
 * into the three-argument one, so every construction path inflates it.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renvibex.moldyun.R;

public class WhsView extends LinearLayout {
    public WhsView(Context context) {
        this(context, null);
    }

    public WhsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as root attaches the inflated views as children of this layout.
        inflate(context, R.layout.whs_cust_view, this);
    }
}
