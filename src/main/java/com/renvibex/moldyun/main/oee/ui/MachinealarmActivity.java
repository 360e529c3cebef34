/*
 * Shows a paged list of machine alarms for one chosen day, grouped either by machine or by alarm
 * number, with a horizontal strip of daily labels for a seven-day window, section tabs, and a
 * drop-down filter panel for date, shift and automation type. loadDown starts three requests:
 * section tabs, date labels and the first page of alarms. Every filter handler writes shared
 * fields (currDate, zero, parmShitId, parmSectionId, parmAutoMationFlag, queryType), resets
 * pageNum to 1, re-enables load-more and then calls getAlarmData, which builds each request from
 * those fields. initShift turns currDate and the chosen shift into the start/end pair used both
 * for the list query and for the detail screen opened from a row.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanAlarmDate;
import com.renvibex.moldyun.main.oee.bean.BeanAlarmNum;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineAlarmDateLabeALS;
import com.renvibex.moldyun.main.oee.bean.BeanSection;
import com.renvibex.moldyun.main.oee.bean.BeanSectionALS;
import com.renvibex.moldyun.main.oee.bean.BeanShift;
import com.renvibex.moldyun.main.oee.bean.BeanShiftALs;
import com.renvibex.moldyun.main.oee.dao.DateLabeAdapter;
import com.renvibex.moldyun.main.oee.dao.MachineAlarmAdapter;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideLineLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机床报警列表
 */
public class MachinealarmActivity extends BaseActivity implements XListView.IXListViewListener{
    private String tag =TAG+"  MachinealarmActivity";
    private MachinealarmActivity mThis;
    private ImageView mIvBack;
    private TextView mTitleName;
    private ImageView mFiltrate;

    private RecyclerView mDateRv;
    private CustomWidthTabLayout mTab;
    private RadioGroup mRg;
    private TextView mLvTitleNo;
    private XListView mAlarmXL;

    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;
    private TopSideLineLayout topSide;

    /**
     * One day is 86,400,000 ms; it steps the date strip one day at a time and pushes a
     * cross-midnight shift end into the next day, while gapTime is six of these so the strip
     * covers the end day plus the six before it.
     */
    private long oneDayTime = 24L*60L*60L*1000L;
    //查询时间间隔日期时间戳长度，默认查询7天的数据
    private long gapTime = 6*(24L*60L*60L*1000L);
    //查询数据的开始时间,当前时间戳
    private long zero = 0L;
    //用于记录当前选择的日期戳
    private long currDate = 0L;
    /**
     * Placeholder date entries shown in the strip before the date-label response arrives; reused
     * and cleared on each getDateLable call.
     */
    private List<BeanMachineAlarmDateLabeALS.DataBean> nodata;
    private DateLabeAdapter mDateAdapter;
    /**
     * Values of queryType, sent to the server and also used to pick which extra the row click
     * passes on.
     */
    public static final int MACHINE_NO = 1000;
    public static final int ALARM_NO = 2000;
    /**
     * Accumulates every page loaded so far; it is cleared only when a page-1 response comes back
     * with data, so a failed refresh keeps the old rows.
     */
    private List<BeanMachineAlarmALS.DataBean> mAlarmDatas;
    /**
     * Starts grouped by machine, matching the list header until the radio group changes it.
     */
    private int queryType = MACHINE_NO;
    private MachineAlarmAdapter mAdapter;

    /**
     * One-based page index; onLoadMore increments it before requesting and getAlarmData's error
     * path rolls it back.
     */
    private int pageNum;
    private int pageSize;
    /** true:MAS查询转换,false:微分查询转换*/
    private boolean isMAS = false;

    /**
     * Keys naming the date, shift and type filter groups; each is also stored in a SideConstant
     * key field and used to read back the selection in getCondition.
     */
    private String dateKey = "machineAlarmDate";
    private String shiftKey = "machineAlarmShift";
    private String typeKey = "machineAlarmType";
    /**
     * 1 when opened from the MAS path, 2 otherwise; getCondition overwrites it whenever the type
     * filter returns a numeric value.
     */
    private int parmAutoMationFlag;
    /**
     * Null means all sections, which is also what the first tab selects.
     */
    private Long parmSectionId = null;
    /**
     * Null means the whole day; initShift only narrows the time range when this is set.
     */
    private String parmShitId;
    /**
     * Kept from the section response so a tab index can be mapped back to a section id.
     */
    private BeanSectionALS sectionALS;
    private  SideMenuManager menuManager;
    private List<SideMenuData> menuDataList;
    /**
     * Shift choices for the filter; the first entry is the fixed full-day item and requesShift
     * appends the server shifts, and initShift looks up time ranges here.
     */
    private List<SideMenuData.MenuItemData> shiftitems;
    private TopSideMenuLayout sideMenuLayout;
    /**
     * Skips reloading on the first tab selection: TabLayout selects the first tab added by
     * getSection, and loadDown has already requested data by then.
     */
    private boolean isFirstLoad = true;

    @Override
    public int setview() {
        return R.layout.activity_machinealarm;
    }
    @Override
    public void findview() {
        // Kept as the context for listeners and callbacks, where this would refer to the anonymous
        // object.
        mThis = this;
        mIvBack = findViewById(R.id.iv_back);
        mTitleName = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);

        mDateRv = findViewById(R.id.machineAlarm_date);
        mTab = findViewById(R.id.machineAlarm_tab);
        mRg = findViewById(R.id.machineAlarm_rg);
        mLvTitleNo = findViewById(R.id.machineAlarm_lv_title);
        mAlarmXL = findViewById(R.id.machineAlarm_xl);

        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
        topSide = findViewById(R.id.machineAlarm_topSide);

    }

    @Override
    public void init() {
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.machineAlarm_title);

        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        mFiltrate.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if(intent!=null){
            // A missing extra leaves isMAS false, so the flag falls back to 2.
            isMAS = intent.getBooleanExtra("isMASToOtherMoldueFlag",false);
        }
        if(isMAS){
            parmAutoMationFlag = 1;
        }else{
            parmAutoMationFlag = 2;
        }

        isFirstLoad = true;
        // Both start at the current moment, not midnight: zero is the last day of the date window
        // and currDate the day whose alarms are listed.
        currDate = zero = System.currentTimeMillis();
        //设置日期数据适配器
        mDateAdapter = new DateLabeAdapter(mThis);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mThis);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDateRv.setLayoutManager(layoutManager);
        mDateRv.setAdapter(mDateAdapter);
        //初始化筛选日期
        sideMenuLayout = new TopSideMenuLayout(this, SideMenuLayout.TOP);
        // The filter layout must be attached before initTopSideMeun fills it with menu groups.
        topSide.intView(sideMenuLayout);
        initTopSideMeun();
        mAlarmDatas = new ArrayList<>();
        mAdapter = new MachineAlarmAdapter(mThis);
        mAlarmXL.setAdapter(mAdapter);

        // Paging starts at page 1 with 20 rows per page; getAlarmData uses pageSize to decide
        // whether more pages exist.
        pageNum = 1;
        pageSize = 20;
        //默认开启下拉刷新
        mAlarmXL.setPullRefreshEnable(true);
        //默认开启加载更多
        mAlarmXL.setPullLoadEnable(true);

    }

    /**
     * 初始化顶部筛选菜单
     */
    private void initTopSideMeun() {
        menuDataList = new ArrayList<>();
        //用于清除列表选中数据(初始化筛选条件的时候会对筛选条件进行单选)
        SideConstant.clearSpecifyData(1, 10);
        menuManager = new SideMenuManager();
        // Adds the date group first so it sits at the top of menuDataList.
        intSideMeunDate();
        //设置班次

        SideMenuData bcData = new SideMenuData();
        bcData.setTitle("班次：");
        //设置单选或者多选状态
        bcData.setmMaxSeleNum(1);
        //是否需要进入监听状态
        bcData.setIsListener(false);
        //当前需要进入监听菜单TAG-只支持设置一个
        bcData.setTitleId(shiftKey);
        //将id赋值到常量，用于优化返回数据
        SideConstant.KEY_TWO = shiftKey;
        bcData.setViewType(1003);
        shiftitems = new ArrayList<>();
        // The id "0" is treated by getCondition as no shift filter, so choosing this item clears
        // parmShitId.
        shiftitems.add(new SideMenuData.MenuItemData("0","全天","00:00-23:59"));
        // The request is asynchronous: the server shifts are appended to this same list object
        // after it has already been given to bcData below.
        requesShift();
        bcData.setItemDataList(shiftitems);
        menuDataList.add(bcData);

        // The automation-type group is only offered outside the MAS path.
        if(!isMAS){
            SideMenuData typeData = new SideMenuData();
            typeData.setTitle("类型：");
            //设置单选或者多选状态
            typeData.setmMaxSeleNum(1);
            //是否需要进入监听状态
            typeData.setIsListener(false);
            //当前需要进入监听菜单TAG-只支持设置一个
            typeData.setTitleId(typeKey);
            //将id赋值到常量，用于优化返回数据
            SideConstant.KEY_THREE = typeKey;
            typeData.setViewType(1003);
            List<SideMenuData.MenuItemData> items = new ArrayList<>();
            // Selecting an item turns its id into parmAutoMationFlag in getCondition, e.g. "0"
            // sends 0 and "2" sends 2.
            items.add(new SideMenuData.MenuItemData("2","全部"));
            items.add(new SideMenuData.MenuItemData("0","非自动化"));
            typeData.setItemDataList(items);
            // The current flag is passed as a string among the initial values of this group.
            menuDataList.add(menuManager.getLocalMenu(typeData,
                    new boolean[]{false},new String[]{parmAutoMationFlag+""},
                    new String[]{"quanbu"},new String[]{"全部"}));
        }
        sideMenuLayout.setSideMenuData(menuDataList);

    }

    /**
     * Fetches the shift list and appends each shift as an item with its id, name and time-range
     * text; on an error or a non-success code only the full-day item remains.
     */
    private void requesShift() {
        BeanShift shift = new BeanShift();
        Vollytools.getInstance(mThis).JsonPost(shift, new MyCallback<String>() {
            @Override
            public void onError(int reslutCode, String errMsg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int isSucc = FastJsonUtils.getIntCode(response);
                    if (isSucc == Global.JSON_NET_SUCC) {
                        BeanShiftALs beanShiftALs = FastJsonUtils.getSingleBean(response, BeanShiftALs.class);
                        if (beanShiftALs != null && beanShiftALs.getData() != null) {
                            for (BeanShiftALs.DataBean bean : beanShiftALs.getData()) {
                                shiftitems.add(new SideMenuData.MenuItemData(bean.getShowId(), bean.getShowName(), bean.getShowValue()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void intSideMeunDate() {
        SideMenuData topSideDate = new SideMenuData();
        String startTime = AppUtil.getRessString(R.string.topSide_date);
        topSideDate.setTitle(startTime);
        topSideDate.setIsListener(false);
        topSideDate.setTitleId(dateKey);
        //设置未来日期不可选
        topSideDate.setFutureDatesClickable(false);
        //设置是否隐藏快速选择日期
        topSideDate.setHideQuickSelectBar(true);
        //用于区分本地维护数据的数据来源
        SideConstant.KEY_ONE = dateKey;
        topSideDate.setViewType(1001);
        // All three initial values carry the date of zero, so the date filter opens on today.
        menuDataList.add(menuManager.getLocalMenu(topSideDate,
                new boolean[]{false},new String[]{DateUtils.getDate(zero,DateUtils.timeformat)},
                new String[]{DateUtils.getDate(zero,DateUtils.timeformat)},
                new String[]{DateUtils.getDate(zero,DateUtils.timeformat)}));
    }

    @Override
    public void setEvents() {
        // Reload repeats the query with the current filters and page.
        mNoDataReload.setOnClickListener(v->{
            getAlarmData();
        });
        //返回
        mIvBack.setOnClickListener(v->{
            mThis.finish();
        });
        // The same icon opens the panel and, while it is open, applies the filters; getCondition
        // closes the panel and resets the icon.
        mFiltrate.setOnClickListener(v->{
            if(topSide.getVisibility()==View.VISIBLE){
                getCondition();
            }else{
                mFiltrate.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        // Changing the grouping restarts paging and re-enables load-more; the header label follows
        // the chosen grouping and the list is requested again.
        mRg.setOnCheckedChangeListener((group,checkId)->{
            pageNum = 1;
            mAlarmXL.setPullLoadEnable(true);
            switch (checkId){
                case R.id.machineAlarm_machineNo_rb:
                    mLvTitleNo.setText(R.string.machineAlarmMachineNo);
                    queryType = MACHINE_NO;
                    break;
                case R.id.machineAlarm_alarmNo_rb:
                    mLvTitleNo.setText(R.string.machineAlarmAlarmNo);
                    queryType = ALARM_NO;
                    break;
            }
            getAlarmData();
        });
        // An empty click listener makes the panel clickable, so taps on it are consumed instead of
        // reaching views behind it.
        topSide.setOnClickListener(v->{

        });
        mAlarmXL.setXListViewListener(mThis);
        mAlarmXL.setOnItemClickListener((parent, view, position, id) -> {

            //position 0 为列表头部
            if(mAlarmDatas!=null&&position>=1&&mAlarmDatas.size()>=position){
                BeanMachineAlarmALS.DataBean bo = mAlarmDatas.get(position-1);
                Intent intent = new Intent(mThis,MachineAlarmLogActivity.class);
                intent.putExtra("machineAlarmLogQueryTypeAutoMationFlag",parmAutoMationFlag);
                intent.putExtra("machineAlarmLogQueryTypeSection",parmSectionId);
                // Both the extra key and its value depend on queryType: the machine id when
                // grouped by machine, otherwise the alarm number.
                intent.putExtra(queryType==MACHINE_NO?"machineAlarmLogQueryTypeMachineId":"machineAlarmLogQueryParmAlarmNo",
                        queryType==MACHINE_NO?bo.getMachineId():bo.getAlarmNo());
                // The detail screen gets the same start/end pair the list was queried with.
                String[] shift = initShift(currDate);
                intent.putExtra("machineAlarmLogQueryParmShift",shift);
                startActivity(intent);
            }
        });
        mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Tab 0 is the added "all" tab, so tabs 1..size map to data[i-1]; with 3 sections
                // there are 4 tabs and tab 3 gives data.get(2). Without section data the previous
                // parmSectionId is kept.
                if(sectionALS!=null&&sectionALS.getData()!=null&&i<=sectionALS.getData().size()){
                    if(i==0){
                        //当点击第一个的时候，说明查询全部，此时parmSectionId=null
                        parmSectionId = null;
                    }else{
                        //记录当前选择班组的Id
                        List<BeanSectionALS.DataBean> data = sectionALS.getData();
                        BeanSectionALS.DataBean bo = data.get(i-1);
                        parmSectionId = bo.getSectionId();
                    }
                }
                if(!isFirstLoad) {
                    pageNum = 1;
                    mAlarmXL.setPullLoadEnable(true);
                    // false keeps the saved date selection, since the date window has not moved.
                    getDateLable(false);
                    getAlarmData();
                }
                isFirstLoad = false;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tapping a day only moves currDate to that day's midnight; zero and the strip stay the
        // same, so no new date labels are requested.
        mDateAdapter.setCallBack((dateText) ->{
            currDate = DateUtils.getAppointedDayZeroTime(DateUtils.timeformat, dateText);
            pageNum = 1;
            mAlarmXL.setPullLoadEnable(true);
            getAlarmData();
        });
    }

    /**
     * 获取顶部筛选条件数据
     */
    private void getCondition() {
        //当前选择的时间
        String seleDate = SideConstant.getSideConstantId(dateKey, false, true);
        String timeformat = DateUtils.getDate(zero, DateUtils.timeformat);
        // Only a different date moves the window: zero and currDate both become the parsed start
        // of the chosen day, so the strip then ends on that day.
        if(!timeformat.equals(seleDate)){
            currDate = zero=DateUtils.getTimestamp(DateUtils.timeformat,seleDate);//记录查询时间0点戳
        }
        parmShitId = SideConstant.getSideConstantId(shiftKey, false, true);
        // An empty selection or the full-day id "0" both mean no shift filter.
        if(!StringUtil.isNotNUllEmpty(parmShitId)||"0".equals(parmShitId)){
            parmShitId = null;
        }
        String seleType = SideConstant.getSideConstantId(typeKey, false, true);
        // A non-numeric or absent type value, as on the MAS path where the group does not exist,
        // leaves the flag unchanged.
        if(StringUtil.isNumber(seleType)){
            parmAutoMationFlag = Integer.valueOf(seleType);
        }
        topSide.dismissTopSide();
        //筛选是否有设置选
        if(!StringUtil.isNotNUllEmpty(parmShitId)&&!StringUtil.isNotNUllEmpty(seleType)){
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
        }else{
            mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        pageNum = 1;
        mAlarmXL.setPullLoadEnable(true);
        // true only when the date changed, which makes the strip select the last returned day.
        getDateLable(!timeformat.equals(seleDate));
        getAlarmData();
    }

    @Override
    protected void loadDown() {
        getSection();
        getDateLable(true);
        getAlarmData();
    }

    /**
     * 请求数据
     */
    private void getAlarmData() {
        BeanAlarmNum bo = new BeanAlarmNum();
        String[] shift = initShift(currDate);
        bo.startTime = shift[0];
        bo.endTime = shift[1];
        bo.automationFlag = parmAutoMationFlag;
        bo.sectionId = parmSectionId;
        bo.pageNum = pageNum;
        bo.pageSize = pageSize;
        bo.queryType = queryType;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bo, new MyCallback<String>() {
            @Override
            public void onError(int reslutCode, String errMsg) {
                mAlarmXL.stopRefresh(false);
                mAlarmXL.stopLoadMore();
                // Undoes the increment made by onLoadMore so the next attempt asks for the same
                // page; page 1 is never decremented.
                if(pageNum>1){
                    pageNum--;
                }
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                String message = null;
                try {
                    int isSucc = FastJsonUtils.getIntCode(response);
                    if(isSucc == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmALS als = FastJsonUtils.getSingleBean(response, BeanMachineAlarmALS.class);
                        if(als!=null&&als.getData()!=null){
                            // Clearing happens only here, after a successful page-1 response with
                            // data, so old rows survive a failed refresh.
                            if(pageNum==1){//如果是第1页
                                mAlarmXL.stopRefresh(true);
                                mAlarmDatas.clear();
                            }
                            // With pageSize 20: 20 rows keeps load-more on, 7 rows are appended
                            // and load-more is turned off, and 0 rows turns it off and shows the
                            // empty hint, which setNodataHint only shows on page 1.
                            if(als.getData().size() == pageSize){//如果是整页数据,表示还有数据
                                mAlarmDatas.addAll(als.getData());
                            }else if(als.getData().size()>0&&als.getData().size()<pageSize){//不够一页数据
                                mAlarmDatas.addAll(als.getData());
                                mAlarmXL.setPullLoadEnable(false);
                            }else if(als.getData().size()==0){
                                mAlarmXL.setPullLoadEnable(false);
                                message = getResources().getString(R.string.no_more_data);
                                setNodataHint(message);
                            }
                        }else{
                            message = getResources().getString(R.string.no_more_data);
                            setNodataHint(message);
                        }
                    }else{
                        // A non-success code shows the server message and passes the code to the
                        // shared error handler.
                        message = FastJsonUtils.getStringMessage(response);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(isSucc);
                        setNodataHint(message);
                    }
                    mAlarmXL.stopRefresh(true);
                    mAlarmXL.stopLoadMore();
                    // The list is made visible again only when it holds rows; otherwise whatever
                    // hint setNodataHint set stays on screen.
                    if(mAlarmDatas!=null&&mAlarmDatas.size()>0){
                        mAlarmXL.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    LayoutAnimationController lac = AnimationUtil.initListItemAnim(mThis);
                    mAlarmXL.setLayoutAnimation(lac);
                    // The adapter receives queryType so rows are drawn for the current grouping.
                    mAdapter.setDatas(mAlarmDatas,queryType);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化班次
     * @param time 查询的时间戳用于补全month day
     * @return 返回当前时间的查询时间
     */
    private String[] initShift(long time){
        String startTime =  DateUtils.getStartTime(time);
        String endTime =  DateUtils.getEndTime(time);
        String[] shift = new String[]{startTime,endTime};
        if(parmShitId!=null){
            String shiftVa = "";
            // The loop does not stop at a match, so with duplicate ids the last one wins.
            for (SideMenuData.MenuItemData i : shiftitems) {
                if(parmShitId.equals(i.getItemId())){
                     shiftVa = i.getItemVa();
                }
            }
            String[] va = shiftVa.split("-");
            if(va!=null&&va.length==2){
                String today = DateUtils.getDate(time, DateUtils.timeformat);
                long startLong = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, today + " " + va[0]);
                long endLong = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, today + " " + va[1]);
                //跨天班次，结束时间顺延一天
                if(startLong>endLong){
                    endLong = endLong + oneDayTime;
                }
                shift = new String[]{DateUtils.getDate(startLong,DateUtils.timeformatYMDHMS),DateUtils.getDate(endLong,DateUtils.timeformatYMDHMS)};
            }
        }
        return shift;
    }

    /**
     * 获取班组
     */
    private void getSection(){
        BeanSection as = new BeanSection();
        as.paramType =isMAS?2:1;
        Vollytools.getInstance(mThis).JsonPost(as, new MyCallback<String>() {
            @Override
            public void onError(int reslutCode, String errMsg) {

            }
            @Override
            public void onResponse(String response) {
                try {
                    sectionALS = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                    if(sectionALS!=null&&sectionALS.getData()!=null){
                        // Removing and re-adding tabs makes the first added tab selected again,
                        // which triggers onTabSelected.
                        mTab.removeAllTabs();
                        //添加默认班组
                        mTab.addTab(mTab.newTab().setText(AppUtil.getRessString(R.string.oeeSectionAll)));
                        for (BeanSectionALS.DataBean bo : sectionALS.getData()) {
                            mTab.addTab(mTab.newTab().setText(bo.getSectionName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取日期标识
     */
    private void getDateLable(boolean isChange) {
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        BeanAlarmDate bo = new BeanAlarmDate();
        /** 当前时间往前推6天获取时间戳 */
        bo.startTime =  DateUtils.getStartTime(zero-gapTime);
        /** 当天的结束时间*/
        bo.endTime =  DateUtils.getEndTime(zero);
        /** 自动化标识 */
        bo.automationFlag = parmAutoMationFlag;
        /** 班次Id */
        bo.shiftId = parmShitId;
        bo.sectionId = parmSectionId;
        long dateTime = zero-gapTime;
        // The placeholder list is created once and refilled on each call.
        if(nodata==null){
            nodata = new ArrayList<>();
        }
        nodata.clear();
        // Runs from zero minus six days to zero in one-day steps, e.g. for day D it adds D-6
        // through D, seven entries in all.
        while (dateTime<=zero){
            BeanMachineAlarmDateLabeALS.DataBean i = new BeanMachineAlarmDateLabeALS.DataBean();
            i.setDate(DateUtils.getDate(dateTime, DateUtils.timeformat));
            dateTime += oneDayTime;
            nodata.add(i);
        }
        // The placeholder days are shown before the request so the strip is never empty while
        // waiting.
        mDateAdapter.setDatas(nodata,100);
        mDateAdapter.notifyDataSetChanged();
        Vollytools.getInstance(mThis).JsonPost(bo, new MyCallback<String>() {
            @Override
            public void onError(int reslutCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String response) {
                try {
                    int isSucc = FastJsonUtils.getIntCode(response);
                    if(isSucc == Global.JSON_NET_SUCC) {
                        BeanMachineAlarmDateLabeALS als = FastJsonUtils.getSingleBean(response, BeanMachineAlarmDateLabeALS.class);
                        if(als!=null&&als.getData()!=null&&als.getData().size()>0){
                            if(isChange){
                                //如果查询时间变化了，选择最后一个
                                SaveParamUtils.getInstances().removeSeleItem();
                                // The newly selected item is the last entry of the returned list.
                                BeanMachineAlarmDateLabeALS.DataBean dataBean = als.getData().get(als.getData().size() - 1);
                                SaveParamUtils.getInstances().saveSeleItem(dataBean.getId());
                            }
                            mDateAdapter.setAnimValue(true,800);
                            mDateAdapter.setDatas(als.getData(),als.getMaxValue());
                            mDateAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        if(NetworUtil.isNetworkEnable()){
            pageNum = 1;
            mAlarmXL.setPullLoadEnable(true); //打开加载更多功能
            getAlarmData();
            mAlarmXL.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(),DateUtils.timeformatYMDHMS));
        }else{
            mAlarmXL.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }
    @Override
    public void onLoadMore() {
        if(NetworUtil.isNetworkEnable()){
            pageNum++;
            getAlarmData();
        }else{
            mAlarmXL.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 设置无数据提示
     * @param text 如果传null,默认使用加载失败
     */
    public void setNodataHint(String text){
        text = (text==null||text.isEmpty())?AppUtil.getRessString(R.string.error_Requestfali):text;
        if(pageNum!= 1){
            return;
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(text);
        mAlarmXL.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }
}
