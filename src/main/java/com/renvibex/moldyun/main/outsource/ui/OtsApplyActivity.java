/*
 * Shows a paged list of outsourcing application orders, filtered by mold and part, applicant,
 * apply-date range, status and the search keyword. Pickers for applicant, status and date, plus
 * the side drawer for mold and part, write the filter fields and then call onRefresh, which leads
 * to getData posting a BeanApplyList and filling the adapter. In the drawer, getMoldNo loads the
 * molds page by page; picking a mold runs getPartNo for that mold, and setSideData applies the
 * confirmed choice. The base-class field currKey must be set to keyMold or keyPart before a
 * confirm arrives, because setSideData picks its branch from it. SideConstant holds the drawer
 * selections under keyMold and keyPart.
 */
package com.renvibex.moldyun.main.outsource.ui;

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
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyList;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.ApplyAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :外协申请单
 */
public class OtsApplyActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener
        , SideCommonLayout.ScreeningCallback {
    /**
     * No header layout id is given; the four filter labels come from the base-class fields mapped
     * in baseFindView.
     */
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

    /**
     * Aliases for the base class's four label containers, assigned in baseFindView; each click
     * opens the matching picker or the drawer.
     */
    private LinearLayout mMoldPart;
    private LinearLayout mUser;
    private LinearLayout mTime;
    private LinearLayout mStatus;

    private TextView mMoldPartTv;
    private TextView mUserTv;
    private TextView mTimeTv;
    private TextView mStatusTv;

    /**
     * Self reference, used as the Context in lambdas and callbacks.
     */
    private OtsApplyActivity mThis;
    /**
     * Rows gathered across pages; cleared when page 1 comes back, extended on later pages.
     */
    private List<BeanApplyListALS.DataBean> datas;
    private ApplyAdapter adapter;

    /**
     * The status and applicant pickers are built on first use and reused, so their option lists
     * are fixed after the first open.
     */
    private OptionsPickerView mPvStatus;
    private List<BeanData> mPvStatusData;
    private OptionsPickerView mPvUser;
    private List<BeanData> mPvUserData;
    /**
     * Rebuilt on every initTime call so the current range is preselected.
     */
    private DoubleTimePickerView pvTime;
    /**
     * Null until a range is chosen, then strings in DateUtils.timeformat; clearing sets them to ""
     * rather than null. Both are sent to the server unchanged.
     */
    private String startDate, endDate;
    /**
     * Picker style read from a local JSON asset; stays null if the asset gives no data.
     */
    public BeanOptions.DataBean options;
    /**
     * A page holding other than 10 rows marks the end of the list in getData.
     */
    private int pageSize = 10;
    /**
     * getData sends this code only when it is zero or more; a negative value sends null.
     */
    private int statusId;
    /**
     * 0 means any applicant, and getData then sends requestBy as null.
     */
    private long userId;//申请人Id
    //侧滑
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    private String moldNoName = "";//模具编号
    /**
     * 0 means no mold filter; getData then sends a null moldId and an empty part.
     */
    private long moldNoId = 0l;//模具Id
    /**
     * Applied part filter; it only reaches the request while a mold is set.
     */
    private String partName = "";//部件名称
    /**
     * Part entries for the selected mold, filled by getPartNo and emptied when the mold is cleared
     * or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;//部件编号侧滑菜单数据

    /**
     * Request code 4 matches the add button in baseEvents; result 11 from the editor triggers a
     * reload. Any other pair is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 11) {//新增外协单，刷新
            onRefresh();
        }
    }

    /**
     * Label order: 1 mold and part, 2 applicant, 3 apply date, 4 status.
     */
    @Override
    protected void baseFindView(View mHeard, View mOp, View mSuspensionTag) {
        mUser = mLable2;
        mStatus = mLable4;
        mTime = mLable3;
        mMoldPart = mLable1;

        mMoldPartTv = mLable1Tv;
        mUserTv = mLable2Tv;//申请人
        mTimeTv = mLable3Tv;
        mStatusTv = mLable4Tv;//申请状态
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_apply_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingApplyOrder);
        mMoldPartTv.setText(R.string.ots_mold_part);
        mUserTv.setText(R.string.ots_applyUser);
        mTimeTv.setText(R.string.common_ApplyDate);
        mStatusTv.setText(R.string.ots_applyStatus);
        //
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        //
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        //
        datas = new ArrayList<>();
        // The adapter starts empty; rows are handed to it later through setDatas in getData.
        adapter = new ApplyAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        //
        BeanOptions JSONResult = FastJsonUtils
                .getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        // If the asset is missing or has no data, options stays null and the pickers are built
        // with null options.
        if (JSONResult != null && JSONResult.getData() != null) {
            options = JSONResult.getData();
        }
        //申请人初始化登录人信息
        userId = UserManager.getInstances(mThis).getUserId();
        // The first load shows only the logged-in user's requests; choosing "all" in the applicant
        // picker sets userId to 0.
        mUserTv.setText(UserManager.getInstances(mThis).getRealName());
        //全部
        statusId = OtsEnum.ApplyStatus.全部.getCode();

        partNoSideDataList = new ArrayList<>();
        // Routes drawer item clicks to onickItem.
        mSideView.setScreeningCallback(mThis);
    }

    @Override
    public void onResume() {
        super.onResume();
        //
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    /**
     * setNodataHint shows "view all" on the reload button when the user's own list is empty.
     * Tapping it then drops the applicant filter (userId 0, placeholder label) before reloading.
     * Any other button text just reloads with the same filters.
     */
    @Override
    protected boolean custNoDataReload(View view) {
        //无数据手动重新加载
        if (AppUtil.getRessString(R.string.common_viewAll).equals(mNoDataReload.getText().toString())) {
            //执行查询全部
            userId = 0;
            mUserTv.setText(R.string.ots_applyUser);
        }
        getData(true);
        return true;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        mMoldPart.setOnClickListener(v -> {
            // true opens the drawer once the first mold page has loaded.
            getMoldNo(true);
        });
        mStatus.setOnClickListener(v -> {
            initStatus();
        });
        mUser.setOnClickListener(v -> {
            initApplyUser();
        });
        mTime.setOnClickListener(v -> {
            initTime();
        });
        //添加申请单
        fbImg.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, OtsApplyEditActivity.class);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            // Request code 4 is checked in onActivityResult to reload after a save.
            startActivityForResult(intent, 4);
        });
    }

    /**
     * Drawer pull-refresh and load-more reuse the mold request while the mold or part list is
     * active. false keeps the current sidePageNum, skips the loading dialog and leaves the drawer
     * as it is.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    @Override
    public void onickItem(String sideKey) {//侧滑栏点击
        if (keyMold.equals(sideKey)) {//模具编号
            String moldNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // Picking a mold reloads the part list for that mold; the applied part changes only on
            // confirm. Clearing the mold empties the part list and drops any part selection, so no
            // part is left without its mold.
            if (StringUtil.isNotNUllEmpty(moldId)) {//选择模具后请求 部件编号数据
                getPartNo(moldNoName, moldId);
            } else {//模具全部取消
                partNoSideDataList.clear();
                // currKey goes back to keyMold so a later confirm takes the mold branch of
                // setSideData.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }

    /**
     * currKey decides the branch: the mold branch takes the new mold and reads the part from
     * SideConstant, while the part branch takes the part and reads the mold from SideConstant. If
     * neither value changed, each branch returns before onRefresh, so no request is sent.
     */
    @Override
    protected void setSideData(String id, String name) {
        //
        if (keyMold.equals(currKey)) {//模具
            String currpartName = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (currpartName == null) {
                currpartName = "";
            }
            //
            if (id.equals(moldNoId + "") && partName.equals(currpartName)) {
                return;
            }
            //
            partName = currpartName;
            //给模具编号赋值
            this.moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);

            // An empty mold name restores the placeholder label instead of showing a bare "_part".
            if (this.moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.ots_mold_part);
            } else {
                mMoldPartTv.setText(this.moldNoName + (partName.isEmpty() ? "" : "_" + partName));
            }
        } else if (keyPart.equals(currKey)) {
            String moldNoId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldNoId == null) {
                moldNoId = "";
            }
            //判断是否数据对比
            if (id.equals(partName) && (this.moldNoId + "").equals(moldNoId)) {//部件，模具Id都相等
                return;
            }
            this.moldNoName = moldNoName;
            this.moldNoId = StringUtil.stringToLong(moldNoId);
            //给部件名称赋值
            partName = id;
            // Example: mold "M01" with part "P3" shows "M01_P3"; an empty part shows just "M01".
            mMoldPartTv.setText(this.moldNoName + (partName.isEmpty() ? "" : "_" + partName));
        }
        //刷新请求一次数据
        onRefresh();
    }


    @Override
    protected void loadDown() {
        // Also used for the next page, with the loading dialog shown.
        getData(true);
    }

    /**
     * 状态
     */
    private void initStatus() {
        // The status options come from OtsEnum once and are kept for later opens.
        if (mPvStatusData == null) {
            mPvStatusData = OtsEnum.ApplyStatus.getApplyStatus();
        }
        if (mPvStatusData == null) {
            return;
        }
        if (options != null) {
            // Clears the title text on the shared options object before the picker is built.
            options.setTitleText("");
        }
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(this, options
                    , mPvStatusData, list -> {//选中值
                        // The callback list holds the display text at index 0 and the code as a
                        // string at index 1. Choosing "all" restores the placeholder label instead
                        // of the option text.
                        if (list != null && list.size() > 1) {
                            statusId = Integer.parseInt(list.get(1));
                            mStatusTv.setText(list.get(0));
                            if (statusId == OtsEnum.ApplyStatus.全部.getCode()) {
                                mStatusTv.setText(R.string.ots_applyStatus);
                            }
                        }
                        // Runs even when the list is null or short, so the same filters are
                        // reloaded.
                        onRefresh();
                    });
        }
        if (mPvStatus != null) {
            mPvStatus.show();
        }
    }

    /**
     * 申请人
     */
    private void initApplyUser() {
        // Only two choices: "all" with id 0, and the logged-in user. userId therefore stays either
        // 0 or the user's own id.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.ots_status_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options
                    , mPvUserData, list -> {//选中值
                        if (list != null && list.size() > 1) {
                            // Example: picking "all" yields "0", so userId becomes 0, the label
                            // returns to its placeholder, and getData sends requestBy as null.
                            userId = StringUtil.stringToLong(list.get(1));
                            mUserTv.setText(list.get(0));
                            if (userId == 0) {
                                mUserTv.setText(R.string.ots_applyUser);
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
     * 获取模具数据
     */
    private void getMoldNo(final boolean isOpen) {
        // Clears any unconfirmed mold pick stored under KEY_FOUR (set to keyMold in onResume). If
        // a mold filter is applied, that mold is then restored, so the drawer reflects what is
        // actually filtering.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {//获取模具数据前，把之前模具编号恢复数据
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        //之前模具数据还原
        if (moldNoId != 0l) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        // Mold mode from here on, so a confirm goes to the mold branch of setSideData.
        currKey = keyMold;
        // Opening from the label starts again at page 1 with a dialog; refresh and load-more keep
        // the page number managed by the base class.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder mBean = new BeanMoldByFolder();
        mBean.pageSize = sidePageSize;
        mBean.pageNum = sidePageNum;
        mBean.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);//下拉加载控制
        }
        Vollytools.getInstance(this).JsonPost(mBean, new MyCallback<String>() {
            @Override
            public void onError(int id, String error) {
                DialogManger.dismissLoadingDialog();
                // Ends the pull-refresh on page 1 or the load-more on later pages, matching what
                // started the request.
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

                        BeanOTSMoldALS JSONResult = FastJsonUtils.getSingleBean(response, BeanOTSMoldALS.class);
                        if (JSONResult != null && JSONResult.getData() != null) {
                            //判断是刷新还是下拉加载
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more stays enabled only when exactly sidePageSize entries
                            // arrive. Example with sidePageSize 20: 7 or 0 entries disable it, 20
                            // keeps it.
                            if (JSONResult.getData().size() < sidePageSize && JSONResult.getData().size() > 0) {//下拉完成
                                mSideView.setPullLoadEnable(false);
                            } else if (JSONResult.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (JSONResult.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }


                            //克隆集合
                            List<SideSearchData> dds = AnnotationUtils.copyList(JSONResult.getData());
                            if (dds != null) {
                                // The confirmed mold is prepended on an unfiltered first page when
                                // that page lacks it, so it stays visible. When a later unfiltered
                                // page contains it, the first list entry, where page 1 would have
                                // prepended it, is removed to avoid a duplicate.
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    //查看当前加载的数据是否包含本身选中的数据 单独判断删除或者添加
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dds.contains(data)) {//添加第一数据
                                        //把选中的模具添加到集合里面
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && dds.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                //把从后台获取的数据添加到集合里面
                                sideDataList.addAll(dds);

                                // With no molds there can be no parts, so the part list is emptied
                                // as well.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                //设置刷新
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    // Only a tap on the label opens the drawer; refreshes update
                                    // it in place.
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Runs after every response, successful or not, so neither spinner is left
                    // running.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取部件编号数据
     * 模具名称
     */
    private void getPartNo(final String moldNo, final String moldId) {
        // Clears the pending part pick under KEY_FIVE. The applied part is restored only when the
        // requested mold is the applied mold; a different mold starts with no part selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {//获取部件数据前，把之前部件编号恢复数据
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        //之前部件数据还原
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // Part mode, so a confirm goes to the part branch of setSideData.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo mBean = new BeanPartNo();
        mBean.moldNo = moldNo;
        mBean.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(mBean, new MyCallback<String>() {
            @Override
            public void onError(int id, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Emptied before parsing, so a failed or empty answer leaves no parts from the
                    // previous mold.
                    if (partNoSideDataList != null) {//请求网络成功，先清空集合
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS JSONResult = FastJsonUtils.getSingleBean(response, BeanOtsPartNoALS.class);

                        // An empty result also drops the stored part selection, since that mold
                        // has no parts to keep.
                        if (JSONResult != null && JSONResult.getData() != null && JSONResult.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            //克隆集合
                            List<SideSearchData> dds = AnnotationUtils.copyList(JSONResult.getData());
                            if (dds != null) {
                                //把从后台获取的数据添加到集合里面
                                partNoSideDataList.addAll(dds);
                            }
                        } else {
                            //移除侧滑菜单的数据
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The drawer is updated whatever the response code, so it never keeps showing
                    // parts of the previous mold.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    // After an exception the cleared or partly filled list is still pushed to the
                    // drawer.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    /**
     * 申请日期
     */
    private void initTime() {
        //选择时间
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}
                , new boolean[]{true, true, true, false, false, false}, list -> {
            //选中值
            if (list != null && list.size() == 2) {
                //判断开始时间是否大于结束时间
                if (DateUtils.getTimestamp(DateUtils.timeformat, list.get(0))
                        > DateUtils.getTimestamp(DateUtils.timeformat, list.get(1))) {
                    // A start later than the end only shows a toast; the fields, the label and the
                    // list stay unchanged.
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                // Only year, month and day are picked, per the boolean flags passed to the picker.
                startDate = list.get(0);
                endDate = list.get(1);
                // The label shows "start ~ end" in the short month-day format.
                String timeStr = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                // The same range as already shown returns without a reload.
                if (mTimeTv.getText().equals(timeStr)) {//相等
                    return;
                }
                mTimeTv.setText(timeStr);

            } else if (list == null) {
                // A null list means the range was cleared; nothing happens if the placeholder is
                // already shown.
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.common_ApplyDate))) {
                    return;
                }
                mTimeTv.setText(R.string.common_ApplyDate);
                // Reset to "" rather than null, and sent that way in the next request.
                startDate = "";
                endDate = "";
            }
            onRefresh();
        });
        // Guards against showing the freshly built picker twice.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    @Override
    protected void getData(boolean isload) {//外协申请单
        // Filter mapping: a mold id of 0 becomes null, and the part is sent only with a mold.
        // userId 0 becomes null, and a negative statusId becomes null. The search keyword is sent
        // as the request number.
        BeanApplyList beanApplyList = new BeanApplyList();
        ///模具
        beanApplyList.moldId = moldNoId == 0 ? null : moldNoId;
        //部件名称
        beanApplyList.partNo = beanApplyList.moldId == null ? "" : partName;
        ///申请人
        beanApplyList.requestBy = userId == 0 ? null : userId;
        ///申请状态
        beanApplyList.requestStatusList = statusId >= 0 ? "" + statusId : null;
        ///申请开始时间
        beanApplyList.startDate = startDate;
        ///申请结束时间
        beanApplyList.endDate = endDate;
        ///申请单号
        beanApplyList.requestNo = keyWord;
        // pageNum is the base-class page counter, shared with the error handling below and with
        // setNodataHint.
        beanApplyList.pageNum = pageNum;
        beanApplyList.pageSize = pageSize;
        //网络请求
        if (isload) {
            // The dialog is shown only when the caller asks for it.
            DialogManger.showLoadingDialog(mThis);
        }
        //
        Vollytools.getInstance(mThis).JsonPost(beanApplyList, new MyCallback<String>() {
            @Override
            public void onError(int id, String error) {
                DialogManger.dismissLoadingDialog();
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    DialogManger.dismissLoadingDialog();
                    //
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    //
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //
                        BeanApplyListALS JSONResult = FastJsonUtils.getSingleBean(response, BeanApplyListALS.class);
                        if (JSONResult != null && JSONResult.getData() != null) {
                            if (pageNum == 1) {//初次加载
                                // Page 1 replaces the rows; later pages append to them.
                                datas.clear();
                            }
                            //加载更多
                            if (JSONResult != null && JSONResult.getData() != null) {
                                datas.addAll(JSONResult.getData());
                                // Example with pageSize 10: 7 rows end the list, while exactly 10
                                // allow another load that may come back empty.
                                if (JSONResult.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            //
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(mThis.getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's own message as the hint.
                        String mess = FastJsonUtils.getStringMessage(response);
                        setNodataHint(mess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setNodataHint(String hint) {
        // Only page 1 shows the hint; on later pages the loaded rows stay visible.
        if (pageNum != 1) {
            return;
        }
        if (hint == null || hint.isEmpty()) {
            // An empty or null hint falls back to the generic request-failed text.
            hint = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);//显示错误提示头布局
        mNoDataText.setText(hint);
        xRecyclerView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);//显示重新加载

        // "view all" is offered only when the user's own list came back empty; custNoDataReload
        // checks this button text to drop the applicant filter. Any other case offers a plain
        // reload.
        if (pageNum == 1 && userId == UserManager.getInstances(mThis).getUserId()
                && AppUtil.getRessString(R.string.no_more_data).equals(hint)) {//查看全部订单
            mNoDataReload.setText(R.string.common_viewAll);
        } else {
            mNoDataReload.setText(R.string.common_reload);
        }
    }
}
