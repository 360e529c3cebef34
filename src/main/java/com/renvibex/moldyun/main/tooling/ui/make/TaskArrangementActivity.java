/*
 * Shows arrangeable tasks for one section, optionally narrowed to one process, and lets the user
 * select tasks and submit them. Submission either targets one chosen machine or requests plan
 * arrangement. loadDown picks the user's default section. getSection fills the side menu, and the
 * side menu or the process picker changes the filters and reloads through onRefresh. Normal loads
 * go through getData into datas, while scanned barcodes go through scannerGetData into
 * scannerDatas. The adapter shows one of these two lists at a time. The isScannerGetData flag
 * keeps a non-dialog getData call from replacing scan results until ThreadUtils.SingleThread
 * resets it after the scan request ends.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.common.data.UserSectionAndGroupData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.main.home.ui.ContinuousScanActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanArrangeJobs;
import com.renvibex.moldyun.main.tooling.bean.BeanArrangeJobsALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineBySectionId;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcess;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskArrangeALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskArrangement;
import com.renvibex.moldyun.main.tooling.dao.TaskArrangementAdapter;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务排布
 */
public class TaskArrangementActivity extends BaseContractionActivity {

    //扫描获取数据
    private boolean isScannerGetData;
    //扫描条码
    private String idNoCode = "";
    /**
     * Paged task list filled by getData; it is cleared and detached from the adapter whenever a
     * scan response arrives.
     */
    private List<BeanTaskArrangeALS.DataBean> datas;
    /**
     * Tasks found by barcode scans; each scan response appends to it, so EventBus scans build up,
     * while a scanner activity result clears it first.
     */
    private List<BeanTaskArrangeALS.DataBean> scannerDatas;
    private TaskArrangementAdapter adapter;
    /**
     * Same instance is registered with EventBus in baseInit and unregistered in onDestroy, and the
     * listeners and dialogs use it as their context.
     */
    private TaskArrangementActivity mThis;
    //全选
    private TextView mCheckAll;
    //工段 工序
    private TextView mSection, mProcess;
    //工段 工序 ID
    private long sectionId, processId;
    /**
     * Display names paired with sectionId and processId; an id of 0 means nothing is chosen, and
     * the label falls back to the default text.
     */
    private String sectionName, processName;
    /**
     * Key for this screen's section data in the shared side menu store; it is written to
     * SideConstant.KEY_ONE on resume and used as currKey while sections load.
     */
    private String keySection = "mfSectionKey";
    /**
     * Arrangement types sent as the arrangeType string: arrange (1) goes through the machine
     * picker, planArrange (2) is sent with an empty machine id.
     */
    private int arrange = 1, planArrange = 2;
    /**
     * Process picker options: an "all" entry with id 0 comes first, then the current section's
     * processes; it stays null until getProcess first succeeds.
     */
    private List<BeanData> mBeanDataProcess;
    private TextView mArrange;
    private TextView mPlanArrange;
    /**
     * Machines of the current section, cached by getMachine so showMachine can open its picker
     * without a request; null or empty makes showMachine fetch first.
     */
    private List<BeanMfMachineALS.DataBean> machines;
    /**
     * Built once on the first picker display with mBeanDataProcess, then reused; getProcess
     * refills that same list in place when the section changes.
     */
    private OptionsPickerView pvOptionsProcess;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is used for both the scanner and ScheduledTaskActivity; only the
        // scanner's result code is handled below.
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data == null) {
                return;
            }
            // Only a result with exactly one scanned item is used; an empty list or several items
            // are ignored.
            List<ScanCodeData> listParam = (List<ScanCodeData>) data.getSerializableExtra("paramList");
            if (listParam != null && listParam.size() == 1) {
                ScanCodeData scanCodeData = listParam.get(0);
                // Codes already resolved over the network, or with an empty QR string, are
                // skipped.
                if (scanCodeData != null && !scanCodeData.isNetGet() && StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())) {
                    idNoCode = scanCodeData.getQrCode();
                    isScannerGetData = true;
                    // Unlike the EventBus path, a result from the scanner screen first clears
                    // earlier scan results, so the list shows only this barcode's tasks.
                    scannerDatas.clear();
                    adapter.setDatas(scannerDatas, true);
                    adapter.notifyDataSetChanged();
                    scannerGetData();
                }
            }
        }
    }

    private void test() {
        idNoCode = "";
        isScannerGetData = true;
        scannerDatas.clear();
        adapter.setDatas(scannerDatas, true);
        adapter.notifyDataSetChanged();
        scannerGetData();
    }

    /**
     * EventBus接收消息
     *
     * @param messageEvent 入参Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        //扫描的是任务 且和保存的页面一致
        if (messageEvent.getEventId() == Global.SCANNER_MF_TaskArrange) {
            // The object is read only by the last branch, so labels 8000 and 8001 work even when
            // it is null.
            ScanCodeData scanCodeData = (ScanCodeData) messageEvent.getObject();
            //清空条码并刷新
            if (8000 == messageEvent.getEventlab()) {
                // Label 8000 drops the barcode filter and reloads the normal list; label 8001 only
                // empties the scan list, and no request is made.
                idNoCode = "";
                onRefresh();
                //清空扫描数据
            } else if (8001 == messageEvent.getEventlab()) {
                idNoCode = "";
                scannerDatas.clear();
                adapter.setDatas(scannerDatas, true);
                adapter.notifyDataSetChanged();
            } else if (scanCodeData != null && !scanCodeData.isNetGet() && StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())) {
                // Any other label treats the object as a new scan whose tasks are appended to the
                // current scan results.
                idNoCode = scanCodeData.getQrCode();
                isScannerGetData = true;
                scannerGetData();
            }
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        // Only the operation bar layout is supplied; the header and suspension-tag hooks return 0.
        return R.layout.op_mf_task_arrangement_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // The section and process labels are not looked up here; baseInit takes them from the base
        // class's first two labels.
        mCheckAll = opView.findViewById(R.id.op_mf_taskArrange_checkAll);
        mArrange = opView.findViewById(R.id.op_mf_taskArrange_arrange);
        mPlanArrange = opView.findViewById(R.id.op_mf_taskArrange_planArrange);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant.KEY_ONE is shared, so it is reset on every resume so that getSection clears
        // this screen's cached side data.
        SideConstant.KEY_ONE = keySection;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the exact instance registered in baseInit.
        EventBus.getDefault().unregister(mThis);
    }

    @Override
    protected void baseInit() {
        // Must be set before registering and before baseEvents builds listeners that capture
        // mThis.
        mThis = this;
        //注册EventBus
        EventBus.getDefault().register(mThis);
        mSearchInput.setHint(R.string.search_hint_keyWord_TaskName);
        mTitle.setText(R.string.mf_JobArrange);
        // The base class's first two filter labels act as the section and process filters, and
        // labels 3 and 4 are hidden.
        mSection = mLable1Tv;
        mProcess = mLable2Tv;
        mSection.setText(R.string.mf_Section);
        mProcess.setText(R.string.mf_Process);
        mLable3.setVisibility(View.GONE);
        mLable4.setVisibility(View.GONE);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        // Both lists are created here, before any load, because getData and scannerGetData use
        // them without null checks.
        datas = new ArrayList<>();
        scannerDatas = new ArrayList<>();
        adapter = new TaskArrangementAdapter(this);
        xRecyclerView.setAdapter(adapter);
        // The operation bar stays hidden until setCheckAllView or a load finds at least one
        // selected task.
        op.setVisibility(View.GONE);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        //清除选中
        adapter.setCallBack(() -> setCheckAllView(false));
        //条码扫描
        mRight2.setOnClickListener(v -> RxpUtils.getInstances(mThis).request(Manifest.permission.CAMERA, "扫描条码，需要您授权相机权限！", granted -> {
            // The scanner starts only when camera access is granted; the extras tag it with
            // SCANNER_MF_TaskArrange, the same id onMessage filters on.
            if (granted) {
                Intent newIntent = new Intent(mThis, ContinuousScanActivity.class);
                newIntent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_MF_TaskArrange);
                newIntent.putExtra("paramBoolean", true);
                newIntent.putExtra("SourcePage", "taskArrangement");
                startActivityForResult(newIntent, 4);
            }
        }));
        //全选
        mCheckAll.setOnClickListener(v -> setCheckAllView(true));
        //工段
        mSection.setOnClickListener(v -> getSection(true));
        //工序
        mProcess.setOnClickListener(v -> initProcess());
        //任务排布
        mArrange.setOnClickListener(v -> {
            // Needs the Arrange sub-menu permission and at least one selected task; showMachine
            // may first fetch machines before it shows the picker.
            if (AccessUtils.hasSubMenu("tooling.TaskArrange.Arrange", true)) {
                if (StringUtil.isNotNUllEmpty(adapter.getSeleDatas()))
                    showMachine(arrange);
                else
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        //排布计划
        mPlanArrange.setOnClickListener(v -> {
            // Plan arrangement skips the machine picker and sends an empty machine id with type
            // planArrange.
            if (AccessUtils.hasSubMenu("tooling.TaskArrange.ArrangeByAps", true)) {
                if (StringUtil.isNotNUllEmpty(adapter.getSeleDatas()))
                    arrangeJob("", planArrange);
                else
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        //排布任务
        fb.setOnClickListener(v -> {
            // Passes the current section and process to the scheduled-task screen; its result also
            // uses code 4 but is ignored by onActivityResult.
            Intent mIntent = new Intent(mThis, ScheduledTaskActivity.class);
            mIntent.putExtra("paramLongId", sectionId);
            mIntent.putExtra("paramString", sectionName);
            mIntent.putExtra("paramLongId2", processId);
            mIntent.putExtra("paramString2", processName);
            startActivityForResult(mIntent, 4);
        });
    }

    //获取工段
    private void getSection(boolean isShow) {
        // Drops cached side data under whichever key was last active before the section list is
        // rebuilt.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            //清除缓存
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //保留一条数据
        if (sectionId != 0)
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        //保留查询的key
        currKey = keySection;
        //侧滑搜索
        BeanMfSection itemPram = new BeanMfSection();
        // Both flags are sent as 1 with the section query.
        itemPram.isTooling = 1;
        itemPram.needArrage = 1;
        // A visible request restarts side paging at page 1; the silent call from loadDown keeps
        // the current sidePageNum.
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(itemPram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                // Ends the side menu's refresh spinner on page 1, or its load-more spinner on
                // later pages.
                DialogManger.dismissLoadingDialog();
                //刷新侧滑
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //数据处理
                        BeanMfSectionALS itemAls = FastJsonUtils.getSingleBean(response, BeanMfSectionALS.class);
                        if (itemAls != null && itemAls.getData() != null) {
                            //第一页清空侧滑数据
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            // Converts the section beans into side menu entries; a null copy
                            // leaves the menu untouched.
                            List<SideSearchData> data = AnnotationUtils.copyList(itemAls.getData());
                            if (data != null) {
                                //选中对象
                                SideSearchData seleData = seleSide.get(currKey);
                                //本地数据不为空
                                if (seleData != null) {
                                    //第一页 无搜索 不含选中数据
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                        // On an unfiltered first page, a selected section that the
                                        // server did not return is pinned at the top so it stays
                                        // visible.
                                        sideDataList.add(seleData);
                                        //非第一页 无搜索 含选中数据
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && data.contains(seleData)) {
                                        // On an unfiltered later page that does contain the
                                        // selected section, the pinned copy at index 0 is removed
                                        // to avoid a duplicate. Example: B is pinned on page 1,
                                        // page 2 returns B, so index 0 is removed.
                                        sideDataList.remove(0);
                                    }
                                    //本地无数据
                                } else {
                                    //第一个索引
                                    if (data.size() > 0 && sectionId == 0) {
                                        // With no cached selection and no section yet, the first
                                        // returned section becomes the default; its tasks load,
                                        // and its machines are prefetched without a picker.
                                        sectionId = StringUtil.stringToLong(data.get(0).getId());
                                        sectionName = StringUtil.removeStrNull(data.get(0).getName());
                                        mSection.setText(sectionName);
                                        getData(true);
                                        getMachine(false, 0);
                                    }
                                }
                                //数据添加
                                sideDataList.addAll(data);
                                //网络数据为0
                                if (data.size() == 0) {
                                    // An empty server page, first or later, resets the section to
                                    // none and empties the whole menu.
                                    sectionId = 0;
                                    sectionName = "";
                                    mSection.setText(R.string.mf_Section);
                                    sideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList);
                                //打开侧滑
                                if (isShow)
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

    //初始化工序
    private void initProcess() {
        // Processes depend on a section, so the picker is refused until one is chosen.
        if (sectionId == 0) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);
            return;
        }
        // On first use this loads the options, and getProcess calls initProcess again once they
        // arrive.
        if (mBeanDataProcess == null)
            getProcess(true);
        else {
            // Clears the title on the shared picker options object before the process picker uses
            // it.
            if (options != null)
                options.setTitleText("");
            if (pvOptionsProcess == null) {
                // The picker returns the name at index 0 and the id at index 1; picking the
                // current id returns without reloading, and picking "all" (id 0) restores the
                // default label.
                pvOptionsProcess = PickerDialog.initOneOptionPicker(
                        this,
                        options,
                        mBeanDataProcess,
                        (list) -> {
                            //选择工序
                            if (list != null && list.size() > 1) {
                                //避免重新选择
                                if (processId == StringUtil.stringToLong(list.get(1)))
                                    return;
                                //赋值
                                processId = StringUtil.stringToLong(list.get(1));
                                // A reply with fewer than two entries leaves the filter unchanged
                                // but still refreshes.
                                processName = StringUtil.removeStrNull(list.get(0));
                            }
                            //更换字段
                            mProcess.setText(processId > 0 ? processName : AppUtil.getRessString(R.string.mf_Process));
                            //刷新
                            onRefresh();
                        });
            }
            //显示选择器
            if (pvOptionsProcess != null)
                pvOptionsProcess.show();
        }
    }

    //获取工序
    private void getProcess(boolean isShow) {
        BeanMfProcess itemPram = new BeanMfProcess();
        // Processes are queried for the current section only.
        itemPram.sectionId = sectionId;
        if (isShow)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(itemPram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                DialogManger.dismissLoadingDialog();
                //刷新侧滑
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //数据处理
                        BeanMfProcessALS itemAls = FastJsonUtils.getSingleBean(response, BeanMfProcessALS.class);
                        if (itemAls != null && itemAls.getData() != null) {
                            // The list is refilled in place, not replaced, so the existing picker
                            // keeps the same list object. Example: two processes give three
                            // options, with "all" at id 0 first.
                            if (mBeanDataProcess == null)
                                mBeanDataProcess = new ArrayList<>();
                            else
                                mBeanDataProcess.clear();
                            // The id 0 entry lets the picker clear the process filter.
                            mBeanDataProcess.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            //添加工序选项
                            for (BeanMfProcessALS.DataBean bean : itemAls.getData()) {
                                mBeanDataProcess.add(new BeanData(bean.getProcessName(), bean.getProcessId()));
                            }
                        }
                        // Only a visible request re-enters initProcess to open the picker; silent
                        // refreshes from setSideData just update the options.
                        if (isShow)
                            initProcess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取工段下机床
    private void getMachine(boolean isSHow, int arrange) {
        //条件实体
        BeanMfMachineBySectionId pram = new BeanMfMachineBySectionId();
        // The section id is sent as a string, so an unset section is sent as "0".
        pram.sectionId = sectionId + "";
        // No loading dialog is shown here, but both callbacks dismiss any open one, which can
        // close the dialog that showMachine's caller opened.
        Vollytools.getInstance(this).JsonPost(pram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                DialogManger.dismissLoadingDialog();
                //刷新侧滑
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Old machines are cleared before parsing, so an empty reply leaves an
                        // empty cache, and the next showMachine fetches again.
                        if (machines != null)
                            machines.clear();
                        BeanMfMachineALS itemAls = FastJsonUtils.getSingleBean(response, BeanMfMachineALS.class);
                        if (itemAls != null && itemAls.getData() != null && itemAls.getData().size() > 0) {
                            // The cache takes the server's list. When a picker was requested,
                            // showMachine runs again with the same arrangement type, and this time
                            // it finds machines.
                            machines = itemAls.getData();
                            if (isSHow)
                                showMachine(arrange);
                        } else {
                            // The toast about a section without machines appears only for a
                            // user-requested picker, not for silent prefetches.
                            if (isSHow)
                                ToastUtil.showSecurity(R.string.mf_hint_currSectionNotMachine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //展示机床
    private void showMachine(int arrangeType) {
        //选择机床
        if (machines != null && machines.size() != 0) {
            // Grid picker with three columns and at most one selection; tapping outside cancels
            // it, the back key does not, and the button texts are empty.
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.mf_ChooseArrangementMachine));
            //数据源
            param.setDialogDatas(machines);
            param.setOutCancel(true);
            param.setBackCancel(false);
            param.setCancel("");
            param.setPositive("");
            param.setMaxSeleValue(1);
            param.setGridNum(3);
            // The chosen item's base id is the machine id sent to arrangeJob; the dialog closes
            // whether or not anything was chosen.
            DialogManger.dialogGridSelector(mThis, param, null, (datas, dialog, position) -> {
                //选中机床
                if (datas != null && datas.size() > 0)
                    arrangeJob(((BaseData) datas.get(0)).getBaseId(), arrangeType);
                dialog.dismiss();
            });
        } else {
            // With no cached machines, a visible fetch runs, and it calls back into this method
            // only when machines come back.
            getMachine(true, arrangeType);
        }
    }

    //排布任务
    private void arrangeJob(String machineId, int arrangeType) {
        BeanArrangeJobs pram = new BeanArrangeJobs();
        //任务
        pram.arrangeType = arrangeType + "";
        pram.machineId = machineId;
        pram.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", true);
        //选中任务
        pram.jobIds = StringUtil.getListToStrIds(adapter.getSeleDatas(), ",");
        // The loading dialog shows an arranging message until either callback dismisses it.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.loading_nowArrange));
        Vollytools.getInstance(mThis).JsonPost(pram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //未排布成功的任务
                        BeanArrangeJobsALS itemAls = FastJsonUtils.getSingleBean(response, BeanArrangeJobsALS.class);
                        //默认结果
                        if (itemAls != null && !StringUtil.isNotNUllEmpty(itemAls.getData())) {
                            // An empty or missing data list in a success reply means every
                            // selected task was arranged.
                            ToastUtil.showSecurity(R.string.mf_hint_arrangeSucc);
                        } else if (itemAls != null && itemAls.getData().size() > 0) {
                            // Otherwise the dialog lists a heading line followed by the name of
                            // each task that was not arranged.
                            List<String> details = new ArrayList<>();
                            details.add(AppUtil.getRessString(R.string.mf_hint_TaskNoArrangeSucc));
                            for (BeanArrangeJobsALS.DataBean data : itemAls.getData()) {
                                details.add(data.getWorkpieceJobName());
                            }
                            //显示弹窗
                            DialogManger.showDetailDialog(mThis, AppUtil.getRessString(R.string.common_hint), details);
                        }
                        // Any success code triggers a reload, whether or not some tasks failed.
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //全选
    private void setCheckAllView(boolean isCheckOpen) {
        // With isCheckOpen true the button toggles: when every shown task is selected it clears
        // them, otherwise it selects all. Example: 5 shown and 3 selected gives 5 selected. With
        // false it only syncs the label and the bar.
        List<BeanTaskArrangeALS.DataBean> shown = adapter.getDatas();
        if (isCheckOpen && adapter.getSeleDatas().size() == shown.size()) {
            adapter.getSeleDatas().clear();
            adapter.notifyDataSetChanged();
        } else if (isCheckOpen && adapter.getSeleDatas().size() != shown.size()) {
            adapter.getSeleDatas().clear();
            adapter.getSeleDatas().addAll(shown);
            adapter.notifyDataSetChanged();
        }
        // "Cancel" appears only when a non-empty list is fully selected; an empty list shows
        // "check all", even though 0 equals 0.
        if (adapter.getSeleDatas().size() == shown.size() && shown.size() > 0)
            mCheckAll.setText(R.string.common_cancel);
        else
            mCheckAll.setText(R.string.common_checkAll);
        // The operation bar is shown only when at least one task is selected.
        op.setVisibility(adapter.getSeleDatas() == null || adapter.getSeleDatas().size() == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void loadDown() {
        // Starts with the user's default section: if it is non-zero, it is shown, its tasks load
        // and its machines are prefetched; the section list then loads silently either way.
        UserSectionAndGroupData.getUserSG(mThis, false, bean -> {
            //为空进行二次判断
            if (bean != null) {
                sectionId = bean.getSectionId();
                sectionName = bean.getSectionName();
                if (sectionId != 0) {
                    mSection.setText(sectionName);
                    getData(true);
                    getMachine(false, 0);
                }
            }
            getSection(false);
        });
    }

    @Override
    protected void setSideData(String seleId, String seleName) {
        // Only selections made from the section side menu are handled here.
        if (keySection.equals(currKey)) {
            // A section is required, so id 0 is rejected with a hint.
            if (StringUtil.stringToLong(seleId) == 0) {
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            //避免重新选择
            if (sectionId != StringUtil.stringToLong(seleId)) {
                // A new section resets the process to none, reloads tasks, and silently refreshes
                // the process options and machine cache for that section.
                sectionId = StringUtil.stringToLong(seleId);
                sectionName = seleName;
                //清除工序选择
                processId = 0;
                processName = "";
                mSection.setText(StringUtil.isNotNUllEmpty(seleName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
                mProcess.setText(StringUtil.isNotNUllEmpty(processName) ? processName : AppUtil.getRessString(R.string.mf_Process));
                onRefresh();
                getProcess(false);
                getMachine(false, 0);
            }
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void getData(boolean isShowDialog) {
        // While scan results are active, calls with isShowDialog false return early; calls with
        // true go ahead and discard the scan results.
        if (isScannerGetData && !isShowDialog)
            return;
        //清除扫描数据
        scannerDatas.clear();
        //清除IdNoCode
        idNoCode = "";
        //刷新任务列表
        adapter.setDatas(scannerDatas, true);
        adapter.notifyDataSetChanged();
        if (isShowDialog)
            DialogManger.showLoadingDialog(mThis);
        BeanTaskArrangement pram = new BeanTaskArrangement();
        pram.pageNum = pageNum;
        pram.pageSize = pageSize;
        pram.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", true);
        pram.processId = StringUtil.numToStrRemoveZero(processId + "", true);
        // keyWord carries the search text into the request.
        pram.jobName = keyWord;
        //条码
        pram.idNo = idNoCode;
        if (pageNum == 1) {
            // A first-page load drops any selection, because the rows it referred to are replaced.
            adapter.getSeleDatas().clear();
            setCheckAllView(false);
        }
        Vollytools.getInstance(mThis).JsonPost(pram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    // Pull-to-refresh ends on page 1 and load-more on later pages, and the bar
                    // follows the current selection.
                    xRecyclerView.refreshComplete();
                    op.setVisibility(adapter.getSeleDatas() == null || adapter.getSeleDatas().size() == 0 ? View.GONE : View.VISIBLE);
                } else
                    xRecyclerView.loadMoreComplete();
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //数据返回
                        BeanTaskArrangeALS itemAls = FastJsonUtils.getSingleBean(response, BeanTaskArrangeALS.class);
                        if (itemAls != null && itemAls.getData() != null) {
                            if (pageNum == 1)
                                datas.clear();
                            //判断是否已无数据
                            if (itemAls.getData().size() >= pageSize) {
                                datas.addAll(itemAls.getData());
                            } else {
                                //追加数据+暂无更多
                                datas.addAll(itemAls.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        //数据显示
                        if (datas.size() > 0) {
                            // Passes true for the second argument only on the first page, and the
                            // selection state is synced again.
                            adapter.setDatas(datas, pageNum == 1);
                            adapter.notifyDataSetChanged();
                            setCheckAllView(false);
                            hintNoData();
                        } else {
                            // An empty total list shows the no-data hint instead of rows.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success reply shows the server's message as the empty-list hint.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据扫描条码获取数据
    protected void scannerGetData() {
        //清空关键字
        mSearchInput.setText("");
        //第一页
        pageNum = 1;
        // Scan lookups ignore the search keyword and normal paging: page 1, up to 100 rows, same
        // section and process filters, with the barcode as idNo.
        BeanTaskArrangement pram = new BeanTaskArrangement();
        pram.pageNum = pageNum;
        pram.pageSize = 100;
        pram.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", true);
        pram.processId = StringUtil.numToStrRemoveZero(processId + "", true);
        pram.idNo = idNoCode;
        if (pageNum == 1) {
            // Selection is cleared because the adapter's rows are about to change.
            adapter.getSeleDatas().clear();
            setCheckAllView(false);
        }
        Vollytools.getInstance(mThis).JsonPost(pram, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String error) {
                // The barcode is cleared at once, but the scan flag is reset later through
                // ThreadUtils.SingleThread.
                idNoCode = "";
                ThreadUtils.SingleThread(2, () -> isScannerGetData = false);
            }

            @Override
            public void onResponse(String response) {
                idNoCode = "";
                //清除普通数据
                if (datas.size() > 0) {
                    datas.clear();
                    adapter.setDatas(datas, true);
                    adapter.notifyDataSetChanged();
                }
                //设置暂无更多
                xRecyclerView.setNoMore(true);
                try {
                    //请求成功
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //数据返回
                        BeanTaskArrangeALS itemAls = FastJsonUtils.getSingleBean(response, BeanTaskArrangeALS.class);
                        //判断扫描获取的数据是否为可用数据
                        if (itemAls != null && itemAls.getData() != null && itemAls.getData().size() > 0) {
                            ToastUtil.showSecurity("任务添加成功");
                            // Found tasks are appended to the earlier scan results, not swapped
                            // in.
                            scannerDatas.addAll(itemAls.getData());
                        } else {
                            ToastUtil.showSecurity("当前条码未获取到数据");
                        }
                        //数据显示
                        if (scannerDatas.size() > 0) {
                            // The adapter switches to the scan list only when it holds something;
                            // otherwise the no-data hint is shown.
                            adapter.setDatas(scannerDatas, true);
                            adapter.notifyDataSetChanged();
                            setCheckAllView(false);
                            hintNoData();
                            //根据选中显示操作栏
                            op.setVisibility(adapter.getSeleDatas() == null || adapter.getSeleDatas().size() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The flag is reset after the reply is handled, so until then a non-dialog getData
                // cannot overwrite the scan results.
                ThreadUtils.SingleThread(2, () -> isScannerGetData = false);
            }
        });
    }
}
