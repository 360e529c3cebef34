/*
 * Shows one work-report task either as a read-only page or as an editable form, and submits the
 * edits. On start it fetches the task details, fills the read-only views and keeps the response in
 * workDetailsALS, so that edit mode can seed the form and its id fields from it. In edit mode each
 * selector field loads its options into a right-hand drawer menu or opens a time picker. mKeyType
 * records which field is being filled, so setSelectedValue writes the choice back to the matching
 * view and id. Submitting posts the form, uploads the shared bitmapList images against the
 * returned task id, and then returns to the read-only mode, which reloads the details.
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
import com.renvibex.moldyun.main.cost.bean.BeanMyWorkEditTask;
import com.renvibex.moldyun.main.cost.bean.BeanUpLoadFileALS;
import com.renvibex.moldyun.main.tooling.bean.BeanProductMenu;
import com.renvibex.moldyun.main.tooling.dao.BitmapImgAdapter;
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
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideSearchLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

//我的报工详情界面
public class MyWorkReportDetailsActivity extends BaseActivity {
    private MyWorkReportDetailsActivity mThis;
    private String tag = TAG + "  MyWorkReportDetailsActivity";
    private ImageView mIv_back, mIv_back2, mMore, mPattern;
    private TextView mTitle;
    /**
     * Read-only and editable layouts; changeUI makes exactly one of them visible according to
     * showType.
     */
    private ScrollView mShow, mEdit;
    private TextView mSTaskName, mSProductNo, mSPartNo, mSObject, mSWorkPieceNo, mSBatch, mSWorkOrderNo, mSNum, mSPersonnel,
            mSMachine, mSTime, mSWorkHours, mSWorkSection, mSWorkProcess, mSProcessContent, mSSectionRemark;
    private MyRecyclerView mSAttachment;
    /**
     * Editable selector fields; tapping one opens a drawer menu or a time picker rather than
     * taking typed text.
     */
    private TextView mFolder, mEProductNo, mEPartNo, mEObject, mEWorkPieceNo, mEBatch, mEWorkOrderNo, mEWorkSection, mEWorkProcess, mEPersonnel, mEMachine, mEStartTime, mEEndTime;
    private EditText mEWorkHours, mEProcessContent, mENum;
    private TextView mEProcessContentNum;
    private MyRecyclerView mEAttachmentRV;
    private DCIMUtils dcimUtils;
    /**
     * The image list is static and shared by both adapters. onResume compares its size with
     * jumpIndex, so changes made to it while another screen was in front are picked up on return.
     */
    public static List<BitmapData> bitmapList;
    /**
     * showDetails and editDetails are the two values of showType. The intent extra in init chooses
     * the starting mode, and the edit and back buttons switch between them.
     */
    private int showDetails = 1001, editDetails = 1002, showType = showDetails;
    private UpLoadFile upLoadFile;
    private DialogParam dialogParam;
    private TimePickerView pvTime;

    /**
     * Both adapters wrap the same bitmapList. mBitmapAdapter feeds the read-only grid, and
     * mBitmapAdapterUpdata feeds the edit grid with an extra upload tile.
     */
    private BitmapImgAdapter mBitmapAdapter, mBitmapAdapterUpdata;
    private LinearLayout mEAttachment;

    /**
     * Last successful details response. Edit mode only seeds the form when this is non-null, so
     * entering edit mode before the first load answers leaves the form blank.
     */
    private BeanMyWorkDetailsALS workDetailsALS;

    //菜单效果
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private SideSearchLayout mSideSearchView;
    private SideMenuParam mMenuparam;
    private List<SideMenuData> menuDataList;
    /**
     * Options cached from the last loadCondition response. Together with mKeyType it decides
     * whether a later tap on the same field can reopen the menu without a new request.
     */
    private List<SideSearchData> sideBean;

    /**
     * key names this screen's single entry in SideConstant. The remaining strings hold the current
     * selection ids, or names for part and object, that are sent with menu requests and with the
     * submit. An empty string means nothing is chosen, which the click handlers check before
     * opening dependent menus.
     */
    private String key = "sideSearchMenu", taskId = "",
            mFolderId = "", mProductNoId = "", mPartName = "", mObjectName = "", mBatchId = "",
            mWorkPieceId = "", mWorkorderNoId = "", mWorkSectionId = "", mWorkProcessId = "",
            mPersonnel = "", mMachine = "", mXPartId = "", mXObjectId = "";
    /**
     * Only changes the title: 0, 1 and 3 each pick a string, and any other value keeps the
     * layout's own title.
     */
    private int taskFlag = 0;

    /**
     * Code of the field whose menu or picker was opened last, from 1001 to 1015. 0 means none yet.
     * 1000 is written after a failed load so that the next tap on any field fetches again instead
     * of reusing the cache.
     */
    private int mKeyType = 0;

    /**
     * Lets changeUI skip one reload when returning to read-only mode after the user cancels an
     * edit. changeUI sets it back to true right after checking it.
     */
    private boolean isLoadData = true;

    /**
     * True only for the folder preload started in loadDown, so that load does not open the menu.
     */
    private boolean isPreloadFolder = false;

    /**
     * Size of bitmapList when an image preview was last opened from the edit grid; -1 means never.
     * onResume refreshes both grids only when the size has changed since then.
     */
    private int jumpIndex = -1;

    /**
     * Set just before the submit request is posted and cleared in both of its callbacks. While it
     * is set, the submit icon does nothing.
     */
    private boolean prohibitSubmit = false;//禁止重复提交

    @Override
    public int setview() {
        return R.layout.activity_my_work_report_details;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_back2 = findViewById(R.id.icon_iv_back2);
        mTitle = findViewById(R.id.icon_title_name);
        mPattern = findViewById(R.id.icon_iv_right);
        mMore = findViewById(R.id.icon_iv_right2);
        mShow = findViewById(R.id.myWorkDetail_show);
        mEdit = findViewById(R.id.myWorkDetail_Edit);

        mSTaskName = findViewById(R.id.wmw_show_taskName);
        mSProductNo = findViewById(R.id.wmw_show_productNo);
        mSPartNo = findViewById(R.id.wmw_show_partNo);
        mSObject = findViewById(R.id.wmw_show_object);
        mSWorkPieceNo = findViewById(R.id.wmw_show_workPieceNo);
        mSBatch = findViewById(R.id.wmw_show_batch);
        mSWorkOrderNo = findViewById(R.id.wmw_show_workOrderNo);
        mSNum = findViewById(R.id.wmw_show_num);
        mSPersonnel = findViewById(R.id.wmw_show_personnel);
        mSMachine = findViewById(R.id.wmw_show_machine);
        mSTime = findViewById(R.id.wmw_show_time);
        mSWorkHours = findViewById(R.id.wmw_show_workHours);
        mSWorkSection = findViewById(R.id.wmw_show_workSection);
        mSWorkProcess = findViewById(R.id.wmw_show_workProcess);
        mSProcessContent = findViewById(R.id.wmw_show_processContent);
        mSAttachment = findViewById(R.id.wmw_Show_Attachment);
        mFolder = findViewById(R.id.wmw_edit_Folder);
        mEProductNo = findViewById(R.id.wmw_edit_productNo);
        mEPartNo = findViewById(R.id.wmw_edit_PartNo);
        mEObject = findViewById(R.id.wmw_edit_Object);
        mENum = findViewById(R.id.wmw_edit_num);
        mEWorkPieceNo = findViewById(R.id.wmw_edit_WorkPieceNo);
        mEBatch = findViewById(R.id.wmw_edit_Batch);
        mEWorkOrderNo = findViewById(R.id.wmw_edit_WorkorderNo);
        mEWorkSection = findViewById(R.id.wmw_edit_WorkSection);
        mEWorkProcess = findViewById(R.id.wmw_edit_WorkProcess);
        mEPersonnel = findViewById(R.id.wmw_edit_personnel);
        mEMachine = findViewById(R.id.wmw_edit_machine);
        mEWorkHours = findViewById(R.id.wmw_edit_workHours);
        mEStartTime = findViewById(R.id.wmw_edit_StartTime);
        mEEndTime = findViewById(R.id.wmw_edit_EndTime);
        mEProcessContent = findViewById(R.id.wmw_edit_ProcessContent);
        // Notes are limited to 225 characters. This matches the counter text written by
        // editTextchangeListener.
        mEProcessContent.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mEProcessContentNum = findViewById(R.id.wmw_edit_ProcessContentNum);
        mEAttachment = findViewById(R.id.wmw_Edit_attachmentRoot);
        mEAttachmentRV = findViewById(R.id.wmw_Edit_attachmentRV);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

    }

    @Override
    public void init() {

        mThis = MyWorkReportDetailsActivity.this;

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mMore.setImageResource(R.mipmap.nav_ic_edit);
        mIv_back2.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extras are missing, the screen opens in read-only mode with taskFlag 0, and
            // taskId may stay null; LoadData checks for that.
            showType = intent.getIntExtra("MyWorkReportToDetails", showDetails);
            taskId = intent.getStringExtra("MyWorkReportToDetails_TaskId");
            taskFlag = intent.getIntExtra("MyWorkReportToDetails_TaskFlag", 0);
        }

        if (taskFlag == 0) {
            mTitle.setText(AppUtil.getRessString(R.string.wMyWorkReportDetails_title));
        } else if (taskFlag == 1) {
            mTitle.setText(AppUtil.getRessString(R.string.wMyWorkReportOfflineDetails_title));
        } else if (taskFlag == 3) {
            mTitle.setText(AppUtil.getRessString(R.string.wMyWorkReportImportTask_title));
        }

        dcimUtils = new DCIMUtils(mThis);
        bitmapList = new ArrayList<>();
        upLoadFile = new UpLoadFile(mThis);

        // Both adapters receive the same list object, so clearing or refilling bitmapList affects
        // both grids. Each still needs setBitmapList and notifyDataSetChanged to redraw.
        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        mBitmapAdapterUpdata = new BitmapImgAdapter(mThis, bitmapList);
        GridLayoutManager manager = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mEAttachmentRV.setLayoutManager(manager);
        // The edit grid shows an upload tile after the images. Its click listener recognises that
        // tile by position == bitmapList.size().
        mBitmapAdapterUpdata.setShowUpLoad(true);
        mEAttachmentRV.setAdapter(mBitmapAdapterUpdata);

        GridLayoutManager manager1 = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mSAttachment.setLayoutManager(manager1);
        mBitmapAdapter.setShowUpLoad(false);
        mSAttachment.setAdapter(mBitmapAdapter);

        //初始化菜单
        mMenuparam = new SideMenuParam()
                .setYmbols(false);
        sideBean = new ArrayList<>();//侧滑菜单数据

        // The right drawer cannot be swiped open; it is shown only through openMenu after a
        // selector tap.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        //侧滑菜单
        mSideSearchView = new SideSearchLayout(this, mMenuparam,
                SideSearchLayout.VERTICAL);
        // Single choice for menus by default. loadCondition resets the limit to 1 before every
        // fetch, because the workpiece menu changes it.
        mSideSearchView.setCheckMaxNum(1);
        mSideSearchView.setDrawerColseHintKB(true);
        mSideSearchView.setDrawerListener(mDrawer);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideSearchView);

        // One dialog parameter object is shared by the exit prompt and the upload-failure prompt.
        // Each sets its own title, content, button and back-cancel flag before showing.
        dialogParam = new DialogParam();
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
    }

    @Override
    public void setEvents() {

        mIv_back.setOnClickListener(v -> {
            // In edit mode, leaving needs confirmation so that unsaved edits and newly picked
            // images are not dropped silently. onKeyDown follows the same rule.
            if (showType == editDetails) {
                eixtEditTip();
            } else {
                mThis.finish();
            }
        });
        mPattern.setOnClickListener(v -> {
        });
        mMore.setOnClickListener(v -> {
            // Both entering edit mode and submitting require the cost.report.modify sub-menu
            // right. Without it, the icon only shows a no-access toast.
            if (AccessUtils.hasSubMenu("cost.report.modify")) {
                if (showType == showDetails) {
                    showType = editDetails;
                    changeUI();
                } else {
                    // The same icon means edit in read-only mode and submit in edit mode. The flag
                    // stops a second post while one is still pending.
                    if (!prohibitSubmit) {
                        submitData();
                    }
                }
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });
        // Folder, product number, work order, work section and personnel need no earlier choice.
        // Each remaining selector checks its parent first, because loadCondition sends the parent
        // ids with the request.
        mFolder.setOnClickListener(v -> {
            loadCondition(1001);
        });
        mEProductNo.setOnClickListener(v -> {
            loadCondition(1002);
        });
        mEPartNo.setOnClickListener(v -> {
            if (!mProductNoId.isEmpty()) {
                loadCondition(1003);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_productNo));
            }
        });
        mEObject.setOnClickListener(v -> {
            if (!mPartName.isEmpty()) {
                loadCondition(1004);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_PartNo));
            }
        });
        // Workpiece needs a batch, and batch (below) needs a processing object. This follows the
        // same chain that changeModle clears downward.
        mEWorkPieceNo.setOnClickListener(v -> {
            if (!mBatchId.isEmpty()) {
                loadCondition(1006);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Batch));
            }
        });
        mEBatch.setOnClickListener(v -> {
            if (!mObjectName.isEmpty()) {
                loadCondition(1005);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Object));
            }
        });
        mEWorkOrderNo.setOnClickListener(v -> {
            loadCondition(1007);
        });
        mEWorkSection.setOnClickListener(v -> {
            loadCondition(1008);
        });
        mEWorkProcess.setOnClickListener(v -> {
            // Work process and machine both depend on the work section, which loadCondition sends
            // as sectionId. Changing the section clears both in setSelectedValue.
            if (!mWorkSectionId.isEmpty()) {
                loadCondition(1009);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_WorkSection));
            }
        });
        mEPersonnel.setOnClickListener(v -> {
            loadCondition(1014);
        });
        mEMachine.setOnClickListener(v -> {
            if (!mWorkSectionId.isEmpty()) {
                loadCondition(1015);
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_WorkSection));
            }
        });

        // Start and end times use the picker codes 1012 and 1013 in mKeyType, so setSelectedValue
        // routes the picked text to the right field.
        mEStartTime.setOnClickListener(v -> {
            loadTime(1012);
        });
        mEEndTime.setOnClickListener(v -> {
            loadTime(1013);
        });
        //上传照片
        mEAttachment.setOnClickListener(v -> {
            dcimUtils.showGetPicDCIM(bitmapList);
        });

        editTextchangeListener(mEProcessContent, mEProcessContentNum);

        mSideSearchView.setCloseMenuCallBack(new SideSearchLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                // On confirm, the chosen name and id are read back from SideConstant under this
                // screen's key, with null turned into an empty string so that the later equals and
                // isEmpty checks do not fail. On dismiss, the cached selection is removed instead.
                if (isLoadData) {
                    String name = SideConstant.getSideConstantName(key, mMenuparam.isRemovePlaceholder());
                    String id = SideConstant.getSideConstantId(key, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    if (name == null) {
                        name = "";
                    }
                    if (id == null) {
                        id = "";
                    }
                    setSelectedValue(id, name);
                } else {
                    //清理缓存
                    SideConstant.removeSideOneData(key);
                }
                // The drawer closes in both cases, after any value has been written.
                closeMenu();
            }
        });

        //选中图片预览
        mBitmapAdapterUpdata.setListener(new BitmapImgAdapter.MakeWorkFinishListener() {
            @Override
            public void onClick(int position, boolean isClickEdit) {
                // A position equal to the list size is the upload tile, so it opens the picture
                // chooser instead of a preview.
                if (bitmapList.size() == position) {
                    dcimUtils.showGetPicDCIM(bitmapList);
                } else {
                    // Records the list size before the preview screen opens, so that onResume can
                    // tell whether the list changed meanwhile.
                    jumpIndex = bitmapList != null ? bitmapList.size() : 0;
                    Intent mIntent = new Intent(mThis, ImageZoomshowActivity.class);
                    mIntent.putExtra("showPic", position);
                    mIntent.putExtra("showType", 1006);
                    startActivity(mIntent);
                }
            }
        });

        mBitmapAdapter.setListener(new BitmapImgAdapter.MakeWorkFinishListener() {
            @Override
            public void onClick(int position, boolean isClickEdit) {
                Intent mIntent = new Intent(mThis, ImageZoomshowActivity.class);
                mIntent.putExtra("showPic", position);
                mIntent.putExtra("showType", 1006);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The separate attachment placeholder is shown only while there are no images, so an empty
        // list can still be added to.
        if (bitmapList != null && bitmapList.size() != 0) {
            mEAttachment.setVisibility(View.GONE);
        } else {
            mEAttachment.setVisibility(View.VISIBLE);
        }
        // Example: jumpIndex 4 and three images now means one was removed while previewing, so
        // both grids redraw. Equal sizes or -1 skip the refresh.
        if (jumpIndex != (bitmapList != null ? bitmapList.size() : 0) && jumpIndex != -1) {
            mBitmapAdapterUpdata.setBitmapList(bitmapList);
            mBitmapAdapterUpdata.notifyDataSetChanged();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadDown() {
        // changeUI runs first so that read-only mode starts the details request.
        changeUI();
        // Shows the current mode, then preloads the folder list; loadCondition does not open the
        // menu for this preload.
        isPreloadFolder = true;
        loadCondition(1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list contents are replaced in place by what dcimUtils returns, rather than appended,
        // so the adapters keep pointing at the same object.
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }

        if (bitmapList.size() > 0) {
            mEAttachment.setVisibility(View.GONE);
        } else {
            mEAttachment.setVisibility(View.VISIBLE);
        }
        // Only the edit grid is refreshed here, since images are picked only in edit mode.
        mBitmapAdapterUpdata.setBitmapList(bitmapList);
        mBitmapAdapterUpdata.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void changeUI() {
        // Read-only mode reloads the details each time it is entered, so it shows the server's
        // state after a submit. The one exception is a cancelled edit, where isLoadData is false.
        if (showType == showDetails) {
            mShow.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
            mMore.setImageResource(R.mipmap.nav_ic_edit);
            if (isLoadData) {
                LoadData();
            }
            isLoadData = true;
        } else {
            mShow.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
            mMore.setImageResource(R.mipmap.nav_ic_submission);
            // Edit mode copies the last loaded details into the form. Values already chosen in the
            // form are overwritten with them.
            if (workDetailsALS != null) {
                initEditData();
            }
        }

        // The edit/submit icon appears only when MyWorkReportActivity allows editing. This is
        // checked again on every mode switch.
        if (MyWorkReportActivity.isEditTask && MyWorkReportActivity.isEditWork()) {
            mMore.setVisibility(View.VISIBLE);
        } else {
            mMore.setVisibility(View.INVISIBLE);
        }
    }

    private void LoadData() {
        // Without a task id, no request is made and the read-only views keep their layout
        // defaults.
        if (taskId != null && !taskId.isEmpty()) {
            BeanMyWorkDetails details = new BeanMyWorkDetails();
            details.taskId = taskId;

            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
            Vollytools.getInstance(mThis).JsonPost(details, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {

                        // Only a success code stores the response. An error or an unparsable body
                        // leaves the views and the earlier workDetailsALS as they were, with the
                        // exception only printed.
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            workDetailsALS = FastJsonUtils.getSingleBean(response, BeanMyWorkDetailsALS.class);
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
    }

    /**
     * Copies each field into its read-only view and rebuilds the image list from the URLs in the
     * response.
     */
    private void initDetailsData(BeanMyWorkDetailsALS.DataBean data) {
        mSTaskName.setText(data.getTaskName());
        mSProductNo.setText(data.getMoldNo());
        mSPartNo.setText(data.getPartNo());
        mSObject.setText(data.getProcessObject());
        mSWorkPieceNo.setText(data.getWorkpieceName());
        mSBatch.setText(data.getBatchName());
        mSWorkOrderNo.setText(data.getWorkOrderNo());
        mSNum.setText(data.getQuantity());
        mSPersonnel.setText(data.getIncomingMaterial());
        mSMachine.setText(data.getMachineName());
        // Time is shown as a range of the real start and end, joined with a tilde.
        mSTime.setText(data.getRealStartTime() + "~" + data.getRealEndTime());
        mSWorkHours.setText(data.getProcessTime());
        mSWorkSection.setText(data.getSectionName());
        mSWorkProcess.setText(data.getProcessName());
        mSProcessContent.setText(data.getSchNotes());

        List<String> imgs = data.getImgs();

        // The list is emptied first, so images from an earlier load or picks from edit mode are
        // not kept alongside the server's images.
        if (bitmapList != null && bitmapList.size() > 0) {
            bitmapList.clear();
        }
        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                bitmapList.add(new BitmapData(imgs.get(i), true));
            }
        }

        // 最多保留9张图片
        if (bitmapList != null && bitmapList.size() > 9) {
            // Trims from the front. For example, 12 images gives size 3, so the first three are
            // removed and the last nine stay.
            int size = bitmapList.size() - 9;
            for (int i = 0; i < size; i++) {
                bitmapList.remove(0);
            }
        }

        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();

    }

    private void initEditData() {
        // Besides filling the views, this seeds every id field. Those ids decide which dependent
        // menus may open and what submitData sends.
        BeanMyWorkDetailsALS.DataBean data = workDetailsALS.getData();
        mEProductNo.setText(data.getMoldNo());
        mProductNoId = data.getMoldId();
        mEPartNo.setText(data.getPartNo());
        // Part and processing object are tracked by name. Their ids (mXPartId, mXObjectId) stay as
        // they were until a menu choice sets them.
        mPartName = data.getPartNo();
        mEObject.setText(data.getProcessObject());
        mObjectName = data.getProcessObject();
        mEWorkPieceNo.setText(data.getWorkpieceName());
        mWorkPieceId = data.getWorkpieceId();
        mEBatch.setText(data.getBatchName());
        mBatchId = data.getBatchId();
        mEWorkOrderNo.setText(data.getWorkOrderNo());
        // The work order "id" takes getWorkOrderNo(), the same value shown as text.
        mWorkorderNoId = data.getWorkOrderNo();
        mENum.setText(data.getQuantity());
        mEPersonnel.setText(data.getIncomingMaterial());
        // Personnel shows getIncomingMaterial() as text but keeps getUserId() as the id that is
        // submitted.
        mPersonnel = data.getUserId();
        mEMachine.setText(data.getMachineName());
        mMachine = data.getMachineId();
        mSTime.setText(data.getRealStartTime() + "~" + data.getRealEndTime());
        mEStartTime.setText(data.getRealStartTime());
        mEEndTime.setText(data.getRealEndTime());
        mEWorkHours.setText(data.getProcessTime());
        mEWorkSection.setText(data.getSectionName());
        mWorkSectionId = data.getSectionId();
        mEWorkProcess.setText(data.getProcessName());
        mWorkProcessId = data.getProcessId();
        mEProcessContent.setText(data.getSchNotes());

        // Hides the placeholder when images already exist. The grid's own upload tile still allows
        // adding more.
        if (bitmapList.size() > 0) {
            mEAttachment.setVisibility(View.GONE);
        }
        mBitmapAdapterUpdata.setBitmapList(bitmapList);
        mBitmapAdapterUpdata.notifyDataSetChanged();
    }

    /**
     * Asks before leaving edit mode. Confirming goes back to read-only mode without submitting.
     * Any other button only closes the dialog.
     */
    private void eixtEditTip() {
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_reminder));
        dialogParam.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
        dialogParam.setBackCancel(true);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showType = showDetails;
                    if (bitmapList != null) {
                        // Drops the images picked during the edit, keeping those that report
                        // isNetPic(). The i-- re-checks the index after a removal. For [net,
                        // local, local], removing index 1 shifts the second local to index 1,
                        // which is then checked and removed.
                        for (int i = 0; i < bitmapList.size(); i++) {
                            if (!bitmapList.get(i).isNetPic()) {
                                bitmapList.remove(i);
                                i--;
                            }
                        }
                    }
                    // Returns to read-only mode without a new request, so the views keep the last
                    // loaded data.
                    isLoadData = false;
                    changeUI();
                }
                // Dismissed for every button, including cancel.
                dialog.dismiss();
            }
        });
    }

    private void submitData() {
        // Builds the request from the selection ids and the typed fields. Typed fields are read as
        // text, so untouched fields submit as empty strings and are caught by the checks below.
        BeanMyWorkEditTask task = new BeanMyWorkEditTask();
        task.taskId = taskId;
        task.moldId = mProductNoId;
        task.partNo = mPartName;
        task.processObject = mObjectName;
        task.quantity = mENum.getText().toString();
        task.batchId = mBatchId;
        task.workpieceIds = mWorkPieceId;
        task.workOrderId = mWorkorderNoId;
        task.userId = mPersonnel;
        task.machineId = mMachine;
        task.sectionId = mWorkSectionId;
        task.processId = mWorkProcessId;
        task.evaluateTime = mEWorkHours.getText().toString();
        task.preStartTime = mEStartTime.getText().toString();
        task.preEndTime = mEEndTime.getText().toString();
        task.schNotes = mEProcessContent.getText().toString();

        // Fields are checked in this order, and only the first missing one is reported. Nothing is
        // sent until all of them pass.
        if (task.moldId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_moldId));
            return;
        }
        if (task.quantity.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_quantity));
            return;
        }
        if (task.sectionId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_sectionId));
            return;
        }
        if (task.processId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_processId));
            return;
        }
        if (task.evaluateTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_mr_evaluateTime));
            return;
        }
        if (task.preStartTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_mr_preStartTime));
            return;
        }
        if (task.preEndTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_mr_preStartTime));
            return;
        }
        if (task.schNotes.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_schNotes));
            return;
        }
        // Set only after validation, so a failed check leaves the submit icon usable.
        prohibitSubmit = true;
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(task, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                prohibitSubmit = false;
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                prohibitSubmit = false;
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        // A successful response may carry the task id to upload against. If it
                        // does, taskId is replaced; otherwise the current taskId is kept.
                        BeanUpLoadFileALS beans = FastJsonUtils.getSingleBean(response, BeanUpLoadFileALS.class);
                        if (beans != null && beans.getData() != null) {
                            taskId = beans.getData().getTaskId();
                        }
                        // Images are uploaded only after the form has been accepted, so they
                        // attach to the returned task id.
                        upLoadFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void upLoadFile() {
        // Hands over the whole shared list, including images that came from the server, and the
        // upload helper decides what to send.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(15000, taskId, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code,String msg) {
                // Either success code returns to read-only mode, which reloads the details because
                // isLoadData is true at this point.
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    showType = showDetails;
                    changeUI();
                } else {
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    // Back cannot dismiss this dialog, so the user must either retry or cancel.
                    dialogParam.setBackCancel(false);
                    DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            switch (which) {
                                // Cancelling after a failed upload closes the screen. The form
                                // itself was already submitted at this point.
                                case DialogInterface.BUTTON_NEGATIVE://OnclickNegativeListener
                                    dialog.dismiss();
                                    mThis.finish();
                                    break;
                                // Retry calls the whole upload again, which shows this dialog
                                // again if it fails again.
                                case DialogInterface.BUTTON_POSITIVE://OnclickPositiveListener
                                    upLoadFile();
                                    break;
                            }
                        }
                    });
                }

            }
        });
    }

    private void loadCondition(int KeyType) {
        // Captures and clears the preload flag at once, so only the one call made from loadDown is
        // silent and every later tap behaves normally.
        final boolean silent = isPreloadFolder;
        isPreloadFolder = false;

        // Reuse path: the same field tapped again with options already cached only re-seeds the
        // current selection and opens the drawer. For example, loadDown caches the folder list, so
        // the first folder tap opens immediately. Opening a time picker changes mKeyType, so the
        // next menu tap fetches again.
        if (mKeyType == KeyType && sideBean.size() > 0) {
            setResetId();
            openMenu();
            return;
        }

        // mKeyType is set before setResetId so that the current value of the newly tapped field is
        // seeded into SideConstant as the preselection.
        mKeyType = KeyType;
        setResetId();
        if (menuDataList != null) {
            menuDataList.clear();
        }
        SideConstant.KEY_THREE = key;
        mSideSearchView.setCheckMaxNum(1);
        // Every request carries all the parent selections, and the request type decides which of
        // them the server uses.
        BeanProductMenu menu = new BeanProductMenu(KeyType);
        menu.folderId = mFolderId;
        menu.moldId = mProductNoId;
        menu.partNo = mPartName;
        menu.processObject = mObjectName;
        menu.batchId = mBatchId;
        menu.sectionId = mWorkSectionId;

        Vollytools.getInstance(mThis).JsonPost(menu, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed request marks the cache as invalid, so the same field fetches again on
                // its next tap.
                mKeyType = 1000;
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS beans = FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if (beans != null) {
                            List<BeanSingleMeunALS.DataBean> data = beans.getData();
                            if (data != null) {
                                if (sideBean != null) {
                                    // Replaced only when the response has a data list. A success
                                    // without data keeps the previous options.
                                    sideBean.clear();
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    sideBean.add(new SideSearchData(key, data.get(i).getId(), data.get(i).getName()));
                                }

                                // The workpiece menu is the only one whose check limit is changed
                                // from 1, in this case to 0.
                                if (mKeyType == 1006) {
                                    mSideSearchView.setCheckMaxNum(0);
                                }
                            }
                        }

                        // The list is passed on even when it is empty, so the menu never shows
                        // options from an earlier field.
                        mSideSearchView.setMenuDataList(sideBean);

                        // The folder preload from loadDown is only filled here and does not open
                        // on its own; the next folder tap then opens the cached list.
                        if (!silent && sideBean.size() > 0) {
                            openMenu();
                        }

                        // No options gives a toast instead of an empty menu. This also happens for
                        // the silent preload.
                        if (sideBean.size() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                        }
                    } else {
                        // A non-success code is treated like a network error.
                        mKeyType = 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the field currently tracked by mKeyType into SideConstant so the menu opens with it
     * preselected. Codes without a menu, such as the time pickers, do nothing.
     */
    private void setResetId() {
        switch (mKeyType) {
            case 1001:
                setId(mFolderId, mFolder.getText().toString());
                break;
            case 1002:
                setId(mProductNoId, mEProductNo.getText().toString());
                break;
            case 1003:
                // Part and object are seeded with their X ids, not with the names that are sent in
                // requests.
                setId(mXPartId, mEPartNo.getText().toString());
                break;
            case 1004:
                setId(mXObjectId, mEObject.getText().toString());
                break;
            case 1006:
                setId(mWorkPieceId, mEWorkPieceNo.getText().toString());
                break;
            case 1005:
                setId(mBatchId, mEBatch.getText().toString());
                break;
            case 1007:
                setId(mWorkorderNoId, mEWorkOrderNo.getText().toString());
                break;
            case 1008:
                setId(mWorkSectionId, mEWorkSection.getText().toString());
                break;
            case 1009:
                setId(mWorkProcessId, mEWorkProcess.getText().toString());
                break;
            case 1014:
                setId(mPersonnel, mEPersonnel.getText().toString());
                break;
            case 1015:
                setId(mMachine, mEMachine.getText().toString());
                break;
        }
    }

    /**
     * Always clears this screen's previous entry first, then stores the pair only if the id or the
     * name is non-empty. So an empty field opens the menu with nothing preselected.
     */
    private void setId(String id, String name) {
        SideConstant.removeSideOneData(key);
        if (!id.isEmpty() || !name.isEmpty()) {
            SideConstant.addSideData(key, id, name, "", true);
        }
    }

    private void loadTime(int type) {

        // The same picker is reused only when its field was also the last one opened. Otherwise it
        // is rebuilt with the field's current text as the initial time.
        if (mKeyType == type && pvTime != null) {
            pvTime.show();
            return;
        }

        mKeyType = type;
        switch (type) {
            case 1012:
                // Values are parsed with timeformatYMdHm. A start time is accepted only if it
                // falls strictly inside the current period from MyWorkReportActivity and is not
                // after the end time.
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle),
                        mThis, mEStartTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List list) {
                                if (list != null && list.size() > 0) {

                                    // An empty end field leaves endDate at 0, which skips the
                                    // order check below.
                                    String endTime = mEEndTime.getText().toString();
                                    long endDate = 0L;
                                    if (endTime != null && !endTime.isEmpty()) {
                                        endDate = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, endTime);
                                    }
                                    long date = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) list.get(0));
                                    // Both period bounds are exclusive. A time exactly equal to a
                                    // bound is rejected as out of period.
                                    if (date > MyWorkReportActivity.currPeriodStartTime && date < MyWorkReportActivity.cuurrPeriodEndTime) {
                                        // Example: end 10:00 and chosen start 11:00 gives endDate
                                        // < date, so the start is rejected. A start equal to the
                                        // end is accepted.
                                        if (endDate > 0 && endDate < date) {
                                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                        } else {
                                            // Time choices pass an empty id. Cases 1012 and 1013
                                            // in setSelectedValue only set the text.
                                            setSelectedValue("", (String) list.get(0));
                                        }
                                    } else {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_startTimeOutPeriod));
                                    }
                                }
                            }
                        });

                pvTime.show();
                break;
            case 1013:
                // The end picker mirrors the start picker, comparing against the start field
                // instead.
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd),
                        mThis, mEEndTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List list) {
                                if (list != null && list.size() > 0) {
                                    String startTime = mEStartTime.getText().toString();
                                    long startDate = 0L;
                                    if (startTime != null && !startTime.isEmpty()) {
                                        startDate = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, startTime);
                                    }

                                    long date = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) list.get(0));
                                    if (date > MyWorkReportActivity.currPeriodStartTime && date < MyWorkReportActivity.cuurrPeriodEndTime) {
                                        // An end before the start is rejected. An end equal to the
                                        // start passes.
                                        if (startDate > 0 && date < startDate) {
                                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));//结束时间不能小于开始时间
                                        } else {
                                            setSelectedValue("", (String) list.get(0));
                                        }
                                    } else {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_endTimeOutPeriod));
                                    }
                                }
                            }
                        });
                pvTime.show();
                break;
        }
    }

    /**
     * Stores a menu or picker choice into the field named by mKeyType. For cascading fields, a
     * changed value first clears the fields that depend on it, and only then is the new value
     * written.
     */
    private void setSelectedValue(String id, String name) {
        switch (mKeyType) {
            case 1001:
                // Folder, product number, batch and workpiece compare ids. Part and object compare
                // names, since their names are what later requests send.
                if (!mFolderId.equals(id)) {
                    changeModle(mKeyType);
                }
                mFolder.setText(name);
                mFolderId = id;
                break;
            case 1002:
                if (!mProductNoId.equals(id)) {
                    changeModle(mKeyType);
                }
                mEProductNo.setText(name);
                mProductNoId = id;
                break;
            case 1003:
                if (!mPartName.equals(name)) {
                    changeModle(mKeyType);
                }
                mEPartNo.setText(name);
                mPartName = name;
                mXPartId = id;
                break;
            case 1004:
                if (!mObjectName.equals(name)) {
                    changeModle(mKeyType);
                }
                mEObject.setText(name);
                mObjectName = name;
                mXObjectId = id;
                break;
            case 1005:
                if (!mBatchId.equals(id)) {
                    changeModle(mKeyType);
                }
                mEBatch.setText(name);
                mBatchId = id;
                break;
            case 1006:
                if (!mWorkPieceId.equals(id)) {
                    changeModle(mKeyType);
                }
                mEWorkPieceNo.setText(name);
                mWorkPieceId = id;
                break;
            case 1007:
                mEWorkOrderNo.setText(name);
                mWorkorderNoId = id;
                break;
            case 1008:
                // A new work section clears the machine and the process, which are both loaded for
                // a particular section. Unlike the other cascades, this goes through no
                // changeModle call.
                if (!mWorkSectionId.equals(id)) {
                    mMachine = "";
                    mEMachine.setText("");

                    mWorkProcessId = "";
                    mEWorkProcess.setText("");
                }

                mEWorkSection.setText(name);
                mWorkSectionId = id;
                break;
            case 1009:
                mEWorkProcess.setText(name);
                mWorkProcessId = id;
                break;
            case 1014:
                mEPersonnel.setText(name);
                mPersonnel = id;
                break;
            case 1015:
                mEMachine.setText(name);
                mMachine = id;
                break;
            case 1012:
                mEStartTime.setText(name);
                break;
            case 1013:
                mEEndTime.setText(name);
                break;
        }
    }

    /**
     * Clears downward along the chain product → part → object → batch → workpiece → work order,
     * stopping below the level that changed. For example, 1004 clears work order, workpiece and
     * batch, then returns, keeping object, part and product. The work order is always cleared.
     * Folder (1001) matches no early return, so it clears the product too.
     */
    private void changeModle(int mKeyType) {
        mEWorkOrderNo.setText("");
        mWorkorderNoId = "";
        if (mKeyType == 1006) {
            return;
        }
        mEWorkPieceNo.setText("");
        mWorkPieceId = "";
        if (mKeyType == 1005) {
            return;
        }
        mEBatch.setText("");
        mBatchId = "";
        if (mKeyType == 1004) {
            return;
        }
        mEObject.setText("");
        mObjectName = "";
        mXObjectId = "";
        if (mKeyType == 1003) {
            return;
        }
        mEPartNo.setText("");
        mPartName = "";
        mXPartId = "";
        if (mKeyType == 1002) {
            return;
        }
        mProductNoId = "";
        mEProductNo.setText("");
    }

    /**
     * Updates the character counter after each change of the notes text. The 225 in the counter
     * matches the LengthFilter set in findview.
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

                if (editable != null) {
                    tv.setText((editable.toString().length()) + " / 225");
                }
            }
        });
    }

    /**
     * The drawer opens and closes from the end side, the same side as the right-hand lock set in
     * init.
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open menu first. Otherwise it finishes in read-only mode, or asks for
        // confirmation in edit mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideSearchView.isSideOpen()) {
                closeMenu();
            } else {
                if (showType == showDetails) {
                    finish();
                } else {
                    eixtEditTip();
                }
            }
            // Back-button presses are consumed here and never reach the default handling.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
