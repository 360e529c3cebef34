/*
 * Records incoming material for one section task on a single form. init takes the task and a
 * preloaded info bean from the intent extras and sets up two grids. loadDown then fills the header
 * fields, the switches, the workpiece grid and the previous-process list from that bean. setEvents
 * links the switches to one another and re-derives the CMM-adjust radio whenever workpieces are
 * added. confirm checks the selection, the remark length and the assembly flags, may ask the user
 * to confirm, and then hands a save bean to saveData. saveData posts it and closes the screen with
 * result 5 on success.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMateriaSave;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMaterialInfoALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.dao.IncomeMBeforePAdapter;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.thread.ThreadDelayOperation;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.OnOffCheckBox;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IncomeMaterialActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private RoundImageView mHeardImg;
    private TextView mPartName;
    private TextView mQuantity;
    private TextView mEstimatedTime;
    private TextView mProcessContent;
    private TextView mBatchDelivery;
    private TextView mProcessName;
    private OnOffCheckBox mCkClamping;
    private OnOffCheckBox mShareClamping;
    private LinearLayout mShareClampingRoot;
    private OnOffCheckBox mCkAdjustOnMachine;
    private RadioButton mRbInvalid;
    private RadioButton mRbThreeCoordinates;
    private LinearLayout mCmmRoot;
    private OnOffCheckBox mCmm;
    private EditText mNeedAttention;
    private CheckBox mCkWorkPiece;
    private SlidingCheckLayout mSclWorkPiece;
    private MyRecyclerView mRcvWorkPiece;
    private OnOffCheckBox mCkNowPrepareMaterials;
    private TextView mBeforeProcessName;
    private TextView mBeforeProcessName2;
    private LinearLayout mBeforeProcessRoot;
    private MyRecyclerView mBeforeProcessRcv;
    private TextView mConfirm;
    private TextView mCancel;
    private IncomeMaterialActivity mThis;
    /*预计时间的单位*/
    private String timeUint = " h";
    /**
     * Seven-column grid of workpieces, which is the source of the selection that is sent on save.
     */
    private MFWorkpieceAdapter workpieceAdapter;
    /**
     * One-column list showing the able-info rows of whichever previous-process plan is current.
     */
    private IncomeMBeforePAdapter beforePAdapter;
    /**
     * Info bean passed in the intent; loadDown reads everything it shows from this bean.
     */
    private BeanIncomeMaterialInfoALS als;
    /**
     * Picker styling loaded from a bundled json file; it stays null when the file or its data is
     * missing, and initProcess then passes null to the picker.
     */
    protected BeanOptions.DataBean options;
    /**
     * Previous-process plans keyed by their schPlanId turned into a String. It is built only when
     * there are two or more plans, and the picker callback looks plans up here.
     */
    private Map<String, BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean> schPlanMap;
    /**
     * Picker rows, one per plan, each holding the process name and schPlanId. It stays null with
     * zero or one plan, and initProcess then does nothing.
     */
    private List<BeanData> mBeanDataProcess;
    /**
     * Id of the plan last picked, starting at 0. A pick of the same id again is ignored.
     */
    long schPlanId;
    private OptionsPickerView pvOptionsProcess;
    /**
     * Task from the "paramObject" extra. Only confirm reads it, to choose whether to show the
     * batch-work hint.
     */
    private BeanSectionTaskALS.DataBean task;
    /**
     * Assigned in loadDown only when the info bean has a section task VO. While it is null,
     * confirm saves nothing.
     */
    private BeanIncomeMaterialInfoALS.DataBean.SectionTaskMainVOBean taskVo;

    @Override
    public void findview() {
        // Every later method reads these fields, so findview has to assign them before init,
        // setEvents or loadDown touch the views.
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mHeardImg = (RoundImageView) findViewById(R.id.mf_incomeMaterial_img);
        mPartName = (TextView) findViewById(R.id.mf_incomeMaterial_partName);
        mQuantity = (TextView) findViewById(R.id.mf_incomeMaterial_num);
        mEstimatedTime = (TextView) findViewById(R.id.mf_incomeMaterial_estimatedTime);
        mProcessContent = (TextView) findViewById(R.id.mf_incomeMaterial_processContent);
        mBatchDelivery = (TextView) findViewById(R.id.mf_incomeMaterial_batchDelivery);
        mProcessName = (TextView) findViewById(R.id.mf_incomeMaterial_thisProcessName);
        mCkClamping = (OnOffCheckBox) findViewById(R.id.mf_incomeMaterial_clamping_ck);
        mShareClamping = (OnOffCheckBox) findViewById(R.id.mf_incomeMaterial_shareClamping_ck);
        mShareClampingRoot = (LinearLayout) findViewById(R.id.mf_incomeMaterial_shareClamping_root);
        mCkAdjustOnMachine = (OnOffCheckBox) findViewById(R.id.mf_incomeMaterial_adjustOnMachine_ck);
        mRbInvalid = (RadioButton) findViewById(R.id.mf_incomeMaterial_cmmAdjust_invalid);
        mRbThreeCoordinates = (RadioButton) findViewById(R.id.mf_incomeMaterial_cmmAdjust_threeCoordinates);
        mCmmRoot = (LinearLayout) findViewById(R.id.mf_incomeMaterial_cmm_root);
        mCmm = (OnOffCheckBox) findViewById(R.id.mf_incomeMaterial_Cmm_ck);
        mNeedAttention = (EditText) findViewById(R.id.mf_incomeMaterial_needAttention_ed);
        mCkWorkPiece = (CheckBox) findViewById(R.id.mf_incomeMaterial_workPieceCheckAll);
        mSclWorkPiece = (SlidingCheckLayout) findViewById(R.id.mf_incomeMaterial_workPiece_Scl);
        mRcvWorkPiece = (MyRecyclerView) findViewById(R.id.mf_incomeMaterial_workPiece_rcv);
        mCkNowPrepareMaterials = (OnOffCheckBox) findViewById(R.id.mf_incomeMaterial_nowPrepareMaterials_ck);
        mBeforeProcessName = (TextView) findViewById(R.id.mf_incomeMaterial_beforeProcessName);
        mBeforeProcessName2 = (TextView) findViewById(R.id.mf_incomeMaterial_beforeProcessName2);
        mBeforeProcessRoot = (LinearLayout) findViewById(R.id.mf_incomeMaterial_beforeProcessNameRoot);
        mBeforeProcessRcv = (MyRecyclerView) findViewById(R.id.mf_incomeMaterial_beforeProcess_rcv);
        mConfirm = (TextView) findViewById(R.id.mf_incomeMaterial_confirm);
        mCancel = (TextView) findViewById(R.id.mf_incomeMaterial_cancel);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            task = (BeanSectionTaskALS.DataBean) intent.getSerializableExtra("paramObject");
            als = (BeanIncomeMaterialInfoALS) intent.getSerializableExtra("paramObjectPARAM");
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mf_incomingMaterial);
        // initViewData appends this suffix to the estimated time. A module value of "2" gives "
        // min"; any other value keeps " h".
        if ("2".equals(ModuleValueByCode.getInstance(mThis).getModuleValue("CappProcessTimeUnit"))) {
            timeUint = " min";
        }
        workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
        GridLayoutManager manager = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
        mRcvWorkPiece.setLayoutManager(manager);
        mRcvWorkPiece.setAdapter(workpieceAdapter);

        beforePAdapter = new IncomeMBeforePAdapter(mThis);
        GridLayoutManager manager1 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mBeforeProcessRcv.setLayoutManager(manager1);
        mBeforeProcessRcv.setAdapter(beforePAdapter);

        // Only non-null data replaces options, so a missing or empty json file leaves options
        // null.
        BeanOptions localSingleBean = FastJsonUtils.
                getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null) {
            if (localSingleBean.getData() != null) {
                options = localSingleBean.getData();
            }
        }
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mCancel.setOnClickListener(view -> mThis.finish());
        // With clamping off, the CMM adjust is forced to the invalid option and both radios are
        // locked. Prepare-materials mirrors clamping in both its checked and enabled state.
        // Machine adjust follows clamping only while it is enabled, which initViewData ties to
        // isHaveQzCam.
        mCkClamping.setOnCheckedChangeListener((view, isChecked) -> {
            if (!isChecked && !mRbInvalid.isChecked()) {
                mRbInvalid.setChecked(true);
            }
            mRbInvalid.setEnabled(isChecked);
            mRbThreeCoordinates.setEnabled(isChecked);

            mCkNowPrepareMaterials.setChecked(isChecked);
            mCkNowPrepareMaterials.setEnabled(isChecked);

            if (mCkAdjustOnMachine.isEnabled()) {
                mCkAdjustOnMachine.setChecked(isChecked);
            }
        });
        // Turning machine adjust on is undone with a hint when the task's adjustOutMachine is
        // non-zero. Turning it off is never blocked.
        mCkAdjustOnMachine.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                if (taskVo != null && taskVo.getAdjustOutMachine() != 0) {
                    ToastUtil.showSecurity(R.string.mf_hint_OutOfMachineCalibrationCannotBeChecked);
                    mCkAdjustOnMachine.setChecked(!isChecked);
                }
            }
        });
        // A drag-select toggles the piece in the selection. Only an addition schedules
        // onClickWorkPieceSetAdust, after a 200 delay, so removing a piece leaves the radio as it
        // was.
        mSclWorkPiece.setOnSlidingSelectListener((index, v, bean) -> {
            if (workpieceAdapter.getSeleDatas().contains(bean)) {
                workpieceAdapter.getSeleDatas().remove(bean);
            } else {
                workpieceAdapter.getSeleDatas().add(bean);
                try {
                    ThreadDelayOperation.getInstance().singleThreadDelay(mThis, 200, () -> {
                        onClickWorkPieceSetAdust();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            workpieceAdapter.notifyDataSetChanged();
            // Keeps the check-all box in step with the selection. For example, with 7 waiting and
            // 7 selected it becomes checked; removing one gives 6 ≠ 7 and it becomes unchecked.
            if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(false);
            } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(true);
            }
        });
        // Same check-all sync for taps. The radio is re-derived only when the tapped piece was
        // checked.
        workpieceAdapter.setMfWorkpieceOnClickListener((isCheck, piece) -> {
            if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(false);
            } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(true);
            }
            if (isCheck) {
                onClickWorkPieceSetAdust();
            }
        });
        mBeforeProcessRoot.setOnClickListener(view -> initProcess());
        // Check-all replaces the selection: cleared, then refilled with every waiting piece when
        // checked. The CMM-adjust radio is not re-derived here.
        mCkWorkPiece.setOnClickListener(view -> {
            workpieceAdapter.getSeleDatas().clear();
            if (mCkWorkPiece.isChecked()) {
                workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
            }
            workpieceAdapter.notifyDataSetChanged();
        });
        mConfirm.setOnClickListener(view -> {
            confirm();
        });
    }

    @Override
    protected void loadDown() {
        try {
            // The whole load runs in one try block, so an exception part-way leaves the screen
            // partly filled and is only printed.
            if (als != null && als.getData() != null) {
                if (als.getData().getSectionTaskMainVO() != null) {
                    // initViewData works from the bean it is given, so it does not depend on
                    // taskVo, which is assigned right after.
                    initViewData(als.getData());
                    taskVo = als.getData().getSectionTaskMainVO();
                }
                if (als.getData().getSchInoutWorkpieceVOList() != null) {
                    workpieceAdapter.setDatas(als.getData().getSchInoutWorkpieceVOList(), true);
                    workpieceAdapter.notifyDataSetChanged();
                }
                if (als.getData().getSchPlanDetailList() != null) {
                    if (als.getData().getSchPlanDetailList().size() > 0) {
                        BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean bean = als.getData().
                                getSchPlanDetailList().get(0);
                        // One plan: a fixed name label is shown and the picker row is hidden, so
                        // mBeanDataProcess stays null and initProcess does nothing. Two or more
                        // plans: the picker row shows the first plan and the map and picker list
                        // are rebuilt.
                        if (bean != null && als.getData().getSchPlanDetailList().size() == 1) {
                            mBeforeProcessRoot.setVisibility(View.GONE);
                            mBeforeProcessName.setVisibility(View.VISIBLE);

                            // When checkoutFlag is false, the mf_assign string is shown instead of
                            // the process name.
                            String pName = !bean.isCheckoutFlag() ? AppUtil.getRessString(R.string.mf_assign) :
                                    StringUtil.removeStrNull(bean.getProcessName());
                            // An empty name gives an empty label rather than bare brackets.
                            mBeforeProcessName.setText(!pName.isEmpty() ? "（ " + pName + " ）" : "");
                            beforePAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                            beforePAdapter.setDatas(bean.getSchPlanAbleInfoList());
                        } else if (bean != null) {
                            mBeforeProcessRoot.setVisibility(View.VISIBLE);
                            mBeforeProcessName.setVisibility(View.GONE);

                            String pMsg = !bean.isCheckoutFlag() ? AppUtil.getRessString(R.string.mf_assign) :
                                    StringUtil.removeStrNull(bean.getProcessName());
                            mBeforeProcessName2.setText(pMsg);
                            beforePAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                            beforePAdapter.setDatas(bean.getSchPlanAbleInfoList());
                            // Reused containers are cleared so that a repeated loadDown keeps no
                            // plans from an earlier load.
                            if (schPlanMap == null) {
                                schPlanMap = new HashMap<>();
                            } else {
                                schPlanMap.clear();
                            }
                            if (mBeanDataProcess != null) {
                                mBeanDataProcess.clear();
                            } else {
                                mBeanDataProcess = new ArrayList<>();
                            }
                            for (BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean planA : als.getData().getSchPlanDetailList()) {
                                // The key is the id concatenated with "", the same form
                                // initProcess uses to look it up. A repeated id overwrites its map
                                // entry but still adds a second picker row.
                                schPlanMap.put(planA.getSchPlanId() + "", planA);
                                mBeanDataProcess.add(new BeanData(planA.getProcessName(), planA.getSchPlanId()));
                            }
                        }
                        beforePAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewData(BeanIncomeMaterialInfoALS.DataBean bean) {
        BeanIncomeMaterialInfoALS.DataBean.SectionTaskMainVOBean vo = bean.getSectionTaskMainVO();
        // The part image URL is built from the part image file id. Decoding uses RGB_565, and the
        // square logo is shown when loading fails.
        String imgUrl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), vo.getPartImgFileId() + "");
        PicassoaddHeader.with(mThis).load(imgUrl).
                error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(mHeardImg);
        mPartName.setText(StringUtil.removeStrNull(vo.getTaskName()));
        mQuantity.setText(StringUtil.removeStrNull(vo.getQuantity()));
        mEstimatedTime.setText(vo.getEstimateTime() + timeUint);
        mProcessContent.setText(StringUtil.removeStrNull(vo.getSchNotes()));
        mBatchDelivery.setText(StringUtil.dateFormattingCorrection(vo.getDeliveryTime()));
        // The underscore is added only when a phase name exists. For example, process "Milling"
        // with phase "P2" gives "( Milling_P2 )", and process "Milling" with no phase gives "(
        // Milling )".
        String pNameValue = StringUtil.removeStrNull(vo.getProcessName()) +
                (StringUtil.isNotNUllEmpty(vo.getPhaseName()) ? "_" : "") +
                StringUtil.removeStrNull(vo.getPhaseName());
        mProcessName.setText(!pNameValue.isEmpty() ? ("( " + pNameValue + " )") : "");
        // Clamping starts checked only when machineClass is 1 and preReq is 1, and it can be
        // changed only when machineClass is 1.
        mCkClamping.setChecked(vo.getMachineClass() == 1 && vo.getPreReq() == 1 ? true : false);
        mCkClamping.setEnabled(vo.getMachineClass() == 1 ? true : false);

        // Shared clamping is checked when a setupId exists. It is editable only for machineClass 1
        // when the task is not the first setup process, and its row is shown only when showSetup
        // is 1.
        mShareClamping.setChecked(vo.getSetupId() != 0);
        mShareClamping.setEnabled(vo.getMachineClass() == 1 && vo.getFistSetupProcess() != 1);
        mShareClampingRoot.setVisibility(vo.getShowSetup() == 1 ? View.VISIBLE : View.GONE);

        // Must run after mCkClamping is set, because setAdjust enables the radios from
        // mCkClamping.isChecked().
        setAdjust(bean);
        mCkAdjustOnMachine.setChecked(vo.getAdjustOnMachine() == 1 ? true : false);
        mCkAdjustOnMachine.setEnabled(vo.isHaveQzCam());

        setCmm(vo);
        // Prepare-materials uses the same condition as clamping for both its enabled and checked
        // state.
        mCkNowPrepareMaterials.setEnabled(vo.getMachineClass() == 1 && vo.getPreReq() == 1 ? true : false);
        mCkNowPrepareMaterials.setChecked(vo.getMachineClass() == 1 && vo.getPreReq() == 1 ? true : false);
    }

    //默认取任务的三坐标校正设置；若所有工件来源类型为1且校正标记与第一个工件一致，则使用工件的标记。
    private void setAdjust(BeanIncomeMaterialInfoALS.DataBean bean) {
        // The task default is cmmAdjust (or 1 when it is null) for machineClass 1 with preReq 1,
        // and 0 otherwise. A missing schedule VO or an empty cmmAdjust on a workpiece counts as 0.
        // For example, three pieces with sourceType 1 and flags 1,1,1 give need 1. If one of them
        // has sourceType 2, tCount is 2 ≠ 3 and the task default is kept.
        BeanIncomeMaterialInfoALS.DataBean.SectionTaskMainVOBean vo = bean.getSectionTaskMainVO();
        int need = vo.getMachineClass() == 1 && vo.getPreReq() == 1 ? (vo.getCmmAdjust() != null ?
                vo.getCmmAdjust() : 1) : 0;//原单据记录逻辑
        List<BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean> workData = bean.getSchInoutWorkpieceVOList();
        if (workData != null && workData.size() > 0) {
            int tCpmFlag = 0;//需要的标记
            int tCount = 0;
            if (workData.get(0).getSchScheduleVO() != null &&
                    StringUtil.isNotNUllEmpty(workData.get(0).getSchScheduleVO().getCmmAdjust())) {
                tCpmFlag = workData.get(0).getSchScheduleVO().getCmmAdjust();
            }
            for (BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean workBean : workData) {
                int wCmmFlag = 0;//当前标记
                if (workBean.getSchScheduleVO() != null &&
                        StringUtil.isNotNUllEmpty(workBean.getSchScheduleVO().getCmmAdjust())) {
                    wCmmFlag = workBean.getSchScheduleVO().getCmmAdjust();
                }
                if (workBean.getSourceType() == 1 && tCpmFlag == wCmmFlag) {
                    tCount++;
                }
            }
            if (tCount == workData.size()) {
                need = tCpmFlag;
            }
        }
        if (need == 1) {
            mRbThreeCoordinates.setChecked(true);
        } else {
            mRbInvalid.setChecked(true);
        }
        mRbInvalid.setEnabled(vo.getMachineClass() == 1 && mCkClamping.isChecked());
        mRbThreeCoordinates.setEnabled(vo.getMachineClass() == 1 && mCkClamping.isChecked());
    }

    /*当我选定一个工件之后，需要将整体的工件进行重新评购*/
    private void onClickWorkPieceSetAdust() {
        // Same derivation as setAdjust, but over the selected pieces only, and the radios' enabled
        // state is left alone. An empty selection falls back to the task default. Every selected
        // piece is cast to SchInoutWorkpieceVOListBean.
        int need = taskVo.getMachineClass() == 1 && taskVo.getPreReq() == 1 ? (taskVo.getCmmAdjust() != null ?
                taskVo.getCmmAdjust() : 1) : 0;//原单据记录逻辑
        List<BeanBaseWorkPiece> workData = workpieceAdapter.getSeleDatas();
        if (workData != null && workData.size() > 0) {
            int tCpmFlag = 0;//需要的标记
            int tCount = 0;

            BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean sbean = (BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean) workData.get(0);
            if (sbean.getSchScheduleVO() != null &&
                    StringUtil.isNotNUllEmpty(sbean.getSchScheduleVO().getCmmAdjust())) {
                tCpmFlag = sbean.getSchScheduleVO().getCmmAdjust();
            }
            for (BeanBaseWorkPiece piece : workData) {
                BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean workBean = (BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean) piece;
                int wCmmFlag = 0;//当前标记
                if (workBean.getSchScheduleVO() != null &&
                        StringUtil.isNotNUllEmpty(workBean.getSchScheduleVO().getCmmAdjust())) {
                    wCmmFlag = workBean.getSchScheduleVO().getCmmAdjust();
                }
                if (workBean.getSourceType() == 1 && tCpmFlag == wCmmFlag) {
                    tCount++;
                }
            }
            if (tCount == workData.size()) {
                need = tCpmFlag;
            }
        }
        if (need == 1) {
            mRbThreeCoordinates.setChecked(true);
        } else {
            mRbInvalid.setChecked(true);
        }
    }

    /**
     * For needQcFlagSetVal 4, the default follows qcFlag. For 1 it is always on, and for 2 always
     * off. For 3 it follows the first schedule's flag unless that flag is -1. Any other value
     * falls back to qcFlag. The row is shown only when qcFlag is 1 and the setting is not 4, and
     * it is editable only when needQcFlagUpadte is 1.
     */
    private void setCmm(BeanIncomeMaterialInfoALS.DataBean.SectionTaskMainVOBean vo) {
        boolean isNeed;
        if (vo.getNeedQcFlagSetVal() == 4) {
            isNeed = vo.getQcFlag() == 1;
        } else if (vo.getNeedQcFlagSetVal() == 1) {
            isNeed = true;
        } else if (vo.getNeedQcFlagSetVal() == 2) {
            isNeed = false;
        } else if (vo.getFirstSchScheduleQcFlag() != -1 && vo.getNeedQcFlagSetVal() == 3) {
            isNeed = vo.getFirstSchScheduleQcFlag() == 1;
        } else {
            isNeed = vo.getQcFlag() == 1;
        }
        mCmm.setChecked(isNeed);
        mCmmRoot.setVisibility(vo.getQcFlag() == 1 && vo.getNeedQcFlagSetVal() != 4 ? View.VISIBLE : View.GONE);
        mCmm.setEnabled(vo.getNeedQcFlagUpadte() == 1 ? true : false);
    }

    private void initProcess() {
        if (mBeanDataProcess == null) {
            return;
        }
        // The title is blanked on the shared options object before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsProcess == null) {
            // The picker is built once and reused. Index 1 of the picked values holds the
            // schPlanId string taken from the BeanData rows built in loadDown.
            pvOptionsProcess = PickerDialog.initOneOptionPicker(this, options, mBeanDataProcess, selectPb -> {
                if (selectPb != null && selectPb.size() > 1) {
                    if (schPlanId == StringUtil.stringToLong(selectPb.get(1))) {
                        return;
                    }
                    schPlanId = StringUtil.stringToLong(selectPb.get(1));
                    // A picked id that is missing from the map leaves the label and list
                    // unchanged, but schPlanId still takes the new value.
                    if (schPlanMap != null && schPlanMap.get(schPlanId + "") != null) {
                        BeanIncomeMaterialInfoALS.DataBean.SchPlanDetailListBean bean = schPlanMap.get(schPlanId + "");
                        mBeforeProcessName2.setText(!bean.isCheckoutFlag() ? AppUtil.getRessString(R.string.mf_assign) :
                                StringUtil.removeStrNull(bean.getProcessName()));
                        beforePAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                        beforePAdapter.setDatas(bean.getSchPlanAbleInfoList());
                        beforePAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (pvOptionsProcess != null) {
            pvOptionsProcess.show();
        }
    }

    private void confirm() {
        // Saving is only possible for a loaded task with manufactureMode 1. Otherwise the hint
        // appears only when the intent's task has a mode other than 1; in every other case the
        // click does nothing.
        if (StringUtil.isNotNUllEmpty(taskVo) && taskVo.getManufactureMode() == 1) {
            if (!StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
                ToastUtil.showSecurity(R.string.mf_hint_PlsSeleIncomeMaterialWorkPiece);
                return;
            }
            // An empty remark passes. Otherwise at most 250 characters are allowed, so 251
            // characters give the max-length hint.
            if (!StringUtil.isNotNUllEmpty(mNeedAttention.getText().toString()) || mNeedAttention.getText().toString().length() <= 250) {
                BeanIncomeMateriaSave save = new BeanIncomeMateriaSave();
                save.targetSchPlanId = taskVo.getSchPlanId();
                save.needSetupFlag = mCkClamping.isChecked() ? 1 : 0;
                // Sends 1 when shared clamping is off.
                save.setSetupIdIsNull = mShareClamping.isChecked() ? 0 : 1;
                // 0 for the invalid option, 1 for three-coordinates, and 0 if neither radio is
                // checked.
                save.cmmAdjustFlag = mRbInvalid.isChecked() ? 0 : mRbThreeCoordinates.isChecked() ? 1 : 0;
                save.adjustOnMachineFlag = mCkAdjustOnMachine.isChecked() ? 1 : 0;
                save.remark = new HashMap<>();
                // The remark is keyed by the target plan id, in the same String form used
                // elsewhere.
                save.remark.put(taskVo.getSchPlanId() + "", mNeedAttention.getText().toString());
                save.schInoutWorkpieceIds = ListUtil.getListToArray(workpieceAdapter.getSeleDatas());
                // The switch value is sent only when the task has qcFlag 1; any other qcFlag
                // always sends 2.
                if (taskVo.getQcFlag() == 1) {
                    save.needQcFlag = mCmm.isChecked() ? 1 : 0;
                } else {
                    save.needQcFlag = 2;
                }
                save.preparationFlag = mCkNowPrepareMaterials.isChecked() ? 1 : 0;
                // Collects every selected piece's asmFlag and notes outsource values. A value of 1
                // sets isHaveOut and clears isHaveInsert; a value above 1 sets isHaveInsert.
                // Because isHaveOut is tested first below, any piece with outsource 1 leads to the
                // outsourced dialog.
                Set<String> result = new HashSet<>();
                boolean isHaveOut = false;
                boolean isHaveInsert = false;
                for (BeanBaseWorkPiece bsPiece : workpieceAdapter.getSeleDatas()) {
                    BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean bean = (BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean) bsPiece;
                    if (bean != null) {
                        if (bean.getSchScheduleVO() != null) {
                            BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean.SchScheduleVOBean vo = bean.getSchScheduleVO();
                            if (vo.getOutsource() > 1) {
                                isHaveInsert = true;
                            }
                            if (vo.getOutsource() == 1) {
                                isHaveOut = true;
                                isHaveInsert = false;
                            }
                            result.add(vo.getAsmFlag() + "");
                        }
                    }
                }
                // Flags 0, 1 or 3 cannot be saved together with flags 2 or 4. For example, the set
                // {"1","2"} shows the hint and stops, while {"2","4"} passes this check.
                if (result.contains("0") || result.contains("1") || result.contains("3")) {
                    if (result.contains("2") || result.contains("4")) {
                        ToastUtil.showSecurity(R.string.mf_hint_GroupChildCanNotOperateWithParentAndNormalComponent);
                        return;
                    }
                }
                if (result.contains("2") || result.contains("4")) {//组对件加工中子零件不允许备料加工
                    if (mCkNowPrepareMaterials.isChecked()) {
                        ToastUtil.showSecurity(R.string.mf_hint_SettingUpOrReplacingSubPartsCannotBeCheckedToStartPreparingMaterials);
                        return;
                    }
                }
                // Both dialogs ignore back and outside taps, so only the confirm button leads to
                // saveData; cancel just closes the dialog.
                if (isHaveOut) {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedIsContinueOperation));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    DialogManger.showNormalDialog(mThis, param, (text, dialog, which) -> {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            saveData(save);
                        }
                    });
                } else if (isHaveInsert) {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedApplyIsContinueOperation));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    DialogManger.showNormalDialog(mThis, param, (text, dialog, which) -> {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            saveData(save);
                        }
                    });
                } else {
                    saveData(save);
                }
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_inputMaxLength) + "250");
            }
        } else {
            if (StringUtil.isNotNUllEmpty(task) && task.getManufactureMode() != 1) {//多任务不允许进行操作。
                ToastUtil.showSecurity(R.string.mf_hint_batchTypeWorkNoSupport);
            }
        }
    }

    private void saveData(BeanIncomeMateriaSave save) {
        // The loading dialog is closed on both the error and the response path. An error shows
        // nothing else and the screen stays open.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.
                getInstance(mThis).
                JsonPost(save, new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        DialogManger.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String result) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            // Only the success code closes the screen, with result 5 for the
                            // caller. Any other code, or a parse exception, leaves the form open
                            // for another try.
                            int code = FastJsonUtils.getIntCode(result);
                            if (code == Global.JSON_NET_SUCC) {
                                ToastUtil.showSecurity(R.string.operationSucc);
                                IncomeMaterialActivity.this.setResult(5);
                                mThis.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public int setview() {
        // Layout that holds every view id looked up in findview.
        return R.layout.activity_mf_income_material;
    }
}
