/*
 * Pager adapter that serves a list of prebuilt PhotoViews, one per page. With infinite sliding and
 * a non-empty list, it reports Integer.MAX_VALUE pages and maps each index back onto the list;
 * otherwise the count is the list size. Views are attached when requested, and destroyItem never
 * detaches them.
 */
package com.renvibex.moldyun.utils.DICM;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewAdapter extends PagerAdapter {
    private boolean isInfinitesliding;
    private List<PhotoView> viewlist;

    public PhotoViewAdapter(List<PhotoView> list, boolean infiniteSliding) {
        this.viewlist = list;
        this.isInfinitesliding = infiniteSliding;
    }

    public void setViewlist(List<PhotoView> list) {
        this.viewlist = list;
    }

    public int getCount() {
        List<PhotoView> list = this.viewlist;
        if (list != null) {
            return this.isInfinitesliding && !list.isEmpty() ? Integer.MAX_VALUE : list.size();
        }
        return 0;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Maps any page index onto the view list, e.g. page 7 with 3 views gives view 1. An empty
        // list would divide by zero, but its count is then 0, so this is not
        // reached.
        int size = position % this.viewlist.size();
        // Keeps the index in range if position is negative, since Java's remainder takes the
        // dividend's sign.
        if (size < 0) {
            size += this.viewlist.size();
        }
        ImageView imageView = this.viewlist.get(size);
        ViewParent parent = imageView.getParent();
        // A view can have only one parent, so it is detached before being added again, for example
        // when the same view serves a different page index.
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        viewGroup.addView(imageView);
        return imageView;
    }

    /**
     * Leaves the view attached; callers that rebuild pages, like deletePic, must clear the pager
     * themselves.
     */
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
    }
}
