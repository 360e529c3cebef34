/*
 * Shows a paged list of records fetched from the server, filtered by user, date range, status and
 * a search keyword. It builds on a base activity that supplies the title bar, search box, filter
 * labels, floating button and recycler view. Each filter lives in a field here. Its dialog updates
 * that field and its label, then calls the base class's onRefresh. getData reads all the fields
 * into a BeanCP request. loadDown sets the default statuses before the first load. A successful
 * delete, or a return from the edit screen with result code 11, resets to page 1 and reloads.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.DialogInterface;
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
import com.renvibex.moldyun.main.buy.bean.BeanCP;
import com.renvibex.moldyun.main.buy.bean.BeanCPMALS;
import com.renvibex.moldyun.main.buy.bean.BeanDeleteData;
import com.renvibex.moldyun.main.buy.dao.CPAdapter;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购管理
 */

public class CPManagermentActivity extends BaseContractionActivity {

    /**
     * Set in baseInit and used as the Context for the adapter, intents, user lookups and network
     * calls, including inside anonymous callbacks.
     */
    private CPManagermentActivity mThis;

    private LinearLayout mUser, mDate, mStatus;
    private TextView mUserTv, mDateTv, mStatusTv;


    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void setSideData(String id, String name) {

    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View HeardRootView, View SuspensionTag) {
        // The base class's first three filter labels are reused as the user, date and status
        // filters, and the fourth is hidden.
        mUser = mLable1;
        mDate = mLable2;
        mStatus = mLable3;
        mUserTv = mLable1Tv;
        mDateTv = mLable2Tv;
        mStatusTv = mLable3Tv;
        mLable4.setVisibility(View.GONE);
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.po_cp_m_title);
        mSearchInput.setHint(R.string.fuzzySearch_cpNo_summary);

        mUserTv.setText(R.string.po_cpUser);
        mDateTv.setText(R.string.po_cpDate);
        mStatusTv.setText(R.string.po_cp_status);
        // The operation area and plain floating button are hidden; the image button shown in their
        // place opens the add screen.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        datas = new ArrayList<>();
        adapter = new CPAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // Picker styling comes from a local JSON asset. If it is missing or has no data, options
        // keeps whatever value it already had, which is why initUser checks it for null.
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (bean!=null&&bean.getData() != null) {
            options = bean.getData();
        }

    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());

        mUser.setOnClickListener(view -> initUser());
        mDate.setOnClickListener(view -> initTime());
        mStatus.setOnClickListener(view -> initStatus());
        //新增
        fbImg.setOnClickListener(view -> startActivityForResult(new Intent(mThis, CPEditActivity.class), 4));
        // The adapter hands the clicked item over as an Object, so it is cast to read the id to
        // delete.
        adapter.setOnDelListener(o -> deleData(((BeanCPMALS.DataBean) o).getBuyPrId()));

    }

    @Override
    protected void loadDown() {
        // Two statuses, "0" and "1", are preselected. changeStatus(false) only stores them and
        // sets the label, so this getData call is the single first load.
        seleStatus = POEnum.CPStatus.getMultipleChoiceData("0,1");
        changeStatus(false);
        getData(true);
    }

    private OptionsPickerView mPvUser;
    /**
     * Built once with two entries: the "all" text paired with id 0, and the logged-in user's name
     * and id.
     */
    private List<BeanData> mPvUserData;
    private DoubleTimePickerView pvTime;
    private String startDate, endDate;
    private String mPStatusId, mPStatusName;
    private List<MultipleChoiceData> Status, seleStatus;
    /**
     * 0 means no user filter; any other value restricts the request to the logged-in user.
     */
    private long userId;

    private void initUser() {
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null)
            return;
        if (options != null)
            options.setTitleText("");
        // The picker is created once and reused on later clicks, so the cleared title and the
        // callback are fixed at first use.
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, list -> {
                // The callback list holds the label at index 0 and the id as a string at index 1.
                // Picking "all" gives id 0 and puts the default label back.
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0)
                        mUserTv.setText(R.string.po_cpUser);
                }
                // Refresh runs on every callback, even when the list is null or short.
                onRefresh();
            });
        }
        if (mPvUser != null) {
            mPvUser.show();
        }
    }

    private void initTime() {
        // Passing the current range reopens the picker on the last choice. Only the first three of
        // the six field flags are enabled, matching the date-only display.
        String[] ranges = {startDate, endDate};
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        pvTime = PickerDialog.initDoubleTimePicker("", this, ranges, type, list -> {
            if (list != null && list.size() == 2) {
                String tempStart = list.get(0);
                String tempEnd = list.get(1);
                // An unchanged range returns without a refresh.
                if (tempStart.equals(startDate) && tempEnd.equals(endDate))
                    return;
                long start = DateUtils.getTimestamp(DateUtils.timeformat, tempStart);
                long end = DateUtils.getTimestamp(DateUtils.timeformat, tempEnd);
                // An inverted range shows a toast and keeps the previous dates.
                if (start > end) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = tempStart;
                endDate = tempEnd;
                // Dates are stored in timeformat but shown in the shorter month-day format, joined
                // as "start ~ end".
                String s1 = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate);
                String s2 = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                String time = s1 + " ~ " + s2;
                mDateTv.setText(time);
            } else if (list == null) {
                if (mDateTv.getText().equals(AppUtil.getRessString(R.string.po_cpDate)))
                    return;
                mDateTv.setText(R.string.po_cpDate);
                startDate = "";
                endDate = "";
            }
            // This line is reached after a new valid range, after a clear, or when the list is
            // non-null with a size other than 2.
            onRefresh();
        });
        if (!pvTime.isShowing())
            pvTime.show();
    }

    private void initStatus() {
        // The full status list is built lazily, and seleStatus is passed in so current choices
        // appear ticked.
        if (Status == null || Status.size() == 0)
            Status = POEnum.CPStatus.getMultipleChoiceData("");
        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(Status);
        // Outside touches and the back key cannot close the dialog, so only its two buttons end
        // it.
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));

        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleStatus);
        // The lambda parameter hides the field, so this.seleStatus is needed to store the new
        // choice. Only the confirm button applies it.
        DialogManger.dialogGridSelector(mThis, param, null, (seleStatus, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                this.seleStatus = seleStatus;
                changeStatus(true);
            }
        });
    }

    /**
     * Joins the selected ids with commas and the names with "、", then trims the trailing
     * separator; for example ids 0 and 1 give "0,1," and then "0,1". A result equal to the stored
     * id returns early, leaving the label as it is. A new result is stored and refreshes only when
     * isRefresh is true.
     */
    private void changeStatus(boolean isRefresh) {
        if (seleStatus != null) {
            String id = "", name = "";
            for (MultipleChoiceData em : seleStatus) {
                id += em.getBaseId() + ",";
                name += em.getBaseVaule_1() + "、";
            }
            id = StringUtil.cutLastSpecifiedCharacter(id, ",");
            name = StringUtil.cutLastSpecifiedCharacter(name, "、");
            if (id.equals(mPStatusId))
                return;
            mPStatusId = id;
            mPStatusName = name;
            if (isRefresh)
                onRefresh();
        }
        // Shows the joined names, or the default status text when there are none.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName).booleanValue() ? mPStatusName : AppUtil.getRessString(R.string.po_cp_status));
    }

    private CPAdapter adapter;
    private List<BeanCPMALS.DataBean> datas;

    /**
     * The id is sent as a string. On a success code a toast shows, paging resets to 1 and the list
     * reloads; other codes change nothing on screen.
     */
    private void deleData(long buyPrId) {

        BeanDeleteData bean = new BeanDeleteData();
        bean.url_type = POEnum.URL_TYPE.物料请购删除;
        bean.buyPrIds = buyPrId + "";
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        pageNum = 1;
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorcode, String errorMsg) {
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with result code 11 reloads from page 1.
        if (resultCode == 11) {
            pageNum = 1;
            getData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void getData(boolean isProgress) {
        // pageNum, pageSize and keyWord come from the base class; the other fields are the filters
        // set here.
        BeanCP bean = new BeanCP();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.requestStatus = mPStatusId;
        // A non-zero userId sends the logged-in user's id, and zero sends null.
        bean.requestUserId = userId == 0 ? null : UserManager.getInstances(mThis).getUserId();
        bean.startDate = startDate;
        bean.endDate = endDate;
        bean.keyWord = keyWord;
        // The loading dialog is shown on every call, and both callback paths dismiss it.
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Page 1 means a refresh, so the matching completion call on the recycler view
                // ends its indicator.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCPMALS bean = FastJsonUtils.getSingleBean(result, BeanCPMALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Page 1 replaces the accumulated rows, and later pages append to
                            // them.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (bean != null && bean.getData() != null) {
                                datas.addAll(bean.getData());
                                // Any page whose size differs from pageSize, for example 7 rows
                                // with pageSize 10, turns off further loading.
                                if (bean.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // If no rows have accumulated, the no-data hint is shown and the
                            // adapter is left untouched.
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
                        // For a non-success code, the server's message is shown as the hint.
                        String message = FastJsonUtils.getStringMessage(result);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
