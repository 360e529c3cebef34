package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating text button that the user can drag anywhere inside its parent; a tap without a drag is
 * a click.
 */
public class ScrollTextView extends AppCompatTextView {
    private final ScrollImageView.DragHelper dragHelper;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = new ScrollImageView.DragHelper(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return dragHelper.onTouch(event, super::onTouchEvent) || super.onTouchEvent(event);
    }
}
