/*
 * Draws a status timeline chart: an optional title, an L-shaped pair of axes, one horizontal band
 * per StatusBarData row, and time labels along the bottom. Callers set rows with setVavel and
 * style or time range with the setters, then call notfilyStatusbarview, because none of the
 * setters redraw by themselves. onDraw recomputes the plot lengths from the measured size, then
 * runs drawtitle, drawXY and, only when rows exist, drawPartingline, which fills the per-piece
 * fields that drawRfc reads. The plot spans x from one tenth of the width to the full width and y
 * from two tenths to eight tenths of the height.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvibex.moldyun.main.oee.dao.StatusBarData;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UIUtils;

import java.util.List;

/**
 * Function:  状态条 view
 */
public class StatusbarchartView extends View {

    private String TAG = "StatusbarchartView";
    private Context mContext;
    private int mWidthsize;
    private int mHeightsize;
    private float xlenght;
    private float ylenght;
    private float xeverypieceH;
    private float everypieceH;
    private int mTitleColor;//字体
    private float mTitleSize;//字体
    private int Guidelines_color = Color.parseColor("#eeeeee"); //辅助线颜色
    private int xYline_color = Color.parseColor("#333333"); //线颜色
    /**
     * Equals 86,400,000 ms; together with mStarttime it maps timestamps onto the x axis, and it is
     * the fallback when setXaxisgap gets 0.
     */
    private long mOveralllenght = 1000 * 60 * 60 * 24; //x轴的 长度(时间戳) 默认 24小时
    private long mStarttime; //开始显示时间
    /**
     * Gap kept above and below each bar, one thirtieth of an x piece; computed in drawPartingline
     * before drawRfc uses it.
     */
    private float recessdistance;
    /**
     * Pixels per millisecond on the x axis, also computed in drawPartingline.
     */
    private float milllenght;
    private String date;
    private String time;
    /**
     * Divides both the x length and the time range; setXaxisgap replaces 0 with 4, so the
     * divisions never see zero.
     */
    private int mSpansnum = 4; //跨度(分割线)
    private List<StatusBarData> datalist;
    private String title="";//标题
    private int yspansnum = 4; //y轴的 长度(分割线)

    private int xtextSize = 12;//x底部字体
    private int ytextSize = 10;// y 轴字体
    private int xYtextColor= Color.parseColor("#FFFFFF");//文字颜色

    public StatusbarchartView(Context context) {
        this(context, null);
    }

    public StatusbarchartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusbarchartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mTitleSize= UIUtils.dip2px(context, 14f);//默认
        mTitleColor = Color.parseColor("#FFFFFF");//默认
        mStarttime = DateUtils.getTodayZero();
        date = DateUtils.getDate(mStarttime, "MM-dd");
        time = DateUtils.getDate(mStarttime, "HH:mm");
        Logger.v(TAG, "DATE:" + date + "   time:" + time);
    }

    /**
     * 设置数据
     */
    public void setVavel(List<StatusBarData> data) {
        this.datalist = data;
    }


    /**
     * 刷新view
     */
    public void notfilyStatusbarview() {
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured sizes are kept in fields because every drawing step positions itself from
        // them.
        mWidthsize = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeightsize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST the fixed 300 x 150 dp is used, capped at the limit.
        if (widthMode == View.MeasureSpec.AT_MOST) {
            mWidthsize = Math.min(mWidthsize, UIUtils.dip2px(mContext, 300));
        }

        if (heightMode == View.MeasureSpec.AT_MOST) {
            mHeightsize = Math.min(mHeightsize, UIUtils.dip2px(mContext, 150));
        }

        setMeasuredDimension(mWidthsize, mHeightsize);

    }

    /**
     * 设置辅助线颜色
     */
    public void setGuidelines_color(int Guidelines_color, int xYline_Color) {
        // A value of 0 keeps the current color, so a fully transparent color cannot be set through
        // this method.
        if (Guidelines_color != 0)
            this.Guidelines_color = Guidelines_color;
        if (xYline_Color != 0)
            this.xYline_color = xYline_Color;
    }

    /**
     * 设置xy 文字大小和颜色
     */
    public void setXYtexttyle(int xtextsize, int ytextsize, int xYtextColor) {
        // Sizes are taken as dp and converted with dip2px each time a label is drawn.
        this.xtextSize = xtextsize;
        this.ytextSize = ytextsize;
        this.xYtextColor = xYtextColor;
    }


    /**
     * 设置 x 轴分割线
     */
    public void setXaxisgap(long starttime, long overalllenght, int spansnum) {
        // Passing 0 for any argument restores that argument's default instead of storing 0.
        if (starttime == 0)
            this.mStarttime = DateUtils.getTodayZero();
        else
            this.mStarttime = starttime;

        if (overalllenght == 0)
            this.mOveralllenght = 1000 * 60 * 60 * 24;
        else
            this.mOveralllenght = overalllenght;

        if (spansnum == 0)
            this.mSpansnum = 4;
        else
            this.mSpansnum = spansnum;

        // These are only initial label values; drawPartingline overwrites date and time for every
        // tick.
        this.date = DateUtils.getDate(this.mStarttime, "MM-dd");
        this.time = DateUtils.getDate(this.mStarttime, "HH:mm");
    }

    /**
     *设置lable
     */
    public void setStatusbartitle(String title, int textcolor, int TextSize){
        this.title=title;
        this.mTitleColor=textcolor;
        // TextSize is treated as dp and stored already converted to pixels.
        this.mTitleSize = UIUtils.dip2px(mContext, TextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The products are int arithmetic, so they truncate before becoming floats; a width of
        // 1005 gives 9045 / 10 = 904.
        xlenght = mWidthsize * 9 / 10;
        ylenght = mHeightsize * 6 / 10;

        drawtitle(canvas);

        drawXY(canvas);//x 轴\y轴

        if (datalist != null && datalist.size() > 0) {
            // The row count replaces the default 4, and drawPartingline then pads it back up to 4
            // when fewer rows exist.
            yspansnum = datalist.size();
            drawPartingline(yspansnum, canvas);
        }

    }



    /**
     * 画分割线
     */
    private void drawPartingline(int datalengh, Canvas canvas) {

        // With a width of 1000 and 4 spans: xlenght 900, each piece 225 px, recess 7.5 px, and 890
        // / 86,400,000 px per ms.
        xeverypieceH = xlenght / mSpansnum; //x轴每段长度
        recessdistance = xeverypieceH / 30;//缩小的尺寸
        milllenght = (xlenght - 10) / mOveralllenght;//每毫秒的长度
        // Fewer than four rows still split the height into four pieces, so each bar keeps a
        // quarter of the plot height and the unused rows get empty labels.
        if (datalengh > 4) {
            everypieceH = ylenght / datalengh;//y 轴每段长度
        } else {
            datalengh = 4;
            everypieceH = ylenght / 4;//y 轴每段长度
        }


        Paint p1 = new Paint();
        p1.setStrokeWidth(UIUtils.dip2px(mContext, 1));
        p1.setColor(Guidelines_color);

        for (int i = 1; i <= datalengh; i++) {
            // Rows are stacked bottom-up from the x axis at 8/10 of the height; row i's upper
            // guideline sits i pieces above it.
            float startY = (mHeightsize * 8 / 10 - everypieceH * i); //线
            float textpieceY = (mHeightsize * 8 / 10 - everypieceH * (i - 1));
            // Label baseline at the vertical middle of row i, centred horizontally at one
            // twentieth of the width, left of the y axis.
            float Y = textpieceY - everypieceH / 2;
            p1.setColor(Guidelines_color);
            canvas.drawLine(mWidthsize / 10, startY, mWidthsize, startY, p1);

            p1.setColor(xYtextColor);
            p1.setTextAlign(Paint.Align.CENTER);
            p1.setTextSize(UIUtils.dip2px(mContext, ytextSize));
            // Padding rows beyond the data have no name, so an empty string is drawn.
            if (datalist.size() < i) {
                canvas.drawText("", mWidthsize / 20, Y, p1);
            } else {
                canvas.drawText(datalist.get(i - 1).getName(), mWidthsize / 20, Y, p1);//y 轴
            }

        }
        //x轴 分割线
        long canangles = mOveralllenght / mSpansnum;//时间间隔 (分段的长度 )
        // Tick j shows mStarttime + j * canangles; 24 hours over 4 spans gives five labels, six
        // hours apart, including both ends.
        for (int j = 0; j <= mSpansnum; j++) {
            float startY = (mWidthsize / 10 + xeverypieceH * j); //线
            // The last label is moved left by a fifth of a piece so its centred text is not cut
            // off at the right edge.
            if(j==mSpansnum){
                startY = startY-xeverypieceH/5;
                date=DateUtils.getDate(mStarttime+j*canangles, "MM-dd");
                time=DateUtils.getDate(mStarttime+j*canangles, "HH:mm");
            }else{
                date=DateUtils.getDate(mStarttime+j*canangles, "MM-dd");
                time=DateUtils.getDate(mStarttime+j*canangles, "HH:mm");
            }
            // Tick 0 gets no vertical guideline because drawXY already draws the y axis there.
            if (j > 0&&j<=mSpansnum) {
                //x 轴分割线
                p1.setColor(Guidelines_color);
                p1.setStrokeWidth(UIUtils.dip2px(mContext, 1));
                canvas.drawLine(mWidthsize / 10+xeverypieceH*j, mHeightsize * 8 / 10, mWidthsize / 10+xeverypieceH*j, mHeightsize * 2 / 10, p1);

            }
            //x 轴底部 时间

            p1.setColor(xYtextColor);
            p1.setTextAlign(Paint.Align.CENTER);
            p1.setTextSize(UIUtils.dip2px(mContext, xtextSize));//x 轴
            // Time is drawn above date, both below the x axis at 18/20 and 19/20 of the height.
            canvas.drawText(time, startY, mHeightsize * 18 / 20, p1);
            canvas.drawText(date, startY, mHeightsize * 19 / 20, p1);



            // Only rows backed by data get bars; padding rows stay empty.
            for(int i=0;i<datalengh;i++) {
                //判断datalist 的size
                if (i < datalist.size()) {
                    drawRfc(canvas, i, p1);
                }
            }

        }


    }

    private void  drawRfc(Canvas canvas,int i,Paint p1){
        float start=mWidthsize/10;
        // Row i's top edge, inset by recessdistance; with a height of 400 and 4 pieces of 60 px,
        // row 0 spans 260 to 320 before the 7.5 px inset.
        float startY=(mHeightsize * 8 / 10 - everypieceH * (i+1)+recessdistance);
        float height=everypieceH-recessdistance*2;//矩形高度

        p1.setStrokeWidth(1);
        // Color.parseColor throws IllegalArgumentException if a row's color string cannot be
        // parsed.
        p1.setColor(Color.parseColor(datalist.get(i).getOthercolor()));
        if (datalist.get(i).getDataList()!=null && datalist.get(i).getDataList().size()>0) { //判断时间数据线
            // The row's other color fills the whole band first, and each segment is painted over
            // it.
            canvas.drawRect(start, startY,mWidthsize, startY+height , p1);
            for(int j=0;j<datalist.get(i).getDataList().size();j++) {
                p1.setStrokeWidth(1);
                p1.setColor(Color.parseColor(datalist.get(i).getDataList().get(j).getColor()));
                p1.setStyle(Paint.Style.FILL);
                // A segment starting six hours after mStarttime on a 1000 px wide view lands
                // 21,600,000 * 890 / 86,400,000 = 222.5 px right of the y axis.
                canvas.drawRect(start + (datalist.get(i).getDataList().get(j).getStarttime()-mStarttime) * milllenght, startY,
                        start + (datalist.get(i).getDataList().get(j).getEndtime()-mStarttime) * milllenght,(startY+height) , p1);
            }
        }else {
            canvas.drawRect(start, startY,mWidthsize, startY+height , p1);
        }


    }

    private void  drawtitle(Canvas canvas){
        // A null or empty title draws nothing, leaving the top tenth blank.
        if(title!=null&&!title.isEmpty()){

            Paint p1 = new Paint();
            p1.setColor(mTitleColor);
            p1.setStrokeWidth(UIUtils.dip2px(mContext, 2));
            p1.setTextSize(mTitleSize);

            p1.setStyle(Paint.Style.FILL);
            p1.setAntiAlias(true);// 设置画笔为抗锯齿
            p1.setTextAlign(Paint.Align.CENTER);
            // Centred horizontally, with its baseline one tenth of the height from the top.
            canvas.drawText(title, mWidthsize / 2, mHeightsize / 10, p1);
        }
    }

    /**
     * 画xy
     */
    private void drawXY(Canvas canvas) {

        Paint p1 = new Paint();
        p1.setColor(xYline_color);
        // Both axes use xYline_color, separate from the guideline color used in drawPartingline.
        p1.setStrokeWidth(UIUtils.dip2px(mContext, 1));
        //y
        canvas.drawLine(mWidthsize / 10, mHeightsize * 2 / 10, mWidthsize / 10, mHeightsize * 8 / 10, p1);
        //x
        canvas.drawLine(mWidthsize / 10, mHeightsize * 8 / 10, mWidthsize, mHeightsize * 8 / 10, p1);

    }
}
