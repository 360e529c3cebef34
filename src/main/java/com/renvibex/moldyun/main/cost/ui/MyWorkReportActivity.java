/*
 * Shows one work cycle's hours for the signed-in user, or for a machine picked in the side drawer,
 * as one fragment per day in a tabbed pager with a progress bar of real against needed hours.
 * loadDown fetches the cycle list and the section menu. initCycleDate picks a cycle and starts
 * loadMyWork and loadMyWorkStatus, and the report response rebuilds the tabs through initFragment.
 * Picking a section loads its machines, and closing the drawer with a load reloads both requests
 * for the same cycle. Static fields (mThis, isEditTask, periodStatus and the period bounds) hold
 * state that other screens read through the static getters and the isEditWork and isDeleTask
 * checks. An EventBus MY_WORK_UPDATA message reloads the current cycle.
 */
package com.renvibex.moldyun.main.cost.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cost.bean.BeanGetSubmitDetails;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkCycle;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkReport;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkReportALS;
import com.renvibex.moldyun.main.cost.bean.BeanPeriodDetail;
import com.renvibex.moldyun.main.cost.bean.BeanPeriodDetailALS;
import com.renvibex.moldyun.main.cost.bean.BeanSubmitDetailsALS;
import com.renvibex.moldyun.main.cost.bean.WorkCycleData;
import com.renvibex.moldyun.main.cost.dao.MyWorkReportFMtPagerAdapter;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorKMenu;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;
import com.renvibex.moldyun.view.customview.MultiStateBarView;
import com.renvibex.moldyun.view.customview.NoScrollViewPager;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWorkReportActivity extends BaseActivity {
    /**
     * Assigned in init so static callers reach the running activity through getInt or
     * getMyWorkReport; null until then.
     */
    private static MyWorkReportActivity mThis;
    private LinearLayout mNavigationView;
    private DrawerLayout mDrawer;

    private SideMenuLayout mSideMenuView;
    private ImageView mIv_back2, mMore, mIv_back, mPattern;
    private TextView mTitle, mTimeHint, mTimeValue, mWorkCheck;
    private MultiStateBarView mTimeBar;
    private CustomWidthTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * Last parsed response of loadMyWorkStatus, handed unchanged to TimesheetActivity; null until
     * a status request succeeds.
     */
    private BeanSubmitDetailsALS submitDetails;
    /**
     * Replaced on every successful report response, and the same object is passed to every day
     * fragment built afterwards.
     */
    private BeanMyWorkReportALS myWorkReport;
    /**
     * The seven days of the chosen cycle built by loadMyWork; initFragment makes one tab and one
     * fragment from each entry.
     */
    private List<WorkCycleData> cycleDataList;
    private List<MyWorkReportFragment> fragmentList;

    /**
     * Map keys for the views returned by the pager adapter's getTabView: TabKey is the custom tab
     * view, and WeekKey and DateKey are its two texts, which are recoloured when a page is
     * selected.
     */
    public static String DateKey = "dateKey";
    public static String WeekKey = "weekKey";
    public static String TabKey = "tabkey";

    private List<Map<String, View>> tabViewList;
    private String tag = TAG + "  MyWorkReportActivity";

    /**
     * Picker style read in init from a local JSON file; initCycleDate writes the preselected cycle
     * index into it.
     */
    private BeanOptions.DataBean options;
    /**
     * Values sent as the "MyWorkReportToDetails" extra; the temporary task screen receives
     * DETAILS_ONLY_EDIT.
     */
    private int DETAILS_SHOW = 1001;
    private int DETAILS_ONLY_EDIT = 1003;
    private List<SideUpStlye> sideUpStlyeList;
    private List<SideMenuData> menuDataList;
    /**
     * Sent as menuType in BeanMakeWorKMenu; the type also decides which menuDataList entry the
     * response fills, 0 for sections and 1 for machines.
     */
    private final int menuTypeSection = 1004;
    private final int menuTypeMachine = 1001;

    private OptionsPickerView pvOptionsCycle;
    /**
     * An empty MachineId makes every request ask for the user's own hours (resourceType 1); a
     * non-empty one asks for that machine's hours (resourceType 2).
     */
    public String MachineId = "";
    public String UserId = "";
    /**
     * Sent as periodId by the status, period detail and report requests, so all three always
     * describe the same cycle.
     */
    public String CycleId = "";
    public String MachineName = "";
    /**
     * 任务编辑状态
     */
    public static boolean isEditTask = true;
    /**
     * Both are epoch milliseconds parsed in loadMyWork; the end value is the end date's midnight
     * moved forward by Global.DAY_TIME.
     */
    public static long currPeriodStartTime;// 当前周期的开始时间
    public static long cuurrPeriodEndTime;// 当前周期的结束时间
    /**
     * 周期状态
     */
    private static int periodStatus;
    /**
     * Picker rows as (name, id) pairs, in the same order as the server's cycle list, so a row
     * index matches the list index used by togIndex.
     */
    List<BeanData> cycleData;

    /**
     * 供外部方法引用的上下文
     */
    public static MyWorkReportActivity getInt() {
        // Same reference as getMyWorkReport.
        return mThis;
    }

    @Override
    public int setview() {
        return R.layout.activity_my_work_report;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_back2 = findViewById(R.id.icon_iv_back2);
        mTitle = findViewById(R.id.icon_title_name);
        mPattern = findViewById(R.id.icon_iv_right);
        mMore = findViewById(R.id.icon_iv_right2);
        mTimeBar = findViewById(R.id.myWork_timeBar);
        mTabLayout = findViewById(R.id.myWork_tabLayout);
        mViewPager = findViewById(R.id.myWork_viewpage);
        mTimeValue = findViewById(R.id.myWork_timeValue);
        mTimeHint = findViewById(R.id.myWork_hint);
        mWorkCheck = findViewById(R.id.myWork_check);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        // Set before registering because the registration is made with mThis.
        mThis = this;
        // Paired with the unregister in onDestroy; onMessage receives the events.
        EventBus.getDefault().register(mThis);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.wMyWorkReport_title));
        mPattern.setImageResource(R.mipmap.nav_ic_submittedtotheministry);
        mMore.setImageResource(R.mipmap.nav_ic_more);
        mIv_back2.setVisibility(View.INVISIBLE);
        cycleDataList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        tabViewList = new ArrayList<>();
        // If the file can't be read or has no data, options is left unset.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(mThis, "op_my_work_week_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        // The header shows the user's real name in parentheses until a machine is chosen in the
        // drawer.
        mWorkCheck.setText("(" + UserManager.getInstances(mThis).getRealName() + ")");
        sideUpStlyeList = new ArrayList<>();
        // The numbers 1, 3 and 4 are the ids matched by the switch in showMore.
        sideUpStlyeList.add(new SideUpStlye("临时任务", 1));
        sideUpStlyeList.add(new SideUpStlye("提交工时单", 3));
        sideUpStlyeList.add(new SideUpStlye("取消", 4));
        // Concatenated to turn the numeric user id into the string the requests send.
        UserId = "" + UserManager.getInstances(mThis).getUserId();
        // Needs mDrawer and mNavigationView, so it must run after findview has looked them up.
        initSideMenu();
    }

    /***
     * 初始化侧拉Menu
     */
    private void initSideMenu() {
        // Resets the shared SideConstant store with the arguments 1 and 10 before this screen
        // registers its section and machine keys.
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed so the drawer can't be swiped open; openMenu still opens it from code,
        // because a locked drawer can be opened programmatically.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideMenuView = new SideMenuLayout(this, SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideMenuView);
        // Entry 0 is the single-select section list; its listener flag lets a choice reach
        // filtrateCallback, which loads that section's machines.
        SideMenuData sideMenuData = new SideMenuData();
        sideMenuData.setTitle(AppUtil.getRessString(R.string.mf_sideMenu_section));
        sideMenuData.setmMaxSeleNum(1);
        sideMenuData.setIsListener(true);
        sideMenuData.setTitleId(sectionKey);
        SideConstant.KEY_ONE = sectionKey;
        sideMenuData.setViewType(1000);
        menuDataList.add(sideMenuData);

        // Entry 1 is the single-select machine list with no listener; it is filled only after a
        // section's machines arrive.
        SideMenuData sideMenuData1 = new SideMenuData();
        sideMenuData1.setTitle(AppUtil.getRessString(R.string.mf_sideMenu_machine));
        sideMenuData1.setmMaxSeleNum(1);
        sideMenuData1.setIsListener(false);
        sideMenuData1.setTitleId(machineKey);
        SideConstant.KEY_TWO = machineKey;
        sideMenuData1.setViewType(1000);
        menuDataList.add(sideMenuData1);
    }

    public static MyWorkReportActivity getMyWorkReport() {
        return mThis;
    }

    @Override
    public void setEvents() {
        mPattern.setOnClickListener(view -> {

            // isEditTask is cleared by loadMyWorkStatus when the cycle's review status is 10 or
            // 100, which blocks both the temporary task and the timesheet actions.
            if (isEditTask) {
                showMore();
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_NoModificationAllowed));
            }
        });
        mMore.setOnClickListener(view -> setRightMenu());
        mIv_back.setOnClickListener(view -> mThis.finish());
        //重置tab颜色
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabViewList != null && tabViewList.size() > 0) {
                    for (int i = 0; i < tabViewList.size(); i++) {
                        Map<String, View> view = tabViewList.get(i);
                        if (view != null && view.size() > 0) {
                            Logger.v(TAG, "i:" + i + "   position:" + position);
                            TextView weekView = (TextView) view.get(WeekKey);
                            TextView dateKey = (TextView) view.get(DateKey);
                            if (position == i) {
                                weekView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                                dateKey.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                                // Remembered so that initFragment reopens the same day after the
                                // pager is rebuilt by a reload.
                                currIndex = position;
                            } else {
                                weekView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                                dateKey.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mSideMenuView.setFiltrateListener(new FiltrateListener() {
            @Override
            public void filtrateCallback(int level, String titleId, String id) {
                // Removes SideConstant.ID_MARK from the chosen id before it is sent as a
                // sectionId.
                String currId = id.isEmpty() ? "" : id.replace(SideConstant.ID_MARK, "");
                // Only a section choice reloads; the old machine choice is dropped first because
                // it belonged to the previous section.
                if (sectionKey.equals(titleId) && !(currId).isEmpty()) {
                    SideConstant.removeSideOneData(machineKey);
                    getMenuData(menuTypeMachine, currId);
                }
            }
        });

        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                if (isLoadData) {
                    // An empty MachineId here, when no machine is chosen, switches the requests
                    // back to the user's own hours.
                    MachineId = SideConstant.getSideConstantId(machineKey, false, true);
                    String machinename = SideConstant.getSideConstantName(machineKey, true);
                    MachineName = machinename;
                    if (machinename.isEmpty()) {
                        mWorkCheck.setText("(" + UserManager.getInstances(mThis).getRealName() + ")");
                    } else {
                        mWorkCheck.setText("(" + machinename + ")");
                    }
                    Logger.v(tag, "machineId:>>>>>>>>>>" + MachineId + "<<<<<<<<");
                    // Reloads with the same CycleId; passing "" to loadMyWork keeps the current
                    // seven days and refreshes only the data.
                    loadMyWorkStatus();
                    loadMyWork("");
                }
                // The drawer is closed whether or not anything was reloaded.
                closeMenu();
            }
        });
    }

    @Override
    protected void loadDown() {
        loadTableCycle();
        getMenuData(menuTypeSection, "");
    }

    private void loadTableCycle() {
        BeanMyWorkCycle beanMakeWorKMenu = new BeanMyWorkCycle();
        // Asks for at most 50 cycles.
        beanMakeWorKMenu.pageSize = 50;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(beanMakeWorKMenu, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On failure no cycle is chosen, so pvOptionsCycle stays null and the cycle menu
                // item does nothing.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String content) {
                try {
                    int code = FastJsonUtils.getIntCode(content);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS beanMyWorkCycle = FastJsonUtils.getSingleBean(content, BeanSingleMeunALS.class);
                        if (beanMyWorkCycle != null && beanMyWorkCycle.getData() != null && beanMyWorkCycle.getData().size() > 0) {
                            // The dialog stays open on this path; loadMyWork shows it again and
                            // its report response dismisses it.
                            initCycleDate(beanMyWorkCycle.getData());
                        } else {
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    private void initFragment(List<WorkCycleData> list) {
        // Rebuilds every day fragment so each one gets the newest myWorkReport object.
        if (fragmentList != null) {
            fragmentList.clear();
        }

        for (int i = 0; i < list.size(); i++) {
            WorkCycleData dateStr = list.get(i);
            fragmentList.add(MyWorkReportFragment.newInstance(dateStr.getDateYMD(), myWorkReport));
        }
        if (tabViewList != null) {
            tabViewList.clear();
        }
        // A new adapter is set on each reload instead of updating the old one.
        MyWorkReportFMtPagerAdapter pagerAdapter = new MyWorkReportFMtPagerAdapter(getSupportFragmentManager(), this, list, fragmentList);

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Swaps each default tab label for the adapter's custom view and keeps its map so
        // onPageSelected can recolour it.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                Map<String, View> tabView = pagerAdapter.getTabView(i);
                if (tabView != null && tabView.size() > 0) {
                    tabAt.setCustomView(tabView.get(TabKey));
                    tabViewList.add(tabView);
                }
            }
        }
        // The selected tab is coloured directly below because onPageSelected isn't called when the
        // requested item is already current. The lookup needs tabViewList to hold an entry at
        // currIndex.
        mViewPager.setCurrentItem(currIndex);
        Map<String, View> views = tabViewList.get(currIndex);
        TextView weekView = (TextView) views.get(WeekKey);
        TextView dateKey = (TextView) views.get(DateKey);
        weekView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
        dateKey.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
    }

    private void showMore() {
        // Each choice closes the dialog afterwards, including the cancel entry with id 4.
        DialogManger.dialogButtonShow(this, true, sideUpStlyeList,
                (content, dialogStyle, id) -> {
                    switch (id) {
                        case 1://临时任务
                            // isEditWork(true) shows a toast and refuses when the cycle is off
                            // (20) or settled (1).
                            if (isEditWork(true)) {
                                Intent intent = new Intent(mThis, TemporaryTaskActivity.class);
                                intent.putExtra("MyWorkReportToDetails", DETAILS_ONLY_EDIT);
                                // Started through AccessUtils with the key
                                // "cost.temporaryTask.add".
                                AccessUtils.startInten(mThis, intent, "cost.temporaryTask.add");
                            }
                            break;
                        case 3://提交工时单
                            Intent intent = new Intent(mThis, TimesheetActivity.class);
                            // submitDetails is null here if no status request has succeeded yet.
                            intent.putExtra("MyWorkReportToDetails", submitDetails);
                            AccessUtils.startInten(mThis, intent, "cost.timesheet.check");
                            break;
                        case 4://取消
                            break;
                    }
                    dialogStyle.dismiss();
                });
    }

    private int currIndex = 0;
    private String sectionKey = "section";
    private String machineKey = "machine";

    /**
     * Each name must start with an 8-digit yyyyMMdd date followed by "(", and loadMyWork later
     * reads a "(yyyyMMdd~yyyyMMdd)" range from the same name. Picks the cycle to show and builds
     * the picker rows.
     */
    private void initCycleDate(List<BeanSingleMeunALS.DataBean> list) {
        cycleData = new ArrayList<>();
        //以当前日期，加载计划周期
        long todayZeroTime = DateUtils.getTodayZero();
        // Defaults to the last cycle when no cycle starts after today.
        int togIndex = list.size() - 1;
        boolean found = false;

        for (int i = 0; i < list.size(); i++) {
            BeanSingleMeunALS.DataBean dataBean = list.get(i);
            String name = dataBean.getName();
            String id = dataBean.getId();
            int yearIndex = name.indexOf("(");
            String dateStr = name.substring(0, yearIndex);
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(4, 6);
            String dayth = dateStr.substring(6, 8);
            String time = year + "-" + month + "-" + dayth;
            long timestamp = DateUtils.getTimestamp("yyyy-MM-dd", time);
            // 取第一个开始于今天之后的周期的前一个周期
            if (!found && todayZeroTime < timestamp) {
                // Example: cycles starting 14 days ago, 7 days ago, today and in 7 days. Index 3
                // is the first start later than today's midnight (the test is strict), so togIndex
                // is 2, the cycle starting today. If the very first cycle is already in the
                // future, max keeps the index at 0.
                togIndex = Math.max(i - 1, 0);
                found = true;
            }
            cycleData.add(new BeanData(name, id));
        }
        // The picker takes its preselected row as a string index.
        options.setSelectOptions(togIndex + "");
        CycleId = list.get(togIndex).getId();

        loadMyWork(list.get(togIndex).getName());
        loadMyWorkStatus();
        // The picker is rebuilt on every cycle list load, and its selection runs the same two
        // reloads as the initial choice.
        pvOptionsCycle = PickerDialog.initOneOptionPicker(mThis,
                options, cycleData, new PickerDialogListener() {
                    @Override
                    public void SelectData(List op1Data) {
                        // Index 0 of the result is used as the cycle name and index 1 as its id;
                        // results with fewer than two items are ignored.
                        if (op1Data != null && op1Data.size() > 1) {
                            CycleId = (String) op1Data.get(1);
                            loadMyWorkStatus();
                            loadMyWork((String) op1Data.get(0));
                        }
                    }
                });

    }

    /**
     * Fetches the submission state and hour totals for CycleId and the current user or machine,
     * then updates the hint, progress bar, value text and isEditTask.
     */
    public void loadMyWorkStatus() {
        BeanGetSubmitDetails bean = new BeanGetSubmitDetails();
        bean.machineId = MachineId;
        bean.userId = UserId;
        bean.resourceType = MachineId.isEmpty() ? 1 : 2;
        bean.periodId = CycleId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onResponse(String content) {
                try {
                    int code = FastJsonUtils.getIntCode(content);
                    if (code == Global.JSON_NET_SUCC) {
                        submitDetails = FastJsonUtils.getSingleBean(content, BeanSubmitDetailsALS.class);
                        if (submitDetails != null && submitDetails.getData() != null) {
                            BeanSubmitDetailsALS.DataBean dataBean = submitDetails.getData();
                            float needWorkTime = dataBean.getNeedWorkTime();//标准工作时间
                            float usTime = dataBean.getTotalRealTime();//本周期实际工作时间
                            // Zero hours become empty strings so they can be told apart. Example:
                            // need 40 and real 30 give "40.0" and "30.0", progress 0.75 and text
                            // "30.0/40.0". Real 0 gives us "0" and progress 0. Need 0 skips the
                            // division, leaves progress 0 and shows "/0".
                            String total = needWorkTime == 0 ? "" : needWorkTime + "";
                            String us = usTime == 0 ? "" : usTime + "";
                            int blurColor = Color.parseColor("#00c800");
                            float prog = 0;
                            if (!total.isEmpty()) {
                                if (us.isEmpty()) {
                                    us = "0";
                                }
                                prog = Float.valueOf(us) / Float.valueOf(total);
                            }
                            if (total.isEmpty()) {
                                total = "0";
                            }
                            // Overtime is capped for the bar: need 40 and real 50 give 1.25, drawn
                            // as 1, while the text still shows "50.0/40.0".
                            prog = prog > 1 ? 1 : prog;

                            // 审核状态为10或100时不允许编辑任务
                            int cycStatus = dataBean.getReviewStatus();
                            String myReportCycleStatus = StatusUtils.getMyReportCycleStatus(cycStatus);
                            if (!cycleDataList.isEmpty()) {
                                cycleDataList.get(cycleDataList.size() - 1).getTime();
                                cycleDataList.get(0).getTime();
                            }
                            System.currentTimeMillis();

                            // StatusUtils turns the review status number into the hint text.
                            mTimeHint.setText(myReportCycleStatus);
                            if (cycStatus == 10 || cycStatus == 100) {
                                isEditTask = false;
                            } else {
                                isEditTask = true;
                            }

                            // A single green segment whose length is the capped ratio.
                            mTimeBar.setBarData(new float[]{prog}, new int[]{blurColor});
                            mTimeBar.startAnim(prog, true);
                            mTimeValue.setText(us + "/" + total);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 周期日期
     */
    public void loadMyWork(String cycleValue) {
        // The dialog shown here is dismissed only by the report request's callbacks. An empty
        // cycleValue skips the parsing and reuses the existing cycleDataList days.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        if (!cycleValue.isEmpty()) {
            // Takes the text between the first "(" and the first ")" and splits it on "~" into a
            // start and an end date, each in yyyyMMdd form.
            String rage = cycleValue.substring(cycleValue.indexOf("(") + 1, cycleValue.indexOf(")"));
            String[] split = rage.split("~");
            // Without exactly two parts, the period bounds and days are left unchanged.
            if (split != null && split.length == 2) {
                String startDate = split[0];
                String endDate = split[1];

                String syear = startDate.substring(0, 4);
                String smonth = startDate.substring(4, 6);
                String sdayth = startDate.substring(6, 8);
                String stime = syear + "-" + smonth + "-" + sdayth;

                String eyear = endDate.substring(0, 4);
                String emonth = endDate.substring(4, 6);
                String edayth = endDate.substring(6, 8);
                String etime = eyear + "-" + emonth + "-" + edayth;

                long startTime = DateUtils.getTimestamp("yyyy-MM-dd", stime);
                long endTime = DateUtils.getTimestamp("yyyy-MM-dd", etime);

                currPeriodStartTime = startTime;
                cuurrPeriodEndTime = endTime + Global.DAY_TIME;

                if (cycleDataList != null) {
                    cycleDataList.clear();
                } else {
                    cycleDataList = new ArrayList<>();
                }

                // Always builds seven days from the start date, whatever the end date is.
                for (int i = 0; i < 7; i++) {//一周的条件
                    // Computed in int arithmetic; the largest offset, 6 days, is 518,400,000 ms
                    // and fits in an int before it is added to the long.
                    long l = startTime + (24 * 60 * 60 * 1000 * i);
                    String week = DateUtils.getWeekdata(l);
                    // The first two characters of the weekday text are dropped for the tab label.
                    cycleDataList.add(new WorkCycleData(week.substring(2), l));
                }
            }
        }

        //获取周期详情
        BeanPeriodDetail beanPeriodDetail = new BeanPeriodDetail();
        // Runs at the same time as the report request; periodStatus drives isEditWork and
        // isDeleTask.
        beanPeriodDetail.periodId = CycleId;
        Vollytools.getInstance(mThis).JsonPost(beanPeriodDetail, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                periodStatus = 0;
            }

            @Override
            public void onResponse(String content) {
                // Reset on both outcomes so a status from an earlier cycle never carries over; 0
                // allows editing.
                periodStatus = 0;
                try {
                    int code = FastJsonUtils.getIntCode(content);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPeriodDetailALS beanPeriodDetailALS = FastJsonUtils.getSingleBean(content, BeanPeriodDetailALS.class);
                        if (beanPeriodDetailALS.getData().getReportStatus() == 20) {// 已停用
                            periodStatus = 20;
                        }
                        // Checked after the stopped status, so a cycle that is both stopped and
                        // archived ends with periodStatus 1.
                        if (beanPeriodDetailALS.getData().getArchivelStatus() == 1) {//已清算
                            periodStatus = 1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //获取周期内我的工时详情
        BeanMyWorkReport beanMakeWorKMenu = new BeanMyWorkReport();
        beanMakeWorKMenu.machineId = MachineId;
        beanMakeWorKMenu.userId = "" + UserManager.getInstances(mThis).getUserId();
        beanMakeWorKMenu.resourceType = MachineId.isEmpty() ? 1 : 2;
        beanMakeWorKMenu.periodId = CycleId;
        Vollytools.getInstance(mThis).JsonPost(beanMakeWorKMenu,
                new MyCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        DialogManger.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String content) {
                        // Dismissed before parsing so that a non-success code or an exception
                        // still closes the dialog.
                        DialogManger.dismissLoadingDialog();
                        try {
                            int code = FastJsonUtils.getIntCode(content);

                            if (code == Global.JSON_NET_SUCC) {
                                myWorkReport = null;
                                myWorkReport = FastJsonUtils.getSingleBean(content, BeanMyWorkReportALS.class);
                                // Uses the days built before the requests were sent; cycleDataList
                                // is filled synchronously above, so it is ready when this response
                                // arrives.
                                initFragment(cycleDataList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 菜单
     */
    private void setRightMenu() {
        List<MenuItem> menuItems = new ArrayList<>();
        // Position 0 opens the cycle picker and position 1 opens the machine drawer, matching the
        // switch below.
        menuItems.add(new MenuItem(R.mipmap.nav_ic_cycle, AppUtil.getRessString(R.string.workcycle), Color.parseColor("#333333"), true));
        menuItems.add(new MenuItem(R.mipmap.nav_ic_machine, AppUtil.getRessString(R.string.menu_workMachine), Color.parseColor("#333333"), true));
        RightMenuUtils.getMenuUtils()
                .setContext(this)
                .setWidthHeightOffsetXY(-100, -7)
                .addMenuItemList(menuItems)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setItmeLineColor("#ffffff")
                .OpenRightMenu(mMore, new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0://周期
                                if (pvOptionsCycle != null) {
                                    pvOptionsCycle.show();
                                }
                                break;
                            case 1://选择设备
                                openMenu();
                                break;
                        }
                    }
                });
    }

    /**
     * True once a machine list response has been handled. Only then are the menus pushed to the
     * side view and the dialog dismissed.
     */
    private boolean ismachineLoad = false;


    /**
     * Loads the section list or one section's machines; a section response chains a machine
     * request for the first section.
     */
    public void getMenuData(int menuType, String id) {
        if (menuType == menuTypeMachine) {
            // Cleared synchronously, so when a section response chains this call, the flag is
            // already false by the time that response checks it, and the push waits for the
            // machines.
            ismachineLoad = false;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanMakeWorKMenu beanMakeWorKMenu = new BeanMakeWorKMenu();
        beanMakeWorKMenu.menuType = menuType;
        // An empty id sends no sectionId, as the initial section request does.
        if (!id.isEmpty()) {
            beanMakeWorKMenu.sectionId = id;
        }
        Vollytools.getInstance(mThis).JsonPost(beanMakeWorKMenu, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (menuType == menuTypeMachine) {
                    // A failed machine request shows an empty machine list instead of the old
                    // section's machines.
                    menuDataList.get(1).setItemDataList(initMenuItem(null));
                    mSideMenuView.setSideMenuData(menuDataList);
                }
            }

            @Override
            public void onResponse(String content) {
                try {
                    int code = FastJsonUtils.getIntCode(content);

                    if (code == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS beanSingleMeunALS = FastJsonUtils.getSingleBean(content, BeanSingleMeunALS.class);
                        if (beanSingleMeunALS != null && beanSingleMeunALS.getData() != null) {
                            List<BeanSingleMeunALS.DataBean> data = beanSingleMeunALS.getData();
                            switch (menuType) {
                                case menuTypeSection:
                                    menuDataList.get(0).setItemDataList(initMenuItem(data));
                                    // With no sections, the menus are pushed at once and no
                                    // machine request is made.
                                    if (data.isEmpty()) {
                                        DialogManger.dismissLoadingDialog();
                                        mSideMenuView.setSideMenuData(menuDataList);
                                        break;
                                    }
                                    BeanSingleMeunALS.DataBean dataBean = data.get(0);
                                    // The first section is preselected in SideConstant under
                                    // sectionKey, so the drawer opens with it chosen and its
                                    // machines loaded.
                                    SideConstant.addSideData(sectionKey, dataBean.getId(), dataBean.getName(), "", true);
                                    getMenuData(menuTypeMachine, data.get(0).getId());
                                    break;
                                case menuTypeMachine:
                                    menuDataList.get(1).setItemDataList(initMenuItem(data));
                                    ismachineLoad = true;
                                    break;
                            }
                        } else {// 返回没数据时显示无的界面
                            if (menuType == menuTypeMachine) {
                                menuDataList.get(1).setItemDataList(initMenuItem(null));
                                ismachineLoad = true;
                            }

                        }
                        // Reached by both menu types; after a section response that chained a
                        // machine request, the flag is false, so only the machine response pushes
                        // the data.
                        if (ismachineLoad) {
                            DialogManger.dismissLoadingDialog();
                            mSideMenuView.setSideMenuData(menuDataList);
                        }

                    } else {
                        // A non-success code closes the dialog; for machines the list is emptied
                        // and pushed as in onError.
                        DialogManger.dismissLoadingDialog();
                        if (menuType == menuTypeMachine) {
                            menuDataList.get(1).setItemDataList(initMenuItem(null));
                            mSideMenuView.setSideMenuData(menuDataList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null list gives an empty item list, which the side menu shows as its no-data state.
     */
    private List<SideMenuData.MenuItemData> initMenuItem(List<BeanSingleMeunALS.DataBean> data) {
        List<SideMenuData.MenuItemData> list = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                BeanSingleMeunALS.DataBean dataBean = data.get(i);
                list.add(new SideMenuData.MenuItemData(dataBean.getId(), dataBean.getName()));
            }
        }
        return list;
    }

    /**
     * 关闭侧拉菜单
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 展开侧拉菜单
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {

        // Reloads the current cycle and keeps its seven days, since loadMyWork gets "".
        if (event.getEventId() == EventConent.MY_WORK_UPDATA) {
            loadMyWorkStatus();
            loadMyWork("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init.
        EventBus.getDefault().unregister(this);
    }


    /***
     * 是否能编辑工时
     */
    public static boolean isEditWork(boolean flag) {
        // Reads periodStatus from the last period detail response. The flag only decides whether a
        // toast explains the refusal, and a stopped cycle is reported before a settled one.
        if (periodStatus == 20) {//已停用
            if (flag) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_periodOff));
            }
            return false;
        }
        if (periodStatus == 1) {//已清算
            if (flag) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_periodSettlement));
            }
            return false;
        }
        return true;
    }

    /***
     * 是否能删除任务
     */
    public static boolean isDeleTask() {

        // Always shows a toast on refusal, and unlike isEditWork it also refuses when isEditTask
        // is false.
        if (periodStatus == 20) {//已停用
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_periodOff));
            return false;
        }
        if (periodStatus == 1) {//已清算
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_periodSettlement));
            return false;
        }
        if (!isEditTask) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_NoModificationAllowed));
            return false;
        }
        return true;
    }

    /***
     * 是否能编辑周期
     */
    public static boolean isEditWork() {

        // Only a settled cycle blocks cycle edits; a stopped cycle (20) is still allowed here.
        if (periodStatus == 1) {//已清算
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_periodSettlement));
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, a back press only closes it; super.onKeyDown is skipped for
        // that press, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideMenuView.isSideOpen()) {
                closeMenu();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
