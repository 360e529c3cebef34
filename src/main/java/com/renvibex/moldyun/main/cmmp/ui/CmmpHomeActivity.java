/*
 * Shows a home screen with a strip of function tiles and four bar charts, all filled from one JSON
 * POST. loadDown builds the tile list, binds the indicator to it and calls getData; pulling the
 * scroll view down calls getData again. A successful response holds four lists of daily totals,
 * and initBar redraws one chart per list, each in its own color. Tapping a tile comes back through
 * onClick, which opens the matching list screen by its code.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanCmmpHome;
import com.renvibex.moldyun.main.cmmp.bean.BeanCmmpHomeALS;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.HIndicator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class CmmpHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private CmmpHomeActivity mThis;
    private FunctionUtils functionUtils;
    private LinearLayout mFunctionRoot;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollViewExtend root;
    /**
     * Charts for the purchase, receive, working and send lists of the response, in that order in
     * getData.
     */
    private BarChart barChartBuy, barChartReceiv, barChartWorkReport, barChartDelivery;

    @Override
    public int setview() {
        return R.layout.activity_cmmp_home;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFunctionRlv = findViewById(R.id.cmmp_function_tlv);
        mHid = findViewById(R.id.cmmp_function_Hid);
        mFunctionRoot = findViewById(R.id.cmmp_function_root);
        prtCfl = findViewById(R.id.cmmp_home_prtCFL_SV);
        root = findViewById(R.id.cmmp_home_root);
        barChartBuy = findViewById(R.id.cmmp_home_barChart_buy);
        barChartReceiv = findViewById(R.id.cmmp_home_barChart_receiv);
        barChartWorkReport = findViewById(R.id.cmmp_home_barChart_workReport);
        barChartDelivery = findViewById(R.id.cmmp_home_barChart_delivery);
    }

    @Override
    public void init() {
        // mThis lets the lambdas and anonymous callbacks below refer to the activity. init relies
        // on findview having already set mIv_back and mTitle.
        mThis = this;
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.cmmpHome_Title));

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // Registers this activity for tile taps, so FunctionUtils calls onClick with a tile code
        // and an access key.
        functionUtils.setFunctionOnClickListener(this);
        setPullRefer();
    }

    private void setPullRefer() {
        // Ties the pull header's last-refresh time to this activity under the key cmmpHome.
        prtCfl.setLastUpdateTimeRelateObject(CmmpHomeActivity.this);
        prtCfl.setLastUpdateTimeKey("cmmpHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the root scroll view rather than the content argument, so a pull starts a
                // refresh only when root is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, root, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull requests all four charts again; getData ends the refresh in both of
                // its callbacks.
                getData();
            }
        });
    }

    @Override
    protected void loadDown() {
        // The tile list for the CMMP module is set up first, and the indicator is bound afterward
        // so it follows that list.
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "CMMP", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getData();
    }

    private void getData() {
        BeanCmmpHome bean = new BeanCmmpHome();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // refreshComplete also runs on failure; without it the pull header would stay open
                // after an error. The charts keep their old data.
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                // The header closes before parsing, so an exception caught below cannot leave it
                // spinning.
                prtCfl.refreshComplete();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Only the success code draws charts; any other code is ignored without a
                    // message.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCmmpHomeALS beanCmmpHomeALS = FastJsonUtils.getSingleBean(response, BeanCmmpHomeALS.class);
                        if (beanCmmpHomeALS.getData() != null) {
                            if (beanCmmpHomeALS.getData() != null) {
                                // Each call gets one list and a hex color string, which initBar
                                // passes to Color.parseColor.
                                initBar(barChartBuy, beanCmmpHomeALS.getData().getPurchase(), "#FFB819");
                                initBar(barChartReceiv, beanCmmpHomeALS.getData().getReceive(), "#004CFF");
                                initBar(barChartWorkReport, beanCmmpHomeALS.getData().getWorking(), "#00C8FF");
                                initBar(barChartDelivery, beanCmmpHomeALS.getData().getSend(), "#00C800");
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
     * Turns a list of daily totals into bars at x = 0, 1, 2 and so on, fixes the left axis top
     * from the largest total, and labels the x axis with each item's date. It sets the axes,
     * formatter and data again on every refresh, replacing what the chart showed before.
     */
    private void initBar(BarChart mBarChart, List<BeanCmmpHomeALS.DataBean.DataBeanX> data, String color) {
        ArrayList<BarEntry> value = new ArrayList<BarEntry>();
        // The floor of 5 keeps the axis at 0..5 when every total is 5 or less, and also when the
        // list is empty.
        int maxY = 5;
        for (int i = 0; i < data.size(); i++) {
            float value1 = data.get(i).getTotal();
            // Bars show totals rounded to 2 decimals, but maxY is taken from the unrounded total,
            // rounded up to int.
            value.add(new BarEntry(i, BigDecimalUtils.roundToReserveDecimals(2,value1)));
            if (maxY < value1) {
                maxY = (int) Math.ceil(value1);
            }
        }
        // 最大值放大 1.2 倍后向上取整到 5 的倍数
        if (maxY > 5) {
            maxY = (int) (maxY * 1.2f);
            int gap = maxY % 5;
            if (gap > 0) {
                maxY += 5 - gap;
            }
        }

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); //不绘制网格
        // A granularity of 1 keeps labels on whole indexes, which the formatter reads as list
        // positions.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                try {
                    // An index past the end, an empty list, or a failed lookup such as a negative
                    // index gets a blank label instead of throwing while the chart draws.
                    if (value >= data.size() || data.size() == 0) {
                        return "";
                    }
                    return data.get((int) value).getDateDay();
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis yAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);//不绘制右侧Y轴

        yAxis.setAxisLineColor(Color.BLACK);
        // The top is fixed instead of auto-scaled, so the bars and labels follow the maxY computed
        // above.
        yAxis.setAxisMaximum(maxY); //最大值
        yAxis.setAxisMinimum(0f);  //最小值
        yAxis.setTextSize(11);
        // Forcing exactly 6 labels splits 0..maxY into five equal steps. The steps are whole
        // numbers because maxY is either 5 or a multiple of 5, for example 0, 5, 10, 15, 20, 25.
        yAxis.setLabelCount(6, true);
        yAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        yAxis.setDrawGridLines(true);

        //color
        BarDataSet set1 = new BarDataSet(value, "");
        // The same start and end color makes the gradient a solid fill in the passed color.
        set1.setGradientColor(Color.parseColor(color), Color.parseColor(color));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data1 = new BarData(dataSets);
        data1.setValueTextSize(10f);
        // Bar width is measured in x-axis units, so each bar fills 0.35 of its one-unit slot per
        // day.
        data1.setBarWidth(0.35f); //设置自定义条形宽度
        mBarChart.setData(data1);

        mBarChart.setDescription(null);
        //不绘制柱形阴影
        mBarChart.setDrawBarShadow(false);
        //取消被点击的效果
        mBarChart.setHighlightFullBarEnabled(false);
        //禁止缩放
        mBarChart.setScaleEnabled(false);
        //动画条形图显示的数据
        mBarChart.animateX(Global.CHART_ANIMATE_TIME);
        //不绘制图例形状
        Legend l = mBarChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        //表格刷新反馈
        mBarChart.invalidate();
    }

    @Override
    public void onClick(int code, String accessKey) {
        // Codes not listed here do nothing. Each listed code hands AccessUtils an intent for one
        // list screen together with a key string.
        switch (code) {
            case 15001:
                AccessUtils.startInten(CmmpHomeActivity.this, new Intent(mThis, BuyOrderActivity.class),"linknode.buyOrder.Check");
                break;
            case 15002:
                AccessUtils.startInten(CmmpHomeActivity.this, new Intent(mThis, ReceivingActivity.class), "linknode.OtsReceive.Check");
                break;
            case 15003:
                AccessUtils.startInten(CmmpHomeActivity.this, new Intent(mThis, OtsReportWorkActivity.class), "linknode.OtsWork.Check");
                break;
            case 15004:
                AccessUtils.startInten(CmmpHomeActivity.this, new Intent(mThis, OtsSendActivity.class), "linknode.OtsSend.Check");
                break;
        }
    }
}
