/*
 * Shows a CRM dashboard: a paged grid of function entries that open sub-screens, plus two pies, a
 * bar chart and a line chart filled from three JSON POST requests. loadDown draws placeholder
 * pies, then fires all three requests. Pull-to-refresh fires them again, while the period radio
 * group reruns only the win/quote/lose request using the range held in parmDays. Each response
 * handler checks the result code, parses a bean and hands its data to an init method that rebuilds
 * one chart and its labels. init and setEvents read views bound in findview, and setEvents uses
 * the functionUtils made in init, so those hooks must run in that order.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanOrderStatistics;
import com.renvibex.moldyun.main.crm.bean.BeanOrderStatisticsALS;
import com.renvibex.moldyun.main.crm.bean.BeanWinLoseSingleReasonALS;
import com.renvibex.moldyun.main.crm.bean.BeanWinOrderAmount;
import com.renvibex.moldyun.main.crm.bean.BeanWinOrderAmountALS;
import com.renvibex.moldyun.main.crm.bean.BeanWinOrderRate;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.PointView;
import com.renvibex.moldyun.view.customview.HIndicator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Also receives grid clicks through FunctionXryVAdapter.FunctionOnClickListener, which onClick
 * maps to sub-screens.
 */
public class CRMHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    /**
     * The activity itself, used as the Context for every helper, request and Intent, and for
     * finish on back.
     */
    private CRMHomeActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;
    /**
     * Intent returned when the connect service is started in init; kept so onDestroy can pass the
     * same Intent to stopConnectService.
     */
    private Intent connectSevice;
    private RadioGroup mGrp;
    /**
     * Builds the function grid in loadDown and forwards taps on its items to onClick.
     */
    private FunctionUtils functionUtils;
    private PieChart winOrderPie;
    private PieChart loseOrderPie;
    private TextView winOrderLable;
    private TextView quotedLable;
    private TextView loseOrderLable;
    /**
     * The four lose-reason slots each use one rate label, one name label and one root row; a row
     * is hidden when the reason list has no entry at that index.
     */
    private TextView loseLable1;
    private TextView loseLable2;
    private TextView loseLable3;
    private TextView loseLable4;
    private TextView loseLable1_tv;
    private TextView loseLable2_tv;
    private TextView loseLable3_tv;
    private TextView loseLable4_tv;
    private LinearLayout loseLable1_root;
    private LinearLayout loseLable2_root;
    private LinearLayout loseLable3_root;
    private LinearLayout loseLable4_root;
    private BarChart winOrderAmountBar;
    private TextView winOderAmount;
    private LineChart saleOrderNumLine;
    private ScrollView scrollView;
    /**
     * Pull-to-refresh container; its refresh header is closed only by the getWinOrderRate
     * callbacks.
     */
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    /**
     * Indicator dots recolored by setRadioButton.
     */
    private List<PointView> pointViewList;
    //时间范围参数
    private int parmDays = 0;

    @Override
    public void findview() {
        // Every field bound here is dereferenced in init, setEvents or the chart methods, so this
        // must run before them.
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFunctionRlv = findViewById(R.id.crm_function_tlv);
        mHid = findViewById(R.id.crm_function_Hid);
        mFunctionRoot = findViewById(R.id.crm_function_root);
        prtCfl = findViewById(R.id.crm_prtCFL_SV);
        scrollView = findViewById(R.id.crm_scrollView);
        mGrp = findViewById(R.id.crm_grp);
        //中奖单及报价单
        winOrderPie = findViewById(R.id.crm_win_single);
        winOrderLable = findViewById(R.id.crm_win_single_lable);
        quotedLable = findViewById(R.id.crm_quoted_prices_lable);
        loseOrderLable = findViewById(R.id.crm_lose_single_lable);
        loseOrderPie= findViewById(R.id.crm_loseSingleReason);
        loseLable1= findViewById(R.id.crm_loseSingleReason_rateLable1);
        loseLable2= findViewById(R.id.crm_loseSingleReason_rateLable2);
        loseLable3= findViewById(R.id.crm_loseSingleReason_rateLable3);
        loseLable4= findViewById(R.id.crm_loseSingleReason_rateLable4);
        loseLable1_tv= findViewById(R.id.crm_loseSingleReason_Tvlable1);
        loseLable2_tv= findViewById(R.id.crm_loseSingleReason_Tvlable2);
        loseLable3_tv= findViewById(R.id.crm_loseSingleReason_Tvlable3);
        loseLable4_tv= findViewById(R.id.crm_loseSingleReason_Tvlable4);
        loseLable1_root= findViewById(R.id.crm_loseSingleReason_lable1);
        loseLable2_root= findViewById(R.id.crm_loseSingleReason_lable2);
        loseLable3_root= findViewById(R.id.crm_loseSingleReason_lable3);
        loseLable4_root= findViewById(R.id.crm_loseSingleReason_lable4);

        //中奖单总额, 近7个月
        winOderAmount = findViewById(R.id.crm_winOderAmount);
        winOrderAmountBar = findViewById(R.id.crm_barChart_winOrder);
        //近10周销售订单数量
        saleOrderNumLine = findViewById(R.id.crm_lineChart_orderNum);
    }

    @Override
    public void init() {
        // Set first because every following line uses mThis as the Context.
        mThis = this;
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(mThis.getResources().getString(R.string.home_crm));
        // Starts the connect service with request code 1001 and keeps the returned Intent for
        // onDestroy.
        connectSevice = ConnectService.startConnectService(mThis, 1001);
    }

    @Override
    public void setEvents() {
        // Back arrow closes this screen.
        mIv_back.setOnClickListener(v -> mThis.finish());
        functionUtils.setFunctionOnClickListener(this);
        //设置刷新
        setPullRefer();
        // Maps the checked button to a day range: 0 means the current month, 90 and 180 mean that
        // many days back; an unknown id keeps the previous value but still refetches.
        mGrp.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.crm_grp_thisMonth:
                    parmDays = 0;
                    break;
                case R.id.crm_grp_nearlyThreeMonth:
                    parmDays = 90;
                    break;
                case R.id.crm_grp_nearlySixMonth:
                    parmDays = 180;
                    break;
                default:
                    break;
            }
            // Only the two pies depend on the period, so the bar and line charts keep their own
            // fixed windows.
            getWinOrderRate();
        });
    }

    @Override
    protected void loadDown() {
        // Builds the function grid inside its root view; the indicator below is bound to the same
        // RecyclerView so it tracks its scrolling.
        functionUtils.setRecyclerViewH(mThis, mFunctionRlv, mFunctionRoot, 1,"CRM",true);
        mHid.bindRecyclerView(mFunctionRlv);
        //初始化pie empty数据
        initLoseOrderPie(null);
        initWinOrderPie(null);
        // The three requests are independent; they may answer in any order and each one only
        // touches its own chart.
        getWinOrderRate();
        getWinOrderAmount();
        getOrderStatistics();
    }



    /**
     * 获取折线数据，近10周订单情况
     */
    private void getOrderStatistics() {
        // Requests per-week order, quoting and win counts for the line chart.
        BeanOrderStatistics beanOrderStatistics = new BeanOrderStatistics();
        beanOrderStatistics.userId = UserManager.getInstances(mThis).getUserId();
        // The helper returns a two-element array: index 0 is used as the start date, index 1 as
        // the end date.
        String[] dates = DateUtils.getFirstDayThePreviousWeek(9, DateUtils.timeformat);
        beanOrderStatistics.startDate = dates[0];
        beanOrderStatistics.endDate = dates[1];
        // Response handling runs only when the result code equals Global.JSON_NET_SUCC and the
        // parsed list is non-null; any exception from parsing or charting is printed and dropped,
        // leaving the previous chart in place.
        Vollytools.getInstance(mThis).JsonPost(beanOrderStatistics, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    if(FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanOrderStatisticsALS beanOrderStatisticsALS = FastJsonUtils.getSingleBean(s, BeanOrderStatisticsALS.class);
                        if(beanOrderStatisticsALS!=null && beanOrderStatisticsALS.getDatas()!=null) {
                            initSaleOrderNum(beanOrderStatisticsALS.getDatas());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so a failed request leaves the line chart as it was.
            @Override
            public void onError(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * 获取柱状图数据
     * 中标单总额,最近7个月
     */
    private void getWinOrderAmount() {

        // Requests the won-order amounts for the bar chart, from a start date seven months back to
        // today.
        BeanWinOrderAmount beanWinOrderAmount = new BeanWinOrderAmount();
        beanWinOrderAmount.userId = UserManager.getInstances(mThis).getUserId();
        // Start date built by getFirstDayThePreviousMonth with 7 and "01"; the end date is today
        // in the same format.
        beanWinOrderAmount.startDate = DateUtils.getFirstDayThePreviousMonth(7, "01", DateUtils.timeformat);
        beanWinOrderAmount.endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);

        Vollytools.getInstance(mThis).JsonPost(beanWinOrderAmount, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // Same guard as the other requests: wrong code, null bean or null data skips
                    // the chart update.
                    if(FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanWinOrderAmountALS beanWinLoseSingleReasonALS = FastJsonUtils.getSingleBean(s, BeanWinOrderAmountALS.class);
                        if(beanWinLoseSingleReasonALS != null && beanWinLoseSingleReasonALS.getData()!=null) {
                            initWinOrderAmount(beanWinLoseSingleReasonALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Errors are ignored, so the bar chart keeps its last state.
            @Override
            public void onError(int errorNo, String strMsg) {

            }
        });
    }

    /**
     * 获取中标单,报价单,输单统计
     * 获取中标单,中标概率统计,输单原因统计
     */
    private void getWinOrderRate() {
        // Requests the win, quoting and lose counts plus the lose-reason list for the chosen
        // period; both pies are drawn from this one response.
        BeanWinOrderRate beanWinOrderRate = new BeanWinOrderRate();
        // parmDays 0 selects the current month start through today; any other value asks DateUtils
        // for a range of that many days, read as start at index 0 and end at index 1.
        if (parmDays == 0) {
            beanWinOrderRate.startDate = DateUtils.getMonthStart(DateUtils.timeformat);
            beanWinOrderRate.endDate = DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);
        } else {
            String[] dates = DateUtils.getGapDateStartAndEnd(parmDays, DateUtils.timeformat);
            beanWinOrderRate.startDate = dates[0];
            beanWinOrderRate.endDate = dates[1];
        }
        // The user id is set after the dates; both are plain fields read when the bean is posted.
        beanWinOrderRate.userId = UserManager.getInstances(mThis).getUserId();
        Vollytools.getInstance(mThis).JsonPost(beanWinOrderRate, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // The refresh header is closed on error as well as on success, otherwise a failed
                // pull would leave it spinning.
                prtCfl.refreshComplete();
            }
            @Override
            public void onResponse(String s) {
                // Closed before parsing so a parse exception cannot keep the header open; the
                // other two requests may still be pending when it closes.
                prtCfl.refreshComplete();
                try {
                    if(FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanWinLoseSingleReasonALS beanWinLoseSingleReasonALS = FastJsonUtils.getSingleBean(s, BeanWinLoseSingleReasonALS.class);
                        if(beanWinLoseSingleReasonALS != null && beanWinLoseSingleReasonALS.getData()!=null) {
                            // Win pie and lose pie are both built from the same DataBean; the lose
                            // pie gets only its reason list.
                            initWinOrderPie(beanWinLoseSingleReasonALS.getData());
                            initLoseOrderPie(beanWinLoseSingleReasonALS.getData().getReasonDistributionList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With null input no slices are added, so the no-data branch below draws the placeholder and
     * the labels show only their captions.
     */
    private void initWinOrderPie(BeanWinLoseSingleReasonALS.DataBean dataBean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (dataBean != null) {
            //中奖单
            double winV = dataBean.getWinOrderNum();
            //报价单
            double quotingV = dataBean.getQuotingOrderNum();
            //输单
            double loseV = dataBean.getLoseOrderNum();

            // Slices are added in the order win, quoting, lose, matching the high, middle and low
            // colors below by position.
            entries.add(new PieEntry((float) winV, ""));
            entries.add(new PieEntry((float) quotingV, ""));
            entries.add(new PieEntry((float) loseV, ""));
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));

        // Sums the slice values so an all-zero or empty pie can be replaced by a placeholder.
        float allValue = 0;
        for (int i = 0; i < entries.size(); i++) {
            allValue += entries.get(i).getValue();
        }
        // When the sum is zero or less, one slice of value 1 in the no-data color is drawn
        // instead; e.g. counts 0, 0, 0 give a sum of 0 and a full grey ring.
        if (allValue <= 0) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        PieDataSet pds = new PieDataSet(entries, "");
        pds.setColors(colors);
        // Slice values are not drawn on the chart; the percentages are shown in the three labels
        // below instead.
        pds.setDrawValues(false);
        pds.setSelectionShift(5f);

        PieData pieData = new PieData(pds);

        // Legend and description are turned off because the labels beside the chart already name
        // each slice.
        Legend l = winOrderPie.getLegend();
        l.setEnabled(false);

        Description description = new Description();
        description.setText("");
        winOrderPie.setDescription(description);
        winOrderPie.setDrawHoleEnabled(true);

        winOrderPie.setHoleColor(Color.WHITE);

        winOrderPie.setTransparentCircleColor(Color.WHITE);
        winOrderPie.setTransparentCircleAlpha(110);

        winOrderPie.setHoleRadius(68f);
        winOrderPie.setTransparentCircleRadius(61f);

        winOrderPie.setDrawCenterText(true);
        winOrderPie.setCenterText(AppUtil.getRessString( R.string.crm_homeWinOrderRate));
        winOrderPie.setCenterTextSize(16f);

        winOrderPie.setData(pieData);
        winOrderPie.animateX(Global.CHART_ANIMATE_TIME);
        winOrderPie.invalidate();
        // Percentages are computed only when totalNum is non-zero, which avoids dividing by zero;
        // they divide by getTotalNum, not by the sum of the three slices, so they need not add up
        // to 100. Example: 3 won of a total of 8 gives 300 divided by 8, about 37.5%.
        if (dataBean != null && dataBean.getTotalNum() != 0) {
            winOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableWinOrder) + BigDecimalUtils.divide(dataBean.getWinOrderNum() * 100, dataBean.getTotalNum(), 2) + "%");
            quotedLable.setText(AppUtil.getRessString(R.string.crm_pieLableQuoteding) + BigDecimalUtils.divide(dataBean.getQuotingOrderNum() * 100, dataBean.getTotalNum(), 2) + "%");
            loseOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableLoseOrder) + BigDecimalUtils.divide(dataBean.getLoseOrderNum() * 100, dataBean.getTotalNum(), 2) + "%");
        } else {
            winOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableWinOrder));
            quotedLable.setText(AppUtil.getRessString(R.string.crm_pieLableQuoteding));
            loseOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableLoseOrder));
        }
    }

    /**
     * One slice per reason, in list order; a null list leads to the placeholder slice.
     */
    private void initLoseOrderPie(List<BeanWinLoseSingleReasonALS.DataBean.ReasonDistributionListBean> reasonDistributionListBeanList) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (reasonDistributionListBeanList != null) {
            for (int i = 0; i < reasonDistributionListBeanList.size(); i++) {
                entries.add(new PieEntry(reasonDistributionListBeanList.get(i).getValue(), ""));
            }
        }
        // Four fixed colors; the color at a position is applied to the reason at the same
        // position.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF6902"));
        colors.add(Color.parseColor("#FFBB00"));
        colors.add(Color.parseColor("#1FB5F6"));
        colors.add(Color.parseColor("#8E2DDC"));

        for (int i = 0; i < colors.size(); i++) {
            if (i >= entries.size()) {
                colors.remove(i);
            }
        }

        // Same empty-chart rule as the win pie: a total of zero or less becomes one grey slice of
        // value 1.
        float allValue = 0;
        for (int i = 0; i < entries.size(); i++) {
            allValue += entries.get(i).getValue();
        }
        if (allValue <= 0) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        PieDataSet pds = new PieDataSet(entries, "");

        pds.setColors(colors);
        pds.setDrawValues(false);
        pds.setSelectionShift(5f);
        PieData pieData = new PieData(pds);

        Legend l = loseOrderPie.getLegend();
        l.setEnabled(false);

        Description description = new Description();
        description.setText("");
        loseOrderPie.setDescription(description);
        loseOrderPie.setDrawHoleEnabled(true);

        loseOrderPie.setHoleColor(Color.WHITE);

        loseOrderPie.setTransparentCircleColor(Color.WHITE);
        loseOrderPie.setTransparentCircleAlpha(110);

        loseOrderPie.setHoleRadius(68f);
        loseOrderPie.setTransparentCircleRadius(61f);

        loseOrderPie.setDrawCenterText(true);
        loseOrderPie.setCenterText(AppUtil.getRessString(R.string.crm_LoseOrderReasonStatistics));
        loseOrderPie.setCenterTextSize(16f);

        loseOrderPie.setData(pieData);
        loseOrderPie.animateX(Global.CHART_ANIMATE_TIME);
        loseOrderPie.invalidate();
        // Each of the four rows is shown only when the list has a reason at that index and the
        // total is positive; its rate is value × 100 / allValue. Example: values 2 and 6 give
        // allValue 8, so 25% and 75%, and rows three and four are hidden. Reasons past the fourth
        // still appear in the pie but get no row.
        if (reasonDistributionListBeanList != null && reasonDistributionListBeanList.size() >= 1 && allValue > 0 ) {
            loseLable1_root.setVisibility(View.VISIBLE);
            loseLable1_tv.setText(reasonDistributionListBeanList.get(0).getKey());
            loseLable1.setText(BigDecimalUtils.divide(reasonDistributionListBeanList.get(0).getValue() * 100, allValue, 2) + "%");
        } else {
            loseLable1_root.setVisibility(View.GONE);
        }
        if (reasonDistributionListBeanList != null && reasonDistributionListBeanList.size() >= 2 && allValue > 0) {
            loseLable2_root.setVisibility(View.VISIBLE);
            loseLable2_tv.setText(reasonDistributionListBeanList.get(1).getKey());
            loseLable2.setText(BigDecimalUtils.divide(reasonDistributionListBeanList.get(1).getValue() * 100, allValue, 2) + "%");
        } else {
            loseLable2_root.setVisibility(View.GONE);
        }
        if (reasonDistributionListBeanList != null && reasonDistributionListBeanList.size() >= 3 && allValue > 0) {
            loseLable3_root.setVisibility(View.VISIBLE);
            loseLable3_tv.setText(reasonDistributionListBeanList.get(2).getKey());
            loseLable3.setText(BigDecimalUtils.divide(reasonDistributionListBeanList.get(2).getValue() * 100, allValue, 2) + "%");
        } else {
            loseLable3_root.setVisibility(View.GONE);
        }
        if (reasonDistributionListBeanList != null && reasonDistributionListBeanList.size() >= 4 && allValue > 0) {
            loseLable4_root.setVisibility(View.VISIBLE);
            loseLable4_tv.setText(reasonDistributionListBeanList.get(3).getKey());
            loseLable4.setText(BigDecimalUtils.divide(reasonDistributionListBeanList.get(3).getValue() * 100, allValue, 2) + "%");
        } else {
            loseLable4_root.setVisibility(View.GONE);
        }
    }




    /**
     * Expects a non-null list, which the caller checks; each element becomes one bar at x equal to
     * its index, and allValue sums the bar heights for the total label.
     */
    private void initWinOrderAmount(final List<BeanWinOrderAmountALS.DataBean> data) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        float allValue = 0;
        for (int i = 0; i < data.size(); i++) {
            BarEntry entry = new BarEntry(i, data.get(i).getValue());
            entries.add(entry);
            allValue+=entry.getY();
        }

        XAxis xAxis = winOrderAmountBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the axis on whole indices so each label lines up with one bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        // Converts an axis position to an index and shows that month's key; indices at or past the
        // list size get an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                if (index < data.size()) {
                    return data.get(index).getKey();
                }
                return "";
            }
        });

        YAxis leftAxis = winOrderAmountBar.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The Y axis starts at zero so bar heights compare from a common base.
        leftAxis.setAxisMinimum(0f);

        YAxis axisRight = winOrderAmountBar.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        // Only the left axis is shown.
        axisRight.setEnabled(false);

        winOrderAmountBar.getLegend().setEnabled(false);

        BarDataSet dataSet = new BarDataSet(entries, "");

        // Start and end of the gradient share one color, so the bars are drawn solid.
        dataSet.setGradientColor(Color.parseColor("#02FF02"), Color.parseColor("#02FF02"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Each bar takes a quarter of one x unit, leaving gaps between months.
        barData.setBarWidth(0.25f);

        winOrderAmountBar.setData(barData);

        winOrderAmountBar.setDescription(null);
        winOrderAmountBar.setHighlightFullBarEnabled(false);

        winOrderAmountBar.animateX(Global.CHART_ANIMATE_TIME);
        winOrderAmountBar.invalidate();
        // The total is shown with two decimals. Example: 1200.5 + 300.25 gives "1500.75". Plain
        // digits keep totals of 10,000,000 or more out of E notation.
        winOderAmount.setText(new BigDecimal(Float.toString(BigDecimalUtils.roundToReserveDecimals(2,allValue))).toPlainString());
    }

    //线性图颜色
    private int[] colors = {Color.parseColor("#FFBB00"), Color.parseColor("#004CFF"), Color.parseColor("#00CE00")};

    /**
     * Builds three series over the same weeks: z 0 is the order quantity, z 1 the quoting count, z
     * 2 the win count; maxValue tracks the highest value across all three for the Y axis limit.
     */
    private void initSaleOrderNum(final List<BeanOrderStatisticsALS.DataBean.OrderOpSumVoListBean> datas) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        int maxValue = 0;
        for (int z = 0; z < 3; z++) {
            ArrayList<Entry> entries = new ArrayList<Entry>();

            for (int i = 0; i < datas.size(); i++) {
                if (z == 0) {
                    entries.add(new Entry(i, datas.get(i).getOrderQuantity(), ""));
                    if (maxValue < datas.get(i).getOrderQuantity()) {
                        maxValue = datas.get(i).getOrderQuantity();
                    }
                } else if (z == 1) {
                    entries.add(new Entry(i, datas.get(i).getQuotingOrderNum(), ""));
                    if (maxValue < datas.get(i).getQuotingOrderNum()) {
                        maxValue = datas.get(i).getQuotingOrderNum();
                    }
                } else if (z == 2) {
                    entries.add(new Entry(i, datas.get(i).getWinOorderNum(), ""));
                    if (maxValue < datas.get(i).getWinOorderNum()) {
                        maxValue = datas.get(i).getWinOorderNum();
                    }
                }

            }

            // Axis settings are applied again on every pass of the outer loop; the pass that lasts
            // is the third, after maxValue has seen all three series.
            XAxis xAxis = saleOrderNumLine.getXAxis();
            //设置现实位置在底部
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setDrawGridLines(false);
            //设置边缘X轴坐标轴宽度
            xAxis.setAxisLineWidth(0.8f);
            //设置X轴标签数
            xAxis.setLabelCount(10, true);
            xAxis.setLabelRotationAngle(-30f);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Casts the x position to an int to pick that week's label from datas. Positions
                    // outside the list get an empty label.
                    int index = (int) value;
                    if (index < 0 || index >= datas.size()) {
                        return "";
                    }
                    return datas.get(index).getYearWeek();
                }
            });

            YAxis axisLeft = saleOrderNumLine.getAxisLeft();

            YAxis axisRight = saleOrderNumLine.getAxisRight();
            axisRight.setEnabled(false);

            axisLeft.setAxisLineColor(Color.BLACK);

            axisLeft.setAxisMinimum(0f);
            axisLeft.setAxisLineWidth(0.8f);
            // Under 5 the axis top is fixed at 6 so small counts still have room; otherwise it is
            // maxValue × 1.2 truncated to an int, e.g. 12 gives 14.4 and an axis top of 14.
            if (maxValue < 5) {
                axisLeft.setAxisMaximum(6f);
            } else {
                axisLeft.setAxisMaximum((int) (maxValue * 1.2));
            }
            axisLeft.setDrawGridLines(true);
            // Counts are whole numbers, so Y labels are cut to ints.
            axisLeft.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return ""+(int)value;
                }
            });

            LineDataSet set1;
            set1 = new LineDataSet(entries, "");
            set1.setDrawIcons(false);
            set1.setDrawCircles(true);
            set1.setDrawValues(false);
            // The modulo keeps the color index inside the three-entry array.
            set1.setColor(colors[z % colors.length]);
            set1.setCircleColor(colors[z % colors.length]);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);

            // Straight segments between weeks, no fill under the line.
            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawFilled(false);
            dataSets.add(set1);
        }
        LineData data = new LineData(dataSets);
        Description description = new Description();
        description.setText("");
        saleOrderNumLine.setDescription(description);
        saleOrderNumLine.setData(data);

        saleOrderNumLine.animateX(Global.CHART_ANIMATE_TIME);
        saleOrderNumLine.setDrawGridBackground(false);

        Legend legend = saleOrderNumLine.getLegend();
        // Legend entries are drawn without color forms.
        legend.setForm(Legend.LegendForm.NONE);

        saleOrderNumLine.invalidate();
    }

    /**
     * Maps each function position code from 10001 to 10005 to one sub-screen and hands the Intent
     * plus a permission key to AccessUtils.startInten; other codes do nothing.
     */
    @Override
    public void onClick(int position, String functionName) {
        switch (position) {
            case 10001:
                AccessUtils.startInten(mThis, new Intent(mThis, OrderManagementActivity.class), "crm.orderManagement.check");
                break;

            case 10002:
                AccessUtils.startInten(mThis, new Intent(mThis, MyQuoteTaskActivity.class), "crm.myQuoteTask.check");
                break;
            case 10003:
                AccessUtils.startInten(mThis, new Intent(mThis, QuoteTaskOverviewActivity.class), "crm.quoteTaskOverview.check");
                break;
            case 10004:
                AccessUtils.startInten(mThis, new Intent(mThis, OrderCostActivity.class), "crm.orderCost.check");
                break;
            case 10005:
                AccessUtils.startInten(mThis, new Intent(mThis, SaleCockpitActivity.class), "crm.saleCockpit.check");
                break;
            default:
                break;
        }

    }

    /**
     * Gives the dot at position the top_bar color and every other dot point_gray; a position
     * outside the list leaves all dots gray.
     */
    public void setRadioButton(int position) {
        for (int i = 0; i < pointViewList.size(); i++) {
            if (i == position) {
                pointViewList.get(i).setResourceColor(R.color.top_bar);
            } else {
                pointViewList.get(i).setResourceColor(R.color.point_gray);
            }
        }
    }

    private void setPullRefer() {
        // Last-update time is stored under the key "crmHome" and shown in the header with the
        // year-to-second format.
        prtCfl.setLastUpdateTimeRelateObject(mThis);
        prtCfl.setLastUpdateTimeKey("crmHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS,true,1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks scrollView instead of the content view passed in, so a pull starts a
                // refresh only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads all three data sets; only getWinOrderRate closes the refresh header when
                // it returns.
                getWinOrderRate();
                getWinOrderAmount();
                getOrderStatistics();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service started in init, using the Intent saved there.
        ConnectService.stopConnectService(mThis, connectSevice);
    }

    @Override
    public int setview() {
        // Layout that findview binds its views from.
        return R.layout.activity_crmhome;
    }
}
