/*
 * Draws nine dots in a centred square from one flag per cell index. setIndicator rebuilds the
 * flags from scratch on each call and then asks for a redraw. It keeps no reference to the list it
 * is given, so later changes to that list show only after another call.
 */
package com.renvibex.moldyun.view.lockpatter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvibex.moldyun.R;

import java.util.Arrays;
import java.util.List;

/**
 * Small 3x3 preview of the pattern chosen so far: its dots filled, the others hollow.
 */
public class LockPatternIndicator extends View {
    private final boolean[] chosen = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        // Every flag is cleared first, so a shorter pattern leaves no dots filled from an earlier
        // one. A null pattern leaves all nine hollow.
        Arrays.fill(chosen, false);
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) chosen[cell.getIndex()] = true;
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        setIndicator(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell side comes from the shorter side of the view, so the grid stays square and
        // centred. A 90 by 120 view gives size 30, left 0, top 15, dot radius 9 and stroke width
        // 1.8.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - size * 3) / 2f, top = (getHeight() - size * 3) / 2f;
        float radius = size * 0.3f;
        // The stroke, used for the hollow dots, is never thinner than one pixel.
        paint.setStrokeWidth(Math.max(1f, size * 0.06f));
        for (int i = 0; i < 9; i++) {
            float cx = left + size * (i % 3 + 0.5f), cy = top + size * (i / 3 + 0.5f);
            paint.setStyle(chosen[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(), chosen[i] ? R.color.lock_patter_select : R.color.lock_patter_default));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
