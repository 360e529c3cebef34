/*
 * Gives each scrollable tab a minimum width equal to the screen width divided by a configurable
 * count, and can optionally take over all touch gestures. Every constructor settles the count
 * (default 7, or the XML attribute in the three-argument constructor) before writing the computed
 * width into the parent's private field by reflection.
 */
package com.renvibex.moldyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;

import java.lang.reflect.Field;

/**
 * 描述：可以自定义分割tab份数
 */
public class CustomWidthTabLayout extends TabLayout {
    /**
     * Used as a divisor, so a value of 0 would throw ArithmeticException.
     */
    private int tabViewNumber = 7;
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";
    private boolean isIntercept = false;

    /**
     * When true, every gesture is claimed here and child tabs receive none.
     */
    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    public CustomWidthTabLayout(Context context) {
        super(context);
        //紧接着初始化tab最小值
        initTabMinWidth();
    }

    public CustomWidthTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomWidthTabLayout);
        // Must be read before initTabMinWidth, which divides by it.
        tabViewNumber = a.getInt(R.styleable.CustomWidthTabLayout_tabViewNumber, 7);
        a.recycle();
        //紧接着初始化tab最小值
        initTabMinWidth();
    }

    /**
     * 动态替换 TabLayout 源码中的 scrollableTabMinWidth，实现均分平铺
     */
    private void initTabMinWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();//获取手机设备屏幕参数
        // Integer division, e.g. 1080 px / 7 = 154 px, remainder dropped.
        int width = metrics.widthPixels / tabViewNumber;//重新计算最小值宽度

        //字段不存在或无法访问时捕获异常
        //利用java反射动态替换 TabLayout 源码中的 scrollableTabMinWidth
        try {
            //TabLayout 字段scrollableTabMinWidth私有属性的获取
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            //设置进入访问
            field.setAccessible(true);
            //修改当前实例的该字段
            field.set(this, width);
        } catch (NoSuchFieldException e) {
            // If the field is missing, tabs keep the library's default minimum width.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
