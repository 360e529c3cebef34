/*
 * Draws a bar split into consecutive segments, each taking a fraction of the view's height
 * (stacked from the bottom when orientation is 1) or of its width (from the left otherwise), and
 * reveals them up to an animated progress point. Callers supply fractions, colours and optional
 * labels through setBarData, then call startAnim. An ObjectAnimator then drives the "progress"
 * property through setProgress, which turns a fraction into a pixel coordinate using the measured
 * size and invalidates. onDraw paints the background over the whole view, then drawV or drawH
 * walks the segments and cuts short the one containing that coordinate, with drawRect doing every
 * fill and centring each segment's label.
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

import java.util.Random;

/**
 * 横向，竖向进度条自定义view
 */
public class StatBarView extends View {


    /**
     * Fractions of the full bar length, one per segment, laid end to end; a running sum of 1
     * reaches the far edge of the view exactly.
     */
    private float[] value; // 各段进度比例
    /**
     * Segment colours are picked as color[i % color.length], so three values with two colours use
     * colours 0, 1, 0.
     */
    private int[] color; // 进度条颜色组
    private int[] ranColor;
    /**
     * Holds a pixel coordinate, not a fraction: a y offset from the top in vertical mode, an x
     * offset from the left in horizontal mode. Until setProgress runs it is 0, so vertically the
     * segments are drawn whole, while horizontally the first segment is drawn with zero width and
     * nothing after it.
     */
    protected float progress; //后台属性动画需要的参数值进度
    private int backGroudColor; // 进度条背景色
    private int animationTime; // 动画执行时间
    private int roundColor; // 单一个颜色
    private String[] labe; // 进度条对象标记
    private int labeSize;//显示字体大小
    private boolean isRoundBar = false;  //是否显示圆角
    private Context context;
    /**
     * 1 selects vertical drawing, any other value horizontal; changing it does not redraw by
     * itself.
     */
    private int orientation = 1;//方向默认为竖向
    private int labeColor;
    /**
     * Filled in onMeasure and read by setProgress and the draw methods, so they are 0 before the
     * first measure pass.
     */
    private int mWidthsize;
    private int mHeightsize;
    /**
     * Kept so the next startAnim can cancel a running animation before replacing it.
     */
    private AnimatorSet mAnimatorSet;

    /**
     * Property name that ObjectAnimator resolves to setProgress(float) by reflection, so that
     * setter's name must match.
     */
    public static final String BAR = "progress";

    public StatBarView(Context context) {
        this(context, null);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setLabeSize(int labeSize) {
        this.labeSize = labeSize;
    }

    public void setLabeColor(int labeColor) {
        this.labeColor = labeColor;
    }

    /**
     * 设置进度条值、颜色、显示对象
     *
     * @param value 值
     * @param color 颜色
     * @param labe  显示对象
     */
    public void setBarData(float[] value, int[] color, String[] labe) {
        this.value = value;
        this.color = color;
        this.labe = labe;
        invalidate();
    }

    /**
     * 设置进度条值、颜色
     *
     * @param value 值
     * @param color 颜色
     */
    public void setBarData(float[] value, int[] color) {
        // Labels from an earlier call are left in place and matched to the new segments by index.
        this.value = value;
        this.color = color;
        invalidate();
    }

    /**
     * 设置一个进度条值和颜色
     *
     * @param value 值
     * @param color 颜色
     */
    public void setBarData(float value, int color) {
        this.value = new float[]{value};
        this.color = new int[]{color};
        invalidate();
    }

    /**
     * 设置一个进度条值颜色和显示内容
     *
     * @param value
     * @param color
     * @param labe
     */
    public void setBarData(float value, int color, String labe) {
        this.value = new float[]{value};
        this.color = new int[]{color};
        this.labe = new String[]{labe};
        invalidate();
    }

    public void hasStartEndRoundBar(boolean isRoundBar) {
        // Gives every rectangle drawRect fills 20 px corner radii, background included; it takes
        // effect on the next redraw because nothing is invalidated here.
        this.isRoundBar = isRoundBar;
    }

    public void setOneColor(int color) {
        roundColor = color;
    }

    public void setBackGroudColor(int color) {
        backGroudColor = color;
    }

    public void setAnimationTime(int time) {
        animationTime = time;
    }

    public void startAnim(float progress, boolean isAnim) {
        // The animation always starts from 0, so a repeated call restarts the reveal rather than
        // continuing from the current point.
        if (mAnimatorSet != null) mAnimatorSet.cancel();
        mAnimatorSet = new AnimatorSet();
        // progress here is a fraction of the bar; setProgress converts each animated value to
        // pixels.
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(this, BAR, 0f, progress);//后台属性动画
        // With isAnim false the duration is 0 and the animator sets the final value in one step.
        progressAnim.setDuration(isAnim ? animationTime : 0);//设为0，没有动画效果直接绘制界面
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimatorSet.play(progressAnim);
        mAnimatorSet.start();
    }

    public StatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ranColor = new int[]{Color.parseColor("#ff00ff"), Color.parseColor("#ffff00"), Color.parseColor("#ff0000")};
        backGroudColor = Color.parseColor("#f2f2f2");
        roundColor = Color.parseColor("#00d3fe");
        this.context = context;
        animationTime = 1000;
        orientation = 1;
        labeColor = Color.parseColor("#ffffff");
        labeSize = 23; // raw pixels, the size labels have always been drawn at
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken regardless of mode, so wrap_content gets whatever size the parent
        // offers.
        mWidthsize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightsize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthsize, mHeightsize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(3);
        p.setStrokeCap(Paint.Cap.ROUND);
        // Index -1 marks the background so drawRect never draws a label on it.
        drawRect(canvas, p, 0, 0, mWidthsize, mHeightsize, backGroudColor, -1);
        // Running sum of fractions that drawV or drawH advance segment by segment.
        float allRate = 0;
        if (orientation == 1)
            drawV(allRate, canvas, p);
        else
            drawH(allRate, canvas, p);
    }

    /**
     * 竖向进度条绘制
     *
     * @param allRate
     * @param canvas
     * @param p
     */
    private void drawV(float allRate, Canvas canvas, Paint p) {
        if (value == null || value.length <= 0)
            return;
        // Segment i spans from mHeightsize*(1 - sum through i) down to mHeightsize*(1 - sum before
        // i). Example: height 200, values {0.3, 0.5}, progress 0.6 gives y 80; segment 0 covers
        // 140..200, misses 80 and is drawn whole; segment 1 covers 40..140, contains 80, and is
        // drawn 80..140 before the loop stops.
        for (int i = 0; i < value.length; i++) {
            int barColor = color[i % color.length];
            float rate = value[i];
            if (i == 0) {
                allRate = allRate + rate;
                float top = mHeightsize - mHeightsize * allRate;
                float right = mWidthsize;
                float end = mHeightsize;
                // The segment holding the progress line is drawn only from that line down to its
                // lower edge, and the break skips every later segment.
                if (top <= progress && progress <= end) {
                    drawRect(canvas, p, 0, progress, right, end, barColor, i);
                    break;
                } else {
                    drawRect(canvas, p, 0, top, right, end, barColor, i);
                }
            } else {
                allRate = allRate + rate;
                float top = mHeightsize - mHeightsize * (allRate);
                float end = mHeightsize - mHeightsize * (allRate - rate);
                float right = mWidthsize;
                if (top <= progress && progress <= end) {
                    drawRect(canvas, p, 0, progress, right, end, barColor, i);
                    break;
                } else {
                    drawRect(canvas, p, 0, top, right, end, barColor, i);
                }
            }
        }

    }

    /**
     * 横向进度条绘制
     *
     * @param allRate
     * @param canvas
     * @param p
     */
    private void drawH(float allRate, Canvas canvas, final Paint p) {
        if (value == null || value.length <= 0)
            return;
        // Example: width 300, values {0.3, 0.5}, progress 0.6 gives x 180; segment 0 is drawn
        // 0..90, segment 1 spans 90..240 and is cut to 90..180, and the loop ends.
        for (int i = 0; i < value.length; i++) {
            int barColor = color[i % color.length];
            float rate = value[i];
            if (i == 0) {
                allRate = allRate + rate;
                float start = 0;
                float end = mWidthsize * allRate;
                float bottom = mHeightsize;
                // A progress of exactly 0 matches the first segment, which is then drawn with no
                // width.
                if (start <= progress && progress <= end) {
                    drawRect(canvas, p, start, 0, progress, bottom, barColor, i);
                    break;
                } else {
                    drawRect(canvas, p, start, 0, end, bottom, barColor, i);
                }
            } else {
                allRate = allRate + rate;
                float start = mWidthsize * (allRate - rate);
                float end = mWidthsize * (allRate);
                float bottom = mHeightsize;
                if (start <= progress && progress <= end) {
                    drawRect(canvas, p, start, 0, progress, bottom, barColor, i);
                    break;
                } else {
                    drawRect(canvas, p, start, 0, end, bottom, barColor, i);
                }
            }
        }
    }

    /**
     * index is the segment number used to find its label, or -1 for the background.
     */
    private void drawRect(Canvas canvas, Paint p, float left, float top, float right, float bottom, final int color, int index) {
        final RectF rectF = new RectF(left, top, right, bottom);
        p.setColor(color);
        if (isRoundBar)
            canvas.drawRoundRect(rectF, 20, 20, p);
        else
            canvas.drawRect(rectF, p);
        // A label is drawn only when one exists at this index, so a labe array shorter than value
        // leaves the later segments unlabelled.
        if (labe != null && labe.length > index && index != -1) {
            Paint childP = new Paint();
            childP.setStyle(Paint.Style.FILL);
            childP.setTextSize(labeSize);
            childP.setStrokeCap(Paint.Cap.ROUND);
            childP.setColor(labeColor);
            childP.setTextAlign(Paint.Align.CENTER);
            String text = labe[index];
            // 文字在矩形内垂直居中
            Paint.FontMetrics fontMetrics = childP.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // Centres the text's full height on the rectangle; with font top -20 and bottom 5 the
            // offset is 12.5 - 5 = 7.5 px, putting the baseline 7.5 px below the centre.
            float offY = fontTotalHeight / 2 - fontMetrics.bottom;
            float newY = rectF.centerY() + offY;
            if (!text.equals("0"))
                canvas.drawText(text, rectF.centerX(), newY, childP);
        }
    }

    public void setProgress(float progress) {
        // Converts a fraction using the current measured size, e.g. height 200 and 0.25 give y
        // 150. The stored pixel value is not recomputed on resize, and calls made before measuring
        // give positions based on a size of 0.
        if (orientation == 1)
            this.progress = mHeightsize - mHeightsize * progress;
        else
            this.progress = mWidthsize * progress;
        invalidate();
    }

    private int randomColor() {
        Random rand = new Random();
        int randomNum = rand.nextInt(ranColor.length);
        return ranColor[randomNum];
    }


}
