/*
 * Shows a paged list of maintenance records for one bound machine, filtered by a month range, a
 * maintenance user and a maintenance result. The bound machine is read from a cache keyed by the
 * current user id, both at start-up and after MachineBindActivity returns. Tapping a filter opens
 * a picker or the side menu, and each filter change calls onRefresh. getData builds a request from
 * the filter fields and the current page, posts it, and fills the adapter, clearing the list on
 * page 1. getUser loads users into the side menu page by page and keeps the current selection
 * visible at the top.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceData;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceRecord;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceRecordALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MaintenanceRecordAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、保养记录
 */
public class MaintenanceRecordActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Set in baseInit and used as the Context inside callbacks and lambdas, where plain "this"
     * would be the anonymous class.
     */
    private MaintenanceRecordActivity mThis;
    /**
     * The cached bound machine. It stays null until a machine is bound, and loadDown refuses to
     * load while it is null.
     */
    private ParameterData mPData;

    private TextViewItem mCurrMachine;//当前绑定设备
    private LinearLayout mDateL;
    private TextView mDate;//日期
    private LinearLayout mUserL;
    private TextView mUser;//保养人员
    private LinearLayout mResultL;
    private TextView mResult;//保养结果


    private MaintenanceRecordAdapter mAdapter;
    private List<BeanMaintenanceData> datas;

    /**
     * Both dates use the timeformatYM pattern. They start as the current month and become null
     * when the time picker returns no values.
     */
    private String startDate;
    private String endDate;
    /**
     * Stays 0 until a bound machine is read from the cache.
     */
    private long machineId;

    private DoubleTimePickerView pvTime;

    /**
     * 0 means no user filter. setSideData ignores a repeat pick of the same id.
     */
    private long userId;
    private String userName;
    /**
     * Side-menu key for the user list. It is compared with currKey so that side callbacks act only
     * when the user menu is the active one.
     */
    private String keyUser = "emsUserKey";

    private List<BeanData> mBeanDataMaintainResult;
    private OptionsPickerView pvOptionsMaintainResult;
    /**
     * 0 until a result is picked. Picking the 全部 entry stores its code here but clears the name.
     */
    private long mPMaintainResultId;
    private String mPMaintainResultName;


    private SpObjectUtils spObjectUtils;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the one started from mCurrMachine. Result code 12 re-reads the bound
        // machine, resets to page 1 and reloads with a dialog, while 11 only calls onRefresh.
        if (requestCode == 4 && resultCode == 12) {
            if (spObjectUtils != null) {
                // The key combines MACHINE_BIND with the user id, so each logged-in user has a
                // separate cached machine.
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(),
                        ParameterData.class);
                if (mPData != null) {
                    mCurrMachine.setText(mPData.getName());
                    machineId = mPData.getId();
                    pageNum = 1;
                    getData(true);
                }
            }
        } else if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is a static field on SideConstant, so it is reset to this screen's key on every
        // resume. getUser then clears side data under that key.
        SideConstant.KEY_ONE = keyUser;
    }

    /**
     * Header and op layouts are not used. baseInit also hides their containers.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_ems_maintenance_record_layout;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // All filter views come from the suspension tag layout returned by setSuspensionTagView.
        mCurrMachine = SuspensionTag.findViewById(R.id.tag_ems_machineMR_currMachine);
        mDate = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable1_Tv);
        mUser = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable2_Tv);
        mResult = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable3_Tv);
        mDateL = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable1);
        mUserL = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable2);
        mResultL = SuspensionTag.findViewById(R.id.tag_ems_machineMR_lable3);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(AppUtil.getRessString(R.string.ems_machine, R.string.ems_MaintenanceRecord));//标题
        mHeardRoot.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        spObjectUtils = new SpObjectUtils(mThis);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);

        // If no machine is cached, machineId stays 0 and mCurrMachine keeps its layout text.
        mPData = (ParameterData) spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(),
                ParameterData.class);
        if (mPData != null) {
            mCurrMachine.setText(mPData.getName());
            machineId = mPData.getId();
        }

        // datas collects records across pages and is handed to the adapter in getData.
        datas = new ArrayList<>();
        mAdapter = new MaintenanceRecordAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // Both ends default to the current month, so the first range covers a single month.
        startDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYM);
        endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYM);

        // Each date is converted from timeformatYM to timeformat_XX_YM, and the two are joined
        // with " ~ ".
        mDate.setText(DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, startDate) + " ~ "
                + DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, endDate));


    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mDateL.setOnClickListener(view -> initTime());
        // true means start from side page 1, show a loading dialog and open the menu once the data
        // arrives.
        mUserL.setOnClickListener(view -> getUser(true));
        mResultL.setOnClickListener(view -> initMaintainResult());

        mCurrMachine.setTextViewItemListener(view -> {
            Intent it = new Intent(mThis, MachineBindActivity.class);
            // The result comes back to onActivityResult with request code 4.
            startActivityForResult(it, 4);
        });
    }


    /**
     * Loads one page of users for the side menu. isOpen=true starts a fresh listing from page 1;
     * isOpen=false continues with sidePageNum, for side refresh or load-more.
     */
    private void getUser(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);

        // A user already chosen (non-zero id) is handed back to SideConstant under keyUser along
        // with its name.
        if (userId != 0)
            SideConstant.reducingData(keyUser, userId + "", "", userName);

        // onSideMeunRefreshLoad and setSideData check currKey to know that the user menu is open.
        currKey = keyUser;

        BeanUser user = new BeanUser();
        user.pageSize = sidePageSize;
        user.pageNum = isOpen ? 1 : sidePageNum;
        user.keyWord = sideKeyWord;

        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(user, new MyCallback<String>() {


            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Stops whichever action is running: refresh on page 1, load-more otherwise.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {//获取列表成功
                        BeanEmsUserALS emsUserALS = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        // A missing body returns early and leaves the menu list unchanged.
                        if (emsUserALS == null || emsUserALS.getData() == null)
                            return;
                        if (sideDataList != null && sidePageNum == 1)
                            sideDataList.clear();
                        List<SideSearchData> list = AnnotationUtils.copyList(emsUserALS.getData());
                        if (list != null) {
                            // The selected user is kept visible. On page 1 without a search
                            // keyword, it is put first if that page lacks it. On a later page that
                            // contains it, the pinned first entry is removed, so the user appears
                            // only once. For example, if the selection is on page 2, page 1 shows
                            // [selected, a, b…], and loading page 2 drops index 0 before
                            // appending. This relies on SideSearchData equality.
                            SideSearchData sData = seleSide.get(currKey);
                            if (sData != null) {
                                if (sidePageNum == 1 && (sideKeyWord.isEmpty() && !list.contains(sData))) {//刷新数据、没有搜索、不包含这个数据时（数据不在第一页）
                                    sideDataList.add(sData);
                                } else if (sidePageNum != 1 && (sideKeyWord.isEmpty() && list.contains(sData))) {//加载数据、没有搜索、包含这个数（一页的数据多于一页）
                                    sideDataList.remove(0);//清楚第一条
                                }
                            }
                            sideDataList.addAll(list);
                            mSideView.setMenuDataList(sideDataList);
                            // The menu is opened only on the first tap, not on refresh or
                            // load-more.
                            if (isOpen)
                                openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Side refresh and load-more reload users only when the user menu is active.
        if (keyUser.equals(currKey))
            getUser(false);
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keyUser.equals(currKey)) {
            // Picking the same user again returns without reloading.
            if (userId == StringUtil.stringToLong(id))
                return;

            userId = StringUtil.stringToLong(id);
            userName = name;
            // An empty name shows the placeholder label instead.
            mUser.setText(StringUtil.isNotNUllEmpty(name) ? userName : AppUtil.getRessString(R.string.ems_maintenanceUser));
        }
        // onRefresh runs even when currKey belongs to another menu.
        onRefresh();
    }


    @Override
    protected void loadDown() {
        // Loading needs a bound machine. Without one, only a toast is shown.
        if (mPData == null) {
            ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
            return;
        }
        getData(true);
    }

    @Override
    protected void getData(boolean isShowLoadingDialog) {
        // The request is built from the current filters. Dates may be null after the time picker
        // is cleared.
        BeanMaintenanceRecord bean = new BeanMaintenanceRecord();
        bean.machineId = StringUtil.longRemoveZero(machineId);
        bean.startTime = startDate;
        bean.endTime = endDate;
        bean.maintainUserId = StringUtil.longRemoveZero(userId);
        bean.maintainResult = StringUtil.numToStrRemoveZero(mPMaintainResultId, false);
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;

        if (isShowLoadingDialog)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // On success, page 1 ends the refresh and later pages end load-more. onError
                // always calls refreshComplete.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMaintenanceRecordALS dataALS = FastJsonUtils.getSingleBean(response, BeanMaintenanceRecordALS.class);
                        if (dataALS != null && dataALS.getData() != null) {
                            if (pageNum == 1)
                                datas.clear();

                            //超过一页就说明可加载更多
                            if (dataALS.getData().size() >= pageSize) {
                                datas.addAll(dataALS.getData());
                            } else {
                                datas.addAll(dataALS.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // If a later page returns null data, datas keeps the earlier items and
                        // they stay displayed.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // For a non-success code, the server message is shown as the empty hint.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initTime(){
        // Only the first two of the six field flags are true, matching the timeformatYM values
        // that the callback parses.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}
                , new boolean[]{true, true, false, false, false, false}, list -> {
                    if (list != null && list.size() == 2) {
                        long stime = DateUtils.getTimestamp(DateUtils.timeformatYM, list.get(0));
                        long etime = DateUtils.getTimestamp(DateUtils.timeformatYM, list.get(1));

                        // Comparing timestamps rejects a start after the end. The toast is shown
                        // and both dates are kept.
                        if (stime > etime) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }

                        startDate = list.get(0);
                        endDate = list.get(1);

                        String date = DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, startDate) +
                                " ~ " + DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, endDate);
                        // An unchanged range returns before onRefresh, so no reload happens.
                        if (mDate.getText().toString().equals(date))
                            return;
                        mDate.setText(date);
                    } else if (list == null) {
                        mDate.setText(R.string.ems_maintenanceDate);
                        startDate = null;
                        endDate = null;
                    }
                    onRefresh();
                });
        pvTime.show();
    }

    private void initMaintainResult() {
        // The result options are loaded once and cached. If they are still null, no picker is
        // shown.
        if (mBeanDataMaintainResult == null)
            mBeanDataMaintainResult = EmsEnum.MaintenanceResult.getBeanDatas();
        if (mBeanDataMaintainResult == null)
            return;

        // options comes from the base class. Its title is cleared before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }

        // The picker is built only once. Its callback reads and writes the activity fields
        // directly.
        if (pvOptionsMaintainResult == null) {
            pvOptionsMaintainResult = PickerDialog.initOneOptionPicker(this, options, mBeanDataMaintainResult, list -> {
                // list.get(0) is the name and list.get(1) the id. Re-picking the same id returns
                // without refreshing. When the list is null or too short, the label falls back to
                // the current name and onRefresh still runs.
                if (list != null && list.size() > 1) {
                    if (mPMaintainResultId == StringUtil.stringToLong(list.get(1)))
                        return;
                    mPMaintainResultId = StringUtil.stringToLong(list.get(1));
                    mPMaintainResultName = StringUtil.removeStrNull(list.get(0));

                    // Choosing 全部 empties the name so the placeholder shows, but its code stays in
                    // mPMaintainResultId for the request.
                    if (mPMaintainResultId == EmsEnum.MaintenanceResult.全部.getCode())
                        mPMaintainResultName = "";
                }

                mResult.setText(StringUtil.isNotNUllEmpty(mPMaintainResultName) ? mPMaintainResultName : AppUtil.getRessString(R.string.ems_maintenanceResult));
                onRefresh();
            });
        }

        if (pvOptionsMaintainResult != null) {
            pvOptionsMaintainResult.show();
        }
    }

}
