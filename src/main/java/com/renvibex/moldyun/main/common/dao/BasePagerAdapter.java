/*
 * Serves a list of fragments to a ViewPager, optionally as an endless loop in which any page
 * position maps back to a list entry by modulo. In loop mode getCount reports Integer.MAX_VALUE.
 * instantiateItem and destroyItem turn positions into list indexes and count how many live pages
 * share each index, so a fragment is detached only when its last page goes.
 */
package com.renvibex.moldyun.main.common.dao;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvibex.moldyun.base.BaseFragment;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    private List<? extends BaseFragment> mFragments;

    private List<String> tabTitle;

    private boolean isInfiniteLoop = false;

    // Number of live pages currently backed by each list entry.
    private final SparseIntArray mLiveCounts = new SparseIntArray();
    /**
     * Takes effect the next time the pager asks for getCount.
     */
    public void setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
    }

    public BasePagerAdapter(FragmentManager fm, List<? extends BaseFragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public BasePagerAdapter(FragmentManager fm, List<? extends BaseFragment> mFragments,List<String> tabTitle) {
        super(fm);
        this.mFragments = mFragments;
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments!=null){
            // E.g. with 3 fragments, position 7 returns entry 1.
            return mFragments.get(position % mFragments.size());
        }else{
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the raw position, so in loop mode positions past the title list get an empty
        // title.
        if (tabTitle!=null&&tabTitle.size()>position) {
            return tabTitle.get(position);
        }else{
            return "";
        }
    }

    @Override
    public int getCount() {
        if (mFragments!=null){
            if (isInfiniteLoop){
                return Integer.MAX_VALUE;
            }else
                return mFragments.size();
        }else {
            return mFragments==null?0:mFragments.size();
        }
    }

    /**
     * 位置对片段数取模，支持循环
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list must hold at least one fragment, since the position is taken modulo its size.
        // Passing the index to the superclass makes positions 1, 4 and 7 with 3 fragments all
        // resolve to the same fragment.
        int index = position % mFragments.size();
        mLiveCounts.put(index, mLiveCounts.get(index) + 1);
        return super.instantiateItem(container, index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = position % mFragments.size();
        int count = mLiveCounts.get(index) - 1;
        // Other live pages still show this fragment: with pages 1 and 4 both live, destroying page
        // 4 drops the count to 1 and keeps the fragment attached.
        if (count > 0) {
            mLiveCounts.put(index, count);
            return;
        }
        mLiveCounts.delete(index);
        super.destroyItem(container, index, object);
    }
}
