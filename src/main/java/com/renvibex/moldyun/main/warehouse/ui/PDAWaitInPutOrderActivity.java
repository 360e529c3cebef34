/*
 * Android screen for material inbound (入库) items that lists them under a pending tab and a
 * completed tab, filtered by search keyword, part number, inbound user and date range. The filter
 * fields are set by the side menu, the user picker and the date picker, and each change then calls
 * the base class's onRefresh. getData builds a paged request from those fields. When it loads page
 * 1 it clears the shared list and calls loadInputItemCountSummary, which writes the pending and
 * completed counts into the tab titles. Tapping a row opens PDAInputDetailActivity with the row's
 * id and the current status.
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
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanPartNumberByClass;
import com.renvibex.moldyun.main.common.bean.BeanPartNumberByClassALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanInventoryRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAPisItemsALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemCountSummary;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaInputItemVOByPage;
import com.renvibex.moldyun.main.warehouse.dao.PDAWaitPISOderItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class PDAWaitInPutOrderActivity extends BaseContractionActivity {
    private PDAWaitInPutOrderActivity mThis;

    /**
     * Identifies the part-number side menu. It is assigned to currKey and SideConstant.KEY_ONE,
     * and setSideData and onSideMeunRefreshLoad compare currKey against it to route side-menu
     * events.
     */
    private String keyPartNumber = "partNumberKey";
    /**
     * Holds the status code of the selected tab, read from that tab's tag. It is sent as the
     * request status and passed to both the adapter and the detail screen.
     */
    private int pisStatus = 1;//1待入库 10已入库
    /**
     * A value of 0 means no user filter, and requests then send null instead of "0".
     */
    public long userId;        //所属人id
    /**
     * A value of 0 means no part filter; setSideData sets it from the id chosen in the side menu.
     */
    private long partNumberId;        //部件id
    private String partNumberName;  //部件名称
    /**
     * Day-only dates in DateUtils.timeformat. Requests add " 00:00:00" to the start and "
     * 23:59:59" to the end so both whole days are included, and an empty string drops the time
     * filter.
     */
    public String startDate;//开始时间
    public String endDate;//结束时间

    //UI
    private TabLayout mTab;
    private LinearLayout mPartNumber, mUser, mTime;
    private TextView mPartNumberTv, mUserTv, mTimeTv;


    /**
     * The date picker is rebuilt on every tap of the time label, while mPvUser is created once and
     * reused.
     */
    private DoubleTimePickerView pvTime;
    private OptionsPickerView mPvUser;
    /**
     * Two entries for the user picker: "all" with id 0, and the logged-in user with their real
     * name and id.
     */
    private List<BeanData> mPvUserData;

    /**
     * The adapter holds this same list instance, so it is changed in place (clear, addAll) and
     * then notified, never reassigned.
     */
    private List<BeanInventoryRecord> mRecordDataList;

    private PDAWaitPISOderItemAdapter mRecordAdapter;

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
        // This layout supplies the TabLayout that baseFindView looks up as R.id.tag_tab.
        return R.layout.tag_tablayout;
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View suspensionTag) {
        // Maps the base class's first three generic filter labels to part, user and time, and
        // hides the fourth.
        mTab = suspensionTag.findViewById(R.id.tag_tab);
        mPartNumber = mLable1;
        mUser = mLable2;
        mTime = mLable3;
        mPartNumberTv = mLable1Tv;
        mUserTv = mLable2Tv;
        mTimeTv = mLable3Tv;
        mLable4.setVisibility(View.GONE);
    }


    @Override
    protected void baseInit() {
        mThis = this;
        mRight2.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.INVISIBLE);
        // When a page returns fewer than 20 rows, getData marks the list as having no more data.
        pageSize = 20;
        mTitle.setText("物料入库");

        mRecordDataList = new ArrayList<>();
        mRecordAdapter = new PDAWaitPISOderItemAdapter(this, mRecordDataList);
        xRecyclerView.setAdapter(mRecordAdapter);
        initTabAndFragment();

        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_RK_PartNuber);



        mPartNumberTv.setText(R.string.partNumber);
        mUserTv.setText(R.string.whs_pisUser);
        mTimeTv.setText("时间");

        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        //初始化选择框
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }


        // The default range runs from the date given by getPreviousMonthsSpecified(-1, today) to
        // today. The label shows both dates in the short month-day format, joined by " ~ ".
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));

    }

    /**
     * Uses the same filters as getData but sends no status or paging. It reads data.pendingCount
     * and data.completedCount; for example, a pendingCount of "5" sets tab 0 to "待入库(5)". An empty
     * count or an error leaves that tab's title as it was.
     */
    private void loadInputItemCountSummary() {
        BeanPdaInputItemCountSummary bean = new BeanPdaInputItemCountSummary();
        bean.suffixNo = keyWord;
        bean.commPartNumberId = partNumberId == 0 ? null : String.valueOf(partNumberId);
        bean.startTime = StringUtil.isNotNUllEmpty(startDate) ? startDate + " 00:00:00" : null;
        bean.endTime = StringUtil.isNotNUllEmpty(endDate) ? endDate + " 23:59:59" : null;
        bean.inputUserId = userId == 0 ? null : String.valueOf(userId);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", json);
                        String pendingCount = FastJsonUtils.getStringMessage("pendingCount", data);
                        String completedCount = FastJsonUtils.getStringMessage("completedCount", data);
                        if (StringUtil.isNotNUllEmpty(pendingCount)) {
                            mTab.getTabAt(0).setText("待入库" + "(" + pendingCount + ")");
                        }
                        if (StringUtil.isNotNUllEmpty(completedCount)) {
                            mTab.getTabAt(1).setText("已入库" + "(" + completedCount + ")");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String json) {

            }
        });
    }

    /**
     * 初始化tablayout
     */
    private void initTabAndFragment() {
        // Each tag holds the status code that onTabSelected casts back to int and stores in
        // pisStatus.
        mTab.addTab(mTab.newTab().setText("待入库").setTag(1));
        mTab.addTab(mTab.newTab().setText("已入库").setTag(10));
        pisStatus = 1;

    }


    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> finish());
        mRecordAdapter.setOnItemClickListener((position, data) -> onRecordItemClick(position, data));

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The int cast depends on the Integer tags set in initTabAndFragment.
                pisStatus = (int) tab.getTag();
                // Resetting to page 1 makes getData clear the old tab's rows and reload the
                // counts.
                pageNum = 1;
                getData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mPartNumber.setOnClickListener(v -> getPartNumber(true));
        mUser.setOnClickListener(v -> initUser());
        mTime.setOnClickListener(v -> initTime());
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the part-number menu reloads here. openMenu is false, so sidePageNum keeps the page
        // the base class holds and no loading dialog is shown.
        if (currKey.equals(keyPartNumber)) {
            getPartNumber(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is a static value in SideConstant, so it is set again on every resume in case
        // another screen changed it.
        SideConstant.KEY_ONE = keyPartNumber;
    }

    @Override
    protected void setSideData(String id, String info) {
        if (keyPartNumber.equals(currKey)) {
            // Choosing the part that is already selected returns early and skips the refresh.
            if (partNumberId == StringUtil.stringToLong(id)) {
                return;
            }
            partNumberId = StringUtil.stringToLong(id);
            partNumberName = info;
            mPartNumberTv.setText(info);
            // An id that parses to 0 clears the filter and restores the placeholder label in place
            // of the info text.
            if (partNumberId == 0) {
                mPartNumberTv.setText(R.string.partNumber);
            }
        }
        // This runs for any side key except an unchanged part selection.
        onRefresh();
    }

    @Override
    protected void getData(boolean showDialog) {
        BeanPdaInputItemVOByPage bean = new BeanPdaInputItemVOByPage();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.status = pisStatus;
        bean.suffixNo = keyWord;
        bean.commPartNumberId = partNumberId == 0 ? null : String.valueOf(partNumberId);
        bean.startTime = StringUtil.isNotNUllEmpty(startDate) ? startDate + " 00:00:00" : null;
        bean.endTime = StringUtil.isNotNUllEmpty(endDate) ? endDate + " 23:59:59" : null;
        bean.inputUserId = userId == 0 ? null : String.valueOf(userId);
        // On page 1 the old rows are cleared before the request returns, and the tab counts are
        // fetched in a separate request at the same time.
        if (pageNum == 1) {
            mRecordDataList.clear();
            mRecordAdapter.notifyDataSetChanged();
            loadInputItemCountSummary();
        }
        // The callbacks capture showDialog, so they dismiss only a dialog this call opened.
        if (showDialog) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int statusCode, String json) {
                if (showDialog) DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    // For a later page that failed, pageNum is stepped back by one so the next
                    // load-more requests the same page again.
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String json) {
                if (showDialog) DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        String s = FastJsonUtils.getStringMessage("data", json);
                        BeanPDAPisItemsALS bean = FastJsonUtils.getSingleBean(s, BeanPDAPisItemsALS.class);
                        // When the body has no data, a hint is shown and the method returns,
                        // leaving existing rows in place.
                        if (bean == null || bean.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            return;
                        }
                        if (bean != null && bean.getData() != null) {
                            mRecordDataList.addAll(bean.getData());
                            // A short page ends paging; for example, 13 rows against a pageSize of
                            // 20 sets noMore. A page of exactly 20 keeps load-more enabled, even
                            // if the next page turns out empty.
                            if (bean.getData().size() < pageSize) {
                                xRecyclerView.setNoMore(true);
                            } else {
                                xRecyclerView.setNoMore(false);
                            }
                        }
                        if (mRecordDataList.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The status is set before notifying, so every row is drawn for the
                            // tab that produced it.
                            mRecordAdapter.setPisStatus(pisStatus);
                            mRecordAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }

                    } else {
                        // On a non-success code the server's message becomes the empty-state hint,
                        // and a later page is stepped back as in onError.
                        String msg = FastJsonUtils.getStringMessage(json);
                        setNodataHint(msg);
                        if (pageNum != 1) pageNum--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pageNum != 1) pageNum--;
                }
            }
        });
    }

    private void onRecordItemClick(int position, BeanInventoryRecord bean) {
        // The detail screen receives the record's input-item id, the current status and a flag to
        // show details.
        Intent intent = new Intent(mThis, PDAInputDetailActivity.class);
        intent.putExtra("paramString", bean.getWhmsInputItemId());
        intent.putExtra("paramIntStatus", pisStatus);
        intent.putExtra("paramShowDetail", true);
        startActivity(intent);
    }

    private void initTime() {
        // The boolean array enables only the first three picker columns, so the date is picked
        // without a time. The callback receives two dates, or null when the choice is cleared.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis,
                new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false},
                list -> {
                    if (list != null && list.size() == 2) {
                        String startTime = list.get(0);
                        String endTime = list.get(1);
                        // An unchanged range returns here and triggers no reload.
                        if (startTime.equals(startDate) && endTime.equals(endDate)) {
                            return;
                        }
                        // A start later than the end shows a toast and keeps the previous range.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, startTime) > DateUtils.getTimestamp(DateUtils.timeformat, endTime)) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = startTime;
                        endDate = endTime;
                        String timeFormat = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                                + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        mTimeTv.setText(timeFormat);
                    } else if (list == null) {
                        if (mTimeTv.getText().equals("时间")) {
                            return;
                        }
                        mTimeTv.setText("时间");
                        startDate = "";
                        endDate = "";
                    }
                    onRefresh();
                }
        );
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }


    private void initUser() {
        // The user list is built only on first use, from the user data held at that moment.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));

        }
        if (mPvUserData == null) {
            return;
        }
        // The shared options object has its title cleared before it styles the picker.
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            // The picker is created once. Later taps show the same instance, so its data and
            // callback stay fixed.
            mPvUser = PickerDialog.initOneOptionPicker(PDAWaitInPutOrderActivity.this, options, mPvUserData, optionsData -> {
                // The callback data is read as [label, id]. With fewer than two entries the user
                // filter is left unchanged, but the screen still refreshes.
                if (optionsData != null && optionsData.size() > 1) {
                    userId = StringUtil.stringToLong(optionsData.get(1));
                    mUserTv.setText(optionsData.get(0));
                    if (userId == 0) {
                        mUserTv.setText(R.string.whs_pisUser);
                    }
                }
                onRefresh();
            });
        }
        if (mPvUser != null) {
            mPvUser.show();
        }
    }


    /**
     * 获取部件列表
     */
    private void getPartNumber(boolean openMenu) {
        // Rebuilds this key's side entries. Old entries are removed, then a selected part is
        // re-added by id and name so the menu can show it as chosen.
        if (StringUtil.isNotNUllEmpty(keyPartNumber)) {
            SideConstant.removeSideOneData(keyPartNumber);
        }
        if (partNumberId != 0) {
            SideConstant.reducingData(keyPartNumber, partNumberId + "", "", partNumberName);
        }

        // currKey must be set before the request, because the callback looks up seleSide with it.
        currKey = keyPartNumber;

        // Opening from the label starts at side page 1 with a loading dialog. Refresh calls keep
        // the current sidePageNum.
        if (openMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanPartNumberByClass bean = new BeanPartNumberByClass();

        bean.pageNum = sidePageNum;
        bean.pageSize = sidePageSize;
        bean.partNumberClass = "1";
        String searchText = StringUtil.isNotNUllEmpty(sideKeyWord) ? sideKeyWord : "";
        bean.retrievalCondition = searchText;
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String json) {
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
                        BeanPartNumberByClassALS bean = FastJsonUtils.getSingleBean(response, BeanPartNumberByClassALS.class);

                        if (bean != null && bean.getData() != null) {
                            // A first page replaces the side list, re-enables pull refresh and
                            // load more, and ends the refresh animation.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // A partial or empty page turns off load more; a full page leaves it
                            // on.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                //关闭上拉加载
                                mSideView.setPullLoadEnable(false);
                            }
                            List copy = AnnotationUtils.copyList(bean.getData());
                            if (copy != null) {
                                // The selected entry for this key is pinned at index 0 of the
                                // first unfiltered page when it is not among the results. If it
                                // shows up on a later unfiltered page, index 0 is removed to avoid
                                // a duplicate, which assumes the pin is still at index 0.
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copy.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copy.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(copy);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (openMenu) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Refresh and load-more indicators are stopped after any response that parses,
                    // whether its code is success or failure.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
