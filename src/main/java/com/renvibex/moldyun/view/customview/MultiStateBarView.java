/*
 * Draws a horizontal bar over the measured size: a background rectangle, then either one bar from
 * the left edge to the progress position or a row of adjacent segments whose widths are fractions
 * of the view width taken from the value array. progress is held in pixels; setProgress multiplies
 * a fraction by the measured width, and startAnim animates that same setter from 0 to the given
 * fraction, so both need the view measured first. Segments and the optional mark line are cut off
 * at progress, so raising it reveals the stack left to right. The other setters, apart from
 * setBarData, only store state for the next draw.
 */
package com.renvibex.moldyun.view.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.math.BigDecimal;
import java.util.Random;

public class MultiStateBarView extends View {
    private int mWidthsize, mHeightsize;
    /**
     * Fractions of the view width, one per segment, in drawing order; their running sum is each
     * segment's right edge, so a total above 1 runs past the view.
     */
    private float[] value;//依次给出占比
    /**
     * Segment colors, reused cyclically when the array is shorter than value.
     */
    private int[] color; //依次给出颜色
    private int[] ranColor = {Color.parseColor("#ff00ff"), Color.parseColor("#ffff00"), Color.parseColor("#ff0000")};
    private int backGroudColor = Color.parseColor("#f2f2f2");
    private int roundColor = Color.parseColor("#00d3fe");//单个时候颜色设置
    /**
     * Right-most pixel that may be painted; the segments and the single bar end here.
     */
    protected float progress;//进度控制，主要为了做进度条变化效果
    private int animationTime = 1000;//动画时间
    private float markVale = 0f; //标识占比
    private int markcolor = Color.parseColor("#ff0000");//标识线颜色
    private boolean isMark = false;
    /**
     * Width of the mark line as a fraction of the view width.
     */
    private float markCoarse = 0.01f;//标识线粗细
    private boolean isRoundBar = false;
    /**
     * Matches the property name that startAnim passes to ObjectAnimator, which drives
     * setProgress(float).
     */
    public static final String BAR = "progress";
    private AnimatorSet animatorSet;


    public MultiStateBarView(Context context) {
        super(context);
    }

    public MultiStateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkVale(float markVale, int markcolor) {
        this.isMark = true;
        this.markVale = markVale;
        this.markcolor = markcolor;
    }

    public void setMark(boolean isM) {
        this.isMark = isM;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given, whatever the spec mode, and keeps them for drawing.
        mWidthsize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightsize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthsize, mHeightsize);
    }

    public void setBarData(float[] value, int[] color) {
        this.value = value;
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setStrokeCap(Paint.Cap.ROUND); //圆形
        drawRect(canvas, paint, 0, 0, mWidthsize, mHeightsize, backGroudColor);
        if (isRoundBar) {
            drawRect(canvas, paint, 0, 0, progress, mHeightsize, roundColor);
        } else {
            if (value != null && value.length > 0) {
                float allvalue = 0;
                // Local flag, shadowing the field, so the mark is inserted only in the first
                // segment whose running sum passes markVale.
                boolean isMark = false;
                for (int i = 0; i < value.length; i++) {
                    int curColor = color[i % color.length];//如果颜色数组元素小于占比数组元素则取余方式循环填充
                    float curData = value[i];
                    allvalue += curData;
                    if (this.isMark) {
                        // Example with markVale 0.3, markCoarse 0.01 and a first value of 0.5: the
                        // segment is drawn in three parts, 0..0.3 in its color, 0.3..0.31 in
                        // markcolor and 0.31..0.5 in its color again; indexes i + 1 and i + 2 are
                        // nonzero so those parts start at their own left edge.
                        if (allvalue > markVale && !isMark) {  //当计算数据超过标识数据时候
                            isMark = true;
                            drawBar(canvas, paint, markVale, curColor, markVale - (allvalue - curData), i);
                            drawBar(canvas, paint, markVale + markCoarse, markcolor, markCoarse, i + 1);
                            drawBar(canvas, paint, allvalue, curColor, allvalue - markVale - markCoarse, i + 2);
                        } else {
                            drawBar(canvas, paint, allvalue, curColor, curData, i);
                        }
                    } else {
                        drawBar(canvas, paint, allvalue, curColor, curData, i);
                    }
                }
            }
        }
    }

    /**
     * curall is the running sum at this segment's right edge and curValue its own fraction, so the
     * left edge is their difference times the width; i only decides whether the segment starts at
     * 0. Example: width 200, progress 100, values {0.3, 0.4}: the first spans 0..60, and the
     * second, 60..140, is cut to 60..100.
     */
    private void drawBar(Canvas canvas, Paint paint, float curall, int curColor, float curValue, int i) {
        float right = curall * mWidthsize;
        float left = 0;
        float top = 0;
        float bottom = mHeightsize;
        if (i != 0) {
            left = mWidthsize * (curall - curValue);
        }
        // A segment that contains the progress position is cut off there; one wholly past it is
        // not drawn.
        if (progress < right) {
            right = progress;
        }
        if (right <= left) {
            return;
        }
        drawRect(canvas, paint, left, top, right, bottom, curColor);
    }

    public void hasStartEndRoundBar(boolean isR) {
        this.isRoundBar = isR;
    }

    public void setOneColor(int color) {
        this.roundColor = color;
    }

    public void setBackGroudColor(int color) {
        this.backGroudColor = color;
    }

    /**
     * With the round flag set, every rectangle, background included, gets 20-pixel corner radii.
     */
    private void drawRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setColor(color);
        if (isRoundBar) {
            canvas.drawRoundRect(rectF, 20f, 20f, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }
    }

    public void setProgress(float p) {
        // p is a fraction of the measured width, so calling this before measurement gives 0
        // pixels.
        this.progress = mWidthsize * p;
        invalidate();
    }

    public void setAnimationTime(int t) {
        this.animationTime = t;
    }

    public void startAnim(float maxProgress, boolean isTimer) {
        // Cancels a running animation so two animators do not both write progress.
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = new AnimatorSet();
        ObjectAnimator progressBar1Animator = ObjectAnimator.ofFloat(this, "progress", 0, maxProgress);
        // Without isTimer the duration is 1 ms, so the bar jumps almost directly to maxProgress.
        progressBar1Animator.setDuration(isTimer ? animationTime : 1); //动画时间
        progressBar1Animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(progressBar1Animator);
        animatorSet.start();
    }

    public void startAnim(double maxProgress, boolean isTimer) {
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Same as the float overload, after converting the double through BigDecimal to a float.
        ObjectAnimator progressBar1Animator = ObjectAnimator.ofFloat(this, "progress", 0, BigDecimal.valueOf(maxProgress).floatValue());
        progressBar1Animator.setDuration(isTimer ? animationTime : 1); //动画时间
        progressBar1Animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(progressBar1Animator);
        animatorSet.start();
    }


    private void initData() {
    }

    private int randomColor() {
        Random random = new Random();
        return ranColor[random.nextInt(ranColor.length)];
    }
}
