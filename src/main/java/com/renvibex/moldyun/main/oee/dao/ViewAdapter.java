/*
 * Supplies a fixed list of views to a ViewPager and can repeat them endlessly by reporting a huge
 * page count and wrapping every position back onto the list.
 */
package com.renvibex.moldyun.main.oee.dao;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    private List<View> viewlist;
    private boolean isInfinitesliding = false;

    public ViewAdapter(List<View> viewlist,boolean isInfinitesliding) {
        this.viewlist = viewlist;
        this.isInfinitesliding = isInfinitesliding;
    }

    @Override
    public int getCount() {
        if(viewlist!=null){
            // With infinite sliding the pager sees Integer.MAX_VALUE pages, and instantiateItem
            // maps each index back into the list by modulo.
            return isInfinitesliding?Integer.MAX_VALUE:viewlist.size();
        }else {
            return 0;
        }
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // Wraps the page index into the list, e.g. position 7 with 3 views gives view 1.
        position %= viewlist.size();
        if (position<0){
            position = viewlist.size()+position;
        }
        View v = viewlist.get(position);
        ViewParent vp =v.getParent();
        // A view can have only one parent, so it is detached from its previous container before
        // being added here.
        if (vp!=null){
            ViewGroup parent = (ViewGroup)vp;
            parent.removeView(v);
        }
        container.addView(v);
        return v;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views stay attached; instantiateItem detaches them before reuse.
    }
}
