/*
 * Shows a paged list of maintenance reports from the server, filtered in two places. A label bar
 * holds section, machine, maintenance type and status. A top slide-down panel holds the date
 * range, maintenance user and person in charge. Label-bar picks write straight into fields and
 * call onRefresh at once. Panel picks are first stored in SideConstant under string keys and only
 * copied into fields when the panel is confirmed in getCondition. getData then builds each page
 * request from those fields. baseInit must compute the default three-month date range before
 * initTopSide, because initTopSide seeds that range into the panel. Section, machine and user
 * choices are fetched into a shared sidebar list by getSection, getMachine and getUser, and
 * currKey records which list is showing.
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
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceData;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceReport;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceReportALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceType;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.MaintenanceReportAdapter;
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
 * 保养报告列表
 */

public class MaintenanceReportListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    @Override
    protected int setSuspensionTagView() {
        return 0;//0没有悬浮条目view
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;//设置底部操作的按钮 0为不显示底部操作按钮
    }

    /**
     * Reference to this activity, used inside lambdas and network callbacks where a bare this
     * would mean the anonymous callback.
     */
    private MaintenanceReportListActivity mThis;
    /**
     * Stays null until the first successful getMaintenanceType response. Its first entry is an all
     * option with code 0, followed by the server's types in response order.
     */
    private List<BeanData> mBeanDataMaintenanceType;
    /**
     * Built lazily from EmsEnum.MaintainStatus the first time the status picker opens.
     */
    private List<BeanData> mBeanDataStatus;
    /**
     * Built lazily from EmsEnum.MaintainUser the first time the person-in-charge picker opens.
     */
    private List<BeanData> mBeanDataPersonInCharge;
    private TextView mSection;//附加搜索条件 工段
    private LinearLayout mSectionL;//附加搜索条件 工段
    private TextView mMachineName;//附加搜索条件 机台名称
    private LinearLayout mMachineNameL;//附加搜索条件 机台名称
    private TextView mMaintenanceType;//附加搜索条件 保养类型
    private LinearLayout mMaintenanceTypeL;//附加搜索条件 保养类型
    private TextView mStatus;//附加搜索条件 状态
    private LinearLayout mStatusL;//附加搜索条件 状态
    /**
     * Accumulates report rows across pages; getData clears it only when a first-page response
     * arrives, so later pages append.
     */
    private List<BeanMaintenanceData> datas;
    private MaintenanceReportAdapter adapter;

    /**
     * SideConstant.KEY_ONE and KEY_TWO are static slots. Setting them again each time the screen
     * returns to the front means getSection and getMachine remove stored selections under this
     * screen's section and machine keys.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_TWO = keyMachine;
    }

    @Override
    protected void baseInit() {
        mThis = MaintenanceReportListActivity.this;
        mTitle.setText(R.string.ems_MaintenanceInspectionReport);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_MaintainReport);

        // The base layout's four generic label views are reused as the section, machine, type and
        // status filters, so the fields below are aliases, not new views.
        mSection = mLable1Tv;//附加搜索条件 工段
        mMachineName = mLable2Tv;
        mMaintenanceType = mLable3Tv;
        mStatus = mLable4Tv;
        mSectionL = mLable1;
        mMachineNameL = mLable2;
        mMaintenanceTypeL = mLable3;
        mStatusL = mLable4;
        mSection.setText(R.string.ems_section);//附加搜索条件 工段
        mMachineName.setText(R.string.ems_machineName);//附加搜索条件 机台名称
        mMaintenanceType.setText(R.string.ems_maintenanceType);//附加搜索条件 保养类型
        mStatus.setText(R.string.ems_status);//附加搜索条件 状态

        // The same datas instance is later handed to the adapter on every successful load.
        datas = new ArrayList<>();
        adapter = new MaintenanceReportAdapter(MaintenanceReportListActivity.this);
        xRecyclerView.setAdapter(adapter);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        // The filter icon starts as selected because a default date range is active from the
        // start; getCondition switches it between selected and plain afterwards.
        mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        // The end of the default range is the current month in the year-month format.
        endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYM);
        // The start comes from the first element returned by getGapDateStartAndEnd, shifted by -3
        // months with getPreviousMonthsSpecified in the full date format, then converted to
        // year-month on the next step.
        startDate = DateUtils.getPreviousMonthsSpecified(-3, DateUtils.getGapDateStartAndEnd(1L,
                DateUtils.timeformat)[0], DateUtils.timeformat);
        startDate = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformatYM, startDate);
        // Display form of the range, the two ends joined by " ~ ". initTopSide seeds this string
        // into the panel, and getCondition compares the panel value against it.
        date = DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, startDate) + " ~ " +
                DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, endDate);
        // Must come after date is set, since initTopSide only seeds the date row when date is
        // non-empty.
        initTopSide();
    }

    @Override
    protected void baseFindView(View mMenView, View mDateView, View baseView) {

    }

    private long sectionId;//工段ID
    private String sectionName;//工段名称
    private long machineId;//机台ID
    private String machineName;//机台名称
    private long maintenanceTypeId;//保养类型ID
    private String maintenanceTypeName;//保养类型名称
    private long StatusId = EmsEnum.MaintainStatus.全部.getCode();//状态
    private String StatusName;//状态名称
    private long userId;//保养人员ID
    private long mPPersonInChargeId;//负责人员
    private String userName;//保养人员名称
    private String startDate;//开始日期
    private String endDate;//结束日期
    private String keySection = "emsSectionKey";
    private String keyMachine = "emsMachineKey";
    private String topKeyMaintainTime = "topMaintainTimeKey";//时间
    private String topKeyMaintainUser = "emsUserKey";//保养人员
    private String topKeyPersonInCharge = "topPersonInChargeKey";//负责人员
    private DoubleTimePickerView pvTime;
    private String date;
    private OptionsPickerView pvOptionsStatus;
    private OptionsPickerView pvOptionsMaintenanceType;
    private OptionsPickerView pvOptionsPersonInCharge;

    /**
     * Wires the back button, the filter toggle, the four label-bar filters and the option rows of
     * the top panel.
     */
    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // One button both opens and confirms the panel. When the panel is visible, a press applies
        // its conditions (getCondition also dismisses it). Otherwise the icon changes to a confirm
        // mark and the panel is shown.
        mRight2.setOnClickListener(view -> {
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });

        mSectionL.setOnClickListener(view -> getSection(true));
        mMachineNameL.setOnClickListener(view -> getMachine(true));
        mMaintenanceTypeL.setOnClickListener(view -> initMaintenanceType());
        mStatusL.setOnClickListener(view -> initStatus());
        // Rows of the top panel report their title key here, and each key opens its own picker.
        // The row for the user key instead loads the user list into the sidebar.
        sideMenuLayout.setOutSideOptionListener((key, Id) -> {
            if (topKeyMaintainTime.equals(key)) {
                //时间
                initTime();
            } else if (topKeyMaintainUser.equals(key)) {
                //保养人员
                getUser(true);
            } else if (topKeyPersonInCharge.equals(key)) {
                //负责人员
                initPersonInCharge();
            } else if (TopSideMenuLayout.clearKey.equals(key)) {
                //清空条件
                SideConstant.clearSpecifyData(3, 5);
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
    }

    /**
     * Builds the top panel with three rows in this order: person in charge, maintenance user,
     * date. Each row's key is also put in a SideConstant KEY slot. Only the date row starts with a
     * value.
     */
    private void initTopSide() {
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        float[] clearKeys = new float[]{3.0f, 7.0f};
        sideMenuLayout.setClearView(0, clearKeys);
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        // Stored selections in slots 1 to 10 are cleared before seeding, so earlier selections do
        // not appear in the new panel.
        SideConstant.clearSpecifyData(1, 10);
        SideMenuData mSideMenuData;
        //负责人
        mSideMenuData = new SideMenuData();
        mSideMenuData.setTitle(AppUtil.getRessString(R.string.common_personInChargeMark));
        // Only the person-in-charge row limits selection to one entry; the other rows leave the
        // limit unset.
        mSideMenuData.setmMaxSeleNum(1);
        mSideMenuData.setIsListener(false);
        mSideMenuData.setWeights(new int[]{3, 7});
        mSideMenuData.setTitleId(topKeyPersonInCharge);
        SideConstant.KEY_FIVE = topKeyPersonInCharge;
        mSideMenuData.setViewType(1004);
        menuDataList.add(mSideMenuData);
        //保养人员
        mSideMenuData = new SideMenuData();
        mSideMenuData.setTitle(AppUtil.getRessString(R.string.ems_maintenanceUserMark));
        mSideMenuData.setIsListener(false);
        mSideMenuData.setWeights(new int[]{3, 7});
        mSideMenuData.setTitleId(topKeyMaintainUser);
        SideConstant.KEY_FOUR = topKeyMaintainUser;
        mSideMenuData.setViewType(1004);
        menuDataList.add(mSideMenuData);
        //保养日期
        mSideMenuData = new SideMenuData();
        mSideMenuData.setTitle(AppUtil.getRessString(R.string.ems_maintenanceDate));
        mSideMenuData.setIsListener(false);
        mSideMenuData.setWeights(new int[]{3, 7});
        mSideMenuData.setTitleId(topKeyMaintainTime);
        SideConstant.KEY_THREE = topKeyMaintainTime;
        if (StringUtil.isNotNUllEmpty(date)) {
            // The same range string is stored as id, name and third value, so getCondition can
            // read it back as the row's id.
            SideConstant.addSideData(topKeyMaintainTime, date, date, date, true);
        }
        mSideMenuData.setViewType(1004);
        menuDataList.add(mSideMenuData);
        sideMenuLayout.setSideMenuData(menuDataList);
    }


    /**
     * Called by the base class to load data, always with the loading dialog shown.
     */
    @Override
    protected void loadDown() {
        getData(true);
    }


    /**
     * Applies the panel. It reads the three stored ids, updates the filter icon, and reloads only
     * when at least one id differs from the current field values.
     */
    private void getCondition() {
        topSide.dismissTopSide();
        String time = SideConstant.getSideConstantId(topKeyMaintainTime, false, true);
        String userId = SideConstant.getSideConstantId(topKeyMaintainUser, false, true);
        String personInChargeId = SideConstant.getSideConstantId(topKeyPersonInCharge, false, true);
        // The icon shows selected when any panel condition is set, and it is updated even when the
        // early return below skips the reload.
        if (StringUtil.isNotNUllEmpty(time) || StringUtil.isNotNUllEmpty(userId) || StringUtil.isNotNUllEmpty(StringUtil.numToStrRemoveZero(personInChargeId, false)))
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        else
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        // The comparison formats userId and mPPersonInChargeId with numToStrRemoveZero, the same
        // way getData sends them. Confirming an unchanged panel therefore sends no request.
        if (time.equals(mThis.date) &&
                userId.equals(StringUtil.numToStrRemoveZero(mThis.userId, false)) &&
                personInChargeId.equals(StringUtil.numToStrRemoveZero(mPPersonInChargeId, false)))
            return;
        mThis.date = time;
        // A value such as "A ~ B" splits on "~" into "A " and " B", and trimming gives startDate A
        // and endDate B. A value without "~", or with more than one, empties both dates, so the
        // request goes out with no range.
        if (time.contains("~")) {
            String[] split = time.split("~");
            if (split != null && split.length == 2) {
                startDate = split[0].trim();
                endDate = split[1].trim();
            } else {
                startDate = "";
                endDate = "";
            }
        } else {
            startDate = "";
            endDate = "";
        }
        mThis.userId = StringUtil.stringToLong(userId);
        // The user name is kept so getUser can store the current pick again through reducingData
        // before fetching the list.
        mThis.userName = SideConstant.getSideConstantName(topKeyMaintainUser, true);
        mPPersonInChargeId = StringUtil.stringToLong(personInChargeId);
        onRefresh();
    }


    /**
     * Called by the base class when the sidebar list is pulled to refresh or load more. It reloads
     * whichever list currKey names, without reopening the menu.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (keySection.equals(currKey)) {
            //工段
            getSection(false);
        } else if (keyMachine.equals(currKey)) {
            //机台
            getMachine(false);
        } else if (topKeyMaintainUser.equals(currKey)) {
            getUser(false);
        }
    }

    /**
     * 设置选择数据
     *
     * @param Id
     * @param name
     */
    @Override
    protected void setSideData(String Id, String name) {
        if (keySection.equals(currKey)) {
            //工段
            if (sectionId == StringUtil.stringToLong(Id))
                return;
            sectionId = StringUtil.stringToLong(Id);
            sectionName = name;
            // The machine list is fetched by sectionId, so a new section drops the machine choice
            // and its label returns to the default text.
            machineId = 0;
            machineName = "";
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        } else if (keyMachine.equals(currKey)) {
            //机台
            if (machineId == StringUtil.stringToLong(Id))
                return;
            machineId = StringUtil.stringToLong(Id);
            machineName = name;
            mMachineName.setText(StringUtil.isNotNUllEmpty(machineName) ? machineName : AppUtil.getRessString(R.string.ems_machineName));
        } else if (topKeyMaintainUser.equals(currKey)) {
            if (sideMenuLayout != null)
                sideMenuLayout.notifyData();
            return;
        }
        // Reached only after a section or machine change, which reloads the report list.
        onRefresh();
    }

    /**
     * 工段
     */
    private void getSection(boolean isOpen) {
        // Any stored selection under KEY_ONE is removed. When a section is chosen, it is stored
        // again from the field values, so the sidebar reflects the current filter.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (sectionId != 0)
            SideConstant.reducingData(keySection, sectionId + "",
                    "", sectionName);
        // Set before the request so onError, onResponse and a later setSideData all treat the
        // sidebar as the section list.
        currKey = keySection;
        BeanSection bean = new BeanSection();
        bean.paramType = 1;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                // On error the sidebar's pull state is closed: refresh on page 1, load-more on any
                // later page.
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
                        BeanSectionALS beanSectionALS = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                        if (beanSectionALS != null && beanSectionALS.getData() != null) {
                            // Page 1 replaces the list, while later pages append to it.
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanSectionALS.getData());
                            if (datas != null) {
                                SideSearchData beforeConf = seleSide.get(currKey);
                                // With no keyword on page 1, the previous pick is prepended when
                                // the results lack it, so it stays visible. On a later page, if
                                // the pick turns up in the results, the prepended copy at index 0
                                // is dropped so it does not appear twice.
                                if (beforeConf != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(beforeConf))
                                        sideDataList.add(beforeConf);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(beforeConf))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the sidebar keeps what it already held.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 机台
     */
    private void getMachine(boolean isOpen) {
        // Any stored selection under KEY_TWO is removed, and the current machine is stored again
        // when machineId is non-zero.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        if (machineId != 0)
            SideConstant.reducingData(keyMachine, machineId + "",
                    "", machineName);
        currKey = keyMachine;
        if (isOpen)
            sidePageNum = 1;
        BeanEmsMachineBySectionId bean = new BeanEmsMachineBySectionId();
        // The request carries sectionId through longRemoveZero, which limits the machines to the
        // chosen section.
        bean.sectionId = StringUtil.longRemoveZero(sectionId);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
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
                        BeanEmsMachineALS beanEmsMachine = FastJsonUtils.getSingleBean(response, BeanEmsMachineALS.class);
                        // Unlike the section and user lists, an empty machine result changes
                        // nothing: the sidebar list and menu stay as they were.
                        if (beanEmsMachine != null && beanEmsMachine.getData() != null
                                && beanEmsMachine.getData().size() > 0) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanEmsMachine.getData());
                            if (datas != null) {
                                SideSearchData beforeConf = seleSide.get(currKey);
                                if (beforeConf != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(beforeConf))
                                        sideDataList.add(beforeConf);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(beforeConf))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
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
     * 保养人员
     */
    private void getUser(boolean isOpen) {
        // Any stored selection under KEY_FOUR is removed, and the current user is stored again
        // under the user key when userId is non-zero.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR))
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        if (userId != 0)
            SideConstant.reducingData(topKeyMaintainUser, userId + "",
                    "", userName);
        currKey = topKeyMaintainUser;
        BeanUser bean = new BeanUser();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.keyWord = sideKeyWord;
        // The page is reset after bean.pageNum has been read above, so the request is updated too.
        if (isOpen) {
            sidePageNum = 1;
            bean.pageNum = sidePageNum;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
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
                        BeanEmsUserALS beanEmsUserALS = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        if (beanEmsUserALS != null && beanEmsUserALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> datas = AnnotationUtils.copyList(beanEmsUserALS.getData());
                            if (datas != null) {
                                SideSearchData beforeConf = seleSide.get(currKey);
                                if (beforeConf != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !datas.contains(beforeConf))
                                        sideDataList.add(beforeConf);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && datas.contains(beforeConf))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(datas);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen)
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
     * 保养类型
     */
    private void initMaintenanceType() {
        if (mBeanDataMaintenanceType == null) {
            getMaintenanceType(true);
            return;
        }
        // The options object is shared by the pickers, so its title is blanked before each picker
        // is built or shown.
        if (options != null) options.setTitleText("");
        // The picker is created once and reused, so its callback is bound to the first options
        // list it was given.
        if (pvOptionsMaintenanceType == null) {
            pvOptionsMaintenanceType = PickerDialog.initOneOptionPicker(this, options, mBeanDataMaintenanceType,
                    list -> {
                        // The callback list carries the name at index 0 and the id at index 1.
                        // Re-picking the current id does nothing. Picking code 0, the all entry,
                        // clears the name so the label shows its default text.
                        if (list != null && list.size() > 1) {
                            if (maintenanceTypeId == StringUtil.stringToLong(list.get(1)))
                                return;
                            maintenanceTypeId = StringUtil.stringToLong(list.get(1));
                            maintenanceTypeName = StringUtil.removeStrNull(list.get(0));
                            if (maintenanceTypeId == 0)
                                maintenanceTypeName = "";
                        }
                        // When the list has fewer than two entries, no field changes, but the
                        // label is rewritten and the list is still refreshed.
                        mMaintenanceType.setText(StringUtil.isNotNUllEmpty(maintenanceTypeName) ? maintenanceTypeName : AppUtil.getRessString(R.string.ems_maintenanceType));
                        onRefresh();
                    });
        }
        if (pvOptionsMaintenanceType != null)
            pvOptionsMaintenanceType.show();
    }

    /**
     * Fetches maintenance types. Errors are ignored and the list stays null, so the next tap tries
     * again.
     */
    private void getMaintenanceType(boolean isShow) {
        BeanMaintenanceType bean = new BeanMaintenanceType();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMaintenanceTypeALS beanMaintenanceType = FastJsonUtils.getSingleBean(response, BeanMaintenanceTypeALS.class);
                        if (beanMaintenanceType != null && beanMaintenanceType.getData() != null) {
                            if (mBeanDataMaintenanceType == null) {
                                mBeanDataMaintenanceType = new ArrayList<>();
                            } else {
                                mBeanDataMaintenanceType.clear();
                            }
                            // The all entry with code 0 is always placed first, so choosing it
                            // makes getData send no type filter.
                            mBeanDataMaintenanceType.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMaintenanceTypeALS.DataBean data : beanMaintenanceType.getData()) {
                                mBeanDataMaintenanceType.add(new BeanData(data.getName(), data.getCode()));
                            }
                            // Only requested by initMaintenanceType, which then finds the list
                            // filled and shows the picker.
                            if (isShow) initMaintenanceType();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 状态
     */
    private void initStatus() {
        if (mBeanDataStatus == null)
            mBeanDataStatus = EmsEnum.MaintainStatus.getBeanDatas();
        if (mBeanDataStatus == null) return;
        if (options != null) options.setTitleText("");
        if (pvOptionsStatus == null) {
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus,
                    list -> {
                        if (list != null && list.size() > 1) {
                            if (StatusId == StringUtil.stringToLong(list.get(1)))
                                return;
                            StatusId = StringUtil.stringToLong(list.get(1));
                            StatusName = StringUtil.removeStrNull(list.get(0));
                            // Picking the 全部 status clears the name so the label shows its default
                            // text. getData then sends an empty status.
                            if (StatusId == EmsEnum.MaintainStatus.全部.getCode())
                                StatusName = "";
                        }
                        mStatus.setText(StringUtil.isNotNUllEmpty(StatusName) ? StatusName : AppUtil.getRessString(R.string.ems_status));
                        onRefresh();
                    });
        }
        if (pvOptionsStatus != null)
            pvOptionsStatus.show();
    }

    /**
     * 负责人员
     */
    private void initPersonInCharge() {
        if (mBeanDataPersonInCharge == null)
            mBeanDataPersonInCharge = EmsEnum.MaintainUser.getBeanDatas();
        if (mBeanDataPersonInCharge == null) return;
        if (options != null) options.setTitleText("");
        if (pvOptionsPersonInCharge == null) {
            pvOptionsPersonInCharge = PickerDialog.initOneOptionPicker(this, options, mBeanDataPersonInCharge,
                    list -> {
                        if (list != null && list.size() > 1) {
                            long managerId = StringUtil.stringToLong(list.get(1));
                            String managerName = StringUtil.removeStrNull(list.get(0));
                            if (managerId == EmsEnum.MaintainUser.全部.getCode())
                                managerName = "";
                            // Any earlier person is removed first, so at most one is stored.
                            // Picking 全部 leaves the entry removed.
                            SideConstant.removeSideOneData(topKeyPersonInCharge);
                            if (StringUtil.isNotNUllEmpty(managerName))
                                SideConstant.addSideData(topKeyPersonInCharge, managerId + "",
                                        managerName, "", true);
                            // The panel is redrawn to show the pick; getCondition copies it into
                            // mPPersonInChargeId when the panel is confirmed.
                            sideMenuLayout.notifyData();
                        }
                    });
        }
        if (pvOptionsPersonInCharge != null)
            pvOptionsPersonInCharge.show();
    }

    /**
     * 时间段
     */
    private void initTime() {
        // A new picker is built on every call, so it always opens on the current dates. The
        // boolean array turns on only the first two of six fields.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis,
                new String[]{startDate, endDate},
                new boolean[]{true, true, false, false, false, false},
                list -> {
                    if (list != null && list.size() == 2) {
                        String startTime = list.get(0);
                        String endTime = list.get(1);
                        // A start later than the end shows a warning and stores nothing; the panel
                        // is not redrawn.
                        if (DateUtils.getTimestamp(DateUtils.timeformatYM, startTime) > DateUtils.getTimestamp(DateUtils.timeformatYM, endTime)) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        // For example, start A and end B are stored as "A ~ B", the form
                        // getCondition splits back into the two dates.
                        String totalTime = startTime + " ~ " + endTime;
                        SideConstant.removeSideOneData(topKeyMaintainTime);
                        SideConstant.addSideData(topKeyMaintainTime, totalTime, totalTime, totalTime, true);
                    } else if (list == null) {
                        SideConstant.removeSideOneData(topKeyMaintainTime);
                    }
                    sideMenuLayout.notifyData();
                });
        pvTime.show();
    }

    /**
     * Builds one page request from the filter fields and loads it into the report list. Unset ids
     * are sent through numToStrRemoveZero.
     */
    @Override
    protected void getData(boolean isShowDia) {
        if (isShowDia) DialogManger.showLoadingDialog(mThis);
        BeanMaintenanceReport bean = new BeanMaintenanceReport();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.sectionId = StringUtil.numToStrRemoveZero(sectionId, false);
        bean.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        // Status is sent one above the stored code, so StatusId 2 goes out as "3", and 全部 goes out
        // as an empty string.
        bean.status = StatusId != EmsEnum.MaintainStatus.全部.getCode() ? ((StatusId + 1L) + "") : "";
        bean.machineNameOrPositon = keyWord;
        bean.maintainType = StringUtil.numToStrRemoveZero(maintenanceTypeId, false);
        bean.maintainUserId = StringUtil.numToStrRemoveZero(userId, false);
        // maintainUserId carries the maintenance user from the panel, while maintainUser carries
        // the person in charge.
        bean.maintainUser = StringUtil.numToStrRemoveZero(mPPersonInChargeId, false);
        bean.startTime = startDate;
        bean.endTime = endDate;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                // The list's pull state is closed on error as well as on success, matching page 1
                // to refresh and later pages to load-more.
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMaintenanceReportALS beanMaintenanceData = FastJsonUtils.getSingleBean(response, BeanMaintenanceReportALS.class);
                        if (beanMaintenanceData != null && beanMaintenanceData.getData() != null) {
                            if (pageNum == 1)
                                datas.clear();
                            // A full page leaves loading open. A short page is still added but
                            // marks the end, so with pageSize 10 a page of 7 rows stops further
                            // load-more.
                            if (beanMaintenanceData.getData().size() == pageSize) {
                                datas.addAll(beanMaintenanceData.getData());
                            } else {
                                datas.addAll(beanMaintenanceData.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // An empty total after a successful response shows the no-more-data hint
                        // instead of the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
