/*
 * Feeds a fragment pager from a list of fragments and a parallel list of tab titles, both indexed
 * by the same page position.
 */
package com.renvibex.moldyun.main.common.dao;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment>fragments;
    private List<String>tabTitle;

    public FmPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> tabTitle) {
        super(fm);
        this.fragments = fragments;
        this.tabTitle = tabTitle;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments!=null?fragments.get(position):null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike the fragment list, the title list has no null check and must hold at least as
        // many entries as there are fragments.
        return tabTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, which keeps the null branch in getItem
        // unreached.
        return fragments!=null?fragments.size():0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
