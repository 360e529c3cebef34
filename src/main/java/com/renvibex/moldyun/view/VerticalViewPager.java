/*
 * Makes a ViewPager page vertically by rescaling touch coordinates, so vertical drags reach the
 * parent as horizontal ones; a page transformer is installed at construction.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {




    public VerticalViewPager(
            Context context) {
        this(context, null);
    }

    public VerticalViewPager(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        // The majority of the magic happens here
        setPageTransformer( true, new DefaultTransformer() );
    }

    @Override
    public boolean onInterceptTouchEvent(
            MotionEvent ev) {
        // Swap coordinates of touch event.
        boolean intercepted =
                super.onInterceptTouchEvent( swapEvent( ev ) );
        // Return touch coordinates to original reference frame for any child views
        swapEvent( ev );
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(
            MotionEvent ev) {
        // The event is left in swapped coordinates after this call.
        return super.onTouchEvent( swapEvent( ev ) );
    }

    private MotionEvent swapEvent(
            MotionEvent swap) {
        float  width = getWidth();
        float height = getHeight();

        // Maps y across the height onto x across the width, and x onto y. On a 1080 by 1920 view,
        // touch (0, 960) becomes (540, 0), and swapping again restores (0, 960).
        float swappedX = swap.getY() / height * width;
        float swappedY = swap.getX() / width * height;

        swap.setLocation( swappedX, swappedY );

        return swap;
    }
}
