/*
 * Shows one work record either read-only or in an edit form. showType, taken from the launching
 * intent, decides which of the two ScrollViews is visible. In read-only mode LoadData posts the
 * taskId, and initDetailsData fills the text views and the shared attachment list. In edit mode
 * each field tap builds a side-drawer list or a time picker, and the choice comes back through
 * setSelectedValue, which uses mKeyType to pick the field to write. findview must run before init,
 * and init before setEvents, because each step uses views or objects the step before it created.
 */
package com.renvibex.moldyun.main.cost.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkDetails;
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkDetailsALS;
import com.renvibex.moldyun.main.tooling.bean.WorkPieceData;
import com.renvibex.moldyun.main.tooling.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.tooling.dao.WorkpieceAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideSearchLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Both layouts live in one activity, and switching between them only changes visibility, so values
 * typed in the edit form stay in place while the read-only view is shown.
 */
public class AbnormalWorkActivity extends BaseActivity {

    private String tag = TAG + "  AbnormalWorkActivity";
    /**
     * Holds twelve WorkPieceData entries built in init, shown in a five-column grid when the CAPP
     * radio button is checked.
     */
    private List<WorkPieceData> cappList;
    private ImageView mIv_back;
    private ImageView mIv_back2;
    private TextView mTitle;
    private ImageView mPattern;
    private ImageView mMore;
    private ScrollView mShow;
    private ScrollView mEdit;
    private AbnormalWorkActivity mThis;
    private int showDetails = 1001;//显示工作详情页面
    private int editDetails = 1002;//编辑异动请求工作页面
    /**
     * Edit mode whose confirmed exit finishes the activity instead of returning to the details
     * view; it can only be set through the intent extra.
     */
    private int onlyEdit = 1003;
    /**
     * Starts as showDetails, is overwritten from the intent in init, and is switched between
     * showDetails and editDetails by the mMore button.
     */
    private int showType = showDetails;
    private TextView mSTaskName;
    private TextView mSProductNo;
    private TextView mSPartNo;
    private TextView mSObject;
    private TextView mSWorkPieceNo;
    private TextView mSBatch;
    private TextView mSWorkOrderNo;
    private TextView mSNum;
    private TextView mSPersonnel;
    private TextView mSMachine;
    private TextView mSTime;
    private TextView mSWorkHours;
    private TextView mSWorkSection;
    private TextView mSWorkProcess;
    private TextView mSProcessContent;
    private TextView mSSectionRemark;
    private MyRecyclerView mSAttachment;
    private TextView mEScanner;
    private TextView mFolder;
    private TextView mEProductNo;
    private TextView mEPartNo;
    private TextView mEObject;
    private TextView mEWorkPieceNo;
    private TextView mEBatch;
    private TextView mEWorkOrderNo;
    private EditText mENum;
    private TextView mEPersonnel;
    private TextView mEMachine;
    private TextView mEStartTime;
    private TextView mEEndTime;
    private RadioGroup mERadioGroup;
    private RadioButton mECappRB;
    private RadioButton mEOffLineRB;
    private LinearLayout mEOffLine;
    private TextView mEWorkSection;
    private TextView mEWorkProcess;
    private MyRecyclerView mECappRv;
    private EditText mEProcessContent;
    private TextView mEProcessContentNum;
    private EditText mESectionRemark;
    private TextView mESectionRemarkNum;
    private LinearLayout mEAttachment;
    private MyRecyclerView mEAttachmentRV;
    /**
     * May become null if the intent lacks the extra; LoadData returns early on null or empty, so
     * no request is sent.
     */
    private String taskId = "";
    private BeanMyWorkDetailsALS workDetailsALS;
    /**
     * Static, so one list is shared by every instance of this activity; init replaces it with a
     * new list each time. Both attachment grids see it through the same mBitmapAdapter.
     */
    public static List<BitmapData> bitmapList;
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private BitmapImgAdapter mBitmapAdapter;
    private DCIMUtils dcimUtils;
    private String mFolderId = "";//文件夹Id
    private String mProductNoId = "";//产品品号
    private String mPartName = "";//零件名称
    private String mObjectName = "";//加工对象
    private String mBatchId = "";//批次
    private String mWorkPieceId = "";//工件号
    private String mWorkorderNoId = "";//工令编号
    private String mWorkSectionId = "";//工段
    private String mWorkProcessId = "";//工序
    private String mPersonnel = "";//人员
    private String mMachine = "";//机器
    private SideMenuParam mMenuparam;
    private SideSearchLayout mSideSearchView;
    /**
     * Code of the field whose picker was built last, with 0 meaning none yet. setSelectedValue
     * uses it to choose the target view, and loadCondition and loadTime use it to reuse what they
     * already built.
     */
    private int mKeyType = 0;
    /**
     * Key under which SideConstant stores and clears the side-menu selection; loadCondition also
     * puts it into SideConstant.KEY_ONE.
     */
    private String key = "sideSearchMenu";
    private TimePickerView pvTime;
    /**
     * Count of bitmapList taken when the image viewer is opened, and -1 until that first happens;
     * onResume compares it with the current count to decide whether to refresh.
     */
    private int jumpIndex = -1;
    private List<SideMenuData> menuDataList;
    /**
     * Prefix letters cycled by index when loadCondition builds its menu labels.
     */
    private String[] chart = {"A", "C", "D", "E", "F", "G", "H", "K", "L"};

    /**
     * Layout resource that holds both the read-only ScrollView and the edit ScrollView plus the
     * side drawer.
     */
    @Override
    public int setview() {
        return R.layout.activity_abnormal_work;
    }

    /**
     * Only looks up views, apart from the two input filters; nothing here depends on intent data.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_back2 = findViewById(R.id.icon_iv_back2);
        mTitle = findViewById(R.id.icon_title_name);
        mPattern = findViewById(R.id.icon_iv_right);
        mMore = findViewById(R.id.icon_iv_right2);
        //展示详细布局
        mShow = findViewById(R.id.myWorkAbnormal_show);
        //编辑详细布局
        mEdit = findViewById(R.id.myWorkAbnormal_Edit);
        //展示详细布局控件
        mSTaskName = findViewById(R.id.WMWA_Show_TaskName);
        mSProductNo = findViewById(R.id.WMWA_Show_ProductNo);
        mSPartNo = findViewById(R.id.WMWA_Show_PartNo);
        mSObject = findViewById(R.id.WMWA_Show_Object);
        mSWorkPieceNo = findViewById(R.id.WMWA_show_WorkPieceNo);
        mSBatch = findViewById(R.id.WMWA_Show_Batch);
        mSWorkOrderNo = findViewById(R.id.WMWA_Show_WorkOrderNo);
        mSNum = findViewById(R.id.WMWA_Show_Num);
        mSPersonnel = findViewById(R.id.WMWA_Show_personnel);
        mSMachine = findViewById(R.id.WMWA_Show_Machine);
        mSTime = findViewById(R.id.WMWA_show_time);
        mSWorkHours = findViewById(R.id.WMWA_Show_WorkHours);
        mSWorkSection = findViewById(R.id.WMWA_Show_WorkSection);
        mSWorkProcess = findViewById(R.id.WMWA_Show_WorkProcess);
        mSProcessContent = findViewById(R.id.WMWA_Show_ProcessContent);
        mSSectionRemark = findViewById(R.id.WMWA_Show_SectionRemark);
        mSAttachment = findViewById(R.id.WMWA_Show_Attachment);
        //编辑详细布局控件
        mEScanner = findViewById(R.id.WMWA_Edit_scanner);
        mFolder = findViewById(R.id.WMWA_Edit_Folder);
        mEProductNo = findViewById(R.id.WMWA_Edit_ProductNo);
        mEPartNo = findViewById(R.id.WMWA_Edit_PartNo);
        mEObject = findViewById(R.id.WMWA_Edit_Object);
        mEWorkPieceNo = findViewById(R.id.WMWA_Edit_WorkPieceNo);
        mEBatch = findViewById(R.id.WMWA_Edit_Batch);
        mEWorkOrderNo = findViewById(R.id.WMWA_Edit_WorkOrderNo);
        mENum = findViewById(R.id.WMWA_Edit_Num);
        mEPersonnel = findViewById(R.id.WMWA_Edit_personnel);
        mEMachine = findViewById(R.id.WMWA_Edit_Machine);
        mEStartTime = findViewById(R.id.WMWA_Edit_StartTime);
        mEEndTime = findViewById(R.id.WMWA_Edit_EndTime);
        mERadioGroup = findViewById(R.id.WMWA_Edit_RG);
        mECappRB = findViewById(R.id.WMWA_Edit_CAPP_RB);
        mEOffLineRB = findViewById(R.id.WMWA_Edit_OffLine_RB);
        mEOffLine = findViewById(R.id.WMWA_Edit_offLine_LL);
        mEWorkSection = findViewById(R.id.WMWA_Edit_WorkSection);
        mEWorkProcess = findViewById(R.id.WMWA_Edit_WorkProcess);
        mECappRv = findViewById(R.id.WMWA_Edit_Capp_RV);
        mEProcessContent = findViewById(R.id.WMWA_Edit_ProcessContent);
        // Pairs inputFilter with a 225-character LengthFilter; the same 225 appears in the counter
        // text written by editTextchangeListener.
        mEProcessContent.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mEProcessContentNum = findViewById(R.id.WMWA_Edit_ProcessContentNum);
        mESectionRemark = findViewById(R.id.WMWA_Edit_SectionRemark);
        mESectionRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mESectionRemarkNum = findViewById(R.id.WMWA_Edit_SectionRemarkNum);
        mEAttachment = findViewById(R.id.WMWA_Edit_attachmentRoot);
        mEAttachmentRV = findViewById(R.id.WMWA_Edit_attachmentRV);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);


    }


    /**
     * Reads the mode and task id, then builds the adapters, the drawer search view and the radio
     * defaults that setEvents later attaches listeners to.
     */
    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to showDetails when the extra is absent; taskId can come back null here.
            showType = intent.getIntExtra("MyWorkReportToDetails", showDetails);
            taskId = intent.getStringExtra("MyWorkReportToDetails_TaskId");
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.wMyWorkAbnormal_title));
        mMore.setVisibility(View.INVISIBLE);
        mIv_back2.setVisibility(View.INVISIBLE);
        cappList = new ArrayList<>();
        // With i=0 this yields id 100000, label "CNC1" and a true flag; with i=1 it yields 100001,
        // "CNC2" and false. Even indexes get true, up to 100011 "CNC12".
        for (int i = 0; i < 12; i++) {
            cappList.add(new WorkPieceData(100000 + i, 100000 + i, "CNC" + (i + 1), i % 2 == 0));
        }
        WorkpieceAdapter adapter = new WorkpieceAdapter(mThis, cappList);
        GridLayoutManager manager = new GridLayoutManager(mThis, 5, GridLayoutManager.VERTICAL, false);
        mECappRv.setLayoutManager(manager);
        mECappRv.setAdapter(adapter);

        // One BitmapImgAdapter drives both the edit grid and the read-only grid, so a single
        // notifyDataSetChanged refreshes both; changeUI toggles its upload cell per mode.
        dcimUtils = new DCIMUtils(mThis);
        bitmapList = new ArrayList<>();
        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        GridLayoutManager manager2 = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mEAttachmentRV.setLayoutManager(manager2);
        mEAttachmentRV.setAdapter(mBitmapAdapter);
        GridLayoutManager manager3 = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mSAttachment.setLayoutManager(manager3);
        mSAttachment.setAdapter(mBitmapAdapter);
        boolean ymbols = true;// 是否拼接标识
        mMenuparam = new SideMenuParam().setYmbols(ymbols);
        // Locks the right drawer closed against swipes; openMenu and closeMenu still open and
        // close it from code.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideSearchView = new SideSearchLayout(this, mMenuparam, SideSearchLayout.VERTICAL);
        // Limits the side search list to a single checked item, which matches setSelectedValue
        // writing one value per field.
        SideSearchLayout.setCheckMaxNum(1);
        mSideSearchView.setDrawerColseHintKB(true);
        mSideSearchView.setDrawerListener(mDrawer);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideSearchView);
        // The RadioGroup listener is only attached in setEvents, so checking CAPP here does not
        // trigger it; the grid and offline visibility are therefore set by hand to match.
        mECappRB.setChecked(true);
        mECappRv.setVisibility(View.VISIBLE);
        mEOffLine.setVisibility(View.GONE);
    }

    /**
     * Refreshes attachment UI on return from the picture picker or the image viewer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The standalone add button is shown only while there are no images; once images exist,
        // the adapter's trailing add cell (position equal to size, see setEvents) is used instead.
        if (bitmapList == null || bitmapList.size() == 0) {
            mEAttachment.setVisibility(View.VISIBLE);
        } else {
            mEAttachment.setVisibility(View.GONE);
        }
        // Refreshes only after the viewer has been opened and the count has changed; for example
        // jumpIndex 3 with 2 images left refreshes, and jumpIndex -1 never does.
        if (jumpIndex != (bitmapList == null ? 0 : bitmapList.size()) && jumpIndex != -1) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each field tap passes a code that becomes mKeyType, for example 1002 for product number and
     * 1006 for workpiece number; setSelectedValue maps the code back to the same view.
     */
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            // Leaving read-only mode needs no confirmation; any edit mode goes through eixtEditTip
            // so unsaved edits are not dropped silently.
            if (showType == showDetails) {
                mThis.finish();
            } else {
                eixtEditTip();
            }
        });
        mPattern.setOnClickListener(v -> {

        });
        mMore.setOnClickListener(v -> {
            // Without the cost.batch.modify submenu access only a toast is shown. With it the mode
            // flips; onlyEdit lands on showDetails because only showDetails maps to editDetails.
            if (AccessUtils.hasSubMenu("cost.batch.modify")) {
                if (showType == showDetails) showType = editDetails;
                else showType = showDetails;
                changeUI();
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });
        mEScanner.setOnClickListener(v -> {

        });
        // loadDown already built the 1001 list without opening it, so here loadCondition finds
        // mKeyType equal to 1001 and opens the drawer itself before openMenu is called again.
        mFolder.setOnClickListener(v -> {
            loadCondition(1001);
            openMenu();
        });
        mEProductNo.setOnClickListener(v -> {
            loadCondition(1002);
        });
        mEPartNo.setOnClickListener(v -> {
            loadCondition(1003);
        });
        mEObject.setOnClickListener(v -> {
            loadCondition(1004);
        });
        mEWorkPieceNo.setOnClickListener(v -> {
            loadCondition(1006);
        });
        mEBatch.setOnClickListener(v -> {
            loadCondition(1005);
        });
        mEWorkOrderNo.setOnClickListener(v -> {

        });
        mEPersonnel.setOnClickListener(v -> {
            loadCondition(1014);
        });
        mEMachine.setOnClickListener(v -> {
            loadCondition(1015);
        });

        // Start and end use codes 1012 and 1013 so loadTime can tell which bound to validate
        // against.
        mEStartTime.setOnClickListener(v -> {
            loadTime(1012);
        });
        mEEndTime.setOnClickListener(v -> {
            loadTime(1013);
        });
        mEWorkSection.setOnClickListener(v -> {
            loadCondition(1008);
        });
        mEWorkProcess.setOnClickListener(v -> {
            loadCondition(1009);
        });
        //添加附件
        mEAttachment.setOnClickListener(v -> {
            dcimUtils.showGetPicDCIM(bitmapList);
        });
        editTextchangeListener(mEProcessContent, mEProcessContentNum);
        editTextchangeListener(mESectionRemark, mESectionRemarkNum);
        // Position equal to the list size is the trailing add cell and starts the picker again.
        // Any other position records the current count in jumpIndex and opens
        // ImageZoomshowActivity with the tapped position and showType 1005.
        mBitmapAdapter.setListener(new BitmapImgAdapter.MakeWorkFinishListener() {
            @Override
            public void onClick(int position, boolean isUpDate) {
                if (bitmapList.size() == position) {
                    dcimUtils.showGetPicDCIM(bitmapList);
                } else {
                    jumpIndex = (bitmapList == null ? 0 : bitmapList.size());
                    Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                    intent.putExtra("showPic", position);
                    intent.putExtra("showType", 1005);
                    startActivity(intent);
                }
            }
        });

        // Swaps between the CAPP grid and the offline section; other ids are ignored.
        mERadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (checkId == R.id.WMWA_Edit_CAPP_RB) {
                    mECappRv.setVisibility(View.VISIBLE);
                    mEOffLine.setVisibility(View.GONE);
                } else if (checkId == R.id.WMWA_Edit_OffLine_RB) {
                    mECappRv.setVisibility(View.GONE);
                    mEOffLine.setVisibility(View.VISIBLE);
                }
            }
        });
        // On a confirmed close, reads the chosen name and id stored under key, with null turned
        // into empty strings, and writes the name into the field for mKeyType. The drawer closes
        // whether or not data was chosen.
        mSideSearchView.setCloseMenuCallBack(new SideSearchLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                if (isLoadData) {
                    String titleReturn =
                            SideConstant.getSideConstantName(key, mMenuparam.isRemovePlaceholder());
                    String titleIdReturn =
                            SideConstant.getSideConstantId(key, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    if (titleReturn == null) {
                        titleReturn = "";
                    }
                    if (titleIdReturn == null) {
                        titleIdReturn = "";
                    }
                    setSelectedValue(titleIdReturn, titleReturn);
                }
                closeMenu();
            }
        });

    }

    /**
     * Building the 1001 list first sets mKeyType to 1001 without opening the drawer; changeUI then
     * starts the detail request when in read-only mode.
     */
    @Override
    protected void loadDown() {
        loadCondition(1001);
        changeUI();
    }

    /**
     * Also decides whether the adapter shows its upload cell: off for read-only, on for editing.
     */
    private void changeUI() {
        if (showType == showDetails) {
            mShow.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            mPattern.setVisibility(View.INVISIBLE);
            mBitmapAdapter.setShowUpLoad(false);
            mBitmapAdapter.notifyDataSetChanged();
            // Data is fetched each time read-only mode is entered, so returning from editing
            // reloads the record from the server.
            LoadData();
        } else {
            mShow.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
            mMore.setVisibility(View.GONE);
            mPattern.setVisibility(View.INVISIBLE);
            mBitmapAdapter.setShowUpLoad(true);
            mBitmapAdapter.notifyDataSetChanged();
        }
        // Overrides the GONE set in both branches; mMore ends up visible only when both static
        // flags on MyWorkReportActivity allow editing.
        mMore.setVisibility(MyWorkReportActivity.isEditTask && MyWorkReportActivity.isEditWork() ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Posts a BeanMyWorkDetails carrying taskId and hides the loading dialog on both error and
     * response.
     */
    private void LoadData() {
        if (taskId == null || taskId.isEmpty()) return;
        BeanMyWorkDetails beanMyWorkDetails = new BeanMyWorkDetails();
        beanMyWorkDetails.taskId = taskId;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(beanMyWorkDetails, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String ErrorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a response code equal to Global.JSON_NET_SUCC is parsed; any parsing
                    // exception is printed and the views keep their previous text.
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        workDetailsALS = FastJsonUtils.getSingleBean(json, BeanMyWorkDetailsALS.class);
                        if (workDetailsALS != null && workDetailsALS.getData() != null) {
                            initDetailsData(workDetailsALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the server fields into the read-only views and rebuilds bitmapList from the image
     * URLs.
     */
    private void initDetailsData(BeanMyWorkDetailsALS.DataBean dataBean) {
        mSTaskName.setText(dataBean.getTaskName());
        mSProductNo.setText(dataBean.getMoldNo());
        mSPartNo.setText(dataBean.getPartNo());
        mSObject.setText(dataBean.getProcessObject());
        mSWorkPieceNo.setText(dataBean.getWorkpieceName());
        mSBatch.setText(dataBean.getBatchName());
        mSWorkOrderNo.setText(dataBean.getWorkOrderNo());
        mSNum.setText(dataBean.getQuantity());
        mSPersonnel.setText(dataBean.getIncomingMaterial());
        mSMachine.setText(dataBean.getMachineName());
        // Shows the real start and end times joined by "~".
        mSTime.setText(dataBean.getRealStartTime() + "~" + dataBean.getRealEndTime());
        mSWorkHours.setText(dataBean.getProcessTime());
        mSWorkSection.setText(dataBean.getSectionName());
        mSWorkProcess.setText(dataBean.getProcessName());
        mSProcessContent.setText(dataBean.getSchNotes());
        mSSectionRemark.setText(dataBean.getRemark());
        List<String> imgs = dataBean.getImgs();
        // Existing entries, including any local pictures, are dropped before the server images are
        // added with their flag set to true.
        if (bitmapList != null && bitmapList.size() > 0) bitmapList.clear();
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                bitmapList.add(new BitmapData(imgs.get(i), true));
            }
        }
        // Keeps at most nine images by removing from the front; for example twelve URLs give num
        // 3, so the first three go and the last nine stay.
        if (bitmapList != null && bitmapList.size() > 9) {
            int num = bitmapList.size() - 9;
            for (int i = 0; i < num; i++) {
                bitmapList.remove(0);
            }
        }
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();

    }


    /**
     * Asks before leaving an edit mode. which == -1 is DialogInterface.BUTTON_POSITIVE; cancel
     * only dismisses the dialog.
     */
    private void eixtEditTip() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
        dialogParam.setBackCancel(true);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String key, DialogInterface dialog, int which) {
                if (which == -1) {
                    if (showType == onlyEdit) {
                        mThis.finish();
                    } else {
                        // Switching back to read-only mode keeps server images only; changeUI then
                        // reloads the record.
                        showType = showDetails;
                        if (bitmapList != null) {
                            for (int i = 0; i < bitmapList.size(); i++) {
                                if (!bitmapList.get(i).isNetPic()) {
                                    bitmapList.remove(i);
                                    // Steps back after a removal so the element that slid into
                                    // index i is also checked; for example [net, local, local,
                                    // net] becomes [net, net].
                                    i--;
                                }
                            }
                        }
                        changeUI();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the whole attachment list with what dcimUtils returns for this result, then syncs
     * the add button and the adapter before passing the result to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }
        if (bitmapList.size() > 0) mEAttachment.setVisibility(View.GONE);
        else mEAttachment.setVisibility(View.VISIBLE);
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the side-drawer list for one field code. Asking again for the current code only
     * reopens the drawer without rebuilding; a new code clears the stored selection and the list
     * first.
     */
    private void loadCondition(int KeyType) {
        SideConstant.removeSideOneData(key);
        if (mKeyType == KeyType) {
            if (KeyType != 1006) SideConstant.removeSideOneData(key);
            openMenu();
            return;
        }
        SideConstant.removeSideOneData(key);
        mKeyType = KeyType;
        if (menuDataList != null) menuDataList.clear();
        SideConstant.KEY_ONE = key;
        // Makes 300 entries whose id is the index and whose label is a cycled letter, a "0" and
        // the index: i=0 gives "A00", i=10 gives chart[1], so "C010".
        List list = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            list.add(new SideSearchData(key, i + "", chart[i % chart.length] + "0" + i));
        }
        mSideSearchView.setMenuDataList(list);
        // 1001 is built at startup from loadDown without opening the drawer. A later tap on the
        // folder field opens it from the field's click listener.
        if (KeyType != 1001) openMenu();
    }

    /**
     * Reuses the existing picker when the same bound is requested again; otherwise it builds a new
     * one seeded with the field's current text.
     */
    private void loadTime(int KeyType) {
        if (mKeyType == KeyType && pvTime != null) {
            pvTime.show();
            return;
        }
        mKeyType = KeyType;
        switch (KeyType) {
            case 1012:
                pvTime = PickerDialog.initTimePicker(
                        AppUtil.getRessString(R.string.maintenanceTimePickerTitle),
                        mThis, mEStartTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List SelectData) {
                                if (SelectData != null && SelectData.size() > 0) {
                                    String EndTime = mEEndTime.getText().toString();
                                    long end = 0;
                                    if (EndTime != null && !EndTime.isEmpty())
                                        end = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, EndTime);
                                    long start = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) SelectData.get(0));
                                    // The start must lie strictly inside the period held by
                                    // MyWorkReportActivity, and it is checked against the end only
                                    // when an end is already filled in (end > 0). For example an
                                    // end of 10:00 with a chosen start of 11:00 gives the order
                                    // error.
                                    if (start <= MyWorkReportActivity.currPeriodStartTime || start >= MyWorkReportActivity.cuurrPeriodEndTime) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_startTimeOutPeriod));
                                    } else if (end > 0 && end < start) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    } else {
                                        setSelectedValue("", (String) SelectData.get(0));
                                    }
                                }
                            }
                        });
                pvTime.show();
                break;
            case 1013:
                pvTime = PickerDialog.initTimePicker(
                        AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd),
                        mThis, mEEndTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List SelectData) {
                                if (SelectData != null && SelectData.size() > 0) {
                                    String sStartTime = mEStartTime.getText().toString();
                                    long sTime = 0;
                                    if (sStartTime != null && !sStartTime.isEmpty())
                                        sTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, sStartTime);
                                    long eTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) SelectData.get(0));
                                    // Mirrors the start check: strictly inside the period, and not
                                    // before a start that is already filled in.
                                    if (eTime <= MyWorkReportActivity.currPeriodStartTime || eTime >= MyWorkReportActivity.cuurrPeriodEndTime) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_endTimeOutPeriod));
                                    } else if (sTime > 0 && eTime < sTime) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    } else {
                                        setSelectedValue("", (String) SelectData.get(0));
                                    }
                                }
                            }
                        });
                pvTime.show();
                break;
        }
    }

    /**
     * id is accepted but not used; mKeyType alone picks the view, and unknown codes change
     * nothing.
     */
    private void setSelectedValue(String id, String value) {
        switch (mKeyType) {
            case 1001:
                mFolder.setText(value);
                break;
            case 1002:
                mEProductNo.setText(value);
                break;
            case 1003:
                mEPartNo.setText(value);
                break;
            case 1004:
                mEObject.setText(value);
                break;
            case 1005:
                mEBatch.setText(value);
                break;
            case 1006:
                mEWorkPieceNo.setText(value);
                break;
            case 1007:
                mEWorkOrderNo.setText(value);
                break;
            case 1008:
                mEWorkSection.setText(value);
                break;
            case 1009:
                mEWorkProcess.setText(value);
                break;
            case 1012:
                mEStartTime.setText(value);
                break;
            case 1013:
                mEEndTime.setText(value);
                break;
            case 1014:
                mEPersonnel.setText(value);
                break;
            case 1015:
                mEMachine.setText(value);
                break;
        }
    }

    /**
     * 输入框字数统计
     *
     * @param et        输入框
     * @param textCount 计数器
     */
    private void editTextchangeListener(EditText et, final TextView textCount) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) return;
                textCount.setText(editable.toString().length() + " / 225");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

    }

    /**
     * Uses Gravity.END, matching the drawer that init locked with Gravity.RIGHT.
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * Handles back presses here without calling super: an open drawer is closed first, read-only
     * mode finishes, and edit modes ask through eixtEditTip. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mSideSearchView.isSideOpen()) {
                closeMenu();
            } else {
                if (showType == showDetails) {
                    finish();
                } else {
                    eixtEditTip();
                }
            }
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
