/*
 * Lists material requisition orders page by page and lets the user narrow them by applicant, date
 * range, order status and task status. baseInit sets the default filters and the adapter, and
 * baseEvents wires each filter row to its picker or dialog. Each confirmed filter change stores
 * its value in a field and calls onRefresh. getData reads those shared filter fields and pageNum
 * into a BeanMR request, then replaces or extends the datas list that feeds MRAdapter. Opening the
 * editor for a new or existing order, deleting and cancelling all lead back to onRefresh once the
 * editor or the server reports success.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanMR;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRCancel;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRDelete;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRMALS;
import com.renvibex.moldyun.main.warehouse.dao.MRAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 原材料领料单 -- 包含四大字段（领用人 时间 状态 任务状态）
 **/
public class MaterialRequisitionActivity extends BaseContractionActivity {

    /**
     * Holds this activity so lambdas and anonymous callbacks can use it as a Context without
     * qualifying this.
     */
    private MaterialRequisitionActivity mThis;

    /**
     * Each filter has a clickable row and a text; the text shows the default caption until a value
     * is chosen, then shows the chosen value.
     */
    private LinearLayout mUser;
    private TextView mUserTv;

    private LinearLayout mTime;
    private TextView mTimeTv;

    private LinearLayout mStatus;
    private TextView mStatusTv;

    private LinearLayout mTaskStatus;
    private TextView mTaskStatusTv;

    // 数据
    private MRAdapter adapter;

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Aliases the four inherited label rows and texts so the rest of the class refers to them
        // by filter.
        mUser = mLable1;mTime = mLable2;mStatus = mLable3;mTaskStatus = mLable4;
        mUserTv = mLable1Tv;mTimeTv = mLable2Tv;mStatusTv = mLable3Tv;mTaskStatusTv = mLable4Tv;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void setSideData(String pid, String Pname) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void baseInit() {
        mThis = this;
        // title
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.whs_mrm_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_LLNO_MoldNo);

        mUserTv.setText(R.string.common_ApplyUser);
        mTimeTv.setText(R.string.common_ApplyTime);
        mStatusTv.setText(R.string.whs_LLOrder_status);
        mTaskStatusTv.setText(R.string.whs_LL_status);

        // Hides the operation bar and its gap, and swaps the floating button for the image button
        // that opens a new order.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);


        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);

        //背景
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);


        // Picker styling comes from a local JSON asset; the inherited options are replaced only
        // when the file parses and carries data, otherwise they stay as they were.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null) {
            options = localSingleBean.getData();
        }
        // 领料单状态
        seleStatus = WhsmEnum.MRStatus.getMultipleChoiceData("20,");
        // Turns the preset selection into mPStatusId and the label text without calling onRefresh,
        // since nothing has loaded yet; the task status line below does the same.
        changeStatus(false);

        // 任务状态
        seleTaskStatus = WhsmEnum.TaskStatus.getMultipleChoiceData("0,1,2,");
        changeTaskStatus(false);

        // 列表
        datas = new ArrayList<>();
        // datas starts empty and is handed to the adapter only in getData, once rows arrive.
        adapter = new MRAdapter(mThis);
        xRecyclerView.setAdapter(adapter);


        //时间
        startDate = DateUtils.getPreviousMonthsSpecified(-1 , endDate = DateUtils.getDate(DateUtils.timeformat) , DateUtils.timeformat);
        // endDate is assigned inside the argument on the line above, so it holds today's date
        // before startDate is derived from it with -1. Both stay in DateUtils.timeformat, and only
        // the label uses the shorter timeformat_XX_Md form.
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) +" ~ "+ DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
    }

    @Override
    protected void baseEvents() {

        mIv_back.setOnClickListener(v -> mThis.finish());

        mUser.setOnClickListener(v -> initUser());

        mTime.setOnClickListener(v -> initTime());

        mStatus.setOnClickListener(v -> initStatus());

        mTaskStatus.setOnClickListener(v -> initTaskStatus());


        // Request code 4 is shared by the new-order and edit paths, so onActivityResult handles
        // both with one check.
        fbImg.setOnClickListener(v -> startActivityForResult(new Intent(mThis,MREditActivity.class), 4));

        adapter.setOnClickWithParamCallBack((type, object, holder) -> {
            // item点击事件
            BeanMRMALS.DataBean dataBean = (BeanMRMALS.DataBean) object;
            Intent mIntent = new Intent(mThis,MREditActivity.class);
            // The tapped row's DataBean goes to the editor under "paramObject"; the new-order path
            // sends no extra.
            mIntent.putExtra("paramObject",dataBean);
            startActivityForResult(mIntent,4);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 from the editor reloads the list; returning with any other code
        // leaves the list as it is.
        if(requestCode == 4 && resultCode == 11){
            onRefresh();
        }
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void getData(boolean isShowLoading) {

        // The request is rebuilt from the current filter fields on every call, so the server
        // receives whatever the pickers last stored.
        BeanMR beanMR = new BeanMR();
        beanMR.pageNum = pageNum;
        beanMR.pageSize = pageSize;
        beanMR.status = mPStatusId;
        beanMR.takeStatus = mPTaskStatusId;
        beanMR.timeStart = DateUtils.getStartTime(startDate,DateUtils.timeformat);
        beanMR.timeEnd = DateUtils.getEndTime(endDate,DateUtils.timeformat);
        beanMR.takeUserId = StringUtil.numToStrRemoveZero(userId,true);
        beanMR.appTakeNoMoldNo = keyWord;

        if(isShowLoading)DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(mThis).JsonPost(beanMR, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
               DialogManger.dismissLoadingDialog();
               // On page 1 only the refresh spinner is stopped. For a later page, pageNum is
               // stepped back by one so it again names the last page that loaded: a failed page 3
               // leaves it at 2.
               if (pageNum == 1) {
                   xRecyclerView.refreshComplete();
               } else {
                   xRecyclerView.loadMoreComplete();
                   pageNum--;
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

                // The loading dialog and spinners are already stopped here, so a parse exception,
                // which is only printed, leaves the screen idle with the old rows.
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanMRMALS beans = FastJsonUtils.getSingleBean(response, BeanMRMALS.class);
                        if (beans != null && beans.getData() != null){
                            // A first page replaces the list; later pages append to it.
                            if (pageNum == 1)datas.clear();
                            if (beans != null && beans.getData() != null) {
                                datas.addAll(beans.getData());
                                // A short page ends paging. With pageSize 10, a response of 7 rows
                                // sets no-more. A full page of 10 leaves paging on, and the next
                                // call that returns 0 rows then sets it.
                                if (beans.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }

                            // The list is shown and the hint hidden only when rows exist after
                            // merging; otherwise the empty-data text is shown.
                            if(datas.size() > 0){
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            }else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }

                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code puts the server's message into the no-data hint,
                        // whatever page was requested.
                        String strMes = FastJsonUtils.getStringMessage(response);
                        setNodataHint(strMes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Built once on first use: an "all" entry with id 0, then the logged-in user, so those are the
     * only two applicants that can be picked.
     */
    private List<BeanData> mPvUserData;

    private void initUser(){
        if (mPvUserData == null){
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));

            BeanData defData = new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId());
            mPvUserData.add(defData);
        }

        if(mPvUserData == null)return;
        if(options != null)options.setTitleText("");
        // The picker is created once and reused, so it keeps the list and options it was given on
        // first open.
        if(mPvUser == null){
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, data -> {
                // The callback list is read as name at index 0 and id at index 1. Choosing the
                // id-0 entry restores the default caption. onRefresh runs even when the list is
                // null or too short.
                if (data != null && data.size() > 1){
                    userId = StringUtil.stringToLong(data.get(1));
                    mUserTv.setText(data.get(0));

                    if(userId == 0)mUserTv.setText(R.string.common_ApplyUser);
                }
                onRefresh();
            });
        }
        if(mPvUser != null){
            mPvUser.show();
        }

    }

    /**
     * 0 means no applicant filter, matching the "all" entry.
     */
    public long userId = 0;// 领用人
    private OptionsPickerView mPvUser;// 领用人

    /**
     * Both use DateUtils.timeformat; they become empty strings after the range is cleared.
     */
    public String startDate,endDate;// 时间
    private DoubleTimePickerView pvTime;// 时间

    /**
     * 选择区间时间
     */
    private void initTime() {
        // A new picker is built on each tap, seeded with the current range and showing only year,
        // month and day columns.
        pvTime = PickerDialog.initDoubleTimePicker(
                "",
                mThis,
                new String[]{startDate,endDate},
                new boolean[]{true, true, true, false, false, false},
                (T) -> {
                    if (T != null && T.size() == 2){
                            String startDateTemp = T.get(0);
                            String endDateTemp = T.get(1);
                            // Confirming the same range again returns before onRefresh, so nothing
                            // reloads.
                            if(startDateTemp.equals(startDate) && endDateTemp.equals(endDate))return;
                            long startTime = DateUtils.getTimestamp(DateUtils.timeformat, startDateTemp);
                            long endTime = DateUtils.getTimestamp(DateUtils.timeformat, endDateTemp);
                            // A start later than the end is rejected with a toast, and the
                            // previous range is kept without reloading.
                            if (startTime > endTime){
                                ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                                return;
                            }
                            startDate = startDateTemp;
                            endDate = endDateTemp;
                            String startTimeStRtemp = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate);
                            String endTimeStRtemp = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                            String hintTemp =  startTimeStRtemp+" ~ "+endTimeStRtemp;
                            mTimeTv.setText(hintTemp);
                    } else {
                        // A null result clears the range and restores the default caption; if the
                        // range is already cleared it returns without reloading. A non-null result
                        // whose size is not 2 changes nothing but still reaches onRefresh.
                        if (T == null){
                            if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.common_ApplyTime)))return;
                            mTimeTv.setText(R.string.common_ApplyTime);
                            startDate = "";
                            endDate = "";
                        }
                    }
                    onRefresh();
        });
        if (!pvTime.isShowing()){
            pvTime.show();
        }
    }


    /**
     * Ids are joined with commas for the request and names with 、 for the label; a name is only
     * updated together with its ids.
     */
    public String mPStatusId; private String mPStatusName;// 领料单状态
    public String mPTaskStatusId; private String mPTaskStatusName;// 任务状态
    /**
     * Full option lists, loaded the first time each dialog opens.
     */
    private List<MultipleChoiceData> Status,TaskStatus_2;// 筛选数据
    /**
     * Current selections, preset in baseInit and replaced only on confirm.
     */
    private List<MultipleChoiceData> seleStatus, seleTaskStatus;// 选中的

    /**
     * 领料单状态
     */
    private void initStatus(){
        // An empty filter string loads every order status as an option.
        if (Status == null || Status.size() == 0) {
            Status = WhsmEnum.MRStatus.getMultipleChoiceData("");
        }

        DialogParam mDialogParam = new DialogParam();
        mDialogParam.setTitle("");
        mDialogParam.setDialogDatas(Status);
        // Tapping outside or pressing back does not close the dialog, so it ends only through its
        // cancel or confirm button.
        mDialogParam.setOutCancel(false);
        mDialogParam.setBackCancel(false);
        mDialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        mDialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        mDialogParam.setMaxSeleValue(0);
        mDialogParam.setGridNum(1);
        mDialogParam.setGridType(DialogParam.GridType_NoBorder);
        mDialogParam.setSeleDialogDatas(seleStatus);
        DialogManger.dialogGridSelector(mThis, mDialogParam, null, (selee, dialog, type) -> {
            // 点击事件
            dialog.dismiss();
            // Only the confirm button applies the selection; cancel keeps the old one.
            if(type == DialogManger.Positive){
                seleStatus = selee;
                changeStatus(true);
            }
        });
    }
    /**
     * Joins the selected ids and names, then trims the trailing separator: ids 1 and 3 named A and
     * B give "1,3" and "A、B". If the id string matches the current one, it returns before touching
     * the label or refreshing. With a null selection only the label is set, from the stored name
     * or the default caption.
     */
    private void changeStatus(boolean isRefresh){
        if (seleStatus != null) {
            String idTemp = "";
            String idTemp2 = "";
            for (MultipleChoiceData item : seleStatus) {
                idTemp = idTemp + item.getBaseId() + ",";
                idTemp2 = idTemp2 + item.getBaseVaule_1() + "、";
            }
            idTemp = StringUtil.cutLastSpecifiedCharacter(idTemp, ",");
            idTemp2 = StringUtil.cutLastSpecifiedCharacter(idTemp2, "、");

            // The first call always gets past this check because mPStatusId starts null.
            if (idTemp.equals(mPStatusId)) return;
            mPStatusId = idTemp;
            mPStatusName = idTemp2;

            if(isRefresh)onRefresh();// 触发刷新
        }
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.whs_LLOrder_status));
    }

    /**
     * 任务状态
     */
    private void initTaskStatus(){
        // An empty filter string loads every task status as an option; the dialog below follows
        // the same rules as the order status one.
        if (TaskStatus_2 == null || TaskStatus_2.size() == 0) {
            TaskStatus_2 = WhsmEnum.TaskStatus.getMultipleChoiceData("");
        }

        DialogParam mDialogParam = new DialogParam();
        mDialogParam.setTitle("");
        mDialogParam.setDialogDatas(TaskStatus_2);
        mDialogParam.setOutCancel(false);
        mDialogParam.setBackCancel(false);
        mDialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        mDialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        mDialogParam.setMaxSeleValue(0);
        mDialogParam.setGridNum(1);
        mDialogParam.setGridType(DialogParam.GridType_NoBorder);
        mDialogParam.setSeleDialogDatas(seleTaskStatus);
        DialogManger.dialogGridSelector(mThis, mDialogParam, null, (selee, dialog, type) -> {
            // 点击事件
            dialog.dismiss();
            if(type == DialogManger.Positive){
                seleTaskStatus = selee;
                changeTaskStatus(true);
            }
        });
    }
    /**
     * Works like changeStatus, for the task status id, name and label.
     */
    private void changeTaskStatus(boolean isRefresh){
        if (seleTaskStatus != null) {
            String idTemp = "";
            String idTemp2 = "";
            for (MultipleChoiceData item : seleTaskStatus) {
                idTemp = idTemp + item.getBaseId() + ",";
                idTemp2 = idTemp2 + item.getBaseVaule_1() + "、";
            }
            idTemp = StringUtil.cutLastSpecifiedCharacter(idTemp, ",");
            idTemp2 = StringUtil.cutLastSpecifiedCharacter(idTemp2, "、");

            if (idTemp.equals(mPTaskStatusId)) return;
            mPTaskStatusId = idTemp;
            mPTaskStatusName = idTemp2;

            if(isRefresh)onRefresh();// 触发刷新
        }
        mTaskStatusTv.setText(StringUtil.isNotNUllEmpty(mPTaskStatusName) ? mPTaskStatusName : AppUtil.getRessString(R.string.whs_LL_status));
    }


    // 列表数据
    private List<BeanMRMALS.DataBean> datas;

    /**
     * Sends the row's whmsTakeId as the delete request's whmsTakeIds. Success shows a toast and
     * reloads; an error or a non-success code only closes the loading dialog.
     */
    public void deletTask(BeanMRMALS.DataBean dataBean){
        BeanMRDelete b = new BeanMRDelete();
        b.whmsTakeIds = StringUtil.numToStrRemoveZero(dataBean.getWhmsTakeId(), false);
        // 删除领料单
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
                    int intCode = FastJsonUtils.getIntCode(response);
                    if(intCode == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as deletTask but with a cancel request; the row is reloaded from the server rather
     * than changed in place.
     */
    public void cancelTask(BeanMRMALS.DataBean dataBean){
        BeanMRCancel b = new BeanMRCancel();
        b.whmsTakeIds = StringUtil.numToStrRemoveZero(dataBean.getWhmsTakeId(), false);
        // 取消领料单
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
                    int intCode = FastJsonUtils.getIntCode(response);
                    if(intCode == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
