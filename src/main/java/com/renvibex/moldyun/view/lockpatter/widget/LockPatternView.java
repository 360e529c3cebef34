/*
 * Keeps the drawing in two forms of the same data: an ordered list of Cell for drawing order and
 * callbacks, and a 3x3 flag grid for quick already-chosen checks. addCell and clearPattern are the
 * only code that changes them, and they keep the two matching. Touch points go through hitCell,
 * which uses the same geometry as onDraw (cellSize, centerX, centerY), so the dot that is hit is
 * the dot that is drawn. A pending clear is one posted Runnable, replaced on each post and removed
 * on touch-down and on detach.
 */
package com.renvibex.moldyun.view.lockpatter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renvibex.moldyun.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 gesture pattern pad. The user draws a line through the dots; OnPatternListener hears when a
 * drawing starts and gets the cells in drawing order when the finger lifts. Passing straight over
 * a dot between two chosen ones chooses it too. The drawing stays on screen, in red after
 * setPattern(DisplayMode.ERROR), until the next touch or postClearPatternRunnable clears it.
 */
public class LockPatternView extends View {
    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    /**
     * True between an ACTION_DOWN and its UP or CANCEL. It gates both the adding of cells and the
     * line drawn out to the finger.
     */
    private boolean drawing;
    /**
     * This is the last touch point, used as the loose end of the line from the last chosen dot
     * while drawing.
     */
    private float fingerX, fingerY;
    /**
     * A single instance is kept so that removeCallbacks can find the exact Runnable that
     * postDelayed queued.
     */
    private final Runnable clearPatternRunnable = this::clearPattern;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * Sets how the current drawing is shown.
     */
    public void setPattern(DisplayMode displayMode) {
        // Only the colours change; the chosen cells stay as they are.
        this.displayMode = displayMode;
        invalidate();
    }

    public void postClearPatternRunnable(long delayMillis) {
        // Dropping any earlier post first means only the latest delay counts.
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delayMillis);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    private void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) Arrays.fill(row, false);
        // ERROR is reset too, so the next drawing starts in normal colours.
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    /**
     * This is the largest square that fits inside the padding, split into three. A 300 by 400 view
     * with no padding gives 100.
     */
    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        float side = cellSize() * 3;
        // Centres the square in the padded width. For 300 by 400, left is 0 and column 1 sits at
        // 150.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        return left + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        float side = cellSize() * 3;
        // For 300 by 400, top is (400 - 300) / 2 = 50, so row 0 sits at 100.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        return top + cellSize() * (row + 0.5f);
    }

    private Cell hitCell(float x, float y) {
        // The hit circle is a bit larger than the drawn ring (0.3 of a cell). Centres are one cell
        // apart, so two hit circles never overlap and at most one dot matches.
        float hitRadius = cellSize() * 0.35f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                if (Math.hypot(x - centerX(c), y - centerY(r)) <= hitRadius) return Cell.of(r, c);
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        // Fills in a skipped dot. When both the row step and the column step are even (0 or ±2),
        // the dot halfway between is added first, unless it is already chosen. From (0,0) to (2,2)
        // the step is 2,2, so (1,1) goes in before (2,2). From (0,0) to (1,2) the row step is odd,
        // so nothing is added.
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row, dc = cell.column - last.column;
            if (dr % 2 == 0 && dc % 2 == 0) {
                Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
                if (!selected[middle.row][middle.column]) {
                    selected[middle.row][middle.column] = true;
                    pattern.add(middle);
                }
            }
        }
        // ACTION_MOVE calls this only for a dot not yet chosen, and ACTION_DOWN calls it right
        // after clearPattern, so no cell enters the list twice.
        selected[cell.row][cell.column] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view takes no part in the gesture, and whatever drawing is on screen stays as
        // it is.
        if (!isEnabled()) return false;
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any queued clear and wipes the previous drawing, including
                // its ERROR colouring, before the listener hears of the start.
                removePostClearPatternRunnable();
                clearPattern();
                drawing = true;
                if (onPatternListener != null) onPatternListener.onPatternStart();
                // The finger may land between dots. The drawing then begins with the first dot it
                // moves over.
                Cell first = hitCell(fingerX, fingerY);
                if (first != null) addCell(first);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    Cell cell = hitCell(fingerX, fingerY);
                    if (cell != null && !selected[cell.row][cell.column]) addCell(cell);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    invalidate();
                    // Only a real lift with at least one dot reports the drawing. A cancel ends it
                    // silently but leaves it on screen. The listener gets a copy, so a later clear
                    // does not empty its list.
                    if (!pattern.isEmpty() && onPatternListener != null
                            && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onPatternListener.onPatternComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean error = displayMode == DisplayMode.ERROR;
        int inner = ContextCompat.getColor(getContext(), error ? R.color.lock_patter_error : R.color.lock_patter_select);
        int outer = ContextCompat.getColor(getContext(), error ? R.color.lock_patter_error_out : R.color.lock_patter_select_out);
        int normal = ContextCompat.getColor(getContext(), R.color.lock_patter_default);
        float size = cellSize();
        float ringRadius = size * 0.3f, dotRadius = size * 0.1f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size * 0.04f);
        paint.setColor(inner);
        // The segments between consecutive dots are drawn before the dots, so the circles sit on
        // top of the line ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        // While the finger is down, an extra segment runs from the last chosen dot to the finger.
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, paint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float cx = centerX(c), cy = centerY(r);
                paint.setStyle(Paint.Style.STROKE);
                // Each dot is a ring plus a small filled centre. Both take the chosen colours (red
                // in ERROR mode) only when their grid flag is set.
                paint.setColor(selected[r][c] ? outer : normal);
                canvas.drawCircle(cx, cy, ringRadius, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(selected[r][c] ? inner : normal);
                canvas.drawCircle(cx, cy, dotRadius, paint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A clear still queued when the view leaves its window is dropped.
        removePostClearPatternRunnable();
        super.onDetachedFromWindow();
    }

    /**
     * One dot of the grid; there is a single instance per row and column, so cells compare by
     * identity.
     */
    public static final class Cell {
        /**
         * The grid is filled once by the static block, and of() hands out these instances. A row
         * or column outside 0 to 2 fails with an ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) CELLS[r][c] = new Cell(r, c);
            }
        }

        private final int row, column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * 0 to 8, row by row.
         */
        public int getIndex() {
            return row * 3 + column;
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    /**
     * onPatternStart fires on every touch-down, even when no dot is hit. onPatternComplete never
     * receives an empty list.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }
}
