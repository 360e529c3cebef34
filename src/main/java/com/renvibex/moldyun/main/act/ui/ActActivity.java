/*
 * Shows the workflow task screen: a horizontal strip of date labels above a tab bar and ViewPager
 * of ActFragment pages, with one page per task type. loadDown requests the date labels for the
 * last seven days and the task counts per type for that whole range. Tapping a date in
 * ActDateAdapter requests the counts again for that one day and rebuilds every page with that
 * date. Both requests fall back to local defaults when the server fails. The fields date and
 * currIndex keep the chosen day and tab across rebuilds, and an ACT_WORKFLOW_UPATA event reruns
 * both requests for the current day.
 */
package com.renvibex.moldyun.main.act.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanActDate;
import com.renvibex.moldyun.main.act.bean.BeanActDateALS;
import com.renvibex.moldyun.main.act.bean.BeanActType;
import com.renvibex.moldyun.main.act.bean.BeanActTypeALS;
import com.renvibex.moldyun.main.act.dao.ActDateAdapter;
import com.renvibex.moldyun.main.act.dao.ActPagerAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.enumUtils.EnumClass;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private RecyclerView mDateRv;
    private ViewPager mViewPage;
    private TabLayout mTab;

    private ActActivity mThis;
    private String tag = TAG + " ActActivity";

    private List<ActFragment> fragmentList;

    private ActDateAdapter mDateAdapter;

    /**
     * Midnight of today as a millisecond timestamp, set in init; both the label window and the
     * default count range end on this day.
     */
    private long zero = 0;

    /**
     * Placeholder date labels built locally in getDateLable and shown when the server returns an
     * error, a failing code or no data.
     */
    private List<BeanActDateALS.DataBean> nodata;

    /**
     * Day the pages are filtered by, as text in DateUtils.timeformat; empty means the whole
     * seven-day window. It is kept so that onMessage reloads the same day.
     */
    private String date = "";
    private long oneDayTime = Global.DAY_TIME;

    /**
     * Six days back from today, so the window from zero - gapTime to zero covers seven calendar
     * days counting today.
     */
    private long gapTime = oneDayTime * 6;
    /**
     * Tab index last selected by the user, restored by initFragment after the pages are rebuilt.
     */
    private int currIndex = 0;

    @Override
    public int setview() {
        return R.layout.activity_act;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mDateRv = findViewById(R.id.wf_date);
        mViewPage = findViewById(R.id.wf_viewpage);
        mTab = findViewById(R.id.wf_tab);
    }

    @Override
    public void init() {
        mThis = ActActivity.this;

        zero = DateUtils.getTodayZero();

        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.act_task_all);

        mDateAdapter = new ActDateAdapter(mThis);
        LinearLayoutManager manager = new LinearLayoutManager(mThis, LinearLayoutManager.HORIZONTAL, false);
        mDateRv.setLayoutManager(manager);
        mDateRv.setAdapter(mDateAdapter);
        // Registered here and unregistered in onDestroy, so onMessage receives refresh events
        // while the screen exists.
        EventBus.getDefault().register(ActActivity.this);
    }

    @Override
    public void setEvents() {
        // A tapped date label narrows the task counts and the pages to that one day.
        mDateAdapter.setCallBack(new ActDateAdapter.DateLableInterface() {
            @Override
            public void callBack(String date) {
                getActTaskType(date);
            }
        });


        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mThis.finish();
            }
        });

        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void loadDown() {
        // Starts with the seven-day label strip and the counts for the whole window, passing an
        // empty date.
        getDateLable();
        getActTaskType("");
    }

    private void getDateLable() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));

        BeanActDate bean = new BeanActDate();

        // The request spans from the start of the day six days ago to the end of today.
        bean.startTime = DateUtils.getStartTime(zero - gapTime);
        bean.endTime = DateUtils.getEndTime(zero);
        bean.actType = 0;

        long zeroTime = zero - gapTime;

        // The list is reused and cleared, so a refresh from onMessage does not append a second set
        // of labels.
        if (nodata == null) {
            nodata = new ArrayList<>();
        }
        nodata.clear();

        // Steps one day at a time from the oldest day through today inclusive; with gapTime of six
        // days this adds exactly seven labels, which matches the 7 passed to setDatas in each
        // fallback.
        while (zeroTime <= zero) {
            BeanActDateALS.DataBean dataBean = new BeanActDateALS.DataBean();
            dataBean.setDate(DateUtils.getDate(zeroTime, DateUtils.timeformat));
            zeroTime = zeroTime + oneDayTime;
            nodata.add(dataBean);
        }

        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                mDateAdapter.setDatas(nodata, 7);
                mDateAdapter.notifyDataSetChanged();

            }

            @Override
            public void onResponse(String json) {
                try {
                    // Server labels and their max are used only when the code is success and the
                    // data list is non-empty; every other case shows the seven local placeholders.
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanActDateALS beans = FastJsonUtils.getSingleBean(json, BeanActDateALS.class);
                        if (beans != null && beans.getData() != null && beans.getData().size() > 0) {
                            mDateAdapter.setDatas(beans.getData(), beans.getMax());
                            mDateAdapter.notifyDataSetChanged();
                        } else {
                            mDateAdapter.setDatas(nodata, 7);
                            mDateAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mDateAdapter.setDatas(nodata, 7);
                        mDateAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void getActTaskType(String dates) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));


        // Stored before the request, so initFragment hands the same day to each new ActFragment.
        date = dates;

        // 清除缓存的碎片
        if (fragmentList != null) {
            // Each fragment from the previous build is removed from the support FragmentManager
            // before new ones are created, so old pages are not kept beside the new set;
            // commitAllowingStateLoss does not throw if state has already been saved.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragTransaction = fm.beginTransaction();
            for (ActFragment f : fragmentList) {
                fragTransaction.remove(f);
            }
            fragTransaction.commitAllowingStateLoss();
        }

        BeanActType bean = new BeanActType();

        // An empty date asks for counts over the full seven-day window; otherwise the range is
        // that one day's start and end, parsed with the same format the labels were built with.
        if (dates.isEmpty()) {
            bean.startTime = DateUtils.getStartTime(zero - gapTime);
            bean.endTime = DateUtils.getEndTime(zero);
        } else {
            bean.startTime = DateUtils.getStartTime(dates, DateUtils.timeformat);
            bean.endTime = DateUtils.getEndTime(dates, DateUtils.timeformat);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                // On a failed request the tabs still appear, with the default type names and no
                // counts.
                initFragment(ActEnum.ActType.getActType());
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanActTypeALS beans = FastJsonUtils.getSingleBean(json, BeanActTypeALS.class);
                        if (beans != null && beans.getData() != null && beans.getData().size() > 0) {
                            // 数量map
                            Map map = beans.getMap();
                            // 原有的tag标签
                            List<EnumClass> enumClass = ActEnum.ActType.getActType();

                            // Each type name gets its count from the map keyed by its code: a code
                            // mapped to 5 turns the name into name(5), and a code missing from the
                            // map turns it into name(0).
                            for (EnumClass e : enumClass) {
                                String tagNum = map.get(e.getCode()) == null ? "(0)" : "(" + map.get(e.getCode()) + ")";
                                e.setName(e.getName() + tagNum);
                            }
                            initFragment(enumClass);
                        } else {
                            initFragment(ActEnum.ActType.getActType());
                        }
                    } else {
                        initFragment(ActEnum.ActType.getActType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initFragment(ActEnum.ActType.getActType());
                }
                // The loading dialog is dismissed after the pages are rebuilt on every response
                // path, including the exception path.
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    /**
     * Rebuilds the pager from scratch: one ActFragment per type, built with the type code and the
     * current date, and one tab title per type name in the same order.
     */
    private void initFragment(List<EnumClass> enumClass) {

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        // Old views and tabs are cleared before a new adapter is set, so titles from the previous
        // build do not remain.
        mViewPage.removeAllViews();
        mTab.removeAllTabs();

        List<String> titleList = new ArrayList<>();

        for (EnumClass e : enumClass) {
            ActFragment frag = ActFragment.newInstance(e.getCode(), date);
            fragmentList.add(frag);
            titleList.add(e.getName());
        }
        ActPagerAdapter pagerAdapter = new ActPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPage.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewPage);
        // Returns to the tab that was showing before the rebuild.
        mViewPage.setCurrentItem(currIndex);
        pagerAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only the workflow-update event is handled; it reloads the labels and the pages for the
        // day currently chosen.
        if (event.getEventId() == EventConent.ACT_WORKFLOW_UPATA) {
            getDateLable();
            getActTaskType(date);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set in init, so this check skips unregistering when init never ran.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
