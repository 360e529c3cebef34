/*
 * Draws a gauge: a 300° arc split into low, medium and high colour bands, 101 tick marks, numeric
 * labels, a name and value text, and a pointer. setProgress turns a fraction or percentage into
 * the pointer angle, the value text and the pointer colour, then calls invalidate. onDraw then
 * repaints everything from those fields. onMeasure keeps the view square. onDraw stores its Canvas
 * in a field and derives scale, radius and centre from the measured width; the drawing helpers
 * read these fields, so they depend on being called from onDraw.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 绘制仪表盘式环形进度条
 */
public class DashboardProgressBar extends View {
    /**
     * Reads the styled attributes; each default applies only when its attribute is absent. A
     * textstye of -2 shows the value text as a percentage; any other value shows progress as a
     * fraction times max.
     */
    public DashboardProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashboardProgressBar, defStyleAttr, 0);
        mDbpbcount = a.getInteger(R.styleable.DashboardProgressBar_DbpbCount, -3);
        mMediumcolor = a.getColor(R.styleable.DashboardProgressBar_mediumcolor, Color.parseColor("#328bfb"));
        mLowcolor = a.getColor(R.styleable.DashboardProgressBar_Lowgrade, Color.parseColor("#ff0000"));
        mHighcolor = a.getColor(R.styleable.DashboardProgressBar_Highgradecolor, Color.parseColor("#00c800"));
        mDashboarname = a.getString(R.styleable.DashboardProgressBar_Dashboarname);
        if (null == mDashboarname) {
            mDashboarname = "";
        }
        mGraticulecolor = a.getColor(R.styleable.DashboardProgressBar_graticulecolor, Color.parseColor("#333333"));
        mTextsize_name = a.getDimension(R.styleable.DashboardProgressBar_textsize_name, UIUtils.dip2px(mContext, 14));
        mTextSize_num = a.getDimension(R.styleable.DashboardProgressBar_textsize_num, UIUtils.dip2px(mContext, 14));
        mTextSize_graticule = a.getDimension(R.styleable.DashboardProgressBar_textsize_graticule, UIUtils.dip2px(mContext, 8));//刻度字体大小
        mtextstye = a.getInteger(R.styleable.DashboardProgressBar_textstye, -1);
        max = a.getInteger(R.styleable.DashboardProgressBar_max, 100);
        a.recycle();
    }

    /**
     * Stores a fraction of the screen size to use as the diameter. When it is non-zero, onMeasure
     * ignores the parent's limits and uses setBaseVuale × screen width when mWithBase is true, and
     * × screen height otherwise. It is read only during measurement, so it applies from the next
     * layout pass.
     */
    public void setBaseVuale(float setBaseVuale, boolean mWithBase) {
        this.setBaseVuale = setBaseVuale;
        this.isWithBase = mWithBase;
    }

    public DashboardProgressBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public DashboardProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    private Context mContext;
    private int mWidthsize;
    private int mHeightsize;
    ///中圈颜色
    private int mMediumcolor = Color.parseColor("#328bfb");
    ///低风险
    private int mLowcolor = Color.parseColor("#ff0000");
    ///高风险

    private int mHighcolor = Color.parseColor("#00c800");
    //指针颜色
    private int mPointercolor = Color.parseColor("#328bfb");
    //刻度颜色
    private int mGraticulecolor = Color.parseColor("#333333");
    ///浓度名称 如:CO
    private String mDashboarname;
    private int mDbpbcount;
    /**
     * Kept as a float so label values such as max / d * i divide without integer truncation. It
     * sets the label count, the long-tick spacing, the range check in setProgress and the scaled
     * value text.
     */
    private float max = 100;///阿拉伯数字里数据模型最大值

    /**
     * Set at the start of each onDraw. setmDashboarname and drawPointer draw on it, so they depend
     * on onDraw having run and must be called from there.
     */
    private Canvas canvas;
    private float radius;
    private float centre;//半径，圆心点

    private float scale;//缩放

    /**
     * Both are fractions of the 300° sweep. With the defaults the low band spans the first 0.1 ×
     * 300 = 30° and the high band the last 0.2 × 300 = 60°, leaving 210° in the middle. They also
     * choose the tick, label and pointer colours.
     */
    private float lownum = 0.1f;//低分贝值区间-百分比
    private float highnum = 0.2f;//高分贝值区间-百分比
    /**
     * Degrees the canvas turns between the white and the coloured pointer. setProgress sets it to
     * sweepAngle × fraction + 58, where 58 makes up for the 333° turn the tick loop leaves on the
     * canvas.
     */
    private float mprogress = 60;///指针旋转角度
    private String textnum = "0";
    /**
     * startAngle is in drawArc terms (clockwise from 3 o'clock); rotationAngle is in
     * canvas-rotation terms, where 0 points straight down. Since 90 + 30 = 120, both describe the
     * same start of the scale.
     */
    private int startAngle = 120;//起始角度
    private int sweepAngle = 300;//扫描角度
    private int rotationAngle = 30;//旋转角度

    private float mTextsize_name;//字体大小
    private float mTextSize_num;
    private float mTextSize_graticule;

    private int mtextstye;//显示方式，-2 表示显示百分比

    private float setBaseVuale = 0;///设置进度条直径的基准值
    private boolean isWithBase = false;///设置进度条基准值取宽 还是高 false 高


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthsize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightsize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightModel == MeasureSpec.AT_MOST) {
            //宽高均为 AT_MOST 时默认 100dp, capped at the limit
            mWidthsize = Math.min(mWidthsize, UIUtils.dip2px(mContext, 100));
            mHeightsize = Math.min(mHeightsize, UIUtils.dip2px(mContext, 100));
        }
        // Uses the smaller side for both width and height, so the gauge is square and centre
        // serves for x and y; for example 600×400 becomes 400×400.
        if (mWidthsize > mHeightsize) {
            mWidthsize = mHeightsize;
        } else {
            mHeightsize = mWidthsize;
        }
        final DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(mDisplayMetrics);
        final int SCREEN_WIDTH = mDisplayMetrics.widthPixels;
        final int SCREEN_HEIGHT = mDisplayMetrics.heightPixels;
        Logger.v("MainActivityscreen_WH:", "SCREEN_WIDTH:" + SCREEN_WIDTH + "  SCREEN_HEIGHT:" + SCREEN_HEIGHT);

        // Example: setBaseVuale 0.4 on a 1080-pixel-wide screen with isWithBase true gives a
        // 432×432 view, whatever the measure specs say.
        if (setBaseVuale != 0) {
            if (isWithBase) {
                mWidthsize = (int) (setBaseVuale * SCREEN_WIDTH);
            } else {
                mWidthsize = (int) (setBaseVuale * SCREEN_HEIGHT);
            }
            mHeightsize = mWidthsize;
        }


        Logger.v("MainActivityscreen_WH:", "mWidthsize:" + mWidthsize + "  mHeightsize:" + mHeightsize);
        setMeasuredDimension(mWidthsize, mHeightsize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Ratio of the width to 200dp; tick lengths, label distance and pointer size are
        // multiplied by it. Where 200dp is 400px, a 300px view gets scale 0.75, so long ticks are
        // 30px.
        scale = (float) mWidthsize / UIUtils.dip2px(mContext, 200);//初始传进的大小比例，
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Leaves 15px of margin so the 5dp arc stroke fits inside the view. The division is
        // integer, so a 400px width gives radius 192 and centre 200.
        radius = (mWidthsize - 15) / 2;//半径
        centre = mWidthsize / 2;   //圆心点
        // Draws the name and value first, so the arcs, ticks and pointer are painted over them.
        setmDashboarname(mDashboarname, mPaint);
        // The same Paint goes on to draw the arcs. Its colour is set to the low band here because
        // the first pass of the arc loop below does not set it.
        mPaint.setColor(mLowcolor);

        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 5));
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setAntiAlias(true);  // 消除锯齿

        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        // Label count: one label per unit when max is at most 11, so max 5 gives labels 0 to 5.
        // Otherwise there are 11 labels, 0 to 10 steps of max / 10.
        int c = max <= 11 ? (int) max : 10;
        if (max > 0) {
            //绘制阿拉伯数字
            for (int i = 0; i <= c; i++) {
                drawText(canvas, i);
            }
        }

        //绘制低、中、高三段圆弧
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                canvas.drawArc(oval, startAngle, lownum * sweepAngle, false, mPaint);
            } else if (i == 1) {
                mPaint.setColor(mMediumcolor);
                canvas.drawArc(oval, startAngle + lownum * sweepAngle, sweepAngle - lownum * sweepAngle - highnum * sweepAngle, false, mPaint);
            } else {
                mPaint.setColor(mHighcolor);
                canvas.drawArc(oval, startAngle + lownum * sweepAngle + sweepAngle - lownum * sweepAngle - highnum * sweepAngle, highnum * sweepAngle, false, mPaint);
            }
        }

        mPaint.setColor(mGraticulecolor);
        //绘制中心点
        canvas.drawPoint(centre, centre, mPaint);


        // Moves tick 0 to 30° clockwise from straight down, matching the arc's 120° start.
        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 1));
        //设置刻度开始的角度
        canvas.rotate(rotationAngle, centre, centre);
        //绘制刻度
        for (int i = 0; i <= 100; i = i + 1) {
            if (i < lownum * 100) {
                drawlineandtext(i, canvas, centre, radius, mPaint, mLowcolor);
            } else if (lownum * 100 <= i && i < 100 - highnum * 100) {
                drawlineandtext(i, canvas, centre, radius, mPaint, mMediumcolor);
            } else if ((1 - highnum) * 100 <= i && i <= 100) {
                drawlineandtext(i, canvas, centre, radius, mPaint, mHighcolor);
            }
            // Rotation accumulates: after the loop the canvas has turned 30 + 101 × 3 = 333°,
            // which drawPointer builds on.
            canvas.rotate(3, centre, centre);

        }

        //先画白色指针，再画彩色指针
        drawPointer(0);
        drawPointer(1);

    }

    /**
     * Draws one tick straight down from the bottom of the circle on the already rotated canvas. It
     * is 40 × scale long when i2 is a multiple of c and 20 × scale otherwise.
     */
    private void drawlineandtext(int i2, Canvas canvas, float centre, float radius, Paint mPaint, int Color) {
        //大刻度
        ///每十个画一条，画在原数据模型不是百分百情况。

        int c = max <= 11 ? (int) (100 / max) : 10;
        if ((i2 % c) == 0) {////////大刻度数量
            mPaint.setColor(Color);
            mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 1.3f));
            ///深度值
            canvas.drawLine(centre, centre + radius, centre, centre + radius - 40 * scale, mPaint);

            mPaint.setColor(mGraticulecolor);
            mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 0.6f));

            mPaint.setTextSize(mTextSize_graticule);

        } else {
            //小刻度
            mPaint.setColor(Color);
            mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 1.3f));
            ///深度值
            canvas.drawLine(centre, centre + radius, centre, centre + radius - 20 * scale, mPaint);
        }
    }

    //四舍五入取整
    private String format0(double num) {
        DecimalFormat df = new DecimalFormat("0");
        // Example: 29.5 gives "30" and 2.4 gives "2"; HALF_UP rounds halves away from zero.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(num);
    }

    /**
     * Fills a kite-shaped arrow on the stored canvas at its current rotation: white for a == 0,
     * mPointercolor for a == 1. It then rotates the canvas by mprogress, so each call turns the
     * next one further.
     */
    protected void drawPointer(int a) {  //绘制指针
        Logger.v("bl:", scale + ":" + mWidthsize + ":" + UIUtils.dip2px(mContext, 200));
        Paint mPaint = new Paint();
        if (a == 1) {
            mPaint.setColor(mPointercolor);
        } else if (a == 0) {
            mPaint.setColor(Color.parseColor("#FFFFFF"));
        }
        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 0.6f));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true); // 抗锯齿

        Path mPath = new Path();

        // The tail sits rotationAngle × scale above the centre and the two sides 5dp × scale to
        // either side. The tip stops 20dp × scale short of the circle.
        mPath.moveTo(centre, centre - (rotationAngle * scale));//箭头尾端
        mPath.lineTo(centre - UIUtils.dip2px(mContext, 5) * scale, centre);
        mPath.lineTo(centre, centre + radius - UIUtils.dip2px(mContext, 20) * scale);///箭头长度
        mPath.lineTo(centre + UIUtils.dip2px(mContext, 5) * scale, centre);
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        canvas.rotate(mprogress, centre, centre);

    }

    /**
     * Accepts 0 to max inclusive and throws IllegalArgumentException outside that range.
     */
    public synchronized void setProgress(float progress) throws Exception {///progress切换后回是百分比乘以max 如 ：=0.3，max=100  dl=30
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            throw new IllegalArgumentException("progress not less than " + max);
        }

        // Values up to 1 are fractions and larger ones percentages, so 1 means the full scale, not
        // 1%. Both 0.3 and 30 give 300 × 0.3 + 58 = 148°. With max 5, progress 3 is read as 3%,
        // not 3 of 5.
        if (progress <= 1) {
            mprogress = (sweepAngle * progress) + 58;
        } else {

            mprogress = (progress / 100 * sweepAngle) + 58;

        }
        // Outside percent mode the text is the fraction × max, rounded: 0.3 or 30 with max 100
        // shows "30". Percent mode shows the percentage, a fraction to one decimal: "30.0%".
        float scaled = (progress <= 1 ? progress : progress / 100) * max;
        if (mtextstye == -2) {
            textnum = (progress <= 1 ? Math.round(progress * 1000) / 10f : progress) + "%";
        } else {
            textnum = format0(scaled) + "";
        }
        // From here progress is in max units, so the thresholds below compare against lownum × max
        // and (1 − highnum) × max.
        progress = scaled;
        mPointercolor = mMediumcolor;

        // With max 100 and the defaults, values below 10 are low and values above 80 are high;
        // exactly 10 or 80 stays medium.
        if (progress < lownum * max) {
            mPointercolor = mLowcolor;
        }

        if (progress > max * (1 - highnum)) {
            mPointercolor = mHighcolor;
        }
        // Requests a redraw; the new angle, text and colour are only painted in the next onDraw.
        invalidate();//刷新
    }

    ///文字
    private void setmDashboarname(String mDashboarname, Paint mPaint) {
        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 1.3f) * scale);
        mPaint.setColor(mGraticulecolor);
        mPaint.setTextSize(mTextsize_name);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mDashboarname, radius, radius * 5 / 7, mPaint);
        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 5) * scale);
        mPaint.setColor(mMediumcolor);
        mPaint.setTextSize(mTextSize_num);
        mPaint.setFakeBoldText(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(textnum, radius, radius * 2 * 14 / 15, mPaint);

    }

    //设置警报区间值
    public void setAlarmValue(float lowvalue, float highvalue) {
        this.lownum = lowvalue;
        this.highnum = highvalue;
    }

    ///设置数据模型最大值
    public void setMAx(int max) {
        this.max = max;
    }

    /**
     * Places label i at angle c × i + 30, measured clockwise from straight down like the ticks. It
     * sits at distance radius − 60 × scale around (radius, radius) and shows the value max / d ×
     * i.
     */
    private void drawText(Canvas canvas, int i) {
        ///首先将圆环数字映射到xy坐标系

        //判断，确定具体数量
        int c = max <= 11 ? (int) (sweepAngle / max) : rotationAngle;
        int d = max <= 11 ? (int) max : 10;

        int angle = c * i + rotationAngle;
        Paint mPaint = new Paint();

        // Colour follows the label's offset from the start: with the defaults, up to 30° is low,
        // from 240° is high, and medium lies between.
        if ((angle - rotationAngle) <= (sweepAngle * lownum)) {
            mPaint.setColor(mLowcolor);
        } else if ((angle - rotationAngle) >= (sweepAngle * (1 - highnum))) {
            mPaint.setColor(mHighcolor);
        } else {
            mPaint.setColor(mMediumcolor);
        }
        mPaint.setStrokeWidth(UIUtils.dip2px(mContext, 0.6f));
        mPaint.setTextSize(mTextSize_graticule);
        float textHeight = mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top;
        //绘制阿拉伯数字
        ///数字距离圆心半径
        float distance = radius - 40 * scale - 20 * scale;
        ///字号大小，防止遮挡
        float fontsize_distanceY = (float) 0;
        float fontsize_distanceX = (float) 0;
        ///防止数字遮挡

        if (i >= 200) {
            fontsize_distanceX = UIUtils.dip2px(mContext, 5);
            fontsize_distanceY = UIUtils.dip2px(mContext, 3);
        } else {
            fontsize_distanceX = UIUtils.dip2px(mContext, 2);
            fontsize_distanceY = UIUtils.dip2px(mContext, 2);
        }

        // Every branch computes the same point, x = radius − distance × sin(angle), y = radius +
        // distance × cos(angle), rewritten per quadrant with a reduced angle; only the offsets
        // added to the text position differ. Angle 180 gives the top, (radius, radius − distance).
        float y = 0;
        float x = 0;
        if (angle < 90) { //第一象限
            x = radius - (float) (distance * (Math.sin(angle * Math.PI / 180)));
            y = radius + (float) (distance * (Math.cos(angle * Math.PI / 180)));
            Logger.v("drawtext:", "angle:" + angle + "radio:" + radius + "  x:" + x + "  y:" + y + "distance:" + distance + "sin:" + (Math.sin((i + 1) % 3 * rotationAngle) * distance));
            canvas.drawText(format0(max / d * i) + "", x, y + textHeight / 3, mPaint);
        } else if (angle == 90) {//y轴
            x = radius - distance;
            y = radius;
            canvas.drawText(format0(max / d * i) + "", x, y + textHeight / 3, mPaint);
        } else if (90 < angle && angle < 180) {//第二象限
            angle = angle - 90;
            y = radius - (float) (distance * (Math.sin((angle) * Math.PI / 180)));
            x = radius - (float) (distance * (Math.cos((angle) * Math.PI / 180)));
            canvas.drawText(format0(max / d * i) + "", x, y + textHeight / 3, mPaint);
        } else if (angle == 180) {//x轴
            x = radius;
            y = radius - distance;
            canvas.drawText(format0(max / d * i) + "", x, y + textHeight / 2, mPaint);
        } else if (180 < angle && angle < 270) {//第三象限
            angle = angle - 180;
            x = radius + (float) (distance * (Math.sin((angle) * Math.PI / 180)));
            y = radius - (float) (distance * (Math.cos((angle) * Math.PI / 180)));
            canvas.drawText(format0(max / d * i) + "", x - textHeight / 2 - fontsize_distanceX, y + fontsize_distanceY, mPaint);
        } else if (angle == 270) {//y轴反方向
            y = radius;
            x = radius + distance;
            canvas.drawText(format0(max / d * i) + "", x - textHeight / 3 - fontsize_distanceX, y + fontsize_distanceY, mPaint);

        } else if (270 < angle && angle < 360) {//第四象限
            angle = angle - 270;
            y = radius + (float) (distance * (Math.sin(angle * Math.PI / 180)));
            x = radius + (float) (distance * (Math.cos(angle * Math.PI / 180)));
            canvas.drawText(format0(max / d * i) + "", x - textHeight / 3, y, mPaint);
        }
        Logger.v("drawtext:", "angle:" + angle + "radio:" + radius + "  x:" + x + "  y:" + y + "num:" + format0(i / 100.0f * max));

    }


}
