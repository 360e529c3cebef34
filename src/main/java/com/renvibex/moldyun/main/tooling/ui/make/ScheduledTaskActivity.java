/*
 * Shows a paged list of scheduled tooling jobs that can be filtered by job status, section,
 * process and machine, and lets the user select jobs and post them back for recycling. The filters
 * live in fields. Section and machine are picked through the inherited side menu, tracked by
 * currKey and by the static SideConstant keys. Process uses a one-column picker and status uses a
 * multi-select grid dialog. Each accepted filter change calls onRefresh, and getData posts a
 * BeanScheduledTask built from the current filters, fills datas and sums estimated hours per
 * machine for the adapter. Machine and process need a section first; if none is set, the first
 * section returned becomes the default.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ModuleValueByCode;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineBySectionId;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcess;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanRecycleJobs;
import com.renvibex.moldyun.main.tooling.bean.BeanScheduledTask;
import com.renvibex.moldyun.main.tooling.bean.BeanScheduledTaskALS;
import com.renvibex.moldyun.main.tooling.dao.ScheduledTaskAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduledTaskActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Kept so lambdas and anonymous callbacks can reach the activity as a context without
     * qualifying this.
     */
    private ScheduledTaskActivity mThis;
    private TextView mCheckAll; //全选
    private TextView mRecycling; //回收
    private TextView mTaskStatus; //工单状态
    private TextView mSection; //工段
    private TextView mProcess; //工序
    private TextView mArrangeMachine; //排配机台
    private LinearLayout mTaskStatusL; //工单状态
    private LinearLayout mSectionL; //工段
    private LinearLayout mProcessL; //工序
    private LinearLayout mArrangeMachineL; //排配机台
    private ScheduledTaskAdapter adapter;
    /**
     * Job rows shown in the list, owned here and passed to the adapter; page 1 clears it and later
     * pages append to it.
     */
    private List<BeanScheduledTaskALS.DataBean> datas;
    /**
     * Process options for the picker: after a successful getProcess, index 0 is the "all" entry
     * with id 0, followed by each returned process; null means not loaded yet.
     */
    private List<BeanData> mBeanDataProcess;
    /**
     * Built once on the first successful initProcess and reused afterwards.
     */
    private OptionsPickerView pvOptionsProcess;
    /**
     * Keys that name the section and machine entries in the side-menu stores; currKey is set to
     * one of them to mark which list the side menu is showing.
     */
    private String keySection;
    private String keyMachine;
    /**
     * A value of 0 means nothing is chosen. getMachine and initProcess refuse to run while
     * sectionId is 0.
     */
    private long sectionId;
    private long machineId;
    private long processId;
    private String sectionName;
    private String machineName;
    private String processName;

    private List<MultipleChoiceData> taskStatus;  //工单所有状态数据
    private List<MultipleChoiceData> seleTaskStatus; //已选工单所有状态数据
    /**
     * Comma-joined status codes sent as toolingStatus; comparing the new string with this one lets
     * the dialog skip a refresh when nothing changed.
     */
    private String taskStatusId; //工单状态id
    private String taskStatusName; //工单状态name
    /**
     * Keyed by machine id as a string, holding the summed getEstimateTimeH of every loaded row for
     * that machine.
     */
    private Map<String, Double> summaryEsTimeMap; //每台机台的estimateTimeH
    /**
     * Either "h" or " min" (with a leading space), chosen from a module setting in baseInit and
     * handed to the adapter for display.
     */
    private String timeUint = "h"; //时间单位

    /**
     * The keys are assigned here so they exist before onResume copies them into SideConstant.
     */
    public ScheduledTaskActivity() {
        keySection = "mfSectionKey";
        keyMachine = "mfMachineKey";
        timeUint = "h"; //时间单位
    }

    @Override
    protected void baseFindView(View v, View heardView, View opView) {
        // The check-all and recycle buttons sit in the operation bar inflated from setOpView, so
        // they are found in v.
        mCheckAll = (TextView) v.findViewById(R.id.op_mf_scheduledTask_checkAll);
        mRecycling = (TextView) v.findViewById(R.id.op_mf_scheduledTask_recycling);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The side-menu keys live in static fields, so they are written again on every resume in
        // case another screen changed them while this one was hidden.
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = keyMachine;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.mf_ScheduledTask);
        mTaskStatus = mLable1Tv;
        mSection = mLable2Tv;
        mProcess = mLable3Tv;
        mArrangeMachine = mLable4Tv;
        mTaskStatusL = mLable1;
        mSectionL = mLable2;
        mProcessL = mLable3;
        mArrangeMachineL = mLable4;
        // A caller may preset the section and process through these extras; a missing long extra
        // reads as 0, which means unset.
        Intent intent = getIntent();
        if (intent != null) {
            sectionId = intent.getLongExtra("paramLongId", 0);  //工段id
            sectionName = intent.getStringExtra("paramString");  //工段name
            processId = intent.getLongExtra("paramLongId2", 0);  //工序id
            processName = intent.getStringExtra("paramString2");  //工序name
        }

        mTaskStatus.setText(R.string.mf_taskStatus);
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
        mProcess.setText(StringUtil.isNotNUllEmpty(processName) ? processName : AppUtil.getRessString(R.string.mf_Process));
        mArrangeMachine.setText(R.string.mf_ArrangeMachine);

        datas = new ArrayList<>();
        adapter = new ScheduledTaskAdapter(this);

        // Module setting "2" switches the time unit to minutes; any other value, including null,
        // keeps hours.
        String moduleValue = ModuleValueByCode.getInstance(mThis).getModuleValue("CappProcessTimeUnit");
        if ("2".equals(moduleValue)) { //2:分钟
            timeUint = " min";
        }
        adapter.setUnitTime(timeUint);
        xRecyclerView.setAdapter(adapter);
        // The operation bar stays hidden until at least one row is selected; setCheckAllView shows
        // it again.
        op.setVisibility(View.GONE);

        //设置工单状态数据，默认查询已排配、加工中、加工暂停
        seleTaskStatus = MfEnum.ArrangeTaskStatus.getArrangeTaskStatus();
        // Joins the three default codes with commas, the same format the dialog builds, so its
        // equality check in initTaskStatus compares like with like.
        taskStatusId = MfEnum.ArrangeTaskStatus.已排配.getCode() + "," + MfEnum.ArrangeTaskStatus.加工中.getCode() + "," + MfEnum.ArrangeTaskStatus.加工暂停.getCode();
        taskStatusName = MfEnum.ArrangeTaskStatus.已排配.getStatus() + "、" + MfEnum.ArrangeTaskStatus.加工中.getStatus() + "、" + MfEnum.ArrangeTaskStatus.加工暂停.getStatus();
        mTaskStatus.setText(StringUtil.isNotNUllEmpty(taskStatusName) ? taskStatusName : AppUtil.getRessString(R.string.mf_taskStatus));

        fb.setVisibility(View.GONE);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        // Called when a row's selection changes; passing false only updates the check-all label
        // and operation bar without changing the selection.
        adapter.setCallBack(() -> {
            setCheckAllView(false);
        });
        mCheckAll.setOnClickListener(view -> {
            // A click toggles between selecting every loaded row and clearing the selection.
            setCheckAllView(true);
        });
        mSectionL.setOnClickListener(view -> { //工段
            getSection(true);
        });
        mTaskStatusL.setOnClickListener(view -> { //工单状态
            initTaskStatus();
        });
        mArrangeMachineL.setOnClickListener(view -> { //排配机台
            getMachine(true);
        });
        mProcessL.setOnClickListener(view -> { //工序
            initProcess();
        });
        mRecycling.setOnClickListener(view -> { //回收
            // Recycling runs only when the user holds the recycle submenu right; hasSubMenu is
            // given true as its second argument here.
            if (AccessUtils.hasSubMenu("tooling.TaskArrange.Recycle", true)) {
                recycling();
            }
        });
    }

    /**
     * 回收工单
     */
    private void recycling() {
        BeanRecycleJobs bean = new BeanRecycleJobs();
        // Nothing is posted when the selection is empty; the user gets a "please select data"
        // toast instead.
        if (StringUtil.isNotNUllEmpty(adapter.getSeleDatas())) {
            // Joins the selected rows' ids with commas into one arrangeIds string, so one request
            // recycles every selected job.
            String arrangeIds = StringUtil.getListToStrIds(adapter.getSeleDatas(), ","); //排配id
            bean.arrangeIds = arrangeIds;
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.loading_recycling));
            Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String msg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int code = FastJsonUtils.getIntCode(response);
                        // Only a success code shows a toast and reloads; other codes and parse
                        // errors close the loading dialog and leave the list as it was.
                        if (code == Global.JSON_NET_SUCC) {
                            ToastUtil.showSecurity(R.string.operationSucc);
                            onRefresh(); //刷新数据
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
        }
    }

    /**
     * 获取工段
     *
     * @param showDialogMenu 是否显示侧滑
     */
    private void getSection(boolean showDialogMenu) {
        // Clears whatever side data is stored under the current second-level key before the
        // section list is loaded again.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) { //清空二级数据
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // Puts the current section back as the saved selection so the side menu can show it marked
        // after the reload.
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName); //保存上次选中数据
        }
        currKey = keySection;

        BeanMfSection bean = new BeanMfSection();
        bean.isTooling = 1;
        bean.needArrage = 1;
        // showDialogMenu marks a user-started open: it resets the side list to page 1 and shows a
        // loading dialog. Background calls keep the current side page.
        if (showDialogMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                // On failure the side view's refresh or load-more indicator is stopped, depending
                // on which page was being fetched.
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
                        BeanMfSectionALS beanALS = FastJsonUtils.getSingleBean(response, BeanMfSectionALS.class);
                        if (beanALS != null && beanALS.getData() != null) {
                            List<?> datas = beanALS.getData();
                            // Page 1 replaces the side list; later pages append to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List objects = AnnotationUtils.copyList(datas);
                            if (objects != null) {
                                // seleSide holds the saved selection for the list being shown,
                                // looked up by currKey.
                                SideSearchData bean = seleSide.get(currKey);
                                if (bean != null) {
                                    // Keeps the selected item visible: on an unfiltered first page
                                    // that lacks it, it is added ahead of the results.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !objects.contains(bean)) { //第1页添加选中数
                                        sideDataList.add(bean);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && objects.contains(bean)) { //加载页如查询出一样的数据，则移除
                                        sideDataList.remove(0);
                                    }
                                } else if (objects.size() > 0 && sectionId == 0) {
                                    sectionId = StringUtil.stringToLong(((SideSearchData) objects.get(0)).getId());
                                    sectionName = StringUtil.removeStrNull(((SideSearchData) objects.get(0)).getName());
                                    mSection.setText(sectionName);
                                    getData(true);
                                    getMachine(false); //默认获取机台
                                }
                                // The fetched page is appended after the optional selected item
                                // and handed to the side view; the menu only opens for
                                // user-started calls.
                                sideDataList.addAll(objects);
                                mSideView.setMenuDataList(sideDataList);
                                if (showDialogMenu) {
                                    openMenu(); //显示菜单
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
     * 查询工单状态数据
     */
    private void initTaskStatus() {
        // The full status list is built on first use and reused after that.
        if (taskStatus == null || taskStatus.size() == 0) {
            taskStatus = MfEnum.ArrangeTaskStatus.getArrangeTaskStatus();
        }

        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(taskStatus);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1); //显示的列数
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleTaskStatus); //已选中的数据
        // The callback dismisses the dialog itself; selePosition -1 is the confirm button, and any
        // other value closes the dialog without applying anything.
        DialogManger.dialogGridSelector(mThis, param, null, (seleList, di, selePosition) -> {
            di.dismiss();
            if (selePosition == -1) { //点击确定
                // Keeps the confirmed selection so the next open shows it checked.
                seleTaskStatus = (List<MultipleChoiceData>) seleList;
                String statusId = "";
                String statusName = "";
                // Builds "id1,id2," and "name1、name2、" and then cuts the trailing separator.
                // Choosing two statuses gives two codes joined by one comma.
                if (seleList != null) {
                    for (MultipleChoiceData bean : seleTaskStatus) {
                        statusId += bean.getBaseId() + ",";
                        statusName += bean.getBaseVaule_1() + "、";
                    }
                    statusId = StringUtil.cutLastSpecifiedCharacter(statusId, ",");
                    statusName = StringUtil.cutLastSpecifiedCharacter(statusName, "、");
                }
                // If the joined ids match the current filter, nothing is reloaded. An empty
                // selection gives "" and clears the status filter, and the label falls back to its
                // default text.
                if (statusId.equals(taskStatusId)) {
                    return;
                }
                taskStatusId = statusId;
                taskStatusName = statusName;
                mTaskStatus.setText(StringUtil.isNotNUllEmpty(taskStatusName) ? taskStatusName : AppUtil.getRessString(R.string.mf_taskStatus));
                onRefresh();
            }
        });
    }

    /**
     * 获取机台
     */
    private void getMachine(boolean showDialogMenu) {
        // Machines are listed per section, so without a section the user is told to pick one first
        // and no request is made.
        if (sectionId == 0) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);
            return;
        }
        // Clears the stored machine side data before this reload; a previously chosen machine is
        // saved back on the next line.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) { //机台
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (machineId != 0) {
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName); //保存上次选中数据
        }
        currKey = keyMachine;

        // Only the section id is sent, as a string.
        BeanMfMachineBySectionId bean = new BeanMfMachineBySectionId();
        bean.sectionId = sectionId + "";
        if (showDialogMenu) {
            sidePageNum = 1;
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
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
                        BeanMfMachineALS beanALS = FastJsonUtils.getSingleBean(response, BeanMfMachineALS.class);
                        // An empty or missing machine list leaves the side list untouched. The "no
                        // machines in this section" toast appears only when the user opened the
                        // menu.
                        if (beanALS != null && beanALS.getData() != null && beanALS.getData().size() > 0) {
                            List<?> datas = beanALS.getData();
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List objects = AnnotationUtils.copyList(datas);
                            if (objects != null) {
                                SideSearchData bean = seleSide.get(currKey);
                                if (bean != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !objects.contains(bean)) { //第1页添加选中数
                                        sideDataList.add(bean);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && objects.contains(bean)) { //加载页如查询出一样的数据，则移除
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(objects);
                                mSideView.setMenuDataList(sideDataList);
                                if (showDialogMenu) {
                                    openMenu(); //显示菜单
                                }
                            }
                        } else if (showDialogMenu) {
                            ToastUtil.showSecurity(R.string.mf_hint_currSectionNotMachine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择工序
     */
    private void initProcess() {
        // A process list only makes sense for a chosen section, so this stops early when sectionId
        // is 0.
        if (sectionId == 0) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);
            return;
        }
        //工序数据未加载则先查询
        if (mBeanDataProcess == null) {
            // getProcess(true) calls back into initProcess when it succeeds, so the picker opens
            // once the data has arrived.
            getProcess(true);
            return;
        }

        // options is an inherited picker setting; its title is blanked before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsProcess == null) {
            // Each chosen entry arrives as a list of [name, id]. Entries with fewer than two
            // values skip the id update but still refresh the label and reload.
            pvOptionsProcess = PickerDialog.initOneOptionPicker(this, options, mBeanDataProcess, beanData -> {
                if (beanData != null && beanData.size() > 1) {
                    // Choosing the current process again returns before any reload.
                    if (processId == StringUtil.stringToLong(beanData.get(1))) { //选项相同则不继续执行
                        return;
                    }
                    processId = StringUtil.stringToLong(beanData.get(1));
                    processName = StringUtil.removeStrNull(beanData.get(0));
                }
                // Choosing "all" (id 0) puts the default process label back; any positive id shows
                // the chosen name.
                mProcess.setText(processId > 0 ? processName : AppUtil.getRessString(R.string.mf_Process));
                onRefresh();
            });
        }
        if (pvOptionsProcess != null) {
            pvOptionsProcess.show();
        }
    }

    /**
     * 获取工序
     */
    private void getProcess(boolean isShow) {
        BeanMfProcess beanBQ = new BeanMfProcess();
        beanBQ.sectionId = sectionId;
        // isShow means the user asked for the picker: it adds a loading dialog and reopens
        // initProcess after a successful load.
        if (isShow) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanBQ, new MyCallback<String>() {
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
                        BeanMfProcessALS beanALS = FastJsonUtils.getSingleBean(response, BeanMfProcessALS.class);
                        if (beanALS != null && beanALS.getData() != null) {
                            List<BeanMfProcessALS.DataBean> datas = beanALS.getData();
                            // The list is refilled in place when it already exists, so the picker
                            // built from it keeps the same list object.
                            if (mBeanDataProcess == null) {
                                mBeanDataProcess = new ArrayList<>();
                            } else {
                                mBeanDataProcess.clear();
                            }
                            // A leading "all" entry with id 0 lets the user clear the process
                            // filter from the picker.
                            mBeanDataProcess.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMfProcessALS.DataBean data : datas) {
                                mBeanDataProcess.add(new BeanData(data.getProcessName(), data.getProcessId()));
                            }
                        }
                        // Also runs when the response had no data but an earlier load filled the
                        // list; initProcess then shows the older entries.
                        if (isShow && mBeanDataProcess != null) {
                            initProcess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置全选/取消展示
     *
     * @param isClick 是否点击全选
     */
    private void setCheckAllView(boolean isClick) {
        // Selection is compared by count: if every loaded row is selected, a click clears all;
        // otherwise it replaces the selection with all rows. With 5 rows and 3 selected, a click
        // selects all 5.
        if (isClick && adapter.getSeleDatas().size() == datas.size()) {
            adapter.getSeleDatas().clear();
            adapter.notifyDataSetChanged();
        } else if (isClick && adapter.getSeleDatas().size() != datas.size()) {
            adapter.getSeleDatas().clear();
            adapter.getSeleDatas().addAll(datas);
            adapter.notifyDataSetChanged();
        }

        // The label reads "cancel" only when every row is selected and there is at least one row;
        // an empty list always shows "check all".
        if (adapter.getSeleDatas().size() == datas.size() && datas.size() > 0) {
            mCheckAll.setText(R.string.common_cancel);
        } else {
            mCheckAll.setText(R.string.common_checkAll);
        }
        // The operation bar (check all, recycle) is visible only while something is selected.
        op.setVisibility(adapter.getSeleDatas() == null || adapter.getSeleDatas().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void loadDown() {
        // The section query runs alongside the task query. When it sets a default section it
        // reloads tasks for it and loads its machines.
        getSection(false);
        getData(true);
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Paging or refreshing in the side menu reloads whichever list is showing, chosen by
        // currKey; any other key does nothing.
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (keyMachine.equals(currKey)) {
            getMachine(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keySection.equals(currKey)) {
            // A section cannot be cleared: id 0 is rejected with a "section is required" toast.
            if (StringUtil.stringToLong(id) == 0) {
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            // Reselecting the current section returns before any fields change or a reload
            // happens.
            if (sectionId == StringUtil.stringToLong(id)) { //选项相同则不继续执行
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;

            machineId = 0; //切换工段，则清空机台数据
            machineName = "";
            processId = 0;
            processName = "";
            mProcess.setText(AppUtil.getRessString(R.string.mf_Process));
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
            mArrangeMachine.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.mf_ArrangeMachine));
            // Preloads the new section's processes without opening the picker, so a later tap on
            // process opens it at once.
            getProcess(false); //默认获取工序
        } else if (keyMachine.equals(currKey)) {
            if (machineId == StringUtil.stringToLong(id)) { //选项相同则不继续执行
                return;
            }
            machineId = StringUtil.stringToLong(id);
            machineName = name;
            mArrangeMachine.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.mf_ArrangeMachine));
        }
        // Reached for every accepted section or machine change, after the fields and labels are
        // updated.
        onRefresh();
    }

    @Override
    protected void getData(boolean isShow) {
        if (isShow) {  //动画显示
            DialogManger.showLoadingDialog(mThis);
        }
        BeanScheduledTask bean = new BeanScheduledTask();
        // The request carries every current filter plus the search text in keyWord as the job
        // name.
        bean.toolingStatus = taskStatusId;
        // Ids are formatted with numToStrRemoveZero before sending; 0 is how an unset filter is
        // held.
        bean.machineId = StringUtil.numToStrRemoveZero(machineId, true);
        bean.sectionId = StringUtil.numToStrRemoveZero(sectionId, true);
        bean.processId = StringUtil.numToStrRemoveZero(processId, true);
        bean.jobName = keyWord;

        // The selection is cleared before each load, including later pages, and the check-all
        // label and operation bar are reset to match.
        adapter.getSeleDatas().clear();
        setCheckAllView(false); //重置全选状态
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // On page 1 the operation bar follows the selection, which was cleared above, so
                // it ends up hidden.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                    op.setVisibility(adapter.getSeleDatas() == null || adapter.getSeleDatas().size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanScheduledTaskALS beanQuery = FastJsonUtils.getSingleBean(response, BeanScheduledTaskALS.class);
                        if (beanQuery != null && beanQuery.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A full page of pageSize rows means more may follow; a shorter page
                            // stops load-more. Both branches append the rows.
                            if (beanQuery.getData().size() == pageSize) {  //有下一页数据
                                datas.addAll(beanQuery.getData());
                            } else {
                                datas.addAll(beanQuery.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // Totals are rebuilt from every loaded row on each response, so later
                        // pages add to machines already counted.
                        if (datas.size() > 0) {
                            if (summaryEsTimeMap == null) {
                                summaryEsTimeMap = new HashMap<>();
                            } else {
                                summaryEsTimeMap.clear();
                            }
                            // Estimated hours are summed per machine id with BigDecimalUtils.add:
                            // two rows on machine 7 with 1.5 and 2.0 give "7" → 3.5.
                            for (BeanScheduledTaskALS.DataBean bean : datas) {
                                Double esTimeH = summaryEsTimeMap.get(bean.getMachineId() + ""); //总预计加工时间(时)
                                if (summaryEsTimeMap.get(bean.getMachineId() + "") == null) {
                                    summaryEsTimeMap.put(bean.getMachineId() + "", bean.getEstimateTimeH());
                                } else {
                                    summaryEsTimeMap.put(bean.getMachineId() + "", BigDecimalUtils.add(esTimeH, bean.getEstimateTimeH()));
                                }
                            }
                            adapter.setSummaryEsTimeMap(summaryEsTimeMap);
                            // The boolean passed with the data is true only for page 1.
                            adapter.setDatas(datas, pageNum == 1 ? true : false);
                            adapter.notifyDataSetChanged();
                            hintNoData();
                        } else {
                            // With no rows, the adapter is cleared and a "no more data" hint is
                            // shown instead of the list.
                            adapter.setDatas(datas, true);
                            adapter.notifyDataSetChanged();
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the empty-list hint and
                        // leaves datas unchanged.
                        String stringMessage = FastJsonUtils.getStringMessage(response);
                        setNodataHint(stringMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int setSuspensionTagView() {
        // Returns 0 instead of a layout resource id, unlike setOpView.
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_mf_scheduled_task_layout;
    }
}
