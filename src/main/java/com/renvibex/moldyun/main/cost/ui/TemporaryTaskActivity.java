/*
 * Shows one temporary work task, either read-only or as an editable form, by switching between two
 * ScrollViews according to showType. A JSON post keyed by taskId loads the details, which fill the
 * read-only views and are cached in tempTask; initEditData copies that cache into the form when
 * edit mode starts. Section and process are picked from a right-hand drawer filled by
 * loadCondition, and times from a picker built by loadTime. Both routes end in setSelectedValue,
 * which uses mKeyType to decide which field receives the value. Submitting posts the form, then
 * uploads the static bitmapList attachments under the returned task id and either returns to
 * detail mode or closes.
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
import com.renvibex.moldyun.main.cost.bean.BeanTempTask;
import com.renvibex.moldyun.main.cost.bean.BeanTempTaskALS;
import com.renvibex.moldyun.main.cost.bean.BeanTemporaryTask;
import com.renvibex.moldyun.main.cost.bean.BeanUpLoadFileALS;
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
import com.renvibex.moldyun.utils.Tools.StringUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Every screen mode, picker choice and attachment list lives in fields of this activity, so the
 * callbacks below read and change shared state rather than passing values along.
 */
public class TemporaryTaskActivity extends BaseActivity {
    private ImageView mIv_back;
    private ImageView mIv_back2;
    private TextView mTitle;
    private ImageView mPattern;
    private ImageView mMore;
    /**
     * Exactly one of these two panes is visible at a time; changeUI sets mShow for detail mode and
     * mEdit for either edit mode.
     */
    private ScrollView mShow, mEdit;

    //show
    private TextView mSTaskName;
    private TextView mSWorkSection;
    private TextView mSWorkProcess;
    private TextView mSWorkHours;
    private TextView mSTime;
    private TextView mSProcessContent;
    private TextView mSSectionRemark;
    private MyRecyclerView mShowAttachmentRV;
    //edit
    private TextView mEWorkSection;
    private TextView mEWorkProcess;
    private EditText mEWorkHours;
    private TextView mEStartTime;
    private TextView mEEndTime;
    private EditText mEProcessContent;
    private TextView mEProcessContentNum;
    private EditText mESectionRemark;
    private TextView mESectionRemarkNum;
    /**
     * Placeholder for adding attachments. onResume and onActivityResult hide it whenever
     * bitmapList has items and show it when the list is empty.
     */
    private LinearLayout mEditAttachmentRoot;
    private TemporaryTaskActivity mThis;
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private SideMenuParam mMenuparam;
    private MyRecyclerView mEditAttachmentRV;
    /**
     * Bound to the same view id as mEWorkSection, so both fields point to one TextView;
     * initEditData writes through this one and setSelectedValue through the other.
     */
    private TextView mEditSection;
    /**
     * Last picker built by loadTime, reused when the same time field is tapped again so the dialog
     * is not rebuilt.
     */
    private TimePickerView pvTime;
    /**
     * Static, so it outlives this instance. init replaces it with a new list on each creation, and
     * both attachment adapters are handed this same list.
     */
    public static List<BitmapData> bitmapList;
    private BitmapImgAdapter mBitmapAdapter;
    /**
     * Adapter for the edit grid, which shows the add tile; mBitmapAdapter serves the read-only
     * grid without it.
     */
    private BitmapImgAdapter mBitmapAdapterUpdata;
    private DCIMUtils dcimUtils;
    private UpLoadFile upLoadFile;

    /**
     * Holds the last successful detail response. initEditData does nothing while it is null, so
     * the form is only prefilled after LoadData has succeeded.
     */
    private BeanTempTaskALS tempTask;//详情信息
    private String tag = TemporaryTaskActivity.TAG + "  TemporaryTaskActivity";
    /**
     * Screen mode codes: 1001 is detail, 1002 is editing entered from detail, and 1003 is
     * edit-only, which finishes the activity instead of returning to detail. submitData sends the
     * current mode as netType.
     */
    private int showDetails = 1001;// 查看参数
    private int editDetails = 1002;// 编辑参数
    private int onlyEdit = 1003;// 编辑参数
    private int showType = showDetails;//显示的界面类型
    /**
     * Records which list or picker was opened last: 1008 section, 1009 process, 1012 start time,
     * 1013 end time. 1000 is set after a failed list load so that the next tap never matches and
     * refetches.
     */
    private int mKeyType = 0; // 区分是点击哪个item
    /**
     * Stays false until the user taps the section field, so the section list preloaded by loadDown
     * does not pop the drawer open on its own.
     */
    private boolean mSectionTapped = false; // 区域是否由用户点击加载
    /**
     * Key under which SideConstant stores the drawer selection; the close callback reads the
     * chosen id and name back under it.
     */
    private String key = "sideSearchMenu";
    private SideSearchLayout mSideSearchView;
    private List<SideMenuData> menuDataList;
    private List<SideSearchData> sideBean;

    /**
     * An empty string means nothing has been chosen. submitData rejects an empty sectionId or
     * processId, and loadCondition sends sectionId with every list request.
     */
    private String taskId = "", sectionId = "", processId = "";
    /**
     * List size recorded just before the zoom viewer is opened from the edit grid. onResume
     * refreshes both grids when the size has changed since then, for example 3 recorded and 2 on
     * return; -1 disables the check.
     */
    private int jumpIndex = 0;
    /**
     * Set at the start of submitData and cleared on a validation failure, a network error, a
     * non-success code, or the next changeUI, so a second tap cannot send a duplicate while a
     * request is in flight.
     */
    private boolean prohibitSubmit = false; // 是否禁止提交
    /**
     * Set to false by eixtEditTip so that returning to detail skips one refetch; changeUI turns it
     * back to true right after checking it.
     */
    private boolean isLoadData = true; //是否需要读取详情数据

    /**
     * Supplies the layout resource that holds both panes and the drawer.
     */
    @Override
    public int setview() {
        return R.layout.activity_temporary_task;
    }

    /**
     * Binds every view once. Both long-text inputs get the shared inputFilter followed by a
     * 225-character cap, which matches the "n / 225" counter kept by editTextchangeListener.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_back2 = findViewById(R.id.icon_iv_back2);
        mTitle = findViewById(R.id.icon_title_name);
        mPattern = findViewById(R.id.icon_iv_right);
        mMore = findViewById(R.id.icon_iv_right2);
        mShow = findViewById(R.id.myWorkTemporary_show);
        mEdit = findViewById(R.id.myWorkTemporary_Edit);

        //show
        mSTaskName = findViewById(R.id.wmwT_show_taskName);
        mSWorkSection = findViewById(R.id.wmwT_show_workSection);
        mSWorkProcess = findViewById(R.id.wmwT_show_workProcess);
        mSWorkHours = findViewById(R.id.wmwT_show_WorkHours);
        mSTime = findViewById(R.id.wmwT_show_Time);
        mSProcessContent = findViewById(R.id.wmwT_show_processContent);
        mSSectionRemark = findViewById(R.id.wmwT_show_sectionRemark);
        mShowAttachmentRV = findViewById(R.id.wmwT_show_myRecyclerView);

        //edit
        mEWorkSection = findViewById(R.id.wmwT_edit_WorkSection);
        mEWorkProcess = findViewById(R.id.wmwT_edit_WorkProcess);
        mEWorkHours = findViewById(R.id.wmwT_edit_WorkHours);
        mEStartTime = findViewById(R.id.wmwT_edit_StartTime);
        mEEndTime = findViewById(R.id.wmwT_edit_EndTime);
        mEProcessContent = findViewById(R.id.wmwT_edit_ProcessContent);
        mEProcessContent.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(225),
        });
        mEProcessContentNum = findViewById(R.id.wmwT_edit_ProcessNum);
        mESectionRemark = findViewById(R.id.wmwT_edit_SectionRemark);
        mESectionRemark.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(225),
        });
        mESectionRemarkNum = findViewById(R.id.wmwT_edit_SectionNum);
        editTextchangeListener(mEProcessContent, mEProcessContentNum);
        editTextchangeListener(mESectionRemark, mESectionRemarkNum);
        mEditAttachmentRoot = findViewById(R.id.wmwT_edit_attachmentRoot);
        mEditAttachmentRV = findViewById(R.id.wmwT_edit_attachmentRV);
        // This id is the same as wmwT_edit_WorkSection, bound again just above.
        mEditSection = findViewById(R.id.wmwT_edit_WorkSection);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    /**
     * Reads the mode and task id from the intent, builds both attachment grids over one list, and
     * sets up the locked side drawer. It must finish before changeUI runs, because changeUI uses
     * the adapters and may start LoadData.
     */
    @Override
    public void init() {
        mThis = this;
        //读取上个界面传值来确定当前应该显示的界面(详情/编辑)
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to showDetails. A missing task id makes taskId null,
            // which LoadData treats as "nothing to load".
            showType = intent.getIntExtra("MyWorkReportToDetails", showDetails);
            taskId = intent.getStringExtra("MyWorkReportToDetails_TaskId");
        }

        //初始化view
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.wMyWorkTemporary_title));
        mMore.setImageResource(R.mipmap.nav_ic_edit);
        mIv_back2.setVisibility(View.INVISIBLE);

        dcimUtils = new DCIMUtils(mThis);
        // A fresh list on each creation drops any pictures left in the static list by an earlier
        // instance.
        bitmapList = new ArrayList<>();
        upLoadFile = new UpLoadFile(mThis);

        //附件部分
        mBitmapAdapterUpdata = new BitmapImgAdapter(mThis, bitmapList);
        // Three pictures per row; the read-only grid below uses the same layout.
        GridLayoutManager manager = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mEditAttachmentRV.setLayoutManager(manager);
        mBitmapAdapterUpdata.setShowUpLoad(true);//显示添加图标
        mEditAttachmentRV.setAdapter(mBitmapAdapterUpdata);

        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        GridLayoutManager manager1 = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mShowAttachmentRV.setLayoutManager(manager1);
        mBitmapAdapter.setShowUpLoad(false);// 不显示添加图标
        mShowAttachmentRV.setAdapter(mBitmapAdapter);


        // side
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideBean = new ArrayList<>();
        // Locked closed so the user cannot swipe the drawer open. openMenu can still open it, so
        // it only appears after a list has loaded.
        mDrawer.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);
        mSideSearchView = new SideSearchLayout(this, mMenuparam, SideSearchLayout.VERTICAL);
        // loadCondition lowers this to 1 before every list load, so the drawer allows a single
        // choice whenever it is actually shown.
        SideSearchLayout.setCheckMaxNum(5);
        mSideSearchView.setDrawerColseHintKB(true);//是否需要收起键盘
        mSideSearchView.setDrawerListener(mDrawer);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideSearchView);

        // Puts the screen into the mode read from the intent; detail mode also starts the detail
        // request here.
        changeUI();

    }

    @Override
    public void onResume() {
        // Runs on the first start and again after returning from the gallery or the zoom viewer,
        // so the placeholder and grids follow any change made to the shared list there.
        super.onResume();
        //判断是否需要隐藏 添加图标
        if (bitmapList != null && bitmapList.size() != 0) {
            mEditAttachmentRoot.setVisibility(View.GONE);
        } else {
            mEditAttachmentRoot.setVisibility(View.VISIBLE);
        }

        //判断是否需要刷新数据
        if (jumpIndex != (bitmapList != null ? bitmapList.size() : 0) && jumpIndex != -1) {
            mBitmapAdapterUpdata.setBitmapList(bitmapList);
            mBitmapAdapterUpdata.notifyDataSetChanged();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEvents() {
        // 点击返回按钮
        mIv_back.setOnClickListener(v -> {
            if (showType == showDetails) {
                mThis.finish();
            } else {
                eixtEditTip();
            }
        });
        mPattern.setOnClickListener(v -> {

        });
        // 点击编辑/提交按钮
        mMore.setOnClickListener(v -> {
            if (AccessUtils.hasSubMenu("cost.temporaryTask.modify")) {
                if (showType == showDetails) {
                    showType = editDetails;
                    changeUI();
                } else {
                    if (!prohibitSubmit) {
                        submitData();
                    }
                }
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });
        mEditAttachmentRoot.setOnClickListener(v -> {
            // 选择附件图片
            dcimUtils.showGetPicDCIM(bitmapList);
        });
        // The flag is set before the load so that its response is allowed to open the drawer for
        // the section list.
        mEditSection.setOnClickListener(v -> {
            //区域
            mSectionTapped = true;
            loadCondition(1008);
        });
        //工序
        mEWorkProcess.setOnClickListener(v -> {
            loadCondition(1009);
        });
        //开始时间
        mEStartTime.setOnClickListener(v -> {
            loadTime(1012);
        });
        //结束时间
        mEEndTime.setOnClickListener(v -> {
            loadTime(1013);
        });
        // In the edit grid, a position equal to the list size is treated as the add tile: with 2
        // pictures, position 2 opens the gallery, while 0 or 1 opens the viewer in edit-only mode.
        mBitmapAdapterUpdata.setListener(new BitmapImgAdapter.MakeWorkFinishListener() {
            @Override
            public void onClick(int position, boolean isChecked) {
                if (bitmapList.size() == position) {
                    dcimUtils.showGetPicDCIM(bitmapList);
                } else {
                    // Records the size first so onResume can tell whether the viewer changed the
                    // list.
                    jumpIndex = (bitmapList != null ? bitmapList.size() : 0);
                    Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                    intent.putExtra("showPic", position);
                    intent.putExtra("showType", onlyEdit);
                    startActivity(intent);
                }
            }
        });

        // The read-only grid always opens the viewer, passing 1004 as its mode instead of the 1003
        // used from the edit grid.
        mBitmapAdapter.setListener(new BitmapImgAdapter.MakeWorkFinishListener() {
            @Override
            public void onClick(int position, boolean isChecked) {
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", position);
                intent.putExtra("showType", 1004);
                startActivity(intent);
            }
        });

        //side
        mSideSearchView.setCloseMenuCallBack(new SideSearchLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                if (isLoadData) {
                    String sectionName = SideConstant.getSideConstantName(key, mMenuparam.isRemovePlaceholder());
                    String sectoinId = SideConstant.getSideConstantId(key, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    sectionName = sectionName == null ? "" : sectionName;
                    sectoinId = sectoinId == null ? "" : sectoinId;
                    setSelectedValue(sectoinId, sectionName);
                }
                closeMenu();
            }
        });
    }

    /**
     * Preloads the section list. mSectionTapped is still false at this point, so the result only
     * fills the drawer without opening it.
     */
    @Override
    protected void loadDown() {
        //加载区域侧边栏数据
        loadCondition(1008);
    }

    /**
     * 加载编辑界面/详情界面
     */
    private void changeUI() {
        // Any mode switch re-enables the submit button, including the switch back to detail after
        // a successful upload.
        prohibitSubmit = false;
        if (showType == showDetails) {
            //查看详情
            mShow.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.GONE);
            mMore.setImageResource(R.mipmap.nav_ic_edit);
            mPattern.setVisibility(View.VISIBLE);

            /* 加载详情数据 */
            if (isLoadData) {
                LoadData();
            }
            isLoadData = true;
        } else {
            //编辑详情
            mShow.setVisibility(View.GONE);
            mEdit.setVisibility(View.VISIBLE);
            mMore.setImageResource(R.mipmap.nav_ic_submission);
            mPattern.setVisibility(View.INVISIBLE);

            /* 加载当前编辑数据 */
            initEditData();
        }

        // The edit/submit button's visibility is decided only by MyWorkReportActivity's static
        // flags, whatever the mode, so it can be hidden in both.
        mMore.setVisibility((MyWorkReportActivity.isEditTask && MyWorkReportActivity.isEditWork()) ?
                View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载数据
     */
    private void LoadData() {
        if (taskId == null || taskId.isEmpty()) return;
        BeanTempTask myrepair = new BeanTempTask();
        myrepair.taskId = taskId;

        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(myrepair, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        tempTask = FastJsonUtils.getSingleBean(response, BeanTempTaskALS.class);
                        if (tempTask != null && tempTask.getData() != null) {
                            initDetailsData(tempTask.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化控件信息
     */
    private void initDetailsData(BeanTempTaskALS.DataBean data) {
        //任务名称
        mSTaskName.setText(data.getTaskName());
        //预计时间
        mSTime.setText(data.getPreStartTime() + "~" + data.getPreEndTime());
        //评估时间
        mSWorkHours.setText(data.getEvaluateTime());
        //区域
        mSWorkSection.setText(data.getSectionName());
        //工序
        mSWorkProcess.setText(data.getProcessName());
        //工序内容
        mSProcessContent.setText(data.getSchNotes());
        //区域备注
        mSSectionRemark.setText(data.getRemark());
        //附件信息，需要转为url链接来显示
        List<String> imgs = data.getImgs();
        // With no image list in the response, bitmapList keeps whatever it already held.
        if (imgs != null) {
            if (bitmapList != null && bitmapList.size() > 0)
                bitmapList.clear();
            for (int i = 0; i < imgs.size(); i++) {
                // Each image string becomes a BitmapData whose second argument is true.
                bitmapList.add(new BitmapData(imgs.get(i), true));
            }
            // Keeps the last nine entries: with 12 images, removeCount is 3, and removing index 0
            // three times drops the first three.
            if (bitmapList != null && bitmapList.size() > 9) {
                //最多保留9张
                int removeCount = bitmapList.size() - 9;
                for (int i = 0; i < removeCount; i++) {
                    bitmapList.remove(0);
                }
            }

            // Only the read-only grid is refreshed here; the edit grid picks up the same list
            // later in initEditData.
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化编辑数据 tempTask 有可能为null
     */
    private void initEditData() {
        if (tempTask == null || tempTask.getData() == null) return;

        BeanTempTaskALS.DataBean data = tempTask.getData();
        //区域
        mEditSection.setText(data.getSectionName());
        sectionId = data.getSectionId();
        //工序
        mEWorkProcess.setText(data.getProcessName());
        processId = data.getProcessId();
        //评估时间
        mEWorkHours.setText(data.getEvaluateTime());
        ///预计时间
        mEStartTime.setText(data.getPreStartTime());
        mEEndTime.setText(data.getPreEndTime());
        //区域备注
        mESectionRemark.setText(data.getRemark());
        //工序内容
        mEProcessContent.setText(data.getSchNotes());
        //附件信息
        if (bitmapList.size() > 0)
            mEditAttachmentRoot.setVisibility(View.GONE);
        mBitmapAdapterUpdata.setBitmapList(bitmapList);
        mBitmapAdapterUpdata.notifyDataSetChanged();
    }

    /**
     * 退出编辑界面提示
     */
    private void eixtEditTip() {
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.common_reminder));
        param.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
        // The back key may cancel the dialog, but a touch outside may not.
        param.setBackCancel(true);
        param.setOutCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (showType == onlyEdit) {
                        mThis.finish();
                    } else {
                        showType = showDetails;
                        //退出之前整理附件列表，把本地保存的附件信息删掉
                        if (bitmapList != null) {
                            // Removes every entry whose isNetPic() is false. The i-- makes the
                            // loop recheck the same index after a removal: [net, local, local,
                            // net] ends as [net, net].
                            for (int i = 0; i < bitmapList.size(); i++) {
                                if (!bitmapList.get(i).isNetPic()) {
                                    bitmapList.remove(i);
                                    i--;
                                }
                            }
                        }
                        // The server copy is unchanged, so the details already on screen are
                        // reused instead of being reloaded.
                        isLoadData = false;
                        changeUI();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        prohibitSubmit = true;
        BeanTemporaryTask task = new BeanTemporaryTask();
        // The server receives the current mode, 1002 or 1003, as netType.
        task.netType = showType;
        task.taskId = taskId;
        task.userId = MyWorkReportActivity.getInt().UserId;
        task.periodId = MyWorkReportActivity.getInt().CycleId;
        task.machineId = MyWorkReportActivity.getInt().MachineId;
        // An empty machineId gives resourceType 1; any other value gives 2.
        task.resourceType = task.machineId.isEmpty() ? 1 : 2;
        task.sectionId = sectionId;
        task.processId = processId;
        task.evaluateTime = mEWorkHours.getText().toString();
        // Every "h" is stripped from the hours text, so "2.5h" is sent as "2.5".
        if (StringUtil.isNotNUllEmpty(task.evaluateTime) && task.evaluateTime.contains("h"))
            task.evaluateTime = task.evaluateTime.replace("h", "");
        task.realStartTime = mEStartTime.getText().toString();
        task.realEndTime = mEEndTime.getText().toString();
        task.schNotes = mEProcessContent.getText().toString();
        task.sectionRemark = mESectionRemark.getText().toString();

        // The section remark is the one text field that may be empty; any other empty field stops
        // the submit and re-enables the button.
        if (task.sectionId.isEmpty() || task.processId.isEmpty() ||
                task.evaluateTime.isEmpty() || task.realStartTime.isEmpty() ||
                task.realEndTime.isEmpty() || task.schNotes.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_parameterNotComplete));
            prohibitSubmit = false;
            return;
        }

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
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        if (showType == onlyEdit) {
                            // Only edit-only mode broadcasts MY_WORK_UPDATA on the default
                            // EventBus.
                            EventBus.getDefault().post(new MessageEvent(EventConent.MY_WORK_UPDATA));
                        }
                        // taskId is replaced only when the response carries data, so the upload
                        // otherwise uses the id the screen was opened with.
                        BeanUpLoadFileALS beanUpLoadFile = FastJsonUtils.getSingleBean(response, BeanUpLoadFileALS.class);
                        if (beanUpLoadFile != null && beanUpLoadFile.getData() != null)
                            taskId = beanUpLoadFile.getData().getTaskId();
                        //上传附件
                        upLoadFile();
                    } else {
                        // A non-success code re-enables submitting. On success, prohibitSubmit
                        // stays true until changeUI runs after the upload.
                        prohibitSubmit = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void upLoadFile() {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(15000, taskId, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                if (code != Global.JSON_NET_SUCC && code != 1000) {
                    //提示重试
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    // Neither the back key nor an outside touch closes this dialog, so the user
                    // must choose between retrying and leaving.
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));

                    DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    //上传
                                    upLoadFile();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    mThis.finish();
                                    break;
                            }
                        }
                    });
                } else {
                    // Returning to detail runs changeUI with isLoadData true, so the details are
                    // reloaded from the server after the upload.
                    if (showType != onlyEdit) {
                        showType = showDetails;
                        changeUI();
                    } else {
                        mThis.finish();
                    }
                }
            }
        });
    }

    /**
     * 加载侧边栏数据
     */
    private void loadCondition(int KeyType) {
        // Clears the stored selection on every entry, so a stale choice is never read back when
        // the drawer closes.
        SideConstant.removeSideOneData(key);//每次进来都去清空
        // 判断重复点击的话不刷新,直接弹出侧滑,
        if (mKeyType == KeyType && sideBean.size() > 0) {
            openMenu();
            return;
        }
        mKeyType = KeyType;
        if (menuDataList != null)
            menuDataList.clear();//先清除

        SideConstant.KEY_THREE = key;
        SideSearchLayout.setCheckMaxNum(1);
        BeanProductMenu menu = new BeanProductMenu(KeyType);
        // The request always carries the current sectionId, so a process list is fetched for
        // whichever section is selected at that moment.
        menu.sectionId = sectionId;
        Vollytools.getInstance(mThis).JsonPost(menu, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Resets the key so the next tap on the same field sends a fresh request.
                mKeyType = 1000;
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS menu = FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if (menu != null) {

                            List<BeanSingleMeunALS.DataBean> data = menu.getData();
                            if (data != null) {
                                // sideBean is cleared only when the response has a data list;
                                // otherwise the previous entries stay and are shown again.
                                if (sideBean != null) {
                                    sideBean.clear();
                                }

                                for (int i = 0; i < data.size(); i++) {
                                    sideBean.add(new SideSearchData(key, data.get(i).getId(), data.get(i).getName()));
                                }
                            }
                        }
                        // Clears any selection made while the request was pending before handing
                        // the new list to the drawer.
                        SideConstant.removeSideOneData(key);
                        mSideSearchView.setMenuDataList(sideBean);
                        // The section list opens the drawer only after a tap on the section field,
                        // so the preload in loadDown stays silent. Other lists open as soon as they arrive.
                        if ((mKeyType != 1008 || mSectionTapped) && sideBean.size() > 0) {
                            openMenu();
                        }
                        // An empty list shows a toast even for the silent section preload.
                        if (sideBean.size() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                        }
                    } else {
                        //网络异常
                        mKeyType = 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载时间弹窗
    private void loadTime(int type) {
        // The same field tapped again reuses the built picker; switching fields builds a new one
        // and replaces pvTime.
        if (mKeyType == type && pvTime != null) {
            pvTime.show();
        } else {
            mKeyType = type;
            switch (mKeyType) {
                case 1012: //开始时间
                    pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle), mThis, mEStartTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                        @Override
                        public void SelectData(List data) {
                            if (data != null && data.size() > 0) {
                                String endTime = mEEndTime.getText().toString();
                                // An empty end field gives 0, which skips the order check below.
                                long endTimeLong = (endTime != null && !endTime.isEmpty()) ? DateUtils.getTimestamp(DateUtils.timeformatYMdHm, endTime) : 0;
                                //大于周期开始时间小于周期结束时间
                                long startTimeLong = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                                // Both bounds are strict, so a time exactly equal to the period's
                                // start or end is rejected.
                                if (startTimeLong > MyWorkReportActivity.currPeriodStartTime && startTimeLong < MyWorkReportActivity.cuurrPeriodEndTime) {
                                    //开始时间不能大于结束时间
                                    if (endTimeLong > 0 && endTimeLong < startTimeLong) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    } else
                                        setSelectedValue("", (String) data.get(0));
                                } else {
                                    //超出周期范围
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_startTimeOutPeriod));
                                }
                            }
                        }
                    });
                    pvTime.show();
                    break;
                case 1013: //结束时间
                    pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd), mThis, mEEndTime.getText().toString(), new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                        @Override
                        public void SelectData(List data) {
                            if (data != null && data.size() > 0) {
                                String startTime = mEStartTime.getText().toString();
                                // An empty start field gives 0, which skips the order check.
                                long startTimeLong = (startTime != null && !startTime.isEmpty()) ? DateUtils.getTimestamp(DateUtils.timeformatYMdHm, startTime) : 0;
                                //大于周期开始时间小于周期结束时间
                                long endTimeLong = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                                if (endTimeLong > MyWorkReportActivity.currPeriodStartTime && endTimeLong < MyWorkReportActivity.cuurrPeriodEndTime) {
                                    //结束时间不能小于开始时间
                                    if (startTimeLong > 0 && endTimeLong < startTimeLong) {
                                        //开始时间不能大于结束时间
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    } else
                                        setSelectedValue("", (String) data.get(0));
                                } else {
                                    //超出周期范围
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.wMyWork_endTimeOutPeriod));
                                }
                            }
                        }
                    });
                    pvTime.show();
                    break;
            }
        }

    }

    /**
     * 设置显示值和id
     * @param value 显示的value
     * @param id 提交对象的id
     */
    private void setSelectedValue(String id, String value) {
        switch (mKeyType) {
            //区域
            case 1008:
                //区域重新设置之后，清空之前的工序选择
                if (id == null || id.isEmpty() || !id.equals(sectionId)) {
                    //区域选择不对则清空工序选择的数值
                    processId = "";
                    mEWorkProcess.setText("");
                }
                mEWorkSection.setText(value);
                sectionId = id;
                break;
            //工序
            case 1009:
                mEWorkProcess.setText(value);
                processId = id;
                break;
            //开始时间
            case 1012:
                mEStartTime.setText(value);
                break;
            // 结束时间
            case 1013:
                mEEndTime.setText(value);
                break;
            default:
                break;
        }
    }

    /**
     * 相册回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }
        // Placeholder visibility is updated here too, because onResume's size check may not
        // refresh the grids after the gallery returns.
        if (bitmapList.size() > 0)
            mEditAttachmentRoot.setVisibility(View.GONE);
        else
            mEditAttachmentRoot.setVisibility(View.VISIBLE);

        mBitmapAdapterUpdata.setBitmapList(bitmapList);
        mBitmapAdapterUpdata.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回按钮监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //是否要关闭侧滑
            if (mSideSearchView.isSideOpen()) {
                closeMenu();
            } else {
                //退出之前判断是否是编辑界面，给退出编辑提示
                if (showType == showDetails) {
                    finish();
                } else {
                    eixtEditTip();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    /**
     * 监听输入框是否有输入字符
     */
    private void editTextchangeListener(final EditText ed, final TextView tv) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    int num = s.toString().length();
                    tv.setText(num + " / 225");
                }
            }
        });
    }
}
