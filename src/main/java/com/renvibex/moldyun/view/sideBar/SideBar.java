/*
 * Besides its settings, the only state is choose: the index of the letter under the finger, or -1
 * when nothing is touched. onTouchEvent sets choose from the finger's height, and onDraw derives
 * every size and position from it, using the same per-letter height formula. The callback fires
 * only when the letter changes, not on every move. Lift or cancel removes the highlight without a
 * callback.
 */
package com.renvibex.moldyun.view.sideBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvibex.moldyun.R;

/**
 * Letter index down the side of a contact list (A-Z and #). Touching or sliding over it reports
 * the letter under the finger; that letter is drawn big to its left, and the openCount letters
 * around it are pushed out and grown by fontScale. Attributes: A (letter size), bigTextSize,
 * fontScale, gapBetweenText (gap between the column and the big letter), openCount.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The defaults are set in sp and converted to pixels in the constructor. A fontScale of 1
     * leaves neighbouring letters at their normal size.
     */
    private float textSize, bigTextSize, fontScale = 1f, gapBetweenText;
    private int openCount = 3;
    private int choose = -1;
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per sp, so the defaults follow the user's text size setting.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        textSize = 12 * sp;
        bigTextSize = 36 * sp;
        gapBetweenText = 40 * sp;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
            textSize = a.getDimension(R.styleable.SideBar_A, textSize);
            bigTextSize = a.getDimension(R.styleable.SideBar_bigTextSize, bigTextSize);
            fontScale = a.getFloat(R.styleable.SideBar_fontScale, fontScale);
            gapBetweenText = a.getDimension(R.styleable.SideBar_gapBetweenText, gapBetweenText);
            openCount = a.getInt(R.styleable.SideBar_openCount, openCount);
            a.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float columnX = getWidth() - getPaddingRight() - textSize;
        for (int i = 0; i < LETTERS.length; i++) {
            int dist = choose < 0 ? Integer.MAX_VALUE : Math.abs(i - choose);
            // Letters within openCount of the chosen one grow linearly toward it. With openCount
            // 3, distance 1 gives grow 1 - 1/4 = 0.75, distance 3 gives 0.25, and 4 or more gives
            // 0. With textSize 12sp and fontScale 2, the neighbour at distance 1 is drawn at 12 *
            // 1.75 = 21sp and shifted left by 0.75 of textSize.
            float grow = dist <= openCount ? 1f - dist / (float) (openCount + 1) : 0f;
            paint.setTextSize(textSize * (1 + (fontScale - 1) * grow));
            paint.setColor(i == choose ? Color.parseColor("#2F7CF6") : Color.GRAY);
            // Subtracting the midpoint of ascent and descent centres each glyph vertically in its
            // slice.
            float y = getPaddingTop() + itemH * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], columnX - grow * textSize, y, paint);
        }
        // The big letter sits gapBetweenText left of the column, at the chosen letter's height.
        if (choose >= 0) {
            paint.setTextSize(bigTextSize);
            paint.setColor(Color.parseColor("#2F7CF6"));
            float y = getPaddingTop() + itemH * (choose + 0.5f) - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[choose], columnX - gapBetweenText, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Finds the letter from the finger's height, clamped so a touch above or below the column
        // picks the first or last letter. A 540 pixel view with no padding gives 20 per letter, so
        // y = 105 picks index 5, F. A view with no height gives -1, which is clamped to 0.
        int index = itemH <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemH);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Further events on the same letter do not call back again.
                if (index != choose) {
                    choose = index;
                    if (callBack != null) callBack.onSelectStr(index, LETTERS[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight without telling the callback.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
