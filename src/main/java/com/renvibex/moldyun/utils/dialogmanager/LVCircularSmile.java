/*
 * Draws a loading face inside the smaller side of the view: a 160-degree stroked mouth arc and two
 * filled eyes. startAnim runs an endless linear ValueAnimator that sets the arc's start angle and
 * redraws on every frame. stopAnim, which detaching also calls, cancels it. The paint is shared
 * between arc and eyes, so onDraw switches its style and puts it back.
 */
package com.renvibex.moldyun.utils.dialogmanager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Used by the loading dialog (layout dialog_loading): a turning smile,
 * a face outline whose mouth arc circles while loading.
 */
public class LVCircularSmile extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LVCircularSmile(Context context) {
        this(context, null);
    }

    public LVCircularSmile(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setViewColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        // Cancels any running animator first, so repeated starts never leave two animators driving
        // the angle.
        stopAnim();
        // One full turn every 1500 ms, repeated forever at constant speed.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator from holding the view and calling invalidate
        // after it is gone.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a 120x120 view, size is 120 and stroke is 10, so rect spans 10 to 110. The 5-px half
        // of the stroke that lies outside the rect then stays within the view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        paint.setStrokeWidth(stroke);
        float l = (getWidth() - size) / 2f + stroke, t = (getHeight() - size) / 2f + stroke;
        rect.set(l, t, l + size - 2 * stroke, t + size - 2 * stroke);
        // Sweeps 160 degrees clockwise from the animated angle, where Android measures 0 degrees
        // at the three o'clock position.
        canvas.drawArc(rect, angle, 160, false, paint);
        // The eyes sit one sixth of the rect's height above its center, one sixth of its width to
        // each side, with a radius of two thirds of the stroke.
        float eyeY = rect.centerY() - rect.height() / 6f;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rect.centerX() - rect.width() / 6f, eyeY, stroke / 1.5f, paint);
        canvas.drawCircle(rect.centerX() + rect.width() / 6f, eyeY, stroke / 1.5f, paint);
        // Restores STROKE so that the next onDraw draws the arc as an outline instead of a filled
        // wedge.
        paint.setStyle(Paint.Style.STROKE);
    }
}
