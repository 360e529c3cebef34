/*
 * Shows the spot-check records of the machine bound to the current user, one page at a time, with
 * filters for date range, spot user and spot result. Each filter change stores its value in a
 * field and calls onRefresh. getData turns those fields into a BeanMachineSpotRecord and posts it
 * through Vollytools. The spot-user filter uses a side menu that getUser fills page by page. The
 * right-hand nav icon switches edit mode, which shows an op bar with select-all and delete. A
 * successful delete leaves edit mode and reloads the list.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.ems.bean.BeanDeletSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MachineSpotRecordAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MachineSpotRecordActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    /**
     * Set in baseInit and used as the Context inside lambdas and network callbacks.
     */
    private MachineSpotRecordActivity mThis;

    private TextView mOpCheckAll,mOpDelete;

    private TextViewItem mCurrMachine;
    private TextView mPlanSpotDate,mSpotUser,mSpotResult;
    private LinearLayout mPlanSpotDateL,mSpotUserL,mSpotResultL;

    /**
     * Holds the records from all pages loaded so far. A page-1 response clears it, and select-all
     * compares the adapter's selection size against its size.
     */
    private List<BeanMachineSpotRecordALS.DataBean.DataBeanX> datas;
    private MachineSpotRecordAdapter mAdapter;

    private SpObjectUtils spObjectUtils;
    /**
     * The bound machine read from the per-user cache. getData sends no request while this is null.
     */
    private ParameterData mPData;
    /**
     * Used only as a non-empty check before opening DailySpotListActivity. baseInit sets it from
     * getEqualsId, while a rebind sets it from getId, and getData reads mPData directly.
     */
    private String machineId;

    private DoubleTimePickerView pvTime;
    /**
     * Both null means no date filter. The picker callback always sets or clears the two together.
     */
    private String startDate,endDate;
    /**
     * Key under which this screen's spot-user side-menu data and selection are stored.
     */
    private String keyUser = "emsUserKey";
    private String userName;
    /**
     * Zero means no spot user is chosen. getUser restores the side-menu selection only when this
     * is nonzero.
     */
    private long userId;
    /**
     * The id is a comma-joined list that getData sends as spotResultListStr. The name is joined
     * with 、 and shown on the filter label.
     */
    private String mPSpotResultId,mPSpotResultName;
    /**
     * spotResult holds every option and is built lazily from EmsEnum. seleSpotResult is the last
     * confirmed selection, handed back to the dialog so it opens preselected.
     */
    private List<MultipleChoiceData> spotResult,seleSpotResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is used for both MachineBindActivity and DailySpotListActivity. Result 12
        // means the binding changed, so the cached ParameterData is read again. Result 11 only
        // reloads the list.
        if(requestCode==4&&resultCode==12) {
            if (spObjectUtils != null) {
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
               if(mPData != null) {
                   mCurrMachine.setText(mPData.getName());
                   machineId = StringUtil.numToStrRemoveZero(mPData.getId() + "", true);
                   onRefresh();
               }
            }
        } else if(requestCode==4&&resultCode==11){
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this screen's key into the shared SideConstant.KEY_ONE on every resume.
        // getUser later uses that key to clear stale side-menu data.
        SideConstant.KEY_ONE = keyUser;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ems_spot_entry_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_ems_machine_spot_record_layout;
    }

    @Override
    protected void baseFindView(View mOpExView, View mHeardExView, View mSuspensionView) {
        mOpCheckAll = mOpExView.findViewById(R.id.op_emsTE_checkAll);
        mOpDelete = mOpExView.findViewById(R.id.op_emsTE_delete);
        mCurrMachine = mSuspensionView.findViewById(R.id.tag_ems_machineSR_currMachine);
        mPlanSpotDate = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable1_Tv);
        mSpotUser = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable2_Tv);
        mSpotResult = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable3_Tv);
        mPlanSpotDateL = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable1);
        mSpotUserL = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable2);
        mSpotResultL = mSuspensionView.findViewById(R.id.tag_ems_machineSR_lable3);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_MachineSpotRecord);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_RepairRequest);
        // The header, op bar and gap start hidden. The op bar and gap become visible only in edit
        // mode through changeEditStatus.
        mHeardRoot.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        // The floating image button opens a new inspection in place of the default floating
        // button.
        fbImg.setVisibility(View.VISIBLE);
        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        spObjectUtils = new SpObjectUtils(mThis);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        // The binding cache key ends with the user id, so each logged-in user keeps a separate
        // bound machine.
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
        if(mPData != null) {
            mCurrMachine.setText(mPData.getName());
            machineId = mPData.getEqualsId();
        }

        datas = new ArrayList<>();
        // The adapter starts empty. getData fills it through setDatas after each successful page.
        mAdapter = new MachineSpotRecordAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });

        mPlanSpotDateL.setOnClickListener(view->{
            initTime();
        });

        mSpotUserL.setOnClickListener(view->{
            getUser(true);
        });

        mSpotResultL.setOnClickListener(view->{
            initSpotResult();
        });

        mCurrMachine.setTextViewItemListener(view->{
            startActivityForResult(new Intent(mThis, MachineBindActivity.class),4);
        });

        mOpCheckAll.setOnClickListener(view->{
            // Selection is judged by count only. For example, with 3 of 10 loaded records
            // selected, all 10 are selected and the button reads Cancel. Pressing again with 10 of
            // 10 selected clears the selection and restores the Check All label.
            if (mAdapter.getSeleDatas().size() < datas.size()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(datas);
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_cancel);
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_checkAll);
            }
        });

        mRight2.setOnClickListener(view->{
            mAdapter.setEdit(!mAdapter.isEdit());
            changeEditStatus();
        });

        fbImg.setOnClickListener(view->{
            // The inspection entry stops silently here when the permission check fails.
            if(!AccessUtils.hasSubMenu("ems.SpotRecord.Inspection",true)){
                return;
            };

            // A bound machine is required before a new inspection can start. Otherwise a hint
            // toast is shown.
            if(StringUtil.isNotNUllEmpty(machineId)) {
                startActivityForResult(new Intent(mThis, DailySpotListActivity.class),4);
            } else{
                ToastUtil.showSecurity(R.string.hint_ps_WorkMachine);
            }

        });

        mOpDelete.setOnClickListener(view->{

            if(!AccessUtils.hasSubMenu("ems.SpotRecord.Delete",true)){
                return;
            };

            // An empty selection only shows a hint. Passing an empty string makes deletSpotRecord
            // take the ids from the adapter's selected rows.
            if(mAdapter.getSeleDatas().size() == 0){
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                deletSpotRecord("");
            }
        });

    }

        /**
         * 获取人员
         */
    private void getUser(boolean isOpen){

        // Clears the side data stored under the shared key and then re-adds the current user. This
        // way the menu opens with the chosen user marked and no leftover entries.
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)){
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if(userId != 0) {
            SideConstant.reducingData(keyUser,userId + "" , "" , userName);
        }
        // currKey tells onSideMeunRefreshLoad and setSideData that the side menu currently shows
        // users.
        currKey = keyUser;

        BeanUser mBeanUser = new BeanUser();
        mBeanUser.pageSize = sidePageSize;
        // Opening the menu always asks for page 1 and resets sidePageNum. Later load-more calls
        // send the current sidePageNum.
        mBeanUser.pageNum = isOpen ? 1 : sidePageNum;
        mBeanUser.keyWord = sideKeyWord;

        if(isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(mBeanUser, new MyCallback<String>() {
            @Override
            public void onError(int i,String errMess) {
                DialogManger.dismissLoadingDialog();
                // Ends whichever side-view indicator matches the page requested: refresh for page
                // 1, load-more otherwise.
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
                        BeanEmsUserALS data = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        if (data != null && data.getData() != null) {

                            // A page-1 response replaces the side list instead of appending to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }

                            List<SideSearchData> cureDatas = AnnotationUtils.copyList(data.getData());
                            if (cureDatas != null) {

                                SideSearchData emsUserData = seleSide.get(currKey);
                                if (emsUserData != null) {
                                    // 选中项不在首页时置顶，后续页中出现时移除置顶的重复项
                                    if(sidePageNum==1 && sideKeyWord.isEmpty() && !cureDatas.contains(emsUserData) ) {
                                        sideDataList.add(emsUserData);
                                    } else if(sidePageNum!=1 && sideKeyWord.isEmpty() && cureDatas.contains(emsUserData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(cureDatas);
                                mSideView.setMenuDataList(sideDataList);
                                // Only a click-triggered load opens the menu. Refresh and
                                // load-more just replace the data.
                                if (isOpen) openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onSideMeunRefreshLoad() {
        // Side-menu refresh and load-more requests are ignored unless the menu is showing the user
        // list.
        if (keyUser.equals(currKey)) getUser(false);
    }

    @Override
    protected void setSideData(String currKey, String userName) {

        // The currKey parameter here is the chosen user id as a string, while this.currKey is the
        // side-menu key. Choosing the same id again returns without reloading.
        if (keyUser.equals(this.currKey)) {
            if(userId == StringUtil.stringToLong(currKey)) return;
            this.userId = StringUtil.stringToLong(currKey);
            this.userName = userName;
            // Falls back to the default Spot User label when the chosen name is empty.
            mSpotUser.setText(StringUtil.isNotNUllEmpty(userName)?this.userName: AppUtil.getRessString(R.string.ems_SpotUser));
            onRefresh();

        }
    }

    /**
     * 改变编辑状态
     */
    private void changeEditStatus() {
        // Both branches notify the adapter so every row redraws for the new mode. The nav icon
        // switches between choose and cancel to match.
        if (!mAdapter.isEdit()) {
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
    protected void loadDown() {
        // Loading triggered this way always shows the loading dialog.
        getData(true);
    }
    @Override
    protected void getData(boolean isDialog) {
        if(mPData == null){
            ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
            return;
        }
        BeanMachineSpotRecord mBeanMachineSpotRecord = new BeanMachineSpotRecord();

        // The machine id comes from mPData.getId(), not from the machineId field.
        mBeanMachineSpotRecord.machineId = StringUtil.numToStrRemoveZero(mPData.getId(),true);
        mBeanMachineSpotRecord.createDateStart = startDate;
        mBeanMachineSpotRecord.createDateEnd = endDate;
        mBeanMachineSpotRecord.spotUserId = StringUtil.numToStrRemoveZero(userId,true);
        mBeanMachineSpotRecord.spotResultListStr = StringUtil.removeStrNull(mPSpotResultId);

        // Records are sorted by creation time newest first, and by spotNo ascending within equal
        // times.
        mBeanMachineSpotRecord.mySortFields = "recordCreateTime,spotNo";
        mBeanMachineSpotRecord.mySortMethods = "desc,asc";
        mBeanMachineSpotRecord.requireFileFlag = 1;
        mBeanMachineSpotRecord.pageNum = pageNum;
        mBeanMachineSpotRecord.pageSize = pageSize;
        mBeanMachineSpotRecord.keyWords = keyWord;

         if(isDialog)
             DialogManger.showLoadingDialog(mThis);

        Vollytools.getInstance(mThis).JsonPost(mBeanMachineSpotRecord, new MyCallback<String>() {
            @Override
            public void onError(int errCode,String errMess) {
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
                // Stops the refresh indicator for page 1 or the load-more indicator for later
                // pages, before the response is parsed.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineSpotRecordALS data = FastJsonUtils.getSingleBean(response, BeanMachineSpotRecordALS.class);
                        if (data != null && data.getData() != null) {
                            // A first page starts the list over and resets the select-all label to
                            // Check All.
                            if (pageNum == 1) {
                                datas.clear();
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }
                            // A page shorter than pageSize marks the end of the data. For example,
                            // with pageSize 20, a page of 7 rows is appended and no further
                            // load-more is offered.
                            if (data.getData().size() >= pageSize) {
                                datas.addAll(data.getData());
                            } else {
                                datas.addAll(data.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }

                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument tells the adapter whether this is the first
                            // page.
                            mAdapter.setDatas(datas,pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else{
                            // A successful response with nothing loaded shows the no-more-data
                            // hint. A failure code instead shows the server's message.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String mess = FastJsonUtils.getStringMessage(response);
                        setNodataHint(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 初始化时间
     */
    private void initTime() {

        // The picker opens prefilled with the current range. The callback gets either two strings
        // or null.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, items -> {
            if (items != null && items.size() == 2) {
                String start = items.get(0);
                String end = items.get(1);
                // A start later than the end is rejected with a toast. The filter stays unchanged
                // and no refresh happens.
                if (DateUtils.getTimestamp(DateUtils.timeformat, start) > DateUtils.getTimestamp(DateUtils.timeformat, end)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = start;
                endDate = end;
                mPlanSpotDate.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
            } else if (items == null) {
                mPlanSpotDate.setText(R.string.ems_PlanSpotDate);
                startDate = null;
                endDate = null;
            }
            onRefresh();
        });

        if (pvTime != null && !pvTime.isShowing()) {
            pvTime.show();
        }

    }

    /**
     * 初始化点检结果
     */
    private void initSpotResult(){

        // The option list is built only once, on first use or when it is empty.
        if(spotResult == null || spotResult.size() == 0) spotResult = EmsEnum.MachineSpotResult.getMultipleChoiceData();

        DialogParam dialogParam =  new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(spotResult);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleSpotResult);
        DialogManger.dialogGridSelector(mThis,dialogParam,null, (DialogManger.MultipleSelectListener) (seleDatas, dialog, which) -> {
            dialog.dismiss();
            // Only the confirm button applies the selection. Cancel just closes the dialog.
            if(which == DialogInterface.BUTTON_POSITIVE){
                seleSpotResult = seleDatas;
                if(seleDatas != null) {
                    String id = "";
                    String name = "";
                    // For example, selecting options with ids 1 and 3 builds "1,3," and then "1,3"
                    // after the trailing comma is cut. Names are built the same way with 、.
                    for (MultipleChoiceData res: seleDatas) {
                        id += res.getBaseId() + ",";
                        name += res.getBaseVaule_1()+ "、";
                    }
                    id = StringUtil.cutLastSpecifiedCharacter(id, ",");
                    name = StringUtil.cutLastSpecifiedCharacter(name, "、");

                    // An unchanged id list returns early, so neither the label nor the list is
                    // updated.
                    if (id.equals(mPSpotResultId)) return;
                    mPSpotResultId = id;
                    mPSpotResultName = name;
                    onRefresh();
                }
                // Shows the joined names, or the default Spot Result label when none are set.
                mSpotResult.setText(StringUtil.isNotNUllEmpty(mPSpotResultName)?mPSpotResultName: AppUtil.getRessString(R.string.ems_spotResult));
            }
        });
    }


    /**
     * 删除点检记录
     * @param emsSpotRecordIds
     */
    public void deletSpotRecord(String emsSpotRecordIds) {
        BeanDeletSpotRecord beanDeletSpotRecord = new BeanDeletSpotRecord();
        // Ids passed in take priority. An empty argument sends the selected rows' ids joined by
        // commas.
        if(StringUtil.isNotNUllEmpty(emsSpotRecordIds)) {
            beanDeletSpotRecord.emsSpotRecordIds = emsSpotRecordIds;
        } else {
            beanDeletSpotRecord.emsSpotRecordIds = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");
        }
        // The loading dialog is dismissed on both error and response. A non-success code shows
        // nothing further.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanDeletSpotRecord, new MyCallback<String>() {
            @Override
            public void onError(int i,String errMess) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.delete_succ);
                        // After a successful delete the screen leaves edit mode, hides the op bar
                        // and reloads the list.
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
}
