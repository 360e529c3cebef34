/*
 * Renders the warehouse home dashboard: a horizontal function menu plus two pie charts of
 * inspection status and four bar charts of inbound and outbound counts per date. findview binds
 * every view into fields, init starts the connection service and keeps its Intent, and setEvents
 * wires the back button, menu clicks and pull-to-refresh. loadDown builds the menu and calls
 * getData, which is also the pull-to-refresh action. getData posts one request, and a successful
 * response fans out to six chart builders that each fill one chart from one section of the reply.
 * Menu taps arrive in onClick, which maps item codes to screens, and onDestroy stops the service
 * started in init.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsHome;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsHomeALS;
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
 * 仓储管理系统主页面
 */

public class WarehouseHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    /**
     * Holds this activity for use inside lambdas and anonymous callbacks, where a bare this would
     * mean the inner object; it is null until init runs.
     */
    private WarehouseHomeActivity mThis;

    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;

    /**
     * Pull-to-refresh container around scrollView; every request path must call refreshComplete on
     * it or the refresh header stays open.
     */
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollView scrollView;

    /**
     * Pie charts are rebuilt from scratch on every response rather than updated in place.
     */
    private PieChart materialsPieChart;//物料pie
    private PieChart otherPieChart;//其他pie

    private BarChart mInPutMaterialsBarChart;//物料入库bar
    private BarChart mInPutOtherBarChart;//其他入库bar
    private BarChart mOutPutMaterialsBarChart;//物料出库bar
    private BarChart mOutPutOtherBarChart;//其他出库bar

    /**
     * Text labels beside the pies: sts shows the noIqc value, pass the pass value, fail the fail
     * value, each as a percent.
     */
    private TextView materialsLable_sts;
    private TextView otherLable_sts;
    private TextView materialsLable_pass;
    private TextView otherLable_pass;
    private TextView materialsLable_fail;
    private TextView otherLable_fail;


    /**
     * Intent returned when the service is started in init, kept so onDestroy can stop that same
     * service.
     */
    private Intent connectSevice;
    /**
     * Builds the function menu into the RecyclerView and forwards item taps to onClick once
     * registered in setEvents.
     */
    private FunctionUtils functionUtils;

    @Override
    public int setview() {
        return R.layout.activity_warehouse_home;
    }

    @Override
    public void findview() {
        // Every view field stays null until this runs, so init, setEvents and the chart builders
        // all depend on it having run first.
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mFunctionRlv = (RecyclerView) findViewById(R.id.whs_function_tlv);
        mHid = (HIndicator) findViewById(R.id.whs_function_Hid);
        mFunctionRoot = (LinearLayout) findViewById(R.id.whs_function_root);
        prtCfl = findViewById(R.id.whs_prtCFL_SV);
        scrollView = findViewById(R.id.whs_scrollView);

        materialsPieChart = findViewById(R.id.whs_materials_pieChart);
        otherPieChart = findViewById(R.id.whs_other_pieChart);
        materialsLable_sts = findViewById(R.id.whs_materials_pieChart_labeSTS);
        otherLable_sts = findViewById(R.id.whs_other_pieChart_labeSTS);
        materialsLable_pass = findViewById(R.id.whs_materials_pieChart_labePASS);
        otherLable_pass = findViewById(R.id.whs_other_pieChart_labePASS);
        materialsLable_fail = findViewById(R.id.whs_materials_pieChart_labeFail);
        otherLable_fail = findViewById(R.id.whs_other_pieChart_labeFail);

        mInPutMaterialsBarChart = findViewById(R.id.whs_input_materials_barChart);
        mInPutOtherBarChart = findViewById(R.id.whs_input_other_barChart);
        mOutPutMaterialsBarChart = findViewById(R.id.whs_outPut_materials_barChart);
        mOutPutOtherBarChart = findViewById(R.id.whs_outPut_other_barChart);
    }

    @Override
    public void init() {
        // Must be set before any callback below reads mThis.
        mThis = this;
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_whs));
        // The request code is passed through as given; the returned Intent is the handle later
        // used to stop the service.
        connectSevice = ConnectService.startConnectService(mThis, 1001);//启动service
    }

    @Override
    public void setEvents() {
        // Back arrow simply finishes the activity; the service is stopped by onDestroy, not here.
        mIv_back.setOnClickListener(v -> mThis.finish());
        // Without this registration menu taps would never reach onClick.
        functionUtils.setFunctionOnClickListener(this);
        setPullRefer();
    }

    private void setPullRefer() {
        // The header stores its last-refresh time under the "whsHome" key, so this screen's time
        // is kept apart from screens that use other keys.
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("whsHome");//状态更新时间的存储key
        // Refresh time is displayed with DateUtils' year-month-day-hour-minute-second format; the
        // other two arguments are passed as given.
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses scrollView rather than the content view passed in, so a pull only
                // starts a refresh when the scroll view is already at its top; mid-scroll pulls
                // just scroll.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays in its refreshing state until getData's callback calls
                // refreshComplete.
                getData();
            }
        });
    }

    @Override
    protected void loadDown() {
        //设置功能TLV
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "WHS", true);
        // The indicator is bound after the menu is filled so it tracks the RecyclerView's
        // horizontal scroll position.
        mHid.bindRecyclerView(mFunctionRlv);
        //获取数据并显示
        getData();
    }

    private void getData() {
        // Shown on every call, including pull-to-refresh, and dismissed in both the error and
        // response branches.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        // A fresh bean is posted each time; no fields are set on it here.
        BeanWhsHome beanWhsHome = new BeanWhsHome();
        Vollytools.getInstance(this).JsonPost(beanWhsHome, new MyCallback<String>() {
            @Override
            public void onError(int netObject, String reason) {
                // On failure only the dialog and refresh header are closed; the charts keep
                // whatever they showed before and no message is shown.
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();

            }

            @Override
            public void onResponse(String json_str) {
                try {
                    // The status code is read before the body is parsed; dismissal follows right
                    // after, so non-success codes also end the loading state.
                    int res_code = FastJsonUtils.getIntCode(json_str);
                    DialogManger.dismissLoadingDialog();
                    prtCfl.refreshComplete();
                    // Only the success code renders anything; any other code leaves all charts
                    // unchanged without notice.
                    if (res_code == Global.JSON_NET_SUCC) {
                        BeanWhsHomeALS beanWhsHomeALS = FastJsonUtils.getSingleBean(json_str, BeanWhsHomeALS.class);
                        // Each section is null-checked on its own, so a partial reply redraws only
                        // the charts whose data arrived and leaves the rest as they were.
                        if (beanWhsHomeALS != null && beanWhsHomeALS.getData() != null) {
                            BeanWhsHomeALS.DataBean dataBean = beanWhsHomeALS.getData();
                            if (dataBean.getMaterial() != null) {
                                initMaterialPie(dataBean.getMaterial());
                            }
                            if (dataBean.getOther() != null) {
                                initOtherPie(dataBean.getOther());
                            }
                            if (dataBean.getMaterialInputNum() != null) {
                                initInPutMaterialBar(dataBean.getMaterialInputNum());
                            }
                            if (dataBean.getOtherInputNum() != null) {
                                initInPutOtherBar(dataBean.getOtherInputNum());
                            }
                            if (dataBean.getMaterialOutputNum() != null) {
                                initOutPutMaterialBar(dataBean.getMaterialOutputNum());
                            }
                            if (dataBean.getOtherOutputNum() != null) {
                                initOutPutOtherBar(dataBean.getOtherOutputNum());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parsing or drawing errors are printed and swallowed, leaving the screen in
                    // whatever state it reached.
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化其他入库柱状图
    private void initInPutOtherBar(List<BeanWhsHomeALS.DataBean.OtherInputNumBean> otherNum) {

        // List position becomes the x value: three records give bars at x = 0, 1 and 2, each as
        // tall as that record's num.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < otherNum.size(); i++) {
            entries.add(new BarEntry(i, (otherNum.get(i).getNum())));
        }

        XAxis xAxis = mInPutOtherBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 让x轴上没有小数点
        xAxis.setGranularity(1f);//x轴显示值间隔
        // Asks for about seven labels; with granularity 1 they still land only on whole indices.
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The float is truncated to an index: value 2.0 becomes index 2 and shows that
                // record's date, while any index at or beyond the list size gets an empty label.
                if (((int) value) < otherNum.size()) {
                    return otherNum.get((int) value).getDate();
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = mInPutOtherBarChart.getAxisLeft();
        // Up to eight left-axis labels, not forced to exactly eight.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 15 percent headroom above the tallest bar, with the axis pinned to start at zero so bars
        // grow from a common baseline.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // The right axis is switched off entirely, leaving the left axis as the only scale.
        YAxis rightAxis = mInPutOtherBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        mInPutOtherBarChart.getLegend().setEnabled(false);//移除底部文字提示
        // Same gradient pair as the other outbound chart, which sets the "other goods" bar charts
        // apart from the material ones.
        int[] barColor = {Color.parseColor("#ed7505"), Color.parseColor("#f3db07")};
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setGradientColor(barColor[0], barColor[1]);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Width is in x-axis units, so each bar fills a quarter of the 1.0 gap between
        // neighbouring indices.
        barData.setBarWidth(0.25f);
        mInPutOtherBarChart.setData(barData);
        // Bar charts clear the description by passing null; the pies use an empty Description
        // instead.
        mInPutOtherBarChart.setDescription(null);//移除右下的标记文字
        mInPutOtherBarChart.setHighlightFullBarEnabled(false);

        // Animation starts from the new data, and invalidate forces the redraw.
        mInPutOtherBarChart.animateX(Global.CHART_ANIMATE_TIME);
        mInPutOtherBarChart.invalidate();
    }

    //初始化物料入库柱状图
    private void initInPutMaterialBar(List<BeanWhsHomeALS.DataBean.MaterialInputNumBean> materialNum) {
        // Same construction as initInPutOtherBar, fed from the material inbound records and drawn
        // with the blue gradient.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < materialNum.size(); i++) {
            entries.add(new BarEntry(i, (materialNum.get(i).getNum())));
        }

        XAxis xAxis = mInPutMaterialsBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 让x轴上没有小数点
        xAxis.setGranularity(1f);//x轴显示值间隔
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Same truncating index-to-date mapping: indices past the last record get an empty
                // label.
                if (((int) value) < materialNum.size()) {
                    return materialNum.get((int)value).getDate();
                } else{
                    return "";
                }
            }
        });

        YAxis leftAxis = mInPutMaterialsBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mInPutMaterialsBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        mInPutMaterialsBarChart.getLegend().setEnabled(false);//移除底部文字提示

        int[] barColor = {Color.parseColor("#004cff"), Color.parseColor("#61fef9")}; //蓝色
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setGradientColor(barColor[0], barColor[1]);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.25f);
        mInPutMaterialsBarChart.setData(barData);
        mInPutMaterialsBarChart.setDescription(null);//移除右下的标记文字
        mInPutMaterialsBarChart.setHighlightFullBarEnabled(false);

        mInPutMaterialsBarChart.animateX(Global.CHART_ANIMATE_TIME);
        mInPutMaterialsBarChart.invalidate();
    }

    //初始化其他出库柱状图
    private void initOutPutOtherBar(List<BeanWhsHomeALS.DataBean.OtherOutputNumBean> otherNum) {
        // Mirrors initInPutOtherBar for outbound other-goods records, with the same gradient and
        // axis settings.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < otherNum.size(); i++) {
            entries.add(new BarEntry(i, (otherNum.get(i).getNum())));
        }

        XAxis xAxis = mOutPutOtherBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 让x轴上没有小数点
        xAxis.setGranularity(1f);//x轴显示值间隔
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // An index beyond the list yields an empty label, as in the other bar charts.
                if (((int) value) < otherNum.size()) {
                    return otherNum.get((int)value).getDate();
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = mOutPutOtherBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mOutPutOtherBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        mOutPutOtherBarChart.getLegend().setEnabled(false);//移除底部文字提示
        int[] barColor = {Color.parseColor("#ed7505"), Color.parseColor("#f3db07")};
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setGradientColor(barColor[0], barColor[1]);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.25f);
        mOutPutOtherBarChart.setData(barData);
        mOutPutOtherBarChart.setDescription(null);//移除右下的标记文字
        mOutPutOtherBarChart.setHighlightFullBarEnabled(false);

        mOutPutOtherBarChart.animateX(Global.CHART_ANIMATE_TIME);
        mOutPutOtherBarChart.invalidate();
    }

    //初始化物料出库柱状图
    private void initOutPutMaterialBar(List<BeanWhsHomeALS.DataBean.MaterialOutputNumBean> materialNum) {
        // Mirrors initInPutMaterialBar for outbound material records.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < materialNum.size(); i++) {
            entries.add(new BarEntry(i, (materialNum.get(i).getNum())));
        }

        XAxis xAxis = mOutPutMaterialsBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 让x轴上没有小数点
        xAxis.setGranularity(1f);//x轴显示值间隔
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Dates come from the outbound material list in the same order the bars were
                // added.
                if (((int) value) < materialNum.size()) {
                    return materialNum.get((int)value).getDate();
                } else{
                    return "";
                }
            }
        });

        YAxis leftAxis = mOutPutMaterialsBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mOutPutMaterialsBarChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        mOutPutMaterialsBarChart.getLegend().setEnabled(false);//移除底部文字提示

        int[] barColor = {Color.parseColor("#004cff"), Color.parseColor("#61fef9")}; //蓝色
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setGradientColor(barColor[0], barColor[1]);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.25f);
        mOutPutMaterialsBarChart.setData(barData);
        mOutPutMaterialsBarChart.setDescription(null);//移除右下的标记文字
        mOutPutMaterialsBarChart.setHighlightFullBarEnabled(false);

        mOutPutMaterialsBarChart.animateX(Global.CHART_ANIMATE_TIME);
        mOutPutMaterialsBarChart.invalidate();
    }

    //初始化物料
    private void initMaterialPie(BeanWhsHomeALS.DataBean.MaterialBean materialBeans) {
        // Slice order is noIqc, pass, fail and must match the colour order below, since colours
        // are assigned to slices by position.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(materialBeans.getNoIqc(), ""));
        entries.add(new PieEntry(materialBeans.getPass(), ""));
        entries.add(new PieEntry(materialBeans.getFail(), ""));

        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));
        //判断数据是否为空 并进行处理数据
        float value = 0.0f;
        // Sums the three values to detect a reply where every figure is zero.
        for (int i = 0; i < entries.size(); i++) {
            value += entries.get(i).getValue();
        }
        // When the total is not positive, the three slices are replaced by a single placeholder
        // slice of 1.0 in the no-data colour, so the ring still draws; with 0, 0, 0 the chart
        // becomes one full no-data ring.
        if (value <= 0.0f) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1.0f, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);//设置颜色
        // Slice values are not drawn on the chart; the numbers appear in the three text labels
        // instead.
        dataSet.setDrawValues(false);//图中数据
        dataSet.setSelectionShift(5f);//选中时候的变化量
        // Slices are sized by their share of the total, so values of 20, 60 and 20 give a fifth,
        // three fifths and a fifth of the ring.
        PieData data = new PieData(dataSet);

        materialsPieChart.getLegend().setEnabled(false);//移除底部文字提示

        Description description = new Description();
        description.setText("");//移除右下角标记文字
        materialsPieChart.setDescription(description);

        materialsPieChart.setDrawHoleEnabled(true); // 是否绘制中心空白
        materialsPieChart.setHoleColor(Color.WHITE); // 中心空白的颜色
        materialsPieChart.setTransparentCircleColor(Color.WHITE);// 半透明圈的颜色
        materialsPieChart.setTransparentCircleAlpha(110);// 半透明圈的透明度
        // Hole and translucent-ring radii are percentages of the pie radius; the centre text sits
        // inside the hole.
        materialsPieChart.setHoleRadius(68f); //半径 以百分比进行显示
        materialsPieChart.setTransparentCircleRadius(61f);// 半透明圈的半径 用百分数表示
        materialsPieChart.setDrawCenterText(true);

        materialsPieChart.setCenterText(AppUtil.getRessString(R.string.whs_materials_statistics));
        materialsPieChart.setCenterTextSize(16f);
        materialsPieChart.setData(data);
        materialsPieChart.animateX(Global.CHART_ANIMATE_TIME);
        //刷新
        materialsPieChart.invalidate();
        // Each label is the resource text, a full-width colon, the raw value and a percent sign;
        // the value is shown as received with no scaling, and it shows the real figure even when
        // the placeholder slice is drawn.
        materialsLable_sts.setText(AppUtil.getRessString(R.string.whs_statusLable_STS) + "：" + materialBeans.getNoIqc() + "%");
        materialsLable_pass.setText(AppUtil.getRessString(R.string.whs_statusLable_pass) + "：" + materialBeans.getPass() + "%");
        materialsLable_fail.setText(AppUtil.getRessString(R.string.whs_statusLable_fail) + "：" + materialBeans.getFail() + "%");
    }

    //初始化其他
    private void initOtherPie(BeanWhsHomeALS.DataBean.OtherBean otherBeans) {
        List<PieEntry> entries = new ArrayList<>();
        // Clears any child views of the chart before it is rebuilt; initMaterialPie does not do
        // this step.
        if (otherPieChart != null) {
            otherPieChart.removeAllViews();
        }
        // Same fixed noIqc, pass, fail slice order as initMaterialPie, aligned with the colours by
        // position.
        entries.add(new PieEntry(otherBeans.getNoIqc(), ""));
        entries.add(new PieEntry(otherBeans.getPass(), ""));
        entries.add(new PieEntry(otherBeans.getFail(), ""));

        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));

        //判断数据是否为空 并进行处理数据
        float value = 0.0f;
        for (int i = 0; i < entries.size(); i++) {
            value += entries.get(i).getValue();
        }
        // An all-zero reply is swapped for the single no-data placeholder slice, exactly as in the
        // material pie.
        if (value <= 0.0f) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1.0f, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setColors(colors);//自定义颜色
        dataSet.setDrawValues(false);//图中数据
        dataSet.setSelectionShift(5f);//选中时候的变化量
        PieData data = new PieData(dataSet);

        otherPieChart.getLegend().setEnabled(false);//去掉饼状图的提示解释

        Description description = new Description();
        description.setText("");//移除右下角标记文字
        otherPieChart.setDescription(description);

        otherPieChart.setDrawHoleEnabled(true); // 是否绘制中心空白
        otherPieChart.setHoleColor(Color.WHITE); // 中心空白的颜色
        otherPieChart.setTransparentCircleColor(Color.WHITE);// 半透明圈的颜色
        otherPieChart.setTransparentCircleAlpha(110);// 半透明圈的透明度
        otherPieChart.setHoleRadius(68f); //半径 以百分比进行显示
        otherPieChart.setTransparentCircleRadius(61f);// 半透明圈的半径 用百分数表示
        otherPieChart.setDrawCenterText(true);
        // The centre title differs from the material pie; the ring geometry and colours are
        // otherwise identical.
        otherPieChart.setCenterText(AppUtil.getRessString(R.string.whs_other_statistics));
        otherPieChart.setCenterTextSize(16f);

        otherPieChart.setData(data);
        otherPieChart.animateX(Global.CHART_ANIMATE_TIME);
        //刷新
        otherPieChart.invalidate();
        // The labels show the raw reply values with a percent sign, independent of whether the
        // placeholder slice was drawn.
        otherLable_sts.setText(AppUtil.getRessString(R.string.whs_statusLable_STS) + "：" + otherBeans.getNoIqc() + "%");
        otherLable_pass.setText(AppUtil.getRessString(R.string.whs_statusLable_pass) + "：" + otherBeans.getPass() + "%");
        otherLable_fail.setText(AppUtil.getRessString(R.string.whs_statusLable_fail) + "：" + otherBeans.getFail() + "%");
    }

    @Override
    public void onClick(int itemCode, String itemTitle) {
        // Item codes come from the menu built in loadDown; each case hands an Intent and that
        // screen's check key to AccessUtils.startInten, and any code not listed does nothing.
        switch (itemCode) {
            case 8001:
                //送货计划
                AccessUtils.startInten(this, new Intent(this, SHManagermentActivity.class), "whms.sh.check");
                break;
            case 8002:
                //IQC
                AccessUtils.startInten(this, new Intent(this, IQCManagermentActivity.class), "whms.iqc.check");
                break;
            case 8003:
                //入库申请
                AccessUtils.startInten(this, new Intent(this, PutInStorageManagerActivity.class), "whms.input.check");
                break;
            case 8004:
                //生产领料
                AccessUtils.startInten(this, new Intent(this, MaterialRequisitionActivity.class), "whms.mr.check");
                break;
            case 8005:
                //出库申请
                AccessUtils.startInten(this, new Intent(this, OutPutManageActivity.class), "whms.output.check");
                break;
            case 8006:
                //退货服务
                AccessUtils.startInten(this, new Intent(this, THManagermentActivity.class), "whms.return.check");
                break;
            case 8007:
                //报废
                AccessUtils.startInten(this, new Intent(this, BFListActivity.class), "whms.scrap.check");
                break;
            // The scan inbound and scan outbound entries use codes outside the 8001 to 8007 run of
            // the other items.
            case 8306:
                //扫描入库
                AccessUtils.startInten(this, new Intent(this, PDAInPutManagerActivity.class), "whms.Scaninput.check");
                break;
            case 8307:
                //扫描出库
                AccessUtils.startInten(this, new Intent(this, PdaScanToShipSelectionActivity.class), "whms.ScanOutput.check");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service with the Intent saved in init, after the base class has done its own
        // teardown.
        ConnectService.stopConnectService(mThis, connectSevice);
    }
}
