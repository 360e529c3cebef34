/*
 * Provides a ListView that takes a touch gesture away from its children when the finger is lifted
 * more than 3 pixels above or below where it went down, plus a static helper that resizes any
 * ListView to the summed height of its items. onInterceptTouchEvent records the raw down position
 * on ACTION_DOWN, only logs on ACTION_MOVE and compares positions on ACTION_UP. Every other case
 * falls through to ListView's own interception. The height helper builds each item through the
 * adapter, measures it unconstrained and writes the total into the list's layout params.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renvibex.moldyun.utils.Tools.Logger;

public class CustomEventListView extends ListView {


    //──────────────────────────────────────────────────────────────────────────────────────────────
    // 标签
    //──────────────────────────────────────────────────────────────────────────────────────────────
    private String tag = CustomEventListView.class.getSimpleName();

    //──────────────────────────────────────────────────────────────────────────────────────────────
    // 变量效果
    //──────────────────────────────────────────────────────────────────────────────────────────────
    private int downX;
    // Y轴坐标
    private int downY;
    private int mTouchSlop;


    //──────────────────────────────────────────────────────────────────────────────────────────────
    // 覆写父方法，构造方法
    //──────────────────────────────────────────────────────────────────────────────────────────────
    public CustomEventListView(Context context) {
        super(context);
    }

    public CustomEventListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomEventListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the three- and four-argument constructors read the scaled touch slop; with the
        // shorter ones mTouchSlop stays 0.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public CustomEventListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }
//──────────────────────────────────────────────────────────────────────────────────────────────

    /**
     * 动态设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter the layout params are left untouched, while an adapter with zero items
        // sets the height to 0.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh item view, and measure(0, 0)
            // passes UNSPECIFIED specs, so each item reports its natural height whatever the list
            // width.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight()+45;  // 统计所有子项的总高度

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 100 px with a 2 px divider give 3 × (100 + 45) + 2 × 2 = 439 px.
        // The list must already have layout params or this line throws.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        Logger.v(tag,"-------------onInterceptTouchEvent-----------");
        switch (action) {
        case MotionEvent.ACTION_MOVE:

            // 拿到当前的Y坐标
            int moveY = (int) ev.getRawY();
            Logger.v(tag,"moveY:"+moveY+"  downY:"+ downY+ "  moveY - downY:"+ Math.abs(moveY - downY)+ "  mTouchSlop:"+mTouchSlop);
            break;

        // Returning true on the release cancels the gesture for the touched child, so its click
        // does not fire; e.g. down at raw y 400 and up at 404 is intercepted, up at 402 is not.
        case MotionEvent.ACTION_UP:
            int upX = (int) ev.getRawX();
            int upY = (int) ev.getRawY();
            Logger.v(tag,"upX:"+upX+"  upY:"+upY);
            // 抬起时纵向移动超过3像素则拦截事件
            if (Math.abs(upY - downY) > 3 ) {
                return true;
            }
            break;

        case MotionEvent.ACTION_DOWN:
            // 获取down下来的X,Y坐标
            downX = (int) ev.getRawX();
            downY = (int) ev.getRawY();
            Logger.v(tag,"downX:"+downX+"  downY:"+downY);
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
