/*
 * Collects one offline production task (mold folder, mold and part, processing object, batch,
 * workpiece, work order, section, process, quantity, hours, schedule times, notes and photos) and
 * posts it as a single JSON request. Folder, mold/part, workpiece, work order and section are
 * chosen in a right-hand drawer list whose content depends on currKey; processing object, batch
 * and process are chosen in one-column pickers built from lists fetched on demand. Picking an
 * upper level clears the dependent selections and their cached picker data, and then initHeardData
 * redraws the header rows. A text watcher multiplies quantity by hours into the total. After a
 * successful submit, the returned task id is used to upload the photos, and the screen closes once
 * the upload succeeds or the user gives up.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.renvibex.moldyun.main.cost.bean.BeanUpLoadFileALS;
import com.renvibex.moldyun.main.tooling.bean.BeanAddOffLineTask;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBomBatchALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcess;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessObjectALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionOffLine;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrder;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkOrderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanMfWorkPieceALS;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 脱机生产
 */
public class MWOfflineTaskActivity2 extends BaseActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Reference to the activity for use inside lambdas and anonymous callbacks, where `this` would
     * mean the callback object.
     */
    private MWOfflineTaskActivity2 mThis;
    private String tag = TAG + "  MWOfflineTaskActivity";
    private ImageView mIv_back;
    private TextView mTitle;
    /**
     * Header rows. Most of them only display names held in the selection fields below and are
     * redrawn together by initHeardData. mNum and mWorkHour are edited directly through their
     * getValueEd inputs.
     */
    private TextViewItem mFolder;
    private TextViewItem mMoldNoPart;
    private TextViewItem mObject;
    private TextViewItem mNum;
    private TextViewItem mWorkPieceNo;
    private TextViewItem mBatch;
    private TextViewItem mWorkorderNo;
    private TextViewItem mWorkSection;
    private TextViewItem mWorkProcess;
    private TextViewItem mWorkHour;
    private TextViewItem mTotalWorkHour;
    private TextViewItem mPlanStartTime;
    private TextViewItem mPlanEndTime;
    /**
     * Capped at 225 characters in findview; mProcessContentNum shows the running count.
     */
    private EditText mProcessContent;
    private TextView mProcessContentNum;
    private EditText mSectionRemark;
    private TextView mSectionRemarkNum;
    private MyRecyclerView mAttachmentRV;
    /**
     * One key per drawer list. currKey holds one of them to say which list the drawer is showing,
     * and onResume writes all six into SideConstant's key slots.
     */
    private String KeyFolder = "mfFolderKey", keyMold = "moldNoKey", keyPart = "partNoKey", keyWorkPiece = "mfWorkPieceKey", keyWorkOrder = "mfWorkOrderKey", keySection = "mfSectionKey";
    private DrawerLayout mDrawer;
    protected SideMenuParam mMenuparam;
    protected SideCommonLayout mSideView;
    protected LinearLayout mNavigationView;
    //screening条件id
    protected Map<String, SideSearchData> seleSide;
    //当前获取数据的条件
    protected String currKey = "";
    /**
     * Text typed into the drawer search. getMoldNo sends it as the mold filter; the other loaders
     * only use it to decide whether the selected entry is pinned at the top.
     */
    protected String sideKeyWord = "";
    /**
     * sidePageNum starts at 1, rises on pull-up loading and is reset to 1 on refresh, search or
     * drawer close. sidePageSize (500) is the page size sent by getMoldNo and getworkPiece, and
     * getMoldNo compares the result size against it.
     */
    protected int sidePageNum = 1, sidePageSize = 500, pageSize = 10, pageNum = 1;
    /**
     * First-level entries shown in the drawer. The same instance is reused for every key, and each
     * loader clears it when it receives page 1.
     */
    protected List<SideSearchData> sideDataList;
    /**
     * Part numbers under the drawer's current mold. getPartNo fills it, and getMoldNo passes it as
     * the second level next to the mold list.
     */
    public List<SideSearchData> partNoSideDataList;
    private DCIMUtils dcimUtils;
    /**
     * Static, so it outlives this instance. init assigns a fresh empty list, the adapter is given
     * that same object, and onActivityResult refills it in place.
     */
    public static List<BitmapData> bitmapList;
    private BitmapImgAdapter mBitmapAdapter;
    /**
     * Photo count recorded when the full-size viewer is opened. onResume refreshes the thumbnails
     * only when the count has changed since then; a value of -1 skips the refresh.
     */
    private int jumpIndex = 0;
    private TextView mSubmit;
    private TextView mCancel;
    /**
     * Set just before the submit request is sent and cleared in both callbacks, so taps made while
     * a request is pending do not post again.
     */
    private boolean prohibitSubmit = false;
    private TimePickerView pvTime;
    /**
     * Which time field (1010 start, 1011 end) the cached pvTime was built for. A second tap on the
     * same field reuses that picker.
     */
    private int mKeyType = 0;
    /**
     * Current selections. Empty strings and 0 mean nothing chosen. objectName, batchName and the
     * other names that start unset stay null until a reset writes "" into them.
     */
    private String moldNoName = "", partName = "", objectName, batchName, workPieceId, workPieceName, sectionName, processName, workOrderName;
    /**
     * workOrderId uses -1 for nothing chosen, and submitData turns -1 into an empty string. The
     * other ids use 0.
     */
    private long moldNoId = 0, objectId, batchId, workOrderId = -1, sectionId, processId;
    /**
     * Each option list is paired with the picker built from it. Both are set to null together when
     * an upper choice changes, so the next tap fetches the list again and builds a new picker.
     */
    private List<BeanData> mBeanDataObject;
    private OptionsPickerView pvOptionsObject;
    private List<BeanData> mBeanDataBatch;
    private OptionsPickerView pvOptionsBatch;
    private List<BeanData> mBeanDataProcess;
    private OptionsPickerView pvOptionsProcess;
    /**
     * taskId comes from the submit response and names the target of the photo upload.
     */
    private String folderName, taskId;
    private long folderId;
    private UpLoadFile upLoadFile;
    /**
     * Picker styling read from a local JSON asset in init. It stays null when the loaded bean or
     * its data is null, and the pickers then get null options.
     */
    protected BeanOptions.DataBean options;
    /**
     * Both come from intent extras. mUserId falls back to the logged-in user when the extra is
     * missing or empty.
     */
    private String mUserId,mMachineId;
    @Override
    public int setview() {
        return R.layout.activity_mwoffline_task2;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFolder = findViewById(R.id.MWO_Folder);
        mMoldNoPart = findViewById(R.id.MWO_moldNoPart);
        mObject = findViewById(R.id.MWO_Object);
        mNum = findViewById(R.id.MWO_Num);
        mWorkPieceNo = findViewById(R.id.MWO_WorkPieceNo);
        mBatch = findViewById(R.id.MWO_Batch);
        mWorkorderNo = findViewById(R.id.MWO_WorkorderNo);
        mWorkSection = findViewById(R.id.MWO_WorkSection);
        mWorkProcess = findViewById(R.id.MWO_WorkProcess);
        mWorkHour = findViewById(R.id.MWO_WorkHour);
        mTotalWorkHour = findViewById(R.id.MWO_TotalWorkHour);
        mPlanStartTime = findViewById(R.id.MWO_PlanStartTime);
        mPlanEndTime = findViewById(R.id.MWO_PlanEndTime);
        mProcessContent = findViewById(R.id.MWO_ProcessContent);
        // inputFilter runs first, then a 225-character cap that matches the "n / 225" counter set
        // by editTextchangeListener.
        mProcessContent.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mProcessContentNum = findViewById(R.id.MWO_ProcessContentNum);
        mSectionRemark = findViewById(R.id.MWO_SectionRemark);
        mSectionRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mSectionRemarkNum = findViewById(R.id.MWO_SectionRemarkNum);
        mAttachmentRV = findViewById(R.id.MWOffline_attachmentRV);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
        mSubmit = findViewById(R.id.MWOffline_submit);
        mCancel = findViewById(R.id.MWOffline_cancel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are static fields on SideConstant, so assigning them on every resume makes them
        // hold this screen's keys again whenever it returns to the foreground.
        SideConstant.KEY_ONE = KeyFolder;
        SideConstant.KEY_TWO = keyMold;
        SideConstant.KEY_THREE = keyPart;
        SideConstant.KEY_FOUR = keyWorkPiece;
        SideConstant.KEY_FIVE = keyWorkOrder;
        SideConstant.KEY_SIX = keySection;
        // Example: opening the viewer with 3 photos sets jumpIndex to 3. If the list holds 2 on
        // return, 3 differs from 2 and the adapter is redrawn; if it still holds 3, nothing
        // happens.
        if (jumpIndex != (bitmapList != null ? bitmapList.size() : 0) && jumpIndex != -1) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();    //显示缩略图适配器
        }
    }

    @Override
    public void init() {
        mThis = this;
        mTitle.setText(AppUtil.getRessString(R.string.mfOfflineTaskTitle));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("MakeWorkToOffLineUserId");
            mMachineId = intent.getStringExtra("MakeWorkToOffLineMachineId");
        }
        // The logged-in user's id is joined with "" to turn it into the string the request
        // carries.
        if (mUserId == null || mUserId.isEmpty())
            mUserId = UserManager.getInstances(mThis).getUserId() + "";
        dcimUtils = new DCIMUtils(mThis);//初始化相机/图库工具类
        // A new list replaces the static one. The adapter created below keeps this exact instance,
        // so later in-place changes reach it.
        bitmapList = new ArrayList<>();//附件照片
        upLoadFile = new UpLoadFile(mThis);
        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        // Span count 1 with horizontal orientation gives a single row of thumbnails that scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, RecyclerView.HORIZONTAL, false);
        mAttachmentRV.setLayoutManager(manager);
        mAttachmentRV.setAdapter(mBitmapAdapter);
        // Must run before setScreeningCallback, because initSideMenu creates mSideView.
        initSideMenu();
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);//筛选条件
        //JSON本地转bean
        String data = "op_audit_cycle_style.json";
        // Options for the one-column pickers are read from a bundled JSON file, not from the
        // network.
        BeanOptions optionsData = FastJsonUtils.getLocalSingleBean(this, data, BeanOptions.class);
        if (optionsData != null && optionsData.getData() != null) {
            options = optionsData.getData();
        }
    }

    /**
     * 设置左侧菜单筛选条件
     */
    private void initSideMenu() {
        mMenuparam = new SideMenuParam().setYmbols(false);//设置筛选无需 模版ID
        sideDataList = new ArrayList<>();//筛选左侧条件
        // Clears any key/value state held by SideConstant, so drawer selections from an earlier
        // screen do not carry over.
        SideConstant.clearKeyValue();//清除条件key、value
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed, so a swipe cannot open the drawer. openMenu can still open it from code
        // after a list has loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(mThis, mMenuparam, SideCommonLayout.VERTICAL);
        // One selection per list. getworkPiece changes this limit, and the folder, mold, work
        // order and section loaders set it back to 1.
        mSideView.setCheckMaxNum(1);//设置最大可选数量
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);//侧边栏移动和键盘收起
        mSideView.setLab(false);//筛选条件取消滑动
        mNavigationView.addView(mSideView);
        // Keeps each key's last confirmed drawer choice, so the loaders can pin it at the top of a
        // fresh list.
        seleSide = new HashMap<>();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mSubmit.setOnClickListener(v -> {
            // The flag stays true from sending until a reply or error arrives.
            if (!prohibitSubmit)//防止短时间内多次提交
                submitData();
        });
        mCancel.setOnClickListener(v -> mThis.finish());
        mFolder.setTextViewItemListener(v -> getFolder(true));
        mMoldNoPart.setTextViewItemListener(v -> getMoldNo(true));
        // The processing object depends on mold and part, so it is blocked until a part name is
        // set. partName starts as "", so isEmpty is safe to call.
        mObject.setTextViewItemListener(v -> {
            if (!partName.isEmpty())
                initProcessObject();
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_PartNo));
        });
        // The workpiece list is filtered by batch, so a batch must be chosen first.
        mWorkPieceNo.setTextViewItemListener(v -> {
            if (batchId != 0)
                getworkPiece(true);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Batch));
        });
        // objectName starts as null, hence the null check before isEmpty.
        mBatch.setTextViewItemListener(v -> {
            if (objectName != null && !objectName.isEmpty())
                initBatch();
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Object));
        });
        mWorkorderNo.setTextViewItemListener(v -> getWorkOrder(true));
        mWorkSection.setTextViewItemListener(v -> getSection(true));
        // Processes are fetched per section, so a section is required first.
        mWorkProcess.setTextViewItemListener(v -> {
            if (sectionId != 0)
                initProcess();
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_WorkSection));
        });
        // 1010 and 1011 select which field loadTime fills and which bound it checks against.
        mPlanStartTime.setTextViewItemListener(v -> loadTime(1010));
        mPlanEndTime.setTextViewItemListener(v -> loadTime(1011));
        editTextchangeListener(mProcessContent, mProcessContentNum);
        editTextchangeListener(mSectionRemark, mSectionRemarkNum);
        // Each call watches one field and multiplies it with the other, so editing either quantity
        // or hours updates the total.
        onFocusChange(mNum.getValueEd(), mWorkHour.getValueEd());
        onFocusChange(mWorkHour.getValueEd(), mNum.getValueEd());
        //左侧筛选
        mSideView.setRefreshLoad((type, key, value) -> {
            if (type == mSideView.REFRESH) {//下拉刷新
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {//上拉加载
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {//左侧筛选搜索
                sideKeyWord = value;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();//重新执行上一条件
        });
        //关闭左侧筛选栏
        mSideView.setCloseMenuCallBack(bool -> {
            // On true, the id and name chosen for currKey are read from SideConstant. A non-empty
            // id is stored in seleSide so later loads can pin it, an empty id drops the entry, and
            // setSideData applies the choice either way.
            if (bool) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                if (name == null) name = "";
                if (id == null) id = "";
                if (StringUtil.isNotNUllEmpty(id)) {
                    SideSearchData data = new SideSearchData();
                    data.setId(id);
                    data.setKey(currKey);
                    data.setName(name);
                    seleSide.put(currKey, data);
                } else {
                    seleSide.remove(currKey);
                }
                setSideData(id, name);
            }
            // The keyword and page are reset however the drawer closes, so the next list opens
            // unfiltered from page 1.
            sideKeyWord = "";//清空本地搜索值
            sidePageNum = 1;//当前页码
            closeMenu();
        });

        mBitmapAdapter.setListener((index, isDelete) -> {
            // An index equal to the photo count lies past the last photo and is treated as a
            // request to take or pick a picture; any lower index opens that photo in the viewer.
            if (bitmapList.size() == index) {//跳转拍照
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {//跳转查看大图
                // Records the count before leaving, so onResume can tell whether the list changed
                // while the viewer was open.
                jumpIndex = bitmapList != null ? bitmapList.size() : 0;
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", index);//当前选中的图片
                intent.putExtra("showType", 1002);//查看大图
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadDown() {
        // Loads the folder list without the loading dialog or the drawer, so a selected folder can
        // be pinned before the user first opens the list.
        getFolder(false);
    }

    /**
     * 关闭侧边栏
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开侧边栏
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * 拍照/相册回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replaces the list's contents in place with what DCIMUtils returns. The adapter and the
        // static field keep the same object, and this runs for every result code.
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();    //显示缩略图适配器
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        BeanAddOffLineTask param = new BeanAddOffLineTask();
        param.userId = mUserId;//操作者id
        param.machineId = mMachineId;//设备Id
        // StringUtil.numToStrRemoveZero is called with false for mold, batch, section and process
        // ids. The isEmpty checks below reject mold, section and process when they come back
        // empty.
        param.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", false);//模具编号ID
        param.partNo = partName;//部件号/电极名
        param.processObject = objectName;//加工对象
        param.quantity = mNum.getEdText();//数量
        param.batchId = StringUtil.numToStrRemoveZero(batchId + "", false);//批次ID
        param.workpieceIds = workPieceId;//工件号ID
        // -1 means no work order and is sent as an empty string, which the check below rejects.
        param.workOrderId = workOrderId == -1 ? "" : (workOrderId + "");//工单ID
        param.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", false);//区间ID
        param.processId = StringUtil.numToStrRemoveZero(processId + "", false);//工序ID
        param.evaluateTime = mWorkHour.getEdText();//工时评估
        param.sumEvaluateTime = mTotalWorkHour.getText();//总工时
        param.preStartTime = mPlanStartTime.getText();//排程开始时间
        param.preEndTime = mPlanEndTime.getText();//排程结束时间
        param.remark = mSectionRemark.getText().toString();//备注
        param.schNotes = mProcessContent.getText().toString();//工序内容
        // Required fields are checked in this order, and only the first empty one is reported.
        // partNo, processObject, batchId and workpieceIds are not checked here.
        if (param.moldId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_moldId));
            return;
        }
        if (param.quantity.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_quantity));
            return;
        }
        if (param.workOrderId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_workOrderId));
            return;
        }
        if (param.sectionId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_sectionId));
            return;
        }
        if (param.processId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_processId));
            return;
        }
        if (param.evaluateTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_evaluateTime));
            return;
        }
        if (param.preStartTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_preStartTime));
            return;
        }
        if (param.preEndTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_preEndTime));
            return;
        }
        if (param.schNotes.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_schNotes));
            return;
        }
        // The dialog is shown and the flag set before posting. Both callbacks undo them before
        // anything else.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        prohibitSubmit = true;
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                prohibitSubmit = false;
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                prohibitSubmit = false;
                try {
                    // Only a success code continues. The success event is posted, taskId is taken
                    // from the response data (it keeps its earlier value when the data is null),
                    // and the photo upload starts.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        EventBus.getDefault().post(new MessageEvent(EventConent.MAKE_WORK_OFFLINE_WORK));
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        BeanUpLoadFileALS beanUpLoadFile = FastJsonUtils.getSingleBean(result, BeanUpLoadFileALS.class);
                        if (beanUpLoadFile != null && beanUpLoadFile.getData() != null) {
                            taskId = beanUpLoadFile.getData().getTaskId();
                        }
                        upLoadFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void upLoadFile() {
        // The current photo list is handed over on every call, so a retry sends the same photos
        // again under the same taskId.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(15000, taskId, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                // Either of the two success codes closes the screen. Any other code asks whether
                // to retry.
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    mThis.finish();
                } else {
                    DialogParam mDialogParam = new DialogParam();
                    mDialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    mDialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    // Back and outside taps are disabled, so the user must pick Cancel, which
                    // closes the screen, or Upload, which calls this method again.
                    mDialogParam.setBackCancel(false);
                    mDialogParam.setOutCancel(false);
                    mDialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    mDialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(mThis, mDialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {//取消上传
                                mThis.finish();
                            } else if (which == DialogInterface.BUTTON_POSITIVE) {//继续上传
                                upLoadFile();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void loadTime(int keyType) {
        // The cached picker is reused only for the same field. Switching fields builds a new one,
        // seeded with that field's current text.
        if (mKeyType == keyType) {
            if (pvTime != null) {
                pvTime.show();
                return;
            }
        }
        mKeyType = keyType;
        switch (keyType) {
            case 1010://计划开始时间
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle), mThis, mPlanStartTime.getText(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                    @Override
                    public void SelectData(List data) {
                        if (data != null && data.size() > 0) {
                            String endTime = mPlanEndTime.getText().toString();
                            // An empty end field leaves endTime2 at 0, which disables the range
                            // check below.
                            long endTime2 = 0;
                            if (endTime != null && !endTime.isEmpty())
                                endTime2 = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, endTime);
                            long startTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                            // Example: with an end of 10:00, picking 11:00 as the start gives
                            // endTime2 < startTime, so a toast is shown and the start field is
                            // left unchanged. Equal times are accepted.
                            if (endTime2 > 0 && endTime2 < startTime) {//开始的时间大于结束的时间
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                return;
                            }
                            mPlanStartTime.setText((String) data.get(0));
                        }
                    }
                });
                pvTime.show();
                break;
            case 1011://计划结束时间
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd), mThis, mPlanEndTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                    @Override
                    public void SelectData(List data) {
                        if (data != null && data.size() > 0) {
                            String startTime = mPlanStartTime.getText().toString();
                            // An empty start field leaves startTime2 at 0, so any end time is
                            // accepted.
                            long startTime2 = 0;
                            if (startTime != null && !startTime.isEmpty())
                                startTime2 = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, startTime);
                            long endTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                            // Mirror of the start check. An end earlier than the chosen start is
                            // refused, and an equal one is accepted.
                            if (startTime2 > 0 && endTime < startTime2) {//开始的时间大于结束的时间
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                return;
                            }
                            mPlanEndTime.setText((String) data.get(0));
                        }
                    }
                });
                pvTime.show();
                break;
        }
    }

    /**
     * 监听输入框输入完毕
     */
    private void editTextchangeListener(EditText ed, final TextView tv) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {//显示已输入字数 / 225
                    // Example: 12 characters typed shows "12 / 225". The 225 matches the length
                    // filter set in findview.
                    tv.setText(editable.toString().length() + " / " + 225);
                }
            }
        });
    }

    /**
     * 数量×工时计算总工时
     */
    private void onFocusChange(final EditText changeEd, final EditText noChangeEd) {
        // Attaches a text watcher, not a focus listener. On every edit of changeEd it recomputes
        // the total from both fields.
        changeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String newNum = editable.toString();//当前输入
                    double newNum2 = 0;
                    if (newNum != null && !newNum.isEmpty()) {
                        // Example: ".5" becomes "0.5". setText fires this watcher again on the new
                        // text before the outer run continues with the same string, and the cursor
                        // is moved to the end.
                        if (newNum.startsWith("."))//拦截 .开头
                        {
                            newNum = "0" + newNum;
                            changeEd.setText(newNum);
                            changeEd.setSelection(newNum.length());
                        }
                        newNum2 = Double.parseDouble(newNum);
                        // Values above 999999 are replaced by 999999. This setText also re-enters
                        // the watcher, and the nested run sees a value within the limit.
                        if (newNum2 > 999999) {
                            changeEd.setText("999999");
                            changeEd.setSelection(changeEd.getText().toString().length());
                            newNum2 = 999999;
                        }
                    }
                    String nochangeString = noChangeEd.getText().toString();//另一输入框的值
                    double nochangeNum = 0;
                    // An empty other field counts as 0, so the total shows "0.0" until both fields
                    // hold numbers.
                    if (nochangeString != null && !nochangeString.isEmpty()) {
                        nochangeNum = Double.parseDouble(nochangeString);
                    }
                    //精度相乘
                    BigDecimal bigDecimal2 = new BigDecimal(Double.toString(newNum2));
                    BigDecimal bigDecimal3 = new BigDecimal(Double.toString(nochangeNum));
                    mTotalWorkHour.setText(bigDecimal2.multiply(bigDecimal3).doubleValue() + "");//总工时
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 执行上次条件
     */
    protected void onSideMeunRefreshLoad() {
        // Re-runs the loader for whichever list the drawer shows. Mold and part share getMoldNo
        // because the part list is shown beneath the mold list. Only getMoldNo and getworkPiece
        // send sidePageNum in their request.
        if (KeyFolder.equals(currKey)) {
            getFolder(false);
        } else if (keyWorkPiece.equals(currKey)) {//工件号
            getworkPiece(false);
        } else if (keyWorkOrder.equals(currKey)) {//工单
            getWorkOrder(false);
        } else if (keyMold.equals(currKey) || keyPart.equals(currKey)) {//模号、部件号
            getMoldNo(false);
        } else if (keySection.equals(currKey)) {//工序区间
            getSection(false);
        }
    }

    /**
     * 设置选中条件
     */
    protected void setSideData(String id, String name) {
        // Every branch returns early when the confirmed id equals the current one, so
        // re-confirming a choice resets nothing. A new folder clears every lower selection.
        if (KeyFolder.equals(currKey)) {//模具文件夹
            if (id.equals(folderId + "")) return;
            folderId = StringUtil.stringToLong(id);
            folderName = name;
            moldNoId = 0;
            moldNoName = "";
            partName = "";
            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            workPieceId = "";
            workPieceName = "";
            workOrderId = -1;
            workOrderName = "";
            sectionId = 0;
            sectionName = "";
            processId = 0;
            processName = "";
        } else if (keyMold.equals(currKey)) {//模号
            // Example: with mold 5 and part "A" current, confirming mold 5 with part "B" keeps
            // mold 5 and sets part "B". Confirming mold 7 sets partName to "" even if a part was
            // checked. The cached object picker is dropped in both cases.
            String partNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNo == null) partNo = "";
            if (id.equals(moldNoId + "") && partName.equals(partNo)) return;
            partName = id.equals(moldNoId + "") ? partNo : "";
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            mBeanDataObject = null;
            pvOptionsObject = null;
            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            workPieceId = "";
            workPieceName = "";
            workOrderId = -1;
            workOrderName = "";
            sectionId = 0;
            sectionName = "";
            processId = 0;
            processName = "";
        } else if (keyPart.equals(currKey)) {//部件号
            // The part list belongs to a mold, so the mold id and name are read from SideConstant
            // and applied together with the part. Both lower selections and the object picker are
            // cleared.
            String moldNo = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//模具Id
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());//模具名称
            if (moldNo == null) moldNo = "";
            if (id.equals(partName) && (moldNoId + "").equals(moldNo)) return;
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldNo);
            partName = id;
            mBeanDataObject = null;
            pvOptionsObject = null;
            objectId = 0;
            objectName = "";
            batchId = 0;
            batchName = "";
            workPieceId = "";
            workPieceName = "";
            workOrderId = -1;
            workOrderName = "";
            sectionId = 0;
            sectionName = "";
            processId = 0;
            processName = "";
        } else if (keyWorkPiece.equals(currKey)) {//工件号
            // Workpiece is the lowest level in the drawer, so only its own id and name change.
            if (id.equals(workPieceId)) return;
            workPieceId = id;
            workPieceName = name;
        } else if (keyWorkOrder.equals(currKey)) {//工单
            if (id.equals(workOrderId + "")) return;
            workOrderId = StringUtil.stringToLong(id);
            workOrderName = name;
        } else if (keySection.equals(currKey)) {//工序区间
            // A new section invalidates the process list and picker, so processes are fetched
            // again for it on the next tap.
            if (sectionId == StringUtil.stringToLong(id)) return;
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mBeanDataProcess = null;
            pvOptionsProcess = null;
            processId = 0;
            processName = "";
        }
        // Runs after every branch that did not return early, so the header always reflects the new
        // state.
        initHeardData();//设置查询头信息
    }

    /**
     * 左侧筛选条件3级点击
     */
    @Override
    public void onickItem(String key) {
        // Tapping a mold inside the drawer either loads that mold's part numbers as the second
        // level or, when no mold id is set, empties the part level and clears the part selection.
        if (keyMold.equals(key)) {
            // 获取配模、模具条件名称
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            // 获取配模、模具到条件id
            String currId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(currId)) {
                partName = "";//清空部件号
                getPartNo(currId);
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";//清空部件号
            }
        }
    }

    /**
     * 模具文件夹
     */
    private void getFolder(boolean isOpen) {
        // SideConstant data for the folder key is cleared first. A chosen folder (folderId 0 means
        // none) is then handed back through reducingData with its id and name.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {//清除文件夹的下级
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (folderId != 0)
            SideConstant.reducingData(KeyFolder, folderId + "", "", folderName);
        currKey = KeyFolder;
        BeanFolder mfFolderParam = new BeanFolder();
        mfFolderParam.rootOnly = true;
        mfFolderParam.needMoldNo = false;
        // Only an explicit open resets the page and shows the loading dialog. Background loads
        // from loadDown or paging stay silent.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(mfFolderParam, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfFolderALS beanFolder = FastJsonUtils.getSingleBean(result, BeanMfFolderALS.class);
                        if (beanFolder != null && beanFolder.getData() != null) {
                            // Pinning: on page 1 with no keyword, a selected entry missing from
                            // the page is placed at index 0 ahead of the list. On a later page
                            // with no keyword, if that page contains it, index 0 is removed so it
                            // is not listed twice. Example: selection F9, page 1 [A,B] gives
                            // [F9,A,B]; page 2 [F9,C] gives [A,B,F9,C]. contains relies on
                            // SideSearchData.equals.
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> list = AnnotationUtils.copyList(beanFolder.getData());
                            if (list != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选为空
                                        if (!list.contains(data))
                                            sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选不为空
                                        if (list.contains(data))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setCheckMaxNum(1);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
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
     * 模号
     */
    private void getMoldNo(boolean isOpen) {
        // Same preparation as getFolder, for the mold key. moldNoId 0 means no mold, so nothing is
        // handed to reducingData then.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {//清除模具的下级
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (moldNoId != 0)
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanMoldFolder = new BeanMoldByFolder();
        // Page number, page size, search keyword and folder id filter the mold list. The folder id
        // is converted with true here, unlike the false used in submitData.
        beanMoldFolder.pageSize = sidePageSize;
        beanMoldFolder.pageNum = sidePageNum;
        beanMoldFolder.moldNo = sideKeyWord;
        beanMoldFolder.folderId = StringUtil.numToStrRemoveZero(folderId + "", true);
        // Refresh mode is turned on for page 1 before the request is sent.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);//下拉刷新
        }
        Vollytools.getInstance(this).JsonPost(beanMoldFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);//下拉刷新
                } else {
                    mSideView.stopLoadMore();
                    // A failed later page rolls the counter back, so the next pull-up asks for the
                    // same page again.
                    sidePageNum--;
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfMoldALS beanMold = FastJsonUtils.getSingleBean(result, BeanMfMoldALS.class);
                        if (beanMold != null && beanMold.getData() != null) {
                            // A first page clears the list and re-enables loading more; the size
                            // checks below may disable it again.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);//下拉刷新
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // With a page size of 500: 120 rows marks the last page, 0 rows means
                            // nothing more, and more than 500 also stops paging. Exactly 500
                            // leaves loading enabled.
                            if (beanMold.getData().size() < sidePageSize && beanMold.getData().size() > 0) {//最后一页
                                mSideView.setPullLoadEnable(false);//不加载
                            } else if (beanMold.getData().size() == 0) {//数据为空
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMold.getData().size() > sidePageSize) {//超出每页数量
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanMold.getData());
                            if (list != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选为空
                                        if (!list.contains(data))
                                            sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选不为空
                                        if (list.contains(data))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // When no molds are listed, the part level is cleared as well, so
                                // stale parts are not shown beneath an empty list.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {//为空清部件号
                                    partNoSideDataList.clear();
                                }
                                mSideView.setCheckMaxNum(1);
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    } else if (sidePageNum > 1) {
                        // A non-success code on a later page also rolls the page back.
                        sidePageNum--;
                    }
                    // Both indicators are stopped after any parsed response, whether or not data
                    // arrived.
                    mSideView.stopRefresh(true);//下拉刷新
                    mSideView.stopLoadMore();//上拉加载
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 部件号
     */
    private void getPartNo(String moldNo) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {//清除部件号的下级
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        // Parts have no separate id, so partName is passed to reducingData as both id and name.
        if (StringUtil.isNotNUllEmpty(partName))
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanMoldFolder = new BeanPartNo();
        beanMoldFolder.moldId = moldNo;
        Vollytools.getInstance(this).JsonPost(beanMoldFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // Cleared before the code check, so a failed or empty reply leaves no old
                    // parts on screen.
                    if (partNoSideDataList != null) partNoSideDataList.clear();
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPartNoALS bean = FastJsonUtils.getSingleBean(result, BeanPartNoALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if (list != null) {
                                partNoSideDataList.addAll(list);
                            }
                        } else {
                            // No parts for this mold, so SideConstant's part selection is removed
                            // too.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The list is pushed to the drawer even when empty, so the second level always
                    // matches the last reply. The catch does the same after an error.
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
     * 加工对象
     */
    private void initProcessObject() {
        if (!StringUtil.isNotNUllEmpty(partName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectPartNo);
            return;
        }
        // The first tap with no list starts an asynchronous fetch and returns at the next check.
        // When the reply arrives, getProcessObject calls this method again, and the picker is
        // built then.
        if (mBeanDataObject == null) {
            getProcessObject(true);
        }
        if (mBeanDataObject == null) return;
        if (options != null)
            options.setTitleText("");
        // The picker is built once per mold and part (setSideData drops it and its list when either
        // changes) and keeps the same list instance. getProcessObject clears and refills that list
        // instead of replacing it, so later data still reaches this picker.
        if (pvOptionsObject == null) {
            pvOptionsObject = PickerDialog.initOneOptionPicker(this, options, mBeanDataObject, option -> {
                if (option != null && option.size() > 1) {
                    // option holds the label at index 0 and the id at index 1. Picking the current
                    // id does nothing. A new object clears batch, workpiece, section and process
                    // but keeps the work order.
                    if (objectId == StringUtil.stringToLong(option.get(1))) return;
                    objectId = StringUtil.stringToLong(option.get(1));
                    objectName = StringUtil.removeStrNull(option.get(0));
                    mBeanDataBatch = null;
                    pvOptionsBatch = null;
                    batchId = 0;
                    batchName = "";
                    workPieceId = "";
                    workPieceName = "";
                    sectionId = 0;
                    sectionName = "";
                    processId = 0;
                    processName = "";
                    initHeardData();
                }
            });
        }
        if (pvOptionsObject != null) {
            pvOptionsObject.show();
        }
    }

    private void getProcessObject(boolean isOpen) {
        BeanProcessObject beanFolder = new BeanProcessObject();
        beanFolder.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        beanFolder.partNo = partName;
        if (isOpen)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfProcessObjectALS beanMold = FastJsonUtils.getSingleBean(result, BeanMfProcessObjectALS.class);
                        if (beanMold != null && beanMold.getData() != null) {
                            if (beanMold.getData() != null) {
                                if (mBeanDataObject == null) {
                                    mBeanDataObject = new ArrayList<>();
                                } else {
                                    mBeanDataObject.clear();
                                }
                                // Object rows carry only a name, so ids are positions starting at
                                // 1. Example: three objects get "1", "2" and "3", and objectId
                                // becomes that position.
                                for (int i = 0; i < beanMold.getData().size(); i++) {
                                    BeanData bean = new BeanData(beanMold.getData().get(i).getProcessObject(), (i + 1) + "");
                                    mBeanDataObject.add(bean);
                                }
                            }
                            // Reopens the picker flow that started the fetch, now that the list
                            // exists.
                            if (isOpen)
                                initProcessObject();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 批次
     */
    private void initBatch() {
        if (!StringUtil.isNotNUllEmpty(objectName)) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectProcessObject);
            return;
        }
        if (mBeanDataBatch == null) {
            getBatch(true);
        }
        if (mBeanDataBatch == null) return;
        if (options != null)
            options.setTitleText("");
        if (pvOptionsBatch == null) {
            pvOptionsBatch = PickerDialog.initOneOptionPicker(this, options, mBeanDataBatch, option -> {
                if (option != null && option.size() > 1) {
                    // A new batch clears only the workpiece, the one selection filtered by batch.
                    if (batchId == StringUtil.stringToLong(option.get(1))) return;
                    batchId = StringUtil.stringToLong(option.get(1));
                    batchName = StringUtil.removeStrNull(option.get(0));
                    workPieceId = "";
                    workPieceName = "";
                    initHeardData();
                }
            });
        }
        if (pvOptionsBatch != null) {
            pvOptionsBatch.show();
        }
    }

    private void getBatch(boolean isOpen) {
        BeanBomBatch beanFolder = new BeanBomBatch();
        beanFolder.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        beanFolder.partNo = partName;
        beanFolder.processObject = objectName;
        if (isOpen)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfBomBatchALS beanMold = FastJsonUtils.getSingleBean(result, BeanMfBomBatchALS.class);
                        if (beanMold != null && beanMold.getData() != null) {
                            if (mBeanDataBatch == null) {
                                mBeanDataBatch = new ArrayList<>();
                            } else {
                                mBeanDataBatch.clear();
                            }
                            for (BeanMfBomBatchALS.DataBean data : beanMold.getData()) {
                                BeanData bean = new BeanData(data.getBatchName(), data.getBatchId());
                                mBeanDataBatch.add(bean);
                            }
                            // Exactly one batch is chosen automatically with no picker shown. With
                            // several, the picker opens only for a user-started fetch. A later tap
                            // finds the list set and builds the picker.
                            if (mBeanDataBatch.size() == 1) {//只有一个自动选中
                                batchId = mBeanDataBatch.get(0).getIdL();
                                batchName = mBeanDataBatch.get(0).getLable();
                                workPieceId = "";
                                workPieceName = "";
                                initHeardData();
                            } else if (mBeanDataBatch.size() > 1 && isOpen) {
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

    /**
     * 工件号
     */
    private void getworkPiece(boolean isOpen) {
        // Same preparation as the other drawer loaders, for the workpiece key. An empty
        // workPieceId means none chosen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {//清除工件号的下级
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (StringUtil.isNotNUllEmpty(workPieceId))
            SideConstant.reducingData(keyWorkPiece, workPieceId + "", "", workPieceName);
        currKey = keyWorkPiece;
        BeanMfWorkPiece beanFolder = new BeanMfWorkPiece();
        // moldNoId 0 is sent as null. Part, batch and object also narrow the workpiece list.
        beanFolder.moldId = moldNoId == 0 ? null : moldNoId;
        beanFolder.partNo = partName;
        beanFolder.pageNum = sidePageNum;
        beanFolder.pageSize = sidePageSize;
        beanFolder.batchId = StringUtil.numToStrRemoveZero(batchId, true);
        beanFolder.processObject = objectName;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                    sidePageNum--;
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfWorkPieceALS bean = FastJsonUtils.getSingleBean(result, BeanMfWorkPieceALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                // Sets the selection limit to 0 for this list, whereas the folder,
                                // mold, work order and section loaders set 1. There is no pinning
                                // of the selected workpiece here.
                                mSideView.setCheckMaxNum(0);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    } else if (sidePageNum > 1) {
                        // A failed later page rolls the page number back, as in getMoldNo.
                        sidePageNum--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 工单号
     */
    private void getWorkOrder(boolean isOpen) {
        // Work orders are listed per mold, so nothing is requested until a mold is chosen.
        if (moldNoId == 0) {
            ToastUtil.showSecurity(R.string.hint_PleaseSeleMoldNo);
            return;
        }
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {//清除工单的下级
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        // Both -1 and 0 count as no work order here, so neither is handed to reducingData.
        if (workOrderId != -1 && workOrderId != 0)
            SideConstant.reducingData(keyWorkOrder, workOrderId + "", "", workOrderName);
        currKey = keyWorkOrder;
        BeanMfWorkOrder beanFolder = new BeanMfWorkOrder();
        beanFolder.moldId = StringUtil.numToStrRemoveZero(moldNoId, true);
        beanFolder.partNo = StringUtil.removeStrNull(partName);
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfWorkOrderALS beanFolder = FastJsonUtils.getSingleBean(result, BeanMfWorkOrderALS.class);
                        if (beanFolder != null && beanFolder.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> list = AnnotationUtils.copyList(beanFolder.getData());
                            if (list != null) {
                                // Same pinning of the selected work order as in getFolder.
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(data))
                                            sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {//非首页且无搜索词
                                        if (list.contains(data))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setCheckMaxNum(1);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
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
     * 工序区间
     */
    private void getSection(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SIX)) {//清除工序区间的下级
            SideConstant.removeSideOneData(SideConstant.KEY_SIX);
        }
        if (sectionId != 0)
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        currKey = keySection;
        BeanMfSectionOffLine beanFolder = new BeanMfSectionOffLine();
        // The section list is not filtered by any other selection here, so it can be opened at any
        // time.
        beanFolder.isTooling = 1;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfSectionALS bean = FastJsonUtils.getSingleBean(result, BeanMfSectionALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if (list != null) {
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选为空
                                        if (!list.contains(data))
                                            sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {//下拉 / 上滑筛选不为空
                                        if (list.contains(data))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setCheckMaxNum(1);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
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
     * 工序
     */
    private void initProcess() {
        // Same two-pass flow as initProcessObject. A missing list triggers getProcess(true), which
        // calls back here once the list is filled.
        if (sectionId == 0) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);
            return;
        }
        if (mBeanDataProcess == null) {
            getProcess(true);
        }
        if (mBeanDataProcess == null) return;
        if (options != null)
            options.setTitleText("");
        if (pvOptionsProcess == null) {
            pvOptionsProcess = PickerDialog.initOneOptionPicker(this, options, mBeanDataProcess, option -> {
                if (option != null && option.size() > 1) {
                    // Picking the current process returns before the label update below. Any other
                    // pick stores the id and label first.
                    if (processId == StringUtil.stringToLong(option.get(1))) return;
                    processId = StringUtil.stringToLong(option.get(1));
                    processName = StringUtil.removeStrNull(option.get(0));
                }
                // Runs for every callback that does not return early, including one with fewer
                // than two option values, which leaves the label unchanged.
                mWorkProcess.setText(processName);
            });
        }
        if (pvOptionsProcess != null) {
            pvOptionsProcess.show();
        }
    }

    private void getProcess(boolean isOpen) {
        BeanMfProcess beanFolder = new BeanMfProcess();
        // Processes are requested only for the chosen section, so changing the section invalidates
        // this list in setSideData.
        beanFolder.sectionId = sectionId;
        if (isOpen)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMfProcessALS beanMold = FastJsonUtils.getSingleBean(result, BeanMfProcessALS.class);
                        if (beanMold != null && beanMold.getData() != null) {
                            if (mBeanDataProcess == null) {
                                mBeanDataProcess = new ArrayList<>();
                            } else {
                                mBeanDataProcess.clear();
                            }
                            for (BeanMfProcessALS.DataBean data : beanMold.getData()) {
                                BeanData bean = new BeanData(data.getProcessName(), data.getProcessId());
                                mBeanDataProcess.add(bean);
                            }
                        }
                        // The picker reopens only for a user-started fetch that produced a list.
                        if (isOpen && mBeanDataProcess != null)
                            initProcess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 参数显示
     */
    private void initHeardData() {
        mFolder.setText(folderName);//文件夹名
        // Mold and part share one row. Example: mold "M100" with part "P2" shows "M100-P2", and a
        // mold with no part shows only "M100". Without a mold the row is emptied.
        if (StringUtil.isNotNUllEmpty(moldNoName))//模号
            mMoldNoPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        else
            mMoldNoPart.setText("");
        mObject.setText(objectName);//加工对象
        mWorkPieceNo.setText(workPieceName);//工件号
        mBatch.setText(batchName);//批次
        mWorkorderNo.setText(workOrderName);//工单号
        mWorkSection.setText(sectionName);//工序区间
        mWorkProcess.setText(processName);//工序
    }

}
