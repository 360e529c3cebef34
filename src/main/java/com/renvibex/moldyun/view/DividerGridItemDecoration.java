/*
 * Paints grid separators for a RecyclerView. onDraw builds the Paint from lineColor and linWith,
 * then draws a line under each child outside the last row and a line on the right of each child
 * except the last in its row. Rows are worked out from child index and mRowNum, which has to be
 * set to a positive value before drawing.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.utils.Tools.UIUtils;

/**
 * 设置分割线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mRowNum;//每行的个数
    private int mColumnNum;//每列的个数
    private int linWith;//分割线的像素
    private int lineColor;//分割线的颜色
    private Paint paint;

    /**
     * 初始化颜色和线宽
     */
    public DividerGridItemDecoration(Context mContext) {
        linWith = UIUtils.dip2px(mContext, 1);
        lineColor = Color.parseColor("#eeeeee");
    }

    /**
     * 设置每行的数量
     */
    public void setEachRowNumber(int size) {
        this.mRowNum = size;
    }

    /**
     * 设置每列的数量
     */
    public void setEachColumnNumber(int size) {
        this.mColumnNum = size;
    }

    /**
     * 设置线宽
     */
    public void setLinWith(int size) {
        this.linWith = size;
    }

    /**
     * 设置分割线的颜色
     */
    public void setLineColor(int color) {
        this.lineColor = color;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(linWith);
        paint.setStyle(Paint.Style.FILL);
        drawHorizontal(c, parent);
        drawVertical(c, parent);


    }

    /**
     * 画水平分割线，最后一行不画
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childNum = parent.getChildCount();
        for (int i = 0; i < childNum; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = view.getLeft() - params.leftMargin;
            int right = view.getRight() + params.rightMargin;
            // Subtracting half the width centres the stroke on the item's bottom edge.
            int top = view.getBottom() + params.bottomMargin - linWith / 2;
            int rowIndex = mRowNum;  //每行的数量
            // getChildCount counts only attached views, so the last row means the last one on
            // screen. With 10 children and 3 per row, the residue of 1 makes the last row one
            // item, so children 0–8 get lines; with 9 children the residue is 0 and children 0–5
            // do. An mRowNum of 0 makes % throw ArithmeticException.
            int residue = childNum % rowIndex;  //余数
            if (residue != 0)
                rowIndex = residue;  //最后一行的个数

            if (i < childNum - rowIndex) {
                c.drawLine(left, top, right, top, paint);
            }
        }
    }

    /**
     * 画竖直分割线，每行最后一个不画
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int childNum = parent.getChildCount();
        for (int i = 0; i < childNum; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - params.topMargin;
            int bottom = view.getBottom() + params.bottomMargin;
            int left = view.getRight() + params.rightMargin - linWith / 2;
            // left equals right, so the line runs vertically along the item's right edge. With 3
            // per row, children 2, 5 and 8 get no line.
            int right = view.getRight() + params.rightMargin - linWith / 2;
            if ((i % mRowNum) != (mRowNum - 1))
                c.drawLine(left, top, right, bottom, paint);
        }
    }
}
