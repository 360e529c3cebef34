/*
 * Shows stop-time (work time loss) history for a set of bound machines over a date range, filtered
 * by machine status and stop reason. getData(true) posts a per-machine stop-time request; its
 * reply shows either a single machine card or a sorted bar chart with a horizontal machine tab
 * list. It then requests, for the current machine, a day-by-day line chart and a paged history
 * list. The filter fields machineId, startDate/endDate, mPStatusId and stopReasonId are shared by
 * all three requests, and each filter change ends in onRefresh. currMachineData must be set before
 * the chart and history requests run, since both return early without it.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.data.PickParameterData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineDateStopTime;
import com.renvibex.moldyun.main.oee.bean.BeanMachineDateStopTimeALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStopTimeList;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStopTimeListALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceStopCause;
import com.renvibex.moldyun.main.oee.bean.BeanStopMachineReasonALS;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosse;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseALS;
import com.renvibex.moldyun.main.oee.dao.MachineTabAdapter;
import com.renvibex.moldyun.main.oee.dao.WorkTimeLosseHistoryAdapter;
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
import com.renvibex.moldyun.utils.chart.BarChartManager;
import com.renvibex.moldyun.utils.chart.MultipleLineChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ScadaEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工时损失历史表现
 */
public class WorkTimeLosseHistoryActivity extends BaseContractionActivity {
    private WorkTimeLosseHistoryActivity mThis;
    private View view;
    private TextView mStopTimeDate;//停机日期区间
    private BarChart mBarChart;//统计报表
    private RelativeLayout mStopTimeRoot;
    private LineChart mLineChart;//设备统计报表
    private LinearLayout mMachineRoot;
    private RoundImageView mMachineImg;
    private TextView mMachineName;
    private TextView mMachineStopTime;
    private MyRecyclerView mMachineRlv;
    private MachineTabAdapter mTabAdapter;
    private LinearLayout mLineChartLableRoot;
    private TextView mLineChartLable1;
    private LinearLayout mMachine, mDate, mStatus, mReason;
    private TextView mMachineTv, mDateTv, mStatusTv, mReasonTv;
    /**
     * Range bounds in DateUtils.timeformat. They come from intent extras, a six-day default or the
     * picker, and become null when the picker is cleared.
     */
    public String startDate, endDate;
    private DoubleTimePickerView pvTime;
    /**
     * Statuses chosen in the status dialog or parsed from the intent; changeStatus turns them into
     * mPStatusId.
     */
    private List<MultipleChoiceData> seleStatus;
    private WorkTimeLosseHistoryAdapter mAdapter;
    /**
     * History rows gathered across pages; cleared only when a page-1 response arrives.
     */
    private List<BeanWorkTimeLosseALS.DataBean> datas;
    /**
     * Machine binding type; defaults to "MbM_Qt0" and forms part of the cache key for the bound
     * machines.
     */
    private String bindMachineQT;
    /**
     * Machine ids from mPData.getListIds(), sent as machineIds only by the top stop-list request.
     * The other two requests use currMachineData.
     */
    private String machineId;
    private ParameterData mPData;
    /**
     * Machine whose line chart and history are shown; set from the stop-list reply or a tab click.
     */
    private BeanMachineStopTimeListALS.DataBean currMachineData;
    private SpObjectUtils spObjectUtils;
    /**
     * Comma-joined ids of the chosen statuses. Kept so that re-confirming the same selection skips
     * a refresh.
     */
    private String mPStatusId, mPStatusName;
    private String stopReasonId, reasonName;
    /**
     * Status options for the dialog, built on first use in initStatus.
     */
    private List<MultipleChoiceData> Status;
    private BarChartManager barChartManager;//单柱状统计图
    private MultipleLineChartManager multipleLineChartManager;
    /**
     * Side-menu key for stop reasons; used as currKey, as the SideConstant data key and as
     * SideConstant.KEY_ONE.
     */
    private String keyStopReason = "StopReasonKey";
    /**
     * Passed in this order to the line chart manager; initLineChart adds the reason series before
     * the all series.
     */
    private int[] colors = new int[]{
            Color.parseColor("#FFB819"),
            Color.parseColor("#00D2FF")};


    /**
     * Builds the header content shown above the history list and maps the inherited generic filter
     * labels to this screen's four filters.
     */
    @Override
    protected void baseFindView(View view, View view1, View view2) {
        // The view parameter is replaced by the inflated layout. It is kept in this.view so
        // baseInit can add it as the list header.
        view = LayoutInflater.from(this).inflate(R.layout.activity_work_time_losse_history, null, false);
        this.view = view;
        mStopTimeRoot = view.findViewById(R.id.oee_wtlh_stopTimeRoot);
        mStopTimeDate = view.findViewById(R.id.oee_wtlh_stopTimeDate);
        mBarChart = view.findViewById(R.id.oee_wtlh_barChart);
        mLineChart = view.findViewById(R.id.oee_wtlh_gap_LineChart);
        mMachineRoot = view.findViewById(R.id.oee_wtlh_gap_machineRoot);
        mMachineImg = view.findViewById(R.id.oee_wtlh_gap_machineImg);
        mMachineName = view.findViewById(R.id.oee_wtlh_gap_machineName);
        mMachineStopTime = view.findViewById(R.id.oee_wtlh_gap_stopTime);
        mMachineRlv = view.findViewById(R.id.oee_wtlh_gap_machineRlv);
        mLineChartLableRoot = view.findViewById(R.id.oee_wtlh_lineChartLableRoot);
        mLineChartLable1 = view.findViewById(R.id.oee_wtlh_lineChartLable1);

        // Labels 1 to 4 become the machine, date, status and stop-reason filters, in that order.
        mMachine = mLable1;
        mDate = mLable2;
        mStatus = mLable3;
        mReason = mLable4;
        mMachineTv = mLable1Tv;
        mDateTv = mLable2Tv;
        mStatusTv = mLable3Tv;
        mReasonTv = mLable4Tv;
    }

    /**
     * Seeds the filters from intent extras, the default date range and the cached machine binding,
     * sets up both lists and creates the chart managers. No request is sent here.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            bindMachineQT = intent.getStringExtra("MachineBindType");
            mPData = (ParameterData) intent.getSerializableExtra("paramObject");
            startDate = intent.getStringExtra("paramTimeStart");
            endDate = intent.getStringExtra("paramTimeEnd");
            String intStatus = intent.getStringExtra("paramIntStatus");//状态
            if (StringUtil.isNotNUllEmpty(intStatus)) {
                // The status string is wrapped in commas, so "8,9" becomes ",8,9,". This is the
                // same delimited form initStatus passes for the full option list.
                seleStatus = ScadaEnum.WorkTimeLosseMachineStatus.getMultipleChoiceData("," + intStatus + ",");
            }
            stopReasonId = intent.getStringExtra("paramString");//停机原因ID
            reasonName = intent.getStringExtra("paramString2");//停机原因
        }
        if (!StringUtil.isNotNUllEmpty(bindMachineQT))
            bindMachineQT = "MbM_Qt0";
        mSearchRoot.setVisibility(View.GONE);
        mTitle.setText(R.string.oeehome_workTimeLosseHistory);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        xRecyclerView.setBackgroundResource(R.color.background_OSD);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        // The inflated header scrolls with the history rows because it is a header of the same
        // list.
        xRecyclerView.addHeaderView(view);
        //主页面
        GridLayoutManager mShowSpecGridManager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(mShowSpecGridManager);
        datas = new ArrayList<>();
        mAdapter = new WorkTimeLosseHistoryAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        fb.setVisibility(View.GONE);
        //设备列表
        GridLayoutManager mHorizontalGridManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mMachineRlv.setLayoutManager(mHorizontalGridManager);
        mTabAdapter = new MachineTabAdapter(mThis);
        mMachineRlv.setAdapter(mTabAdapter);
        mMachineTv.setText(R.string.common_machine);
        mDateTv.setText(R.string.common_time);
        mStatusTv.setText(R.string.common_status);
        mReasonTv.setText(R.string.oee_StopMachineReason);
        //其他数据 op_audit_cycle_style
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }
        //时间
        if (!StringUtil.isNotNUllEmpty(startDate) || !StringUtil.isNotNUllEmpty(endDate)) {
            String[] date = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
            endDate = date[1];
            startDate = date[0];
        }
        // Label uses the short month-day format; the request fields keep the full timeformat
        // strings.
        mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
        spObjectUtils = new SpObjectUtils(mThis);

        //无外部数据时使用缓存
        if (mPData == null) {
            mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(bindMachineQT), ParameterData.class);
        }
        if (mPData != null) {
            // A single-machine object (id > 0, no child list) is turned into list form: it is
            // cloned as the sole child, then its own id, name and refKey are cleared. The clone is
            // taken first so the child keeps the original values.
            if (mPData.getParameterDatas() == null && mPData.getId() > 0) {
                List<ParameterData> parameterDatas = new ArrayList<>();
                parameterDatas.add(mPData.clone());
                mPData.setParameterDatas(parameterDatas);
                mPData.setId(0);
                mPData.setName("");
                mPData.setRefKey("");
            }
        }
        if (mPData != null) {
            mMachineTv.setText(mPData.getListName());
            machineId = mPData.getListIds();
        }
        // Applies intent statuses to mPStatusId without refreshing, because the first load has not
        // happened yet.
        if (seleStatus != null)
            changeStatus(false);
        if (StringUtil.isNotNUllEmpty(stopReasonId))
            mReasonTv.setText(reasonName);
        //初始化图
        barChartManager = new BarChartManager(mBarChart);
        // Shows seven x-axis points at a time (indexes 0 to 6).
        multipleLineChartManager = new MultipleLineChartManager(mLineChart).setVisibleXRange(new int[]{0, 6});
    }

    /**
     * Resets the static side-menu key each time this screen resumes, so a screen opened meanwhile
     * cannot leave it pointing elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyStopReason;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // A tab click switches the current machine, then reloads its line chart and restarts its
        // history at page 1.
        mTabAdapter.setListener(o -> {
            int pos = (int) o;
            mMachineRlv.scrollToPosition(pos);
            currMachineData = mTabAdapter.getCurrData();
            //根据不同设备，分别切换请求设备详情数据
            getMachineDateList();
            // pageNum is reset before the request because the history callback clears datas only
            // when pageNum is 1.
            pageNum = 1;
            getMachineReportHistory(true);
        });
        //事件处理
        mMachine.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, MachineBindMultipleActivity.class);
            //所属（类型）设备（Qt）
            intent.putExtra("MachineBindType", bindMachineQT);
            intent.putExtra("paramObject", mPData);
            startActivityForResult(intent, 4);
        });
        mDate.setOnClickListener(v -> {
            initTime();
        });
        mStatus.setOnClickListener(v -> {
            initStatus();
        });
        mReason.setOnClickListener(v -> {
            //停机
            getStopReason(true);
        });
    }

    /**
     * Receives the chosen side-menu item. For the stop-reason key, choosing the same id again
     * returns without refreshing. A new id updates the label, falling back to the default text
     * when the name is empty. Any other key refreshes directly.
     */
    @Override
    protected void setSideData(String Id, String date) {
        if (keyStopReason.equals(currKey)) {
            //停机原因
            if (!StringUtil.removeStrNull(stopReasonId).equals(Id)) {
                stopReasonId = Id;
                reasonName = date;
                mReasonTv.setText(StringUtil.isNotNUllEmpty(reasonName) ? reasonName : AppUtil.getRessString(R.string.oee_StopMachineReason));
            } else {
                return;
            }
        }
        onRefresh();
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    /**
     * Re-runs the whole chain through getData(true), starting again from the machine stop list.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * 初始化单柱状图
     */
    private void initBarData(List<BeanMachineStopTimeListALS.DataBean> result) {
        List<String> names = new ArrayList<>();//柱状图X轴标识
        List<Float> hour = new ArrayList<>();
        float max = 0;
        for (int i = 0; i < result.size(); i++) {
            BeanMachineStopTimeListALS.DataBean data = result.get(i);
            names.add(data.getMachineName());
            hour.add(BigDecimalUtils.roundToReserveDecimals(1, data.getStopCountHours()));
            if (max < data.getStopCountHours()) {
                max = data.getStopCountHours();
            }
        }
        float maxY = NumUtils.getMaxValueForFive(max, false);//柱状图Y轴
        int color = Color.parseColor("#FFB819");//柱状图颜色
        barChartManager.showBarChart(names, hour, maxY, color);
    }

    /**
     * 初始化设备多线折线统计图
     */
    private void initLineChart(BeanMachineDateStopTimeALS.DataBean reportbean) {
        List<List<Float>> lineDates = new ArrayList<>();
        List<String> XDate = new ArrayList<>();
        List<Float> reasonDate = new ArrayList<>();
        List<Float> allDate = new ArrayList<>();
        boolean all = StringUtil.isNotNUllEmpty(reportbean.getByReasonIds());
        float maxY = 0;
        if (all) {
            for (int i = 0; i < reportbean.getByReasonIds().size(); i++) {
                BeanMachineDateStopTimeALS.DataBeanX bean = reportbean.getByReasonIds().get(i);
                XDate.add(DateUtils.getFormatChange(DateUtils.timeformatMd, bean.getDate()));
                reasonDate.add(bean.getTotalTime());
                if (maxY < bean.getTotalTime()) {
                    maxY = bean.getTotalTime();
                }
                if (reportbean.getAll() != null) {
                    // All-series points past the length of the reason series are not plotted, so
                    // both lines share the reason series' x axis.
                    if (reportbean.getAll().size() > i) {
                        allDate.add(reportbean.getAll().get(i).getTotalTime());
                        if (maxY < allDate.get(i))
                            maxY = allDate.get(i);
                    }
                }
            }
        } else {
            if (StringUtil.isNotNUllEmpty(reportbean.getAll())) {
                for (int i = 0; i < reportbean.getAll().size(); i++) {
                    BeanMachineDateStopTimeALS.DataBeanX bean = reportbean.getAll().get(i);
                    XDate.add(DateUtils.getFormatChange(DateUtils.timeformatMd, bean.getDate()));
                    allDate.add(bean.getTotalTime());
                    if (maxY < bean.getTotalTime()) {
                        maxY = bean.getTotalTime();
                    }
                }
            }
        }
        if (reasonDate.size() > 0)
            lineDates.add(reasonDate);
        if (allDate.size() > 0)
            lineDates.add(allDate);
        // The legend is shown only with two lines. Its label is the stop reason's name, since the
        // reason series is the one added first.
        if (lineDates.size() == 2) {//两条线
            mLineChartLableRoot.setVisibility(View.VISIBLE);
            mLineChartLable1.setText(StringUtil.removeStrNull(reasonName));
        } else {//一条线
            mLineChartLableRoot.setVisibility(View.GONE);
            mLineChartLable1.setText("");
        }
        maxY = NumUtils.getMaxValueForFive(maxY, false);
        multipleLineChartManager.showLineChart(XDate, lineDates, maxY, colors);
    }

    /**
     * show=true runs the full chain from the machine stop list; show=false requests only the
     * history page, without a loading dialog.
     */
    @Override
    protected void getData(boolean show) {
        if (show) {
            //顶部
            getMachineStopList();
        } else {
            //历史查询
            getMachineReportHistory(show);
        }
    }

    /**
     * 设备列表停机时长
     */
    private void getMachineStopList() {
        BeanMachineStopTimeList bean = new BeanMachineStopTimeList();
        bean.machineIds = machineId;
        bean.startTime = startDate;
        bean.endTime = endDate;
        bean.statusId = mPStatusId;
        bean.stopReasonId = stopReasonId;
        bean.completes = "2,3";
        // On success this dialog is not dismissed here. The nested history request, started with
        // show=true, dismisses it in its own callbacks.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                //时间区间显示
                mStopTimeDate.setText(StringUtil.dateFormattingCorrection(startDate) + "~" + StringUtil.dateFormattingCorrection(endDate));
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineStopTimeListALS als = FastJsonUtils.getSingleBean(response, BeanMachineStopTimeListALS.class);
                        if (als != null && StringUtil.isNotNUllEmpty(als.getData())) {
                            // Exactly one machine replaces the bar chart and tabs with a single
                            // machine card. Two or more are sorted, charted and listed as tabs,
                            // and the tab adapter supplies the current machine.
                            if (als.getData().size() == 1) {
                                //设备指示
                                initMachineData(als.getData().get(0));
                                currMachineData = als.getData().get(0);
                            } else {
                                Collections.sort(als.getData());
                                mStopTimeRoot.setVisibility(View.VISIBLE);
                                mMachineRlv.setVisibility(View.VISIBLE);
                                mMachineRoot.setVisibility(View.GONE);
                                initBarData(als.getData());
                                mTabAdapter.setDatas(als.getData());
                                mTabAdapter.notifyDataSetChanged();
                                currMachineData = mTabAdapter.getCurrData();
                            }
                            //根据不同设备，分别切换请求设备详情数据
                            getMachineDateList();
                            getMachineReportHistory(true);
                            hintNoData();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                        setNodataHint(FastJsonUtils.getStringMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 单设备指示(代替柱状图)
     */
    private void initMachineData(BeanMachineStopTimeListALS.DataBean bean) {
        mStopTimeRoot.setVisibility(View.GONE);
        mMachineRlv.setVisibility(View.GONE);
        mMachineRoot.setVisibility(View.VISIBLE);
        //设备图片
        PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(bean.getImageUrl())).placeholder(R.mipmap.logo_rectangle).into(mMachineImg);
        mMachineName.setText(StringUtil.removeStrNull(bean.getMachineName()));
        mMachineStopTime.setText(BigDecimalUtils.trimZero(bean.getStopCountHours()) + "h");
    }

    /**
     * 设备- 日期，停机原因，停机时长
     */
    private void getMachineDateList() {
        if (currMachineData == null)
            return;
        BeanMachineDateStopTime bean = new BeanMachineDateStopTime();
        bean.machineIds = currMachineData.getMachineId();
        bean.startTime = startDate;
        bean.endTime = endDate;
        bean.statusId = mPStatusId;
        bean.stopReasonId = stopReasonId;
        bean.completes = "2,3";
        // Success does not dismiss the dialog here; it relies on the history request's callback,
        // which is sent alongside this one.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineDateStopTimeALS als = FastJsonUtils.getSingleBean(response, BeanMachineDateStopTimeALS.class);
                        if (als != null && StringUtil.isNotNUllEmpty(als.getData())) {
                            initLineChart(als.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 历史列表
     */
    private void getMachineReportHistory(boolean show) {
        if (currMachineData == null)
            return;
        BeanWorkTimeLosse bean = new BeanWorkTimeLosse();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.completes = "2,3";
        bean.startTime = startDate;
        bean.endTime = endDate;
        bean.isExportExcel = false;
        bean.isComplete = false;
        bean.statusId = mPStatusId;
        bean.machineIds = currMachineData.getMachineId();
        bean.stopReasonId = stopReasonId;
        if (show) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
                // Page 1 ends the pull-to-refresh state; later pages end the load-more state
                // instead.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // On page 1, old rows are cleared only after a response arrives, so the list keeps
                // its rows while the request is running.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                    if (datas != null)
                        datas.clear();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanWorkTimeLosseALS als = FastJsonUtils.getSingleBean(response, BeanWorkTimeLosseALS.class);
                        if (als != null && als.getData() != null) {
                            // A page shorter or longer than pageSize ends paging. Example:
                            // pageSize 10 and 7 rows sets no-more; exactly 10 rows leaves
                            // load-more enabled.
                            if (als.getData().size() != pageSize) {//是否有更多数据
                                xRecyclerView.setNoMore(true);
                            }
                            datas.addAll(als.getData());
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换时间
     */
    private void initTime() {
        if (pvTime == null) {
            PickParameterData pickParameterData = new PickParameterData();
            pickParameterData.setSeleDate(new String[]{startDate, endDate});
            pickParameterData.setTitle("").setType(new boolean[]{true, true, true, false, false, false}).setDisableClear(true);
            pvTime = PickerDialog.initDoubleTimePicker(mThis, pickParameterData, dates -> {
                if (dates != null && dates.size() == 2) {
                    // A start after the end shows a toast and returns before onRefresh, leaving
                    // the previous range in place.
                    if (DateUtils.getTimestamp(DateUtils.timeformat, dates.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, dates.get(1))) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    startDate = dates.get(0);
                    endDate = dates.get(1);
                    mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
                } else if (dates == null) {
                    mDateTv.setText(R.string.common_time);
                    startDate = null;
                    endDate = null;
                }
                onRefresh();
            });
        }
        // Prevents showing the picker a second time while it is already open.
        if (pvTime != null && !pvTime.isShowing())
            pvTime.show();
    }

    /**
     * 获取停机原因侧滑数据
     */
    private void getStopReason(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(keyStopReason)) {
            SideConstant.removeSideOneData(keyStopReason);
        }
        if (StringUtil.isNotNUllEmpty(stopReasonId)) {
            // Re-marks the current reason so the side menu shows it as chosen.
            SideConstant.reducingData(keyStopReason, "" + stopReasonId, "", reasonName);
        }
        if (StringUtil.isNotNUllEmpty(sideDataList) && isOpen) {
            openMenu();
            return;
        }
        currKey = keyStopReason;
        BeanMaintenanceStopCause bean = new BeanMaintenanceStopCause();
        mSideView.setRefreshLoad(false);
        mSideView.setCheckMaxNum(0);
        if (isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                DialogManger.dismissLoadingDialog();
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
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanStopMachineReasonALS bean = FastJsonUtils.getSingleBean(response, BeanStopMachineReasonALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Only a page-1 reply replaces the list; later pages are appended.
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> d = AnnotationUtils.copyList(bean.getData());
                            if (d != null) {
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // With no search keyword, a selected reason missing from page
                                    // 1 is put at the top so it stays visible. If a later page
                                    // then contains it, the first entry, which is that pinned
                                    // copy, is removed to avoid a duplicate.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !d.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && d.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(d);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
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
     * 初始化状态
     */
    private void initStatus() {
        if (Status == null || Status.size() == 0) {
            Status = ScadaEnum.WorkTimeLosseMachineStatus.getMultipleChoiceData(",8,9,10,12,17,");
        }
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(Status);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleStatus);
        DialogManger.dialogGridSelector(mThis, param, null, (o, dialog, which) -> {
            dialog.dismiss();
            // -1 is DialogInterface.BUTTON_POSITIVE, so only confirming applies the new selection;
            // cancelling keeps the old one.
            if (which == -1) {
                seleStatus = o;
                changeStatus(true);
            }
        });
    }

    /**
     * Joins the chosen ids with "," and names with "、", trimming the final separator. Example: ids
     * 8 and 9 give "8,"+"9," which becomes "8,9". An unchanged id string returns before the label
     * update and before any refresh.
     */
    private void changeStatus(boolean isRefresh) {
        if (seleStatus != null) {
            String statusIds = "";
            String statusNames = "";
            for (MultipleChoiceData data : seleStatus) {
                statusIds += data.getBaseId() + ",";
                statusNames += data.getBaseVaule_1() + "、";
            }
            statusIds = StringUtil.cutLastSpecifiedCharacter(statusIds, ",");
            statusNames = StringUtil.cutLastSpecifiedCharacter(statusNames, "、");
            if (statusIds.equals(mPStatusId))
                return;
            mPStatusId = statusIds;//过滤的状态
            mPStatusName = statusNames;//状态名称
            if (isRefresh)
                onRefresh();
        }
        // Reached when seleStatus is null or the ids changed; an empty name shows the default
        // status label.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.common_status));
    }

    /**
     * After the machine picker returns with code 15, the binding is re-read from the same cache
     * key used in baseInit. No cached binding clears the machine filter to "".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 15) {
            if (spObjectUtils != null) {
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId(bindMachineQT), ParameterData.class);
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
    }

    /**
     * Returns 0 for each of these three layout hooks; this screen's header content is supplied by
     * the view added to the list in baseInit instead.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
}
