// Stand-in for MPAndroidChart's BarChart (library not served by any registry): bars drawn plainly with Canvas; values
// are written above the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    /**
     * The shadow, full-bar highlight and value-above-bar flags are only stored here and never
     * read, whereas MPAndroidChart uses them when drawing and highlighting bars.
     */
    private boolean drawBarShadow, highlightFullBar, overTheBorder;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }

    public void setOverTheBorder(boolean over) {
        overTheBorder = over;
    }

    @Override
    protected float xPadding() {
        return Math.max(0.5f, data.getBarWidth() / 2f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawBars(canvas, data);
    }

    @Override
    protected Object[] pickData(float xValue) {
        return nearest(data.getDataSets(), 0, xValue, Math.max(0.5f, data.getBarWidth() / 2f));
    }
}
