/*
 * Builds the main screen's work tab: a scrolling page of collapsible function sections, a
 * running/total machine counter, and a search entry that moves into a fixed top bar as the page
 * scrolls. The setup steps depend on each other in order: findview binds the views, init captures
 * the host activity and creates the FunctionUtils that fills each section, setEvents wires the
 * section toggles, the scroll handler and the two search taps, and loadData builds every section
 * list and then requests the machine counts. Because this fragment registers itself as the
 * FunctionUtils listener, taps come back to onClick as an integer code. onClick maps each code to
 * a screen, opened either through AccessUtils.startInten with a key string or directly with
 * startActivity. Each time the fragment is shown again after being hidden, the counts and the OEE
 * section are rebuilt.
 */
package com.renvibex.moldyun.main.work.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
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
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.mas.ui.CellMachineAlarmActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineFPYActivity;
import com.renvibex.moldyun.main.mas.ui.CellMachineStatusActivity;
import com.renvibex.moldyun.main.mas.ui.CellProcessHisActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRun;
import com.renvibex.moldyun.main.oee.bean.BeanMachineRunALS;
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
import com.renvibex.moldyun.main.warehouse.ui.MREditActivity;
import com.renvibex.moldyun.main.warehouse.ui.NoPoSHActivity;
import com.renvibex.moldyun.main.warehouse.ui.OPInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.OpOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisInvoicesActivity;
import com.renvibex.moldyun.main.warehouse.ui.PisOtherInfoActivity;
import com.renvibex.moldyun.main.warehouse.ui.THEditActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.MyScrollView;

/**
 * 首页第二个
 * Tab工作Fragment
 */
public class WorkFragmentCopy extends BaseFragment implements FunctionXryVAdapter.FunctionOnClickListener{

    /**
     * Host activity, cast and stored once in init. onClick and the machine-count request use it as
     * their context, so both need init to have run first.
     */
    private MainActivity mThis;
    private String tag = "WorkFragment";
    private CheckBox mCkOEE;
    private CheckBox mCkWork;
    private TextView mSearchEd;
    private TextView mBarSearchEd;
    private LinearLayout mSearch;
    private LinearLayout mSearchBar;
    private RelativeLayout mParent;
    private CheckBox mCkFlowAudit;
    private MyScrollView mScroll;
    private CheckBox mCkManufact;
    private CheckBox mCKIntegrateReport;
    private CheckBox mCkQAM;
    private TextView machineRunNum,machineTotalNum;
    private CheckBox mCKCMMP;
    private CheckBox mCKEMS;
    private CheckBox mCkOTS;
    private CheckBox mCkBuy;
    private CheckBox mCkMAS;
    private CheckBox mCkCRM;
    private CheckBox mCkWHS;
    private LinearLayout mTopBar;
    /**
     * Kept between scroll callbacks but fully rewritten on each one. It first holds the height at
     * which the search row switches to the top bar, then the fade distance used for the top bar's
     * alpha.
     */
    private int y;
    private LinearLayout oeeRoot;
    private LinearLayout workRoot;
    private LinearLayout CRMRoot;
    private LinearLayout EMSRoot;
    private LinearLayout OTSRoot;
    private LinearLayout BUYRoot;
    private LinearLayout MASRoot;
    private MyRecyclerView oee;
    private MyRecyclerView work;
    private MyRecyclerView CMMP;
    private MyRecyclerView flowAudit;
    private MyRecyclerView MAS;
    private MyRecyclerView QAM;
    private MyRecyclerView OTS;
    private MyRecyclerView WHS;
    private MyRecyclerView EMS;
    private MyRecyclerView BUY;
    private MyRecyclerView CRM;
    private LinearLayout QAMRoot;
    private LinearLayout WHSRoot;
    private LinearLayout CMMPRoot;
    /**
     * Screen position of the inline search row, refilled on every scroll. Index 1 holds its top
     * edge, and the scroll handler clamps that value in place before computing the alpha.
     */
    private int[] location;
    private SpObjectUtils spObjectUtils;
    private UserInfo mUserinfo;
    private MyRecyclerView manufact;
    private LinearLayout manufactRoot;
    private LinearLayout integrateReportRoot;
    private LinearLayout flowAuditRoot;
    private MyRecyclerView integrateReport;
    /**
     * Created in init and shared by setEvents, loadData and onHiddenChanged. Each of those
     * dereferences it, so none of them may run before init.
     */
    private FunctionUtils functionUtils;

    @Override
    protected int setview() {
        // Inflates fragment_work2. Every id looked up in findview must exist in this layout, or
        // the matching field stays null and the first call on it fails.
        return R.layout.fragment_work2;
    }

    @Override
    public void findview(View view) {
        // Every section uses the same three-view pattern: a root container and a list (both handed
        // to FunctionUtils), plus a checkbox header that collapses the list. The search row, top
        // bar and machine counters are bound here as well, and the later steps assume all of them
        // are non-null.
        mParent = view.findViewById(R.id.work_parent);
        mScroll = view.findViewById(R.id.work_scrollView);
        mTopBar = view.findViewById(R.id.work_topBar);
        oeeRoot = view.findViewById(R.id.work_oeeRoot);
        manufactRoot = view.findViewById(R.id.work_manufactRoot);
        integrateReportRoot = view.findViewById(R.id.work_IntegrateReportRoot);
        workRoot = view.findViewById(R.id.work_workRoot);
        flowAuditRoot = view.findViewById(R.id.work_flowAuditRoot);
        MASRoot = view.findViewById(R.id.work_masRoot);
        WHSRoot = view.findViewById(R.id.work_whsRoot);
        BUYRoot = view.findViewById(R.id.work_buyRoot);
        CRMRoot = view.findViewById(R.id.work_crmRoot);
        QAMRoot = view.findViewById(R.id.work_qamRoot);
        OTSRoot = view.findViewById(R.id.work_otsRoot);
        EMSRoot = view.findViewById(R.id.work_emsRoot);
        CMMPRoot = view.findViewById(R.id.work_cmmpRoot);
        oee = view.findViewById(R.id.work_rv_oee);
        manufact = view.findViewById(R.id.work_rv_manufact);
        integrateReport = view.findViewById(R.id.work_rv_IntegrateReport);
        work = view.findViewById(R.id.work_rv_work);
        flowAudit = view.findViewById(R.id.work_rv_flowAudit);
        MAS = view.findViewById(R.id.work_rv_mas);
        WHS = view.findViewById(R.id.work_rv_whs);
        BUY = view.findViewById(R.id.work_rv_buy);
        CRM = view.findViewById(R.id.work_rv_crm);
        QAM = view.findViewById(R.id.work_rv_qam);
        OTS = view.findViewById(R.id.work_rv_ots);
        EMS = view.findViewById(R.id.work_rv_ems);
        CMMP = view.findViewById(R.id.work_rv_cmmp);
        mSearch = view.findViewById(R.id.work_search_ll);
        mSearchBar = view.findViewById(R.id.work_search_bar);
        mSearchEd = view.findViewById(R.id.work_search_tv);
        mBarSearchEd = view.findViewById(R.id.work_search_bar_tv);
        mCkOEE = view.findViewById(R.id.work_ck_oee);
        mCkManufact = view.findViewById(R.id.work_ck_manufact);
        mCKIntegrateReport = view.findViewById(R.id.work_ck_IntegrateReport);
        mCkWork = view.findViewById(R.id.work_ck_work);
        mCkFlowAudit = view.findViewById(R.id.work_ck_flowAudit);
        mCkMAS = view.findViewById(R.id.work_ck_mas);
        mCkWHS = view.findViewById(R.id.work_ck_whs);
        mCkBuy =view.findViewById(R.id.work_ck_buy);
        mCkCRM=view.findViewById(R.id.work_ck_crm);
        mCkQAM=view.findViewById(R.id.work_ck_qam);
        mCkOTS=view.findViewById(R.id.work_ck_ots);
        mCKEMS=view.findViewById(R.id.work_ck_ems);
        mCKCMMP=view.findViewById(R.id.work_ck_cmmp);
        machineRunNum=view.findViewById(R.id.work_machine_runNum);
        machineTotalNum=view.findViewById(R.id.work_machine_totalNum);
    }

    @Override
    public void init() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mThis = (MainActivity) getActivity();
        functionUtils=new FunctionUtils();//功能列表配置类
        // The top bar starts fully transparent. The scroll handler later raises its alpha as the
        // inline search row moves up toward the top of the screen.
        mTopBar.getBackground().setAlpha(0);
        // Bound to the host activity captured just above, so it must follow the mThis assignment.
        spObjectUtils=new SpObjectUtils(mThis);
    }

    @Override
    public void setEvents() {
        // Must run after init has created functionUtils. Once registered, taps on items in the
        // lists built by loadData arrive in onClick below with their code.
        functionUtils.setFunctionOnClickListener(this);//设置监听

        // A CheckBox toggles its checked state before the click listener runs, so isChecked
        // already reflects the new state. A checked header hides its list (GONE) and an unchecked
        // one shows it again. Only the list is hidden: the root and the header stay on screen, so
        // the user can expand the section again. The same pattern repeats for every section below.
        mCkOEE.setOnClickListener((v)->oee.setVisibility(mCkOEE.isChecked()?View.GONE:View.VISIBLE));
        mCkManufact.setOnClickListener((v)->manufact.setVisibility(mCkManufact.isChecked()?View.GONE:View.VISIBLE));
        mCKIntegrateReport.setOnClickListener((v)->integrateReport.setVisibility(mCKIntegrateReport.isChecked()?View.GONE:View.VISIBLE));
        mCkWork.setOnClickListener((v)->work.setVisibility(mCkWork.isChecked()?View.GONE:View.VISIBLE));
        mCkFlowAudit.setOnClickListener((v)->flowAudit.setVisibility(mCkFlowAudit.isChecked()?View.GONE:View.VISIBLE));
        mCkMAS.setOnClickListener((v)->MAS.setVisibility(mCkMAS.isChecked()?View.GONE:View.VISIBLE));
        mCkWHS.setOnClickListener((v)->WHS.setVisibility(mCkWHS.isChecked()?View.GONE:View.VISIBLE));
        mCkBuy.setOnClickListener((v)->BUY.setVisibility(mCkBuy.isChecked()?View.GONE:View.VISIBLE));
        mCkCRM.setOnClickListener((v)->CRM.setVisibility(mCkCRM.isChecked()?View.GONE:View.VISIBLE));
        mCkQAM.setOnClickListener((v)->QAM.setVisibility(mCkQAM.isChecked()?View.GONE:View.VISIBLE));
        mCkOTS.setOnClickListener((v)->OTS.setVisibility(mCkOTS.isChecked()?View.GONE:View.VISIBLE));
        mCKEMS.setOnClickListener((v)->EMS.setVisibility(mCKEMS.isChecked()?View.GONE:View.VISIBLE));
        mCKCMMP.setOnClickListener((v)->CMMP.setVisibility(mCKCMMP.isChecked()?View.GONE:View.VISIBLE));


        //滑动监听器
        mScroll.setOnScrollListener((scrollY)-> {
            // A fresh two-element array on each scroll. getLocationOnScreen writes x into index 0
            // and y into index 1.
            location = new int[2];//初始化int数组
            // The top bar's own search view sets the switch height. When its layout position reads
            // 0, a fixed 90 pixels is used instead, so the comparison below still has a usable
            // threshold.
            y = (int) mSearchBar.getY();
            if (y == 0) {
                y = 90;
            }

            // Reads the current on-screen top edge of the inline search row. Only index 1 is used
            // afterwards.
            mSearch.getLocationOnScreen(location);
            // When the inline row scrolls above the threshold, the bar copy is shown and the
            // inline copy hidden; scrolling back below swaps them again. The visibility checks
            // mean each swap happens once per crossing rather than on every scroll event. A
            // position exactly equal to the threshold changes nothing. With the threshold at 90,
            // for example, a row at 60 shows the bar and a row at 120 restores the inline row.
            if (location[1] < y && mSearchBar.getVisibility() == View.GONE) {
                mSearchBar.setVisibility(View.VISIBLE);
                mSearch.setVisibility(View.GONE);
            } else if (location[1] > y && mSearchBar.getVisibility() == View.VISIBLE) {
                mSearchBar.setVisibility(View.GONE);
                mSearch.setVisibility(View.VISIBLE);
            }
            // Debug trace of the row position and the threshold, useful when tuning the switch
            // point.
            Logger.v("workTopBar", "非topBar:" + location[1] + "topBar:" + y);
            // From here the threshold variable is reused as the fade distance. The inline bar's
            // screen position is clamped into 0..300, so the distance term of the alpha stays between
            // 0 and 300 and the value handed to setAlpha never leaves 0..255.
            y = 300;
            // Clamps the top edge to at most 300. Any row still 300 pixels or more down the screen
            // gives alpha 0, so the top bar stays transparent.
            if (location[1] > y) {
                location[1] = y;
            }
            // Clamps the top edge to at least 0. A row scrolled past the top of the screen gives a
            // negative position, and this makes it count as 0, which yields full opacity (255).
            if (location[1] < 0) {
                location[1] = 0;
            }
            // Integer arithmetic. A row at 150 gives (300 - 150) * 255 / 300 = 38250 / 300 = 127,
            // so the bar is about half opaque. A row at 0 gives 255 and a row at 300 gives 0.
            Logger.v("workTopBar", "alpha:" + (y - location[1]) * 255 / y);
            // Writes the computed alpha straight to the top bar's background drawable, so the fade
            // follows the scroll position continuously instead of switching in steps.
            mTopBar.getBackground().setAlpha((y - location[1]) * 255 / y);
        });

        //点击搜索
        mSearchEd.setOnClickListener((View v) ->{
            // Tapping the inline search row opens SearchWorkActivity.
            Intent inten=new Intent(getActivity(),SearchWorkActivity.class);
            startActivity(inten);
        });
        // The top-bar copy of the search row opens the same SearchWorkActivity, so search works
        // the same whichever copy is currently visible.
        mBarSearchEd.setOnClickListener((View v) ->{
            Intent inten=new Intent(getActivity(),SearchWorkActivity.class);
            startActivity(inten);
        });
    }


    @Override
    protected void loadDown() {
        // Simply delegates, so the first load and any later explicit reload go through the same
        // path.
        loadData();
    }

    /**
     * Builds each section from a group key string (OEE, MF, GFS, WORK, AUDIT, CELL, WHS2, PO, CRM,
     * QA, OTS, EMS, CMMP) together with its list and root container. Every call passes the same 4.
     * Only the AUDIT call passes false for the last argument; all the others pass true. The
     * sections are built before the machine counters are requested, and their order in this method
     * matches the declaration order of the lists.
     */
    public void loadData() {
        //oee配置
        functionUtils.setRecyclerView(getActivity(), oee, oeeRoot, 4, "OEE", true);

        //设计信息管理
        functionUtils.setRecyclerView(getActivity(), manufact, manufactRoot, 4, "MF", true);

        //综合报表
        functionUtils.setRecyclerView(getActivity(), integrateReport, integrateReportRoot, 4, "GFS", true);

        //工作
        functionUtils.setRecyclerView(getActivity(), work, workRoot, 4, "WORK", true);

        //审批流程
        functionUtils.setRecyclerView(getActivity(), flowAudit, flowAuditRoot, 4, "AUDIT", false);

        //单元机
        functionUtils.setRecyclerView(getActivity(), MAS, MASRoot, 4, "CELL", true);

        //库房
        functionUtils.setRecyclerView(getActivity(), WHS, WHSRoot, 4, "WHS2", true);

        //采购
        functionUtils.setRecyclerView(getActivity(), BUY, BUYRoot, 4, "PO", true);

        //客户
        functionUtils.setRecyclerView(getActivity(), CRM, CRMRoot, 4, "CRM", true);

        //质量
        functionUtils.setRecyclerView(getActivity(), QAM, QAMRoot, 4, "QA", true);

        //外协
        functionUtils.setRecyclerView(getActivity(), OTS, OTSRoot, 4, "OTS", true);

        //设备管理
        functionUtils.setRecyclerView(getActivity(), EMS, EMSRoot, 4, "EMS", true);

        //检测
        functionUtils.setRecyclerView(getActivity(),CMMP,CMMPRoot,4,"CMMP",true);

        // Runs after all sections are set up. The counters are filled in later by an asynchronous
        // callback and do not hold up the lists.
        getMachineRunInfo();
    }

    /**
     * Posts a newly created BeanMachineRun through Vollytools. The running and total counts shown
     * at the top are refreshed only when the reply can be parsed into BeanMachineRunALS with a
     * data section.
     */
    public void getMachineRunInfo() {
        //机台运行数
        BeanMachineRun beanMachineRun = new BeanMachineRun();
        // mThis serves as the request context, so this method must not run before init has set it.
        // Both loadData and onHiddenChanged call it.
        Vollytools.getInstance(mThis).JsonPost(beanMachineRun, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                // Any exception from parsing or from setting the texts is caught below, so a
                // malformed reply only prints a stack trace and the counters keep their previous
                // text.
                try {
                    FastJsonUtils.getIntCode(response);
                    BeanMachineRunALS beanMachineRunALS = FastJsonUtils.getSingleBean(response, BeanMachineRunALS.class);
                    // Both the parsed bean and its data section are checked for null. If either is
                    // missing, the counters are left as they are and nothing is reported.
                    if (beanMachineRunALS != null) {
                      if (beanMachineRunALS.getData() != null){
                          machineRunNum.setText(beanMachineRunALS.getData().getActiveMachineNum());
                          machineTotalNum.setText(beanMachineRunALS.getData().getTotalMachineNum());
                      }
                    }
                } catch (Exception e) {
                    // Failure here is swallowed after printing; the user sees no error message.
                    e.printStackTrace();
                }

            }

            // Network or server errors are ignored, so after a failed request the counters keep
            // whatever they last showed, or the layout's initial text.
            @Override
            public void onError(int error, String errMsg) {
            }
        });
    }


    @Override
    public void onDestroy() {
        // Adds no cleanup of its own: the pending count request and the scroll listener are not
        // cancelled here.
        super.onDestroy();
    }

    //fragment显示或隐藏时调用，重新显示时刷新数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The base class is called first so its own handling of the visibility change runs before
        // this refresh.
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again, not when it is hidden. Switching back
        // to this tab therefore refreshes the data, and switching away triggers no request.
        if(!hidden){
           getMachineRunInfo();
            // Only the OEE section is rebuilt on return, together with the counters. The other
            // twelve sections keep the state that loadData gave them.
            functionUtils.setRecyclerView(getActivity(), oee, oeeRoot, 4, "OEE", true);
        }
    }
    /**
     * 功能模块的点击事件
     * @param code
     */
    @Override
    public void onClick(int code, String accessKey) {

        // Codes are grouped in blocks that follow the imported packages: 2xxx oee, 3xxx tooling
        // cmm/make, 4xxx report, 5xxx work tasks, 6xxx act, 7xxx mas, 8xxx warehouse, 9xxx buy,
        // 10xxx crm, 11xxx qa, 12xxx outsource, 13xxx tooling make and partsStorage, 14xxx ems,
        // 15xxx cmmp. Most cases build an Intent and hand it to AccessUtils.startInten with a key
        // string, instead of starting the activity themselves.
        switch (code) {
            case 2001:
                //稼动率分析
                Intent Rateanalysisintent = new Intent(mThis, RateAnalysisActivity.class);
                // The third argument is the key string passed along with the intent. Each case
                // supplies its own literal, so changing which key gates a screen means editing
                // that case here.
                AccessUtils.startInten(mThis, Rateanalysisintent, "oee.cropMobility.check");
                break;
            case 2002:
                //机台状态
                Intent machinemonitoringintent = new Intent(mThis, MachineStatusActivity.class);
                AccessUtils.startInten(mThis, machinemonitoringintent, "oee.machineStatus.check");
                break;
            case 2003:
                //机台报警分析
                Intent machinealarmintent = new Intent(mThis, MachinealarmActivity.class);
                AccessUtils.startInten(mThis, machinealarmintent, "oee.alarmAnalysis.check");
                break;
            case 2004:
                //实时机台数据
                UserManager.getInstances(mThis).putMachineIsFavorite(false);//重置机台收藏标记
                Intent machinemonitorintent = new Intent(mThis, MachinemonitorActivity.class);
                AccessUtils.startInten(mThis, machinemonitorintent, "oee.machineMonitoringList.check");
                break;
            case 2005:
                //设备保养
                Intent maintenanceintent = new Intent(mThis, MaintenanceActivity.class);
                AccessUtils.startInten(mThis, maintenanceintent, "oee.machineMaintenance.check");
                break;
            case 2006:
                //SCADA维护
                Intent SCADAMaintenanceIntent = new Intent(mThis, SCADAMaintenanceActivity.class);
                AccessUtils.startInten(mThis, SCADAMaintenanceIntent, "oee.SCADAMaintenance.Check");
                break;
                //稼动率设定
            case 2007:
                Intent StakeRateSettingIntent = new Intent(mThis, StakeRateSettingActivity.class);
                AccessUtils.startInten(mThis, StakeRateSettingIntent, "oee.SCADAMaintenance.Check");
                break;
            //运转工时率损
            case 2008:
                Intent WorkTimeLossintent = new Intent(mThis, WorkTimeLossActivity.class);
                AccessUtils.startInten(mThis, WorkTimeLossintent, "oee.WorkTimeLosse.check");
                break;
            //运转工时率损统整分析表
            case 2009:
                Intent WorkTimeLosseReportIntent = new Intent(mThis, WorkTimeLosseReportActivity.class);
                AccessUtils.startInten(mThis, WorkTimeLosseReportIntent, "oee.WorkTimeLosseReport.check");
                break;
            case 2010:
               // Unlike its neighbours, this screen is started directly with startActivity, with
               // no key string passed.
               startActivity(new Intent(mThis, LookMachineAssistantActivity.class));
                break;
            //IQC
            case 8201:
                // Warehouse edit screens (8201, 8401, 8601, 8701) pass getActivity() as the
                // context for startInten but mThis for the Intent. While the fragment is attached,
                // both refer to the same host activity.
                Intent IQCintent = new Intent(mThis, IQCEditActivity.class);
                AccessUtils.startInten(getActivity(), IQCintent, "whms.iqc.check");
                break;
            case 8401:
                Intent MRintent = new Intent(mThis, MREditActivity.class);
                AccessUtils.startInten(getActivity(), MRintent, "whms.mr.check");
                break;
            case 8601:
                Intent intent = new Intent(mThis, THEditActivity.class);
                AccessUtils.startInten(getActivity(), intent, "whms.return.check");
                break;
            case 8701:
                Intent bfintent = new Intent(mThis, BFEditActivity.class);
                AccessUtils.startInten(getActivity(), bfintent, "whms.scrap.check");
                break;
            case 9001:
                //客户零件基本数据维护
                Intent intentCP = new Intent(mThis, CPManagermentActivity.class);
                AccessUtils.startInten(getActivity(), intentCP, "buy.prm.check");
                break;
            case 9002:
                //采购单管理
                Intent intentBuyManagerment = new Intent(mThis, BuyManagermentActivity.class);
                AccessUtils.startInten(getActivity(), intentBuyManagerment, "buy.pom.check");
                break;
            case 9003:
                //采购单进度表
                Intent intentScheduleQuery = new Intent(mThis, PoScheduleQueryActivity.class);
                AccessUtils.startInten(getActivity(), intentScheduleQuery, "buy.psq.check");
                break;
             case 9004:
                //入库识别图号
                 Intent RKIntent = new Intent(mThis, PartNumberPicInputActivity.class);
                 AccessUtils.startInten(mThis, RKIntent, "buy.mip.edit");
                 break;
             case 9005:
                //待采购任务
                 Intent waitBuyTaskIntent = new Intent(mThis, PoWaitBuyTaskActivity.class);
                 AccessUtils.startInten(mThis, waitBuyTaskIntent, "buy.WaitBuyTask.check");
                 break;
            case 10001:
                //订单管理
                Intent intentOrderManagement = new Intent(mThis, OrderManagementActivity.class);
                AccessUtils.startInten(mThis, intentOrderManagement, "crm.orderManagement.check");
                break;
            case 10002:
                //我的报价任务
                Intent intentMyQuoteTask = new Intent(mThis, MyQuoteTaskActivity.class);
                AccessUtils.startInten(mThis, intentMyQuoteTask, "crm.myQuoteTask.check");
                break;
            case 10003:
                //报价任务概览
                Intent intentQuoteTaskOverview = new Intent(mThis, QuoteTaskOverviewActivity.class);
                AccessUtils.startInten(mThis, intentQuoteTaskOverview, "crm.quoteTaskOverview.check");
                break;
            case 10004:
                //订单成本
                Intent intentOrderCost = new Intent(mThis, OrderCostActivity.class);
                AccessUtils.startInten(mThis, intentOrderCost, "crm.orderCost.check");
                break;
            case 10005:
                //销售驾驶舱
                Intent intentSaleCockpit = new Intent(mThis, SaleCockpitActivity.class);
                AccessUtils.startInten(mThis, intentSaleCockpit, "crm.saleCockpit.check");
                break;
            case 11001:
                //质量申请
                Intent intentQAApply = new Intent(mThis, QAApplyActivity.class);
                AccessUtils.startInten(mThis, intentQAApply, "qa.qaApply.check");
                break;
            case 11002:
                //质量原因分析
                Intent intentQACauseAnalysis = new Intent(mThis, QACauseAnalysisActivity.class);
                AccessUtils.startInten(mThis, intentQACauseAnalysis, "qa.qaCauseAnalysis.check");
                break;
            case 11003:
                //品质信息单查询
                Intent intentQAApplyQuery = new Intent(mThis, QAApplyQueryActivity.class);
                AccessUtils.startInten(mThis, intentQAApplyQuery, "qa.qaQaQuery.check");
                break;
            case 11004:
                //Q.C.原因分析表査询
                Intent intentQACauseAQuery = new Intent(mThis, QACauseQueryActivity.class);
                AccessUtils.startInten(mThis, intentQACauseAQuery, "qa.causeAnalysis.check");
                break;
            case 12001:
                //外协申请
                Intent intentOtsApply = new Intent(mThis, OtsApplyActivity.class);
                AccessUtils.startInten(mThis, intentOtsApply, "outsource.apply.check");
                break;
            case 12002:
                //外协采购管理
                Intent intentBuy = new Intent(mThis, OtsBuyActivity.class);
                AccessUtils.startInten(mThis, intentBuy, "outsource.buy.check");
                break;
            case 12003:
                //外协发货单管理
                Intent intentDeliver = new Intent(mThis, OtsDeliverActivity.class);
                AccessUtils.startInten(mThis, intentDeliver, "outsource.delivery.check");
                break;
            case 12004:
                //外协收货单管理
                Intent intentOtsSH = new Intent(mThis, OtsSHActivity.class);
                AccessUtils.startInten(mThis, intentOtsSH, "outsource.receive.check");
                break;
            case 12005:
                //外协收货单查询
                Intent intentOtsSHQ = new Intent(mThis, OtsSHQActivity.class);
                AccessUtils.startInten(mThis, intentOtsSHQ, "outsource.receiveQuery.check");
                break;
            case 12006:
                //外协发货单进度表
                Intent intentOtsScheduleQueryActivity = new Intent(mThis, OtsScheduleQueryActivity.class);
                AccessUtils.startInten(mThis, intentOtsScheduleQueryActivity, "outsource.scheduleQuery.check");
                break;
            case 13001:
                //任务排程
                AccessUtils.startInten(mThis, new Intent(mThis, TaskArrangementActivity.class), "tooling.TaskArrange.check");
                break;

            case 13002:
                //制程任务管理
                AccessUtils.startInten(mThis, new Intent(mThis, SectionTaskActivity.class), "tooling.SectionTaskManage.check");
                break;
            case 13003:
                //机台任务
                AccessUtils.startInten(mThis, new Intent(mThis, MachineTaskActivity.class), "tooling.MachineTask.check");
                break;
            case 13004:
                //零件出库单
                AccessUtils.startInten(mThis, new Intent(mThis, PartsShipmentActivity.class), "tooling.PartCheckOut.Check");
                break;
            case 13005:
                //零件入库单
                AccessUtils.startInten(mThis, new Intent(mThis, IncomeShipmentActivity.class), "tooling.IncomeShipments.Check");
                break;
            case 13006:
                //制程任务查询
                AccessUtils.startInten(mThis, new Intent(mThis, SectionTaskQueryActivity.class), "tooling.SectionTaskQuery.Check");
                break;
            case 13007:
                //进度报工
                AccessUtils.startInten(mThis, new Intent(mThis, MfProgressReportActivity.class), "tooling.ProgressReport.check");
                break;
            case 13008:
                //零件入库
                AccessUtils.startInten(mThis, new Intent(mThis, InputActivity.class), "tooling.PartsInput.check");
                break;
            case 13009:
                //零件出库
                AccessUtils.startInten(mThis, new Intent(mThis, OutListActivity.class), "tooling.PartsOut.check");
                break;
            case 13010:
                //电极解绑
                AccessUtils.startInten(mThis, new Intent(mThis, ScrapActivity.class), "tooling.ElectrodeUnbinding.check");
                break;
            case 14001:
                //点检项目
                AccessUtils.startInten(mThis,new Intent(mThis, SpotEntryActivity.class),"ems.SpotItem.Check");
                break;
            case 14002:
                //点检录入
                AccessUtils.startInten(mThis,new Intent(mThis, MachineSpotRecordActivity.class),"ems.SpotRecord.Check");
                break;
            case 14003:
                //点检确认
                AccessUtils.startInten(mThis,new Intent(mThis, MachineSpotRecordConfirmActivity.class),"ems.SpotConfirm.Check");
                break;
            case 14004:
                //日常点检报告
                AccessUtils.startInten(mThis,new Intent(mThis, MachineSpotInspectionReportActivity.class),"ems.SpotReport.Check");
                break;
            case 14005:
                //保养项目
                AccessUtils.startInten(mThis,new Intent(mThis, MaintenanceItemActivity.class),"ems.MaintenanceItem.Check");
                break;
            case 14006:
                //保养计划
                AccessUtils.startInten(mThis,new Intent(mThis, MaintenancePlanActivity.class),"ems.MaintenancePlan.Check");
                break;
            case 14007:
                //保养录入
                AccessUtils.startInten(mThis,new Intent(mThis, MaintenanceRecordActivity.class),"ems.MaintenanceRecord.Check");
                break;
            case 14008:
                //保养报告
                AccessUtils.startInten(mThis,new Intent(mThis, MaintenanceReportListActivity.class),"ems.MaintenanceReport.Check");
                break;
            case 14009:
                //精保项目
                AccessUtils.startInten(mThis,new Intent(mThis, PrecisionItemActivity.class),"ems.PrecisionItem.Check");
                break;
            case 14010:
                //精保记录
                AccessUtils.startInten(mThis,new Intent(mThis, PrecisionRecordActivity.class),"ems.PrecisionRecord.Check");
                break;
            case 14011:
                //精保报告
                AccessUtils.startInten(mThis,new Intent(mThis, PrecisionReportActivity.class),"ems.PrecisionReport.Check");
                break;
            case 14012:
                //机台台帐
                AccessUtils.startInten(mThis,new Intent(mThis, MachineAccountActivity.class),"ems.MachineAccount.Check");
                break;
            case 14013:
                //机台报修
                AccessUtils.startInten(mThis,new Intent(mThis, MachineRepairRequestActivity.class),"ems.MachineRepairRequest.Check");
                break;
            case 14014:
                //机台维修记录
                AccessUtils.startInten(mThis,new Intent(mThis, MachineRepairRecordActivity.class),"ems.MachineRepairRecord.Check");
                break;
            case 15001:
                //采购订单
                AccessUtils.startInten(mThis,new Intent(mThis, BuyOrderActivity.class),"linknode.buyOrder.Check");
                break;
            case 15002:
                //接收管理
                AccessUtils.startInten(mThis,new Intent(mThis, ReceivingActivity.class),"linknode.OtsReceive.Check");
                break;
            case 15003:
                //外协报工
                AccessUtils.startInten(mThis,new Intent(mThis, OtsReportWorkActivity.class),"linknode.OtsWork.Check");
                break;
            case 15004:
                //外协送货
                AccessUtils.startInten(mThis,new Intent(mThis, OtsSendActivity.class),"linknode.OtsSend.Check");
                break;
            case 3001:
                // The 3xxx cases carry no inline description. Each maps one tooling activity to
                // its key.
                AccessUtils.startInten(mThis, new Intent(mThis, CMMPassActivity.class), "tooling.qualificationRateOfTesting.check");
                break;
             case 3002:
                AccessUtils.startInten(mThis,new Intent(mThis, ElectrodeListActivity.class),"tooling.detectionReportList.check");
                break;
                case 3003:
                AccessUtils.startInten(mThis,new Intent(mThis, CMMEfficiencyActivity.class),"tooling.detectionEfficiencyQuery.check");
                break;
              case 3004:
                 // This key is also used by case 5001, which opens MakeWorkActivity from the
                 // makeWork package instead of this MakeWorkActivity2.
                 AccessUtils.startInten(mThis, new Intent(mThis, MakeWorkActivity2.class), "tooling.report.check");
                 break;

            case 4001:
             //产品进度表
             Intent intent4001 = new Intent(mThis, ProductScheduleActivity.class);
             // Report cases 4001 to 4004 each open one report activity under a reports-prefixed
             // key.
             AccessUtils.startInten(mThis, intent4001, "reports.productProgress.check");
             break;
            case 4002:
             //零件进度表
             Intent intent4002 = new Intent(mThis, PartsScheduleActivity.class);
             AccessUtils.startInten(mThis, intent4002, "reports.partsProgress.check");
             break;
           case 4003:
             //ID查询
             Intent intent4003 = new Intent(mThis, IDQueryActivity.class);
             AccessUtils.startInten(mThis, intent4003, "reports.idQuery.check");
             break;
            case 4004:
             //加工历程
             Intent intent4004 = new Intent(mThis, ProcessHistoryActivity.class);
             AccessUtils.startInten(mThis, intent4004, "reports.processingHistory.check");
             break;

            case 5001:
                //MF进度报工
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), MakeWorkActivity.class), "tooling.report.check");
                break;
            case 5002:
                //CMB报工
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), MyWorkReportActivity.class), "cost");
                break;
            case 5003:
                //大项工作细项及报工
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), BigAgendaWorkActivity.class), "pm.planWorklog.check");
                break;
            case 5004:
                //我的CAD任务
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), MyCADTaskActivity.class), "cad.myCadTask.check");
                break;
            case 5006:
                //CAM任务
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), CamTaskActivity.class), "cam.camTask.check");
                break;
            case 5007:
                //ECN信息单
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), ECNAuditActivity.class), "cad.cadEcn.check");
                break;
            case 5008:
                //DBOM资料
                AccessUtils.startInten(getActivity(), new Intent(getActivity(), DbomAuditActivity.class), "cad.cadDbom.check");
                break;
            case 6001:
                //审批流程
                startActivity(new Intent(getActivity(), AuditActivity.class));
                break;
            case 6002:
                //我的请假,出差,外出申请
                startActivity(new Intent(getActivity(), MyAuditApplyActivity.class));
                break;
            case 6003:
                //请假
                Intent intentLeave = new Intent(getActivity(), ActTypeActivity.class);
                // ActTypeActivity is shared by 6003 and 6004; the actTypeId extra picks the
                // request type, here 1.
                intentLeave.putExtra("actTypeId", 1);
                startActivity(intentLeave);
                break;
            case 6004:
                //外出
                Intent intentOut = new Intent(getActivity(), ActTypeActivity.class);
                // The same activity as 6003, with actTypeId 3 instead of 1.
                intentOut.putExtra("actTypeId", 3);
                startActivity(intentOut);
                break;
            case 7001:
                //单元机状态
                Intent intent7001 = new Intent(mThis, CellMachineStatusActivity.class);
                // In 7001 the Intent uses mThis and startInten uses getActivity(); 7002 does the
                // reverse. While the fragment is attached, both name the same host.
                AccessUtils.startInten(getActivity(), intent7001, "cell.machineStatus.check");
            break;
            case 7002:
                //单元机加工历程
                Intent intent7002 = new Intent(getActivity(), CellProcessHisActivity.class);
                AccessUtils.startInten(mThis, intent7002, "cell.processingHistory.check");
            break;
            case 7003:
                //单元机报警
                Intent intent7003 = new Intent(mThis, CellMachineAlarmActivity.class);
                AccessUtils.startInten(mThis, intent7003, "cell.MachineAlarm.check");
             break;
            case 7004:
                //单元机良率
                Intent intent7004 = new Intent(mThis, CellMachineFPYActivity.class);
                AccessUtils.startInten(mThis, intent7004, "cell.MachineFPY.check");
             break;
            case 8101:
                // 一般收货
                Intent GenerallyIntent = new Intent(mThis, GenerallySHActivity.class);
                AccessUtils.startInten(getActivity(), GenerallyIntent, "whms.sh.check");
                break;
            case 8102:
                //无订单收货
                Intent NoPoSHIntent = new Intent(mThis, NoPoSHActivity.class);
                AccessUtils.startInten(getActivity(), NoPoSHIntent, "whms.sh.check");
                break;
            case 8103:
                //补单
                Intent AddPoIntent = new Intent(mThis, AddPoActivity.class);
                AccessUtils.startInten(getActivity(), AddPoIntent, "whms.sh.check");
                break;
            case 8301:
                //发票录入
                Intent faPiaointent = new Intent(mThis, PisInvoicesActivity.class);
                // PisInvoicesActivity serves both 8301 and 8304. The paramIntType extra, taken
                // from WhsmEnum.PISType, tells it which mode to open in.
                faPiaointent.putExtra("paramIntType",WhsmEnum.PISType.INVOICES.getCode());
                AccessUtils.startInten(getActivity(), faPiaointent, "whms.input.check");
                break;
            case 8302:
                //模具录入
                Intent moldIntent = new Intent(mThis, PisOtherInfoActivity.class);
                moldIntent.putExtra("paramIntType",WhsmEnum.PISType.MOLD.getCode());
                AccessUtils.startInten(getActivity(), moldIntent, "whms.input.check");
                break;
            case 8303:
                //零件录入
                Intent partInput = new Intent(mThis, PisOtherInfoActivity.class);
                partInput.putExtra("paramIntType",WhsmEnum.PISType.PART.getCode());
                AccessUtils.startInten(getActivity(), partInput, "whms.input.check");
                break;
            case 8304:
                //退货
                Intent returnMerchandise = new Intent(mThis, PisInvoicesActivity.class);
                returnMerchandise.putExtra("paramIntType",WhsmEnum.PISType.SALES_RETURN.getCode());
                AccessUtils.startInten(getActivity(), returnMerchandise, "whms.input.check");
                break;
            case 8305:
                //识别料号
                Intent partnumber = new Intent(mThis, PisOtherInfoActivity.class);
                partnumber.putExtra("paramIntType",WhsmEnum.PISType.PARTNUMBER.getCode());
                AccessUtils.startInten(getActivity(), partnumber, "whms.input.check");
                break;
            case 8501:
                //锁模出库
                Intent OPInvoicesIntent = new Intent(mThis, OPInvoicesActivity.class);
                // 8501 opens OPInvoicesActivity without a paramIntType extra, while 8502 and 8503
                // share OpOtherInfoActivity and set the extra from WhsmEnum.OPType. All three use
                // "whms.output.check".
                AccessUtils.startInten(getActivity(), OPInvoicesIntent, "whms.output.check");
                break;
            case 8502:
                //模具出库
                Intent moldOutputIntent = new Intent(mThis, OpOtherInfoActivity.class);
                moldOutputIntent.putExtra("paramIntType",WhsmEnum.OPType.MOLD.getCode());
                AccessUtils.startInten(getActivity(), moldOutputIntent, "whms.output.check");
                break;
            case 8503:
                //零件出库
                Intent partOutputIntent = new Intent(mThis, OpOtherInfoActivity.class);
                partOutputIntent.putExtra("paramIntType",WhsmEnum.OPType.PART.getCode());
                AccessUtils.startInten(getActivity(), partOutputIntent, "whms.output.check");
                break;
            // An unknown code, including one from a list item with no matching case here, is
            // silently ignored and opens nothing.
            default:
                break;
        }
    }
}
