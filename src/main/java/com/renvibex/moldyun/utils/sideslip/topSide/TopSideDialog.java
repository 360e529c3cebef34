/*
 * A Dialog that drops down from the top of the screen, defaulting to full width and content
 * height, with its own window animation. It positions itself just below a reference view, or 52dp
 * from the top when there is none. setReferenceView has to be called before the dialog is first
 * shown, because onCreate reads the view's position then.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.UIUtils;

/**
 * 附近View 的Dialog
 */
public class TopSideDialog extends Dialog {
    private View referenceView;
    /**
     * A value of 0 means unset; onCreate replaces it with MATCH_PARENT, WRAP_CONTENT or
     * Gravity.TOP.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mGravity = 0;

    public TopSideDialog(Context context) {
        super(context, R.style.full_screen_topSidedialog);
    }

    public TopSideDialog(Context context, int themeResId) {
        super(context, R.style.full_screen_topSidedialog);
    }


    public void setReferenceView(View referenceView) {
        this.referenceView = referenceView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.side_top_dialog_layout, null, false));
        // Copies the current attributes so that only width and height change and the theme's other
        // window settings are kept.
        WindowManager.LayoutParams copylayoutParams = new WindowManager.LayoutParams();
        copylayoutParams.copyFrom(getWindow().getAttributes());
        if (mHeight == 0) mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mWidth == 0) mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        copylayoutParams.width = mWidth;
        copylayoutParams.height = mHeight;
        getWindow().setAttributes(copylayoutParams);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        if (mGravity == 0) mGravity = Gravity.TOP;
        getWindow().setGravity(mGravity);
        getWindow().setWindowAnimations(R.style.topSideDialogAnim);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = 0;
        if (referenceView != null) {
            Resources resources = Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            resources.getDimensionPixelSize(resourceId);
            int[] location = new int[2];
            referenceView.getLocationOnScreen(location);
            // Puts the dialog's top at the reference view's bottom edge: a view whose top is at
            // screen y=200 and whose height is 120 gives y=320.
            layoutParams.y = location[1] + referenceView.getHeight();
        } else {
            // Without a reference view, the fixed offset is 52dp converted to pixels for the
            // current screen density.
            layoutParams.y = UIUtils.dip2px(getContext(), 52);
        }
        // Applies the changed x and y to the window.
        onWindowAttributesChanged(layoutParams);
    }
}
