/*
 * Shows a popup holding a four-column grid of function items that can be reordered by dragging.
 * The popup reports to a listener when it opens and closes, using the SHOW_MEUN and DISS_MEUN
 * codes. The constructor inflates the layout and wires up the adapter and drag helper. The chained
 * setters only store settings. The PopupWindow is created on the first showAsDropDown, and that
 * step reads the animation, alpha, dim flag and csParam settings. It is reused for every later
 * show, so setters called after the first show have no effect on it.
 */
package com.renvibex.moldyun.main.function;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.function.dao.CustomFuntionAdapter;
import com.renvibex.moldyun.main.work.data.CustomSortParam;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.view.xrecyclerview.SimpleItemTouchHelperCallback;

import java.util.Collections;

public class CustomFuntion {
    private LinearLayout mRoot;
    private Activity mActy;
    private View mDissm;
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Controls both the open/close callbacks and whether tapping the mDissm area closes the popup.
     */
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle;
    private static final int DEFAULT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int DEFAULT_Width = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Darkness of the popup's backdrop, from 0 to 1; it is scaled by 100 when the background
     * colour is built.
     */
    private float alpha = 0.4f;
    private static final int DEFAULT_ANIM_STYLE = R.style.TRM_ANIM_STYLE;

    private View content;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private CustomFuntionAdapter mAdapter;
    private ItemTouchHelper mHelper;

    private OnMenuItemClickListener mListener;

    private CustomSortParam csParam;

    public static final int SHOW_MEUN = -10;
    public static final int DISS_MEUN = -11;

    public CustomFuntion(Activity acty) {
        mActy = acty;
        init();
    }

    /**
     * init runs in the constructor before any listener exists, so the listener is also pushed into
     * the adapter here.
     */
    public CustomFuntion setListener(OnMenuItemClickListener listener) {
        mListener = listener;
        if (mAdapter != null) mAdapter.setListener(listener);
        return this;
    }

    public CustomFuntion setCsParam(CustomSortParam csParam) {
        this.csParam = csParam;
        return this;
    }

    public CustomFuntion setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public CustomFuntion setNeedAnimationStyle(boolean needAnimationStyle) {
        this.needAnimationStyle = needAnimationStyle;
        return this;
    }

    public CustomFuntion setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public CustomFuntion setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    private CustomFuntion init() {
        content = LayoutInflater.from(mActy).inflate(R.layout.popup_custom_funtion_layout, null, false);

        mRecyclerView = content.findViewById(R.id.pop_customFuntion_rlv);
        mDissm = content.findViewById(R.id.pop_customFuntion_dissm);
        mRoot = content.findViewById(R.id.pop_customFuntion_root);

        // The 1 is the vertical orientation value, giving four columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(mActy, 4, 1, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new CustomFuntionAdapter(mActy);
        mAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCustomFuntion(this);

        // Drag-and-drop reordering is handled by the callback bound to both the adapter and this
        // RecyclerView.
        mHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, mRecyclerView));
        mHelper.attachToRecyclerView(mRecyclerView);
        return this;
    }

    private PopupWindow getPopupWindow() {
        mPopupWindow = new PopupWindow(mActy);
        mPopupWindow.setContentView(content);
        mPopupWindow.setHeight(popHeight);
        mPopupWindow.setWidth(popWidth);
        if (needAnimationStyle)
            mPopupWindow.setAnimationStyle(animationStyle <= 0 ? DEFAULT_ANIM_STYLE : animationStyle);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Alpha is scaled and truncated to an int, so the default 0.4f gives 40; that level is
        // applied to black to form the backdrop colour.
        mRoot.setBackgroundColor(Color.parseColor(ColorEnum.Alpha.getAlpha((int) (alpha * 100)).getAlpha16("#000000")));

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimBackground)
                    if (mListener != null) mListener.onMenuItemClick(DISS_MEUN, "");
            }
        });

        mDissm.setOnClickListener(v -> {
            if (dimBackground) dismiss();
        });

        if (csParam != null) {
            // Sorted in place by the items' natural ordering, once, when the popup is first built.
            if (csParam.getOriginalFData() != null)
                Collections.sort(csParam.getOriginalFData());
            mAdapter.setFunctionList(csParam.getOriginalFData());
            mAdapter.notifyDataSetChanged();
        }


        return mPopupWindow;
    }

    public CustomFuntion showAsDropDown(View toolbar) {
        if (mPopupWindow == null) {
            mPopupWindow = getPopupWindow();
        }
        Log.v("CustomFuntion", "" + mPopupWindow.getWidth());
        Log.v("CustomFuntion", "" + toolbar.getWidth());

        // The isShowing check prevents a second show and a duplicate SHOW_MEUN callback while the
        // popup is already open.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(toolbar, 0, 0);
            if (dimBackground) {
                if (mListener != null) mListener.onMenuItemClick(SHOW_MEUN, "");
            }
        }
        return this;
    }

    private void setBackgroundAlpha(float start, float end, int time) {
        final WindowManager.LayoutParams lp = mActy.getWindow().getAttributes();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.alpha = (float) animation.getAnimatedValue();
                Log.v("menu:", "lp.alpha:" + lp.alpha);
                mActy.getWindow().setAttributes(lp);
            }
        });
        animator.start();
    }

    public void dismiss() {
        // Does nothing if the popup was never built or is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int viewId, String json);
    }
}
