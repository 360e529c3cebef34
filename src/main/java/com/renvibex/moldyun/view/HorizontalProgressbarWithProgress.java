/*
 * Draws a horizontal bar in three parts along the vertical middle: a reached line, the percentage
 * text right after it, and an unreached line after the text. textOffset is split into a gap on
 * each side of the text. The constructor sets the paint's text size, which onMeasure needs for the
 * height. onDraw reuses one Paint and sets colour and stroke width before each part.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.renvibex.moldyun.R;

/**
 * Horizontal progress bar with its percentage written at the end of the reached part. Attributes:
 * progress_reach_color/height, progress_unreach_color/height, progress_text_color/size/offset.
 */
public class HorizontalProgressbarWithProgress extends ProgressBar {
    private int reachColor = 0xFF2F7CF6, unreachColor = 0xFFD3D6DA, textColor = 0xFF2F7CF6;
    private int reachHeight, unreachHeight, textSize, textOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressbarWithProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgressbarWithProgress(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Defaults are 2dp lines, a 10dp text gap and 10sp text; an attribute replaces each one when
     * present.
     */
    public HorizontalProgressbarWithProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachHeight = dp(2);
        unreachHeight = dp(2);
        textOffset = dp(10);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressbarWithProgress);
            reachColor = a.getColor(R.styleable.HorizontalProgressbarWithProgress_progress_reach_color, reachColor);
            reachHeight = a.getDimensionPixelSize(R.styleable.HorizontalProgressbarWithProgress_progress_reach_height, reachHeight);
            textColor = a.getColor(R.styleable.HorizontalProgressbarWithProgress_progress_text_color, textColor);
            textOffset = a.getDimensionPixelSize(R.styleable.HorizontalProgressbarWithProgress_progress_text_offset, textOffset);
            textSize = a.getDimensionPixelSize(R.styleable.HorizontalProgressbarWithProgress_progress_text_size, textSize);
            unreachColor = a.getColor(R.styleable.HorizontalProgressbarWithProgress_progress_unreach_color, unreachColor);
            unreachHeight = a.getDimensionPixelSize(R.styleable.HorizontalProgressbarWithProgress_progress_unreach_height, unreachHeight);
            a.recycle();
        }
        paint.setTextSize(textSize);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Width is the spec size in any mode. Height wants the larger of the two line heights and the
     * text height, plus vertical padding.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int textHeight = (int) (paint.descent() - paint.ascent());
        int wanted = getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachHeight, unreachHeight), textHeight);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 or less counts as 1, so there is no division by zero. The ratio is clamped to
        // 0..1 and truncated for the text, so 999 of 1000 reads 99%.
        int max = getMax() <= 0 ? 1 : getMax();
        float ratio = Math.min(1f, Math.max(0f, getProgress() * 1f / max));
        String text = (int) (ratio * 100) + "%";
        float textWidth = paint.measureText(text);
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2f);
        float progressX = ratio * realWidth;
        // When the text would run past the end, it is pinned flush right and no unreached line is
        // drawn. Example: realWidth 400 and text 30 wide. At ratio 0.5, progressX is 200 and the
        // text fits. At ratio 0.95, 380 + 30 > 400, so progressX becomes 370.
        boolean noUnreach = progressX + textWidth > realWidth;
        if (noUnreach) progressX = realWidth - textWidth;
        float endX = progressX - textOffset / 2f;
        // Near 0%, endX is negative (0 minus half the gap), so the reached line is skipped.
        if (endX > 0) {
            paint.setColor(reachColor);
            paint.setStrokeWidth(reachHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        paint.setColor(textColor);
        // The baseline offset -(descent + ascent) / 2 centres the text on the line at y 0.
        canvas.drawText(text, progressX, -(paint.descent() + paint.ascent()) / 2, paint);
        if (!noUnreach) {
            float start = progressX + textOffset / 2f + textWidth;
            paint.setColor(unreachColor);
            paint.setStrokeWidth(unreachHeight);
            canvas.drawLine(start, 0, realWidth, 0, paint);
        }
        canvas.restore();
    }
}
