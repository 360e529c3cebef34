/*
 * Shows the registration screen as two swipeable pages: phone registration first, then email
 * registration. Each page is a RegisterFrament built from a PublicEnum.REGISTER_TYPE code and
 * titled with that type's name. loadDown connects the pager to the tab strip and gives each tab
 * its own TextView label, so the selected tab can be drawn larger and in the important-info color.
 * The tab listener in setEvents keeps that styling in step as the selection moves.
 */
package com.renvibex.moldyun.main.login.ui;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FmPagerAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.ArrayList;
import java.util.List;

public class NewRegisterActivity extends BaseActivity {
    private ImageView mBack;
    private TabLayout mTab;
    private ViewPager mViewPage;
    private NewRegisterActivity mThis;
    /**
     * Pages and titles are matched by index, so fragments.get(i) appears under tabTitle.get(i);
     * both lists must be filled in the same order.
     */
    private List<RegisterFrament> fragments;
    private FmPagerAdapter fmAdapter;
    private List<String> tabTitle;

    @Override
    public int setview() {
        return R.layout.activity_new_register;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.register_close);
        mTab = findViewById(R.id.register_tab);
        mViewPage = findViewById(R.id.register_viewpage);
    }

    @Override
    public void init() {
        // mThis is the Context for the tab TextViews made in loadDown and the target of the close
        // button, so it must be set before either runs.
        this.mThis = NewRegisterActivity.this;
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(view -> mThis.finish());
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, so only tabs that loadDown gave a
                // TextView get restyled.
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    textView.setTextSize(24);
                    // The color resource is read as a string and parsed into an int; this is the
                    // same selected style that loadDown gives tab 0.
                    textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    textView.setTextSize(18);
                    textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadDown() {
        fragments = new ArrayList<>();
        fragments.add(RegisterFrament.newInstance(PublicEnum.REGISTER_TYPE.PHONE.getCode()));
        fragments.add(RegisterFrament.newInstance(PublicEnum.REGISTER_TYPE.EMAIL.getCode()));
        tabTitle = new ArrayList<>();
        tabTitle.add(PublicEnum.REGISTER_TYPE.PHONE.getName());
        tabTitle.add(PublicEnum.REGISTER_TYPE.EMAIL.getName());
        fmAdapter = new FmPagerAdapter(getSupportFragmentManager(), fragments, tabTitle);
        mViewPage.setAdapter(fmAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, and the notify below can
        // rebuild them again, so custom views are attached only after both calls.
        mTab.setupWithViewPager(mViewPage);
        mViewPage.setCurrentItem(0);
        fmAdapter.notifyDataSetChanged();
        for (int i = 0; i < tabTitle.size(); i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            TextView textView = new TextView(mThis);
            textView.setText(tabTitle.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // Index 0 gets the selected style to match setCurrentItem(0): with two titles, tab 0
            // starts at 24 in the important color and tab 1 at 18 in the secondary color.
            if (i == 0) {
                textView.setTextSize(24);
                textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            } else {
                textView.setTextSize(18);
                textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
            }
            tab.setCustomView(textView);
        }
    }
}
