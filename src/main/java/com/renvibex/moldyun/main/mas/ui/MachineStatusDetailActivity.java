/*
 * Shows a detail screen for one machine whose name and id arrive as Intent extras. loadDown starts
 * four independent JSON POST requests: machine info, recent status segments, a week of operation
 * rates and a week of alarm counts. It tells the DialogQueue to expect four completions, and every
 * onError and onResponse calls requestEnd before doing anything else. Successful responses are
 * parsed with FastJsonUtils and drawn into header text, a segmented status bar, a pie chart with
 * hand-built legend rows, a line chart and a bar chart. The status fields mcL, showMcL and mcMap
 * are reused and cleared on every render.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMachineRealTimeStatus;
import com.renvibex.moldyun.main.mas.bean.BeanMachineRealTimeStatusALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineStaus;
import com.renvibex.moldyun.main.mas.bean.BeanMachineStausALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekRate;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekRateALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekWarnCount;
import com.renvibex.moldyun.main.mas.bean.BeanMachineWeekWarnCountALS;
import com.renvibex.moldyun.main.mas.dao.MachineStatusTaskItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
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

/**
 * 机器状态详情页面
 */
public class MachineStatusDetailActivity extends BaseActivity {
    private MachineStatusDetailActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    /**
     * Both stay null if the launching Intent carried no such extras; machineId is copied into
     * every request below.
     */
    private String machineName, machineId;//上个页面传来的机器名字和机器ID
    //页面组件
    private RoundImageView mMachineImg;//机器图片
    private TextView mStatus, mMachineName,mMachineType, mLineName, mEstTimeCompletion,mShiftRate;//机器信息：状态，机器名称，机器类型，产线，预计完工时间，开机率
    private TextView mTaskProcess, lineProcess, currTask, startTime;//加工进程,产线进程,当前任务，开始时间
    private MultiStateBarView mTaskProcessBar;//加工进程条
    private MyRecyclerView mTaskMrcl;//机器机架信息列表

    private PieChart mMSPieChart;//machineStatus 状态环形表图
    private LinearLayout mMsPieLable;//机器状态样式环形图标注列表
    private MultiStateBarView mMsMultiBar;//机器状态组合样式柱状图

    private LineChart mMRateLineChart;//machineRateLineChart　开工率线性图
    private BarChart mMAlarmBarChart;//报警个数柱状图
    private TextView mMAlarmNum;//近一周报警个数


    /***********************数据逻辑部分相关变量或 工具**************************/
    //饼状图展示的数据
    private List<BeanMachineRealTimeStatusALS.Data.McList> mcL;
    //原始数据
    private List<BeanMachineRealTimeStatusALS.Data.McList> showMcL;
    /**
     * Keyed by status name; each value is a merged bean whose time is the sum of all segments with
     * that name. It is rebuilt by initMachineStatus and feeds the pie chart.
     */
    private Map<String, BeanMachineRealTimeStatusALS.Data.McList> mcMap;
    //饼状图总数
    private float mPieTotalV = 0;
    //图表样式管理类
    private LineChartManager lineChartManager;//曲线
    private PieChartManager pieChartManager;//饼状
    private BarChartManager barChartManager;//柱状
    //对话框队列
    private DialogQueue mDialogQueue;

    @Override
    public int setview() {
        return R.layout.activity_mas_machine_status_detail;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        //头部信息栏
        mMachineImg = findViewById(R.id.masMSD_machineImg);
        mStatus = findViewById(R.id.masMSD_status);
        mMachineName = findViewById(R.id.masMSD_machineName);
        mMachineType = findViewById(R.id.masMSD_machineType);
        mLineName = findViewById(R.id.masMSD_machineLine);
        mEstTimeCompletion = findViewById(R.id.masMSD_estTimeCompletion);
        mShiftRate = findViewById(R.id.masMSD_rate);
        mTaskProcess = findViewById(R.id.masMSD_taskProcess);
        mTaskProcessBar = findViewById(R.id.masMSD_taskProcess_bar);
        lineProcess = findViewById(R.id.masMSD_lineTaskProgress);
        currTask = findViewById(R.id.masMSD_currTask);
        startTime = findViewById(R.id.masMSD_startTime);
        mTaskMrcl = findViewById(R.id.masMSD_taskRcl);

        //机器状态数据图表
        mMSPieChart = findViewById(R.id.masMSD_machineStatus_pieChart);
        mMsPieLable = findViewById(R.id.masMSD_machineStatus_pieChartLable);
        mMsMultiBar = findViewById(R.id.masMSD_multiStateBar);
        //开机率组成图
        mMRateLineChart = findViewById(R.id.masMSD_rate_lineChart);
        //报警个数
        mMAlarmBarChart = findViewById(R.id.masMSD_Alarm_barChart);
        mMAlarmNum = findViewById(R.id.masMSD_AlarmNum);
    }

    @Override
    public void init() {
        // Stored first because the click lambda, the request callbacks and the DialogQueue all use
        // it as the Context.
        mThis = this;
        Intent mIntent = getIntent();
        // If extras are missing, the title falls back through removeStrNull and the requests go
        // out with a null machine id.
        if (mIntent != null) {
            machineName = mIntent.getStringExtra("machineName");
            machineId = mIntent.getStringExtra("machineId");
        }
        mTitle.setText(StringUtil.removeStrNull(machineName));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        //开工率表格管理
        lineChartManager = new LineChartManager(mMRateLineChart)
                .setDrawFilled(true)
                .setFillColor(Color.parseColor("#0042FF"))
                .setlYAxisUnit("%")
                .setFillDrawable(getDrawable(R.drawable.fill_fade_blue_topbar_a30_0));
        // The pie shows a fixed localized caption in its centre; the slices are supplied later by
        // initMachineStatusPie.
        pieChartManager = new PieChartManager(mMSPieChart)
                .setDrawCenterText(true)
                .setCenterText(AppUtil.getRessString(R.string.oee_statusDistributionCount));
        // Value labels are drawn on each bar, and seven x labels match one per day of the week
        // range requested for alarm counts.
        barChartManager = new BarChartManager(mMAlarmBarChart)
                .setDrawValues(true)
                .setXLabelCount(7);

        // The queue's expected request count is set on each load in loadDown, not here.
        mDialogQueue = new DialogQueue(mThis);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown() {
        mDialogQueue.setShowLoading(true);
        // The count of 4 must match the four requests started below, because each request's
        // callbacks report back through requestEnd; adding or removing a request means changing
        // this number.
        mDialogQueue.initQueue(4);
        getMachineStatus();//机器信息
        getMachineRealTimeStatus();//机器状态
        getMachineWeakRate();//开工率
        getMachineWeekWarnCount();//报警个数
    }

    /**
     * 获取开工率
     */
    private void getMachineWeakRate() {
        BeanMachineWeekRate beanMachineWeekRate = new BeanMachineWeekRate();
        beanMachineWeekRate.machineId = machineId;
        // week[0] and week[1] become the start and end of the requested range;
        // getMachineWeekWarnCount makes the same call, so the rate and alarm charts cover the same
        // span.
        String[] week = DateUtils.getGapDateStartAndEnd(6L, DateUtils.timeformat);
        beanMachineWeekRate.startTime = week[0];
        beanMachineWeekRate.endTime = week[1];
        Vollytools.getInstance(this).JsonPost(beanMachineWeekRate, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String result) {
                // requestEnd is called before parsing so the loading state is released even when
                // parsing throws into the catch below.
                mDialogQueue.requestEnd();
                try {
                    // Any code other than JSON_NET_SUCC is ignored silently, leaving the line
                    // chart as it was.
                    int code = FastJsonUtils.getIntCode(result);
                    Logger.v(BaseActivity.TAG, result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineWeekRateALS beanMachineWeekRateALS = FastJsonUtils.getSingleBean(result, BeanMachineWeekRateALS.class);
                        if (beanMachineWeekRateALS != null) {
                            // A null or empty data list is tolerated here because initWeakRate
                            // checks it before drawing.
                            initWeakRate(beanMachineWeekRateALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取报警个数
     */
    private void getMachineWeekWarnCount() {
        BeanMachineWeekWarnCount beanMachineWeekRate = new BeanMachineWeekWarnCount();
        beanMachineWeekRate.machineId = machineId;
        // Same range as the operation-rate request, so both charts line up on the same days.
        String[] week = DateUtils.getGapDateStartAndEnd(6L, DateUtils.timeformat);
        beanMachineWeekRate.startTime = week[0];
        beanMachineWeekRate.endTime = week[1];
        Vollytools.getInstance(mThis).JsonPost(beanMachineWeekRate, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String result) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineWeekWarnCountALS beanMachineWeekWarnCountALS = FastJsonUtils.getSingleBean(result, BeanMachineWeekWarnCountALS.class);
                        // An empty list skips drawing entirely, so the bar chart and the weekly
                        // total text keep their previous content.
                        if (beanMachineWeekWarnCountALS != null && beanMachineWeekWarnCountALS.getData().size() > 0) {
                            initAlarmNum(beanMachineWeekWarnCountALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化报警个数数据展示
     */
    private void initAlarmNum(List<BeanMachineWeekWarnCountALS.AlarmNums> alarmNums) {
        // One pass builds the x labels, the bar values, the peak and the week total together. For
        // counts 2, 0 and 5 it gives peak 5 and total 7. Each date is reformatted to month-day,
        // with removeStrNull guarding a failed conversion.
        List<String> xVals = new ArrayList<>();
        List<Float> alarmNos = new ArrayList<>();
        float maxVal = 0;
        int weekTotal = 0;
        for (int i = 0; i < alarmNums.size(); i++) {
            BeanMachineWeekWarnCountALS.AlarmNums alarmNum = alarmNums.get(i);
            xVals.add(StringUtil.removeStrNull(DateUtils.getFormatChange(DateUtils.timeformatMd, alarmNum.getDate())));
            alarmNos.add((float) alarmNum.getWarnCount());
            if (maxVal < alarmNum.getWarnCount())
                maxVal = alarmNum.getWarnCount();
            weekTotal += alarmNum.getWarnCount();
        }
        // The peak becomes the chart's axis maximum through NumUtils.getMaxValueForFive; the false
        // flag differs from the true used for the rate chart.
        maxVal = NumUtils.getMaxValueForFive(maxVal, false);
        barChartManager.showBarChart(xVals, alarmNos, maxVal, Color.parseColor("#FF2222"));
        // The total sums the raw counts of every returned day.
        mMAlarmNum.setText(weekTotal + "");
    }

    /**
     * 初始化开工率图表数据
     */
    private void initWeakRate(List<BeanMachineWeekRateALS.OpertionRateList> weekData) {
        // A null or empty list draws nothing, so the chart keeps whatever it showed before.
        List<String> xAxisValues = new ArrayList<>();
        List<Float> dataValues = new ArrayList<>();
        if (StringUtil.isNotNUllEmpty(weekData)) {
            float maxVal = 0;
            for (int i = 0; i < weekData.size(); i++) {
                BeanMachineWeekRateALS.OpertionRateList oRL = weekData.get(i);
                // mcRate is a ratio turned into a percentage with one decimal place, for example
                // 0.85 becomes 85.0.
                float rate = BigDecimalUtils.multiply(oRL.getMcRate(), 100F, 1);
                // Dates go onto the x axis exactly as the server sent them, unlike the alarm
                // chart, which reformats them.
                xAxisValues.add(oRL.getDate());
                dataValues.add(rate);
                if (maxVal < rate)
                    maxVal = rate;
            }
            // The true flag here differs from the false used for the alarm bar chart's axis
            // maximum.
            maxVal = NumUtils.getMaxValueForFive(maxVal, true);
            lineChartManager.showLineChart(xAxisValues, dataValues, maxVal, Color.parseColor("#004cff"));
        }
    }

    /**
     * 初始化机器状态图表逻辑
     *
     * @param mcList
     */
    private void initMachineStatus(List<BeanMachineRealTimeStatusALS.Data.McList> mcList) {
        // Builds two views of the same data. showMcL keeps every segment in server order for the
        // segmented bar, and mcMap merges segments by status name for the pie. For segments Run
        // 2h, Stop 1h and Run 3h, the bar gets three pieces while the map holds Run 5h and Stop
        // 1h.
        if (mcList != null) {
            //按状态名称合并各状态的时长
            if (mcMap == null)
                mcMap = new HashMap<>();
            // Cleared on each call so a reload does not add times onto the previous load's totals.
            mcMap.clear();
            if (showMcL == null) {
                showMcL = new ArrayList<>();
            }
            showMcL.clear();
            for (int i = 0; i < mcList.size(); i++) {
                BeanMachineRealTimeStatusALS.Data.McList mcSTemp = mcList.get(i);
                showMcL.add(mcSTemp);

                BeanMachineRealTimeStatusALS.Data.McList mcMapTemp = mcMap.get(mcSTemp.getStatusName());
                if (mcMapTemp == null) {
                    // A new merged bean is created only for the first segment of a name; later
                    // segments overwrite its code and colour, so the last segment's colour wins.
                    mcMapTemp = new BeanMachineRealTimeStatusALS.Data.McList();
                }
                mcMapTemp.setStatusCode(mcSTemp.getStatusCode());
                mcMapTemp.setStatusColor(mcSTemp.getStatusColor());
                mcMapTemp.setStatusName(mcSTemp.getStatusName());
                // Accumulates the time of every segment that shares this status name.
                mcMapTemp.setStatusTimeMs(mcMapTemp.getStatusTimeMs() + mcSTemp.getStatusTimeMs());
                mcMap.put(mcSTemp.getStatusName(), mcMapTemp);
            }
            // Arrays are sized by segment count rather than merged count, because the bar draws
            // each segment separately.
            int[] colorArr = new int[showMcL.size()];
            float[] percentArr = new float[showMcL.size()];
            float total = 0;
            for (int i = 0; i < showMcL.size(); i++) {
                BeanMachineRealTimeStatusALS.Data.McList mcs = showMcL.get(i);
                //各状态时长占一天的比例
                percentArr[i] = BigDecimalUtils.divideF(mcs.getStatusTimeMs(), Global.DAY_TIME, 4);
                total += percentArr[i];
                // A missing colour falls back to a light grey. A malformed colour string makes
                // Color.parseColor throw, which ends in the request callback's catch.
                colorArr[i] = Color.parseColor(StringUtil.removeStrNull(mcs.getStatusColor(), "#F1F2F8"));
            }
            mMsMultiBar.setAnimationTime(1500);
            mMsMultiBar.setBarData(percentArr, colorArr);
            // The summed share is passed in so the bar fills only the part of the day that the
            // segments cover.
            mMsMultiBar.startAnim(total, true);

            if (mcL == null) {
                mcL = new ArrayList<>();
            }
            mcL.clear();
            // HashMap iteration order is not defined, so this list is ordered afterwards by the
            // sort in initMachineStatusPie.
            for (String keyT : mcMap.keySet()) {
                mcL.add(mcMap.get(keyT));
            }
            initMachineStatusPie(mcL);
        }
    }

    /**
     * 初始化机器状态饼状图
     */
    private void initMachineStatusPie(List<BeanMachineRealTimeStatusALS.Data.McList> mcL) {
        // The parameter shadows the field of the same name; the field list is what gets passed in,
        // so the sort below reorders the field itself.
        List<Float> mDataValues = new ArrayList<>();
        List<Integer> mColors = new ArrayList<>();
        if (StringUtil.isNotNUllEmpty(mcL)) {
            // Ordering follows the Comparable implementation of the McList bean.
            Collections.sort(mcL);
            // Old legend rows are removed so that repeated loads do not stack duplicate labels.
            mMsPieLable.removeAllViews();
            // The total is reset here and summed in the first loop, because the legend percentages
            // in the second loop need the final total.
            mPieTotalV = 0;
            for (int i = 0; i < mcL.size(); i++) {
                BeanMachineRealTimeStatusALS.Data.McList mcList = mcL.get(i);
                // Entries with an empty status name are excluded from both the slices and the
                // legend, so they do not count toward the total either.
                if (StringUtil.isNotNUllEmpty(mcList.getStatusName())) {
                    mPieTotalV += mcList.getStatusTimeMs();
                    mDataValues.add((float) mcList.getStatusTimeMs());
                    mColors.add(Color.parseColor(StringUtil.removeStrNull(mcList.getStatusColor(), "#ffffff")));
                }
            }
            // This second pass is needed because every percentage divides by the complete
            // mPieTotalV. For example, 3 h out of a 4 h total prints 75.00%.
            for (BeanMachineRealTimeStatusALS.Data.McList mcList : mcL) {
                if (StringUtil.isNotNUllEmpty(mcList.getStatusName())) {
                    View mLabView = LayoutInflater.from(mThis).inflate(R.layout.item_lab_layout, null);
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mParams.setMargins(0, UIUtils.dip2px(mThis, 10), 0, 0);
                    mLabView.setLayoutParams(mParams);
                    TextView mLableColor = mLabView.findViewById(R.id.lab_color);
                    TextView mLableText = mLabView.findViewById(R.id.lab_text);

                    // mutate() gives this row its own drawable state, so recolouring it does not
                    // change other rows that share the same background resource.
                    GradientDrawable mLabTextView = (GradientDrawable) mLableColor.getBackground().mutate();
                    mLabTextView.setColor(Color.parseColor(StringUtil.removeStrNull(mcList.getStatusColor(), "#ffffff")));//默认白色

                    // Each row reads as name, then duration in h/min, then percentage with two
                    // decimals; a missing name shows as "-".
                    mLableText.setText(StringUtil.removeStrNull(mcList.getStatusName(), "-") + ":" + DateUtils.longTimeForMsg(mcList.getStatusTimeMs(), new String[]{"h", "min"}, 0) + ",  " +
                            BigDecimalUtils.divide(mcList.getStatusTimeMs() * 100, mPieTotalV, 2).toString() + "%");

                    mMsPieLable.addView(mLabView);
                }
            }

        }
        // Called even when nothing qualified; the manager then receives empty value and colour
        // lists.
        pieChartManager.showPieChart(null, mDataValues, mColors);
    }

    /**
     * 初始化数据信息
     *
     * @param data
     */
    private void initMachineInfo(BeanMachineStausALS.Data data) {
        // The logo image is shown while loading and also if the machine picture fails to load.
        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(data.getImgUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle)
                .into(mMachineImg);
        mMachineName.setText(StringUtil.removeStrNull(data.getMcName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        mLineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // mcRate is a ratio, scaled to a percentage and then passed through trimZero before the %
        // sign is added.
        mShiftRate.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(data.getMcRate(), 100D)) + "%");
        //源数据是占比，转换成百分比

        mTaskProcess.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(StringUtil.removeDoubleNull(data.getMcTaskPer()), 100.0, 2))+"%");
        mTaskProcessBar.hasStartEndRoundBar(true);

        // A null cell task ratio goes through removeDoubleNull before it is scaled to a
        // percentage, the same way as the task progress above.
        lineProcess.setText(BigDecimalUtils.trimZero(BigDecimalUtils.multiply(StringUtil.removeDoubleNull(data.getCellTaskPer()), 100.0, 2))+"%");

        startTime.setText(StringUtil.dateFormattingCorrection(data.getStartTime(), DateUtils.timeformatYMdHm));

        // endTime is a millisecond timestamp string. Only a positive value shows the three-part
        // "estimate, time, finish" HTML text, whose time part is red once it has passed and the
        // top-bar colour otherwise.
        long estTime = StringUtil.stringToLong(data.getEndTime());
        if (estTime > 0) {
            String[][] estCuePars = new String[][]{
                    {AppUtil.getRessString(R.color.text_secondLevelInfo), AppUtil.getRessString(R.string.estimate)},
                    {AppUtil.getRessString(estTime < System.currentTimeMillis() ? R.color.text_red : R.color.top_bar), DateUtils.timeFormattingForMsg(estTime)},
                    {AppUtil.getRessString(R.color.text_secondLevelInfo), AppUtil.getRessString(R.string.common_finish)}};
            mEstTimeCompletion.setText(StringUtil.getHtmlString(estCuePars));

        } else {
            mEstTimeCompletion.setText("");
        }
        // Without a current task the text is cleared rather than left from an earlier load.
        if (data.getCurTask() != null) {
            currTask.setText(StringUtil.removeStrNull(data.getCurTask().getRecordName()));
        }else{
            currTask.setText("");
        }
        // A task ratio above 1 means progress past 100%, shown in red on both the label and the
        // bar; anything else is green.
        if(StringUtil.removeDoubleNull(data.getMcTaskPer())>1){
            mTaskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
            mTaskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        }else{
            mTaskProcess.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
            mTaskProcessBar.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        }
        mTaskProcessBar.setAnimationTime(1000);
        // The raw ratio, not the percentage, drives the bar animation.
        mTaskProcessBar.startAnim(StringUtil.removeDoubleNull(data.getMcTaskPer()),true);

        mStatus.setText(StringUtil.removeStrNull(data.getStatusName()));

        // The status label background is tinted with the server colour, falling back to white.
        DrawableUtils.changeViewBackgroundDrawable(mStatus, StringUtil.removeStrNull(data.getStatusColor(), "#ffffff"), 179);

        // A fresh adapter is built on every call and shown as a single-column vertical grid of
        // rack entries.
        MachineStatusTaskItemAdapter adapter = new MachineStatusTaskItemAdapter(mThis);
        adapter.setDatas(data.getRackInfoList());
        GridLayoutManager lm = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mTaskMrcl.setLayoutManager(lm);
        mTaskMrcl.setAdapter(adapter);
    }

    /**
     * 获取机器信息
     * (机器信息，机器实时状态)
     */
    private void getMachineStatus() {
        BeanMachineStaus beanMachineStaus = new BeanMachineStaus();
        // Filters by this machine with the first page of ten; only the first returned entry is
        // shown.
        beanMachineStaus.machineIds = machineId;
        beanMachineStaus.pageSize = 10;
        beanMachineStaus.pageNum = 1;
        Vollytools.getInstance(mThis).JsonPost(beanMachineStaus, new MyCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String result) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineStausALS beanMachineStausALS = FastJsonUtils.getSingleBean(result, BeanMachineStausALS.class);
                        // Each level is null-checked, so an empty result leaves the header
                        // untouched.
                        if (beanMachineStausALS != null && beanMachineStausALS.getData() != null && beanMachineStausALS.getData().size() > 0) {
                            initMachineInfo(beanMachineStausALS.getData().get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 机器近期实时状态
     */
    private void getMachineRealTimeStatus() {
        BeanMachineRealTimeStatus beanMachineRealTimeStatus = new BeanMachineRealTimeStatus();
        // The current time in timeformat is sent as endTime together with timeType "2" and the
        // machine id; no startTime is set.
        beanMachineRealTimeStatus.endTime = DateUtils.getDate(DateUtils.timeformat);
        beanMachineRealTimeStatus.endTime = DateUtils.getDate(DateUtils.timeformat);
        beanMachineRealTimeStatus.timeType = "2";
        beanMachineRealTimeStatus.machineIds = machineId;
        Vollytools.getInstance(mThis).JsonPost(beanMachineRealTimeStatus, new MyCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                mDialogQueue.requestEnd();
            }

            @Override
            public void onResponse(String result) {
                mDialogQueue.requestEnd();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineRealTimeStatusALS beanMachineRealTimeStatusALS = FastJsonUtils.getSingleBean(result, BeanMachineRealTimeStatusALS.class);
                        if (beanMachineRealTimeStatusALS != null && beanMachineRealTimeStatusALS.getData() != null && beanMachineRealTimeStatusALS.getData().size() > 0) {
                            // Only the first data element's segment list is used; this local
                            // variable shadows the field mcL.
                            List<BeanMachineRealTimeStatusALS.Data.McList> mcL = beanMachineRealTimeStatusALS.getData().get(0).getMcList();
                            if (mcL != null) {
                                initMachineStatus(mcL);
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
