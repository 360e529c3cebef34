/*
 * Shows a paged list of machine repair requests that can be filtered by machine, applicant,
 * status, date range and search keyword, and lets the user delete or submit several requests at
 * once. Machine and applicant options come from the server and are shown in a side menu, and
 * currKey records which of the two is open. Status uses a one-column picker and the date range
 * uses a two-date picker. Each filter change stores the new value in a field and calls onRefresh,
 * and getData reads all those fields when it builds the list query. A toolbar icon toggles the
 * adapter's batch mode, and changeEditStatus then shows or hides the delete/submit bar to match.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineBySectionId;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairRequest;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairRequestALS;
import com.renvibex.moldyun.main.ems.bean.BeanOpRepairRequest;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MachineRepairRequestAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MachineRepairRequestActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Header filter labels; baseInit points them at the base class's four label TextViews.
     */
    private TextView mMachineName, mStatus, mApplyUser, mDate;

    /**
     * Zero means nothing is chosen: getMachine and getUser put a selection back into the side menu
     * only when its id is non-zero, and setSideData compares against these to skip reloads.
     */
    private long machineId, userId;

    /**
     * Kept beside the ids so the header can show the chosen name and the side menu can restore the
     * chosen entry.
     */
    private String machineName, userName;

    private LinearLayout mMachineNameL, mStatusL, mApplyUserL, mDateL;

    /**
     * Both keys are compared with currKey to tell whether the machine menu or the applicant menu
     * produced a callback.
     */
    private String keyMachine = "emsMachineKey";

    private String keyUser = "emsUserKey";

    /**
     * Built once, on the first initStatus call, and then reused.
     */
    private OptionsPickerView pvOptionsStatus;

    /**
     * Zero until a status is picked; getData sends it through numToStrRemoveZero like the other
     * ids.
     */
    private long statusId;

    private String statusName;

    /**
     * Loaded lazily from EmsEnum.RepairRequestStatus the first time the status label is tapped.
     */
    private List<BeanData> mBeanDataStatus;


    private MachineRepairRequestAdapter mAdapter;

    /**
     * Holds rows from every page loaded so far; getData clears it only when a first-page response
     * arrives.
     */
    private List<BeanMachineRepairData> datas;

    /**
     * Used inside lambdas and anonymous callbacks, where this would name the callback object
     * instead of the activity.
     */
    private MachineRepairRequestActivity mThis;

    /**
     * Buttons of the batch operation bar, which stays hidden until batch mode is on.
     */
    private TextView mOpCheckAll, mOpDelete, mOpSubmit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the add screen started from fbImg; only result code 11 from that
        // screen reloads the list, and any other result is ignored.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ems_machine_repair_request_layout;
    }

    @Override
    protected void baseFindView(View parent, View header, View op) {
        mOpCheckAll = parent.findViewById(R.id.op_emsMRR_checkAll);
        mOpDelete = parent.findViewById(R.id.op_emsMRR_delete);
        mOpSubmit = parent.findViewById(R.id.op_emsMRR_submit);
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    public void onResume() {
        // The keys go into static SideConstant fields, so they are written again each time this
        // screen comes to the foreground.
        super.onResume();
        SideConstant.KEY_ONE = keyMachine;
        SideConstant.KEY_TWO = keyUser;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_MachineRepairRequest);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_RepairRequest);
        mMachineName = mLable1Tv;
        mStatus = mLable2Tv;
        mApplyUser = mLable3Tv;
        mDate = mLable4Tv;
        mMachineNameL = mLable1;
        mStatusL = mLable2;
        mApplyUserL = mLable3;
        mDateL = mLable4;
        mMachineName.setText(R.string.ems_machineName);
        mStatus.setText(R.string.ems_status);
        mApplyUser.setText(R.string.common_ApplyUser);
        mDate.setText(R.string.common_ApplyTime);
        // The batch bar and its gap start hidden, and the add image is shown in place of fb.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mRight2.setImageResource(R.mipmap.nav_ic_choose);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // The adapter starts empty; getData hands it rows once a response arrives.
        datas = new ArrayList<>();
        mAdapter = new MachineRepairRequestAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void baseEvents() {
        //返回
        mIv_back.setOnClickListener(view -> mThis.finish());
        //选择设备名称
        mMachineNameL.setOnClickListener(view -> getMachine(true));
        //选择状态
        mStatusL.setOnClickListener(view -> initStatus());
        //选择申请人
        mApplyUserL.setOnClickListener(view -> getUser(true));
        //选择时间
        mDateL.setOnClickListener(view -> initTime());


        mOpCheckAll.setOnClickListener(view -> {
            // Select-all works only on the adapter's waiting rows. With 3 waiting rows and 1
            // selected, the selection becomes all 3 and the button reads cancel; pressing again
            // when all 3 are selected clears the selection.
            if (mAdapter.getSeleDatas().size() < mAdapter.getWaitData().size()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getWaitData());
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_cancel);
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_checkAll);
            }
        });

        mRight2.setOnClickListener(v -> {
            // The flag is flipped first so that changeEditStatus reads the new mode.
            mAdapter.setEdit(!mAdapter.isBatchOp());
            changeEditStatus();
        });

        fbImg.setOnClickListener(v -> {
            // Without the add permission the tap does nothing; request code 4 is the one
            // onActivityResult checks.
            if (!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Add", true)) return;
            startActivityForResult(new Intent(mThis, MachineRepairEditActivity.class), 4);
        });

        mOpDelete.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Delete", true)) return;
            // An empty selection shows a hint toast and no request is sent.
            if (mAdapter.getSeleDatas().size() == 0)
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            else {
                // Op type 0 deletes the selected rows, whose ids are joined with commas.
                opRepairRequest(0, ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","));
            }
        });

        mOpSubmit.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("ems.MachineRepairRequest.Submit", true)) return;
            if (mAdapter.getSeleDatas().size() == 0)
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            else {
                // Op type 1 submits the selected rows, using the same comma-joined ids as delete.
                opRepairRequest(1, ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","));
            }


        });
    }

    /**
     * Posts one batch operation for the given ids. On a success code it shows a toast, leaves
     * batch mode and reloads the list; any other code, an exception or a network error only closes
     * the loading dialog, so the selection stays in place.
     */
    public void opRepairRequest(int opType, String ids) {
        BeanOpRepairRequest bean = new BeanOpRepairRequest();
        bean.setOpTypey(opType);
        bean.ids = ids;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Batch mode is turned off before changeEditStatus runs, so the bar is
                        // hidden and the toolbar icon goes back to choose.
                        mAdapter.setEdit(false);
                        changeEditStatus();
                        onRefresh();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps the batch bar, its gap and the toolbar icon in step with the adapter's batch flag, and
     * redraws the rows so they show or hide selection.
     */
    private void changeEditStatus() {
        if (!mAdapter.isBatchOp()) {
            op.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_choose);
        } else {
            op.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_cancel);
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Called when the side menu refreshes or loads more; it repeats the request for whichever
        // menu is open, with isOpen false, so the page number is kept and the menu is not
        // reopened.
        if (keyMachine.equals(currKey)) {
            getMachine(false);
        } else if (keyUser.equals(currKey)) {
            getUser(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keyMachine.equals(currKey)) {
            // Picking the entry that is already selected returns early, so the list is not
            // reloaded for a change that has no effect.
            if (machineId == StringUtil.stringToLong(id)) return;
            machineId = StringUtil.stringToLong(id);
            machineName = name;
            // An empty name puts the placeholder label back in the header.
            mMachineName.setText(StringUtil.isNotNUllEmpty(name) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        } else if (keyUser.equals(currKey)) {
            if (userId == StringUtil.stringToLong(id)) return;
            userId = StringUtil.stringToLong(id);
            userName = name;
            mApplyUser.setText(StringUtil.isNotNUllEmpty(name) ? userName : AppUtil.getRessString(R.string.common_ApplyUser));
        }
        // Also runs when currKey matches neither key, so the list is reloaded in that case too.
        onRefresh();
    }

    @Override
    protected void getData(boolean isShowDilog) {
        BeanMachineRepairRequest bean = new BeanMachineRepairRequest();
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        bean.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        bean.requestUserId = StringUtil.numToStrRemoveZero(userId, false);
        bean.dateStart = startDate;
        bean.dateEnd = endDate;
        bean.status = StringUtil.numToStrRemoveZero(statusId, false);
        // The text typed into the search box is sent as the keyword filter.
        bean.requestNoOrMachineNameLike = keyWord;
        if (isShowDilog)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The first page ends the pull-to-refresh animation, and later pages end the
                // load-more animation.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineRepairRequestALS als =
                                FastJsonUtils.getSingleBean(response, BeanMachineRepairRequestALS.class);
                        // A missing data array leaves datas unchanged, so the rows already shown
                        // stay.
                        if (als != null && als.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                                // On a first page the select-all button goes back to its check-all
                                // text.
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }
                            // Both branches add the rows, but a short page also marks the list as
                            // having no more pages: with pageSize 10, a reply of 7 rows sets
                            // no-more.
                            if (als.getData().size() >= pageSize) {//是否有更多数据判断
                                datas.addAll(als.getData());
                            } else {
                                datas.addAll(als.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // An empty page after the first keeps the earlier rows visible, because
                        // datas is not empty; the hint shows only when nothing at all has loaded.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument is true only for the first page.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }

                    } else {
                        // For a failure code, the server's message is shown in the no-data hint.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void loadDown() {
        // Reloads the list with the loading dialog shown.
        getData(true);
    }

    /**
     * 获取设备
     */
    private void getMachine(boolean isOpen) {
        // Clears side-menu data stored under the published machine key, then puts the current
        // machine back, if one is chosen, so the menu can mark it.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (machineId != 0) {
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName);
        }
        // Set before the request is sent, so the callbacks and setSideData treat the results as
        // machines.
        currKey = keyMachine;
        if (isOpen) {
            // The machine request carries no page number or keyword; only the side menu's
            // sidePageNum is reset here.
            sidePageNum = 1;
        }
        BeanEmsMachineBySectionId bean = new BeanEmsMachineBySectionId();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // After a failure, the refresh ends when sidePageNum is 1 and the load-more ends
                // otherwise.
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
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanEmsMachineALS als = FastJsonUtils.getSingleBean(response, BeanEmsMachineALS.class);
                        // An empty machine list is ignored, so the menu keeps its previous entries
                        // and does not open.
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // Converts the machine beans into the side menu's item type.
                            List<SideSearchData> endList = AnnotationUtils.copyList(als.getData());//强转集合，因为父类不能转子类
                            if (endList != null) {
                                // Keeps the chosen entry in view. On page 1 with no keyword, if
                                // the results lack it, it is added to the just-cleared list, so it
                                // sits at index 0. On a later page that does contain it, index 0
                                // is removed, so the entry is not shown twice.
                                SideSearchData datas = seleSide.get(currKey);
                                if (datas != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !endList.contains(datas)) {
                                        sideDataList.add(datas);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && endList.contains(datas)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(endList);
                                mSideView.setMenuDataList(sideDataList);
                                // The menu opens only when a header tap started this load; refresh
                                // and load-more calls just update its items.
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
     * 申请人
     */
    private void getUser(boolean isOpen) {
        // Works like getMachine but for applicants, and this request does carry paging and the
        // side keyword.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (userId != 0) {
            SideConstant.reducingData(keyUser, userId + "", "", userName);
        }
        currKey = keyUser;
        BeanUser bean = new BeanUser();
        bean.pageSize = sidePageSize;
        // Opening the menu always asks for page 1, whatever page the menu was on before.
        bean.pageNum = isOpen ? 1 : sidePageNum;
        bean.keyWord = sideKeyWord;
        if (isOpen) {
            sidePageNum = 1;
            // The loading dialog is shown only when the menu is being opened.
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String errorMsg) {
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
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanEmsUserALS als = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        // Unlike the machine menu, an empty applicant list is still applied, so on
                        // page 1 it clears the menu.
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // Converts the applicant beans into the side menu's item type.
                            List<SideSearchData> endList = AnnotationUtils.copyList(als.getData());//强转集合，因为父类不能转子类
                            if (endList != null) {
                                // Restores the chosen applicant the same way getMachine does: it
                                // is added on page 1 if missing and index 0 is removed on later
                                // pages.
                                SideSearchData datas = seleSide.get(currKey);
                                if (datas != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !endList.contains(datas)) {
                                        sideDataList.add(datas);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && endList.contains(datas)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(endList);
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
     * 初始化状态
     */
    private void initStatus() {
        // Options are loaded only once; if they still cannot be had, no picker is shown.
        if (mBeanDataStatus == null) {
            mBeanDataStatus = EmsEnum.RepairRequestStatus.getBeanDatas();
        }
        if (mBeanDataStatus == null) return;
        // Clears any title left on the shared options by another picker.
        if (options != null)
            options.setTitleText("");

        if (pvOptionsStatus == null) {
            // The picker and its callback are built once, on the first call, and reused
            // afterwards.
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus,
                    list -> {
                        // The picker returns the name at index 0 and the id at index 1; a shorter
                        // or null list skips the update but still resets the label and reloads.
                        if (list != null && list.size() > 1) {
                            // Picking the same status again returns early, without a reload.
                            if (statusId == StringUtil.stringToLong(list.get(1))) return;
                            statusId = StringUtil.stringToLong(list.get(1));
                            statusName = StringUtil.removeStrNull(list.get(0));
                            // When the id equals the code of EmsEnum.MachineAccountStatus.全部, the
                            // name is cleared, so the header shows the placeholder.
                            if (statusId == EmsEnum.MachineAccountStatus.全部.getCode()) {//选择的是全部
                                statusName = "";
                            }
                        }
                        mStatus.setText(StringUtil.isNotNUllEmpty(statusName) ? statusName : AppUtil.getRessString(R.string.ems_status));
                        onRefresh();
                    });
        }
        if (pvOptionsStatus != null) {
            pvOptionsStatus.show();
        }
    }

    /**
     * Built anew on each initTime call, seeded with the current range.
     */
    private DoubleTimePickerView pvTime;

    /**
     * Both dates are in DateUtils.timeformat, are null before the first pick and become empty
     * strings when the range is cleared.
     */
    private String startDate, endDate;

    /**
     * 选择开始时间，结束时间
     */
    private void initTime() {
        // Only the first three of the six picker columns are enabled.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, list -> {
            // Two values set a range; a null list clears the range and resets the label; a list of
            // any other size changes nothing but still reaches onRefresh.
            if (list != null && list.size() == 2) {
                //获取开始时间和结束时间
                String newStart = list.get(0);
                String newEnd = list.get(1);
                //时间比较
                if (DateUtils.getTimestamp(DateUtils.timeformat, newStart) > DateUtils.getTimestamp(DateUtils.timeformat, newEnd)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                // The new dates are stored before the label check below, so a range whose label
                // text is unchanged is still kept, but the list is not reloaded.
                startDate = newStart;
                endDate = newEnd;
                // The label shows both dates in the shorter timeformat_XX_Md layout, joined by " ~
                // ".
                String startTime = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate);
                String endTime = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                String ss = startTime + " ~ " + endTime;
                // If the new label equals the current one, it returns without reloading.
                if (mDate.getText().toString().equals(ss)) return;
                mDate.setText(ss);
            } else if (list == null) {
                //清空条件,重新获取数据
                mDate.setText(R.string.common_ApplyTime);
                startDate = "";
                endDate = "";
            }
            // Reached after a new range is set, after a clear, and for a list of any other size.
            onRefresh();
        });
        pvTime.show();
    }
}
