/*
 * Supplies a ViewPager with one card page per order-task bean. Each page is inflated fresh in
 * instantiateItem, given a custom shadow, filled with the bean's section, task, delivery time,
 * owner and status text, attached to the container, and returned as its own key. destroyItem later
 * detaches that same view. The page count follows whatever list is currently held, so a null or
 * empty list yields no pages.
 */
package com.renvibex.moldyun.main.communal.dao;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.communal.bean.BeanOrderDetailALS;
import com.renvibex.moldyun.utils.Tools.CardUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderViewPageAdapter extends PagerAdapter {

    private Context mCxt;
    private List<BeanOrderDetailALS> data;
    private List<View>viewList;

    /**
     * Only swaps the list reference; the pager picks up a new size only after notifyDataSetChanged
     * is called on this adapter.
     */
    public void setData(List<BeanOrderDetailALS> data) {
        this.data = data;
    }

    public OrderViewPageAdapter(Context cxt, List<BeanOrderDetailALS> data) {
        this.mCxt = cxt;
        this.data = data;
        viewList = new ArrayList<>();
    }

    public OrderViewPageAdapter(Context cxt) {
        this.mCxt = cxt;
        viewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null list (as left by the one-argument constructor until setData runs) counts as zero
        // pages, so instantiateItem is not asked for any position.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so plain identity is enough to
        // match a key to its page.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // The key is the page view, so it can be cast back and detached directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new view; pages are not reused, and a destroyed page is rebuilt
        // from scratch when the user scrolls back to it.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.public_use_order_viewpage, null, false);
        // 重新设置阴影颜色
        CardView cardView = view.findViewById(R.id.public_use_order_cardView);
        CardUtils.setCardShadowColor(cardView, Color.parseColor("#d3e9fe"), Color.parseColor("#ffffff"));
        // 初始化单独视图
        BeanOrderDetailALS bean = data.get(position % data.size());
        TextView sectionName = view.findViewById(R.id.public_use_order_sectionName);
        sectionName.setText(bean.getSectionName());
        TextView taskName = view.findViewById(R.id.public_use_order_taskName);
        taskName.setText(bean.getTaskName());
        TextView deliveryTime = view.findViewById(R.id.public_use_order_deliveryTime);
        deliveryTime.setText(bean.getDeliveryTime());
        TextView ownerName = view.findViewById(R.id.public_use_order_ownerName);
        ownerName.setText(bean.getOwnerName());
        TextView statusName = view.findViewById(R.id.public_use_order_statusName);
        statusName.setText(bean.getStatusName());
        //如果View对象已有父容器，先从父容器中移除再添加到容器
        ViewParent parent = view.getParent();
        // addView throws IllegalStateException for a view that already has a parent, so any
        // previous parent is detached first.
        if(parent != null){
            ((ViewGroup)parent).removeView(view);
        }

        container.addView(view);
        return view;
    }
}
