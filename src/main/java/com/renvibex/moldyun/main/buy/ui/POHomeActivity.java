/*
 * Runs the purchasing home screen: a pie chart of suppliers split into three on-time arrival
 * bands, a stacked bar chart of on-time versus delayed counts per supplier, and a horizontal grid
 * of shortcuts to other purchasing screens. getData posts a date window, stores the response in
 * dataBean and draws both charts, showing the all-suppliers bars by default. Tapping a pie slice
 * redraws the bars from that band's supplier list, and deselecting restores the full list.
 * findview must run before init and setEvents, which use its views, and init must run before
 * setEvents and loadDown, because it creates functionUtils; init also starts a background service
 * that onDestroy stops.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.buy.bean.BeanPoHome;
import com.renvibex.moldyun.main.buy.bean.BeanPoHomeALS;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.customview.HIndicator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the function-grid click callback, so taps on the grid built in loadDown arrive in
 * onClick.
 */
public class POHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener{
    /**
     * Holds the activity itself so it can be used as the Context inside anonymous listeners and
     * callbacks.
     */
    private POHomeActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;


    /**
     * Pull-to-refresh container; both network callbacks call refreshComplete on it so the header
     * stops spinning whether the request succeeds or fails.
     */
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;//刷新
    private LinearLayout root;//布局

    private PieChart pie;//饼形图
    private BarChart barChart;//金额图表
    private TextView barTitle;//饼图下面条形图标题

    private Intent connectSevice;//连接服务

    /**
     * Colours for the two stack segments of each bar: index 0 paints the on-time part and index 1
     * the delayed part, matching the order of the value array built in initBar.
     */
    private int colors[] = {
            Color.parseColor(AppUtil.getRessString(R.color.text_green)),
            Color.parseColor(AppUtil.getRessString(R.color.yellow))
    };
    /**
     * Data from the last successful response; the pie selection listener reads it to choose a
     * supplier list, so it stays null until the first successful load.
     */
    private BeanPoHomeALS.DataBean dataBean;
    private FunctionUtils functionUtils;//功能
    /*功能*/
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;//功能主布局

    @Override
    public int setview() {
        return R.layout.activity_pohome;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        /*内容*/
        prtCfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.po_home_prtCFL_SV);
        root = (LinearLayout) findViewById(R.id.po_home_root);

        pie = (PieChart) findViewById(R.id.po_home_pie);
        barChart = (BarChart) findViewById(R.id.po_home_barChart);
        barTitle = (TextView) findViewById(R.id.po_home_bar_title);

        /*采购器功能控件*/
        mFunctionRlv = (RecyclerView) findViewById(R.id.po_function_tlv);
        mHid = (HIndicator) findViewById(R.id.po_function_Hid);
        mFunctionRoot = (LinearLayout) findViewById(R.id.po_function_root);
    }

    @Override
    public void init() {
        mThis = this;
        // Created here because setEvents registers this activity as its click listener and
        // loadDown builds the grid through it.
        functionUtils = new FunctionUtils();
        /*头部标题初始化*/
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.po_home_title));
        /*主要图表标题赋值*/
        barTitle.setText(AppUtil.getRessString(R.string.po_home_OnTimeArrivalRate));

        /*开启相关连接*/
        connectSevice = ConnectService.startConnectService(mThis, 1001);
    }

    @Override
    public void setEvents() {
        /*头部点击*/
        mIv_back.setOnClickListener(view -> mThis.finish());
        /*功能点击处理*/
        functionUtils.setFunctionOnClickListener(this);
        /*设置刷新*/
        setPullRefer();
    }

    @Override
    protected void loadDown() {
        // Builds the shortcut grid for the "PO" module. The indicator is bound only after the
        // RecyclerView is set up, so it follows that view's scrolling; the chart data is then
        // loaded.
        functionUtils.setRecyclerViewH(mThis, mFunctionRlv, mFunctionRoot, 1, "PO", true);
        mHid.bindRecyclerView(mFunctionRlv);

        /*在网络请求的地方判断开始结束时间并进行赋值*/
        getData();
    }

    /**
     * 刷新
     */
    private void setPullRefer() {
        // The last refresh time is stored under the key "poHome" for this activity and shown in
        // the year-to-second format.
        prtCfl.setLastUpdateTimeRelateObject(POHomeActivity.this);
        prtCfl.setLastUpdateTimeKey("poHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses root rather than the content view passed in, so a pull starts a
                // refresh only when the inner layout is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reissues the same request, and that request covers the window ending at
                // the time of the pull.
                getData();
            }
        });
        //饼图点击监听器实现饼图点击效果
        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart the highlight's x is the entry index, and initPie adds entries
                // in the order high, middle, low. Tapping the middle slice, for example, gives x =
                // 1, so the bars show getMiddleRangeList and the title gains "（50% ~ 80%）".
                if (h != null && h.getX() > -1) {
                    int index = (int) h.getX();
                    //0.高于80%;1.50% - 80%；2.低于50%
                    switch (index) {
                        case 0:
                            // If the data or the band's list is null the bars keep what they
                            // showed, but the title below still changes.
                            if (dataBean != null && dataBean.getHighRangeList() != null) {
                                initBar(dataBean.getHighRangeList());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.po_home_OnTimeArrivalRate) + "（> 80%)");
                            break;
                        case 1:
                            if (dataBean != null && dataBean.getMiddleRangeList() != null) {
                                initBar(dataBean.getMiddleRangeList());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.po_home_OnTimeArrivalRate) + "（50% ~ 80%）");
                            break;
                        case 2:
                            if (dataBean != null && dataBean.getLowRangeList() != null) {
                                initBar(dataBean.getLowRangeList());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.po_home_OnTimeArrivalRate) + "（< 50%）");
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection goes back to the all-suppliers bars and the plain title,
                // the same state getData leaves after a load.
                if (dataBean != null && dataBean.getTotalSuppliers() != null) {
                    initBar(dataBean.getTotalSuppliers());
                }
                barTitle.setText(AppUtil.getRessString(R.string.po_home_OnTimeArrivalRate));
            }
        });
    }

    private void getData() {
        BeanPoHome beanPoHome = new BeanPoHome();
        // The helper is given a gap of 30 and the date format; element 0 of the result is used as
        // the start time and element 1 as the end time.
        String[] strings = DateUtils.getGapDateStartAndEnd(30L, DateUtils.timeformat);
        //开始时间
        beanPoHome.startTime = strings[0];
        //结束时间
        beanPoHome.endTime = strings[1];
        // The loading dialog is dismissed in both onError and onResponse.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanPoHome, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // The code is read first and the dialog and refresh header are closed before
                    // the success check, so they also close when the server reports a failure
                    // code.
                    int jsonCode = FastJsonUtils.getIntCode(s);
                    DialogManger.dismissLoadingDialog();
                    prtCfl.refreshComplete();
                    // Only a success code updates dataBean and the charts; any other code leaves
                    // the previous charts on screen.
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanPoHomeALS beanALsStatistics = FastJsonUtils.getSingleBean(s, BeanPoHomeALS.class);
                        // Saved before drawing so the pie selection listener can switch bands with
                        // this response.
                        dataBean = beanALsStatistics.getData();
                        if (beanALsStatistics != null && beanALsStatistics.getData() != null) {
                            //服务器返回数据
                            BeanPoHomeALS.DataBean info = beanALsStatistics.getData();
                            if (info != null) {
                                //饼图数据
                                initPie(info);
                            }
                            if (info.getTotalSuppliers() != null) {
                                //初始化条形图
                                initBar(info.getTotalSuppliers());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化条形图
    private void initBar(final List<BeanPoHomeALS.DataBean.SuppliersBean> suppliers) {
        // Builds one stacked entry per supplier at x = i with values [on-time, delayed]. A
        // supplier with 8 on-time and 2 delayed orders gives a bar at x = i whose segments of 8
        // and 2 stack to 10.
        ArrayList<BarEntry> yvals = new ArrayList<>();
        for (int i = 0; i < suppliers.size(); i++) {
            BeanPoHomeALS.DataBean.SuppliersBean data = suppliers.get(i);
            float[] value = new float[2];
            value[0] = data.getOnTimeNum();
            value[1] = data.getDelayNum();
            //索引
            yvals.add(new BarEntry(i, value));
        }
        //配置x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole x values, which are the entry indexes,
        // with at most 7 labels shown.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setLabelRotationAngle(-45.0f);//字体旋转45度
        xAxis.setValueFormatter(new ValueFormatter() {
            //设置x轴标签
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Turns the axis value back into a supplier index in the list captured by this
                // call. An index outside the list gets an empty label, so each call to initBar
                // labels the axis with its own list.
                int v = (int) value;
                if (v < suppliers.size()) {
                    return suppliers.get(v).getSupplierName();
                }
                return "";
            }
        }); /*设置条形的名称*/
        YAxis leftAxis = barChart.getAxisLeft();
        // Asks for about 8 labels without forcing that exact count.
        leftAxis.setLabelCount(8, false);
        leftAxis.setAxisLineColor(Color.parseColor("#dddddd"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar, so values drawn above the bars stay
        // inside the chart.
        leftAxis.setSpaceTop(15f);
        //设置y轴的最小值为0
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        //控制条的数量，条数多于此值就不在显示值，并关闭值筛选
        barChart.setMaxVisibleValueCount(6);
        //获取显示图例的配置
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        BarDataSet set1 = new BarDataSet(yvals, "");
        // With a stacked entry the colours are applied segment by segment, so every bar has a
        // green on-time part and a yellow delayed part.
        set1.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        //柱状图上字体大小
        data.setValueTextSize(8f);
        //柱的大小 设置柱子的宽度如果柱子瘦就把这个值设大一点。但是不能超出1F
        data.setBarWidth(0.35f);
        //字体颜色
        data.setValueTextColor(colors[0]);
        data.setValueFormatter(new StackedValueFormatter(3, "%", 1));
        barChart.setOverTheBorder(true);
        barChart.setScaleYEnabled(false);
        barChart.setDrawValueAboveBar(true);

        barChart.setData(data);

        // With more than 7 suppliers the x axis is zoomed 1.5 times so the rotated labels are
        // spread out and the chart scrolls sideways. With 10 suppliers, for example, the scale is
        // 1.5; with 7 or fewer it stays at 1.
        Matrix m = new Matrix();
        // x轴放大 x轴显示类目过多时 可以放大x轴
        float xScale = 1f;
        if (yvals.size() > 7) {
            xScale = 1.5f;
        }
        m.postScale(xScale, 1f);
        // refresh installs this new matrix on the viewport, so it replaces the zoom from any
        // earlier call instead of adding to it.
        barChart.getViewPortHandler().refresh(m, barChart, false);
        barChart.setDescription(null);
        // A tap highlights a single segment of a stacked bar, not the whole bar.
        barChart.setHighlightFullBarEnabled(false);
        //设置渲染动画
        barChart.animateX(Global.CHART_ANIMATE_TIME);
        barChart.invalidate();
    }

    //初始化饼图将数据源传入
    private void initPie(BeanPoHomeALS.DataBean dataBean) {
        // The three entries are added in a fixed order, high, middle, low, which the selection
        // listener's indexes and the colour list below both rely on.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(dataBean.getHighOnTimeNum(), dataBean.getHighLable()));
        entries.add(new PieEntry(dataBean.getMiddleOnTimeNum(), dataBean.getMiddleLable()));
        entries.add(new PieEntry(dataBean.getLowOnTimeNum(), dataBean.getLowLable()));

        List<Integer> colors = new ArrayList<>();
        //由高到底
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));

        float total = 0;
        for (int i = 0; i < entries.size(); i++) {
            total += entries.get(i).getValue();
        }
        //总数为0置灰
        if (total <= 0) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.2f);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setColors(colors);
        // Slice values are hidden; only the entry labels are drawn, outside the slices, with
        // connector lines in each slice's colour.
        pieDataSet.setDrawValues(false);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置选中效果
        pieDataSet.setSelectionShift(5f);
        PieData pieData = new PieData(pieDataSet);
        Legend legend = pie.getLegend();
        pie.setRotationAngle(0);
        //隐藏图例
        legend.setEnabled(false);
        //隐藏描述
        Description description = new Description();
        description.setText("");
        pie.setDescription(description);
        //设置圆形的孔洞区域/中心圆形
        pie.setDrawHoleEnabled(true);
        pie.setHoleColor(Color.WHITE);
        pie.setDrawEntryLabels(true);
        pie.setTransparentCircleColor(Color.WHITE);
        pie.setTransparentCircleAlpha(110);
        //设置label的字体颜色是否使用slice的颜色
        pie.setUsingSliceColorAsValueLableColor(true);
        //设置字体大小
        pie.setEntryLabelTextSize(11f);
        //设置扇形区域与饼图边界间距离
        pie.setExtraOffsets(10, 15, 10, 15);
        //设置孔洞的半径
        pie.setHoleRadius(68f);
        //设置透明圆的半径
        pie.setTransparentCircleRadius(61f);
        //绘制饼图中心文字
        pie.setDrawCenterText(true);

        // The text is "<rate>%", a line separator, then the five-character caption.
        // generateCenterSpannableText styles it by fixed offsets from the end, so it depends on
        // the separator being a single character.
        pie.setCenterText(generateCenterSpannableText(dataBean.getOnTimeDelivery() + "%"
                + System.getProperty("line.separator") + "平均按时率"));
        pie.setUsePercentValues(true);
        pie.setCenterTextSize(16f);
        pie.setData(pieData);
        //设置渲染动画
        pie.animateX(Global.CHART_ANIMATE_TIME);
        pie.invalidate();
    }

    /**
     * Each code from 9001 to 9005 opens one screen through AccessUtils.startInten, with a
     * permission key fixed per case; any other code does nothing.
     */
    @Override
    public void onClick(int code, String accessKey) {
        switch (code) {
            case 9001://排程
                AccessUtils.startInten(mThis, new Intent(mThis, CPManagermentActivity.class), "buy.prm.check");
                break;
            case 9002://计划单
                AccessUtils.startInten(mThis, new Intent(mThis, BuyManagermentActivity.class), "buy.pom.check");
                break;
            case 9003://交期查询
                AccessUtils.startInten(mThis, new Intent(mThis, PoScheduleQueryActivity.class), "buy.psq.check");
                break;
            case 9004://图号图片
                AccessUtils.startInten(mThis, new Intent(mThis, PartNumberPicInputActivity.class), "buy.mip.edit");
                break;
            case 9005://WaitBuyTask
                AccessUtils.startInten(mThis, new Intent(mThis, PoWaitBuyTaskActivity.class), "buy.WaitBuyTask.check");
                break;

        }

    }

    private SpannableString generateCenterSpannableText(String s) {
        SpannableString BName = new SpannableString(s);
        // For "85.5%\n平均按时率" (length 11), the spans cover 0 to 6, which is "85.5%\n", at 1.2 times
        // size in the highlight colour, and 5 to 11, which is "\n平均按时率", at 0.7 times size in the
        // secondary colour.
        BName.setSpan(new RelativeSizeSpan(1.2f), 0, s.length() - 5, 0);
        //中心文字前段（百分比）颜色
        BName.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle))), 0, s.length() - 5, 0);
        BName.setSpan(new RelativeSizeSpan(0.7f), s.length() - 6, s.length(), 0);
        //中心文字后段颜色
        BName.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo))), s.length() - 6, s.length(), 0);
        return BName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出页面后关闭服务
        ConnectService.stopConnectService(mThis, connectSevice);
    }
}
