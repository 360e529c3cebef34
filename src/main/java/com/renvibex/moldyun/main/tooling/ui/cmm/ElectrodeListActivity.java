/*
 * Shows a paged list of electrode CMM inspection reports, with a right-side filter drawer and a
 * scanner shortcut. loadDown resets paging, fetches the filter options through getCondition and
 * fetches the first page through getElectrodeData. The filter fields (startDate, endDate and the
 * id strings) are shared state: the intent extras, the drawer's close callback and
 * reducingCondition write them, and each request reads them. A scan result sets code and type,
 * which switches one request from filter mode to a lookup by code. code is cleared after each
 * response or error, so the next request goes back to filter mode.
 */
package com.renvibex.moldyun.main.tooling.ui.cmm;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQuery;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.tooling.bean.BeanElectrodeList;
import com.renvibex.moldyun.main.tooling.bean.BeanElectrodeListALS;
import com.renvibex.moldyun.main.tooling.dao.ElectrodeListAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UtilsPermission;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.SideUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工装电极-检测报告列表
 * */
public class ElectrodeListActivity extends BaseActivity implements XListView.IXListViewListener {

    // region 控件
    /*返回*/
    private ImageView mIv_back;
    /*标题*/
    private TextView mTitle;
    /*扫一扫*/
    private ImageView mScan;
    /*筛选*/
    private ImageView mFiltrate;
    /*Xlistview列表*/
    private XListView xListView;
    /*没有数据的提示*/
    private RelativeLayout mNoDataHint;
    /*没有数据的提示文字*/
    private TextView mNoDataText;
    /*请求失败后显示的btn*/
    private TextView mNoDataReload;
    /*筛选布局*/
    private DrawerLayout mDrawer;
    /*右边筛选view*/
    private LinearLayout mNavigationView;
    // endregion

    // region 变量
    private ElectrodeListActivity mActivity;
    /**
     * TAG comes from BaseActivity, so log lines from this screen carry both the shared prefix and
     * this class name.
     */
    private String mTag = TAG+"ElectrodeListActivity";
    /**筛选后要展现的布局视图*/
    private SideMenuLayout mSideMenuView;
    /**当前类型*/
    private int type;
    /**扫一扫结果*/
    private String code;
    /**整理后的集合数据*/
    private List<SideMenuData> menuDataList;
    /**侧边栏*/
    private SideMenuManager menuManager;
    /**
     * Set to 10 by loadDown and by the filter callback; getElectrodeData copies it into the
     * request unless a scan code overrides it.
     */
    private int pageSize;
    /**
     * One-based page index: onRefresh and the filter callback reset it to 1, onLoadMore raises it,
     * and a failed request lowers it again when it is above 1.
     */
    private int pageNum;
    // endregion

    // region 数据
    /**检测状态-不合格*/
    private String fail = "2";
    /**检测状态-合格*/
    private String pass = "1";
    /**
     * Built on dataList, and setData hands it the same list again after each change, so rows added
     * to dataList are what the adapter shows.
     */
    private ElectrodeListAdapter mAdapter;
    /**
     * Holds the rows of every page loaded since the last page-1 request; page 1 clears it before
     * sending.
     */
    private List<BeanElectrodeListALS.DataBean> dataList;
    /**电极CMM报告列表*/
    private BeanElectrodeListALS electrodeListALS;
    /**
     * A single request object, created in loadDown and reused by every getElectrodeData call, so
     * loadDown must run before any list request. In scan mode only code, type and the page fields
     * are written; the filter fields keep the values from the previous filter request.
     */
    private BeanElectrodeList bean;
    private BeanConditionQueryALS conditionALS;

    /**筛选结果*/
    private String startDate,endDate;
    /**
     * Filled from the intent extras in init or from the drawer when filters are applied; an empty
     * or null value is left out of the drawer's initial selection in initCondition.
     */
    private String mCheckMachineIds;
    private String mProductionMachineIds;
    private String mUserIds;
    /**
     * Holds the status codes "1" or "2" defined above when it comes from the intent; when it comes
     * from the drawer, it holds whatever the drawer returns.
     */
    private String mCheckResults;
    // endregion

    // region 侧边栏数据
    /**检测时间key*/
    private String cmmTimeKey="eletime";
    /**
     * The last applied date range in the form startDate + SideConstant.ID_MARK + endDate;
     * reducingCondition puts it back into the drawer when the drawer closes without applying.
     */
    private String cmmTime;
    /**生产机台key*/
    private String produceMachineKey="ele1001";
    /**检测机台key*/
    private String cmmkey="ele1002";
    /**检测人员key*/
    private String cmmUserKey="ele1003";
    /**检测结果key*/
    private String cmmResultsKey="ele1004";
    /**检测时间-默认开始时间*/
    private String defStartTime="";
    /**检测时间-默认结束时间*/
    private String defEndTime="";
    // endregion

    //重写setview
    @Override
    public int setview() {
        return R.layout.activity_electrode_list;
    }

    //重写findviews
    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mScan=(ImageView) findViewById(R.id.icon_iv_right);
        mFiltrate = (ImageView) findViewById(R.id.icon_iv_right2);
        xListView = (XListView) findViewById(R.id.electrodeList_xlv);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    //重写init
    @Override
    public void init() {
        mActivity = this;
        //标题
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.electrodeListTitle));
        //扫一扫
        mScan.setImageResource(R.mipmap.nav_ic_qrcode);
        // The scanner icon is only shown to users with this sub-menu permission; the click
        // listener is still attached but cannot be reached while the icon is gone.
        if (!AccessUtils.hasSubMenu("tooling.detectionReportList.showScanner")) {
            mScan.setVisibility(View.GONE);
        }
        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);

        //region 侧边筛选栏
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideMenuView = new SideMenuLayout(this,SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);
        menuDataList =new ArrayList<>();
        mNavigationView.addView(mSideMenuView);
        menuManager = new SideMenuManager();
        //endregion

        //列表绑定
        dataList = new ArrayList<>();
        mAdapter = new ElectrodeListAdapter(mActivity,dataList);
        // Clears slots 5 to 9, which matches the KEY_FIVE to KEY_NINE keys that initCondition
        // assigns, so selections from an earlier screen do not carry over.
        SideConstant.clearSpecifyData(5,9);
        xListView.setAdapter(mAdapter);

        //region 获取上个Activity值
        Intent intent = getIntent();
        if(intent!=null){
            int cmmToListIdType = intent.getIntExtra("cmmToListIdType", 0);
            // Only these three id types count as a preset filter. The one id string goes into
            // exactly one filter field, and the filter icon is marked as active.
            if (cmmToListIdType == Global.CMM_IT_TYPE_CHECK_MACHINE || cmmToListIdType == Global.CMM_IT_TYPE_PRODUCE_MACHINE || cmmToListIdType == Global.CMM_IT_TYPE_INSPECTOR) {
                mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
                String cmmToListMachineId = intent.getStringExtra("cmmToListMachineId");
                if (cmmToListIdType == Global.CMM_IT_TYPE_CHECK_MACHINE) {
                    mCheckMachineIds = cmmToListMachineId;
                } else if (cmmToListIdType == Global.CMM_IT_TYPE_PRODUCE_MACHINE) {
                    mProductionMachineIds =cmmToListMachineId;
                } else if (cmmToListIdType == Global.CMM_IT_TYPE_INSPECTOR) {
                    mUserIds = cmmToListMachineId;
                }
                startDate = intent.getStringExtra("cmmToListMachineStart");
                endDate = intent.getStringExtra("cmmToListMachineEnd");
                // A caller that passes an id but no dates gets today as both start and end. This
                // runs before the seven-day default below, so that default never applies here.
                if (startDate == null || startDate.isEmpty()) {
                    startDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                }
                if (endDate == null || endDate.isEmpty()) {
                    endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                }
                // -1 means the extra is absent and leaves the result filter unset; 0 maps to fail
                // ("2"), and any other value maps to pass ("1").
                int cmmToListMachineResult = intent.getIntExtra("cmmToListMachineResult", -1);
                if (cmmToListMachineResult != -1) {
                    mCheckResults = cmmToListMachineResult == 0 ? fail : pass;
                }
            }
        }
        //endregion

        //region 检测日期初始化
        defEndTime = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        // 1000*60*60*24*6 = 518,400,000 ms, or six days, which fits in an int. The default range
        // therefore covers today plus the six days before it, seven dates in all.
        defStartTime = DateUtils.getDate((System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 6), DateUtils.timeformat);
        if(startDate==null||startDate.isEmpty()) {
            startDate=defStartTime;
        }
        if(endDate==null||endDate.isEmpty()) {
            endDate=defEndTime;
        }
        // Joins the two dates with the drawer's separator; the close callback and
        // reducingCondition split the same form again with SideUtils.getSplit(..., 2).
        cmmTime =startDate+ SideConstant.ID_MARK+ endDate;
        //endregion
    }

    //重写setEvents
    @Override
    public void setEvents() {
        //region 返回
        mIv_back.setOnClickListener(view -> mActivity.finish());
        //endregion

        /**点击扫码跳转扫描页面*/
        mScan.setOnClickListener(view -> {
            // 判断相机扫码权限和文件读写权限
            if (!UtilsPermission.checkPermission(Manifest.permission.CAMERA, mActivity)
                    || !UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity)) {
                // If either camera or storage permission is missing, the click does nothing
                // further.
                return;
            } else {
                /**利用通用扫描器*/
                Intent scanIntent = new Intent(ElectrodeListActivity.this, HsmScanActivity.class);
                scanIntent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMLIST);
                // Request code 4 is the value that onActivityResult checks for.
                ElectrodeListActivity.this.startActivityForResult(scanIntent, 4);
            }
        });

        //点击筛选打开侧边栏
        mFiltrate.setOnClickListener(view -> {
            openMenu();
        });

        //region 初始化列表
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        //endregion

        //region 筛选-更新最终数据
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                // true means the user applied the filters: the new values are read from the drawer
                // and the list reloads from page 1. false means the drawer was dismissed, and the
                // last applied values are put back.
                if(isLoadData) {
                    //获取相应key的最终数据
                    cmmTime= SideConstant.getSideConstantId(cmmTimeKey,false,true);
                    Logger.v(mTag,"检测时间: "+cmmTime);
                    // If the stored range cannot be split into two parts, startDate and endDate
                    // keep their previous values.
                    String[] time = SideUtils.getSplit(cmmTime, 2);
                    if(time!=null){
                        startDate=time[0];
                        endDate=time[1];
                    }

                    mProductionMachineIds =SideConstant.getSideConstantId(produceMachineKey,false,true);
                    Logger.v(mTag,"生产机台: "+ mProductionMachineIds);

                    mCheckMachineIds = SideConstant.getSideConstantId(cmmkey, false, true);
                    Logger.v(mTag,"检测机台: "+ mCheckMachineIds);

                    mUserIds = SideConstant.getSideConstantId(cmmUserKey, false, true);
                    Logger.v(mTag,"检测人员: "+ mUserIds);

                    mCheckResults = SideConstant.getSideConstantId(cmmResultsKey, false, true);
                    Logger.v(mTag,"检测结果: "+ mCheckResults);

                    // The icon shows the active state when the dates differ from the seven-day
                    // default or any id filter is non-empty. For example, the default dates with
                    // one production machine selected still mark the icon as active.
                    if(!defStartTime.equals(startDate)||!defEndTime.equals(endDate)||!mProductionMachineIds.isEmpty()||!mCheckMachineIds.isEmpty()
                            ||!mUserIds.isEmpty()||!mCheckResults.isEmpty()) {
                        mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }else{
                     mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
                    }

                    // Applying filters starts again at page 1 with size 10 and empties the rows
                    // before the request is sent.
                    pageNum=1;
                    pageSize=10;
                    if(dataList!=null) {
                        dataList.clear();
                    }
                    getElectrodeData();
                }else{
                    reducingCondition();
                }
                // The drawer closes in both branches, after the state is updated or restored.
                closeMenu();
            }
        });
        //endregion

        //region 请求失败重新加载按钮
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the current pageNum and filters; the hint that holds this button
                // only appears on page 1, so this reloads page 1.
                getElectrodeData();
            }
        });
        //endregion
    }

    //region 扫码获取数据后重新加载页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the scanner's request code with its success result code is handled. The type extra
        // defaults to 0, and the scanned text becomes code, which getElectrodeData uses for one
        // request.
        super.onActivityResult(requestCode, resultCode, data);
        //判断结果
        if(requestCode==4&&resultCode==Global.IT_RESULT_CODE_SCANNER){
            //获取类型
            type=data.getIntExtra("wechatToCmmReportType", 0);
            //获取对应数据
            code=data.getStringExtra("paramString");
            // Setting page 1 makes getElectrodeData clear the current rows before it shows the
            // scan lookup.
            pageNum=1;
            getElectrodeData();
        }
    }
    //endregion

    //重写loadDown,加载筛选条件和列表数据
    @Override
    protected void loadDown() {
        pageNum=1;
        pageSize=10;
        // A fresh request object drops any filter or code values left from earlier loads.
        bean =new BeanElectrodeList();
        getCondition();
        getElectrodeData();
    }

    //region 获取检测筛选条件
    /**获取检测筛选条件*/
    public void getCondition() {
        // Requests the four filter groups in one call; the codes 1001 to 1004 match the numeric
        // endings of the four drawer keys declared above.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        /**查询有主表的数据*/
        BeanConditionQuery bean = new BeanConditionQuery();
        bean.urlType = 1;
        bean.params = "1001,1002,1003,1004";

        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.v(TAG, "onError:" + errorMsg);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                Logger.v(TAG, "onResponse:" + data);
                DialogManger.dismissLoadingDialog();
                try {
                    // On any code other than success, ErrorCodeHelp handles it and the drawer
                    // keeps its previous contents; parse exceptions are only printed.
                    final int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        conditionALS = FastJsonUtils.getSingleBean(data, BeanConditionQueryALS.class);
                        // A success reply without a data list shows a JSON error toast and leaves
                        // the drawer unbuilt.
                        if (conditionALS != null&&conditionALS.getData()!=null) {
                            initCondition(conditionALS);
                        } else {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                        }
                    } else {
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(code);
                        DialogManger.dismissLoadingDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Rebuilds the drawer content from scratch: the date range entry first, then the server groups
     * in the order received, then the preset selections. The result is handed to the side menu
     * view.
     */
    public void initCondition(BeanConditionQueryALS conditionALS) {
        //初始化数据
        if(menuDataList!=null) {
            menuDataList.clear();
        }

        //region -检测时间-
        SideConstant.KEY_FIVE =cmmTimeKey;
        // The date entry is bound to slot five and preset to the current startDate and endDate, so
        // a range passed in by the intent appears already filled.
        SideMenuData menuData = new SideMenuData(AppUtil.getRessString(R.string.common_cmmTime), SideConstant.KEY_FIVE, 1002);
        menuDataList.add(menuManager.getLocalMenu(menuData,new boolean[]{false},new String[]{startDate,endDate},null,null));
        //endregion

        //region -筛选项，服务端请求回来的动态数据-
        List<BeanConditionQueryALS.DataBean> list = conditionALS.getData();
        // Each server group is mapped onto slots six to nine by its key.
        for (int i = 0; i < list.size(); i++) {
            String scanName = list.get(i).getSelName();
            String realTypeKey = list.get(i).getTypeCode("ele");
            //拿到类型
            if (produceMachineKey.equals(realTypeKey)) {
                SideConstant.KEY_SIX = realTypeKey;
            } else if (cmmkey.equals(realTypeKey)) {
                SideConstant.KEY_SEVEN = realTypeKey;
            } else if(cmmUserKey.equals(realTypeKey)){
                SideConstant.KEY_EIGHT = realTypeKey;
            }else if(cmmResultsKey.equals(realTypeKey)){
                SideConstant.KEY_NINE = realTypeKey;
            }else{
                // The loop stops at the first unrecognized key, so any later groups are skipped
                // even if their keys are known. For example, for [ele1001, other, ele1003] only
                // ele1001 is added.
                break;
            }
            SideMenuData data = new SideMenuData(scanName, realTypeKey, 1000);
            data.setmMaxSeleNum(0);
            SideMenuData sideMenu = menuManager.getOneMeun(list.get(i), data, new boolean[]{true,false,true}, null);
            // A group that the manager cannot turn into a menu entry is left out instead of adding
            // null.
            if(sideMenu!=null){
                menuDataList.add(sideMenu);
            }
        }
        //endregion

        //region-上一级页面传过来的筛选值给加进去-
        if(mCheckMachineIds !=null&&!mCheckMachineIds.isEmpty()) {
            SideConstant.addSideData(cmmkey, mCheckMachineIds, "", "", true);
        }

        if(mProductionMachineIds !=null&&!mProductionMachineIds.isEmpty()) {
            SideConstant.addSideData(produceMachineKey, mProductionMachineIds, "", "", true);
        }

        if(mUserIds !=null&&!mUserIds.isEmpty()) {
            SideConstant.addSideData(cmmUserKey, mUserIds, "", "", true);
        }

        if(mCheckResults !=null&&!mCheckResults.isEmpty()) {
            SideConstant.addSideData(cmmResultsKey, mCheckResults, "", "", true);
        }
        //endregion

        mSideMenuView.setSideMenuData(menuDataList);
    }
    //endregion

    //region 筛选还原
    /**还原条件*/
    private void reducingCondition(){
        // Writes the last applied values back into each drawer key, which discards edits the user
        // made but did not apply. If cmmTime cannot be split, the dates fall back to the seven-day
        // default.
        Logger.v(mTag,"还原值-检测日期: "+cmmTime);
        SideConstant.reducingData(cmmTimeKey,cmmTime,"","");
        String[] time = SideUtils.getSplit(cmmTime, 2);
        if(time!=null){
            startDate=time[0];
            endDate=time[1];
        }else{
            startDate=defStartTime;
            endDate=defEndTime;
        }
        Logger.v(mTag,"还原值-检测机台: "+ mCheckMachineIds);
        SideConstant.reducingData(cmmkey, mCheckMachineIds, "", "");
        Logger.v(mTag,"还原值-生产机台: "+ mProductionMachineIds);
        SideConstant.reducingData(produceMachineKey, mProductionMachineIds, "", "");
        Logger.v(mTag,"还原值-检测人员: "+ mUserIds);
        SideConstant.reducingData(cmmUserKey, mUserIds, "", "");
        Logger.v(mTag,"还原值-检测结果: "+ mCheckResults);
        SideConstant.reducingData(cmmResultsKey, mCheckResults, "", "");
        // Redraws the drawer so the restored selections become visible.
        mSideMenuView.notifyDataSetChanged();
    }
    //endregion

    //关闭侧边栏
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    //开启侧边栏
    public void openMenu(){
        mDrawer.openDrawer(Gravity.END);
    }

    //region 初始化列表数据
    /**初始化列表数据*/
    public void getElectrodeData() {
        // Fills the shared request from the current fields. A non-empty code sends a lookup by
        // code and type with 100 rows per page. Otherwise it sends code "", type 0 and all filter
        // fields with the normal page size.
        DialogManger.showLoadingDialog(mActivity,AppUtil.getRessString(R.string.now_loading));
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        if(StringUtil.isNotNUllEmpty(code)){
            bean.code = code;
            bean.type = type;
            bean.pageSize = 100;
        }else{
            bean.code = "";
            bean.type = 0;
            bean.checkStartTime = startDate;
            bean.checkEndTime = endDate;
            bean.productionMachineIds = mProductionMachineIds;
            bean.checkMachineIds = mCheckMachineIds;
            bean.checkResults = mCheckResults;
            bean.userIds = mUserIds;
        }

        // For page 1 the list is emptied and the adapter redrawn before the reply arrives, so old
        // rows do not stay next to new results.
        if (pageNum == 1) {
            dataList.clear();
            mAdapter.setData(dataList);
            mAdapter.notifyDataSetChanged();
        }
        // The page size actually sent is captured here and later compared with the row count to
        // decide whether more pages exist.
        final int requestSize = bean.pageSize;
        Vollytools.getInstance(mActivity).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure, spinners stop, a hint appears if this was page 1, and pageNum goes
                // back one step so the next load-more asks for the same page again. code is
                // cleared, so a failed scan lookup is not repeated.
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();
                setNodataHint(errorMsg);
                if (pageNum > 1) {
                    pageNum--;
                }
                code="";
            }

            @Override
            public void onResponse(String msg) {
                Logger.v(mTag,msg);
                // Cleared before parsing, so a scan code applies to exactly one request. The local
                // variable declared next shadows this field inside the try block.
                code="";
                DialogManger.dismissLoadingDialog();
                try {
                    final int code = FastJsonUtils.getIntCode(msg);
                    if (code == Global.JSON_NET_SUCC) {//正确返回数据
                        electrodeListALS= FastJsonUtils.getSingleBean(msg,BeanElectrodeListALS.class);
                        if(electrodeListALS!=null&&electrodeListALS.getData()!=null) {
                            // Page 1 starts from an empty list (cleared above), so this path
                            // re-enables load-more for the new result set.
                            if(pageNum==1&&dataList.size()==0){
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                            }
                            // A full page keeps load-more on, a partial page is appended and turns
                            // it off, and an empty page turns it off. For example, with size 10,
                            // page 3 returning 4 rows adds them and stops further paging.
                            if (electrodeListALS.getData().size() == requestSize) {
                                dataList.addAll(electrodeListALS.getData());
                            } else if (electrodeListALS.getData().size() > 0 && electrodeListALS.getData().size() < requestSize) {
                                dataList.addAll(electrodeListALS.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (electrodeListALS.getData().size() == 0){
                                xListView.setPullLoadEnable(false);
                            }
                        }

                    } else {
                        // The server's message is shown as the empty-page hint, but only for page
                        // 1; a failed later page is rolled back.
                        String message = FastJsonUtils.getStringMessage(msg);
                        setNodataHint(message);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // Decided from the whole accumulated list, not from the last page, so an empty
                    // later page keeps the earlier rows on screen.
                    if (dataList != null && dataList.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                        hintNoData();
                    }else{
                        setNodataHint(getResources().getString(R.string.no_more_data));
                    }
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //endregion

    //重写分页刷新
    @Override
    public void onRefresh() {
        // With a network, this clears the rows, turns paging back on and reloads page 1 with the
        // current filters. Without one, it only ends the pull animation and shows a toast.
        if(NetworUtil.isNetworkEnable()) {
            if (dataList != null) {
                dataList.clear();
            }
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
            getElectrodeData();
        }else{
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    //重写分页加载跟多
    @Override
    public void onLoadMore() {
        if(NetworUtil.isNetworkEnable()) {
            // Asks for the next page with the same filters; getElectrodeData lowers pageNum again
            // if that request fails.
            pageNum++;
            getElectrodeData();
        }else{
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /** 设置界面提示,请求失败,请求无数据等
     * @param message */
    public void setNodataHint(String message) {
        // Hints are only shown for page 1; a failed later page leaves the loaded rows and the list
        // visible.
        if(pageNum!=1){
            return;
        }
        String mes = message;
        // A null or empty message falls back to the generic request-failed text.
        if (message == null || message.isEmpty()) {
            mes = AppUtil.getRessString(R.string.error_Requestfali);
        }

        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(mes);
        xListView.setVisibility(View.GONE);
        // The reload button is shown with every hint, including the no-data case.
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    //有数据显示数据,隐藏没数据的控件
    public void hintNoData() {
        // Reverses setNodataHint's visibility swap; it leaves the reload button unchanged.
        xListView.setVisibility(View.VISIBLE);
        mNoDataHint.setVisibility(View.GONE);
    }

    //重写物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the filter drawer is open only closes the drawer and returns false without
        // calling super, so the activity stays. Any other key, or back with the drawer closed,
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideMenuView.isSideOpen()) {
                closeMenu();
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
