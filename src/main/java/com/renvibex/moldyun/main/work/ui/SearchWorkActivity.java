/*
 * Builds a search screen over the app's function menu. It reads a JSON asset of function groups
 * and keeps each group only with the items its getHaveAccessDatas returns. As the user types, it
 * filters those groups into a second list shown in a one-column RecyclerView. Text changes go from
 * the EditText watcher into initSearchData, which rebuilds searchDatas from datas and refreshes
 * WorkFunctionAdapter. A tapped item comes back from the adapter as an integer code, and onClick
 * maps that code to an Activity launch or a mini-program open. init must run before setEvents and
 * loadDown, because both use the adapter or lists it creates.
 */
package com.renvibex.moldyun.main.work.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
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
import com.renvibex.moldyun.main.tooling.ui.makeWork.MakeWorkActivity;
import com.renvibex.moldyun.main.warehouse.ui.AddPoActivity;
import com.renvibex.moldyun.main.warehouse.ui.BFEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.GenerallySHActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCEditActivity;
import com.renvibex.moldyun.main.warehouse.ui.IQCManagermentActivity;
import com.renvibex.moldyun.main.warehouse.ui.MREditActivity;
import com.renvibex.moldyun.main.warehouse.ui.NoPoSHActivity;
import com.renvibex.moldyun.main.warehouse.ui.OPInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PDAInPutManagerActivity;
import com.renvibex.moldyun.main.warehouse.ui.PdaScanToShipSelectionActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PutInStorageManagerActivity;
import com.renvibex.moldyun.main.warehouse.ui.SHManagermentActivity;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.main.work.dao.WorkFunctionAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.uni.UniUtils;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that holds two lists: the full menu loaded once from assets, and a filtered copy
 * rebuilt on every keystroke. Code-to-screen routing for the search results lives in onClick.
 */
public class SearchWorkActivity extends BaseActivity {

    /**
     * Alias of this, assigned in init; used as the Context for intents, the adapter and the layout
     * manager.
     */
    private SearchWorkActivity mThis;
    /**
     * Adapter for the result list; created in init and fed searchDatas by initSearchData, and its
     * click listener is wired in setEvents.
     */
    private WorkFunctionAdapter mAdapter;
    private ImageView mBack;
    private EditText mSearch;
    /**
     * Full set of function groups from the asset, each already cut down to its accessible items;
     * filled by loadDown and only read afterwards.
     */
    private List<BeanFunctionALS.DataBeanX> datas;
    /**
     * Filtered groups for the current query; cleared and refilled on each text change, then handed
     * to the adapter.
     */
    private List<BeanFunctionALS.DataBeanX> searchDatas;
    private RecyclerView mRlv;
    /**
     * Clears the search text when tapped; that clear is what empties the result list, through the
     * text watcher.
     */
    private TextView mCancle;

    /**
     * Layout resource inflated for this screen; findview looks up its views by id.
     */
    @Override
    public int setview() {
        return R.layout.activity_search_work;
    }

    /**
     * Binds the back button, search field, clear button and result RecyclerView; later methods use
     * these fields without null checks, so the ids must exist in the layout.
     */
    @Override
    public void findview() {
        mBack = findViewById(R.id.tab_back);
        mSearch = findViewById(R.id.tab_search);
        mCancle = findViewById(R.id.tab_cancle);
        mRlv = findViewById(R.id.search_work);
    }

    /**
     * Creates both lists and the adapter. setEvents calls mAdapter.setListener and loadDown
     * appends to datas, so both fail with a NullPointerException if this has not run first.
     */
    @Override
    public void init() {
        mThis = this;
        datas = new ArrayList<>();
        searchDatas = new ArrayList<>();
        mAdapter = new WorkFunctionAdapter(mThis);
        // A GridLayoutManager with a span count of 1 and vertical orientation lays items out as a
        // plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1,
                 RecyclerView.VERTICAL, false);
        mRlv.setLayoutManager(manager);
        mRlv.setAdapter(mAdapter);
    }

    /**
     * Connects user input to the search and launch logic: back closes the screen, clear resets the
     * query, typing re-filters, and an item tap goes to onClick.
     */
    @Override
    public void setEvents() {
        mBack.setOnClickListener(view -> finish());
        // Setting the text to "" fires afterTextChanged with an empty string, so initSearchData
        // clears searchDatas and the list shows nothing.
        mCancle.setOnClickListener(view -> mSearch.setText(""));
        // Only afterTextChanged does work; the other two callbacks are required by the TextWatcher
        // interface and are left empty.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips only space characters before searching, so typing "machine status"
                // searches for "machinestatus". Tabs and other whitespace are kept.
                initSearchData(editable.toString().replace(" ", ""));
            }
        });
        // The adapter reports a tap as an integer code and an access-key string. Both are passed
        // straight to onClick, which decides what opens from the code alone.
        mAdapter.setListener((code, accessKey) -> onClick(code, accessKey));
    }

    /**
     * Loads the function menu from a bundled asset into datas. Nothing is shown until the user
     * types, because initSearchData is the only place the adapter receives data.
     */
    @Override
    protected void loadDown() {
        // Logger.DEBUG chooses between two asset files, so debug builds can list a different set
        // of functions than release builds.
        String file = Logger.DEBUG?"function_icon_debug.json":"function_icon.json";
        String s = AssetsUtils.readText(this, file);
        // Any exception from parsing is caught and printed. Groups added before the failure stay
        // in datas; with none added, every search returns an empty list.
        try {
            BeanFunctionALS singleBean = FastJsonUtils.getSingleBean(s, BeanFunctionALS.class);
            // Each nested check skips a missing layer: a null bean, null data, an empty list or a
            // null group leaves datas without that entry instead of throwing.
            if (singleBean != null) {
                if (singleBean.getData() != null) {
                    List<BeanFunctionALS.DataBeanX> data = singleBean.getData();
                    if (StringUtil.isNotNUllEmpty(data)) {
                        for (BeanFunctionALS.DataBeanX y : data) {
                            if (y != null) {
                                // Works out which items of this group to keep. A group with 5
                                // items, of which getHaveAccessDatas returns 2, is stored with
                                // just those 2. If it returns an empty list, the whole group is
                                // dropped.
                                List<BeanFunctionALS.DataBeanX.DataBean> haveAccessDatas = y.getHaveAccessDatas();
                                if (StringUtil.isNotNUllEmpty(haveAccessDatas)) {
                                    // Overwrites the group's item list in place, so later
                                    // getDataSize and getDatas calls in initSearchData only see
                                    // the kept items.
                                    y.setData(haveAccessDatas);
                                    datas.add(y);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds searchDatas for the given query and pushes it to the adapter. With an empty or null
     * query it publishes an empty list, so clearing the field always clears the results.
     */
    private void initSearchData(String serchKey) {
        // Cleared first so results from the previous query never carry over, even when the new
        // query matches nothing.
        searchDatas.clear();
        if (StringUtil.isNotNUllEmpty(serchKey)) {
            for (BeanFunctionALS.DataBeanX x : datas) {
                // A group is listed only if getDataSize reports at least one match for the key and
                // its functionType is not "home". Groups of that type are never shown in search
                // results, whatever matches.
                if (x.getDataSize(serchKey) > 0 && !x.getFunctionType().equals("home")) {
                    // A new DataBeanX holds the result, so setData here leaves the group in datas
                    // unchanged and later searches still start from its full item list.
                    BeanFunctionALS.DataBeanX d = new BeanFunctionALS.DataBeanX();
                    d.setFunctionType(x.getFunctionType());
                    // The result group keeps the source's functionType and carries only the items
                    // getDatas returns for the key. For example, a group whose getDataSize gives 3
                    // appears with those 3 items.
                    d.setData(x.getDatas(serchKey));
                    searchDatas.add(d);
                }
            }
        }
        // notifyDataSetChanged redraws the whole list. That is needed because searchDatas is
        // rebuilt in place rather than changed item by item.
        mAdapter.setDatas(searchDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a function code from the result list to what should open. Codes are grouped by
     * thousands per module, for example 2xxx, 8xxx, 9xxx, 13xxx and 16xxx. Most cases build an
     * Intent and hand it to AccessUtils.startInten with a key string, some call startActivity
     * directly, and the 16xxx to 20xxx cases open a mini-program through UniUtils. A code with no
     * case falls to default and does nothing.
     */
    public void onClick(int code,String accessKey) {
        switch (code) {
            // This and the following cases up to 2009 route through AccessUtils.startInten with a
            // key string instead of calling startActivity themselves.
            case 2001:
                Intent stackRateI = new Intent(mThis, RateAnalysisActivity.class);
                AccessUtils.startInten(mThis, stackRateI, "oee.cropMobility.check");
                break;
            case 2002:
                Intent stackI = new Intent(mThis, MachineStatusActivity.class);
                 AccessUtils.startInten(mThis, stackI, "oee.machineStatus.check");
                break;
            case 2003:
                Intent macI = new Intent(mThis, MachinealarmActivity.class);
                AccessUtils.startInten(mThis, macI, "oee.alarmAnalysis.check");
                break;
            case 2004:
                // Writes false through UserManager's putMachineIsFavorite before the monitor
                // screen is launched, so that screen reads the flag after it has been reset.
                UserManager.getInstances(mThis).putMachineIsFavorite(false);
                Intent macIt = new Intent(mThis, MachinemonitorActivity.class);
                AccessUtils.startInten(mThis, macIt, "oee.machineMonitoringList.check");
                break;
            case 2005:
                Intent intent1 = new Intent(mThis, MaintenanceActivity.class);
                AccessUtils.startInten(mThis, intent1, "oee.machineMaintenance.check");
                break;
            case 2006:
                Intent intent2 = new Intent(mThis, SCADAMaintenanceActivity.class);
                AccessUtils.startInten(mThis, intent2, "oee.SCADAMaintenance.Check");
                break;
            case 2007:
                Intent intent3 = new Intent(mThis, StakeRateSettingActivity.class);
                AccessUtils.startInten(mThis, intent3, "oee.SCADAMaintenance.Check");
                break;
            case 2008:
                AccessUtils.startInten(this, new Intent(this, WorkTimeLossActivity.class), "oee.WorkTimeLosse.check");
                break;
            case 2009:
                AccessUtils.startInten(this, new Intent(this, WorkTimeLosseReportActivity.class), "oee.WorkTimeLosseReport.check");
                break;
            case 2010:
                // Opened with a plain startActivity call; no key string is passed for this screen.
                startActivity(new Intent(this, LookMachineAssistantActivity.class));
                break;
            // The 8101 to 8103 cases and 8201 launch directly with startActivity and no key
            // string.
            case 8101:
                startActivity(new Intent(mThis, GenerallySHActivity.class));
                break;
            case 8102:
                startActivity(new Intent(mThis, NoPoSHActivity.class));
                break;
            case 8103:
                startActivity(new Intent(mThis, AddPoActivity.class));
                break;
            case 8201:
                startActivity(new Intent(mThis, IQCEditActivity.class));
                break;
            case 8401:
                Intent mrIntent = new Intent(mThis, MREditActivity.class);
                AccessUtils.startInten(mThis, mrIntent, "whms.mr.check");
                break;
            // 8301 to 8305 reuse two screens, PisInvoicesActivity and PisOtherInfoActivity. The
            // "paramIntType" extra, set from a WhsmEnum.PISType code, is the only thing that tells
            // the cases apart.
            case 8301:
                Intent pisI = new Intent(mThis, PisInvoicesActivity.class);
                // The receiving screen reads this integer extra under the key "paramIntType"; the
                // key must match the name it uses when reading it.
                pisI.putExtra("paramIntType", WhsmEnum.PISType.INVOICES.getCode());
                startActivity(pisI);
                break;
            case 8302:
                Intent moldInvoicesI = new Intent(mThis, PisOtherInfoActivity.class);
                moldInvoicesI.putExtra("paramIntType", WhsmEnum.PISType.MOLD.getCode());
                startActivity(moldInvoicesI);
                break;
            // 8502 and 8503 open the same OpOtherInfoActivity, told apart only by the
            // WhsmEnum.OPType code in "paramIntType". Unlike the 83xx cases, they pass through
            // AccessUtils.startInten with "whms.output.check".
            case 8503:
                Intent scrapI = new Intent(mThis, OpOtherInfoActivity.class);
                scrapI.putExtra("paramIntType", WhsmEnum.OPType.PART.getCode());
                AccessUtils.startInten(mThis, scrapI, "whms.output.check");
                break;
            case 8303:
                Intent partInvoicesI = new Intent(mThis, PisOtherInfoActivity.class);
                partInvoicesI.putExtra("paramIntType", WhsmEnum.PISType.PART.getCode());
                startActivity(partInvoicesI);
                break;
            case 8501:
                Intent opI = new Intent(mThis, OPInvoicesActivity.class);
                AccessUtils.startInten(mThis, opI, "whms.output.check");
                break;
            case 8502:
                Intent consumeI = new Intent(mThis, OpOtherInfoActivity.class);
                consumeI.putExtra("paramIntType", WhsmEnum.OPType.MOLD.getCode());
                AccessUtils.startInten(mThis, consumeI, "whms.output.check");
                break;
            case 8601:
                Intent thI = new Intent(mThis, THEditActivity.class);
                AccessUtils.startInten(mThis, thI, "whms.return.check");
                break;
            case 8701:

                Intent bfI = new Intent(mThis, BFEditActivity.class);
                AccessUtils.startInten(mThis, bfI, "whms.scrap.check");
                break;
            // Same screen as 8301, but with WhsmEnum.PISType.SALES_RETURN as "paramIntType", so
            // one activity serves both modes.
            case 8304:
                Intent returnSalesI = new Intent(mThis, PisInvoicesActivity.class);
                returnSalesI.putExtra("paramIntType", WhsmEnum.PISType.SALES_RETURN.getCode());
                startActivity(returnSalesI);
                break;
            // 8001 to 8003 launch their management screens directly with startActivity and no key
            // string.
            case 8001:
                startActivity(new Intent(this, SHManagermentActivity.class));
                break;
            case 8002:
                startActivity(new Intent(this, IQCManagermentActivity.class));
                break;
            case 8003:
                startActivity(new Intent(this, PutInStorageManagerActivity.class));
                break;
            case 8305:
                Intent pisIFN = new Intent(mThis, PisOtherInfoActivity.class);
                pisIFN.putExtra("paramIntType", WhsmEnum.PISType.PARTNUMBER.getCode());
                startActivity(pisIFN);
                break;
            // 8306 and 8307 launch directly, without an extra or a key string.
            case 8306:
                startActivity(new Intent(this, PDAInPutManagerActivity.class));
                break;
            case 8307:
                startActivity(new Intent(this, PdaScanToShipSelectionActivity.class));
                break;

            // 9xxx to 15xxx cases all follow one pattern: a fresh Intent for the target Activity
            // plus a key string whose prefix names the module, passed to AccessUtils.startInten.
            case 9001:
                AccessUtils.startInten(mThis, new Intent(mThis, CPManagermentActivity.class), "buy.prm.check");
                break;
            case 9002:
                AccessUtils.startInten(mThis, new Intent(mThis, BuyManagermentActivity.class), "buy.pom.check");
                break;
            case 9003:
                AccessUtils.startInten(mThis, new Intent(mThis, PoScheduleQueryActivity.class), "buy.psq.check");
                break;
            case 9004:
                AccessUtils.startInten(mThis, new Intent(mThis, PartNumberPicInputActivity.class), "buy.mip.edit");
                break;
            case 9005:
                AccessUtils.startInten(mThis, new Intent(mThis, PoWaitBuyTaskActivity.class), "buy.WaitBuyTask.check");
                break;
            // 10xxx codes use key strings with the "crm." prefix.
            case 10001:
                AccessUtils.startInten(mThis, new Intent(mThis, OrderManagementActivity.class), "crm.orderManagement.check");
                break;
            case 10002:
                AccessUtils.startInten(mThis, new Intent(mThis, MyQuoteTaskActivity.class), "crm.myQuoteTask.check");
                break;
            case 10003:
                AccessUtils.startInten(mThis, new Intent(mThis, QuoteTaskOverviewActivity.class), "crm.quoteTaskOverview.check");
                break;
            case 10004:
                AccessUtils.startInten(mThis, new Intent(mThis, OrderCostActivity.class), "crm.orderCost.check");
                break;
            case 10005:
                AccessUtils.startInten(mThis, new Intent(mThis, SaleCockpitActivity.class), "crm.saleCockpit.check");
                break;
            // 11xxx codes use key strings with the "qa." prefix.
            case 11001:
                AccessUtils.startInten(mThis, new Intent(mThis, QAApplyActivity.class), "qa.qaApply.check");
                break;
            case 11002:
                AccessUtils.startInten(mThis, new Intent(mThis, QACauseAnalysisActivity.class), "qa.qaCauseAnalysis.check");
                break;
            case 11003:
                AccessUtils.startInten(mThis, new Intent(mThis, QAApplyQueryActivity.class), "qa.qaQaQuery.check");
                break;
            case 11004:
                AccessUtils.startInten(mThis, new Intent(mThis, QACauseQueryActivity.class), "qa.causeAnalysis.check");
                break;
            // 12xxx codes use key strings with the "outsource." prefix.
            case 12001:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsApplyActivity.class), "outsource.apply.check");
                break;
            case 12002:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsBuyActivity.class), "outsource.buy.check");
                break;
            case 12003:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsDeliverActivity.class), "outsource.delivery.check");
                break;
            case 12004:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsSHActivity.class), "outsource.receive.check");
                break;
            case 12005:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsSHQActivity.class), "outsource.receiveQuery.check");
                break;
            case 12006:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsScheduleQueryActivity.class), "outsource.scheduleQuery.check");
                break;
            // 13xxx codes use key strings with the "tooling." prefix, though capitalisation
            // differs between cases, such as ".check" and ".Check". The strings are passed exactly
            // as written.
            case 13001:
                AccessUtils.startInten(mThis, new Intent(mThis, TaskArrangementActivity.class), "tooling.TaskArrange.check");

                break;
            case 13002:
                AccessUtils.startInten(mThis, new Intent(mThis, SectionTaskActivity.class), "tooling.SectionTaskManage.check");
                break;
            case 13003:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineTaskActivity.class), "tooling.MachineTask.check");
                break;
            case 13004:
                AccessUtils.startInten(mThis, new Intent(mThis, PartsShipmentActivity.class), "tooling.PartCheckOut.Check");
                break;
            case 13005:
                AccessUtils.startInten(mThis, new Intent(mThis, IncomeShipmentActivity.class), "tooling.IncomeShipments.Check");
                break;
            case 13006:
                AccessUtils.startInten(mThis, new Intent(mThis, SectionTaskQueryActivity.class), "tooling.SectionTaskQuery.Check");
                break;
            case 13007:
                AccessUtils.startInten(mThis, new Intent(mThis, MfProgressReportActivity.class), "tooling.ProgressReport.check");
                break;
            case 13008:
                AccessUtils.startInten(mThis, new Intent(mThis, InputActivity.class), "tooling.PartsInput.check");
                break;
            case 13009:
                AccessUtils.startInten(mThis, new Intent(mThis, OutListActivity.class), "tooling.PartsOut.check");
                break;
            case 13010:
                AccessUtils.startInten(mThis, new Intent(mThis, ScrapActivity.class), "tooling.ElectrodeUnbinding.check");
                break;
            // 14xxx codes use key strings with the "ems." prefix, all ending in ".Check".
            case 14001:
                AccessUtils.startInten(mThis, new Intent(mThis, SpotEntryActivity.class), "ems.SpotItem.Check");
                break;
            case 14002:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineSpotRecordActivity.class), "ems.SpotRecord.Check");
                break;
            case 14003:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineSpotRecordConfirmActivity.class), "ems.SpotConfirm.Check");
                break;
            case 14004:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineSpotInspectionReportActivity.class), "ems.SpotReport.Check");
                break;
            case 14005:
                AccessUtils.startInten(mThis, new Intent(mThis, MaintenanceItemActivity.class), "ems.MaintenanceItem.Check");
                break;
            case 14006:
                AccessUtils.startInten(mThis, new Intent(mThis, MaintenancePlanActivity.class), "ems.MaintenancePlan.Check");
                break;
            case 14007:
                AccessUtils.startInten(mThis, new Intent(mThis, MaintenanceRecordActivity.class), "ems.MaintenanceRecord.Check");
                break;
            case 14008:
                AccessUtils.startInten(mThis, new Intent(mThis, MaintenanceReportListActivity.class), "ems.MaintenanceReport.Check");
                break;
            case 14009:
                AccessUtils.startInten(mThis, new Intent(mThis, PrecisionItemActivity.class), "ems.PrecisionItem.Check");
                break;
            case 14010:
                AccessUtils.startInten(mThis, new Intent(mThis, PrecisionRecordActivity.class), "ems.PrecisionRecord.Check");
                break;
            case 14011:
                AccessUtils.startInten(mThis, new Intent(mThis, PrecisionReportActivity.class), "ems.PrecisionReport.Check");
                break;
            case 14012:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineAccountActivity.class), "ems.MachineAccount.Check");
                break;
            case 14013:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineRepairRequestActivity.class), "ems.MachineRepairRequest.Check");
                break;
            case 14014:
                AccessUtils.startInten(mThis, new Intent(mThis, MachineRepairRecordActivity.class), "ems.MachineRepairRecord.Check");
                break;

            // 15xxx codes use key strings with the "linknode." prefix.
            case 15001:
                AccessUtils.startInten(mThis, new Intent(mThis, BuyOrderActivity.class), "linknode.buyOrder.Check");
                break;
            case 15002:
                AccessUtils.startInten(mThis, new Intent(mThis, ReceivingActivity.class), "linknode.OtsReceive.Check");
                break;
            case 15003:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsReportWorkActivity.class), "linknode.OtsWork.Check");
                break;
            case 15004:
                AccessUtils.startInten(mThis, new Intent(mThis, OtsSendActivity.class), "linknode.OtsSend.Check");
                break;
            // 16xxx to 20xxx open mini-programs instead of Activities. Each case first asks
            // AccessUtils.hasSubMenu with a key and true, and only calls UniUtils.openUniMP when
            // that returns true; otherwise the tap does nothing here.
            case 16001:
                if (AccessUtils.hasSubMenu("aftersale.apply.check", true)) {
                    // openUniMP takes the Context, an app id string, a page path inside that app,
                    // and a short module name. All 16xxx cases share the same app id and module
                    // name and differ only in the page path.
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/apply/after-sale-apply", "aftersale");
                }
                break;
            case 16002:
                if (AccessUtils.hasSubMenu("aftersale.assign.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/assignment/task-assignment", "aftersale");
                }
                break;
            case 16003:
                if (AccessUtils.hasSubMenu("aftersale.DealRecord.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/handle-task/handle-task", "aftersale");
                }
                break;
            case 16004:
                if (AccessUtils.hasSubMenu("aftersale.audit.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/audit/task-audit", "aftersale");
                }
                break;
            case 16005:
                if (AccessUtils.hasSubMenu("aftersale.ProgressQuery.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/progress-query/progress-query", "aftersale");
                }
                break;
            case 16006:
                // Several keys are passed as one comma-joined string in a single hasSubMenu call,
                // rather than checked one by one.
                if (AccessUtils.hasSubMenu("aftersale.SeverType.check,aftersale.FeedbackType.check,aftersale.DeviceCondition.check,aftersale.Evaluate.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_AFTERSALE", "pages/maintain/maintain", "aftersale");
                }
                break;
            case 17001:
                if (AccessUtils.hasSubMenu("tr.task.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_TR", "pages/mold-trial-task/mold-trial-task", "tr");
                }
                break;
            case 18001:
                if (AccessUtils.hasSubMenu("asm.task.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ASM", "pages/mold-asm-task/mold-asm-task", "asm");
                }
                break;
            // Unlike the other mini-program cases, the page path passed here is null.
            case 19001:
                if (AccessUtils.hasSubMenu("capp.SchMoldReport.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_CAPP", null, "capp");
                }
                break;
            // 20xxx cases share one app id, and each page path carries a "?type=1" query string as
            // part of the path argument.
            case 20001:
                if (AccessUtils.hasSubMenu("es.PLMProjectManagementList.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ES", "pages/project-management/index?type=1", "es");
                }
                break;
            case 20002:
                if (AccessUtils.hasSubMenu("es.PLMWorkItem.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ES", "pages/work-item-list/index?type=1", "es");
                }
                break;
            case 20003:
                if (AccessUtils.hasSubMenu("es.PLMTodoTask.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ES", "pages/backlog/index?type=1", "es");
                }
                break;
            case 20004:
                if (AccessUtils.hasSubMenu("es.PLMReport.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ES", "pages/report/overview?type=1", "es");
                }
                break;
            case 20005:
                if (AccessUtils.hasSubMenu("es.PLMMyFocusList.check", true)) {
                    UniUtils.openUniMP(mThis, "__UNI__APP_ID_ES", "pages/follow/index?type=1", "es");
                }
                break;
            // 3xxx codes open tooling screens. 3004 passes the same "tooling.report.check" key as
            // 5001 but launches MakeWorkActivity2, not MakeWorkActivity.
            case 3001:
                AccessUtils.startInten(mThis, new Intent(mThis, CMMPassActivity.class), "tooling.qualificationRateOfTesting.check");
                break;
            case 3002:
                AccessUtils.startInten(mThis,new Intent(mThis, ElectrodeListActivity.class),"tooling.detectionReportList.check");
                break;
            case 3003:
                AccessUtils.startInten(mThis, new Intent(mThis, CMMEfficiencyActivity.class), "tooling.detectionEfficiencyQuery.check");
                break;
            case 3004:
                AccessUtils.startInten(mThis, new Intent(mThis, MakeWorkActivity2.class), "tooling.report.check");
                break;
            // 4xxx codes open report screens, each gated by a "reports." key string.
            case 4001:
                AccessUtils.startInten(mThis, new Intent(mThis, ProductScheduleActivity.class), "reports.productProgress.check");
                break;
            case 4002:
                AccessUtils.startInten(mThis, new Intent(mThis, PartsScheduleActivity.class), "reports.partsProgress.check");
                break;
            case 4003:
                AccessUtils.startInten(mThis, new Intent(mThis, IDQueryActivity.class), "reports.idQuery.check");
                break;
            case 4004:
                AccessUtils.startInten(mThis, new Intent(mThis, ProcessHistoryActivity.class), "reports.processingHistory.check");
                break;
            // 5xxx codes open task and work-report screens. 5002 passes the bare key string
            // "cost", which has no action suffix, unlike the others.
            case 5001:
                AccessUtils.startInten(mThis, new Intent(mThis, MakeWorkActivity.class), "tooling.report.check");
                break;
            case 5002:
                AccessUtils.startInten(mThis, new Intent(mThis, MyWorkReportActivity.class), "cost");
                break;
            case 5003:
                AccessUtils.startInten(mThis, new Intent(mThis, BigAgendaWorkActivity.class), "pm.planWorklog.check");
                break;
            case 5004:
                AccessUtils.startInten(mThis, new Intent(mThis, MyCADTaskActivity.class), "cad.myCadTask.check");
                break;
            case 5006:
                AccessUtils.startInten(mThis, new Intent(mThis, CamTaskActivity.class), "cam.camTask.check");
                break;
            case 5007:
                AccessUtils.startInten(mThis, new Intent(mThis, ECNAuditActivity.class), "cad.cadEcn.check");
                break;
            case 5008:
                AccessUtils.startInten(mThis, new Intent(mThis, DbomAuditActivity.class), "cad.cadDbom.check");
                break;
            // 6xxx codes all use startActivity directly with no key string.
            case 6001:
                Intent intent11 = new Intent(mThis, AuditActivity.class);
                startActivity(intent11);
                break;
            case 6002://我的流程
                Intent act = new Intent(mThis, MyAuditApplyActivity.class);
                startActivity(act);
                break;
            // 6003 and 6004 open the same ActTypeActivity. The integer "actTypeId" extra, 1 here
            // and 3 in 6004, is the only difference between them.
            case 6003:
                Intent intent2d = new Intent(mThis, ActTypeActivity.class);
                intent2d.putExtra("actTypeId", 1);
                startActivity(intent2d);
                break;
            case 6004:
                Intent intent3d = new Intent(mThis, ActTypeActivity.class);
                intent3d.putExtra("actTypeId", 3);
                startActivity(intent3d);
                break;
            // 7xxx codes open cell-machine screens, each through AccessUtils.startInten with a
            // "cell." key string.
            case 7001://设备状态
                Intent cmslI = new Intent(mThis, CellMachineStatusActivity.class);
                AccessUtils.startInten(mThis, cmslI, "cell.machineStatus.check");
                break;
            case 7002:
                Intent cmsI = new Intent(mThis, CellProcessHisActivity.class);
                AccessUtils.startInten(mThis, cmsI, "cell.processingHistory.check");
                break;
            case 7003://是否有报警
                Intent cmalcI = new Intent(mThis, CellMachineAlarmActivity.class);
                AccessUtils.startInten(mThis, cmalcI, "cell.MachineAlarm.check");
                break;
            case 7004:
                Intent cmfi = new Intent(mThis, CellMachineFPYActivity.class);
                AccessUtils.startInten(mThis, cmfi, "cell.MachineFPY.check");
                break;
            // Unknown codes, including any added to the asset without a case here, are ignored and
            // give no feedback on tap.
            default:
                break;
        }
    }
}
