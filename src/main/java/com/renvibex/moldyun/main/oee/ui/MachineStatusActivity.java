/*
 * Shows a paged list of machine status rows for one day or one shift, with a time axis above it
 * and a legend of status colours. The rows can be filtered by a seven-day date tab strip, a
 * section tab strip and a drop-down panel of date, shift and type. loadDown fires the section,
 * legend and first status requests. Each later tab change, panel confirm, pull-to-refresh or
 * load-more resets or advances pageNum and calls getMachineStatus. getMachineStatus rebuilds
 * shiftArray from currDate and the chosen shift, and the axis labels and the detail screen both
 * read that array. requestSeq makes only the newest status request's callbacks touch the list.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStatusALS;
import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;
import com.renvibex.moldyun.main.oee.bean.BeanSection;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.bean.BeanShift;
import com.renvibex.moldyun.main.oee.bean.BeanShiftALs;
import com.renvibex.moldyun.main.oee.bean.BeanStatus;
import com.renvibex.moldyun.main.oee.dao.MachineStatusAdapter;
import com.renvibex.moldyun.main.oee.dao.OnClickListenerWrapper;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideLineLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备状态界面-自动化、MAS
 */

public class MachineStatusActivity extends BaseActivity implements XListView.IXListViewListener {
    private MachineStatusActivity mThis;
    private ImageView mIvBack;
    private ImageView mFiltrate;
    private TopSideLineLayout topSide;
    private TextView mTitleName;
    private CustomWidthTabLayout mDateTab;
    private CustomWidthTabLayout mSectionTab;
    private LinearLayout mStatusLabe;
    private TextView time1, time2, time3, time4, time5;
    private XListView mListView;
    private MachineStatusAdapter mAdapter;
    /**
     * 1000*60*60*24 = 86,400,000 ms. gapTime is six of these, so the date strip spans the anchor
     * day and the six days before it.
     */
    private long oneDayTime = 1000 * 60 * 60 * 24;
    private long gapTime = oneDayTime * 6;
    private BeanSatutsLabALS beanlab;
    private BeanSectionALS sectionALS;
    private BeanMachineStatusALS statusALS;
    private List<BeanMachineStatusALS.DataBean> datas;
    private int pageNum;
    private int pageSize;
    /**
     * Incremented by every getMachineStatus call; a callback whose captured id no longer equals it
     * is ignored, so a slow older page cannot overwrite a newer result.
     */
    private int requestSeq = 0;
    /**
     * zero is the anchor day shown as the last date tab; currDate is the day of the currently
     * selected tab and is what requests use.
     */
    private long zero = 0;
    private long currDate = 0;
    /**
     * Holds one timestamp per date tab in the same order, so a tab position indexes straight into
     * it.
     */
    private List<Long> tabDates;

    private TopSideMenuLayout sideMenuLayout;
    private SideMenuManager menuManager;
    private List<SideMenuData> menuDataList;
    private List<SideMenuData.MenuItemData> shiftitems;

    //参数
    private int parmAutoMationFlag;//自动化标识：1=自动化(MAS)，2=全部，0=非自动化
    /**
     * initShift sets this on each request: "" when a shift is chosen, "00:00-24:00" otherwise; it
     * is sent as shiftId.
     */
    private String parmShift = null;//班次 没有的话默认24小时
    /**
     * Holds the selected menu item id until initShift swaps it for that item's value string.
     */
    private String parmShitId = null;//班次id
    private String[] shiftArray;//选择的班次时间数组长度2：array[0]=parmStartTime;array[1]=parmEndTime;
    private Long parmSectionId = null;//工载id
    /**
     * Makes the first section tab selection skip its request, because loadDown already requests
     * the first page.
     */
    private boolean isFirstLoad = true;

    private boolean isMAS = false;

    /**
     * These keys name the panel groups and are also the keys getCondition passes to SideConstant
     * to read back the user's choices.
     */
    private String dateKey = "machineStatusDate";
    private String shiftKey = "machineStatusShift";
    private String typeKey = "machineStatusType";

    @Override
    public int setview() {
        return R.layout.activity_machine_status2;
    }

    @Override
    public void findview() {
        mThis = this;
        mIvBack = findViewById(R.id.iv_back);
        mTitleName = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);
        mDateTab = findViewById(R.id.machineStatus_dateTab);
        mSectionTab = findViewById(R.id.machineStatus_sectionTab);
        mStatusLabe = findViewById(R.id.machineStatus_labe);
        mListView = findViewById(R.id.machineStatus_xlv);
        topSide = findViewById(R.id.machineStatus_topSide);
        time1 = findViewById(R.id.machineStatus_time1);
        time2 = findViewById(R.id.machineStatus_time2);
        time3 = findViewById(R.id.machineStatus_time3);
        time4 = findViewById(R.id.machineStatus_time4);
        time5 = findViewById(R.id.machineStatus_time5);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            isMAS = intent.getBooleanExtra("isMASToOtherMoldueFlag", false);
        }

        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        mFiltrate.setVisibility(View.VISIBLE);
        mTitleName.setText(R.string.machineStatus);

        // Both the anchor and the selected day start at the current moment; intSideMeunDate relies
        // on currDate matching today.
        currDate = zero = System.currentTimeMillis();

        mAdapter = new MachineStatusAdapter(this);
        mListView.setAdapter(mAdapter);
        // Builds the date tabs before the panel so the panel's default date equals the last tab.
        initDateTab(zero);
        initTopSideMeun();
        //缺省值
        pageNum = 1;
        // A response with fewer than 18 rows is taken as the last page and disables load-more.
        pageSize = 18;
        datas = new ArrayList<>();

        mListView.setPullRefreshEnable(true);//允许刷新
        mListView.setPullLoadEnable(true);//允许加载更多
        mListView.setHintFootView(true);

        // MAS mode fixes the automation flag at 1; otherwise it starts at 2 and the panel's type
        // group can change it.
        if (isMAS) {
            parmAutoMationFlag = 1;
        } else {
            parmAutoMationFlag = 2;
        }
    }

    /**
     * Builds the drop-down panel in a fixed order: date, then shift, then (outside MAS) type.
     */
    private void initTopSideMeun() {
        this.sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1, 10);//清除所有与该组件id相同的坐标
        this.menuManager = new SideMenuManager();

        intSideMeunDate();

        SideMenuData data = new SideMenuData();
        data.setTitle("班次：");
        data.setmMaxSeleNum(1);
        data.setIsListener(false);
        data.setTitleId(shiftKey);
        SideConstant.KEY_TWO = shiftKey;
        data.setViewType(1003);
        shiftitems = new ArrayList<>();
        // Id "0" ("全天") stands for the whole day; getCondition turns it into a null shift id.
        shiftitems.add(new SideMenuData.MenuItemData("0", "全天"));
        // The shift request appends items to shiftitems once it answers, and initShift later
        // searches this same list to turn an id into a time range.
        requesShift();
        data.setItemDataList(shiftitems);
        menuDataList.add(data);

        // The type group exists only outside MAS mode, with "2" (全部) preselected.
        if (!isMAS) {
            data = new SideMenuData();
            data.setTitle("类型：");
            data.setmMaxSeleNum(1);
            data.setIsListener(false);
            data.setTitleId(typeKey);
            SideConstant.KEY_THREE = typeKey;
            data.setViewType(1003);
            List<SideMenuData.MenuItemData> items = new ArrayList<>();
            items.add(new SideMenuData.MenuItemData("2", "全部"));
            items.add(new SideMenuData.MenuItemData("0", "非自动化"));
            data.setItemDataList(items);
            menuDataList.add(menuManager.getLocalMenu(data, new boolean[]{false}, new String[]{"2"}, new String[]{"2"}, new String[]{"全部"}));
        }

        sideMenuLayout.setSideMenuData(menuDataList);
    }

    /**
     * Adds the date group with future dates disabled, and today as the default, selected and shown
     * value.
     */
    private void intSideMeunDate() {
        SideMenuData data = new SideMenuData();
        data.setTitle("日期：");
        data.setIsListener(false);
        data.setTitleId(dateKey);
        data.setFutureDatesClickable(false);
        data.setHideQuickSelectBar(true);
        SideConstant.KEY_ONE = dateKey;
        data.setViewType(1001);
        menuDataList.add(menuManager.getLocalMenu(data, new boolean[]{false},
                new String[]{DateUtils.getDate(currDate, DateUtils.timeformat)},//注意该时间要和当前时间一致
                new String[]{DateUtils.getDate(currDate, DateUtils.timeformat)},//注意该时间要和当前时间一致
                new String[]{DateUtils.getDate(currDate, DateUtils.timeformat)}));//注意该时间要和当前时间一致
    }

    //下拉菜单条件数据
    private void getSection() {
        BeanSection beanSection = new BeanSection();
        // Asks for MAS sections in MAS mode and OEE sections otherwise.
        beanSection.paramType = isMAS ? 2 : 1;//1=OEE,2=MAS
        Vollytools.getInstance(mThis).JsonPost(beanSection, new MyCallback<String>() {

            @Override
            public void onResponse(String section) {
                try {
                    sectionALS = FastJsonUtils.getSingleBean(section, BeanSectionALS.class);
                    if (sectionALS != null)
                        if (sectionALS.getData() != null) {
                            // Clearing first and putting the "all" tab at position 0 means tab
                            // position n maps to getData().get(n - 1).
                            mSectionTab.removeAllTabs();
                            TabLayout.Tab tab0 = mSectionTab.newTab().setText(AppUtil.getRessString(R.string.oeeSectionAll));
                            mSectionTab.addTab(tab0);
                            for (BeanSectionALS.DataBean dataBean : sectionALS.getData()) {
                                TabLayout.Tab tab1 = mSectionTab.newTab().setText(dataBean.getSectionName());
                                mSectionTab.addTab(tab1);
                            }
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String section) {

            }
        });
    }

    /**
     * 初始化日期Tab
     **/
    private void initDateTab(long currdate) {
        // Reuses the list so tabDates keeps matching the tab strip after a new anchor date.
        if (tabDates == null) {
            tabDates = new ArrayList<>();
        } else {
            tabDates.clear();
        }
        // Tab i gets currdate minus (6 - i) days: for an anchor on the 10th, tabs run from the 4th
        // (i=0) to the 10th (i=6).
        long time = currdate - gapTime;
        mDateTab.removeAllTabs();
        for (int i = 0; i < 7; i++) {
            String date = DateUtils.getDate(i * oneDayTime + time, DateUtils.timeformat_XX_Md);
            tabDates.add(i * oneDayTime + time);
            TabLayout.Tab tab1 = mDateTab.newTab().setText(date);
            mDateTab.addTab(tab1);
        }
        // Selecting the last tab makes the anchor day the selected day; through the tab listener
        // this sets currDate and refreshes.
        mDateTab.getTabAt(6).select();
    }

    @Override
    public void setEvents() {
        mIvBack.setOnClickListener(view -> finish());

        mFiltrate.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // The filter icon toggles the panel: closing it applies the chosen conditions,
                // opening it switches the icon to a confirm mark.
                if (topSide.getVisibility() == View.VISIBLE) {
                    topSide.dismissTopSide();
                    getCondition();
                } else {
                    mFiltrate.setImageResource(R.mipmap.nav_ic_confirm);
                    topSide.showTopSide();
                }
            }
        });

        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        topSide.setOnClickListener(view -> {
        });

        mListView.setXListViewListener(mThis);

        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            int index = i - 1;//减1是因为listview增加了header，postion是从1开始
            // Ignores taps on the header or footer rows, whose adjusted index falls outside datas.
            if (index >= 0 && index < datas.size()) {
                BeanMachineStatusALS.DataBean dataBean = datas.get(index);
                Intent it = new Intent(mThis, MachineStatusDetailActivity.class);
                it.putExtra("machineStatusToDetailClass", dataBean);//详情页面需要设备信息
                // shiftArray is the range used by the last status request, so the detail screen
                // shows the same time window as the list.
                it.putExtra("machineStatusToDetailShift", shiftArray[0] + "~" + shiftArray[1]);//详情页面需要时间
                it.putExtra("machineStatusToDetailLable", beanlab);//详情页面需要状态值对应的状态名称和颜色
                // Opens the detail only when the row has monitored machines; otherwise it shows a
                // message instead.
                if (dataBean.getMcList() != null && dataBean.getMcList().size() > 0) {
                    startActivity(it);
                } else {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_machineStatusNoData));//该条数据没有对应监控设备
                }
            }
        });

        mDateTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Guards against a position with no stored date; the refresh still runs with the
                // previous currDate.
                if (index < tabDates.size()) {
                    currDate = tabDates.get(index);
                }
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mSectionTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // With no section data loaded yet, parmSectionId is left unchanged. Position 0
                // clears it (all sections); position n uses entry n - 1.
                if (sectionALS != null)
                    if (sectionALS.getData() != null && index <= sectionALS.getData().size()) {
                        if (index == 0) {
                            parmSectionId = null;
                        } else {
                            BeanSectionALS.DataBean dataBean = sectionALS.getData().get((index - 1));
                            parmSectionId = dataBean.getSectionId();
                        }
                    }
                // Always restarts at page 1, since a new section makes earlier pages stale.
                pageNum = 1;
                if (!isFirstLoad) getMachineStatus();
                isFirstLoad = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //处理下拉筛选条件数据然后请求数据
    private void getCondition() {
        // A date picked in the panel that differs from the anchor becomes the new anchor, and the
        // date strip is rebuilt around it, ending on that date.
        String date = SideConstant.getSideConstantId(dateKey, false, true);
        if (!DateUtils.getDate(zero, DateUtils.timeformat).equals(date)) {
            zero = DateUtils.getTimestamp(DateUtils.timeformat, date);
            currDate = zero;
            initDateTab(zero);
        }
        parmShitId = SideConstant.getSideConstantId(shiftKey, false, true);
        // An empty or "0" shift id means the whole day, stored as null so initShift uses the day
        // bounds.
        if (!StringUtil.isNotNUllEmpty(parmShitId) || "0".equals(parmShitId)) parmShitId = null;
        String type = SideConstant.getSideConstantId(typeKey, false, true);
        // A numeric type choice replaces the automation flag; anything else leaves it as it was.
        if (StringUtil.isNumber(type)) parmAutoMationFlag = Integer.valueOf(type);
        // The filter icon shows the selected state when a shift id or a type value is present.
        if (StringUtil.isNotNUllEmpty(parmShitId) || StringUtil.isNotNUllEmpty(type)) {
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        }
        pageNum = 1;
        getMachineStatus();
    }

    @Override
    protected void loadDown() {
        // The three requests run independently; the legend and section tabs do not wait for the
        // status list.
        getSection();
        initLable();
        getMachineStatus();
    }

    private void requesShift() {
        BeanShift ss = new BeanShift();
        Vollytools.getInstance(mThis).JsonPost(ss, new MyCallback<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    // Only a success code adds shifts; on any other code or error the panel keeps
                    // just the whole-day item.
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanShiftALs bean = FastJsonUtils.getSingleBean(str, BeanShiftALs.class);
                        if (bean != null)
                            if (bean.getData() != null) {
                                // Each shift item keeps its id, display name and value; the value
                                // is the "start-end" string initShift splits.
                                List<SideMenuData.MenuItemData> items = shiftitems;
                                for (BeanShiftALs.DataBean dataBean : bean.getData()) {
                                    items.add(new SideMenuData.MenuItemData(dataBean.getShowId(), dataBean.getShowName(), dataBean.getShowValue()));
                                }
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String str) {

            }
        });
    }

    private void getMachineStatus() {
        // The id captured here lets both callbacks drop responses to requests that have been
        // superseded.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        final int requestId = ++requestSeq;
        BeanStatus beanStatus = new BeanStatus();
        // The time window is rebuilt from currDate and the shift on every request, so a date or
        // shift change takes effect on the next page load.
        shiftArray = initShift(currDate);
        beanStatus.automationFlag = parmAutoMationFlag;
        beanStatus.startTime = shiftArray[0];
        beanStatus.endTime = shiftArray[1];
        beanStatus.pageNum = pageNum;
        beanStatus.pageSize = pageSize;
        beanStatus.sectionId = parmSectionId;//工序搜索的参数
        beanStatus.shiftId = parmShift;//班次搜索的参数
        Vollytools.getInstance(mThis).JsonPost(beanStatus, new MyCallback<String>() {

            @Override
            public void onError(int code, String str) {
                // A superseded request leaves the dialog and the list animations to the newer
                // request.
                if (requestId != requestSeq) return;
                DialogManger.dismissLoadingDialog();
                // After a failed page 1 the refresh animation stops; after a failed later page
                // pageNum is stepped back, so the next load-more asks for the same page again.
                if (pageNum == 1) {
                    mListView.stopRefresh(false);// 恢复刷新，停止下拉刷新的动画
                } else {
                    pageNum--;
                }
                mListView.stopLoadMore();// 停止加载更多的动画
            }

            @Override
            public void onResponse(String status) {
                if (requestId != requestSeq) return;
                DialogManger.dismissLoadingDialog();
                try {
                    // On page 1 the rows are cleared and the axis is redrawn before the code is
                    // checked, so a non-success reply leaves an empty list.
                    if (pageNum == 1) {
                        mListView.stopRefresh(true);// 恢复刷新，停止下拉刷新的动画
                        datas.clear();
                        intXData();
                    }
                    if (FastJsonUtils.getIntCode(status) == Global.JSON_NET_SUCC) {
                        statusALS = FastJsonUtils.getSingleBean(status, BeanMachineStatusALS.class);
                        if (statusALS != null)
                            if (statusALS.getData() != null) {
                                // With pageSize 18: 18 rows are appended and load-more stays on; 5
                                // rows are appended and load-more is turned off; 0 rows turn it
                                // off and show a "no more" toast.
                                if (statusALS.getData().size() == pageSize) {
                                    datas.addAll(statusALS.getData());
                                } else if (statusALS.getData().size() > 0 && statusALS.getData().size() < pageSize) {
                                    datas.addAll(statusALS.getData());
                                    mListView.setPullLoadEnable(false);
                                } else if (statusALS.getData().size() == 0) {
                                    mListView.setPullLoadEnable(false);
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.nomore_loading));
                                }
                            } else {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            }
                    }
                    mListView.stopLoadMore();// 停止加载更多的动画
                    // The adapter receives the axis span computed by intXData along with the rows.
                    mAdapter.setDatas(datas, timeGap);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Total span of the time axis in ms, set by intXData as four equal steps; the adapter gets it
     * together with the rows.
     */
    private long timeGap = 0;

    //初始化横坐标显示
    private void intXData() {
        // Splits the window into four equal steps for five labels: with shift 08:00-20:00 the span
        // is 43,200,000 ms, each step is 10,800,000 ms (3 h), and the labels read 08:00, 11:00,
        // 14:00, 17:00, 20:00.
        if (shiftArray != null && shiftArray.length == 2) {

            long startTimeStamp = DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, shiftArray[0]);
            long endTimeStamp = DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, shiftArray[1]);
            long timeGap1 = 0;
            if (StringUtil.isNotNUllEmpty(parmShitId)) {
                timeGap1 = (endTimeStamp - startTimeStamp) / 4;
            } else {
                // Without a shift, 1000 ms is added before dividing. If the bounds were 00:00:00
                // and 23:59:59, this gives 86,400,000 / 4, i.e. 6 h steps.
                timeGap1 = (endTimeStamp - startTimeStamp + 1000) / 4;
            }
            // Rebuilt from the rounded step, so timeGap is always a multiple of four steps.
            timeGap = timeGap1 * 4;
            // An inner tick later than this value falls on the next day.
            long lastTimeStamp = DateUtils.getSpecifiedDateLastTime(DateUtils.timeformatYMDHMS, shiftArray[0]);

            time1.setText(DateUtils.getDate(startTimeStamp, DateUtils.timeformatOnlyHM));
            time5.setText(DateUtils.getDate(endTimeStamp, DateUtils.timeformatOnlyHM));

            // Only the first inner tick past lastTimeStamp gets a red "+1" suffix. For shift
            // 20:00-08:00 the ticks are 23:00, 02:00 +1 and 05:00. The end label time5 never gets
            // the mark.
            boolean isFirst = false;//true说明已经标记过跨过24点的刻度
            for (int i = 1; i < 4; i++) {
                long gapTime = startTimeStamp + timeGap1 * i;
                CharSequence time;
                if (gapTime > lastTimeStamp && !isFirst) {
                    time = StringUtil.getHtmlString(new String[][]{{AppUtil.getRessString(R.color.text_ImportantInfoTitle), DateUtils.getDate(gapTime, DateUtils.timeformatOnlyHM)}, {"#ff0000", "+1"}});
                    isFirst = true;
                } else {
                    time = DateUtils.getDate(gapTime, DateUtils.timeformatOnlyHM);
                }
                switch (i) {
                    case 1:
                        time2.setText(time);
                        break;
                    case 2:
                        time3.setText(time);
                        break;
                    case 3:
                        time4.setText(time);
                        break;
                }
            }
        }
    }

    //根据班次重组参数dateTime
    private String[] initShift(long dateTime) {
        // Defaults to the day bounds given by DateUtils for dateTime; a shift replaces both ends
        // only when its value parses.
        String[] st = new String[]{DateUtils.getStartTime(dateTime), DateUtils.getEndTime(dateTime)};
        // The loop replaces the id with the matching item's value; a value that matches no id
        // stays unchanged on later calls.
        if (parmShitId != null) {
            parmShift = "";
            for (SideMenuData.MenuItemData dataBean : shiftitems) {
                if (parmShitId.equals(dataBean.getItemId())) {
                    parmShitId = dataBean.getItemVa();
                }
            }
            // The value must split into exactly two "HH:mm" parts; any other form keeps the
            // default day bounds.
            String[] shiftParts = parmShitId.split("-");
            if (shiftParts != null && shiftParts.length == 2) {
                String date = DateUtils.getDate(dateTime, DateUtils.timeformat);
                long milisec1 = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, date + " " + shiftParts[0]);
                long milisec2 = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, date + " " + shiftParts[1]);
                // For 22:00-06:00 on day D the start is D 22:00 and the end is pushed to D+1
                // 06:00.
                if (milisec1 > milisec2) milisec2 = milisec2 + oneDayTime;//开始大于结束表示跨过了24点
                st[0] = DateUtils.getDate(milisec1, DateUtils.timeformatYMDHMS) + "";
                st[1] = DateUtils.getDate(milisec2, DateUtils.timeformatYMDHMS) + "";
            }
        } else {
            parmShift = "00:00-24:00";
        }
        return st;
    }

    /**
     * Adds one legend entry per status; each gets width 0 and weight 1, so the entries share the
     * row equally.
     */
    private void initLable() {
        Vollytools.getInstance(mThis).get(URL_M4.Machinestatus_Lab_URL(), new MyCallback<String>() {
            @Override
            public void onResponse(String labe) {
                try {
                    beanlab = FastJsonUtils.getSingleBean(labe, BeanSatutsLabALS.class);
                    if (beanlab.getData() != null) {
                        List<BeanSatutsLabALS.DataBean> dataBeanList = beanlab.getData();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            View view = LayoutInflater.from(mThis).inflate(R.layout.item_lab_layout, null);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            view.setLayoutParams(layoutParams);
                            TextView lab_color = view.findViewById(R.id.lab_color);
                            TextView lab_text = view.findViewById(R.id.lab_text);
                            // mutate() gives this entry its own drawable state, so recolouring one
                            // swatch does not recolour others loaded from the same resource.
                            GradientDrawable drawable = (GradientDrawable) lab_color.getBackground().mutate();
                            // An unparsable colour string throws here; the catch below then stops
                            // the remaining entries from being added.
                            drawable.setColor(Color.parseColor(dataBeanList.get(i).getStatusColor()));
                            lab_text.setText(dataBeanList.get(i).getStatus_name());
                            mStatusLabe.addView(view);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String str) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh reloads page 1 and turns load-more back on, since a short last page may have
        // turned it off.
        if (NetworUtil.isNetworkEnable()) {
            pageNum = 1;
            mListView.setPullLoadEnable(true);
            getMachineStatus();
            mListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));// 设置刷新的时间
        } else {
            mListView.stopRefresh(true);// 恢复刷新，停止下拉刷新的动画
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // Advances the page before the request; onError steps it back if the request fails.
            pageNum++;
            getMachineStatus();
        } else {
            mListView.stopLoadMore();// 停止加载更多的动画
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }
}
