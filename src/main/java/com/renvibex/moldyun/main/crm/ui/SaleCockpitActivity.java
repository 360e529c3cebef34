/*
 * Builds a sales dashboard screen from three JSON POST requests. The win-rate response fills both
 * the win/quote/lose pie and the lose-reason pie, the win-amount response fills a monthly bar
 * chart and a total, and the order-statistics response fills a three-line weekly chart. loadDown
 * and the pull-to-refresh handler start all three requests, while the period radio group only
 * changes parmDays and repeats the win-rate request. Each callback checks the response code
 * against Global.JSON_NET_SUCC, parses with FastJsonUtils and passes the data to an init method
 * that sets up the chart, gives it data and invalidates it. The view fields bound in findview are
 * read by every later method, so findview has to run before init, setEvents or any request.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleCockpitActivity extends BaseActivity {
    /**
     * Reference to this activity, set in init. The lambdas and anonymous callbacks use it to get
     * the Vollytools instance and to finish the screen.
     */
    private SaleCockpitActivity  mThis;
    private ImageView iv_back;
    private TextView title_name;

    /**
     * Pull-to-refresh container around scrollView. Only the win-rate callbacks call
     * refreshComplete on it, so the header is released when that request returns or fails,
     * whatever the state of the other two requests.
     */
    private FixRequestDisallowTouchEventPtrFrameLayout mCfl;
    private ScrollView scrollView;

    private RadioGroup grp;
    private PieChart winOrderPie;
    private TextView winOrderLable;
    private TextView quotedLable;
    private TextView loseOrderLable;

    private PieChart loseOrderPie;
    /**
     * Four fixed label rows for the lose-reason pie. Each _root layout is the row that is shown or
     * hidden, each _tv holds the reason key, and each plain field holds its percentage. Only the
     * first four reasons get a row.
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

    private TextView winOderAmount;
    private BarChart winOrderAmountBar;
    private LineChart saleOrderNumLine;

    /**
     * Starts at 0, so the first load asks for the current month. The radio handler sets it before
     * it repeats the win-rate request.
     */
    private int parmDays=0;//0查本月,90近三个月,180近六个月

    /**
     * Line colors for the order-count chart, picked by dataset index modulo the array length: 0 is
     * order quantity, 1 is quoting and 2 is won. Both pie methods declare a local colors list that
     * shadows this field.
     */
    private int[] colors={ Color.parseColor("#FFBB00"),Color.parseColor("#004CFF"),Color.parseColor("#00CE00")};

    /**
     * Layout resource that holds every view looked up in findview.
     */
    @Override
    public int setview() {
        return R.layout.activity_sale_cockpit;
    }

    @Override
    public void findview() {
        iv_back= (ImageView) findViewById(R.id.iv_back);
        title_name= (TextView) findViewById(R.id.title_name);


        mCfl= (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.crm_saleCockpit_prtCFL_SV);
        scrollView= (ScrollView) findViewById(R.id.crm_saleCockpit_scrollView);

        grp= (RadioGroup) findViewById(R.id.crm_saleCockpit_grp);
        winOrderPie= (PieChart) findViewById(R.id.crm_saleCockpit_win_single);
        winOrderLable= (TextView) findViewById(R.id.crm_saleCockpit_win_single_lable);
        quotedLable= (TextView) findViewById(R.id.crm_saleCockpit_quoted_prices_lable);
        loseOrderLable= (TextView) findViewById(R.id.crm_saleCockpit_lose_single_lable);

        loseOrderPie= (PieChart) findViewById(R.id.crm_saleCockpit_loseSingleReason);
        loseLable1= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_rateLable1);
        loseLable2= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_rateLable2);
        loseLable3= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_rateLable3);
        loseLable4= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_rateLable4);
        loseLable1_tv= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_Tvlable1);
        loseLable2_tv= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_Tvlable2);
        loseLable3_tv= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_Tvlable3);
        loseLable4_tv= (TextView) findViewById(R.id.crm_saleCockpit_loseSingleReason_Tvlable4);
        loseLable1_root= (LinearLayout) findViewById(R.id.crm_saleCockpit_loseSingleReason_lable1);
        loseLable2_root= (LinearLayout) findViewById(R.id.crm_saleCockpit_loseSingleReason_lable2);
        loseLable3_root= (LinearLayout) findViewById(R.id.crm_saleCockpit_loseSingleReason_lable3);
        loseLable4_root= (LinearLayout) findViewById(R.id.crm_saleCockpit_loseSingleReason_lable4);

        winOderAmount= (TextView) findViewById(R.id.crm_saleCockpit_winOderAmount);
        winOrderAmountBar= (BarChart) findViewById(R.id.crm_saleCockpit_barChart_winOrder);
        saleOrderNumLine= (LineChart) findViewById(R.id.crm_saleCockpit_lineChart_orderNum);

    }

    @Override
    public void init() {
        mThis=this;
        iv_back.setImageResource(R.mipmap.nav_ic_back);
        title_name.setText(getResources().getString(R.string.crm_saleCockpit));
    }

    @Override
    public void setEvents() {
        // The back icon closes the activity.
        iv_back.setOnClickListener(v-> mThis.finish());
        setPullRefer();
        // A period change sets parmDays and then repeats only the win-rate request, so both pies
        // update while the bar and line charts keep their own ranges. An id that matches no branch
        // leaves parmDays as it was, but the request still runs.
        grp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.crm_saleCockpit_grp_thisMonth){
                parmDays=0;
            }else if (checkedId==R.id.crm_saleCockpit_grp_nearlyThreeMonth){
                parmDays=90;
            }else if (checkedId==R.id.crm_saleCockpit_grp_nearlySixMonth){
                parmDays=180;
            }
            getWinOrderRate();
        });
    }

    @Override
    protected void loadDown() {
        // Both pies are drawn with null first, which takes the no-data path in each. This shows a
        // grey full ring and labels without percentages until the win-rate response arrives.
        initLoseOrderPie(null);
        initWinOrderPie(null);
        // The three requests run independently and fill different views, so their callbacks may
        // finish in any order.
        getWinOrderRate();
        getWinOrderAmount();
        getOrderStatistics();
    }

    /**
     * 订单数量统计图（折线图）
     */
    private void getOrderStatistics(){
        BeanOrderStatistics bean=new BeanOrderStatistics();
        // The date helper returns a two-element array with the start date at index 0 and the end
        // date at index 1, both in DateUtils.timeformat. These dates are the range sent for the
        // weekly counts.
        String[] firstDay = DateUtils.getFirstDayThePreviousWeek(9, DateUtils.timeformat);
        bean.startDate=firstDay[0];
        bean.endDate=firstDay[1];
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String obj) {
                try {
                    // Only a success code leads to parsing. Any other code, a null bean, a null
                    // list or an exception while parsing leaves the line chart as it was.
                    // Exceptions are printed and dropped, so a bad payload does not end the
                    // activity.
                    if(FastJsonUtils.getIntCode(obj)== Global.JSON_NET_SUCC){
                        BeanOrderStatisticsALS bean = FastJsonUtils.getSingleBean(obj, BeanOrderStatisticsALS.class);
                        if (bean!=null&&bean.getDatas()!=null){
                            initSaleOrderNum(bean.getDatas());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the line chart keeps its previous content. This request never
            // touches the pull-to-refresh header.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 赢单金额
     */
    private void getWinOrderAmount(){
        BeanWinOrderAmount bean=new BeanWinOrderAmount();
        // The start date comes from the month helper called with 7 and "01". The end date is
        // today's date formatted with DateUtils.timeformat, so the range ends on the current day.
        bean.startDate=DateUtils.getFirstDayThePreviousMonth(7, "01",DateUtils.timeformat);
        bean.endDate=DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String obj) {
                try {
                    if(FastJsonUtils.getIntCode(obj)== Global.JSON_NET_SUCC){
                        BeanWinOrderAmountALS bean = FastJsonUtils.getSingleBean(obj, BeanWinOrderAmountALS.class);
                        // initWinOrderAmount reads the list's size without checking it, so this
                        // null check is what keeps that method from a NullPointerException.
                        if (bean!=null&&bean.getData()!=null){
                            initWinOrderAmount(bean.getData());
                        }
                    }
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
     * 赢单率,
     */
    private void getWinOrderRate(){
        BeanWinOrderRate bean=new BeanWinOrderRate();
        // Any value other than 0 goes to the gap helper, whose array gives the start at index 0
        // and the end at index 1. The radio group only ever sets 90 or 180 here.
        if (parmDays==0){//本月初到今天
            bean.startDate=DateUtils.getMonthStart(DateUtils.timeformat);
            bean.endDate=DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformat);
        }else {
            String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(parmDays, DateUtils.timeformat);
            bean.startDate=gapDateStartAndEnd[0];
            bean.endDate=gapDateStartAndEnd[1];
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // refreshComplete runs on both error and response, and before parsing, so the
                // header is released even when parsing throws.
                mCfl.refreshComplete();
            }
            @Override
            public void onResponse(String obj) {
                mCfl.refreshComplete();
                try {
                    if(FastJsonUtils.getIntCode(obj)== Global.JSON_NET_SUCC){
                        BeanWinLoseSingleReasonALS bean = FastJsonUtils.getSingleBean(obj, BeanWinLoseSingleReasonALS.class);
                        if (bean!=null&&bean.getData()!=null){
                            // One payload feeds both pies: the counts go to the win-rate pie and
                            // the reason list goes to the lose-reason pie. A null reason list
                            // inside the data makes the lose-reason pie fall back to its no-data
                            // ring.
                            initWinOrderPie(bean.getData());//赢单率图
                            initLoseOrderPie(bean.getData().getReasonDistributionList());//丢单原因图
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 赢单率图
     * @param data
     */
    private void initWinOrderPie(BeanWinLoseSingleReasonALS.DataBean data){
        // Slices are added in the order won, quoting, lost, which matches the high, middle and low
        // colors added below. With null data the list stays empty.
        List<PieEntry> datas=new ArrayList<>();
        if (data!=null){
            PieEntry p1 = new PieEntry(data.getWinOrderNum(),"");//赢单
            PieEntry p2 = new PieEntry(data.getQuotingOrderNum(),"");//报价中
            PieEntry p3 = new PieEntry(data.getLoseOrderNum(),"");//丢单
            datas.add(p1);
            datas.add(p2);
            datas.add(p3);
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle)));
        colors.add(Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low)));
        // The sum of the slice values decides whether there is anything to draw. For example,
        // counts 0, 0 and 0 give a sum of 0, which switches to the placeholder.
        float sumY=0;
        for (int i = 0; i < datas.size(); i++) {
            sumY=sumY+datas.get(i).getValue();
        }
        // An empty or all-zero pie would draw nothing, so a single slice of value 1 in the no-data
        // color fills the whole ring instead.
        if (sumY<=0){
            datas.clear();
            colors.clear();

            PieEntry p1 = new PieEntry(1,"");//无数据
            datas.add(p1);
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }

        // Values are hidden on the slices and the legend is off. The percentages appear only in
        // the three text labels set at the end of this method.
        PieDataSet pieDataSet = new PieDataSet(datas, "");
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(false);
        pieDataSet.setSelectionShift(5);
        PieData pieData = new PieData(pieDataSet);
        winOrderPie.getLegend().setEnabled(false);//不显示图例
        Description mPDescription=new Description();
        mPDescription.setText("");
        winOrderPie.setDescription(mPDescription);
        winOrderPie.setDrawHoleEnabled(true);//是否绘制饼图中间的圆,也就是中空部分
        winOrderPie.setHoleColor(Color.WHITE);//中空部分圆的颜色
        winOrderPie.setTransparentCircleColor(Color.WHITE);//饼图和中空部分中间部分圆环的填充色
        winOrderPie.setTransparentCircleAlpha(110);
        winOrderPie.setHoleRadius(68);//中空部分圆的半径
        winOrderPie.setTransparentCircleRadius(61);
        winOrderPie.setDrawCenterText(true);//是否绘制中间的文字  (饼状图中间的文字)
        winOrderPie.setCenterText(AppUtil.getRessString(R.string.crm_homeWinOrderRate));//饼状图中间的文字
        winOrderPie.setCenterTextSize(16f);

        // setData is followed by animateX and invalidate, so the new slices are drawn with the
        // animation length given by Global.CHART_ANIMATE_TIME.
        winOrderPie.setData(pieData);
        winOrderPie.animateX(Global.CHART_ANIMATE_TIME);
        winOrderPie.invalidate();

        // The percentages use getTotalNum as the denominator, not the sum of the three slices. For
        // example, 2 won, 1 quoting and 1 lost with a total of 4 give divide(200, 4, 2),
        // divide(100, 4, 2) and divide(100, 4, 2), about 50, 25 and 25 percent. Null data or a
        // total of zero shows the label text with no percentage and avoids dividing by zero.
        if (data!=null&&data.getTotalNum()!=0){
            winOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableWinOrder)+ BigDecimalUtils.divide(data.getWinOrderNum()*100,data.getTotalNum(),2)+"%");
            quotedLable.setText(AppUtil.getRessString(R.string.crm_pieLableQuoteding)+ BigDecimalUtils.divide(data.getQuotingOrderNum()*100,data.getTotalNum(),2)+"%");
            loseOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableLoseOrder)+ BigDecimalUtils.divide(data.getLoseOrderNum()*100,data.getTotalNum(),2)+"%");
        }else {
            winOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableWinOrder));
            quotedLable.setText(AppUtil.getRessString(R.string.crm_pieLableQuoteding));
            loseOrderLable.setText(AppUtil.getRessString(R.string.crm_pieLableLoseOrder));
        }

    }

    /**
     * 丢单原因图
     * @param data
     */
    private void initLoseOrderPie(List<BeanWinLoseSingleReasonALS.DataBean.ReasonDistributionListBean> data){
        // One slice is made per reason, in list order, from its value. The reason keys are not put
        // on the slices but in the label rows at the end of this method.
        List<PieEntry> datas=new ArrayList<>();
        if (data!=null){
            for (int i=0;i<data.size();i++){
                PieEntry p1 = new PieEntry(data.get(i).getValue(),"");
                datas.add(p1);
            }
        }
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF6902"));
        colors.add(Color.parseColor("#FFBB00"));
        colors.add(Color.parseColor("#1FB5F6"));
        colors.add(Color.parseColor("#8E2DDC"));
        for (int i=0;i<colors.size();i++){//去掉超出数据个数的颜色
            if (i>=datas.size()){
                colors.remove(i);
            }
        }
        // Here sumY is the denominator for the reason percentages below. The win pie instead
        // divides by a total sent by the server.
        float sumY=0;
        for (int i = 0; i < datas.size(); i++) {
            sumY=sumY+datas.get(i).getValue();
        }
        // As in the win pie, an empty list or values that are all zero produce a single grey slice
        // of value 1.
        if (sumY<=0){
            datas.clear();
            colors.clear();

            PieEntry p1 = new PieEntry(1,"");//无数据
            datas.add(p1);
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }


        PieDataSet pieDataSet = new PieDataSet(datas, "");
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(false);
        pieDataSet.setSelectionShift(5);
        PieData pieData = new PieData(pieDataSet);
        loseOrderPie.getLegend().setEnabled(false);//不显示图例
        Description mPDescription=new Description();
        mPDescription.setText("");
        loseOrderPie.setDescription(mPDescription);
        loseOrderPie.setDrawHoleEnabled(true);//是否绘制饼图中间的圆,也就是中空部分
        loseOrderPie.setHoleColor(Color.WHITE);//中空部分圆的颜色
        loseOrderPie.setTransparentCircleColor(Color.WHITE);//饼图和中空部分中间部分圆环的填充色
        loseOrderPie.setTransparentCircleAlpha(110);
        loseOrderPie.setHoleRadius(68);//中空部分圆的半径
        loseOrderPie.setTransparentCircleRadius(61);
        loseOrderPie.setDrawCenterText(true);//是否绘制中间的文字  (饼状图中间的文字)
        loseOrderPie.setCenterText(AppUtil.getRessString(R.string.crm_LoseOrderReasonStatistics));//饼状图中间的文字
        loseOrderPie.setCenterTextSize(16f);
        loseOrderPie.setData(pieData);
        loseOrderPie.animateX(Global.CHART_ANIMATE_TIME);
        loseOrderPie.invalidate();


        // Each of the four rows is shown only if the list has at least that many entries and sumY
        // is positive. Reasons past the fourth still appear in the pie but get no row. For
        // example, values 3 and 1 give sumY 4, so row 1 shows divide(300, 4, 2), about 75 percent,
        // row 2 shows about 25 percent, and rows 3 and 4 are hidden.
        if (data!=null&&data.size()>=1&&sumY>0){
            loseLable1_root.setVisibility(View.VISIBLE);
            loseLable1_tv.setText(data.get(0).getKey());
            loseLable1.setText(BigDecimalUtils.divide(data.get(0).getValue()*100,sumY,2)+"%");
        }else {
            loseLable1_root.setVisibility(View.GONE);
        }
        if (data!=null&&data.size()>=2&&sumY>0){
            loseLable2_root.setVisibility(View.VISIBLE);
            loseLable2_tv.setText(data.get(1).getKey());
            loseLable2.setText(BigDecimalUtils.divide(data.get(1).getValue()*100,sumY,2)+"%");
        }else {
            loseLable2_root.setVisibility(View.GONE);
        }
        if (data!=null&&data.size()>=3&&sumY>0){
            loseLable3_root.setVisibility(View.VISIBLE);
            loseLable3_tv.setText(data.get(2).getKey());
            loseLable3.setText(BigDecimalUtils.divide(data.get(2).getValue()*100,sumY,2)+"%");
        }else {
            loseLable3_root.setVisibility(View.GONE);
        }
        if (data!=null&&data.size()>=4&&sumY>0){
            loseLable4_root.setVisibility(View.VISIBLE);
            loseLable4_tv.setText(data.get(3).getKey());
            loseLable4.setText(BigDecimalUtils.divide(data.get(3).getValue()*100,sumY,2)+"%");
        }else {
            loseLable4_root.setVisibility(View.GONE);
        }
    }

    /**
     * 赢单金额（柱状图），
     * 最近7个月每个月的赢单价格
     */
    private void initWinOrderAmount(final List<BeanWinOrderAmountALS.DataBean> data){
        // Bar i sits at x = i, so the x-axis formatter below can map a position back to data entry
        // i.
        ArrayList<BarEntry> datas=new ArrayList<>();
        BigDecimal sumY=BigDecimal.ZERO;

        for (int i = 0; i < data.size(); i++) {
            BarEntry mBarEntry1 = new BarEntry(i, data.get(i).getValue());
            datas.add(mBarEntry1);
            // The total is built as a BigDecimal from the decimal text of each value rather than
            // by adding floats. So 0.1 and 0.2 add up to exactly 0.3, and an empty list leaves the
            // total at 0.
            sumY=sumY.add(new BigDecimal(String.valueOf(data.get(i).getValue())));
        }

        XAxis xAxis=winOrderAmountBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴显示的位置
        xAxis.setDrawGridLines(false);//不绘制网格线
        // A granularity of 1 keeps labels on whole positions, so each label lines up with one bar
        // and the int cast in the formatter does not repeat a key.
        xAxis.setGranularity(1f); // 最小间隔
        xAxis.setLabelCount(8,false); // 需要显示的个数
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Bar i is labelled with the key of data entry i. Positions past the list get an
                // empty label.
                if ((int) value<data.size()){
                    return data.get((int) value).getKey();
                }
                return "";
            }
        });
        YAxis leftAxis = winOrderAmountBar.getAxisLeft();
        leftAxis.setLabelCount(8,false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f); // 顶部留出15%的空间
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        YAxis rightAxis = winOrderAmountBar.getAxisRight();
        //不显示轴线
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);//不显示右边
        winOrderAmountBar.getLegend().setEnabled(false);//不显示图例
        BarDataSet set1 = new BarDataSet(datas, "");
        set1.setGradientColor(Color.parseColor("#02FF02"),Color.parseColor("#02FF02"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData barData=new BarData(dataSets);
        barData.setValueTextSize(10);//设置BarData的字体大小
        // Bar width is measured in x-axis units, so 0.25 takes up a quarter of the one-unit step
        // between bar positions.
        barData.setBarWidth(0.25f);//设置BarDatabar宽度
        winOrderAmountBar.setData(barData);
        winOrderAmountBar.setDescription(null);
        winOrderAmountBar.setHighlightFullBarEnabled(false);
        winOrderAmountBar.animateX(Global.CHART_ANIMATE_TIME);
        winOrderAmountBar.invalidate();

        // sumY is a BigDecimal, so the text is plain digits, as on the CRM home screen. For example,
        // 1500 shows as "1500.0", and totals of 10,000,000 or more appear without E notation.
        winOderAmount.setText(sumY.toPlainString());
    }

    /**
     * 销售订单数量（折线图）
     */
    private void initSaleOrderNum(final List<BeanOrderStatisticsALS.DataBean.OrderOpSumVoListBean> datas){
        // Entries use the list index as x, so the formatter below takes each label from the
        // year-week of the matching entry.
        XAxis xAxisLine=saleOrderNumLine.getXAxis();
        xAxisLine.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisLine.setDrawGridLines(false);//设置是否绘制网格线
        xAxisLine.setAxisLineWidth(0.8f);//设置X轴线宽
        // Forcing exactly 10 labels spreads them evenly over the axis, so positions can fall
        // between entries. The -30 degree rotation keeps the year-week texts from overlapping.
        xAxisLine.setLabelCount(10,true); // 需要显示的个数
        xAxisLine.setLabelRotationAngle(-30f);// 倾斜显示
        xAxisLine.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entry x is the list index, so the label at position v is the year-week of entry
                // v. The cast drops any fraction, so 3.6 is labelled as entry 3. Positions
                // outside the list get an empty label.
                int index=(int) value;
                if (index<0||index>=datas.size()){
                    return "";
                }
                return datas.get(index).getYearWeek();//横坐标显示年周
            }
        });


        YAxis leftAxis = saleOrderNumLine.getAxisLeft();
        YAxis rightAxis = saleOrderNumLine.getAxisRight();
        rightAxis.setEnabled(false);//右侧的坐标刻度不显示
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(9f);
        leftAxis.setAxisLineWidth(0.8f);
        leftAxis.setDrawGridLines(true);
        // Order counts are whole numbers, so the left-axis labels drop the fraction: 2.5 is shown
        // as "2".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int)value+"";
            }
        });

        List<ILineDataSet> sets=new ArrayList<>();

        //0订单数量,1报价中,2赢单
        for (int i=0;i<3;i++){
            ArrayList<Entry> values = new ArrayList<>();
            for (int ii = 0; ii < datas.size(); ii++) {
                if (i==0){
                    values.add(new Entry(ii, datas.get(ii).getOrderQuantity(), ""));
                }else if (i==1){
                    values.add(new Entry(ii, datas.get(ii).getQuotingOrderNum(), ""));
                }else if (i==2){
                    values.add(new Entry(ii, datas.get(ii).getWinOorderNum(), ""));
                }
            }


            LineDataSet lineDataSet=new LineDataSet(values, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.setDrawCircles(true);//折点显示小圆点
            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(colors[i%colors.length]);//设置折线的颜色
            lineDataSet.setCircleColor(colors[i%colors.length]);//设置曲线的点颜色,其实就是小圆点的颜色
            lineDataSet.setLineWidth(1f);//线宽
            lineDataSet.setCircleRadius(3f);//设置小圆点的半径
            lineDataSet.setDrawCircleHole(true);//是否为点设置空心
            lineDataSet.setValueTextSize(9f);//折点上文字
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setDrawFilled(false);
            sets.add(lineDataSet);
        }

        // All three datasets go into one LineData, so they share the axes and the left-axis
        // minimum of 0.
        LineData lineData = new LineData(sets);
        Description description=new Description();
        description.setText("");
        saleOrderNumLine.setDescription(description);
        saleOrderNumLine.setData(lineData);
        saleOrderNumLine.animateX(Global.CHART_ANIMATE_TIME);
        saleOrderNumLine.setDrawGridBackground(false);
        // The legend form is NONE and every dataset label is empty, so the three lines are told
        // apart only by color.
        saleOrderNumLine.getLegend().setForm(Legend.LegendForm.NONE);//图例不显示形状
        saleOrderNumLine.invalidate();
    }

    private void setPullRefer() {
        // The header's last-update time is kept under the key "crmHome", with this activity as the
        // related object.
        mCfl.setLastUpdateTimeRelateObject(this);
        mCfl.setLastUpdateTimeKey("crmHome");
        mCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS,true,1);
        mCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A pull starts a refresh only when the scroll view cannot scroll any further up.
                // Pulling down in the middle of the content scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh repeats all three requests with the current parmDays. The header
                // closes when the win-rate request returns.
                getWinOrderRate();
                getWinOrderAmount();
                getOrderStatistics();
            }
        });
    }

}
