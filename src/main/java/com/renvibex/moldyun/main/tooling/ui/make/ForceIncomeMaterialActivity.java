/*
 * Runs a form that records a forced material check-in for one plan task. The user first narrows
 * the choice down through section, folder, mold and part, process object and batch. Section,
 * folder and mold/part come from a right-hand drawer filled by getSection, getFolder, getMoldNo
 * and getPartNo, and the drawer's close callback hands each choice to setSideData. Process object
 * and batch come from option pickers fed by getProcessObject and getBatch. Once a batch is known,
 * getQueryPlanListByBatchId and getSourceProcess run side by side, and on success each calls
 * initViewData. confirm checks the chosen workpieces and switches, then saveData posts them.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanBomBatch;
import com.renvibex.moldyun.main.common.bean.BeanFolder;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.bean.BeanProcessObject;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanFIMSourceProcess;
import com.renvibex.moldyun.main.tooling.bean.BeanFIMSourceProcessALS;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMateriaSave;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBomBatchALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessObjectALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanPlanListByBatchId;
import com.renvibex.moldyun.main.tooling.bean.BeanPlanListByBatchIdALS;
import com.renvibex.moldyun.main.tooling.dao.FIMProcessInfoAdapter;
import com.renvibex.moldyun.main.tooling.dao.FIMSourceProcessAdapter;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.main.tooling.data.FIMParm;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.thread.ThreadDelayOperation;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.OnOffCheckBox;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;
import com.renvibex.moldyun.view.customview.TextViewItem;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements SideCommonLayout.ScreeningCallback so the drawer can report item taps through
 * onickItem. setEvents attaches listeners to workpieceAdapter and mSideView, and both of those are
 * created in init, so setEvents must run after init.
 */
public class ForceIncomeMaterialActivity extends BaseActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Second drawer column holding the parts of the tapped mold. getPartNo refills this same list
     * object in place. onickItem empties it when the mold is cleared, and getMoldNo empties it
     * when no mold rows remain.
     */
    public List<SideSearchData> partNoSideDataList;
    protected BeanOptions.DataBean options;
    protected SideMenuParam mMenuparam;
    protected SideCommonLayout mSideView;
    /**
     * Id of the source process now shown. getSourceProcess sets it to the first entry of the
     * reply, and the process picker compares against it so that picking the same entry again is
     * ignored.
     */
    long sourceProcessId;
    protected List<SideSearchData> sideDataList;
    /**
     * The last applied drawer choice for each key (mold, part, folder or section), written by the
     * close callback. The list loaders use it to keep that choice visible on page 1 even when the
     * server page does not contain it.
     */
    protected Map<String, SideSearchData> seleSide;
    private FIMParm fimParm;
    /**
     * Time unit suffix passed to FIMProcessInfoAdapter. It stays " h" unless the module value
     * CappProcessTimeUnit is "2", in which case init switches it to " min".
     */
    private String timeUint = " h";
    private ForceIncomeMaterialActivity mThis;
    private DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    /**
     * Keys under which this screen stores its drawer choices. onResume copies them into
     * SideConstant.KEY_ONE to KEY_FOUR. currKey only ever holds one of these keys or the empty
     * string.
     */
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    private String keyFolder = "mfFolderKey";
    private String keySection = "mfSectionKey";
    private String folderName;
    private String sectionName;
    /**
     * Key of the list the drawer is showing now. Each loader sets it before sending its request.
     * The close callback, setSideData and onSideMeunRefreshLoad read it to decide which choice to
     * apply and which list to reload.
     */
    protected String currKey = "";
    protected String sideKeyWord = "";
    /**
     * Drawer paging state. Only getMoldNo sends pageNum and pageSize to the server. getSection and
     * getFolder read sidePageNum only to tell page-1 handling apart from later-page handling.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 500;
    private long folderId;
    private long sectionId;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextViewItem mSection;
    private TextViewItem mFolder;
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollViewExtend scrollView;
    private TextViewItem mMoldPart;
    /**
     * partName holds the part value taken from the drawer id (see setSideData) and is sent as
     * partNo by getProcessObject and getBatch. A moldNoId of 0 and empty names mean nothing has
     * been chosen.
     */
    private String moldNoName = "";
    private String partName = "";
    private long moldNoId = 0;
    private TextViewItem mProcessObject;
    private TextViewItem mBatch;
    private LinearLayout mProcessInfo;
    private TextView mTaskName;
    private TextView mNum;
    private TextView mPlanResources;
    private TextView mBatchDelivery;
    private MyRecyclerView mProcessInfoRv;
    private LinearLayout mTargetProcess;
    private TextView mTargetProcessName;
    private OnOffCheckBox mCkClamping;
    private OnOffCheckBox mShareClamping;
    private OnOffCheckBox mCkAdjustOnMachine;
    private RadioButton mRbInvalid;
    private RadioButton mRbThreeCoordinates;
    private LinearLayout mCmmRoot;
    private OnOffCheckBox mCmm;
    private EditText mNeedAttention;
    private MFWorkpieceAdapter workpieceAdapter;
    private MyRecyclerView mRcvWorkPiece;
    private SlidingCheckLayout mSclWorkPiece;
    private CheckBox mCkWorkPiece;
    private OnOffCheckBox mCkNowPrepareMaterials;
    private LinearLayout mSourceProcess;
    private FIMSourceProcessAdapter mSourceProcessAdapter;
    private MyRecyclerView mSourceProcessRcv;
    private TextView mSourceProcessName;
    private TextView mSourceProcessName2;
    private CheckBox mSourceProcessCk;
    private TextView mConfirm;
    private TextView mCancel;
    private LinearLayout mSourceProcessCkRoot;
    private OptionsPickerView pvOptionsObject;
    private OptionsPickerView pvOptionsBatch;
    private OptionsPickerView pvOptionsProcess;
    /**
     * Data sources for the pickers. Each stays null until its first successful reply and is then
     * refilled in place, so a picker built on the list still sees the current rows.
     */
    private List<BeanData> mBeanDataObject;
    private List<BeanData> mBeanDataBatch;
    private List<BeanData> mBeanDataProcess;
    private LinearLayout mSourceProcessRoot;
    /**
     * 0 means not chosen. setSideData resets both ids and names whenever a choice higher in the
     * chain changes.
     */
    private long batchId;
    private long objectId;
    private String batchName;
    private String objectName;
    private FIMProcessInfoAdapter mProcessInfoAdapter;
    private LinearLayout mShareClampingRoot;
    /**
     * Source processes of the current batch, keyed by sourceProcessId as a string. It is filled
     * only when the reply has more than one entry, and it lets the process picker map its choice
     * back to the full bean.
     */
    private Map<String, BeanFIMSourceProcessALS.DataBean> sourcePMap;
    /**
     * Plan task whose settings fill the target-process block and whose schPlanId the save targets.
     * It is null when the batch has no task, and then confirm does nothing.
     */
    private BeanPlanListByBatchIdALS.DataBean selePlanTask;
    /**
     * Source process whose workpieces fill the workpiece grid. It is set by getSourceProcess and
     * by the process picker.
     */
    private BeanFIMSourceProcessALS.DataBean seleSourceProcess;

    @Override
    public void findview() {
        // Only binds views. Adapters are attached in init and listeners in setEvents.
        this.mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        this.mTitle = (TextView) findViewById(R.id.icon_title_name);
        this.mFolder = (TextViewItem) findViewById(R.id.mf_forceIncomeMaterial_folder);
        this.mSection = (TextViewItem) findViewById(R.id.mf_forceIncomeMaterial_section);
        this.mMoldPart = (TextViewItem) findViewById(R.id.mf_forceIncomeMaterial_moldNo_partNo);
        this.mProcessObject = (TextViewItem) findViewById(R.id.mf_forceIncomeMaterial_processObject);
        this.mBatch = (TextViewItem) findViewById(R.id.mf_forceIncomeMaterial_batch);
        this.mProcessInfo = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_processInfo);
        this.mTaskName = (TextView) findViewById(R.id.mf_forceIncomeMaterial_taskName);
        this.mNum = (TextView) findViewById(R.id.mf_forceIncomeMaterial_num);
        this.mPlanResources = (TextView) findViewById(R.id.mf_forceIncomeMaterial_planResources);
        this.mBatchDelivery = (TextView) findViewById(R.id.mf_forceIncomeMaterial_batchDelivery);
        this.mProcessInfoRv = (MyRecyclerView) findViewById(R.id.mf_forceIncomeMaterial_processInfoList);
        this.mTargetProcess = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_targetProcessRoot);
        this.mTargetProcessName = (TextView) findViewById(R.id.mf_forceIncomeMaterial_targetProcess);
        this.mCkClamping = (OnOffCheckBox) findViewById(R.id.mf_forceIncomeMaterial_clamping_ck);
        this.mShareClamping = (OnOffCheckBox) findViewById(R.id.mf_forceIncomeMaterial_shareClamping_ck);
        this.mShareClampingRoot = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_shareClamping_root);
        this.mCkAdjustOnMachine = (OnOffCheckBox) findViewById(R.id.mf_forceIncomeMaterial_adjustOnMachine_ck);
        this.mRbInvalid = (RadioButton) findViewById(R.id.mf_forceIncomeMaterial_cmmAdjust_invalid);
        this.mRbThreeCoordinates = (RadioButton) findViewById(R.id.mf_forceIncomeMaterial_cmmAdjust_threeCoordinates);
        this.mCmmRoot = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_cmm_root);
        this.mCmm = (OnOffCheckBox) findViewById(R.id.mf_forceIncomeMaterial_Cmm_ck);
        this.mNeedAttention = (EditText) findViewById(R.id.mf_forceIncomeMaterial_needAttention_ed);
        this.mCkWorkPiece = (CheckBox) findViewById(R.id.mf_forceIncomeMaterial_workPieceCheckAll);
        this.mSclWorkPiece = (SlidingCheckLayout) findViewById(R.id.mf_forceIncomeMaterial_workPiece_Scl);
        this.mRcvWorkPiece = (MyRecyclerView) findViewById(R.id.mf_forceIncomeMaterial_workPiece_rcv);
        this.mCkNowPrepareMaterials = (OnOffCheckBox) findViewById(R.id.mf_forceIncomeMaterial_nowPrepareMaterials_ck);
        this.mSourceProcess = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessRoot);
        this.mSourceProcessName = (TextView) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessName);
        this.mSourceProcessName2 = (TextView) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessName2);
        this.mSourceProcessRoot = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessNameRoot);
        this.mSourceProcessRcv = (MyRecyclerView) findViewById(R.id.mf_forceIncomeMaterial_sourceProcess_rcv);
        this.mSourceProcessCkRoot = (LinearLayout) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessCkRoot);
        this.mSourceProcessCk = (CheckBox) findViewById(R.id.mf_forceIncomeMaterial_sourceProcessCk);
        this.mConfirm = (TextView) findViewById(R.id.mf_forceIncomeMaterial_confirm);
        this.mCancel = (TextView) findViewById(R.id.mf_forceIncomeMaterial_cancel);
        this.prtCfl = (FixRequestDisallowTouchEventPtrFrameLayout) findViewById(R.id.mf_prtCFL_SV);
        this.scrollView = (ScrollViewExtend) findViewById(R.id.mf_scroll_view);

        // initSideMenu later adds the SideCommonLayout into mNavigationView, the container inside
        // this drawer.
        this.mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        this.mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);

    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant's KEY_ fields are static. They are set again each time this screen resumes,
        // so that the loaders clear the entries stored under this screen's own keys.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyFolder;
        SideConstant.KEY_FOUR = keySection;

    }

    @Override
    public void init() {
        mThis = this;
        // The caller may pass a FIMParm under "paramObjectPARAM". Without one, fimParm stays null
        // and initParam returns at once, leaving every field at its default.
        Intent intent = getIntent();
        if (intent != null) {
            fimParm = (FIMParm) intent.getSerializableExtra("paramObjectPARAM");
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mf_ForcedIncoming);
        if ("2".equals(ModuleValueByCode.getInstance(mThis).getModuleValue("CappProcessTimeUnit"))) {
            timeUint = " min";
        }
        // The workpiece adapter is given the sliding layout so that drag selection and taps work
        // on the same selection list, shown in a grid of seven columns.
        workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
        workpieceAdapter.setTypeOptional(workpieceAdapter.OPTIONAL_TYPE_WKIDS);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false);
        mRcvWorkPiece.setLayoutManager(gridLayoutManager);
        mRcvWorkPiece.setAdapter(workpieceAdapter);
        mSourceProcessAdapter = new FIMSourceProcessAdapter(mThis);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        mSourceProcessRcv.setLayoutManager(gridLayoutManager2);
        mSourceProcessRcv.setAdapter(mSourceProcessAdapter);
        // Picker styling is read from a local JSON file. If the file is missing or has no data,
        // options stays null, which is why each picker method checks it before clearing the title.
        BeanOptions op_cycle_style_json = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (op_cycle_style_json != null && op_cycle_style_json.getData() != null) {
            options = op_cycle_style_json.getData();
        }
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        mProcessInfoRv.setLayoutManager(gridLayoutManager3);
        mProcessInfoAdapter = new FIMProcessInfoAdapter(mThis, timeUint);
        mProcessInfoRv.setAdapter(mProcessInfoAdapter);
        // initSideMenu must run before setEvents uses mSideView. initParam only copies values into
        // fields and labels and sends no request itself.
        initSideMenu();
        initParam();

    }

    private void initParam() {
        // Each header label is written only when its id is non-zero. A FIMParm with zero ids
        // therefore leaves the layout's placeholder text in place.
        if (!StringUtil.isNotNUllEmpty(fimParm)) {
            return;
        }
        sectionId = fimParm.getSectionId();
        sectionName = fimParm.getSectionName();
        if (sectionId != 0) {
            mSection.setText(StringUtil.removeStrNull(sectionName));
        }
        folderId = fimParm.getFolderId();
        folderName = fimParm.getFolderName();
        if (folderId != 0) {
            mFolder.setText(StringUtil.removeStrNull(folderName));
        }
        moldNoId = fimParm.getMoldNoId();
        moldNoName = fimParm.getMoldNoName();
        if (moldNoId != 0) {
            mMoldPart.setText(StringUtil.removeStrNull(moldNoName));
        }
        partName = fimParm.getPartName();
        // A part name turns the mold-only label into "mold-part". For example, mold M12 with part
        // P3 shows M12-P3, the same form initHeardData writes.
        if (StringUtil.isNotNUllEmpty(partName)) {
            mMoldPart.setText(StringUtil.removeStrNull(moldNoName + "-" + partName));
        }
        objectId = fimParm.getProcessObjectId();
        objectName = fimParm.getProcessObjectName();
        if (objectId != 0) {
            mProcessObject.setText(StringUtil.removeStrNull(objectName));
        }
        batchId = fimParm.getBatchId();
        batchName = fimParm.getBatchName();
        if (batchId != 0) {
            mBatch.setText(StringUtil.removeStrNull(batchName));
        }

    }

    private void initSideMenu() {
        // The drawer holds one SideCommonLayout shared by all four choices. Which list it shows
        // depends on currKey, set by the loader that filled it.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locking the right drawer closed stops the user from opening it with a swipe. openDrawer
        // still works from code, so the drawer opens only through openMenu once a list has
        // arrived.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // seleSide and partNoSideDataList are created here, before any loader or callback can use
        // them.
        seleSide = new HashMap<>();
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
    }

    @Override
    public void setEvents() {

        mIv_back.setOnClickListener(v1 -> mThis.finish());
        mCancel.setOnClickListener(v -> mThis.finish());
        // Tapping the row toggles the check box, and the check box listener then shows or hides
        // the source process list.
        mSourceProcessCkRoot.setOnClickListener(v -> mSourceProcessCk.performClick());
        mSourceProcessCk.setOnClickListener(v -> mSourceProcessRcv.setVisibility(mSourceProcessCk.isChecked() ? View.VISIBLE : View.GONE));
        // Each header item opens its own chooser. A drawer chooser called with true resets the
        // page, shows the loading dialog and opens the drawer when the list arrives.
        mSection.setTextViewItemListener((View v) -> getSection(true));
        mFolder.setTextViewItemListener((View v) -> getFolder(true));
        mMoldPart.setTextViewItemListener((View v) -> getMoldNo(true));
        mProcessObject.setTextViewItemListener((View v) -> initProcessObject());
        mBatch.setTextViewItemListener((View v) -> initBatch());
        // REFRESH and RETRIEVE restart at page 1, and RETRIEVE also stores the search text. LOAD
        // moves on to the next page. onSideMeunRefreshLoad then reloads the list that belongs to
        // currKey.
        mSideView.setRefreshLoad((action, v, key) -> {
            if (action == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (action == mSideView.LOAD) {
                sidePageNum = sidePageNum + 1;
            } else if (action == mSideView.RETRIEVE) {
                sideKeyWord = key;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });
        // On apply, the id and name stored for currKey become the remembered choice, and an empty
        // id forgets it. Either way setSideData receives the values. The search text and page are
        // reset whether or not the choice was applied, so the next opening starts unfiltered at
        // page 1.
        mSideView.setCloseMenuCallBack((boolean isApplySelection) -> {
            if (isApplySelection) {
                String keyOneName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String keyOneId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                if (keyOneName == null) keyOneName = "";
                if (keyOneId == null) keyOneId = "";
                if (StringUtil.isNotNUllEmpty(keyOneId)) {
                    SideSearchData data = new SideSearchData();
                    data.setId(keyOneId);
                    data.setKey(currKey);
                    data.setName(keyOneName);
                    seleSide.put(currKey, data);
                } else {
                    seleSide.remove(currKey);
                }

                setSideData(keyOneId, keyOneName);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        // Turning clamping off forces the Invalid radio and disables both radios. Turning it on
        // re-enables them without changing which one is checked.
        mCkClamping.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                if (!mRbInvalid.isChecked()) {
                    mRbInvalid.setChecked(true);
                }
            }
            mRbInvalid.setEnabled(isChecked);
            mRbThreeCoordinates.setEnabled(isChecked);
            // Prepare-materials follows clamping and is locked while clamping is off. On-machine
            // calibration follows clamping only while that switch is enabled; initViewData bases
            // its enabled state on isHaveQzCam.
            mCkNowPrepareMaterials.setChecked(isChecked);
            mCkNowPrepareMaterials.setEnabled(isChecked);
            if (mCkAdjustOnMachine.isEnabled()) {
                mCkAdjustOnMachine.setChecked(isChecked);
            }

        });

        // A task with a non-zero adjustOutMachine cannot also be calibrated on the machine.
        // Checking the switch then shows a toast and unchecks it again.
        mCkAdjustOnMachine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (selePlanTask != null && selePlanTask.getAdjustOutMachine() != 0) {
                    ToastUtil.showSecurity(R.string.mf_hint_OutOfMachineCalibrationCannotBeChecked);
                    mCkAdjustOnMachine.setChecked(!isChecked);
                }
            }
        });

        // Dragging across a workpiece toggles it in the adapter's selection list, and the grid is
        // then redrawn.
        mSclWorkPiece.setOnSlidingSelectListener((position, v, bean) -> {
            if (workpieceAdapter.getSeleDatas().contains(bean)) {
                workpieceAdapter.getSeleDatas().remove(bean);
            } else {
                workpieceAdapter.getSeleDatas().add(bean);
                try {
                    // Only adding a workpiece recomputes the calibration radio.
                    // ThreadDelayOperation is asked to run onClickWorkPieceSetAdust after 200, not
                    // inline.
                    ThreadDelayOperation.getInstance().singleThreadDelay(mThis, 200, () -> {
                        onClickWorkPieceSetAdust();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            workpieceAdapter.notifyDataSetChanged();
            // Keeps check-all in step by comparing counts only. For example, with 7 waiting
            // workpieces, 6 selected leaves it unchecked and selecting the 7th checks it.
            if (mCkWorkPiece.isChecked()) {
                if (workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(false);
                }
            } else {
                if (workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(true);
                }
            }
        });
        // Taps use the same count comparison for check-all. Calibration is recomputed only when
        // the tapped workpiece ends up selected, not when it is deselected.
        workpieceAdapter.setMfWorkpieceOnClickListener((isSele, bean) -> {
            if (mCkWorkPiece.isChecked()) {
                if (workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(false);
                }
            } else {
                if (workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(true);
                }
            }
            if (isSele) {
                onClickWorkPieceSetAdust();
            }
        });

        // initProcess does nothing until getSourceProcess has found more than one source process.
        mSourceProcessRoot.setOnClickListener(v -> initProcess());
        // The selection is rebuilt from scratch. Checking selects every waiting workpiece, and
        // unchecking leaves the selection empty.
        mCkWorkPiece.setOnClickListener((View v) -> {
            workpieceAdapter.getSeleDatas().clear();
            if (mCkWorkPiece.isChecked()) {
                workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
            }
            workpieceAdapter.notifyDataSetChanged();
        });
        mConfirm.setOnClickListener(v -> confirm());
        setPullRefer();
    }

    private void setPullRefer() {
        // The pull header stores its last-update time under the key "mfFIM".
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("mfFIM");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
                // Pulling down is allowed only when the scroll view cannot scroll further up, so a
                // pull inside the form scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, footer);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both requests are sent at once, and each reply calls refreshComplete, so the
                // pull header closes when the first of them returns.
                getQueryPlanListByBatchId();
                getSourceProcess();
            }
        });
    }

    /**
     * Takes the task now selected in mProcessInfoAdapter as selePlanTask and redraws the
     * target-process switches from it.
     */
    public void processInfoAdapterOnick() {
        selePlanTask = mProcessInfoAdapter.getSeleData();
        initViewData(selePlanTask);
    }

    /**
     * Applies a drawer choice for currKey and clears everything below it in the chain folder,
     * mold/part, process object, batch. A branch that finds the choice unchanged returns early,
     * which also skips the final initHeardData. A section change reloads plan and source data only
     * when a batch is already set.
     */
    protected void setSideData(String keyOneId, String keyOneName) {
        // A mold choice also takes the part stored in the second column, and partName receives
        // that part's drawer id. For example, with moldNoId 7 and part P1, choosing id "7" with P1
        // returns at once, while choosing "8" replaces both and clears object and batch.
        if (keyMold.equals(currKey)) {
            String partNoId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNoId == null) {
                partNoId = "";
            }
            if (keyOneId.equals(moldNoId + "") && partName.equals(partNoId)) {
                return;
            }
            partName = partNoId;
            moldNoName = keyOneName;
            moldNoId = StringUtil.stringToLong(keyOneId);

            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            // The loaded process objects belong to the old mold, so they and their picker go.
            mBeanDataObject = null;
            pvOptionsObject = null;
        } else if (keyPart.equals(currKey)) {
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldreckonName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldId == null) {
                moldId = "";
            }
            if (keyOneId.equals(partName) && (moldNoId + "").equals(moldId)) {
                return;
            }
            moldNoName = moldreckonName;
            moldNoId = StringUtil.stringToLong(moldId);
            partName = keyOneId;

            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            getProcessObject(false);
        } else if (keyFolder.equals(currKey)) {
            if (folderId == StringUtil.stringToLong(keyOneId)) {
                return;
            }
            if (keyOneId.equals(folderId + "")) {
                return;
            }
            folderId = StringUtil.stringToLong(keyOneId);
            folderName = keyOneName;
            mFolder.setText(StringUtil.isNotNUllEmpty(keyOneName) ? folderName : AppUtil.getRessString(R.string.mf_ChooseFolder));

            moldNoId = 0;
            moldNoName = "";
            partName = "";
            SideConstant.removeSideOneData(keyMold);
            SideConstant.removeSideOneData(keyPart);

            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            getMoldNo(false);
        } else if (keySection.equals(currKey)) {
            if (StringUtil.stringToLong(keyOneId) == 0) {
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            if (sectionId == StringUtil.stringToLong(keyOneId)) {
                return;
            }
            sectionId = StringUtil.stringToLong(keyOneId);
            sectionName = keyOneName;
            mSection.setText(StringUtil.isNotNUllEmpty(keyOneName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
            if (batchId != 0) {
                getQueryPlanListByBatchId();
                getSourceProcess();
            }
        }
        // Redraws the header labels from the fields. Passing false means no plan or source request
        // is sent from here.
        initHeardData(false);
    }

    /**
     * Sections are never reloaded from the drawer's refresh or load. Mold and part both go through
     * getMoldNo, because the part column is filled by onickItem.
     */
    protected void onSideMeunRefreshLoad() {
        if (keyFolder.equals(currKey)) {
            getFolder(false);
        } else if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldIdOne = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldIdOne)) {
                partName = "";
                getPartNo(moldIdOne);
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }
        }
    }

    @Override
    protected void loadDown() {
        if (sectionId > 0 && batchId > 0) {
            getQueryPlanListByBatchId();
            getSourceProcess();
        }
    }

    private void getSection(boolean isOpen) {
        // Each drawer loader first removes the entry stored under its key. If a value is chosen,
        // it then calls reducingData with that value's id and name before sending the request.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        }
        currKey = keySection;
        BeanMfSection bean = new BeanMfSection();
        // No paging fields are sent, so the reply is taken as the whole section list.
        bean.setUrlType(1);
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMfSectionALS beanLinkOld = FastJsonUtils.getSingleBean(s, BeanMfSectionALS.class);
                        if (beanLinkOld != null && beanLinkOld.getData() != null) {
                            // Page 1 replaces the drawer rows, while later pages append to them.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanLinkOld.getData());
                            if (list != null) {
                                // The remembered choice stays visible. On an unfiltered page 1 it
                                // is added ahead of the server rows when they lack it. On a later
                                // unfiltered page that contains it, the entry at index 0 is
                                // removed, which is where page 1 placed it.
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(data)) {
                                            sideDataList.add(data);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(data)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                } else {
                                    // With no remembered choice and no section yet, the first
                                    // section in the reply becomes the current one. For example, a
                                    // reply of [A, B] with sectionId 0 selects A and shows its
                                    // name.
                                    if (list.size() > 0) {
                                        if (sectionId == 0) {
                                            sectionId = StringUtil.stringToLong(list.get(0).getId());
                                            sectionName = StringUtil.removeStrNull(list.get(0).getName());
                                            mSection.setText(sectionName);
                                        }
                                    }
                                }
                                sideDataList.addAll(list);
                                // An empty reply clears the section, shows the placeholder and
                                // empties the drawer list.
                                if (list.size() == 0) {
                                    sectionId = 0;
                                    sectionName = "";
                                    mSection.setText(R.string.mf_Section);
                                    sideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList);
                                // Background reloads (isOpen false) update the drawer rows without
                                // popping the drawer open.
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
     * Redraws the folder, mold-part, process object and batch labels, writing empty text rather
     * than placeholders; the section label is left alone. With isOpen true it also loads plan
     * tasks and source processes for the current batch, which the batch picker and getBatch rely
     * on.
     */
    private void initHeardData(boolean isOpen) {
        mFolder.setText(StringUtil.isNotNUllEmpty(folderName) ? folderName : "");
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        } else {
            mMoldPart.setText("");
        }
        mProcessObject.setText(StringUtil.isNotNUllEmpty(objectName) ? objectName : "");
        mBatch.setText(StringUtil.isNotNUllEmpty(batchName) ? batchName : "");
        if (isOpen) {
            getQueryPlanListByBatchId();
            getSourceProcess();
        }

    }

    private void getFolder(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (folderId != 0) {
            SideConstant.reducingData(keyFolder, folderId + "", "", folderName);
        }
        currKey = keyFolder;
        BeanFolder bean = new BeanFolder();
        // Only root folders are asked for, without mold numbers. Like getSection, no page is sent,
        // and the pinning rule is the same.
        bean.rootOnly = true;
        bean.needMoldNo = false;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMfFolderALS beanLinkOld = FastJsonUtils.getSingleBean(s, BeanMfFolderALS.class);
                        if (beanLinkOld != null && beanLinkOld.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanLinkOld.getData());
                            if (list != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(data)) {
                                            sideDataList.add(data);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(data)) {
                                            sideDataList.remove(0);
                                        }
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
     * Loads one page of molds for the current folder, filtered by the search text in sideKeyWord,
     * into the first drawer column.
     */
    private void getMoldNo(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        bean.folderId = StringUtil.numToStrRemoveZero(folderId + "", true);
        // Page 1 re-enables the drawer's refresh and load before the request is sent.
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
                // A failed page 1 just stops the refresh. A failed later page steps sidePageNum
                // back. For example, if LOAD moved it from 2 to 3, the error returns it to 2, so
                // the next load asks for page 3 again.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                    sidePageNum = sidePageNum - 1;
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beanOTSMoldALS = FastJsonUtils.getSingleBean(s, BeanOTSMoldALS.class);
                        if (beanOTSMoldALS != null && beanOTSMoldALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is switched off when a page is empty, shorter than
                            // sidePageSize or longer than it. A page of exactly 500 rows leaves
                            // loading possible, while 120 rows end it.
                            if (beanOTSMoldALS.getData().size() < sidePageSize && beanOTSMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if (list != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(data)) {
                                            sideDataList.add(data);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(data)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(list);
                                // When no mold remains, the part column is emptied too, so it
                                // stops showing parts of a mold that is no longer listed.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }

                            }
                        }
                    } else if (sidePageNum > 1) {
                        sidePageNum = sidePageNum - 1;
                    }
                    // These run after every reply that parses without an exception, success or
                    // not, so the drawer's refresh and load indicators stop.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the parts of the given mold into the drawer's second column. Because partName holds
     * the part's drawer id, it is passed as both id and name for the stored part entry.
     */
    private void getPartNo(String moldId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // currKey switches to the part key here. Applying the drawer after tapping a mold
        // therefore runs setSideData's part branch.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // The column is cleared before the reply is read, so a failed or empty reply
                    // leaves an empty part list rather than the previous mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPartNoALS beanOldOrderInfo = FastJsonUtils.getSingleBean(s, BeanPartNoALS.class);
                        if (beanOldOrderInfo != null && beanOldOrderInfo.getData() != null && beanOldOrderInfo.getData().size() > 0) {
                            // Every branch, and the catch, dismisses the loading dialog and
                            // redraws the column. An empty success reply also drops the stored
                            // part choice.
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(beanOldOrderInfo.getData());
                            if (list != null) {
                                partNoSideDataList.addAll(list);
                            }
                        } else {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    private void initProcessObject() {
        // Needs a part first. On the first call the list is still null, so getProcessObject(true)
        // is started and this returns. Its reply then calls initProcessObject again, which finds
        // the list and shows the picker.
        if (!StringUtil.isNotNUllEmpty(partName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectPartNo);
            return;
        }
        if (mBeanDataObject == null) {
            getProcessObject(true);
        }
        if (mBeanDataObject == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is built once per loaded list and keeps the same mBeanDataObject instance,
        // which getProcessObject refills in place instead of replacing.
        if (pvOptionsObject == null) {
            // The code reads list.get(0) as the label and list.get(1) as the id. Picking the
            // current object again is ignored. Otherwise the header updates and the batches for
            // the new object load without opening a picker.
            pvOptionsObject = PickerDialog.initOneOptionPicker(this, options, mBeanDataObject, (List<String> list) -> {
                if (list != null && list.size() > 1) {
                    if (objectId == StringUtil.stringToLong(list.get(1))) {
                        return;
                    }
                    objectId = StringUtil.stringToLong(list.get(1));
                    objectName = StringUtil.removeStrNull(list.get(0));
                    initHeardData(false);
                    getBatch(false);
                }
            });
        }
        if (pvOptionsObject != null) pvOptionsObject.show();
    }

    private void getProcessObject(boolean isOpen) {
        BeanProcessObject bean = new BeanProcessObject();
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        // Without a part there is nothing to query, so no request is sent and no dialog is shown.
        if (!StringUtil.isNotNUllEmpty(bean.partNo)) {
            return;
        }
        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMfProcessObjectALS beanOldOrderInfo = FastJsonUtils.getSingleBean(s, BeanMfProcessObjectALS.class);
                        if (beanOldOrderInfo != null && beanOldOrderInfo.getData() != null) {
                            if (mBeanDataObject == null) {
                                mBeanDataObject = new ArrayList<>();
                            } else {
                                mBeanDataObject.clear();
                            }
                            for (int i = 0; i < beanOldOrderInfo.getData().size(); i++) {
                                // Each entry's id is its 1-based position in the reply; the third
                                // object, for example, gets "3". objectId is therefore a position
                                // within this list rather than a value read from the reply.
                                mBeanDataObject.add(new BeanData(beanOldOrderInfo.getData().get(i).getProcessObject(), (i + 1) + ""));
                            }
                        }
                        // With isOpen the picker is shown. Otherwise an object is chosen
                        // automatically: the first one, unless a label equals WORKPIECE, in which
                        // case the last such entry wins. The batch is then reset and
                        // getBatch(false) loads it.
                        if (isOpen) {
                            if (mBeanDataObject != null)
                                initProcessObject();
                        } else {
                            objectId = mBeanDataObject.get(0).getIdL();
                            objectName = mBeanDataObject.get(0).getLable();
                            for (BeanData data : mBeanDataObject) {
                                if (data.getLable().equals("WORKPIECE")) {
                                    objectId = data.getIdL();
                                    objectName = data.getLable();
                                }
                            }
                            batchName = "";
                            batchId = 0;
                            initHeardData(false);
                            getBatch(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBatch() {
        // Needs a process object first. It uses the same deferred pattern as initProcessObject: a
        // null list starts getBatch(true), whose reply calls initBatch again when there is more
        // than one batch.
        if (!StringUtil.isNotNUllEmpty(objectName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectProcessObject);
            return;
        }
        if (mBeanDataBatch == null) {
            getBatch(true);
        }
        if (mBeanDataBatch == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsBatch == null) {
            // A new batch choice updates the header and, through initHeardData(true), loads that
            // batch's plan tasks and source processes.
            pvOptionsBatch = PickerDialog.initOneOptionPicker(this, options, mBeanDataBatch, (List<String> list) -> {
                if (list != null && list.size() > 1) {
                    if (batchId == StringUtil.stringToLong(list.get(1))) {
                        return;
                    }
                    batchId = StringUtil.stringToLong(list.get(1));
                    batchName = StringUtil.removeStrNull(list.get(0));
                    initHeardData(true);
                }
            });
        }
        if (pvOptionsBatch != null) pvOptionsBatch.show();

    }

    private void getBatch(boolean isOpen) {
        BeanBomBatch bean = new BeanBomBatch();
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        bean.processObject = objectName;
        // No request is sent without a process object name.
        if (!StringUtil.isNotNUllEmpty(bean.processObject)) {
            return;
        }
        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanMfBomBatchALS beanOldOrderInfo = FastJsonUtils.getSingleBean(s, BeanMfBomBatchALS.class);
                        if (beanOldOrderInfo != null && beanOldOrderInfo.getData() != null) {
                            if (mBeanDataBatch == null) {
                                mBeanDataBatch = new ArrayList<>();
                            } else {
                                mBeanDataBatch.clear();
                            }
                            for (BeanMfBomBatchALS.DataBean bean : beanOldOrderInfo.getData()) {
                                // Unlike process objects, batch ids come from the reply itself.
                                mBeanDataBatch.add(new BeanData(bean.getBatchName(), bean.getBatchId()));
                            }
                            // A single batch is taken at once and its plan and source data load.
                            // With several batches the user must choose, and the picker opens only
                            // when isOpen is true. An empty reply changes nothing.
                            if (mBeanDataBatch.size() == 1) {
                                batchId = mBeanDataBatch.get(0).getIdL();
                                batchName = mBeanDataBatch.get(0).getLable();
                                initHeardData(true);
                            } else if (mBeanDataBatch.size() > 1) {
                                if (isOpen) {
                                    initBatch();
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
     * Fills the target-process switches from a plan task. It returns without change when
     * StringUtil.isNotNUllEmpty rejects data, as when no task is selected yet. The workpiece grid
     * is filled only when a source process is known as well.
     */
    private void initViewData(BeanPlanListByBatchIdALS.DataBean data) {
        if (!StringUtil.isNotNUllEmpty(data)) return;
        mTargetProcess.setVisibility(View.VISIBLE);
        String processName = StringUtil.removeStrNull(data.getProcessName());
        mTargetProcessName.setText(processName.isEmpty() ? "" : "( " + processName + " )");
        // Setting clamping can fire its listener, which changes the radios, on-machine calibration
        // and prepare-materials. setAdjust and the lines after it run later and overwrite those,
        // so the task's own values win.
        mCkClamping.setChecked((data.getMachineClass() == 1 && data.getPreReq() == 1));
        mCkClamping.setEnabled(data.getMachineClass() == 1);
        mShareClamping.setChecked(data.getSetupId() != 0);
        // Shared clamping is checked when the task has a setupId. It is editable only for machine
        // class 1 when getFistSetupProcess is not 1, and the row shows only when getShowSetup is
        // 1.
        mShareClamping.setEnabled((data.getMachineClass() == 1 && data.getFistSetupProcess() != 1));
        mShareClampingRoot.setVisibility(data.getShowSetup() == 1 ? View.VISIBLE : View.GONE);
        setAdjust(data);
        mCkAdjustOnMachine.setChecked((data.getAdjustOnMachine() == 1));
        mCkAdjustOnMachine.setEnabled(data.isHaveQzCam());
        setCmm(data);
        mCkNowPrepareMaterials.setEnabled((data.getMachineClass() == 1 && data.getPreReq() == 1));
        mCkNowPrepareMaterials.setChecked((data.getMachineClass() == 1 && data.getPreReq() == 1));
        if (StringUtil.isNotNUllEmpty(seleSourceProcess)) {
            // The task's workpiece ids are handed to the adapter before the source process
            // workpieces are set and the grid is redrawn.
            workpieceAdapter.setWkIds(data.getWorkpieceList());
            workpieceAdapter.setDatas(seleSourceProcess.getSchInoutWorkpieceVOList(), false);
            workpieceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the calibration radio. The default is 0 unless the task is machine class 1 with
     * preReq 1, in which case it is the task's cmmAdjust, or 1 when that is null. If every
     * workpiece of the source process agrees, their shared value replaces the default.
     */
    private void setAdjust(BeanPlanListByBatchIdALS.DataBean data) {
        int cmmAdjust = 0;
        if (data.getMachineClass() == 1 && data.getPreReq() == 1) {
            cmmAdjust = data.getCmmAdjust() != null ? data.getCmmAdjust() : 1;
        }
        if (StringUtil.isNotNUllEmpty(seleSourceProcess)) {
            List<BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean> list = seleSourceProcess.getSchInoutWorkpieceVOList();
            if (list != null && list.size() > 0) {
                int mcmmAdjust = 0;
                if (list.get(0).getSchScheduleVO() != null && StringUtil.isNotNUllEmpty(list.get(0).getSchScheduleVO().getCmmAdjust())) {
                    mcmmAdjust = list.get(0).getSchScheduleVO().getCmmAdjust();
                }
                int adjustCount = 0;
                for (BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean bean : list) {
                    int madjust = 0;
                    if (bean.getSchScheduleVO() != null && StringUtil.isNotNUllEmpty(bean.getSchScheduleVO().getCmmAdjust())) {
                        madjust = bean.getSchScheduleVO().getCmmAdjust();
                    }
                    // A workpiece counts only if its source type is 1 and its value equals the
                    // first workpiece's value. A workpiece without a schedule counts as 0.
                    if (bean.getSourceType() == 1 && mcmmAdjust == madjust) {
                        adjustCount = adjustCount + 1;
                    }
                }
                // For example, three workpieces, all of source type 1 with cmmAdjust 1, give a
                // count of 3, which equals 3, so cmmAdjust becomes 1. If one of them has source
                // type 2, the count is 2 and the task default stays.
                if (adjustCount == list.size()) {
                    cmmAdjust = mcmmAdjust;
                }
            }
        }
        if (cmmAdjust == 1) {
            mRbThreeCoordinates.setChecked(true);
        } else {
            mRbInvalid.setChecked(true);
        }
        // The radios are enabled only for machine class 1 with clamping on. This reads mCkClamping
        // after initViewData has already set it.
        mRbInvalid.setEnabled(data.getMachineClass() == 1 && mCkClamping.isChecked());
        mRbThreeCoordinates.setEnabled((data.getMachineClass() == 1 && mCkClamping.isChecked()));
    }

    /**
     * Same rule as setAdjust, applied to the selected workpieces instead of all workpieces of the
     * source process. Does nothing while no plan task is selected, and every selected item must be a
     * SchInoutWorkpieceVOListBean, as placed in the adapter by initViewData. With nothing selected
     * the task default is used. The enabled state of the radios is not changed here.
     */
    private void onClickWorkPieceSetAdust() {
        if (selePlanTask == null) {
            return;
        }
        int cmmAdjust = 0;
        if (selePlanTask.getMachineClass() == 1 && selePlanTask.getPreReq() == 1) {
            cmmAdjust = selePlanTask.getCmmAdjust() != null ? selePlanTask.getCmmAdjust() : 1;
        }

        List<BeanBaseWorkPiece> list = workpieceAdapter.getSeleDatas();
        if (list != null && list.size() > 0) {
            BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean bean = (BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean) list.get(0);
            int mcmmAdjust = 0;
            if (bean.getSchScheduleVO() != null && StringUtil.isNotNUllEmpty(bean.getSchScheduleVO().getCmmAdjust())) {
                mcmmAdjust = bean.getSchScheduleVO().getCmmAdjust();
            }
            // For example, with two selected workpieces of source type 1 whose values are both 0,
            // cmmAdjust becomes 0 and Invalid is checked even when the task default is 1.
            int adjustCount = 0;
            for (BeanBaseWorkPiece bean1 : list) {
                BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean childBean = (BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean) bean1;
                int madjust = 0;
                if (childBean.getSchScheduleVO() != null && StringUtil.isNotNUllEmpty(childBean.getSchScheduleVO().getCmmAdjust())) {
                    madjust = childBean.getSchScheduleVO().getCmmAdjust();
                }
                if (childBean.getSourceType() == 1 && mcmmAdjust == madjust) {
                    adjustCount = adjustCount + 1;
                }
            }
            if (adjustCount == list.size()) {
                cmmAdjust = mcmmAdjust;
            }
        }
        if (cmmAdjust == 1) {
            mRbThreeCoordinates.setChecked(true);
        } else {
            mRbInvalid.setChecked(true);
        }

    }

    private void setCmm(BeanPlanListByBatchIdALS.DataBean data) {
        // needQcFlagSetVal decides the switch. 4 follows qcFlag, 1 forces it on and 2 forces it
        // off.
        boolean checked;
        if (data.getNeedQcFlagSetVal() == 4) {
            checked = (data.getQcFlag() == 1);
        } else if (data.getNeedQcFlagSetVal() == 1) {
            checked = true;
        } else if (data.getNeedQcFlagSetVal() == 2) {
            checked = false;
        } else {
            // For any other value, when it is 3 and the first schedule's flag is known (not -1),
            // that flag decides; otherwise qcFlag does. For example, setting 3 with a
            // first-schedule flag of 0 unchecks the switch even when qcFlag is 1.
            if (data.getFirstSchScheduleQcFlag() != -1 && data.getNeedQcFlagSetVal() == 3) {
                checked = (data.getFirstSchScheduleQcFlag() == 1);
            } else {
                checked = (data.getQcFlag() == 1);
            }
        }
        mCmm.setChecked(checked);
        // The row shows only for inspected tasks (qcFlag 1) when the setting is not 4; setting 4
        // mirrors qcFlag with the row hidden. The switch is editable only when needQcFlagUpadte is
        // 1.
        mCmmRoot.setVisibility((data.getQcFlag() == 1 && data.getNeedQcFlagSetVal() != 4) ? View.VISIBLE : View.GONE);
        mCmm.setEnabled(data.getNeedQcFlagUpadte() == 1);
    }

    private void initProcess() {
        // Returns until getSourceProcess has filled mBeanDataProcess, which happens only when
        // there is more than one source process.
        if (mBeanDataProcess == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsProcess == null) {
            pvOptionsProcess = PickerDialog.initOneOptionPicker(this, options, mBeanDataProcess, (List<String> list) -> {
                if (list != null && list.size() > 1) {
                    if (sourceProcessId == StringUtil.stringToLong(list.get(1))) {
                        return;
                    }
                    sourceProcessId = StringUtil.stringToLong(list.get(1));
                    // The chosen id is looked up as a string key in sourcePMap, matching how
                    // getSourceProcess filled the map.
                    if (sourcePMap != null && sourcePMap.get(sourceProcessId + "") != null) {
                        BeanFIMSourceProcessALS.DataBean bean = sourcePMap.get(sourceProcessId + "");
                        mSourceProcessName2.setText(bean.isCheckoutFlag() ? StringUtil.removeStrNull(bean.getProcessName()) :
                                AppUtil.getRessString(R.string.mf_assign));
                        mSourceProcessAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                        mSourceProcessAdapter.setDatas(bean.getSchPlanAbleInfoList());
                        mSourceProcessAdapter.notifyDataSetChanged();
                        seleSourceProcess = bean;
                        // Redrawing with the new source process replaces the workpiece grid and
                        // works out the calibration radio again from its workpieces.
                        initViewData(selePlanTask);
                    }
                }
            });
        }
        if (pvOptionsProcess != null) pvOptionsProcess.show();
    }

    /**
     * Loads the plan tasks of the batch for the section. The first task is preselected and shown
     * in the summary fields, and the whole list goes to mProcessInfoAdapter so the user can switch
     * tasks.
     */
    private void getQueryPlanListByBatchId() {
        BeanPlanListByBatchId bean = new BeanPlanListByBatchId();
        bean.batchId = StringUtil.longRemoveZero(batchId);
        bean.sectionId = StringUtil.longRemoveZero(sectionId);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                // refreshComplete runs before the reply is parsed, so the pull header finishes
                // even when parsing throws.
                prtCfl.refreshComplete();
                try {
                    DialogManger.dismissLoadingDialog();
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPlanListByBatchIdALS beanOldOrderInfo = FastJsonUtils.getSingleBean(s, BeanPlanListByBatchIdALS.class);
                        if (beanOldOrderInfo != null && StringUtil.isNotNUllEmpty(beanOldOrderInfo.getData())) {
                            mProcessInfo.setVisibility(View.VISIBLE);
                            selePlanTask = beanOldOrderInfo.getData().get(0);
                            mTaskName.setText(StringUtil.removeStrNull(selePlanTask.getTaskName()));
                            mNum.setText(StringUtil.removeStrNull(selePlanTask.getQuantity()));
                            mPlanResources.setText(StringUtil.removeStrNull(selePlanTask.getGroupName()));
                            mBatchDelivery.setText(StringUtil.dateFormattingCorrection(selePlanTask.getDeliveryTime()));
                            mProcessInfoAdapter.setSeleData(selePlanTask);
                            mProcessInfoAdapter.setDatas(beanOldOrderInfo.getData());
                            mProcessInfoAdapter.notifyDataSetChanged();
                            initViewData(selePlanTask);
                            return;
                        }
                    }
                    // An empty or failed reply hides both the process info and target process
                    // blocks and drops the previous batch's plan task.
                    mProcessInfo.setVisibility(View.GONE);
                    mTargetProcess.setVisibility(View.GONE);
                    selePlanTask = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getSourceProcess() {
        // Shows no loading dialog of its own and is sent together with getQueryPlanListByBatchId.
        BeanFIMSourceProcess bean = new BeanFIMSourceProcess();
        bean.batchId = StringUtil.longRemoveZero(batchId);
        bean.sectionId = StringUtil.longRemoveZero(sectionId);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String result) {
                mSourceProcess.setVisibility(View.GONE);
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String s) {
                prtCfl.refreshComplete();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanFIMSourceProcessALS beanOldOrderInfo = FastJsonUtils.getSingleBean(s, BeanFIMSourceProcessALS.class);
                        if (StringUtil.isNotNUllEmpty(beanOldOrderInfo) && StringUtil.isNotNUllEmpty(beanOldOrderInfo.getData())) {
                            BeanFIMSourceProcessALS.DataBean bean = beanOldOrderInfo.getData().get(0);
                            // One source process is shown as a fixed label with no picker. Several
                            // show a tappable row whose picker is fed by sourcePMap and
                            // mBeanDataProcess.
                            if (beanOldOrderInfo.getData().size() == 1) {
                                mSourceProcessRoot.setVisibility(View.GONE);
                                mSourceProcessName.setVisibility(View.VISIBLE);
                                String processName;
                                if (bean.isCheckoutFlag()) {
                                    processName = StringUtil.removeStrNull(bean.getProcessName());
                                } else {
                                    processName = AppUtil.getRessString(R.string.mf_assign);
                                }
                                // The single-process label wraps the name in parentheses unless
                                // the name is empty.
                                processName = processName.isEmpty() ? "" : "（ " + processName + " ）";
                                mSourceProcessName.setText(processName);
                                mSourceProcessAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                                mSourceProcessAdapter.setDatas(bean.getSchPlanAbleInfoList());
                            } else if (beanOldOrderInfo.getData().size() > 1) {
                                mSourceProcessRoot.setVisibility(View.VISIBLE);
                                mSourceProcessName.setVisibility(View.GONE);
                                String processName;
                                if (bean.isCheckoutFlag()) {
                                    processName = StringUtil.removeStrNull(bean.getProcessName());
                                } else {
                                    processName = AppUtil.getRessString(R.string.mf_assign);
                                }
                                mSourceProcessName2.setText(processName);
                                mSourceProcessAdapter.setCheckoutFlag(bean.isCheckoutFlag());
                                mSourceProcessAdapter.setDatas(bean.getSchPlanAbleInfoList());
                                // The map and picker list are refilled in place. The existing
                                // pvOptionsProcess was built on the same mBeanDataProcess object,
                                // so it sees the new rows.
                                if (sourcePMap == null) {
                                    sourcePMap = new HashMap<>();
                                } else {
                                    sourcePMap.clear();
                                }
                                if (mBeanDataProcess != null) {
                                    mBeanDataProcess.clear();
                                } else {
                                    mBeanDataProcess = new ArrayList<>();
                                }
                                for (BeanFIMSourceProcessALS.DataBean databean : beanOldOrderInfo.getData()) {
                                    sourcePMap.put(databean.getSourceProcessId() + "", databean);
                                    mBeanDataProcess.add(new BeanData(databean.getProcessName(), databean.getSourceProcessId()));
                                }
                            }
                            mSourceProcessAdapter.notifyDataSetChanged();
                            mSourceProcess.setVisibility(View.VISIBLE);
                            // The first source process is preselected whatever the count, and
                            // initViewData then redraws with whichever plan task is current.
                            seleSourceProcess = bean;
                            sourceProcessId = bean.getSourceProcessId();
                            initViewData(selePlanTask);
                            return;
                        }
                    }
                    // An empty or failed reply hides the whole source process block.
                    mSourceProcess.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirm() {
        // Only plan tasks with manufactureMode 1 can be saved. Other modes get a toast, and a null
        // task makes the tap do nothing.
        if (StringUtil.isNotNUllEmpty(selePlanTask) && selePlanTask.getManufactureMode() == 1) {
            if (!StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
                ToastUtil.showSecurity(R.string.mf_hint_PlsSeleIncomeMaterialWorkPiece);
                return;
            }
            // Remarks are limited to 250 characters. The toast appends the number 250 to the
            // max-length text.
            if (StringUtil.isNotNUllEmpty(mNeedAttention.getText().toString()) && (mNeedAttention.getText().toString().length() > 250)) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_inputMaxLength) + 250);
                return;
            }
            BeanIncomeMateriaSave save = new BeanIncomeMateriaSave();
            save.targetSchPlanId = selePlanTask.getSchPlanId();
            save.needSetupFlag = (mCkClamping.isChecked() ? 1 : 0);
            // setSetupIdIsNull is the inverse of shared clamping: shared gives 0 and not shared
            // gives 1. cmmAdjustFlag is 1 only when Three coordinates is checked and Invalid is
            // not.
            save.setSetupIdIsNull = (mShareClamping.isChecked() ? 0 : 1);
            save.cmmAdjustFlag = (!mRbInvalid.isChecked() && mRbThreeCoordinates.isChecked() ? 1 : 0);
            save.adjustOnMachineFlag = (mCkAdjustOnMachine.isChecked() ? 1 : 0);
            save.remark = new HashMap<>();
            // The remark is sent as a map keyed by the target plan's id.
            save.remark.put(selePlanTask.getSchPlanId() + "", mNeedAttention.getText().toString());
            save.schInoutWorkpieceIds = ListUtil.getListToArray(workpieceAdapter.getSeleDatas());
            // needQcFlag is taken from the switch (1 or 0) only for inspected tasks, and is 2
            // otherwise, whatever the hidden switch shows.
            if (selePlanTask.getQcFlag() == 1) {
                save.needQcFlag = (mCmm.isChecked() ? 1 : 0);
            } else {
                save.needQcFlag = 2;
            }
            save.preparationFlag = (mCkNowPrepareMaterials.isChecked() ? 1 : 0);
            boolean isOnlyOuts = false;
            boolean isOnlyOutsnull = false;
            Set<String> asmFlags = new HashSet<>();
            for (BeanBaseWorkPiece bean : workpieceAdapter.getSeleDatas()) {
                BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean workpieceVOListBean = (BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean) bean;
                if (workpieceVOListBean != null && workpieceVOListBean.getSchScheduleVO() != null) {
                    BeanFIMSourceProcessALS.DataBean.SchInoutWorkpieceVOListBean.SchScheduleVOBean schScheduleVOBean = workpieceVOListBean.getSchScheduleVO();

                    // Outsource values decide the warning. Any value of 1 sets isOnlyOuts and
                    // clears isOnlyOutsnull, while a value above 1 sets isOnlyOutsnull. For
                    // example, 2 then 1 gives only isOnlyOuts; 1 then 2 sets both, and isOnlyOuts
                    // is checked first.
                    if (schScheduleVOBean.getOutsource() > 1) {
                        isOnlyOutsnull = true;
                    }
                    if (schScheduleVOBean.getOutsource() == 1) {
                        isOnlyOuts = true;
                        isOnlyOutsnull = false;
                    }
                    asmFlags.add(schScheduleVOBean.getAsmFlag() + "");
                }
            }
            // Group-child flags (2 or 4) cannot be mixed with flags 0, 1 or 3. For example,
            // selected flags {1, 2} are rejected, while {2, 4} pass this check.
            if ((asmFlags.contains("0") || asmFlags.contains("1") || asmFlags.contains("3")) && (asmFlags.contains("2") || asmFlags.contains("4"))) {
                ToastUtil.showSecurity(R.string.mf_hint_GroupChildCanNotOperateWithParentAndNormalComponent);
                return;
            }
            // Group-child workpieces also cannot be saved with prepare-materials switched on.
            if ((asmFlags.contains("2") || asmFlags.contains("4")) && mCkNowPrepareMaterials.isChecked()) {
                ToastUtil.showSecurity(R.string.mf_hint_SettingUpOrReplacingSubPartsCannotBeCheckedToStartPreparingMaterials);
                return;
            }
            // Either warning saves only after the positive button. Any other button just closes
            // the dialog and nothing is sent.
            if (isOnlyOuts) {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedIsContinueOperation));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                DialogManger.showNormalDialog(mThis, param, (view, dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        saveData(save);
                    }
                });

            } else if (isOnlyOutsnull) {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedApplyIsContinueOperation));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                DialogManger.showNormalDialog(mThis, param, (view, dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        saveData(save);
                    }
                });
            } else {
                saveData(save);
            }

        } else if (StringUtil.isNotNUllEmpty(selePlanTask) && selePlanTask.getManufactureMode() != 1) {
            ToastUtil.showSecurity(R.string.mf_hint_batchTypeWorkNoSupport);
        }
    }

    private void saveData(BeanIncomeMateriaSave bean) {
        // Check-in type 2 is set on every save sent from this screen.
        bean.setCheckInType(2);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String result) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // On success the screen returns result code 5 to its caller and closes. On
                        // failure it stays open with its inputs unchanged.
                        setResult(5);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeMenu() {
        // Called by the close callback after each drawer session, whether or not the choice was
        // applied.
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        // Called by the loaders only when they were started with isOpen true and their list has
        // arrived.
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public int setview() {
        return R.layout.activity_mf_force_income_material;
    }
}
