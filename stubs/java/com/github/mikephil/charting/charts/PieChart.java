// Stand-in for MPAndroidChart's PieChart (library not served by any registry): slices, hole, centre text and entry
// labels drawn plainly with Canvas; a tap reports the slice (Highlight x = slice index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * pick reports a tapped slice, but drawChart draws every slice at full radius, so a highlighted
 * slice is never pushed out by the set's selectionShift as MPAndroidChart does.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    /** In dp. */
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private boolean usePercentValues;
    private boolean sliceColorAsLabelColor;

    private float cx, cy, radius, total;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Degrees; 0 starts the first slice at three o'clock, slices follow clockwise. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setUsingSliceColorAsValueLableColor(boolean use) {
        sliceColorAsLabelColor = use;
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = data.getDataSet();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        cx = (left + right) / 2;
        cy = (top + bottom) / 2;
        radius = Math.min(right - left, bottom - top) / 2 - (outside ? dp(28) : dp(4));
        if (radius <= 0) return;
        total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.max(0, set.getEntryForIndex(i).getValue());
        if (total <= 0) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0, set.getEntryForIndex(i).getValue()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
                paint.setAlpha(255);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawLabels(canvas, set, outside);
        if (drawCenterText && centerText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setColor(centerTextColor);
            tp.setTextSize(dp(centerTextSize));
            if (centerTextTypeface != null) tp.setTypeface(centerTextTypeface);
            int width = (int) Math.max(1, radius * (drawHole ? holeRadius / 100f : 1f) * 1.6f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), tp, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawLabels(Canvas canvas, PieDataSet set, boolean outside) {
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.max(0, e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            String label = drawEntryLabels && e.getLabel() != null ? e.getLabel() : "";
            String value = "";
            if (set.isDrawValuesEnabled()) {
                // With percent values the text is always one decimal plus " %" and the set's value
                // formatter is skipped; MPAndroidChart instead hands the percent to the formatter.
                // For slices 1 and 3 the first shows "25.0 %".
                value = usePercentValues
                        ? String.format(Locale.ROOT, "%.1f %%", e.getValue() / total * 100f)
                        : valueText(set, e.getValue());
            }
            if (label.isEmpty() && value.isEmpty()) continue;
            float inner = drawHole ? radius * holeRadius / 100f : 0;
            float r = outside ? radius + dp(10) : (radius + inner) / 2;
            float x = cx + (float) Math.cos(mid) * r, y = cy + (float) Math.sin(mid) * r;
            if (outside) {
                paint.setColor(set.getColor(i));
                paint.setStrokeWidth(1);
                // One straight line runs from the rim to 10 dp beyond it, and the set's value-line
                // lengths are not used, unlike the two-part value lines of MPAndroidChart.
                canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius, x, y, paint);
                paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            }
            paint.setColor(sliceColorAsLabelColor || outside ? set.getColor(i) : Color.WHITE);
            paint.setTextSize(dp(entryLabelTextSize));
            if (!label.isEmpty()) canvas.drawText(label, x, y, paint);
            if (!value.isEmpty()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(value, x, y + (label.isEmpty() ? 0 : paint.getFontSpacing()), paint);
            }
            paint.setTextAlign(Paint.Align.CENTER);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected Object[] pick(float x, float y) {
        if (radius <= 0 || total <= 0) return null;
        float dx = x - cx, dy = y - cy;
        if (Math.sqrt(dx * dx + dy * dy) > radius) return null;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        a = ((a % 360f) + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.max(0, e.getValue()) / total * 360f;
            if (a >= start && a < start + sweep) return new Object[]{e, new Highlight(i, e.getValue(), 0)};
            start += sweep;
        }
        return null;
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) out.add(new Object[]{set.getColor(i), set.getEntryForIndex(i).getLabel()});
        return out;
    }
}
