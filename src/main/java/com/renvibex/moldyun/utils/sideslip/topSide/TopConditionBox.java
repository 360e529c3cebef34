/*
 * Shows a filter list as a dropdown popup under a given view. The constructor inflates the layout
 * and wires a one-column RecyclerView to a MiddleEditAdapter. The chained setters store the data,
 * dimming, animation and alpha settings. The first showAsDropDown call then builds the PopupWindow
 * from those settings. Because the popup is built only once, settings read in getPopupWindow
 * (animation, alpha, listeners) are captured at that first call. The listener gets SHOW_MEUN on
 * show and DISS_MEUN on dismiss, but only while dimBackground is true.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.utils.dialogmanager.dao.MiddleEditAdapter;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.zaaach.toprightmenu.R;

import java.util.List;

/********************************
 * 顶部条件筛选框
 ********************************
 */
public class TopConditionBox {
    //弹窗高度
    private static final int DEFAULT_HEIGHT = -2;
    //弹窗宽度
    private static final int DEFAULT_Width = -1;
    //显示菜单标志位
    public static final int SHOW_MEUN = -10;
    //隐藏菜单标志位
    public static final int DISS_MEUN = -11;
    //默认动画效果
    private static final int DEFAULT_ANIM_STYLE = R.style.TRM_ANIM_STYLE;

    private Activity mActy;
    //菜单项点击监听
    private OnMenuItemClickListener mListener;
    private int popHeight = DEFAULT_HEIGHT;
    private int popWidth = DEFAULT_Width;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;//是否使用动画效果
    private float alpha = 0.4f;//背景透明度
    /**
     * Stays 0 unless set, and any value not above 0 falls back to DEFAULT_ANIM_STYLE when the
     * popup is built.
     */
    private int animationStyle;//动画效果

    private RecyclerView mRecyclerView;
    private MiddleEditAdapter mAdapter;
    private List<DEditTypeData> detds;
    private LinearLayout mRoot;
    private View content;
    // 背景遮罩
    private View mDismiss;

    /**
     * init runs here, before any setter, so detds is still null at this point; the real list
     * reaches the adapter in getPopupWindow.
     */
    public TopConditionBox(Activity context) {
        this.mActy = context;
        init();
    }

    public TopConditionBox setListener(OnMenuItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public TopConditionBox setDEditTypeDatas(List<DEditTypeData> detds) {
        this.detds = detds;
        return this;
    }

    public TopConditionBox setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    //设置弹窗是否使用动画效果
    public TopConditionBox setNeedAnimationStyle(boolean needAnimationStyle) {
        this.needAnimationStyle = needAnimationStyle;
        return this;
    }

    //设置弹窗动画效果
    public TopConditionBox setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    //设置弹窗背景透明度
    public TopConditionBox setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Inflates the content once and keeps the list, mask and root views in fields, because
     * getPopupWindow and dismiss depend on them later.
     */
    private TopConditionBox init() {
        content = LayoutInflater.from(mActy).inflate(com.renvibex.moldyun.R.layout.top_dialog_condition_box, null, true);
        mRecyclerView = content.findViewById(com.renvibex.moldyun.R.id.topD_ConditionBox_rlv);
        mDismiss = content.findViewById(com.renvibex.moldyun.R.id.topD_ConditionBox_dissm);
        mRoot = content.findViewById(com.renvibex.moldyun.R.id.topD_ConditionBox_root);
        // A span count of 1 in vertical orientation makes the grid behave as a single-column list.
        GridLayoutManager manager = new GridLayoutManager(mActy, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MiddleEditAdapter(mActy);
        mAdapter.setDatas(detds);
        mRecyclerView.setAdapter(mAdapter);
        return this;
    }


    private PopupWindow mPopupWindow;

    /**
     * Assigns the field as well as returning it, which is why showAsDropDown only needs to call
     * this while mPopupWindow is null.
     */
    private PopupWindow getPopupWindow() {
        mPopupWindow = new PopupWindow(mActy);
        mPopupWindow.setContentView(content);

        //设置popupwindow高宽
        mPopupWindow.setHeight(popHeight);
        mPopupWindow.setWidth(popWidth);

        //设置popupwindow启动动画
        if (needAnimationStyle) {
            mPopupWindow.setAnimationStyle(animationStyle > 0 ? animationStyle : DEFAULT_ANIM_STYLE);
        }

        //设置popuwindow外部可点击
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable together, with the background set below, let a touch
        // outside the popup dismiss it, and that dismissal goes through the dismiss listener.
        mPopupWindow.setOutsideTouchable(true);

        //设置background才能相应外部touch事件，才会dismiss
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Turns the alpha fraction into an integer percent (0.4f gives 40) that ColorEnum maps to
        // a color string over black. The dim therefore comes from mRoot's background, not the
        // window alpha, and Color.parseColor throws IllegalArgumentException if the string is not
        // a valid color.
        mRoot.setBackgroundColor(Color.parseColor(ColorEnum.Alpha.getAlpha((int) (alpha * 100)).getAlpha16("#000000")));

        //监听popupwindow dismiss
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both outside touches and dismiss() end here, so DISS_MEUN is reported for either
                // path.
                if (dimBackground && mListener != null) {
                    mListener.onMenuItemClick(DISS_MEUN, "");
                }
            }
        });
        // Tapping the mask closes the popup only when dimBackground is true; otherwise the tap has
        // no effect here.
        mDismiss.setOnClickListener(view -> {
            if (dimBackground) dismiss();
        });

        // Pushes the latest list into the adapter, replacing the null it received during init.
        if (detds != null) {
            mAdapter.setDatas(detds);
            mAdapter.notifyDataSetChanged();
        }

        return mPopupWindow;
    }

    /**
     * 在view的左下角弹出菜单
     */
    public TopConditionBox showAsDropDown(View offsetView) {
        if (mPopupWindow == null) {
            getPopupWindow();
        }
        Log.v("CustomFuntion", mPopupWindow.getWidth() + "");
        Log.v("CustomFuntion", offsetView.getWidth() + "");
        // Skips showing again while the popup is already up, which also keeps SHOW_MEUN from
        // firing twice.
        if (!mPopupWindow.isShowing()) {
            // Zero offsets anchor the popup's top-left corner to the bottom-left corner of
            // offsetView.
            mPopupWindow.showAsDropDown(offsetView, 0, 0);
            if (dimBackground && mListener != null) {
                mListener.onMenuItemClick(SHOW_MEUN, "");
            }
        }
        return this;
    }

    //菜单项点击监听
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int postion, String str);
    }

    /**
     * 设置屏幕背景透明效果
     */
    private void setBackgroundAlpha(float from, float to, int time) {
        WindowManager.LayoutParams lp = mActy.getWindow()
                .getAttributes();

        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(time);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 根据属性动画构造的变化值进行透明度更改
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画的透明度值，在from与to之间
                float value = ((Float) (animation.getAnimatedValue())).floatValue();

                lp.alpha = value;
                Log.v("menu:", "lp.alpha:" + lp.alpha);
                mActy.getWindow().setAttributes(lp);
            }

        });
        anim.start();
    }

    public void dismiss() {
        // Does nothing before the first show or when the popup is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
