/*
 * Lists machine spot-check records and lets the user confirm them, one at a time through a public
 * method or in a batch. Filters come from two places: the label row (section, machine, spot
 * result, confirm result) and a top slide-down panel (date range, spot user, cycle range). Panel
 * values live in the shared static store SideConstant, so getCondition reads them back, compares
 * them with the fields here and refreshes only on a change. Every filter change funnels into
 * onRefresh, which reaches getData, and getData copies all filter fields into one paged request.
 * Section, machine and user choices come from paged side-menu lists that keep the current choice
 * pinned at their head.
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
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanConfirmSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineALS;
import com.renvibex.moldyun.main.ems.bean.BeanEmsMachineBySectionId;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordConfirmALS;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MachineSpotRecordConfirmAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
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
 * Screen built on the base contraction layout; also implements XRecyclerView.LoadingListener for
 * the record list's paging.
 */
public class MachineSpotRecordConfirmActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    private TextView mOpCheckAll;
    private TextView mAffirm;

    private TextView mSection;
    private TextView mMachineName;
    private TextView mSpotResult;
    private TextView mAffirmResult;

    private LinearLayout mSectionL;
    private LinearLayout mMachineNameL;
    private LinearLayout mSpotResultL;
    private LinearLayout mAffirmResultL;

    /**
     * A sectionId, machineId or userId of 0 means nothing is chosen; getSection, getMachine and
     * getUser only push a choice back into SideConstant when the id is non-zero.
     */
    private long sectionId;
    private String sectionName;
    private long machineId;
    private String machineName;
    private long userId;
    private String userName;
    /**
     * date holds the panel's range text as "start ~ end"; startDate and endDate are its two
     * halves, sent to the server. cycleNum holds the raw cycle text, and spotPeriodStart and
     * spotPeriodEnd are its halves.
     */
    private String date, spotPeriodStart, spotPeriodEnd, cycleNum, startDate, endDate;

    /**
     * Rows loaded so far across pages; cleared when page one comes back and handed to the adapter
     * after each response.
     */
    private List<BeanMachineSpotRecordConfirmALS.DataBean> datas;//列表集合
    private MachineSpotRecordConfirmAdapter adapter;

    /**
     * Each spot/affirm pair holds the full option list and the options last confirmed, so a
     * reopened dialog shows its earlier picks.
     */
    private List<MultipleChoiceData> spotResult, seleSpotResult, affirmResult, seleAffirmResult;
    /**
     * Comma-joined ids and "、"-joined names of the chosen spot results; the id string is also used
     * to skip refreshes when nothing changed.
     */
    private String mPSpotResultId, mPSpotResultName;
    private String mPAffirmResultId, mPAffirmResultName;
    private DoubleTimePickerView pvTime;
    private MachineSpotRecordConfirmActivity mThis;

    /**
     * Keys naming each filter in the shared SideConstant store and in currKey, which tells
     * side-menu callbacks which list is active. The first two are side-menu keys; the three top*
     * ones name the rows of the top panel.
     */
    private String keySection = "emsSectionKey";
    private String keyMachine = "emsMachineKey";
    private String topKeySpotTime = "topSpotTimeKey";
    private String topKeySpotUser = "emsUserKey";
    private String topKeySpotCycle = "topSpotCycleKey";

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ems_machine_spot_record_confirm_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View lin_op, View view_gap, View lin_search) {
        // These two controls live in the operation bar, which stays hidden until batch mode is
        // switched on.
        mOpCheckAll = lin_op.findViewById(R.id.op_emsMSRC_cancel);
        mAffirm = lin_op.findViewById(R.id.op_emsMSRC_affirm);
    }

    @Override
    public void onResume() {
        // SideConstant keys are static fields, so each resume assigns this screen's section and
        // machine keys to them again.
        super.onResume();
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_TWO = keyMachine;
    }

    @Override
    protected void baseInit() {
        // mThis keeps a reference to the activity for use inside lambdas and callbacks.
        mThis = this;
        mTitle.setText(R.string.ems_SpotAffirm);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_spotRecord);

        // The base layout's four generic label slots are reused as the section, machine,
        // spot-result and confirm-result filters.
        mSection = mLable1Tv;
        mMachineName = mLable2Tv;
        mSpotResult = mLable3Tv;
        mAffirmResult = mLable4Tv;

        mSectionL = mLable1;
        mMachineNameL = mLable2;
        mSpotResultL = mLable3;
        mAffirmResultL = mLable4;

        mOpCheckAll.setText(R.string.common_checkAll);
        mSection.setText(R.string.ems_section);
        mMachineName.setText(R.string.ems_machineName);
        mSpotResult.setText(R.string.ems_spotResult);
        mAffirmResult.setText(R.string.ems_affirmResult);

        datas = new ArrayList<>();
        adapter = new MachineSpotRecordConfirmAdapter(this);
        xRecyclerView.setAdapter(adapter);


        // Starts outside batch mode, so the operation bar and its gap stay hidden until the batch
        // icon is tapped.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        mRight.setImageResource(R.mipmap.nav_ic_choose);

        // Both ends of the default range are today's date, so the first load asks for today's
        // records only, and date takes the same "start ~ end" text the panel writes back.
        startDate = DateUtils.getDate(DateUtils.timeformat);
        endDate = DateUtils.getDate(DateUtils.timeformat);
        date = startDate + " ~ " + endDate;

        /*
         * 侧滑框
         * */
        initTopSide();
    }

    /**
     * 初始化顶部侧滑
     */
    private void initTopSide() {
        // Builds the top panel and its three rows, then seeds the date row, so it must run before
        // baseEvents attaches the panel listener.
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        sideMenuLayout.setClearView(0, new float[]{3f, 7f});
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        //清空数据
        SideConstant.clearSpecifyData(1, 10);
        SideMenuData data3 = new SideMenuData();
        data3.setTitle(AppUtil.getRessString(R.string.ems_SpotTimeMark));
        data3.setIsListener(false);
        data3.setWeights(new int[]{4, 7});
        data3.setTitleId(topKeySpotTime);
        SideConstant.KEY_THREE = topKeySpotTime;
        data3.setViewType(1004);//时间区间选择
        // Stores today's range as the date row's id, value and name, so the panel opens showing it
        // and getCondition reads it unchanged.
        SideConstant.reducingData(topKeySpotTime, date, date, date);
        menuDataList.add(data3);

        SideMenuData data4 = new SideMenuData();
        data4.setTitle(AppUtil.getRessString(R.string.ems_SpotUserMark));
        data4.setIsListener(false);
        data4.setWeights(new int[]{4, 7});
        data4.setTitleId(topKeySpotUser);
        SideConstant.KEY_FOUR = topKeySpotUser;
        data4.setViewType(1004);
        menuDataList.add(data4);

        SideMenuData data6 = new SideMenuData();
        data6.setTitle(AppUtil.getRessString(R.string.ems_SpotCycleMark));
        data6.setIsListener(false);
        data6.setWeights(new int[]{4, 7});
        data6.setTitleId(topKeySpotCycle);
        // Each row's key is also written to KEY_THREE to KEY_FIVE, the slots that the clear action
        // wipes through clearSpecifyData(3, 5).
        SideConstant.KEY_FIVE = topKeySpotCycle;
        data6.setViewType(1005);
        // The cycle row is given the range 1 to 180 for its two bounds.
        data6.setRangeValue(new int[]{1, 180});
        menuDataList.add(data6);

        // Rows must be set on the layout after all three are built; the panel shows only what this
        // list holds.
        sideMenuLayout.setSideMenuData(menuDataList);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        /*
         * 搜索框条件更改
         * */
        mRight2.setOnClickListener(v -> {
            // Taps are ignored while the side menu is open, so the two menus never show at once.
            if (mSideView.isSideOpen()) return;
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        /*
         * 图标监听
         * */
        mRight.setOnClickListener(v -> {
            // Flips batch mode in the adapter first; changeEditStatus then reads the new state to
            // set the bar and icon.
            adapter.setBatchOp(!adapter.isBatchOp());
            changeEditStatus();
        });
        /*
         * 列表条件筛选
         * */
        mSectionL.setOnClickListener(v -> getSection(true));
        mMachineNameL.setOnClickListener(v -> getMachine(true));
        mSpotResultL.setOnClickListener(v -> initSpotResult());
        mAffirmResultL.setOnClickListener(v -> initAffirmResult());
        /*
         * 顶部侧滑选项
         * */
        sideMenuLayout.setOutSideOptionListener((key, view) -> {
            if (topKeySpotTime.equals(key)) {
                initTime();
            } else if (topKeySpotUser.equals(key)) {
                getUser(true);
            } else if (!topKeySpotCycle.equals(key) && TopSideMenuLayout.clearKey.equals(key)) {
                SideConstant.clearSpecifyData(3, 5);
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
        /*
         * 批量全选
         * */
        mOpCheckAll.setOnClickListener(v -> {
            // If fewer rows are selected than can be selected, every selectable row is selected
            // and the button reads "cancel"; otherwise the selection is emptied. Example: 2 of 5
            // selected gives a select-all, and 5 of 5 gives a clear.
            if (adapter.getSeleDatas().size() < adapter.getWaitSeleDs().size()) {
                adapter.getSeleDatas().clear();
                adapter.getSeleDatas().addAll(adapter.getWaitSeleDs());
                adapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_cancel);
            } else {
                adapter.getSeleDatas().clear();
                adapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_checkAll);
            }
        });
        /*
         * 批量确认
         * */
        mAffirm.setOnClickListener(v -> {
            // Users without the confirm sub-menu right are stopped here; the check's second
            // argument is passed as true.
            if (!AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm", true)) return;
            if (StringUtil.isNotNUllEmpty(adapter.getSeleDatas())) {
                // A null record sends affirmData down its batch branch, which confirms every
                // selected row with an empty remark.
                affirmData(null, "");
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
    }


    /*
     * 改变批量点检
     * */
    private void changeEditStatus() {
        // Batch mode shows the operation bar and gap and a cancel icon; normal mode hides them.
        // The adapter is redrawn in both cases so the row checkboxes appear or vanish.
        if (!adapter.isBatchOp()) {
            op.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            mRight.setImageResource(R.mipmap.nav_ic_choose);
        } else {
            op.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            mRight.setImageResource(R.mipmap.nav_ic_cancel);
        }
    }

    @Override
    protected void loadDown() {
        // A pull down reloads with the loading dialog shown.
        getData(true);
    }

    /*
     * 搜索框条件
     * */
    private void getCondition() {
        // Reads the panel's date, user id, user name and cycle from SideConstant. The cycle is
        // split on "~" into lower and upper bounds. For example, "20~5" has a non-empty upper
        // bound and 20 > 5, so a toast is shown and the method returns with the panel still open
        // and nothing applied.
        String time = SideConstant.getSideConstantId(topKeySpotTime, false, true);
        String eUserId = SideConstant.getSideConstantId(topKeySpotUser, false, true);
        String eUser = SideConstant.getSideConstantName(topKeySpotUser, true);
        String cycle = SideConstant.getSideConstantId(topKeySpotCycle, false, true);
        String[] cycleOnj = StringUtil.cutStringMark(cycle, "~");
        if (StringUtil.isNotNUllEmpty(cycleOnj[1]) && StringUtil.stringToInt(cycleOnj[0]) > StringUtil.stringToInt(cycleOnj[1])) {
            ToastUtil.showSecurity(R.string.hint_InputInOrderOfSmallLeftAndLargeRight);
            return;
        }
        spotPeriodStart = cycleOnj[0];
        spotPeriodEnd = cycleOnj[1];
        // The date text is split on "~" in the same way into the start and end sent by getData.
        String[] timeOnj = StringUtil.cutTime(time, "~");
        startDate = timeOnj[0];
        endDate = timeOnj[1];
        // The filter icon shows its plain form only when date, user and cycle are all empty; a
        // cycle of just "~" counts as empty because the separator is removed before the test.
        if (!StringUtil.isNotNUllEmpty(time) &&
                !StringUtil.isNotNUllEmpty(eUserId) &&
                !StringUtil.isNotNUllEmpty(cycle.replace("~", ""))) {
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        } else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        // Fields are overwritten and the list reloaded only when the user id, date text or cycle
        // text differs from the stored value, so confirming an unchanged panel costs no request.
        if (!eUserId.equals(StringUtil.numToStrRemoveZero(mThis.userId, false)) ||
                !time.equals(mThis.date) ||
                !cycle.equals(mThis.cycleNum)) {
            mThis.userId = StringUtil.stringToLong(eUserId);
            mThis.userName = eUser;
            mThis.date = time;
            mThis.cycleNum = cycle;
            onRefresh();
        }
        topSide.dismissTopSide();
    }

    /*
     * 侧滑加载
     * */
    @Override
    protected void onSideMeunRefreshLoad() {
        // Called for side-list refresh or load-more. It reloads whichever list currKey names,
        // without reopening the menu.
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (keyMachine.equals(currKey)) {
            getMachine(false);
        } else if (topKeySpotUser.equals(currKey)) {
            getUser(false);
        }
    }

    /*
     * 侧滑点击
     * */
    @Override
    protected void setSideData(String id, String name) {
        if (keySection.equals(currKey)) {
            if (sectionId == StringUtil.stringToLong(id)) return;
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
            // The machine list is fetched by section (getMachine sends sectionId), so a new
            // section clears the chosen machine and resets its label.
            machineId = 0L;
            machineName = "";
            mMachineName.setText(StringUtil.isNotNUllEmpty("") ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        } else if (keyMachine.equals(currKey)) {
            if (machineId == StringUtil.stringToLong(id)) return;
            machineId = StringUtil.stringToLong(id);
            machineName = name;
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        } else if (topKeySpotUser.equals(currKey)) {
            // A user pick only redraws the top panel; the list reloads later, when getCondition
            // applies the panel.
            if (sideMenuLayout != null) sideMenuLayout.notifyData();
            return;
        }
        onRefresh();
    }

    /*
     * 侧滑数据加载
     * */
    private void getSection(boolean isOpenSide) {
        // Drops the old stored entry and stores the current section again, so seleSide holds the
        // entry that gets pinned at the head of the list below.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (sectionId != 0)
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        currKey = keySection;
        BeanSection beanSection = new BeanSection();
        // Only paramType is set, so the request carries no paging or keyword.
        beanSection.paramType = 1;
        if (isOpenSide) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(MachineSpotRecordConfirmActivity.this);
        }
        Vollytools.getInstance(MachineSpotRecordConfirmActivity.this).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                // On failure the side view ends whichever gesture was running: page one means a
                // refresh, later pages a load-more.
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSectionALS beanSectionALS = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                        if (beanSectionALS == null) return;
                        if (beanSectionALS.getData() == null) return;
                        // Page one replaces the list and later pages append to it.
                        if (sideDataList != null && sidePageNum == 1) sideDataList.clear();
                        List<SideSearchData> d = AnnotationUtils.copyList(beanSectionALS.getData());
                        if (d != null) {
                            SideSearchData sideSearchData = seleSide.get(currKey);
                            if (sideSearchData != null) {
                                // With no keyword, page one puts the current choice at the head
                                // when the server page lacks it. A later page that does contain it
                                // removes the list's first entry, where page one placed it, so the
                                // choice is not listed twice.
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !d.contains(sideSearchData)) {
                                    sideDataList.add(sideSearchData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && d.contains(sideSearchData)) {
                                    sideDataList.remove(0);
                                }
                            }
                            sideDataList.addAll(d);
                            mSideView.setMenuDataList(sideDataList);
                            if (isOpenSide) openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 侧滑 获取设备
     * */
    private void getMachine(boolean isOpenSide) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        if (machineId != 0)
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName);
        currKey = keyMachine;
        BeanEmsMachineBySectionId beanEmsMachineBySectionId = new BeanEmsMachineBySectionId();
        // A section id of 0 is passed through longRemoveZero before being sent, so an unset
        // section is not sent as a plain 0 id.
        beanEmsMachineBySectionId.sectionId = StringUtil.longRemoveZero(sectionId);
        if (isOpenSide) sidePageNum = 1;
        Vollytools.getInstance(MachineSpotRecordConfirmActivity.this).JsonPost(beanEmsMachineBySectionId, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanEmsMachineALS beanEmsMachineALS = FastJsonUtils.getSingleBean(response, BeanEmsMachineALS.class);
                        if (beanEmsMachineALS == null) return;
                        if (beanEmsMachineALS.getData() == null) return;
                        // An empty machine list returns here before the list is cleared, so the
                        // side menu keeps its previous entries.
                        if (beanEmsMachineALS.getData().size() <= 0) return;
                        if (sideDataList != null && sidePageNum == 1) sideDataList.clear();
                        List<SideSearchData> d = AnnotationUtils.copyList(beanEmsMachineALS.getData());
                        if (d != null) {
                            SideSearchData sideSearchData = seleSide.get(currKey);
                            if (sideSearchData != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !d.contains(sideSearchData)) {
                                    sideDataList.add(sideSearchData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && d.contains(sideSearchData)) {
                                    sideDataList.remove(0);
                                }
                            }
                            sideDataList.addAll(d);
                            mSideView.setMenuDataList(sideDataList);
                            if (isOpenSide) openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 侧滑 获取用户
     * */
    private void getUser(boolean isOpenSide) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR))
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        if (userId != 0)
            SideConstant.reducingData(topKeySpotUser, userId + "", "", userName);
        currKey = topKeySpotUser;
        BeanUser beanUser = new BeanUser();
        beanUser.pageSize = sidePageSize;
        // A fresh open always asks for page one, while refresh and load-more use the page counter
        // kept by the base class.
        beanUser.pageNum = isOpenSide ? 1 : sidePageNum;
        beanUser.keyWord = sideKeyWord;
        if (isOpenSide) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(MachineSpotRecordConfirmActivity.this);
        }
        Vollytools.getInstance(MachineSpotRecordConfirmActivity.this).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanEmsUserALS beanUserALS = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        if (beanUserALS == null) return;
                        if (beanUserALS.getData() == null) return;
                        if (sideDataList != null && sidePageNum == 1) sideDataList.clear();
                        List<SideSearchData> d = AnnotationUtils.copyList(beanUserALS.getData());
                        if (d != null) {
                            SideSearchData sideSearchData = seleSide.get(currKey);
                            if (sideSearchData != null) {
                                if (sidePageNum == 1 && sideKeyWord.isEmpty() && !d.contains(sideSearchData)) {
                                    sideDataList.add(sideSearchData);
                                } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && d.contains(sideSearchData)) {
                                    sideDataList.remove(0);
                                }
                            }
                            sideDataList.addAll(d);
                            mSideView.setMenuDataList(sideDataList);
                            if (isOpenSide) openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 点检结果选择
     * */
    private void initSpotResult() {
        // The option list is built from the enum and its last entry removed once, on first use, so
        // repeated openings do not strip more options.
        if (spotResult == null || spotResult.size() == 0) {
            spotResult = EmsEnum.MachineSpotResult.getMultipleChoiceData();
            spotResult.remove(spotResult.size() - 1);
        }
        DialogParam dialogParam = new DialogParam();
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
        // Only the positive button applies a choice; cancel just closes the dialog.
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (DialogManger.MultipleSelectListener) (seleDatas, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                seleSpotResult = seleDatas;
                if (seleDatas != null) {
                    String ids = "";
                    String name = "";
                    // Ids are joined with "," and names with "、", then the trailing separator is
                    // cut. Example: options with ids 1 and 2 give "1,2," and then "1,2".
                    for (MultipleChoiceData data : seleDatas) {
                        ids += data.getBaseId() + ",";
                        name += data.getBaseVaule_1() + "、";
                    }
                    ids = StringUtil.cutLastSpecifiedCharacter(ids, ",");
                    name = StringUtil.cutLastSpecifiedCharacter(name, "、");
                    // An unchanged id string returns before the reload and before the label
                    // update, since the label already shows that choice.
                    if (ids.equals(mPSpotResultId)) return;
                    mPSpotResultId = ids;
                    mPSpotResultName = name;
                    onRefresh();
                }
                // Also reached when the dialog returns null; the label then keeps the last applied
                // name or falls back to the default title.
                mSpotResult.setText(StringUtil.isNotNUllEmpty(mPSpotResultName) ? mPSpotResultName : AppUtil.getRessString(R.string
                        .ems_spotResult));
            }
        });
    }

    /*
     * 点检确认结果选择
     * */
    private void initAffirmResult() {
        if (affirmResult == null || affirmResult.size() == 0)
            affirmResult = EmsEnum.SpotConfirmResult.getMultipleChoiceData();
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(affirmResult);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleAffirmResult);
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (DialogManger.MultipleSelectListener) (seleDatas, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                seleAffirmResult = seleDatas;
                if (seleDatas != null) {
                    String ids = "";
                    String name = "";
                    for (MultipleChoiceData data : seleDatas) {
                        ids += data.getBaseId() + ",";
                        name += data.getBaseVaule_1() + "、";
                    }
                    ids = StringUtil.cutLastSpecifiedCharacter(ids, ",");
                    name = StringUtil.cutLastSpecifiedCharacter(name, "、");
                    if (ids.equals(mPAffirmResultId)) return;
                    mPAffirmResultId = ids;
                    mPAffirmResultName = name;
                    onRefresh();
                }
                mAffirmResult.setText(StringUtil.isNotNUllEmpty(mPAffirmResultName) ? mPAffirmResultName : AppUtil.getRessString(R
                        .string.ems_affirmResult));
            }
        });
    }

    /*
     * 日期选择
     * */
    private void initTime() {
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, true, false, false, false}
                , strings -> {
                    if (strings != null && strings.size() == 2) {
                        // A start later than the end is refused with a toast, leaving the stored
                        // range unchanged.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, strings.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat,
                                strings.get(1))) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = strings.get(0);
                        endDate = strings.get(1);
                        // Both dates are run through the same format on both sides and joined with
                        // " ~ ", the form that getCondition splits and compares with date.
                        String reducingData = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, startDate) + " ~ " +
                                DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat, endDate);
                        SideConstant.removeSideOneData(topKeySpotTime);
                        SideConstant.addSideData(topKeySpotTime, reducingData, reducingData, reducingData, true);
                    } else if (strings == null) {
                        SideConstant.removeSideOneData(topKeySpotTime);
                    }
                    sideMenuLayout.notifyData();
                }
        );
        pvTime.show();
    }

    /*
     * get列表数据
     * */
    @Override
    protected void getData(boolean isShowDialog) {
        if (isShowDialog) DialogManger.showLoadingDialog(mThis);

        BeanMachineSpotRecord record = new BeanMachineSpotRecord();
        // Unset ids (0) pass through numToStrRemoveZero with true, and the same call is used for
        // machine and user.
        record.sectionId = StringUtil.numToStrRemoveZero(sectionId, true);
        record.machineId = StringUtil.numToStrRemoveZero(machineId, true);
        record.createDateStart = startDate;
        record.createDateEnd = endDate;
        record.spotUserId = StringUtil.numToStrRemoveZero(userId, true);
        record.spotResultListStr =
                StringUtil.isNotNUllEmpty(mPSpotResultId) ? mPSpotResultId : "10,15,20";
        record.spotConfirmResult = StringUtil.removeStrNull(mPAffirmResultId);
        // Rows are sorted by machine order and then spot number, both ascending, paired field by
        // field with the methods.
        record.mySortFields = "machineSortOrder,spotNo";
        record.mySortMethods = "asc,asc";
        record.requireFileFlag = 1;
        record.spotPeriodStart = spotPeriodStart;
        record.spotPeriodEnd = spotPeriodEnd;
        record.pageNum = pageNum;
        record.pageSize = pageSize;

        record.keyWords = keyWord;
        Vollytools.getInstance(mThis).JsonPost(record, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // Page one ends the refresh gesture and clears old rows before new ones are added.
                // The operation bar stays visible only while some rows are still selected.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                    datas.clear();
                    op.setVisibility(adapter.getSeleDatas() != null && adapter.getSeleDatas().size() != 0 ? View.VISIBLE : View.GONE);
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineSpotRecordConfirmALS beanMachineSpotRecordConfirmALS = FastJsonUtils.getSingleBean(response, BeanMachineSpotRecordConfirmALS.class);
                        if (beanMachineSpotRecordConfirmALS != null && beanMachineSpotRecordConfirmALS.getData() != null) {
                            // A full page means more may follow; a shorter page marks the end.
                            // Example: with pageSize 20, a reply of 12 rows sets no-more.
                            if (beanMachineSpotRecordConfirmALS.getData().size() == pageSize)
                                datas.addAll(beanMachineSpotRecordConfirmALS.getData());
                            else {
                                datas.addAll(beanMachineSpotRecordConfirmALS.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // With rows the list is shown and the adapter is told whether this is a
                        // first page. With none, a no-data hint replaces the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas, pageNum == 1);
                            adapter.notifyDataSetChanged();
                        } else setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    } else {
                        String msg = FastJsonUtils.getStringMessage(response);
                        // A server error message replaces the list only on page one; a failed
                        // later page leaves the loaded rows in place.
                        if (pageNum == 1) setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*****************************各种操作******************************************/

    /*
     * 点检确认与取消
     * */
    public void affirmData(BeanMachineSpotRecordConfirmALS.DataBean data, String remark) {
        BeanConfirmSpotRecord confirmSpotRecord = new BeanConfirmSpotRecord();
        // The request always carries a list, even for a single record, so both branches share one
        // request form.
        confirmSpotRecord.emsSpotRecordList = new ArrayList<>();
        if (StringUtil.isNotNUllEmpty(data)) {
            BeanConfirmSpotRecord.DataBean dataBean = new BeanConfirmSpotRecord.DataBean();
            dataBean.emsSpotRecordId = data.getEmsSpotRecordId();
            dataBean.spotConfirmRemark = remark;
            dataBean.spotConfirmResult = data.getEditSpotConfirmResult();
            confirmSpotRecord.emsSpotRecordList.add(dataBean);
        } else {
            for (BeanMachineSpotRecordConfirmALS.DataBean seleData : adapter.getSeleDatas()) {
                BeanConfirmSpotRecord.DataBean dataBean = new BeanConfirmSpotRecord.DataBean();
                dataBean.emsSpotRecordId = seleData.getEmsSpotRecordId();
                dataBean.spotConfirmResult = seleData.getEditSpotConfirmResult();
                dataBean.spotConfirmRemark = remark;
                confirmSpotRecord.emsSpotRecordList.add(dataBean);
            }
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(confirmSpotRecord, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // A network failure only closes the dialog; the selection and batch mode stay as
                // they were.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Batch mode must be turned off before changeEditStatus, because that
                        // method reads the adapter's state to hide the bar.
                        adapter.setBatchOp(false);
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
