/*
 * Follows a RecyclerView's horizontal scroll state. bindRecyclerView hooks scroll and layout
 * changes to update, which turns the list's scroll range, extent and offset into ratio and
 * progress and then redraws. onDraw paints a full-width rounded track and a thumb ratio times the
 * width long, placed by progress.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;

/**
 * Small horizontal scroll bar under a horizontal RecyclerView: a track, and a thumb whose length
 * and place show the visible part of the list. Attributes: hi_bgColor, hi_indicatorColor.
 */
public class HIndicator extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Visible share of the list (0..1) and how far it is scrolled (0..1).
     */
    private float ratio = 1f, progress;

    public HIndicator(Context context) {
        this(context, null);
    }

    public HIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        int bg = ContextCompat.getColor(context, R.color.hIndicatorBgColor);
        int indicator = 0xFF2F7CF6;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HIndicator);
            bg = a.getColor(R.styleable.HIndicator_hi_bgColor, bg);
            indicator = a.getColor(R.styleable.HIndicator_hi_indicatorColor, indicator);
            a.recycle();
        }
        bgPaint.setColor(bg);
        indicatorPaint.setColor(indicator);
    }

    /**
     * Each call adds another scroll listener and layout listener. The direct update sets the state
     * before any scroll happens. Layout changes count because new items change the range without a
     * scroll.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update(recyclerView));
        update(recyclerView);
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // Example: range 1000, extent 250 and offset 375 give ratio 0.25 and progress 375 / 750 =
        // 0.5. An empty or fully visible list gives ratio 1 and progress 0, and the bar goes
        // INVISIBLE but keeps its space.
        ratio = range <= 0 ? 1f : Math.min(1f, extent * 1f / range);
        progress = range - extent <= 0 ? 0f : Math.min(1f, offset * 1f / (range - extent));
        setVisibility(ratio >= 1f ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // A corner radius of half the height gives round ends. With width 200 and the numbers
        // above, the thumb is 50 wide and starts at 75.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        float thumb = w * ratio;
        float left = (w - thumb) * progress;
        rect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(rect, r, r, indicatorPaint);
    }
}
