/*
 * Hooks a long press on a RecyclerView, an AbsListView or any other view and shows a horizontal
 * row of texts in a PopupWindow just above the last touch point. bind stores the items and
 * listener and installs touch listeners that record raw screen coordinates. The long-press path
 * then calls show, which asks the listener whether to go ahead, builds the row and places it.
 * mItems and mListener are single fields, so each bind replaces the items and listener for every
 * view bound earlier to the same PopupList.
 */
package com.renvibex.moldyun.utils.rightmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * A long press on a list's row (or on a plain view) shows a
 * small popup menu of texts at the press point; a tap on one of them is reported with the row.
 */
public class PopupList {
    private final Context mContext;
    private List<String> mItems;
    private PopupListListener mListener;
    /**
     * The popup shown last; dismiss closes only this one.
     */
    private PopupWindow mPopup;
    /**
     * Raw screen coordinates of the latest touch on any bound view; show places the popup from
     * them.
     */
    private float mRawX, mRawY;

    public interface PopupListListener {
        /** false: no popup for this row */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    public PopupList(Context context) {
        this.mContext = context;
    }

    public void bind(View anchorView, List<String> popupItemList, PopupListListener listener) {
        mItems = popupItemList;
        mListener = listener;
        if (anchorView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) anchorView;
            // RecyclerView has no item long-click callback, so a GestureDetector fed from the
            // touch stream finds the row under the press.
            GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // an XRecyclerView's callers count its pull-to-refresh header as row 0
                    if (child != null) show(rv, child, rv.getChildAdapterPosition(child) + (rv instanceof XRecyclerView ? 1 : 0));
                }
            });
            rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
                    mRawX = e.getRawX();
                    mRawY = e.getRawY();
                    detector.onTouchEvent(e);
                    // Returning false keeps the RecyclerView scrolling and its rows receiving
                    // clicks; the detector only watches the events.
                    return false;
                }
            });
        } else if (anchorView instanceof AbsListView) {
            AbsListView lv = (AbsListView) anchorView;
            // Returning false lets the list go on handling the touch, so its long-click listener
            // still fires.
            lv.setOnTouchListener((v, e) -> {
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                return false;
            });
            // show's result is the long-click result: true consumes the press, and false (no
            // items, or the listener refused) lets it pass on.
            lv.setOnItemLongClickListener((parent, view, position, id) -> show(lv, view, position));
        } else {
            anchorView.setOnTouchListener((v, e) -> {
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                return false;
            });
            // A plain view is both anchor and context and is always reported as position 0.
            anchorView.setOnLongClickListener(v -> show(v, v, 0));
        }
    }

    private boolean show(View adapterView, View contextView, int contextPosition) {
        // With no items nothing is shown and false is returned.
        if (mItems == null || mItems.isEmpty()) return false;
        if (mListener != null && !mListener.showPopupList(adapterView, contextView, contextPosition)) return false;
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        // Corner radius and paddings are given in dp and scaled by density.
        bg.setCornerRadius(5 * density);
        layout.setBackground(bg);
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            TextView tv = new TextView(mContext);
            tv.setText(mItems.get(i));
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(14);
            int p = (int) (10 * density);
            // Side padding is one and a half times the top and bottom padding: at density 2, p is
            // 20, so the sides get 30.
            tv.setPadding(p + p / 2, p, p + p / 2, p);
            tv.setOnClickListener(v -> {
                // The popup is closed before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (mListener != null) mListener.onPopupListClick(contextView, contextPosition, position);
            });
            layout.addView(tv);
        }
        mPopup = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background, here transparent, together with outside touch lets a tap outside the popup
        // close it.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        // Measured before showing, because its width and height are needed to place it.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centered on the touch and lifted 8dp above it: rawX 300, width 200 gives x 200; rawY
        // 500, height 80, density 2 gives y 500-80-16 = 404.
        int x = (int) mRawX - layout.getMeasuredWidth() / 2;
        int y = (int) mRawY - layout.getMeasuredHeight() - (int) (8 * density);
        // Negative coordinates are clamped to 0, so the popup never starts above or left of the
        // screen.
        mPopup.showAtLocation(adapterView, Gravity.NO_GRAVITY, Math.max(x, 0), Math.max(y, 0));
        return true;
    }

    public void dismiss() {
        if (mPopup != null && mPopup.isShowing()) mPopup.dismiss();
    }
}
