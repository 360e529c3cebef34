/*
 * Hosts the user's audit list as one AuditFragment per audit type from ActEnum.AuditType, paged in
 * a NoScrollViewPager and switched through a TabLayout bound to it. The fragment field follows the
 * selected tab, and selecting a tab calls that fragment's isNoGetDataShowDialog. Results from
 * screens started with request codes 4 and 8 go to whichever fragment is current when the result
 * arrives. The activity itself loads nothing in loadDown.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FmPagerAdapter;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.enumUtils.EnumClass;
import com.renvibex.moldyun.view.customview.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AuditActivity extends BaseActivity {
    private String tag = TAG + "AuditActivity";
    private AuditActivity mThis;
    private ImageView mBack;
    private TextView mTitle;
    private NoScrollViewPager mViewPage;
    private TabLayout mTab;
    private AuditFragment fragment;
    private List<String> tabTitle;
    /**
     * Parallel to tabTitle: index i holds the fragment whose tab title sits at index i, as built
     * in initTabAndFragment.
     */
    private List<AuditFragment> fragments;

    @Override
    public int setview() {
        return R.layout.activity_audit;
    }

    @Override
    public void findview() {
        mBack = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mViewPage = (NoScrollViewPager) findViewById(R.id.audit_vp);
        mTab = (TabLayout) findViewById(R.id.audit_tab);
    }

    @Override
    public void init() {
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.audit_status_MyAudit);
        initTabAndFragment();
    }

    /**
     * 初始化Tab和Viewpager
     */
    private void initTabAndFragment() {
        fragments = new ArrayList<>();
        tabTitle = new ArrayList<>();
        // The audit type list needs at least one entry, because the first fragment is read right
        // after the pager is set up.
        for (EnumClass ec : ActEnum.AuditType.getAuditType()
        ) {
            fragments.add(AuditFragment.newInstance(ec.getCode()));
            tabTitle.add(ec.getName());
        }

        FmPagerAdapter pagerAdapter = new FmPagerAdapter(getSupportFragmentManager(), fragments, tabTitle);
        mViewPage.setAdapter(pagerAdapter);
        // The tabs are created from the adapter's page titles, so their order matches fragments.
        mTab.setupWithViewPager(mViewPage);
        mViewPage.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
        fragment = fragments.get(0);
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(view -> mThis.finish());
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes fragments directly; this works because tabs and
                // fragments come from the same list in the same order.
                fragment = fragments.get(tab.getPosition());
                fragment.isNoGetDataShowDialog();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void loadDown() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 with IT_RESULT_ReturnTaskeUser_CODE carries a TaskUserParam under paramObject
        // for the current fragment, and request 8 with result 5 makes it reload its audit data
        // with true. Any other combination is ignored.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if (data != null) {
                TaskUserParam taskUserParam = (TaskUserParam) data.getSerializableExtra("paramObject");
                fragment.setTaskUserParam(taskUserParam);
            }
        } else if (requestCode == 8 && resultCode == 5) {
            fragment.getAuditData(true);
        }
    }
}
