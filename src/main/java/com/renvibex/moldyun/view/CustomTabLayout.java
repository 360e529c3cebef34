package com.renvibex.moldyun.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name one screen uses for CustomWidthTabLayout, which does this job (setIntercept, even tab
 * widths).
 */
public class CustomTabLayout extends CustomWidthTabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
