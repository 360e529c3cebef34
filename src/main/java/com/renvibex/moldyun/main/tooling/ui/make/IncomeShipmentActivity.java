/*
 * Runs the station in/out screen for tooling work. The user narrows folder, mold and part in a
 * side drawer, then picks a process object and batch in pickers, or scans a code that fills mold,
 * part, object and batch at once. A chosen batch loads its workpieces, and the selected workpieces
 * drive getShipmentData, which lists the schedule steps, puts one into showInoutData and renders
 * it through initD_view. The incoming, arrange and shipment buttons act on that step's workpiece
 * ids and reload afterwards. The callbacks share the selection fields, the adapters' selected and
 * waiting lists, mTaskMSection and the static bitmapList, and setEvents relies on adapters and the
 * side view created in init.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeMateriaSave;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeShipment;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeShipmentALS;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeShipmentWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeShipmentWorkPieceALS;
import com.renvibex.moldyun.main.tooling.bean.BeanLeakEleForInout;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBomBatchALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessObjectALS;
import com.renvibex.moldyun.main.tooling.bean.BeanScanReadData;
import com.renvibex.moldyun.main.tooling.bean.BeanScanReadDataALS;
import com.renvibex.moldyun.main.tooling.bean.BeanShipmentSave;
import com.renvibex.moldyun.main.tooling.bean.BeanTasKMSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskManagerSection;
import com.renvibex.moldyun.main.tooling.dao.IncomeShipmentProcessAdapter;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.main.tooling.data.FIMParm;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.thread.ThreadDelayOperation;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.upLoadFile.bean.UpLoadParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.ScrollViewExtend;
import com.renvibex.moldyun.view.customview.OnOffCheckBox;
import com.renvibex.moldyun.view.customview.ScrollTextView;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;
import com.renvibex.moldyun.view.customview.TextViewItem;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 进出工位
 */
public class IncomeShipmentActivity extends BaseActivity implements SideCommonLayout.ScreeningCallback {
    private ImageView mIv_back, mScan;
    private TextView mTitle;
    /**
     * Header rows: each shows the current folder, mold-part, process object or batch, and a tap
     * opens the matching drawer list or picker.
     */
    private TextViewItem mFolder, mMoldPart, mProcessObject, mBatch;//title
    /**
     * Check-all for the workpiece grid; the code keeps it checked exactly when the selected count
     * equals the waiting count.
     */
    private CheckBox mCkWorkPiece;//全选
    private SlidingCheckLayout mSclWorkPiece;//子件
    private MyRecyclerView mWorkPieceRcv, mProcessRcv;
    /**
     * Detail panel for showInoutData, filled only by initD_view.
     */
    private TextView mD_processContent, mD_workOrder, mD_cmmAdjust, mD_adjustOnMachine, mD_cmm, mD_clamping, mD_incomingMaterialTime,
            mD_incomingMaterialUser, mD_shipmentTime, mD_shipmentUser, mD_currStatus, mD_incomeQuantity, mD_shipmentQuantity, mD_estimateWorkhours,
            mD_planStartTime, mD_planEndTime;
    /**
     * Editable form of the adjust-on-machine flag, shown instead of mD_adjustOnMachine only while
     * the step offers incoming.
     */
    private CheckBox mD_adjustOnMachineCk;//是否在机调整
    private LinearLayout mD_root;
    /**
     * Action buttons; initD_view hides all three first and then decides each one per step.
     */
    private TextView mOp_incomingMaterial, mOp_arrange, mOp_shipment;//操作按钮
    private ScrollTextView mFab;//强制进料
    /**
     * Rows holding the forced switches, visible only with the matching permission read in init.
     */
    private LinearLayout mFR_Operation, mFR_ShipmentOp;//强制操作
    private OnOffCheckBox mF_Operation, mF_ShipmentOp;//开关
    private TextView mT_estimateWorkhours;
    private LinearLayout mRoot;

    /**
     * Picture section for shipment; shown only from initD_view when permission and the step's
     * uploadImg allow it.
     */
    private LinearLayout mShipmentImage;
    private MyRecyclerView mShipmentImageRcv;
    /**
     * Static, so it outlives this activity; init rebuilds it, and onActivityResult and initD_view
     * replace it with a new list object, which is why each replacement is followed by
     * setBitmapList on the adapter.
     */
    public static List<BitmapData> bitmapList;
    public BitmapImgAdapter mBitmapAdapter;
    private DCIMUtils dcimUtils;
    public UpLoadFile upLoadFile;
    /**
     * From the UpLoadPartPic permission; together with the step's uploadImg value of 1 it decides
     * whether pictures are shown and uploaded.
     */
    private boolean isUpLoadPartPic;

    private IncomeShipmentActivity mThis;
    private IncomeShipmentProcessAdapter mAdapter;
    private MFWorkpieceAdapter workpieceAdapter;

    /**
     * Drawer keys for the mold, part and folder lists; onResume publishes them as
     * SideConstant.KEY_ONE, KEY_TWO and KEY_THREE.
     */
    private String keyMold = "moldNoKey", keyPart = "partNoKey", keyFolder = "mfFolderKey";
    /**
     * Key of the drawer list being browsed; setSideData, onSideMeunRefreshLoad and the seleSide
     * lookups all branch on it.
     */
    protected String currKey = "";

    private DrawerLayout mDrawer;//侧边菜单
    protected LinearLayout mNavigationView;//侧边的父容器
    private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
    private ScrollViewExtend scrollView;

    /**
     * Current selection; a zero id or an empty name means nothing chosen. moldNoName and partName
     * start as empty strings because setSideData calls equals on partName, which would throw on
     * null.
     */
    private String folderName, moldNoName = "", partName = "", objectName, batchName;
    private long folderId, moldNoId, objectId, batchId;

    /**
     * Request 4 is shared by the scanner, forced incoming and arrange screens: result 5 reloads
     * the step data, and a scanner result carries the code under paramString. Requests 1 and 2
     * belong to DCIMUtils, and 11 comes back from the image zoom screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 5) {//强制进料
            getShipmentData();
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {//扫码
            if (null != data) {
                scanBarCode(data.getStringExtra("paramString"));
            }
        }
        if (requestCode == 2 || requestCode == 1) {
            // Refills the existing list in place, so the object the adapter holds stays the same.
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && resultCode == Global.ImageZoom_RESULT_OK) {
            // The zoom screen returns its possibly edited list, which becomes the new bitmapList;
            // the adapter is re-pointed because the field now holds a different object.
            List<BitmapData> thumbnailList = (List<BitmapData>) data.getSerializableExtra("paramList");
            if (thumbnailList != null) {
                bitmapList = thumbnailList;
                mBitmapAdapter.setBitmapList(bitmapList);
                mBitmapAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int setview() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_income_shipment;
    }

    @Override
    public void findview() {
        // Binds every view field; init and setEvents use these, so this must run first.
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mScan = findViewById(R.id.icon_iv_right2);
        mFolder = findViewById(R.id.mf_incomeShipment_folder);
        mMoldPart = findViewById(R.id.mf_incomeShipment_moldNo_partNo);
        mProcessObject = findViewById(R.id.mf_incomeShipment_processObject);
        mBatch = findViewById(R.id.mf_incomeShipment_batch);
        mCkWorkPiece = findViewById(R.id.mf_incomeShipment_workPieceCheckAll);
        mSclWorkPiece = findViewById(R.id.mf_incomeShipment_workPiece_Scl);
        mWorkPieceRcv = findViewById(R.id.mf_incomeShipment_workPiece_rcv);
        mProcessRcv = findViewById(R.id.mf_incomeShipment_processRlv);

        //shipmentData
        mD_processContent = findViewById(R.id.mf_incomeShipment_d_processContent);//工序内容
        mD_workOrder = findViewById(R.id.mf_incomeShipment_d_workOrder);//工单号
        mD_cmmAdjust = findViewById(R.id.mf_incomeShipment_d_cmmAdjust);//CMM调整
        mD_adjustOnMachine = findViewById(R.id.mf_incomeShipment_d_adjustOnMachine);//是否在机调整
        mD_adjustOnMachineCk = findViewById(R.id.mf_incomeShipment_d_adjustOnMachine_ck);
        mD_cmm = findViewById(R.id.mf_incomeShipment_d_cmm);//CMM检测
        mD_clamping = findViewById(R.id.mf_incomeShipment_d_clamping);//夹紧根据情况
        mD_incomingMaterialTime = findViewById(R.id.mf_incomeShipment_d_incomingMaterialTime);//实际进料时间
        mD_incomingMaterialUser = findViewById(R.id.mf_incomeShipment_d_incomingMaterialUser);//实际进料人
        mD_shipmentTime = findViewById(R.id.mf_incomeShipment_d_shipmentTime);//实际出料时间
        mD_shipmentUser = findViewById(R.id.mf_incomeShipment_d_shipmentUser);//实际出料人
        mD_currStatus = findViewById(R.id.mf_incomeShipment_d_currStatus);//当前状态
        mD_incomeQuantity = findViewById(R.id.mf_incomeShipment_d_incomeQuantity);//进料数量
        mD_shipmentQuantity = findViewById(R.id.mf_incomeShipment_d_shipmentQuantity);//出料数量
        mD_estimateWorkhours = findViewById(R.id.mf_incomeShipment_d_estimateWorkhours);//预估工时
        mT_estimateWorkhours = findViewById(R.id.mf_incomeShipment_d_estimateWorkhours_title);//预估工时
        mD_planStartTime = findViewById(R.id.mf_incomeShipment_d_planStartTime);//计划开始时间
        mD_planEndTime = findViewById(R.id.mf_incomeShipment_d_planEndTime);//计划结束时间
        mD_root = findViewById(R.id.mf_incomeShipment_d_root);

        //mOperation row
        mOp_incomingMaterial = findViewById(R.id.mf_incomeShipment_incomingMaterial);//进料
        mOp_arrange = findViewById(R.id.mf_incomeShipment_arrange);//排工
        mOp_shipment = findViewById(R.id.mf_incomeShipment_shipment);//出料
        // Floating forced-incoming button; init hides it without the ForceIncoming permission.
        mFab = findViewById(R.id.mf_incomeShipment_fb);//强制进料

        //强制操作 / 强制出料
        mFR_Operation = findViewById(R.id.mf_incomeShipment_forcedOperation_root);
        mFR_ShipmentOp = findViewById(R.id.mf_incomeShipment_forcedShipment_root);
        mF_Operation = findViewById(R.id.mf_incomeShipment_forcedOperation_ck);
        mF_ShipmentOp = findViewById(R.id.mf_incomeShipment_forcedShipment_ck);
        mRoot = findViewById(R.id.mf_incomeShipment_root);

        /*
         * sideMenu
         * */
        mDrawer = findViewById(R.id.sideMenu_drawer);//侧边菜单
        mNavigationView = findViewById(R.id.sideMenu_container);//侧边的父容器

        // Pull-to-refresh frame and the scroll view it wraps; setPullRefer lets a pull start only
        // while scrollView is at its top.
        prtCfl = findViewById(R.id.mf_prtCFL_SV);
        scrollView = findViewById(R.id.mf_scroll_view);

        //shipmentImage
        mShipmentImage = findViewById(R.id.mf_incomeShipmentImage);
        mShipmentImageRcv = findViewById(R.id.mf_incomeShipmentImage_rcv);
    }

    @Override
    public void init() {
        // Sets up titles, adapters, picker options, the drawer, permission flags and the picture
        // grid; the adapters and drawer made here are used by setEvents.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mf_IncomingShipments);
        mScan.setVisibility(View.VISIBLE);
        mScan.setImageResource(R.mipmap.nav_ic_scan);
        // Module value "2" switches the estimate unit from hours to minutes; otherwise timeUint
        // keeps " h ".
        if ("2".equals(ModuleValueByCode.getInstance(mThis).getModuleValue("CappProcessTimeUnit"))) {
            timeUint = " min ";
        }
        // The title text holds the literal placeholder MDB_HintMark, replaced by the unit, so with
        // module value "2" it reads " min ".
        mT_estimateWorkhours.setText(mT_estimateWorkhours.getText().toString().replace("MDB_HintMark", timeUint));
        // Created before any request so taskManagerSection can fill it and initD_view can read it.
        mTaskMSection = new HashMap<>();
        workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
        // Workpieces sit in a 7-column vertical grid; the steps below use one horizontal row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false);
        mWorkPieceRcv.setLayoutManager(gridLayoutManager);
        mWorkPieceRcv.setAdapter(workpieceAdapter);

        mAdapter = new IncomeShipmentProcessAdapter(mThis);
        GridLayoutManager glm = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        mProcessRcv.setLayoutManager(glm);
        mProcessRcv.setAdapter(mAdapter);
        //options data
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null)
            options = beanOptions.getData();
        initSideMenu();
        //action permission
        isPermissionArrange = AccessUtils.hasSubMenu("tooling.SectionTaskManage.Arrange");
        isPermissionForcedShipment = AccessUtils.hasSubMenu("tooling.IncomeShipments.ForceShipment");
        isPermissionForcedOperation = AccessUtils.hasSubMenu("tooling.IncomeShipments.ForceOperation");
        isPermissionForcedIncoming = AccessUtils.hasSubMenu("tooling.SectionTaskManage.ForceIncoming");

        mFab.setVisibility(isPermissionForcedIncoming ? View.VISIBLE : View.GONE);
        mFR_Operation.setVisibility(isPermissionForcedOperation ? View.VISIBLE : View.GONE);
        mFR_ShipmentOp.setVisibility(isPermissionForcedShipment ? View.VISIBLE : View.GONE);
        //image
        isUpLoadPartPic = AccessUtils.hasSubMenu("tooling.IncomeShipments.UpLoadPartPic");
        // DCIMUtils and the adapter are both capped at 5 pictures; the 1006 passed to UpLoadFile
        // matches the URL type set in shipmentUpLoadPic.
        dcimUtils = new DCIMUtils(this);
        bitmapList = new ArrayList<>();
        upLoadFile = new UpLoadFile(this, 1006);
        mBitmapAdapter = new BitmapImgAdapter(this, bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        mBitmapAdapter.setMaxNum(5);
        dcimUtils.setMaxNum(5);
        GridLayoutManager glm0 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        mShipmentImageRcv.setLayoutManager(glm0);
        mShipmentImageRcv.setAdapter(mBitmapAdapter);
    }

    /**
     * Drawer parameters; its ymbol and placeholder flags are passed to every SideConstant id and
     * name lookup.
     */
    protected SideMenuParam mMenuparam;

    /**
     * 初始化侧边
     */
    private void initSideMenu() {
        // SideConstant is static, so its stored key values and data are cleared before this drawer
        // is built, dropping what another screen left.
        mMenuparam = new SideMenuParam().setYmbols(false);//设置 mold+ 加号
        //动态加载侧拉
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);

        // Locked closed so the user cannot swipe it open; openMenu still opens it from code once a
        // list has loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        // 创建侧边栏实例
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Only one item can be chosen at a time in the drawer.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        //是否展开一级分类
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // seleSide remembers the last confirmed item per key so the list loaders can put it back
        // at the head of page 1.
        seleSide = new HashMap<>();
        partNoSideDataList = new ArrayList<>();
        // Item taps inside the drawer come back through onickItem.
        mSideView.setScreeningCallback(mThis);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-published on every resume because the static keys may have been changed by another
        // screen; getFolder, getMoldNo and getPartNo clear stored entries through them.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyFolder;
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        // Opens the scanner in the in/out mode with request 4; the scanned code comes back in
        // onActivityResult.
        mScan.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_MF_IncomingShipment);
            startActivityForResult(intent, 4);
        });
        // Hands the whole current selection to the forced incoming screen; returning with result 5
        // reloads step data.
        mFab.setOnClickListener(v -> {
            Intent i = new Intent(mThis, ForceIncomeMaterialActivity.class);
            FIMParm incomeShipmentParm = new FIMParm();
            incomeShipmentParm.setFolderId(folderId);
            incomeShipmentParm.setFolderName(folderName);
            incomeShipmentParm.setMoldNoId(moldNoId);
            incomeShipmentParm.setMoldNoName(moldNoName);
            incomeShipmentParm.setPartName(partName);
            incomeShipmentParm.setProcessObjectId(objectId);
            incomeShipmentParm.setProcessObjectName(objectName);
            incomeShipmentParm.setBatchId(batchId);
            incomeShipmentParm.setBatchName(batchName);
            i.putExtra("paramObjectPARAM", incomeShipmentParm);
            startActivityForResult(i, 4);
        });
        // Re-renders the shown step so buttons hidden for lack of role appear or vanish with the
        // switch.
        mF_Operation.setOnClickListener(v -> {
            isForcedOperation = mF_Operation.isChecked();
            if (showInoutData != null)
                initD_view(showInoutData);
        });
        // Forced shipment also turns on forced operation when that switch is visible; unchecking
        // forced shipment leaves forced operation as it is.
        mF_ShipmentOp.setOnClickListener(v -> {
            isForcedShipmentOp = mF_ShipmentOp.isChecked();
            if (isForcedShipmentOp && mFR_Operation.getVisibility() == View.VISIBLE) {
                mF_Operation.setChecked(true);
                isForcedOperation = mF_Operation.isChecked();
            }
            if (showInoutData != null)
                initD_view(showInoutData);
        });
        //root
        mFolder.setTextViewItemListener(v -> {
            getFolder(true);
        });
        mMoldPart.setTextViewItemListener(v -> {
            getMoldNo(true);
        });
        mProcessObject.setTextViewItemListener(v -> {
            initProcessObject();
        });
        mBatch.setTextViewItemListener(v -> {
            initBatch();
        });
        /*
         * side
         * */
        mSideView.setRefreshLoad((REFRESH_OR_LOAD, soltId, retrieve) -> {
            if (REFRESH_OR_LOAD == mSideView.REFRESH) {//刷新
                sidePageNum = 1;
            } else if (REFRESH_OR_LOAD == mSideView.LOAD) {//加载
                sidePageNum = sidePageNum + 1;
            } else if (REFRESH_OR_LOAD == mSideView.RETRIEVE) {//搜索
                sideKeyWord = retrieve;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });
        mSideView.setCloseMenuCallBack((isCheckBox) -> {
            // isCheckBox true means the user confirmed: the chosen id and name for currKey are
            // read, nulls become empty strings, a non-empty id is remembered in seleSide and an
            // empty one is forgotten, then setSideData applies it. Search text and page are reset
            // whether or not anything was confirmed.
            if (isCheckBox) {
                String seleName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder()),
                        seleId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                if (null == seleName) {
                    seleName = "";
                }
                if (null == seleId) {
                    seleId = "";
                }
                if (StringUtil.isNotNUllEmpty(seleId)) {
                    SideSearchData sideData = new SideSearchData();
                    sideData.setId(seleId);
                    sideData.setKey(currKey);
                    sideData.setName(seleName);
                    seleSide.put(currKey, sideData);
                } else {
                    seleSide.remove(currKey);
                }
                setSideData(seleId, seleName);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
        //workPiece all
        mSclWorkPiece.setOnSlidingSelectListener(new SlidingCheckLayout.OnSlidingSelectListener<BeanBaseWorkPiece>() {
            @Override
            public void onSlidingSelect(int position, View view, BeanBaseWorkPiece data) {
                if (workpieceAdapter.getSeleDatas().contains(data)) {
                    workpieceAdapter.getSeleDatas().remove(data);
                } else {
                    workpieceAdapter.getSeleDatas().add(data);
                }
                workpieceAdapter.notifyDataSetChanged();
                if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(false);
                } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                    mCkWorkPiece.setChecked(true);
                }
                // The reload is scheduled through ThreadDelayOperation 200 ms later rather than
                // run at once, since a drag calls this for each item it crosses.
                try {
                    ThreadDelayOperation.getInstance().singleThreadDelay(mThis, 200, () -> getShipmentData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // After a single tap in the grid the check-all box is resynced the same way before
        // reloading step data.
        workpieceAdapter.setMfWorkpieceOnClickListener((isOne, workPiece) -> {
            if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(false);
            } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(true);
            }
            getShipmentData();
        });
        mCkWorkPiece.setOnClickListener(v -> {
            // Check-all either selects every waiting workpiece or clears the selection, then
            // reloads step data for the new set.
            if (workpieceAdapter.getSeleDatas() == null) return;
            workpieceAdapter.getSeleDatas().clear();
            if (mCkWorkPiece.isChecked()) {
                workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
            }
            workpieceAdapter.notifyDataSetChanged();
            getShipmentData();
        });
        // Showing another step drops the pictures of the previous one; initD_view reloads them
        // from the step's server files when it takes images.
        mAdapter.setOnClickWithParamCallBack((position, o, holder) -> {
            showInoutData = (BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean) o;
            bitmapList.clear();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
            initD_view(showInoutData);
        });
        mOp_incomingMaterial.setOnClickListener(v -> {
            inComingMaterial();
        });
        mOp_arrange.setOnClickListener(v -> {
            arrange();
        });
        mOp_shipment.setOnClickListener(v -> {
            shipment();
        });
        mD_adjustOnMachineCk.setOnClickListener(v -> {
            // Stored on the shown step itself, which inComingMaterial later sends as
            // adjustOnMachineFlag.
            showInoutData.setAdjustOnMachine(mD_adjustOnMachineCk.isChecked() ? 1 : 0);
        });
        mBitmapAdapter.setListener((pos, isUpLoad) -> {
            // A position equal to the list size is the add cell after the last picture, so it
            // starts taking a picture; any other position opens the zoom screen on that picture
            // with request 11.
            if (bitmapList.size() == pos) {//拍照
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {//查看
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", pos);
                intent.putExtra("showType", 9002);
                intent.putExtra("paramList", (Serializable) bitmapList);
                startActivityForResult(intent, 11);
            }
        });
        // Pull-to-refresh is wired last, after the adapters and drawer callbacks.
        setPullRefer();
    }

    //下拉刷新
    private void setPullRefer() {
        // The last-refresh time is kept under the key mfIM and shown in the timeformatYMDHMS
        // format.
        prtCfl.setLastUpdateTimeRelateObject(this);
        prtCfl.setLastUpdateTimeKey("mfIM");
        prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);
        prtCfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // getWorkPiece also calls getShipmentData after a success answer, so a pull loads
                // step data twice; the refresh indicator is ended in getShipmentData's callbacks.
                getWorkPiece();
                getShipmentData();
            }
        });
    }

    /*
     * side
     * */

    protected void setSideData(String seleId, String seleName) {
        // Applies a confirmed drawer choice by currKey, clearing every level below the changed
        // one, and then only redraws the header. A mold choice also takes the part picked under
        // it; nothing changes when both match, e.g. mold id "15" and part "P1" while moldNoId is
        // 15 and partName is "P1".
        if (keyMold.equals(currKey)) {//mold
            String partNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (null == partNo) {
                partNo = "";
            }
            if (seleId.equals(moldNoId + "") && (partName.equals(partNo))) {
                return;
            }
            partName = partNo;
            moldNoName = seleName;
            moldNoId = StringUtil.stringToLong(seleId);

            // Object and batch belong to the old mold, so they are cleared before the header is
            // redrawn.
            objectId = 0L;
            objectName = "";
            batchId = 0L;
            batchName = "";
            // The loaded process objects belong to the old mold, so they and their picker go.
            mBeanDataObject = null;
            pvOptionsObject = null;
        } else if (keyPart.equals(currKey)) {//part
            // A part choice also reads the mold from the drawer, since the part column sits under
            // a mold.
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder()),
                    moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (null == moldId) {
                moldId = "";
            }
            // Same part under the same mold leaves everything as is.
            if (seleId.equals(partName) && (moldNoId + "").equals(moldId)) {
                return;
            }
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldId);
            partName = seleId;

            objectId = 0L;
            objectName = "";
            batchId = 0L;
            batchName = "";
            // Fetches process objects without opening the picker, so getProcessObject picks one
            // itself and chains on to the batch.
            getProcessObject(false);
        } else if (keyFolder.equals(currKey)) {//folder
            // The same folder, whether matched by number or by text, returns early.
            if (folderId == StringUtil.stringToLong(seleId))
                return;
            if (seleId.equals(folderId + ""))
                return;
            folderId = StringUtil.stringToLong(seleId);
            folderName = seleName;
            mFolder.setText(StringUtil.isNotNUllEmpty(folderName) ? folderName : AppUtil.getRessString(R.string.mf_ChooseFolder));

            // A new folder resets mold and part both in the fields and in the drawer's stored
            // choices, so the mold list loaded next shows nothing as chosen.
            moldNoId = 0L;
            moldNoName = "";
            partName = "";
            SideConstant.removeSideOneData(keyMold);//mold
            SideConstant.removeSideOneData(keyPart);//partNo

            objectName = "";
            objectId = 0L;
            batchName = "";
            batchId = 0L;
            // Loads the mold list for the new folder without opening the drawer.
            getMoldNo(false);
        }
        // Header only; workpieces and steps load once a batch is set.
        initHeardData(false);
    }

    protected void onSideMeunRefreshLoad() {
        // Mold and part share one drawer, with parts as a second column under a mold, so paging
        // either of them reloads the mold list.
        if (keyFolder.equals(currKey)) {//folder
            getFolder(false);
        } else if (currKey.equals(keyMold) || currKey.equals(keyPart)) {//mold
            getMoldNo(false);
        }
    }

    @Override
    public void onickItem(String itemKey) {
        // A tapped mold with an id loads its parts into the second column and clears the current
        // part.
        if (keyMold.equals(itemKey)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                partName = "";
                getPartNo(moldId);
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
        // Refreshes mTaskMSection, the sections this user may act on.
        taskManagerSection();
    }

    /**
     * Sections from taskManagerSection keyed by section id as text, e.g. id 7 under "7";
     * initD_view hides actions for sections missing here.
     */
    private Map<String, BeanTasKMSectionALS.DataBean> mTaskMSection;

    //title
    private void initHeardData(boolean isInit) {
        // Writes the header from the selection fields; the mold row joins mold and part with a
        // dash, e.g. "M100-P2", or shows the mold alone without a part.
        mFolder.setText(StringUtil.isNotNUllEmpty(folderName) ? folderName : "");
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        } else {
            mMoldPart.setText("");
        }
        mProcessObject.setText(StringUtil.isNotNUllEmpty(objectName) ? objectName : "");
        mBatch.setText(StringUtil.isNotNUllEmpty(batchName) ? batchName : "");
        // isInit true also loads workpieces and step data for the batch now set.
        if (isInit) {
            getWorkPiece();
            getShipmentData();
        }
    }

    //扫码
    private void scanBarCode(String code) {
        // An empty code only shows a hint.
        if (!StringUtil.isNotNUllEmpty(code)) {
            ToastUtil.showSecurity(R.string.hint_NoScanCodeValue);
            return;
        }
        BeanScanReadData beanSCR = new BeanScanReadData();
        beanSCR.refId = code;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSCR, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(json);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanScanReadDataALS beanSCRALS = FastJsonUtils.getSingleBean(json, BeanScanReadDataALS.class);
                        // The answer is applied only when it names a batch with an id above 0; any
                        // other answer leaves the screen unchanged.
                        if (beanSCRALS != null && beanSCRALS.getData() != null && beanSCRALS.getData().getBatchId() > 0L) {
                            BeanScanReadDataALS.BeanData beanData = beanSCRALS.getData();
                            // The folder is cleared since the answer carries none; the remaining
                            // fields come from the answer before the full reload.
                            folderId = 0L;
                            folderName = "";
                            moldNoId = beanData.getMoldId();
                            moldNoName = beanData.getMoldNo();
                            partName = beanData.getPartNo();
                            objectName = beanData.getProcessObject();
                            batchId = beanData.getBatchId();
                            batchName = beanData.getBatchName();
                            initHeardData(true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unit shown in the estimated hours title; init switches it to minutes for module value "2".
     */
    private String timeUint = " h ";

    /**
     * Replaces the section map only when a success answer carries data; errors and empty answers
     * keep the old map.
     */
    private void taskManagerSection() {
        BeanTaskManagerSection bean = new BeanTaskManagerSection();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
            }

            @Override
            public void onResponse(String json) {
                try {
                    int intCode = FastJsonUtils.getIntCode(json);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanTasKMSectionALS bean = FastJsonUtils.getSingleBean(json, BeanTasKMSectionALS.class);
                        if (bean != null && bean.getData() != null) {
                            mTaskMSection.clear();
                            for (BeanTasKMSectionALS.DataBean bn : bean.getData()) {
                                mTaskMSection.put(bn.getSectionId() + "", bn);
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
     * 根据条件获取子件
     */
    private void getWorkPiece() {
        // Empties both selection lists and the grid before asking, so the previous batch's
        // workpieces are not shown while the request runs.
        if (StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
            workpieceAdapter.getSeleDatas().clear();
        }
        if (StringUtil.isNotNUllEmpty(workpieceAdapter.getWaitDatas())) {
            workpieceAdapter.getWaitDatas().clear();
        }
        workpieceAdapter.setDatas(null);
        workpieceAdapter.notifyDataSetChanged();
        BeanIncomeShipmentWorkPiece netBean = new BeanIncomeShipmentWorkPiece();
        netBean.batchId = StringUtil.numToStrRemoveZero(batchId, true);
        Vollytools.getInstance(mThis).JsonPost(netBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                // Errors hide the whole page.
                mRoot.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String json) {
                try {
                    int intCode = FastJsonUtils.getIntCode(json);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanIncomeShipmentWorkPieceALS bean = FastJsonUtils.getSingleBean(json, BeanIncomeShipmentWorkPieceALS.class);
                        // A success answer with items shows the page and selects every workpiece
                        // the adapter reports as waiting; any success then loads step data, and
                        // other codes hide the page.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            mRoot.setVisibility(View.VISIBLE);
                            workpieceAdapter.setDatas(bean.getData());
                            if (workpieceAdapter.getSeleDatas() != null) {
                                workpieceAdapter.getSeleDatas().clear();
                            }
                            workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
                            workpieceAdapter.notifyDataSetChanged();
                        }
                        getShipmentData();
                    } else {
                        mRoot.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switch states: forced operation shows action buttons without a role, forced shipment is sent
     * as forceOutput in lastShipMent.
     */
    private boolean isPermissionArrange;
    private boolean isForcedOperation;
    private boolean isForcedShipmentOp;
    private boolean isPermissionForcedShipment, isPermissionForcedOperation, isPermissionForcedIncoming;
    /**
     * Step shown in the panel; every action reads its ids and flags from here.
     */
    private BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean showInoutData;

    /**
     * 进出工位数据
     */
    private void getShipmentData() {
        // Posts the batch and the selected workpiece ids joined by commas.
        BeanIncomeShipment netBean = new BeanIncomeShipment();
        netBean.batchId = StringUtil.numToStrRemoveZero(batchId, true);
        netBean.newWorkpieceIds = ListUtil.getListToStrIds(workpieceAdapter.getSeleDatas(), ",");
        // Code 201 is registered with the request and accepted below like success.
        netBean.setErreCode(new int[]{201});
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(netBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                prtCfl.refreshComplete();
            }

            @Override
            public void onResponse(String json) {
                // The refresh indicator and loading dialog end on every answer, parsed or not.
                prtCfl.refreshComplete();
                try {
                    DialogManger.dismissLoadingDialog();
                    int intCode = FastJsonUtils.getIntCode(json);
                    if (intCode == Global.JSON_NET_SUCC || intCode == 201) {
                        BeanIncomeShipmentALS bean = FastJsonUtils.getSingleBean(json, BeanIncomeShipmentALS.class);
                        if (bean != null && bean.getData() != null) {
                            BeanIncomeShipmentALS.DataBean data = bean.getData();
                            // Selected workpieces whose following steps differ from the others are
                            // dropped from the selection after a hint; contains relies on
                            // BeanBaseWorkPiece equality.
                            if (workpieceAdapter.getSeleDatas().size() != 0 && data.getInconsistentFlowProcess_gcds().size() > 0) {//检测到部分子件和后续工序不一致
                                ToastUtil.showSecurity(R.string.mf_hint_InconsistentFlowProcess);
                                Iterator<BeanBaseWorkPiece> iterator = workpieceAdapter.getSeleDatas().iterator();
                                while (iterator.hasNext()) {
                                    BeanBaseWorkPiece workPiece = iterator.next();
                                    if (data.getInconsistentFlowProcess_gcds().contains(workPiece)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            workpieceAdapter.notifyDataSetChanged();
                            // A null or empty step list skips everything below, so the panel and
                            // step row keep their previous content.
                            if (data.getSchInOutDataVOList() != null && data.getSchInOutDataVOList().size() > 0) {
                                // Finds the first step with any non-empty in, arrange or out id
                                // list. Example: three steps where only the third has incoming ids
                                // gives lastPosition 2; none gives 3, equal to the size, so step 0
                                // is shown and the row scrolls to visiblePoi, which stays 0.
                                int lastPosition = 0;
                                int visiblePoi = 0;
                                for (BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean databean : data.getSchInOutDataVOList()) {
                                    if (databean.getInInoutWorkpieceIds() != null && databean.getInInoutWorkpieceIds().size() > 0
                                            || databean.getArrangeInoutWorkpieceIds() != null && databean.getArrangeInoutWorkpieceIds().size() > 0
                                            || databean.getOutInoutWorkpieceIds() != null && databean.getOutInoutWorkpieceIds().size() > 0) {
                                        break;
                                    }
                                    lastPosition++;
                                }
                                // Check-all is synced after the removals above.
                                mCkWorkPiece.setChecked(workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size());
                                showInoutData = data.getSchInOutDataVOList().get(lastPosition == data.getSchInOutDataVOList().size() ? 0 : lastPosition);
                                // The adapter is told which step is shown before it gets the list.
                                mAdapter.setLastData(showInoutData);
                                mAdapter.setDatas(data.getSchInOutDataVOList());
                                mAdapter.notifyDataSetChanged();
                                mProcessRcv.smoothScrollToPosition(lastPosition == data.getSchInOutDataVOList().size() ? visiblePoi : lastPosition);
                                initD_view(showInoutData);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initD_view(BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean data) {
        // All buttons and the picture section are hidden first, then each reappears from the
        // step's data. Callers pass showInoutData, so the role checks that read the field agree
        // with data.
        mOp_incomingMaterial.setVisibility(View.GONE);
        mOp_arrange.setVisibility(View.GONE);
        mOp_shipment.setVisibility(View.GONE);
        mShipmentImage.setVisibility(View.GONE);
        // No step hides the whole panel.
        if (data == null) {
            mD_root.setVisibility(View.GONE);
            return;
        }
        mD_root.setVisibility(View.VISIBLE);
        // A non-null incoming id list, even an empty one, offers incoming; the button needs the
        // step's role or forced operation. The flag is then an editable checkbox, enabled with
        // role or forced operation plus the step's isHaveQzCam.
        if (data.getInInoutWorkpieceIds() != null) {//进料
            mOp_incomingMaterial.setVisibility(!showInoutData.isHaveRole() && !isForcedOperation ? View.GONE : View.VISIBLE);
            mD_adjustOnMachine.setVisibility(View.GONE);
            mOp_incomingMaterial.setText(AppUtil.getRessString(R.string.mf_incomingMaterial));
            mD_adjustOnMachineCk.setVisibility(View.VISIBLE);
            mD_adjustOnMachineCk.setChecked(data.getAdjustOnMachine() == 1);
            mD_adjustOnMachineCk.setEnabled((isForcedOperation || showInoutData.isHaveRole()) && showInoutData.isHaveQzCam());
        } else {
            // Without incoming the flag is shown read-only as yes or no text.
            mOp_incomingMaterial.setText(AppUtil.getRessString(R.string.mf_incomingMaterial));
            mOp_incomingMaterial.setVisibility(View.GONE);
            mD_adjustOnMachine.setVisibility(View.VISIBLE);
            mD_adjustOnMachineCk.setVisibility(View.GONE);
            mD_adjustOnMachine.setText(data.getAdjustOnMachine() == 1 ? R.string.common_yes : R.string.common_no);
        }
        // Arrange and shipment follow the same rule: a non-null id list, plus role or forced
        // operation.
        if (data.getArrangeInoutWorkpieceIds() != null) {//排工
            mOp_arrange.setVisibility(!showInoutData.isHaveRole() && !isForcedOperation ? View.GONE : View.VISIBLE);
            mOp_arrange.setText(AppUtil.getRessString(R.string.mf_arrange));
        } else {
            mOp_arrange.setVisibility(View.GONE);
            mOp_arrange.setText(AppUtil.getRessString(R.string.mf_arrange));
        }
        if (data.getOutInoutWorkpieceIds() != null) {//出料
            mOp_shipment.setVisibility(!showInoutData.isHaveRole() && !isForcedOperation ? View.GONE : View.VISIBLE);
            mOp_shipment.setText(AppUtil.getRessString(R.string.mf_shipment));
        } else {
            mOp_shipment.setVisibility(View.GONE);
            mOp_shipment.setText(AppUtil.getRessString(R.string.mf_shipment));
        }
        //pic
        if (isUpLoadPartPic && data.getUploadImg() == 1) {
            bitmapList = upLoadFile.serverFileToBitmapData(data.getImgFileList());
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
            mShipmentImage.setVisibility(View.VISIBLE);
            if (mOp_shipment.getVisibility() == View.VISIBLE) {
                mBitmapAdapter.setShowUpLoad(true);
            } else {
                mBitmapAdapter.setShowUpLoad(false);
            }
        }
        //show other data
        mD_processContent.setText(StringUtil.removeStrNull(data.getSchNotes()));
        mD_workOrder.setText(StringUtil.removeStrNull(data.getWorkOrderNo()));
        mD_cmmAdjust.setText(data.getCmmAdjust() == 1 ? R.string.common_yes : R.string.common_no);
        mD_cmm.setText(data.getCmmCheck() == 1 ? R.string.common_yes : R.string.common_no);
        mD_clamping.setText(data.getNeedSetupFlag() == 1 ? R.string.common_yes : R.string.common_no);
        mD_incomingMaterialTime.setText(StringUtil.dateFormattingCorrection(data.getStartTime(), DateUtils.timeformatYMDHMS));
        mD_shipmentTime.setText(StringUtil.dateFormattingCorrection(data.getEndTime(), DateUtils.timeformatYMDHMS));
        mD_incomingMaterialUser.setText(StringUtil.removeStrNull(data.getStartUserName()));
        mD_shipmentUser.setText(StringUtil.removeStrNull(data.getEndUserName()));

        // Status text and colour come from the enum chosen by four step fields; the colour string
        // is parsed by Color.parseColor.
        MfEnum.MfIncomeShipmentStatus status = MfEnum.MfIncomeShipmentStatus.getInstanceByStatus(data.getStatus(), data.getCappStatus(), data.getInoutStatus(), data.getForceOutingFlag());

        mD_currStatus.setText(status.getStatus());
        mD_currStatus.setTextColor(Color.parseColor(status.getColor()));

        mD_incomeQuantity.setText(StringUtil.removeStrNull(data.getSumIn()));
        mD_shipmentQuantity.setText(StringUtil.removeStrNull(data.getSumOut()));
        // Estimated hours are shown as the raw number; the unit sits in the title.
        mD_estimateWorkhours.setText(data.getProcessTime() + "");
        mD_planStartTime.setText(StringUtil.dateFormattingCorrection(showInoutData.getPlanStartTime(), DateUtils.timeformatYMDHMS));
        mD_planEndTime.setText(StringUtil.dateFormattingCorrection(showInoutData.getPlanEndTime(), DateUtils.timeformatYMDHMS));

        //权限过滤后的ID
        if (!StringUtil.isNotNUllEmpty(mTaskMSection.get(data.getSectionId() + "")) && !isForcedOperation) {
            mOp_incomingMaterial.setVisibility(View.GONE);
            mOp_arrange.setVisibility(View.GONE);
            mOp_shipment.setVisibility(View.GONE);
            mShipmentImage.setVisibility(View.GONE);
        }
    }

    /**
     * 获取账套
     */
    private void getFolder(boolean isOpenMenu) {
        // The stored choice under KEY_THREE is cleared and, when a folder is set, re-seeded with
        // it so the drawer shows it as chosen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (folderId != 0L) {
            SideConstant.reducingData(keyFolder, folderId + "", "", folderName);

        }
        // Later confirms and paging apply to the folder list.
        currKey = keyFolder;
        BeanFolder bean = new BeanFolder();
        // Asks only for root folders.
        bean.rootOnly = true;
        bean.needMoldNo = false;
        // Opening from the header restarts at page 1 with a loading dialog; refresh and load
        // inside the drawer do neither.
        if (isOpenMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                // The page number decides which spinner to stop.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        BeanMfFolderALS ALS = FastJsonUtils.getSingleBean(json, BeanMfFolderALS.class);
                        if (ALS != null && ALS.getData() != null) {
                            // Page 1 replaces the list. With no search text, the remembered item
                            // goes first when page 1 lacks it; on a later page that contains it,
                            // index 0 is removed so it is not listed twice. Example: remembered F
                            // missing from page 1 gives [F, a, b]; page 2 returning F drops that
                            // first F.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> netList = AnnotationUtils.copyList(ALS.getData());
                            if (netList != null) {
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (null != sideSearchData) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !netList.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && netList.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(netList);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMenu)
                                    openMenu();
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
     * Drawer paging shared by the folder and mold lists; 500 items per page.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 500;
    protected String sideKeyWord = "";

    /**
     * 获取模号
     */
    private void getMoldNo(boolean isOpenMenu) {
        // Loads molds of the current folder, filtered by the search text and paged; the current
        // mold is re-seeded as chosen the same way as in getFolder.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0L) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpenMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        bean.folderId = StringUtil.numToStrRemoveZero(folderId + "", true);

        // Page 1 re-enables pull-to-refresh in the drawer.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS ALS = FastJsonUtils.getSingleBean(json, BeanOTSMoldALS.class);
                        if (ALS != null && ALS.getData() != null) {
                            // Page 1 ends the refresh, re-enables load-more and replaces the list.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when exactly a full page came back, e.g. 500
                            // of 500; 120 items, none or more than 500 turn it off.
                            if (ALS.getData().size() < sidePageSize && ALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (ALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (ALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> netList = AnnotationUtils.copyList(ALS.getData());
                            if (netList != null) {
                                // The remembered mold is put back at the head of page 1 or removed
                                // from a later page as in getFolder.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (null != sideSearchData) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !netList.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && netList.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(netList);
                                // No molds means the part column is emptied too.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpenMenu)
                                    openMenu();
                            }
                        }
                    }
                    // Both spinners stop after any parsed answer, success or not.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected List<SideSearchData> sideDataList;
    /**
     * Parts of the tapped mold, shown as the drawer's second column.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Last confirmed drawer item per key, set by the close callback.
     */
    protected Map<String, SideSearchData> seleSide;

    /**
     * 侧拉菜单
     **/
    protected SideCommonLayout mSideView;

    /**
     * 查询模号下的全部P
     */
    private void getPartNo(String moldId) {
        // Loads part numbers of a mold into the drawer's second column. Parts use their name as
        // id, so the current part is re-seeded with partName for both.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName))
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        // A confirm after this goes through the part branch of setSideData.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                try {
                    // The column is emptied first and pushed back to the drawer on every parsed
                    // answer and after an exception, so it does not keep the previous mold's parts
                    // then.
                    if (partNoSideDataList != null)
                        partNoSideDataList.clear();
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        BeanPartNoALS ALS = FastJsonUtils.getSingleBean(json, BeanPartNoALS.class);
                        if (ALS != null && ALS.getData() != null && ALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> netList = AnnotationUtils.copyList(ALS.getData());
                            if (netList != null) {
                                partNoSideDataList.addAll(netList);
                            }
                        } else {
                            // A success without parts also clears the stored part choice.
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

    /**
     * Picker style from init; may be null.
     */
    protected BeanOptions.DataBean options;
    /**
     * Pickers are built once on first use over the lists below; setSideData drops the object
     * picker and list when the mold changes.
     */
    private OptionsPickerView pvOptionsObject, pvOptionsBatch;
    private List<BeanData> mBeanDataObject, mBeanDataBatch;

    private void initProcessObject() {
        // Needs a part. With no list yet it starts the request with the picker flag and returns;
        // the callback calls back in here once the list exists.
        if (!StringUtil.isNotNUllEmpty(partName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectPartNo);
            return;
        }
        if (mBeanDataObject == null)
            getProcessObject(true);
        if (mBeanDataObject == null)
            return;
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsObject == null) {
            pvOptionsObject = PickerDialog.initOneOptionPicker(this, options, mBeanDataObject,
                    list -> {
                        // A picked entry arrives as [label, id]; the same id does nothing, a new
                        // one updates the header and fetches batches without opening a picker.
                        if (list != null && list.size() > 1) {
                            if (objectId == StringUtil.stringToLong(list.get(1)))
                                return;
                            objectId = StringUtil.stringToLong(list.get(1));
                            objectName = StringUtil.removeStrNull(list.get(0));
                            initHeardData(false);
                            getBatch(false);
                        }
                    });
        }
        if (pvOptionsObject != null) {
            pvOptionsObject.show();
        }
    }

    /**
     * 获取工位对象
     */
    private void getProcessObject(boolean isOpen) {
        // Fetches process objects of the current mold and part.
        BeanProcessObject bean = new BeanProcessObject();
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        BeanMfProcessObjectALS ALS = FastJsonUtils.getSingleBean(json, BeanMfProcessObjectALS.class);
                        if (ALS != null && ALS.getData() != null) {
                            if (mBeanDataObject == null) {
                                mBeanDataObject = new ArrayList<>();
                            } else {
                                mBeanDataObject.clear();
                            }
                            // id is the 1-based position in the list
                            for (int i = 0; i < ALS.getData().size(); ) {
                                mBeanDataObject.add(new BeanData(ALS.getData().get(i).getProcessObject(), ++i + ""));
                            }
                        }
                        // With isOpen the picker is shown; otherwise one object is chosen and
                        // batches are fetched without a picker.
                        if (isOpen) {
                            if (mBeanDataObject != null)
                                initProcessObject();
                        } else {
                            // Takes the first entry, replaced by the last one labelled WORKPIECE
                            // if any. An empty list makes get(0) throw, which the catch swallows,
                            // so no object is chosen.
                            objectId = mBeanDataObject.get(0).getIdL();
                            objectName = mBeanDataObject.get(0).getLable();
                            for (BeanData data : mBeanDataObject) {
                                if (data.getLable().equals("WORKPIECE")) {//子件
                                    objectId = data.getIdL();
                                    objectName = data.getLable();
                                }
                            }
                            // A new object clears the batch before batches are fetched.
                            batchId = 0L;
                            batchName = "";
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
        // Needs a process object and fetches its list lazily as initProcessObject does.
        if (!StringUtil.isNotNUllEmpty(objectName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectProcessObject);
            return;
        }
        if (mBeanDataBatch == null)
            getBatch(true);
        if (mBeanDataBatch == null)
            return;
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsBatch == null) {
            pvOptionsBatch = PickerDialog.initOneOptionPicker(this, options, mBeanDataBatch,
                    list -> {
                        if (list != null && list.size() > 1) {
                            if (batchId == StringUtil.stringToLong(list.get(1)))
                                return;
                            // A new batch reloads header, workpieces and step data through
                            // initHeardData(true).
                            batchId = StringUtil.stringToLong(list.get(1));
                            batchName = StringUtil.removeStrNull(list.get(0));
                            initHeardData(true);

                        }
                    });
        }
        if (pvOptionsBatch != null) {
            pvOptionsBatch.show();
        }
    }

    /**
     * 获取批次
     */
    private void getBatch(boolean isOpen) {
        // Fetches batches of the current mold, part and object.
        BeanBomBatch bean = new BeanBomBatch();
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        bean.processObject = objectName;
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        BeanMfBomBatchALS ALS = FastJsonUtils.getSingleBean(json, BeanMfBomBatchALS.class);
                        if (ALS != null && ALS.getData() != null) {
                            if (mBeanDataBatch == null) {
                                mBeanDataBatch = new ArrayList<>();
                            } else {
                                mBeanDataBatch.clear();
                            }
                            for (BeanMfBomBatchALS.DataBean dataBean : ALS.getData()) {
                                mBeanDataBatch.add(new BeanData(dataBean.getBatchName(), dataBean.getBatchId()));
                            }
                            // One batch is chosen and loaded at once, even when a picker was asked
                            // for; several open the picker only with isOpen; none leaves the batch
                            // unset.
                            if (mBeanDataBatch.size() == 1) {
                                batchId = mBeanDataBatch.get(0).getIdL();
                                batchName = mBeanDataBatch.get(0).getLable();
                                initHeardData(true);
                            } else if (mBeanDataBatch.size() > 1 && isOpen) {//多个批次时弹框选择
                                initBatch();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void inComingMaterial() {
        // Builds the incoming save from the shown step's flags and incoming ids.
        BeanIncomeMateriaSave bean = new BeanIncomeMateriaSave();
        bean.preparationFlag = showInoutData.getPreparationFlag();
        bean.needSetupFlag = showInoutData.getNeedSetupFlag();
        bean.cmmAdjustFlag = showInoutData.getCmmAdjustFlag();
        bean.adjustOnMachineFlag = showInoutData.getAdjustOnMachine();
        bean.userId = UserManager.getInstances(mThis).getUserId();
        bean.schInoutWorkpieceIds = ListUtil.getListToArray(showInoutData.getInInoutWorkpieceIds());
        // An outsource value above 1 and a value of 1 each get their own confirmation text; cancel
        // sends nothing, and 0 or less saves at once.
        if (showInoutData.getOutsource() > 1) {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_hint));
            param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedApplyIsContinueOperation));
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            DialogManger.showNormalDialog(mThis, param, (msg, dialog, code) -> {
                dialog.dismiss();
                if (code == DialogInterface.BUTTON_POSITIVE) {
                    saveinComingMaterial(bean);
                }
            });
        } else if (showInoutData.getOutsource() == 1) {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_hint));
            param.setContent(AppUtil.getRessString(R.string.mf_hint_TheProcessHasBeenOutsourcedIsContinueOperation));
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            DialogManger.showNormalDialog(mThis, param, (msg, dialog, code) -> {
                dialog.dismiss();
                if (code == DialogInterface.BUTTON_POSITIVE) {
                    saveinComingMaterial(bean);
                }
            });
        } else {
            saveinComingMaterial(bean);
        }
    }

    private void saveinComingMaterial(BeanIncomeMateriaSave bean) {
        // Success shows a toast and reloads step data; any other answer only closes the dialog.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getShipmentData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void arrange() {
        // Refused without arrange permission, when operationStart is not 1, or when asmFlag is 2
        // or 4.
        if (!isPermissionArrange) {
            ToastUtil.showSecurity(R.string.NoPermissionHint_MF_SectionTaskManageAllocation);
            return;
        }
        if (showInoutData.getOperationStart() != 1) {
            ToastUtil.showSecurity(R.string.mf_hint_noOpenWorkNoArrange);
            return;
        }
        if (showInoutData.getAsmFlag() == 2 || showInoutData.getAsmFlag() == 4) {
            ToastUtil.showSecurity(R.string.mf_hint_checkAsmFlagErrorMsg);
            return;
        }
        // Opens the arrange screen with the plan id, the arrange ids joined by commas, the section
        // id and type 2; result 5 on request 4 reloads.
        Intent i = new Intent(mThis, MfArrangeActivity.class);
        i.putExtra("paramString", showInoutData.getSchPlanId() + "");
        i.putExtra("paramString2", ListUtil.getListLongToStrIds(showInoutData.getArrangeInoutWorkpieceIds(), ","));
        i.putExtra("paramLongId", showInoutData.getSectionId());
        i.putExtra("paramIntType", 2);
        startActivityForResult(i, 4);
    }

    private void shipment() {
        // When ListUtil.checkIsHave reports selected workpieces among the step's unfinished ids
        // and operationStart is 1, forced shipment permission and a confirmation are needed;
        // otherwise the electrode check runs directly.
        if (ListUtil.checkIsHave(workpieceAdapter.getSeleDatas(), showInoutData.getNotFinishWorkpieceIds())) {
            if (!isPermissionForcedShipment && showInoutData.getOperationStart() == 1) {
                ToastUtil.showSecurity(R.string.NoPermissionHint_ForcedShipment);
                return;
            }
            if (showInoutData.getOperationStart() == 1) {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.mf_hint_NoFinshWorkForceOutput));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                DialogManger.showNormalDialog(mThis, param, (msg, dialog, code) -> {
                    dialog.dismiss();
                    if (code == DialogInterface.BUTTON_POSITIVE) {
                        checkEleUndischarged();
                    }
                });
            } else {
                checkEleUndischarged();
            }
        } else {
            checkEleUndischarged();
        }
    }

    private void checkEleUndischarged() {
        // Asks about undischarged electrodes for the outgoing workpieces.
        BeanLeakEleForInout bean = new BeanLeakEleForInout();
        bean.schInoutWorkpieceIds = ListUtil.getListLongToStrIds(showInoutData.getOutInoutWorkpieceIds(), ",");
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {

            }

            @Override
            public void onResponse(String json) {
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    if (num == Global.JSON_NET_SUCC) {
                        List<String> messages = FastJsonUtils.getErrMessageList(json);
                        // No messages goes straight on to the upload; messages are listed in a
                        // dialog whose confirm goes on. Errors and other codes stop the shipment
                        // without notice.
                        if (!StringUtil.isNotNUllEmpty(messages)) {//空电极
                            shipmentUpLoadPic();
                        } else {
                            DialogParam param = new DialogParam();
                            param.setTitle(AppUtil.getRessString(R.string.common_hint));
                            param.setDialogDatasStrs(messages);
                            param.setOutCancel(false);
                            param.setBackCancel(false);
                            param.setDialogRes(R.layout.dialog_item_sideup_text);
                            param.setSideUpListHint(AppUtil.getRessString(R.string.mf_hint_UndischargedEle));
                            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                            DialogManger.dialogShowDetailList(mThis, param, (msg, dialog, code) -> {
                                dialog.dismiss();
                                if (code == DialogInterface.BUTTON_POSITIVE) {
                                    shipmentUpLoadPic();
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

    private void shipmentUpLoadPic() {
        // Pictures, if any, are uploaded first, tagged with the outgoing ids and the step's mold,
        // process and part.
        if (bitmapList != null && bitmapList.size() > 0) {
            upLoadFile.setBitmapData(bitmapList);
            String id = ListUtil.getListLongToStrIds(showInoutData.getOutInoutWorkpieceIds(), ",");
            UpLoadParam param = new UpLoadParam();
            param.setFileTpye(9018).setUrlType(1006)
                    .setId(id)
                    .setMoldId(showInoutData.getMoldId())
                    .setProcessId(StringUtil.numToStrRemoveZero(showInoutData.getProcessId(), true))
                    .setPartId(StringUtil.numToStrRemoveZero(showInoutData.getPartId(), true));
            upLoadFile.upLoadFile(param, (code, json) -> {
                // The shipment is saved only after a successful upload; with no pictures it is
                // saved at once.
                if (code == Global.JSON_NET_SUCC) {
                    lastShipMent();
                }
            });
        } else {
            lastShipMent();
        }
    }

    private void lastShipMent() {
        // forceOutput follows the forced shipment switch.
        BeanShipmentSave bean = new BeanShipmentSave();
        bean.forceOutput = isForcedShipmentOp;
        bean.schInoutWorkpieceIds = ListUtil.getListToArray(showInoutData.getOutInoutWorkpieceIds());
        bean.preparationFlag = showInoutData.getPreparationFlag();
        bean.needSetupFlag = showInoutData.getNeedSetupFlag();
        bean.userId = UserManager.getInstances(mThis).getUserId();
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_Shipment));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int num = FastJsonUtils.getIntCode(json);
                    // Success shows a toast and reloads step data.
                    if (num == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getShipmentData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeMenu() {
        // The drawer sits at the END edge; the close callback ends here.
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        // Opens from code despite the locked-closed mode, after a list has loaded.
        mDrawer.openDrawer(GravityCompat.END);
    }

}
