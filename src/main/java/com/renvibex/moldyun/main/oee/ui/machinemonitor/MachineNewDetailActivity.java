/*
 * Shows the detail screen for one machine, using the machine id, name and layout type passed in
 * the starting Intent. findview picks the numeric-control or non-numeric-control set of views from
 * that type, and init builds the chart managers, the alarm list and the request queue. loadDown
 * then fires six independent requests, and each callback fills its own section: machine info,
 * today's status bar and pie, the latest alarms, a weekly operation-rate line chart and a weekly
 * alarm-count bar chart. Five of those requests report completion to the shared DialogQueue, and
 * the status-label request does not. The status data and labels kept from the responses are later
 * passed to the status detail screen when the user taps its link.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMachineRealTimeStatus;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekRate;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekRateALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekWarnCount;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekWarnCountALS;
import com.renvibex.moldyun.main.oee.bean.BeanAlarmLog;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmLogALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineMonitor;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStatusALS;
import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;
import com.renvibex.moldyun.main.oee.bean.MachineMonitorALS;
import com.renvibex.moldyun.main.oee.dao.MachineAlarmItemAdapter;
import com.renvibex.moldyun.main.oee.ui.MachineAlarmLogActivity;
import com.renvibex.moldyun.main.oee.ui.MachineStatusDetailActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.SpannableBuilder;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.chart.BarChartManager;
import com.renvibex.moldyun.utils.chart.LineChartManager;
import com.renvibex.moldyun.utils.chart.PieChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogQueue;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  单台设备详情
 */
public class MachineNewDetailActivity extends BaseActivity {

    /**
     * Set in init and used as the Context for the adapter, requests, inflation and navigation; it
     * stays null until init runs.
     */
    private MachineNewDetailActivity mThis;

    private ImageView mIv_back;

    private TextView mTitle;

    /** 设备信息 */
    private RoundImageView mMachineImg;
    private TextView mStatus;
    private TextView mMachineName;
    private TextView mMachineType;
    private TextView mMachineSection;
    private TextView mMachineRunRate;

    /** 两种机床样式用不同的布局 */
    private TextView mNMainProgram;
    /**
     * Like the field above and the rest down to mNSpeedPre, this belongs to the numeric-control
     * layout and is looked up only when uiType is 0, so it stays null otherwise and must only be
     * used inside uiType == 0 branches.
     */
    private TextView mNTask;
    private TextView mNSchedule;
    private TextView mNFeedRate;
    private TextView mNTimeOfDuration;
    private TextView mNFeed;
    private TextView mNSpindleSpeed;
    private TextView mNSpeedPre;

    /**
     * Views of the non-numeric-control layout, looked up only when uiType is not 0; they stay null
     * for uiType 0, which is why initMachineInfo reads them only in its else branch.
     */
    private TextView mFMoldFileName;
    private TextView mFTimeTitle;
    private TextView mFTime;
    private TextView mFGoodProducts;
    private TextView mFProduction;
    private TextView mFYieldRate;
    private TextView mFWorkcycle;

    /**
     * 0：数控
     * 1：非数控
     */
    private int uiType = 0;

    /** 统计状态 */
    private MultiStateBarView mMsMultiBar;
    private TextView mStatusDetail;
    private PieChart mMSPieChart;
    private LinearLayout mMsPieLable;
    private PieChartManager pieChartManager;
    /**
     * Sum of statusTimeMs over the named pie entries; it is reset and rebuilt on each pie refresh
     * and is the divisor for every legend percentage.
     */
    private float mPieTotalV = 0;
    /**
     * The first data item of the real-time status response, kept only to be passed to the status
     * detail screen; while it is null or its mcList is empty, tapping the detail link shows a
     * toast instead.
     */
    private BeanMachineStatusALS.DataBean mMachineStatus;

    /** 标签 */
    private BeanSatutsLabALS beanlab;

    /** 全区标签 */
    private List<BeanMachineStatusALS.DataBean.McListBean> showMcL;
    /** 全区标签去重(阶段) */
    private Map<String, BeanMachineStatusALS.DataBean.McListBean> mcMap;
    /** 全区标签 */
    private List<BeanMachineStatusALS.DataBean.McListBean> mcL;

    /** 告警记录 */
    private TextView mHistoricalAlarm;
    private MyRecyclerView mAlarmList;
    private LinearLayout mAlarmListHint;
    private MachineAlarmItemAdapter mAlarmAdapter;

    /**
     * Both are created in init around the line and bar charts; initWeakRate and initAlarmNum push
     * their data through them.
     */
    private LineChartManager lineChartManager;
    private BarChartManager barChartManager;

    private LineChart mMRateLineChart;
    private BarChart mMAlarmBarChart;
    private TextView mMAlarmNum;

    /**
     * Both are read from the Intent in findview; machineId filters every request, and machineName
     * is the title and a query field of the machine info request.
     */
    private String machineId;
    private String machineName;

    /**
     * Containers for the two info layouts; both are always looked up, and init shows exactly one
     * of them based on uiType.
     */
    private LinearLayout mNmachineInfo;
    private LinearLayout mFmachineInfo;

    /** Vollly队列 */
    private DialogQueue mDialogQueue;

    /**
     * Returns the layout resource for this screen, which holds both the MDN_ and the MDF_ view
     * sets.
     */
    @Override
    public int setview() {
        return R.layout.activity_oee_machine_form_detail;
    }

    @Override
    public void findview() {
        // The extras are read before any view lookup because uiType decides which id set is used
        // below; without an Intent, uiType keeps its default 0 and machineId and machineName stay
        // null.
        Intent intent = getIntent();
        if (intent != null) {
            machineName = intent.getStringExtra("machineName");
            machineId = intent.getStringExtra("machineId");
            uiType = intent.getIntExtra("paramIntType", 0);
        }
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);

        // Both branches assign the same shared fields (image, status, name, type, section, run
        // rate) from differently prefixed ids, so later code can use them without knowing the
        // layout; the layout-specific fields are assigned in only one branch.
        if (uiType == 0) {
            mMachineImg = findViewById(R.id.MDN_machineImg);
            mStatus = findViewById(R.id.MDN_status);
            mMachineName = findViewById(R.id.MDN_machineName);
            mMachineType = findViewById(R.id.MDN_machineType);
            mMachineSection = findViewById(R.id.MDN_machineSection);
            mMachineRunRate = findViewById(R.id.MDN_machineRunRate);
            mNMainProgram = findViewById(R.id.MDN_mainProgram);
            mNTask = findViewById(R.id.MDN_task);
            mNSchedule = findViewById(R.id.MDN_schedule);
            mNFeedRate = findViewById(R.id.MDN_feedRate);
            mNTimeOfDuration = findViewById(R.id.MDN_timeOfDuration);
            mNFeed = findViewById(R.id.MDN_feed);
            mNSpindleSpeed = findViewById(R.id.MDN_spindleSpeed);
            mNSpeedPre = findViewById(R.id.MDN_speedPre);
        } else {
            mMachineImg = findViewById(R.id.MDF_machineImg);
            mStatus = findViewById(R.id.MDF_status);
            mMachineName = findViewById(R.id.MDF_machineName);
            mMachineType = findViewById(R.id.MDF_machineType);
            mMachineSection = findViewById(R.id.MDF_machineSection);
            mMachineRunRate = findViewById(R.id.MDF_machineRunRate);
            mFMoldFileName = findViewById(R.id.MDF_moldFileName);
            mFTimeTitle = findViewById(R.id.MDF_timeTitle);
            mFTime = findViewById(R.id.MDF_time);
            mFGoodProducts = findViewById(R.id.MDF_schedule_goodProducts);
            mFProduction = findViewById(R.id.MDF_schedule_production);
            mFYieldRate = findViewById(R.id.MDF_yieldRate);
            mFWorkcycle = findViewById(R.id.MDF_workcycle);
        }

        mNmachineInfo = findViewById(R.id.MDN_machineInfo);
        mFmachineInfo = findViewById(R.id.MDF_machineInfo);

        // The status, alarm and chart views below are common to both layouts.
        mMSPieChart = findViewById(R.id.MD_machineStatus_pieChart);
        mStatusDetail = findViewById(R.id.MD_machineStatus_detail);
        mMsPieLable = findViewById(R.id.MD_machineStatus_pieChartLable);
        mMsMultiBar = findViewById(R.id.MD_multiStateBar);
        mHistoricalAlarm = findViewById(R.id.MD_historicalAlarm);
        mAlarmList = findViewById(R.id.MD_AlarmList);
        mAlarmListHint = findViewById(R.id.MD_AlarmListHint);
        mMRateLineChart = findViewById(R.id.MD_rate_lineChart);
        mMAlarmBarChart = findViewById(R.id.MD_Alarm_barChart);
        mMAlarmNum = findViewById(R.id.MD_AlarmNum);
    }

    @Override
    public void init() {
        // mThis must be set before anything below that passes it as a Context, including
        // DialogQueue and the alarm adapter.
        mThis = this;
        mTitle.setText(StringUtil.removeStrNull(machineName));

        // Only one of the two info blocks is shown, matching the id set chosen in findview.
        mNmachineInfo.setVisibility(uiType == 0 ? View.VISIBLE : View.GONE);
        mFmachineInfo.setVisibility(uiType == 0 ? View.GONE : View.VISIBLE);

        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        // The line chart draws a filled area with a fading drawable under the curve and a percent
        // unit on the y axis, matching the rates that initWeakRate multiplies by 100.
        lineChartManager = new LineChartManager(mMRateLineChart).setDrawFilled(true).setFillColor(Color.parseColor("#0042FF")).setlYAxisUnit("%").setFillDrawable(getDrawable(R.drawable.fill_fade_blue_topbar_a30_0));
        pieChartManager = new PieChartManager(mMSPieChart).setDrawCenterText(true).setCenterText(AppUtil.getRessString(R.string.oee_statusDistributionCount));
        // The bar chart draws values on its bars and is set to seven x-axis labels.
        barChartManager = new BarChartManager(mMAlarmBarChart).setDrawValues(true).setXLabelCount(7);

        // The queue is created here, so loadDown depends on init having already run.
        mDialogQueue = new DialogQueue(mThis);

        /** 设置报警列表 */
        mAlarmAdapter = new MachineAlarmItemAdapter(mThis);
        // A one-column vertical grid, which lays the alarm items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mAlarmList.setLayoutManager(manager);
        mAlarmList.setAdapter(mAlarmAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        //跳转至状态详情
        mStatusDetail.setOnClickListener((v) -> {
            // The shift string is today's start and end joined by "~", worked out when the link is
            // tapped rather than at load time.
            String endTime = DateUtils.getEndTime(DateUtils.getTodayZero());
            String statTime = DateUtils.getStartTime(DateUtils.getTodayZero());
            String time = statTime + "~" + endTime;

            Intent intent = new Intent(mThis, MachineStatusDetailActivity.class);
            // The extras are attached before the check, but the screen opens only once the
            // real-time status response has delivered a non-empty mcList; beanlab may still be
            // null if the label request has not answered yet.
            intent.putExtra("machineStatusToDetailClass", mMachineStatus);
            intent.putExtra("machineStatusToDetailShift", time);
            intent.putExtra("machineStatusToDetailLable", beanlab);
            if (mMachineStatus != null && mMachineStatus.getMcList() != null && mMachineStatus.getMcList().size() > 0) {
                startActivity(intent);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_machineStatusNoData));
            }
        });

        //跳转至告警详情
        mHistoricalAlarm.setOnClickListener((v) -> {
            Intent intent = new Intent(mThis, MachineAlarmLogActivity.class);
            // The alarm log screen receives only the machine id and runs its own query.
            intent.putExtra("machineAlarmLogQueryTypeMachineId", machineId);
            startActivity(intent);
        });
    }

    @Override
    protected void loadDown() {
        // initQueue(5) matches the five requests below that each call requestEnd exactly once, in
        // both onError and onResponse; initLable is not counted and never calls requestEnd, so
        // adding or removing a counted request means changing this number.
        mDialogQueue.setShowLoading(true);
        mDialogQueue.initQueue(5);

        // The requests are only started here in sequence; their callbacks may arrive in any order,
        // and each fills its own views.
        initLable();
        getMachineStatus();
        getMachineRealTimeStatus();
        getMachineAlarm();
        getMachineWeakRate();
        getMachineWeekWarnCount();
    }

    /**
     * 告警列表
     */
    private void getMachineAlarm() {
        // Requests page 1 with three alarm records for this machine; the end is the end of today,
        // and the start is built from today's start time by DateUtils.getPreviousDaysSpecified
        // with an offset of 6.
        long currTimeMillis = System.currentTimeMillis();
        BeanAlarmLog bean = new BeanAlarmLog();
        bean.endTime = DateUtils.getEndTime(currTimeMillis);
        bean.startTime = DateUtils.getPreviousDaysSpecified(6, DateUtils.getStartTime(currTimeMillis), DateUtils.timeformatYMDHMS);
        // An empty or null id is sent as null rather than as an empty string.
        bean.machineId = StringUtil.isNotNUllEmpty(machineId) ? machineId : null;
        bean.automationFlag = 2;
        bean.pageNum = 1;
        bean.pageSize = 3;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String s) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmLogALS bean = FastJsonUtils.getSingleBean(s, BeanMachineAlarmLogALS.class);
                        // With a missing or empty list only the hint is shown, and the adapter
                        // keeps whatever it held before; a non-success code changes nothing.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            mAlarmAdapter.setDatas(bean.getData());
                            mAlarmAdapter.notifyDataSetChanged();

                            mAlarmListHint.setVisibility(View.GONE);
                        } else {
                            mAlarmListHint.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 设置告警信息 */
    private void initAlarmNum(List<BeanMachineWeekWarnCountALS.AlarmNums> alarmNums) {
        // Builds one bar per AlarmNums entry in response order, with the date reformatted to
        // timeformatMd as the label and warnCount as the value, while tracking the largest count
        // for the axis end and the total for the counter text; for example, counts 2, 0, 5 give
        // bars 2, 0, 5, a max of 5 and the text "7".
        List<String> labels = new ArrayList<>();
        List<Float> dataValues = new ArrayList<>();
        int number = 0;
        float max = 0;

        for (int i = 0; i < alarmNums.size(); i++) {
            BeanMachineWeekWarnCountALS.AlarmNums alarm = alarmNums.get(i);
            labels.add(StringUtil.removeStrNull(DateUtils.getFormatChange(DateUtils.timeformatMd, alarm.getDate())));
            dataValues.add((float) alarm.getWarnCount());
            if (max < alarm.getWarnCount()) {
                max = alarm.getWarnCount();
            }
            number += alarm.getWarnCount();
        }
        // The axis end is derived from the largest count through NumUtils.getMaxValueForFive, so
        // an all-zero week passes a max of 0.
        float endHorizontal = NumUtils.getMaxValueForFive(max, false);
        barChartManager.showBarChart(labels, dataValues, endHorizontal, Color.parseColor("#FF2222"));

        mMAlarmNum.setText(number + "");
    }

    /** 设置稼动率信息 */
    private void initWeakRate(List<BeanMachineWeekRateALS.OpertionRateList> l) {
        // Each rate arrives as a fraction and is multiplied by 100, kept to one decimal, so 0.85
        // plots as 85.0; the dates are used as labels unchanged, and a null or empty list leaves
        // the chart as it was.
        List<String> labels = new ArrayList<>();
        List<Float> dataValues = new ArrayList<>();

        if (StringUtil.isNotNUllEmpty(l)) {
            float endHorizontal = 0;
            float max = 0;

            for (int i = 0; i < l.size(); i++) {
                BeanMachineWeekRateALS.OpertionRateList bean = l.get(i);
                float mcRate = BigDecimalUtils.multiply(bean.getMcRate(), 100f, 1);

                labels.add(bean.getDate());
                dataValues.add(mcRate);

                if (max < mcRate) {
                    max = mcRate;
                }
            }

            // The y-axis end is derived from the highest plotted rate; the flag here is true,
            // while the alarm chart's call passes false.
            endHorizontal = NumUtils.getMaxValueForFive(max, true);
            lineChartManager.showLineChart(labels, dataValues, endHorizontal, Color.parseColor("#004cff"));
        }
    }

    /***
     * 设置机床状态数据
     * @param list
     */
    private void initMachineStatus(List<BeanMachineStatusALS.DataBean.McListBean> list) {
        // Drives two views from the same list: the multi-state bar gets every raw entry in its
        // original order, while the pie and legend get one merged entry per status name; a null
        // list changes nothing.
        if (list != null) {
            // The map and the lists are reused fields, so they are cleared rather than recreated
            // on each call.
            if (mcMap == null) mcMap = new HashMap<>();
            mcMap.clear();

            if (showMcL == null) showMcL = new ArrayList<>();
            showMcL.clear();

            BeanMachineStatusALS.DataBean.McListBean mcBean;
            BeanMachineStatusALS.DataBean.McListBean mcMapBean;
            /** 去重，统计以及颜色展示 */
            for (int i = 0; i < list.size(); i++) {
                mcBean = list.get(i);

                showMcL.add(mcBean);

                // Entries are merged by status name: times add up, while code and colour come from
                // the last entry with that name, so "Run" entries of 3,600,000 and 7,200,000 ms
                // merge into one of 10,800,000 ms. The merged bean is a new object, so the raw
                // entries in showMcL keep their own times.
                mcMapBean = mcMap.get(mcBean.getStatusName());
                if (mcMapBean == null)
                    mcMapBean = new BeanMachineStatusALS.DataBean.McListBean();

                mcMapBean.setStatusCode(mcBean.getStatusCode());
                mcMapBean.setStatusColor(mcBean.getStatusColor());
                mcMapBean.setStatusName(mcBean.getStatusName());
                mcMapBean.setStatusTimeMs(mcMapBean.getStatusTimeMs() + mcBean.getStatusTimeMs());

                mcMap.put(mcBean.getStatusName(), mcMapBean);
            }

            int[] barColor = new int[showMcL.size()];
            float[] barValue = new float[showMcL.size()];
            float barValueAll = 0;

            for (int i = 0; i < showMcL.size(); i++) {
                mcBean = showMcL.get(i);

                // Each segment is that entry's share of a full day, divided to four decimals, so
                // 21,600,000 ms gives 0.25; barValueAll is the sum passed to startAnim, and an
                // entry without a colour falls back to #F1F2F8.
                float parse = BigDecimalUtils.divideF(mcBean.getStatusTimeMs(), 24 * 60 * 60 * 1000L, 4);
                barValue[i] = parse;
                barValueAll += parse;

                barColor[i] = Color.parseColor(StringUtil.removeStrNull(mcBean.getStatusColor(), "#F1F2F8"));
            }

            mMsMultiBar.setAnimationTime(1500);
            mMsMultiBar.setBarData(barValue, barColor);
            mMsMultiBar.startAnim(barValueAll, true);

            if (mcL == null) {
                mcL = new ArrayList<>();
            }
            mcL.clear();

            // mcL is filled in HashMap key order, which is unspecified, and initMachineStatusPie
            // sorts it afterwards.
            Set<String> keySet = mcMap.keySet();
            for (String key : keySet) {
                mcBean = mcMap.get(key);
                mcL.add(mcBean);
            }

            initMachineStatusPie(mcL);
        }
    }

    /**
     * 设置扇形图
     *
     * @param data
     */
    private void initMachineStatusPie(List<BeanMachineStatusALS.DataBean.McListBean> data) {
        // Sorts the merged entries by their own Comparable order, then builds pie values, colours
        // and one legend row for each entry that has a status name; nameless entries are also left
        // out of the total, so the shown percentages cover only named statuses.
        List<Float> value = new ArrayList<>();
        List<Integer> barColor = new ArrayList<>();

        if (StringUtil.isNotNUllEmpty(data)) {
            Collections.sort(data);
            // Old legend rows are removed first so that repeated loads do not stack; with a null
            // or empty list this is skipped and the pie receives empty lists.
            mMsPieLable.removeAllViews();

            mPieTotalV = 0;
            BeanMachineStatusALS.DataBean.McListBean bean;

            for (int i = 0; i < data.size(); i++) {
                bean = data.get(i);

                if (StringUtil.isNotNUllEmpty(bean.getStatusName())) {
                    mPieTotalV += (float) bean.getStatusTimeMs();

                    value.add((float) bean.getStatusTimeMs());
                    barColor.add(Color.parseColor(StringUtil.removeStrNull(bean.getStatusColor(), "#ffffff")));
                }
            }


            for (BeanMachineStatusALS.DataBean.McListBean labbean : data) {
                if (StringUtil.isNotNUllEmpty(labbean.getStatusName())) {
                    View inflate = LayoutInflater.from(mThis).inflate(R.layout.item_lab_layout, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, UIUtils.dip2px(mThis, 10), 0, 0);
                    inflate.setLayoutParams(lp);

                    TextView lab_color = (TextView) inflate.findViewById(R.id.lab_color);
                    TextView lab_text = (TextView) inflate.findViewById(R.id.lab_text);

                    // mutate() gives this row its own copy of the background drawable, so
                    // colouring it does not recolour other rows inflated from the same layout.
                    GradientDrawable coloDr = (GradientDrawable) lab_color.getBackground().mutate();
                    coloDr.setColor(Color.parseColor(StringUtil.removeStrNull(labbean.getStatusColor(), "#ffffff")));

                    // Each legend row reads name, duration in hours and minutes, and share of
                    // mPieTotalV to two decimals: 10,800,000 ms of a 43,200,000 ms total gives
                    // 1,080,000,000 / 43,200,000 = 25.00%.
                    lab_text.setText(StringUtil.removeStrNull(labbean.getStatusName(), "-") + ":" + DateUtils.longTimeForMsg(labbean.getStatusTimeMs(), new String[]{"h", "min"}, 0) + ",  " +
                            BigDecimalUtils.divide(labbean.getStatusTimeMs() * 100L, mPieTotalV, 2).toString() + "%");

                    mMsPieLable.addView(inflate);
                }
            }
        }
        pieChartManager.showPieChart(null, value, barColor);
    }


    /** 修改设备信息 */
    private void initMachineInfo(MachineMonitorALS.DataBean bean){
        // Fills the shared header fields for both layouts first, then the layout-specific block
        // chosen by uiType, which must match the id set bound in findview; the image shows the
        // logo while loading and on error.
        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(bean.getImageUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle)
                .into(mMachineImg);

        mMachineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        mMachineType.setText(StringUtil.removeStrNull(bean.getMachineType()));
        mMachineSection.setText(StringUtil.removeStrNull(bean.getSectionName()));

        // The rate arrives as a fraction: 0.756 × 100 = 75.6, kept to one decimal.
        float opertionRate = NumUtils.roundToReserveDecimals(1, bean.getOpertionRate() * 100);
        mMachineRunRate.setText(opertionRate + "%");

        mStatus.setText(StringUtil.removeStrNull(bean.getStatusName()));
        DrawableUtils.changeViewBackgroundDrawable(mStatus, StringUtil.removeStrNull(bean.getStatusColor(), "#ffffff"), 179);//颜色和透明度

        if (uiType == 0) {
            mNMainProgram.setText(StringUtil.removeStrNull(bean.getMainProgram()));
            mNTask.setText(StringUtil.removeNull(bean.getMachineTask()));
            // The progress text appears only when both the task and the percent are present;
            // otherwise it is cleared.
            if (StringUtil.isNotNUllEmpty(bean.getMachineTask()) && StringUtil.isNotNUllEmpty(bean.getProgramRunPercent())) {
                mNSchedule.setText("( " + bean.getProgramRunPercent() + ")");
            } else {
                mNSchedule.setText("");
            }

            if (!StringUtil.isNotNUllEmpty(bean.getMachineTask())) {
                mNSchedule.setText("");
            }

            // Each boxed numeric field is checked for null and shows "-" when absent and a
            // one-decimal value otherwise; feed rate percent adds "%", and the others show the
            // bare number.
            if (bean.getFeedratePer() == null) {
                mNFeedRate.setText("-");
            } else {
                float feedratePer = NumUtils.roundToReserveDecimals(1, bean.getFeedratePer());
                mNFeedRate.setText(feedratePer + "%");
            }

            if (bean.getFeedRate() == null) {
                mNFeed.setText("-");
            } else {
                float feedRate = NumUtils.roundToReserveDecimals(1, bean.getFeedRate());
                mNFeed.setText(feedRate + "");
            }

            if (bean.getSpeed() == null) {
                mNSpindleSpeed.setText("-");
            } else {
                float speed = NumUtils.roundToReserveDecimals(1, bean.getSpeed());
                mNSpindleSpeed.setText(speed + "");
            }

            if (bean.getSpeedPer() == null) {
                mNSpeedPre.setText("-");
            } else {
                float speedPer = NumUtils.roundToReserveDecimals(1, bean.getSpeedPer());
                mNSpeedPre.setText(speedPer + "");
            }

            if (bean.getStatusBeginTime() == null) {
                mNTimeOfDuration.setText("-");
            } else {
                SpannableBuilder spsb = new SpannableBuilder();
                // statusBeginTime is split as seconds. Example: 7384 gives 2 h, and the remainder
                // of 184 gives 3 min. The remainder must be at least 60 to count as a minute, so
                // under 60 s adds nothing. Under a minute, that leaves the text empty.
                float timeY = bean.getStatusBeginTime();
                int hours = 0;
                int minutes = 0;
                if (timeY >= 3600) {
                    hours = (int) timeY / 3600;
                    timeY = timeY % 3600;
                }

                if (timeY >= 60) minutes = (int) timeY / 60;

                if (hours > 0) {
                    spsb.appendln(hours + "").textSize(16).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                    spsb.appendln("h ").textSize(11).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                }
                if (minutes > 0) {
                    spsb.appendln(minutes + "").textSize(16).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                    spsb.appendln("min").textSize(11).textColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
                }

                mNTimeOfDuration.setText(spsb.build());
            }
        } else {
            mFMoldFileName.setText(StringUtil.removeNull(bean.getMoldFileName()));

            // The achievement rate is rounded once and is used both to choose the time title below
            // and for the yield text.
            float achievementRate = NumUtils.roundToReserveDecimals(1, bean.getAchievementRate());

            // Status 0 shows the time since offlineTime, and when that parses to 0 the start is
            // taken as now, so the elapsed time is 0. Otherwise planCompletionTime is treated as
            // minutes, so 90 becomes 5,400,000 ms, and a rate of 100 or more labels it as standby
            // time while a lower rate labels it as planned completion time.
            if (bean.getStatus() == 0) {
                long ms = DateUtils.getTimestamp(bean.getOfflineTime());
                long msCurr = System.currentTimeMillis();
                long s = (ms == 0) ? msCurr : ms;

                String msgTime = DateUtils.longTimeForMsg(System.currentTimeMillis() - s, new String[]{"d", "h", "min"}, 0);
                mFTimeTitle.setText(R.string.offlineTimeMark);
                mFTime.setText(msgTime);
            } else {
                if (achievementRate >= 100) {
                    String msgTime = DateUtils.longTimeForMsg(bean.getPlanCompletionTime() * 60000L, new String[]{"d", "h", "min"}, 0);
                    mFTimeTitle.setText(R.string.standbyTimeMark);
                    mFTime.setText(msgTime);
                } else {
                    String msgTime = DateUtils.longTimeForMsg(bean.getPlanCompletionTime() * 60000L, new String[]{"d", "h", "min"}, 0);
                    mFTimeTitle.setText(R.string.ProcessPlanCompleteTime);
                    mFTime.setText(msgTime);
                }
            }

            mFGoodProducts.setText(StringUtil.removeNull(bean.getNumberOfGoodProducts()) + "");
            mFProduction.setText(StringUtil.removeNull(bean.getScheduledProduction()) + "");
            mFYieldRate.setText(achievementRate + "%");  // 达成率

            // The cycle is kept to two decimals, and a value that rounds to 0 shows "-" instead of
            // "0.0s".
            float cycle = NumUtils.roundToReserveDecimals(2, bean.getCycle());
            mFWorkcycle.setText((cycle == 0) ? "-" : (cycle + "s"));
        }
    }

    /** 设备信息 */
    private void getMachineStatus() {
        // Asks for a single record (page 1, size 1) matching this machine's id and name, with the
        // user's favourite setting, and shows the first item of the response.
        BeanMachineMonitor bean = new BeanMachineMonitor();
        bean.pageNum = 1;
        bean.pageSize = 1;
        bean.machineName = machineName;
        bean.isFavorite = UserManager.getInstances(this).getMachineIsFavorite();
        bean.automationFlag = 2;
        bean.machineIds = machineId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String s) {
                // requestEnd is called before parsing in every counted callback, so a parse
                // failure still counts the request as finished.
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        MachineMonitorALS bean = FastJsonUtils.getSingleBean(s, MachineMonitorALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            MachineMonitorALS.DataBean dataBean = bean.getData().get(0);
                            initMachineInfo(dataBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

   /*
   获取机床状态标签
   */
    private void initLable(){
        // Fetches the status label list and keeps it in beanlab, which is used only by the detail
        // screen; this request is not counted in the DialogQueue, and a failure leaves beanlab
        // unchanged.
        Vollytools.getInstance(mThis).get(URL_M4.Machinestatus_Lab_URL(), new MyCallback<String>() {
            @Override
            public void onResponse(String labe){
                try {
                    beanlab = FastJsonUtils.getSingleBean(labe, BeanSatutsLabALS.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 实时上报
     */
    private void getMachineRealTimeStatus() {
        // Requests today's status breakdown for this machine, from the start of today to its end.
        BeanMachineRealTimeStatus bean = new BeanMachineRealTimeStatus();
        bean.endTime = DateUtils.getEndTime(DateUtils.getTodayZero());
        bean.startTime = DateUtils.getStartTime(DateUtils.getTodayZero());
        bean.timeType = "2";
        bean.machineIds = machineId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String json) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineStatusALS sAls = FastJsonUtils.getSingleBean(json, BeanMachineStatusALS.class);
                        if (sAls != null && sAls.getData() != null && sAls.getData().size() > 0) {

                            // The first data item is stored even when its mcList is null, in which
                            // case the detail link reports no data.
                            mMachineStatus = sAls.getData().get(0);
                            List<BeanMachineStatusALS.DataBean.McListBean> mcList = sAls.getData().get(0).getMcList();
                            if (mcList != null) {
                                initMachineStatus(mcList);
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
     * 获取机床稼动率
     */
    private void getMachineWeakRate() {
        // Uses the same date window as getMachineWeekWarnCount, built by
        // DateUtils.getGapDateStartAndEnd with 6 and returned as start and end strings.
        BeanMachineWeekRate bean = new BeanMachineWeekRate();
        bean.machineId = machineId;
        String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
        bean.startTime = gapDateStartAndEnd[0];
        bean.endTime = gapDateStartAndEnd[1];
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String json) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    // Logs the raw response before the code is checked.
                    Logger.v(TAG, json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineWeekRateALS sAls = FastJsonUtils.getSingleBean(json, BeanMachineWeekRateALS.class);
                        // The data list goes to initWeakRate unchecked, and that method handles
                        // null and empty lists itself.
                        if (sAls != null) {
                            initWeakRate(sAls.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取告警次数
     */
    private void getMachineWeekWarnCount() {
        // Mirrors getMachineWeakRate with the same machine and window, but feeds the alarm bar
        // chart and the total counter.
        BeanMachineWeekWarnCount bean = new BeanMachineWeekWarnCount();
        bean.machineId = machineId;
        String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
        bean.startTime = gapDateStartAndEnd[0];
        bean.endTime = gapDateStartAndEnd[1];
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String json) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineWeekWarnCountALS sAls = FastJsonUtils.getSingleBean(json, BeanMachineWeekWarnCountALS.class);
                        if (sAls != null) {
                            // An empty list is not passed on, so the chart and the counter keep
                            // their previous contents rather than showing 0.
                            if (sAls.getData().size() > 0) {
                                initAlarmNum(sAls.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
