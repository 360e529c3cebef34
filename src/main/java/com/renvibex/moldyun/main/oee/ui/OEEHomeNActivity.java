/*
 * Runs the OEE home dashboard: it binds the views, configures four chart managers once, and then
 * fills the screen from five independent network requests. Those requests start on the first load
 * and again on every pull-to-refresh. Each request's callback closes the loading dialog and the
 * refresh header on its own, parses the JSON into a bean and passes the data to the matching init
 * method. The init methods turn the data into lists for the line, pie, bar and combined charts.
 * Sharing captures the scroll view as a bitmap off the main thread, then sends it to WeChat Work
 * directly or to WeChat through the share SDK. The `isShare` flag lets `onResume` close the
 * loading dialog when the user returns. `onResume` also compares cached binding data with `mPData`
 * to add or remove a sub-menu and rebuild the function row.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.oee.bean.BeanHomeAlarm;
import com.renvibex.moldyun.main.oee.bean.BeanHomeAlarmALS;
import com.renvibex.moldyun.main.oee.bean.BeanHomeMachineStatus;
import com.renvibex.moldyun.main.oee.bean.BeanHomeMachineStatusALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRun;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRunALS;
import com.renvibex.moldyun.main.oee.bean.BeanMovingRate;
import com.renvibex.moldyun.main.oee.bean.BeanOEEHomeRateALS;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseReport;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseReportALS;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachinemonitorActivity;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.chart.BarChartManager;
import com.renvibex.moldyun.utils.chart.CombinedChartManager;
import com.renvibex.moldyun.utils.chart.LineChartManager;
import com.renvibex.moldyun.utils.chart.PieChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaaach.toprightmenu.MenuItem;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OEEHomeNActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mFollow;
    private RecyclerView mFunctionRlv;
    private HIndicator mHid;
    private LinearLayout mFunctionRoot;
    private TextView mMachineRum;
    private TextView mMachineTotalNum;
    private TextView mShiftRate;
    private TextView mTodayRate;
    private LineChart mLineChart;
    private PieChart mPieChart;
    private LinearLayout mPieLable;
    private TextView mAlarmNum;
    private BarChart mAlarmBarChart;
    private CombinedChart mWorkLosseComChart;
    private ImageView mTips;
    /**
     * Last parsed open-rate response, assigned in getMovingRate; getMachineRunInfo declares a
     * local of the same name that shadows it.
     */
    private BeanOEEHomeRateALS als;
    /**
     * Binding data seen at the previous onResume; null means no cached binding, and onResume acts
     * only when this null/non-null state flips.
     */
    private ParameterData mPData;
    ///service///////
    private FunctionUtils functionUtils;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollViewExtend mScrollView;
    ///share///////
    private Bitmap bitmap;
    /**
     * Alias of the activity for use inside lambdas and anonymous callbacks, where plain `this`
     * would mean the inner object.
     */
    private OEEHomeNActivity mThis;
    private CustomShareListener mShareListener;
    /**
     * Set just before handing the image to the WeChat share SDK, so the next onResume knows a
     * loading dialog from sharing is still open.
     */
    boolean isShare;
    /**
     * Sum of the values of all named status entries; reset on each initMachineStatus and used as
     * the denominator of the legend percentages.
     */
    private float mPieTotalV = 0;

    ///chart init////
    private LineChartManager lineChartManager;
    private PieChartManager pieChartManager;
    private BarChartManager barChartManager;
    private CombinedChartManager combinedChartManager;

    @Override
    public int setview() {
        return R.layout.activity_oeehome_n;
    }

    /**
     * Must run before init and setEvents, which dereference these views and would throw on null
     * otherwise.
     */
    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mFollow = (ImageView) findViewById(R.id.iv_title_right_search);
        mFunctionRlv = (RecyclerView) findViewById(R.id.oee_function_tlv);
        mHid = (HIndicator) findViewById(R.id.oee_function_Hid);
        mFunctionRoot = (LinearLayout) findViewById(R.id.oee_function_root);
        mMachineRum = (TextView) findViewById(R.id.oee_machineRunNum);
        mMachineTotalNum = (TextView) findViewById(R.id.oee_total_machineNum);
        mShiftRate = (TextView) findViewById(R.id.oee_shiftRate);
        mTodayRate = (TextView) findViewById(R.id.oee_todayRate);
        mLineChart = (LineChart) findViewById(R.id.oee_machineRate_lineChart);
        mPieChart = (PieChart) findViewById(R.id.oee_machineStatus_pieChart);
        mPieLable = (LinearLayout) findViewById(R.id.oee_machineStatus_pieChartLable);
        mAlarmNum = (TextView) findViewById(R.id.oee_todayMachineAlarm_AlarmNum);
        mAlarmBarChart = (BarChart) findViewById(R.id.oee_todayMachineAlarm_barChart);
        mWorkLosseComChart = (CombinedChart) findViewById(R.id.oee_home_workLosseComChart);
        mTips = (ImageView) findViewById(R.id.oee_wtlr_tips);
        mScrollView = (ScrollViewExtend) findViewById(R.id.oee_scroll_view);
        prtCfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.oee_prtCFL_SV);
    }

    @Override
    public void init() {
        mThis = this;
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mFollow.setImageResource(R.mipmap.nav_ic_more);
        mFollow.setVisibility(View.VISIBLE);
        mTitle.setText(getResources().getString(R.string.oeehome_title));
        // Line chart draws a filled area under the curve and labels the Y axis with "%", since its
        // values are rates.
        lineChartManager = new LineChartManager(mLineChart).setDrawFilled(true).setFillColor(Color.parseColor("#0042FF")).setlYAxisUnit("%").setFillDrawable(getDrawable(R.drawable.fill_fade_blue_topbar_a30_0));
        pieChartManager = new PieChartManager(mPieChart).setDrawCenterText(true).setCenterText(AppUtil.getRessString(R.string.oee_statusDistributionCount));
        barChartManager = new BarChartManager(mAlarmBarChart).setDrawValues(true);
        // Combined chart shows loss time as bars with a cumulative line; setFeedLineNum(5) sets
        // its grid line count to five.
        combinedChartManager = new CombinedChartManager(mWorkLosseComChart).setIslineFeed(true).setAxisTextSize(12f)
                .setFeedLineNum(5);
        // The listener receives the activity only through a weak reference, see
        // CustomShareListener.
        mShareListener = new CustomShareListener(mThis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from WeChat after shareInfo showed the loading dialog; it is closed here
        // because the share callbacks may not fire on return.
        if (isShare) {
            DialogManger.dismissLoadingDialog();
        }
        isShare = false;
        // Reads the cached ParameterData stored under a key made of the binding constant and the
        // current user's id.
        ParameterData object = new SpObjectUtils(mThis).getObject(CacheConstants.MACHINE_BIND_MULTIPLE + UserManager.getInstances(mThis).getUserId("MbM_Qt2"), ParameterData.class);
        // Binding appeared since the last resume: enable the "look machine" sub-menu and rebuild
        // the function row so the new entry shows.
        if (mPData == null && object != null) {
            mPData = object;
            AccessUtils.addSubMenu("oee.LookMachine.cust", "看机");
            // The indicator is re-bound after every rebuild so it tracks the recycler view's new
            // content.
            functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "OEE", true);
            mHid.bindRecyclerView(mFunctionRlv);
        } else if (mPData != null && object == null) {
            mPData = object;
            AccessUtils.removeSubMenu("oee.LookMachine.cust");
            functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "OEE", true);
            mHid.bindRecyclerView(mFunctionRlv);
        }
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> finish());
        mFollow.setOnClickListener(v -> setRightMenu());
        functionUtils.setFunctionOnClickListener(this);
        setPullRefer();
        // Shows the Pareto-chart explanation as a bottom dialog with one text entry; outside
        // touches and the back key do not close it.
        mTips.setOnClickListener(v -> {
            DialogParam dialogParam = new DialogParam();
            dialogParam.setTitle(AppUtil.getRessString(R.string.PlatoIsFacts));
            dialogParam.setDialogDatasStrs(new String[]{AppUtil.getRessString(R.string.hint_paretoChartTips)});
            dialogParam.setOutCancel(false);
            dialogParam.setBackCancel(false);
            dialogParam.setSideUpListHint("");
            dialogParam.setCancel("");
            dialogParam.setPositive("");
            dialogParam.setColors(new String[]{AppUtil.getRessString(R.color.text_secondLevelInfo)});
            DialogManger.dialogShowDetailListForBottom(mThis, dialogParam, null);

        });
    }

    /**
     * Builds the top-right menu: position 0 shares a screenshot, 1 opens the look-machine
     * assistant, 2 opens the followed-machine list.
     */
    private void setRightMenu() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.menu_ic_export, AppUtil.getRessString(R.string.menu_share), Color.parseColor("#333333"), true));
        menuItems.add(new MenuItem(R.mipmap.menu_ic_set, AppUtil.getRessString(R.string.menu_lookMachine), Color.parseColor("#333333"), true));
        menuItems.add(new MenuItem(R.mipmap.menu_ic_follow, AppUtil.getRessString(R.string.menu_follow), Color.parseColor("#333333"), true));
        RightMenuUtils.getMenuUtils().setContext(this).setWidthHeightOffsetXY(-75, 0).addMenuItemList(menuItems).
                setAnimationStyle(R.style.TRM_ANIM_STYLE).setItmeLineColor("#ffffff").

                OpenRightMenu(mFollow, position -> {
                    switch (position) {
                        case 0:
                            // The scroll view bitmap is taken in the childThread callback, and the
                            // share dialog is shown from mianThread using that bitmap.
                            ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                                @Override
                                public void childThread() {
                                    bitmap = BitmapUtil.getBitmapByView(mScrollView);
                                }

                                @Override
                                public void mianThread() {
                                    // Dialog result codes: -2 is cancel and shows a toast, 101
                                    // shares to WeChat, 103 to WeChat Work; the dialog is
                                    // dismissed for every code.
                                    DialogManger.shareWxImgDialog(mThis, new boolean[]{true, false, true}, bitmap, (s, di, param) -> {
                                        if (param == -2) {
                                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                                        } else if (param == 101) {
                                            shareInfo(SHARE_MEDIA.WEIXIN);
                                        } else if (param == 103)
                                            shareInfo(SHARE_MEDIA.WXWORK);
                                        di.dismiss();
                                    });
                                }
                            });
                            break;
                        case 1:
                            startActivity(new Intent(mThis, LookMachineAssistantActivity.class));
                            break;
                        case 2:
                            // The same MachinemonitorActivity is opened from onClick case 2004
                            // with this flag set to false; the stored flag is what differs between
                            // the two entries.
                            UserManager.getInstances(mThis).putMachineIsFavorite(true);
                            AccessUtils.startInten(mThis, new Intent(this, MachinemonitorActivity.class), "oee.attentionMachineList.check");
                            break;
                    }
                });
    }

    /**
     * Pull-to-refresh stores its last-update time under the "oeeHome" key and formats it with the
     * year-to-second pattern.
     */
    private void setPullRefer() {
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("oeeHome");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts only when mScrollView itself is scrolled to the top, not the
                // frame's direct content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each of the five requests calls refreshComplete in its callbacks, so the header
                // closes as responses arrive.
                getData();
            }
        });
    }

    /**
     * Initial load: build the function row, start all data requests, and fetch module values for
     * the two work-time-loss codes.
     */
    @Override
    protected void loadDown() {
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "OEE", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getData();
        ModuleValueByCode.getInstance(mThis).netGetModuleValue(new String[]{"LossOfWorkingHoursReport", "MinTimeForLossOfWorkTime"});
    }

    /**
     * Fires five independent requests that each show the loading dialog; responses can arrive in
     * any order and none waits for another.
     */
    private void getData() {
        getMachineRunInfo();
        getMovingRate();
        getMachineStatus();
        getAlarmData();
        getWorkLosse();
    }

    /**
     * A null bitmap means the capture produced nothing, so the user gets a toast and no share
     * starts.
     */
    private void shareInfo(SHARE_MEDIA shrareMedia) {
        if (bitmap == null) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_UncapturedSharedInformation));
            return;
        }
        // WeChat Work goes through ShareUtil with an image MIME type and needs no loading dialog;
        // every other platform uses the share SDK.
        if (shrareMedia == SHARE_MEDIA.WXWORK) {
            ShareInfo shareInfo = new ShareInfo().setShareContentType("image/*").setBitmap(bitmap);
            ShareUtil.wxWorkShare(mThis, shareInfo);
        } else {
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.common_openWx));
            // Set before the SDK opens WeChat so onResume can close the dialog shown just above.
            isShare = true;
            UMShareUtils.getUMShareUtils().setIamge(bitmap);
            UMShareUtils.getUMShareUtils().setUMShareImg(this, shrareMedia, mShareListener);
        }
    }

    /**
     * 开机率
     */
    public void getMovingRate() {
        BeanMovingRate beanBase = new BeanMovingRate();
        beanBase.automationFlag = 2;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(this).JsonPost(beanBase, new MyCallback<String>() {
            @Override
            public void onError(int status, String message) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    // Unlike the other requests, no success code is checked here; a parse failure
                    // is caught below and leaves the line chart unchanged.
                    als = FastJsonUtils.getSingleBean(response, BeanOEEHomeRateALS.class);
                    if (als != null && als.getData() != null) {
                        initLineChart(als.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开机信息
     */
    public void getMachineRunInfo() {
        BeanMachineRun beanBase = new BeanMachineRun();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanBase, new MyCallback<String>() {
            @Override
            public void onError(int status, String message) {
                prtCfl.refreshComplete();
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                prtCfl.refreshComplete();
                DialogManger.dismissLoadingDialog();
                try {
                    // Only responses whose code equals Global.JSON_NET_SUCC are parsed; other
                    // codes leave the current numbers on screen.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineRunALS als = FastJsonUtils.getSingleBean(response, BeanMachineRunALS.class);
                        if (als != null && als.getData() != null) {
                            initMachineRunInfo(als.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 当日机器状态分布情况
     */
    private void getMachineStatus() {
        BeanHomeMachineStatus status = new BeanHomeMachineStatus();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(status, new MyCallback<String>() {
            @Override
            public void onError(int status, String message) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanHomeMachineStatusALS statusALS = FastJsonUtils.getSingleBean(response, BeanHomeMachineStatusALS.class);
                        // Data may be null here; initMachineStatus then redraws the pie from empty
                        // lists.
                        if (statusALS != null) {
                            initMachineStatus(statusALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 当日报警
     */
    private void getAlarmData() {
        BeanHomeAlarm alarm = new BeanHomeAlarm();
        // Both bounds are the same current-date string in DateUtils.timeformat, so the query
        // covers one point rather than a range built from two values.
        alarm.startTime = DateUtils.getDate(DateUtils.timeformat);
        alarm.endTime = DateUtils.getDate(DateUtils.timeformat);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(alarm, new MyCallback<String>() {
            @Override
            public void onError(int status, String message) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanHomeAlarmALS alarmlis = FastJsonUtils.getSingleBean(response, BeanHomeAlarmALS.class);
                        if (alarmlis != null && alarmlis.getData() != null) {
                            initBarChartData(alarmlis.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 停机明细
     */
    private void getWorkLosse() {
        BeanWorkTimeLosseReport losseReport = new BeanWorkTimeLosseReport();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(losseReport, new MyCallback<String>() {
            @Override
            public void onError(int status, String message) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanWorkTimeLosseReportALS losseRep = FastJsonUtils.getSingleBean(response, BeanWorkTimeLosseReportALS.class);
                        // Empty data and a failed code both redraw the chart empty so the previous
                        // result is cleared; an exception leaves it as it was.
                        if (losseRep != null && StringUtil.isNotNUllEmpty(losseRep.getData())) {
                            initCombinedChartData(losseRep.getData());
                        } else {
                            initCombinedChartData(null);
                        }
                    } else {
                        initCombinedChartData(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 开机率
     */
    private void initMachineRunInfo(BeanMachineRunALS.DataBean data) {
        // removeStrNull guards null counts; the total is prefixed with "/" so the two views read
        // as running/total.
        mMachineRum.setText(StringUtil.removeStrNull(data.getActiveMachineNum()));
        mMachineTotalNum.setText("/" + StringUtil.removeStrNull(data.getTotalMachineNum()));
        // trimZero formats the rate before "%" is appended, for both the shift and the day rate.
        mShiftRate.setText(BigDecimalUtils.trimZero(data.getShiftActiveRate()) + "%");
        mTodayRate.setText(BigDecimalUtils.trimZero(data.getDayActiveRate()) + "%");

    }

    /**
     * 本周开机率
     */
    private void initLineChart(List<BeanOEEHomeRateALS.DataBean.WeekRateBean> data) {
        // Dates become X labels and rates Y values in list order, while maxY keeps the largest
        // rate, e.g. rates 80, 92.5, 60 give maxY 92.5. That maximum goes through
        // NumUtils.getMaxValueForFive with true to get the axis top; empty data leaves the chart
        // untouched.
        List<String> x = new ArrayList<>();
        List<Float> y = new ArrayList<>();
        float maxY = 0;
        float MmaxY;
        if (StringUtil.isNotNUllEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                BeanOEEHomeRateALS.DataBean.WeekRateBean weekRateBean = data.get(i);
                x.add(weekRateBean.getDate());
                y.add(weekRateBean.getRate());
                if (maxY < weekRateBean.getRate()) maxY = weekRateBean.getRate();
            }
            MmaxY = NumUtils.getMaxValueForFive(maxY, true);
            lineChartManager.showLineChart(x, y, MmaxY, Color.parseColor("#004cff"));
        }
    }

    /**
     * 机器状态
     */
    private void initMachineStatus(List<BeanHomeMachineStatusALS.DataBean> data) {
        // values and colors are index-aligned lists built in the same pass, so each slice gets the
        // color of its own entry.
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (StringUtil.isNotNUllEmpty(data)) {
            // Sorted with DataBean's own ordering so slices and legend rows appear in the same
            // order.
            Collections.sort(data);
            // Old legend rows are removed only when new data is present, right before they are
            // rebuilt.
            mPieLable.removeAllViews();
            mPieTotalV = 0;
            for (int i = 0; i < data.size(); i++) {
                BeanHomeMachineStatusALS.DataBean bean = data.get(i);
                // Entries without a name are skipped both here and in the legend loop, keeping
                // slices, colors and legend rows in step.
                if (StringUtil.isNotNUllEmpty(bean.getName())) {
                    mPieTotalV = mPieTotalV + bean.getValue();
                    values.add(bean.getValue());
                    // A missing status color falls back to "#ffffff" so parseColor always gets a
                    // color string.
                    colors.add(Color.parseColor(StringUtil.removeStrNull(bean.getStatusColor(), "#ffffff")));
                }
            }
            // The legend is built in a second pass because each row needs the full total computed
            // above.
            for (BeanHomeMachineStatusALS.DataBean il :
                    data) {
                if (StringUtil.isNotNUllEmpty(il.getName())) {
                    View inflate = LayoutInflater.from(mThis).inflate(R.layout.item_lab_layout, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, UIUtils.dip2px(mThis, 10), 0, 0);
                    inflate.setLayoutParams(params);
                    TextView labColor = inflate.findViewById(R.id.lab_color);
                    TextView labText = inflate.findViewById(R.id.lab_text);
                    // mutate() gives this row its own drawable state, so recoloring does not
                    // change the shared background of other rows.
                    GradientDrawable drawable = (GradientDrawable) labColor.getBackground().mutate();
                    drawable.setColor(Color.parseColor(StringUtil.removeStrNull(il.getStatusColor(), "#ffffff")));
                    // Row text is name, value and share of the total to two decimals, e.g. values
                    // 6, 3, 1 give a total of 10, and the first row shows 6 × 100 / 10 = 60.00%.
                    labText.setText(StringUtil.removeStrNull(il.getName(), "-") + ":" + BigDecimalUtils.trimZero(il.getValue()) + ",  " + BigDecimalUtils.divide(il.getValue() * 100f, mPieTotalV, 2).toString() + "%");
                    mPieLable.addView(inflate);

                }
            }
        }
        // Labels are passed as null, so the slices carry no text and the legend rows above
        // describe them.
        pieChartManager.showPieChart(null, values, colors);
    }

    /**
     * 当日报警
     */
    private void initBarChartData(List<BeanHomeAlarmALS.DataBean> data) {
        List<String> x = new ArrayList<>();
        List<Float> y = new ArrayList<>();
        float maxY = 0;
        float mmaxY = 0;
        int alarmNum = 0;
        Collections.sort(data);
        for (int i = 0; i < data.size(); i++) {
            BeanHomeAlarmALS.DataBean homeAlarmALS = data.get(i);
            x.add(StringUtil.removeStrNull(homeAlarmALS.getMachinName()));
            // Adding 0f converts the count to float for the chart.
            y.add(homeAlarmALS.getWarnCount() + 0f);
            if (maxY < homeAlarmALS.getWarnCount()) maxY = homeAlarmALS.getWarnCount();
            // Running total for the header, e.g. counts 5, 3, 2 give maxY 5 and show "10" as
            // today's alarms.
            alarmNum += homeAlarmALS.getWarnCount();
        }
        // With false, getMaxValueForFive derives the bar chart's Y-axis top from the largest
        // count.
        mmaxY = NumUtils.getMaxValueForFive(maxY, false);
        barChartManager.showBarChart(x, y, mmaxY, Color.parseColor("#FF2222"));
        mAlarmNum.setText(alarmNum + "");
    }

    /**
     * 停机明细
     */
    private void initCombinedChartData(List<BeanWorkTimeLosseReportALS.DataBean> data) {
        List<String> x = new ArrayList<>();
        List<Float> y1 = new ArrayList<>();
        List<Float> y2 = new ArrayList<>();
        // Left axis starts from a floor of 5, so small loss times still get a usable scale; the
        // right axis stays fixed at 100 for percentages.
        float maxY1 = 5;
        float maxY = 100;
        float mmaxY1;
        // With no data, an empty chart is drawn with the default axis tops so stale bars are
        // cleared.
        if (!StringUtil.isNotNUllEmpty(data)) {
            combinedChartManager.showCombinedChart(x, y1, y2, maxY1, maxY, Color.parseColor("#FFB819"), Color.parseColor("#00C800"));
            return;
        }
        // The last entry's accumulated value is the 100% reference, so entries must arrive in
        // cumulative order.
        BeanWorkTimeLosseReportALS.DataBean bean = data.get(data.size() - 1);
        for (int i = 0; i < data.size(); i++) {
            BeanWorkTimeLosseReportALS.DataBean dataBean = data.get(i);
            x.add(dataBean.getReasonName());
            y1.add(dataBean.getLossTime());
            // divideF keeps three decimals before scaling, e.g. accumulated 50, 80, 100 give 50%,
            // 80% and 100% on the line.
            y2.add(BigDecimalUtils.divideF(dataBean.getAccumulate(), bean.getAccumulate(), 3) * 100f);
            if (maxY1 < dataBean.getLossTime()) maxY1 = dataBean.getLossTime();
        }
        // The largest loss time, or the floor of 5 if all are smaller, goes through
        // getMaxValueForFive for the left axis top.
        mmaxY1 = NumUtils.getMaxValueForFive(maxY1, false);
        combinedChartManager.showCombinedChart(x, y1, y2, mmaxY1, maxY, Color.parseColor("#FFB819"), Color.parseColor("#00C800"));
    }

    /**
     * Maps a function-row access code to a target activity; AccessUtils.startInten gets the
     * matching permission key for each, and codes not listed do nothing.
     */
    @Override
    public void onClick(int access, String accessKey) {
        switch (access) {
            case 2001://作动率分析
                AccessUtils.startInten(this, new Intent(this, RateAnalysisActivity.class), "oee.cropMobility.check");
                break;
            case 2002://机器状态及时长
                AccessUtils.startInten(this, new Intent(this, MachineStatusActivity.class), "oee.machineStatus.check");
                break;
            case 2003://机器报警分析
                AccessUtils.startInten(this, new Intent(this, MachinealarmActivity.class), "oee.alarmAnalysis.check");
                break;
            case 2004://机器监控列表
                // Stores false before opening the monitor list; menu position 2 in setRightMenu
                // opens the same activity with true.
                UserManager.getInstances(OEEHomeNActivity.this).putMachineIsFavorite(false);
                AccessUtils.startInten(this, new Intent(this, MachinemonitorActivity.class), "oee.machineMonitoringList.check");
                break;
            case 2005://机器维护
                AccessUtils.startInten(this, new Intent(this, MaintenanceActivity.class), "oee.machineMaintenance.check");
                break;
            case 2006://SCADA机器维护
                AccessUtils.startInten(this, new Intent(this, SCADAMaintenanceActivity.class), "oee.SCADAMaintenance.Check");
                break;
            case 2007:
                AccessUtils.startInten(this, new Intent(this, StakeRateSettingActivity.class), "oee.StakeRateSetting.Check");
                break;
            case 2008://生产停机
                AccessUtils.startInten(this, new Intent(this, WorkTimeLossActivity.class), "oee.WorkTimeLosse.check");
                break;
            case 2009://工时损失
                AccessUtils.startInten(this, new Intent(this, WorkTimeLosseReportActivity.class), "oee.WorkTimeLosseReport.check");
                break;

            case 2010:
                // This entry starts its activity directly, without a permission key.
                startActivity(new Intent(this, LookMachineAssistantActivity.class));
                break;
        }
    }


    /**
     * Static nested class that holds the activity only through a WeakReference, so the share SDK's
     * reference to the listener does not keep the activity strongly reachable.
     */
    private static class CustomShareListener implements com.umeng.socialize.UMShareListener {

        private WeakReference<OEEHomeNActivity> mActivity;

        private CustomShareListener(OEEHomeNActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            // Every outcome closes the loading dialog that shareInfo opened before calling the
            // SDK.
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(R.string.SharingInSuccesses);
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            DialogManger.dismissLoadingDialog();
            // The failure toast and log appear only for platforms outside this list; for listed
            // platforms the dialog is just closed.
            if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showSecurity(R.string.SharingInFail);
                if (t != null) {
                    Logger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            // A cancelled share closes the dialog and shows its own toast.
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(R.string.SharingInCancel);
        }
    }


}
