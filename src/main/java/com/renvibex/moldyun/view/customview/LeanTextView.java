/*
 * Rotates the canvas by degree around the view's centre before TextView draws, so only the drawn
 * text turns. Measuring, layout and touch still use the unrotated box.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvibex.moldyun.R;

/**
 * TextView drawn turned by degree (attribute degree; a stamp or corner mark).
 */
public class LeanTextView extends AppCompatTextView {
    private int degree;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeanTextView);
            degree = a.getInt(R.styleable.LeanTextView_degree, 0);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // A positive degree turns clockwise; restore undoes the rotation for anything drawn later.
        canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
