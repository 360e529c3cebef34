/*
 * Builds the workbench screen: a single-column list of function groups read from a bundled JSON
 * asset, narrowed to the entries the user may access, then ordered and filtered by a saved custom
 * sort. loadData fills two lists from the asset. One is an unchanged copy of every accessible
 * group, used by search and by the customizing screen. The other is the displayed list, shaped by
 * the CustomSortParam and handed to WorkFunctionAdapter. Typing in the search box switches the
 * adapter to a filtered list and back, and the op button either opens CustomSortActivity or clears
 * the search, depending on which icon is showing. Taps on list entries return numeric codes to
 * onClickFunction, which opens a native activity or a uni mini-program for that code.
 */
package com.renvibex.moldyun.main.work.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.MainActivity;
import com.renvibex.moldyun.main.act.ui.ActTypeActivity;
import com.renvibex.moldyun.main.act.ui.AuditActivity;
import com.renvibex.moldyun.main.act.ui.MyAuditApplyActivity;
import com.renvibex.moldyun.main.buy.ui.BuyManagermentActivity;
import com.renvibex.moldyun.main.buy.ui.CPManagermentActivity;
import com.renvibex.moldyun.main.buy.ui.PartNumberPicInputActivity;
import com.renvibex.moldyun.main.buy.ui.PoScheduleQueryActivity;
import com.renvibex.moldyun.main.buy.ui.PoWaitBuyTaskActivity;
import com.renvibex.moldyun.main.cad.ui.DbomAuditActivity;
import com.renvibex.moldyun.main.cad.ui.ECNAuditActivity;
import com.renvibex.moldyun.main.cad.ui.MyCADTaskActivity;
import com.renvibex.moldyun.main.cam.ui.CamTaskActivity;
import com.renvibex.moldyun.main.cmmp.ui.BuyOrderActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsReportWorkActivity;
import com.renvibex.moldyun.main.cmmp.ui.OtsSendActivity;
import com.renvibex.moldyun.main.cmmp.ui.ReceivingActivity;
import com.renvibex.moldyun.main.cost.ui.MyWorkReportActivity;
import com.renvibex.moldyun.main.crm.ui.MyQuoteTaskActivity;
import com.renvibex.moldyun.main.crm.ui.OrderCostActivity;
import com.renvibex.moldyun.main.crm.ui.OrderManagementActivity;
import com.renvibex.moldyun.main.crm.ui.QuoteTaskOverviewActivity;
import com.renvibex.moldyun.main.crm.ui.SaleCockpitActivity;
import com.renvibex.moldyun.main.ems.ui.MachineAccountActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MachineRepairRequestActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotInspectionReportActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MachineSpotRecordConfirmActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceItemActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenancePlanActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceRecordActivity;
import com.renvibex.moldyun.main.ems.ui.MaintenanceReportListActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionRecordActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionReportActivity;
import com.renvibex.moldyun.main.ems.ui.SpotEntryActivity;
import com.renvibex.moldyun.main.function.bean.BeanFunctionALS;
import com.renvibex.moldyun.main.mas.ui.CellMachineAlarmActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineFPYActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineStatusActivity;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisActivity;
import com.renvibex.moldyun.main.oee.ui.LookMachineAssistantActivity;
import com.renvibex.moldyun.main.oee.ui.MachineStatusActivity;
import com.renvibex.moldyun.main.oee.ui.MachinealarmActivity;
import com.renvibex.moldyun.main.oee.ui.MaintenanceActivity;
import com.renvibex.moldyun.main.oee.ui.RateAnalysisActivity;
import com.renvibex.moldyun.main.oee.ui.SCADAMaintenanceActivity;
import com.renvibex.moldyun.main.oee.ui.StakeRateSettingActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLossActivity;
import com.renvibex.moldyun.main.oee.ui.WorkTimeLosseReportActivity;
import com.renvibex.moldyun.main.oee.ui.machinemonitor.MachinemonitorActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsDeliverActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHQActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsScheduleQueryActivity;
import com.renvibex.moldyun.main.partsStorage.ui.InputActivity;
import com.renvibex.moldyun.main.partsStorage.ui.OutListActivity;
import com.renvibex.moldyun.main.partsStorage.ui.ScrapActivity;
import com.renvibex.moldyun.main.pm.ui.BigAgendaWorkActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyActivity;
import com.renvibex.moldyun.main.qa.ui.QAApplyQueryActivity;
import com.renvibex.moldyun.main.qa.ui.QACauseAnalysisActivity;
import com.renvibex.moldyun.main.qa.ui.QACauseQueryActivity;
import com.renvibex.moldyun.main.report.ui.IDQueryActivity;
import com.renvibex.moldyun.main.report.ui.PartsScheduleActivity;
import com.renvibex.moldyun.main.report.ui.ProcessHistoryActivity;
import com.renvibex.moldyun.main.report.ui.ProductScheduleActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMEfficiencyActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.CMMPassActivity;
import com.renvibex.moldyun.main.tooling.ui.cmm.ElectrodeListActivity;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MachineTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkActivity2;
import com.renvibex.moldyun.main.tooling.ui.make.MfProgressReportActivity;
import com.renvibex.moldyun.main.tooling.ui.make.PartsShipmentActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskActivity;
import com.renvibex.moldyun.main.tooling.ui.make.SectionTaskQueryActivity;
import com.renvibex.moldyun.main.tooling.ui.make.TaskArrangementActivity;
import com.renvibex.moldyun.main.warehouse.ui.AddPoActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.GenerallySHActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.MREditActivity;
import com.renvibex.moldyun.main.warehouse.ui.NoPoSHActivity;
import com.renvibex.moldyun.main.warehouse.ui.OPInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PDAInPutManagerActivity;
import com.renvibex.moldyun.main.warehouse.ui.PdaScanToShipSelectionActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.main.work.dao.WorkFunctionAdapter;
import com.renvibex.moldyun.main.work.data.CustomSortParam;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.uni.UniUtils;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 工作台
 */
public class WorkFragment extends BaseFragment {

    private String tag = WorkFragment.class.getSimpleName();
    /**
     * One adapter serves both the sorted view and the search view; its data is switched between
     * sortDatas and searchDatas by calling setDatas, and the adapter itself is never replaced.
     */
    private WorkFunctionAdapter mAdapter;
    private RecyclerView mFunctionRv;
    /**
     * Every accessible work group from the asset, stored as clones taken while base sort is still
     * 100 and before custom order or visibility is applied. Search reads from here, and the
     * customizing screen receives it as its original data, so hidden groups stay searchable and
     * can be switched back on.
     */
    private List<BeanFunctionALS.DataBeanX> datas;
    /**
     * Rebuilt on every search-box change; each entry is a new bean holding only a function type
     * and the items matching the key.
     */
    private List<BeanFunctionALS.DataBeanX> searchDatas;
    /**
     * The list normally on screen: groups in the order and visibility chosen by workParam, sorted
     * at the end of loadData.
     */
    private List<BeanFunctionALS.DataBeanX> sortDatas;
    private EditText mSearch;
    /**
     * Clickable area holding mCustom and mCancel; the click handler tests mCustom first, then
     * mCancel, and afterTextChanged keeps the two switched opposite each other.
     */
    private RelativeLayout mOp;
    private ImageView mCustom;
    private TextView mCancel;
    /**
     * Reads saved settings back as objects by key; it is only used in init.
     */
    private SpObjectUtils spObjectUtils;
    private MainActivity mThis;
    /**
     * Custom sort settings. Null until read from preferences in init or returned by
     * CustomSortActivity; while null, loadData shows every accessible group in default order.
     */
    private CustomSortParam workParam;
    /**
     * Preference key for the saved settings, computed once in init, used there to read them and
     * passed on to the customizing screen.
     */
    private String mPersistenceKey;

    /**
     * Only request 4, the code used when opening CustomSortActivity, together with result code
     * Global.IT_RESULT_CODE_CustomSort and non-null data, replaces workParam. Any other result
     * leaves the current order untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_CustomSort && data != null) {
            // The settings come back under the same extra key used to send them in setEvents.
            workParam = (CustomSortParam) data.getSerializableExtra("paramObjectPARAM");
            // The list is rebuilt from the asset rather than resorted, because groups switched off
            // earlier were never put into sortDatas and must be able to come back.
            loadData();
        }
    }

    @Override
    protected int setview() {
        // Layout whose views findview looks up by id.
        return R.layout.fragment_work;
    }

    /**
     * Caches the views that init and setEvents use, so it has to run before them.
     */
    @Override
    public void findview(View parent) {
        mSearch = parent.findViewById(R.id.workTab_search);
        mOp = parent.findViewById(R.id.workTab_op);
        mCustom = parent.findViewById(R.id.workTab_op_custom);
        mCancel = parent.findViewById(R.id.workTab_op_cancel);
        mFunctionRv = parent.findViewById(R.id.workTab_function);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if the host activity is not a MainActivity; mThis
        // then serves as context for every Intent and utility below.
        mThis = (MainActivity) getActivity();
        spObjectUtils = new SpObjectUtils(mThis);
        // The three lists are created once and afterwards only cleared and refilled, so the same
        // list objects can be handed to the adapter again and again.
        datas = new ArrayList<>();
        searchDatas = new ArrayList<>();
        sortDatas = new ArrayList<>();
        mAdapter = new WorkFunctionAdapter(mThis);
        // A grid with span 1 in vertical orientation lays the groups out as one column.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mFunctionRv.setLayoutManager(manager);
        // This needs mFunctionRv from findview; setEvents later relies on the mAdapter created
        // just above.
        mFunctionRv.setAdapter(mAdapter);
        // The key comes from UserManager.getUserId with the WORK_CUSTOM_SORT constant. The same
        // key is used to read the settings on the next line and is handed to CustomSortActivity.
        mPersistenceKey = UserManager.getInstances(mThis).getUserId(CacheConstants.WORK_CUSTOM_SORT);
        // Null when nothing is stored under the key, which loadData treats as default order.
        workParam = spObjectUtils.getObject(mPersistenceKey, CustomSortParam.class);
    }

    @Override
    public void setEvents() {
        // The op area does one of two jobs, chosen by which child is visible. The custom icon
        // opens the customizing screen, and the cancel label empties the search box.
        mOp.setOnClickListener(view -> {
            if (mCustom.getVisibility() == View.VISIBLE) {
                // At least one accessible group is needed. Before loadData has produced any, datas
                // is empty and only a toast is shown.
                if (StringUtil.isNotNUllEmpty(datas)) {
                    // Creating the settings object here lets a user with nothing saved customize
                    // for the first time.
                    if (workParam == null)
                        workParam = new CustomSortParam();
                    // Title, description and sort-type strings are reset on every open. The full
                    // datas list is passed as original data, not the filtered sortDatas, so
                    // switched-off groups are offered too.
                    workParam.setDescribe(AppUtil.getRessString(R.string.workbenchCustomDecs))
                            .setCustomType(AppUtil.getRessString(R.string.workbenchDefaultSort))
                            .setTitle(AppUtil.getRessString(R.string.workbenchCustomTitle))
                            .setPersistenceKey(mPersistenceKey)
                            .setOriginalData(datas);
                    Intent intent = new Intent(mThis, CustomSortActivity.class);
                    intent.putExtra("paramObjectPARAM", workParam);
                    // Request code 4 must match the check in onActivityResult, or the returned
                    // settings are ignored.
                    startActivityForResult(intent, 4);
                } else {
                    ToastUtil.showSecurity("没有可自定义的功能");
                }
            } else if (mCancel.getVisibility() == View.VISIBLE) {
                // Setting empty text fires afterTextChanged, which switches the icons back and
                // puts sortDatas back into the adapter.
                mSearch.setText("");
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The two checks switch icons only when the text moves between empty and
                // non-empty, so each further letter leaves visibility alone. Emptiness is judged
                // on the raw text, while the search key has its spaces removed. Typing a single
                // space therefore shows the cancel label, but the key becomes empty and the full
                // sorted list stays on screen.
                if (StringUtil.isNotNUllEmpty(editable.toString()) && mCancel.getVisibility() == View.GONE) {
                    mCustom.setVisibility(View.GONE);
                    mCancel.setVisibility(View.VISIBLE);
                }
                if (!StringUtil.isNotNUllEmpty(editable.toString()) && mCustom.getVisibility() == View.GONE) {
                    mCustom.setVisibility(View.VISIBLE);
                    mCancel.setVisibility(View.GONE);
                }
                // Every space is stripped before searching, so typing "ab c" searches for "abc".
                initSearchData(editable.toString().replace(" ", ""));
            }
        });

        // Item taps arrive as a code and an access key; onClickFunction dispatches on the code
        // alone.
        mAdapter.setListener((code, accessKey) -> onClickFunction(code, accessKey));
    }


    @Override
    protected void loadDown() {
        // Routes through loadData, the same rebuild used after customizing.
        loadData();
    }

    /**
     * Rebuilds datas and sortDatas from the bundled asset on each call; clearing both first keeps
     * repeated calls from duplicating groups. Parse errors are caught and printed, and the sort
     * and adapter update still run, showing the groups collected before the failure, or an empty
     * list. Any active search text is not reapplied, so a reload during a search shows the sorted
     * list until the text changes again.
     */
    public void loadData() {
        datas.clear();
        sortDatas.clear();
        String function;
        // When Logger.DEBUG is set, a separate function asset is read instead of the release one.
        if (Logger.DEBUG) {
            function = AssetsUtils.readText(mThis, "function_icon_debug.json");
        } else {
            function = AssetsUtils.readText(mThis, "function_icon.json");
        }
        try {
            BeanFunctionALS beanFunctionALS = FastJsonUtils.getSingleBean(function, BeanFunctionALS.class);
            // Saved entries keyed by function type, looked up per group below.
            Map<String, CustomSortParam.Data> sortMap = null;
            if (workParam != null) {
                sortMap = workParam.getSortMap();
            }
            // A null bean, null data or an empty list leaves both lists empty, and the adapter
            // then shows nothing.
            if (beanFunctionALS != null) {
                if (beanFunctionALS.getData() != null) {
                    List<BeanFunctionALS.DataBeanX> oldData = beanFunctionALS.getData();
                    if (StringUtil.isNotNUllEmpty(oldData)) {
                        for (BeanFunctionALS.DataBeanX dataBeanX : oldData) {
                            if (dataBeanX != null) {
                                // Only groups marked as work groups take part; the others in the
                                // asset are skipped.
                                if (dataBeanX.isWork()) {
                                    // Every group starts at base sort 100; a saved entry below may
                                    // override this on the displayed instance only.
                                    dataBeanX.setBaseSort(100);
                                    // A group with no accessible items is dropped completely.
                                    // Otherwise its item list is narrowed to the accessible ones
                                    // before the group is cloned.
                                    List<BeanFunctionALS.DataBeanX.DataBean> haveAccessDatas = dataBeanX.getHaveAccessDatas();
                                    if (StringUtil.isNotNUllEmpty(haveAccessDatas)) {
                                        dataBeanX.setData(haveAccessDatas);
                                        // The clone is taken before any saved sort is applied, so
                                        // datas keeps base sort 100 while the original instance,
                                        // which goes into sortDatas, may carry a custom value.
                                        datas.add((BeanFunctionALS.DataBeanX) dataBeanX.clone());
                                        // Custom order applies only when settings exist and are
                                        // not set to default sort; otherwise every accessible
                                        // group is added.
                                        if (workParam != null && !workParam.isDefaultSort()) {
                                            if (sortMap != null) {
                                                // A group with a saved entry takes the saved sort
                                                // and appears only if marked open. A group that the
                                                // map has no entry for is shown anyway. If the map
                                                // itself is null in this branch, no group is added.
                                                CustomSortParam.Data sortData = sortMap.get(dataBeanX.getFunctionType());
                                                if (sortData != null) {
                                                    dataBeanX.setBaseSort(sortData.getSort());
                                                    if (sortData.isOpen()) {
                                                        sortDatas.add(dataBeanX);
                                                    }
                                                } else {
                                                    sortDatas.add(dataBeanX);
                                                }
                                            }
                                        } else {
                                            sortDatas.add(dataBeanX);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception ends the loop early, but the method carries on to sort and display.
            e.printStackTrace();
        }
        // Ordering uses DataBeanX's natural comparison. In default order every group carries base
        // sort 100, while custom settings give the displayed groups their saved values.
        Collections.sort(sortDatas);
        mAdapter.setDatas(sortDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Search results are built from datas, not sortDatas, so switched-off groups are still found,
     * and results follow asset order rather than the custom order. A group is included when
     * getDataSize for the key is above zero, and a new bean then receives getDatas for the key,
     * leaving the stored groups unchanged.
     */
    private void initSearchData(String serchKey) {
        searchDatas.clear();
        if (StringUtil.isNotNUllEmpty(serchKey)) {
            for (BeanFunctionALS.DataBeanX dataBeanX : datas) {
                int count = dataBeanX.getDataSize(serchKey);
                // Groups whose function type is "home" never appear in search results.
                if (count > 0 && !dataBeanX.getFunctionType().equals("home")) {
                    BeanFunctionALS.DataBeanX searchBean = new BeanFunctionALS.DataBeanX();
                    searchBean.setFunctionType(dataBeanX.getFunctionType());
                    searchBean.setData(dataBeanX.getDatas(serchKey));
                    searchDatas.add(searchBean);
                }
            }
        }
        // An empty key, for example after the cancel label clears the box, puts sortDatas back
        // into the adapter.
        if (StringUtil.isNotNUllEmpty(serchKey)) {
            mAdapter.setDatas(searchDatas);
        } else {
            mAdapter.setDatas(sortDatas);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //项目跳转
    public void onClickFunction(int code, String accessKey) {
        // OEE
        if (2001 == code) {
            // Dispatch is one if-else chain matched on exact codes, grouped by the section
            // comments, so branch order does not affect the result. Most branches build an Intent
            // and hand it to AccessUtils.startInten together with an access key string. A few call
            // startActivity directly, and the after-sales group and the groups below it open
            // mini-programs through UniUtils.
            Intent intent = new Intent(mThis, RateAnalysisActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.cropMobility.check");
        } else if (2002 == code) {
            Intent intent = new Intent(mThis, MachineStatusActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.machineStatus.check");
        } else if (2003 == code) {
            Intent intent = new Intent(mThis, MachinealarmActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.alarmAnalysis.check");
        } else if (2004 == code) {
            // Before the machine monitor list opens, UserManager's machine favorite flag is set to
            // false.
            UserManager.getInstances(mThis).putMachineIsFavorite(false);
            Intent intent = new Intent(mThis, MachinemonitorActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.machineMonitoringList.check");
        } else if (2005 == code) {
            Intent intent = new Intent(mThis, MaintenanceActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.machineMaintenance.check");
        } else if (2006 == code) {
            Intent intent = new Intent(mThis, SCADAMaintenanceActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.SCADAMaintenance.Check");
        } else if (2007 == code) {
            Intent intent = new Intent(mThis, StakeRateSettingActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.SCADAMaintenance.Check");
        } else if (2008 == code) {
            Intent intent = new Intent(mThis, WorkTimeLossActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.WorkTimeLosse.check");
        } else if (2009 == code) {
            Intent intent = new Intent(mThis, WorkTimeLosseReportActivity.class);
            AccessUtils.startInten(mThis, intent, "oee.WorkTimeLosseReport.check");
        } else if (2010 == code) { //设备助手
            // The device assistant opens through plain startActivity, with no access key.
            startActivity(new Intent(mThis, LookMachineAssistantActivity.class));
        }
        // 模具仓库
        else if (8201 == code) {
            Intent intent = new Intent(mThis, IQCEditActivity.class);
            // Warehouse branches pass getActivity() where others pass mThis; init assigned mThis
            // from getActivity(), so both name the same activity.
            AccessUtils.startInten(getActivity(), intent, "whms.iqc.check");
        } else if (8401 == code) {
            Intent intent = new Intent(mThis, MREditActivity.class);
            AccessUtils.startInten(getActivity(), intent, "whms.mr.check");
        } else if (8601 == code) {
            Intent intent = new Intent(mThis, THEditActivity.class);
            AccessUtils.startInten(getActivity(), intent, "whms.return.check");
        } else if (8701 == code) {
            Intent intent = new Intent(mThis, BFEditActivity.class);
            AccessUtils.startInten(getActivity(), intent, "whms.scrap.check");
        }
        // 采购管理
         else if (9001 == code) {
            Intent intent = new Intent(mThis, CPManagermentActivity.class);
            AccessUtils.startInten(getActivity(), intent, "buy.prm.check");
        }  else if (9002 == code) {
            Intent intent = new Intent(mThis, BuyManagermentActivity.class);
            AccessUtils.startInten(getActivity(), intent, "buy.pom.check");
        } else if (9003 == code) {
            Intent intent = new Intent(mThis, PoScheduleQueryActivity.class);
            AccessUtils.startInten(getActivity(), intent, "buy.psq.check");
        }else if (9004 == code) {
            Intent intent = new Intent(mThis, PartNumberPicInputActivity.class);
            // Unlike the other purchasing entries, this one passes an edit key rather than a check
            // key.
            AccessUtils.startInten(mThis, intent, "buy.mip.edit");
        } else if (9005 == code) {
            Intent intent = new Intent(mThis, PoWaitBuyTaskActivity.class);
            AccessUtils.startInten(mThis, intent, "buy.WaitBuyTask.check");
        }

        // CRM
        else if (10001 == code) {
            Intent intent = new Intent(mThis, OrderManagementActivity.class);
            AccessUtils.startInten(mThis, intent, "crm.orderManagement.check");
        } else if (10002 == code) {
            Intent intent = new Intent(mThis, MyQuoteTaskActivity.class);
            AccessUtils.startInten(mThis, intent, "crm.myQuoteTask.check");
        } else if (10003 == code) {
            Intent intent = new Intent(mThis, QuoteTaskOverviewActivity.class);
            AccessUtils.startInten(mThis, intent, "crm.quoteTaskOverview.check");
        } else if (10004 == code) {
            Intent intent = new Intent(mThis, OrderCostActivity.class);
            AccessUtils.startInten(mThis, intent, "crm.orderCost.check");
        } else if (10005 == code) {
            Intent intent = new Intent(mThis, SaleCockpitActivity.class);
            AccessUtils.startInten(mThis, intent, "crm.saleCockpit.check");
        }
        // 品质系统
        else if (11001 == code) {
            Intent intent = new Intent(mThis, QAApplyActivity.class);
            AccessUtils.startInten(mThis, intent, "qa.qaApply.check");
        } else if (11002 == code) {
            Intent intent = new Intent(mThis, QACauseAnalysisActivity.class);
            AccessUtils.startInten(mThis, intent, "qa.qaCauseAnalysis.check");
        } else if (11003 == code) {
            Intent intent = new Intent(mThis, QAApplyQueryActivity.class);
            AccessUtils.startInten(mThis, intent, "qa.qaQaQuery.check");
        } else if (11004 == code) {
            Intent intent = new Intent(mThis, QACauseQueryActivity.class);
            AccessUtils.startInten(mThis, intent, "qa.causeAnalysis.check");
        }
        // 外协管理
        else if (12001 == code) {
            Intent intent = new Intent(mThis, OtsApplyActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.apply.check");
        } else if (12002 == code) {
            Intent intent = new Intent(mThis, OtsBuyActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.buy.check");
        } else if (12003 == code) {
            Intent intent = new Intent(mThis, OtsDeliverActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.delivery.check");
        } else if (12004 == code) {
            Intent intent = new Intent(mThis, OtsSHActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.receive.check");
        } else if (12005 == code) {
            Intent intent = new Intent(mThis, OtsSHQActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.receiveQuery.check");
        } else if (12006 == code) {
            Intent intent = new Intent(mThis, OtsScheduleQueryActivity.class);
            AccessUtils.startInten(mThis, intent, "outsource.scheduleQuery.check");
        }

        // 工装
        else if (13001 == code) {
            Intent intent = new Intent(mThis, TaskArrangementActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.TaskArrange.check");
        } else if (13002 == code) {
            Intent intent = new Intent(mThis, SectionTaskActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.SectionTaskManage.check");
        } else if (13003 == code) {
            Intent intent = new Intent(mThis, MachineTaskActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.MachineTask.check");
        } else if (13004 == code) {
            Intent intent = new Intent(mThis, PartsShipmentActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.PartCheckOut.Check");
        } else if (13005 == code) {
            Intent intent = new Intent(mThis, IncomeShipmentActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.IncomeShipments.Check");
        } else if (13006 == code) {
            Intent intent = new Intent(mThis, SectionTaskQueryActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.SectionTaskQuery.Check");
        } else if (13007 == code) {
            Intent intent = new Intent(mThis, MfProgressReportActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.ProgressReport.check");
        }else if (13008 == code) {
            // Parts storage screens sit under the tooling codes 13008 to 13010, each with its own
            // tooling key.
            Intent intent = new Intent(mThis, InputActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.PartsInput.check");
        }else if (13009 == code) {
            Intent intent = new Intent(mThis, OutListActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.PartsOut.check");
        }else if (13010 == code) {
            Intent intent = new Intent(mThis, ScrapActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.ElectrodeUnbinding.check");
        }

        // 设备管理
        else if (14001 == code) {
            // Equipment management codes 14001 to 14014 each map one activity to one ems key, with
            // no extras.
            Intent intent = new Intent(mThis, SpotEntryActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.SpotItem.Check");
        } else if (14002 == code) {
            Intent intent = new Intent(mThis, MachineSpotRecordActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.SpotRecord.Check");
        } else if (14003 == code) {
            Intent intent = new Intent(mThis, MachineSpotRecordConfirmActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.SpotConfirm.Check");
        } else if (14004 == code) {
            Intent intent = new Intent(mThis, MachineSpotInspectionReportActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.SpotReport.Check");
        } else if (14005 == code) {
            Intent intent = new Intent(mThis, MaintenanceItemActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MaintenanceItem.Check");
        } else if (14006 == code) {
            Intent intent = new Intent(mThis, MaintenancePlanActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MaintenancePlan.Check");
        } else if (14007 == code) {
            Intent intent = new Intent(mThis, MaintenanceRecordActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MaintenanceRecord.Check");
        } else if (14008 == code) {
            Intent intent = new Intent(mThis, MaintenanceReportListActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MaintenanceReport.Check");
        } else if (14009 == code) {
            Intent intent = new Intent(mThis, PrecisionItemActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.PrecisionItem.Check");
        } else if (14010 == code) {
            Intent intent = new Intent(mThis, PrecisionRecordActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.PrecisionRecord.Check");
        } else if (14011 == code) {
            Intent intent = new Intent(mThis, PrecisionReportActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.PrecisionReport.Check");
        } else if (14012 == code) {
            Intent intent = new Intent(mThis, MachineAccountActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MachineAccount.Check");
        } else if (14013 == code) {
            Intent intent = new Intent(mThis, MachineRepairRequestActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MachineRepairRequest.Check");
        } else if (14014 == code) {
            Intent intent = new Intent(mThis, MachineRepairRecordActivity.class);
            AccessUtils.startInten(mThis, intent, "ems.MachineRepairRecord.Check");
        }

        // 供应链协同
        else if (15001 == code) {
            Intent intent = new Intent(mThis, BuyOrderActivity.class);
            // Supply chain entries use keys with the linknode prefix.
            AccessUtils.startInten(mThis, intent, "linknode.buyOrder.Check");
        } else if (15002 == code) {
            Intent intent = new Intent(mThis, ReceivingActivity.class);
            AccessUtils.startInten(mThis, intent, "linknode.OtsReceive.Check");
        } else if (15003 == code) {
            Intent intent = new Intent(mThis, OtsReportWorkActivity.class);
            AccessUtils.startInten(mThis, intent, "linknode.OtsWork.Check");
        } else if (15004 == code) {
            Intent intent = new Intent(mThis, OtsSendActivity.class);
            AccessUtils.startInten(mThis, intent, "linknode.OtsSend.Check");
        }
        //售后管理
        else if (16001 == code) {
            // After-sales entries open a uni mini-program instead of a native activity, and only
            // when hasSubMenu returns true for the key; otherwise the tap does nothing. All six
            // pass the same app id and the argument "aftersale", and differ only in page path and
            // key.
            if (AccessUtils.hasSubMenu("aftersale.apply.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/apply/after-sale-apply", "aftersale");
            }
        } else if (16002 == code) {
            if (AccessUtils.hasSubMenu("aftersale.assign.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/assignment/task-assignment", "aftersale");
            }
        } else if (16003 == code) {
            if (AccessUtils.hasSubMenu("aftersale.DealRecord.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/handle-task/handle-task", "aftersale");
            }
        } else if (16004 == code) {
            if (AccessUtils.hasSubMenu("aftersale.audit.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/audit/task-audit", "aftersale");
            }
        } else if (16005 == code) {
            if (AccessUtils.hasSubMenu("aftersale.ProgressQuery.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/progress-query/progress-query", "aftersale");
            }
        } else if (16006 == code) {
            // This entry passes four keys joined by commas in a single string to hasSubMenu.
            if (AccessUtils.hasSubMenu("aftersale.SeverType.check,aftersale.FeedbackType.check,aftersale.DeviceCondition.check,aftersale.Evaluate.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__7FBDFEA", "pages/maintain/maintain", "aftersale");
            }
        }
        //试模管理
        else if (17001 == code) {
            if (AccessUtils.hasSubMenu("tr.task.check", true)) {
                // The trial, assembly, scheduling and project groups follow the same gated
                // mini-program pattern, each with its own app id and final argument.
                UniUtils.openUniMP(mThis, "__UNI__E2B383F", "pages/mold-trial-task/mold-trial-task", "tr");
            }
        }
        //装模管理
        else if (18001 == code) {
            if (AccessUtils.hasSubMenu("asm.task.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__B62984D", "pages/mold-asm-task/mold-asm-task", "asm");
            }
        }
        // 排机报工
        else if (19001 == code) {
            if (AccessUtils.hasSubMenu("capp.SchMoldReport.check", true)) {
                // A null page path is passed here, unlike every other mini-program entry.
                UniUtils.openUniMP(mThis, "__UNI__89845C9", null, "capp");
            }
        }
        //项目管理
        else if (20001 == code) {
            if (AccessUtils.hasSubMenu("es.PLMProjectManagementList.check", true)) {
                // Each project management page path carries the query type=1.
                UniUtils.openUniMP(mThis, "__UNI__FE07AE0", "pages/project-management/index?type=1", "es");
            }
        } else if (20002 == code) {
            if (AccessUtils.hasSubMenu("es.PLMWorkItem.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__FE07AE0", "pages/work-item-list/index?type=1", "es");
            }
        } else if (20003 == code) {
            if (AccessUtils.hasSubMenu("es.PLMTodoTask.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__FE07AE0", "pages/backlog/index?type=1", "es");
            }
        } else if (20004 == code) {
            if (AccessUtils.hasSubMenu("es.PLMReport.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__FE07AE0", "pages/report/overview?type=1", "es");
            }
        } else if (20005 == code) {
            if (AccessUtils.hasSubMenu("es.PLMMyFocusList.check", true)) {
                UniUtils.openUniMP(mThis, "__UNI__FE07AE0", "pages/follow/index?type=1", "es");
            }
        }
        //检具系统
        else if (3001 == code) {
            Intent intent = new Intent(mThis, CMMPassActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.qualificationRateOfTesting.check");
        } else if (3002 == code) {
            Intent intent = new Intent(mThis, ElectrodeListActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.detectionReportList.check");
        } else if (3003 == code) {
            Intent intent = new Intent(mThis, CMMEfficiencyActivity.class);
            AccessUtils.startInten(mThis, intent, "tooling.detectionEfficiencyQuery.check");
        } else if (3004 == code) {
            // Codes 3004 and 5001 open the same activity with the same key.
            Intent intent = new Intent(mThis, MakeWorkActivity2.class);
            AccessUtils.startInten(mThis, intent, "tooling.report.check");
        }
        //报表查询
        else if (4001 == code) {
            Intent intent = new Intent(mThis, ProductScheduleActivity.class);
            AccessUtils.startInten(mThis, intent, "reports.productProgress.check");
        } else if (4002 == code) {
            Intent intent = new Intent(mThis, PartsScheduleActivity.class);
            AccessUtils.startInten(mThis, intent, "reports.partsProgress.check");
        } else if (4003 == code) {
            Intent intent = new Intent(mThis, IDQueryActivity.class);
            AccessUtils.startInten(mThis, intent, "reports.idQuery.check");
        } else if (4004 == code) {
            Intent intent = new Intent(mThis, ProcessHistoryActivity.class);
            AccessUtils.startInten(mThis, intent, "reports.processingHistory.check");
        }
        // 报工与设计任务
        else if (5001 == code) {
            // The report and design task branches build their Intents inline, with getActivity()
            // as context.
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), MakeWorkActivity2.class), "tooling.report.check");
        } else if (5002 == code) {
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), MyWorkReportActivity.class), "cost.report.check");
        } else if (5003 == code) {
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), BigAgendaWorkActivity.class), "pm.planWorklog.check");
        } else if (5004 == code) {
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), MyCADTaskActivity.class), "cad.myCadTask.check");
        }
        else if (5006 == code) {//cam任务
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), CamTaskActivity.class), "cam.camTask.check");
        }
        else if (5007 == code) {//ecn审批
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), ECNAuditActivity.class), "cad.cadEcn.check");
        }
        else if (5008 == code) {//dbom审核
            AccessUtils.startInten(getActivity(), new Intent(getActivity(), DbomAuditActivity.class), "cad.cadDbom.check");
        }
        //任务协同
        else if (6001 == code) {
            // Task collaboration screens open with plain startActivity, with no access key.
            startActivity(new Intent(getActivity(), AuditActivity.class));
        } else if (6002 == code) {
            startActivity(new Intent(getActivity(), MyAuditApplyActivity.class));
        } else if (6003 == code) {
            Intent intent = new Intent(getActivity(), ActTypeActivity.class);
            // ActTypeActivity serves both 6003 and 6004, told apart only by the actTypeId extra, 1
            // or 3.
            intent.putExtra("actTypeId", 1);
            startActivity(intent);
        } else if (6004 == code) {
            Intent intent = new Intent(getActivity(), ActTypeActivity.class);
            intent.putExtra("actTypeId", 3);
            startActivity(intent);
        }
        // 生产单元
        else if (7001 == code) {
            Intent intent = new Intent(mThis, CellMachineStatusActivity.class);
            // Production unit codes 7001 to 7004 each pair one activity with one cell key.
            AccessUtils.startInten(mThis, intent, "cell.machineStatus.check");
        } else if (7002 == code) {
            Intent intent = new Intent(mThis, CellProcessHisActivity.class);
            AccessUtils.startInten(mThis, intent, "cell.processingHistory.check");
        } else if (7003 == code) {
            Intent intent = new Intent(mThis, CellMachineAlarmActivity.class);
            AccessUtils.startInten(mThis, intent, "cell.MachineAlarm.check");
        } else if (7004 == code) {
            Intent intent = new Intent(mThis, CellMachineFPYActivity.class);
            AccessUtils.startInten(mThis, intent, "cell.MachineFPY.check");
        }
        // 模具仓库 收货
        else if (8101 == code) {
            Intent intent = new Intent(mThis, GenerallySHActivity.class);
            // All three receiving entries share the key whms.sh.check.
            AccessUtils.startInten(getActivity(), intent, "whms.sh.check");
        } else if (8102 == code) {
            Intent intent = new Intent(mThis, NoPoSHActivity.class);
            AccessUtils.startInten(getActivity(), intent, "whms.sh.check");
        } else if (8103 == code) {
            Intent intent = new Intent(mThis, AddPoActivity.class);
            AccessUtils.startInten(getActivity(), intent, "whms.sh.check");
        }
        // 模具仓库 入库
        else if (8301 == code) {
            Intent intent = new Intent(mThis, PisInvoicesActivity.class);
            // Inbound entries reuse two activities and choose the mode through the paramIntType
            // extra from WhsmEnum.PISType: PisInvoicesActivity for INVOICES and SALES_RETURN, and
            // PisOtherInfoActivity for MOLD, PART and PARTNUMBER.
            intent.putExtra("paramIntType", WhsmEnum.PISType.INVOICES.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.input.check");
        } else if (8302 == code) {
            Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.PISType.MOLD.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.input.check");
        } else if (8303 == code) {
            Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.PISType.PART.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.input.check");
        }else if (8304 == code) {
            Intent intent = new Intent(mThis, PisInvoicesActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.PISType.SALES_RETURN.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.input.check");
        }else if (8305 == code) {
            Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.PISType.PARTNUMBER.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.input.check");
        } else if (8306 == code) {//PDA扫描入库
            Intent intent = new Intent(mThis, PDAInPutManagerActivity.class);
            // The PDA scan entries use their own keys, not whms.input.check, and pass no type
            // extra.
            AccessUtils.startInten(mThis, intent, "whms.Scaninput.check");
        } else if (8307 == code) {//PDA扫描出库
            Intent intent = new Intent(mThis, PdaScanToShipSelectionActivity.class);
            AccessUtils.startInten(mThis, intent, "whms.ScanOutput.check");
        }
        // 模具仓库 出库
        else if (8501 == code) {
            Intent intent = new Intent(mThis, OPInvoicesActivity.class);
            // Outbound invoices open without a paramIntType extra. The mold and part outbound
            // entries below share OpOtherInfoActivity, each passing its WhsmEnum.OPType code.
            AccessUtils.startInten(getActivity(), intent, "whms.output.check");
        } else if (8502 == code) {
            Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.OPType.MOLD.getCode());
            AccessUtils.startInten(getActivity(), intent, "whms.output.check");
        } else if (8503 == code) {
            Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.OPType.PART.getCode());
            // A code that matches no branch, 5005 for one, falls through the chain and nothing
            // opens.
            AccessUtils.startInten(getActivity(), intent, "whms.output.check");
        }
    }
}
