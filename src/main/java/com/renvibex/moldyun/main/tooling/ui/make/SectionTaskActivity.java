/*
 * Shows one production section's tasks in a paged list and runs batch actions on the rows the user
 * selects. baseInit sets the defaults (status 待来料, part type WORKPIECE). loadDown then fetches the
 * user's section and group, and from those it loads the tasks, the plan summary and the resource
 * groups. The header tabs (status, section, resource group) and the top side panel (mold/part,
 * process, part type) only update fields; each change ends in onRefresh or getCondition to query
 * again. Scanned codes arrive through onActivityResult or EventBus. They set RFID and run
 * scannerGetData, which fills scannerDatas instead of datas. Each batch action posts the ids of
 * adapter.getSeleDatas(), then reloads the list and the plan summary on success.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.UserSectionAndGroupData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.bean.JobData;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.main.home.ui.ContinuousScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanBackIncoming;
import com.renvibex.moldyun.main.tooling.bean.BeanBatchRecycle;
import com.renvibex.moldyun.main.tooling.bean.BeanBatchRecycleALS;
import com.renvibex.moldyun.main.tooling.bean.BeanBatchShipment;
import com.renvibex.moldyun.main.tooling.bean.BeanBulkMaterial;
import com.renvibex.moldyun.main.tooling.bean.BeanLeakEleForInout;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcess;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanResourcesGroup;
import com.renvibex.moldyun.main.common.bean.BeanMachineByResGroupALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSchPlanData;
import com.renvibex.moldyun.main.tooling.bean.BeanSchPlanDataALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTask;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.dao.SectionTaskAdapter;
import com.renvibex.moldyun.main.tooling.data.FIMParm;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.UpLoadFile.CallBackResult;
import com.renvibex.moldyun.utils.dialogmanager.UpLoadFile.UpLoadImageDialog;
import com.renvibex.moldyun.utils.dialogmanager.dao.DialogUpLoadFile;
import com.renvibex.moldyun.utils.dialogmanager.dao.GridSeleRcvAdapter;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum.MfSectionTaskStatus;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum.ProcessObject;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.MultiStateBarView;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SectionTaskActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Self reference used as the Context, the EventBus subscriber and the dialog owner inside
     * lambdas and anonymous callbacks, where this would mean the callback.
     */
    private SectionTaskActivity mThis;
    /**
     * Rows of the normal paged query; cleared when page 1 arrives and appended to for later pages.
     */
    private List<BeanSectionTaskALS.DataBean> datas;
    private SectionTaskAdapter adapter;
    private RelativeLayout sectionTaskRoot;
    private HorizontalScrollView scrollView;
    private TextView mCheckAll;
    private TextView mBulkMaterial;
    private TextView mBackIncoming;
    private TextView mBatchShipment;
    private TextView mBatchRecycle;
    private TextView mArrange;
    /**
     * Aliases of the base screen's first three label texts, assigned in baseInit.
     */
    private TextView mTaskStatus,mSection,mResourcesGroup;
    private MultiStateBarView mBar;
    private TextView mAllTask;
    private TextView mSubsequentTask;
    private TextView mActAndEstHours;
    private TextView mTodayAbnormal;
    private TextView mBatchOp;
    /**
     * seleTaskStatus holds the statuses currently ticked in the status dialog and is passed back
     * to it as the preselection; taskStatus is the full option list, built on first use.
     */
    private List<MultipleChoiceData> seleTaskStatus,taskStatus;
    /**
     * Picker sources whose first entry is the "all" item with id 0; they are cleared and refilled
     * in place on every reload.
     */
    private List<BeanData> mBeanDataProcess,mBeanDataResourcesGroup;
    /**
     * Each picker is built once, on its first show, and then reused.
     */
    private OptionsPickerView pvOptionsProcess,pvOptionsResourcesGroup;
    /**
     * 0 means no section is chosen; the group and process pickers refuse to open in that case.
     */
    private long sectionId;
    /**
     * 0 means no filter; numToStrRemoveZero turns the value into the request string.
     */
    private long resourcesGroupId,processId;
    private String sectionName;
    private String resourcesGroupName,processName;
    private LinearLayout mTaskStatusL,mSectionL,mResourcesGroupL;
    /**
     * Part type code from the top panel; getData sends the ALL code as an empty string.
     */
    private String mP_processObject;
    public List<SideSearchData> partNoSideDataList;//零件数据列表
    /**
     * Keys that tell side-list callbacks (currKey) and top-panel clicks (achievedKey) apart; the
     * top keys are also copied into SideConstant.KEY_FOUR to KEY_SIX.
     */
    private String keySection="mfSectionKey";
    private String keyMachine="mfKey";
    private String topKeyMold_part="topMoldPartKey";
    private String topKeyProcess="topProcessKey";
    private String topKeypartType="topPartTypeKey";

    /**
     * Side-list keys for the mold column and its part column; onResume puts them into
     * SideConstant.KEY_ONE and KEY_TWO.
     */
    private String  keyMold="moldNoKey";//模具
    private String  keyPart="partNoKey";//零件
    private String moldNoName="";//模具名字
    /**
     * mP_taskStatusId is the comma-joined ids of the chosen statuses and taskStatusName the
     * matching names joined with "、".
     */
    private String mP_taskStatusId,taskStatusName;
    /**
     * 0 means no mold filter; set from the side list in setSideData.
     */
    private long mP_moldNoId=0;
    /**
     * Holds the id of the part picked in the side list (setSideData stores id here) and is sent as
     * partNo; empty means no part filter.
     */
    private String mP_partName="";
    private TextView mForcedIncoming;
    /**
     * True while a scan lookup is under way; getData then skips calls with visble false.
     * scannerGetData resets it through ThreadUtils.SingleThread.
     */
    private boolean isScannerGetData;
    /**
     * Check id (as a string) to the JobData entries of every scanned code that matched that task;
     * the first match for a check id also adds the row to scannerDatas.
     */
    private Map<String,List<JobData>> taskJobsMap;
    /**
     * Last scanned code; a request sends it once and then it is set back to "".
     */
    private String RFID;
    /**
     * Rows found by scanning; the adapter shows this list instead of datas while scan results are
     * on screen.
     */
    private List<BeanSectionTaskALS.DataBean> scannerDatas;
    /**
     * The 待来料 option object; in the status dialog, selecting it drops every other status and
     * selecting any other status drops it.
     */
    private MultipleChoiceData forIncomingData;
    /**
     * Both flags are read once in baseInit; the shipment flow and the forced-incoming button use
     * them.
     */
    private boolean isPermissionForcedShipment;
    private boolean isPermissionForcedIncoming;
    /**
     * Picture dialog for shipment uploads; camera, gallery and zoom results reach it from
     * onActivityResult through callBackResult.
     */
    private UpLoadImageDialog upLoadImageDialog;
    private CallBackResult callBackResult;

    /**
     * Request code 4 is shared by the scanner, arrange, back-income and forced-incoming screens,
     * so resultCode decides what happens. Requests 1 and 2, and any request returning
     * ImageZoom_RESULT_OK, belong to the picture dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 5) {//上排产后刷新数据
            onRefresh();
        }else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER){//连续扫码（扫描搜索）返回值
            // A scanner return without an intent is ignored.
            if (data==null){return;}
            List<ScanCodeData> serializableExtra = (List<ScanCodeData>) data.getSerializableExtra("paramList");
            // Only a result with exactly one code is handled; a null list or several codes do
            // nothing.
            if (serializableExtra!=null && serializableExtra.size()==1){
                ScanCodeData scanCodeData = serializableExtra.get(0);
                if (scanCodeData!=null && !scanCodeData.isNetGet() && StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())){//非网络返回值才处理
                    RFID=scanCodeData.getQrCode();
                    isScannerGetData=true;
                    // This path starts a fresh search: the old scan rows and job links are dropped
                    // before the lookup. Codes that arrive through onMessage are added to the
                    // earlier matches instead.
                    scannerDatas.clear();
                    taskJobsMap.clear();
                    adapter.setDatas(scannerDatas,true);
                    adapter.notifyDataSetChanged();
                    scannerGetData();
                }
            }
        }else if (requestCode == 2 || requestCode == 1){
            // callBackResult already holds the extra value stored by setActivityResultCallback in
            // shipmentUpLoadPic, so the dialog gets both that value and the activity result.
            callBackResult.setActivityResult(requestCode,resultCode,data);
            upLoadImageDialog.onActivityResult(callBackResult);
        }else if (resultCode==Global.ImageZoom_RESULT_OK){
            callBackResult.setActivityResult(requestCode,resultCode,data);
            upLoadImageDialog.onActivityResult(callBackResult);//接收返回值
        }

    }

    /**
     * Handles events whose id is Global.SCANNER_MF_SectionTaskManger, the same id this screen
     * passes to ContinuousScanActivity as Global.INTENT_SCANNER. Lab 8000 leaves scan mode and
     * reloads the normal list, lab 8001 empties the scan list without reloading, and any other
     * event adds the scanned code to the current scan results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == Global.SCANNER_MF_SectionTaskManger) {
            // The cast runs before the lab is checked; the 8000 and 8001 branches never use the
            // object, so null is fine there.
            ScanCodeData scanCodeData = (ScanCodeData) event.getObject();
            if (8000==event.getEventlab()){
                // Clearing RFID before onRefresh keeps the reload from filtering by the old code.
                RFID="";
                taskJobsMap.clear();
                onRefresh();
                return;
            }else if (8001==event.getEventlab()){
                RFID="";
                scannerDatas.clear();
                taskJobsMap.clear();
                adapter.setDatas(scannerDatas,true);
                adapter.notifyDataSetChanged();
                return;
            }
            // Only codes the scanner did not resolve online (isNetGet false) are looked up here;
            // an empty code is ignored.
            if (scanCodeData!=null && !scanCodeData.isNetGet() && StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())){//非网络返回值才处理
                RFID=scanCodeData.getQrCode();
                isScannerGetData=true;
                scannerGetData();
            }
        }
    }

    /**
     * Layout of the bottom operation bar whose buttons baseFindView looks up; the header and tag
     * layouts follow.
     */
    @Override
    protected int setOpView() {
        return R.layout.op_mf_section_task_layout;
    }

    @Override
    protected int setHeardView() {
        return R.layout.heard_mf_section_task_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_mf_section_task_layout;
    }

    /**
     * The op bar holds the batch buttons and check-all, the header holds the plan bar and its four
     * figures, and the floating tag view holds the batch toggle and the forced-incoming button.
     */
    @Override
    protected void baseFindView(View opViewRoot, View heardView, View suspensionView) {
        mCheckAll = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_checkAll);
        sectionTaskRoot = (RelativeLayout) opViewRoot.findViewById(R.id.op_mf_sectionTask_root);
        scrollView = (HorizontalScrollView) opViewRoot.findViewById(R.id.op_mf_sectionTask_scroll);
        mBulkMaterial = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_bulkMaterial);
        mBackIncoming = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_BackIncoming);
        mBatchShipment = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_batchShipment);
        mArrange = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_arrange);
        mBatchRecycle = (TextView) opViewRoot.findViewById(R.id.op_mf_sectionTask_batchRecycle);
        mBar = (MultiStateBarView) heardView.findViewById(R.id.heard_mf_sectionTask_bar);
        mAllTask = (TextView) heardView.findViewById(R.id.heard_mf_sectionTask_allTask);
        mSubsequentTask = (TextView) heardView.findViewById(R.id.heard_mf_sectionTask_subsequentTask);
        mActAndEstHours = (TextView) heardView.findViewById(R.id.heard_mf_sectionTask_actAndEstHours);
        mTodayAbnormal = (TextView) heardView.findViewById(R.id.heard_mf_sectionTask_todayAbnormal);
        mBatchOp= (TextView) suspensionView.findViewById(R.id.mf_section_tag_batchOp);
        mForcedIncoming= (TextView) suspensionView.findViewById(R.id.mf_section_tag_forcedIncoming);

    }

    /**
     * SideConstant.KEY_ONE to KEY_THREE are static, so setting them on every resume makes them
     * hold this screen's mold, part and section keys whenever it is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE=keyMold;//固定id，在侧拉回调判断中使用（要和堆叠key值区分）
        SideConstant.KEY_TWO=keyPart;//固定id，在侧拉回调判断中使用（要和堆叠key值区分）
        SideConstant.KEY_THREE=keySection;//固定id，在侧拉回调判断中使用（要和堆叠key值区分）
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in baseInit; after this the screen gets no more scanner
        // events.
        EventBus.getDefault().unregister(mThis);
    }

    @Override
    protected void baseInit() {
        // mThis must be set before the EventBus registration and every later use of it.
        mThis = this;
        EventBus.getDefault().register(mThis);
        callBackResult=new CallBackResult();
        upLoadImageDialog=new UpLoadImageDialog(mThis);
        mSearchInput.setHint(R.string.search_hint_keyWord_TaskName);
        mTitle.setText(R.string.mf_SectionTaskManagement);

        // The generic labels 1 to 3 become the status, section and resource group tabs; label 4 is
        // hidden below.
        mTaskStatus=mLable1Tv;
        mSection=mLable2Tv;
        mResourcesGroup=mLable3Tv;
        mTaskStatusL=mLable1;
        mSectionL=mLable2;
        mResourcesGroupL=mLable3;
        Intent intent = getIntent();
        // Starting values for the section; loadDown may replace them with the user's own section
        // when its callback returns.
        if (intent!=null){
            sectionId=intent.getLongExtra("paramLongId",0);
            sectionName=intent.getStringExtra("paramString");
        }

        mTaskStatus.setText(R.string.mf_taskStatus);
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName)? sectionName: AppUtil.getRessString(R.string.mf_Section));
        mResourcesGroup.setText(R.string.mf_resourcesGroup);
        mLable4.setVisibility(View.GONE);
        // Lists and map exist before any load, because getData and onActivityResult clear them
        // unconditionally.
        datas=new ArrayList<>();
        scannerDatas=new ArrayList<>();
        taskJobsMap=new HashMap<>();
        adapter=new SectionTaskAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        // The op bar stays hidden until a row is selected; the adapter callback in baseEvents
        // shows it.
        op.setVisibility(View.GONE);
        mRight.setImageResource(R.mipmap.nav_ic_screen);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);

        //默认选中状态
        if (seleTaskStatus==null){seleTaskStatus=new ArrayList<>();}
        // The same object is kept in forIncomingData and in the preselection, so the dialog can
        // match it with equals.
        this.forIncomingData=MfSectionTaskStatus.getMfSectionTaskStatus(MfSectionTaskStatus.待来料.getCode());
        seleTaskStatus.add(forIncomingData);
        // The id is stored as text because the filter field holds a comma-joined list of ids.
        mP_taskStatusId=MfSectionTaskStatus.待来料.getCode()+"";
        taskStatusName=MfSectionTaskStatus.待来料.getStatus();
        mTaskStatus.setText(StringUtil.isNotNUllEmpty(taskStatusName)? taskStatusName: AppUtil.getRessString(R.string.mf_taskStatus));
        fb.setText(R.string.mf_taskLoad);

        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        // initTopSide builds sideMenuLayout, which baseEvents uses when it adds its click
        // listener.
        initTopSide();

        // The adapter keeps its own copy of the status id; initTaskStatus sets it again on every
        // change.
        adapter.setTaskStatusId(mP_taskStatusId);
        isPermissionForcedShipment=AccessUtils.hasSubMenu("tooling.SectionTaskManage.ForceShipment");
        isPermissionForcedIncoming=AccessUtils.hasSubMenu("tooling.SectionTaskManage.ForceIncoming");
        // Needs mP_taskStatusId and the two permission flags set above; with 待来料 it shows bulk
        // material and, if allowed, forced incoming.
        setOpViewdisplay();
    }

    //初始化顶部变量参数
    private void initTopSide() {
        //生成布局
        sideMenuLayout=new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        // Builds the top panel with three items: mold/part and process use viewType 1004 and open
        // other pickers, and part type uses 1003 with a single choice among ALL, WORKPIECE and
        // ELE. The clear area uses the same 3:7 weights as the items.
        sideMenuLayout.setClearView(0,new float[]{3f,7f});
        topSide.intView(sideMenuLayout);
        menuDataList=new ArrayList<>();
        SideConstant.clearSpecifyData(1, 10);
        //模具备件标记(二级)
        SideMenuData menuData=new SideMenuData();
        menuData.setTitle(AppUtil.getRessString(R.string.mf_moldNo_partNoMark));
        menuData.setIsListener(false);
        menuData.setWeights(new int[]{3,7});
        menuData.setTitleId(topKeyMold_part);
        // KEY_FOUR to KEY_SIX are given the top item ids here so side code can refer to these
        // slots.
        SideConstant.KEY_FOUR=topKeyMold_part;//固定id，（区分模具零件那里使用）
        menuData.setViewType(1004);
        menuDataList.add(menuData);
        //工序
        SideMenuData menuData1=new SideMenuData();
        menuData1.setTitle(AppUtil.getRessString(R.string.mf_ProcessMark));
        menuData1.setIsListener(false);
        menuData1.setWeights(new int[]{3,7});
        menuData1.setTitleId(topKeyProcess);
        SideConstant.KEY_FIVE=topKeyProcess;
        menuData1.setViewType(1004);
        menuDataList.add(menuData1);
        //零件类型标记
        SideMenuData menuData2=new SideMenuData();
        menuData2.setTitle(AppUtil.getRessString(R.string.PartTypeMark));
        // At most one part type can be picked.
        menuData2.setmMaxSeleNum(1);
        menuData2.setIsListener(false);
        menuData2.setWeights(new int[]{3,7});
        menuData2.setTitleId(topKeypartType);
        SideConstant.KEY_SIX=topKeypartType;
        menuData2.setViewType(1003);
        List<SideMenuData.MenuItemData> menuItems=new ArrayList<>();
        menuItems.add(new SideMenuData.MenuItemData(ProcessObject.ALL.getCode(),ProcessObject.ALL.getName()));
        menuItems.add(new SideMenuData.MenuItemData(ProcessObject.WORKPIECE.getCode(),ProcessObject.WORKPIECE.getName()));
        menuItems.add(new SideMenuData.MenuItemData(ProcessObject.ELE.getCode(),ProcessObject.ELE.getName()));
        //默认数据
        SideConstant.reducingData(topKeypartType,ProcessObject.WORKPIECE.getCode(),"",ProcessObject.WORKPIECE.getName());
        mP_processObject=ProcessObject.WORKPIECE.getCode();
        menuData2.setItemDataList(menuItems);
        menuDataList.add(menuData2);
        sideMenuLayout.setSideMenuData(menuDataList);
    }

    @Override
    protected void baseEvents() {

        // The back arrow only closes the screen; no result is set.
        mIv_back.setOnClickListener(v -> {mThis.finish();});
        //筛选按钮：展开顶部侧拉，已展开时确认筛选
        mRight.setOnClickListener(v -> {
            // A first tap opens the panel and turns the icon into a confirm icon; a tap while it
            // is open applies the filters through getCondition, which closes the panel and resets
            // the icon.
            if (topSide.getVisibility()==View.VISIBLE){
                getCondition();
            }else {
                mRight.setImageResource(R.mipmap.nav_ic_confirm);//下次点击为搜索图片
                topSide.showTopSide();
            }
        });

        mRight2.setOnClickListener(v -> {//扫一扫
            // The camera permission is requested first. Request code 4 sends the scanner's return
            // to the scan branch of onActivityResult.
            RxpUtils.getInstances(mThis).request(Manifest.permission.CAMERA, "扫描条码，需要您授权相机权限！", isgranted -> {
                if (isgranted) {
                    Intent Scanner = new Intent(mThis, ContinuousScanActivity.class);
                    Scanner.putExtra(Global.INTENT_SCANNER,Global.SCANNER_MF_SectionTaskManger);
                    Scanner.putExtra("paramBoolean",true);
                    Scanner.putExtra("SourcePage","sectionTask");
                    startActivityForResult(Scanner,4);
                }
            });
        });

        fb.setOnClickListener(v -> {//任务下发
            // Started without a result, so coming back from the task load screen does not reload
            // this list.
            Intent TaskLoadActivity=new Intent(mThis,TaskLoadActivity.class);
            TaskLoadActivity.putExtra("paramLongId",sectionId);
            TaskLoadActivity.putExtra("paramString",sectionName);
            startActivity(TaskLoadActivity);
        });

        mBatchOp.setOnClickListener(v -> {
            // Each toggle clears the selection and hides the op bar, so no old selection survives
            // a switch between modes.
            adapter.isBatchOp=!adapter.isBatchOp;
            mBatchOp.setText(adapter.isBatchOp? R.string.cancel_oper: R.string.batch_oper);
            if (adapter.getSeleDatas()!=null){adapter.getSeleDatas().clear();}
            op.setVisibility(View.GONE);
            mCheckAll.setText(R.string.common_checkAll);
            adapter.notifyDataSetChanged();
        });
        //adapter回调后设置操作栏显示
        adapter.setCallBack(() -> {
            // Runs after each selection change in the adapter: one or more selected rows show the
            // op bar and zero hide it. The check-all label is then recomputed without changing the
            // selection.
            if (adapter.getSeleDatas().size()>0 && !isOpViewShow()){op.setVisibility(View.VISIBLE);}else if (adapter.getSeleDatas().size()==0 && isOpViewShow()){op.setVisibility(View.GONE);}
            setCheckAllView(false);
        });
        mCheckAll.setOnClickListener(v -> setCheckAllView(true));
        //选项卡切换监听事件
        mSectionL.setOnClickListener(v -> {
            // true opens the section list once it has loaded.
            getSection(true);
        });
        mTaskStatusL.setOnClickListener(v -> {
            initTaskStatus();
        });
        mResourcesGroupL.setOnClickListener(v -> {
            initResourcesGroup();
        });
        //顶部侧拉项点击监听事件
        sideMenuLayout.setOutSideOptionListener((achievedKey, view) -> {
            // The mold/part item opens the mold side list and the process item opens the process
            // picker. The clear key resets the mold, part and process fields and the stored
            // selections, then queries again.
            if (topKeyMold_part.equals(achievedKey)) {//模具、零件
                getMoldNo(true);
            }else if (topKeyProcess.equals(achievedKey)) {//工序
                initProcess();
            }else if (TopSideMenuLayout.clearKey.equals(achievedKey)) {//清空
                SideConstant.clearSpecifyData(1, 2);
                SideConstant.clearSpecifyData(4, 6);
                // The matching stored slots are cleared just above; getCondition then reads the
                // part type back from SideConstant into mP_processObject.
                processId=0;
                processName="";
                mP_moldNoId=0;
                moldNoName="";
                mP_partName="";
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
        mArrange.setOnClickListener(v -> {//排产
            // Arranging needs the Arrange sub-menu right, at least one selected row, every row
            // with operationStart 1, and no assembly child flags.
            if (!AccessUtils.hasSubMenu("tooling.SectionTaskManage.Arrange",true)){return;}
            if (!StringUtil.isNotNUllEmpty(adapter.getSeleDatas())){ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);return;}
            for (BeanSectionTaskALS.DataBean bean: adapter.getSeleDatas()){
                if (bean.getOperationStart()!=1){ToastUtil.showSecurity(R.string.mf_hint_noOpenWorkNoArrange);return;}
                // checkAsmChild looks at the whole selection and shows its own dialog listing the
                // blocked tasks when it returns true.
                if (checkAsmChild(adapter.getSeleDatas())){return;}
            }
            Intent schPlanTemp=new Intent(mThis,MfArrangeActivity.class);
            // The ids go as one comma-joined string. A return with result code 5 to request 4
            // makes onActivityResult reload the list.
            schPlanTemp.putExtra("paramString",ListUtil.getListToStrIds(adapter.getSeleDatas(),","));
            schPlanTemp.putExtra("paramLongId",sectionId);
            startActivityForResult(schPlanTemp,4);
        });
        //批量来料
        mBulkMaterial.setOnClickListener(v -> {
            // Each batch button checks its own sub-menu right before doing anything.
            if (!AccessUtils.hasSubMenu("tooling.SectionTaskManage.BatchIncoming",true)){return;}
            bulkMaterial();
        });
        //退回来料
        mBackIncoming.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("tooling.SectionTaskManage.BackIncoming",true)){return;}
            backIncoming();
        });
        //批量出货
        mBatchShipment.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("tooling.SectionTaskManage.BatchShipment",true)){return;}
            batchShipment();
        });
        //批量任务回收
        mBatchRecycle.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("tooling.SectionTaskManage.BatchTaskRecvcle",true)){return;}
            batchRecycle();
        });
        //强制来料
        mForcedIncoming.setOnClickListener(v -> {
            // Only the section id and name go to the forced-incoming screen; the button is visible
            // only with the ForceIncoming right while the status is 待来料 (setOpViewdisplay).
            Intent work=new Intent(mThis, ForceIncomeMaterialActivity.class);
            FIMParm fimParm=new FIMParm();
            fimParm.setSectionId(sectionId);
            fimParm.setSectionName(sectionName);
            work.putExtra("paramObjectPARAM",fimParm);
            startActivityForResult(work,4);
        });
    }

    @Override
    protected void loadDown() {
        // Takes the user's default section and group. With a non-zero section it loads tasks, the
        // plan summary and the resource groups at once. The section list is always fetched
        // afterwards; if sectionId is still 0 then, getSection picks the first section itself.
        UserSectionAndGroupData.getUserSG(mThis, false, bean -> {
            if (bean!=null){
                sectionId =bean.getSectionId();
                sectionName =bean.getSectionName();
                resourcesGroupId =bean.getResourceGroupId();
                resourcesGroupName =bean.getGroupName();
                if (sectionId!=0){
                    mSection.setText(sectionName);
                    getData(true);
                    getSchPlanDataBySectionId();
                    getResourcesGroup(false);
                }
                // The group name is shown even when no section came back.
                if (!StringUtil.isEmpty(resourcesGroupName)){mResourcesGroup.setText(resourcesGroupName);}
            }
            //获取工段列表
            getSection(false);
        });
    }

    private void getCondition() {
        // Reads the three top-panel selections from SideConstant. The mold/part id only affects
        // the filter icon, because mP_moldNoId and mP_partName are already set in setSideData.
        topSide.dismissTopSide();
        String moldPartId = SideConstant.getSideConstantId(topKeyMold_part,false,true);
        String processIdStr = SideConstant.getSideConstantId(topKeyProcess,false,true);
        String processObject = SideConstant.getSideConstantId(topKeypartType,false,true);

        // Any non-empty selection gives the selected filter icon; all empty gives the plain icon.
        if (StringUtil.isNotNUllEmpty(moldPartId) || StringUtil.isNotNUllEmpty(processIdStr) || StringUtil.isNotNUllEmpty(processObject)){
            mRight.setImageResource(R.mipmap.nav_ic_screen_selected);}else {mRight.setImageResource(R.mipmap.nav_ic_screen);}

        // The process and part type only reach the query here, so a process picked in initProcess
        // has no effect until the panel is confirmed.
        processId= StringUtil.stringToLong(processIdStr);
        mP_processObject=processObject;
        onRefresh();
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Pull refresh or load-more in the side list reloads whichever list currKey names; the
        // mold and part keys both reload the mold column.
        if (keySection.equals(this.currKey)) {//工段
            getSection(false);
        }else if (currKey.equals(keyMold) || currKey.equals(keyPart)) {//模具获取数据
            getMoldNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String tv_content) {
        // Runs when the user picks a side-list entry. A new mold keeps the stored part, and a new
        // part keeps the stored mold. Either way the top panel entry gets id "mold_part" and name
        // "moldName_part", e.g. mold 12 with part P3 gives id "12_P3", and a mold without a part
        // gives just "12".
        if (keyMold.equals(currKey)) {//模具选择回调、点击模具列表item
            String partNoId = SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (partNoId==null){partNoId="";}
            // Picking the mold and part that are already set does nothing.
            if (id.equals(mP_moldNoId+"") && mP_partName.equals(partNoId)){return;}
            mP_partName=partNoId;
            moldNoName=tv_content;
            mP_moldNoId=StringUtil.stringToLong(id);
            // An empty mold name removes the top entry instead of storing "0".
            if (moldNoName.isEmpty()){SideConstant.removeSideOneData(topKeyMold_part);}
            else {SideConstant.reducingData(topKeyMold_part,mP_moldNoId+(mP_partName.isEmpty()? "":"_"+mP_partName),"",moldNoName+(mP_partName.isEmpty()? "":"_"+mP_partName));}
            if (sideMenuLayout!=null) sideMenuLayout.notifyData();
        }else if (keyPart.equals(currKey)) {//零件选择回调、点击零件列表item
            String moldIdTemp=SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            String moldNameTemp=SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            if (moldIdTemp==null){moldIdTemp="";}
            if (id.equals(mP_partName) && (mP_moldNoId+"").equals(moldIdTemp)){return;}
            moldNoName=moldNameTemp;
            mP_moldNoId=StringUtil.stringToLong(moldIdTemp);
            mP_partName=id;
            SideConstant.reducingData(topKeyMold_part,mP_moldNoId+(mP_partName.isEmpty()? "":"_"+mP_partName),"",moldNoName+(mP_partName.isEmpty()? "":"_"+mP_partName));
            if (sideMenuLayout!=null) sideMenuLayout.notifyData();
        }else if (keySection.equals(currKey)){//点工段
            // Id 0 is refused with a hint because a section is required.
            if (StringUtil.stringToLong(id)==0){ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);return;}
            // Picking the current section again does nothing.
            if (sectionId==StringUtil.stringToLong(id)){return;}
            sectionId=StringUtil.stringToLong(id);
            sectionName=tv_content;
            // A section change drops the resource group and the process, because both are loaded
            // per section. Tasks, plan data, groups and processes are then reloaded for the new one.
            resourcesGroupId=0;
            resourcesGroupName="";
            processId=0;
            processName="";
            SideConstant.removeSideOneData(topKeyProcess);
            if (sideMenuLayout!=null) sideMenuLayout.notifyData();
            // The group tab goes back to its default text, because the name was cleared above.
            mSection.setText(StringUtil.isNotNUllEmpty(tv_content)? sectionName: AppUtil.getRessString(R.string.mf_Section));
            mResourcesGroup.setText(StringUtil.isNotNUllEmpty(resourcesGroupName)? resourcesGroupName: AppUtil.getRessString(R.string.mf_resourcesGroup));
            onRefresh();
            getSchPlanDataBySectionId();
            getResourcesGroup(false);
            getProcess(false);
        }
    }

    @Override
    public void onickItem(String key) {
        // Tapping a mold name loads that mold's parts into the second column. With no mold
        // selected the column, the stored part and mP_partName are cleared instead.
        if (keyMold.equals(key)) {//点击模具名称，获取零件列表
            SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)){
                // The part is reset before loading, so getPartNo does not seed the new mold's
                // column with a part from the previous mold.
                mP_partName="";
                getPartNo(moldId);
            }else {
                partNoSideDataList.clear();
                currKey=keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                mP_partName="";
            }
        }
    }

    private void getMoldNo(boolean toOpen) {//获取模具列表
        // The mold slot is cleared and, when a mold is set, filled again with it, so the list
        // shows the current choice. toOpen starts from page 1 with a loading dialog and opens the
        // menu after the data arrives.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)){SideConstant.removeSideOneData(SideConstant.KEY_ONE);}
        if (mP_moldNoId!=0) {SideConstant.reducingData(keyMold,mP_moldNoId+"","",moldNoName);}
        currKey=keyMold;
        if (toOpen){sidePageNum =1;DialogManger.showLoadingDialog(this);}
        BeanMoldByFolder moldByFolder=new BeanMoldByFolder();
        moldByFolder.pageSize=sidePageSize;
        moldByFolder.pageNum=sidePageNum;
        moldByFolder.moldNo=sideKeyWord;
        if (sidePageNum==1){mSideView.setRefreshLoad(true);}
        Vollytools.getInstance(this).JsonPost(moldByFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){mSideView.stopRefresh(false);}else{mSideView.stopLoadMore();}//取消加载
            }
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Paging rules: page 1 clears the list and allows more loading. Zero rows,
                    // fewer than sidePageSize rows or more than sidePageSize rows stop further
                    // loads, and exactly sidePageSize rows leave loading on; e.g. with size 20, 20
                    // rows allow another page and 7 do not.
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS mBean = FastJsonUtils.getSingleBean(json, BeanOTSMoldALS.class);
                        if (mBean == null || mBean.getData() == null) {
                        } else {
                            if (sideDataList !=null && sidePageNum ==1){mSideView.stopRefresh(true);mSideView.setPullLoadEnable(true);sideDataList.clear();}//重置数据
                            if (mBean.getData().size()< sidePageSize && mBean.getData().size()>0){mSideView.setPullLoadEnable(false);}//不到一页，则不可加载更多
                            else if (mBean.getData().size()==0){mSideView.setPullLoadEnable(false);}//无更多数据
                            else if (mBean.getData().size()> sidePageSize){mSideView.setPullLoadEnable(false);}//超出一页，则不可加载更多
                            List<SideSearchData> side_Beans= AnnotationUtils.copyList(mBean.getData());
                            if (side_Beans!=null) {
                                // The selected mold stays in view. On an unsearched first page it
                                // is added in front when the server page lacks it, and on a later
                                // unsearched page that contains it, the copy added in front (index
                                // 0) is removed so it does not appear twice.
                                SideSearchData seleData=seleSide.get(currKey);
                                if (seleData!=null){//当前模具已选中
                                    if (sidePageNum ==1 && sideKeyWord.isEmpty() && !side_Beans.contains(seleData)){sideDataList.add(seleData);//第一页，无搜索，列表不含已选项则补入
                                    }else if (sidePageNum !=1 && sideKeyWord.isEmpty() && side_Beans.contains(seleData)) {sideDataList.remove(0);}//非第一页，无搜索，删除重复
                                }
                                sideDataList.addAll(side_Beans);
                                // With no molds at all the part column is emptied as well.
                                if (sideDataList.size()==0 && partNoSideDataList!=null){partNoSideDataList.clear();}
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList,"#fbfbfb");
                                if (toOpen) openMenu();
                            }
                        }
                    }
                    // Refresh and load-more are stopped after every reply that parses, whatever
                    // its code.
                    mSideView.stopRefresh(true);// 重置刷新状态-停止刷新
                    mSideView.stopLoadMore();// 停止加载
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void getPartNo(String moldNoId) {//获取零件列表
        // The part slot is cleared and, when a part is known, filled again with it before the
        // request.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)){SideConstant.removeSideOneData(SideConstant.KEY_TWO);}//清空零件
        if (StringUtil.isNotNUllEmpty(mP_partName)) {SideConstant.reducingData(keyPart,mP_partName+"","",mP_partName);}//零件
        currKey=keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo mBean_1 = new BeanPartNo();// 请求零件列表
        mBean_1.moldId=moldNoId;
        Vollytools.getInstance(this).JsonPost(mBean_1, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String json) { // 列表展示
                try {
                    // The column is cleared before the result is checked, so a failed or empty
                    // reply leaves it empty; a network error keeps the old entries.
                    if (partNoSideDataList !=null){partNoSideDataList.clear();}//重置数据
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanPartNoALS bean_1 = FastJsonUtils.getSingleBean(json, BeanPartNoALS.class);//取出指定对象
                        if (bean_1 == null || bean_1.getData() == null || bean_1.getData().size() <= 0) {
                            SideConstant.removeSideOneData(keyPart);//清空零件数据
                            DialogManger.dismissLoadingDialog();
                        }else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> side_Beans_Part=  AnnotationUtils.copyList(bean_1.getData());
                            if (side_Beans_Part!=null) partNoSideDataList.addAll(side_Beans_Part);
                        }
                    }else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The column is redrawn on every reply, including the exception path below.
                    mSideView.setMenuDataListData2(partNoSideDataList,  "#fbfbfb");//非强制更新第二列表数据
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList,  "#fbfbfb");
                }
            }
        });
    }

    private void getSection(boolean visble) {//获取工段列表
        // The section slot is cleared and, when a section is set, filled again with it. No paging
        // fields are sent; sidePageNum only steers how refresh and load-more are stopped. visble
        // resets to page 1, shows a loading dialog and opens the menu afterwards.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)){SideConstant.removeSideOneData(SideConstant.KEY_THREE);}
        if (sectionId!=0) {SideConstant.reducingData(keySection,sectionId+"","",sectionName);}
        currKey=keySection;
        BeanMfSection beanMfSection = new BeanMfSection();//请求指定工段
        beanMfSection.setUrlType(1);
        if (visble){sidePageNum =1;DialogManger.showLoadingDialog(this);}
        Vollytools.getInstance(this).JsonPost(beanMfSection, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){mSideView.stopRefresh(false);}else{mSideView.stopLoadMore();}
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanMfSectionALS mBean_1 = FastJsonUtils.getSingleBean(json, BeanMfSectionALS.class);//取出指定对象
                        if (mBean_1 == null || mBean_1.getData() == null) {
                        } else {
                            if (sideDataList !=null && sidePageNum ==1){sideDataList.clear();}//重置用户数据
                            List<SideSearchData> side_Beans= AnnotationUtils.copyList(mBean_1.getData());
                            if (side_Beans!=null) {
                                // The selected section is kept in view the same way as in
                                // getMoldNo. With no selection, the first section is made current
                                // and its groups, tasks, plan summary and processes are loaded.
                                SideSearchData seleData=seleSide.get(currKey);
                                if (seleData!=null){//当前工段已选中
                                    if (sidePageNum ==1 && sideKeyWord.isEmpty() && !side_Beans.contains(seleData)){sideDataList.add(seleData);//第一页，无搜索，列表不含已选项则补入
                                    }else if (sidePageNum !=1 && sideKeyWord.isEmpty() && side_Beans.contains(seleData)){sideDataList.remove(0);}//非第一页，无搜索，删除重复
                                }else {//没有选中工段，增加首个选中
                                    // This only runs while sectionId is 0, so a section from the
                                    // intent or from loadDown is never replaced.
                                    if (side_Beans.size()>0 && sectionId==0){
                                        sectionId=StringUtil.stringToLong(side_Beans.get(0).getId());
                                        sectionName=StringUtil.removeStrNull(side_Beans.get(0).getName());
                                        mSection.setText(sectionName);
                                        getResourcesGroup(false);
                                        getData(true);
                                        getSchPlanDataBySectionId();
                                        getProcess(false);
                                    }
                                }
                                sideDataList.addAll(side_Beans);
                                // An empty section list resets the section to 0 and the tab to its
                                // default text, so the group and process pickers will ask for a
                                // section.
                                if (side_Beans.size()==0){
                                    sectionId=0;
                                    sectionName="";
                                    mSection.setText(R.string.mf_Section);
                                    sideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList);
                                if (visble) openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //选择任务状态
    private void initTaskStatus() {
        // Shows all statuses as one column of choices, preselected from seleTaskStatus. Selecting
        // 待来料 makes it the only choice and selecting anything else removes it, so 待来料 is never
        // combined with other statuses. Confirm builds the id and name strings and reloads only
        // when the id string changed.
        if (taskStatus==null || taskStatus.size()==0){taskStatus= MfSectionTaskStatus.getMfSectionTaskStatus();}
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(taskStatus);//设置数据源
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);//边框类型
        dialogParam.setSeleDialogDatas(seleTaskStatus);
        DialogManger.dialogGridSelector(mThis,dialogParam, (itemData, adapter,seleState) -> {
            GridSeleRcvAdapter gridAdapter=(GridSeleRcvAdapter)adapter;
            if (seleState && itemData.equals(forIncomingData)){//待来料选中，清空其他数据
                gridAdapter.getSeleDatas().clear();
                List list=new ArrayList<>();
                list.add(itemData);
                gridAdapter.setSeleDatas(list);
                gridAdapter.notifyDataSetChanged();
            }else if (seleState){
                gridAdapter.getSeleDatas().remove(forIncomingData);
                gridAdapter.notifyDataSetChanged();
            }
        }, (MultipData, dialogView, dialogId) -> {//点击事件回调
            dialogView.dismiss();
            if (dialogId == -1) {//确定
                // The confirmed choices replace seleTaskStatus, so the next time the dialog opens
                // they appear preselected.
                if (seleTaskStatus!=null)seleTaskStatus.clear();
                seleTaskStatus.addAll((List<MultipleChoiceData>) MultipData);
                String seleId="";
                String seleContent="";
                if (seleTaskStatus != null) {
                    // E.g. choices with ids 20 and 30 named A and B give "20,30" and "A、B" once
                    // the trailing separators are cut.
                    for (MultipleChoiceData Data : seleTaskStatus) {
                        seleId = seleId + Data.getBaseId() + ",";
                        seleContent += (Data.getBaseVaule_1() + "、");
                    }
                    seleId= StringUtil.cutLastSpecifiedCharacter(seleId,",");
                    seleContent=StringUtil.cutLastSpecifiedCharacter(seleContent,"、");
                }
                // An unchanged id string ends here: no adapter update and no reload.
                if (seleId.equals(mThis.mP_taskStatusId)){return;}
                mThis.mP_taskStatusId=seleId;
                mThis.taskStatusName=seleContent;
                mTaskStatus.setText(StringUtil.isNotNUllEmpty(taskStatusName)? mThis.taskStatusName: AppUtil.getRessString(R.string.mf_taskStatus));
                //adapter设置数据
                adapter.setTaskStatusId(mP_taskStatusId);
                adapter.notifyDataSetChanged();
                onRefresh();
            }
        });
    }

    private void setOpViewdisplay() {
        // This is an exact string comparison, so the 待来料 layout is used only when 待来料 is the sole
        // status. That layout gives the root weight 2, hides the scroll row of other batch buttons
        // and shows bulk material; every other status gives weight 8 and the scroll row.
        if ((MfSectionTaskStatus.待来料.getCode()+"").equals(mP_taskStatusId)){
            ((LinearLayout.LayoutParams)sectionTaskRoot.getLayoutParams()).weight=2;
            // The root's parent must be a LinearLayout for the cast above to succeed.
            scrollView.setVisibility(View.GONE);
            mBulkMaterial.setVisibility(View.VISIBLE);
            mForcedIncoming.setVisibility(isPermissionForcedIncoming? View.VISIBLE: View.GONE);
        }else {
            ((LinearLayout.LayoutParams)sectionTaskRoot.getLayoutParams()).weight=8;
            // Forced incoming is only offered for 待来料, and only with its right.
            mBulkMaterial.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            mForcedIncoming.setVisibility(View.GONE);
        }
    }

    //选择资源组
    private void initResourcesGroup() {
        // A section is required because groups are loaded per section.
        if (sectionId==0){ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);return;}
        // With no data yet, a load starts and this call returns; the load's reply calls
        // initResourcesGroup again with visble true, and that call shows the picker.
        if (mBeanDataResourcesGroup==null){getResourcesGroup(true);}
        if (mBeanDataResourcesGroup==null){return;}
        if (options!=null){options.setTitleText("");}
        if (pvOptionsResourcesGroup==null){
            pvOptionsResourcesGroup=PickerDialog.initOneOptionPicker(mThis, options, mBeanDataResourcesGroup, option -> {
                // option.get(0) is the name and option.get(1) the id. Picking the current id does
                // nothing, and id 0 ("all") clears the name so the tab shows its default text.
                if (option!=null && option.size()>1){
                    if (resourcesGroupId==StringUtil.stringToLong(option.get(1))){return;}
                    resourcesGroupId =StringUtil.stringToLong(option.get(1));
                    resourcesGroupName=StringUtil.removeStrNull(option.get(0));
                    if (resourcesGroupId==0){resourcesGroupName="";}
                }
                mResourcesGroup.setText(StringUtil.isNotNUllEmpty(resourcesGroupName)? resourcesGroupName: AppUtil.getRessString(R.string.mf_resourcesGroup));//设置名称
                // Unlike the process picker, a group change reloads the list at once.
                onRefresh();
            });
        }
        if (pvOptionsResourcesGroup!=null){pvOptionsResourcesGroup.show();}
    }

    private void getResourcesGroup(boolean visble) {
        BeanResourcesGroup group=new BeanResourcesGroup();
        // With no section the id is sent as null, so no section filter is sent.
        group.sectionId=sectionId==0? null:sectionId+"";
        if (visble){DialogManger.showLoadingDialog(this);}
        Vollytools.getInstance(this).JsonPost(group, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){mSideView.stopRefresh(false);}else{mSideView.stopLoadMore();}
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanMachineByResGroupALS mbean_1 = FastJsonUtils.getSingleBean(json, BeanMachineByResGroupALS.class);
                        if (mbean_1 == null || mbean_1.getData() == null) {
                        } else {
                            if (mBeanDataResourcesGroup==null) mBeanDataResourcesGroup=new ArrayList<>();//清空数据
                            else mBeanDataResourcesGroup.clear();//清空数据
                            // The "all" entry (id 0) is added only when at least one group came
                            // back; an empty reply leaves an empty list, which is still not null.
                            if (mbean_1.getData().size()>0) mBeanDataResourcesGroup.add(new BeanData(AppUtil.getRessString(R.string.common_all),0L));
                            for (BeanMachineByResGroupALS.DataBean bean:mbean_1.getData()){
                                mBeanDataResourcesGroup.add(new BeanData(bean.getGroupName(),bean.getResourceGroupId()));
                            }
                        }
                        // visble marks a load started by initResourcesGroup, which is called back
                        // to show the picker.
                        if (visble) initResourcesGroup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化工序选项器
    private void initProcess() {
        // Works like initResourcesGroup, but a picked process is only written to the top panel's
        // process slot; the query uses it once getCondition runs on confirm.
        if (sectionId==0){ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);return;}
        if (mBeanDataProcess==null){getProcess(true);}
        if (mBeanDataProcess==null){return;}
        if (options!=null){options.setTitleText("");}
        if (pvOptionsProcess==null){
            pvOptionsProcess=PickerDialog.initOneOptionPicker(mThis, options, mBeanDataProcess, option -> {
                if (option!=null && option.size()>1){
                    if (processId ==StringUtil.stringToLong(option.get(1))){return;}
                    processId =StringUtil.stringToLong(option.get(1));
                    processName=StringUtil.removeStrNull(option.get(0));
                    // Id 0 is the "all" entry; its name is cleared so the stored panel entry is
                    // removed below.
                    if (processId ==0){processName="";}
                }
                if (StringUtil.isNotNUllEmpty(processName)) SideConstant.reducingData(topKeyProcess,processId+"","",processName);
                else SideConstant.removeSideOneData(topKeyProcess);
                if (sideMenuLayout!=null) sideMenuLayout.notifyData();
            });
        }
        if (pvOptionsProcess!=null){pvOptionsProcess.show();}
    }

    private void getProcess(boolean visble) {
        BeanMfProcess process=new BeanMfProcess();
        // Unlike getResourcesGroup, sectionId is sent as is, including 0.
        process.sectionId= sectionId;
        if (visble){DialogManger.showLoadingDialog(this);}
        Vollytools.getInstance(this).JsonPost(process, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum==1){mSideView.stopRefresh(false);}else{mSideView.stopLoadMore();}
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanMfProcessALS mbean_1 = FastJsonUtils.getSingleBean(json, BeanMfProcessALS.class);
                        if (mbean_1 == null || mbean_1.getData() == null) {
                        } else {
                            if (mBeanDataProcess==null) mBeanDataProcess=new ArrayList<>();//清空数据
                            else mBeanDataProcess.clear();//清空数据
                            // Here the "all" entry is added even when the server returns no
                            // processes.
                            mBeanDataProcess.add(new BeanData(AppUtil.getRessString(R.string.common_all),0L));
                            for (BeanMfProcessALS.DataBean bean:mbean_1.getData()){
                                mBeanDataProcess.add(new BeanData(bean.getProcessName(),bean.getProcessId()));
                            }
                        }
                        if (visble) initProcess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setCheckAllView(boolean click) {
        // Tapping with everything selected clears the selection. Any other tap selects every
        // loaded row. The label only compares sizes with the list on screen.
        List<BeanSectionTaskALS.DataBean> shown=adapter.getDatas();
        // click false only updates the label. E.g. with 5 rows shown and 5 selected the label
        // reads cancel and a tap clears all; with 3 of 5 selected a tap selects all 5. With no
        // rows shown and none selected the sizes are equal, so the label reads cancel.
        if (click && adapter.getSeleDatas().size()==shown.size()){
            adapter.getSeleDatas().clear();
            adapter.notifyDataSetChanged();
            // After clearing, the op bar is hidden because no selection is left.
            op.setVisibility(adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0? View.GONE: View.VISIBLE);
        }else if (click && adapter.getSeleDatas().size()!=shown.size()){
            adapter.getSeleDatas().clear();
            adapter.getSeleDatas().addAll(shown);
            adapter.notifyDataSetChanged();
        }
        if (adapter.getSeleDatas().size()==shown.size()){
            mCheckAll.setText(R.string.common_cancel);
        }else {
            mCheckAll.setText(R.string.common_checkAll);
        }
    }

    //获取任务生产信息详情
    private void getSchPlanDataBySectionId() {
        // Loads the header summary for the current section; a failed code shows the server's error
        // dialog, and a network error changes nothing.
        BeanSchPlanData schPlanData = new BeanSchPlanData();
        schPlanData.sectionId= StringUtil.numToStrRemoveZero(sectionId+"",true);
        Vollytools.getInstance(mThis).JsonPost(schPlanData, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {

            }
            @Override
            public void onResponse(String json) {
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanSchPlanDataALS bean = FastJsonUtils.getSingleBean(json, BeanSchPlanDataALS.class);
                        if (bean == null || bean.getData() == null) {
                        } else {
                            initSchPlanData(bean.getData());
                        }
                    }else {ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(json);}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initSchPlanData(BeanSchPlanDataALS.DataBean data) {
        // The three time figures are formatted by StringUtil.minutesToDays; the abnormal count is
        // shown as a plain number.
        mAllTask.setText(StringUtil.minutesToDays(data.getCurrentPlanTime()));
        mSubsequentTask.setText(StringUtil.minutesToDays(data.getNextPlanTime()));
        mActAndEstHours.setText(StringUtil.minutesToDays(data.getProcessLv()));
        mTodayAbnormal.setText(data.getExceptionQuantity()+"");

        float totalTime = data.getTotalTime();
        // A total of 0 stops here, after the texts, so no ratio divides by zero and the bar keeps
        // its last state.
        if (totalTime==0){return;}
        // Each of the six segments is its share of totalTime, paired with the colour at the same
        // index; e.g. processTime 40 out of 100 gives 0.4.
        mBar.setAnimationTime(2000);
        // 各时间段占总时间的比例及对应颜色
        mBar.setBarData(new float[]{
                data.getCheckOutTime()/totalTime,
                data.getWaitOutTime()/totalTime,
                data.getProcessTime()/totalTime,
                data.getWaitProcessTime()/totalTime,
                data.getCheckInTime()/totalTime,
                data.getFreeTime()/totalTime
        }, new int[]{
                Color.parseColor("#00C800"),
                Color.parseColor("#007000"),
                Color.parseColor("#004CFF"),
                Color.parseColor("#002E9C"),
                Color.parseColor("#A6B1CC"),
                Color.parseColor("#E3EBFF")
        });

        float timeVale=0;
        // The red mark sits at 1 minus the overtime share; e.g. overTime 25 of 100 gives 0.75, and
        // overTime 150 gives -0.5, which is raised to 0. Only the lower end is clamped.
        float markValue = 1 - data.getOverTime() / totalTime;
        if (markValue<0){timeVale=0;}else {timeVale=markValue;}
        mBar.setMarkVale(timeVale, Color.parseColor("#ff0000"));
        // 是否带动画
        mBar.startAnim(1.0f, true);
    }




    /**
     * The header text is always the first list entry, so a size above 1 means at least one
     * selected task has asmFlag 2 or 4. Those tasks are listed in a dialog and true is returned,
     * which callers take as "stop".
     */
    private boolean checkAsmChild(List<BeanSectionTaskALS.DataBean> seleSchCheckin) {
        List<String> errors=new ArrayList<>();
        errors.add(AppUtil.getRessString(R.string.mf_hint_checkAsmFlagErrorMsg));
        for (BeanSectionTaskALS.DataBean bean:seleSchCheckin){
            if (bean.getAsmFlag()==2 || bean.getAsmFlag()==4){
                errors.add(bean.getTaskName());
            }
        }
        if (errors.size()>1){
            DialogManger.showDetailDialog(mThis,AppUtil.getRessString(R.string.common_hint),errors);
            return true;
        }
        return false;
    }

    /**
     * The opposite convention: returns false to stop. Any task with arrangeStatus 10 or lower is
     * listed as "taskName:workpieceNames", e.g. arrangeStatus 10 blocks and 11 passes.
     */
    private boolean checkTaskArrange(List<BeanSectionTaskALS.DataBean> seleSchCheckin) {
        List<String> errors=new ArrayList<>();
        errors.add(AppUtil.getRessString(R.string.mf_hint_TaskNoArrangeNoRecycle));
        for (BeanSectionTaskALS.DataBean bean:seleSchCheckin){
            if (bean.getArrangeStatus()<=10){
                errors.add(bean.getTaskName()+":"+bean.getWorkpieceNames());
            }
        }
        if (errors.size()>1){
            DialogManger.showDetailDialog(mThis,AppUtil.getRessString(R.string.common_hint),errors);
            return false;
        }
        return true;
    }

    /**
     * Main list query. While scan lookup is running, calls with visble false (e.g. a pull refresh)
     * are skipped. Any other call empties the scan results before loading, so the screen goes back
     * to the normal list.
     */
    @Override
    protected void getData(boolean visble) {
        if (isScannerGetData && !visble){return;}//RFID获取数据，下拉刷新不作拉取数据
        scannerDatas.clear();
        taskJobsMap.clear();
        adapter.setDatas(scannerDatas,true);
        adapter.notifyDataSetChanged();
        if (visble){ DialogManger.showLoadingDialog(mThis); }
        BeanSectionTask beanSectionTask = new BeanSectionTask();
        beanSectionTask.pageNum=pageNum;
        beanSectionTask.pageSize=pageSize;
        // Zero ids become request text through numToStrRemoveZero; the ALL part type is sent as
        // "".
        beanSectionTask.sectionId= StringUtil.numToStrRemoveZero(sectionId+"",true);
        beanSectionTask.resourceGroupId=StringUtil.numToStrRemoveZero(resourcesGroupId+"",true);
        beanSectionTask.moldId=StringUtil.numToStrRemoveZero(mP_moldNoId+"",true);
        beanSectionTask.partNo=mP_partName;
        beanSectionTask.processObject=ProcessObject.ALL.getCode().equals(mP_processObject)? "":mP_processObject;
        beanSectionTask.processId=StringUtil.numToStrRemoveZero(processId+"",true);
        beanSectionTask.rfId=RFID;
        beanSectionTask.taskName=keyWord;
        // The scanned code is used for this one request only.
        if (StringUtil.isNotNUllEmpty(RFID)){RFID="";}
        //待来料设置inoutStatus，其他状态设置mfStatus
        if (MfSectionTaskStatus.待来料.getCode()==StringUtil.stringToInt(mP_taskStatusId)){beanSectionTask.inoutStatus=mP_taskStatusId;
        }else {
            // 待来料 as the only status goes into inoutStatus; anything else goes into mfStatus. If
            // the id text contains the code of either 待加工 status, "10," is put in front, e.g. a
            // selection text X that holds the 待加工_已排配 code is sent as "10,X". The contains check
            // is a plain substring test.
            beanSectionTask.mfStatus=(StringUtil.isNotNUllEmpty(mP_taskStatusId)&&(mP_taskStatusId.contains(MfSectionTaskStatus.待加工_待排配.getCode()+"")||mP_taskStatusId.contains(MfSectionTaskStatus.待加工_已排配.getCode()+"")))?
                    "10,"+mP_taskStatusId:mP_taskStatusId;
        }

        Vollytools.getInstance(mThis).JsonPost(beanSectionTask, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum==1) {xRecyclerView.refreshComplete();} else {xRecyclerView.loadMoreComplete();}
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                // Refresh or load-more is finished before parsing, on success and on error.
                if (pageNum==1) {xRecyclerView.refreshComplete();} else {xRecyclerView.loadMoreComplete();}
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanSectionTaskALS schPlanBen = FastJsonUtils.getSingleBean(json, BeanSectionTaskALS.class);
                        if (schPlanBen == null || schPlanBen.getData() == null) {
                        } else {
                            // Page 1 replaces the list; later pages append. A full page (exactly
                            // pageSize rows) leaves load-more on; anything shorter marks the end,
                            // e.g. 13 rows with pageSize 20.
                            if (pageNum == 1) {datas.clear();}
                            if (schPlanBen.getData().size() == pageSize) {datas.addAll(schPlanBen.getData());}
                            else {//不是一页数据就是总个数
                                datas.addAll(schPlanBen.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // Rows are drawn from the accumulated datas; on page 1 the op bar and the
                        // status layout are reset. An empty list turns batch mode off and clears
                        // the selection.
                        if (datas.size()>0){
                            hintNoData();
                            adapter.setDatas(datas,pageNum==1? true:false);
                            adapter.notifyDataSetChanged();
                            if (pageNum==1) {
                                op.setVisibility(adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0? View.GONE: View.VISIBLE);
                                setOpViewdisplay();
                            }
                            setCheckAllView(false);
                        }else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            adapter.isBatchOp=false;
                            mBatchOp.setText(adapter.isBatchOp? R.string.cancel_oper: R.string.batch_oper);
                            if (adapter.getSeleDatas()!=null){adapter.getSeleDatas().clear();}
                            op.setVisibility(View.GONE);
                        }
                    }else {
                        // A failed code puts the server message in the empty-list hint.
                        String message = FastJsonUtils.getStringMessage(json);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void scannerGetData() {
        // A scan lookup ignores the keyword, mold, part and process filters. It sends only the
        // section, group, status and scanned code, in one request of up to 1000 rows.
        this.mSearchInput.setText("");
        pageNum=1;
        BeanSectionTask beanSectionTask = new BeanSectionTask();
        beanSectionTask.pageNum=pageNum;
        beanSectionTask.pageSize=1000;
        beanSectionTask.sectionId= StringUtil.numToStrRemoveZero(sectionId+"",true);
        beanSectionTask.resourceGroupId=StringUtil.numToStrRemoveZero(resourcesGroupId+"",true);
        beanSectionTask.rfId=RFID;
        //待来料设置inoutStatus，其他状态设置mfStatus
        if (MfSectionTaskStatus.待来料.getCode()==StringUtil.stringToInt(mP_taskStatusId)){beanSectionTask.inoutStatus=mP_taskStatusId;
        }else {
            beanSectionTask.mfStatus=(StringUtil.isNotNUllEmpty(mP_taskStatusId)&&(mP_taskStatusId.contains(MfSectionTaskStatus.待加工_待排配.getCode()+"")||mP_taskStatusId.contains(MfSectionTaskStatus.待加工_已排配.getCode()+"")))?
                    "10,"+mP_taskStatusId:mP_taskStatusId;
        }
        Vollytools.getInstance(mThis).JsonPost(beanSectionTask, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                // On a network error the code is dropped, and the scan flag is reset the same way
                // as after a reply.
                RFID="";
                ThreadUtils.SingleThread(2, () -> isScannerGetData=false);
            }

            @Override
            public void onResponse(String json) {
                // The normal rows are removed so only scan results remain, and setNoMore stops
                // load-more for them.
                if (datas.size()>0){
                    datas.clear();
                    adapter.setDatas(datas,true);
                    adapter.notifyDataSetChanged();
                }
                xRecyclerView.setNoMore(true);
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanSectionTaskALS schPlanBen = FastJsonUtils.getSingleBean(json, BeanSectionTaskALS.class);
                        if (schPlanBen == null || schPlanBen.getData() == null || schPlanBen.getData().size()<=0) {
                            ToastUtil.showSecurity("当前条码未获取到数据");
                        }else {
                            List<BeanSectionTaskALS.DataBean> data = schPlanBen.getData();
                            // Each returned task becomes a JobData linking its name to the scanned
                            // code. The first match for a check id adds the row; later matches
                            // only add links. E.g. code A returning check 7 adds a row, and code B
                            // also returning check 7 leaves map["7"] with two entries and still
                            // one row.
                            for (int i=0;i<data.size();i++){
                                BeanSectionTaskALS.DataBean taskData = data.get(i);
                                JobData jobData=new JobData();
                                jobData.setJobName(taskData.getTaskName());
                                // RFID still holds the scanned code here; it is cleared only after
                                // the loop.
                                jobData.setJobId(RFID);
                                ToastUtil.showSecurity("添加任务："+taskData.getTaskName()+"成功");
                                List<JobData> jobDatas = taskJobsMap.get(taskData.getCheckId()+"");
                                if (jobDatas!=null){//已有任务数据，添加关联地址
                                    taskJobsMap.get(taskData.getCheckId()+"").add(jobData);
                                }else {
                                    List<JobData> list=new ArrayList<>();
                                    list.add(jobData);
                                    taskJobsMap.put(taskData.getCheckId()+"",list);
                                    //没有一个地址关联，要增加item
                                    scannerDatas.add(taskData);
                                }
                            }
                        }
                        // scannerDatas may also hold rows from earlier scans that came through
                        // onMessage, so the list can grow across scans.
                        if (scannerDatas.size()>0){
                            hintNoData();
                            adapter.setDatas(scannerDatas,pageNum==1? true:false);
                            adapter.notifyDataSetChanged();
                            op.setVisibility(adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0? View.GONE: View.VISIBLE);
                            setOpViewdisplay();
                            setCheckAllView(false);
                        }else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            adapter.isBatchOp=false;
                            mBatchOp.setText(adapter.isBatchOp? R.string.cancel_oper: R.string.batch_oper);
                            if (adapter.getSeleDatas()!=null){adapter.getSeleDatas().clear();}
                            op.setVisibility(View.GONE);
                        }
                    }else {
                        String message = FastJsonUtils.getStringMessage(json);
                        setNodataHint(message);
                    }
                    RFID="";
                } catch (Exception e) {
                    e.printStackTrace();
                    RFID="";
                }
                // isScannerGetData goes back to false through ThreadUtils.SingleThread rather than
                // on the spot, so getData keeps skipping calls with visble false until that task
                // runs.
                ThreadUtils.SingleThread(2, () -> isScannerGetData=false);
            }
        });
    }

    private void bulkMaterial() {//批量来料
        // Needs a selection and no assembly child flags. The ids are sent as an array with
        // arrangeByAps false; success reloads the list and the summary, and a failed code shows
        // nothing.
        if (!StringUtil.isNotNUllEmpty(adapter.getSeleDatas())){ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));return;}
        if (checkAsmChild(adapter.getSeleDatas())){return;}
        BeanBulkMaterial bulkMaterial=new BeanBulkMaterial();
        bulkMaterial.arrangeByAps=false;
        bulkMaterial.schCheckinAbleIds=ListUtil.getListToArray(adapter.getSeleDatas());
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bulkMaterial, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();//刷新列表
                        getSchPlanDataBySectionId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void backIncoming() {//退回来料
        if (adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0){ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));return;}
        // A single row goes to the back-income screen, and request 4 brings its result back. The
        // row is cast to Serializable, which only succeeds if DataBean implements it; two or more
        // rows are sent back in one request.
        if (adapter.getSeleDatas().size()==1){
            Intent backIncome=new Intent(mThis,BackIncomeActivity.class);
            backIncome.putExtra("paramObject",(Serializable) adapter.getSeleDatas().get(0));
            startActivityForResult(backIncome,4);
            return;
        }
        BeanBackIncoming backIncoming=new BeanBackIncoming();
        backIncoming.schCheckinIds=ListUtil.getListToArray(adapter.getSeleDatas());
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(backIncoming, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();//刷新列表
                        getSchPlanDataBySectionId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void batchShipment() {//批量出货
        if (adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0){ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));return;}
        // Only the first selected row's operationStart decides whether finish flags are checked.
        // If it is 1, every selected row with isFinishFlag true counts as unfinished. Unfinished
        // rows need the ForceShipment right; with it, a confirm dialog lists them and confirming
        // sends a forced shipment. E.g. 3 rows, the first started and one unfinished, need
        // forcing.
        if (adapter.getSeleDatas().get(0).getOperationStart()==1){//已开工
            List<String> undone = new ArrayList<>();//未完工List
            for (BeanSectionTaskALS.DataBean bean: adapter.getSeleDatas()) {
                if (bean.isFinishFlag()){//true为未完工
                    undone.add(bean.getTaskName());
                }
            }
            if (undone.size()>0){//未完工，有权限可以强制出货，没有权限不可强制出货
                if (!isPermissionForcedShipment){ToastUtil.showSecurity(R.string.NoPermissionHint_ForcedShipment);return;}//无强制出货权限
                DialogParam dialogParam = new DialogParam();//有强制出货权限，确认强制出货
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setDialogDatasStrs(undone);
                dialogParam.setOutCancel(false);
                dialogParam.setBackCancel(false);
                dialogParam.setDialogRes(R.layout.dialog_item_sideup_text);//设置item布局
                dialogParam.setSideUpListHint(AppUtil.getRessString(R.string.mf_hint_NoFinshWorkForceOutput));
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));//设置确定文本
                DialogManger.dialogShowDetailList(mThis, dialogParam, (data,dialogView,dialogId)->{
                    dialogView.dismiss();
                    if (dialogId==-1){//确定
                        checkEleUndischarged(true);
                    }
                });
            }else {
                checkEleUndischarged(false);
            }
        }else {
            checkEleUndischarged(false);
        }
    }

    private void checkEleUndischarged(boolean isForcedShipment) {//检查未出库电极，有则弹窗确认
        // Runs the assembly check again, then asks the server for electrode messages on the
        // comma-joined ids. An empty list goes straight to the picture step; otherwise the user
        // confirms first. The forced flag is passed along unchanged.
        if (checkAsmChild(adapter.getSeleDatas())){return;}
        List<BeanSectionTaskALS.DataBean> datas = adapter.getSeleDatas();
        BeanLeakEleForInout postBean=new BeanLeakEleForInout();
        postBean.schCheckinIds=ListUtil.getListToStrIds(datas,",");
        Vollytools.getInstance(mThis).JsonPost(postBean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onResponse(String json) {
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        List<String> list_mes = FastJsonUtils.getErrMessageList(json);
                        if (!StringUtil.isNotNUllEmpty(list_mes)){
                            shipmentUpLoadPic(isForcedShipment);
                        }else {
                            DialogParam dialogParam = new DialogParam();//提示未出库电极
                            dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                            dialogParam.setDialogDatasStrs(list_mes);
                            dialogParam.setOutCancel(false);
                            dialogParam.setBackCancel(false);
                            dialogParam.setDialogRes(R.layout.dialog_item_sideup_text);//设置item布局
                            dialogParam.setSideUpListHint(AppUtil.getRessString(R.string.mf_hint_UndischargedEle));
                            dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));//设置确定文本
                            DialogManger.dialogShowDetailList(mThis, dialogParam, (data,dialogView,dialogId)->{
                                dialogView.dismiss();
                                if (dialogId==-1){//确定
                                    shipmentUpLoadPic(isForcedShipment);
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

    private void shipmentUpLoadPic(boolean isForcedShipment) {//出货客户图片选择上传
        // With the UpLoadPartPic right, the user picks pictures per task before shipping. Each
        // entry carries the task's comma-joined inout workpiece ids as its id, the row itself and
        // an empty picture list. Without the right the shipment is sent at once.
        if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.UpLoadPartPic")){//需要上传图片
            List<DialogUpLoadFile> upLoadFiles=new ArrayList<>();
            List<BeanSectionTaskALS.DataBean> datas=adapter.getSeleDatas();
            for (int i=0;i<datas.size();i++){
                DialogUpLoadFile upLoadFile=new DialogUpLoadFile();
                BeanSectionTaskALS.DataBean mDatas=datas.get(i);
                upLoadFile.setId(ListUtil.getListToStrIds(mDatas.getInoutWorkpieceList(),","));
                upLoadFile.setObject(mDatas);//当前对象
                upLoadFile.setBitmapDatas(new ArrayList<>());
                upLoadFile.setName(mDatas.getTaskName());
                upLoadFiles.add(upLoadFile);
            }
            upLoadImageDialog.showDialog(upLoadFiles);
            upLoadImageDialog.showModal();
            // The value passed to this callback is stored in callBackResult so onActivityResult
            // can hand it back to the dialog; the second callback receives the filled entries.
            upLoadImageDialog.setActivityResultCallback(otherParam-> callBackResult.setOtherParam(otherParam));//接收返回值
            upLoadImageDialog.setOneRestCallback((type, object) -> upLoadPartProcessImage((List<DialogUpLoadFile>)object,isForcedShipment));
        }else {
            batchShipmentSendData(isForcedShipment);
        }
    }
    /**
     * Number of picture uploads still running; each upload callback lowers it, and the shipment is
     * sent when it reaches 0.
     */
    private int counter;
    private void upLoadPartProcessImage(List<DialogUpLoadFile> upLoadFiles, boolean isForcedShipment) {
        // Entries without pictures are skipped. E.g. 3 entries with 2 holding pictures raise
        // counter to 2, and the shipment goes out after the second upload callback.
        counter=0;
        DialogManger.showLoadingDialog(mThis);
        for (int i=0;i<upLoadFiles.size();i++){
            DialogUpLoadFile upLoadResult=upLoadFiles.get(i);
            UpLoadFile upLoadFile=new UpLoadFile(mThis);
            if (upLoadResult.getBitmapDatas()!=null && upLoadResult.getBitmapDatas().size()>0){
                upLoadFile.setBitmapData(upLoadResult.getBitmapDatas());
                counter++;
                upLoadFile.upLoadFile(9018, upLoadResult.getId(), 1006,false, (id, filedata) -> {
                    counter--;
                    if (counter==0){//执行完
                        upLoadImageDialog.dismissModal();
                        batchShipmentSendData(isForcedShipment);//上传完成后发送数据
                    }
                });
            }
        }
        // With no pictures picked there is nothing to wait for: ship at once.
        if (counter == 0) {
            // A loading dialog is already shown above; batchShipmentSendData shows its own one.
            upLoadImageDialog.dismissModal();
            batchShipmentSendData(isForcedShipment);
        }
    }

    private void batchShipmentSendData(boolean isForcedShipment) {//批量出货（强制出货）
        BeanBatchShipment shipment=new BeanBatchShipment();
        // forceOutput tells the server whether unfinished tasks are being forced out.
        shipment.forceOutput=isForcedShipment;
        shipment.schCheckinIds=ListUtil.getListToArray(adapter.getSeleDatas());
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_Shipment));
        Vollytools.getInstance(mThis).JsonPost(shipment, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();//刷新列表
                        getSchPlanDataBySectionId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void batchRecycle() {
        // Needs a selection and no task with arrangeStatus 10 or lower. The ids are sent as one
        // comma-joined string, unlike the array used by the other batch posts.
        if (adapter.getSeleDatas()==null || adapter.getSeleDatas().size()==0){ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));return;}
        if (!checkTaskArrange(adapter.getSeleDatas())){return;}
        BeanBatchRecycle beanBatchRecycle=new BeanBatchRecycle();
        beanBatchRecycle.checkInIds=ListUtil.getListToStrIds(adapter.getSeleDatas(),",");
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_Recycle));
        Vollytools.getInstance(mThis).JsonPost(beanBatchRecycle, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json)== Global.JSON_NET_SUCC) {
                        BeanBatchRecycleALS als = FastJsonUtils.getSingleBean(json, BeanBatchRecycleALS.class);
                        // The recycled and not-recycled task lists are shown under their headings.
                        // If either is non-empty the dialog is shown and the method returns
                        // without a success toast or a reload; only when both are empty does the
                        // list reload.
                        if (als!=null && als.getData()!=null){
                            List<String> show=new ArrayList<>();
                            if (StringUtil.isNotNUllEmpty(als.getData().getSuccessList())){
                                show.add(AppUtil.getRessString(R.string.mf_hint_RecyclingSuccessTask));
                                show.addAll(als.getData().getSuccessList());
                            }
                            if (StringUtil.isNotNUllEmpty(als.getData().getUnRecycleList())){
                                show.add(AppUtil.getRessString(R.string.mf_hint_RecyclingFaikTask));
                                show.addAll(als.getData().getUnRecycleList());
                            }
                            if (StringUtil.isNotNUllEmpty(show)){
                                DialogManger.showDetailDialog(mThis,AppUtil.getRessString(R.string.common_hint),show);
                                return;
                            }
                        }
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();//刷新列表
                        getSchPlanDataBySectionId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
