/*
 * Supplies a ViewPager with one prebuilt fragment per work period and builds a custom tab view for
 * each page. The page count follows the title list, and getItem returns the fragment at the same
 * index. Both lists must therefore have the same length and the same order. getTabView inflates a
 * tab that shows the week and the date. It returns the tab view and its two text views under keys
 * from MyWorkReportActivity, so the caller can restyle them later.
 */
package com.renvibex.moldyun.main.cost.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.cost.bean.WorkCycleData;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的工作主页ViewPager的适配器
 */
public class MyWorkReportFMtPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<WorkCycleData> mTabTitles;
    private List<MyWorkReportFragment> mFragments;


    /**
     * Both lists are kept as references and are not built here; the fragments must exist before
     * the pager asks for them.
     */
    public MyWorkReportFMtPagerAdapter(@NonNull FragmentManager fm, Context cxt
            , List<WorkCycleData> tabTitles, List<MyWorkReportFragment> fragments) {
        super(fm);
        this.context = cxt;
        this.mTabTitles = tabTitles;
        this.mFragments = fragments;
    }

    /**
     * 设置自己的视图
     *
     * @param position
     * @return
     */
    public Map<String, View> getTabView(int position) {
        // Each call inflates a new tab view with no parent; the caller attaches it and can look up
        // its parts with the TabKey, WeekKey and DateKey constants.
        Map<String, View> maps = new HashMap<>();
        WorkCycleData bean = mTabTitles.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item_myworkreport, null);
        TextView week = view.findViewById(R.id.fm_tb_myWork_week);
        TextView date = view.findViewById(R.id.fm_tb_myWork_date);

        week.setText(bean.getWeek());
        date.setText(bean.getDateMD());

        maps.put(MyWorkReportActivity.TabKey, view);
        maps.put(MyWorkReportActivity.WeekKey, week);
        maps.put(MyWorkReportActivity.DateKey, date);
        return maps;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Fragments are taken from the supplied list and never created here, so every position
        // below getCount must have an entry in mFragments.
        if (mFragments != null)
            return mFragments.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages, so the pager never calls getItem or getPageTitle.
        if (mTabTitles != null)
            return mTabTitles.size();
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the same month-day text that getTabView puts in the tab's date field.
        return mTabTitles.get(position).getDateMD();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
