/*
 * Shows a paged product schedule list from the server, filtered by fields for the delivery date
 * range, delay-day and progress ranges, status, big schedule stage, duty officer and search text.
 * On first load, getCondition posts the delivery range to get filter options and initCondition
 * builds the side menu from them, while getLoadData posts all current filters with the page
 * number. Confirming the side menu copies the selections from SideConstant into the fields, sets
 * the filter icon and reloads from page 1. Reset pushes the last confirmed values back into
 * SideConstant. Changing the delivery range inside the menu fetches filter options again for that
 * range.
 */
package com.renvibex.moldyun.main.report.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.report.bean.BeanProductSchedule;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleALS;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleCondition;
import com.renvibex.moldyun.main.report.dao.ProductScheduleAdapter;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.SideUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class ProductScheduleActivity extends BaseWorkActivity {
    private String tag = TAG + "    ProductScheduleActivity";
    private ProductScheduleActivity mThis;
    private List<BeanProductScheduleALS.DataBean> dataList;
    private ProductScheduleAdapter mAdapter;
    /**
     * 1000*60*60*24*6 = 518,400,000 ms, which is six days and fits in an int, so the product does
     * not overflow before widening. Subtracted from today's midnight, it gives a default range of
     * seven calendar dates, counting both ends.
     */
    private long weekTimeLong = 1000 * 60 * 60 * 24 * 6;
    private String startDate;//开始日期
    private String endDate;//结束日期
    private String defStartDate;
    private String defEndDate;
    private String deliveryDate;//交期
    private String status;        //	状态
    private String bigSchedule; //大日程阶段
    private String dutyOfficer;//	阶段负责人
    /**
     * Holds the raw range string from SideConstant as last confirmed. reducingCondition feeds it
     * back, and its split halves go into delayDayMin and delayDayMax.
     */
    private String delayDays;//	延期天数 区间
    /**
     * Same pattern as delayDays, split into progressMin and progressMax.
     */
    private String progress; //完成进度 % 区间
    private String content;//搜索
    //侧滑相关常量
    private String deliveryKey = "delivery";
    private String statuskey = "status";
    private String bigSchedulekey = "bigSchedule";
    private String dutyOfficerkey = "dutyOfficer";
    private String delayDaysKey = "delayDays";
    private String progressKey = "completeSchedule";
    /**
     * Last filter option response from getCondition. initCondition reads it to build the side
     * menu.
     */
    private BeanConditionQueryALS condition;
    private SideMenuManager menuManager;

    /**
     * An empty string means no bound. The icon check in the confirm callback treats all four empty
     * bounds as no filter.
     */
    private String delayDayMax = "";        //延期区间 最大
    private String delayDayMin = "";    //延期区间 最小
    private String progressMax = "";    //进度区间 最大
    private String progressMin = "";    //进度区间 最小

    @Override
    public void initChild() {
        mThis = this;
        mMore.setImageResource(R.mipmap.nav_ic_screen);
        mChoose.setVisibility(View.INVISIBLE);
        dataList = new ArrayList<>();
        mTitle.setText(R.string.ProductSchedule);
        mSearchInput.setHint(R.string.IntegratedReportSearchHint);
        mAdapter = new ProductScheduleAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);
        // Both dates start from today's midnight, so the range does not depend on the time of day
        // the screen opens.
        startDate = DateUtils.getDate(DateUtils.getTodayZero() - weekTimeLong, DateUtils.timeformat);
        endDate = DateUtils.getDate(DateUtils.getTodayZero(), DateUtils.timeformat);
        // The two dates are joined with SideConstant.ID_MARK, the same form SideUtils.getSplit
        // takes apart later. reducingCondition can restore this value before the user ever
        // confirms the menu.
        deliveryDate = startDate + SideConstant.ID_MARK + endDate;
        // These defaults never change after this point. They are what the confirm callback
        // compares against to decide whether a date filter is active.
        defStartDate = startDate;
        defEndDate = endDate;
        menuManager = new SideMenuManager();
    }

    @Override
    public void setEventChild() {
        //侧滑打开关闭状态回调
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isMenuStatus) {
                if (isMenuStatus) {
                    //true确定 false重置
                    //交期
                    deliveryDate = SideConstant.getSideConstantId(deliveryKey, false, true);
                    Logger.v(tag, "交期: " + deliveryDate);
                    // If getSplit returns null, startDate and endDate keep their earlier values.
                    String[] splitd = SideUtils.getSplit(deliveryDate, 2);
                    if (splitd != null) {
                        startDate = splitd[0];
                        endDate = splitd[1];
                    }
                    //延期天数
                    delayDays = SideConstant.getSideConstantId(delayDaysKey, false, false);
                    Logger.v(tag, "延期天数: " + delayDays);
                    String[] delayDayss = SideUtils.getSplit(delayDays, 2);
                    if (delayDayss != null) {
                        delayDayMin = delayDayss[0];
                        delayDayMax = delayDayss[1];
                    }
                    //完成进度
                    progress = SideConstant.getSideConstantId(progressKey, false, false);
                    Logger.v(tag, "完成进度: " + progress);
                    // This local array shadows the progress field, so the field has to be reached
                    // through ProductScheduleActivity.this.
                    String[] progress = SideUtils.getSplit(ProductScheduleActivity.this.progress, 2);
                    if (progress != null) {
                        progressMin = progress[0];
                        progressMax = progress[1];
                    }
                    //状态
                    status = SideConstant.getSideConstantId(statuskey, false, true);
                    Logger.v(tag, "状态: " + status);
                    //大日程阶段
                    bigSchedule = SideConstant.getSideConstantId(bigSchedulekey, false, true);
                    Logger.v(tag, "大日程阶段: " + bigSchedule);
                    //阶段负责人
                    dutyOfficer = SideConstant.getSideConstantId(dutyOfficerkey, false, true);
                    Logger.v(tag, "阶段负责人: " + SideConstant.getSideConstantName(dutyOfficerkey, true));
                    //更改筛选器图标
                    if (defStartDate.equals(startDate)
                            && defEndDate.equals(endDate)
                            && delayDayMax.isEmpty() && delayDayMin.isEmpty()
                            && progressMin.isEmpty() && progressMax.isEmpty()
                            && status.isEmpty()
                            && bigSchedule.isEmpty() && dutyOfficer.isEmpty()) {
                        mMore.setImageResource(R.mipmap.nav_ic_screen);
                    } else {
                        mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }
                    // getLoadData(true) clears the list and resets the page again, so these two
                    // steps only repeat that work.
                    if (dataList != null) {
                        dataList.clear();
                    }
                    pageNum = 1;
                    getLoadData(true);
                } else {
                    //重置
                    reducingCondition();
                }
                // Runs after both confirm and reset, so the menu closes either way.
                closeMenu();
            }
        });
        //筛选器变化回调
        mSideMenuView.setFiltrateListener(new FiltrateListener() {
            @Override
            public void filtrateCallback(int index, String kye, String value) {
                // Only index 1001 is handled here, and only the delivery menu is built with
                // setIsListener(true). It refetches filter options for the new range but does not
                // reload the list; that waits for confirm. Unlike the confirm callback, it needs
                // at least two parts before changing the dates.
                if (index == 1001) {
                    Logger.v(tag, SideConstant.getSideConstantId(deliveryKey, false, true));
                    String[] split = SideUtils.getSplit(SideConstant.getSideConstantId(deliveryKey, false, true), 2);
                    if (split != null && split.length > 1) {
                        startDate = split[0];
                        endDate = split[1];
                    }
                    getCondition();
                }
            }
        });
    }

    @Override
    public void loadDownChild() {
        // Both requests are asynchronous. The side menu and the list fill in whichever order their
        // responses arrive.
        getCondition();
        getLoadData(true);
    }

    @Override
    public void getLoadData(boolean isRefresh) {
        // The loading dialog is dismissed in both onError and onResponse.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanProductSchedule beanProductSchedule = new BeanProductSchedule();
        // A refresh starts again from page 1 with an empty list. Otherwise the current pageNum is
        // sent as it is.
        if (isRefresh) {
            dataList.clear();
            pageNum = 1;
        }
        beanProductSchedule.pageNum = pageNum;
        beanProductSchedule.pageSize = pageSize;
        // These are the last confirmed values, not unconfirmed menu edits. The exception is a
        // delivery range change through filtrateCallback, which updates startDate and endDate
        // right away.
        beanProductSchedule.earliestDeliveryDate = startDate;//最早交期
        beanProductSchedule.latestDeliveryDate = endDate;//最晚交期
        beanProductSchedule.MaxDelayDays = delayDayMax;//延期区间 最大
        beanProductSchedule.MinDelayDays = delayDayMin;//延期区间 最小
        beanProductSchedule.MaxProgress = progressMax;//进度区间 最大
        beanProductSchedule.MinProgress = progressMin;//进度区间 最小
        beanProductSchedule.status = status;//状态
        beanProductSchedule.bigSchedule = bigSchedule;//大日程阶段
        beanProductSchedule.dutyOfficer = dutyOfficer;//	阶段负责人
        beanProductSchedule.searchContent = content;//	搜索内容

        Vollytools.getInstance(mThis).JsonPost(beanProductSchedule, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                setNodataHint(message);
                // Steps pageNum back by one, never below 1, so the next load-more asks for the
                // same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response) {
                Logger.v(tag, response);
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanProductScheduleALS als = FastJsonUtils.getSingleBean(response, BeanProductScheduleALS.class);
                        if (als != null && als.getData() != null) {
                            // On the first page the old rows are dropped and load-more is turned
                            // back on, because an earlier short page may have turned it off.
                            if (pageNum == 1) {
                                if (dataList != null)
                                    dataList.clear();
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // The result size decides paging. With a pageSize of 20, 20 rows are
                            // appended and load-more stays on. 7 rows are appended and load-more
                            // turns off. 0 rows shows a toast and turns load-more off.
                            if (als.getData().size() == pageSize) {
                                dataList.addAll(als.getData());
                            } else if (als.getData().size() > 0 && als.getData().size() < pageSize) {
                                dataList.addAll(als.getData());
                                mXSlistView.setPullLoadEnable(false);
                            } else if (als.getData().size() == 0) {//请求为空
                                ToastUtil.showSecurity(getResources().getString(R.string.common_now_nodata));
                                setNodataHint(getResources().getString(R.string.no_more_data));
                                mXSlistView.setPullLoadEnable(false);
                            }
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                        }
                    } else {
                        // For a non-success code, the server message becomes the hint and the code
                        // goes to ErrorCodeHelp. The list keeps its earlier rows.
                        String stringMessage = FastJsonUtils.getStringMessage(response);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(intCode);
                        setNodataHint(stringMessage);
                    }
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    // An empty list always ends with the no-more-data hint, replacing any hint set
                    // above.
                    if (dataList == null || dataList.size() == 0) {
                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    }
                    if (dataList != null && dataList.size() > 0) {
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The adapter gets the same list object that this activity keeps changing, so
                    // it is handed over again after each response.
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    mXSlistView.stopRefresh(false);
                    mXSlistView.stopLoadMore();
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    @Override
    public void callBack(int index, String item) {
        // 1000 closes the screen, 1001 and 1002 store the search text and reload from page 1, and
        // 1004 opens the side menu. Other indexes are ignored. content stays null until the first
        // search.
        switch (index) {
            case 1000:
                mThis.finish();
                break;
            case 1001:
            case 1002:
                content = item;
                getLoadData(true);
                break;
            case 1004:
                openMenu();
                break;
        }
    }

    @Override
    public void notifyDataSetChanged() {

    }

    //查询条件
    public void getCondition() {
        // Only the delivery range is sent, so the filter options returned depend on the dates
        // alone. Errors are silently ignored and the menu keeps its earlier contents.
        BeanProductScheduleCondition conditionBean = new BeanProductScheduleCondition();
        conditionBean.earliestDeliveryDate = startDate;
        conditionBean.latestDeliveryDate = endDate;
        Vollytools.getInstance(mThis).JsonPost(conditionBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onResponse(String response) {
                Logger.v(tag, response);
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // The response is stored in the field before it is checked, so condition
                        // can hold a response with no data.
                        condition = FastJsonUtils.getSingleBean(response, BeanConditionQueryALS.class);
                        if (condition != null && condition.getData() != null) {
                            initCondition(condition);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the whole menu each time options arrive. The three local menus always come first:
     * delivery date (type 1002), then delay days and progress (type 1003), each prefilled with the
     * current values so a rebuild keeps them. After that come multi-select menus (type 1000) only
     * for filterName values that match the status, big schedule or duty officer keys. Any other
     * filter names are skipped.
     */
    private void initCondition(BeanConditionQueryALS queryALS) {
        if (menuDataList != null) {
            menuDataList.clear();
        }
        // The KEY_ fields of SideConstant are static slots. Each slot is given the key here,
        // before the confirm and reset code look values up by that same key.
        SideConstant.KEY_ONE = deliveryKey;//交期
        SideMenuData menuData = new SideMenuData(AppUtil.getRessString(R.string.DeliveryTimeMark), SideConstant.KEY_ONE, 1002);
        menuData.setFutureDatesClickable(true);                 //允许选择未来日期
        menuData.setHideQuickSelectBar(true);                   //隐藏快捷选择栏
        menuData.setIsListener(true);                            //开启筛选变化回调
        // Prefills the date picker with startDate and endDate. After a range change in
        // filtrateCallback, these are the newly picked dates.
        SideMenuData menuDataDelive = menuManager.getLocalMenu(menuData, new boolean[]{false}, new String[]{startDate, endDate}, null, null);
        menuDataList.add(menuDataDelive);

        //延期天数
        SideConstant.KEY_FIVE = delayDaysKey;
        SideMenuData menuDataDelyDate = new SideMenuData(AppUtil.getRessString(R.string.DelayDays), SideConstant.KEY_FIVE, 1003);
        // The third hint entry is the unit shown with the range inputs, here "d" for days, and "%"
        // in the progress menu below.
        menuDataDelyDate.setHint(new String[]{AppUtil.getRessString(R.string.MeunDayMinHint), AppUtil.getRessString(R.string.MeunDayMaxHint), "d"});
        SideMenuData menuDayDy = menuManager.getLocalMenu(menuDataDelyDate, new boolean[]{false}, new String[]{delayDayMin, delayDayMax}, null, null);
        menuDataList.add(menuDayDy);

        //进度
        SideConstant.KEY_SIX = progressKey;
        SideMenuData menuDataProgress = new SideMenuData(AppUtil.getRessString(R.string.ProductSchedule_completeSchedule), SideConstant.KEY_SIX, 1003);
        menuDataProgress.setHint(new String[]{AppUtil.getRessString(R.string.MeunValueMinHint), AppUtil.getRessString(R.string.MeunValueMaxHint), "%"});
        SideMenuData menuProgress = menuManager.getLocalMenu(menuDataProgress, new boolean[]{false}, new String[]{progressMin, progressMax}, null, null);
        menuDataList.add(menuProgress);

        List<BeanConditionQueryALS.DataBean> dataList = queryALS.getData();//筛选器字段
        for (int i = 0; i < dataList.size(); i++) {
            BeanConditionQueryALS.DataBean dataBean = dataList.get(i);
            //状态
            if (statuskey.equals(dataBean.getFilterName())) {
                SideConstant.KEY_TWO = statuskey;
                //状态
                SideMenuData menuDataStatus = new SideMenuData(AppUtil.getRessString(R.string.ProductSchedule_status), SideConstant.KEY_TWO, 1000);
                menuDataStatus.setmMaxSeleNum(0);
                SideMenuData menuStatus = menuManager.getOneMeun(dataBean, menuDataStatus, new boolean[]{true, false, true}, null);
                // getOneMeun can return null, and a null result adds no entry.
                if (menuStatus != null) {
                    menuDataList.add(menuStatus);
                }
            } else if (bigSchedulekey.equals(dataBean.getFilterName())) {
                //大日程阶段
                SideConstant.KEY_THREE = bigSchedulekey;
                SideMenuData menuDataBigSchedule = new SideMenuData(AppUtil.getRessString(R.string.ProductSchedule_bigSchedule), SideConstant.KEY_THREE, 1000);
                menuDataBigSchedule.setmMaxSeleNum(0);
                SideMenuData menuBigSchedule = menuManager.getOneMeun(dataBean, menuDataBigSchedule, new boolean[]{true, false, true}, null);
                if (menuBigSchedule != null) {
                    menuDataList.add(menuBigSchedule);
                }
            } else if (dutyOfficerkey.equals(dataBean.getFilterName())) {
                //阶段负责人
                SideConstant.KEY_FOUR = dutyOfficerkey;
                SideMenuData menuDataDutyOfficer = new SideMenuData(AppUtil.getRessString(R.string.ProductSchedule_dutyOfficer), SideConstant.KEY_FOUR, 1000);
                menuDataDutyOfficer.setmMaxSeleNum(0);
                SideMenuData menuStatus = menuManager.getOneMeun(dataBean, menuDataDutyOfficer, new boolean[]{true, false, true}, null);
                if (menuStatus != null) {
                    menuDataList.add(menuStatus);
                }
            }
        }
        // The view gets the full rebuilt list after all entries are added.
        mSideMenuView.setSideMenuData(menuDataList);
    }

    /**
     * Pushes the last confirmed values back into SideConstant, so reset throws away unconfirmed
     * menu edits instead of clearing all filters.
     */
    private void reducingCondition() {
        Logger.v(tag, "还原值-交期: " + deliveryDate);
        SideConstant.reducingData(deliveryKey, deliveryDate, "", "");
        String[] split = SideUtils.getSplit(deliveryDate, 2);
        if (split != null) {
            startDate = split[0];
            endDate = split[1];
        } else {
            startDate = DateUtils.getDate(System.currentTimeMillis() - weekTimeLong, DateUtils.timeformat);
            endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        }
        Logger.v(tag, "还原值-延期天数: " + delayDays);
        SideConstant.reducingData(delayDaysKey, delayDays, "", "");
        Logger.v(tag, "还原值-完成进度: " + progress);
        SideConstant.reducingData(progressKey, progress, "", "");
        Logger.v(tag, "状态: " + status);
        SideConstant.reducingData(statuskey, status, "", "");
        Logger.v(tag, "大日程阶段: " + bigSchedule);
        SideConstant.reducingData(bigSchedulekey, bigSchedule, "", "");
        Logger.v(tag, "大日程阶段: " + dutyOfficer);
        SideConstant.reducingData(dutyOfficerkey, dutyOfficer, "", "");
        // Redraws the menu so it shows the restored selections.
        mSideMenuView.notifyDataSetChanged();
    }

    @Override
    protected boolean hasHintAuditButton() {
        return true;
    }
}
