/*
 * Shows a paged list of IQC inspection records that can be filtered by supplier, inspector,
 * inspection date range, inspection status and a search keyword. Each filter control updates one
 * of the public or private filter fields and then calls onRefresh. getData reads all of those
 * fields into a BeanIQC request, posts it, and merges the returned page into datas for the
 * adapter. Suppliers come from a server request and are shown in the side menu, routed back
 * through currKey and setSideData. The add button and a tap on a row both open IQCEditActivity
 * with request code 4, and onActivityResult reloads the list when that screen returns result 11.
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
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQC;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCDelet;
import com.renvibex.moldyun.main.warehouse.bean.BeanIQCMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplier;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplierALS;
import com.renvibex.moldyun.main.warehouse.dao.IQCAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:IQC检验管理
 */
public class IQCManagermentActivity extends BaseContractionActivity {
    /**
     * Zero means no supplier is chosen; setSideData shows the placeholder label again when it is
     * zero.
     */
    public long supplierId;//供应商Id
    /**
     * Zero is the id of the "all" entry built in initUser; any other value is the current user's
     * id.
     */
    public long userId;//检验人Id
    /**
     * Comma-joined base ids of the chosen statuses, built in changeStatus and sent as the
     * request's status filter.
     */
    public String mPStatusId;//状态Id
    /**
     * Held in DateUtils.timeformat, and set to an empty string when the date picker is cleared;
     * the same holds for endDate below.
     */
    public String startDate;//开始时间
    public String endDate;//结束时间
    private IQCManagermentActivity mThis;
    private LinearLayout mSupplier;
    private LinearLayout mUser;
    private LinearLayout mTime;
    private LinearLayout mStatus;
    private TextView mSupplierTv;
    private TextView mUserTv;
    private TextView mTimeTv;
    private TextView mStatusTv;
    private String mPStatusName;//状态Name
    /**
     * Built lazily in initStatus and then reused as the full option list of the status dialog.
     */
    private List<MultipleChoiceData> Status;//专用于检验多选状态
    /**
     * Starts as the options returned for "1,", and is replaced only when the status dialog is
     * confirmed.
     */
    private List<MultipleChoiceData> seleStatus;
    /**
     * Compared against the base class's currKey so that side-menu selections are routed to the
     * supplier filter.
     */
    private String keySupplier = "supplier";//侧滑选择供应商 通讯key_one

    /**
     * Kept so getSupplier can hand the current choice back to SideConstant when the menu is
     * rebuilt.
     */
    private String supplierName;
    private IQCAdapter adapter;
    /**
     * Holds every loaded page in order; a response for page 1 clears it first.
     */
    private List<BeanIQCMALS.DataBean> datas;


    @Override
    protected int setHeardView() {
        return 0;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches both startActivityForResult calls, so a result of 11 from either a new or
        // an edited record reloads the list.
        if (requestCode==4&&resultCode==11){
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the base layout's four generic label slots, in order, to supplier, inspector, date
        // and status.
        mSupplier = mLable1;
        mUser = mLable2;
        mTime = mLable3;
        mStatus = mLable4;
        mSupplierTv = mLable1Tv;
        mUserTv = mLable2Tv;
        mTimeTv = mLable3Tv;
        mStatusTv = mLable4Tv;

    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.iqcm_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_IQCBuyNoreceiveNo);
        mSupplierTv.setText(R.string.whs_Supplier);
        mUserTv.setText(R.string.whs_iqcUser);
        mTimeTv.setText(R.string.whs_iqcDate);
        mStatusTv.setText(R.string.whs_status);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        // The floating image button is the only add entry point and opens an empty
        // IQCEditActivity.
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // Picker styling is read from a local JSON file; options is replaced only when that file
        // parses and carries data.
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }
        // changeStatus(false) fills mPStatusId and the label from this preselection without
        // calling onRefresh.
        seleStatus= WhsmEnum.IQCStatus.getMultipleChoiceData("1,");
        changeStatus(false);

        // datas must exist before any getData response arrives, because the callback clears and
        // appends to it.
        datas = new ArrayList<>();
        adapter = new IQCAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        endDate = DateUtils.getDate(DateUtils.timeformat);
        // The offset of -1 makes the default range start one month before today and end on today.
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is a static shared through SideConstant, so it is set to this screen's key again
        // each time the screen resumes.
        SideConstant.KEY_ONE = keySupplier;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mSupplier.setOnClickListener(v -> getSupplier(true));
        mUser.setOnClickListener(v -> initUser());
        mTime.setOnClickListener(v -> initTime());
        mStatus.setOnClickListener(v -> initStatus());
        fbImg.setOnClickListener(v -> startActivityForResult(new Intent(mThis,IQCEditActivity.class),4));
        // Tapping a row passes the clicked bean as "paramObject", so IQCEditActivity opens with
        // that record.
        adapter.setOnClickWithParamCallBack((position, t, holder) -> {
            BeanIQCMALS.DataBean dataBean= (BeanIQCMALS.DataBean) t;
            Intent intent=new Intent(mThis,IQCEditActivity.class);
            intent.putExtra("paramObject",dataBean);
            startActivityForResult(intent,4);
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the supplier menu can be reloaded here; for any other key this does nothing.
        if (currKey.equals(keySupplier)) {
            getSupplier(true);
        }
    }

    @Override
    protected void setSideData(String id, String Name) {
        //供应商
        if (keySupplier.equals(currKey)) {
            // Picking the supplier that is already selected returns early, so no reload happens.
            if (supplierId == StringUtil.stringToLong(id)){
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName=Name;
            mSupplierTv.setText(Name);
            if(supplierId==0){
                mSupplierTv.setText(R.string.whs_Supplier);
            }
        }
        // This is reached for a new supplier and also for any key other than the supplier key.
        onRefresh();
    }
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * 加载数据
     */
    @Override
    protected void getData(final boolean isShowLoading) {
        // Copies every current filter field and the base paging state into a single request, so
        // each filter change only has to update its field and call onRefresh.
        BeanIQC bean=new BeanIQC();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.status = mPStatusId;
        bean.iqcUserId = StringUtil.numToStrRemoveZero(userId,true);
        bean.iqcDateStart =startDate;
        bean.iqcDateEnd = endDate;
        bean.supplierId = StringUtil.numToStrRemoveZero(supplierId,true);
        bean.appIqcHeadLike =keyWord;
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
                // On failure the first page just stops the pull indicator; a later page also steps
                // pageNum back by one, so the next load-more asks for the same page again.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // The indicators are stopped before parsing, so a parse exception cannot leave
                // them spinning.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanIQCMALS resultBean = FastJsonUtils.getSingleBean(result, BeanIQCMALS.class);
                        if (resultBean != null && resultBean.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (resultBean != null && resultBean.getData() != null) {
                                datas.addAll(resultBean.getData());
                                // A page shorter than pageSize marks the end; for example, with
                                // pageSize 20 and 7 rows returned, load-more is turned off.
                                if (resultBean.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // Once earlier pages are loaded this branch stays true, so an empty
                            // later page keeps the list on screen.
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message in the empty-state hint.
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Drops any side data held under the current KEY_ONE, re-registers the selected supplier,
     * points currKey at the supplier key, fetches the supplier list and opens the side menu with
     * it. isOpne only decides whether the loading dialog is shown.
     */
    private void getSupplier(final boolean isOpne) {
        //移除当前key对应的侧滑数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(supplierId)) {
            //供應商被選中的 數據
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        // currKey is set before the request, so the later selection in setSideData is matched to
        // the supplier branch.
        currKey = keySupplier;
        if (isOpne) {
            DialogManger.showLoadingDialog(mThis);
        }
        BeanShSupplier date = new BeanShSupplier();
        Vollytools.getInstance(mThis).JsonPost(date, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanShSupplierALS resultBean = FastJsonUtils.getSingleBean(result, BeanShSupplierALS.class);
                        // When the list is empty or missing, the old sideDataList is kept and the
                        // menu is not opened.
                        if (resultBean!=null&&resultBean.getData()!=null&&resultBean.getData().size()>0) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // AnnotationUtils.copyList turns the supplier beans into the entries
                            // the side menu shows.
                            List data = AnnotationUtils.copyList(resultBean.getData());
                            if (data != null) {
                                sideDataList.addAll(data);
                                mSideView.setMenuDataList(sideDataList);
                                openMenu();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    private List<BeanData> mPvUserData;
    private OptionsPickerView mPvUser;

    /**
     * Offers two fixed choices: "all" with id 0, and the logged-in user with their id. The data
     * list and the picker are each built once and reused on later taps.
     */
    private void initUser() {
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null) {
            return;
        }
        if (options != null) {
            // The shared picker options get an empty title before this picker is built.
            options.setTitleText("");
        }
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, list -> {
                // The callback list holds the display name at index 0 and the id at index 1;
                // shorter lists change nothing but still reload.
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0) {
                        mUserTv.setText(R.string.whs_iqcUser);
                    }
                }
                onRefresh();
            });
        }
        if (mPvUser != null) {
            mPvUser.show();
        }
    }

    private DoubleTimePickerView pvTime;

    /**
     * Builds a new picker on each tap, seeded with the current range; the flags enable year, month
     * and day and disable time fields.
     */
    private void initTime() {
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false},
                list -> {
                    if (list != null && list.size() == 2) {
                        String _startDate = list.get(0);
                        String _endDate = list.get(1);
                        // Confirming the same range again returns before onRefresh, so no request
                        // is made.
                        if (_startDate.equals(startDate) && _endDate.equals(endDate)) {
                            return;
                        }
                        // A start later than the end shows a toast and keeps the old range.
                        if (DateUtils.getTimestamp(DateUtils.timeformat,_startDate)>DateUtils.getTimestamp(DateUtils.timeformat,_endDate)){
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = _startDate;
                        endDate = _endDate;
                        String date = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        mTimeTv.setText(date);
                    } else if (list == null) {
                        if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_iqcDate))) {
                            return;
                        }
                        mTimeTv.setText(R.string.whs_iqcDate);
                        startDate = "";
                        endDate = "";
                    }
                    onRefresh();
                });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * 选择状态
     */
    private void initStatus() {
        // Built with an empty argument, unlike the "1," used for the initial preselection.
        if (Status == null || Status.size() == 0) {
            Status= WhsmEnum.IQCStatus.getMultipleChoiceData("");
        }
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(Status);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleStatus);
        DialogManger.dialogGridSelector(mThis, param, null, (seleData, dialog, which) -> {
            dialog.dismiss();
            // Only which -1 (Positive) applies the new selection; other buttons just close the dialog.
            if (which == DialogManger.Positive) {
                seleStatus = seleData;
                changeStatus(true);
            }
        });
    }


    /**
     * Joins the selected statuses into ids and display names, and stores them only when the ids
     * differ from mPStatusId. isRefresh decides whether that change triggers a reload.
     */
    private void changeStatus(boolean isRefresh) {
        if (seleStatus != null) {
            String ids = "";
            String names = "";
            for (MultipleChoiceData data : seleStatus) {
                // For two selections with base ids 1 and 3, this builds "1,3," before the trailing
                // separator is cut.
                ids = ids+data.getBaseId()+",";
                names =names+data.getBaseVaule_1()+"、";
            }
            ids = StringUtil.cutLastSpecifiedCharacter(ids, ",");
            names = StringUtil.cutLastSpecifiedCharacter(names, "、");
            // An unchanged selection returns here, which also skips the label update below.
            if (ids.equals(mPStatusId)) {
                return;
            }
            mPStatusId = ids;
            mPStatusName = names;
            if (isRefresh) {
                onRefresh();
            }
        }
        // An empty name list shows the placeholder status label.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.whs_status));
    }

    /**
     * Deletes one record by its IQC id and reloads the list only when the server reports success;
     * on error, only the loading dialog is closed.
     */
    public void deletTask(BeanIQCMALS.DataBean dataBean) {
        BeanIQCDelet data = new BeanIQCDelet();
        data.iqcIds =StringUtil.numToStrRemoveZero(dataBean.getWhmsIqcId(),false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


}
