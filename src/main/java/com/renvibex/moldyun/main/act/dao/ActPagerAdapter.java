/*
 * Feeds a ViewPager a fixed list of ActFragment pages with tab titles from a parallel list,
 * matched by index.
 */
package com.renvibex.moldyun.main.act.dao;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvibex.moldyun.main.act.ui.ActFragment;

import java.util.List;

public class ActPagerAdapter extends FragmentPagerAdapter {
    private List<ActFragment> mFragments;
    private List<String> tabTitle;

    public ActPagerAdapter(FragmentManager fm, List<ActFragment> list, List<String> tab) {
        super(fm);
        mFragments = list;
        tabTitle = tab;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must hold an entry for every fragment index, or this throws.
        return tabTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so the pager never calls getItem and never gets
        // its null.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
