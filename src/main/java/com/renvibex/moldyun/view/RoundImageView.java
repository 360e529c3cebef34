/*
 * Clips the image's normal drawing to a circle or a rounded rectangle, rebuilt from the current
 * size on each draw. The radius comes from the attribute or defaults to 10dp. Any type other than
 * 0 draws rounded corners.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvibex.moldyun.R;

/**
 * ImageView that shows its picture with rounded corners (type 1, the default) or as a circle
 * (type 0). Attributes: radius (corner radius), type.
 */
public class RoundImageView extends AppCompatImageView {
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    private int type = TYPE_ROUND;
    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 10 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = a.getDimension(R.styleable.RoundImageView_radius, radius);
            type = a.getInt(R.styleable.RoundImageView_type, TYPE_ROUND);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Before the view has a size there is nothing to clip to, so the image draws unclipped.
        if (w > 0 && h > 0) {
            clipPath.reset();
            if (type == TYPE_CIRCLE) {
                // The circle fits the smaller side and is centred. A 200 x 100 view gets radius 50
                // at (100, 50), and its sides stay empty.
                clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            } else {
                rect.set(0, 0, w, h);
                clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            }
            // Save and restore keep the clip away from anything drawn after this view's content.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
