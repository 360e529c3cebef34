// Stand-in for MPAndroidChart's CombinedChart (library not served by any registry): bars and lines in the given order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    /**
     * Only bars and lines exist here, whereas MPAndroidChart's DrawOrder also lists bubble, candle
     * and scatter data.
     */
    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    /**
     * Both flags are stored but never read here, whereas MPAndroidChart uses them when drawing and
     * highlighting bars.
     */
    private boolean drawBarShadow, highlightFullBar;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) drawOrder = order;
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    protected float xPadding() {
        return data.getBarData() != null ? Math.max(0.5f, data.getBarData().getBarWidth() / 2f) : 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) drawBars(canvas, data.getBarData());
            if (order == DrawOrder.LINE && data.getLineData() != null) drawLines(canvas, data.getLineData());
        }
    }

    @Override
    protected Object[] pickData(float xValue) {
        int bars = data.getBarData() == null ? 0 : data.getBarData().getDataSetCount();
        Object[] hit = data.getBarData() == null ? null
                : nearest(data.getBarData().getDataSets(), 0, xValue, Math.max(0.5f, data.getBarData().getBarWidth() / 2f));
        if (hit == null && data.getLineData() != null) {
            hit = nearest(data.getLineData().getDataSets(), bars, xValue, 0.5f);
        }
        return hit;
    }
}
