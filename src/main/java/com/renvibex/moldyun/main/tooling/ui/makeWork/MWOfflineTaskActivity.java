/*
 * Collects an offline work task for a machine operator and submits it with image attachments.
 * Condition fields (folder, product, part, object, batch, workpiece, work order, section, process)
 * are chosen from a right-side drawer list: loadCondition posts a BeanProductMenu for the level in
 * mKeyType and fills sideBean, and the drawer's close callback reads the picked entry back from
 * SideConstant under key and hands it to setSelectedValue. setSelectedValue then calls changeModle
 * to clear the levels that depend on a changed one. mKeyType is the shared state that tells
 * setResetId, setSelectedValue and loadTime which field is being edited, so each opener sets it
 * before the drawer or picker can report a value. submitData checks the required fields, posts
 * BeanAddOffLineTask, and only on success uploads the images against the returned taskId and then
 * closes the screen.
 */
package com.renvibex.moldyun.main.tooling.ui.makeWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cost.bean.BeanUpLoadFileALS;
import com.renvibex.moldyun.main.tooling.bean.BeanAddOffLineTask;
import com.renvibex.moldyun.main.tooling.bean.BeanProductMenu;
import com.renvibex.moldyun.main.tooling.dao.BitmapImgAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideSearchLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 离线任务界面-填写模板
 */
public class MWOfflineTaskActivity extends BaseActivity {
    /**
     * Kept so lambdas and anonymous callbacks can pass this activity as the Context and call
     * finish on it.
     */
    private MWOfflineTaskActivity mThis;
    private String tag = TAG + "  MWOfflineTaskActivity";

    private DCIMUtils dcimUtils;
    /**
     * Static and replaced with a new empty list in init. It is handed to the image picker, the
     * adapter and the uploader. onResume compares its size with jumpIndex to notice changes made
     * while the zoom screen was open.
     */
    public static List<BitmapData> bitmapList;
    private BitmapImgAdapter mBitmapAdapter;

    private ImageView mIv_back;
    private TextView mTitle, mRight;
    private TextView mFolder, mProductNo, mPartNo, mObject, mWorkPieceNo, mBatch, mWorkorderNo, mWorkSection, mWorkProcess;
    private EditText mNum, mWorkHour, mTotalWorkHour, mSectionRemark, mProcessContent;
    private TextView mProcessContentNum, mSectionRemarkNum;
    private TextView mPlanStartTime, mPlanEndTime;

    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private SideSearchLayout mSideSearchView;//侧滑筛选控件
    private List<SideSearchData> sideBean;


    private TimePickerView pvTime;

    /**
     * Ids and names start as "" rather than null, so the isEmpty gates in setEvents and submitData
     * and the equals checks in setSelectedValue need no null check. Part and object keep their
     * names in mPartName and mObjectName because the names are what is sent and what gates the
     * next level. Their ids go into mXPartId and mXObjectId, which are used only to preselect the
     * drawer entry.
     */
    private String mUserId, mMachineId, mFolderId = "", mProductNoId = "", mPartName = "", mObjectName = "", mBatchId = "",
            mWorkPieceId = "", mWorkorderNoId = "", mWorkSectionId = "",
            mWorkProcessId = "", mXPartId = "", mXObjectId = "";
    //当前选择类型：1001文件夹 1002产品编号 1003零件 1004加工对象 1005批次 1006工件 1007工单 1008工段 1009工序 1010计划开始 1011计划结束，1000为加载失败后重置
    private int mKeyType = 0;
    /**
     * True only for the folder preload started in loadDown, so that load does not open the menu.
     */
    private boolean isPreloadFolder = false;

    /**
     * SideConstant bucket for this screen's single drawer selection. It is used to write the
     * current value, read back the picked value and clear it.
     */
    private String key = "sideSearchMenu";
    //退出选择数据
    private int jumpIndex = 0;
    /**
     * Created in init with setYmbols(false). Its isYmbols and isRemovePlaceholder flags are passed
     * to SideConstant when the picked name and id are read back.
     */
    private SideMenuParam mMenuparam;
    private UpLoadFile upLoadFile;
    /**
     * Filled from the submit response and passed to the uploader. It stays null if the response
     * carries no data object.
     */
    private String taskId;
    private LinearLayout mAttachmentRoot;
    private MyRecyclerView mAttachmentRV;
    /**
     * True only while the submit request is in flight and reset in both callbacks, so repeated
     * taps on the title-bar submit cannot post the same task twice.
     */
    private boolean prohibitSubmit = false;

    @Override
    public int setview() {
        return R.layout.activity_mwoffline_task;
    }


    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mRight = (TextView) findViewById(R.id.title_right);
        mFolder = (TextView) findViewById(R.id.MWO_Folder);
        mProductNo = (TextView) findViewById(R.id.MWO_ProductNo);
        mPartNo = (TextView) findViewById(R.id.MWO_PartNo);
        mObject = (TextView) findViewById(R.id.MWO_Object);
        mNum = (EditText) findViewById(R.id.MWO_Num);
        mWorkPieceNo = (TextView) findViewById(R.id.MWO_WorkPieceNo);
        mBatch = (TextView) findViewById(R.id.MWO_Batch);
        mWorkorderNo = (TextView) findViewById(R.id.MWO_WorkorderNo);
        mWorkSection = (TextView) findViewById(R.id.MWO_WorkSection);
        mWorkProcess = (TextView) findViewById(R.id.MWO_WorkProcess);
        mWorkHour = (EditText) findViewById(R.id.MWO_WorkHour);
        mTotalWorkHour = (EditText) findViewById(R.id.MWO_TotalWorkHour);
        mPlanStartTime = (TextView) findViewById(R.id.MWO_PlanStartTime);
        mPlanEndTime = (TextView) findViewById(R.id.MWO_PlanEndTime);
        mProcessContent = (EditText) findViewById(R.id.MWO_ProcessContent);
        // The shared inputFilter is combined with a 225-character cap that matches the "n / 225"
        // counter drawn by editTextchangeListener. The section remark below gets the same pair.
        mProcessContent.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mProcessContentNum = (TextView) findViewById(R.id.MWO_ProcessContentNum);
        mSectionRemark = (EditText) findViewById(R.id.MWO_SectionRemark);
        mSectionRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mSectionRemarkNum = (TextView) findViewById(R.id.MWO_SectionRemarkNum);
        mAttachmentRoot = (LinearLayout) findViewById(R.id.MWOffline_attachmentRoot);
        mAttachmentRV = (MyRecyclerView) findViewById(R.id.MWOffline_attachmentRV);

        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }


    @Override
    public void init() {
        mThis = this;
        mTitle.setText(AppUtil.getRessString(R.string.mfOfflineTaskTitle));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mRight.setText(AppUtil.getRessString(R.string.common_submit));

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("MakeWorkToOffLineUserId");
            mMachineId = intent.getStringExtra("MakeWorkToOffLineMachineId");
        }
        // Uses the logged-in user when the intent gives no user id. Concatenating "" turns
        // whatever getUserId returns into a String. mMachineId has no fallback and can stay null.
        if (mUserId == null || mUserId.isEmpty()) {
            mUserId = UserManager.getInstances(mThis).getUserId() + "";
        }

        mMenuparam = new SideMenuParam()
                .setYmbols(false);

        sideBean = new ArrayList<>();
        // The drawer is locked closed on the END side so it cannot be swiped open. Only openMenu
        // and closeMenu move it, and they always run after a list for the current level is ready.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mSideSearchView = new SideSearchLayout(this, mMenuparam, SideSearchLayout.VERTICAL);
        // The limit is static and set to single choice. loadCondition sets it back to 1 on every
        // load because the workpiece level changes it to 0.
        SideSearchLayout.setCheckMaxNum(1);
        mSideSearchView.setDrawerColseHintKB(true);
        mSideSearchView.setDrawerListener(mDrawer);
        mNavigationView.addView(mSideSearchView);


        dcimUtils = new DCIMUtils(mThis);
        bitmapList = new ArrayList<>();
        upLoadFile = new UpLoadFile(mThis);
        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        // Attachment thumbnails are shown in a vertical three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 3, LinearLayoutManager.VERTICAL, false);
        mAttachmentRV.setLayoutManager(gridLayoutManager);
        mAttachmentRV.setAdapter(mBitmapAdapter);
    }


    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mRight.setOnClickListener(v -> {
            if (!prohibitSubmit) {
                submitData();
            }
        });
        // Click gates enforce the cascade. Part needs a product, object needs a part, batch needs
        // an object, workpiece needs a batch, and process needs a section; otherwise a hint toast
        // is shown and no request is made. Folder, product, work order and section open without a
        // precondition.
        mFolder.setOnClickListener(v -> loadCondition(1001));
        mProductNo.setOnClickListener(v -> loadCondition(1002));
        mPartNo.setOnClickListener(v -> {
            if (!mProductNoId.isEmpty())
                loadCondition(1003);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_productNo));
        });
        mObject.setOnClickListener(v -> {
            if (!mPartName.isEmpty())
                loadCondition(1004);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_PartNo));
        });
        mWorkPieceNo.setOnClickListener(v -> {
            if (!mBatchId.isEmpty())
                loadCondition(1006);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Batch));
        });
        mBatch.setOnClickListener(v -> {
            if (!mObjectName.isEmpty())
                loadCondition(1005);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_Object));
        });
        mWorkorderNo.setOnClickListener(v -> loadCondition(1007));
        mWorkSection.setOnClickListener(v -> loadCondition(1008));
        mWorkProcess.setOnClickListener(v -> {
            if (!mWorkSectionId.isEmpty())
                loadCondition(1009);
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_WorkSection));
        });
        mPlanStartTime.setOnClickListener(v -> loadTime(1010));
        mPlanEndTime.setOnClickListener(v -> loadTime(1011));
        // The empty-state placeholder opens the image picker directly. It is visible only while
        // bitmapList is empty.
        mAttachmentRoot.setOnClickListener(v -> dcimUtils.showGetPicDCIM(bitmapList));
        editTextchangeListener(mProcessContent, mProcessContentNum);
        editTextchangeListener(mSectionRemark, mSectionRemarkNum);
        // The watcher is attached twice with the roles swapped, so editing either quantity or unit
        // hours recomputes total = quantity × hours. The total field is not watched itself, so
        // anything typed there is overwritten on the next change to either input.
        onFocusChange(mNum, mWorkHour, mTotalWorkHour);
        onFocusChange(mWorkHour, mNum, mTotalWorkHour);
        //侧滑筛选菜单关闭监听
        mSideSearchView.setCloseMenuCallBack(new SideSearchLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean above) {
                // above is true when the drawer closes with a confirmed choice. Null name or id
                // become "" so setSelectedValue's equals checks and the later isEmpty checks never
                // see null. Otherwise the pending selection under key is dropped and the field
                // keeps its current value.
                if (above) {
                    String name = SideConstant.getSideConstantName(key, mMenuparam.isRemovePlaceholder());
                    String id = SideConstant.getSideConstantId(key, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    if (name == null) name = "";
                    if (id == null) id = "";
                    setSelectedValue(id, name);
                } else {
                    SideConstant.removeSideOneData(key);
                }
                closeMenu();
            }

        });
        // The adapter reports a position equal to the list size for the trailing add cell, which
        // opens the picker. Any other cell opens the zoom view. Before leaving, jumpIndex records
        // the current count so onResume can tell whether images were removed there.
        mBitmapAdapter.setListener((position, stats) -> {
            if (bitmapList.size() == position) {
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {
                jumpIndex = bitmapList != null ? bitmapList.size() : 0;
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", position);
                intent.putExtra("showType", 1002);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadDown() {
        // Loads the folder list when the screen starts. The flag makes this one load fill the
        // drawer list without opening it.
        isPreloadFolder = true;
        loadCondition(1001);
    }


    /**
     * 加载条件Item
     */
    private void loadCondition(final int KeyType) {
        // The flag is read and cleared at once, so only the first call after loadDown is silent. A
        // user tap that arrives before that response finds the list still empty, so it posts its
        // own request and opens the drawer normally.
        final boolean silent = isPreloadFolder;
        isPreloadFolder = false;
        // The cached list is reused when the same level is tapped again and it has entries. For
        // example, tapping product twice posts once. Tapping product, then batch, then product
        // posts again, because sideBean was replaced and mKeyType changed. Opening a time picker
        // also changes mKeyType, which forces a reload here.
        if (mKeyType == KeyType && sideBean.size() > 0) {
            setResetId();
            openMenu();
            return;
        }
        mKeyType = KeyType;
        // Runs after mKeyType is updated so the new level's current value is marked as selected in
        // SideConstant before the list arrives.
        setResetId();
        SideConstant.KEY_FIVE = key;
        SideSearchLayout.setCheckMaxNum(1);
        BeanProductMenu menu = new BeanProductMenu(KeyType);
        // Only the work section request carries isTooling "1". Every other level sends null.
        if (KeyType == 1008)
            menu.isTooling = "1";
        else
            menu.isTooling = null;
        // Every request carries the whole current chain of selections, whatever level is being
        // asked for. The level itself goes in through the BeanProductMenu constructor.
        menu.folderId = mFolderId;
        menu.moldId = mProductNoId;
        menu.partNo = mPartName;
        menu.processObject = mObjectName;
        menu.batchId = mBatchId;
        menu.sectionId = mWorkSectionId;

        Vollytools.getInstance(mThis).JsonPost(menu, new MyCallback<String>() {
            @Override
            public void onError(int what, String error) {
                // 1000 matches no level, so after a failed request the next tap on any field skips
                // the cache and posts again.
                mKeyType = 1000;
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        BeanSingleMeunALS singleBean = FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if (singleBean != null) {
                            List<BeanSingleMeunALS.DataBean> data = singleBean.getData();
                            if (data != null) {
                                if (sideBean != null) {
                                    sideBean.clear();
                                }
                                for (int i = 0; i < data.size(); i++) {
                                    // An empty server id is replaced by the entry's index; for
                                    // example, the third entry becomes "2". This gives every row a
                                    // non-empty id, which matters for the levels that detect
                                    // changes by id.
                                    sideBean.add(new SideSearchData(key,
                                            data.get(i).getId().isEmpty() ? i + "" : data.get(i).getId(), data.get(i).getName()));
                                }
                                // Only the workpiece level sets the check limit to 0, and the
                                // other levels keep 1. Whatever id is read back for it is stored
                                // in mWorkPieceId and submitted as workpieceIds.
                                if (KeyType == 1006)
                                    SideSearchLayout.setCheckMaxNum(0);
                            }
                        }
                        mSideSearchView.setMenuDataList(sideBean);
                        // The folder preload from loadDown only fills the list and does not open
                        // the drawer. A later folder tap with that list cached opens it through the
                        // early return above.
                        if (!silent && sideBean.size() > 0) {
                            openMenu();
                        }
                        // An empty result shows a no-data toast and leaves the drawer closed. This
                        // also happens on the silent folder preload.
                        if (sideBean.size() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                        }
                    } else {
                        // A non-success code clears the cache key in the same way as onError.
                        mKeyType = 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 关闭侧滑菜单
     */
    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    /**
     * 打开侧滑菜单
     */
    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }


    @Override
    public void onResume() {
        // The placeholder is shown only while there are no images. Otherwise the grid with its add
        // cell takes its place.
        super.onResume();
        //直接跳转删除图片刷新数据
        if (bitmapList == null || bitmapList.size() == 0) {
            mAttachmentRoot.setVisibility(View.VISIBLE);
        } else {
            mAttachmentRoot.setVisibility(View.GONE);
        }
        // A refresh happens only when the count differs from the one saved before opening the zoom
        // view. For example, 3 images, open zoom, come back with 2: 2 ≠ 3, so the adapter reloads.
        // jumpIndex starts at 0, so a first resume with no images does no refresh.
        if (jumpIndex != (bitmapList != null ? bitmapList.size() : 0) && jumpIndex != -1) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list's contents are replaced with what dcimUtils.onActivityResult returns. The same
        // list object is kept, because the adapter and the picker already hold it.
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }
        if (bitmapList.size() > 0) {
            mAttachmentRoot.setVisibility(View.GONE);
        } else {
            mAttachmentRoot.setVisibility(View.VISIBLE);
        }
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();
        // The super call runs last, after the attachment views are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // The task is built from the current field state. Condition levels use the stored ids or
        // names, not the displayed text, and the two plan times use the displayed picker text.
        BeanAddOffLineTask task = new BeanAddOffLineTask();
        task.userId = mUserId;
        task.machineId = mMachineId;
        task.moldId = mProductNoId;
        task.partNo = mPartName;
        task.processObject = mObjectName;
        task.quantity = mNum.getText().toString();
        task.batchId = mBatchId;
        task.workpieceIds = mWorkPieceId;
        task.workOrderId = mWorkorderNoId;
        task.sectionId = mWorkSectionId;
        task.processId = mWorkProcessId;
        task.evaluateTime = mWorkHour.getText().toString();
        task.sumEvaluateTime = mTotalWorkHour.getText().toString();
        task.preStartTime = mPlanStartTime.getText().toString();
        task.preEndTime = mPlanEndTime.getText().toString();
        task.remark = mSectionRemark.getText().toString();
        task.schNotes = mProcessContent.getText().toString();

        // Checks run in form order and only the first missing field is reported, so nothing is
        // sent. Folder, part, object, batch, workpiece, total hours and section remark are
        // optional. The process content (schNotes) is required.
        if (task.moldId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_moldId));
        } else if (task.quantity.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_quantity));
        } else if (task.workOrderId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_workOrderId));
        } else if (task.sectionId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_sectionId));
        } else if (task.processId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_processId));
        } else if (task.evaluateTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_evaluateTime));
        } else if (task.preStartTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_preStartTime));
        } else if (task.preEndTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_preEndTime));
        } else if (task.schNotes.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_schNotes));
        } else {
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
            // Set only after validation passes, so a failed check never blocks the next tap.
            prohibitSubmit = true;
            Vollytools.getInstance(mThis).JsonPost(task, new MyCallback<String>() {
                @Override
                public void onError(int what, String error) {
                    DialogManger.dismissLoadingDialog();
                    prohibitSubmit = false;
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    prohibitSubmit = false;
                    try {
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            //通知app离线任务提交
                            EventBus.getDefault().post(new MessageEvent(EventConent.MAKE_WORK_OFFLINE_WORK));
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                            BeanUpLoadFileALS als = FastJsonUtils.getSingleBean(response, BeanUpLoadFileALS.class);
                            if (als != null && als.getData() != null) {
                                taskId = als.getData().getTaskId();
                            }
                            // Images are uploaded only after the task exists on the server,
                            // because they are tied to its taskId. A non-success code leaves the
                            // screen open with the data intact.
                            upLoadFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 图片上传服务器
     */
    private void upLoadFile() {
        // The current list is handed over on every attempt, and a retry from the dialog re-enters
        // this method with the same taskId. On failure the dialog cannot be dismissed by back or
        // an outside touch. Upload retries; cancel closes the screen, leaving the task without its
        // images. Success, or status 1000, closes the screen without a prompt.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(15000, taskId, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int stats, String result) {
                if (!(stats == Global.JSON_NET_SUCC || stats == 1000)) {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String outSide, DialogInterface dialogInterface, int position) {
                            switch (position) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    upLoadFile();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    mThis.finish();
                                    break;
                                default:
                            }
                        }
                    });
                } else {
                    mThis.finish();
                }
            }
        });
    }

    /**
     * 设置条件的id和name
     */
    private void setResetId() {
        // Writes the current value of the level in mKeyType into SideConstant so the drawer opens
        // with it marked. Part and object use their stored ids with the displayed names. The time
        // codes and 1000 match no case, so nothing is written for them.
        switch (mKeyType) {
            case 1001:
                setId(mFolderId, mFolder.getText().toString());
                break;
            case 1002:
                setId(mProductNoId, mProductNo.getText().toString());
                break;
            case 1003:
                setId(mXPartId, mPartNo.getText().toString());
                break;
            case 1004:
                setId(mXObjectId, mObject.getText().toString());
                break;
            case 1005:
                setId(mBatchId, mBatch.getText().toString());
                break;
            case 1006:
                setId(mWorkPieceId, mWorkPieceNo.getText().toString());
                break;
            case 1007:
                setId(mWorkorderNoId, mWorkorderNo.getText().toString());
                break;
            case 1008:
                setId(mWorkSectionId, mWorkSection.getText().toString());
                break;
            case 1009:
                setId(mWorkProcessId, mWorkProcess.getText().toString());
                break;
        }
    }

    /**
     * 设置时间
     */
    private void loadTime(int type) {
        // Tapping the same time field again shows the existing picker. Otherwise a new picker is
        // built with the field's current text as its initial value. The boolean array shows year
        // through minute and leaves out seconds.
        if (mKeyType == type && pvTime != null) {//选择了刷新时间区间否则展示时间
            pvTime.show();
            return;
        }
        mKeyType = type;
        switch (type) {
            case 1010:
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle), mThis,
                        mPlanStartTime.getText().toString(),
                        new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List data) {
                                // The new start is rejected when an end time exists and is earlier
                                // than it. For example, with end 10:00 and start 11:00 on the same
                                // day, the start is rejected. An equal time is accepted. An empty
                                // end gives bef = 0, which skips the check.
                                if (data != null && data.size() > 0) {
                                    String time = mPlanEndTime.getText().toString();
                                    long bef = 0;
                                    if (time != null && !time.isEmpty())
                                        bef = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, time);
                                    String date = (String) data.get(0);
                                    long ts = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, date);
                                    if (bef > 0 && bef < ts)
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    else
                                        setSelectedValue("", (String) data.get(0));
                                }
                            }
                        });
                pvTime.show();
                break;
            case 1011:
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd), mThis,
                        mPlanEndTime.getText().toString(),
                        new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List data) {
                                if (data != null && data.size() > 0) {
                                    String time = mPlanStartTime.getText().toString();
                                    long atf = 0;
                                    if (time != null && !time.isEmpty())
                                        atf = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, time);
                                    String date = (String) data.get(0);
                                    long ts = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, date);
                                    // This is the mirror of the start check. An end earlier than
                                    // an existing start is rejected, equal is allowed, and an
                                    // empty start skips the check.
                                    if (atf > 0 && ts < atf)
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    else
                                        setSelectedValue("", (String) data.get(0));
                                }
                            }
                        });
                pvTime.show();
                break;
        }
    }

    /**
     * 设置id
     */
    private void setId(String id, String name) {
        // The bucket is always cleared first, and an entry is added only when the level has an id
        // or a name. An unset level therefore opens with nothing marked.
        SideConstant.removeSideOneData(key);
        if (!id.isEmpty() || !name.isEmpty()) {
            SideConstant.addSideData(key, id, name, "", true);
        }
    }

    /**
     * 设置选中值
     */
    private void setSelectedValue(String id, String name) {
        // Each level's change is checked before its field is overwritten, because changeModle must
        // compare against the old value. Part (1003) and object (1004) compare by name, since
        // their names are what gets sent as partNo and processObject and what gates the next
        // level. Work order and process (1007, 1009) never clear anything, a section change
        // (1008) clears the process, and the two times only set text.
        switch (mKeyType) {
            case 1001:
                // Choosing the value that is already set clears nothing. A different folder calls
                // changeModle(1001), which matches none of its early returns and so clears
                // product, part, object, batch, workpiece and work order.
                if (!mFolderId.equals(id)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mFolder.setText(name);
                mFolderId = id;
                break;
            case 1002:
                // changeModle(1002) stops before clearing the product, so this case overwrites it
                // right after. Part, object, batch, workpiece and work order are cleared.
                if (!mProductNoId.equals(id)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mProductNo.setText(name);
                mProductNoId = id;
                break;
            case 1003:
                if (!mPartName.equals(name)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mPartNo.setText(name);
                mPartName = name;
                mXPartId = id;
                break;
            case 1004:
                if (!mObjectName.equals(name)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mObject.setText(name);
                mObjectName = name;
                mXObjectId = id;
                break;
            case 1005:
                if (!mBatchId.equals(id)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mBatch.setText(name);
                mBatchId = id;
                break;
            case 1006:
                if (!mWorkPieceId.equals(id)) {//选中数据变化
                    changeModle(mKeyType);
                }
                mWorkPieceNo.setText(name);
                mWorkPieceId = id;
                break;
            case 1007:
                mWorkorderNo.setText(name);
                mWorkorderNoId = id;
                break;
            case 1008:
                if (!mWorkSectionId.equals(id)) {//选中数据变化
                    mWorkProcess.setText("");
                    mWorkProcessId = "";
                }
                mWorkSection.setText(name);
                mWorkSectionId = id;
                break;
            case 1009:
                mWorkProcess.setText(name);
                mWorkProcessId = id;
                break;
            case 1010:
                mPlanStartTime.setText(name);
                break;
            case 1011:
                mPlanEndTime.setText(name);
                break;
        }
    }

    /**
     * 如果存在上级，并且上级切换过，则清空所有与上级相关数据
     */
    private void changeModle(int keyType) {
        // Each level clears every level below it and stops at itself. The work order is cleared by
        // any change in the chain. For example, keyType 1004 clears work order, workpiece and
        // batch, then returns. Section and process are never touched here.
        mWorkorderNo.setText("");
        mWorkorderNoId = "";
        if (keyType == 1006)
            return;
        mWorkPieceNo.setText("");
        mWorkPieceId = "";
        if (keyType == 1005)
            return;
        mBatch.setText("");
        mBatchId = "";
        if (keyType == 1004)
            return;
        mObject.setText("");
        mObjectName = "";
        mXObjectId = "";
        if (keyType == 1003)
            return;
        mPartNo.setText("");
        mPartName = "";
        mXPartId = "";
        if (keyType == 1002)
            return;
        mProductNoId = "";
        mProductNo.setText("");
    }


    /**
     * 备注输入框监听
     */
    private void editTextchangeListener(EditText ed, TextView tv) {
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
                    String sr = editable.toString();
                    // The counter is redrawn after every edit as the String length over the 225
                    // cap set in findview.
                    tv.setText(sr.length() + " / 225");
                }
            }
        });
    }

    /**
     * 第一个输入框变化，改变第三个输入框内容
     *
     * @param changeEd   第一个输入框
     * @param noChangeEd 第二个输入框
     * @param changeTv   第三个输入框
     */
    private void onFocusChange(final EditText changeEd, final EditText noChangeEd, final EditText changeTv) {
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
                    String sr = editable.toString();
                    double num1 = 0;
                    if (sr != null && !sr.isEmpty()) {
                        // A leading dot is rewritten with a zero, so ".5" becomes "0.5". The
                        // setText fires this watcher again with "0.5", which no longer starts with
                        // a dot, so the nesting stops after one level. The cursor is then moved to
                        // the end.
                        if (sr.startsWith(".")) {
                            sr = "0" + sr;
                            changeEd.setText(sr);
                            changeEd.setSelection(sr.length());
                        }
                        // Text that cannot be parsed, such as "1.2.3", is caught below, and the
                        // total keeps its old value.
                        num1 = Double.parseDouble(sr);
                    }
                    String sr1 = noChangeEd.getText().toString();
                    double num2 = 0;
                    if (sr1 != null && !sr1.isEmpty()) {
                        num2 = Double.parseDouble(noChangeEd.getText().toString());
                    }
                    //解决小数乘法运算精度丢失
                    BigDecimal changeNum1 = new BigDecimal(Double.toString(num1));
                    // Both numbers go through their decimal strings before multiplying, to avoid
                    // binary rounding. For example, 0.1 × 3 as doubles gives 0.30000000000000004,
                    // but "0.1" × "3.0" gives 0.30, shown as "0.3". An empty other field counts as
                    // 0, so the total shows "0.0".
                    BigDecimal changeNum2 = new BigDecimal(Double.toString(num2));
                    changeTv.setText((changeNum1.multiply(changeNum2)).doubleValue() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
