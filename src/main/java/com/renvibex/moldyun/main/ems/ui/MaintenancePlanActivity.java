/*
 * Shows a paged list of yearly maintenance plans that can be filtered by year, section, machine
 * type and machine, and lets the user select rows and open MaintenancePlanSetActivity to edit them
 * in a batch. Each filter label loads its options with a JSON POST into the inherited side menu
 * list and opens the menu. The chosen entry comes back through setSideData, which stores it in the
 * filter fields, clears any filters that depend on it and calls onRefresh. getData builds the plan
 * query from those fields plus the paging and keyword state, then replaces or extends datas and
 * the adapter. Edit mode shows the op bar for select-all and batch actions, and a 4/11 activity
 * result leaves edit mode and reloads.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineBySectionId;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlan;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenancePlanALS;
import com.renvibex.moldyun.main.ems.bean.BeanPlanYear;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.dao.MaintenancePlanAdapter;
import com.renvibex.moldyun.main.ems.data.MaintenanceParam;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养计划
 */
public class MaintenancePlanActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Reference to this activity, used inside lambdas and network callbacks and as the adapter's
     * and dialogs' context.
     */
    private MaintenancePlanActivity mThis;
    private MaintenancePlanAdapter mAdapter;
    /**
     * Every row loaded so far, across all pages; it is cleared when a page-1 response arrives, and
     * select-all compares the adapter's selection size against its size.
     */
    private List<BeanMaintenancePlanALS.DataBean> datas;
    private TextView mYear, mSection, mMachineType, mMachineName, mOpCheckAll, mOpBatch;
    private LinearLayout mYearL, mSectionL, mMachineTypeL, mMachineNameL;

    /**
     * A value of 0 means no filter is chosen: reducingData is skipped for 0, and machineTypeId is
     * reset to 0 when the section changes. yearId is set to the current year in baseInit, so the
     * first query already has a year.
     */
    private long yearId, sectionId, machineTypeId;
    /**
     * Only machineId has an initial value, "", so the equals call in setSideData and the emptiness
     * check in getMachine never meet null; the name fields stay null until something is chosen.
     */
    private String yearName, sectionName, machineType, machineName, machineId = "";
    /**
     * The four keys mark which side menu is open (through currKey) and are published to the
     * SideConstant slots in onResume.
     */
    private String keyYear = "emsYearKey";
    private String keySection = "emsSectionKey";
    private String keyMachineType = "emsKeyMachineType";
    private String keyMachine = "emsMachineKey";

    /**
     * Only request code 4, used by the batch button, paired with result code 11 is handled; any
     * other result leaves edit mode and the current selection as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter's edit flag must be cleared before changeEditStatus runs, because that
        // method reads the flag to decide what to hide.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 11) {
            mAdapter.setEdit(false);
            changeEditStatus();
            onRefresh();
        }
    }

    /**
     * Only the check-all and batch buttons are taken from headView; cornerView and opView are not
     * used here.
     */
    @Override
    protected void baseFindView(View headView, View cornerView, View opView) {
        mOpCheckAll = headView.findViewById(R.id.op_emsMP_checkAll);
        mOpBatch = headView.findViewById(R.id.op_emsMP_batchOper);
    }

    /**
     * Writes this screen's four keys into the static SideConstant slots each time the activity
     * resumes; the get* loaders read KEY_ONE to KEY_FOUR back to clear stored side data before
     * they fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyYear;
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = keyMachineType;
        SideConstant.KEY_FOUR = keyMachine;

    }

    /**
     * Maps the base class's four generic labels to year, section, machine type and machine, and
     * hides the op bar and floating button until edit mode is turned on.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_MaintenancePlan);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_MaintainPlan);
        mYear = mLable1Tv;
        mSection = mLable2Tv;
        mMachineType = mLable3Tv;
        mMachineName = mLable4Tv;

        mYearL = mLable1;
        mSectionL = mLable2;
        mMachineTypeL = mLable3;
        mMachineNameL = mLable4;

        mYear.setText(R.string.year_2);
        mSection.setText(R.string.ems_section);
        mMachineType.setText(R.string.ems_machineType);
        mMachineName.setText(R.string.ems_machineName);

        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);

        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        mAdapter = new MaintenancePlanAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        // yearId and yearName hold the same current year, one as a number for requests and
        // comparisons and one as text for the label.
        yearId = DateUtils.getCurrentYear();
        yearName = DateUtils.getCurrentYear() + "";
        // yearName was just built from a number and cannot be empty, so the fallback string only
        // matters when setSideData sets the label.
        mYear.setText(StringUtil.isNotNUllEmpty(yearName) ? yearName : AppUtil.getRessString(R.string.year_2));

    }

    @Override
    protected void baseEvents() {
        // Each filter label starts its loader with isOpenDrow true, so the loading dialog is shown
        // and the side menu opens when the data arrives.
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });

        mYearL.setOnClickListener(v -> {//年度
            getPlanYear(true);
        });
        mSectionL.setOnClickListener(v -> {//部门
            getSection(true);
        });
        mMachineTypeL.setOnClickListener(v -> {//机器类型
            getMachineType(true);
        });
        mMachineNameL.setOnClickListener(v -> {//机器名称
            getMachine(true);
        });
        // Only the sizes are compared. With 3 of 10 loaded rows selected, the selection becomes
        // all 10 and the label turns to cancel; with 10 of 10 selected, the selection is emptied
        // and the label goes back to check-all.
        mOpCheckAll.setOnClickListener(view -> {
            //全选，如果已选数据小于最大值则全选，否则清空已选
            if (mAdapter.getSeleDatas().size() < datas.size()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(datas);
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_cancel);
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_checkAll);
            }
        });
        // Builds a timestamp for December of the chosen year with the year-month pattern. If that
        // moment is already past and edit mode is off, a toast naming the year is shown and edit
        // mode is not entered. Leaving edit mode is always allowed.
        mRight2.setOnClickListener(v -> {//多选
            if (DateUtils.getTimestamp(DateUtils.timeformatYM, yearId + "-12") < System.currentTimeMillis() && !mAdapter.isEdit()) {
                ToastUtil.showSecurityL(R.string.ems_hintMaintainPlanCompletedNotSupportedBatchOperations, yearId + "");
            } else {
                mAdapter.setEdit(!mAdapter.isEdit());
                changeEditStatus();
            }
        });
        // Returns at once when the edit permission check fails. Otherwise it sends the selected
        // rows' ids joined by commas, together with the year without trailing zeros, inside a
        // MaintenanceParam extra. Request code 4 links the result back to onActivityResult.
        mOpBatch.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.MaintenancePlan.Edit", true)) return;
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                Intent intent = new Intent(mThis, MaintenancePlanSetActivity.class);
                MaintenanceParam param = new MaintenanceParam();
                param.setMachineIds(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","));
                param.setYear(StringUtil.numToStrRemoveZero(yearId, false));
                intent.putExtra("paramObject", param);
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * 切换编辑状态
     */
    private void changeEditStatus() {
        if (!mAdapter.isEdit()) {
            op.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_choose);
        } else {
            op.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_cancel);
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ems_maintence_plan_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * 侧边栏数据被选中
     */
    @Override
    protected void setSideData(String osn, String osname) {
        if (keyYear.equals(currKey)) {//年份
            // An empty year is rejected with a toast, so the year filter can never be cleared from
            // the menu.
            if (!StringUtil.isNotNUllEmpty(osn)) {//年份未输入
                ToastUtil.showSecurity(R.string.ems_NoEmptyHint_year);
                return;
            }
            if (yearId == StringUtil.stringToLong(osn)) return;
            yearId = StringUtil.stringToLong(osn);
            yearName = osname;
            mYear.setText(StringUtil.isNotNUllEmpty(yearName) ? yearName : AppUtil.getRessString(R.string.year_2));
        } else if (keySection.equals(currKey)) {//部门
            // The section changes the machine type and machine option lists, since getMachineType
            // and getMachine send sectionId. The type and machine choices are therefore reset to 0
            // and "", and their labels fall back to the default strings.
            if (sectionId == StringUtil.stringToLong(osn)) return;
            sectionId = StringUtil.stringToLong(osn);
            sectionName = osname;

            machineTypeId = 0;
            machineType = "";
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType) ? machineType : AppUtil.getRessString(R.string.ems_machineType));

            machineId = "";
            machineName = "";
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));

            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
        } else if (keyMachineType.equals(currKey)) {//机器类型
            // A new machine type resets only the machine choice, because getMachine also filters
            // by machineTypeId.
            if (machineTypeId == StringUtil.stringToLong(osn)) return;
            machineTypeId = StringUtil.stringToLong(osn);
            machineType = osname;

            machineId = "";
            machineName = "";
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));

            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType) ? machineType : AppUtil.getRessString(R.string.ems_machineType));
        } else if (keyMachine.equals(currKey)) {//机器
            // The machine id is compared and kept as text, and getData sends it unchanged as
            // machineIds.
            if (machineId.equals(osn)) return;
            machineId = osn;
            machineName = osname;
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        }

        // Reached only when some filter actually changed; it reloads the plan list with the new
        // filters.
        onRefresh();
    }

    /**
     * 在加载数据时候的数据差异
     *
     * @param isNeedParaDialog
     */
    @Override
    protected void getData(boolean isNeedParaDialog) {
        BeanMaintenancePlan bean = new BeanMaintenancePlan();
        bean.machineIds = machineId;
        bean.machineTypeId = StringUtil.longRemoveZero(machineTypeId);
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.sectionId = StringUtil.longRemoveZero(sectionId);
        bean.year = StringUtil.longRemoveZero(yearId);
        bean.likeParam = keyWord;

        if (isNeedParaDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                // Both callbacks end the pull-to-refresh when page 1 was requested and the
                // load-more otherwise, so the list's spinner stops even on failure.
                if (pageNum == 1) xRecyclerView.refreshComplete();
                else xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) xRecyclerView.refreshComplete();
                else xRecyclerView.loadMoreComplete();

                try {
                    int resultCode = FastJsonUtils.getIntCode(result);
                    if (resultCode == Global.JSON_NET_SUCC) {
                        BeanMaintenancePlanALS planALS = FastJsonUtils.getSingleBean(result, BeanMaintenancePlanALS.class);
                        if (planALS != null && planALS.getData() != null) {
                            // A page-1 response replaces the rows and resets the check-all label,
                            // but the adapter's selection is not cleared here.
                            if (pageNum == 1) {
                                datas.clear();
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }
                            // A short page marks the end of the data. With pageSize 20, a page of
                            // 20 rows keeps load-more on, and a page of 7 rows is appended and
                            // then setNoMore(true) is called.
                            if (planALS.getData().size() >= pageSize) {
                                datas.addAll(planALS.getData());
                            } else {
                                datas.addAll(planALS.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // The adapter gets the rows only when at least one is loaded. With none,
                        // the no-more-data hint is shown and the adapter is not updated.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code puts the server's message into the empty-state hint
                        // instead of the list.
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads through getData with the loading dialog shown.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * Gives the chosen year as an int by converting yearId to text and parsing it back.
     */
    public int getYear() {
        return StringUtil.stringToInt(yearId + "");
    }

    /**
     * Left empty, so this screen starts no fetch from this side-menu hook.
     */
    @Override
    protected void onSideMeunRefreshLoad() {

    }

    /**
     * 获计划年份数据
     *
     * @param isOpenDrow
     */
    private void getPlanYear(boolean isOpenDrow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (yearId != 0)
            SideConstant.reducingData(keyYear, yearId + "", "", yearName);
        currKey = keyYear;
        BeanPlanYear bean = new BeanPlanYear();
        // Opening the menu restarts side paging at page 1 and shows the loading dialog. Without
        // isOpenDrow, the current sidePageNum is kept.
        if (isOpenDrow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int rescode = FastJsonUtils.getIntCode(result);
                    if (rescode == Global.JSON_NET_SUCC) {
                        // The response data is a plain string array, and each string becomes both
                        // the id and the name of a menu entry.
                        List<String> listALS = FastJsonUtils.getDataArr(result);
                        if (listALS != null) {
                            // A first-page response clears the menu list; later pages are appended
                            // to it.
                            if (null != sideDataList && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> sideList = new ArrayList<>();
                            for (String b : listALS) {
                                sideList.add(new SideSearchData(keyYear, b, b));
                            }
                            // Keeps the current choice visible. On page 1 with no search keyword,
                            // if the fetched list lacks the selected entry, it is added first, at
                            // index 0. On a later page that does contain it, index 0, the entry
                            // added earlier, is removed to avoid a duplicate. contains uses
                            // SideSearchData.equals.
                            SideSearchData seleoneBean = seleSide.get(currKey);
                            if (seleoneBean != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(seleoneBean)) {
                                    sideDataList.add(seleoneBean);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(seleoneBean)) {
                                    sideDataList.remove(0);
                                }
                            }

                            sideDataList.addAll(sideList);
                            mSideView.setMenuDataList(sideDataList);
                            mSideView.setCheckMaxNum(1);
                            // The menu opens only after its list has been filled, and only when a
                            // label click started the load.
                            if (isOpenDrow) openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 获取部门数据
     *
     * @param isOpenDrow
     */
    private void getSection(boolean isOpenDrow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        }
        currKey = keySection;
        BeanSection bean = new BeanSection();
        bean.paramType = 1;
        if (isOpenDrow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int rescode = FastJsonUtils.getIntCode(result);
                    if (rescode == Global.JSON_NET_SUCC) {
                        BeanSectionALS listALS = FastJsonUtils.getSingleBean(result, BeanSectionALS.class);
                        if (listALS != null && listALS.getData() != null) {
                            if (null != sideDataList && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // The section beans are copied into SideSearchData entries by
                            // AnnotationUtils.copyList, and a null copy leaves the menu unchanged
                            // and closed.
                            List<SideSearchData> sideList = AnnotationUtils.copyList(listALS.getData());
                            if (sideList != null) {
                                SideSearchData seleoneBean = seleSide.get(currKey);
                                if (seleoneBean != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(seleoneBean)) {
                                        sideDataList.add(seleoneBean);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(seleoneBean)) {
                                        sideDataList.remove(0);
                                    }
                                }

                                sideDataList.addAll(sideList);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isOpenDrow) openMenu();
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
     * 获取机器类别数据
     *
     * @param isOpenDrow
     */
    private void getMachineType(boolean isOpenDrow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (machineTypeId != 0) {
            SideConstant.reducingData(keyMachineType, machineTypeId + "", "", machineType);
        }
        currKey = keyMachineType;
        BeanMachineType betm = new BeanMachineType();
        betm.sectionId = StringUtil.longRemoveZero(sectionId);

        if (isOpenDrow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(betm, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int rescode = FastJsonUtils.getIntCode(result);
                    if (rescode == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS listALS = FastJsonUtils.getSingleBean(result, BeanMachineTypeALS.class);
                        if (listALS != null && listALS.getData() != null) {
                            if (null != sideDataList && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> sideList = AnnotationUtils.copyList(listALS.getData());
                            if (sideList != null) {
                                SideSearchData seleoneBean = seleSide.get(currKey);
                                if (seleoneBean != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(seleoneBean)) {
                                        sideDataList.add(seleoneBean);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(seleoneBean)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideList);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isOpenDrow) openMenu();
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
     * 获取机器数据
     *
     * @param isOpenDrow
     */
    private void getMachine(boolean isOpenDrow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (StringUtil.isNotNUllEmpty(machineId)) {
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName);
        }
        currKey = keyMachine;
        BeanEmsMachineBySectionId betm = new BeanEmsMachineBySectionId();
        betm.sectionId = StringUtil.longRemoveZero(sectionId);
        betm.machineTypeId = StringUtil.removeLongNull(machineTypeId);

        Vollytools.getInstance(this).JsonPost(betm, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int rescode = FastJsonUtils.getIntCode(result);
                    if (rescode == Global.JSON_NET_SUCC) {
                        BeanEmsMachineALS listALS = FastJsonUtils.getSingleBean(result, BeanEmsMachineALS.class);
                        // Unlike the other loaders, this one also needs a non-empty list; an empty
                        // machine list leaves the menu as it was and does not open it.
                        if (listALS != null && listALS.getData() != null && listALS.getData().size() > 0) {
                            if (null != sideDataList && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> sideList = AnnotationUtils.copyList(listALS.getData());
                            if (sideList != null) {
                                SideSearchData seleoneBean = seleSide.get(currKey);
                                if (seleoneBean != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(seleoneBean)) {
                                        sideDataList.add(seleoneBean);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(seleoneBean)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideList);
                                mSideView.setMenuDataList(sideDataList);
                                // The machine menu gets setCheckMaxNum(0), while the three other
                                // menus get 1.
                                mSideView.setCheckMaxNum(0);
                                if (isOpenDrow) openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
