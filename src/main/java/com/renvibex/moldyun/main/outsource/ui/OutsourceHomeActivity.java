/*
 * Shows the outsourcing home screen: a horizontally scrolling row of function shortcuts, a pie
 * chart that splits suppliers into three on-time delivery bands, and a stacked bar chart of each
 * supplier's on-time and delayed deliveries. getData posts one request, stores the parsed result
 * in beanAls, and draws both charts from it, and pull-to-refresh reruns the same request. Tapping
 * a pie slice redraws the bar chart from that band's supplier list, and clearing the selection
 * restores the full list. A service started in init is stopped in onDestroy, and shortcut taps
 * open sub-screens through AccessUtils.
 */
package com.renvibex.moldyun.main.outsource.ui;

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
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsHome;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsHomeALS;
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
 * 代工首页
 */
public class OutsourceHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;
    private OutsourceHomeActivity mThis;
    private FunctionUtils functionUtils;

    /**
     * Intent returned when the connection service is started in init, kept so onDestroy can stop
     * the same service.
     */
    private Intent connectSevice;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private LinearLayout root;
    private PieChart pie;

    /**
     * Stack colours for each bar: index 0 paints the on-time segment and index 1 the delayed
     * segment, matching the order of the float pair built in initBar.
     */
    private int[] colors = {
            Color.parseColor(AppUtil.getRessString(R.color.text_green)),
            Color.parseColor(AppUtil.getRessString(R.color.yellow))
    };
    private BarChart barChart;
    private TextView barTitle;
    /**
     * Last successful response, read by the pie selection listener, so it must be set before a
     * slice tap can redraw the bars. A failed or non-success reply leaves the previous value in
     * place.
     */
    private BeanOtsHomeALS beanAls;

    @Override
    public int setview() {
        return R.layout.activity_outsource_home;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFunctionRlv = findViewById(R.id.ots_function_tlv);
        mHid = findViewById(R.id.ots_function_Hid);
        mFunctionRoot = findViewById(R.id.ots_function_root);

        prtCfl = findViewById(R.id.ots_home_prtCFL_SV);
        root = findViewById(R.id.ots_home_root);
        pie = findViewById(R.id.ots_home_pie);
        barChart = findViewById(R.id.ots_home_barChart);
        barTitle = findViewById(R.id.ots_home_bar_title);
    }

    @Override
    public void init() {
        // Kept as an explicit activity reference for the anonymous callbacks and dialogs below.
        mThis = this;
        functionUtils = new FunctionUtils();
        // These setters use views looked up in findview, so findview must have run before init.
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_OTS));
        barTitle.setText(AppUtil.getRessString(R.string.ots_onTimeDeliveryRate)); //交货准时率
        // Request code 1001 is passed to the service starter, and the returned intent is what
        // onDestroy uses to stop it.
        connectSevice = ConnectService.startConnectService(OutsourceHomeActivity.this, 1001);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        functionUtils.setFunctionOnClickListener(this);
        setPullRefer();
    }

    @Override
    protected void loadDown() {
        // Builds the OTS shortcut row in a horizontal RecyclerView, then binds the indicator to
        // that same list so it tracks its scroll; the first data load follows.
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "OTS", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getData();
    }

    private void setPullRefer() {
        // The update-time key lets the pull header show when this screen was last refreshed, in
        // the given timestamp format.
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("otsHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the scroll state of root rather than the passed content view, so a pull
                // only starts a refresh when root is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh uses the same path as the first load, and both callbacks in getData call
                // refreshComplete to close the header.
                getData();
            }
        });

        pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart the highlight x is the slice index, which follows the order
                // initPie adds entries: 0 high, 1 middle, 2 low. For example, tapping the middle
                // slice gives x 1 and redraws the bars from getMiddleData with the 50% to 80%
                // title.
                if (h != null && h.getX() > -1) {
                    switch ((int) h.getX()) {
                        case 0:
                            // The title is updated even when beanAls or the band list is null, in
                            // which case the bars keep their previous data.
                            if (beanAls != null && beanAls.getHighData() != null) {
                                initBar(beanAls.getHighData());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.ots_onTimeDeliveryRate) + "（> 80%）"); //交货准时率
                            break;
                        case 1:
                            if (beanAls != null && beanAls.getMiddleData() != null) {
                                initBar(beanAls.getMiddleData());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.ots_onTimeDeliveryRate) + "（50% ~ 80%）"); //交货准时率
                            break;
                        case 2:
                            if (beanAls != null && beanAls.getLowData() != null) {
                                initBar(beanAls.getLowData());
                            }
                            barTitle.setText(AppUtil.getRessString(R.string.ots_onTimeDeliveryRate) + "（< 50%）"); //交货准时率
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Deselecting restores the full supplier list and the plain title.
                if (beanAls != null && beanAls.getData() != null) {
                    initBar(beanAls.getData());
                }
                barTitle.setText(AppUtil.getRessString(R.string.ots_onTimeDeliveryRate)); //交货准时率
            }
        });
    }


    private void getData() {
        //时间
        BeanOtsHome beanOtsHome = new BeanOtsHome();
        // The window's start comes from DateUtils with offset 11 and its end from getMonthEnd,
        // both in DateUtils.timeformat.
        beanOtsHome.startDate = DateUtils.getFirstDayThePreviousMonth(11, "1", DateUtils.timeformat);
        beanOtsHome.endDate = DateUtils.getMonthEnd(DateUtils.timeformat);
        // The loading dialog is closed on both the error and response paths, so every request
        // started here ends with a dismiss.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanOtsHome, new MyCallback<String>() {
            @Override
            public void onError(int internalCode, String netCode) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String Response) {
                try {
                    int code = FastJsonUtils.getIntCode(Response);
                    // Dialog and refresh header are closed before the code check, so they also
                    // close when the server reports failure; any exception while parsing is caught
                    // and only printed.
                    DialogManger.dismissLoadingDialog();
                    prtCfl.refreshComplete();
                    if (code == Global.JSON_NET_SUCC) {
                        // Overwrites the shared field, so later pie selections read this
                        // response's band lists.
                        beanAls = FastJsonUtils.getSingleBean(Response, BeanOtsHomeALS.class);
                        if (beanAls != null && beanAls.getData() != null) {
                            // Charts redraw only when the main supplier list is present; otherwise
                            // both keep what they showed before.
                            initPie(beanAls);
                            if (beanAls.getData() != null) {
                                initBar(beanAls.getData());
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
     * Turns each supplier into one stacked bar at x equal to its list index, then configures both
     * axes and installs the data. The list is captured by the axis formatter, so labels match the
     * list last passed here. Called for the full list and for each pie band.
     */
    private void initBar(final List<BeanOtsHomeALS.DataBean> suppliers) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < suppliers.size(); i++) {
            BeanOtsHomeALS.DataBean bean = suppliers.get(i);
            // Two stack segments per bar, on-time count first and delayed count second; for
            // example 8 on-time and 2 delayed gives one bar of height 10 split 8 and 2.
            float[] f = new float[]{bean.getOnTimeTimes(), bean.getDelayTimes()};
            entries.add(new BarEntry(i, f));
        }

        XAxis xAxis = barChart.getXAxis();
        // 设置 x轴显现位置 TOP BOTTOM BOTH_SIDED  TOP_INSIDE BOTTOM_INSIDE
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置是否绘制x轴网格线
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indices, so each tick maps to one supplier.
        xAxis.setGranularity(1f);//最小间隔
        xAxis.setLabelCount(7);
        //设置x轴文字摆放位置
        xAxis.setLabelRotationAngle(-45);
        // 设置x轴的值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Axis values are truncated to an int index, and values past the end of the list
                // get an empty label.
                int index = (int) value;
                if (index < suppliers.size()) {
                    return suppliers.get(index).getSupplierName();
                } else {
                    return "";
                }
            }
        });
        //获取左侧Y轴
        YAxis yAxisL = barChart.getAxisLeft();
        // 设置 y轴最大的坐标线数量
        yAxisL.setLabelCount(8, false);
        //Y轴的线的色值
        yAxisL.setAxisLineColor(Color.parseColor("#dddddd"));
        //Y轴的数值的摆放位置
        yAxisL.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); //外侧
        // Leaves 15 percent headroom above the tallest bar for the value text drawn above it,
        // while the axis is pinned to start at zero.
        yAxisL.setSpaceTop(15f);
        //最小值
        yAxisL.setAxisMinimum(0f);
        // 获取右边的轴线
        YAxis rightAxis = barChart.getAxisRight();
        // 设置是否绘制坐标线
        rightAxis.setDrawAxisLine(false);
        // 设置是否绘制网格线
        rightAxis.setDrawGridLines(false);
        // 设置是否显现
        rightAxis.setEnabled(false);
        //设置Bar能显示的最大值数量，超出则不会显示数值
        barChart.setMaxVisibleValueCount(6);
        //隐藏图例
        barChart.getLegend().setEnabled(false);

        // Single data set with an empty label, since the legend is turned off above.
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        // 设置数据
        BarData barData = new BarData(dataSets);
        //设置显示数据的文字大小
        barData.setValueTextSize(8f);
        //bar的宽度 0.0f ~ 1.0f
        barData.setBarWidth(0.35f);
        //显示数据文字的颜色
        barData.setValueTextColor(colors[0]);
        // Formatter for the value text drawn over the stacks, given a percent suffix.
        barData.setValueFormatter(new StackedValueFormatter(3, "%", 1));

        barChart.setOverTheBorder(true);
        barChart.setScaleYEnabled(false);  //y轴不能缩放
        //设置bar上显示对应的值
        barChart.setDrawValueAboveBar(true);
        // 设置当前barCahrt显示的数据
        barChart.setData(barData);
        //缩放
        Matrix matrix = new Matrix();
        // Zooms the x axis by 1.5 when there are more than seven suppliers, so rotated names have
        // room and the rest is reached by scrolling; seven or fewer show at scale 1. For example
        // 12 suppliers render at 1.5 times width.
        float scaleX = 1f;
        if (entries.size() > 7) {
            scaleX = 1.5f;
        }
        matrix.postScale(scaleX, 1f);//x,y轴缩放大小
        // Refreshing the viewport with this fresh matrix replaces any zoom or scroll from the
        // previous data, so every redraw starts at the chosen scale.
        barChart.getViewPortHandler().refresh(matrix, barChart, false);
        //去掉描述
        barChart.setDescription(null);
        //是否分段着色
        barChart.setHighlightFullBarEnabled(false);
        // Animates along x, then invalidate forces the redraw.
        barChart.animateX(Global.CHART_ANIMATE_TIME);
        // 刷新图表
        barChart.invalidate();
    }

    /**
     * Builds a three-slice pie whose slice sizes are the supplier counts in the high, middle and
     * low bands and whose labels come from the response. The slice order is what the selection
     * listener's case numbers rely on.
     */
    private void initPie(BeanOtsHomeALS data) {
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(data.getHighData().size(), data.getHighLable()));
        entries.add(new PieEntry(data.getMiddleData().size(), data.getMiddleLable()));
        entries.add(new PieEntry(data.getLowData().size(), data.getLowLable()));
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));
        // Adds the three counts to detect the case where every band is empty.
        float sum = 0.0f;
        for (int i = 0; i < entries.size(); i++) {
            sum = sum + entries.get(i).getValue();
        }
        // 无数据时显示一个灰色整圆
        if (sum <= 0.0f) {
            // With no suppliers, replaces the slices with one unlabeled slice of value 1 in the
            // no-data colour, so a full grey ring is drawn; for example counts 0, 0 and 0 give sum
            // 0 and this single slice.
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setValueLinePart1Length(0.4f);//value与饼中心连线的第一部分的长度的比率， 值的域（0-1.0）大小。
        pieDataSet.setValueLinePart2Length(0.2f);//value与饼中心连线的第二部分的长度的比率， 值的域（0-1.0）大小。
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setColors(colors);
        // Numbers on slices are hidden; only the band labels are drawn, outside each slice with
        // connector lines in the slice colour.
        pieDataSet.setDrawValues(false);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 位置 default Side.INSIDE_SLICE
        // A selected slice moves outward by 5 so the chosen band stands out.
        pieDataSet.setSelectionShift(5);
        PieData pieData = new PieData(pieDataSet);
        Legend legend = pie.getLegend();
        pie.setRotationAngle(0);// 初始旋转角度
        // 设置 比例图 标签
        legend.setEnabled(false);
        Description description = new Description();
        description.setText("");
        pie.setDescription(description);
        pie.setDrawHoleEnabled(true); //是否可用中间的洞
        pie.setHoleColor(Color.WHITE);   //洞的背景色
        pie.setDrawEntryLabels(true);// 显示各块的label
        pie.setTransparentCircleColor(Color.WHITE);  //半透明的圈 ， DrawHole 背景颜色
        pie.setTransparentCircleAlpha(110);   //透明阴影
        pie.setUsingSliceColorAsValueLableColor(true);
        pie.setEntryLabelTextSize(11f);
        // 设置偏移量
        pie.setExtraOffsets(10f, 15f, 10f, 15f);

        // Both radii are percentages of the pie's radius.
        pie.setHoleRadius(68f);//设置中心变空的半径百分比
        pie.setTransparentCircleRadius(61f);//中心阴影与中心变空边缘的距离

        pie.setDrawCenterText(true);
        // Centre text is the total supplier count from getData, a line break, then the label
        // string.
        pie.setCenterText(generateCenterSpannableText(data.getData().size() + System.getProperty("line.separator") + AppUtil.getRessString(R.string.ots_supplierTotalNums)));//中心  供应商总数
        pie.setUsePercentValues(true);
        pie.setCenterTextSize(18);//中心文字大小
        pie.setData(pieData);
        pie.animateX(Global.CHART_ANIMATE_TIME);
        pie.invalidate();
    }

    @Override
    public void onClick(int index, String key) {
        Intent intent;
        switch (index) {
            case 12001:
                intent = new Intent(mThis, OtsApplyActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.apply.check");
                break;
            case 12002:
                intent = new Intent(mThis, OtsBuyActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.buy.check");
                break;
            case 12003:
                intent = new Intent(mThis, OtsDeliverActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.delivery.check");
                break;
            case 12004:
                intent = new Intent(mThis, OtsSHActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.receive.check");
                break;
            case 12005:
                intent = new Intent(mThis, OtsSHQActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.receiveQuery.check");
                break;
            case 12006:
                intent = new Intent(mThis, OtsScheduleQueryActivity.class);
                AccessUtils.startInten(mThis, intent, "outsource.scheduleQuery.check");
                break;

        }
    }

    /**
     * Styles the centre text in two parts measured from the end: the first span covers all but the
     * last five characters at 1.2 times size in the heading colour, and the second covers the last
     * six at 0.7 times in the secondary colour. Because the split uses fixed offsets from the end,
     * changing the label's length moves where the two styles meet.
     */
    private SpannableString generateCenterSpannableText(String str) {
        SpannableString s = new SpannableString(str);

        s.setSpan(new RelativeSizeSpan(1.2f), 0, str.length() - 5, 0);//设置相对大小
        s.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle))), 0, str.length() - 5, 0);//设置颜色
        s.setSpan(new RelativeSizeSpan(.7f), str.length() - 6, str.length(), 0);//设置相对大小
        s.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo))), str.length() - 6, str.length(), 0);//设置颜色
        return s;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service only if init obtained an intent for it.
        if (connectSevice != null) {
            ConnectService.stopConnectService(OutsourceHomeActivity.this, connectSevice);
        }
    }
}
