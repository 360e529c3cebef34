/*
 * Shows a report dashboard with a horizontally scrolling strip of report functions and three data
 * sections: product and electrode progress figures, a multi-line chart of monthly work order
 * counts by order type, and a looping pager of work order type pages with a dot indicator. init
 * prepares the views, the connection service, the saved function order and the chart manager.
 * loadDown sorts the function list by the saved order, binds it, and calls getData, which sends
 * three independent POST requests. Each callback fills only its own section and falls back to an
 * empty state on a network error, a non-success code or a parse failure. Function taps from the
 * strip or the custom popup go through onClick, which opens the matching report screen behind an
 * access key.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BasePagerAdapter;
import com.renvibex.moldyun.main.common.dao.ChartLablesAdapter;
import com.renvibex.moldyun.main.common.data.CHLable;
import com.renvibex.moldyun.main.function.CustomFuntion;
import com.renvibex.moldyun.main.function.Function;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.report.bean.BeanHomeProduct;
import com.renvibex.moldyun.main.report.bean.BeanHomeProductALS;
import com.renvibex.moldyun.main.report.bean.BeanHomeWorkOrder;
import com.renvibex.moldyun.main.report.bean.BeanHomeWorkOrderALS;
import com.renvibex.moldyun.main.report.bean.BeanHomeWorkOrderType;
import com.renvibex.moldyun.main.report.bean.BeanHomeWorkOrderTypeALS;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.work.data.CustomSortParam;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.chart.MultipleLineChartManager;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.DisallowParentTouchViewPager;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 工单mes - 综合报表
 * </p>
 */

public class IntegratedReportActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    private String tag = TAG + "  ComprehensiveReportActivity";

    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mRight;
    private RecyclerView mFunctionRlv;
    private LinearLayout mFunctionRoot;
    private HIndicator mHid;
    private ImageView mProductTips;
    private TextView mCompletedWorkpieces;
    private TextView mOutstandingWorkpieces;
    private TextView mToBeSuppliedWorkpieces;
    private TextView mCompletedElectrodes;
    private TextView mUnfinishedElectrodes;
    private TextView mPercentageCompleted;
    private ImageView mWorkOrderTips;
    private MyRecyclerView mWorkOrderLable;
    private LineChart mWorkOrderLineChart;
    private ImageView mWorkOrderTypeTips;
    private DisallowParentTouchViewPager mWorkOrderTypeVp;
    private RadioGroup mWorkOrderTypeRg;

    private CustomFuntion mCustomFuntion;
    private SpObjectUtils spObjectUtils;
    private IntegratedReportActivity mThis;
    /**
     * Saved function order. It is read from preferences in init and may be null until loadDown
     * creates one. The same object is handed to mCustomFuntion and written back when the order
     * changes.
     */
    private CustomSortParam mCstParam;
    /**
     * Preference key for the saved order, derived through UserManager from the custom-sort cache
     * constant plus the page key "GFS". loadDown's setPageKey uses the same page key.
     */
    private String mPersistenceKey;
    private FunctionUtils functionUtils;
    private FunctionXryVAdapter adapter;
    private Intent connectSevice;
    private MultipleLineChartManager mLineChartManager;
    /**
     * Pages for the work order type pager. The list is created on the first type result and
     * refilled on each one. onPageSelected reads its size to map pager positions to indicator
     * dots.
     */
    private List<WorkOrderTypeFragment> fragmentList;
    /**
     * Passed as the starting page and the checked dot each time the type pager is rebuilt.
     */
    private int currIndex = 0;
    private List<RadioButton> rdbs;

    /**
     * Page backgrounds for work order type pages, chosen by item index modulo 5. For example, item
     * 5 gets the first image and item 7 gets the third.
     */
    private int[] bgRes = new int[]{
            R.mipmap.bg_reports_home_workorder_1,
            R.mipmap.bg_reports_home_workorder_2,
            R.mipmap.bg_reports_home_workorder_3,
            R.mipmap.bg_reports_home_workorder_4,
            R.mipmap.bg_reports_home_workorder_5
    };

    @Override
    public int setview() {
        return R.layout.activity_comprehensive_report;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mRight = findViewById(R.id.iv_title_right_search);
        mFunctionRlv = findViewById(R.id.ComprehensiveReport_function_tlv);
        mFunctionRoot = findViewById(R.id.ComprehensiveReport_function_root);
        mHid = findViewById(R.id.ComprehensiveReport_function_Hid);
        mProductTips = findViewById(R.id.GFS_home_ProductTips);
        mCompletedWorkpieces = findViewById(R.id.GFS_home_CompletedWorkpieces);
        mOutstandingWorkpieces = findViewById(R.id.GFS_home_OutstandingWorkpieces);
        mToBeSuppliedWorkpieces = findViewById(R.id.GFS_home_ToBeSuppliedWorkpieces);
        mCompletedElectrodes = findViewById(R.id.GFS_home_CompletedElectrodes);
        mUnfinishedElectrodes = findViewById(R.id.GFS_home_UnfinishedElectrodes);
        mPercentageCompleted = findViewById(R.id.GFS_home_PercentageCompleted);
        mWorkOrderTips = findViewById(R.id.GFS_home_WorkOrderTips);
        mWorkOrderLable = findViewById(R.id.GFS_home_WorkOrderLable);
        mWorkOrderLineChart = findViewById(R.id.GFS_home_WorkOrderLineChart);
        mWorkOrderTypeTips = findViewById(R.id.GFS_home_WorkOrderTypeTips);
        mWorkOrderTypeVp = findViewById(R.id.GFS_home_WorkOrderTypeVp);
        mWorkOrderTypeRg = findViewById(R.id.GFS_home_WorkOrderTypeRg);
    }

    @Override
    public void init() {
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mRight.setImageResource(R.mipmap.nav_ic_custom);
        mRight.setVisibility(View.VISIBLE);
        mThis = this;
        mTitle.setText(getResources().getString(R.string.ComprehensiveReportTitle));
        // Starts the connection service with request code 1001 and keeps the returned Intent so
        // onDestroy can stop the same service.
        connectSevice = ConnectService.startConnectService(this, 1001);
        mCustomFuntion = new CustomFuntion(mThis);
        spObjectUtils = new SpObjectUtils(mThis);
        mPersistenceKey = UserManager.getInstances(mThis).getUserId(CacheConstants.Funtion_CUSTOM_SORT + "GFS");
        // Reads the saved order under mPersistenceKey; this yields null when nothing has been
        // stored yet.
        mCstParam = spObjectUtils.getObject(mPersistenceKey, CustomSortParam.class);
        // 初始化lineChart
        mLineChartManager = new MultipleLineChartManager(mWorkOrderLineChart).
                setDrawYAxisLine(false).
                setCircleRadius(1f).
                setDrawCircleHole(false).
                setVisibleXRange(new int[]{0, 6});
    }

    @Override
    public void setEvents() {
        functionUtils.setFunctionOnClickListener(this);
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
        mRight.setOnClickListener(view -> {
            mCustomFuntion.showAsDropDown(mRight);
        });
        mProductTips.setOnClickListener(view -> {

        });
        mWorkOrderTips.setOnClickListener(view -> {

        });
        mWorkOrderTypeTips.setOnClickListener(view -> {

        });
        // Popup callback. Code -11 means the user changed the function order, so the strip is
        // refreshed and the order is saved to the param and persisted. Code -10 is ignored. Any
        // other code is treated as a function code and routed through the same onClick as a strip
        // tap.
        mCustomFuntion.setListener((code, accessKey) -> {
            switch (code) {
                // 排序已修改：刷新并保存
                case -11:
                    adapter.notifyDataSetChanged();
                    mCstParam.saveCustonFuntion();
                    spObjectUtils.setObject(mPersistenceKey, mCstParam);
                    break;
                case -10:
                    break;
                default:
                    onClick(code, accessKey);
                    break;
            }
        });
        mWorkOrderTypeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The type adapter loops, so the pager position can exceed the page count. The
                // modulo maps it back to a real page; with 3 pages, position 7 checks dot 1. The
                // indicator is rebuilt for every page change.
                initRadioGroup(arg0 % fragmentList.size(), fragmentList.size());
            }
        });
    }


    @Override
    protected void loadDown() {
        // With no functions the strip is hidden and its setup is skipped, but the report sections
        // are still loaded.
        List<Function> functionList = functionUtils.setRecyclerViewH(this, "GFS", true);
        if (functionList != null && functionList.size() != 0) {
            mFunctionRoot.setVisibility(View.VISIBLE);
        } else {
            mFunctionRoot.setVisibility(View.GONE);
            getData(true);
            return;
        }
        // Ensures there is a param to sort and to hand to the popup when nothing was stored.
        if (mCstParam == null) mCstParam = new CustomSortParam();
        if (mCstParam.getSortMap() != null) {
            Map<String, CustomSortParam.Data> sortMap = mCstParam.getSortMap();
            Iterator<Function> functionIterator = functionList.iterator();
            while (functionIterator.hasNext()) {
                Function function = functionIterator.next();
                CustomSortParam.Data data = sortMap.get(function.getCode() + "");
                // Every function first gets sort value 100 and then takes its saved value if its
                // code is in the map. With saved entries 4002→1 and 4001→2, function 4003 keeps
                // 100. When the map itself is null, sort values are left as they are.
                function.setSort(100);
                if (data != null) {
                    function.setSort(data.getSort());
                }
            }
        }
        // Orders the list using Function's own comparison, after the sort values above have been
        // assigned.
        Collections.sort(functionList);
        // Stores the sorted list as the param's original data; the popup receives this same param
        // below.
        mCstParam.setOriginalFData(functionList);
        // A one-row grid laid out horizontally, so all functions sit in a single scrolling row.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFunctionRlv.setLayoutParams(layoutParams);
        mFunctionRlv.setLayoutManager(layoutManager);
        adapter = new FunctionXryVAdapter(mThis, functionList, mThis, 2);
        adapter.setPageKey("GFS");
        mFunctionRlv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Links the scroll indicator to the strip so it follows horizontal scrolling.
        mHid.bindRecyclerView(mFunctionRlv);
        mCustomFuntion.setCsParam(mCstParam);

        // Report sections load only after the strip is set up; the empty-list branch above loads
        // them early and returns.
        getData(true);
    }

    // 功能选择监听
    @Override
    public void onClick(int func, String accessKey) {
        Intent intent;
        // Codes 4001 to 4004 each open one report screen. The access key string passed with each
        // intent names the permission for that screen, and any other code does nothing.
        switch (func) {
            case 4001:
                intent = new Intent(this, ProductScheduleActivity.class);
                AccessUtils.startInten(mThis, intent, "reports.productProgress.check");
                break;
            case 4002:
                intent = new Intent(this, PartsScheduleActivity.class);
                AccessUtils.startInten(mThis, intent, "reports.partsProgress.check");
                break;
            case 4003:
                intent = new Intent(this, IDQueryActivity.class);
                AccessUtils.startInten(mThis, intent, "reports.idQuery.check");
                break;
            case 4004:
                intent = new Intent(this, ProcessHistoryActivity.class);
                AccessUtils.startInten(mThis, intent, "reports.processingHistory.check");
                break;
        }
    }

    /**
     * Fires all three requests together without waiting. Their responses may arrive in any order,
     * and each one fills only its own section.
     */
    private void getData(boolean isShow) {
        getProduct();
        getWorkOrder();
        getWorkOrderType();
    }

    // 获取产品相关信息
    private void getProduct() {
        BeanHomeProduct beanHomeProduct = new BeanHomeProduct();
        // Each of the three request beans sets localData to 1 before posting.
        beanHomeProduct.localData = 1;
        Vollytools.getInstance(mThis).JsonPost(beanHomeProduct, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                initProduct(null);
            }

            @Override
            public void onResponse(String result) {
                // A parse exception is logged and the product fields are then blanked.
                try {
                    // Only the success code from Global leads to parsing; any other code blanks
                    // the product fields.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanHomeProductALS als = FastJsonUtils.getSingleBean(result, BeanHomeProductALS.class);
                        initProduct(als.getData());
                    } else {
                        initProduct(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initProduct(null);
                }
            }
        });
    }

    // 获取工单信息
    private void getWorkOrder() {
        // On a network error, a non-success code or a caught parse exception, execution reaches
        // initWorkOrder(null), which clears the chart and its labels.
        BeanHomeWorkOrder beanHomeWorkOrder = new BeanHomeWorkOrder();
        beanHomeWorkOrder.localData = 1;
        Vollytools.getInstance(mThis).JsonPost(beanHomeWorkOrder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                initWorkOrder(null);
            }

            @Override
            public void onResponse(String result) {
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanHomeWorkOrderALS als = FastJsonUtils.getSingleBean(result, BeanHomeWorkOrderALS.class);
                        initWorkOrder(als.getData());
                        // This return skips the fallback call below, so the chart is filled once
                        // with the parsed data.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on a non-success code or after a caught exception.
                initWorkOrder(null);
            }
        });
    }

    // 获取工单类型信息
    private void getWorkOrderType() {
        // Every failure path calls initWorkOrderType(null), which clears the pager and removes all
        // indicator dots.
        BeanHomeWorkOrderType bean = new BeanHomeWorkOrderType();
        bean.localData = 1;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                initWorkOrderType(null);
            }

            @Override
            public void onResponse(String result) {
                // A parse exception is logged and the work order type pages are then rebuilt
                // empty.
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanHomeWorkOrderTypeALS als = FastJsonUtils.getSingleBean(result, BeanHomeWorkOrderTypeALS.class);
                        initWorkOrderType(als.getData());
                    } else {
                        initWorkOrderType(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initWorkOrderType(null);
                }
            }
        });
    }

    // 设置工单
    private void initWorkOrder(List<BeanHomeWorkOrderALS.Data> datas) {
        // The input is one entry per month, each holding per-type counts. The output is one month
        // label per entry and one line per type name, with all lines the same length as the month
        // list. Null or empty input leaves every list empty, colors null and maxCount 0.
        List<CHLable> lables = new ArrayList<>();
        List<String> dateTimes = new ArrayList<>();
        List<List<Float>> yValues = new ArrayList<>();
        Map<String, List<Float>> countMap = new HashMap<>();
        int[] colors = null;
        float maxCount = 0;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                BeanHomeWorkOrderALS.Data data = datas.get(i);
                // Converts the month string from the timeformatYM pattern to the timeformatM
                // pattern for the axis label. The label at index i matches month entry i.
                dateTimes.add(DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformatM, data.getDateMonth()));
                List<BeanHomeWorkOrderALS.Data.OrderTypeCountList> typeCountLists = data.getOrderTypeCountList();
                if (typeCountLists != null && typeCountLists.size() > 0) {
                    for (BeanHomeWorkOrderALS.Data.OrderTypeCountList countList : typeCountLists) {
                        // Tracks the largest single count across all months and types; it is later
                        // passed through NumUtils before it reaches the chart.
                        if (maxCount < countList.getOrderTypeCount()) {
                            maxCount = countList.getOrderTypeCount();
                        }
                        // Counts are grouped by order type name; each name becomes one line, with
                        // one value per month, 0 for months in which it does not appear.
                        List<Float> counts = countMap.get(countList.getOrderTypeName());
                        // A type seen for the first time gets zeros for earlier months. For months
                        // 0–2, type B seen only in month 1 becomes [0, b1] here. It is then padded
                        // to [0, b1, 0] after the loop, while type A seen in months 0 and 2
                        // becomes [a0, 0, a2].
                        if (counts == null) {
                            counts = new ArrayList<>();
                            while (counts.size() < i) counts.add(0f);
                            // The first value of a new type goes through BigDecimalUtils with 1 as
                            // the decimal argument and is parsed back into a Float.
                            counts.add(Float.valueOf(BigDecimalUtils.roundToReserveDecimals(1, countList.getOrderTypeCount())));
                            countMap.put(countList.getOrderTypeName(), counts);
                        } else {
                            while (counts.size() < i) counts.add(0f);
                            counts.add((float) countList.getOrderTypeCount());
                        }
                    }
                }
            }
            // Pads trailing zeros for types missing from the last months, so every line has
            // exactly one value per month label.
            for (List<Float> counts : countMap.values()) {
                while (counts.size() < dateTimes.size()) counts.add(0f);
            }
        }

        if (countMap.size() > 0) {
            colors = new int[countMap.size()];
            yValues.clear();
            int index = 0;
            // Labels, colors and y value lists are built in one pass over the keys, so label n,
            // color n and line n always describe the same type. HashMap key order is unspecified,
            // so label order need not follow the order in which types appeared.
            Iterator<String> it = countMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                // Colors repeat once the palette runs out. With a 4-entry ColorSets, the sixth
                // type (index 5) reuses entry 1.
                CHLable chLable = new CHLable().setLable(key).setColor(Global.ColorSets[index % Global.ColorSets.length]).
                        setType(1);
                lables.add(chLable);
                colors[index] = Color.parseColor(chLable.getColor());
                index++;
                yValues.add(countMap.get(key));
            }
            // Adjusted only when there is at least one line; with no data the chart receives 0.
            maxCount = NumUtils.getMaxValueForFive(maxCount, false);
        }

        // The two values sit half a step outside the month indexes 0 to size-1. With 6 months they
        // are -0.5 and 5.5. With no months they are -0.5 and -0.5.
        mLineChartManager.setAxisImum(-0.5f, dateTimes.size() - 0.5f);
        mLineChartManager.showLineChart(dateTimes, yValues, maxCount, colors);
        // A new label adapter and layout manager are attached on each call, so a reload fully
        // replaces the previous labels.
        ChartLablesAdapter adapter = new ChartLablesAdapter(mThis);
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mWorkOrderLable.setLayoutManager(layoutManager);
        mWorkOrderLable.setAdapter(adapter);
        adapter.setDatas(lables);
        adapter.notifyDataSetChanged();
    }

    /**
     * 填充产品产品进度
     *
     * @param data
     */
    private void initProduct(BeanHomeProductALS.Data data) {
        // A failed request blanks all six fields instead of keeping old numbers.
        if (data == null) {
            mCompletedWorkpieces.setText("");
            mOutstandingWorkpieces.setText("");
            mToBeSuppliedWorkpieces.setText("");
            mCompletedElectrodes.setText("");
            mUnfinishedElectrodes.setText("");
            mPercentageCompleted.setText("");
        } else {
            // Each count is passed to StringUtil.removeStrNull with "0" as the fallback text.
            mCompletedWorkpieces.setText(StringUtil.removeStrNull(data.getCompletedWorkpieces(), "0"));
            mOutstandingWorkpieces.setText(StringUtil.removeStrNull(data.getOutstandingworkpieces(), "0"));
            mToBeSuppliedWorkpieces.setText(StringUtil.removeStrNull(data.getToBeSuppliedworkpieces(), "0"));
            mCompletedElectrodes.setText(StringUtil.removeStrNull(data.getCompletedElectrodes(), "0"));
            mUnfinishedElectrodes.setText(StringUtil.removeStrNull(data.getUnfinishedElectrodes(), "0"));
            // The percentage goes through BigDecimalUtils with 1 as the decimal argument, and "%"
            // is appended.
            mPercentageCompleted.setText(BigDecimalUtils.roundToReserveDecimals(1, data.getPercentageCompleted()) + "%");
        }
    }

    /**
     * 设置工单类型
     *
     * @param datas
     */
    private void initWorkOrderType(List<BeanHomeWorkOrderTypeALS.Data> datas) {
        if (fragmentList == null) fragmentList = new ArrayList<>();
        // Clears earlier pages and pager child views so a reload does not stack pages on top of
        // old ones.
        fragmentList.clear();
        mWorkOrderTypeVp.removeAllViews();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                BeanHomeWorkOrderTypeALS.Data data = datas.get(i);
                fragmentList.add(WorkOrderTypeFragment.newInstance(data, bgRes[i % bgRes.length]));
            }
        }
        // A fresh looping adapter is set on each call. With an empty list the pager shows nothing
        // and initRadioGroup adds no dots.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setInfiniteLoop(true);
        mWorkOrderTypeVp.setAdapter(adapter);
        mWorkOrderTypeVp.setCurrentItem(currIndex);
        adapter.notifyDataSetChanged();
        // Rebuilds the dots to match the new page count, with the currIndex dot checked.
        initRadioGroup(currIndex, fragmentList.size());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service through the Intent kept from init.
        ConnectService.stopConnectService(this, connectSevice);
    }

    // 初始信息
    private void initRadioGroup(int currIndex, int size) {
        if (rdbs == null) rdbs = new ArrayList<>();
        rdbs.clear();
        mWorkOrderTypeRg.removeAllViews();
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(mThis);
            if (i == currIndex) {
                radioButton.setChecked(true);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(10, 0, 0, 0);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(R.drawable.sele_vp_rb_bluewhite18_6);
            // Dots are disabled, so they only show the current page and do not take taps; the
            // pager drives them through onPageSelected.
            radioButton.setEnabled(false);
            mWorkOrderTypeRg.addView(radioButton);
            rdbs.add(radioButton);
        }
    }
}
