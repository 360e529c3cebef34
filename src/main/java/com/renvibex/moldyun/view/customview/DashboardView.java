/*
 * Draws a 0–100 gauge: three colored arcs split at the low and high alarm percentages, 101 ticks
 * with a number on every tenth, a title and the current value in the middle, and a diamond
 * pointer. Attributes are read and paints built in the constructor, and onMeasure fixes the
 * radius, tick sizes and arc rectangle. onDraw runs five draw steps that share one canvas
 * transform: drawArc moves the origin to the center and later steps keep rotating it without
 * restoring, so their order must not change. The value changes at once through setNum, or is
 * animated by setNumAnimator and setCompleteDegree, which redraw on each frame.
 */
package com.renvibex.moldyun.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.renvibex.moldyun.R;

/**
 * DashboardView
 */
public class DashboardView extends View {

    /**
     * 默认各渐变圈颜色
     */
    private static final int DEFAULT_COLOR_LOWER = Color.RED;
    private static final int DEFAULT_COLOR_MIDDLE = Color.parseColor("#004cff");
    private static final int DEFAULT_COLOR_HIGH = Color.parseColor("#00c800");

    /**
     * 默认刻度字体大小
     */
    private static final int DEFAULT_TEXT_SIZE_DIAL = 11;
    /**
     * 默认内置标题颜色
     */
    private static final int DEAFAULT_COLOR_TITLE = Color.BLACK;
    /**
     * 默认内置标题大小
     */
    private static final int DEAFAULT_TITLE_SIZE = 16;
    /**
     * 默认内置值大小
     */
    private static final int DEFAULT_VALUE_SIZE = 28;

    /**
     * 默认仪表半径
     */
    private static final int DEFAULT_RADIUS_DIAL = 128;

    /**
     * 默认渐变圈宽度
     */
    private static final int DEFAULT_STROKE_WIDTH = 8;

    /**
     * 默认进度完成动画时间
     */
    private static final int DEFAULT_ANIM_PLAY_TIME = 2000;

    private Paint arcPaint;
    private RectF mRect;

    private Paint pointerPaint;
    private Paint.FontMetrics fontMetrics;
    private Path pointerPath;

    private Paint titlePaint;
    private int titleDialColor;
    private String titleDial;
    private int titleDialSize;
    private int valueTextSize;

    private int radiusDial;
    private int colorDialLower;
    private int colorDialMiddle;
    private int colorDialHigh;
    private int strokeWidthDial;
    private int textSizeDial;

    private int animPlayTime;
    /**
     * A zero for either tick size makes onMeasure derive both from the radius.
     */
    private float scaleLineWidth;
    private float scaleLineLenght;
    /**
     * Radius of the arc's centerline, inset by half the stroke so the stroke's outer edge lies on
     * radiusDial.
     */
    private int mRealRadius;

    private float currentValue;//当前值
    private int low = 50;//设置报警值50%
    private int hight = 85;//设置报警值85%
    private int startAngle = 135;  //圆弧起始角
    private int totalRotationAngle = 270;  //圆弧总角度
    /**
     * Each new animation cancels the stored one, so only one animator at a time writes
     * currentValue.
     */
    private ValueAnimator mAnimator;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint();
    }

    /**
     * 从属性中读取设置
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashboardView);
        colorDialLower = array.getColor(R.styleable.DashboardView_color_dial_lower, DEFAULT_COLOR_LOWER);
        colorDialMiddle = array.getColor(R.styleable.DashboardView_color_dial_middle, DEFAULT_COLOR_MIDDLE);
        colorDialHigh = array.getColor(R.styleable.DashboardView_color_dial_high, DEFAULT_COLOR_HIGH);
        textSizeDial = (int) array.getDimension(R.styleable.DashboardView_text_size_dial, sp2px(DEFAULT_TEXT_SIZE_DIAL));
        strokeWidthDial = (int) array.getDimension(R.styleable.DashboardView_stroke_width_dial, dp2px(DEFAULT_STROKE_WIDTH));
        radiusDial = (int) array.getDimension(R.styleable.DashboardView_radius_circle_dial, dp2px(DEFAULT_RADIUS_DIAL));
        titleDial = array.getString(R.styleable.DashboardView_text_title_dial);
        titleDialSize = (int) array.getDimension(R.styleable.DashboardView_text_title_size, dp2px(DEAFAULT_TITLE_SIZE));
        titleDialColor = array.getColor(R.styleable.DashboardView_text_title_color, DEAFAULT_COLOR_TITLE);
        valueTextSize = (int) array.getDimension(R.styleable.DashboardView_text_size_value, dp2px(DEFAULT_VALUE_SIZE));
        animPlayTime = array.getInt(R.styleable.DashboardView_animator_play_time, DEFAULT_ANIM_PLAY_TIME);
        scaleLineWidth = array.getDimension(R.styleable.DashboardView_scaleLine_width, 0);
        scaleLineLenght = array.getDimension(R.styleable.DashboardView_scaleLine_length, 0);
        array.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidthDial);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextSize(textSizeDial);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = pointerPaint.getFontMetrics();

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);

        pointerPath = new Path();
    }

    /**
     * Thresholds are percentages of the 0–100 scale and set the arc split points, tick colors and
     * value color; nothing is invalidated here, so they appear on the next draw.
     */
    public void setAlarmValue(int low,int hight){
        this.low = low;
        this.hight = hight;
    }
    /**
     * Changes only the arcs; the ticks and the pointer keep their fixed 135° start and 2.7° per
     * unit.
     */
    public void setAngleVale(int angle,int totalAngle){
       this.startAngle = angle;
       this.totalRotationAngle = totalAngle;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When the parent does not dictate the width, request the diameter plus padding, capped by
        // the AT_MOST limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            int desiredWidth = getPaddingLeft() + radiusDial * 2 + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(desiredWidth, widthSize);
            } else {
                widthSize = desiredWidth;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int desiredHeight = getPaddingTop() + radiusDial * 2 + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(desiredHeight, heightSize);
            } else {
                heightSize = desiredHeight;
            }
        }

        setMeasuredDimension(widthSize, heightSize);

        // The radius is recomputed from the measured content box, so the XML radius only sets the
        // wrap-content request; e.g. 256 × 300 px without padding gives 128.
        radiusDial = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        mRealRadius=radiusDial-(strokeWidthDial/2);
        // Example: radius 128 with an 8 px stroke gives mRealRadius 124, long ticks 124 / 12.5 =
        // 9.92 px and line width 124 / 50 = 2.48 px.
        if (scaleLineWidth == 0 || scaleLineLenght == 0) {
            scaleLineLenght = (float) mRealRadius / 12.5f;
            scaleLineWidth = (float) mRealRadius / 50;
        }
        // Centered on the origin because drawArc translates the canvas to the gauge center before
        // drawing.
        mRect = new RectF(-mRealRadius, -mRealRadius, mRealRadius, mRealRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawTitleDial takes back the tick loop's leftover rotation and leaves the
        // paint color that drawPointer reuses.
        drawArc(canvas);
        drawPointerLine(canvas);
        drawTitleDial(canvas);
        drawPointer(canvas);
        drawCircle(canvas);
    }
    /**
     * Draws a small white dot over the pointer's pivot at the current origin, which is the gauge
     * center.
     */
    private void drawCircle(Canvas canvas) {
        pointerPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(0,0,scaleLineWidth*0.6f,pointerPaint);
    }
    /**
     * 绘制圆弧进度
     */
    private void drawArc(Canvas canvas) {
        // Moves the origin to the gauge center; no save/restore follows, so every later draw step
        // works in this translated frame.
        canvas.translate(getPaddingLeft() + radiusDial, getPaddingTop() + radiusDial);
        arcPaint.setColor(colorDialLower);
        // Sweeps use integer math; with 270° and thresholds 50 and 85 the arcs are 135° from 135°,
        // 94° from 270° and 40° from 364°.
        canvas.drawArc(mRect, startAngle, (totalRotationAngle * low) / 100, false, arcPaint);
        arcPaint.setColor(colorDialMiddle);
        canvas.drawArc(mRect, startAngle + (totalRotationAngle * low) / 100
                , (totalRotationAngle * (hight - low)) / 100, false, arcPaint);
        arcPaint.setColor(colorDialHigh);
        canvas.drawArc(mRect, startAngle + (totalRotationAngle * hight) / 100,
                (totalRotationAngle * (100 - hight)) / 100, false, arcPaint);
    }
    /**
     *绘制刻度和文字
     */
    private void drawPointerLine(Canvas canvas) {
        canvas.rotate(135);//先旋转到绘制线起点角度
        int maxNumber = 100;
        // The loop rotates 101 × 2.7° = 272.7°, leaving a total of 407.7° that drawTitleDial
        // undoes with −47.7°.
        for (int i = 0; i < maxNumber + 1; i++) {
            // A tick exactly at the low or high value takes the lower band's color.
            if (i <= low) {
                pointerPaint.setColor(colorDialLower);
            } else if (i <= hight) {
                pointerPaint.setColor(colorDialMiddle);
            } else {
                pointerPaint.setColor(colorDialHigh);
            }
            //i%10是10的刻度绘制一条粗的
            if (i % 10 ==0) {
                pointerPaint.setStrokeWidth(scaleLineWidth);
                // Ticks run along the x axis from the outer radius inward past the stroke: long
                // ones by scaleLineLenght, short ones by a third of it at half width.
                canvas.drawLine(radiusDial, 0, radiusDial - strokeWidthDial - (scaleLineLenght), 0, pointerPaint);
                drawPointerText(canvas, i);
            } else {
                pointerPaint.setStrokeWidth(scaleLineWidth / 2);
                canvas.drawLine(radiusDial, 0, radiusDial - strokeWidthDial - (scaleLineLenght / 3), 0, pointerPaint);
            }
            canvas.rotate(2.7f);
        }
    }

    /**
     * 绘制每一个刻度的文字数字
     */
    private void drawPointerText(Canvas canvas, int i) {
        // Saved and restored so the text transform does not disturb the tick loop's running
        // rotation.
        canvas.save();
        //字体的长度的一半
        float textWidth = pointerPaint.measureText(String.valueOf(i)) / 2;
        //文字顺时针转过的角度
        int rotateAngle = 225;
        // Moves the label inward past the stroke, 1.4 tick lengths and half the text width, so it
        // does not overlap the tick.
        canvas.translate((int) (radiusDial - strokeWidthDial - (scaleLineLenght * 7) / 5 - textWidth), 0);
        // At tick i the canvas is already at 135 + 2.7i degrees, so adding 225 − 2.7i reaches 360
        // and the number stands upright.
        canvas.rotate(rotateAngle - i * 2.7f);
        // Offsets the baseline so the glyphs' vertical center sits on the y = 0 line.
        int baseline = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 + 0 - fontMetrics.bottom);
        canvas.drawText(String.valueOf(i), 0, baseline, pointerPaint);
        canvas.restore();
    }

    /**
     * 绘制仪表盘屏幕中间标题和进度
     */
    private void drawTitleDial(Canvas canvas) {
        titlePaint.setColor(titleDialColor);
        titlePaint.setTextSize(titleDialSize);
        // Undoes the 47.7° overshoot left by drawPointerLine, returning the canvas to upright
        // before the text is drawn.
        canvas.rotate(-47.7f);
        if (titleDial != null)
            canvas.drawText(titleDial, 0, (radiusDial * 2) / 3 - 30, titlePaint);
        // The color chosen here stays on titlePaint and also fills the pointer in drawPointer.
        if (currentValue <= low) {
            titlePaint.setColor(colorDialLower);
        } else if (currentValue <= hight) {
            titlePaint.setColor(colorDialMiddle);
        } else {
            titlePaint.setColor(colorDialHigh);
        }
        titlePaint.setTextSize(valueTextSize);
        // Placed below center at three quarters of the radius; the float is printed by its string
        // form, e.g. 42.57%.
        canvas.drawText(currentValue + "%", 0, (radiusDial * 3) / 4, titlePaint);
    }
    /**
     *绘制指针
     * 0 是135度 所以要转135度  以及计算每次要转的度数到底是多少
     */
    private void drawPointer(Canvas canvas) {
        // Rotation is relative to the upright canvas; e.g. value 50 gives 135 + 135 = 270°,
        // pointing straight up. The int cast drops fractional degrees.
        canvas.rotate((int) (135 + currentValue * 2.7));
        // A diamond whose tip reaches just inside the long ticks and whose tail sits 0.8 tick
        // lengths behind the center, 0.8 tick lengths wide in total.
        pointerPath.moveTo(radiusDial - strokeWidthDial - scaleLineLenght * 0.8f, 0);
        pointerPath.lineTo(0, -scaleLineLenght / 2.5f);
        pointerPath.lineTo(-scaleLineLenght * 0.8f, 0);
        pointerPath.lineTo(0, scaleLineLenght / 2.5f);
        pointerPath.close();
        canvas.drawPath(pointerPath, titlePaint);
    }
    /**
     * 设置进度
     */
    public void setCompleteDegree(float currentDegree) {
        if (mAnimator != null) mAnimator.cancel();
        // Always restarts from 0, so the needle sweeps up from the bottom over animPlayTime
        // milliseconds.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, currentDegree);
        mAnimator = valueAnimator;
        // Each frame rounds the animated value to two decimals, e.g. 42.567 → 4257 → 42.57, then
        // redraws.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //保留两位小数
                currentValue = (float) Math.round(((float) valueAnimator.getAnimatedValue()) * 100) / 100;
                invalidate();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(animPlayTime);
        valueAnimator.start();
    }

    /**
     * dp 2 px
     */
    protected int dp2px(int dpVal) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp 2 px
     */
    protected int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    public void setNum(float num){
        // Sets the value without animation; a running animator is not cancelled and overwrites it
        // on its next frame.
        this.currentValue =  num;
        invalidate();
    }
    public void setNumAnimator(float num){
        if (mAnimator != null) mAnimator.cancel();
        // Starts from the displayed value, so the needle moves on from where it is, over a fixed
        // 1000 ms rather than animPlayTime.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentValue, num);
        mAnimator = valueAnimator;
           valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //保留两位小数
                currentValue = (float) Math.round(((float) valueAnimator.getAnimatedValue()) * 100) / 100;
                invalidate();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
}
