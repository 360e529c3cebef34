/*
 * Shows a paged list of machine repair records, filtered by machine, status, repair type and
 * applicant from the label bar, and by application time, auditor and audit time from a top
 * drop-down panel. baseInit sets the default filters and builds the panel, and baseEvents wires
 * the labels and panel rows to pickers. Each filter change updates the matching fields and calls
 * the inherited onRefresh, which ends in getData turning those fields into a
 * BeanMachineRepairRecord query. The machine and user pickers share the inherited side list
 * (sideDataList, sidePageNum, sideKeyWord, currKey), and currKey decides which field setSideData
 * writes. The top-panel values live in the static SideConstant store under string keys, and
 * getCondition reads them back when the panel is confirmed.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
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
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsApplyUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineBySectionId;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairRecord;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairRecordALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MachineRepairRecordAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修记录
 */
public class MachineRepairRecordActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    /**
     * Self reference used inside lambdas and callbacks where a bare this would point at the
     * anonymous callback object.
     */
    private MachineRepairRecordActivity mThis;
    /**
     * Rows accumulated across pages; cleared only when a response for page 1 arrives, then handed
     * whole to the adapter.
     */
    private List<BeanMachineRepairData> datas;
    private MachineRepairRecordAdapter adapter;

    /**
     * Aliases for the base class's four generic label slots, assigned in baseInit; the L views
     * take the clicks and the TextViews show the current choice or its default caption.
     */
    private LinearLayout mMachineNameL, mRepairTypeL, mStatusL, mApplyUserL;
    private TextView mMachineName, mRepairType, mStatus, mApplyUser;

    private List<BeanData> mBeanDataRepairType;
    /**
     * An id of 0 means no choice for that filter; setSideData and the repair-type callback compare
     * against these ids to skip reloads when the same item is picked again.
     */
    private long machineId, repairTypeId, applyUserId, userId;
    private String machineName, repairTypeName, applyUserName, userName;

    /**
     * taskStatus is the full option list, filled lazily from EmsEnum; seleTaskStatus is the
     * current choice, handed back to the dialog so it opens with those entries marked.
     */
    private List<MultipleChoiceData> taskStatus, seleTaskStatus;

    /**
     * 申请时间   审批时间
     */
    private String auditDate, applyDate;
    /**
     * Both pickers are rebuilt on every open so they start from the current start and end dates.
     */
    private DoubleTimePickerView pvTime, pvApplyTime;

    /**
     * 标识  分组搜索的标识
     */
    private String keyApplyUser = "emsApplyUserKey";
    /**
     * keyApplyUser and keyMachine tag the label-bar side lists; currKey holds one of them, or
     * topKeyAuditUser, to route results and refreshes.
     */
    private String keyMachine = "emsMachineKey";

    /**
     * Keys of the three top-panel rows, used both as row title ids and as SideConstant keys; the
     * outside-option listener matches the tapped row against them.
     */
    private String topKeyAuditTime = "topAuditTimeKey";
    private String topKeyAuditUser = "emsUserKey";
    private String topKeyApplyTime = "topApplyTimeKey";

    /**
     * Built once on first use in initRepairType and reused afterwards.
     */
    private OptionsPickerView pvOptionsRepairType;
    /**
     * 查询参数 申请/审批 时间
     */
    private String mPapplyStartDate, mPapplyEndDate, mPstartDate, mPendDate;
    /**
     * 查询参数 状态
     */
    private String mPstatusId, statusName;

    /**
     * Runs first among the base hooks: label aliases, list adapter, hidden base widgets, then
     * default filters before the top panel is built.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(AppUtil.getRessString(R.string.ems_machine, R.string.ems_RepairRecord));
        mSearchInput.setHint(R.string.searvh_hint_keyWork_RepairRequest);

        // Slot order fixes the on-screen order: machine, status, repair type, applicant.
        mMachineName = mLable1Tv;
        mStatus = mLable2Tv;
        mRepairType = mLable3Tv;
        mApplyUser = mLable4Tv;

        mMachineNameL = mLable1;
        mStatusL = mLable2;
        mRepairTypeL = mLable3;
        mApplyUserL = mLable4;

        mMachineName.setText(R.string.ems_machineName);
        mApplyUser.setText(R.string.common_ApplyUser);
        mRepairType.setText(R.string.ems_RepairType);
        mStatus.setText(R.string.ems_status);

        // The adapter receives this list in getData only once it holds rows.
        datas = new ArrayList<>();
        adapter = new MachineRepairRecordAdapter(this);
        xRecyclerView.setAdapter(adapter);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        // This screen uses no op bar or floating button, so those base views are hidden.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);

        mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);

        /**
         * 默认查询  待维修  状态和申请时间范围
         */
        mPapplyEndDate = DateUtils.getDate(DateUtils.timeformat);
        // The default application range ends today and starts from getPreviousMonthsSpecified
        // applied with -1; applyDate joins them as "start ~ end", the same form the date pickers
        // write and getCondition splits on "~".
        mPapplyStartDate = DateUtils.getPreviousMonthsSpecified(-1, mPapplyEndDate, DateUtils.timeformat);
        applyDate = mPapplyStartDate + " ~ " + mPapplyEndDate;

        // The default status filter is 待维修; its code becomes mPstatusId as a string and the same
        // entry is put in seleTaskStatus, so the first query and the status dialog agree.
        mPstatusId = EmsEnum.RepairRequestStatus.待维修.getCode() + "";
        statusName = EmsEnum.RepairRequestStatus.待维修.getName();
        seleTaskStatus = new ArrayList<>();
        seleTaskStatus.add(new MultipleChoiceData(mPstatusId, statusName));
        mStatus.setText(statusName);

        // Must follow the defaults above, because initTopSide passes applyDate to SideConstant as
        // the starting value of the application-time row.
        initTopSide();

    }

    /**
     * 顶部侧栏（叠加）
     */
    private void initTopSide() {
        //初始化侧边，绑定侧边layout
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        // Builds the top panel with three rows, all view type 1004 and weights 3:7, and registers
        // their keys in SideConstant.KEY_THREE to KEY_FIVE.
        sideMenuLayout.setClearView(0, new float[]{3.0F, 7.0F});
        topSide.intView(sideMenuLayout);

        menuDataList = new ArrayList<>();
        //清空需要用到的常量
        SideConstant.clearSpecifyData(1, 10);

        SideMenuData applyTime = new SideMenuData();
        applyTime.setTitle(AppUtil.getRessString(R.string.common_ApplyTimeMark));
        applyTime.setIsListener(false);
        applyTime.setWeights(new int[]{3, 7});
        applyTime.setTitleId(topKeyApplyTime);
        // Only the application-time row gets a starting value; audit user and audit time start
        // empty.
        SideConstant.KEY_THREE = topKeyApplyTime;
        // Because the row starts with the same string as applyDate, confirming the panel unchanged
        // finds no difference in getCondition and does not reload.
        SideConstant.reducingData(topKeyApplyTime, applyDate, "", applyDate);
        applyTime.setViewType(1004);
        menuDataList.add(applyTime);

        SideMenuData audit = new SideMenuData();
        audit.setTitle(AppUtil.getRessString(R.string.common_AuditUserMark));
        audit.setIsListener(false);
        audit.setWeights(new int[]{3, 7});
        audit.setTitleId(topKeyAuditUser);
        SideConstant.KEY_FOUR = topKeyAuditUser;
        audit.setViewType(1004);
        menuDataList.add(audit);

        SideMenuData auditTime = new SideMenuData();
        auditTime.setTitle(AppUtil.getRessString(R.string.common_AuditTime));
        auditTime.setIsListener(false);
        auditTime.setWeights(new int[]{3, 7});
        auditTime.setTitleId(topKeyAuditTime);
        SideConstant.KEY_FIVE = topKeyAuditTime;
        auditTime.setViewType(1004);
        menuDataList.add(auditTime);

        //给侧栏的布局传递数据
        sideMenuLayout.setSideMenuData(menuDataList);
    }

    /**
     * Wires the back button, the filter toggle, the four label pickers and the top-panel row taps.
     */
    @Override
    protected void baseEvents() {

        mIv_back.setOnClickListener(view -> mThis.finish());
        /**
         * 侧栏
         */
        mRight2.setOnClickListener(view -> {
            // The same button opens the panel and, while it is open, acts as confirm: getCondition
            // closes it and applies the values.
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });

        mMachineNameL.setOnClickListener(view -> getMachine(true));
        mApplyUserL.setOnClickListener(view -> getApplyUser(true));
        mRepairTypeL.setOnClickListener(view -> initRepairType());
        mStatusL.setOnClickListener(view -> initStatus());

        // Row taps only open pickers that write into SideConstant; nothing is queried until
        // getCondition runs, except the clear action, which applies right away.
        sideMenuLayout.setOutSideOptionListener((key, view) -> {
            if (topKeyAuditTime.equals(key)) {
                initTime();
            } else if (topKeyAuditUser.equals(key)) {
                getUser(true);
            } else if (topKeyApplyTime.equals(key)) {
                initApplyTime();
            } else if (TopSideMenuLayout.clearKey.equals(key)) {
                // After the top-panel values are cleared, the panel is redrawn and getCondition
                // runs, so the list matches the emptied filters without a second tap.
                SideConstant.clearSpecifyData(3, 5);
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
    }

    /**
     * Pull-down handler; reloads through getData with the loading dialog shown.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * Closes the panel, reads the three panel values back from SideConstant and reloads only if
     * one of them differs from what the last query used.
     */
    private void getCondition() {
        topSide.dismissTopSide();
        String pApplyDate = SideConstant.getSideConstantId(topKeyApplyTime, false, true);
        String uId = SideConstant.getSideConstantId(topKeyAuditUser, false, true);
        String pAuditDate = SideConstant.getSideConstantId(topKeyAuditTime, false, true);
        // The filter icon shows the selected state while any panel value is set and the plain
        // state when all are empty.
        if (StringUtil.isNotNUllEmpty(pAuditDate) || StringUtil.isNotNUllEmpty(uId) || StringUtil.isNotNUllEmpty(pApplyDate)) {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        }
        // The application date, audit date and auditor id are compared with the stored copies; for
        // example, changing only the auditor from id 0 to 15 makes the third test true and
        // triggers a refresh.
        if (!pApplyDate.equals(applyDate) || !pAuditDate.equals(auditDate) || mThis.userId != StringUtil.stringToLong(uId)) {
            userId = StringUtil.stringToLong(uId);
            userName = SideConstant.getSideConstantName(topKeyAuditUser, true);
            applyDate = pApplyDate;
            auditDate = pAuditDate;

            // Each "start ~ end" string is split on "~" and the halves become the query's start
            // and end dates.
            String[] applyTimes = StringUtil.cutTime(pApplyDate, "~");
            mPapplyStartDate = applyTimes[0];
            mPapplyEndDate = applyTimes[1];

            String[] times = StringUtil.cutTime(auditDate, "~");
            mPstartDate = times[0];
            mPendDate = times[1];

            onRefresh();
        }
    }

    /**
     * 侧栏刷新时重新获取远程数据
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        // Called when the side list is pulled or paged; currKey picks which lookup repeats, with
        // isOpen false so the side menu is not reopened and sidePageNum is left as the base class
        // set it.
        if (keyApplyUser.equals(currKey)) {
            getApplyUser(false);
        } else if (keyMachine.equals(currKey)) {
            getMachine(false);
        } else if (topKeyAuditUser.equals(currKey)) {
            getUser(false);
        }
    }

    /**
     * Receives the item picked in the side list; currKey decides which filter it belongs to.
     */
    @Override
    protected void setSideData(String id, String name) {
        if (keyApplyUser.equals(currKey)) {
            // Picking the already chosen applicant returns early, so no reload happens.
            if (applyUserId == StringUtil.stringToLong(id)) {
                return;
            }
            applyUserId = StringUtil.stringToLong(id);
            applyUserName = name;
            mApplyUser.setText(StringUtil.isNotNUllEmpty(applyUserName) ? applyUserName : AppUtil.getRessString(R.string.common_ApplyUser));
        } else if (keyMachine.equals(currKey)) {
            if (machineId == StringUtil.stringToLong(id)) {
                return;
            }
            machineId = StringUtil.stringToLong(id);
            machineName = name;
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));

        } else if (topKeyAuditUser.equals(currKey)) {
            // For the auditor only the top panel is redrawn and the method returns without
            // onRefresh; the choice is applied later when getCondition runs on confirm.
            if (sideMenuLayout != null) {
                sideMenuLayout.notifyData();
            }
            return;
        }
        onRefresh();
    }

    /**
     * 获取设备列表
     * isOpen  是否打开侧栏
     */
    private void getMachine(boolean isOpen) {

        // Drops whatever SideConstant holds under KEY_ONE, set to keyMachine in onResume, then
        // hands the current machine back to SideConstant under keyMachine when one is chosen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }

        // machineId 0 means no machine is chosen, so nothing is handed back.
        if (machineId != 0) {
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName);
        }

        currKey = keyMachine;
        // Opening from the label starts the side list at page 1; paging calls pass false and keep
        // sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
        }
        BeanEmsMachineBySectionId bean = new BeanEmsMachineBySectionId();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMassage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a success code is parsed; other codes leave the side list as it was,
                    // and parse errors are caught and printed.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanEmsMachineALS als = FastJsonUtils.getSingleBean(response, BeanEmsMachineALS.class);
                        // An empty machine list is ignored here, so sideDataList keeps its old
                        // rows; the user lookups below clear page 1 even when the result is empty.
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());

                            if (list != null) {
                                // seleSide holds the item chosen earlier for the current key; it
                                // is kept visible at the head of the list.
                                SideSearchData searchData = seleSide.get(currKey);
                                if (searchData != null) {
                                    // On page 1 with no keyword, a chosen item absent from the
                                    // fetched rows is put first so it stays visible.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(searchData)) {
                                        sideDataList.add(searchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(searchData)) {
                                        // On a later page that contains the chosen item, index 0,
                                        // where page 1 put its copy, is removed so the item does
                                        // not appear twice; this relies on that copy still being
                                        // first.
                                        sideDataList.remove(0);
                                    }
                                }
                                // New rows are appended after any head item, and the whole list
                                // goes back to the side view.
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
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
     * Loads applicants into the side list, paged by sidePageSize and sidePageNum and filtered by
     * sideKeyWord; follows the same steps as getMachine but under keyApplyUser and KEY_TWO.
     */
    private void getApplyUser(boolean isOpen) {

        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }

        // Hands the current applicant back to SideConstant so the side list can show it even when
        // it is absent from the fetched page.
        if (applyUserId != 0) {
            SideConstant.reducingData(keyApplyUser, applyUserId + "", "", applyUserName);
        }

        currKey = keyApplyUser;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // Unlike the machine query, this request carries page and keyword values, so paging and
        // search in the side list reach the server.
        BeanUser bean = new BeanUser();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.keyWord = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMassage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanEmsApplyUserALS als = FastJsonUtils.getSingleBean(response, BeanEmsApplyUserALS.class);
                        // An empty result still clears page 1, so a search with no match empties
                        // the list.
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());

                            if (list != null) {
                                SideSearchData searchData = seleSide.get(currKey);
                                if (searchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(searchData)) {
                                        sideDataList.add(searchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(searchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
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
     * Loads auditors for the top-panel auditor row; the same flow as getApplyUser, under
     * topKeyAuditUser and KEY_FOUR, with results parsed as BeanEmsUserALS.
     */
    private void getUser(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }

        // The auditor last applied by getCondition is handed back under topKeyAuditUser with its
        // stored name.
        if (userId != 0) {
            SideConstant.reducingData(topKeyAuditUser, userId + "", "", userName);
        }

        currKey = topKeyAuditUser;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanUser bean = new BeanUser();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.keyWord = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMassage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanEmsUserALS als = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());

                            if (list != null) {
                                SideSearchData searchData = seleSide.get(currKey);
                                if (searchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(searchData)) {
                                        sideDataList.add(searchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(searchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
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
     * Single-choice picker for repair type; the option list comes from EmsEnum.RepairType and is
     * built only once.
     */
    private void initRepairType() {
        if (mBeanDataRepairType == null) {
            mBeanDataRepairType = EmsEnum.RepairType.getBeanDatas();
        }

        // Clears the shared picker options' title before they are used to build the picker.
        if (options != null) {
            options.setTitleText("");
        }
        // The picker and its callback are created once; later calls only show it again.
        if (pvOptionsRepairType == null) {
            pvOptionsRepairType = PickerDialog.initOneOptionPicker(
                    this,
                    options,
                    mBeanDataRepairType,
                    list -> {
                        // The callback list holds the name at index 0 and the id at index 1;
                        // picking the current id again returns without a reload.
                        if (list != null && list.size() > 1) {
                            if (repairTypeId == StringUtil.stringToLong(list.get(1))) {
                                return;
                            }
                            repairTypeId = StringUtil.stringToLong(list.get(1));
                            repairTypeName = StringUtil.removeStrNull(list.get(0));

                            // Id 0 clears the name, so the label falls back to its default caption
                            // and getData sends no repair-type filter.
                            if (repairTypeId == 0) {
                                repairTypeName = "";
                            }
                        }

                        // Reached also when the list is null or has fewer than two items; then the
                        // label and query keep the previous values but a reload still runs.
                        mRepairType.setText(StringUtil.isNotNUllEmpty(repairTypeName) ? repairTypeName : AppUtil.getRessString(R.string.ems_RepairType));
                        onRefresh();
                    });
        }
        if (pvOptionsRepairType != null) {
            pvOptionsRepairType.show();
        }
    }

    /**
     * Multi-select dialog for status, one column without borders; on confirm the chosen ids and
     * names are joined and the list reloads if the ids changed.
     */
    private void initStatus() {
        if (taskStatus == null || taskStatus.size() == 0) {
            taskStatus = EmsEnum.RepairRequestStatus.getRepairRequestStatus();
        }

        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(taskStatus);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleTaskStatus);

        // The listener runs for both buttons; only the positive button applies the choice, and the
        // dialog is closed in either case.
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (DialogManger.MultipleSelectListener) (seleData, dialog, index) -> {

            if (index == DialogInterface.BUTTON_POSITIVE) {
                // Both strings are rebuilt from scratch; a null selection leaves them empty, which
                // clears the status filter and the label caption.
                String statusIds = "";
                statusName = "";
                seleTaskStatus = seleData;
                if (seleData != null) {
                    for (MultipleChoiceData choiceData :
                            seleData) {
                        // Ids join with "," and names with "、", each with a trailing separator
                        // that is cut after the loop; choices with ids 1 and 3 build "1,3," and
                        // that becomes "1,3".
                        statusIds = statusIds + choiceData.getBaseId() + ",";
                        statusName = statusName + choiceData.getBaseVaule_1() + "、";
                    }
                    statusIds = StringUtil.cutLastSpecifiedCharacter(statusIds, ",");
                    statusName = StringUtil.cutLastSpecifiedCharacter(statusName, "、");
                }
                // A reload happens only when the joined ids differ from the previous query; the
                // label is updated either way.
                if (!statusIds.equals(mPstatusId)) {
                    mPstatusId = statusIds;
                    onRefresh();
                }

                // An empty name list shows the default status caption.
                mStatus.setText(StringUtil.isNotNUllEmpty(statusName) ? statusName : AppUtil.getRessString(R.string.ems_status));
            }
            dialog.dismiss();
        });
    }

    /**
     * Audit-time range picker, opened from the top panel with the current audit range preselected.
     */
    private void initTime() {
        pvTime = PickerDialog.initDoubleTimePicker("",
                mThis,
                new String[]{mPstartDate, mPendDate},
                new boolean[]{true, true, true, false, false, false},
                list -> {
                    if (list != null && list.size() == 2) {
                        String stDate = list.get(0);
                        String endDate = list.get(1);
                        long stamp = DateUtils.getTimestamp(DateUtils.timeformat, stDate);
                        long endStamp = DateUtils.getTimestamp(DateUtils.timeformat, endDate);
                        // A start later than the end shows a toast and returns without touching
                        // SideConstant; equal dates are accepted.
                        if (stamp > endStamp) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }

                        String time = stDate + " ~ " + endDate;

                        // The old audit-time value is removed before the new "start ~ end" string
                        // is added, so the key holds a single entry.
                        SideConstant.removeSideOneData(topKeyAuditTime);
                        SideConstant.addSideData(topKeyAuditTime, time, time, time, true);
                    } else if (list == null) {
                        // A null list clears the row; a list of any other size leaves the stored
                        // value and only redraws the panel.
                        SideConstant.removeSideOneData(topKeyAuditTime);
                    }
                    sideMenuLayout.notifyData();
                });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * Application-time range picker, built the same way as initTime with the current application
     * range preselected.
     */
    private void initApplyTime() {
        pvApplyTime = PickerDialog.initDoubleTimePicker("",
                mThis,
                new String[]{mPapplyStartDate, mPapplyEndDate},
                new boolean[]{true, true, true, false, false, false},
                list -> {
                    if (list != null && list.size() == 2) {
                        String stDate = list.get(0);
                        String endDate = list.get(1);
                        long stamp = DateUtils.getTimestamp(DateUtils.timeformat, stDate);
                        long endStamp = DateUtils.getTimestamp(DateUtils.timeformat, endDate);
                        if (stamp > endStamp) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }

                        String time = stDate + " ~ " + endDate;

                        // Unlike the audit time, the new range goes through reducingData, the call
                        // baseInit used for the starting value.
                        SideConstant.reducingData(topKeyApplyTime, time, time, time);
                    } else if (list == null) {
                        SideConstant.removeSideOneData(topKeyApplyTime);
                    }
                    sideMenuLayout.notifyData();
                });
        if (!pvApplyTime.isShowing()) {
            pvApplyTime.show();
        }
    }

    /**
     * 获取网络数据
     *
     * @param isShowLoading
     */
    @Override
    protected void getData(boolean isShowLoading) {
        // Builds the query from every filter field and posts it; pageNum and pageSize come from
        // the base class.
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }

        BeanMachineRepairRecord bean = new BeanMachineRepairRecord();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;

        // Ids of 0 mean no choice and pass through numToStrRemoveZero rather than being sent as
        // raw numbers.
        bean.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        bean.status = mPstatusId;
        bean.repairType = StringUtil.numToStrRemoveZero(repairTypeId, false);
        bean.requestUserId = StringUtil.numToStrRemoveZero(applyUserId, false);
        // Application dates always hold a range from baseInit; audit dates stay unset until
        // getCondition parses a panel value.
        bean.dateStart = mPapplyStartDate;
        bean.dateEnd = mPapplyEndDate;
        bean.auditUserId = StringUtil.numToStrRemoveZero(userId, false);
        bean.auditDateStart = mPstartDate;
        bean.auditDateEnd = mPendDate;
        bean.requestNoOrMachineNameLike = keyWord;

        // Both callbacks end the list's refresh or load-more state according to pageNum, so the
        // spinner stops on success and on failure.
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMassage) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // Stopping the spinner first means a parse error below still leaves the list
                // usable.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineRepairRecordALS data = FastJsonUtils.getSingleBean(response, BeanMachineRepairRecordALS.class);
                        if (data != null && data.getData() != null) {
                            // Page 1 replaces the rows; later pages append.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A full page means more may follow; a shorter one marks the end, e.g.
                            // pageSize 20 with 7 rows returned sets no-more after appending the 7.
                            if (data.getData().size() == pageSize) {
                                datas.addAll(data.getData());
                            } else {
                                datas.addAll(data.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // With rows the list is shown and the adapter refreshed; with none the
                        // no-data hint shows a fixed message.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message in the no-data hint.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only request code 4 with result code 11 triggers a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    /**
     * Puts this screen's keys back into SideConstant's static KEY_ONE, KEY_TWO and KEY_FOUR on
     * every resume, before the lookups read them to remove old values.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyMachine;
        SideConstant.KEY_TWO = keyApplyUser;
        SideConstant.KEY_FOUR = topKeyAuditUser;
    }

    /**
     * No header, op or suspension layout is used, so there are no views to bind here.
     */
    @Override
    protected void baseFindView(View headerView, View opView, View suspensionView) {

    }

    /**
     * These three hooks return 0, so no layout resource is inflated for the header, op or
     * suspension slots.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
}
