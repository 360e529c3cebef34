/*
 * Shows a utilization-rate analysis screen with several parts: a filter panel for date, shift and
 * (outside the MAS path) type, a strip of seven day labels, and a row of section tabs. Below these
 * are a line chart of rates over a seven-day window, and a pie chart that sorts one day's machines
 * into low, middle and high groups above a machine list. loadDown fetches the day labels and the
 * section list. The section response builds the tabs and selects one after 100 ms, and the tab
 * listener then loads both charts. Shared fields carry the query: zero is the last day of the
 * window, parmDate is the pie's day, and parmShitId, parmAutoMationFlag and parmSectionId go into
 * both chart requests. Applying filters, tapping a day label or switching tabs re-issues requests
 * from these fields, and tapping a pie slice swaps the machine list to that slice's group.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanDateRate;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRate;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRateAls;
import com.renvibex.moldyun.main.oee.bean.BeanRateDateLabeALS;
import com.renvibex.moldyun.main.oee.bean.BeanSection;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.bean.BeanSectionRate;
import com.renvibex.moldyun.main.oee.bean.BeanSectionRateALS;
import com.renvibex.moldyun.main.oee.bean.BeanShift;
import com.renvibex.moldyun.main.oee.bean.BeanShiftALs;
import com.renvibex.moldyun.main.oee.dao.DateLabeAdapter;
import com.renvibex.moldyun.main.oee.dao.MachineRateAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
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
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * oee管理-指标分析-稼动率
 */

public class RateAnalysisActivity extends BaseActivity {
    /**
     * Log tag built from the inherited TAG plus this class name.
     */
    private String tag = TAG + " RateAnalysisActivity";
    private ImageView mIvBack;
    private TextView mTitleName;
    private ImageView mFiltrate;
    private CustomWidthTabLayout mTab;
    private LineChart mLineChart;
    private PieChart mPieChart;
    private RecyclerView mDateRv;
    private TextView mLineChartTitle, mPieChartTitle, mPieCharLabLow, mPieCharLabMiddle, mPieCharLabHigh;
    private MyListView mMachineRateLV;
    private DateLabeAdapter mDateAdapter;
    /**
     * Holds this activity so anonymous callbacks can reach it as a Context without writing the
     * qualified RateAnalysisActivity.this.
     */
    private RateAnalysisActivity mThis;
    private MachineRateAdapter machineAdapter;
    /**
     * Reused list of placeholder day labels shown while the real labels are being fetched;
     * getDateLable clears and refills it on each call.
     */
    private List<BeanRateDateLabeALS.DataBean> nodata;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; the trailing l keeps the
     * multiplication in long arithmetic.
     */
    private long oneDayTime = 24 * 60 * 60 * 1000l;
    /**
     * Six days, so a window from zero - gapTime to zero covers seven calendar days counting both
     * ends.
     */
    private long gapTime = oneDayTime * 6;
    /**
     * End day of the seven-day window used by the line chart and the day labels; it changes only
     * when the filter panel applies a different date.
     */
    private long zero = 0;
    /**
     * Day whose machine rates the pie chart and list show; a tapped day label can move it without
     * moving zero.
     */
    private long parmDate = 0;
    /**
     * Last pie response, kept so slice taps can pick the low, middle or high list without another
     * request; null until the first successful response.
     */
    private BeanMachineRateAls machineRateALS;
    private int parmAutoMationFlag;
    private String parmSectionName;
    /**
     * Section id from the intent, left unchanged so getSection can find the tab to preselect.
     */
    private Long sectionId;
    /**
     * Section id actually sent with requests; null means all sections (the first tab).
     */
    private Long parmSectionId = null;
    private BeanSectionALS sectionALS;
    /**
     * Pie slice indexes: setPieChart adds the low, middle and high entries in this order, so a
     * highlighted x of 0, 1 or 2 maps to these values.
     */
    private int pieLow = 0, pieMiddle = 1, pieHigh = 2;
    private String lineChartTitle;
    /**
     * Tab index to select once the section tabs are built: 0 for the all-sections tab, otherwise
     * one past the matching section's position.
     */
    private int parmIndex;
    private boolean isMAS = false;
    private TopSideLineLayout topSide;
    //topSide/Bot菜单容器
    private TopSideMenuLayout sideMenuLayout;
    private SideMenuManager menuManager;
    private List<SideMenuData> menuDataList;
    /**
     * Keys under which the date, shift and type selections are registered in SideConstant and read
     * back by getCondition.
     */
    private String dateKey = "analyDate";
    private String shiftKey = "analyShift";
    private String typeKey = "analyType";
    private List<SideMenuData.MenuItemData> shiftitems;
    /**
     * Shift filter for requests; null means the whole day, and it is also set back to null when
     * the chosen shift id is 0.
     */
    private Long parmShitId;

    /**
     * Looks up every view in the layout from setview and attaches the machine list adapter before
     * any data exists.
     */
    @Override
    public void findview() {
        mThis = this;
        mIvBack = findViewById(R.id.iv_back);
        mTitleName = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);
        mDateRv = findViewById(R.id.analysis_date);
        mTab = findViewById(R.id.analysis_tab);
        mLineChartTitle = findViewById(R.id.analysis_lineChart_title);
        mLineChart = findViewById(R.id.analysis_lineChart);
        mPieChartTitle = findViewById(R.id.analysis_pieChart_title);
        mPieChart = findViewById(R.id.analysis_pieChart);
        mPieCharLabHigh = findViewById(R.id.analysis_pieChart_labeHigh);
        mPieCharLabMiddle = findViewById(R.id.analysis_pieChart_labeMiddle);
        mPieCharLabLow = findViewById(R.id.analysis_pieChart_labeLow);
        mMachineRateLV = findViewById(R.id.analysis_machineRate_xl);
        machineAdapter = new MachineRateAdapter(this);
        mMachineRateLV.setAdapter(machineAdapter);
        topSide = findViewById(R.id.analysis_topSide);
    }

    @Override
    public void init() {
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.rateAnalysisTitle);
        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        mFiltrate.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            isMAS = intent.getBooleanExtra("isMASToOtherMoldueFlag", false);
            // Without this extra getLongExtra returns 0, so no section tab matches later and the
            // all-sections tab is preselected.
            sectionId = intent.getLongExtra("paramLongId", 0);
            parmSectionName = intent.getStringExtra("paramString");
        }
        parmSectionId = sectionId;//不能直接在后面代码修改这个值，否则传来的工序位置一直为0
        // Both the window end and the pie day start from the same value, so the pie's day is the
        // last day of the seven-day window.
        parmDate = zero = DateUtils.getTodayZero();//默认查询时间为当天
        mDateAdapter = new DateLabeAdapter(mThis);
        LinearLayoutManager manager = new LinearLayoutManager(mThis, LinearLayoutManager.HORIZONTAL, false);
        mDateRv.setLayoutManager(manager);
        mDateRv.setAdapter(mDateAdapter);
        // 顶部菜单容器
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        topSide.intView(sideMenuLayout);
        // The MAS path sends automation flag 1 and uses the line title; the other path sends 2 and
        // uses the section title, and only it gets the type filter in the panel.
        if (isMAS) {
            lineChartTitle = AppUtil.getRessString(R.string.analyRateLineChartTitle_line);
            parmAutoMationFlag = 1;//自动化产线
        } else {
            lineChartTitle = AppUtil.getRessString(R.string.analyRateLineChartTitle_section);
            parmAutoMationFlag = 2;//工序
        }
        // The title is the section name followed by the suffix chosen above; it is rebuilt on each
        // tab switch.
        mLineChartTitle.setText(parmSectionName + lineChartTitle);
        initTopSideMeun();
    }

    /**
     * 抽屈菜单
     */
    private void initTopSideMeun() {
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1, 10);//清除指定的单选数据 参数为 开始索引 和清除长度
        menuManager = new SideMenuManager();
        intSideMeunDate();
        //班次
        SideMenuData endMenData = new SideMenuData();
        endMenData.setTitle("班次：");
        endMenData.setmMaxSeleNum(1);
        endMenData.setIsListener(false);
        endMenData.setTitleId(shiftKey);
        // getCondition reads the chosen shift back under this same key.
        SideConstant.KEY_TWO = shiftKey;
        endMenData.setViewType(1003);
        shiftitems = new ArrayList<>();
        // The whole-day option has id 0, which getCondition turns into a null shift filter.
        shiftitems.add(new SideMenuData.MenuItemData("0", "全天"));
        // Asynchronous; the shifts from the server are appended to shiftitems only after the
        // response arrives.
        requesShift();//请求后台班次
        endMenData.setItemDataList(shiftitems);
        menuDataList.add(endMenData);
        //自动化
        if (!isMAS) {
            SideMenuData endMenData2 = new SideMenuData();
            endMenData2.setTitle("类型：");
            endMenData2.setmMaxSeleNum(1);
            endMenData2.setIsListener(false);
            endMenData2.setTitleId(typeKey);
            SideConstant.KEY_THREE = typeKey;
            endMenData2.setViewType(1003);
            List<SideMenuData.MenuItemData> itemDatass = new ArrayList<>();
            itemDatass.add(new SideMenuData.MenuItemData("2", "全部"));
            itemDatass.add(new SideMenuData.MenuItemData("0", "非自动化"));
            endMenData2.setItemDataList(itemDatass);
            // Default selection for the type group is the all option, value 2.
            menuDataList.add(menuManager.getLocalMenu(endMenData2, new boolean[]{false}, new String[]{
                    "2"}, new String[]{"全部"}, new String[]{"全部"}));
        }
        sideMenuLayout.setSideMenuData(menuDataList);
    }

    /**
     * Adds the single-date group, which defaults to the day held in zero and is bounded by the
     * start of the following day.
     */
    private void intSideMeunDate() {
        SideMenuData model = new SideMenuData();
        model.setTitle("日期：");
        model.setIsListener(false);
        model.setTitleId(dateKey);
        model.setFutureDatesClickable(false);//未来日期是否能点击
        model.setHideQuickSelectBar(true);//隐藏快捷栏，只有一个日期
        model.setEndTime(DateUtils.getStartTime(zero + oneDayTime));
        SideConstant.KEY_ONE = dateKey;
        model.setViewType(1001);
        // The same formatted date for zero is passed as each of the three default arrays, so the
        // date group opens on the current window end.
        menuDataList.add(menuManager.getLocalMenu(model, new boolean[]{false}, new String[]{
                DateUtils.getDate(zero, DateUtils.timeformat)}, new String[]{DateUtils.getDate(zero,
                DateUtils.timeformat)}, new String[]{DateUtils.getDate(zero, DateUtils.timeformat)}));
    }

    /**
     * Posts an empty shift request and appends one menu item per returned shift, keeping id, name
     * and value; an error or a non-success code leaves only the whole-day item.
     */
    private void requesShift() {
        BeanShift bean = new BeanShift();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanShiftALs beanRateDateLabeALS = FastJsonUtils.getSingleBean
                                (json, BeanShiftALs.class);
                        if (beanRateDateLabeALS != null && beanRateDateLabeALS.getData() != null) {
                            for (BeanShiftALs.DataBean dBean : beanRateDateLabeALS.getData()) {
                                shiftitems.add(new SideMenuData.MenuItemData(dBean.getShowId(),
                                        dBean.getShowName(), dBean.getShowValue()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int httpCode, String errorStr) {

            }
        });
    }

    @Override
    public void setEvents() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        /**
         * 打开侧滑
         */
        mFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter icon acts as a toggle: with the panel open it applies the choices,
                // which also closes the panel; otherwise it opens the panel and shows the confirm
                // icon.
                if (topSide.getVisibility() == View.VISIBLE) {
                    getCondition();//从topside获取筛选条件
                } else {
                    mFiltrate.setImageResource(R.mipmap.nav_ic_confirm);
                    topSide.showTopSide();
                }
            }
        });
        // An empty listener still makes the panel view clickable, so it takes taps itself.
        topSide.setOnClickListener(v -> {

        });
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // x is the slice index, so 0, 1 and 2 load the low, middle and high lists; with no
                // data the single grey slice also has index 0.
                if (h != null && h.getX() > -1) {
                    if (machineRateALS != null) {
                        setMachineRate(h.getX());
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                if (machineRateALS != null) {
                    // Clearing the selection shows every machine again, since -1 matches none of
                    // the slice indexes.
                    setMachineRate(-1);
                }
            }
        });
        mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Tab 0 is the all-sections tab, so tab n corresponds to section n - 1; if the
                // sections have not loaded, the previous section id and name stay in effect.
                if (sectionALS != null && sectionALS.getData() != null && index <= sectionALS.getData().size()) {
                    if (index == 0) {
                        parmSectionId = null;
                        parmSectionName = (String) tab.getText();
                    } else {
                        BeanSectionALS.DataBean bean = sectionALS.getData().get(index - 1);
                        parmSectionId = bean.getSectionId();
                        parmSectionName = bean.getSectionName();
                    }
                }
                mLineChartTitle.setText(parmSectionName + lineChartTitle);
                // Both charts reload for the new section; the day labels are not re-requested
                // because their request carries no section.
                getSectionRate();
                getMachineRate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tapping a day label changes only the pie day, so only the pie and machine list reload,
        // while the line chart keeps its seven-day window.
        mDateAdapter.setCallBack(date -> {
            parmDate = DateUtils.getTimestamp(DateUtils.timeformat, date);
            getMachineRate();
        });
    }

    /**
     * 获取筛选条件并请求数据
     */
    private void getCondition() {
        //时间
        String dateStr = SideConstant.getSideConstantId(dateKey, false, true);
        long startTime = DateUtils.getTimestamp(DateUtils.timeformat, dateStr);
        //班次
        String shiftidStr = SideConstant.getSideConstantId(shiftKey, false, true);
        if (StringUtil.isNumber(shiftidStr)) {
            parmShitId = Long.valueOf(shiftidStr);
        }
        // The whole-day option has id 0; it is mapped to null so no shift is sent.
        if (parmShitId != null && parmShitId == 0) {
            parmShitId = null;
        }
        //自动化
        String automationFlagStr = SideConstant.getSideConstantId(typeKey, false, true);
        if (StringUtil.isNumber(automationFlagStr)) {
            parmAutoMationFlag = Integer.valueOf(automationFlagStr);
        }
        topSide.dismissTopSide();
        //查询点选条件变色
        //所有条件都为空，恢复默认图标
        if (!StringUtil.isNotNUllEmpty(shiftidStr) && !StringUtil.isNotNUllEmpty(automationFlagStr)) {
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        } else {
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        // Example: with zero at today and today still picked, the labels reload but keep the saved
        // selection; picking an earlier day moves both zero and parmDate to it and reselects the
        // last label.
        if (startTime == zero) {//zero 时间没有改变，不重置默认选中项
            getDateLable(false);
        } else {
            zero = startTime;
            parmDate = startTime;
            getDateLable(true);
        }
        getSectionRate();
        getMachineRate();
    }

    @Override
    protected void loadDown() {
        getDateLable(true);
        getSection();
    }

    /**
     * 获取用稼动率  饼图
     */
    private void getMachineRate() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        mPieChartTitle.setText(DateUtils.getDate(parmDate, DateUtils.timeformat_HZ_Md) + AppUtil.getRessString(R.string.moving_rate_statistics_text));
        BeanMachineRate bean = new BeanMachineRate();
        bean.startTime = DateUtils.getDate(parmDate, DateUtils.timeformat);
        bean.endTime = DateUtils.getDate(parmDate, DateUtils.timeformat);
        bean.automationFlag = parmAutoMationFlag;
        bean.shiftId = parmShitId;
        bean.sectionId = parmSectionId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int httpCode, String errorStr) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        machineRateALS = FastJsonUtils.getSingleBean(json, BeanMachineRateAls.class);
                        if (machineRateALS != null) {
                            setPieChart(machineRateALS);
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooses which list feeds the machine adapter: slice index 0, 1 or 2 gives the low, middle or
     * high list, and any other value gives the full list. It reads machineRateALS, so callers
     * first check that it is not null.
     */
    private void setMachineRate(float x) {
        List<BeanMachineRateAls.DataBean> listData;
        if (x == pieLow) {
            listData = machineRateALS.getDataLow();
        } else if (x == pieMiddle) {
            listData = machineRateALS.getDataMiddle();
        } else if (x == pieHigh) {
            listData = machineRateALS.getDataHigh();
        } else {
            listData = machineRateALS.getData();
        }
        // The list animation is set again before each data swap so every new list plays its item
        // animation.
        mMachineRateLV.setLayoutAnimation(AnimationUtil.initListItemAnim(mThis));
        machineAdapter.setDatas(listData);
        machineAdapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the pie from bucket sizes and fills the three percentage labels. With no machines,
     * or with all three buckets empty, it draws one grey slice of value 1 so the ring still shows.
     */
    private void setPieChart(BeanMachineRateAls getData) {
        List<PieEntry> values = new ArrayList<>();
        List<Integer> COLORS = new ArrayList<>();
        if (mPieChart != null) {
            mPieChart.removeAllViews();
        }
        // This branch runs when the full list is null or empty; in that case the bucket lists are
        // never read.
        if (getData.getData() == null || getData.getData().size() == 0) {
            values.clear();
            COLORS.clear();
            values.add(new PieEntry(1f, ""));
            COLORS.clear();
            COLORS.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        } else {
            //为饼图添加数据
            values.add(new PieEntry(getData.getDataLow().size(), ""));
            values.add(new PieEntry(getData.getDataMiddle().size(), ""));
            values.add(new PieEntry(getData.getDataHigh().size(), ""));
            COLORS.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));
            COLORS.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
            COLORS.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        }
        // Covers the case where the full list has entries but all three buckets are empty: the sum
        // is 0, so the grey placeholder replaces three zero slices.
        float sum = 0;
        for (int i = 0; i < values.size(); i++) {
            sum += values.get(i).getValue();
        }
        if (sum <= 0) {
            values.clear();
            COLORS.clear();
            values.add(new PieEntry(1f, ""));
            COLORS.clear();
            COLORS.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        //创建一个饼图的数据集，第一个参数为数据源，第二个参数为对应数据源的文本说明
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setColors(COLORS);   //设置相对应数据的颜色
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(5f);
        //创建一个PieData 存储在PieChart里
        PieData data = new PieData(dataSet);
        //不显示图例
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);
        // 绘制中间空心圆
        mPieChart.setDrawHoleEnabled(true);
        // 设置中间空心圆区域的颜色
        mPieChart.setHoleColor(Color.WHITE);
        // 指定透明圆颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);
        // 透明圆的透明度 0-255
        mPieChart.setTransparentCircleAlpha(110);
        // 设置饼图中间空心圆半径为68%，需要设置好[drawHoleEnabled]=true ，否则无效果
        mPieChart.setHoleRadius(68f);
        //设置饼图中透明圆的半径
        mPieChart.setTransparentCircleRadius(61f);
        // 绘制中间描述文字
        mPieChart.setDrawCenterText(true);
        // 中间描述文字内容
        mPieChart.setCenterText(AppUtil.getRessString(R.string.moving_rate_statistics_text));
        // 中间描述文字大小 单位sp
        mPieChart.setCenterTextSize(16f);
        //将数据赋值给饼状图
        mPieChart.setData(data);
        // The percentages use the full list size as the denominator. Example: 10 machines with 2
        // low and 3 middle give low 20.0 and middle 30.0, each passed through
        // NumUtils.roundToReserveDecimals with 2.
        if (getData.getData() != null && getData.getData().size() > 0) {
            float lowRate = NumUtils.roundToReserveDecimals(2, (getData.getDataLow().size() / (float) getData.getData().size()) * 100);
            mPieCharLabLow.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_low) + " : " + lowRate + "%");
            float middleRate = NumUtils.roundToReserveDecimals(2, (getData.getDataMiddle().size() / (float) getData.getData().size()) * 100);
            mPieCharLabMiddle.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_medium) + " : " + middleRate + "%");
            // High is not counted from its own list but taken as what remains: 100 - 20 - 30 = 50
            // in the example, so the three labels add up to 100 before rounding.
            float highRate = NumUtils.roundToReserveDecimals(2, 100 - lowRate - middleRate);
            mPieCharLabHigh.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_high) + " : " + highRate + "%");
        } else {
            mPieCharLabLow.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_low) + " : " + 0.0 + "%");
            mPieCharLabMiddle.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_medium) + " : " + 0.0 + "%");
            mPieCharLabHigh.setText(AppUtil.getRessString(R.string.oeehome_chart_hint_high) + " : " + 0.0 + "%");
        }
        // Each rebuild resets the machine list to the full list, so a list filtered by a previous
        // slice tap is not kept.
        setMachineRate(-1);
    }

    /**
     * 获取各工序稼动率 折线图
     */
    private void getSectionRate() {
        BeanSectionRate bean = new BeanSectionRate();
        bean.startTime = DateUtils.getDate(zero - gapTime, DateUtils.timeformat);
        bean.endTime = DateUtils.getDate(zero, DateUtils.timeformat);
        bean.shiftId = parmShitId;
        bean.automationFlag = parmAutoMationFlag;
        bean.sectionId = parmSectionId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String errorStr) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    BeanSectionRateALS beanSectionRateALS = FastJsonUtils.getSingleBean(json, BeanSectionRateALS.class);
                    if (beanSectionRateALS != null && beanSectionRateALS.getData() != null) {
                        setLineChart(beanSectionRateALS.getData(), beanSectionRateALS.getMaxValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取工序数据
     */
    private void getSection() {
        BeanSection bean = new BeanSection();
        // Section type sent to the server: 2 on the MAS path, otherwise 1.
        bean.paramType = isMAS == true ? 2 : 1;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int httpCode, String errorStr) {
            }

            @Override
            public void onResponse(String json) {
                try {
                    sectionALS = FastJsonUtils.getSingleBean(json, BeanSectionALS.class);
                    if (sectionALS != null && sectionALS.getData() != null) {
                        // Tabs are rebuilt from scratch; the all-sections tab is added first
                        // without being selected, and the sections follow in server order.
                        mTab.removeAllTabs();
                        mTab.addTab(mTab.newTab().setText(AppUtil.getRessString(R.string.oeeSectionAll)), false);
                        parmIndex = 0;
                        for (int i = 0; i < sectionALS.getData().size(); i++) {
                            BeanSectionALS.DataBean bean = sectionALS.getData().get(i);
                            // Finds the tab of the section passed in the intent; if several
                            // sections match, the last match wins, and if none matches, parmIndex
                            // stays 0.
                            if (sectionId != null && sectionId.longValue() == bean.getSectionId()) {
                                parmIndex = i + 1;
                            }
                            mTab.addTab(mTab.newTab().setText(bean.getSectionName()));
                        }
                        //选中并切换到对应工序
                        mTab.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Selecting the tab fires the tab listener, which sets the section
                                // parameters and loads both charts; this delayed select is what
                                // triggers the first chart load.
                                mTab.getTabAt(parmIndex).select();
                            }
                        }, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Styles the axes on every call, then either swaps the values of the existing data set or, on
     * the first call, creates the green bezier data set with its fill and its chart settings. A
     * null list leaves the chart untouched.
     */
    private void setLineChart(List<BeanSectionRateALS.DataBean> beanList, float max) {
        if (mLineChart != null && beanList != null) {
            mLineChart.removeAllViews();
            mLineChart.setBackgroundColor(Color.WHITE);
            XAxis xAxis = mLineChart.getXAxis();
            //x轴在底部  默认顶部
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //不绘制网格线
            xAxis.setDrawGridLines(false);
            //字体大小 默认10f
            xAxis.setTextSize(11f);
            //网格线间隔最小值，（防止缩放时重复绘制）
            xAxis.setGranularity(1f);
            //x轴刻度数量，不强制
            xAxis.setLabelCount(7, false);
            //字体颜色 默认黑色
            xAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            //设置返回字符串数组的格式
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        // Labels map an x index to that point's date string; any index outside the
                        // list, or any failure, gives an empty label. The float is truncated, so
                        // 2.0 gives the third date.
                        if (value < beanList.size() && beanList.size() != 0) {
                            return beanList.get((int) value).getDateStr();
                        } else {
                            return "";
                        }
                    } catch (Exception e) {
                        return "";
                    }
                }
            });

            YAxis yAxis = mLineChart.getAxisLeft();
            mLineChart.getAxisRight().setEnabled(false);
            yAxis.setAxisLineColor(Color.BLACK);
            //设置最大值（刻度）
            yAxis.setAxisMaximum(max);
            //设置最小值（刻度）
            yAxis.setAxisMinimum(0);
            //字体大小 默认10f
            yAxis.setTextSize(11f);
            //轴线宽度 默认1.0f
            yAxis.setAxisLineWidth(0.8f);
            //字体颜色 默认黑色
            yAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            //网格线  默认true画
            yAxis.setDrawGridLines(true);
            //设置YAxis 返回的字符串格式
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Tick labels drop the fraction, so 87.5 shows as 87%.
                    return (int) value + "%";
                }
            });
            ArrayList<Entry> e1 = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                // One point per returned day at x = 0, 1, 2…, carrying the rate as y and the rate
                // with a percent sign as entry data.
                e1.add(new Entry(i, beanList.get(i).getRate(), beanList.get(i).getRate() + "%"));
            }
            // Once data exists only the values are swapped and the chart is told to recompute; the
            // styling, animation, disabled touch and hidden legend from the first call stay in
            // place.
            if ((mLineChart.getData() != null) && (((LineData) mLineChart.getData()).getDataSetCount() > 0)) {
                LineDataSet mChartDataSet = (LineDataSet) ((LineData) mLineChart.getData())
                        .getDataSetByIndex(0);
                mChartDataSet.setValues(e1);
                mChartDataSet.notifyDataSetChanged();
                ((LineData) mLineChart.getData()).notifyDataChanged();
                mLineChart.notifyDataSetChanged();
            } else {
                LineDataSet set1 = new LineDataSet(e1, "");
                //不绘制图标
                set1.setDrawIcons(false);
                //设置点点图形是否可见 默认true 圆点
                set1.setDrawCircles(false);
                //设置点点图形是否显示rate值  默认true
                set1.setDrawValues(false);
                //折线颜色
                set1.setColor(Color.GREEN);
                //线宽度
                set1.setLineWidth(1f);
                //点点绘制半径
                set1.setCircleRadius(3f);
                //内圆是否镂空
                set1.setDrawCircleHole(false);
                //点点文字大小
                set1.setValueTextSize(9f);
                //设置模式 默认LINEAR为折线   STEPPED是直方图
                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                //填充颜色
                set1.setDrawFilled(true);
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fill_fade_green));
                } else {
                    set1.setFillColor(Color.GREEN);
                }
                List<ILineDataSet> lineDataSets = new ArrayList<>();
                lineDataSets.add(set1); // add the datasets
                LineData data = new LineData(lineDataSets);
                Description description = new Description();
                description.setText("");
                mLineChart.setDescription(description);
                mLineChart.setData(data);
                //禁止触控  默认true
                mLineChart.setTouchEnabled(false);
                //X轴方向动画
                mLineChart.animateX(Global.CHART_ANIMATE_TIME);
                //是否显示表格颜色  默认false
                mLineChart.setDrawGridBackground(false);
                //隐藏图例
                Legend legend = mLineChart.getLegend();
                legend.setForm(Legend.LegendForm.NONE);
                mLineChart.invalidate();
            }
        }
    }

    /**
     * Shows the seven placeholder day labels at once, then replaces them with the server's labels
     * for the same window. When isFormRequest is true the saved selection moves to the last
     * returned label; when false the saved selection is kept.
     */
    private void getDateLable(boolean isFormRequest) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanDateRate bean = new BeanDateRate();
        bean.startTime = DateUtils.getDate(zero - gapTime, DateUtils.timeformat);
        bean.endTime = DateUtils.getDate(zero, DateUtils.timeformat);
        bean.shiftId = parmShitId;
        bean.automationFlag = parmAutoMationFlag;
        //占位用日期
        long temp = zero - gapTime;
        if (nodata == null) {
            nodata = new ArrayList<>();
        }
        nodata.clear();
        while (temp <= zero) {
            BeanRateDateLabeALS.DataBean bean2 = new BeanRateDateLabeALS.DataBean();
            bean2.setDateStr(DateUtils.getDate(temp, DateUtils.timeformat));
            temp += oneDayTime;
            nodata.add(bean2);
        }
        mDateAdapter.setDatas(nodata, 100);
        mDateAdapter.notifyDataSetChanged();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    BeanRateDateLabeALS beanRateDateLabeALS = FastJsonUtils.getSingleBean(json, BeanRateDateLabeALS.class);
                    // Null, missing or empty data leaves the placeholder labels on screen.
                    if (beanRateDateLabeALS != null && beanRateDateLabeALS.getData() != null
                            && beanRateDateLabeALS.getData().size() > 0) {
                        if (isFormRequest) {//日期列表为从后台重新请求到的日期，重置默认选中最后一项
                            // The old saved item is removed before the last label's id is saved,
                            // so that id becomes the selected one.
                            SaveParamUtils.getInstances().removeSeleItem();
                            SaveParamUtils.getInstances().saveSeleItem(beanRateDateLabeALS.getData().get(beanRateDateLabeALS.
                                    getData().size() - 1).getId());
                        }
                        // Only the server labels get the animation flag; the placeholders set
                        // above are shown without it.
                        mDateAdapter.setAnimValue(true, 800);
                        mDateAdapter.setDatas(beanRateDateLabeALS.getData(), 100);
                        mDateAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int httpCode, String errorStr) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_rate_analysis;
    }
}
