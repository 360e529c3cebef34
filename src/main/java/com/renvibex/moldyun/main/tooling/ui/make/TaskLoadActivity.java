/*
 * Shows a task-load list that can be filtered by section, arranged machine, task status, selected
 * personnel and a search keyword, and reloads it whenever a filter changes. Sections and machines
 * are picked from the shared side menu, statuses from a multi-select grid dialog, and personnel
 * from TaskUserActivity, whose result comes back through onActivityResult. The picks are stored in
 * sectionId, machineId, taskStatusId and userId, and getData reads all four to build its request.
 * currKey decides whether a side-menu refresh or pick applies to sections or machines. Machines
 * can only be loaded once a section is set, and their request is also filtered by the current
 * statuses.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanArrangeMachine;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskLoad;
import com.renvibex.moldyun.main.tooling.bean.BeanTaskLoadALS;
import com.renvibex.moldyun.main.tooling.dao.TaskLoadAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务负荷
 */
public class TaskLoadActivity extends BaseContractionActivity implements
        XRecyclerView.LoadingListener {
    /**
     * Holds this activity so that lambdas and anonymous callbacks can call its members without
     * qualifying this; it is set in baseInit.
     */
    private TaskLoadActivity mThis;
    /**
     * The last personnel selection returned by the picker, sent back to it so the picker opens
     * with the same people already chosen.
     */
    private TaskUserParam param;
    private TextView mTaskStatus, mSection, mArrangeMachine, mUser;
    private LinearLayout mTaskStatusL, mSectionL, mArrangeMachineL, mUserL;
    /**
     * Zero means no section or no machine is chosen; getMachine refuses to run while sectionId is
     * zero.
     */
    private long sectionId, machineId;
    /**
     * taskStatusId holds status codes joined by commas and userId holds the picker's ids joined by
     * commas; the names are only used for the labels.
     */
    private String taskStatusId, userId, sectionName, machineName, taskStatusName;
    /**
     * Side-menu keys that tell section data apart from machine data, both in seleSide and in
     * currKey.
     */
    private String keySection = "mfSectionKey", keyMachine = "mfMachineKey";
    private TaskLoadAdapter adapter;
    /**
     * The status options shown in the grid dialog, built the first time the dialog opens.
     */
    private List<MultipleChoiceData> taskStatus;
    /**
     * The statuses the dialog shows as preselected; each confirm replaces it with the user's new
     * choice.
     */
    private List<MultipleChoiceData> seleTaskStatus;
    /**
     * The rows handed to the adapter; each successful load replaces its contents rather than
     * appending to them.
     */
    private List<BeanTaskLoadALS.DataBean> datas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in baseEvents, so only results
        // from the personnel picker are handled here.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE && data != null) {
            param = (TaskUserParam) data.getSerializableExtra("paramObject");
            // Starts as an empty string, so a null result clears the personnel filter instead of
            // keeping the old ids.
            String seleId = "";
            if (param != null) {
                mUser.setText(param.getSeleNameRemoveTrim());
                seleId = param.getSeleId(",");
            } else {
                mUser.setText(R.string.mf_taskLoadPersonnel);
            }
            /*所选人员与上次相同则不做任何操作*/
            if (seleId.equals(mThis.userId))
                return;
            // Example: picking ids 5 and 9 gives "5,9"; if the last value was also "5,9", the
            // early return above skips the reload.
            mThis.userId = seleId;
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keeps its keys in static slots shared by every screen, so they are pointed
        // back at this screen's keys each time it comes to the front.
        SideConstant.KEY_TWO = keySection;
        SideConstant.KEY_THREE = keyMachine;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected void baseFindView(View heardView, View topView, View sliderView) {
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }


    @Override
    protected void baseInit() {
        mThis = this;
        // The base class's four generic label views and their containers are given filter roles
        // here: status, section, machine and personnel.
        mTitle.setText(R.string.mf_taskLoad);
        mTaskStatus = mLable1Tv;
        mSection = mLable2Tv;
        mArrangeMachine = mLable3Tv;
        mUser = mLable4Tv;
        mTaskStatusL = mLable1;
        mSectionL = mLable2;
        mArrangeMachineL = mLable3;
        mUserL = mLable4;

        Intent intent = getIntent();
        if (intent != null) {
            // A caller may pass a preset section; if none is passed, sectionId stays 0 and
            // getSection later picks the first section it loads.
            sectionId = intent.getLongExtra("paramLongId", 0);
            sectionName = intent.getStringExtra("paramString");
        }
        mTaskStatus.setText(R.string.mf_taskStatus);
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
        mArrangeMachine.setText(R.string.mf_ArrangeMachine);
        mUser.setText(R.string.mf_taskLoadPersonnel);

        datas = new ArrayList<>();
        adapter = new TaskLoadAdapter(this);
        xRecyclerView.setAdapter(adapter);
        op.setVisibility(View.GONE);

        seleTaskStatus = MfEnum.TaskLoadStatus.getTaskLoadStatus();
        // The default status filter covers three statuses; their codes are joined with commas for
        // the request and their names with "、" for the label.
        taskStatusId = MfEnum.TaskLoadStatus.已排配.getCode() + "," + MfEnum.TaskLoadStatus.加工中.getCode() + "," + MfEnum.TaskLoadStatus.加工暂停.getCode();
        taskStatusName = MfEnum.TaskLoadStatus.已排配.getStatus() + "、" + MfEnum.TaskLoadStatus.加工中.getStatus() + "、" + MfEnum.TaskLoadStatus.加工暂停.getStatus();
        mTaskStatus.setText(StringUtil.isNotNUllEmpty(taskStatusName) ? taskStatusName : AppUtil.getRessString(R.string.mf_taskStatus));
        fb.setVisibility(View.GONE);
        mSearchInput.setHint(R.string.search_hint_keyWord_MfTaskLoad);
    }

    @Override
    protected void baseEvents() {
        // Section and machine clicks open the side menu, the status click opens a dialog, and the
        // personnel click starts a separate activity.
        mIv_back.setOnClickListener(v -> mThis.finish());
        mSectionL.setOnClickListener(v -> getSection(true));
        mTaskStatusL.setOnClickListener(v -> initTaskStatus());
        mArrangeMachineL.setOnClickListener(v -> getMachine(true));
        mUserL.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);
            if (param != null)
                intent.putExtra("paramObject", param);
            // Passes the existing selection back in and asks for multiple choice, so the returned
            // param can hold several users.
            intent.putExtra("ItTaskUserChoiceType", true);
            intent.putExtra("ItTaskUserTitle", "选择人员");
            startActivityForResult(intent, 4);
        });
    }

    /**
     * 获取侧滑工段数据
     */
    private void getSection(boolean isOpen) {
        // Clears the section data stored under the shared key, then stores the current section
        // again if one is set, so the menu can still show it as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, "" + sectionId, "", sectionName);
        }
        // Set before the request is sent so that later refreshes and picks in the side menu are
        // handled as section actions.
        currKey = keySection;
        BeanMfSection bean = new BeanMfSection();
        bean.setUrlType(1);
        // Only a user-opened menu restarts at page one and shows the loading dialog; background
        // refreshes keep the current page.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String str) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMfSectionALS als = FastJsonUtils.getSingleBean(response, BeanMfSectionALS.class);
                        if (als != null && als.getData() != null) {
                            // Page one replaces the menu list, and later pages add to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> temp = AnnotationUtils.copyList(als.getData());
                            if (temp != null) {
                                SideSearchData localData = seleSide.get(currKey);
                                if (localData != null) {
                                    // On page one with no keyword, a remembered section missing
                                    // from the results is placed before them so it stays visible;
                                    // on later pages, if it does appear in the results, the copy
                                    // at index 0 is removed so it is not listed twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !temp.contains(localData)) {
                                        sideDataList.add(localData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && temp.contains(localData)) {
                                        sideDataList.remove(0);
                                    }
                                } else {
                                    // With no remembered selection and no section chosen yet, the
                                    // first section returned is picked automatically, its tasks
                                    // are reloaded and its machines are loaded without opening
                                    // the menu. getMachine
                                    // sets currKey to the machine key before it sends its request,
                                    // so later side-menu refreshes and picks act on machines, not
                                    // sections.
                                    if (temp.size() > 0 && sectionId == 0) {
                                        sectionId = StringUtil.stringToLong(temp.get(0).getId());
                                        sectionName = StringUtil.removeStrNull(temp.get(0).getName());
                                        mSection.setText(sectionName);
                                        getData(true);
                                        getMachine(false);
                                    }
                                }
                                // Added after the remembered item so that, on page one, the
                                // remembered entry stays at index 0.
                                sideDataList.addAll(temp);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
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
     * 初始化任务负荷状态
     */
    private void initTaskStatus() {
        // The option list is built only once, so each later opening reuses the same objects.
        if (taskStatus == null || taskStatus.size() == 0) {
            taskStatus = MfEnum.TaskLoadStatus.getTaskLoadStatus();
        }
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(taskStatus);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleTaskStatus);
        // Only the confirm button applies the choice; the callback receives the selected option
        // objects.
        DialogManger.dialogGridSelector(mThis, param, null, (seleCallBack, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                seleTaskStatus = (List<MultipleChoiceData>) seleCallBack;
                if (seleTaskStatus != null) {
                    String id = "", name = "";
                    for (MultipleChoiceData bean : seleTaskStatus) {
                        // Example: picking statuses with ids 1 and 3 builds "1,3,", which the trim
                        // below turns into "1,3"; the names are joined the same way with "、".
                        id += bean.getBaseId() + ",";
                        name += bean.getBaseVaule_1() + "、";
                    }
                    id = StringUtil.cutLastSpecifiedCharacter(id, ",");
                    name = StringUtil.cutLastSpecifiedCharacter(name, "、");
                    /*判断是否选择了同样任务状态*/
                    if (id.equals(mThis.taskStatusId))
                        return;
                    mThis.taskStatusId = id;
                    mThis.taskStatusName = name;
                }
                // Shows the joined status names, or the default status text when there are none.
                mTaskStatus.setText(StringUtil.isNotNUllEmpty(mThis.taskStatusName) ? mThis.taskStatusName : AppUtil.getRessString(R.string.mf_taskStatus));
            }
            onRefresh();
        });
    }

    /**
     * 获取排配机床列表
     */
    private void getMachine(boolean isOpen) {
        // Machines belong to a section, so without one the user is asked to pick a section first.
        if (sectionId == 0) {
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectSection);
            return;
        }
        // Resets the shared machine slot and stores the current machine again, in the same way
        // getSection does for sections.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (machineId != 0) {
            SideConstant.reducingData(keyMachine, "" + machineId, "", machineName);
        }

        currKey = keyMachine;
        if (isOpen)
            sidePageNum = 1;
        BeanArrangeMachine bean = new BeanArrangeMachine();
        bean.sectionId = "" + sectionId;
        // The machine list uses the current status filter, so a change of statuses can change
        // which machines are offered.
        bean.mfStatus = taskStatusId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMfMachineALS als = FastJsonUtils.getSingleBean(response, BeanMfMachineALS.class);
                        // Unlike the section list, an empty machine result counts as no data; the
                        // menu list is left as it was, and only an explicit open shows a toast.
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());
                            if (list != null) {
                                SideSearchData localData = seleSide.get(currKey);
                                if (localData != null) {
                                    // Uses the same rule for keeping the remembered machine in
                                    // view as the section list uses.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(localData)) {
                                        sideDataList.add(localData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(localData)) {
                                        sideDataList.remove(0);
                                    }
                                } else {
                                    if (list.size() > 0 && sectionId == 0) {
                                        sectionId = StringUtil.stringToLong(list.get(0).getId());
                                        sectionName = StringUtil.removeStrNull(list.get(0).getName());
                                        mSection.setText(sectionName);
                                        getData(true);
                                        getMachine(false);
                                    }
                                }

                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        } else {
                            // Only a user-opened request shows this toast; background reloads fail
                            // quietly.
                            if (isOpen)
                                ToastUtil.showSecurity(R.string.mf_hint_currSectionNotMachine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // Pull-down reloads the section menu in the background and the task list with the loading
        // dialog.
        getSection(false);
        getData(true);
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // currKey is set by whichever of getSection or getMachine ran last, so side-menu paging
        // refreshes the list that is currently shown.
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (keyMachine.equals(currKey)) {
            getMachine(false);
        }
    }

    @Override
    protected void setSideData(String id, String key) {
        if (keySection.equals(currKey)) {
            // An id that parses to zero means no section, so it is rejected with a toast because
            // the screen needs a section.
            if (StringUtil.stringToLong(id) == 0) {
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            /*判断是否选择了同样工段*/
            if (sectionId == StringUtil.stringToLong(id))
                return;
            sectionId = StringUtil.stringToLong(id);

            // A new section clears the machine choice, since machines are loaded per section.
            sectionName = key;
            machineId = 0;
            machineName = "";

            mSection.setText(StringUtil.isNotNUllEmpty(key) ? sectionName : AppUtil.getRessString(R.string.mf_Section));
            mArrangeMachine.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.mf_ArrangeMachine));
        } else if (keyMachine.equals(currKey)) {
            // Picking the machine that is already selected does nothing; any other pick, including
            // an id of zero, replaces it.
            if (machineId == StringUtil.stringToLong(id))
                return;
            machineId = StringUtil.stringToLong(id);
            machineName = key;
            mArrangeMachine.setText(StringUtil.isNotNUllEmpty(key) ? machineName : AppUtil.getRessString(R.string.mf_ArrangeMachine));
        }
        // Both branches end here, so every accepted pick triggers onRefresh with the updated
        // filters.
        onRefresh();
    }


    @Override
    protected void getData(boolean isLoad) {
        if (isLoad)
            DialogManger.showLoadingDialog(mThis);
        BeanTaskLoad bean = new BeanTaskLoad();
        // Each filter field is filled from the current state, so this request always uses the
        // latest section, statuses, users, machine and keyword together.
        bean.sectionId = StringUtil.numToStrRemoveZero("" + sectionId, true);
        bean.mfStatus = taskStatusId;
        bean.owners = StringUtil.removeStrNull(userId);
        bean.machineId = StringUtil.longRemoveZero(machineId);
        bean.scheduleObject = keyWord;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                // pageNum decides whether the pull-to-refresh or the load-more indicator is
                // stopped, so the list's spinner does not keep running after an error.
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The indicator is stopped before the response is parsed, so it ends even if
                // parsing throws below.
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanTaskLoadALS als = FastJsonUtils.getSingleBean(response, BeanTaskLoadALS.class);
                        if (als != null && als.getData() != null) {
                            // The whole result comes in one response, so the list is replaced and
                            // load-more is turned off.
                            datas.clear();
                            datas.addAll(als.getData());
                            xRecyclerView.setNoMore(true);
                        }
                        // If the response had no data, datas keeps its earlier rows; only an empty
                        // datas shows the no-more-data hint.
                        if (datas.size() > 0) {
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                            hintNoData();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // For any other response code the server's message is shown as the
                        // empty-list hint.
                        String hint = FastJsonUtils.getStringMessage(response);
                        setNodataHint(hint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
