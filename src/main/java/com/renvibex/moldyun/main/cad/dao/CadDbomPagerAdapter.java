/*
 * Supplies a pager with a fixed list of DbomDetailFragment pages and a parallel list of tab
 * titles, leaving fragment creation and reuse to FragmentPagerAdapter. A null fragment list gives
 * zero pages.
 */
package com.renvibex.moldyun.main.cad.dao;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvibex.moldyun.main.cad.ui.DbomDetailFragment;

import java.util.List;

public class CadDbomPagerAdapter extends FragmentPagerAdapter {

    private List<DbomDetailFragment> mFragments;
    private List<String> tabTitle;
    public CadDbomPagerAdapter(FragmentManager fm, List<DbomDetailFragment> listFragment,List<String> tabTitle) {
        super(fm);
        mFragments = listFragment;
        this.tabTitle=tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments != null)
            return mFragments.get(position);
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so tabTitle needs at least as many entries as the
        // fragment list.
        return tabTitle.get(position);
    }

    @Override
    public int getCount() {
        if (mFragments != null)
            return mFragments.size();
        return 0;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
