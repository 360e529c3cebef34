/*
 * Serves a ViewPager pages taken from a fixed list of views, optionally reporting an effectively
 * endless page count so positions wrap around the list. Each page's key object is the view itself.
 */
package com.renvibex.moldyun.main.function;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    private List<View> viewlist;
    /**
     * When true, getCount reports Integer.MAX_VALUE and positions are mapped back onto the list by
     * remainder.
     */
    private boolean isInfinitesliding=false;

    public ViewAdapter(List<View> viewlist,boolean isInfinitesliding) {
        this.viewlist = viewlist;
        this.isInfinitesliding=isInfinitesliding;
    }

    @Override
    public int getCount() {
        if(viewlist != null){
            if (isInfinitesliding){
                return Integer.MAX_VALUE;
            }else {
                return viewlist.size();
            }
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {

    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // With three views, position 7 maps to index 1; a negative remainder is shifted back into
        // range.
        int newposition = position % (viewlist.size());
        if (newposition < 0) {
            newposition = newposition + viewlist.size();
        }
        View view = viewlist.get(newposition);
        // A view can have only one parent, so it is detached from its previous container before
        // addView, which would otherwise throw.
        ViewParent vp = view.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }
        viewGroup.addView(view);
        return view;
    }

}
