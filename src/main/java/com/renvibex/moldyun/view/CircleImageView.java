/*
 * Clips the image to a circle inside the view, shrunk by the border width, then strokes a ring
 * over its edge in the border color. Both attributes are read once in the constructor, and there
 * are no setters for them.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvibex.moldyun.R;

/**
 * ImageView that shows its picture in a circle with an optional ring around it. Attributes:
 * border_color, border_width.
 */
public class CircleImageView extends AppCompatImageView {
    private int borderColor = Color.WHITE;
    private int borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            borderColor = a.getColor(R.styleable.CircleImageView_border_color, borderColor);
            // Defaults to 0, which means no ring is drawn.
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
            a.recycle();
        }
        // STROKE makes drawCircle draw only the outline.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is the smaller half-size: a 200 by 100 view gives center 100, 50 and radius
        // 50.
        float r = Math.min(cx, cy);
        // Before layout the size is 0, so the image is drawn unclipped.
        if (r <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // The clip is the radius minus the border: radius 50 and border 4 clip the image to 46.
        clipPath.addCircle(cx, cy, r - borderWidth, Path.Direction.CW);
        // save and restore keep the clip on the image only, so the ring is drawn unclipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centered on its path, so radius r minus half the width puts the ring
            // between r-w and r: radius 48 with width 4 covers 46 to 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
