/*
 * Shows a paged list of precision records fetched from the server, filtered by a year-month range,
 * a section, a result, a status and a keyword, plus a top slide-down panel for machine, check user
 * and finish-time range. Each filter is held in fields of this activity. When a filter changes,
 * onRefresh is called, and getData copies every field into a BeanPrecisionReport request and fills
 * the adapter from the reply. getSection, getMachine and getUser load the side lists into the base
 * class's sideDataList and keep the current selection pinned first. SideConstant's static key
 * slots and base-class state such as currKey, sidePageNum and seleSide are shared with the
 * side-menu helpers. baseEvents registers a listener on the sideMenuLayout that initTopSide
 * creates during baseInit.
 */
package com.renvibex.moldyun.main.ems.ui;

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
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionReport;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.PrecisionReportAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener, so the list's pull-to-refresh and load-more reach this
 * activity through the base class paging fields pageNum and pageSize.
 */
public class PrecisionReportActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    /**
     * Activity reference used inside lambdas and anonymous callbacks, where this would mean the
     * callback object.
     */
    private PrecisionReportActivity mThis;
    /**
     * Accumulated rows across pages; it is cleared only when page 1 arrives and is handed whole to
     * the adapter.
     */
    private List<BeanPrecisionRecordData> datas;
    private PrecisionReportAdapter adapter;

    /**
     * Key for the section side list; it is compared with currKey and written to
     * SideConstant.KEY_ONE in onResume.
     */
    private String keySection = "emsSectionKey";
    /**
     * Zero means no section is chosen; getSection reinstates a stored selection only when this is
     * nonzero.
     */
    private long sectionId;
    private String sectionName;

    private String topKeyMachine = "emsMachineKey";
    /**
     * Machine filter id; zero means none, and it is reset to zero whenever the section changes.
     */
    private long machineId;
    private String machineName;

    private String topKeyCheckUser = "emsUserKey";
    private long userId;
    private String userName;

    /**
     * Key for the finish-time row; its stored id is a "start ~ end" text that getCondition splits
     * into mPStartDate and mPEndDate.
     */
    private String topKeyFinishTime = "topFinishTimeKey";

    private DoubleTimePickerView pvTime;
    private DoubleTimePickerView pvPrectionTime;
    private OptionsPickerView pvOptionsResult;
    private OptionsPickerView pvOptionsStatus;

    private List<BeanData> mBeanDataResult;
    private List<BeanData> mBeanDataStatus;

    private TextView mSection;
    private TextView mDate;
    private TextView mResult;
    private TextView mStatus;

    private LinearLayout mSectionL;
    private LinearLayout mDateL;
    private LinearLayout mResultL;
    private LinearLayout mStatusL;

    /**
     * Result filter id, zero until a result is picked; it is sent through numToStrRemoveZero in
     * getData.
     */
    private long ResultId;
    private String ResultName;

    /**
     * Starts at the 全部 code, so picking 全部 before any other status hits the same-id early return
     * in initStatus.
     */
    private long statusId = EmsEnum.PrecisionStatus.全部.getCode();
    private String statusName;


    /**
     * Year-month strings in DateUtils.timeformatYM taken from the picker; empty when the range is
     * cleared.
     */
    private String prectionStartDate;
    private String prectionEndDate;

    /**
     * Last range text shown on mDate; initPrectionTime compares against it to skip a refresh when
     * the range has not changed.
     */
    private String mPrectionDate;
    /**
     * Finish-time bounds parsed from the top panel; both are reset to empty before each parse in
     * getCondition.
     */
    private String mPStartDate;
    private String mPEndDate;

    private String mFDate;

    /**
     * SideConstant's key slots are static, so they are written again on each resume to point the
     * side-menu helpers back at this screen's keys after another screen may have changed them.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_THREE = topKeyFinishTime;
        SideConstant.KEY_FOUR = topKeyCheckUser;
        SideConstant.KEY_FIVE = topKeyMachine;
    }

    /**
     * Returns 0, so no header layout resource is supplied; baseFindView therefore has nothing to
     * look up.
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
     * Reuses the base layout's four generic label slots for this screen's filters and sets up the
     * list and top panel; initTopSide must run here so that baseEvents finds sideMenuLayout set.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_PrecisionReport);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_PrecisionRecord);
        // Slot order matters: label 1 is the year-month range and label 2 is the section, not the
        // other way round.
        mDate = mLable1Tv;
        mSection = mLable2Tv;
        mResult = mLable3Tv;
        mStatus = mLable4Tv;
        mDateL = mLable1;
        mSectionL = mLable2;
        mResultL = mLable3;
        mStatusL = mLable4;
        mDate.setText(R.string.ems_SubordinateYears);
        mSection.setText(R.string.ems_section);
        mResult.setText(R.string.ems_PrecisionResult);
        mStatus.setText(R.string.ems_status);
        // Starts empty; getData adds to it and passes it to the adapter.
        datas = new ArrayList<>();
        adapter = new PrecisionReportAdapter(this);
        xRecyclerView.setAdapter(adapter);
        // Hides the operation bar, its gap and the floating button, none of which this report
        // screen uses.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        // mRight2 is the filter toggle; its icon shows the state: screen when idle, confirm while
        // the panel is open, screen_selected when a filter is active.
        mRight2.setImageResource(R.mipmap.nav_ic_screen);
        initTopSide();

    }

    @Override
    protected void baseFindView(View headerView, View opView, View tagView) {

    }


    /**
     * Builds the top panel with three rows: machine, check user and finish time. Each row is
     * tagged with its key so that taps come back through setOutSideOptionListener.
     */
    private void initTopSide() {
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);

        sideMenuLayout.setClearView(0, new float[]{3, 7});//设置清除按钮的背景
        topSide.intView(sideMenuLayout);

        menuDataList = new ArrayList<>();
        // Clears stored side-menu data for indices 1 to 10 before the rows are rebuilt, so the
        // panel starts without leftover selections.
        SideConstant.clearSpecifyData(1, 10);
        SideMenuData machineMenu = new SideMenuData();
        machineMenu.setTitle(AppUtil.getRessString(R.string.ems_machineNameMark));
        // Only the machine row is limited to one choice; the user and time rows set no maximum
        // here.
        machineMenu.setmMaxSeleNum(1);//只能单选
        machineMenu.setIsListener(false);//这个只是开放类型，不给监听，成为流动类型
        machineMenu.setWeights(new int[]{3, 7});//设置左右的大小
        machineMenu.setTitleId(topKeyMachine);// ID
        SideConstant.KEY_FIVE = topKeyMachine;
        // All three rows use view type 1004; their taps are routed by title id in baseEvents.
        machineMenu.setViewType(1004);
        menuDataList.add(machineMenu);

        SideMenuData userMenu = new SideMenuData();
        userMenu.setTitle(AppUtil.getRessString(R.string.ems_PrecisionUserMark));
        userMenu.setIsListener(false);//这个只是开放类型，不给监听，成为流动类型
        userMenu.setWeights(new int[]{3, 7});//设置左右的大小
        userMenu.setTitleId(topKeyCheckUser);// ID
        SideConstant.KEY_FOUR = topKeyCheckUser;
        userMenu.setViewType(1004);
        menuDataList.add(userMenu);

        SideMenuData timeMenu = new SideMenuData();
        timeMenu.setTitle(AppUtil.getRessString(R.string.common_FinishedTimeMark));
        timeMenu.setIsListener(false);//这个只是开放类型，不给监听，成为流动类型
        timeMenu.setWeights(new int[]{3, 7});//设置左右的大小
        timeMenu.setTitleId(topKeyFinishTime);// ID
        SideConstant.KEY_THREE = topKeyFinishTime;
        timeMenu.setViewType(1004);
        menuDataList.add(timeMenu);

        sideMenuLayout.setSideMenuData(menuDataList);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        // Acts as a two-state button: with the panel open, a tap applies the panel's conditions
        // through getCondition(true), which also closes it; otherwise it opens the panel and
        // switches to the confirm icon.
        mRight2.setOnClickListener(v -> {
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition(true);
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        mDateL.setOnClickListener(v -> {
            initPrectionTime();

        });

        // Passing true shows a loading dialog, resets sidePageNum to 1 and opens the side menu
        // once the list arrives.
        mSectionL.setOnClickListener(v -> getSection(true));

        mResultL.setOnClickListener(v -> initResult());

        mStatusL.setOnClickListener(v -> initStatus());

        // Sends panel row taps by key. Finish time opens a date-range picker, user and machine
        // load their side lists, and the clear key wipes the stored data and applies the now-empty
        // conditions.
        sideMenuLayout.setOutSideOptionListener((key, view) -> {
            if (topKeyFinishTime.equals(key)) {
                initTime();
            } else if (topKeyCheckUser.equals(key)) {
                getUser(true);
            } else if (topKeyMachine.equals(key)) {
                getMachine(true);
            } else if (TopSideMenuLayout.clearKey.equals(key)) {
                // Indices 3 to 5 are the slots that onResume assigns to finish time, user and
                // machine, so the section stored in slot one is kept.
                SideConstant.clearSpecifyData(3, 5);
                sideMenuLayout.notifyData();
                getCondition(true);
            }
        });
    }

    /**
     * Reloads page data with the loading dialog shown.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * 获取筛选条件
     *
     * @param isListener
     */
    private void getCondition(boolean isListener) {

        topSide.dismissTopSide();

        String timeId = SideConstant.getSideConstantId(topKeyFinishTime, false, true);
        String userId = SideConstant.getSideConstantId(topKeyCheckUser, false, true);
        String machineId = SideConstant.getSideConstantId(topKeyMachine, false, true);
        // Any one non-empty condition turns on the selected filter icon.
        if (StringUtil.isNotNUllEmpty(timeId) || StringUtil.isNotNUllEmpty(userId) || StringUtil.isNotNUllEmpty(machineId)) {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        }
        // Returns before touching the fields or refreshing when all three panel values equal the
        // current state, so confirming an unchanged panel costs no request.
        if (timeId.equals(mFDate) && machineId.equals(StringUtil.numToStrRemoveZero(mThis.machineId, false)) && userId.equals(StringUtil.numToStrRemoveZero(mThis.userId, false))) {
            return;
        }
        // The locals userId and machineId hide the fields, so mThis. is needed to write the
        // fields.
        mThis.userId = StringUtil.stringToLong(userId);
        mThis.machineId = StringUtil.stringToLong(machineId);
        mPStartDate = "";
        mPEndDate = "";
        // The stored text is "start ~ end" as built in initTime; splitting "A ~ B" on "~" gives "A
        // " and " B", trimmed to A and B. Text without "~", or with a different number of parts,
        // leaves both bounds empty.
        if (timeId.contains("~")) {
            String[] s = timeId.split("~");
            if (s != null && s.length == 2) {
                mPStartDate = s[0].trim();
                mPEndDate = s[1].trim();
            }
        }
        // setSideData passes false because it calls onRefresh itself right after.
        if (isListener) {
            onRefresh();
        }
    }

    /**
     * 获取数据
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (topKeyMachine.equals(currKey)) {
            getMachine(false);
        } else if (topKeyCheckUser.equals(currKey)) {
            getUser(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keySection.equals(currKey)) {
            // Picking the section that is already chosen does nothing, which avoids a redundant
            // reload.
            if (sectionId == StringUtil.stringToLong(id)) return;
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            // Machines are listed per section (getMachine sends sectionId), so a section change
            // drops the machine choice both here and in SideConstant.
            machineId = 0;
            machineName = "";
            SideConstant.removeSideOneData(topKeyMachine);
            //这里保存信息
            getCondition(false);
            if (sideMenuLayout != null) sideMenuLayout.notifyData();
            // An empty name falls back to the default section label.
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
            onRefresh();
        } else if (topKeyMachine.equals(currKey)) {
            if (machineId == StringUtil.stringToLong(id))
                return;
            if (sideMenuLayout != null) sideMenuLayout.notifyData();
        } else if (topKeyCheckUser.equals(currKey)) {
            if (sideMenuLayout != null) sideMenuLayout.notifyData();
        }
    }

    /**
     * 获取所有的分段
     *
     * @param isShowLoading
     */
    private void getSection(boolean isShowLoading) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        }

        currKey = keySection;
        BeanSection mBeanSearch = new BeanSection();
        // The section request sets only paramType and sends no paging or keyword fields.
        mBeanSearch.paramType = 1;
        if (isShowLoading) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(mBeanSearch, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // A failure ends whichever side-view action is running: a refresh on page 1, a
                // load-more on later pages.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String o) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(o);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSectionALS beanSearch = FastJsonUtils.getSingleBean(o, BeanSectionALS.class);
                        if (beanSearch != null && beanSearch.getData() != null) {

                            // Page 1 replaces the list; later pages add to it.
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();

                            List<SideSearchData> data = AnnotationUtils.copyList(beanSearch.getData());

                            if (data == null) return;

                            //保证选中项显示在前面
                            SideSearchData seleData = seleSide.get(currKey);
                            // Pins the selection at the front. On page 1 with no keyword, a
                            // selection missing from the reply is inserted first. On a later page
                            // whose reply contains it, index 0, the pinned copy, is removed so it
                            // is not listed twice. contains depends on SideSearchData equality.
                            if (seleData != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                    sideDataList.add(seleData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && data.contains(seleData)) {
                                    sideDataList.remove(0);
                                }
                            }

                            sideDataList.addAll(data);//将选中项显示在第一位

                            mSideView.setMenuDataList(sideDataList);
                            // The menu opens only on an explicit tap; reloads while paging update
                            // the list in place.
                            if (isShowLoading) {
                                openMenu();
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
     * 获取所有的机台
     *
     * @param isShowLoading
     */
    private void getMachine(boolean isShowLoading) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (machineId != 0) {
            SideConstant.reducingData(topKeyMachine, machineId + "", "", machineName);
        }
        currKey = topKeyMachine;
        BeanEmsMachineBySectionId mBeanSearch = new BeanEmsMachineBySectionId();
        // A zero sectionId is converted with longRemoveZero before it is sent.
        mBeanSearch.sectionId = StringUtil.longRemoveZero(sectionId);
        if (isShowLoading) {
            sidePageNum = 1;
        }
        Vollytools.getInstance(this).JsonPost(mBeanSearch, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String o) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(o);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanEmsMachineALS beanSearch = FastJsonUtils.getSingleBean(o, BeanEmsMachineALS.class);
                        // Requires at least one machine; an empty data list skips the clear and
                        // the update below.
                        if (beanSearch != null && beanSearch.getData() != null && beanSearch.getData().size() > 0) {

                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();

                            List<SideSearchData> data = AnnotationUtils.copyList(beanSearch.getData());

                            if (data == null) return;

                            //保证选中项显示在前面
                            SideSearchData seleData = seleSide.get(currKey);
                            if (seleData != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                    sideDataList.add(seleData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && data.contains(seleData)) {
                                    sideDataList.remove(0);
                                }
                            }

                            sideDataList.addAll(data);//将选中项显示在第一位
                            mSideView.setMenuDataList(sideDataList);
                            if (isShowLoading)
                                openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取所有的检测人员
     *
     * @param isShowLoading
     */
    private void getUser(boolean isShowLoading) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (userId != 0) {
            SideConstant.reducingData(topKeyCheckUser, userId + "", "", userName);
        }
        currKey = topKeyCheckUser;
        BeanUser mBeanSearch = new BeanUser();
        if (isShowLoading) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        // Paging fields are set after the possible reset to 1, so a tap always requests the first
        // page.
        mBeanSearch.pageSize = sidePageSize;
        mBeanSearch.pageNum = sidePageNum;
        mBeanSearch.keyWord = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(mBeanSearch, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String o) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(o);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanEmsUserALS beanSearch = FastJsonUtils.getSingleBean(o, BeanEmsUserALS.class);
                        if (beanSearch != null && beanSearch.getData() != null) {

                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();

                            List<SideSearchData> data = AnnotationUtils.copyList(beanSearch.getData());

                            if (data == null) return;

                            //保证选中项显示在前面
                            SideSearchData seleData = seleSide.get(currKey);
                            if (seleData != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                    sideDataList.add(seleData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && data.contains(seleData)) {
                                    sideDataList.remove(0);
                                }
                            }

                            sideDataList.addAll(data);//将选中项显示在第一位
                            mSideView.setMenuDataList(sideDataList);
                            if (isShowLoading) {
                                openMenu();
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
     * 初始化结果的筛选
     */
    private void initResult() {
        if (mBeanDataResult == null)
            mBeanDataResult = EmsEnum.PrecisionResult.getBeanDatas();
        if (mBeanDataResult == null) return;
        // options is shared by both single-option pickers, so its title is cleared before use.
        if (options != null) options.setTitleText("");
        if (pvOptionsResult == null) {
            pvOptionsResult = PickerDialog.initOneOptionPicker(this, options, mBeanDataResult, ((datas) -> {
                if (datas != null && datas.size() > 1) {
                    if (ResultId == StringUtil.stringToLong(datas.get(1))) {
                        return;
                    }
                    ResultId = StringUtil.stringToLong(datas.get(1));
                    ResultName = StringUtil.removeStrNull(datas.get(0));
                    // Choosing 全部 clears the name, so the label below falls back to the default
                    // result text.
                    if (ResultId == EmsEnum.PrecisionResult.全部.getCode())
                        ResultName = "";
                }
                // A callback with null or fewer than two values skips the update but still sets
                // the label from the current name and refreshes.
                mResult.setText(StringUtil.isNotNUllEmpty(ResultName) ? ResultName : AppUtil.getRessString(R.string.ems_PrecisionResult));
                onRefresh();
            }));
        }
        if (pvOptionsResult != null)
            pvOptionsResult.show();
    }

    /**
     * 初始化状态的筛选
     */
    private void initStatus() {
        if (mBeanDataStatus == null)
            mBeanDataStatus = EmsEnum.PrecisionStatus.getBeanDatas();
        if (mBeanDataStatus == null) return;
        if (options != null) options.setTitleText("");
        if (pvOptionsStatus == null) {
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus, ((datas) -> {
                if (datas != null && datas.size() > 1) {
                    if (statusId == StringUtil.stringToLong(datas.get(1))) {
                        return;
                    }
                    statusId = StringUtil.stringToLong(datas.get(1));
                    statusName = StringUtil.removeStrNull(datas.get(0));
                    if (statusId == EmsEnum.PrecisionStatus.全部.getCode())
                        statusName = "";
                }
                mStatus.setText(StringUtil.isNotNUllEmpty(statusName) ? statusName : AppUtil.getRessString(R.string.ems_status));
                onRefresh();
            }));
        }
        if (pvOptionsStatus != null)
            pvOptionsStatus.show();
    }

    /**
     * Creates a fresh picker each time, seeded with the current finish bounds and showing only
     * year, month and day. The choice is stored as the finish-time row's value and the panel is
     * redrawn; the report waits until the panel is confirmed.
     */
    private void initTime() {

        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{mPStartDate, mPEndDate},
                new boolean[]{true, true, true, false, false, false}, ((datas) -> {
                    if (datas != null && datas.size() == 2) {
                        String startTime = datas.get(0);
                        String endTime = datas.get(1);
                        // A start later than the end shows a hint and stores nothing, so the
                        // previous range stays.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, startTime) > DateUtils.getTimestamp(DateUtils.timeformat, endTime)) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        String msgText = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, startTime) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, endTime);
                        SideConstant.removeSideOneData(topKeyFinishTime);
                        // The same "start ~ end" text is stored as the row's id and name, which
                        // getCondition later splits.
                        SideConstant.addSideData(topKeyFinishTime, msgText, msgText, msgText, true);
                    } else if (datas == null) {
                        SideConstant.removeSideOneData(topKeyFinishTime);
                    }
                    sideMenuLayout.notifyData();
                }));
        pvTime.show();
    }

    /**
     * Year-month range picker for the report's own date filter (only year and month enabled). It
     * refreshes at once, unlike the finish-time picker.
     */
    private void initPrectionTime() {
        pvPrectionTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{prectionStartDate, prectionEndDate},
                new boolean[]{true, true, false, false, false, false}, ((datas) -> {
                    if (datas != null && datas.size() == 2) {

                        String startDate = datas.get(0);
                        String endDate = datas.get(1);
                        // Both values are compared as timestamps in timeformatYM; a start after
                        // the end is rejected with a hint.
                        if (DateUtils.getTimestamp(DateUtils.timeformatYM, startDate) > DateUtils.getTimestamp(DateUtils.timeformatYM, endDate)) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        prectionStartDate = startDate;
                        prectionEndDate = endDate;
                        // The display uses DateUtils.timeformat_XX_YM, while the fields keep the
                        // picker's timeformatYM values that getData needs.
                        String msgText = DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, prectionStartDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, prectionEndDate);
                        mDate.setText(msgText);
                        // The bounds and label are already updated, but an unchanged range text
                        // returns before onRefresh.
                        if (StringUtil.removeStrNull(mPrectionDate).equals(msgText)) return;
                        mPrectionDate = msgText;
                    } else if (datas == null) {
                        mDate.setText(R.string.ems_SubordinateYears);
                        prectionStartDate = "";
                        prectionEndDate = "";
                        mPrectionDate = "";
                    }
                    onRefresh();

                }));
        pvPrectionTime.show();
    }


    /**
     * 抉择后要加载的内容
     */
    @Override
    protected void getData(boolean isShowLoading) {
        if (isShowLoading)
            DialogManger.showLoadingDialog(mThis);
        BeanPrecisionReport beanComponentSearch = new BeanPrecisionReport();
        beanComponentSearch.pageSize = pageSize;
        beanComponentSearch.pageNum = pageNum;
        // Turns the start year-month into a day by adding "-01", so "YYYY-MM" becomes
        // "YYYY-MM-01"; empty stays empty.
        beanComponentSearch.createStartDate = StringUtil.isNotNUllEmpty(prectionStartDate) ? (prectionStartDate + "-01") : "";
        // The end year-month and the "-" separator go to DateUtils.getSpecifyYearMonthEndDate to
        // form the end bound.
        beanComponentSearch.createEndDate = DateUtils.getSpecifyYearMonthEndDate(prectionEndDate, "-");
        beanComponentSearch.finishStartDate = mPStartDate;
        beanComponentSearch.finishEndDate = mPEndDate;
        beanComponentSearch.sectionId = StringUtil.numToStrRemoveZero(sectionId, false);
        beanComponentSearch.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        beanComponentSearch.checkUserId = StringUtil.numToStrRemoveZero(userId, false);
        beanComponentSearch.checkResult = StringUtil.numToStrRemoveZero(ResultId, false);
        // The status id uses numToStrRemoveLessZero, while the other ids go through
        // numToStrRemoveZero.
        beanComponentSearch.status = StringUtil.numToStrRemoveLessZero(statusId, false);
        beanComponentSearch.keyWords = keyWord;

        Vollytools.getInstance(mThis).JsonPost(beanComponentSearch, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onResponse(String o) {
                DialogManger.dismissLoadingDialog();
                // The refresh or load-more is ended before parsing, so the spinner stops even if
                // parsing throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(o);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPrecisionRecordALS beanSearch = FastJsonUtils.getSingleBean(o, BeanPrecisionRecordALS.class);
                        if (beanSearch != null && beanSearch.getData() != null) {

                            if (pageNum == 1)
                                datas.clear();

                            // A short page ends paging: with a pageSize of 10 and 7 rows returned,
                            // the rows are added and setNoMore(true) is called, while a full page
                            // of 10 leaves load-more on.
                            if (beanSearch.getData().size() == pageSize) {
                                datas.addAll(beanSearch.getData());
                            } else {
                                datas.addAll(beanSearch.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // A successful reply with no rows, including an empty first page, shows
                        // the no-more-data hint.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the hint.
                        String message = FastJsonUtils.getStringMessage(o);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
