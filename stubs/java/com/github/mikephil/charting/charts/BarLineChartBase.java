// Stand-in for MPAndroidChart's BarLineChartBase (library not served by any registry): x axis below, y axes beside
// the data; bars and lines are drawn plainly over the whole x range (the visible-range and scale setters are kept).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The auto min/max, border and grid-background flags are stored but never read here, whereas
     * MPAndroidChart rescales y to the visible entries and draws a border and a grid background
     * when they are set.
     */
    private boolean scaleEnabled = true, scaleYEnabled = true, autoScaleMinMax, drawBorders, drawGridBackground;
    private float visibleXMin, visibleXMax;
    private int maxVisibleValueCount = 100;

    protected float xMin, xMax;
    private final float[] yMin = new float[2], yMax = new float[2];
    private float cl, ct, cr, cb;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXMin = minXRange;
        visibleXMax = maxXRange;
    }

    /** Values are written on the data only while there are at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Half the room a single x value takes (half a bar for bar data). */
    protected abstract float xPadding();

    protected abstract void drawData(Canvas canvas);

    protected abstract Object[] pickData(float xValue);

    protected float px(float x) {
        return cl + (x - xMin) / (xMax - xMin) * (cr - cl);
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        int i = dependency == YAxis.AxisDependency.RIGHT ? 1 : 0;
        return cb - (y - yMin[i]) / (yMax[i] - yMin[i]) * (cb - ct);
    }

    private void computeRanges() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE;
        float[] dyMin = {Float.MAX_VALUE, Float.MAX_VALUE}, dyMax = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            int a = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin[a] = Math.min(dyMin[a], e.getY());
                dyMax[a] = Math.max(dyMax[a], e.getY());
            }
        }
        if (dxMin > dxMax) {
            dxMin = 0;
            dxMax = 0;
        }
        float pad = xPadding();
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dxMin - pad;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dxMax + pad;
        if (xMax <= xMin) xMax = xMin + 1;
        for (int a = 0; a < 2; a++) {
            if (dyMin[a] > dyMax[a]) {
                int o = 1 - a;
                dyMin[a] = dyMin[o] > dyMax[o] ? 0 : dyMin[o];
                dyMax[a] = dyMin[o] > dyMax[o] ? 0 : dyMax[o];
            }
            YAxis axis = a == 0 ? axisLeft : axisRight;
            float range = Math.max(dyMax[a] - Math.min(0, dyMin[a]), 1e-6f);
            yMin[a] = axis.isAxisMinCustom() ? axis.getAxisMinimum() : (dyMin[a] >= 0 ? 0 : dyMin[a] - range * 0.1f);
            yMax[a] = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dyMax[a] + range * axis.getSpaceTop() / 100f;
            if (yMax[a] <= yMin[a]) yMax[a] = yMin[a] + 1;
        }
    }

    private List<Float> yLabels(YAxis axis, int a) {
        return axisValues(axis, yMin[a], yMax[a]);
    }

    /** Label positions: labelCount even steps when forced, else round steps (at least the granularity). */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> out = new ArrayList<>();
        int count = Math.max(2, axis.getLabelCount());
        float range = max - min;
        if (range <= 0) return out;
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) out.add(min + i * range / (count - 1));
            return out;
        }
        double interval = round(range / count);
        if (axis.getGranularity() > 0) interval = Math.max(interval, axis.getGranularity());
        double magnitude = round(Math.pow(10, Math.floor(Math.log10(interval))));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        if (interval <= 0) return out;
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 1e-4 && out.size() < 1000; v += interval) {
            out.add((float) (Math.abs(v) < interval * 1e-6 ? 0 : v));
        }
        return out;
    }

    /** The value rounded to one significant digit. */
    private static double round(double value) {
        if (value <= 0 || Double.isInfinite(value) || Double.isNaN(value)) return 0;
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(value)));
        return Math.round(value * magnitude) / magnitude;
    }

    private float labelsWidth(YAxis axis, int a) {
        if (!axis.isEnabled()) return 0;
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : yLabels(axis, a)) w = Math.max(w, paint.measureText(axis.label(v)));
        return w + dp(6);
    }

    private List<Float> xLabels() {
        return axisValues(xAxis, xMin, xMax);
    }

    private List<String> lines(String label, float slot) {
        List<String> out = new ArrayList<>();
        int n = xAxis.getLabelLines();
        if (n <= 1 || label.length() <= 1 || paint.measureText(label) <= slot) {
            out.add(label);
            return out;
        }
        int per = (int) Math.ceil(label.length() / (double) n);
        for (int i = 0; i < label.length(); i += per) out.add(label.substring(i, Math.min(label.length(), i + per)));
        return out;
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        computeRanges();
        paint.setStyle(Paint.Style.FILL);
        float lw = labelsWidth(axisLeft, 0), rw = labelsWidth(axisRight, 1);
        float xh = 0;
        List<Float> xs = xLabels();
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            float lineH = paint.getFontSpacing();
            float maxW = 0;
            float slot = (right - left) / Math.max(1, xs.size());
            for (float v : xs) for (String s : lines(xAxis.label(v), slot)) maxW = Math.max(maxW, paint.measureText(s));
            double rad = Math.toRadians(xAxis.getLabelRotationAngle());
            xh = (float) (Math.abs(Math.sin(rad)) * maxW + Math.abs(Math.cos(rad)) * lineH * xAxis.getLabelLines()) + dp(6);
        }
        cl = left + Math.max(lw, dp(8));
        cr = right - Math.max(rw, dp(8));
        ct = top + dp(12);
        cb = bottom - xh;
        if (cr <= cl || cb <= ct) return;
        viewPortHandler.setContentRect(cl, ct, cr, cb);
        drawYAxis(canvas, axisLeft, 0);
        drawYAxis(canvas, axisRight, 1);
        drawXAxis(canvas, xs);
        canvas.save();
        canvas.clipRect(cl, 0, cr, cb);
        drawData(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, int a) {
        if (!axis.isEnabled()) return;
        paint.setStrokeWidth(1);
        for (float v : yLabels(axis, a)) {
            float y = cb - (v - yMin[a]) / (yMax[a] - yMin[a]) * (cb - ct);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(cl, y, cr, y, paint);
            }
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(a == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.label(v), a == 0 ? cl - dp(4) : cr + dp(4), y + paint.getTextSize() / 3, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = a == 0 ? cl : cr;
            canvas.drawLine(x, ct, x, cb, paint);
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> xs) {
        if (!xAxis.isEnabled()) return;
        paint.setStrokeWidth(1);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float lineH = paint.getFontSpacing();
        float angle = xAxis.getLabelRotationAngle();
        for (float v : xs) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, ct, x, cb, paint);
            }
            paint.setColor(xAxis.getTextColor());
            List<String> ls = lines(xAxis.label(v), (cr - cl) / Math.max(1, xs.size()));
            for (int i = 0; i < ls.size(); i++) {
                float y = cb + dp(3) + lineH * (i + 1) - paint.descent();
                if (angle != 0) {
                    canvas.save();
                    canvas.rotate(angle, x, cb + dp(3));
                    paint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(ls.get(i), x, y, paint);
                    canvas.restore();
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(ls.get(i), x, y, paint);
                }
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(cl, cb, cr, cb, paint);
        }
    }

    private boolean showValues(IDataSet<?> set) {
        return set.isDrawValuesEnabled() && data.getEntryCount() <= maxVisibleValueCount;
    }

    private void drawValue(Canvas canvas, IDataSet<?> set, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueText(set, value), x, y - dp(3), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    protected void drawBars(Canvas canvas, BarData bars) {
        float half = bars.getBarWidth() / 2f;
        for (IBarDataSet set : bars.getDataSets()) {
            YAxis.AxisDependency dep = set.getAxisDependency();
            float base = py(Math.max(0, yMin[dep == YAxis.AxisDependency.RIGHT ? 1 : 0]), dep);
            int[] gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColor() : null;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half);
                float[] parts = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float acc = 0;
                for (int k = 0; k < parts.length; k++) {
                    float y0 = py(acc, dep), y1 = py(acc + parts[k], dep);
                    if (!e.isStacked()) y0 = base;
                    if (gradient != null) {
                        paint.setShader(new LinearGradient(0, Math.min(y0, y1), 0, Math.max(y0, y1),
                                gradient[0], gradient[1], Shader.TileMode.CLAMP));
                    } else {
                        paint.setColor(set.getColor(e.isStacked() ? k : i));
                    }
                    canvas.drawRect(l, Math.min(y0, y1), r, Math.max(y0, y1), paint);
                    paint.setShader(null);
                    acc += parts[k];
                }
                if (showValues(set)) drawValue(canvas, set, e.getY(), (l + r) / 2, py(e.getY(), dep));
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData lines) {
        for (ILineDataSet s : lines.getDataSets()) {
            // Sets that implement ILineDataSet without being a LineDataSet are skipped here,
            // whereas MPAndroidChart draws any ILineDataSet.
            if (!(s instanceof LineDataSet) || s.getEntryCount() == 0) continue;
            LineDataSet set = (LineDataSet) s;
            YAxis.AxisDependency dep = set.getAxisDependency();
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY(), dep);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    Entry p = set.getEntryForIndex(i - 1);
                    float pxv = px(p.getX()), pyv = py(p.getY(), dep), mid = (pxv + x) / 2;
                    path.cubicTo(mid, pyv, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float base = py(Math.max(0, yMin[dep == YAxis.AxisDependency.RIGHT ? 1 : 0]), dep);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
                fill.close();
                Drawable d = set.getFillDrawable();
                if (d != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    d.setBounds((int) cl, (int) ct, (int) cr, (int) cb);
                    d.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY(), dep);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white here rather than the set's circle hole colour,
                        // which MPAndroidChart uses.
                        paint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                    }
                }
                if (showValues(set)) drawValue(canvas, set, e.getY(), x, y - dp(set.getCircleRadius()));
            }
        }
    }

    @Override
    protected Object[] pick(float x, float y) {
        if (x < cl || x > cr || y < ct || y > cb) return null;
        return pickData(xMin + (x - cl) / (cr - cl) * (xMax - xMin));
    }

    /** The entry of sets nearest to xValue within maxDistance x units, with its highlight. */
    protected Object[] nearest(List<? extends IDataSet<? extends Entry>> sets, int firstIndex, float xValue, float maxDistance) {
        Object[] best = null;
        float bestD = maxDistance;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - xValue);
                if (d <= bestD) {
                    bestD = d;
                    best = new Object[]{e, new Highlight(e.getX(), e.getY(), firstIndex + s)};
                }
            }
        }
        return best;
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        for (IDataSet<? extends Entry> set : data.getDataSets()) out.add(new Object[]{set.getColor(), set.getLabel()});
        return out;
    }
}
