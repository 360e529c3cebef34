/*
 * Screen for the machine the operator has bound: it loads that machine's task snapshot from the
 * server, lists the jobs waiting to be processed and the jobs already bound, and sends bind,
 * reset, pause, finish, save-setting and program-build requests. The bound machine is held in
 * mPData and kept in SpObjectUtils under a key made from the user id, and most requests are built
 * from its id. Most successful actions end by calling getData, so both lists, the operation bar
 * and the prompt icon follow the server's latest state. Scanning works in two steps: a task RFID
 * fills jobIdSet and jobRfid through workpieceJobIdByRfid, then a later scan supplies a coordinate
 * code that bindTask sends along with that job id. Saving settings and building programs share one
 * chain: checkMachineSpotOrMaintain, then updataTask, then either a refresh or buildProgram.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanBindTask;
import com.renvibex.moldyun.main.tooling.bean.BeanBuildProgram;
import com.renvibex.moldyun.main.tooling.bean.BeanBuildProgramALS;
import com.renvibex.moldyun.main.tooling.bean.BeanFinishTask;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineSpotOrMaintain;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineTask;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineTaskALS;
import com.renvibex.moldyun.main.tooling.bean.BeanPauseTask;
import com.renvibex.moldyun.main.tooling.bean.BeanResetTask;
import com.renvibex.moldyun.main.tooling.bean.BeanUpdateBindedTask;
import com.renvibex.moldyun.main.tooling.bean.BeanWorkpiecejobIdByRfid;
import com.renvibex.moldyun.main.tooling.bean.BeanWorkpiecejobIdByRfidALS;
import com.renvibex.moldyun.main.tooling.dao.BindTaskAdapter;
import com.renvibex.moldyun.main.tooling.dao.MachineTaskAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.TextViewItem;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Its fields hold the last server snapshot and the scan and selection state that several
 * asynchronous callbacks read and write.
 */
public class MachineTaskActivity extends BaseActivity {
    private ImageView mIv_back;
    private ImageView mIv_right2;
    private TextView mTitle;
    /**
     * Picker style read from a local JSON asset in init; it stays null if the asset cannot be
     * read, and its title is blanked before the cam-step picker uses it.
     */
    protected BeanOptions.DataBean options;
    private MyRecyclerView mMachineTaskRlv;
    private TextViewItem mMachine;
    private CheckBox mMchineTaskCk;
    private CheckBox mDirectlyOnMachine;
    private CheckBox mBindTaskCK;
    private TextView mTaskToBeProcess;
    private MyRecyclerView mBindTaskRlv;
    private LinearLayout mOp;
    private TextView mOpResetTask;
    private TextView mOpSaveSetting;
    private TextView mOpDownloadProgram;
    private TextView mOpFinishTask;
    /**
     * Last successful snapshot from getData; the to-be-processed screen receives its arrange-job
     * list, and updataTask sends its bind job list back to the server.
     */
    private BeanMachineTaskALS als;
    private MachineTaskActivity mThis;
    private SpObjectUtils spObjectUtils;
    /**
     * Bound machine, null until one is chosen or restored from the cache; the request methods read
     * its id directly, so they depend on a machine being bound.
     */
    private ParameterData mPData;
    private MachineTaskAdapter machineTaskAdapter;
    /**
     * Job ids returned for the last scanned task RFID, passed to machineTaskAdapter with
     * setJobIdSet. While it is empty, the next scanned RFID is looked up as a task; once it holds
     * ids, the next scan is used as a coordinate code. Both getData and workpieceJobIdByRfid clear
     * it.
     */
    private Set<String> jobIdSet;
    private String workPieceJobId;
    private BindTaskAdapter bindTaskAdapter;
    /**
     * Datum chuck list from the snapshot; showchuck does nothing while it is null or empty.
     */
    private List<BeanMachineTaskALS.DataBeanX.ChuckListBean> chucks;
    /**
     * Chucks currently selected in the chuck dialog; it holds at most one entry because the dialog
     * allows a single choice.
     */
    private List<BaseData> seleChucks;
    /**
     * 1 shows the save-setting button; any other value hides it.
     */
    private int adjustOnMachine;
    private ImageView mTips;
    /**
     * Row holder and job from the last action in the bound-job list; the chuck and cam-step
     * pickers write their choice back into both.
     */
    private BindTaskAdapter.ViewHorld bindHorld;
    private BeanMachineTaskALS.DataBeanX.BindJobListBean bindJobData;
    /**
     * After a scan it briefly holds the raw RFID. When the lookup returns jobs it is replaced by
     * the workpiece job id, which is later parsed to a long for bindTask. getData resets it to "".
     */
    private String jobRfid;//定位扫码获取到的加工任务id
    /**
     * From the snapshot: true switches the reset button to pause and shows the finish button.
     */
    private boolean machineIsWork;
    /**
     * True only when the module value for "AutoJudgeMfFinish" is exactly "1"; it decides whether
     * program building first asks how to handle completed tasks.
     */
    private boolean autoJudgeMfFinish;
    /**
     * Sent with buildProgram: 1 after "pause", 2 after "complete", 0 after "invalid" or when no
     * choice is asked for.
     */
    private int processCompletedTaskDeal;
    /**
     * Four choices with values 1 to 4, matched by the handler on the download-program button.
     */
    private List<SideUpStlye> opTaskDealStlyes;
    /**
     * Sent as mcRfid by bindTask and reset to "" when that request answers, whether it succeeds or
     * fails.
     */
    private String coordinatesRfid;//清空重新扫描定位码需要置空 定位码
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollViewExtend scrollView;

    //保存设置操作类型
    private int saveSetting = 1;
    /**
     * 一键生成程序
     */
    private int buildProgram = 2;
    /**
     * Null when the last snapshot had no prompts, in which case tipsInfo returns at once.
     */
    List<BeanMachineTaskALS.DataBeanX.PromptMesListBean> promptMesList;


    /**
     * Every screen this activity starts uses request code 4, so the result code alone tells the
     * cases apart: 12 after choosing a machine, 11 for a plain refresh, and the scanner code for
     * scan results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 12) {
            if (spObjectUtils != null) {
                // The chosen machine is re-read from the per-user cache key, not taken from the
                // intent.
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
                if (mPData != null) {
                    mMachine.setText(mPData.getName());
                    getData(true);
                }
            }
        } else if (requestCode == 4 && resultCode == 11) {
            getData(true);
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            // A scan returns either a machine QR bean or a plain RFID string; the bean case is
            // checked first.
            BeanQRCodeALS.DataBean bean = (BeanQRCodeALS.DataBean) data.getSerializableExtra("paramObject");
            String rfid = data.getStringExtra("paramString");
            if (StringUtil.isNotNUllEmpty(bean)) {
                // Exact type match within commas: param3 "CNC" gives ",CNC,", which is found; "LC"
                // gives ",LC,", which is not, so that machine is rejected.
                if (!",L,CNC,".contains("," + bean.getParam3() + ",")) {
                    ToastUtil.showSecurity(R.string.mf_hint_machineTaskAppOnlySupport_L_or_CNC);
                    return;
                }
                // Reuses the existing ParameterData when there is one, so only its id and name
                // change.
                if (mPData == null) {
                    mPData = new ParameterData(StringUtil.stringToLong(bean.getParam1()), bean.getParam2());
                } else {
                    mPData.setId(StringUtil.stringToLong(bean.getParam1()));
                    mPData.setName(bean.getParam2());
                }
                mMachine.setText(mPData.getName());
                // Stores the scanned machine so that init restores it on the next visit.
                spObjectUtils.setObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), mPData);
                getData(true);
            } else if (StringUtil.isNotNUllEmpty(rfid) && jobIdSet.size() == 0) {//调用定位码 绑定机台在定位码之前，那么判空机台
                // The task lookup sends getEqualsId rather than getId, so that value must be
                // present.
                if (mPData != null && StringUtil.isNotNUllEmpty(mPData.getEqualsId())) {
                    jobRfid = rfid;
                    workpieceJobIdByRfid();
                    return;
                } else {
                    ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
                    return;
                }
            } else if (StringUtil.isNotNUllEmpty(rfid) && jobIdSet.size() >= 0) {
                coordinatesRfid = rfid;
                bindTask(StringUtil.stringToLong(jobRfid));
            }
        }

    }

    @Override
    public int setview() {
        return R.layout.activity_machine_task;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_right2 = findViewById(R.id.icon_iv_right2);
        mTitle = findViewById(R.id.icon_title_name);
        mMachineTaskRlv = findViewById(R.id.mf_machineTask_rlv);
        mMachine = findViewById(R.id.mf_machineTask_currMachine);
        mMchineTaskCk = findViewById(R.id.mf_machineTask_ck);
        mDirectlyOnMachine = findViewById(R.id.mf_machineTask_directlyOnMachine);
        mBindTaskCK = findViewById(R.id.mf_machineTask_bindTask_ck);
        mTaskToBeProcess = findViewById(R.id.mf_machineTask_taskToBeProcess);
        mBindTaskRlv = findViewById(R.id.mf_machineTask_bindTask_rlv);
        mTips = findViewById(R.id.mf_machineTask_bindTask_tips);
        mOp = findViewById(R.id.mf_machineTask_op);
        mOpResetTask = findViewById(R.id.mf_machineTask_resetTask);
        mOpSaveSetting = findViewById(R.id.mf_machineTask_saveSetting);
        mOpDownloadProgram = findViewById(R.id.mf_machineTask_downloadProgram);
        mOpFinishTask = findViewById(R.id.mf_machineTask_finishTask);
        prtCfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.mf_prtCFL_SV);
        scrollView = (ScrollViewExtend) findViewById(R.id.mf_scroll_view);
    }


    /**
     * setEvents attaches callbacks to the adapters created here, so it can only run after this
     * method.
     */
    @Override
    public void init() {
        // Set first because every helper and dialog below receives mThis as its context.
        mThis = this;
        mTitle.setText(R.string.mf_MachineJob);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mIv_right2.setImageResource(R.mipmap.nav_ic_scan);
        spObjectUtils = new SpObjectUtils(mThis);
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
        // Any module value other than "1", including a missing one, leaves automatic finish
        // handling off.
        autoJudgeMfFinish = "1".equals(ModuleValueByCode.getInstance(mThis).getModuleValue("AutoJudgeMfFinish"));
        if (mPData != null) {
            mMachine.setText(mPData.getName());
        } else {
            ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
        }
        jobIdSet = new HashSet<>();
        // A one-span vertical grid lays the waiting tasks out as a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        machineTaskAdapter = new MachineTaskAdapter(mThis);
        mMachineTaskRlv.setLayoutManager(manager);
        mMachineTaskRlv.setAdapter(machineTaskAdapter);
        manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        bindTaskAdapter = new BindTaskAdapter(mThis);
        mBindTaskRlv.setLayoutManager(manager);
        mBindTaskRlv.setAdapter(bindTaskAdapter);
        // Optional style for the cam-step picker; a missing asset leaves options null.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        opTaskDealStlyes = new ArrayList<>();
        // The first entry gets a secondary colour and size 14, and selecting it does nothing;
        // values 2 to 4 map to processCompletedTaskDeal in setEvents.
        SideUpStlye sideUpStlye = new SideUpStlye(AppUtil.getRessString(R.string.mf_AutomaticOperationIsCompleted), 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opTaskDealStlyes.add(sideUpStlye);
        opTaskDealStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_pause), 2));
        opTaskDealStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.mfButtonComplete), 3));
        opTaskDealStlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_Invalid), 4));
        // Checked by default, so a scanned task RFID is bound at once unless the user clears this
        // box.
        mDirectlyOnMachine.setChecked(true);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((view) -> {
            mThis.finish();
        });
        //扫码
        mIv_right2.setOnClickListener((view) -> {
            Intent in = new Intent(mThis, HsmScanActivity.class);
            in.putExtra(Global.INTENT_SCANNER, Global.SCANNER_MF_MachineTask);
            // Uses the shared request code 4; the result arrives in the scanner branch of
            // onActivityResult.
            startActivityForResult(in, 4);
        });
        //点击当前机台绑定
        mMachine.setTextViewItemListener((v) -> {
            Intent in = new Intent(mThis, MachineBindActivity.class);
            // "L,CNC" limits the bind screen to the same two machine types that are accepted from
            // scanned QR codes.
            in.putExtra("paramString", "L,CNC");
            startActivityForResult(in, 4);
        });
        //待层加工点击事件
        mTaskToBeProcess.setOnClickListener((view) -> {
            // Each action is gated by its own sub-menu permission key.
            if (AccessUtils.hasSubMenu("tooling.MachineTask.ToBeTask", true)) {
                if (mPData == null) {
                    ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
                    return;
                }
                Intent in = new Intent(mThis, TaskToBeProcessedActivity.class);
                in.putExtra("paramLongId", mPData.getId());
                if (als != null && als.getData() != null) {
                    // The snapshot's waiting jobs are passed only when a snapshot has loaded.
                    in.putExtra("paramObject", (Serializable) als.getData().getArrangeJobInfoList());
                }

                startActivityForResult(in, 4);
            }
        });
        //待加工列表显示隐藏
        mMchineTaskCk.setOnClickListener((view) -> {
            // Only toggles visibility; the list keeps its data.
            mMachineTaskRlv.setVisibility(mMchineTaskCk.isChecked() ? View.VISIBLE : View.GONE);
        });
        //安排到机台直接定位到坐标标码
        mDirectlyOnMachine.setOnCheckedChangeListener((bottonView, ischeck) -> {

        });
        //其它绑定任务清单表显示隐藏
        mBindTaskCK.setOnClickListener((view) -> {
            mBindTaskRlv.setVisibility(mBindTaskCK.isChecked() ? View.VISIBLE : View.GONE);
        });

        //绑定待加工任务
        machineTaskAdapter.setParamCallBack((position, o, holder) -> {
            // Tapping a waiting task binds it directly; coordinatesRfid is usually empty here
            // because bindTask clears it after each response.
            if (AccessUtils.hasSubMenu("tooling.MachineTask.BindsTask", true)) {
                BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean bean = (BeanMachineTaskALS.DataBeanX.ArrangeJobInfoListBean) o;
                bindTask(bean.getWorkpieceJobId());
            }
        });

        // Here position is an action code from the row, not its index: 1 picks a chuck, 2 resets
        // just that job, 3 picks a cam step. The job and holder are stored first because the
        // pickers write back into them.
        bindTaskAdapter.setParamCallBack((position, o, holder) -> {
                    bindJobData = (BeanMachineTaskALS.DataBeanX.BindJobListBean) o;
                    bindHorld = (BindTaskAdapter.ViewHorld) holder;
                    switch (position) {
                        case 1:
                            showchuck();
                            break;
                        case 2:
                            resetTask(bindJobData.getWorkpieceJobId());
                            break;
                        case 3:
                            initCamStepId();
                            break;
                    }
                }
        );
        //tips提示
        mTips.setOnClickListener((v) -> {
            tipsInfo();
        });
        //重置任务和暂停任务按钮
        mOpResetTask.setOnClickListener((view) -> {
            // The snapshot's working flag decides the action: pause while the machine works,
            // otherwise reset with no job id.
            if (machineIsWork) {
                if (AccessUtils.hasSubMenu("tooling.MachineTask.PauseTask", true)) {
                    pauseTask();
                }
            } else {
                if (AccessUtils.hasSubMenu("tooling.MachineTask.ResetTask", true)) {
                    resetTask(null);
                }
            }
        });
        //完成任务
        mOpFinishTask.setOnClickListener((view) -> {
            if (AccessUtils.hasSubMenu("tooling.MachineTask.FinishTask", true)) {
                finishTask();
            }
        });
        //保存设置
        mOpSaveSetting.setOnClickListener((view) -> {
            // Save setting is gated by the same DownloadProgram permission as program building.
            if (AccessUtils.hasSubMenu("tooling.MachineTask.DownloadProgram", true)) {
                checkMachineSpotOrMaintain(saveSetting);
            }
        });
        //一键生成程序
        mOpDownloadProgram.setOnClickListener((view) -> {
            if (AccessUtils.hasSubMenu("tooling.MachineTask.DownloadProgram", true)) {
                // Reset on every click so an earlier choice does not carry over into this build.
                processCompletedTaskDeal = 0;
                if (autoJudgeMfFinish) {
                    // seleValue 1 returns without dismissing, leaving the dialog open; 2, 3 and 4
                    // set 1, 2 and 0, close the dialog and start the check chain.
                    DialogManger.dialogButtonShow(mThis, false, opTaskDealStlyes, (info, dialog, seleValue) -> {
                        if (seleValue == 2) {
                            processCompletedTaskDeal = 1;
                        } else if (seleValue == 3) {
                            processCompletedTaskDeal = 2;
                        } else if (seleValue == 4) {
                            processCompletedTaskDeal = 0;
                        } else if (seleValue == 1) {
                            return;
                        }
                        dialog.dismiss();
                        checkMachineSpotOrMaintain(buildProgram);
                    });
                } else {
                    checkMachineSpotOrMaintain(buildProgram);
                }
            }
        });
        setPullRefer();

    }

    /**
     * Pull-to-refresh, allowed only when the scroll view can be pulled down; getData(false) skips
     * the loading dialog and completes the header in its callbacks.
     */
    private void setPullRefer() {
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("mfMachineTask");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, final View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData(false);
            }
        });
    }

    @Override
    protected void loadDown() {
        // First load shows the loading dialog.
        getData(true);
    }

    //提示信息
    private void tipsInfo() {
        // Read-only prompt dialog: its only button is the positive one, and back or outside taps
        // do not close it.
        if (promptMesList == null) {
            return;
        }
        DialogParam dp = new DialogParam();
        dp.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dp.setDialogDatas((List<BaseData>) (Object) promptMesList);
        dp.setOutCancel(false);
        dp.setBackCancel(false);
        dp.setDialogRes(R.layout.dialog_item_sideup_text);
        dp.setSideUpListHint("");
        dp.setCancel("");
        dp.setPositive(AppUtil.getRessString(R.string.common_know));
        DialogManger.dialogShowDetailList(mThis, dp, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String info, DialogInterface dialog, int seleValue) {
                dialog.dismiss();
            }
        });
    }

    //展示基准卡盘
    private void showchuck() {
        // Preselects the clicked job's current chuck, built from the job's own fields, then offers
        // a three-column grid that allows one choice.
        if (chucks != null && chucks.size() != 0) {
            if (seleChucks != null) {
                seleChucks.clear();
            } else {
                seleChucks = new ArrayList<>();
            }

            if (bindJobData != null) {
                BeanMachineTaskALS.DataBeanX.ChuckListBean bean = new BeanMachineTaskALS.DataBeanX.ChuckListBean();
                bean.setChuckId(bindJobData.getChuckId());
                bean.setChuckName(bindJobData.getChuckName());
                bean.setMachineChuckId(bindJobData.getMachineChuckId());
                bean.setChuckNo(bindJobData.getChuckNo());
                seleChucks.add(bean);
            }
            DialogParam dp = new DialogParam();
            dp.setTitle(AppUtil.getRessString(R.string.mf_ChooseMachineChuck));
            dp.setDialogDatas((List<BaseData>) (Object) chucks);
            dp.setOutCancel(true);
            dp.setBackCancel(false);
            dp.setCancel(AppUtil.getRessString(R.string.common_cancel));
            dp.setPositive("");
            dp.setMaxSeleValue(1);
            if (seleChucks != null) {
                dp.setSeleDialogDatas((List<BaseData>) (Object) seleChucks);
            }
            dp.setGridNum(3);
            DialogManger.dialogGridSelector(mThis, dp, null, (seleDatas, dialog, seleValue) -> {
                // An empty selection leaves the job unchanged; otherwise the first chuck's id,
                // name, number and machine chuck id are copied onto the job and its name onto the
                // row.
                seleChucks = (List<BaseData>) seleDatas;
                if (bindHorld != null) {
                    if (seleDatas != null && seleDatas.size() > 0) {
                        BeanMachineTaskALS.DataBeanX.ChuckListBean bean = (BeanMachineTaskALS.DataBeanX.ChuckListBean) seleChucks.get(0);
                        bindHorld.getChuck().setText(bean.getChuckName());
                        bindJobData.setChuckId(bean.getChuckId());
                        bindJobData.setChuckName(bean.getChuckName());
                        bindJobData.setChuckNo(bean.getChuckNo());
                        bindJobData.setMachineChuckId(bean.getMachineChuckId());
                    }
                }
                dialog.dismiss();
            });
        }
    }

    private OptionsPickerView pvOptionsCamStep;
    private List<BeanData> mBeanDataCamStep;

    /**
     * Needs a clicked job with a cam-step list. With exactly one step it only shows a toast naming
     * that step; with more, it rebuilds the name/id list and shows the picker.
     */
    private void initCamStepId() {
        if (null != bindJobData && null != bindJobData.getCamStepList()) {
            if (null != bindJobData.getCamStepList() && bindJobData.getCamStepList().size() == 1) {
                // The "MDB_HintMark" token in the string is replaced with the single step's name.
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_camWorkStepHasOnlyOneFaceToChoose).replace("MDB_HintMark", bindJobData.getCamStepList().get(0).getStepName()));
                return;
            }
            if (null == mBeanDataCamStep) {
                mBeanDataCamStep = new ArrayList<>();
            } else {
                mBeanDataCamStep.clear();
            }
            for (BeanMachineTaskALS.DataBeanX.BindJobListBean.CamStepListBean camStep : bindJobData.getCamStepList()) {
                mBeanDataCamStep.add(new BeanData(camStep.getStepName(), camStep.getCamStepId()));
            }
            if (null == mBeanDataCamStep)
                return;
            if (null != options)
                options.setTitleText("");
            // The picker is built on the first call and reused on later calls.
            if (null == pvOptionsCamStep)
                pvOptionsCamStep = PickerDialog.initOneOptionPicker(this, options, mBeanDataCamStep, list -> {
                    // The picker returns name then id, so fewer than two entries are ignored; the
                    // id is parsed to a long.
                    if (null == list || list.size() <= 1)
                        return;
                    long id = StringUtil.stringToLong(list.get(1));
                    String name = StringUtil.removeStrNull(list.get(0));
                    if (null != bindJobData) {
                        bindJobData.setCamStepId(id);
                        bindJobData.setStepName(name);
                    }
                    // Updates the row's cam-step field to match the job.
                    bindHorld.getmEditCamStep().setText(name);
                });
            if (null != pvOptionsCamStep)
                pvOptionsCamStep.show();
        }
    }

    /**
     * 获取机台任务信息
     */
    public void getData(boolean isShowDialog) {
        // Without a bound machine no request is made, and the pull header is completed here.
        if (!StringUtil.isNotNUllEmpty(mPData)) {
            prtCfl.refreshComplete();
            return;
        }
        // The request carries only the bound machine id.
        BeanMachineTask bean = new BeanMachineTask();
        bean.machineId = mPData.getId();
        // A pull refresh passes false because the pull header already shows progress.
        if (isShowDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                // On error the dialog and pull header are closed and the lists keep their previous
                // data.
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
                try {
                    // Only the success code updates the screen; any other code leaves everything
                    // as it was.
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        als = FastJsonUtils.getSingleBean(response, BeanMachineTaskALS.class);
                        if (als != null && als.getData() != null) {
                            // The working flag sets the reset/pause label and whether the finish
                            // button shows.
                            machineIsWork = als.getData().isIsWorking();
                            mOpResetTask.setText(AppUtil.getRessString(machineIsWork ? R.string.common_pauseTask : R.string.common_resetTask));
                            mOpFinishTask.setVisibility(machineIsWork ? View.VISIBLE : View.GONE);
                            //待加工工序
                            machineTaskAdapter.setDatas(als.getData().getArrangeJobInfoList());
                            //绑定工序
                            machineTaskAdapter.setBingJobDatas(als.getData().getBindJobList());
                            //任务卡Rfid和绑定的分离
                            jobIdSet.clear();
                            // Together with the clear above, this drops any pending task scan, so
                            // the next scanned RFID is looked up as a task again.
                            jobRfid = "";
                            machineTaskAdapter.setJobIdSet(jobIdSet);
                            machineTaskAdapter.notifyDataSetChanged();
                            // The bound-job adapter receives the adjust flag and working state
                            // before its data, then redraws.
                            bindTaskAdapter.setAdjustOnMachine(als.getData().getAdjustOnMachine());
                            bindTaskAdapter.setMachineIsWork(als.getData().isIsWorking());
                            bindTaskAdapter.setDatas(als.getData().getBindJobList());
                            bindTaskAdapter.notifyDataSetChanged();
                            // The operation bar shows only when the snapshot has bound jobs.
                            mOp.setVisibility(StringUtil.isNotNUllEmpty(als.getData().getBindJobList()) ? View.VISIBLE : View.GONE);
                            chucks = als.getData().getDatumChuckList();
                            // Prompts open by themselves on each load that returns them; the icon
                            // reopens them later.
                            if (als.getData().getPromptMesList() != null && als.getData().getPromptMesList().size() > 0) {
                                promptMesList = als.getData().getPromptMesList();
                                mTips.setVisibility(View.VISIBLE);
                                tipsInfo();
                            } else {
                                promptMesList = null;
                                mTips.setVisibility(View.GONE);
                            }
                            adjustOnMachine = als.getData().getAdjustOnMachine();
                            // The save-setting button depends on the same adjust flag the
                            // bound-job adapter received.
                            mOpSaveSetting.setVisibility(adjustOnMachine == 1 ? View.VISIBLE : View.GONE);
                        } else {
                            // A success response without data hides the operation bar, and the
                            // lists keep their old contents.
                            mOp.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the dialog and header were already closed
                    // above.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 一键生成程序
     */

    private void buildProgram() {
        // Reached through updataTask with the build type. It sends the machine id and the
        // completed-task choice, then opens the upload screen with the returned program data under
        // request code 4.
        BeanBuildProgram bean = new BeanBuildProgram();
        bean.machineId = mPData.getId();
        bean.processCompletedTaskDeal = processCompletedTaskDeal;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanBuildProgramALS programALS = FastJsonUtils.getSingleBean(response, BeanBuildProgramALS.class);
                        Intent in = new Intent(mThis, UploadProgramActivity.class);
                        in.putExtra("paramObject", programALS.getData());
                        in.putExtra("paramLongId", mPData.getId());
                        startActivityForResult(in, 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * 获取加工任务id通过Rfid
     */

    private void workpieceJobIdByRfid() {
        // Looks the scanned task RFID up for the machine's equalsId, not its numeric id.
        BeanWorkpiecejobIdByRfid bean = new BeanWorkpiecejobIdByRfid();
        bean.machineId = mPData.getEqualsId();
        bean.rfid = jobRfid;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // Cleared before any check, so a failed or finished lookup leaves no pending jobs.
                jobIdSet.clear();
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanWorkpiecejobIdByRfidALS beanWorkpiecejobIdByRfidALS = FastJsonUtils.getSingleBean(response, BeanWorkpiecejobIdByRfidALS.class);
                        if (beanWorkpiecejobIdByRfidALS != null && beanWorkpiecejobIdByRfidALS.getData() != null) {
                            // Three outcomes: a finished task shows a toast and reloads; a server
                            // direct-down flag or the checked box binds at once; otherwise the job
                            // ids are stored and a coordinate scan is awaited.
                            if (beanWorkpiecejobIdByRfidALS.getData().getIsFinish()) {
                                if (beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob() != null) {
                                    ToastUtil.showSecurity(beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob().getWorkpieceJobName() + "：已完成");
                                }
                                getData(true);
                            } else if (beanWorkpiecejobIdByRfidALS.getData().getDirectDown() || mDirectlyOnMachine.isChecked()) {
                                if (beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob() != null) {
                                    // Binds without waiting for a coordinate code, so
                                    // coordinatesRfid is normally empty in this request.
                                    bindTask(StringUtil.stringToLong(beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob().getWorkpieceJobId()));

                                }
                            } else {
                                if (beanWorkpiecejobIdByRfidALS.getData().getJobList() != null && beanWorkpiecejobIdByRfidALS.getData().getJobList().size() > 0) {
                                    ToastUtil.showSecurity("读取加工任务信息成功，请读取机台坐标");
                                    for (int i = 0; i < beanWorkpiecejobIdByRfidALS.getData().getJobList().size(); i++) {
                                        BeanWorkpiecejobIdByRfidALS.Data.JobList jobL = beanWorkpiecejobIdByRfidALS.getData().getJobList().get(i);
                                        // Example: two returned jobs with ids "11" and "12" leave
                                        // the set at size 2, so the next scan goes to the
                                        // coordinate branch of onActivityResult.
                                        jobIdSet.add(jobL.getWorkpieceJobId());
                                    }
                                    if (beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob() != null) {
                                        // Replaces the raw RFID with the job id that the
                                        // coordinate scan will bind.
                                        jobRfid = beanWorkpiecejobIdByRfidALS.getData().getWorkpieceJob().getWorkpieceJobId();
                                    }
                                } else {
                                    ToastUtil.showSecurity("未读取加工任务信息");
                                }
                            }
                        }
                        // The adapter is refreshed for every success code, even after a direct
                        // bind or a finished task.
                        machineTaskAdapter.setJobIdSet(jobIdSet);
                        machineTaskAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定加工
     */
    private void bindTask(long workpieceJobId) {
        // Binds a job to the bound machine along with any pending coordinate code.
        BeanBindTask bean = new BeanBindTask();
        bean.machineId = mPData.getId();
        bean.workpieceJobId = workpieceJobId;
        bean.mcRfid = StringUtil.removeNull(coordinatesRfid);

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                // Cleared on both outcomes so a later bind cannot reuse an old coordinate code.
                coordinatesRfid = "";
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                coordinatesRfid = "";
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // The refresh also clears jobIdSet and jobRfid, ending the scan sequence.
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置任务
     */
    private void resetTask(Long workpieceJobId) {
        // A null job id comes from the operation bar and resets without naming a job; a row action
        // passes one job's id, and the boxed Long type allows null.
        BeanResetTask bean = new BeanResetTask();
        bean.machineId = mPData.getId();
        bean.workpieceJobId = workpieceJobId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 暂停任务
     */
    private void pauseTask() {
        // Offered only while the snapshot shows the machine working; it sends just the machine id
        // and reloads on success.
        BeanPauseTask bean = new BeanPauseTask();
        bean.machineId = mPData.getId();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 完成任务
     */
    private void finishTask() {
        // The finish button shows only while the machine works; it sends just the machine id and
        // reloads on success.
        BeanFinishTask bean = new BeanFinishTask();
        bean.machineId = mPData.getId();
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 更新绑定任务清单
     */
    private void updataTask(int type) {
        // Sends the snapshot's bind job list, so it needs a loaded snapshot with data. It opens no
        // loading dialog of its own: checkMachineSpotOrMaintain leaves its dialog open on success,
        // and this request's outcomes close it.
        BeanUpdateBindedTask bean = new BeanUpdateBindedTask();
        bean.machineId = mPData.getId();
        bean.chuckAndJobMapList = als.getData().getBindJobList();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // Save setting (1) shows a toast and reloads; build program (2) goes on to
                        // buildProgram, which handles the dialog from there.
                        if (type == saveSetting) {
                            ToastUtil.showSecurity(R.string.operationSucc);
                            getData(true);
                        }
                        if (type == buildProgram) {
                            buildProgram();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 判断 是否 需要点检或维护
     */
    private void checkMachineSpotOrMaintain(int type) {
        // Registers three error codes with the request and handles those same codes below with a
        // confirm dialog showing the server message.
        BeanMachineSpotOrMaintain bean = new BeanMachineSpotOrMaintain();
        bean.machineId = mPData.getId();
        bean.setErreCode(new int[]{30388, 30389, 30390});
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int erreCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // On success the chain moves straight to updataTask for either type, with
                        // the loading dialog still open.
                        if (type == saveSetting || type == buildProgram) {
                            updataTask(type);
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                        // For one of the three registered codes, confirming continues to
                        // updataTask and cancelling stops; any other failure only closes the
                        // loading dialog.
                        if (code == 30388 || code == 30389 || code == 30390) {
                            DialogParam dp = new DialogParam();
                            dp.setTitle(AppUtil.getRessString(R.string.common_hint));
                            dp.setContent(FastJsonUtils.getStringMessage(response));
                            dp.setBackCancel(false);
                            dp.setOutCancel(false);
                            dp.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            dp.setPositive(AppUtil.getRessString(R.string.common_confirm));
                            DialogManger.showNormalDialog(mThis, dp, (info, dialog, seleValue) -> {
                                dialog.dismiss();
                                if (seleValue == DialogInterface.BUTTON_POSITIVE) {
                                    updataTask(type);
                                }

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
