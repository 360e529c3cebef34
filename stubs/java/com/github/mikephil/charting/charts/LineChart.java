// Stand-in for MPAndroidChart's LineChart (library not served by any registry): lines drawn plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

/**
 * A tap selects only entries within max(0.5, x range / 20) x units, whereas MPAndroidChart bounds
 * taps by pixel distance.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawLines(canvas, data);
    }

    @Override
    protected Object[] pickData(float xValue) {
        return nearest(data.getDataSets(), 0, xValue, Math.max(0.5f, (xMax - xMin) / 20));
    }
}
