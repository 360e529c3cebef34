/*
 * Runs the quality-and-safety home screen: a shortcut strip, a month calendar of daily statistics,
 * three safe-production day counters, two donut charts with colored legend lists, and a
 * twelve-month bar chart. BaseActivity hooks supply the layout, bind the views, build adapters
 * with placeholder data and wire the listeners. loadDown then starts two POST requests through
 * Vollytools. The dashboard reply fills the calendar, counters and charts, and stores its pie
 * section in the pieData field, which the chart and legend click handlers read to open
 * AbnormalStatisticsDetailsActivity. Pull-to-refresh repeats only the dashboard request, and
 * shortcut taps arrive through onClick.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.PieLableAdapter;
import com.renvibex.moldyun.main.common.data.PieLableData;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.qa.bean.BeanQaAdmin;
import com.renvibex.moldyun.main.qa.bean.BeanQaHome;
import com.renvibex.moldyun.main.qa.bean.BeanQaHomeDataALS;
import com.renvibex.moldyun.main.qa.dao.CalendarStatisticsApdater;
import com.renvibex.moldyun.main.qa.data.CanlendarStatisticsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.renvibex.moldyun.view.customview.MyListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FunctionXryVAdapter.FunctionOnClickListener so FunctionUtils can deliver shortcut
 * taps to onClick; the listener is registered in setEvents.
 */
public class QAHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {
    /**
     * Assigned in init and used as the Context and the finish target inside anonymous classes and
     * lambdas, so it must be set before any of them run.
     */
    private QAHomeActivity mThis;

    //标题部分
    private ImageView mIv_back;
    private TextView mTitle;

    //功能部分
    private RecyclerView mFunctionRlv;
    /**
     * Bound to mFunctionRlv in loadDown, only after the strip has been configured there.
     */
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;
    /**
     * Created in init; setEvents and loadDown both call into it, so init has to run before them.
     */
    private FunctionUtils functionUtils;

    //下拉刷新框
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    //scrollView
    private ScrollView scrollView;

    //日历统计
    private TextView mCalendarStatisticsTitle;
    private MyRecyclerView mRecyclerView;
    /**
     * Calendar cells in display order: seven weekday headers, then blank cells up to the month's
     * first weekday, then one cell per day. initCalendarStatisticsData rebuilds it in place, and
     * it is handed to calendarStatisticsApdater.
     */
    private List<CanlendarStatisticsData> calendarStatisticsList;
    private CalendarStatisticsApdater calendarStatisticsApdater;

    //当月安全生产天数+连续+累计
    private TextView mSafeProductionDaysThisMonth, mSafeProductionDaysConsecutive, mSafeProductionDaysAccumulated;


    //异常分区统计
    private PieChart mSectionPie;
    /**
     * Legend list shown beside mSectionPie, one row per section with its color, name, percentage
     * and raw count.
     */
    private MyListView mSectionLable;
    //数据
    private List<PieLableData> mSectionLableDatas;//数据显示
    private PieLableAdapter mSectionAdapter;//数据适配器

    //异常原因统计
    private PieChart mCausePie;
    private MyListView mCauseLable;
    //数据
    private List<PieLableData> mCauseLableDatas;//数据显示
    private PieLableAdapter mCauseAdapter;//数据适配器

    //12个月异常
    private BarChart mQA12MonthBar;


    //总数据
    private BeanQaHomeDataALS.DataBean.PieBean pieData;

    @Override
    public int setview() {
        return R.layout.activity_qahome;
    }

    @Override
    public void findview() {
        // Each cast assumes the view with that id in activity_qahome has the cast type; a mismatch
        // throws ClassCastException here.
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mFunctionRlv = (RecyclerView) findViewById(R.id.qam_function_tlv);
        mHid = (HIndicator) findViewById(R.id.qam_function_Hid);
        mFunctionRoot = (LinearLayout) findViewById(R.id.qam_function_root);
        prtCfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.qam_prtCFL_SV);
        scrollView = (ScrollView) findViewById(R.id.qam_scrollView);
        mCalendarStatisticsTitle = (TextView) findViewById(R.id.qam_CalendarStatistics_title);
        mRecyclerView = (MyRecyclerView) findViewById(R.id.qam_CalendarStatistics_mrv);
        mSafeProductionDaysThisMonth = (TextView) findViewById(R.id.qam_SafeProductionDays_ThisMonth);
        mSafeProductionDaysConsecutive = (TextView) findViewById(R.id.qam_SafeProductionDays_Consecutive);
        mSafeProductionDaysAccumulated = (TextView) findViewById(R.id.qam_SafeProductionDays_Accumulated);
        //异常分区统计
        mSectionPie = (PieChart) findViewById(R.id.qam_abnormalSection_pie);
        mSectionLable = (MyListView) findViewById(R.id.qam_abnormalSection_lable);
        //异常原因统计
        mCausePie = (PieChart) findViewById(R.id.qam_abnormalCause_pie);
        mCauseLable = (MyListView) findViewById(R.id.qam_abnormalCause_lable);
        //12个月
        mQA12MonthBar = (BarChart) findViewById(R.id.qam_Recent12Months_Trend_bar);

    }

    @Override
    public void init() {
        // Uses the views bound in findview, so findview must already have run.
        mThis = this;
        functionUtils = new FunctionUtils();
        // initFile runs only while MyApplication's fileDatas is still null, so a value that is
        // already set is kept.
        if (MyApplication.getInstance().fileDatas == null) {
            MyApplication.getInstance().initFile();
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_QAM));
        // The calendar title shows the current month from the device clock, in the
        // DateUtils.timeformat_HZ_YM format.
        mCalendarStatisticsTitle.setText(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat_HZ_YM));
        //日历统计初始化
        initCalendarStatisticsData(true);
        // The adapter gets the placeholder grid just built (headers, blanks and every day of the
        // month), so the calendar is drawn before any reply arrives. setCurrDay(0) holds until the
        // server supplies the current day.
        calendarStatisticsApdater = new CalendarStatisticsApdater(mThis);
        calendarStatisticsApdater.setCurrDay(0);
        calendarStatisticsApdater.setDatas(calendarStatisticsList);
        // Seven columns match the seven weekday headers, so each later cell lands under its
        // weekday.
        GridLayoutManager manager = new GridLayoutManager(mThis, 7, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(calendarStatisticsApdater);

        //异常区域arpter初始化
        mSectionAdapter = new PieLableAdapter(mThis);
        mSectionLable.setAdapter(mSectionAdapter);
        //异常原因apdter初始化
        mCauseAdapter = new PieLableAdapter(mThis);
        // Only the cause legend gets a name width limit of 80; the section legend keeps the
        // adapter's default.
        mCauseAdapter.setLableNameMaxWidth(80);
        mCauseLable.setAdapter(mCauseAdapter);
    }

    /**
     * 初始化日历统计数据：星期标题 + 本月第一天前的空位
     * isFill为true时再填充本月所有天数
     */
    private void initCalendarStatisticsData(boolean isFill) {
        // The list is reused rather than replaced, so the reference given to
        // calendarStatisticsApdater stays the same object across rebuilds.
        if (calendarStatisticsList == null) {
            calendarStatisticsList = new ArrayList<>();
        } else {
            calendarStatisticsList.clear();
        }
        // The headers are always the first seven cells, with Monday in column one, which the
        // blank-cell count below depends on.
        calendarStatisticsList.add(new CanlendarStatisticsData("MON"));
        calendarStatisticsList.add(new CanlendarStatisticsData("TUE"));
        calendarStatisticsList.add(new CanlendarStatisticsData("WED"));
        calendarStatisticsList.add(new CanlendarStatisticsData("THU"));
        calendarStatisticsList.add(new CanlendarStatisticsData("FRI"));
        calendarStatisticsList.add(new CanlendarStatisticsData("SAT"));
        calendarStatisticsList.add(new CanlendarStatisticsData("SUN"));
        // Example: a month that starts on a Wednesday gives firstDay 3, so the loop adds 2 blank
        // cells (value 0) and day 1 sits in the third column under WED. A Monday start gives 1 and
        // no blanks.
        int firstDay = DateUtils.getMonthFirstDayWeekDays();//当前月第一天是周几 周一是1
        for (int i = 0; i < firstDay - 1; i++) {
            //填充空： 月的第一天从星期几开始，就在前面填充几个空
            calendarStatisticsList.add(new CanlendarStatisticsData(0));
        }
        // With isFill false only headers and blanks are added, and the caller appends the day
        // cells, as getData does with the server list.
        if (isFill) {
            int currentMonthDays = DateUtils.getCurrentMonthDays();
            for (int i = 1; i <= currentMonthDays; i++) {
                calendarStatisticsList.add(new CanlendarStatisticsData(i));
            }
        }
    }

    /**
     * Relies on functionUtils from init and prtCfl from findview.
     */
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        functionUtils.setFunctionOnClickListener(this);
        setPullRefer();
        //异常区域统计+饼图
        mSectionLable.setOnItemClickListener((adapterView, view, i, l) -> {
            // Any legend row opens the details screen with the whole section result list, and the
            // clicked position is not used. Nothing happens before getData has stored pieData, or
            // when the list is null or empty.
            if (pieData != null) {
                if (pieData.getSectionResult() != null && pieData.getSectionResult().size() > 0) {
                    // The cast requires the runtime list to implement Serializable; otherwise it
                    // throws ClassCastException before the activity starts.
                    Intent intent = new Intent(mThis, AbnormalStatisticsDetailsActivity.class);
                    intent.putExtra("paramList", (Serializable) pieData.getSectionResult());
                    startActivity(intent);
                }
            }
        });
        mSectionPie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selecting any slice does the same as the legend click above: the Entry and
                // Highlight are ignored and the full section result list is sent.
                if (pieData != null) {
                    if (pieData != null) {
                        if (pieData.getSectionResult() != null && pieData.getSectionResult().size() > 0) {
                            Intent intent = new Intent(mThis, AbnormalStatisticsDetailsActivity.class);
                            intent.putExtra("paramList", (Serializable) pieData.getSectionResult());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //异常原因统计+饼图
        mCausePie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Cause slices open the same details screen but send getQaResult instead of the
                // section list; which slice was chosen is ignored.
                if (pieData != null) {
                    if (pieData != null) {
                        if (pieData.getQaResult() != null && pieData.getQaResult().size() > 0) {
                            Intent intent = new Intent(mThis, AbnormalStatisticsDetailsActivity.class);
                            intent.putExtra("paramList", (Serializable) pieData.getQaResult());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Cause legend rows mirror the cause pie handler and also send the full getQaResult list.
        mCauseLable.setOnItemClickListener((adapterView,view,i,l)->{
            if (pieData != null) {
                if (pieData != null) {
                    if (pieData.getQaResult() != null && pieData.getQaResult().size() > 0) {
                        Intent intent = new Intent(mThis, AbnormalStatisticsDetailsActivity.class);
                        intent.putExtra("paramList", (Serializable) pieData.getQaResult());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    protected void loadDown() {
        // Configures the shortcut strip with the "QA" key and the flags shown, before the
        // indicator is bound to the same RecyclerView on the next line.
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "QA", true);
        mHid.bindRecyclerView(mFunctionRlv);
        // Both requests start together and their callbacks are independent, so neither the
        // dashboard data nor the admin flag can assume the other has arrived.
        getData();
        getQaAdmin();
    }
    /**
     * 调用质安管理员接口
     */
    private void getQaAdmin(){
        // The reply to this request sets Global.QA_IS_QA_ADMIN, a static flag shared through
        // Global.
        BeanQaAdmin beanQaAdmin=new BeanQaAdmin();
        Vollytools.getInstance(mThis).JsonPost(beanQaAdmin, new MyCallback<String>() {

            // Failures are ignored, so the flag keeps whatever value it already held.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String s) {
                try {
                    // Only a reply whose code equals Global.JSON_NET_SUCC updates the flag. Parse
                    // errors are caught and printed, which also leaves it unchanged.
                    if (FastJsonUtils.getIntCode(s)== Global.JSON_NET_SUCC){
                        Global.QA_IS_QA_ADMIN=FastJsonUtils.getBooleanMessage("data",s);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取异常分区统计与原因分析饼图
     */
    private void getData() {
        BeanQaHome beanQaHome = new BeanQaHome();
        //设置日期
        beanQaHome.pieTimeEnd = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        // The start date comes from the end date (today, in DateUtils.timeformat) through
        // getPreviousMonthsSpecified with -1, in the same format.
        beanQaHome.pieTimeStart = DateUtils.getPreviousMonthsSpecified(-1, beanQaHome.pieTimeEnd, DateUtils.timeformat);
        beanQaHome.dateTimeItem = 4;
        // The loading dialog opens on every call, including pull-to-refresh, and both callbacks
        // close it.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanQaHome, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // refreshComplete is called on both paths, so the pull header is released whether
                // the request fails or succeeds.
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    // Any exception thrown while parsing or binding below is caught and printed,
                    // so views updated before the exception keep their new values and later ones
                    // keep their old values.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanQaHomeDataALS temp = FastJsonUtils.getSingleBean(s, BeanQaHomeDataALS.class);
                        if (temp != null) {
                            if (temp.getData() != null) {
                                BeanQaHomeDataALS.DataBean data = temp.getData();
                                // The calendar and counters change only when the kanban list is
                                // present and non-empty; otherwise they keep their placeholder or
                                // previous values.
                                if (data.getKanbanData() != null && data.getKanbanData().getKanBanList() != null) {
                                    BeanQaHomeDataALS.DataBean.KanBanData kanbanData = data.getKanbanData();
                                    if (kanbanData.getKanBanList() != null && (kanbanData.getKanBanList().size() > 0)) {
                                        //填充日历
                                        initCalendarStatisticsData(false);
                                        // Server cells are appended after the headers and blanks,
                                        // so the first server item takes the cell that day 1 held
                                        // in the placeholder grid.
                                        calendarStatisticsList.addAll(data.getKanbanData().getKanBanList());
                                        // Replaces the initial setCurrDay(0) with the day reported
                                        // by the server.
                                        calendarStatisticsApdater.setCurrDay(kanbanData.getCurDay());
                                        calendarStatisticsApdater.setDatas(calendarStatisticsList);
                                        calendarStatisticsApdater.notifyDataSetChanged();
                                        //生产天数
                                        mSafeProductionDaysThisMonth.setText("" + kanbanData.getSafeNumByMonth());
                                        mSafeProductionDaysConsecutive.setText("" + kanbanData.getContinuitySafeNum());
                                        mSafeProductionDaysAccumulated.setText("" + kanbanData.getSafeNumByYear());
                                    }
                                }
                                //异常区域统计+饼图
                                if (data.getPieData() != null) {
                                    // The field is replaced only when the reply carries pie data,
                                    // so an older value survives a reply without it and the click
                                    // handlers keep using that.
                                    pieData = data.getPieData();
                                    if (pieData != null && pieData != null) {
                                        // Both charts are rebuilt from the merged lists; each init
                                        // method also accepts null and then draws its placeholder
                                        // slice.
                                        initAbnormalSectionPie(pieData.getAbnormalSectionMerge());
                                        //异常原因统计+饼图
                                        initAbnormalCausePie(pieData.getAbnormalReasonMerge());
                                    } else {
                                        initAbnormalSectionPie(null);
                                        initAbnormalCausePie(null);
                                    }
                                }
                                // The bar chart is redrawn only when lineData is present;
                                // otherwise the previous bars stay.
                                if (data.getLineData() != null) {
                                    initQA12Month(data.getLineData());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 初始化异常分区统计饼图+label
     */
    private void initAbnormalSectionPie(List<BeanQaHomeDataALS.DataBean.PieBean.AbnormalSectionBean> dataBeans) {
        // Five fixed colors. The data set reuses them cyclically for slices past the fifth, and
        // the legend uses colors.get(i % colors.size()), so each row matches its slice's color.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#0242FF"));
        colors.add(Color.parseColor("#00CE00"));
        colors.add(Color.parseColor("#FCC600"));
        colors.add(Color.parseColor("#FF4800"));
        colors.add(Color.parseColor("#BAC1D8"));
        //数据
        List<PieEntry> pieEntryList = new ArrayList<>();
        // The legend list is created once and cleared on later calls. The adapter is notified
        // after the clear, so old rows disappear even when this call adds none.
        if ((mSectionLableDatas == null)) {
            mSectionLableDatas = new ArrayList<>();
        } else {
            mSectionLableDatas.clear();
            mSectionAdapter.notifyDataSetChanged();
        }
        // Null input leaves pieEntryList empty, and the zero-total check below turns that into the
        // placeholder.
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                pieEntryList.add(new PieEntry(dataBeans.get(i).getValue(), ""));
            }
        }
        // total is the sum of all slice values and is the denominator for the legend percentages.
        float total = 0.0f;
        for (int i = 0; i < pieEntryList.size(); i++) {
            total += pieEntryList.get(i).getValue();
        }
        //如果计算出来总数是0
        if (total <= 0) {
            // When the total is not positive, the chart shows one full slice of value 1 in the
            // bar_no_data color and the legend stays empty. Example: values 0 and 0, or a null
            // list, both give total 0.
            pieEntryList.clear();
            colors.clear();
            pieEntryList.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }

        // The label is empty because the built-in legend is disabled below and the colored list
        // view serves as the legend.
        PieDataSet dataSet = new PieDataSet(pieEntryList, "");
        //设置颜色
        dataSet.setColors(colors);
        //不显示饼图的值
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(5f);//突出距离
        // This local PieData named pieData shadows the field of the same name; the field holding
        // the server data is not changed here.
        PieData pieData = new PieData(dataSet);

        //设置描述
        Legend legend = mSectionPie.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setText("");
        mSectionPie.setDescription(description);

        mSectionPie.setDrawHoleEnabled(true);
        mSectionPie.setHoleColor(Color.WHITE);

        mSectionPie.setTransparentCircleColor(Color.WHITE);
        mSectionPie.setTransparentCircleAlpha(110);

        mSectionPie.setHoleRadius(68);//圈内圆半径
        mSectionPie.setTransparentCircleRadius(61f);

        mSectionPie.setDrawCenterText(true);//圈内原点提示文字
        // The center text names the chart, since the description is blank and the built-in legend
        // is off.
        mSectionPie.setCenterText(AppUtil.getRessString(R.string.qam_SectionQualityAnomalyStatistics));
        mSectionPie.setCenterTextSize(16f);//圈内文字大小
        //填充数据
        mSectionPie.setData(pieData);
        //animateX 动画
        mSectionPie.animateX(Global.CHART_ANIMATE_TIME);
        //注意： 必须最在后面
        mSectionPie.invalidate();

        if (dataBeans != null) {
            //如果total==0 就不把数据加入到label中
            if (total > 0) {

                // Each row shows the value as a share of total plus the raw count. Example: values
                // 3 and 1 give total 4, so the first row divides 300 by 4 with the last argument 2
                // passed to BigDecimalUtils.divide, then appends "%  (3)".
                for (int i = 0; i < dataBeans.size(); i++) {
                    BeanQaHomeDataALS.DataBean.PieBean.AbnormalSectionBean temp = dataBeans.get(i);
                    mSectionLableDatas.add(new PieLableData(colors.get(i % colors.size()), temp.getName(), BigDecimalUtils.divide(temp.getValue() * 100, total, 2) + "%  (" + temp.getValue() + ")"));
                }
                // setDatas followed by notifyDataSetChanged makes the list view show the rebuilt
                // rows.
                mSectionAdapter.setDatas(mSectionLableDatas);
                mSectionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化异常原因统计饼图
     */
    private void initAbnormalCausePie(List<BeanQaHomeDataALS.DataBean.PieBean.AbnormalReasonBean> dataBeans) {
        //数据
        List<PieEntry> pieEntryList = new ArrayList<>();

        // Built the same way as the section pie, with its own five colors, center text and legend
        // list. Null input also ends in the placeholder slice.
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                pieEntryList.add(new PieEntry(dataBeans.get(i).getValue(), ""));
            }
        }
        // The cause legend list is created once and cleared in place on later calls.
        if ((mCauseLableDatas == null)) {
            mCauseLableDatas = new ArrayList<>();
        } else {
            mCauseLableDatas.clear();
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF6902"));
        colors.add(Color.parseColor("#FFBB00"));
        colors.add(Color.parseColor("#00B7FC"));
        colors.add(Color.parseColor("#9C32E5"));
        colors.add(Color.parseColor("#BAC1D8"));
        //因为可能出现数据或者颜色不够的情况 所以 数据或颜色 必须保持一致 如果数据少了就删颜色
        for (int i = 0; i < colors.size(); i++) {
            //如果数据不够 就删除后面的颜色
            if (i >= (pieEntryList.size())) {
                colors.remove(i);
            }
        }
        // The sum of the cause values, used both for the zero check and as the percentage
        // denominator.
        float total = 0.0f;
        for (int i = 0; i < pieEntryList.size(); i++) {
            total += pieEntryList.get(i).getValue();
        }
        //如果计算出来总数是0
        if (total <= 0) {
            // Same fallback as the section pie: a single slice of 1 in the bar_no_data color and
            // no legend rows.
            pieEntryList.clear();
            colors.clear();
            pieEntryList.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }


        PieDataSet dataSet = new PieDataSet(pieEntryList, "");
        //设置颜色
        dataSet.setColors(colors);
        //不显示饼图的值
        dataSet.setDrawValues(false);

        dataSet.setSelectionShift(5f);//突出距离

        // The local pieData again shadows the field; only the chart's data object is built here.
        PieData pieData = new PieData(dataSet);

        //设置描述
        Legend legend = mCausePie.getLegend();
        legend.setEnabled(false);

        Description description = new Description();
        description.setText("");
        mCausePie.setDescription(description);

        mCausePie.setDrawHoleEnabled(true);
        mCausePie.setHoleColor(Color.WHITE);

        mCausePie.setTransparentCircleColor(Color.WHITE);
        mCausePie.setTransparentCircleAlpha(110);

        mCausePie.setHoleRadius(68);  //圈内半径
        mCausePie.setTransparentCircleRadius(61f);

        mCausePie.setDrawCenterText(true);//圈内原点文

        mCausePie.setCenterText(AppUtil.getRessString(R.string.qam_AbnormalCauseStatistics));
        mCausePie.setCenterTextSize(16f);//圈内原点字体大小

        //填充数据
        mCausePie.setData(pieData);

        //animateX 动画
        mCausePie.animateX(Global.CHART_ANIMATE_TIME);
        //注意： 必须最在后面
        mCausePie.invalidate();

        if (dataBeans != null) {
            //如果total==0 就不把数据加入到label中
            if (total > 0) {

                for (int i = 0; i < dataBeans.size(); i++) {
                    BeanQaHomeDataALS.DataBean.PieBean.AbnormalReasonBean temp = dataBeans.get(i);
                    // Legend colors come from the same colors list the data set uses, indexed
                    // modulo its size.
                    mCauseLableDatas.add(new PieLableData(colors.get(i % colors.size()), temp.getName(), BigDecimalUtils.divide(temp.getValue() * 100, total, 2) + "%  (" + temp.getValue() + ")"));
                }
                mCauseAdapter.setDatas(mCauseLableDatas);
                mCauseAdapter.notifyDataSetChanged();
            }
        }
    }


    private void setPullRefer() {
        // The header's last-update time is recorded under the key "qamHome", with this activity as
        // the related object, and shown in DateUtils.timeformatYMDHMS.
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("qamHome");//设置刷新
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the ScrollView rather than the content argument, so a pull starts a
                // refresh only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats only the dashboard request; the admin flag and the shortcut
                // strip are not reloaded.
                getData();
            }
        });
    }

    /**
     * 近12个月数据
     *
     * @param data
     */
    private void initQA12Month(List<BeanQaHomeDataALS.DataBean.LineData> data) {
        //数据
        ArrayList<BarEntry> entries = new ArrayList<>();
        // One bar per item, with x set to the item's list index, so the axis formatter can map x
        // back to data.get(index).
        for (int i = 0; i < data.size(); i++) {
            BarEntry barEntry = new BarEntry(i, data.get(i).getNumber());
            entries.add(barEntry);
            barEntry.getY();
        }
        //设置x轴

        XAxis xAxis = mQA12MonthBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//轴显示在上面还是下面
        xAxis.setDrawGridLines(false);//网格线
        // Granularity 1 keeps labels on whole indices, each matching one bar.
        xAxis.setGranularity(1f);
        // Asks for 12 labels without forcing the count, in line with a twelve-month series.
        xAxis.setLabelCount(12, false);//设置个数，以及是否强制显示个数，false表示系统会自己调整
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The float axis value is truncated to a list index; indices of 12 and above get
                // an empty label.
                int index = (int) value;
                if (index < 12) {
                    return data.get(index).getMonth();
                }
                return "";
            }

        });
        //设置左Y轴
        YAxis axisLeft = mQA12MonthBar.getAxisLeft();
        axisLeft.setLabelCount(8, false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar, and setAxisMinimum(0f) pins the bottom
        // of the axis at zero.
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0f);
        //设置右Y轴
        YAxis axisRight = mQA12MonthBar.getAxisRight();
        //不显示轴线
        axisRight.setDrawAxisLine(false);
        // The right axis is switched off entirely, so only the left axis carries value labels.
        axisRight.setDrawGridLines(false);
        // 不显示右Y轴
        axisRight.setEnabled(false);

        //设置lable
        Legend legend = mQA12MonthBar.getLegend();
        legend.setEnabled(false);


        BarDataSet set1 = new BarDataSet(entries, "");

        // Bars are filled with a gradient between these two colors instead of a single flat color.
        set1.setGradientColor(Color.parseColor("#FF0000"), Color.parseColor("#FFB600"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);//值字体大小
        // A bar width of 0.35 of one x unit leaves gaps between the monthly bars.
        barData.setBarWidth(0.35f);//柱子宽度
        //设置数据到bar
        mQA12MonthBar.setData(barData);
        //设置描述
        mQA12MonthBar.setDescription(null);
        mQA12MonthBar.setHighlightFullBarEnabled(false);
        //animateX 动画
        mQA12MonthBar.animateX(Global.CHART_ANIMATE_TIME);
        //注意： 必须最在后面
        mQA12MonthBar.invalidate();
    }

    /**
     * Maps each shortcut code from FunctionUtils to one target screen, launched through
     * AccessUtils.startInten together with the access key string beside it; any other code is
     * ignored.
     */
    @Override
    public void onClick(int code, String accessKey) {
        switch (code) {
            case 11001://质量申请
                AccessUtils.startInten(this, new Intent(mThis, QAApplyActivity.class), "qa.qaApply.check");
                break;
            case 11002://原因分析查看
                AccessUtils.startInten(this, new Intent(mThis, QACauseAnalysisActivity.class), "qa.qaCauseAnalysis.check");
                break;
            case 11003://质量申请查询
                AccessUtils.startInten(this, new Intent(mThis, QAApplyQueryActivity.class), "qa.qaQaQuery.check");
                break;
            case 11004://质量原因查询
                AccessUtils.startInten(this, new Intent(mThis, QACauseQueryActivity.class), "qa.causeAnalysis.check");
                break;
        }
    }
}
