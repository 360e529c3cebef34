/*
 * Draws one circle centred in the view. Its colour comes from pointColor (gray by default) or from
 * the setters, which redraw at once.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvibex.moldyun.R;

/**
 * A filled dot (page indicator, status light). Attributes: pointColor, radio (the dot's radius;
 * half the smaller side when not set).
 */
public class PointView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.GRAY;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PointView);
            color = a.getColor(R.styleable.PointView_pointColor, color);
            radius = a.getDimension(R.styleable.PointView_radio, 0);
            a.recycle();
        }
        paint.setColor(color);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setResourceColor(int colorRes) {
        setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * A radius of 0 or less (radio not set) fills the smaller side, and a set radius is capped at
     * that size. Example: a 40 x 20 view has max 10, so radio 15 draws radius 10 and radio 6 draws
     * 6.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        float r = radius > 0 ? Math.min(radius, max) : max;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
