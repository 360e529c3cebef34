/*
 * Feeds a fixed list of FileFragment pages and their tab titles to a ViewPager through
 * FragmentPagerAdapter, matching the two lists by index.
 */
package com.renvibex.moldyun.main.common.bean;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvibex.moldyun.main.common.ui.FileFragment;

import java.util.List;

public class FilePagerAdapter extends FragmentPagerAdapter {

    private List<FileFragment> mFragments;
    private List<String> tabTitle;

    public FilePagerAdapter(FragmentManager fm,List<FileFragment> fragments, List<String> tabTitle) {
        super(fm);
        this.mFragments = fragments;
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitle must be non-null and hold an entry for every position below getCount.
        return tabTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so getItem is not asked for a position.
        if (mFragments != null) {
            return mFragments.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
