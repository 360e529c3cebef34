/*
 * Lists a machine's downtime records grouped by date, lets the user attach a stop reason to them
 * one at a time or in batches, and supports two follow-up actions per record: splitting off break
 * time and converting the record to running. The machine comes from the launching intent, from the
 * per-user binding cache, or from MachineBindActivity, and its id gates every list load. loadDown
 * pages records through getData and also fetches a machine summary for the header on the first
 * page. Picking a reason happens in the side menu, after which setSideData submits in the old or
 * new format depending on the LossOfWorkingHoursReport setting. Shared state ties these steps
 * together: mReportDatas holds the rows being reported, stopReasonId and subtypeId hold the chosen
 * reason, and the adapter's wait map holds the batch selection.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.oee.bean.BeanBreaUpWorkTime;
import com.renvibex.moldyun.main.oee.bean.BeanCauseSubtype;
import com.renvibex.moldyun.main.oee.bean.BeanCauseSubtypeALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineWorkLosseTime;
import com.renvibex.moldyun.main.oee.bean.BeanMachineWorkLosseTimeALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceStopCause;
import com.renvibex.moldyun.main.oee.bean.BeanOfflineConversionRun;
import com.renvibex.moldyun.main.oee.bean.BeanStopMachineReasonALS;
import com.renvibex.moldyun.main.oee.bean.BeanWorkLossReportNew;
import com.renvibex.moldyun.main.oee.bean.BeanWorkLossReportOld;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosse;
import com.renvibex.moldyun.main.oee.bean.BeanWorkTimeLosseALS;
import com.renvibex.moldyun.main.oee.dao.WorkTimeLosseAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ScadaEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * OEE 工时损失汇报
 */
public class WorkTimeLossActivity extends BaseContractionActivity {
    private WorkTimeLossActivity mThis;
    private ParameterData mPData;
    private TextViewItem mMachine;
    private RoundImageView mMachineImg;
    private TextView mStopTime;
    private TextView mGapTime;
    public String startDate;
    public String endDate;
    private String machineId;
    private TextView mDateTv;
    private LinearLayout mDate;
    private WorkTimeLosseAdapter mAdapter;
    /**
     * Every page received since the last first-page load, appended in order; each entry is one
     * date with its list of status records.
     */
    private List<BeanWorkTimeLosseALS.DataBean> datas;
    /**
     * Rows queued for the next stop-reason submission. A single report or a batch report refills
     * it, and submitOldReport or submitNewReport then reads it.
     */
    private List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> mReportDatas;
    private List<SideUpStlye> opStlyes;//含转为运行选项
    private List<SideUpStlye> opStlyesNoToRun;//不含转为运行选项
    /**
     * The break-time dialog currently open, kept so that a successful break or conversion request
     * can dismiss it.
     */
    private SlideUpDialog dialog;
    private long userId;
    private TextView opL, opR;
    private CheckBox opCheckAll;
    private LinearLayout mBatchOp;
    private CheckBox mBatchCk;
    private DoubleTimePickerView pvTime;
    private SpObjectUtils spObjectUtils;
    /**
     * Set by the side-menu screening callback in new mode and by setSideData in old mode.
     * getCauseSubtype needs it and both submit methods send it.
     */
    private String stopReasonId;
    private String stopReasonName;
    /**
     * Cleared whenever a fresh subtype list is requested. In new mode a submission is refused
     * while this is empty.
     */
    private String subtypeId;
    private String subtypeName;
    /**
     * Subtype list cached for the current stop reason. It is emptied when a different reason is
     * confirmed, so the next getCauseSubtype call fetches it again.
     */
    private List<SideSearchData> caseSubtype;
    /**
     * The two side-menu tabs. Index 0 is the stop-reason tab and index 1 the subtype tab, and
     * setSeleLab calls elsewhere rely on that order.
     */
    private List<SideSearchData> sideLab;
    /**
     * True when the LossOfWorkingHoursReport module value parses to 0. It selects the reason-only
     * report, the narrower status filter and a side menu without tabs.
     */
    private boolean isOldWorkTimeLosse;
    /**
     * Minimum time, read from MinTimeForLossOfWorkTime, that both the break part and the remaining
     * part of a split must keep. A missing value parses to whatever stringToInt returns.
     */
    private int minRunTime;
    /**
     * These keys name the SideConstant slots, the side-menu tabs and the currKey values, so a
     * given key must stay identical in all of those places.
     */
    private String keyStopReason = "StopReasonKey";
    private String keyCauseSubtype = "CauseSubtypeKey";

    /**
     * Handles the machine picker's result. Only request code 4, which both picker launches use,
     * together with result code 12 is acted on. The chosen machine is read back from the per-user
     * cache instead of the intent, and the list then reloads for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 12) {
            if (spObjectUtils != null) { //设备选择
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
                if (mPData != null) {
                    mMachine.setText(mPData.getName());
                    // Unlike baseInit, which uses getEqualsId, here the id is derived from getId
                    // with trailing zeros stripped.
                    machineId = StringUtil.numToStrRemoveZero(mPData.getId() + "", true);
                    onRefresh();
                }
            }
        }
    }

    @Override
    protected int setOpView() {
        return R.layout.op_common_layout;
    }

    /**
     * 需要悬浮显示的view 不需要则返回0
     *
     * @return
     */
    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_scada_time_losse_report;
    }

    /**
     * Binds the header controls from the floating tag layout and the cancel, report and check-all
     * controls from the bottom operation bar.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {

        mMachine = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_currMachine);
        mDate = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_lable1);
        mDateTv = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_lable1_Tv);
        mBatchOp = SuspensionTag.findViewById(R.id.tag_ems_machineSR_BatchOp);
        mBatchCk = SuspensionTag.findViewById(R.id.tag_ems_machineSR_BatchOpCk);

        mMachineImg = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_machineImg);
        mStopTime = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_stopTime);
        mGapTime = SuspensionTag.findViewById(R.id.tag_scada_timeLosseReport_gapTime);
        opL = opView.findViewById(R.id.baseHL_opL);
        opR = opView.findViewById(R.id.baseHL_opR);
        opCheckAll = opView.findViewById(R.id.baseHL_CheckAll);
    }

    /**
     * Sets up the screen, resolves which machine to show, builds the per-row action menus, reads
     * the two module settings and configures the side-menu tabs. If no machine can be resolved,
     * the picker is opened right away, and no list loads until it returns.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mHeardRoot.setVisibility(View.GONE);
        mTitle.setText(R.string.oeehome_workTimeLosse);
        mRight2.setImageResource(R.mipmap.nav_ic_history);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        opL.setText(R.string.common_cancel);
        opR.setText(R.string.common_Report);

        // A machine passed in the intent overwrites the per-user cached binding, so the next
        // launch without an intent reuses it.
        spObjectUtils = new SpObjectUtils(mThis);
        Intent intent = getIntent();
        if (intent != null) {
            mPData = (ParameterData) intent.getSerializableExtra("paramObject");

        }
        if (mPData != null) { //设备选择
            spObjectUtils.setObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), mPData);
        } else {
            mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
            //前七天日期
            String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(6L, DateUtils.timeformat);
            // Default range used only when the machine did not come from the intent. Otherwise
            // startDate and endDate stay null until the user picks dates.
            endDate = gapDateStartAndEnd[1];
            startDate = gapDateStartAndEnd[0];
            mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " +
                    DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
        }
        // Loads the picker options from a bundled JSON asset into the inherited options field. A
        // missing or empty asset leaves the field as it was.
        BeanOptions local = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (local != null && local.getData() != null) {
            options = local.getData();
        }
        if (mPData != null) {
            mMachine.setText(mPData.getName());
            machineId = mPData.getEqualsId();
        } else { //设备选择
            startActivityForResult(new Intent(mThis, MachineBindActivity.class), 4);
        }
        // One-column vertical grid, which renders like a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        datas = new ArrayList<>();
        mReportDatas = new ArrayList<>();
        mAdapter = new WorkTimeLosseAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        fb.setVisibility(View.GONE);
        opStlyes = new ArrayList<>();
        opStlyesNoToRun = new ArrayList<>();
        // Action ids 1 to 4 are the values the row-report switch below dispatches on.
        SideUpStlye cancelReport = new SideUpStlye(AppUtil.getRessString(R.string.common_Report), 1);
        cancelReport.setTextColor(AppUtil.getRessString(R.color.top_bar));
        opStlyes.add(cancelReport);
        opStlyesNoToRun.add(cancelReport);

        opStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.BreakTime), 2));
        // The without-run list reuses the same report, break and cancel instances and only leaves
        // out the convert-to-running entry (id 3).
        opStlyesNoToRun.add(opStlyes.get(1));

        // Shown only for rows whose getConversionRunTab() is 0. For example, a row with tab 1 gets
        // report, break and cancel.
        opStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.GoToRun), 3));

        opStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
        opStlyesNoToRun.add(opStlyes.get(3));

        //允许最小运行时间
        minRunTime = StringUtil.stringToInt(ModuleValueByCode.getInstance(mThis).getModuleValue("MinTimeForLossOfWorkTime"));
        //配置项 为0时使用旧版汇报
        int old = StringUtil.stringToInt(ModuleValueByCode.getInstance(mThis).getModuleValue("LossOfWorkingHoursReport"));
        // For example, a value of "1" or any other non-zero number selects the new
        // reason-plus-subtype flow.
        isOldWorkTimeLosse = old == 0;

        // Each label pairs a SideConstant key with a tab id. Old mode hides the tabs, while new
        // mode shows both and starts on the stop-reason tab.
        sideLab = new ArrayList<>();
        caseSubtype = new ArrayList<>();
        sideLab.add(new SideSearchData(keyStopReason, "1001", "停机原因"));
        sideLab.add(new SideSearchData(keyCauseSubtype, "1002", "子类型"));
        if (isOldWorkTimeLosse) {
            mSideView.setLab(false, false);
            mSideView.setLabList(sideLab);
        } else {
            mSideView.setLab(true, true);
            mSideView.setLabList(sideLab);
            mSideView.setSeleLab(sideLab.get(0));
        }
        userId = UserManager.getInstances(mThis).getUserId();
        // getData compares each page's size to this value to decide whether more pages exist.
        pageSize = 10;
    }


    /**
     * SideConstant keys are static, so they are reassigned on each resume. This points them back
     * at this screen's slots if another screen changed them meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyStopReason;
        SideConstant.KEY_TWO = keyCauseSubtype;
    }

    /**
     * Wires navigation, machine and date pickers, batch selection, the per-row action menu, the
     * side-menu callbacks and the batch report buttons.
     */
    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // Opens the history screen with the same machine and date range; the dates may be null.
        mRight2.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, WorkTimeLosseHistoryActivity.class);
            intent.putExtra("paramObject", mPData);
            intent.putExtra("paramTimeStart", startDate);
            intent.putExtra("paramTimeEnd", endDate);
            startActivity(intent);
        });
        mMachine.setTextViewItemListener(v -> { //设备选择
            startActivityForResult(new Intent(mThis, MachineBindActivity.class), 4);
        });
        mDate.setOnClickListener(v -> initTime());
        // A tap anywhere on the batch row is forwarded to the checkbox so both take the same path.
        mBatchOp.setOnClickListener(v -> {
            mBatchCk.performClick();
        });
        // Batch mode only toggles when at least one date group is loaded.
        mBatchCk.setOnClickListener(v -> {
            if (StringUtil.isNotNUllEmpty(datas)) {
                mAdapter.setBatchOp(!mAdapter.isBatchOp());
                changeBatchOpStatus();
            }
        });
        // Select-all stores each date's complete record list under its date in the adapter's wait
        // map. Clearing the box empties the map.
        opCheckAll.setOnClickListener(v -> {
            if (opCheckAll.isChecked()) {
                mAdapter.getWaitDatas().clear();
                for (BeanWorkTimeLosseALS.DataBean data : datas) {
                    mAdapter.getWaitDatas().put(data.getDate(), data.getTOeeStatusHisVOList());
                }
            } else {
                mAdapter.getWaitDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        // The adapter reports "itemCk" after a row's selection changes and "itemReport" when one
        // row's report action is tapped.
        mAdapter.setCallBack((s, o) -> {
            if ("itemCk".equals(s)) {
                changeCkStatus();
            } else if ("itemReport".equals(s)) { //单条汇报操作
                BeanWorkTimeLosseALS.TOeeStatusHisVOListBean bean = (BeanWorkTimeLosseALS.TOeeStatusHisVOListBean) o;
                // Cleared first so that a single-row report submits just this row and no leftover
                // batch rows.
                mReportDatas.clear();
                // The dialog returns the tapped entry's id as i, so the cases match the ids given
                // in baseInit.
                DialogManger.dialogButtonShow(mThis, true, bean.getConversionRunTab() == 0 ? opStlyes : opStlyesNoToRun, (s1, di, i) -> {
                    switch (i) {
                        case 1:
                            // Only queues the row and opens the reason menu. The actual submission
                            // happens later in setSideData once a reason is chosen.
                            mReportDatas.add(bean);
                            getStopReason(true);
                            break;
                        case 2://休息
                            showBearkTimeDialog(bean);
                            break;
                        case 3://转为了运行
                            // The confirmation shows the machine name, start time, end time as
                            // hours and minutes, and the status name in the row's own colour. An
                            // unknown status id leaves the name empty.
                            ScadaEnum.WorkTimeLosseMachineStatus workTimeLosseMachineStatus = ScadaEnum.WorkTimeLosseMachineStatus.getWorkTimeLosseMachineStatus(bean.getStatusId());
                            DialogParam param = new DialogParam();
                            param.setHtmlContent(StringUtil.getHtmlString(new String[][]{
                                    new String[]{AppUtil.getRessString(R.color.text_ImportantInfoTitle), bean.getMachineName() + " " +
                                            StringUtil.dateFormattingCorrection(bean.getStatusStartTime(), DateUtils.timeformatYMdHm) + "~" +
                                            StringUtil.dateFormattingCorrection((DateUtils.getTimestamp(DateUtils.timeformatYMdHm, bean.getStatusEndTime())) + "", DateUtils.timeformatHm) + " "},
                                    new String[]{bean.getStatusColor(), workTimeLosseMachineStatus != null ? workTimeLosseMachineStatus.getName() : ""}
                            }));
                            // Neither the back key nor a tap outside closes the dialog, so only
                            // its two buttons can dismiss it.
                            param.setBackCancel(false);
                            param.setOutCancel(false);
                            param.setHint("确定转为运行吗？");
                            param.setOpL(AppUtil.getRessString(R.string.common_cancel));
                            param.setOpR(AppUtil.getRessString(R.string.common_confirm));
                            DialogManger.showHintDialogCenter(mThis, param, (s2, di1, i1) -> {
                                // Only the right-hand confirm button triggers the conversion.
                                // Either button dismisses the dialog.
                                if ("opR".equals(s2)) {
                                    offlineConversionRun(bean);
                                }
                                di1.dismiss();
                            });
                            break;
                        case 4:
                            break;
                    }
                    di.dismiss();
                });
            }
        });
        // Tapping the stop-reason tab reloads the reasons and tapping the subtype tab loads
        // subtypes. Both requests run without a loading dialog and without reopening the menu.
        mSideView.setOnickLabCallBack(new SideCommonLayout.OnickLabCallBack() {
            @Override
            public void onickLable(String label, Object data, int position) {
                Logger.v(label + data.toString() + position);
                if (keyStopReason.equals(label)) {
                    getStopReason(true);
                } else if (keyCauseSubtype.equals(label)) {
                    getCauseSubtype(false);
                }
            }

            @Override
            public void onickItemNext(String label, Object data) {
                Logger.v(label + data.toString());
            }
        });
        // New mode only. When the stop-reason tab is confirmed, the chosen reason is read back
        // from SideConstant and its subtypes are fetched.
        mSideView.setScreeningCallback(s -> {
            if (isOldWorkTimeLosse) {
                return;
            }
            if (keyStopReason.equals(s)) {
                // Despite its name, this local holds the display name and ids holds the id string.
                String id = SideConstant.getSideConstantName(keyStopReason, mMenuparam.isRemovePlaceholder());
                String ids = SideConstant.getSideConstantId(keyStopReason, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                // Drops the subtypes of the previous reason so that getCauseSubtype cannot serve
                // them for the new one.
                if (StringUtil.isNotNUllEmpty(caseSubtype)) {
                    caseSubtype.clear();
                }
                if (StringUtil.isNotNUllEmpty(ids)) {
                    stopReasonId = ids;
                    stopReasonName = id;
                    getCauseSubtype(false);
                } else {
                    // With no reason chosen, any stored subtype choice is discarded too, so a
                    // subtype is never kept without its reason.
                    SideConstant.removeSideOneData(keyCauseSubtype);
                    subtypeId = "";
                    subtypeName = "";
                }
            }
        });
        // Cancel leaves batch mode, which also resets both checkboxes.
        opL.setOnClickListener(v -> {
            mAdapter.setBatchOp(false);
            changeBatchOpStatus();
        });
        // Collects every selected row across all dates into one report batch. With nothing
        // selected, a hint is shown and the reason menu stays closed.
        opR.setOnClickListener(v -> {
            mReportDatas.clear();
            if (StringUtil.isNotNUllEmpty(mAdapter.getWaitDatas())) {
                Iterator<String> iterator = mAdapter.getWaitDatas().keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> list = mAdapter.getWaitDatas().get(next);
                    if (StringUtil.isNotNUllEmpty(list)) {
                        mReportDatas.addAll(list);
                    }
                }
            }
            if (StringUtil.isNotNUllEmpty(mReportDatas)) {
                getStopReason(true);
            } else {
                ToastUtil.showSecurity(R.string.Hint_NoDataCanReport);
            }
        });
    }

    /**
     * 休息
     *
     * @param d
     */
    private void showBearkTimeDialog(BeanWorkTimeLosseALS.TOeeStatusHisVOListBean d) {
        dialog = new SlideUpDialog(mThis, R.style.style_sideUpList_dialog)
                .setGravity(Gravity.BOTTOM)
                .bindView(R.layout.dialog_work_time_break, view -> {
                    ImageView imgClose = view.findViewById(R.id.dialog_workTimeBreak_imgClose);
                    TextView stopTime = view.findViewById(R.id.dialog_workTimeBreak_stopTime);
                    EditText breakTime = view.findViewById(R.id.dialog_workTimeBreak_breakTime);
                    EditText breakTime2 = view.findViewById(R.id.dialog_workTimeBreak_breakTime2);
                    TextView confirm = view.findViewById(R.id.dialog_workTimeBreak_confirm);
                    // Total stop time rounded to two decimals. The remaining-time field starts
                    // equal to it, meaning no break has been taken yet.
                    stopTime.setText(BigDecimalUtils.trimZero(BigDecimalUtils.roundToReserveDecimals(2, d.getStatusTotalTimeB())));
                    breakTime2.setText(stopTime.getText());
                    ListenerUtils.addTextChangedListener(breakTime, editable -> {
                        // Remaining time equals total minus entered break. For example, with a
                        // total of 30 and minRunTime 5, entering 10 shows 20, while entering 28
                        // gives 2, so 5 is shown instead.
                        String b = BigDecimalUtils.subtract(stopTime.getText().toString(), editable.toString(), 2);
                        float b2 = StringUtil.stringTo_float(b);
                        if (b2 >= minRunTime) {
                            breakTime2.setText(BigDecimalUtils.trimZero(b));
                        } else {
                            breakTime2.setText(BigDecimalUtils.trimZero(minRunTime));
                        }
                    });
                    imgClose.setOnClickListener(v -> dialog.dismiss());
                    // The entered break must lie between minRunTime and the total minus
                    // minRunTime. With a total of 30 and a minimum of 5, only 5 to 25 passes; 4 or
                    // 26 shows a hint and sends nothing.
                    confirm.setOnClickListener(v -> {
                        String edText = breakTime.getText().toString();
                        if (BigDecimalUtils.compare(edText, minRunTime + "") < 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_breakWorkTimeNotLessThan) + ":" + minRunTime);
                            return;
                        }
                        // The upper bound uses the unrounded total, not the two-decimal value
                        // displayed in the dialog.
                        double max = d.getStatusTotalTimeB() - minRunTime;
                        if (BigDecimalUtils.compare(edText, max + "") > 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_breakWorkTimeNotGreaterThan) + ":" + BigDecimalUtils.trimZero(max));
                            return;
                        }
                        breakTimeData(edText, d);
                    });
                });
        dialog.show();
    }


    /**
     * 时间选择
     */
    private void initTime() {
        // The picker is built once and reused. Its starting dates are those in effect when it is
        // first built.
        if (pvTime == null) {
            // The flags enable year, month and day only, so the range is chosen to the day.
            pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, list -> {
                if (list != null && list.size() == 2) {
                    String startTime = list.get(0);
                    String endTime = list.get(1);
                    // Picking the current range again returns early without reloading.
                    if (startTime.equals(startDate) && endTime.equals(endDate)) {
                        return;
                    }
                    // A start after the end shows a hint and keeps the old range without
                    // reloading.
                    if (DateUtils.getTimestamp(DateUtils.timeformat, startTime) >
                            DateUtils.getTimestamp(DateUtils.timeformat, endTime)) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    startDate = startTime;
                    endDate = endTime;
                    mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " +
                            DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
                } else if (list == null) {
                    // A null result clears the range, shows the placeholder text and reloads
                    // without date bounds.
                    mDateTv.setText(R.string.oee_statusStartTime);
                    startDate = null;
                    endDate = null;
                }
                // Reached after a valid new range or a cleared one. A list of any other size also
                // lands here, reloading with the dates unchanged.
                onRefresh();
            });
        }
        if (pvTime != null && !pvTime.isShowing()) {
            pvTime.show();
        }
    }


    /**
     * 切换批量操作
     */
    private void changeBatchOpStatus() {
        // Shows the cancel/report bar only in batch mode. The adapter is then refreshed so every
        // row is bound again with the new batch flag.
        if (mAdapter.isBatchOp()) {
            mOpGap.setVisibility(View.VISIBLE);
            op.setVisibility(View.VISIBLE);
        } else {
            mOpGap.setVisibility(View.GONE);
            op.setVisibility(View.GONE);
            // Leaving batch mode unchecks both boxes but keeps the adapter's wait map as it is.
            opCheckAll.setChecked(false);
            mBatchCk.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 根据批量操作数据 改变ck图标 当前页的数据是否全选
     */
    private void changeCkStatus() {
        // Select-all is checked only if every loaded date has as many selected rows as it holds.
        // For example, dates with 3 and 2 rows and selections of 3 and 1 give false.
        boolean isCkAll = false;
        if (StringUtil.isNotNUllEmpty(datas) && StringUtil.isNotNUllEmpty(mAdapter.getWaitDatas())) {
            // Stops at the first date that is not fully selected. A date with no rows also counts
            // as not fully selected.
            for (BeanWorkTimeLosseALS.DataBean data : datas) {
                List<BeanWorkTimeLosseALS.TOeeStatusHisVOListBean> beans = mAdapter.getWaitDatas().get(data.getDate());
                if (StringUtil.isNotNUllEmpty(beans) && StringUtil.isNotNUllEmpty(data.getTOeeStatusHisVOList()) &&
                        beans.size() == data.getTOeeStatusHisVOList().size()) {
                    isCkAll = true;
                } else {
                    isCkAll = false;
                }
                if (!isCkAll) {
                    break;
                }
            }
        }
        opCheckAll.setChecked(isCkAll);
    }


    /**
     * Receives the id and name confirmed in the side menu and decides whether a report can be
     * submitted. Old mode needs only a stop reason. New mode needs both a reason and a subtype and
     * otherwise shows a hint instead of submitting.
     */
    @Override
    protected void setSideData(String id, String name) {
        if (isOldWorkTimeLosse) {
            stopReasonId = id;
            stopReasonName = name;
            if (!StringUtil.isNotNUllEmpty(id)) {
                ToastUtil.showSecurity("未选择停机原因，工时汇报未提交");
                return;
            }
            submitOldReport();
        } else {
            // When the reasons tab is active, the callback values are the reason, so the subtype
            // is read back from its stored SideConstant slot. On the subtype tab the callback
            // values are the subtype itself.
            if (currKey.equals(keyStopReason)) {
                subtypeName = SideConstant.getSideConstantName(keyCauseSubtype, mMenuparam.isRemovePlaceholder());
                subtypeId = SideConstant.getSideConstantId(keyCauseSubtype, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            } else {
                subtypeId = id;
                subtypeName = name;
            }
            // In new mode stopReasonId comes from the screening callback, not from this call's
            // arguments.
            if (!StringUtil.isNotNUllEmpty(stopReasonId)) {
                ToastUtil.showSecurity("未选择停机原因，工时汇报未提交");
                return;
            }
            if (!StringUtil.isNotNUllEmpty(subtypeId)) {
                ToastUtil.showSecurity("未选择停机原因子类型，工时汇报未提交");
                return;
            }
            submitNewReport();
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected int setHeardView() {
        return 0;
    }


    @Override
    protected void loadDown() {
        // Without a machine id nothing loads. The reason list is prefetched with isOpen false, so
        // the menu is filled without being shown.
        if (StringUtil.isNotNUllEmpty(machineId)) { //保证设备id在才请求展示列表
            getData(true);
            getStopReason(false);
        }
    }


    /**
     * Requests one page of downtime records for the current machine and date range. The first page
     * also refreshes the header summary and replaces both the list and the batch selection once
     * the reply arrives.
     */
    @Override
    protected void getData(boolean showLoad) {
        if (pageNum == 1) {
            getMachineData();
        }
        BeanWorkTimeLosse beanWorkTimeLosse = new BeanWorkTimeLosse();
        beanWorkTimeLosse.pageNum = pageNum;
        beanWorkTimeLosse.pageSize = pageSize;
        // The same completes and statusId filters are sent by getMachineData so that the header
        // and the list describe the same records.
        beanWorkTimeLosse.completes = "1,4";
        beanWorkTimeLosse.startTime = startDate;
        beanWorkTimeLosse.endTime = endDate;
        beanWorkTimeLosse.isExportExcel = false;
        // Old mode asks for status ids 8 and 9 only, while new mode also includes 12 and 17.
        beanWorkTimeLosse.statusId = isOldWorkTimeLosse ? "8,9" : "8,9,12,17";
        beanWorkTimeLosse.machineIds = machineId;
        if (showLoad) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanWorkTimeLosse, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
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
                // The old first-page data and selection are cleared only when the reply arrives.
                // Until then the previous list stays on screen, and an error keeps it.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                    mAdapter.getWaitDatas().clear();
                    if (datas != null) {
                        datas.clear();
                    }
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanWorkTimeLosseALS beanWorkTimeLosseALS = FastJsonUtils.getSingleBean(response, BeanWorkTimeLosseALS.class);
                        if (beanWorkTimeLosseALS != null && beanWorkTimeLosseALS.getData() != null) {
                            // A short page ends paging. For example, 7 groups with a pageSize of
                            // 10 sets no-more.
                            if (beanWorkTimeLosseALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            datas.addAll(beanWorkTimeLosseALS.getData());
                            if (datas != null && datas.size() > 0) {
                                mAdapter.setDatas(datas);
                                mAdapter.notifyDataSetChanged();
                                hintNoData();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        }
                    } else {
                        // A non-success code shows the server's message in the empty-list hint.
                        setNodataHint(FastJsonUtils.getStringMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that fails to parse shows the JSON error hint. The list keeps
                    // whatever it held after the first-page clear.
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    /**
     * 停机原因
     */
    private void getStopReason(boolean isOpen) {
        // Always switches to the stop-reason tab, then re-records the remembered reason in
        // SideConstant so that the menu shows it as selected.
        mSideView.setSeleLab(sideLab.get(0));
        if (StringUtil.isNotNUllEmpty(keyStopReason)) {
            SideConstant.removeSideOneData(keyStopReason);
        }
        if (StringUtil.isNotNUllEmpty(stopReasonId)) {
            SideConstant.reducingData(keyStopReason, stopReasonId + "", "", stopReasonName);
        }
        // When reasons are already loaded and the menu is requested, the cached list is shown and
        // opened without a network call. Prefetch calls with isOpen false always go to the
        // network.
        if (StringUtil.isNotNUllEmpty(sideDataList) && isOpen) {
            mSideView.setMenuDataList(sideDataList);
            if (!mSideView.isSideOpen() && isOpen) {
                openMenu();
            }
            return;
        }
        // Set before the request because the response reads the selected item under currKey, and
        // setSideData later uses it to decide which tab the callback values belong to.
        currKey = keyStopReason;
        BeanMaintenanceStopCause costs = new BeanMaintenanceStopCause();
        // Old mode sends an empty machine id, while new mode narrows reasons to the current
        // machine.
        costs.machineId = isOldWorkTimeLosse ? "" : machineId;
        mSideView.setRefreshLoad(false);
        if (isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(costs, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanStopMachineReasonALS beanStopMachineReasonALS = FastJsonUtils.getSingleBean(response, BeanStopMachineReasonALS.class);
                        if (beanStopMachineReasonALS != null && beanStopMachineReasonALS.getData() != null) {
                            // A first-page reply replaces the list; later pages append to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas1 = AnnotationUtils.copyList(beanStopMachineReasonALS.getData());
                            if (datas1 != null) {
                                // Keeps the user's selected item visible. On an unfiltered first
                                // page it is prepended if the server list lacks it. On a later
                                // unfiltered page that contains it, the previously prepended first
                                // entry is removed.
                                SideSearchData seledData = seleSide.get(currKey);
                                if (seledData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas1.contains(seledData)) { //不包含的选中数据添加到列表最顶部
                                        sideDataList.add(seledData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas1.contains(seledData)) { //包含的选中数据移除
                                        sideDataList.remove(0);
                                    }
                                }
                                // The fresh page follows any prepended selection. The stop-reason
                                // tab is reselected after the list is set.
                                sideDataList.addAll(datas1);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                                mSideView.setSeleLab(sideLab.get(0));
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
     * 获取子类型
     */
    private void getCauseSubtype(boolean isOpen) {
        // Subtypes depend on a chosen stop reason, so without one only a hint is shown.
        if (!StringUtil.isNotNUllEmpty(stopReasonId)) {
            ToastUtil.showSecurity("请选择停机原因");
            return;
        }
        mSideView.setSeleLab(sideLab.get(1));
        currKey = keyCauseSubtype;
        // A cached subtype list is shown directly. The screening callback empties it when the
        // reason changes.
        if (StringUtil.isNotNUllEmpty(caseSubtype)) {
            mSideView.setMenuDataList(caseSubtype);
            return;
        }
        // A new fetch starts by discarding the stored subtype choice, so a subtype of an earlier
        // reason cannot be submitted.
        SideConstant.removeSideOneData(keyCauseSubtype);
        subtypeId = "";
        subtypeName = "";
        BeanCauseSubtype costs = new BeanCauseSubtype();
        costs.stopReasonId = stopReasonId;
        costs.machineId = machineId;
        mSideView.setRefreshLoad(false);
        if (isOpen) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(costs, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanCauseSubtypeALS beanCauseSubtypeALS = FastJsonUtils.getSingleBean(response, BeanCauseSubtypeALS.class);
                        if (beanCauseSubtypeALS != null && beanCauseSubtypeALS.getData() != null) {
                            // The cache is replaced only when data is present. The list is shown
                            // regardless, so a reply without data shows the existing cache.
                            caseSubtype = AnnotationUtils.copyList(beanCauseSubtypeALS.getData());
                        }
                        mSideView.setMenuDataList(caseSubtype);
                        if (isOpen) {
                            openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设备信息
     */
    private void getMachineData() {
        // Fetches the header summary for the same machine, range and status filter as the list.
        BeanMachineWorkLosseTime time = new BeanMachineWorkLosseTime();
        time.completes = "1,4";
        time.startTime = startDate;
        time.endTime = endDate;
        time.isExportExcel = false;
        time.statusId = isOldWorkTimeLosse ? "8,9" : "8,9,12,17";
        time.machineIds = machineId;
        // Errors are ignored and a parse failure is caught, so the header keeps its previous
        // content on a network error.
        Vollytools.getInstance(mThis).JsonPost(time, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String response) {
                BeanMachineWorkLosseTimeALS.DataBean d = null;
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanMachineWorkLosseTimeALS beanMachineWorkLosseTimeALS = FastJsonUtils.getSingleBean(response, BeanMachineWorkLosseTimeALS.class);
                        if (beanMachineWorkLosseTimeALS != null) {
                            d = beanMachineWorkLosseTimeALS.getData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A successful reply without data still updates the header, using an empty bean
                // with fallback image and blank times.
                if (d == null) {
                    d = new BeanMachineWorkLosseTimeALS.DataBean();
                }
                initMachineInfo(d);
            }
        });
    }

    /**
     * 初始化机器信息
     *
     * @param machineInfo
     */
    private void initMachineInfo(BeanMachineWorkLosseTimeALS.DataBean machineInfo) {
        // Loads the machine image through the app's header-adding image loader. The rectangle logo
        // is used both while loading and on failure.
        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(machineInfo.getImageUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle)
                .into(mMachineImg);
        // The total loss is divided by 60 to two decimals before "h" is appended. For example, 90
        // becomes 1.5.
        mStopTime.setText(AppUtil.getRessString(R.string.TotalDowntimeMark) + BigDecimalUtils.divide(machineInfo.getWorkTimeLoseTotal(), 60.0, 2) + "h");
        // Null start or end times are turned into empty text by removeStrNull.
        mGapTime.setText(AppUtil.getRessString(R.string.common_timeMark) + StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(machineInfo.getRealStartTime())) + "~" +
                StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(machineInfo.getRealEndTime())));
    }

    /**
     * 新 提交
     */
    private void submitNewReport() {
        Logger.v(stopReasonName + ">>>" + subtypeName);
        BeanWorkLossReportNew bean = new BeanWorkLossReportNew();
        // Sends the queued rows' ids joined with commas, together with the reason, the subtype and
        // status "3".
        bean.mfToolingStatusHisIds = ListUtil.getListToStrIds(mReportDatas, ",");
        bean.stopReasonId = stopReasonId;
        bean.stopReasonSubId = subtypeId;
        bean.status = "3";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    // On success the batch selection is cleared and the list reloads. A
                    // non-success reply leaves everything unchanged.
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.ReportSucc);
                        mAdapter.getWaitDatas().clear();
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 旧 提交
     */
    private void submitOldReport() {
        BeanWorkLossReportOld reportOld = new BeanWorkLossReportOld();
        // Builds a map from each queued row's status-history id to "userId,stopReasonId". For
        // example, row 123, user 7 and reason 45 give "123" → "7,45". Rows with the same id
        // collapse into one entry.
        reportOld.additiveAttribute = new HashMap<>();
        for (int i = 0; i < mReportDatas.size(); i++) {
            BeanWorkTimeLosseALS.TOeeStatusHisVOListBean reportData = mReportDatas.get(i);
            reportOld.additiveAttribute.put(StringUtil.numToStrRemoveZero(reportData.getMfToolingStatusHisId(), ""), userId + "," + stopReasonId);
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(reportOld, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.ReportSucc);
                        mAdapter.getWaitDatas().clear();
                        // Result code 11 is set before reloading so the caller receives it when
                        // this screen closes.
                        setResult(11);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 休息操作
     *
     * @param edText
     */
    private void breakTimeData(String edText, BeanWorkTimeLosseALS.TOeeStatusHisVOListBean d) {
        BeanBreaUpWorkTime breaUpWorkTime = new BeanBreaUpWorkTime();
        // firstTime carries the entered break amount exactly as typed, after the dialog's range
        // check.
        breaUpWorkTime.firstTime = edText;
        breaUpWorkTime.statusHisId = d.getMfToolingStatusHisId();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(breaUpWorkTime, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.break_succ);
                        // Closes the break dialog only after the server accepts the split, so a
                        // failed request leaves the input on screen for retry.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mAdapter.getWaitDatas().clear();
                        setResult(11);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 转为了运行
     *
     * @param d
     */
    private void offlineConversionRun(BeanWorkTimeLosseALS.TOeeStatusHisVOListBean d) {
        BeanOfflineConversionRun run = new BeanOfflineConversionRun();
        // Only the status-history id is sent. The convert-to-running choice was already confirmed
        // in the dialog opened from the row menu.
        run.statusHisId = d.getMfToolingStatusHisId();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(run, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.offlineConversionRunSucc);
                        // Success also dismisses any break dialog still held in the field, clears
                        // the batch selection, sets result 11 and reloads the list.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mAdapter.getWaitDatas().clear();
                        setResult(11);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
