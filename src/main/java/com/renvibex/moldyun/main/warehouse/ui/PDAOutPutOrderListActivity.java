/*
 * Shows a paged list of output records fetched by JSON POST, filtered by a search keyword, a part
 * number picked in a side menu, an operating user and a date range that starts as the last month.
 * The base activity supplies the views, the paging fields and the refresh and load-more hooks.
 * getData builds the query from the filter fields and appends each returned page to the list
 * shared with the adapter. Each filter picker updates its field and label, then calls onRefresh.
 * The part-number side menu has its own page counter and list, loaded by getPartNumber. Tapping a
 * record opens a detail screen.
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
import com.renvibex.moldyun.main.common.bean.BeanPartNumberByClass;
import com.renvibex.moldyun.main.common.bean.BeanPartNumberByClassALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOPTItemsALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPDAOutPutRecord;
import com.renvibex.moldyun.main.warehouse.bean.BeanPdaOutPutItemVOByPage;
import com.renvibex.moldyun.main.warehouse.dao.PDAOutPutRecordItemAdapter;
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

public class PDAOutPutOrderListActivity extends BaseContractionActivity {
    /**
     * Set to this activity in baseInit and used as the context inside listeners and network
     * callbacks.
     */
    private PDAOutPutOrderListActivity mThis;
    /**
     * Aliases for the base's first three label slots, assigned in baseFindView, so they are null
     * until that runs.
     */
    private LinearLayout mPartNumber, mUser, mTime;
    private TextView mPartNumberTv, mUserTv, mTimeTv;


    private DoubleTimePickerView pvTime;
    //用户选择器
    private OptionsPickerView mPvUser;
    /**
     * Built on first use by initUser with two entries: "all" with id 0, then the current user's
     * real name and id.
     */
    private List<BeanData> mPvUserData;
    private PDAOutPutRecordItemAdapter mRecordAdapter;
    /**
     * Backing list owned by the adapter as well, so every change here must be followed by
     * notifyDataSetChanged; getData clears it for page 1 and appends for later pages.
     */
    private List<BeanPDAOutPutRecord> mRecordDataList;

    /**
     * Zero means no user filter; getData then sends null instead of "0".
     */
    public long userId;
    /**
     * Kept in DateUtils.timeformat; an empty string means no bound, and getData then sends null
     * for that end.
     */
    public String startDate, endDate;
    /**
     * Used both as currKey and as the SideConstant key, so it tells side-menu callbacks that the
     * part-number menu is the active one.
     */
    private String keyPartNumber = "partNumberKey";//零件型号
    /**
     * Zero means no part number is chosen; setSideData resets the label to the placeholder in that
     * case.
     */
    private long partNumberId;
    private String partNumberName;

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant.KEY_ONE is set to this screen's part-number key each time the screen
        // resumes.
        SideConstant.KEY_ONE = keyPartNumber;

    }

    @Override
    protected void loadDown() {
        // Fetches with the loading dialog shown; the page requested is whatever pageNum the base
        // has set.
        getData(true);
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

    //控件初始化
    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // The fourth label slot is hidden, so only part number, user and time are offered as
        // filters.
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
        // Twenty also sets the end-of-list test: a page with fewer rows than this turns load-more
        // off.
        pageSize = 20;
        mTitle.setText("已出库物料");
        mRecordDataList = new ArrayList<>();
        mRecordAdapter = new PDAOutPutRecordItemAdapter(this, mRecordDataList);
        xRecyclerView.setAdapter(mRecordAdapter);

        // The op area, its gap and fb are hidden; the same views are hidden again further down.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);

        mSearchInput.setHint(R.string.searvh_hint_keyWork_CK_PartNuber);

        mPartNumberTv.setText(R.string.partNumber);
        mUserTv.setText(R.string.whs_opUser);
        mTimeTv.setText("时间");


        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);


        // Picker options come from a local JSON asset; if it is missing or has no data, options
        // keeps its earlier value.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this
                , "op_audit_cycle_style.json"
                , BeanOptions.class);
        if (beanOptions!=null && beanOptions.getData()!=null) {
            options = beanOptions.getData();
        }
        // Default range: endDate is today and startDate is one month before it, shown in the short
        // XX_Md form joined by " ~ ".
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "
                + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> finish());
        // Item taps go to onRecordItemClick, which opens the detail screen.
        mRecordAdapter.setOnItemClickListener((position, data) -> onRecordItemClick(position, data));
        mPartNumber.setOnClickListener(v -> getPartNumber(true));
        mUser.setOnClickListener(v -> initUser());
        mTime.setOnClickListener(v -> initTime());
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the part-number menu is reloaded here, with isOpen false, so sidePageNum is kept
        // and the menu is not reopened.
        if (currKey.equals(keyPartNumber)) {
            getPartNumber(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // Re-picking the current part number returns early without a reload. Any other id is
        // parsed with stringToLong, and onRefresh then runs even when currKey is not the
        // part-number key.
        if (keyPartNumber.equals(currKey)) {
            if (partNumberId == StringUtil.stringToLong(id)) {
                return;
            }
            partNumberId = StringUtil.stringToLong(id);
            partNumberName = name;
            mPartNumberTv.setText(name);
            if (partNumberId == 0) {
                mPartNumberTv.setText(R.string.partNumber);
            }
        }
        onRefresh();
    }

    @Override
    protected void getData(final boolean isShowLoading) {
        // Every filter field is read when the request is built, so pickers must change their field
        // before they call onRefresh.
        BeanPdaOutPutItemVOByPage beanPdaOutPutItemVOByPage = new BeanPdaOutPutItemVOByPage();
        beanPdaOutPutItemVOByPage.pageNum = pageNum;
        beanPdaOutPutItemVOByPage.pageSize = pageSize;
        // Status is fixed at 10 for every request.
        beanPdaOutPutItemVOByPage.status = 10;
        // The search keyword is sent as suffixNo.
        beanPdaOutPutItemVOByPage.suffixNo = keyWord;

        beanPdaOutPutItemVOByPage.commPartNumberId = partNumberId != 0 ?
                String.valueOf(partNumberId) : null;

        // A day value D is sent as "D 00:00:00" for the start and "D 23:59:59" for the end, so
        // both days are fully included.
        beanPdaOutPutItemVOByPage.startTime = StringUtil.isNotNUllEmpty(startDate) ?
                startDate + " 00:00:00" : null;
        beanPdaOutPutItemVOByPage.endTime = StringUtil.isNotNUllEmpty(endDate) ?
                endDate + " 23:59:59" : null;
        beanPdaOutPutItemVOByPage.outputUserId = userId != 0 ? String.valueOf(userId) : null;

        // Page 1 empties the list before the request is sent, so old rows disappear while the
        // refresh is running.
        if (pageNum == 1) {
            mRecordDataList.clear();
            mRecordAdapter.notifyDataSetChanged();
        }
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }

        Vollytools.getInstance(mThis).JsonPost(beanPdaOutPutItemVOByPage, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // Stop whichever indicator started this request, refresh for page 1 and load-more
                // for later pages, or the list keeps spinning. A failed load-more steps the page
                // back so the next one asks for it again.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String s) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // The matching indicator stops before parsing starts, so it stops even if parsing
                // throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        // The response's "data" field is taken as a string and parsed again as the
                        // page wrapper.
                        String dataInfo = FastJsonUtils.getStringMessage("data", s);
                        BeanPDAOPTItemsALS beanPDAOPTItemsALS = FastJsonUtils.getSingleBean(dataInfo, BeanPDAOPTItemsALS.class);
                        if (beanPDAOPTItemsALS != null && beanPDAOPTItemsALS.getData() != null) {

                            if (beanPDAOPTItemsALS != null
                                    && beanPDAOPTItemsALS.getData() != null) {
                                mRecordDataList.addAll(beanPDAOPTItemsALS.getData());
                                // With pageSize 20, a page of 20 rows keeps load-more on, and a
                                // page of 13 rows turns it off.
                                if (beanPDAOPTItemsALS.getData().size() < pageSize) {
                                    xRecyclerView.setNoMore(true);
                                } else {
                                    xRecyclerView.setNoMore(false);
                                }
                            }

                            // After a successful reply with rows, the list is shown; if the list
                            // is still empty, the no-data hint replaces it.
                            if (mRecordDataList.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                mRecordAdapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            // A success reply without data shows the hint but does not step
                            // pageNum back.
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // On a server-side failure the server's message becomes the hint, and a
                        // later page steps pageNum back so the same page is requested again.
                        String mess = FastJsonUtils.getStringMessage(s);
                        setNodataHint(mess);
                        if (pageNum != 1) pageNum--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse exception also steps a later page back; the indicators were already
                    // stopped above.
                    if (pageNum != 1) pageNum--;
                }
            }
        });
    }

    private void onRecordItemClick(int position, BeanPDAOutPutRecord data) {
        // The detail screen gets the record's whmsOutputItemId under the "paramString" extra.
        Intent intent = new Intent(mThis, PDAoutputDetailActivity.class);
        intent.putExtra("paramString", data.getWhmsOutputItemId());
        startActivity(intent);
    }

    /**
     * 时间选择
     */
    private void initTime() {
        // The picker starts at the current startDate and endDate. Of the six flags, the first
        // three are on and the last three are off.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, s -> {
            // A null result means cancel. It clears both dates and reloads only when a range was
            // set. A list of the wrong size reloads but leaves the dates unchanged.
            if (s == null || s.size() != 2) {
                //为空时取消
                if (s == null) {
                    if (!mTimeTv.getText().equals("时间")) {
                        mTimeTv.setText("时间");
                        startDate = "";
                        endDate = "";
                        onRefresh();
                    }
                    return;
                }
                onRefresh();
                return;
            }
            String s1 = s.get(0);
            String s2 = s.get(1);
            // An unchanged range returns without reloading.
            if (s1.equals(startDate) && s2.equals(endDate)) {
                return;
            }
            // When the start is after the end, only a toast is shown, and the dates, the label
            // and list keep the earlier range.
            if (DateUtils.getTimestamp(DateUtils.timeformat, s1) > DateUtils.getTimestamp(DateUtils.timeformat, s2)) {
                ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                return;
            }
            // The dates are saved only after the order check, then the label is rebuilt in the
            // same short form as the default.
            startDate = s1;
            endDate = s2;
            String st = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) +
                    " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
            mTimeTv.setText(st);
            onRefresh();
        });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * 用户
     */
    private void initUser() {
        // The user list is built only once, so a later change of the logged-in user is not shown
        // until the screen is recreated.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null) {
            return;
        }
        // The title is cleared on the shared options object before the picker is created with it.
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            // The picker is created once and reused. Its result has the name at index 0 and the id
            // at index 1. A shorter result leaves userId as it was but still reloads.
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, list -> {
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0) {
                        mUserTv.setText(R.string.whs_opUser);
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
     * 零件号选择
     */
    private void getPartNumber(boolean isOpen) {
        //查出上次选择的数据
        if (StringUtil.isNotNUllEmpty(keyPartNumber)) {
            // Any stored entry for this key is removed, then the current selection, if there is
            // one, is stored again by id and name.
            SideConstant.removeSideOneData(keyPartNumber);
        }
        if (partNumberId != 0) {
            SideConstant.reducingData(keyPartNumber, partNumberId + "", "", partNumberName);
        }
        // Setting currKey sends later side-menu refreshes and selections back to this screen.
        currKey = keyPartNumber;
        // Only a tap on the label passes isOpen: it restarts at side page 1 and shows the dialog.
        // Side-menu refreshes use the sidePageNum the base has set.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanPartNumberByClass beanPartNumberByClass = new BeanPartNumberByClass();
        beanPartNumberByClass.pageNum = sidePageNum;
        beanPartNumberByClass.pageSize = sidePageSize;
        // partNumberClass is always "1", and a null or empty sideKeyWord is sent as "".
        beanPartNumberByClass.partNumberClass = "1";
        beanPartNumberByClass.retrievalCondition = StringUtil.isNotNUllEmpty(sideKeyWord) ? sideKeyWord : "";

        // Pull-to-refresh is turned back on whenever the first side page is requested.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(this).JsonPost(beanPartNumberByClass, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The dialog is dismissed even when isOpen was false and no dialog was shown.
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        // Unlike getData, the whole response is parsed here, not its "data" field.
                        BeanPartNumberByClassALS beanPartNumberByClassALS = FastJsonUtils.getSingleBean(s, BeanPartNumberByClassALS.class);
                        if (beanPartNumberByClassALS != null && beanPartNumberByClassALS.getData() != null) {
                            if (sideDataList != null) {
                                // A first page replaces the side list and turns load-more back on
                                // before the new rows are added.
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            //小于页码说明上一页是最后一页
                            if (beanPartNumberByClassALS.getData().size() < sidePageSize && beanPartNumberByClassALS.getData().size() > 0) {
                                //上拉加载关闭
                                mSideView.setPullLoadEnable(false);
                            } else if (beanPartNumberByClassALS.getData().size() == 0) {
                                // An empty page, or a page shorter than sidePageSize, turns
                                // load-more off; a full page leaves it as it was.
                                mSideView.setPullLoadEnable(false);
                            }
                            // Server rows are copied into SideSearchData items, the type the side
                            // menu shows.
                            List<SideSearchData> synDatas = AnnotationUtils.copyList(beanPartNumberByClassALS.getData());
                            if (synDatas != null) {
                                //查出上次选择的数据
                                SideSearchData data = seleSide.get(currKey);
                                //自己去重复数据
                                if (data != null) {
                                    // The last chosen part number is pinned at the top of the
                                    // first page when the server did not return it. If it turns up
                                    // on a later page, the pinned copy at index 0 is removed so it
                                    // is not listed twice. Both only happen while sideKeyWord is
                                    // empty.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !synDatas.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && synDatas.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                // New rows are appended after any pinned entry, and the whole list
                                // is passed to the menu again.
                                sideDataList.addAll(synDatas);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                // The menu opens only when the label was tapped and the copy
                                // succeeded.
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both side-menu indicators stop on every reply that does not throw, including
                    // failure codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
