/*
 * Shows a work-time loss report as a combined chart, with bars for the lost time of each stop
 * reason and a line for each reason's cumulative share of the last row. Four filters feed the
 * request: machines, date range, machine status and stop reason. Machines are picked on another
 * screen and read back from a per-user cache. Dates come from preset radio buttons or a range
 * picker, statuses from a multi-select dialog, and reasons from a side menu loaded from the
 * server. Each filter handler stores its value in a field and calls onRefresh, and getData copies
 * all those fields into one request. Tapping a bar opens the loss history screen with the same
 * filters plus that bar's reason.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.data.PickParameterData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceStopCause;
import com.renvibex.moldyun.main.oee.bean.BeanStopMachineReasonALS;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseReport;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseReportALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.chart.CombinedChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ScadaEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：工作时间损失报表
 */
public class WorkTimeLosseReportActivity extends BaseContractionActivity {

    /**
     * Set in baseInit and used as the context inside lambdas and network callbacks, where this
     * would point at the anonymous class.
     */
    private WorkTimeLosseReportActivity mThis;
    private ImageView mTips;


    private RadioGroup mDateRg;
    private RadioButton mDateNearlyWeek, mDateNearlyAMonth, mDateNearlyHalfYear;
    private CombinedChart mCombinedChart;
    private CombinedChartManager mChartManager;

    private LinearLayout mMachine, mDate, mStatus, mReason;
    private TextView mMachineTv, mDateTv, mStatusTv, mReasonTv;


    /**
     * Cached machine selection; it is passed on to the machine picker and the history screen so
     * both start from the same set.
     */
    private ParameterData mPData;//数据
    /**
     * Dates in DateUtils.timeformat. Both become null when the range picker returns no selection,
     * and are then sent as is.
     */
    public String startDate, endDate;
    private DoubleTimePickerView pvTime;//日期选择器布局
    /**
     * Identifies the stop-reason side menu in SideConstant and seleSide, and is compared with
     * currKey in setSideData.
     */
    private String keyStopReason = "StopReasonKey";
    /**
     * Null until a reason is picked from the side menu; stopReasonId is sent as stopReasonIds in
     * getData.
     */
    private String stopReasonId, reasonName;
    private String mPStatusId, mPStatusName;
    /**
     * Option list built lazily once in initStatus; seleStatus is the last confirmed choice and is
     * fed back as the dialog's preselection.
     */
    private List<MultipleChoiceData> Status;
    private List<MultipleChoiceData> seleStatus;
    /**
     * Non-null while a preset radio button is active, which tells the range picker callback that
     * it must clear the radio group.
     */
    private RadioButton mCurrSeleDate;
    private String machineId;
    private SpObjectUtils spObjectUtils;
    /**
     * Rows of the last successful report, in chart order; the last row is used as the total. Null
     * when there is no data.
     */
    private List<BeanWorkTimeLosseReportALS.DataBean> datas;

    @Override
    public void onResume() {
        // Writes this screen's stop-reason key into the shared static SideConstant.KEY_ONE on
        // every resume.
        super.onResume();
        //恢复数据
        SideConstant.KEY_ONE = keyStopReason;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 4 matches the startActivityForResult in the machine click handler, and only
        // result code 15 is handled; any other result leaves the filters unchanged.
        switch (requestCode) {
            case 4:
                if (resultCode == 15) {
                    //机台列表返回
                    if (spObjectUtils != null) {
                        // The selection is re-read from the same per-user cache key used in
                        // baseInit, not from the intent. A null cache resets the label and sets
                        // machineId to an empty string before refreshing.
                        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId("MbM_Qt1"), ParameterData.class);
                        if (mPData != null) {
                            mMachineTv.setText(mPData.getListName());
                            machineId = mPData.getListIds();
                        } else {
                            mMachineTv.setText(R.string.common_machine);
                            machineId = "";
                        }
                        onRefresh();
                    }
                }
                break;
        }
    }

    /**
     * Resets the reason menu's selection state, restores the current reason, then either opens the
     * menu with the list already loaded or fetches it. With isOpen false it always fetches and
     * does not open.
     */
    private void getStopReason(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(keyStopReason)) {
            //重置一级菜单
            SideConstant.removeSideOneData(keyStopReason);
        }
        // Only a reason that is already chosen is restored; stopReasonId + "" turns the id into
        // the string form SideConstant expects.
        if (StringUtil.isNotNUllEmpty(stopReasonId)) {
            //恢复回选选中状态
            SideConstant.reducingData(keyStopReason, stopReasonId + "", "", reasonName);
        }
        //判断是否已经拉取过数据
        if (StringUtil.isNotNUllEmpty(sideDataList) && isOpen) {
            openMenu();
        } else {
            // currKey is set before the request so the response handler and setSideData both know
            // which menu is active.
            currKey = keyStopReason;
            //申请数据
            BeanMaintenanceStopCause branch = new BeanMaintenanceStopCause();
            //设置不开启刷新加载
            mSideView.setRefreshLoad(false);
            //设置多选状态
            mSideView.setCheckMaxNum(0);
            if (isOpen) {
                DialogManger.showLoadingDialog(mThis);
            }
            Vollytools.getInstance(this).<BeanMaintenanceStopCause>JsonPost(branch, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                    // The side view's refresh is stopped on page one, and load-more is stopped on
                    // later pages.
                    if (sidePageNum == 1) {
                        mSideView.stopRefresh(false);
                    } else {
                        mSideView.stopLoadMore();
                    }
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        switch (FastJsonUtils.getIntCode(response)) {
                            case Global.JSON_NET_SUCC: {
                                BeanStopMachineReasonALS bean = FastJsonUtils.getSingleBean(response, BeanStopMachineReasonALS.class);
                                if (bean != null && bean.getData() != null) {
                                    //需要清空list
                                    if (sideDataList != null && sidePageNum == 1) {
                                        sideDataList.clear();
                                    }
                                    List<SideSearchData> newList = AnnotationUtils.copyList(bean.getData());
                                    if (newList != null) {
                                        // seleSide holds the selected item for each key. For
                                        // example, if the chosen reason is missing from page one,
                                        // the list becomes [chosen, page-one rows]. If a later
                                        // page then contains it, index 0 is removed so only the
                                        // server copy remains. A non-empty keyword skips both
                                        // cases.
                                        SideSearchData data = seleSide.get(currKey);
                                        if (data != null) {
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !newList.contains(data)) {
                                                //如果请求的是第一页数据 并且没有被选中的数据 则更新列表显示
                                                sideDataList.add(data);
                                            } else if (!(sidePageNum == 1) && sideKeyWord.isEmpty() && newList.contains(data)) {
                                                //如果请求的不是第一页数据 并且有被选中的数据 则更新列表显示判断更新后的list是否包含被选中的数据不包含则显示没有包含删除原来列表
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(newList);
                                        mSideView.setMenuDataList(sideDataList);
                                        if (isOpen) {
                                            openMenu();
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed, and the menu keeps its previous list.
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    protected void setSideData(String key, String name) {
        if (keyStopReason.equals(currKey)) {
            if (StringUtil.removeStrNull(stopReasonId).equals(key)) {
                return;
            }
            stopReasonId = key;
            reasonName = name;
            // Falls back to the default reason label when the name is empty.
            mReasonTv.setText(StringUtil.isNotNUllEmpty(reasonName) ? reasonName : AppUtil.getRessString(R.string.oee_StopMachineReason));
        }
        onRefresh();
    }

    @Override
    protected int setOpView() {
        // Returns 0 for the operation area; the header and suspension-tag methods below do the
        // same.
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * Empty, so the side menu's refresh and load-more gestures trigger nothing here.
     */
    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void baseFindView(View op, View heard, View suspensionTag) {
        // The report layout goes into the custom content area. The four filter slots reuse the
        // base labels mLable1 to mLable4, in the order machine, date, status and reason.
        View mCustContentView = setCustContentView(R.layout.activity_work_time_losse_report);
        mCombinedChart = mCustContentView.findViewById(R.id.oee_wtlr_CombinedChart);
        mDateRg = mCustContentView.findViewById(R.id.oee_wtlr_dateRg);
        mDateNearlyWeek = mCustContentView.findViewById(R.id.oee_wtlr_NearlyWeek);
        mDateNearlyAMonth = mCustContentView.findViewById(R.id.oee_wtlr_NearlyAMonth);
        mDateNearlyHalfYear = mCustContentView.findViewById(R.id.oee_wtlr_NearlyHalfYear);
        mTips = mCustContentView.findViewById(R.id.oee_wtlr_tips);
        mMachine = mLable1;
        mDate = mLable2;
        mStatus = mLable3;
        mReason = mLable4;
        mMachineTv = mLable1Tv;
        mDateTv = mLable2Tv;
        mStatusTv = mLable3Tv;
        mReasonTv = mLable4Tv;
    }

    @Override
    protected void baseInit() {
        mTitle.setText(R.string.oeehome_workTimeLosseReport);
        mThis = this;
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mSearchRoot.setVisibility(View.GONE);
        // The chart manager is configured once, and initChartData reuses it for every redraw.
        mChartManager = new CombinedChartManager(mCombinedChart).setIslineFeed(true).setAxisTextSize(12f).setFeedLineNum(5);
        mMachineTv.setText(R.string.common_machine);
        mDateTv.setText(R.string.common_time);
        mStatusTv.setText(R.string.common_status);
        mReasonTv.setText(R.string.oee_StopMachineReason);


        // The options field is only replaced when the local JSON file parses and has data.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null) {
            if (beanOptions.getData() != null) {
                options = beanOptions.getData();
            }
        }

        //默认近7天
        String[] str = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
        // A gap of 6 with the end date gives seven days, matching the week preset in the radio
        // listener.
        endDate = str[1];
        startDate = str[0];
        // The label shows both dates in the short month-day format, joined by " ~ ".
        mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));


        //读取缓存的机台
        spObjectUtils = new SpObjectUtils(mThis);
        // Uses the same key as onActivityResult. Without a cached entry, machineId stays null and
        // the label keeps its default text.
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId("MbM_Qt1"), ParameterData.class);
        if (mPData != null) {
            mMachineTv.setText(mPData.getListName());
            machineId = mPData.getListIds();
        }
    }

    @Override
    protected void baseEvents() {
        // The back icon simply finishes the activity.
        mIv_back.setOnClickListener(v -> mThis.finish());
        mTips.setOnClickListener(v -> {
            //进行弹框操作
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.PlatoIsFacts));//Pareto图是事实
            dialogParam.setDialogDatasStrs(new String[]{AppUtil.getRessString(R.string.hint_paretoChartTips)});
            dialogParam.setOutCancel(false);
            dialogParam.setBackCancel(false);
            dialogParam.setSideUpListHint("");//设置控件显示的文字
            dialogParam.setCancel("");//不显示
            dialogParam.setPositive("");//不显示
            dialogParam.setColors(new String[]{AppUtil.getRessString(R.color.text_secondLevelInfo)});
            // Shows the Pareto chart explanation as a bottom list dialog with no callback.
            DialogManger.dialogShowDetailListForBottom(mThis, dialogParam, null);
        });
        mMachine.setOnClickListener(v -> {
            //机台列表
            Intent intent_machine = new Intent(mThis, MachineBindMultipleActivity.class);
            // "MbM_Qt1" is the same type that forms the cache key read back in onActivityResult,
            // and mPData preselects the current machines.
            intent_machine.putExtra("MachineBindType", "MbM_Qt1");
            intent_machine.putExtra("paramObject", mPData);
            startActivityForResult(intent_machine, 4);
        });
        mDate.setOnClickListener(v -> {
            //打开日期选择
            initTime();
        });
        mStatus.setOnClickListener(v -> {
            //状态列表
            initStatus();
        });

        mReason.setOnClickListener(v -> {
            //停机原因列表
            getStopReason(true);
        });
        // Each preset computes its range, records itself in mCurrSeleDate, updates the label and
        // refreshes.
        mDateRg.setOnCheckedChangeListener((group, index) -> {
            // clearCheck, when a hand-picked range releases the preset, reports the preset's id with
            // its button already unchecked, then -1. Neither is a preset choice.
            if (index == -1 || !((RadioButton) group.findViewById(index)).isChecked()) {
                return;
            }
            if (index == R.id.oee_wtlr_NearlyWeek) {
                //近一周
                mCurrSeleDate = mDateNearlyWeek;
                String[] str = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
                endDate = str[1];
                startDate = str[0];
                mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                        + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            } else if (index == R.id.oee_wtlr_NearlyAMonth) {
                //近一月
                mCurrSeleDate = mDateNearlyAMonth;
                endDate = DateUtils.getDate(DateUtils.timeformat);
                // The start date is derived from today's end date with an offset of -1 for the
                // month preset, and -6 for the half-year preset below.
                startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
                mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                        + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            } else if (index == R.id.oee_wtlr_NearlyHalfYear) {
                //近半年
                mCurrSeleDate = mDateNearlyHalfYear;
                endDate = DateUtils.getDate(DateUtils.timeformat);
                startDate = DateUtils.getPreviousMonthsSpecified(-6, endDate, DateUtils.timeformat);
                mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                        + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            }
            onRefresh();
        });

        // The entry's x value is used as the index into datas, since initChartData adds exactly
        // one x label per row in list order.
        mCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //柱状图列表选中
                //跳转到损失明细
                Intent intent_machine = new Intent(mThis, WorkTimeLosseHistoryActivity.class);
                intent_machine.putExtra("MachineBindType", "MbM_Qt1");
                intent_machine.putExtra("paramObject", mPData);
                intent_machine.putExtra("paramTimeStart", startDate);
                intent_machine.putExtra("paramTimeEnd", endDate);
                // mPStatusId is the comma-joined id string from changeStatus, or null if no status
                // was ever confirmed.
                intent_machine.putExtra("paramIntStatus", mPStatusId);
                //停机原因参数
                if (StringUtil.isNotNUllEmpty(datas)) {
                    // The reason is attached only when the index is in range, so an out-of-range
                    // tap still opens history with the other filters.
                    int index = (int) e.getX();
                    if (datas.size() > index) {
                        BeanWorkTimeLosseReportALS.DataBean databean = datas.get(index);
                        intent_machine.putExtra("paramString", "" + databean.getStopReasonId());
                        intent_machine.putExtra("paramString2", databean.getReasonName());
                    }
                }
                startActivity(intent_machine);

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void loadDown() {
        // A full load always shows the loading dialog.
        getData(true);
    }

    @Override
    protected void getData(boolean isLoad) {
        BeanWorkTimeLosseReport data = new BeanWorkTimeLosseReport();
        data.startTime = startDate;
        data.endTime = endDate;
        data.machineIds = machineId;
        data.stopReasonIds = stopReasonId;
        data.statusIds = mPStatusId;
        if (isLoad) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).<BeanWorkTimeLosseReport>JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On a network error only the dialog is dismissed, so the chart keeps its previous
                // data.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    switch (FastJsonUtils.getIntCode(result)) {
                        case Global.JSON_NET_SUCC: {
                            BeanWorkTimeLosseReportALS bean = FastJsonUtils.getSingleBean(result, BeanWorkTimeLosseReportALS.class);
                            // A success with an empty or null list clears datas and draws an empty
                            // chart with the no-data text.
                            if (bean != null && StringUtil.isNotNUllEmpty(bean.getData())) {
                                datas = bean.getData();
                                initChartData();
                            } else {
                                //无数据
                                datas = null;
                                initChartData();
                                mCombinedChart.setNoDataText(AppUtil.getRessString(R.string.no_more_data));
                                mCombinedChart.invalidate();
                            }
                            break;
                        }
                        // For any non-success code, the server's message becomes the chart's
                        // no-data text.
                        default: {
                            //无数据
                            datas = null;
                            initChartData();
                            mCombinedChart.setNoDataText(FastJsonUtils.getStringMessage(result));
                            mCombinedChart.invalidate();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds three parallel lists, one entry per row. Line values are a row's accumulate divided
     * by the last row's accumulate, rounded to 3 decimals and multiplied by 100. For example, an
     * accumulate of 30 against a total of 120 gives 0.25, which becomes 25. The line axis is fixed
     * at 100.
     */
    private void initChartData() {
        List<String> xVals = new ArrayList<>();//X轴文字显示
        List<Float> mBarData = new ArrayList<>();
        List<Float> mLineData = new ArrayList<>();
        // The bar axis starts from 5, so small losses still get that height before
        // NumUtils.getMaxValueForFive adjusts it.
        float maxValue = 5;
        float lineMax = 100;
        if (datas == null) {
            // With null data, empty lists are drawn to clear the chart.
            mChartManager.showCombinedChart(xVals, mBarData, mLineData, maxValue, lineMax, Color.parseColor("#FFB819"), Color.parseColor("#00C800"));
        } else {

            // The last row's accumulate is the denominator for every line point, including its
            // own.
            BeanWorkTimeLosseReportALS.DataBean databeanTotal = datas.get(datas.size() - 1);
            for (int i = 0; i < datas.size(); i++) {
                BeanWorkTimeLosseReportALS.DataBean databean = datas.get(i);
                //原因名称
                xVals.add(databean.getReasonName());
                //损失时间
                mBarData.add(databean.getLossTime());
                //百分比
                mLineData.add(BigDecimalUtils.divideF(databean.getAccumulate(), databeanTotal.getAccumulate(), 3) * 100);
                if (maxValue < databean.getLossTime())
                    maxValue = databean.getLossTime();
            }
            //处理maxValue
            maxValue = NumUtils.getMaxValueForFive(maxValue, false);
            mChartManager.showCombinedChart(xVals, mBarData, mLineData, maxValue, lineMax, Color.parseColor("#FFB819"), Color.parseColor("#00C800"));
        }
    }

    /**
     * 打开时间选择器
     */
    private void initTime() {
        // The picker is created once. Its initial selection is the range at creation time, and
        // later calls only show it again.
        if (pvTime == null) {
            //弹出选择器控件
            PickParameterData parameter = new PickParameterData();
            parameter.setSeleDate(new String[]{startDate, endDate});//设置默认选中时间
            //设置显示日期类型
            parameter.setTitle("").setType(new boolean[]{true, true, true, false, false, false}).setDisableClear(true);
            pvTime = PickerDialog.initDoubleTimePicker(mThis, parameter, selsData -> {
                if (selsData != null && selsData.size() == 2) {
                    //判断开始结束时间
                    if (DateUtils.getTimestamp(DateUtils.timeformat, selsData.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, selsData.get(1))) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    startDate = selsData.get(0);
                    endDate = selsData.get(1);
                    mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                            + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
                } else if (selsData == null) {
                    mDateTv.setText(R.string.common_time);
                    startDate = null;
                    endDate = null;
                }
                // A hand-picked range releases the active preset. The radio listener ignores the
                // events clearCheck fires, so only the refresh below runs.
                if (mCurrSeleDate != null) {
                    mCurrSeleDate = null;
                    mDateRg.clearCheck();
                }
                onRefresh();
            });
        }
        if (pvTime != null)
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
    }


    private void initStatus() {
        // Built once from the enum, filtered by the fixed id string, and then reused.
        if (Status == null || Status.size() == 0) {
            Status = ScadaEnum.WorkTimeLosseMachineStatus.getMultipleChoiceData(",8,9,10,12,17,");
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(Status);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleStatus);

        // The dialog closes on either button, but only the positive button stores the choice;
        // cancelling keeps the previous one.
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (list, di, type) -> {
            di.dismiss();
            if (type == DialogInterface.BUTTON_POSITIVE) {
                //点击确定会返回选中数据
                seleStatus = list;
                changeStatus(true);
            }
        });
    }

    /***
     * 变换状态
     * @param isSele 是否刷新数据
     */
    private void changeStatus(boolean isSele) {
        // Joins ids with "," and names with "、", then trims the trailing separator; ids 8 and 9
        // give "8,9," and then "8,9". An unchanged id string returns before the label update and
        // refresh. A null seleStatus only refreshes the label.
        if (seleStatus != null) {
            String ids = "";
            String names = "";
            for (MultipleChoiceData mult : seleStatus) {
                ids += mult.getBaseId() + ",";
                names += mult.getBaseVaule_1() + "、";
            }
            ids = StringUtil.cutLastSpecifiedCharacter(ids, ",");
            names = StringUtil.cutLastSpecifiedCharacter(names, "、");

            if (ids.equals(mPStatusId))
                return;
            mPStatusId = ids;
            mPStatusName = names;
            // isSele decides whether the new ids trigger a reload; initStatus always passes true.
            if (isSele) {
                onRefresh();
            }
        }
        // Falls back to the default status label when no names are stored.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.common_status));
    }
}
