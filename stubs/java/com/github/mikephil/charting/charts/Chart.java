// Stand-in for MPAndroidChart's Chart (library not served by any registry): a plain View that keeps the data,
// description, legend and listener the code hands it and draws them with Canvas; no animation, no zoom. A tap
// reports the nearest value to OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Only a redraw is scheduled here, and the ranges are recomputed on every draw anyway;
     * MPAndroidChart instead recalculates min/max and offsets and leaves the redraw to
     * invalidate().
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float v) {
        return v * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        float bottom = getHeight() - dp(extraBottom) - getPaddingBottom();
        bottom -= drawLegendAndDescription(canvas, bottom);
        drawChart(canvas, getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), bottom);
    }

    /** Draws the data inside the given area. */
    protected abstract void drawChart(Canvas canvas, float left, float top, float right, float bottom);

    /** The legend's entries as (colour, label) pairs. */
    protected abstract List<Object[]> legendEntries();

    /** Draws legend and description above bottom; returns the height they take. */
    private float drawLegendAndDescription(Canvas canvas, float bottom) {
        float used = 0;
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            List<Object[]> entries = new ArrayList<>();
            for (Object[] e : legendEntries()) {
                if (e[1] != null && !((String) e[1]).isEmpty()) entries.add(e);
            }
            if (!entries.isEmpty()) {
                paint.setTextSize(dp(legend.getTextSize()));
                float box = paint.getTextSize();
                float x = dp(8);
                // The legend is always drawn as one unwrapped row at the bottom left with square
                // forms, whereas MPAndroidChart places, shapes and wraps it by the legend's
                // settings.
                float y = bottom - dp(4);
                for (Object[] e : entries) {
                    if (legend.getForm() != Legend.LegendForm.NONE) {
                        paint.setColor((Integer) e[0]);
                        canvas.drawRect(x, y - box, x + box, y, paint);
                        x += box + dp(4);
                    }
                    paint.setColor(legend.getTextColor());
                    canvas.drawText((String) e[1], x, y - dp(1), paint);
                    x += paint.measureText((String) e[1]) + dp(12);
                }
                used = box + dp(8);
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(8), bottom - used - dp(4), paint);
            paint.setTextAlign(Paint.Align.LEFT);
            used += paint.getTextSize() + dp(6);
        }
        return used;
    }

    protected String valueText(IDataSet<?> set, float value) {
        ValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(value) : ValueFormatter.plain(value);
    }

    /** The value under a tap, or null. */
    protected abstract Object[] pick(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (selectionListener != null) {
                Object[] hit = pick(event.getX(), event.getY());
                if (hit == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected((Entry) hit[0], (Highlight) hit[1]);
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
