/*
 * Holds, in one shared instance, every setting for a top-right popup menu and builds the menu from
 * them on demand. Callers fetch the instance, chain the setters, which each store a value and
 * return the same instance, then call OpenRightMenu with an anchor view and a click listener.
 * setContext must come before the dip-based size setters, since they convert through the stored
 * activity. Because the instance lives on, sizes, flags and the item list stay set from one menu
 * to the next unless a caller overwrites them.
 */
package com.renvibex.moldyun.utils.rightmenu;

import android.app.Activity;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class RightMenuUtils {
    /**
     * The only instance; it is created lazily and never replaced.
     */
    private static RightMenuUtils menuUtils;
    private TopRightMenu mTopRightMenu;
    private Activity mActivity;
    /**
     * height, width and the offsets hold pixel values by the time OpenRightMenu reads them: the
     * dip setters convert, while setHeight, setWidth and setOffsetxy store their arguments
     * unchanged.
     */
    private int height;
    private int width;
    private int offsetx;
    private int offsety;
    /**
     * Stays 0 unless the five-argument setWidthHeightOffsetXY sets it; a value of 0 or less picks
     * the showAsDropDown overload without gravity.
     */
    private int gravity;
    private String itmeLineColor;
    private float alpha = 0.4f;
    private int mStyle = R.style.TRM_ANIM_STYLE;
    private boolean isShowicon = true;
    private boolean isDimBackground = true;
    private boolean isAnimation = true;
    private boolean isShowiconRight = false;
    /**
     * addMenuItem appends to this list and addMenuItemList replaces it wholesale; since the
     * instance is shared, items added for one menu remain for the next.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    private RightMenuUtils() {

    }

    /**
     * synchronized so two threads racing on the first call cannot each create an instance.
     */
    public synchronized static RightMenuUtils getMenuUtils() {
        if (menuUtils == null) {
            menuUtils = new RightMenuUtils();
        }
        return menuUtils;
    }

    /**
     * Replaces the stored activity; later dip conversions and the TopRightMenu built in
     * OpenRightMenu both use whichever activity was set last.
     */
    public RightMenuUtils setContext(Activity activity) {
        if (mActivity != null) {
            mActivity = null;
        }
        mActivity = activity;
        return menuUtils;
    }

    /**
     * 设置菜单长宽和X，Y轴偏移量
     *
     * @param w 宽
     * @param h 高
     * @param x 长偏移量
     * @param y 高偏移量
     * @return menuUtils
     */
    public RightMenuUtils setWidthHeightOffsetXY(int w, int h, int x, int y) {
        this.height = UIUtils.dip2px(mActivity, h);
        this.width = UIUtils.dip2px(mActivity, w);
        this.offsetx = UIUtils.dip2px(mActivity, x);//偏移量x
        this.offsety = UIUtils.dip2px(mActivity, y);//偏移量y
        return menuUtils;
    }

    /**
     * Changes only the offsets, leaving width, height and gravity as previously set.
     */
    public RightMenuUtils setWidthHeightOffsetXY(int x, int y) {
        this.offsetx = UIUtils.dip2px(mActivity, x);//偏移量x
        this.offsety = UIUtils.dip2px(mActivity, y);//偏移量y
        return menuUtils;
    }

    /**
     * 设置菜单长宽和X，Y轴偏移量
     *
     * @param w 宽
     * @param h 高
     * @param x 长偏移量
     * @param y 高偏移量
     * @return menuUtils
     */
    public RightMenuUtils setWidthHeightOffsetXY(int w, int h, int x, int y, int g) {
        this.height = UIUtils.dip2px(mActivity, h);
        this.width = UIUtils.dip2px(mActivity, w);
        this.offsetx = UIUtils.dip2px(mActivity, x);//偏移量x
        this.offsety = UIUtils.dip2px(mActivity, y);//偏移量y
        this.gravity = g;
        return menuUtils;
    }

    /**
     * 添加为组装好Menu 数据
     *
     * @param menuItems
     * @return menuUtils
     */
    public RightMenuUtils addMenuItemList(List<MenuItem> menuItems) {
        // Stores the caller's list itself, so later addMenuItem calls append into that same list.
        this.menuItems = menuItems;
        return menuUtils;
    }

    /**
     * 设置分割线颜色
     *
     * @param itmeLineColor item分割线颜色
     * @return
     */
    public RightMenuUtils setItmeLineColor(String itmeLineColor) {
        this.itmeLineColor = itmeLineColor;
        return menuUtils;
    }

    /**
     * 组装Menu 数据
     *
     * @param mc
     * @return menuUtils
     */
    public RightMenuUtils addMenuItem(MenuItem mc) {
        this.menuItems.add(mc);
        return menuUtils;
    }

    /**
     * 设置没置动画样式
     *
     * @param resStyle 资源Id，没设时使用style/TRM_ANIM_STYLE
     * @return
     */
    public RightMenuUtils setAnimationStyle(int resStyle) {
        mStyle = resStyle;
        return menuUtils;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Takes pixels, unlike setWidthHeightOffsetXY, which takes dip.
     */
    public RightMenuUtils setHeight(int height) {
        this.height = height;
        return menuUtils;
    }

    public int getWidth() {
        return width;
    }

    public RightMenuUtils setWidth(int width) {
        this.width = width;
        return menuUtils;
    }

    public int getOffsetx() {
        return offsetx;
    }

    /**
     * Offsets are stored as given, with no dip conversion.
     */
    public RightMenuUtils setOffsetxy(int x, int y) {
        this.offsetx = x;
        this.offsety = y;
        return menuUtils;
    }

    public int getOffsety() {
        return offsety;
    }

    public boolean isShowicon() {
        return isShowicon;
    }

    public RightMenuUtils setShowicon(boolean showicon, boolean isShowiconRight) {
        this.isShowicon = showicon;
        this.isShowiconRight = isShowiconRight;
        return menuUtils;
    }

    /**
     * Returns this, which is the same object as menuUtils because the constructor is private and
     * only getMenuUtils creates an instance.
     */
    public RightMenuUtils setalpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public boolean isDimBackground() {
        return isDimBackground;
    }

    public RightMenuUtils setDimBackground(boolean dimBackground) {
        isDimBackground = dimBackground;
        return menuUtils;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public RightMenuUtils setAnimation(boolean animation) {
        isAnimation = animation;
        return menuUtils;
    }

    /**
     * 设置弹出菜单UI样式
     *
     * @param showicon
     * @param dimBackground
     * @param animation
     * @return
     */
    public RightMenuUtils setUIStyle(boolean showicon, boolean dimBackground, boolean animation) {
        isAnimation = animation;
        isShowicon = showicon;
        isDimBackground = dimBackground;
        return menuUtils;
    }

    /**
     * Works like the three-flag overload but also sets whether icons sit on the right.
     */
    public RightMenuUtils setUIStyle(boolean showicon, boolean showiconRight, boolean dimBackground, boolean animation) {
        isAnimation = animation;
        isShowicon = showicon;
        isDimBackground = dimBackground;
        isShowiconRight = showiconRight;
        return menuUtils;
    }

    /**
     * 打开菜单
     *
     * @param mMore
     * @param listener
     */
    public void OpenRightMenu(View mMore, TopRightMenu.OnMenuItemClickListener listener) {
        Logger.v("h:" + this.height + "  w:" + this.width + "    x:" + this.offsetx + "   y:" + this.offsety);
        // A fresh TopRightMenu is built on every call, so settings changed since the last open
        // take effect.
        mTopRightMenu = new TopRightMenu(mActivity);
        mTopRightMenu
                .setHeight(this.height)
                .setWidth(this.width)
                .showIcon(this.isShowicon, this.isShowiconRight)     //显示菜单图标
                .dimBackground(this.isDimBackground)      //背景变暗
                .needAnimationStyle(this.isAnimation)   //显示动画
                .setAnimationStyle(this.mStyle)  //设置动画
                .addMenuList(menuItems)
                .setalpha(this.alpha)
                .setItmeLineColor(this.itmeLineColor)
                .setOnMenuItemClickListener(listener);
        // Example: after setWidthHeightOffsetXY(w, h, x, y, g) with g greater than 0, the gravity
        // overload is used; with only the four- or two-argument setters, gravity stays 0 and the
        // three-argument call is made.
        if (gravity > 0) {
            mTopRightMenu.showAsDropDown(mMore, offsetx, offsety, gravity);
        } else {
            mTopRightMenu.showAsDropDown(mMore, offsetx, offsety);
        }
    }
}
