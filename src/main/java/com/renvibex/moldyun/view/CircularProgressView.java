/*
 * Draws a ring-shaped progress indicator with an optional percentage label and title inside it.
 * Progress is stored in degrees, as the negated fraction times sweepAngle. onDraw turns that value
 * back into an arc length and into a rounded percent string, then hands the string to one of two
 * text-layout helpers. The paint object is shared by every drawing step and is reconfigured before
 * each one. startAnim drives setProgress through the "progress" property, so the setter name must
 * match PROGRESS_PROPERTY.
 */
package com.renvibex.moldyun.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.math.BigDecimal;

public class CircularProgressView extends View {

    /**
     * Created lazily on the first draw that has a transparent ringColor, then reused on later
     * draws.
     */
    private LinearGradient shader;
    //背景环的颜色
    private int bottomColour = Color.GRAY;
    /**
     * Color.TRANSPARENT, the default, works as a switch: it makes onDraw paint the progress arc
     * with the green gradient instead of a flat color.
     */
    protected int ringColor; // Ring color
    /**
     * Number of decimals in the percent label; 0 gives an integer such as "25%".
     */
    private int decimalPlace = 0;
    // 画笔
    protected final Paint paint;
    // 圆弧宽度
    protected int ringWidth; // Ring width
    // 标题文字
    protected String progressTitle;
    /**
     * Holds -sweepAngle * fraction, in degrees; with sweepAngle 360, a fraction of 0.25 is stored
     * as -90.
     */
    protected float progress;

    // 表示圆环外部矩形
    // 用于定义的圆弧的形状和大小的界限
    protected final RectF arcElements;

    public static final String PROGRESS_PROPERTY = "progress";

    private int startAngle = 0;

    private int sweepAngle = 360;

    private int rotationAngle = -90;

    /**
     * Multiplies the drawn sweep, so +1 with a negative progress value yields a positive,
     * clockwise arc.
     */
    private int orientation = 1;//逆时针 -1 顺时针+1

    private Rect rec;
    /**
     * Text color for both labels; the constructor and setRingColor keep it equal to ringColor.
     */
    private int percentumColor;
    private int percentSize;
    private int titleSize;
    /**
     * Both show flags start false, so no text is drawn until HasShowText enables it.
     */
    private boolean isShowPercent;
    private boolean isShowTitle;
    private boolean isTitleBelow = true;
    private boolean isBold = false;
    private AnimatorSet animatorSet;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray extras = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        ringColor = extras.getColor(R.styleable.CircularProgressView_ringColor, Color.TRANSPARENT);
        percentumColor = ringColor;
        bottomColour = extras.getColor(R.styleable.CircularProgressView_bottomColor, Color.GRAY);
        // getDimension returns pixels, so the fallback of 20 is 20 px, not 20 dp.
        ringWidth = (int) extras.getDimension(R.styleable.CircularProgressView_ringWidth, 20);
        percentSize = (int) extras.getDimension(R.styleable.CircularProgressView_percentSize, 30);
        titleSize = (int) extras.getDimension(R.styleable.CircularProgressView_titleSize, 16);

        progressTitle = extras.getString(R.styleable.CircularProgressView_progressTitle);
        decimalPlace = extras.getInt(R.styleable.CircularProgressView_decimalPlace,0);
        extras.recycle();

        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        arcElements = new RectF();
        rec = new Rect();
    }

    @Override
    /**
     * 用于画圆
     */
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer halves are used, so an odd size loses half a pixel. Example with a 300x200
        // canvas and ringWidth 20: radius 90, cellx 60, celly 10, and the arc rect becomes 70,20
        // to 230,180.
        float mRadius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2 - ringWidth / 2;// stroke宽度的一半
        float cellx = (canvas.getWidth() - mRadius * 2) / 2;
        float celly = (canvas.getHeight() - mRadius * 2) / 2;
        float padding = ringWidth / 2;
        float radiusD = mRadius * 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);     //设置画笔类型
        arcElements.set(cellx + padding,
                celly + padding,
                (cellx + radiusD) - padding,
                (celly + radiusD) - padding);

        paint.setColor(bottomColour);
        canvas.drawArc(arcElements, startAngle, sweepAngle, false, paint);
        // Any non-transparent ringColor draws a flat arc. The gradient path sets a shader that
        // stays on the paint until a title helper clears it.
        if(ringColor!=Color.TRANSPARENT){
            paint.setColor(ringColor);
            // With orientation 1 and progress -90 this sweeps +90 degrees, starting from
            // rotationAngle -90, which is the top of the ring.
            canvas.drawArc(arcElements, rotationAngle, orientation * -progress, false, paint);
        }else {
            if(shader == null){
                shader = new LinearGradient(0, celly, 0, celly + radiusD, new int[]{
                    Color.parseColor("#B4ED50"),
                    Color.parseColor("#429321")}
                    , null, Shader.TileMode.CLAMP);
            }
            paint.setShader(shader);
            canvas.drawArc(arcElements, rotationAngle, orientation * -progress, false, paint);
        }

        // Converts the stored degrees back to a percentage: -90 / -360 * 100 = 25.
        double a = (progress/-sweepAngle)*100;
        BigDecimal b   =   new   BigDecimal(a);
        // Rounds half-up, so 12.345 with decimalPlace 1 becomes 12.3.
        double finalValue=b.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP).doubleValue();
        String percentum;
        if(decimalPlace==0){
            percentum = (int)finalValue+"%";
        }else {
            percentum = finalValue+"%";
        }
        if(isTitleBelow){
            titleAtDown(canvas,percentum);
        }else {
            titleAtUp(canvas,percentum);
        }

    }

    /**
     * Puts the title above the centre line, with its baseline 2 dp over the centre, and the
     * percentage below it, with its baseline one text height under the centre. When no percentage
     * is shown, the title is centred vertically.
     */
    private void titleAtUp(Canvas canvas,String percentum){
        // Clears any gradient so the text, and the background ring on the next draw, use plain
        // colors.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(percentumColor);
        paint.setTextSize(titleSize);
        paint.setTypeface(Typeface.DEFAULT); // 设置文字样式
        if (null != progressTitle) {
            // rec is only refreshed when a title exists; w1 and h1 are then read only on branches
            // that also require the title.
            paint.getTextBounds(progressTitle, 0, progressTitle.length(), rec);
        }
        int w1 = rec.width();
        int h1 = rec.height();
        if (null != percentum && !percentum.isEmpty()&&isShowPercent) {
            if (null != progressTitle && !progressTitle.isEmpty()&&isShowTitle) {
                canvas.drawText(progressTitle, (canvas.getWidth() - w1) / 2, canvas.getHeight() / 2 - UIUtils.dip2px(2), paint);
            }
            paint.setTextSize(percentSize);
            paint.getTextBounds(percentum, 0, percentum.length(), rec);
            int w = rec.width();
            int h = rec.height();
            if(isBold){
                paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置文字样式 DEFAULT_BOLD
            }
            canvas.drawText(percentum, (canvas.getWidth() - w) / 2, canvas.getHeight() / 2 + h, paint);
        }else {
            if (null != progressTitle && !progressTitle.isEmpty()&&isShowTitle) {
                canvas.drawText(progressTitle, (canvas.getWidth() - w1) / 2, (canvas.getHeight() + h1) / 2, paint);
            }
        }
    }

    /**
     * Puts the percentage baseline on the centre line and the title one text height plus 2 dp
     * below it. When the title is hidden, the percentage alone is centred using (height +
     * textHeight) / 2.
     */
    private void titleAtDown(Canvas canvas,String percentum){
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(percentumColor);
        paint.setTextSize(percentSize);
        paint.setTypeface(Typeface.DEFAULT); // 设置文字样式
        paint.getTextBounds(percentum, 0, percentum.length(), rec);
        int w = rec.width();
        int h = rec.height();
        if (null != progressTitle && !progressTitle.isEmpty()&&isShowTitle) {
            if (null != percentum && !percentum.isEmpty()&&isShowPercent) {
                if(isBold){
                    paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置文字样式 DEFAULT_BOLD
                }
                canvas.drawText(percentum, (canvas.getWidth() - w) / 2, canvas.getHeight() / 2, paint);
            }

            // Resets the bold typeface that the percentage may have set, so the title is always
            // drawn in the regular face.
            paint.setTypeface(Typeface.DEFAULT); // 设置文字样式
            paint.setTextSize(titleSize);
            paint.getTextBounds(progressTitle, 0, progressTitle.length(), rec);
            int w1 = rec.width();
            int h1 = rec.height();
            canvas.drawText(progressTitle, (canvas.getWidth() - w1) / 2, canvas.getHeight() / 2 + h1+ UIUtils.dip2px(2), paint);
        }else {
            if(isBold){
                paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置文字样式 DEFAULT_BOLD
            }
            if (null != percentum && !percentum.isEmpty()&&isShowPercent) {
                canvas.drawText(percentum, (canvas.getWidth() - w) / 2, (canvas.getHeight() + h) / 2, paint);
            }
        }
    }


    /**
     * 单位转换
     */
    private float spToPx(int sp) {
        // Scales by the display's font scale through its metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics());
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }


    /**
     * 获取进度
     *
     * @return float
     */
    public float getProgress() {
        // Divides by this view's own negated sweep.
        return progress/-sweepAngle;
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        // Takes a fraction, for example 0.5, and stores -sweepAngle * fraction. If sweepAngle is
        // changed afterwards, the arc and the percent derived from this value change too, so set
        // angles first.
        this.progress = -sweepAngle*progress;
        this.invalidate();
    }

    /**
     * 获取ringColor
     *
     * @return color
     */
    public int getRingColor() {
        return ringColor;
    }

    /**
     * 设置ringColor
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        // Changes the label color as well, which undoes any earlier setPercentumColor.
        this.percentumColor = ringColor;
        this.invalidate();
    }

    public void setPercentumColor(int percentumColor) {
        // Does not invalidate, so the new color appears on the next redraw.
        this.percentumColor = percentumColor;
    }

    /**
     * 设置ringWidth
     */
    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        this.invalidate();
    }

    public int getRingWidth() {
        return ringWidth;
    }

    /**
     * 设置进度文字
     */
    public void setProgressTitle(String text) {
        progressTitle = text;
        this.invalidate();
    }


    /**
     * 开始动画
     * @param progress    进度
     * @param needAnimation    是否需要动画
     */
    public void startAnim(float progress,boolean needAnimation){
        // Cancels a running animation first, so two animators never write progress at once.
        if (animatorSet != null) animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Always animates from fraction 0, not from the current value, by calling setProgress on
        // each frame through the property name.
        ObjectAnimator progress1 = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, 0, progress);
        // A zero duration still goes through the animator, which jumps straight to the final
        // value.
        progress1.setDuration(needAnimation ? 1000 : 0);
        progress1.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(progress1);
        animatorSet.start();
    }

    /**
     * Neither this method nor the angle and layout setters below call invalidate; their changes
     * show on the next draw.
     */
    public void HasShowText(boolean hasPercent,boolean hasTitle){
        isShowPercent = hasPercent;
        isShowTitle = hasTitle;
    }

    /**
     * sweepAngle also scales setProgress and the percent calculation, not just the background arc.
     */
    public void setStartAngle(int startAngle, int sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void setRotationAngle(int rotationAngle, int orientation) {
        this.rotationAngle = rotationAngle;
        this.orientation = orientation;
    }

    public void hasTitleBelow(boolean hasTitleBelow) {
        isTitleBelow = hasTitleBelow;
    }

    public void hasPercentageBold(boolean hasPercentageBold) {
        isBold = hasPercentageBold;
    }
}
