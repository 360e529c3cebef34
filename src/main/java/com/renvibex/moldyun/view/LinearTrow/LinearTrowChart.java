/*
 * Draws a vertical stack of horizontal bars from a LinearTrowData. Each entry gets a right-aligned
 * title in a left column, a bar whose length is proportional to its value, an optional bold label
 * past the bar end, an optional label under the bar's midpoint, and a gradient trapezoid joining
 * its bar to the next entry's bar. onDraw recomputes every position from the measured size and
 * stores them on each ChartData before drawView paints that entry, so positions only exist after a
 * draw pass. The same pass rebuilds the per-entry hit boxes that onTouchEvent tests to report a
 * tapped entry to the ChartListener.
 */
package com.renvibex.moldyun.view.LinearTrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LinearTrowChart extends View {
    /**
     * Horizontal pixels per unit of value, set in onDraw.
     */
    private float WeachPixel;
    /**
     * Vertical pitch between entries in pixels, a whole number stored as a float.
     */
    private float HeachPixel;
    private int mWidthsize;
    private int mHeightsize;
    private LinearTrowData trowData;
    private float[] trapezoidStartPos;
    private float[] xlableStartPos;
    /**
     * Top-left corners of the per-entry touch boxes, index-aligned with endPos; both lists are
     * rebuilt on every draw.
     */
    private List<Axis> startPos;
    private List<Axis> endPos;
    /**
     * Entry hit by the last down or move event, or -1 when none is pending.
     */
    private int index=-1;

    private ChartListener chartListener;

    public void setChartListener(ChartListener chartListener) {
        this.chartListener = chartListener;

    }

    /**
     * Replaces the whole model and requests a redraw; all layout is derived from it in onDraw.
     */
    public void setTrowData(LinearTrowData trowData) {
        this.trowData = trowData;
        invalidate();
    }

    public LinearTrowChart(Context context) {
        this(context, null);
    }

    public LinearTrowChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearTrowChart(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here, so the model and the hit-box lists are never null.
     */
    public LinearTrowChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initData();
    }

    private void initData() {
        trowData = new LinearTrowData();
        startPos = new ArrayList<>();
        endPos = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the measure mode, so a bounded spec yields
        // the full available size.
        mWidthsize = MeasureSpec.getSize(widthMeasureSpec);
        mHeightsize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidthsize, mHeightsize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // A model without a list shows only centred placeholder text and leaves any hit boxes from
        // an earlier draw in place.
        if (trowData.getChartDatas() == null) {
            paint.setStrokeWidth(12);
            paint.setTextSize(trowData.getXlableSize());
            paint.setColor(Color.parseColor(AppUtil.getRessString(R.color.yellow_f70)));
            paint.setShader(null);
            paint.setFakeBoldText(false);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available ", mWidthsize/2,mHeightsize/2, paint);
            return;
        }
        // Weights split the width: with width 1000 and weights {0.15, 0.7, ...}, bars start at x
        // 150. With maxVale 100 each unit is 1000*0.7/100 = 7 px, so a value of 50 ends at x 500.
        float[] weights = trowData.getWeights();
        trapezoidStartPos = new float[]{mWidthsize * weights[0], trowData.getMaxLableSize() / 2};
        //根据所占的空间 算出 宽度像素点数据
        WeachPixel = mWidthsize * weights[1] / trowData.getMaxVale();
        // Integer division, so the row pitch is whole pixels: height 500, max label 40, 5 entries
        // gives 460/4 = 115. Fewer than two entries divide by one.
        HeachPixel = (mHeightsize-trowData.getMaxLableSize()) / Math.max(1, trowData.getChartDatas().size()-1);
        // Cleared so the hit boxes match only the entries of this pass.
        startPos.clear();
        endPos.clear();
        for (int i = 0; i < trowData.getChartDatas().size(); i++) {
            ChartData data = trowData.getChartDatas().get(i);
            // The touch box spans from a quarter row above to a quarter row below y =
            // HeachPixel*i, and from the left edge to the end of the top label.
            startPos.add(new Axis(0,HeachPixel*(i-0.25f)));
            List<Axis> xLablePos = new ArrayList<>();
            xLablePos.add(new Axis(mWidthsize * weights[0]-10, HeachPixel * i+trowData.getXlableSize()));
            data.setxLablePos(xLablePos);
            // Only entries with a successor get a trapezoid, reaching from this bar down to the
            // next entry's bar one row lower.
            if (i < (trowData.getChartDatas().size()-1)) {
                List<Axis> trapezoidPos = new ArrayList<>();
                trapezoidPos.add(new Axis(mWidthsize * weights[0], HeachPixel * i + trowData.getMaxLableSize() / 2));
                trapezoidPos.add(new Axis(mWidthsize * weights[0] + (WeachPixel * data.getValue()), HeachPixel * i + trowData.getMaxLableSize() / 2));
                trapezoidPos.add(new Axis(mWidthsize * weights[0] + WeachPixel * trowData.getChartDatas().get(i + 1).getValue(), HeachPixel * (i + 1) + trowData.getMaxLableSize() / 2));
                trapezoidPos.add(new Axis(mWidthsize * weights[0], HeachPixel * (i + 1) + trowData.getMaxLableSize() / 2));
                data.setTrapezoidPos(trapezoidPos);
            }

            // The bar is a horizontal segment at y = HeachPixel*i plus half the larger label size,
            // so the first bar leaves room for the top labels.
            List<Axis> linePos = new ArrayList<>();
            linePos.add(new Axis(mWidthsize * weights[0], HeachPixel * i + trowData.getMaxLableSize() / 2));
            linePos.add(new Axis(mWidthsize * weights[0] + (WeachPixel * data.getValue()), HeachPixel * i + trowData.getMaxLableSize() / 2));
            data.setLinePos(linePos);

            List<Axis> lablePos = new ArrayList<>();
            // Centred on the bar's midpoint and half a row lower, between this bar and the next.
            lablePos.add(new Axis(mWidthsize * weights[0] + WeachPixel * data.getValue() / 2, (HeachPixel * i + HeachPixel * 0.5f)+ trowData.getMaxLableSize() / 2));
            data.setLablePos(lablePos);

            List<Axis> topLablePos = new ArrayList<>();
            // Starts 20 px past the bar end, with its baseline half the larger label size below
            // the bar.
            topLablePos.add(new Axis(mWidthsize * weights[0] + (WeachPixel * data.getValue())+20, HeachPixel * i+trowData.getMaxLableSize()));
            data.setTopLablePos(topLablePos);

            String topLable = data.getTopLable()!=null?data.getTopLable():"";
            // The right edge estimates the top label's width as character count times text size.
            // For example, a 3-character label at 39 px after a bar ending at 500 gives 500+20+117
            // = 637.
            endPos.add(new Axis(mWidthsize * weights[0] + (WeachPixel * data.getValue())+20+ topLable.length()*trowData.getTopLableSize(),HeachPixel*(i+0.25f)));
            // Each entry is drawn as soon as its positions are set, so it paints over the
            // trapezoid of the entry above it.
            drawView(data, canvas, paint);
        }
    }

    /**
     * Paints one entry from the positions stored on it. The Paint is shared across entries, so
     * every step sets the shader, colour, size and alignment it needs rather than relying on the
     * previous step.
     */
    private void drawView(ChartData data, Canvas canvas, Paint paint) {
        //x轴刻度(标题内容) 右对齐
        if (StringUtil.isNotNUllEmpty(data.getxLable())) {
            paint.setStrokeWidth(12);
            paint.setTextSize(trowData.getXlableSize());
            paint.setColor(trowData.getXlableColor());
            paint.setShader(null);
            paint.setFakeBoldText(false);
            paint.setTextAlign(Paint.Align.RIGHT);
            List<Axis> positions = data.getxLablePos();
            Axis axis = positions.get(0);
            canvas.drawText(data.getxLable(), axis.getxVale(), axis.getyVale(), paint);
        }

        //梯形
        List<Axis> trapezoidPos = data.getTrapezoidPos();
        // Entries without a trapezoid list are skipped, and any list that is not exactly four
        // corners is ignored.
        if (trapezoidPos != null) {
            if (trapezoidPos.size() == 4) {
                // Corners 0 and 3 share an x, so the gradient runs vertically from startColor at
                // this row to endColor at the next row, clamped beyond.
                paint.setShader(new LinearGradient(trapezoidPos.get(0).getxVale(), trapezoidPos.get(0).getyVale(), trapezoidPos.get(3).getxVale(), trapezoidPos.get(3).getyVale(), trowData.getStartColor(), trowData.getEndColor(), Shader.TileMode.CLAMP));
                Path path = new Path();
                path.moveTo(trapezoidPos.get(0).getxVale(), trapezoidPos.get(0).getyVale());
                path.lineTo(trapezoidPos.get(1).getxVale(), trapezoidPos.get(1).getyVale());
                path.lineTo(trapezoidPos.get(2).getxVale(), trapezoidPos.get(2).getyVale());
                path.lineTo(trapezoidPos.get(3).getxVale(), trapezoidPos.get(3).getyVale());
                path.close();
                canvas.drawPath(path, paint);
            }
        }

        //线段
        paint.setStrokeWidth(trowData.getLineSize());
        // Clears the trapezoid gradient, which would otherwise tint the bar.
        paint.setShader(null);
        paint.setColor(trowData.getLineColor());
        List<Axis> linePos = data.getLinePos();
        canvas.drawLine(linePos.get(0).getxVale(), linePos.get(0).getyVale(), linePos.get(1).getxVale(), linePos.get(1).getyVale(), paint);

        //线段上面的标题
        if (StringUtil.isNotNUllEmpty(data.getTopLable())) {
            paint.setTextSize(trowData.getTopLableSize());
            paint.setColor(trowData.getTopLableColor());
            paint.setFakeBoldText(true);
            paint.setShader(null);
            paint.setTextAlign(Paint.Align.LEFT);
            List<Axis> topLablePos = data.getTopLablePos();
            Axis axis = topLablePos.get(0);
            canvas.drawText(data.getTopLable(), axis.getxVale(), axis.getyVale(), paint);
        }

        //线段上面的内部标题
        if (StringUtil.isNotNUllEmpty(data.getLable())) {
            paint.setTextSize(trowData.getLableSize());
            paint.setColor(trowData.getLableColor());
            paint.setFakeBoldText(false);
            paint.setShader(null);
            paint.setTextAlign(Paint.Align.CENTER);// 从中间对称的两边扩展绘制
            List<Axis> lablePos = data.getLablePos();
            Axis axis = lablePos.get(0);
            canvas.drawText(data.getLable(), axis.getxVale(), axis.getyVale(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down or move inside a hit box records the entry and consumes the event. The listener
        // fires later, on the up event or on the first move that falls outside every box. Any
        // other action returns the default handling without firing.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Boxes are tested only when both lists have the same size, which holds after a
                // completed draw.
                if(startPos.size()==endPos.size()){
                    for (int i = 0; i <startPos.size() ; i++) {
                        Axis start = startPos.get(i);
                        Axis end = endPos.get(i);
                        if(start.getxVale()<=x&&x<=end.getxVale()&&start.getyVale()<=y&&y<=end.getyVale()){
                            index = i;
                            // Returning true on a down event keeps the later events of the gesture
                            // coming to this view.
                            return true;
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return super.onTouchEvent(event);

        }
        // Uses the entry index from the last draw; the modulo keeps it within the current list
        // size.
        if (chartListener != null &&index>=0) {
            chartListener.Onick(index, trowData.getChartDatas().get(index%trowData.getChartDatas().size()));
        }
        // Reset so the same hit is not reported again by a later event.
        index=-1;
        return super.onTouchEvent(event);
    }
}
