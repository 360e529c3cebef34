/*
 * Pager adapter that shows a fixed list of ImageViews and can report Integer.MAX_VALUE pages so
 * positions wrap around the list.
 */
package com.renvibex.moldyun.main.home.dao;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

//自定义 ViewPager adapter

public class ImageAdapter extends PagerAdapter {

	private List<ImageView> viewlist;
	private boolean isInfinitesliding = false;
	
	public ImageAdapter(List<ImageView> li,boolean isInfinite){
		this.viewlist = li;
		this.isInfinitesliding = isInfinite;
	}
	
	@Override
	public int getCount() {
		if (viewlist != null) {
			if (isInfinitesliding) {
				return Integer.MAX_VALUE;
			}
			return viewlist.size();
		} else {
			return 0;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The modulo maps any pager position onto a list index, e.g. position 7 with 3 views gives
		// index 1.
		int ps = position % viewlist.size();
		if (ps < 0) {
			ps = ps + viewlist.size();
		}
		//这里：解决Viewpager 中需要添加两个View的问题
		ImageView iv = viewlist.get(ps);
		// In wrapping mode one view can serve two positions, so it is detached from its current
		// parent first, since addView fails for a child that already has one.
		ViewParent vp = iv.getParent();
		if(vp != null){
			ViewGroup parent = (ViewGroup)vp;
			parent.removeView(iv);
		}
		container.addView(iv);
		return iv;
	}

}
