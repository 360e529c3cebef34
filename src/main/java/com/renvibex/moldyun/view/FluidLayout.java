/*
 * Arranges visible children in rows. onMeasure walks them in order, measures each with its
 * margins, starts a new row when the next child would pass the width inside the padding, and adds
 * up the row heights. onLayout splits the rows again by the same rule against the actual width,
 * then places each child and shifts it down inside its row by vertical gravity. GONE children take
 * no space.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.renvibex.moldyun.R;

/**
 * Lays its children out left to right and wraps to a new row when a row is full (tags, labels).
 * gravity places a child vertically inside its row (TOP, CENTER_VERTICAL or BOTTOM); a child's own
 * layout_gravity wins over it. Attributes: gravity, and layout_gravity on children.
 */
public class FluidLayout extends ViewGroup {
    private int gravity = Gravity.TOP;

    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FluidLayout);
            gravity = a.getInt(R.styleable.FluidLayout_gravity, Gravity.TOP);
            a.recycle();
        }
    }

    /**
     * Row breaks and heights do not depend on gravity, but onLayout applies the offsets, so a
     * change needs requestLayout.
     */
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so all children sit in one row. Otherwise a row may
        // use the width minus the horizontal padding.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0, rowHeight = 0, usedWidth = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 check puts a child wider than the row on a row of its own, with no
            // empty row before it. Example: maxRowWidth 280 and children 120, 120 and 100 wide
            // with margins. The row grows to 120, then 240, then 340 > 280 wraps, so usedWidth
            // becomes 240 and the second row holds 100.
            if (rowWidth > 0 && rowWidth + cw > maxRowWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;
        // EXACTLY takes the given width. Other modes take the widest row plus padding, capped by
        // the size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width,
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int count = getChildCount();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < count) {
            int x = getPaddingLeft(), rowHeight = 0, rowEnd = rowStart;
            // The first pass finds where this row ends, using onMeasure's wrap rule against the
            // laid-out width. It also takes the tallest child, margins included, as rowHeight.
            for (; rowEnd < count; rowEnd++) {
                View child = getChildAt(rowEnd);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (x > getPaddingLeft() && x + cw > maxRight) break;
                x += cw;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // The second pass places the children from rowStart up to rowEnd, left to right.
            x = getPaddingLeft();
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // A child's own gravity wins when it is set (>= 0). The mask keeps only the
                // vertical bits, so CENTER acts as CENTER_VERTICAL, and TOP or no vertical bits
                // gives offset 0.
                int g = (lp.gravity >= 0 ? lp.gravity : gravity) & Gravity.VERTICAL_GRAVITY_MASK;
                int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // Example: rowHeight 40 and a child 20 tall with margins. BOTTOM gives dy 20 and
                // CENTER_VERTICAL gives 10.
                int dy = g == Gravity.BOTTOM ? rowHeight - ch : g == Gravity.CENTER_VERTICAL ? (rowHeight - ch) / 2 : 0;
                int cl = x + lp.leftMargin, ct = top + dy + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += rowHeight;
            // The max makes each turn advance by at least one child, so the loop ends.
            rowStart = Math.max(rowEnd, rowStart + 1);
        }
    }

    /**
     * A false result for other params makes ViewGroup convert them through generateLayoutParams
     * when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Keeps the margins when the source has them. The child's gravity starts at -1 either way.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * -1: follow the layout's gravity.
         */
        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FluidLayout_Layout);
            gravity = a.getInt(R.styleable.FluidLayout_Layout_layout_gravity, -1);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
