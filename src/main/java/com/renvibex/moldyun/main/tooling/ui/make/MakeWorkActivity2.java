package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWork;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkSchedule;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkScheduleALS;
import com.renvibex.moldyun.main.tooling.bean.BeanOperationTask;
import com.renvibex.moldyun.main.tooling.bean.BeanQueryIdStr;
import com.renvibex.moldyun.main.tooling.bean.BeanQueryIdStrALS;
import com.renvibex.moldyun.main.tooling.bean.BeanScanCodeWorklog;
import com.renvibex.moldyun.main.tooling.bean.BeanScanCodeWorklogALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskHandover;
import com.renvibex.moldyun.main.tooling.dao.MakeWorkAdapter2;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NfcUtils;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 设备/工时轴 */
public class MakeWorkActivity2 extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
  /**
   * Only used as the log tag when submitOperation logs the server response.
   */
  private String tag = TAG + "MakeWorkActivity";

  //操作类型  0：开始(开工)  1：暂停 2：继续 3：完成 4：强制完成
  public static int Work_Start;

  /**
   * Operation codes sent as BeanOperationTask.operationType and as the MakeWorkToFinishType extra;
   * Work_Start above has no initializer, so it starts at 0.
   */
  public static int Work_Pause = 1;
  public static int Work_Continue = 2;
  public static int Work_Done = 3;
  public static int Work_ForceDone = 4;

  // ui
  private LinearLayout mMachine;

  private ImageView scanner;
  private TextView mBatchOp;
  /**
   * Shows the last scanned or typed code; the IME search action on it starts queryIdStrData with
   * its text.
   */
  private EditText inputId;
  private TextView mMachineTv;
  private TextView mReportWorkerTv;
  /**
   * Made visible by queryIdStrData; clicking it drops the scan filter and reloads page 1, then
   * hides itself again.
   */
  private ImageView mDeleteScannerRest;
  /**
   * Hidden when Global.systemVersion equals the old-interface code, so that mode offers no scan
   * row.
   */
  private LinearLayout mScannerId;

  /**
   * Set first in baseInit and used as Context, dialog owner and EventBus subscriber; onDestroy
   * only unregisters when it was set.
   */
  private MakeWorkActivity2 mThis;

  /**
   * Filled by initBar from the summary response, one segment per non-marker status plus a separate
   * mark.
   */
  private MultiStateBarView mBar;
  private TextView mCancel;
  private TextView mStartWork;
  private TextView mPause;
  private TextView mContinue;
  private TextView mComplete;
  private TextView mForceComplete;
  /**
   * Its visibility is recomputed from machineId whenever the operation bar is shown or the machine
   * binding changes.
   */
  private TextView mTaskHandoverUser;

  //type
  private final int menuTypeSection = 1004;

  private final int menuTypeMachine = 1001;
  /**
   * Only created on DT50 devices; onStart, onDestroy and onKeyDown each create it on demand if it
   * is still null.
   */
  private PDAScanReceiver scanReceiver;

  //passiveUi
  private String userId, machineId, scannerRest;

  /**
   * Handover target returned by TaskUserActivity; taskHandoverUser reads its selected ids only
   * after the confirm dialog.
   */
  private TaskUserParam param;
  /**
   * Cached machine binding stored under MACHINE_BIND plus the login user id; null means no machine
   * is bound and machineId stays empty.
   */
  private ParameterData mPData;
  /**
   * Created in baseInit; onActivityResult checks it for null before reading the binding back.
   */
  private SpObjectUtils spObjectUtils;
  /**
   * Comma-joined task ids built by the complete, force-complete and handover clicks;
   * taskHandoverUser sends whatever the last handover click stored here.
   */
  private String taskIds;
  /**
   * Optional task-id filter for the list request; null means no filter. Set by
   * getScannerWOrkLogTaskId and cleared by the delete button and at the start of dealScannerRest.
   */
  private String scannerRestTaskIds;
  private LinearLayout mMoldPart;
  private TextView mMoldPartTv;
  private boolean isFirstLoading = true; //当前页面是否是第一次加载


  //data
  private String keyMold = "moldNoKey";

  /**
   * Side-menu keys; onResume writes keyMold and keyPart into SideConstant.KEY_ONE and KEY_TWO, and
   * currKey is compared against them.
   */
  private String keyPart = "partNoKey";

  /**
   * Display name of the chosen mold; when empty the header label falls back to the default
   * mold/part text.
   */
  private String moldNoName = "";

  /**
   * 0 means no mold is chosen; getMoldNo only restores a side selection for a nonzero id.
   */
  private long moldNoId = 0;

  /**
   * Part-number filter sent as partNo; empty means no part is chosen.
   */
  private String partName = "";
  /**
   * Accumulates every loaded page; selection positions and batch lookups index into this list, so
   * it is cleared only on a page-1 response.
   */
  private List<BeanMakeWorkALS.DataBean> dataList;
  /**
   * Second side-menu column; the same list instance is cleared and refilled, then handed back to
   * mSideView.
   */
  public List<SideSearchData> partNoSideDataList;
  private MakeWorkAdapter2 mAdapter;
  /**
   * True while the batch button has opened the operation bar; while set, a page-1 reload leaves
   * the bar visible.
   */
  private boolean isOperationBarOpen = false;
  // 任务状态是否有影响到信息变化
  private boolean isChangeTaskStatus = false;
  /**
   * Last successful summary response; initBar draws from its data.
   */
  private BeanMakeWorkScheduleALS beanScheduleAls;

  /**
   * Every sub-screen here is started with request code 4, so the result code alone tells which one
   * returned.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 12 comes back from the machine binding screen; the binding is re-read from the cache
    // rather than from the intent.
    if (requestCode == 4 && resultCode == 12) { // 更换
      if (spObjectUtils != null) {
        mPData =
            spObjectUtils.getObject(
                CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
        if (mPData != null) {
          //已选择并绑定主要设备
          mMachineTv.setText(mPData.getName());
          // The numeric id is turned into a string with numToStrRemoveZero before it is sent in
          // any request.
          machineId = StringUtil.numToStrRemoveZero(mPData.getId() + "", true);
        } else {//已解除主要设备
          mMachineTv.setText(R.string.menu_workObject);
          machineId = "";
        }
        //更换机器的时候只有选中机器如果没有选中机器不让修改任务负责人
        if (op.getVisibility() == View.VISIBLE) {
          mTaskHandoverUser.setVisibility((StringUtil.isNotNUllEmpty(machineId)) ? View.VISIBLE : View.GONE);
        }
        //获取数据
        getData(true);
        //获取汇总数据
        getLoadScheduleData();
      }
    } else if (requestCode == 4 && resultCode == 11) {//完工完成直接刷新
      // Result 11 reloads the list only; the summary bar is left as it was.
      getData(true);
    } else if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
      // The handover screen returns a TaskUserParam under paramObject; nothing happens when the
      // intent or the param is missing.
      if (data != null) {
        param = (TaskUserParam) data.getSerializableExtra("paramObject");
        if (param != null) {
          DialogParam dialogParam = new DialogParam();
          dialogParam.setTitle(AppUtil.getRessString(R.string.mfButtonTaskHandoverUser));
          dialogParam.setContent(AppUtil.getRessString(R.string.mf_hint_ConfirmTheHandoverOfThisTaskToXX) + param.getSeleName());
          dialogParam.setBackCancel(false);
          dialogParam.setOutCancel(false);
          dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
          dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
          // Back and outside taps cannot close the dialog, so the handover only runs on the
          // positive button.
          DialogManger.showNormalDialog(mThis, dialogParam, (text, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
              taskHandoverUser();
            }
          });
        }
      }

    } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) { // 扫描结果
      // The scanned text is shown even when empty, but only a nonempty result is sent to
      // queryIdStrData.
      scannerRest = data.getStringExtra("paramString");
      inputId.setText(scannerRest);
      if (StringUtil.isEmptyOrNull(scannerRest)) {
        ToastUtil.showSecurity("无效扫描结果:" + scannerRest);
      }else{
        queryIdStrData();
      }
    }
  }


  /**
   * Layout for the operation bar; the cancel, start, pause, continue, complete, force-complete and
   * handover views are looked up from its root in baseFindView.
   */
  @Override
  protected int setOpView() {
    return R.layout.op_mf_make_work_layout;
  }

  @Override
  protected int setHeardView() {
    return R.layout.h_mf_make_work_layout;
  }

  @Override
  protected int setSuspensionTagView() {
    return R.layout.tag_mf_make_work_layout;
  }

  // 此方法用于实现正文部分的子布局，方便子布局书写全面
  @Override
  protected void baseFindView(View opRootVie, View heardRootView, View SuspensionTagView) {
    //heard view
    inputId = heardRootView.findViewById(R.id.makeWork_Id);
    // Header views: scan row, summary bar, machine picker, mold/part picker and reporter label.
    mDeleteScannerRest = heardRootView.findViewById(R.id.makeWork_delete);
    mScannerId = heardRootView.findViewById(R.id.makeWork_cannerId);
    scanner = heardRootView.findViewById(R.id.makeWork_scanner);
    mBar = heardRootView.findViewById(R.id.makeWork_bar);
    mMachine = heardRootView.findViewById(R.id.makeWork_machine);
    mMoldPart = heardRootView.findViewById(R.id.makeWork_moldNo_partNo);
    mMachineTv = heardRootView.findViewById(R.id.makeWork_machine_Tv);
    mMoldPartTv = heardRootView.findViewById(R.id.makeWork_moldNo_partNo_Tv);
    mReportWorkerTv = heardRootView.findViewById(R.id.makeWork_ReportWorker_Tv);

    //op view
    mCancel = opRootVie.findViewById(R.id.makeWork_cancel);
    mStartWork = opRootVie.findViewById(R.id.makeWork_startWork);
    mPause = opRootVie.findViewById(R.id.makeWork_pause);
    mContinue = opRootVie.findViewById(R.id.makeWork_continue);
    mComplete = opRootVie.findViewById(R.id.makeWork_complete);
    mForceComplete = opRootVie.findViewById(R.id.makeWork_ForceComplete);
    mTaskHandoverUser = opRootVie.findViewById(R.id.makeWork_taskHandoverUser);
    //tag view
    mBatchOp = SuspensionTagView.findViewById(R.id.mf_makeWork_tag_batchOp);
  }

  // 此方法用于初始化数据及一系列变量，方便书写的全面
  @Override
  protected void baseInit() {
    // Set first because every later call in this method passes mThis as Context or subscriber.
    mThis = this;
    // Ten rows per page; getData compares the returned row count with pageSize to tell whether
    // more pages exist.
    pageNum = 1;
    pageSize = 10;
    dataList = new ArrayList<>();
    // Starts as the login user; a scanned user code can later replace it in dealScannerRest.
    userId = (UserManager.getInstances(mThis).getUserId() + ""); //主要用户Id
    mIv_back.setImageResource(R.mipmap.nav_ic_back);
    mTitle.setText(AppUtil.getRessString(R.string.mfMakeWorkTitle));
    mBatchOp.setText(R.string.batch_oper);
    // The reporter label shows the login user's real name until a user code is scanned.
    mReportWorkerTv.setText(UserManager.getInstances(mThis).getRealName());  //默认汇报人是当前登录的用户

    //Adapter
    mAdapter = new MakeWorkAdapter2(mThis);
    xRecyclerView.setAdapter(mAdapter);

    // This screen has no search box or header label from the base layout, so both are hidden.
    mSearchRoot.setVisibility(View.GONE);
    mHeardLable.setVisibility(View.GONE);

    // footer
    fb.setText(R.string.menu_offlinetasks);

    //删除任务ID
    SaveParamUtils.getInstances().removeSeleItem();
    SaveParamUtils.getInstances().removeOneItem();
    //删除批量单选id
    SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

    //事件注册
    EventBus.getDefault().register(mThis);
    partNoSideDataList = new ArrayList<>();
    // side
    mSideView.setScreeningCallback(mThis);
    //读取上次的机器绑定
    spObjectUtils = new SpObjectUtils(mThis);
    // Restores the machine bound last time for this login user, which decides whether requests
    // filter by machine or by user.
    mPData =spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
    if (mPData != null) {
      //设备
      mMachineTv.setText(mPData.getName());
      machineId = StringUtil.numToStrRemoveZero(mPData.getId() + "", true);
    }
    // The scan row only appears when the system does not use the old interface version.
    mScannerId.setVisibility((Global.systemVersion != PublicEnum.VersionStatus.旧版本接口.getCode()) ? View.VISIBLE : View.GONE);
    // inputId点击键盘回车的检索
    inputId.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    inputId.setInputType(InputType.TYPE_CLASS_TEXT);
    // 如果是手持机的话，需加载激光扫描
    if ("DT50".equals(Build.MODEL)){
      initScanReceiver();
      NfcUtils.getInstance().initNFC(this,getClass());
    }
  }
  /**
   * Another screen posts MAKE_WORK_OFFLINE_WORK after offline tasks change; the list is restarted
   * from page 1 together with the summary.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(MessageEvent messageEvent) {
    if (EventConent.MAKE_WORK_OFFLINE_WORK == messageEvent.getEventId()) {
      pageNum=1;
      getLoadScheduleData();
      getData(true);
    }
  }
  /** 如果是手持机的话，需加载激光扫描 */
  private void initScanReceiver() {

    // Each laser read fills the input box, stores the code, runs the query and then closes the
    // scanner, so one key press gives one lookup.
    scanReceiver = new PDAScanReceiver(mThis);
    Logger.v("初始化激光扫描:”onPause：》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");
    scanReceiver.addGetScanDataListener(   scannerRest -> {
      Logger.v("out", "监听扫描结果：" + scannerRest);
      inputId.setText( scannerRest );
      // The lambda parameter hides the field of the same name, so this is needed to store the read
      // into the field.
      this.scannerRest = scannerRest;
      queryIdStrData();
      if (scanReceiver != null) {
        scanReceiver.closeScan();
      }

    });
  }

  //用于绑定原始侧拉条数据
  @Override
  public void onResume() {
    // SideConstant keys are static and shared between screens, so they are reset on every resume
    // to point back at this screen's keys.
    super.onResume();
    SideConstant.KEY_ONE = keyMold;
    SideConstant.KEY_TWO = keyPart;
    // NFC dispatch is opened on each resume so tags are delivered to this activity while it is in
    // front.
    if("DT50".equals(Build.MODEL)){
      // 保持在前台前收nfc事件
      NfcUtils.getInstance().openNfc(mThis);
    }
  }
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so a later getIntent call sees the newest NFC intent.
    setIntent(intent);
    // 在onNewIntent中拿nfc数据
    if("DT50".equals(Build.MODEL)){
      NfcUtils.getInstance().processNfcIntent(intent);
    }
  }
  @Override
  public void onStart() {
    super.onStart();
    //保持在前台的时候扫描广播
    if ("DT50".equals(Build.MODEL)) {
      // The laser broadcast receiver is registered while the screen is started; the listener is
      // created first if onCreate did not create it.
      if (scanReceiver == null) {
        initScanReceiver();
      }
      scanReceiver.registerReceiver();
    }
  }
  @Override
  public void onDestroy() {
    // The DT50 receiver is created even here when missing, so unRegisterReceiver and closeScan
    // always have an object to act on.
    super.onDestroy();

    if (mThis != null) {
      //注销事件注册
      EventBus.getDefault().unregister(mThis);
    }
    if(  "DT50".equals( Build.MODEL )) {
      if (scanReceiver == null) {
        initScanReceiver();
      }
      scanReceiver.unRegisterReceiver();//销毁广播
      scanReceiver.closeScan();
    }
  }

  // 此方法用于初始化监听器
  @Override
  protected void baseEvents() {
    //--------------------heard view -----------------------------
    //返回
    mIv_back.setOnClickListener(view -> mThis.finish());

    //批量操作
    mBatchOp.setOnClickListener(view ->  operationBar());

    //------------------------------- op_activity_make_work --------------------------------------
    //取消
    mCancel.setOnClickListener(view -> {
      // Clears the selection and hides the bar but keeps isOperationBarOpen, so the batch button
      // label does not change.
      SaveParamUtils.getInstances().removeSeleItem();
      SaveParamUtils.getInstances().removeOneItem();
      //删除批量单选id
      SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
      op.setVisibility(View.GONE);
      mAdapter.notifyDataSetChanged();
    });
    //开始
    mStartWork.setOnClickListener(view -> {
      // Each action first checks its own sub-menu permission key; the empty id string makes
      // submitOperation build ids from the current selection.
      if(AccessUtils.hasSubMenu("tooling.report.start")) {
        submitOperation(Work_Start, "");
      }else {
        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
      }
    });
    //暂停
    mPause.setOnClickListener(view ->{
      if(AccessUtils.hasSubMenu("tooling.report.pause")) {
        submitOperation(Work_Pause, "");
      }else {
        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
      }
    } );
    //继续
    mContinue.setOnClickListener(view ->{
      if(AccessUtils.hasSubMenu("tooling.report.continue")) {
        submitOperation(Work_Continue, "");
      }else {
        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
      }
    } );
    // 完成
    mComplete.setOnClickListener(view -> {
      // Selected positions are joined into ids, and getTaskFlag stops changing once a selected
      // task has flag 1 or 2; otherwise it ends as the last task's flag. For flags 0, 2, 3 it
      // stays 2 and the ids are submitted directly; for 3, 0 it ends at 0 and the finish screen
      // opens.
      if (AccessUtils.hasSubMenu("tooling.report.finished")) {
        taskIds = "";
        int getTaskFlag = 0;
        for (int i = 0; i<SaveParamUtils.getInstances().getSeleItemList().size();i++){
          taskIds = taskIds+ dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
          if ( getTaskFlag != 1 && getTaskFlag != 2 ){
            getTaskFlag = dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskFlag();
          }
        }
        // A nonempty selection always yields at least one id plus a comma, so the length check
        // only fails for an empty selection.
        if ( taskIds.length() > 1 ){
          // Drops the trailing comma, so "12,15," becomes "12,15".
          taskIds = taskIds.substring(0, taskIds.length() - 1);
          //拿到当前选中的任务进行状态判断是否选中了进行中或者是暂停的任务
          if ( getTaskFlag == 1 || getTaskFlag == 2 ){
              submitOperation(Work_Done, taskIds);
          }else{
            // The finish screen receives the ids, machine, user and operation type and carries out
            // the completion itself.
            Intent intent = new Intent(mThis, MakeWorkFinishActivity.class);
            intent.putExtra("MakeWorkToFinishTaskId", taskIds);
            intent.putExtra("MakeWorkToFinishMachineId", machineId);
            intent.putExtra("MakeWorkToFinishUserId", userId);
            intent.putExtra("MakeWorkToFinishType", Work_Done);
            startActivity(intent);
          }
        } else {
          ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
        }
      } else {
        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
      }
    } );
    // 强制完成
    mForceComplete.setOnClickListener(view -> {
      // Same selection and flag logic as complete, but with Work_ForceDone as the type.
      if (AccessUtils.hasSubMenu("tooling.report.forceFinish")) {
        taskIds = "";
        int getTaskFlag = 0;
        for (int i = 0; i<SaveParamUtils.getInstances().getSeleItemList().size();i++){
          taskIds = taskIds+ dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
          if ( getTaskFlag != 1 && getTaskFlag != 2 ){
            getTaskFlag = dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskFlag();
          }
        }
        if (taskIds.length() > 1) {
          taskIds = taskIds.substring(0, taskIds.length()-1);
          //拿到当前选中的任务进行状态判断是否选中了进行中或者是暂停的任务
          if (getTaskFlag == 1 || getTaskFlag == 2) {
            submitOperation(Work_ForceDone, taskIds);
          } else {
            Intent intent = new Intent(mThis, MakeWorkFinishActivity.class);
            intent.putExtra("MakeWorkToFinishTaskId", taskIds);
            intent.putExtra("MakeWorkToFinishMachineId", machineId);
            intent.putExtra("MakeWorkToFinishUserId", userId);
            intent.putExtra("MakeWorkToFinishType", Work_ForceDone);
            startActivity(intent);
          }
        } else {
          ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
        }
      } else {
        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
      }

    });
    // 转交负责人
    mTaskHandoverUser.setOnClickListener(view->{
      // Ids go into the taskIds field because the handover request is sent later, after
      // TaskUserActivity returns and the dialog is confirmed.
      if(AccessUtils.hasSubMenu("tooling.report.TaskHandover",true)) {
        taskIds = "";
        for (int i = 0; i<SaveParamUtils.getInstances().getSeleItemList().size();i++){
          taskIds = taskIds+ dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
        }
        if ( taskIds.length() > 1 ){
          taskIds = taskIds.substring(0, taskIds.length()-1);
          Intent i = new Intent(mThis, TaskUserActivity.class);
          i.putExtra("ItTaskUserChoiceType", false);
          i.putExtra("ItTaskUserDataType", true);
          i.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.mf_seleHandoverUser));
          startActivityForResult(i, 4);
        } else {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
        }
      }
    });

    //------------------------------- activity_make_work_h --------------------------------------
    //A
    inputId.setOnClickListener(view -> {  });
    // Opens the camera scan screen in work-report barcode mode; the code comes back with result
    // IT_RESULT_CODE_SCANNER.
    scanner.setOnClickListener(view -> {
      Intent j = new Intent(mThis, HsmScanActivity.class);
      j.putExtra(Global.INTENT_SCANNER, Global.SCANNER_MAKEwORK_BarCode);
      startActivityForResult(j, 4);
    });
    //B删除重置数据
    mDeleteScannerRest.setOnClickListener(view -> {
      inputId.setText("");
      scannerRestTaskIds=null;
      scannerRest="";
      mDeleteScannerRest.setVisibility(View.GONE);
      pageNum = 1;
      getLoadScheduleData();
      getData(true);
    });
    //C 点击键盘上“检索”
    inputId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          scannerRest = String.valueOf(inputId.getText());
          hideKeyboard();
          queryIdStrData();
          ToastUtil.showSecurity("点击了键盘的搜索:"+scannerRest);
        }
        return false;
      }
    });

    //-----------------------------  Footer ---------------------------------------------
    //离线任务
    fb.setOnClickListener(view -> {
      // AccessUtils starts the offline-task screen only under the tooling.report.offLine
      // permission key and passes the current user and machine.
      Intent i = new Intent(mThis, MWOfflineTaskActivity2.class);
      i.putExtra("MakeWorkToOffLineUserId", userId);
      i.putExtra("MakeWorkToOffLineMachineId", machineId);
      AccessUtils.startInten(mThis,i,"tooling.report.offLine");
    });

    // ---------------------------- heard view static ---------------------------------------------
    mMachine.setOnClickListener(
        view -> {
          Intent i = new Intent(mThis, MachineBindActivity.class);
          i.putExtra("paramBoolean", true);
          startActivityForResult(i, 4);
        });
    // true opens the side menu once the first page of molds has arrived.
    mMoldPart.setOnClickListener(view -> getMoldNo(true));

    //---------------------------------------------adapter---------------------------------------------
    mAdapter.setOnMenuItemClickListener(new MakeWorkAdapter2.OnMenuItemClickListener() {
      @Override
      public void onMenuItemClick(int position, int type) {
        if (type == 0) {//多选
          // The selection is reset and the row saved; if it has a nonzero batchTaskId, every row
          // with the same batch id that isHasItem does not report yet is added. With batch ids 5,
          // 0, 5, tapping row 0 adds rows 0 and 2.
          SaveParamUtils.getInstances().removeSeleItem();
          SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
          SaveParamUtils.getInstances().saveOneItem(position);
          long batchTaskId = dataList.get(position).getBatchTaskId();
          if (batchTaskId != 0){
            //检测有需要批量选择的任务
            SaveParamUtils.getInstances().saveItemId(SaveParamUtils.batchTaskId,batchTaskId);
            for (int i = 0 ; i < dataList.size(); i++){
             if ( dataList.get(i).getBatchTaskId() == batchTaskId && !SaveParamUtils.getInstances().isHasItem(i+"")){
               SaveParamUtils.getInstances().saveSeleItem(i+"");
             }
            }
          }
          op.setVisibility(View.VISIBLE);
          mTaskHandoverUser.setVisibility((StringUtil.isNotNUllEmpty(machineId)) ? View.GONE : View.VISIBLE);
          mCancel.setVisibility(View.VISIBLE);
          mAdapter.notifyDataSetChanged();

        } else if (type == 1) {//单个操作
          // The count loop includes the tapped row itself, so any nonzero batchTaskId gives a
          // count of at least 1 and only tasks outside a batch are completed directly; batch tasks
          // get a toast.
          BeanMakeWorkALS.DataBean data = dataList.get(position);
          if (data.getTaskFlag() == 1 || data.getTaskFlag() == 2){
            int getBatchCount = 0;
            if (data.getBatchTaskId() != 0){
              for (BeanMakeWorkALS.DataBean dataBean:dataList) {
                if (dataBean.getBatchTaskId() == data.getBatchTaskId()){
                  getBatchCount
                  ++;
                }
              }
            }
            if (getBatchCount == 0){
              submitOperation(Work_Done, data.getTaskId() + "");
            }else{
              ToastUtil.showSecurity(data.getTaskName()+ AppUtil.getRessString(R.string.mf_hint_forBatchTasks) );
            }
          } else {
            // Other flags open the finish screen, this time also passing the batch id.
            Intent intent = new Intent(mThis, MakeWorkFinishActivity.class);
            intent.putExtra("MakeWorkToFinishBatchTaskId", data.getBatchTaskId() + "");
            intent.putExtra("MakeWorkToFinishTaskId", data.getTaskId() + "");
            intent.putExtra("MakeWorkToFinishMachineId", machineId);
            intent.putExtra("MakeWorkToFinishUserId", userId);
            intent.putExtra("MakeWorkToFinishType", Work_Done);
            startActivity(intent);
          }
        }
      }
    });
    // Only "uuid" events are used; a nonempty tag value is treated exactly like a scanned code.
    NfcUtils.getInstance().setOnClickKeyListener((nfcView, obj) -> {
      if (nfcView.equals("uuid")) {
        if (!StringUtil.isEmpty((String) obj)) {
          inputId.setText( (String) obj );
          scannerRest = (String) obj;
          queryIdStrData();
        } else {
          ToastUtil.showSecurity("未获取到数据");
        }
      }
    });
  }

  /**
   * Uses the focused view's window token; with no focused view the keyboard is left as it is.
   */
  private void hideKeyboard() {
    View view = getCurrentFocus();
    if (view != null)  {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Reloads the summary and the list without changing pageNum here.
   */
  @Override
  protected void loadDown() {
    getLoadScheduleData();
    getData(true);
  }

  @Override
  protected void onSideMeunRefreshLoad() {
    if (currKey.equals(keyMold) || currKey.equals(keyPart)) getMoldNo(false);
  }

  // 侧拉条条目选中后的处理
  @Override
  protected void setSideData(String ItemData, String ItemName) {
    if (keyMold.equals(currKey)) {//选中主要模具
      String side_constant_id = SideConstant
          .getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
      // A missing side value becomes "" so the equality check below cannot fail on null.
      if (side_constant_id == null) side_constant_id = "";
      if (ItemData.equals(moldNoId + "") && partName.equals(side_constant_id)) return;
      // 判断部件号跟模具是否一致，如果一致，则使用原始的,若不一致则使用子项的side_two_data数据
      partName = side_constant_id;
      moldNoName = ItemName;
      // The chosen item data is the mold id as text; it is parsed into the long used in requests.
      moldNoId = StringUtil.stringToLong(ItemData);
    } else if (keyPart.equals(currKey)) {//选中部件号
      String side_constant_id = SideConstant
          .getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
      String side_constant_name = SideConstant
          .getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
      if (side_constant_id == null) side_constant_id = "";
      if (ItemData.equals(partName) && (moldNoId + "").equals(side_constant_id)) return;
      // 判断模具号跟部件号是都一致，如果一致，则使用原始的,若不一致则使用子项的side_two_data数据
      moldNoId = StringUtil.stringToLong(side_constant_id);
      moldNoName = side_constant_name;
      partName = ItemData;
    }
    // Mold "A12" with part "P3" shows "A12-P3"; with no mold name the default label is shown even
    // when a part is set.
    if (StringUtil.isNotNUllEmpty(moldNoName)) {
      mMoldPartTv.setText(
          (StringUtil.isNotNUllEmpty(partName)) ? (moldNoName + "-" + partName) : moldNoName);
    } else {
      mMoldPartTv.setText(R.string.mf_moldNo_partNo);
    }
    // 选择side之后进行刷新
    onRefresh();
  }

  //获取汇总
  public void getLoadScheduleData() {
    // When a machine is bound the summary is requested by machine with an empty user id, otherwise
    // by user with an empty machine id.
    BeanMakeWorkSchedule b = new BeanMakeWorkSchedule();
    b.machineId = (StringUtil.isEmptyOrNull(machineId)) ? "" : machineId;  //备注：没有绑定机器时 传递空
    b.userId = StringUtil.isNotNUllEmpty(machineId) ? "" : userId;  //备注：绑定机器时 传递用户 id 为空
    // On success this dialog is left open; each caller also calls getData(true), whose response
    // closes it.
    DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
    Vollytools.getInstance(mThis).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String response) {
        try {
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            beanScheduleAls =
                FastJsonUtils.getSingleBean(response, BeanMakeWorkScheduleALS.class);  //工时轴汇总数据
            // Only the data list is passed on; initBar skips drawing when it is null.
            initBar(beanScheduleAls.getData());
          } else {
            DialogManger.dismissLoadingDialog();
            ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * The arrays are one shorter than the data, so the list is expected to hold exactly one marker
   * entry (status 7 or red) beside the bar segments.
   */
  private void initBar(List<BeanMakeWorkScheduleALS.DataBean> data) {
    if (data != null) {
      int[] colorData = new int[data.size() - 1];
      float[] valueData = new float[data.size() - 1];
      int mColorMark = Color.RED;
      float mValueMark = 0.f;
      int j = 0;
      for (BeanMakeWorkScheduleALS.DataBean d : data) {
        // 状态7或红色为标记项，其余为进度条数据
        if (d.getStatusId() == 7 || "#FF0000".equals(StringUtil.removeStrNull(d.getStatusColor()))) {
          // The marker only sets the mark's ratio and color and takes no bar slot.
          mValueMark = d.getStatusRatio();
          mColorMark = Color.parseColor(d.getStatusColor());
          continue;
        }
        // j counts only non-marker entries, so segment order follows the response order with the
        // marker left out.
        valueData[j] = d.getStatusRatio();
        colorData[j] = Color.parseColor(d.getStatusColor());
        j++;
      }
      mBar.setAnimationTime(2000);
      mBar.setBarData(valueData, colorData);
      // The mark is placed at 1 minus the marker ratio, clamped at 0: ratio 0.25 gives 0.75, ratio
      // 1.2 gives 0.
      mBar.setMarkVale((1 - mValueMark) < 0 ? 0.f : (1 - mValueMark), mColorMark);//设置markView动画的截止坐标
      mBar.startAnim(1.f, true);  //barView动画
    }
  }


  @Override
  protected void getData(boolean isShowLoading) {
    // Any load resets the changed-status flag, so only a later operation can set it again.
    isChangeTaskStatus = false;
    if (isShowLoading) {
      DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
    }

    BeanMakeWork b = new BeanMakeWork();
    b.pageNum = pageNum;
    b.pageSize = pageSize;
    b.machineId = machineId;
    b.userId = userId;
    // The mold id goes through numToStrRemoveZero like the machine id, and partName is sent as it
    // is.
    b.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
    b.partNo = partName;
    // Null leaves the list unfiltered; after a scan this limits it to the resolved task ids.
    b.taskIds = scannerRestTaskIds;
    // Page 1 will replace dataList, so stored selection positions would point at the wrong rows
    // and are cleared first.
    if (pageNum == 1) {
      SaveParamUtils.getInstances().removeSeleItem();
      SaveParamUtils.getInstances().removeOneItem();
      //删除批量单选id
      SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
      // Outside batch mode the operation bar closes with the old selection.
      if (!isOperationBarOpen) {
        op.setVisibility(View.GONE);
      }
    }
    Vollytools.getInstance(mThis).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
        // pageNum tells whether a pull-to-refresh or a load-more indicator must be stopped.
        if (pageNum == 1) {
          xRecyclerView.refreshComplete();
        } else {
          xRecyclerView.loadMoreComplete();
        }
      }

      @Override
      public void onResponse(String response) {
        DialogManger.dismissLoadingDialog();
        if (pageNum == 1) {
          xRecyclerView.refreshComplete();
        } else {
          xRecyclerView.loadMoreComplete();
        }
        try {
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            BeanMakeWorkALS als = FastJsonUtils.getSingleBean(response, BeanMakeWorkALS.class);
            if (als != null) {
              if (als.getData() != null) {
                // Only a page-1 response replaces the list; later pages are appended.
                if (pageNum == 1 && dataList.size() > 0) {
                  dataList.clear();
                }
                // A full page may have more behind it; a short one ends paging. With pageSize 10,
                // 7 rows set no-more, while 10 rows leave loading on.
                if (als.getData().size() == pageSize) { // 代表着后面还有数据
                  dataList.addAll(als.getData());
                } else {
                  dataList.addAll(als.getData());
                  xRecyclerView.setNoMore(true);
                }
              }
            }
            // The empty hint shows when the list is still empty after the response.
            if (dataList != null && dataList.size() > 0) {
              hintNoData();
            } else {
              setNodataHint(getResources().getString(R.string.no_more_data));
            }
            // The adapter receives the same list instance every time, and notifyDataSetChanged
            // redraws it.
            mAdapter.setData(dataList);
            mAdapter.notifyDataSetChanged();
          } else {
            // A failed request shows the server's message as the empty hint after the shared
            // error-code handling.
            String errorMsg = FastJsonUtils.getStringMessage(response);
            ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
            setNodataHint(errorMsg);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
    //侧拉条点击
    @Override
    public void onickItem(String key) {
        // Tapping the mold column loads that mold's parts and drops the part filter; with no mold
        // chosen the part column and its saved choice are cleared instead.
        if(keyMold.equals(key)){
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)){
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

  private void getMoldNo(boolean isOpen) {
    // The current mold is written back with reducingData after clearing, so a reload keeps the
    // chosen mold marked.
    if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
      SideConstant.removeSideOneData(SideConstant.KEY_ONE);
    if (moldNoId != 0) SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
    currKey = keyMold;
    // Opening the menu restarts at side page 1 and shows a loader; a refresh or load-more uses
    // sidePageNum as the side menu left it.
    if (isOpen) {
      sidePageNum = 1;
      DialogManger.showLoadingDialog(this);
    }  // 打开侧拉条的时候才置1
    BeanMoldByFolder b = new BeanMoldByFolder();
    b.pageSize = sidePageSize;
    b.pageNum = sidePageNum;
    b.moldNo = sideKeyWord;    //模具搜索

    // Page 1 puts the side view into refresh state before the request.
    if (sidePageNum == 1) mSideView.setRefreshLoad(true);

    Vollytools.getInstance(this).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
        if (sidePageNum == 1) {
          mSideView.stopRefresh(false);
        } else {
          mSideView.stopLoadMore();
        }
      }

      @Override
      public void onResponse(String response) {
        DialogManger.dismissLoadingDialog();
        try {
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            BeanOTSMoldALS als = FastJsonUtils.getSingleBean(response, BeanOTSMoldALS.class);
            if (als != null) {
              if (als.getData() != null) {
                // The first side page replaces everything collected before.
                if (sideDataList != null && sidePageNum == 1) {
                  mSideView.stopRefresh(true);
                  mSideView.setPullLoadEnable(true);
                  sideDataList.clear();
                }
                // Loading more stays on only when exactly sidePageSize molds arrive; short, empty
                // or larger pages turn it off.
                if (als.getData().size() < sidePageSize && als.getData().size() > 0) {
                  mSideView.setPullLoadEnable(false);
                } else if (als.getData().size() == 0) {
                  mSideView.setPullLoadEnable(false);
                } else if (als.getData().size() > sidePageSize) {
                  mSideView.setPullLoadEnable(false);
                }
                List result = AnnotationUtils.copyList(als.getData());
                if (result != null) {
                  // 获取选中的sideBean
                  SideSearchData selSearchData = seleSide.get(currKey);
                  if (selSearchData != null) {
                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !result.contains(
                        selSearchData)) {
                      sideDataList.add(selSearchData);
                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && result.contains(
                        selSearchData)) {
                      sideDataList.remove(0);
                    }
                  }
                  sideDataList.addAll(result);
                  // With no molds the part column is emptied too.
                  if (sideDataList.size() == 0 && partNoSideDataList!=null) {
                    partNoSideDataList.clear();
                  }
                  mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                  if (isOpen) {
                    openMenu();
                  }
                }
              }
            }
          }
          // 在获取数据间时，通知侧拉布局数据更新完成
          mSideView.stopRefresh(true);
          mSideView.stopLoadMore();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void getPartNo(String id) {
    // The current part is re-added with partName as both id and name, since parts are identified
    // by their number.
    if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
      SideConstant.removeSideOneData(SideConstant.KEY_TWO);
    if (StringUtil.isNotNUllEmpty(partName)) {
      SideConstant.reducingData(keyPart, partName + "", "", partName);
    }
    currKey = keyPart;

    // The loader is closed on every response path, including the exception path.
    DialogManger.showLoadingDialog(this);
    BeanPartNo b = new BeanPartNo();
    b.moldId = id;
    Vollytools.getInstance(this).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String response) {
        try {
          if (partNoSideDataList != null) {
            // The part column is cleared before parsing, so a failed or empty reply leaves it
            // empty.
            partNoSideDataList.clear();
          }
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            BeanPartNoALS als = FastJsonUtils.getSingleBean(response, BeanPartNoALS.class);
            if (als != null && als.getData() != null &&
                als.getData().size() > 0) {
              DialogManger.dismissLoadingDialog();
              List result = AnnotationUtils.copyList(als.getData());
              if (result != null) {
                partNoSideDataList.addAll(result);
              }
            } else {
              DialogManger.dismissLoadingDialog();
              // A mold with no parts also loses any saved part choice.
              SideConstant.removeSideOneData(keyPart);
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

  //扫描结果检索
  private void queryIdStrData() {
    //删除监听
    mDeleteScannerRest.setVisibility(View.VISIBLE);
    // The raw code goes to the server, which reports what kind of code it is; a successful
    // response leaves the loader for dealScannerRest to end.
    BeanQueryIdStr b = new BeanQueryIdStr();
    b.idStr = scannerRest;
    DialogManger.showLoadingDialog(mThis);
    Vollytools.getInstance(mThis).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String response) {
        try {
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            BeanQueryIdStrALS als = FastJsonUtils.getSingleBean(response, BeanQueryIdStrALS.class);
            if (als != null && als.getData() != null){
              dealScannerRest(als.getData());
            } else {
              DialogManger.dismissLoadingDialog();
            }
          } else {
            DialogManger.dismissLoadingDialog();
          }
        } catch (Exception e) {
          e.printStackTrace();
          DialogManger.dismissLoadingDialog();
        }
      }
    });
  }
  //处理返回过来的扫描结果
  private void dealScannerRest(BeanQueryIdStrALS.DataBean data) {
    // The previous filter is dropped first, so a user or machine scan shows the full list for the
    // new owner.
    scannerRestTaskIds = null;
    BeanScanCodeWorklog scanWork = new BeanScanCodeWorklog();
    // Schedule, schedule-plan, batch and join-process codes each set one matching id and then ask
    // the server for task ids.
    if (data.getDataType() == MfEnum.WorklogBatchDataType.SCHSCHEDULE.getCode()){ // 排程
      scanWork.schId = data.getSchId();
      getScannerWOrkLogTaskId(scanWork);
    } else if (data.getDataType() == MfEnum.WorklogBatchDataType.SCHSCHEDULEPLAN.getCode()) { // 排程计划
      scanWork.schPlanId = data.getSchPlanId();
      getScannerWOrkLogTaskId(scanWork);
    } else if (data.getDataType() == MfEnum.WorklogBatchDataType.BATCH.getCode()) { // 批量
      scanWork.batchId = data.getBatchId();
      getScannerWOrkLogTaskId(scanWork);
    } else if (data.getDataType() == MfEnum.WorklogBatchDataType.JOINPROCESS.getCode()){
      scanWork.batchId = data.getBatchId();
      getScannerWOrkLogTaskId(scanWork);
    } else if (data.getDataType() == MfEnum.WorklogBatchDataType.USER.getCode() ||
            (StringUtil.isNotNUllEmpty(scannerRest) && scannerRest.startsWith("+"))){// 用户
      userId = data.getUserId();
      mReportWorkerTv.setText(data.getRealName());
      pageNum = 1;
      getLoadScheduleData();
      getData(true);
    } else if (data.getDataType() == MfEnum.WorklogBatchDataType.MACHINE.getCode() ||
            (StringUtil.isNotNUllEmpty(scannerRest) && scannerRest.startsWith("*"))){//机器
      // A scanned machine replaces the binding and is stored under the same cache key
      // MachineBindActivity results are read from, so it also applies next time.
      machineId = data.getMachineId();
      mMachineTv.setText(data.getMachineName());
      if (mPData == null) {
        mPData = new ParameterData();
      }
      mPData.setId(StringUtil.stringToLong(machineId));
      mPData.setName(data.getMachineName());
      spObjectUtils.setObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), mPData);
      // Both user and machine switches restart from page 1 and reload the summary.
      pageNum = 1;
      getLoadScheduleData();
      getData(true);
    }

  }

  private void getScannerWOrkLogTaskId(BeanScanCodeWorklog scanWork) {
    // The current user and machine go with the scan so the server resolves tasks for that owner.
    scanWork.userId = userId;
    scanWork.machineId = machineId;
    Vollytools.getInstance(mThis).JsonPost(scanWork, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String response) {
        DialogManger.dismissLoadingDialog();
        try {
          int code = FastJsonUtils.getIntCode(response);
          if (code == Global.JSON_NET_SUCC) {
            BeanScanCodeWorklogALS als = FastJsonUtils.getSingleBean(response, BeanScanCodeWorklogALS.class);
            if (als != null) {
              if (als.getData() != null) {
                // The returned ids are comma-joined, for example 101 and 102 become "101,102",
                // then page 1 reloads with that filter while the summary stays as it was.
                scannerRestTaskIds = ListUtil.getListStringToStr(als.getData(), ",");
                pageNum = 1;
                getData(true);
              }
            } 
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  // 去执行工序任务的开工，暂停，继续，完成，强制完成
  /**
   * @param TaskIds 如果不为空，则为单个item的操作，或者是扫描结果的操作
   */
  private void submitOperation(int type, String TaskIds) {
    // An empty argument means the ids come from the current selection; given ids from a single row
    // or a completion click are sent as they are.
    if (TaskIds.isEmpty()){
        for (int i = 0; i<SaveParamUtils.getInstances().getSeleItemList().size();i++){
            TaskIds = TaskIds + dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
        }

        // Same trailing-comma handling as the completion clicks; an empty selection only shows a
        // toast and sends nothing.
        if ( TaskIds.length() > 1 ){
            TaskIds = TaskIds.substring(0, TaskIds.length()-1);
        } else {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
            return;
        }
    }
    DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
    BeanOperationTask e = new BeanOperationTask();
    // The operation type is sent with the current user, machine and comma-joined task ids.
    e.operationType = type;
    e.userId = userId;
    e.machineId = machineId;
    e.taskIds = TaskIds;
    Vollytools.getInstance(mThis).JsonPost(e, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String response) {
        DialogManger.dismissLoadingDialog();
        Logger.v(tag, response);
        try {
          int code = FastJsonUtils.getIntCode(response);
          // On success the selection is cleared and the page-1 reload replaces the list and the
          // summary; failure codes only close the loader.
          if (code == Global.JSON_NET_SUCC) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_Operation_Succ));
            SaveParamUtils.getInstances().removeSeleItem();
            //删除批量单选id
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
            // 执行完操作之后，刷新整个页面
            isChangeTaskStatus = true;
            pageNum = 1;
            getLoadScheduleData();
            getData(true);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  //转交负责人
  private void taskHandoverUser() {
    BeanTaskHandover b = new BeanTaskHandover();
    // The chosen users' ids are joined with commas and sent with the ids stored by the handover
    // click.
    b.userId=param.getSeleId(",");//负责人ID
    b.taskIds=taskIds;//任务ID s
    DialogManger.showLoadingDialog(mThis);
    Vollytools.getInstance(mThis).JsonPost(b, new MyCallback<String>() {
      @Override
      public void onError(int errorCode, String msg) {
        DialogManger.dismissLoadingDialog();
      }
      @Override
      public void onResponse(String response) {
        DialogManger.dismissLoadingDialog();
        try {
          int code = FastJsonUtils.getIntCode(response);
          // Same success handling as submitOperation: clear the selection and restart list and
          // summary from page 1.
          if (code == Global.JSON_NET_SUCC) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_Operation_Succ));
            SaveParamUtils.getInstances().removeSeleItem();
            //删除批量单选id
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
            // 执行完操作之后，刷新整个页面
            isChangeTaskStatus = true;
            pageNum = 1;
            getLoadScheduleData();
            getData(true);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
  /**
   * 点击按键实现隐藏或则打开侧滑菜单
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first closes an open operation bar with its selection, then an open side menu;
    // returning false in those cases keeps the activity open.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      // 如果操作栏已打开，则关闭操作栏，并且不在执行后续的程序
      if (op.getVisibility() == View.VISIBLE) {
        isOperationBarOpen = false;
        op.setVisibility(View.GONE);
        mCancel.setVisibility(View.GONE);
        mBatchOp.setText(R.string.batch_oper);
        SaveParamUtils.getInstances().removeSeleItem();
        SaveParamUtils.getInstances().removeOneItem();
        //删除批量单选id
        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
        // The adapter's menu is set from the new bar state right after the bar closes.
        mAdapter.openMenu( !isOperationBarOpen );
        mAdapter.notifyDataSetChanged();
        return false;
      } else if (mSideView.isSideOpen()) {
        closeMenu();
        return false;
      }
    }  else if ("DT50".equals(Build.MODEL)) {
      // On DT50 the key code 520 starts the laser scan, creating the receiver if needed, 521
      // closes it and 515 starts the NFC scanner.
      Logger.d("keycode:",""+keyCode + "keyEbent:"+event.getAction());
      if(keyCode == 520){//扫描
        if (scanReceiver == null) {
          initScanReceiver();
        }
        scanReceiver.openScan();
      }else if (keyCode == 521){
        if (scanReceiver != null) {
          scanReceiver.closeScan();
        }
      } else if (keyCode == 515) { // nfc
        NfcUtils.getInstance().openScanner();
      }
    }
    // Every other key, and back with nothing open, goes to the default handling.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Toggles batch mode and clears any selection both ways; closing reloads quietly only when
   * isChangeTaskStatus is still set, and opening hides the cancel button and switches the button
   * label.
   */
  private void operationBar() {
    SaveParamUtils.getInstances().removeSeleItem();
    SaveParamUtils.getInstances().removeOneItem();
    SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
    if (isOperationBarOpen) { //批量操作显示状态 改为 不显示
      isOperationBarOpen = false;
      op.setVisibility(View.GONE);
      mBatchOp.setText(R.string.batch_oper);
      // 如果在操作批量的栏中的时候数据有改变，则重新刷新一下
      if (isChangeTaskStatus) {
        getData(false);
      }
    } else { //批量操作显示状态 改为 显示
      isOperationBarOpen = true;
      op.setVisibility(View.VISIBLE);
      mTaskHandoverUser.setVisibility((StringUtil.isNotNUllEmpty(machineId)) ? View.GONE : View.VISIBLE);
      mCancel.setVisibility(View.GONE);
      mBatchOp.setText(R.string.cancel_oper);
    }
    // The adapter is told the inverse of the bar state and redrawn, so the rows match the new
    // mode.
    mAdapter.openMenu( !isOperationBarOpen);
    mAdapter.notifyDataSetChanged();
  }

}
