/*
 * Shows a dashboard for one production cell at a time, chosen by swiping a photo pager. loadDown
 * asks the server for the cell list, and initViewLine builds one photo and one strip indicator per
 * cell and makes the first cell current. Swiping changes currLineId. Each change of cell sends six
 * panel requests counted by mDialogQueue, plus a status request that only animates the run mark.
 * Two timers repeat these requests while the screen is visible: onPause cancels them and onResume
 * recreates them. A reply is applied only if its cell id still equals currLineId.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.home.dao.ImageAdapter;
import com.renvibex.moldyun.main.mas.bean.BeanCapacityWarnByLine;
import com.renvibex.moldyun.main.mas.bean.BeanCapacityWarnByLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanLineActiveRate;
import com.renvibex.moldyun.main.mas.bean.BeanLineActiveRateALS;
import com.renvibex.moldyun.main.mas.bean.BeanLineLoad;
import com.renvibex.moldyun.main.mas.bean.BeanLineLoadALS;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine2ALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineAlarmByLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPY;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineNewAlarmByLine;
import com.renvibex.moldyun.main.mas.bean.BeanMachineNewAlarmByLineALS;
import com.renvibex.moldyun.main.mas.dao.MasHomeLineLoadAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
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
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.chart.BarChartManager;
import com.renvibex.moldyun.utils.chart.CombinedChartManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.DialogQueue;
import com.renvibex.moldyun.utils.enumUtils.MasEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CircularProgressView;
import com.renvibex.moldyun.view.DisallowParentTouchViewPager;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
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
import java.util.Timer;

/**
 * Besides the panels, the screen hosts a function shortcut grid whose clicks arrive in onClick. It
 * also has a top-right menu for sharing a screenshot or opening the notice board, and a connection
 * service that is started in init and stopped in onDestroy.
 */
public class CellHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {

    /**
     * Fallback photos used while a cell photo loads or when it fails. They are indexed with i %
     * imgIds.length, so with this single entry every cell gets the same image.
     */
    private int[] imgIds = {R.mipmap.auto_pic_processing_line};
    /**
     * Set first in init, because the adapters, listeners, requests and service calls all take it
     * as their context.
     */
    private CellHomeActivity mThis;
    private ImageView mIv_back, mMore, mLineRunMark;
    private TextView mTitle, mLineName, mFactory;
    private RecyclerView mFunctionRlv;
    private ScrollViewExtend mscrollview;
    private LinearLayout mFunctionRoot;
    private HIndicator mHid;
    private FixRequestDisallowTouchEventPtrFrameLayout ptr_cfl;

    private DisallowParentTouchViewPager mLineDisplayImg;//生产线照片显示
    private RadioGroup mVpRg;//生产照片的圆点显示
    /**
     * imageViewList, radioButtonList and masLines are filled in the same loop of initViewLine, so
     * index i names the same cell in all three; onPageSelected relies on this.
     */
    private List<ImageView> imageViewList;//生产线照片
    private List<RadioButton> radioButtonList;//生产线照片的圆点显示

    private ScrollViewExtend mScrollView;//整个分享的ScrollView
    private CustomShareListener mShareListener;/*分享监听*/
    /**
     * Written by the share menu's capture step and read later by shareInfo. It stays null until
     * the first capture, and shareInfo answers a null value with a hint toast.
     */
    private Bitmap bitmap;//分享的生成图片

    private MasHomeLineLoadAdapter mLineLoadAdapter;//stations adapter
    private MyRecyclerView mLineLoadRlv;//stations rlv

    /**
     * Both timers are cancelled and then replaced by new ones, never reused, because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private Timer mLineStatusTimer;//产线状态
    private Timer mInfoTimer;//产线数据Timer
    /**
     * Interval in milliseconds for refreshing the six panels: 20 * 1000 = 20 000 ms, against 3 *
     * 1000 = 3 000 ms for the status timer.
     */
    private long refTime = 20 * 1000;
    private Intent connectService;//链接service


    private TextView mLineRunMachine, mLineTotalMachine, mLineRate, mLineEndTime;//产线概览
    private RoundImageView mAlarmMachineImg;//设备报警图片
    private TextView mAlarmMachineName, mAlarmMsg, mAlarmMsg2, mAlarmTime;//设备报警

    private TextView mCapacityStartMachineTime, mCapacityTotalTaskNum, mCapacityFinishTaskNum, mCapacityTotalTaskWorkHours;//产能预警 开始时间，总任务数，已完成任务数，总任务工时
    private TextView mCapacityTotalTaskWorkHoursUint, mCapacityInProgressTaskNum, mCapacityErrorTaskNum;//产能预警 总任务工时单位,进行中任务数，异常任务数
    private TextView mCapacityDuringProcessingWorkHours, mCapacityDuringProcessingWorkHoursUint;//产能预警 生产中工时,生产中工时 单位

    private CircularProgressView mCapacityPie;//产能预警饼图

    private BarChart mMachineBarChart; //今日设备报警 柱状图
    private BarChartManager barChartManager;//柱状图
    private TextView mMachineAlarmNum; //今日设备报警 总报警次数

    private TextView mMachineTaskLinePercentPass, mMachineTaskTotalNum, mMachineTaskPass, mMachineTaskNg;// 设备合格率 总数 良品数 不良品数
    private CombinedChart mMachineTaskCombinedChart; //设备首件合格数的 多彩的柱状图
    private CombinedChartManager mCombinedChartStackManager;//多彩的柱状图

    /**
     * Cells from getMASLine, in pager order. The list is replaced only when a reply carries at
     * least one cell.
     */
    private List<BeanMASLine2ALS.DataBean> masLines;
    /**
     * Zero means no cell has been chosen yet; in that case getMASLineInfo sends nothing and
     * onResume starts no timers. Every panel callback compares its own lineId with this field
     * before it touches the views.
     */
    private long currLineId;//当前产线id
    /**
     * Bar colours for the first-pass chart. They are created on first use in initMachineFPY and
     * reused afterwards.
     */
    List<Integer> colors;

    //判断当前设备状态
    private int tempMachineStaus = -1;
    /**
     * Builds the function shortcut grid in loadDown and reports clicks to onClick once setEvents
     * has registered this activity as its listener.
     */
    private FunctionUtils functionUtils;
    /**
     * Counts the outstanding panel requests. It is created in init, because setPullRefer attaches
     * its completion callback to it.
     */
    private DialogQueue mDialogQueue;

    @Override
    public int setview() {
        return R.layout.activity_mashome2;
    }

    @Override
    public void findview() {
        // Looks up every view once, and the later methods assume these fields are non-null.
        // mscrollview and mScrollView both come from R.id.mas_scroll_view: the first decides
        // whether pull-to-refresh may start, and the second is captured as the share image.
        mIv_back = (ImageView) findViewById(R.id.iv_back);


        mTitle = (TextView) findViewById(R.id.title_name);
        mMore = (ImageView) findViewById(R.id.iv_title_right_search);
        mFunctionRlv = (RecyclerView) findViewById(R.id.mas_function_tlv);
        mFunctionRoot = (LinearLayout) findViewById(R.id.mas_function_root);
        mHid = (HIndicator) findViewById(R.id.mas_function_Hid);
        ptr_cfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.mas_prtCFL_SV);
        mscrollview = (ScrollViewExtend) findViewById(R.id.mas_scroll_view);
        //产线详情
        mLineRunMark = (ImageView) findViewById(R.id.mas_line_lineRunMark);
        mLineName = (TextView) findViewById(R.id.mas_line_name);
        mFactory = (TextView) findViewById(R.id.mas_line_factory);
        mLineDisplayImg = (DisallowParentTouchViewPager) findViewById(R.id.mas_viewpage);
        //产线viewpage的索引下标
        mVpRg = (RadioGroup) findViewById(R.id.mas_vp_rg);
        //产线概览
        mLineRunMachine = (TextView) findViewById(R.id.mas_machineRunNum);
        mLineTotalMachine = (TextView) findViewById(R.id.mas_total_machineNum);
        mLineRate = (TextView) findViewById(R.id.mas_lineRate);
        mLineEndTime = (TextView) findViewById(R.id.mas_endTime);
        //设备报警
        mAlarmMachineImg = (RoundImageView) findViewById(R.id.mas_machineImg);
        mAlarmMachineName = (TextView) findViewById(R.id.mas_machineName);
        mAlarmMsg = (TextView) findViewById(R.id.mas_machineAlarm);
        mAlarmMsg2 = (TextView) findViewById(R.id.mas_machineAlarm02);
        mAlarmTime = (TextView) findViewById(R.id.mas_machineAlarmTime);
        //产能预警
        mCapacityStartMachineTime = (TextView) findViewById(R.id.mas_capacityEarlyWarning_startMachineTime);
        mCapacityTotalTaskNum = (TextView) findViewById(R.id.mas_capacityEarlyWarning_TotalTaskNum);
        mCapacityFinishTaskNum = (TextView) findViewById(R.id.mas_capacityEarlyWarning_FinishTaskNum);
        mCapacityTotalTaskWorkHours = (TextView) findViewById(R.id.mas_capacityEarlyWarning_TotalTaskWorkHours);
        mCapacityTotalTaskWorkHoursUint = (TextView) findViewById(R.id.mas_capacityEarlyWarning_TotalTaskWorkHoursUint);
        mCapacityInProgressTaskNum = (TextView) findViewById(R.id.mas_capacityEarlyWarning_InProgressTaskNum);
        mCapacityErrorTaskNum = (TextView) findViewById(R.id.mas_capacityEarlyWarning_ErrorTaskNum);
        mCapacityDuringProcessingWorkHours = (TextView) findViewById(R.id.mas_capacityEarlyWarning_DuringProcessingWorkHours);
        mCapacityDuringProcessingWorkHoursUint = (TextView) findViewById(R.id.mas_capacityEarlyWarning_DuringProcessingWorkHoursUint);
        mCapacityPie = (CircularProgressView) findViewById(R.id.mas_capacityEarlyWarning_pie);

        //今日设备报警
        mMachineAlarmNum = (TextView) findViewById(R.id.mas_todayMachineAlarm_AlarmNum);
        mMachineBarChart = (BarChart) findViewById(R.id.mas_todayMachineAlarm_barChart);

        //今日设备首件检 多彩的柱状图合格数
        mMachineTaskLinePercentPass = (TextView) findViewById(R.id.mas_todayMachineTaskInspection_LinePercentPass);
        mMachineTaskTotalNum = (TextView) findViewById(R.id.mas_todayMachineTaskInspection_TotalNum);
        mMachineTaskPass = (TextView) findViewById(R.id.mas_todayMachineTaskInspection_PassNum);
        mMachineTaskNg = (TextView) findViewById(R.id.mas_todayMachineTaskInspection_NGNum);
        mMachineTaskCombinedChart = (CombinedChart) findViewById(R.id.mas_todayMachineTaskInspection_CombinedChart);

        //当前产线负载
        mLineLoadRlv = (MyRecyclerView) findViewById(R.id.mas_currLineLoad_mrlv);
        /*分享*/
        mScrollView = (ScrollViewExtend) findViewById(R.id.mas_scroll_view);

    }

    @Override
    public void init() {
        mThis = this;
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_cell));
        mMore.setImageResource(R.mipmap.nav_ic_more);
        mMore.setVisibility(View.VISIBLE);
        imageViewList = new ArrayList<>();
        // Created here, before any cell arrives, so that onPageSelected and initViewLine never see
        // null lists.
        radioButtonList = new ArrayList<>();

        //设备报警柱状图
        barChartManager = new BarChartManager(mMachineBarChart)
                .setAnimate(false);

        //设备首件合格数多彩柱状图
        mCombinedChartStackManager = new CombinedChartManager(mMachineTaskCombinedChart)
                .setbarWidth(0.25f)
                .setAnimate(false);

        //产线负载
        mLineLoadAdapter = new MasHomeLineLoadAdapter(mThis);
        // A one-column vertical grid, so each line-load row takes the full width.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mLineLoadRlv.setLayoutManager(manager);
        mLineLoadRlv.setAdapter(mLineLoadAdapter);

        /*分享*/
        mShareListener = new CustomShareListener(mThis);

        mDialogQueue = new DialogQueue(this);
        // The returned Intent is kept so that onDestroy can stop the same service. 1001 is passed
        // through unchanged.
        connectService = ConnectService.startConnectService(mThis, 1001);
    }

    @Override
    public void setEvents() {
        // Routes shortcut-grid clicks to onClick below.
        functionUtils.setFunctionOnClickListener(this);
        mIv_back.setOnClickListener((v) -> finish());
        mMore.setOnClickListener(v -> setRightMenu());
        /*刷新*/
        setPullRefer();
        /*设置viewpage监听*/
        setViewpageListener();
    }

    /**
     * Ties each page change of the looping photo pager to a cell switch: it updates the indicator,
     * the cell name and factory, currLineId, the panels and the run mark.
     */
    private void setViewpageListener() {
        /*设置监听*/
        mLineDisplayImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.v("viewpage:", "onPageSelected:" + position);
                // Checks only the button for the selected page and unchecks the rest. Because the
                // pager loops, position keeps growing: with 3 cells, position 7 gives 7 % 3 = 1,
                // the second cell. With no buttons the loop body never runs, so the modulo is
                // never taken with zero.
                for (int i = 0; i < radioButtonList.size(); i++) {
                    if (i == position % radioButtonList.size()) {//viewpage无线循环，所以页面会无线增加，所以这里要根据每个按钮进行取余
                        radioButtonList.get(i).setChecked(true);

                        // masLines shares the buttons' indices, so get(i) is the cell for this
                        // page. currLineId is changed before the requests go out, so replies still
                        // pending for the previous cell fail the lineId check and are dropped.
                        BeanMASLine2ALS.DataBean bean = masLines.get(i);
                        mLineName.setText(StringUtil.removeStrNull(bean.getCellName()));
                        mFactory.setText(StringUtil.removeStrNull(bean.getFactoryName()));
                        currLineId = bean.getCellId();
                        // Passes false, so swiping shows no loading dialog. The timers keep their
                        // schedule and read the new currLineId on their next run.
                        getMASLineInfo(false, currLineId);
                        //请求当前产线状态
                        getMachineStatus();
                    } else {
                        radioButtonList.get(i).setChecked(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets up pull-to-refresh around the scroll view and links its completion to mDialogQueue. It
     * needs the queue that init creates.
     */
    private void setPullRefer() {
        /*下拉刷新头*/
        ptr_cfl.setLastUpdateTimeRelateObject(this);
        ptr_cfl.setLastUpdateTimeKey("MasHome");
        ptr_cfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        ptr_cfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is accepted only when the scroll view cannot scroll further up, so
                // ordinary scrolling is not taken as a refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mscrollview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads the six panels without the loading dialog, because the pull header
                // already shows progress.
                getMASLineInfo(false, currLineId);
            }
        });
        // This single callback serves every getMASLineInfo round, whether it was started by a
        // pull, a swipe or a timer.
        mDialogQueue.setCallBack(() -> ptr_cfl.refreshComplete());
    }

    //设置分享
    private void setRightMenu() {
        // Menu order matters: item 0 is share and item 1 is the notice board, matching the switch
        // in the click callback below.
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(                     //生成图标、标题、颜色数据源
                R.mipmap.menu_ic_export,
                AppUtil.getRessString(R.string.menu_share),
                Color.parseColor("#333333"),
                true));
        list.add(new MenuItem(
                R.mipmap.menu_ic_set,
                AppUtil.getRessString(R.string.menu_lookMachine),
                Color.parseColor("#333333"),
                true));
        RightMenuUtils.getMenuUtils().setContext(this)                    //绑定上下文件
                .setWidthHeightOffsetXY(-77, 0)
                .addMenuItemList(list)          //设置menu数据源、并更新
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)   //设置动画
                .setItmeLineColor("#ffffff").OpenRightMenu(mMore, position -> {                              //回调点击事件
                switch (position) {
                    case 0:
                        // The view is captured on the main thread into the bitmap field. The
                        // dialog is then shown on the main thread with it. shareInfo reads the
                        // same field later.
                        ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                            @Override
                            public void childThread() {
                            }

                            @Override
                            public void mianThread() {
                                bitmap = BitmapUtil.getBitmapByView(mScrollView);
                                // The dialog gets the freshly captured bitmap. Button 101 shares
                                // to WEIXIN and 103 to WXWORK through shareInfo, and the negative
                                // button shows a cancel toast. Any other id only closes the
                                // dialog, and the dialog is dismissed after every choice.
                                DialogManger.shareWxImgDialog(mThis, new boolean[]{true, false, true}, bitmap, (filePath, di, id) -> {
                                        if (id == DialogInterface.BUTTON_NEGATIVE)
                                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                                        else if (id == 101) {
                                            shareInfo(SHARE_MEDIA.WEIXIN);
                                        }
                                        else if (id == 103)
                                            shareInfo(SHARE_MEDIA.WXWORK);
                                        di.dismiss();
                                });
                            }
                        });

                        break;
                    case 1:
                        //看板
                        startActivity(new Intent(mThis, CellNoticeActivity.class));
                        break;
                }
        });
    }

    /**
     * Builds the CELL shortcut grid and binds the horizontal indicator to it, then starts loading
     * cells. The panels stay empty until getMASLine returns a non-empty list.
     */
    @Override
    protected void loadDown() {
        //加载功能
        functionUtils.setRecyclerViewH(this, mFunctionRlv, mFunctionRoot, 1, "CELL", true);
        mHid.bindRecyclerView(mFunctionRlv);

        //请求MAS产线
        getMASLine();
    }

    /**
     * Requests the cell list with a BeanMASLine2 whose cellId is not set. Only a success code with
     * at least one cell replaces masLines and rebuilds the pager. An error, a failure code or an
     * empty list leaves the screen as it was, with currLineId still 0. Parse exceptions are
     * printed and swallowed.
     */
    private void getMASLine() {
        BeanMASLine2 line = new BeanMASLine2();
        Vollytools.getInstance(this).JsonPost(line, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS singleBean = FastJsonUtils.getSingleBean(response, BeanMASLine2ALS.class);
                        if (singleBean != null && singleBean.getData() != null && singleBean.getData().size() > 0) {
                            masLines = singleBean.getData();
                            //初始化产线View
                            initViewLine();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a cell has been chosen; on the first resume currLineId is still 0, and
        // initViewLine starts the timers instead. Old timers are cancelled before they are
        // replaced, so two schedules never poll at the same time.
        if (currLineId != 0) {
            if (mLineStatusTimer != null)
                mLineStatusTimer.cancel();
            if (mInfoTimer != null)
                mInfoTimer.cancel();

            mLineStatusTimer = ThreadUtils.TimerTask(mThis, 0, 3 * 1000, new ThreadUtils.SingleTimerTaskMainCallbacks() {
                @Override
                public void mianThread(Timer timer) {
                    //请求当前产线设备状态
                    getMachineStatus();
                }
            });
            // Unlike initViewLine, this panel timer gets 0 rather than refTime as its first
            // argument, and no direct getMASLineInfo call comes before it.
            mInfoTimer = ThreadUtils.TimerTask(mThis, 0, refTime, new ThreadUtils.SingleTimerTaskMainCallbacks() {
                @Override
                public void mianThread(Timer timer) {
                    getMASLineInfo(false, currLineId);
                }
            });
        }
    }

    private void initViewLine() {
        // Clears the previous pages and indicator first, so a second call with a new cell list
        // does not stack duplicates. With an empty list the indicator stays empty and the method
        // returns before the pager adapter is replaced.
        imageViewList.clear();
        radioButtonList.clear();
        mVpRg.removeAllViews();
        if (!StringUtil.isNotNUllEmpty(masLines)) {
            return;
        }
        for (int i = 0; i < masLines.size(); i++) {
            ImageView imageView = new ImageView(mThis);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            BeanMASLine2ALS.DataBean bean = masLines.get(i);
            // Loads the cell photo through PicassoaddHeader into a FIT_XY view. The fallback image
            // covers both the loading state and a failed load.
            PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(bean.getCellFileId())).error(imgIds[i % imgIds.length]).placeholder(imgIds[i % imgIds.length]).into(imageView);

            //设置产线viewpage
            imageViewList.add(imageView);

            //设置viewpage上按钮
            RadioButton rb = new RadioButton(mThis);
            // Each indicator is a 16 x 4 dp bar with 5 dp of space on its left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.dip2px(16), UIUtils.dip2px(4));
            params.setMargins(UIUtils.dip2px(5), 0, 0, 0);
            rb.setLayoutParams(params);
            // The indicator is drawn by the background selector alone, with no radio circle. It is
            // disabled so taps cannot change it; only onPageSelected and the first-cell branch
            // below set the checked state.
            rb.setButtonDrawable(null);
            rb.setEnabled(false);
            rb.setBackgroundResource(R.drawable.sele_home_viewpage_rb_blue_white_strip);
            // The first cell becomes current here, before the adapter is set. Old timers are
            // cancelled, status polling starts, and the panels load once with the loading dialog
            // shown.
            if (i == 0) {
                rb.setChecked(true);

                BeanMASLine2ALS.DataBean bean1 = masLines.get(i);
                mLineName.setText(StringUtil.removeStrNull(bean1.getCellName()));
                mFactory.setText(StringUtil.removeStrNull(bean1.getFactoryName()));
                currLineId = bean1.getCellId();
                if (mLineStatusTimer != null)
                    mLineStatusTimer.cancel();
                if (mInfoTimer != null)
                    mInfoTimer.cancel();
                mLineStatusTimer = ThreadUtils.TimerTask(mThis, 0, 3 * 1000, new ThreadUtils.SingleTimerTaskMainCallbacks() {
                    @Override
                    public void mianThread(Timer timer) {
                        //请求当前产线设备状态
                        getMachineStatus();
                    }
                });

                //首次进入，执行刷新
                getMASLineInfo(true, currLineId);

                // The first argument is refTime rather than 0 because getMASLineInfo was just
                // called directly. The first timed refresh therefore comes 20 s later instead of
                // repeating that request.
                mInfoTimer = ThreadUtils.TimerTask(mThis, refTime, refTime, new ThreadUtils.SingleTimerTaskMainCallbacks() {
                    @Override
                    public void mianThread(Timer timer) {
                        getMASLineInfo(false, currLineId);
                    }
                });
            }
            mVpRg.addView(rb);
            radioButtonList.add(rb);
        }

        mVpRg.check(0);
        // The second ImageAdapter argument is true only for two or more photos, so a single cell
        // gets a pager that does not loop.
        mLineDisplayImg.setAdapter(new ImageAdapter(imageViewList, imageViewList.size() <= 1 ? false : true));
        mLineDisplayImg.setCurrentItem(0);
    }

    /**
     * When currLineId is 0 it ignores lineId and ends the queue through manualEnd without sending
     * anything. Otherwise it sets whether a loading dialog shows (true only for the first load in
     * initViewLine), resets the count and fires the six panel requests. Their replies may arrive
     * in any order, and each reply updates only its own panel.
     */
    private void getMASLineInfo(boolean isShowLoading, long lineId) {
        if (currLineId == 0) {
            mDialogQueue.manualEnd();
            return;
        }
        mDialogQueue.setShowLoading(isShowLoading);
        // The count must equal the number of requests started below (six), because each of them
        // calls requestEnd exactly once, on success or on error, unless its line is no longer
        // current (the next initQueue resets the count). If you add or remove a request,
        // change this number too, or the loading dialog and the pull-to-refresh header will not
        // finish at the right time.
        mDialogQueue.initQueue(6);

        //请求产线概览
        getLineRateInfo(lineId);
        //请求设备报警
        getMachineNewAlarmByCellId(lineId);
        //请求产能预警
        getCapacityEarlyWarning(lineId);
        //请求今日设备报警
        getMachineAlarmByLine(lineId);
        //设备合格数
        getMachineFPY(lineId);
        //当前产线负载
        getLineLoad(lineId);
    }

    /**
     * 产线详情 lineId
     */
    public void getLineRateInfo(long lineId) {
        // Each panel request follows this pattern: send the cellId as a string, drop the reply if
        // the user has moved to another cell, count the reply as done, then parse it. Here an
        // error, a failure code, a null bean or a parse exception all end with null data, which
        // clears the panel.
        BeanLineActiveRate rate = new BeanLineActiveRate();
        // numToStrRemoveZero with an empty default turns the id into the request string; every
        // cellId below is built the same way.
        rate.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        Vollytools.getInstance(mThis).JsonPost(rate, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initLineRate(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                BeanLineActiveRateALS.Data data = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanLineActiveRateALS singleBean = FastJsonUtils.getSingleBean(response, BeanLineActiveRateALS.class);
                        if (singleBean != null)
                            data = singleBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initLineRate(data);
            }
        });
    }


    /**
     * 当前产线状态
     */
    private void getMachineStatus() {
        // Polled every 3 s by mLineStatusTimer and also called on each page change. It is not
        // counted by mDialogQueue and ignores errors, so a failed poll leaves the run mark as it
        // was. Only the first cell in the reply is read.
        BeanMASLine2 line = new BeanMASLine2();
        line.cellId = StringUtil.numToStrRemoveZero(currLineId, "");
        Vollytools.getInstance(mThis).JsonPost(line, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMASLine2ALS singleBean = FastJsonUtils.getSingleBean(response, BeanMASLine2ALS.class);
                        if (singleBean != null && singleBean.getData() != null && singleBean.getData().size() > 0) {
                            List<BeanMASLine2ALS.DataBean> data = singleBean.getData();
                            if (data != null && data.size() > 0) {
                                int cellStatus = data.get(0).getCellStatus();
                                // tempMachineStaus holds the last status drawn. It starts at -1,
                                // so the first reply is drawn unless its status is -1. A repeated
                                // status returns here, so the animation is not restarted on every
                                // poll. The field is not reset on a cell change, because the mark
                                // already shows that status.
                                if (tempMachineStaus == cellStatus)
                                    return;
                                tempMachineStaus = cellStatus;
                                // A status with a known enum shows its animated background.
                                // getResId must name an animation drawable, or the cast below
                                // throws and lands in the catch. An unknown status hides the mark.
                                MasEnum.MachineStatus anEnum = MasEnum.MachineStatus.getEnum(cellStatus);
                                if (anEnum != null) {
                                    mLineRunMark.setVisibility(View.VISIBLE);
                                    mLineRunMark.setBackgroundResource(anEnum.getResId());
                                    AnimationDrawable ad = (AnimationDrawable) mLineRunMark.getBackground();
                                    ad.start();
                                }else{
                                    mLineRunMark.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {

            }
        });
    }


    /**
     * 设备最新报警 cellId
     */
    private void getMachineNewAlarmByCellId(long lineId) {
        // Fetches the newest alarm for the cell. Null data still calls initMachineAlarm, which
        // then shows the placeholder image and empty alarm text.
        BeanMachineNewAlarmByLine line = new BeanMachineNewAlarmByLine();
        line.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        Vollytools.getInstance(mThis).JsonPost(line, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initMachineAlarm(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                BeanMachineNewAlarmByLineALS.Data data = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineNewAlarmByLineALS singleBean = FastJsonUtils.getSingleBean(response, BeanMachineNewAlarmByLineALS.class);
                        if (singleBean != null)
                            data = singleBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initMachineAlarm(data);
            }
        });
    }

    /**
     * 产能预警 cellId
     */
    private void getCapacityEarlyWarning(long lineId) {
        BeanCapacityWarnByLine line = new BeanCapacityWarnByLine();
        line.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        Vollytools.getInstance(mThis).JsonPost(line, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initCapacityEarlyWarning(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                BeanCapacityWarnByLineALS.Data data = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCapacityWarnByLineALS singleBean = FastJsonUtils.getSingleBean(response, BeanCapacityWarnByLineALS.class);
                        if (singleBean != null)
                            data = singleBean.getData();
                    }
                    // Unlike the other panels, this update is called inside the try. A parse
                    // exception therefore leaves the capacity panel showing its previous values
                    // instead of clearing it.
                    initCapacityEarlyWarning(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 今日设备报警 柱状图 lineId
     */
    private void getMachineAlarmByLine(long lineId) {
        BeanMachineAlarmByLine line = new BeanMachineAlarmByLine();
        line.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        // Both time bounds get today's date formatted with DateUtils.timeformat, so the request
        // covers the current day only.
        line.startTime = DateUtils.getDate(DateUtils.timeformat);
        line.endTime = DateUtils.getDate(DateUtils.timeformat);
        Vollytools.getInstance(mThis).JsonPost(line, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initMachineAlarmByLine(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                List<BeanMachineAlarmByLineALS.Data> list = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmByLineALS singleBean = FastJsonUtils.getSingleBean(response, BeanMachineAlarmByLineALS.class);
                        if (singleBean != null)
                            list = singleBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initMachineAlarmByLine(list);
            }
        });
    }

    /****
     * 设备合格数 lineId
     */
    private void getMachineFPY(long lineId) {
        BeanMachineFPY fpy = new BeanMachineFPY();
        fpy.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        fpy.startTime = DateUtils.getDate(DateUtils.timeformat);
        fpy.endTime = DateUtils.getDate(DateUtils.timeformat);
        Vollytools.getInstance(mThis).JsonPost(fpy, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initMachineFPY(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                BeanMachineFPYALS.Data data = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineFPYALS singleBean = FastJsonUtils.getSingleBean(response, BeanMachineFPYALS.class);
                        // Only a reply with exactly one element is used. An empty list or several
                        // elements clear the panel, just as an error does.
                        if (singleBean != null && singleBean.getData() != null && singleBean.getData().size() == 1)
                            data = singleBean.getData().get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initMachineFPY(data);
            }
        });
    }

    /**
     * 当前产线负载lineId
     */
    private void getLineLoad(long lineId) {
        // Passes the parsed list, or null after an error or a failure code, straight to the
        // adapter.
        BeanLineLoad load = new BeanLineLoad();
        load.cellId = StringUtil.numToStrRemoveZero(lineId, "");
        Vollytools.getInstance(mThis).JsonPost(load, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                initLineLoad(null);
            }

            @Override
            public void onResponse(String response) {
                if (lineId != currLineId) return;
                mDialogQueue.requestEnd();
                List<BeanLineLoadALS.Data> list = null;
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanLineLoadALS singleBean = FastJsonUtils.getSingleBean(response, BeanLineLoadALS.class);
                        if (singleBean != null)
                            list = singleBean.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initLineLoad(list);
            }
        });
    }

    /**
     * 初始化 产线概览lineId
     */
    private void initLineRate(BeanLineActiveRateALS.Data data) {
        // Null data clears all four fields. Otherwise the running count and "/total" sit in
        // adjacent views and read as, for example, 3/5. The shift rate is kept to one decimal and
        // followed by a percent sign.
        mLineRunMachine.setText(data == null ? "" : data.getActiveMachineNum() + "");
        mLineTotalMachine.setText(data == null ? "" : "/" + data.getTotalMachineNum());
        mLineRate.setText(data == null ? "" : BigDecimalUtils.roundToReserveDecimals(1, data.getShiftActiveRate()) + "%");
        mLineEndTime.setText(data == null ? "" : StringUtil.dateFormattingCorrection(data.getEstimatedDowntime(), DateUtils.timeformatMdHm));
    }


    /**
     * 初始化 最新设备报警 lineId
     */
    private void initMachineAlarm(BeanMachineNewAlarmByLineALS.Data data) {
        // With null data the image request uses an empty id, so the logo placeholder and error
        // image appear.
        mAlarmMachineName.setText(StringUtil.removeStrNull(data == null ? "" : data.getMachineName()));
        PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(data == null ? "" : data.getImgUrl())).error(R.mipmap.logo_rectangle).placeholder(R.mipmap.logo_rectangle).into(mAlarmMachineImg);
        mAlarmTime.setText(StringUtil.dateFormattingCorrection(data == null ? "" : data.getWarnTime(), DateUtils.timeformatYMDHMS));
        // The alarm label and message are joined into one string, which multipleTextOneValue
        // spreads over mAlarmMsg and mAlarmMsg2. With null data the label stays and only the
        // message part is empty.
        String s = AppUtil.getRessString(R.string.machineAlarmInfo) + "：" + StringUtil.removeStrNull(data == null ? "" : data.getWarnMessage());
        StringUtil.multipleTextOneValue(new TextView[]{mAlarmMsg, mAlarmMsg2}, s, 5, "#333333");
    }


    /**
     * 初始化 产能预警 lineId
     */
    private void initCapacityEarlyWarning(BeanCapacityWarnByLineALS.Data data) {
        mCapacityStartMachineTime.setText(data == null ? "" : AppUtil.getRessString(R.string.bootTimeMark) + StringUtil.dateFormattingCorrection(data.getStartUpTime(), DateUtils.timeformatYMdHm));
        // The pie is configured on every call, before startAnim runs.
        mCapacityPie.HasShowText(true, true);
        mCapacityPie.hasTitleBelow(true);
        mCapacityPie.setStartAngle(0, 360);
        mCapacityPie.setRotationAngle(-90, 1);
        mCapacityPie.setPercentumColor(Color.parseColor("#333333"));
        mCapacityPie.hasPercentageBold(true);
        // overallProgress is divided by 100 to three decimals, so 45.6 becomes 0.456. Null data
        // animates the pie to 0.
        mCapacityPie.startAnim(data == null ? 0 : BigDecimalUtils.divideF(data.getOverallProgress(), 100f, 3), false);
        mCapacityTotalTaskNum.setText(data == null ? "" : data.getAllTaskCount() + "");
        mCapacityFinishTaskNum.setText(data == null ? "" : data.getFinishCount() + "");

        // minTimeToMattingForMsg returns a value and its unit as two entries, which go into
        // separate views. Null data passes 0, so these fields are still overwritten.
        String[] split = DateUtils.minTimeToMattingForMsg(data == null ? 0 : data.getAllTaskTime(), "h");
        mCapacityTotalTaskWorkHours.setText(split[0]);
        mCapacityTotalTaskWorkHoursUint.setText(split[1]);
        mCapacityInProgressTaskNum.setText(data == null ? "" : data.getWorkingCount() + "");
        mCapacityErrorTaskNum.setText(data == null ? "" : data.getErrorCount() + "");

        split = DateUtils.minTimeToMattingForMsg(data == null ? 0 : data.getWorkingTime(), "h");
        mCapacityDuringProcessingWorkHours.setText(split[0]);
        mCapacityDuringProcessingWorkHoursUint.setText(split[1]);
    }


    /**
     * 初始化 今日设备报警 柱状图 lineId
     */
    private void initMachineAlarmByLine(List<BeanMachineAlarmByLineALS.Data> alarm) {
        // Sorts the reply list in place by the Data type's own ordering, then builds one bar per
        // machine. maxTime is the largest count and maxNum the total: counts 3, 7 and 2 give
        // maxTime 7 and a total of 12 in mMachineAlarmNum. NumUtils.getMaxValueForFive adjusts
        // maxTime before it reaches the chart. A null list draws an empty chart and a total of 0.
        float maxTime = 0;
        int maxNum = 0;
        List<String> xList = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        if (alarm != null) {
            Collections.sort(alarm);
            for (int i = 0; i < alarm.size(); i++) {
                BeanMachineAlarmByLineALS.Data data = alarm.get(i);
                xList.add(StringUtil.removeStrNull(data.getMachinName()));
                yList.add((float) data.getWarnCount());
                if (maxTime < data.getWarnCount())
                    maxTime = data.getWarnCount();
                maxNum += data.getWarnCount();
            }
        }
        maxTime = NumUtils.getMaxValueForFive(maxTime, false);
        barChartManager.showBarChart(xList, yList, maxTime, Color.parseColor("#FF2222"));

        //初始化设备报警 次数
        mMachineAlarmNum.setText(maxNum + "");
    }

    /**
     * 初始化 设备合格数 lineId
     */
    private void initMachineFPY(BeanMachineFPYALS.Data data) {
        // Null data blanks the four figures and leads to an empty chart below.
        mMachineTaskLinePercentPass.setText(data == null ? "" : BigDecimalUtils.roundToReserveDecimals(1, data.getAllOkRate()) + "%");
        mMachineTaskTotalNum.setText(data == null ? "" : data.getAllTotal() + "");
        mMachineTaskPass.setText(data == null ? "" : data.getAllOkCount() + "");
        mMachineTaskNg.setText(data == null ? "" : data.getAllNgCount() + "");
        List<BeanMachineFPYALS.Data.MachineData> list1 = data != null ? data.getChartVOList() : null;
        if (list1 == null) {
            list1 = new ArrayList<>();
        }

        List<String> list2 = new ArrayList<>();
        List<float[]> list3 = new ArrayList<>();
        List<Float> list4 = new ArrayList<>();
        float maxY = 0f;
        // Each machine gives one x label, a stacked pair {okCount, ngCount} and a one-decimal pass
        // rate for the line series. maxY is the largest machine total. For ok 8, ng 2 and total
        // 10, the pair is {8, 2} and maxY is at least 10 before NumUtils.getMaxValueForFive.
        for (int i = 0; i < list1.size(); i++) {
            BeanMachineFPYALS.Data.MachineData machineData = list1.get(i);
            list2.add(StringUtil.removeStrNull(machineData.getTypeName()));
            list3.add(new float[]{machineData.getOkCount(), machineData.getNgCount()});
            list4.add(BigDecimalUtils.roundToReserveDecimals(1, machineData.getOkRate()));
            if (maxY < machineData.getTotal())
                maxY = machineData.getTotal();
        }
        maxY = NumUtils.getMaxValueForFive(maxY, false);

        //合格数
        if (colors == null) {
            // The two colours are listed in the same order as each {ok, ng} pair: green first,
            // then yellow.
            colors = new ArrayList<>();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.yellow)));
        }
        //折线
        mCombinedChartStackManager.showCombinedChartStack(
                list2, list3,
                list4,
                maxY, 100f,
                colors,
                Color.parseColor("#00D2FF"));
    }


    /**
     * 当前产线负载
     */
    private void initLineLoad(List<BeanLineLoadALS.Data> datas) {
        // Replaces the adapter's data and redraws the whole list.
        mLineLoadAdapter.setDatas(datas);
        mLineLoadAdapter.notifyDataSetChanged();
    }


    /*分享的回调*/
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<CellHomeActivity> mActivity;

        private CustomShareListener(CellHomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(R.string.SharingInSuccesses);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            DialogManger.dismissLoadingDialog();
            // The failure toast and the log line appear only for platforms outside this list. A
            // failure from one of the listed platforms only closes the dialog.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.GOOGLEPLUS && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showSecurity(R.string.SharingInFail);
                if (throwable != null) {
                    Logger.d("throw", "throw:" + throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(R.string.SharingInCancel);
        }
    }


    /*微信分享*/
    boolean isShare = false;

    /**
     * Needs a captured bitmap; without one it shows a hint and stops. WXWORK shares the bitmap
     * through ShareUtil and returns before any loading dialog, so CustomShareListener is not
     * involved. Other targets show the dialog and go through UMShareUtils, whose listener closes
     * it.
     */
    private void shareInfo(SHARE_MEDIA share_media) {
        if (bitmap == null) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_UncapturedSharedInformation));
            return;
        }

        if (share_media == SHARE_MEDIA.WXWORK) {
            ShareInfo info = new ShareInfo().setShareContentType("image/*").setBitmap(bitmap);
            ShareUtil.wxWorkShare(mThis, info);
            return;
        }

        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.common_openWx));
        isShare = true;

        UMShareUtils.getUMShareUtils().setIamge(bitmap);
        UMShareUtils.getUMShareUtils().setUMShareImg(this, share_media, mShareListener);
    }

    @Override
    public void onClick(int postion, String access) {
        switch (postion) {
            case 7001://设备状态查看
                Intent i = new Intent(this, CellMachineStatusActivity.class);
                i.putExtra("isMASToOtherMoldueFlag", true);
                AccessUtils.startInten(this, i, "cell.machineStatus.check");
                break;
            case 7002://加工历史
                Intent i1 = new Intent(this, CellProcessHisActivity.class);
                i1.putExtra("isMASToOtherMoldueFlag", true);
                AccessUtils.startInten(this, i1, "cell.processingHistory.check");
                break;
            case 7003://设备报警
                Intent i2 = new Intent(this, CellMachineAlarmActivity.class);
                i2.putExtra("isMASToOtherMoldueFlag", true);
                AccessUtils.startInten(this, i2, "cell.MachineAlarm.check");
                break;
            case 7004://设备FPY
                Intent i3 = new Intent(this, CellMachineFPYActivity.class);
                i3.putExtra("isMASToOtherMoldueFlag", true);
                AccessUtils.startInten(this, i3, "cell.MachineFPY.check");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timers just as onPause does, then stops the service with the Intent kept
        // from init.
        super.onDestroy();
        if (mLineStatusTimer != null)
            mLineStatusTimer.cancel();
        if (mInfoTimer != null)
            mInfoTimer.cancel();
        ConnectService.stopConnectService(mThis, connectService);
    }

    @Override
    public void onPause() {
        // Stops all polling while the screen is hidden; onResume replaces the cancelled timers
        // with new ones.
        super.onPause();
        if (mLineStatusTimer != null)
            mLineStatusTimer.cancel();
        if (mInfoTimer != null)
            mInfoTimer.cancel();
    }
}
