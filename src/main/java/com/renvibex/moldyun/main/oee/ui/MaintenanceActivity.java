/*
 * Shows a paged list of maintenance records fetched from a server, filtered by a date range, a
 * downtime range, section, machine and analyse status chosen in a right-side drawer menu. The
 * overridden base-class hooks supply the layout, bind the views, build the adapter and side menu,
 * and wire the listeners. loadDown seeds the filters with today's date, then requests the filter
 * options through getCondition and the first page through getMaintenanceData. The filter fields
 * and pageNum are shared by refresh, load-more, the drawer callback and the response handler,
 * which copy them into one reusable request bean and append results into dataList, the list the
 * adapter shows. Closing the drawer either applies the selections read back from SideConstant or,
 * through reducingCondition, writes the last applied values back into it.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQuery;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceList;
import com.renvibex.moldyun.main.oee.dao.MaintenanceListAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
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

public class MaintenanceActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {
    private MaintenanceActivity mActivity;
    /**
     * Log tag built on the TAG inherited from BaseActivity.
     */
    private String mTag = TAG+"MaintenanceActivity";
    /**
     * Rows gathered across all loaded pages; it is the same list the adapter was given in init,
     * and it is cleared whenever page 1 is loaded.
     */
    private List<BeanMaintenanceALS.DataBean> dataList;
    /**
     * Filter options from getCondition, kept so initCondition can rebuild the menu later; it stays
     * null until that response succeeds.
     */
    private BeanConditionQueryALS conditionALS;
    private BeanMaintenanceALS maintenanceListALS;

    private ImageView mIv_back;
    private TextView mTitle;
    private XListView xListView;
    private MaintenanceListAdapter mAdapter;
    private ImageView mScan;
    private ImageView mFiltrate;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    /**
     * One request object created in loadDown whose fields are overwritten before every list
     * request.
     */
    private BeanMaintenanceList bean;
    /**
     * One-based page index; pageSize is set to 10 in loadDown and never changes.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Keys naming each filter group in SideConstant; initCondition reassigns sectionkey and
     * machinekey only from an item whose name already equals them, so their values stay the same.
     */
    private String dateKey = "date";
    private String timeKey = "time";
    private String sectionkey = "sectionId";
    private String machinekey = "machineId";
    private String statuskey = "analyseStatus";
    /**
     * date and time hold both ends joined by SideConstant.ID_MARK, and they are split into
     * startDate/endDate and downtimeMin/downtimeMax; an empty string means that bound is not
     * filtered.
     */
    private String date = "";
    private String startDate = "";
    private String endDate = "";
    private String time = "";
    private String downtimeMin = "";
    private String downtimeMax = "";
    private String machineId = "";
    private String sectionId = "";
    private String status = "";

    private DrawerLayout mDrawer;
    private SideMenuLayout mSideMenuView;
    private LinearLayout mNavigationView;
    private List<SideMenuData> menuDataList;
    private SideMenuManager menuManager;

    @Override
    public int setview() {
        return R.layout.activity_maintenance;
    }


    @Override
    public void findview() {
        mIv_back        = (ImageView)findViewById(R.id.icon_iv_back);
        mTitle          = (TextView)findViewById(R.id.icon_title_name);
        mScan           = (ImageView)findViewById(R.id.icon_iv_right);
        mFiltrate       = (ImageView)findViewById(R.id.icon_iv_right2);
        xListView       = (XListView)findViewById(R.id.maintenanceList_xlv);

        mDrawer         = (DrawerLayout)findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout)findViewById(R.id.sideMenu_container);

        mNoDataHint     = (RelativeLayout)findViewById(R.id.include_hint);
        mNoDataText     = (TextView)findViewById(R.id.include_text);
        mNoDataReload  = (TextView)findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mActivity = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.maintenance_title));
        mFiltrate.setImageResource(R.mipmap.nav_ic_screen);

        // Locking the END drawer closed stops it opening by swipe, so only the filter icon opens
        // it, through openMenu.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mSideMenuView = new SideMenuLayout(this,SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);
        SideConstant.clearSpecifyData(1, 10);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideMenuView);
        menuManager = new SideMenuManager();
        dataList = new ArrayList<>();
        // The adapter shares dataList, so changes to the list show after notifyDataSetChanged.
        mAdapter = new MaintenanceListAdapter(mActivity,dataList);
        xListView.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(this);
        mScan.setOnClickListener(this);
        mFiltrate.setOnClickListener(this);

        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);

        // true means the user confirmed the drawer and the selections are applied; false means
        // they are discarded and the stored values restored.
        mSideMenuView.setCloseMenuCallBack(isPopBackData -> {
            if (isPopBackData) {
                date = SideConstant.getSideConstantId(dateKey, false, false);
                Logger.v(mTag, "\u65e5\u671f: " + date);
                // When the split returns null, startDate and endDate keep their previous values
                // rather than being cleared.
                String[] dateSplit = SideUtils.getSplit(date, 2);
                if (dateSplit != null) {
                    startDate = dateSplit[0];
                    endDate = dateSplit[1];
                }
                time = SideConstant.getSideConstantId(timeKey, false, false);
                Logger.v(mTag, "\u65f6\u957f: " + time);
                String[] timeSplit = SideUtils.getSplit(time, 2);
                if (timeSplit != null) {
                    downtimeMin = timeSplit[0];
                    downtimeMax = timeSplit[1];
                }
                // Section, machine and status are read with the third argument true, while date
                // and time use false.
                sectionId = SideConstant.getSideConstantId(sectionkey, false, true);
                machineId = SideConstant.getSideConstantId(machinekey, false, true);
                status = SideConstant.getSideConstantId(statuskey, false, true);

                //筛选条件都为默认值(日期为今天)时显示未选中图标
                String today = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                // Example: with both dates equal to today and no status, machine or downtime
                // chosen, the plain icon shows; sectionId is not part of this test, so choosing
                // only a section still leaves the plain icon.
                if (status.isEmpty() && machineId.isEmpty() && downtimeMin.isEmpty() && downtimeMax.isEmpty()
                        && (startDate.isEmpty() || today.equals(startDate))
                        && (endDate.isEmpty() || today.equals(endDate))) {
                    mFiltrate.setImageResource(R.mipmap.nav_ic_screen);
                } else {
                    mFiltrate.setImageResource(R.mipmap.nav_ic_screen_selected);
                }
                // A changed filter restarts paging; the page-1 response clears dataList before the
                // new rows are added.
                pageNum = 1;
                // With no machine chosen the request is still sent; the user only gets a hint.
                if (machineId.isEmpty()) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.maintenanceNoSeleMachineHint));
                }
                getMaintenanceData();
            } else {
                reducingCondition();
            }
            // The drawer closes on both the apply path and the restore path.
            closeMenu();
        });

        // Changing a menu marked with setIsListener (the section menu) rebuilds all menus without
        // preselection, so the machine menu follows the current section choice.
        mSideMenuView.setFiltrateListener((position, key, extra) -> initCondition(conditionALS,false));

        // Reload repeats the request with the current pageNum and filters.
        mNoDataReload.setOnClickListener(v -> getMaintenanceData());
    }

    @Override
    protected void loadDown() {
        bean = new BeanMaintenanceList();
        pageSize = 10;
        pageNum = 1;
        // Both ends default to today, in the same format the drawer callback compares against.
        startDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        date = startDate + SideConstant.ID_MARK + endDate;
        // With no downtime bounds set yet, time is just the ID_MARK between two empty strings.
        time = downtimeMin + SideConstant.ID_MARK + downtimeMax;
        getCondition();
        getMaintenanceData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_iv_back:
                mActivity.finish();
                break;
            case R.id.icon_iv_right2:
                openMenu();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the refresh indicator stops and the loaded rows stay untouched.
        if (NetworUtil.isNetworkEnable()) {
            if (dataList != null)dataList.clear();
            xListView.setPullLoadEnable(true);
            pageNum = 1;
            // The refresh timestamp is recorded before the request, so it is set even if the
            // request later fails.
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
            getMaintenanceData();
        }else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            // pageNum is raised before the request; onError lowers it again when it is above 1, so
            // a failed page is requested again on the next pull.
            pageNum++;
            getMaintenanceData();
        }else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }


    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    public void getCondition() {
        BeanConditionQuery condition = new BeanConditionQuery();
        // Asks for the option lists of three filter groups in a single request.
        condition.params = "section,machine,analyseStatus";
        Vollytools.getInstance(mActivity).JsonPost(condition, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                Logger.v(TAG, "onResponse:" + result);
                int code;
                try {
                    code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        conditionALS = FastJsonUtils.getSingleBean(result, BeanConditionQueryALS.class);
                        if (conditionALS != null && conditionALS.getData() != null) {
                            // Only this first build passes isApply true, which preselects the
                            // first section and records the resulting selection in sectionId.
                            initCondition(conditionALS,true);
                        }else {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                        }
                    } else {
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(code);
                        // The loading dialog is closed on a server error code, whichever request
                        // opened it.
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code,String errormsg) {}
        });
    }

    public void getMaintenanceData() {
        // The dialog is dismissed in both onError and onResponse.
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_loading));

        // The fields are copied on every call, so refresh, load-more and filter changes all send
        // the latest state.
        bean.startDate = startDate;
        bean.endDate = endDate;
        bean.downtimeMax = downtimeMax;
        bean.downtimeMin = downtimeMin;
        bean.machineId = machineId;
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.status = status;

        Vollytools.getInstance(mActivity).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code,String errormsg) {
                DialogManger.dismissLoadingDialog();
                xListView.stopRefresh(false);
                xListView.stopLoadMore();

                setNodataHint(errormsg);
                // Example: load-more raised pageNum from 2 to 3 and the request failed, so it
                // returns to 2 and the next load-more asks for page 3 again; page 1 is never
                // lowered.
                if (pageNum > 1) pageNum--;
            }

            @Override
            public void onResponse(String result) {
                Logger.v(mTag, result);
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    // Success here is tested against the literal 1.
                    if (code == 1) {
                        maintenanceListALS = FastJsonUtils.getSingleBean(result, BeanMaintenanceALS.class);
                        if (maintenanceListALS != null && maintenanceListALS.getData() != null) {
                            // On page 1 the old rows are dropped, so a refresh or new filter
                            // replaces the list instead of extending it.
                            if (pageNum == 1) {
                                if (dataList != null)dataList.clear();
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                            }

                            //当前获取数据等于分页数
                            if (maintenanceListALS.getData().size() == pageSize) {
                                dataList.addAll(maintenanceListALS.getData());
                                //当前获取数据大于0小于分页数
                            }else if (maintenanceListALS.getData().size() > 0 && maintenanceListALS.getData().size() < pageSize) {
                                dataList.addAll(maintenanceListALS.getData());
                                xListView.setPullLoadEnable(false);
                                //当前获取数据为0
                            }else if (maintenanceListALS.getData().size() == 0) {
                                ToastUtil.showSecurity(getResources().getString(R.string.common_now_nodata));
                                setNodataHint(getResources().getString(R.string.no_more_data));

                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                            xListView.stopRefresh(false);
                        }
                    } else {
                        String messge = FastJsonUtils.getStringMessage(result);
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(code);
                        setNodataHint(messge);
                        xListView.stopRefresh(false);
                    }
                    // After every branch, load-more stops and the adapter is refreshed with the
                    // same list.
                    xListView.stopLoadMore();
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();

                    // The list is shown again only when it has rows; otherwise whatever hint
                    // setNodataHint set stays visible.
                    if (dataList != null && dataList.size() > 0) {
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the whole menu list on each call: the date menu prefilled with the current range,
     * the downtime menu, then one menu for each matching server option group, in the order the
     * server returns them.
     */
    private void initCondition(BeanConditionQueryALS conditionquery, boolean isApply) {
        if (menuDataList != null) {
            menuDataList.clear();
        }

        // The KEY_ slots are static fields in SideConstant, set here so the menu view and later
        // lookups use these keys.
        SideConstant.KEY_ONE = dateKey;
        SideMenuData menuData1 = new SideMenuData(AppUtil.getRessString(R.string.side_time_title), SideConstant.KEY_ONE,
                1002);

        menuDataList.add(menuManager.getLocalMenu(menuData1, new boolean[]{false},
                new String[]{startDate, endDate}, null, null));

        SideConstant.KEY_FOUR = timeKey;
        SideMenuData menuData2 = new SideMenuData(AppUtil.getRessString(R.string.side_time_to_time),
                SideConstant.KEY_FOUR, 1003);
        menuData2.setHint(new String[]{AppUtil.getRessString(R.string.side_time_to_timeHintMin),AppUtil.getRessString(R.string.side_time_to_timeHintMax)});
        SideMenuData localMenu = menuManager.getLocalMenu(menuData2, new boolean[]{false}, null, null, null);
        if (localMenu != null) {
            menuDataList.add(localMenu);
        }

        // conditionquery must be non-null here; getCondition only passes data it has checked.
        List<BeanConditionQueryALS.DataBean> datas = conditionquery.getData();
        //只取第一个机台条件
        int machineCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            BeanConditionQueryALS.DataBean conditionItem = datas.get(i);

            if (sectionkey.equals(conditionItem.getFilterName())) {
                SideConstant.KEY_TWO = sectionkey = conditionItem.getFilterName();
                SideMenuData menuData3 = new SideMenuData(AppUtil.getRessString(R.string.common_station),
                        SideConstant.KEY_TWO, 1000);
                menuData3.setmMaxSeleNum(0);
                menuData3.setIsListener(true);
                SideMenuData oneMeun;
                if (isApply) {
                    oneMeun = menuManager.getOneMeun(conditionItem, menuData3, new boolean[]{true, false, true}, new int[]{0});
                } else {
                    oneMeun = menuManager.getOneMeun(conditionItem, menuData3, new boolean[]{true, false, true}, null);
                }
                if (oneMeun != null) {
                    menuDataList.add(oneMeun);
                }
            }

            if (machinekey.equals(conditionItem.getFilterName())) {
                if (machineCount == 0) {
                    SideConstant.KEY_THREE = machinekey = conditionItem.getFilterName();
                    SideMenuData menuData3 = new SideMenuData(AppUtil.getRessString(R.string.common_Machine),
                            SideConstant.KEY_THREE, 1000);
                    menuData3.setmMaxSeleNum(0);
                    // The current section choice is read from SideConstant so the machine menu
                    // lists only machines linked to it; this depends on the section item coming
                    // before the machine item in datas.
                    String sideConstantId = SideConstant.getSideConstantId(SideConstant.KEY_TWO, true, true);
                    if (isApply) {
                        sectionId = sideConstantId;
                    }
                    SideMenuData relevanceMeun = menuManager.getRelevanceMeun(sideConstantId, menuData3, datas,
                            new boolean[]{true, false, true, false});
                    if (relevanceMeun != null) {
                        menuDataList.add(relevanceMeun);
                    }
                }
                machineCount++;
            }

            if (statuskey.equals(conditionItem.getFilterName())) {
                SideConstant.KEY_FIVE = conditionItem.getFilterName();
                // Unlike the other menus, the status menu takes its title from the server's
                // selName.
                SideMenuData menuData3 = new SideMenuData(conditionItem.getSelName(), SideConstant.KEY_FIVE,
                        1000);
                menuData3.setmMaxSeleNum(0);
                SideMenuData oneMeun = menuManager.getOneMeun(conditionItem, menuData3, new boolean[]{true, false, true}, null);
                if (oneMeun != null) {
                    menuDataList.add(oneMeun);
                }
            }
        }
        // The view gets the new list, replacing whatever it showed before.
        mSideMenuView.setSideMenuData(menuDataList);
    }

    /**
     * Writes the last applied values back into SideConstant so edits in a cancelled drawer are
     * lost, then rebuilds the menus to show them.
     */
    private void reducingCondition() {
        Logger.v(mTag, "\u8fd8\u539f\u503c-\u65e5\u671f: " + date);
        SideConstant.reducingData(dateKey, date, "", "");
        Logger.v(mTag, "\u8fd8\u539f\u503c-\u7ef4\u4fee\u65f6\u95f4: " + time);
        SideConstant.reducingData(timeKey, time, "", "");
        Logger.v(mTag, "\u8fd8\u539f\u503c-\u5de5\u6bb5: " + sectionId);
        SideConstant.reducingData(sectionkey, sectionId, "", "");
        Logger.v(mTag, "\u8fd8\u539f\u503c-\u673a\u53f0: " + machineId);
        SideConstant.reducingData(machinekey, machineId, "", "");
        Logger.v(mTag, "\u8fd8\u539f\u503c-\u72b6\u6001: " + status);
        SideConstant.reducingData(statuskey, status, "", "");

        initCondition(conditionALS,false);
        mSideMenuView.notifyDataSetChanged();
    }

    /**
     * Swaps the list for a hint with a reload button, using a generic request-failed text when
     * errormsg is empty.
     */
    private void setNodataHint(String errormsg) {
        final String tip;
        // Only page 1 shows the hint; for example, a failing page 3 keeps the rows already shown.
        if (pageNum != 1)return;

        if (errormsg.isEmpty()) {
            tip = AppUtil.getRessString(R.string.error_Requestfali);
        }else {
            tip = errormsg;
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(tip);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes the drawer; returning false without calling super
        // keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideMenuView.isSideOpen()) {
                closeMenu();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
