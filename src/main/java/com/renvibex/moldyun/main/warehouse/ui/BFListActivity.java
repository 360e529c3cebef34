/*
 * Shows a paged list of scrap records that can be filtered by scrapping user, date range, status
 * and keyword. The filter fields userId, startDate, endDate and mPStatusId are shared state: the
 * picker callbacks write them and then call onRefresh, and getData reads them into every request.
 * Each response either replaces the list (page 1) or appends to it, and it ends the refresh or
 * load-more state of xRecyclerView. A row's delete action either deletes or cancels the record,
 * depending on its status, and calls onRefresh on success.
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
import com.renvibex.moldyun.main.warehouse.bean.BeanBF;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFCancel;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFDelet;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFMALS;
import com.renvibex.moldyun.main.warehouse.dao.BFAdapter;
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
 * ListActivity
 */
public class BFListActivity extends BaseContractionActivity {

    /**
     * Gets its rows through setDatas in getData, which passes the same datas list each time rather
     * than a copy.
     */
    private BFAdapter adapter;
    /**
     * Holds the rows of every page loaded so far. A page-1 response with data clears it, and later
     * pages append to it.
     */
    private List<BeanBFMALS.DataBean> datas;
    private BFListActivity mThis;

    //UI start
    private LinearLayout mUser;
    private LinearLayout mTime;
    private LinearLayout mStatus;
    private TextView mUserTv;
    private TextView mTimeTv;
     private TextView mStatusTv;
    //UI end

    public long userId;//报废人员id
    /**
     * Both dates use DateUtils.timeformat. Clearing the time picker sets both to empty strings,
     * and getData still passes them on.
     */
    public String startDate;//开始时间
    public String endDate;//结束时间
    /**
     * The selected status ids joined with commas by changeStatus. It is sent as the request's
     * status filter, and changeStatus compares against it to skip a reload when the selection has
     * not changed.
     */
    public String mPStatusId;//报废状态
    private String mPStatusName;//报废状态

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with result code 11 reloads the list. Every other result is ignored.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the base class's generic label slots 1 to 3 onto the user, time and status filters.
        // Slot 4 is hidden because only three filters exist.
        mUser = mLable1;
        mTime = mLable2;
        mStatus = mLable3;

        mUserTv = mLable1Tv;
        mTimeTv = mLable2Tv;
        mStatusTv = mLable3Tv;

        mLable4.setVisibility(View.GONE);
    }

    @Override
    protected void baseInit() {
        mThis = this;
        //标题-搜索相关
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_BFNo);
        //设置标题
        mTitle.setText(R.string.whs_bfm_title);
        //设置筛选项
        mUserTv.setText(R.string.whs_bfUser);
        mTimeTv.setText(R.string.whs_bfTime);
        mStatusTv.setText(R.string.whs_status);

        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        //初始化options
        BeanOptions optionsBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);

        // If the local JSON is missing or has no data, options keeps whatever value it already
        // had.
        if (optionsBean != null && optionsBean.getData() != null) {
            options = optionsBean.getData();
        }

        // Presets the status selection from the "20," string. changeStatus(false) fills mPStatusId
        // and the status label without calling onRefresh.
        seleStatus = WhsmEnum.BFStatus.getMultipleChoiceData("20,");
        changeStatus(false);

        datas = new ArrayList<>();
        // The adapter starts without data. It only receives datas once a response arrives.
        adapter = new BFAdapter(mThis);
         xRecyclerView.setAdapter(adapter);

        // The default range ends at today's date, and its start is derived from that end date by
        // getPreviousMonthsSpecified with -1.
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
        // The label shows both dates converted to timeformat_XX_Md and joined by " ~ ". initTime
        // builds the same text after a pick.
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        mUser.setOnClickListener(v -> initUser());
        mTime.setOnClickListener(v -> initTime());
        mStatus.setOnClickListener(v -> initStatus());

        // Uses startActivity rather than startActivityForResult, so returning from this screen
        // does not reach the requestCode-4 reload in onActivityResult.
        fbImg.setOnClickListener(v -> startActivity(new Intent(mThis, BFEditActivity.class)));

        // Rows in SAVE or AUDIT_FAIL status are deleted. A row in any other status is cancelled
        // instead.
        adapter.setOnDelListener(o -> {
            BeanBFMALS.DataBean data = (BeanBFMALS.DataBean) o;
            if (data.getStatus() == WhsmEnum.BFStatus.SAVE.getCode()
                    || data.getStatus() == WhsmEnum.BFStatus.AUDIT_FAIL.getCode()) {
                deletDataStatus(data);
            } else {
                cancelDataStatus(data);
            }
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {
        // Loads with the loading dialog shown.
        getData(true);
    }

    @Override
    protected void getData(boolean isShowLoading) {
        // The request combines the base class's paging state with the current filters and the
        // search keyword.
        BeanBF par = new BeanBF();
        par.pageNum = pageNum;
        par.pageSize = pageSize;

        par.status = mPStatusId;
        // userId stays 0 until a user is picked, and the picker's "all" entry also carries id 0.
        par.discardUserId = StringUtil.numToStrRemoveZero(userId, true);
        // Passes the stored date strings through getStartTime and getEndTime rather than sending
        // them as they are.
        par.discardDateStart = DateUtils.getStartTime(startDate, DateUtils.timeformat);
        par.discardDateEnd = DateUtils.getEndTime(endDate, DateUtils.timeformat);
        par.appDiscardHeadLike = keyWord;

        if (isShowLoading) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(mThis).JsonPost(par, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                // pageNum 1 means the call was a refresh, so the matching completion call is
                // refreshComplete. Otherwise it is loadMoreComplete.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    // On a failed load-more, pageNum is decremented so that a later attempt can
                    // request this page number again.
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
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanBFMALS bean = FastJsonUtils.getSingleBean(response, BeanBFMALS.class);
                        // A success reply without data shows the hint and returns before datas is
                        // touched, so on page 1 the old rows stay in the list.
                        if (bean == null || bean.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            return;
                        }
                        // Page 1 replaces the accumulated rows. Higher pages are appended after
                        // them.
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        if (bean != null && bean.getData() != null) {
                            datas.addAll(bean.getData());
                            // A page shorter than pageSize marks the end of the data. For example,
                            // with pageSize 20 a reply of 7 rows turns off further load-more.
                            if (bean.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                        }

                        // Even when appending, the whole adapter is notified. An empty result
                        // after clearing shows the no-data hint instead of the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // Any non-success code shows the server's message as the empty-list hint.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    // Parsing errors are only printed. The list and the hint keep their previous
                    // state.
                    e.printStackTrace();
                }
            }
        });
    }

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

    //作废
    private void cancelDataStatus(BeanBFMALS.DataBean data) {
        // Sends the row's single discardId as discardIds. On success it shows a toast and calls
        // onRefresh. On a network error it only closes the dialog, with no message to the user.
        DialogManger.showLoadingDialog(mThis);
        BeanBFCancel par = new BeanBFCancel();
        par.discardIds = StringUtil.numToStrRemoveZero(data.getDiscardId(), false);
        Vollytools.getInstance(mThis).JsonPost(par, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除
    private void deletDataStatus(BeanBFMALS.DataBean data) {
        DialogManger.showLoadingDialog(mThis);
        // Follows the same flow as cancelDataStatus and differs only in the request bean type.
        BeanBFDelet par = new BeanBFDelet();
        par.discardIds = StringUtil.numToStrRemoveZero(data.getDiscardId(), false);
        Vollytools.getInstance(mThis).JsonPost(par, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择人员
    private OptionsPickerView mPvUser;
    /**
     * Built once, on the first click: an "all" entry with id 0, followed by the logged-in user's
     * name and id.
     */
    private List<BeanData> mPvUserData;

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
            // Clears the title on the shared options object. Because mPvUser is cached, this only
            // affects the picker when it is first built.
            options.setTitleText("");
        }
        if (mPvUser == null) {
            // The callback reads index 0 as the display name and index 1 as the id. Picking id 0
            // restores the placeholder label. onRefresh runs even when the result is null or too
            // short.
            mPvUser = PickerDialog.initOneOptionPicker(BFListActivity.this, options, mPvUserData, optionsData -> {
                if (optionsData != null && optionsData.size() > 1) {
                    userId = StringUtil.stringToLong(optionsData.get(1));
                    mUserTv.setText(optionsData.get(0));
                    if (userId == 0L) {
                        mUserTv.setText(R.string.whs_bfUser);
                    }
                }
                onRefresh();
            });
        }

        if (mPvUser != null) {
            mPvUser.show();
        }
    }

    //选择时间
    private DoubleTimePickerView pvTime;

    private void initTime() {
        // Unlike the user picker, this picker is rebuilt on every click, seeded with the current
        // range. The flag array enables only the year, month and day fields.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, optionsData -> {
            if (optionsData != null && optionsData.size() == 2) {
                String start = optionsData.get(0);
                String end = optionsData.get(1);
                // An unchanged range returns before onRefresh, so no request is made.
                if (start.equals(startDate) && end.equals(endDate)) {
                    return;
                }
                // A start date later than the end date is rejected with a toast, and the previous
                // range is kept without reloading.
                if (DateUtils.getTimestamp(DateUtils.timeformat, start)
                        > DateUtils.getTimestamp(DateUtils.timeformat, end)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = start;
                endDate = end;

                String type = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mTimeTv.setText(type);

            } else if (optionsData == null) {
                // A null result means the range was cleared. If the label already shows the
                // placeholder nothing changes; otherwise both dates become empty and the list
                // reloads.
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_bfTime))) {
                    return;
                }
                mTimeTv.setText(R.string.whs_bfTime);
                startDate = "";
                endDate = "";
            }

            onRefresh();
        });
        // Shows the picker only if it is not already showing.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    //筛选状态
    private List<MultipleChoiceData> Status;
    private List<MultipleChoiceData> seleStatus;

    private void initStatus() {
        // Loads the full status list from the enum once, with nothing preselected. Later clicks
        // reuse it.
        if (Status == null || Status.size() == 0) {
            Status = WhsmEnum.BFStatus.getMultipleChoiceData("");
        }

        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(Status);
        dialogParam.setOutCancel(false);//点击外部是否关闭
        dialogParam.setBackCancel(false);//返回是否关闭
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleStatus);
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (seleDialogDatas, dlg, which) -> {
            dlg.dismiss();
            // Only which -1 (Positive) applies the selection; other buttons just close the dialog.
            if (which == DialogManger.Positive) {
                // A confirmed selection replaces seleStatus. changeStatus(true) then reloads only
                // if the joined ids differ from the current ones.
                seleStatus = seleDialogDatas;
                changeStatus(true);
            }
        });
    }

    //改变状态
    private void changeStatus(boolean isRefresh) {
        // Joins the ids with "," and the names with "、", then cuts the trailing separator. If the
        // joined ids equal mPStatusId, the method returns early and the label is not touched. A
        // null seleStatus skips straight to the label update.
        if (seleStatus != null) {
            String singleId = "";
            String singleName = "";
            for (MultipleChoiceData info : seleStatus) {
                singleId += info.getBaseId() + ",";
                singleName += info.getBaseVaule_1() + "、";
            }
            singleId= StringUtil.cutLastSpecifiedCharacter(singleId,",");
            singleName= StringUtil.cutLastSpecifiedCharacter(singleName,"、");


            if (singleId.equals(mPStatusId)) {
                return;
            }
            mPStatusId = singleId;
            mPStatusName = singleName;
            if (isRefresh) {
                onRefresh();
            }
        }

        // Falls back to the status placeholder whenever no status names are selected.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.whs_status));
    }

    @Override
    protected void setSideData(String id, String name) {

    }

}
