// Stand-in for TopRightMenu (library not served by any registry): a PopupWindow listing the items under an anchor view;
// a tap reports the row's position to OnMenuItemClickListener and closes the menu.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener listener;
    private PopupWindow popup;
    private int width;
    private int height;
    private boolean showIcon = true;
    private boolean showIconRight;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = R.style.TRM_ANIM_STYLE;
    private float alpha = 0.75f;
    private String itemLineColor;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setWidth(int width) {
        this.width = width;
        return this;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu showIcon(boolean showIcon, boolean showIconRight) {
        this.showIcon = showIcon;
        this.showIconRight = showIconRight;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        if (list != null) items.addAll(list);
        return this;
    }

    public TopRightMenu setalpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public TopRightMenu setItmeLineColor(String color) {
        this.itemLineColor = color;
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        build().showAsDropDown(anchor, xoff, yoff);
        dim(alpha);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        build().showAsDropDown(anchor, xoff, yoff, gravity);
        dim(alpha);
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }

    private PopupWindow build() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(itemLineColor != null ? Color.parseColor(itemLineColor) : 0xFFEEEEEE);
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (showIcon && item.isShowIcon() && item.getIcon() != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(item.getIcon());
                icon.setPadding(0, 0, pad, 0);
                row.addView(icon);
            }
            TextView text = new TextView(activity);
            text.setText(item.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(item.isCheck() ? item.getCheckedColor() : item.getTextColor());
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (showIconRight && item.isCheck() && item.getRightIcon() != 0) {
                ImageView right = new ImageView(activity);
                right.setImageResource(item.getRightIcon());
                row.addView(right);
            }
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onMenuItemClick(position);
                dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView content = new ScrollView(activity);
        content.addView(list);
        popup = new PopupWindow(content,
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (needAnimationStyle) popup.setAnimationStyle(animationStyle);
        popup.setOnDismissListener(() -> dim(1f));
        return popup;
    }

    private void dim(float value) {
        if (!dimBackground) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }
}
