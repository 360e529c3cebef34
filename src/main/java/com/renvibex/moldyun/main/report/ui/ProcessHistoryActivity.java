/*
 * Shows a paged list of processing-history records that a side menu can filter, and loads further
 * pages as the user pulls. initChild sets the default date range, from six days before today's
 * midnight to today's midnight. loadDownChild fetches the filter conditions and then the first
 * page. The side menu is rebuilt by initCondition on each filter callback. Closing the menu with
 * confirmation reads every filter back from SideConstant under the key fields and reloads page 1;
 * cancelling writes the last applied values back. getLoadData sends all current filter and search
 * fields in one request and merges each page into dataList.
 */
package com.renvibex.moldyun.main.report.ui;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistory;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistoryAls;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistoryCondition;
import com.renvibex.moldyun.main.report.dao.ProcessHistoryAdapter;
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

/**
 * 功能描述：加工历史
 */
public class ProcessHistoryActivity extends BaseWorkActivity {
    private String tag = TAG + "ProcessHistoryActivity";
    private ProcessHistoryActivity mThis;
    private ProcessHistoryAdapter mAdapter;
    private List<BeanProcessHistoryAls.DataBean> dataList;
    private SideMenuManager menuManager;

    //侧边栏 筛选器的值
    private String dateKey = "date";//加工日期
    private String runTimeKey = "runTimekey";//运行时长
    private String sectionkey = "sectionId";//工段key
    private String machinekey = "machineId";//生产设备key
    private String dutyOfficerkey = "userIds";//加工人key

    //筛选后的结果
    private String date, section, runTime;
    private String startDate, endDate;//加工日期 开始 和 结束
    /**
     * These start as "" because the close callback calls isEmpty on them to decide the filter
     * icon.
     */
    private String maxRunTime = "", minRunTime = "";//运行时长 最大 和 最小
    private String machine = "";//生产设备ID
    private String dutyOfficer = "";//加工人

    private BeanConditionQueryALS condition;//侧边栏筛选器的 条件数据
    /**
     * 1000*60*60*24*6 = 518,400,000 ms, which is six days. It stays within int range before
     * widening to long, so the default range spans today plus the six days before it.
     */
    private long weekTimeLong = 1000 * 60 * 60 * 24 * 6;//一周前时间
    private String defStartDate;//默认加工开始日期
    private String defEndDate;//默认加工结束日期

    /**
     * Set to true only by the search callbacks in callBack, and reset to false when filters are
     * confirmed. content itself is kept.
     */
    private boolean isSearch;//是否搜索
    private String content;//搜索的内容

    @Override
    public void initChild() {
        mThis = this;
        mMore.setImageResource(R.mipmap.nav_ic_screen);//设置右上角的图片
        mChoose.setVisibility(View.INVISIBLE);
        dataList = new ArrayList<>();
        mTitle.setText(R.string.ProcessingHistory);
        mSearchInput.setHint(R.string.IntegratedReportSearchHint);
        mAdapter = new ProcessHistoryAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);
        menuManager = new SideMenuManager();

        //更新时间条件
        startDate = DateUtils.getDate(DateUtils.getTodayZero() - weekTimeLong, DateUtils.timeformat);
        endDate = DateUtils.getDate(DateUtils.getTodayZero(),DateUtils.timeformat);
        // Kept so the close callback can tell whether the date filter still equals the default.
        defStartDate = startDate;
        defEndDate = endDate;
        // Joined with SideConstant.ID_MARK, the same form the date filter is read back in.
        // reducingCondition can therefore restore it even before any filter was applied.
        date = startDate + SideConstant.ID_MARK + endDate ;
    }

    @Override
    public void setEventChild() {
        //侧边栏筛选回调
        mSideMenuView.setFiltrateListener(new FiltrateListener() {
            @Override
            public void filtrateCallback(int listenerLevel, String ItemTitleId, String ItemId) {
                // Passing true makes the date and run-time entries show the unconfirmed values now
                // in SideConstant rather than the applied ones.
                initCondition(condition, true);//侧边栏筛选器的 条件数据
            }
        });
        //侧边栏关闭后 执行
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                // true means the user confirmed the filters; false means the menu was dismissed
                // without applying them.
                if (isLoadData) {
                    //加工日期
                    date = SideConstant.getSideConstantId(dateKey, false, false);
                    Logger.v(tag,"加工日期: "+date);
                    // getSplit returns null when the string cannot be split into two parts. In
                    // that case the previous startDate and endDate are kept.
                    String[] split = SideUtils.getSplit(date, 2);
                    if (split != null){
                        startDate = split[0];
                        endDate = split[1];
                    }
                    //工段
                    section = SideConstant.getSideConstantId(sectionkey, false, true);
                    Logger.v(tag, "工段 : " + section);
                    //机台
                    machine = SideConstant.getSideConstantId(machinekey, false, true);
                    Logger.v(tag, "机台: " + machine);
                    //运行时长
                    runTime = SideConstant.getSideConstantId(runTimeKey, false, false);
                    Logger.v(tag, "运行时长: " + runTime);
                    String[] split1 = SideUtils.getSplit(runTime, 2);
                    if (split1 != null){
                        minRunTime = split1[0];
                        maxRunTime = split1[1];
                    }
                    //加工人
                    dutyOfficer = SideConstant.getSideConstantId(dutyOfficerkey, false, true);
                    Logger.v(tag, "加工人: " + dutyOfficer);

                    //清空数据
                    if (dataList != null) {
                        dataList.clear();
                    }
                    //未选择生产设备时提示
                    if (machine == null || machine.isEmpty()) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.side_NoSeleMachine));
                    }
                    // Confirming filters leaves search mode, so the request below is filter-only.
                    isSearch = false;//不是搜索

                    getLoadData(true);//获取数据

                    //同默认 没过滤过 条件 就不改色
                    if (defStartDate.equals(startDate) && defEndDate.equals(endDate)
                            && machine.isEmpty() && minRunTime.isEmpty() && maxRunTime.isEmpty()
                            && dutyOfficer.isEmpty()) {
                        mMore.setImageResource(R.mipmap.nav_ic_screen);
                    } else {
                        mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }

                } else {
                    // Cancelled: put the last applied values back into SideConstant so the menu
                    // does not keep unconfirmed edits.
                    reducingCondition();//侧边栏 还原值
                }
                closeMenu();//关闭菜单
            }
        });
    }

    @Override
    public void loadDownChild() {
        getCondition();//侧边栏筛选器数据
        getLoadData(true);//列表数据
    }

    @Override
    public void getLoadData(boolean deletData) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanProcessHistory beanYaSheng = new BeanProcessHistory();
        // true restarts paging: the list is emptied and page 1 is requested. false keeps the
        // current pageNum for a load-more.
        if (deletData) {
            dataList.clear();
            pageNum = 1;
        }
        beanYaSheng.startTime = startDate;//加工日期开始
        beanYaSheng.endTime = endDate;//加工日期结束
        beanYaSheng.machineId = machine;//机台
        beanYaSheng.minRunTime = minRunTime;//运行时长 小
        beanYaSheng.maxRunTime = maxRunTime;//运行时长 大
        beanYaSheng.userIds = dutyOfficer;//加工人
        beanYaSheng.pageNum = pageNum;
        beanYaSheng.pageSize = pageSize;
        // Both search and filter fields are always sent, so a search still honours the current
        // side-menu filters.
        beanYaSheng.isSearch = isSearch;//是否搜索
        beanYaSheng.searchContent = content;//搜索内容
        Vollytools.getInstance(mThis).JsonPost(beanYaSheng, new MyCallback<String>() {
            @Override
            public void onError(int reason, String error) {
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                setNodataHint(error);
                // On failure pageNum is stepped back by one but never below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String s) {
                Logger.v(tag, s);
                DialogManger.dismissLoadingDialog();
                try {
                    int ret = FastJsonUtils.getIntCode(s);
                    if (ret == Global.JSON_NET_SUCC) {
                        BeanProcessHistoryAls singleBean = FastJsonUtils.getSingleBean(s, BeanProcessHistoryAls.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            // Page 1 is a refresh: the list is cleared again when the response
                            // arrives and pull-to-load is re-enabled.
                            if (pageNum == 1) {//刷新
                                if (dataList != null){
                                    dataList.clear();
                                }
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // With pageSize 20: 20 rows are appended and more may follow; 7 rows
                            // are appended and load-more is switched off; 0 rows show the
                            // no-more-data hint and also switch it off.
                            if (singleBean.getData().size() == pageSize) {
                                dataList.addAll(singleBean.getData());
                            } else if (singleBean.getData().size() > 0 && singleBean.getData().size() < pageSize) {
                                dataList.addAll(singleBean.getData());
                                mXSlistView.setPullLoadEnable(false);//不让再次上拉加载
                            } else if (singleBean.getData().size() == 0) {
                                setNodataHint(getResources().getString(R.string.no_more_data));
                                mXSlistView.setPullLoadEnable(false);//不让再次上拉加载
                            }
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                        }
                    } else {
                        // A non-success code is passed to ErrorCodeHelp, and the server's message
                        // becomes the empty-list hint.
                        String maseage = FastJsonUtils.getStringMessage(s);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(ret);
                        setNodataHint(maseage);
                    }

                    // Runs after every parsed response so the refresh and load-more indicators
                    // always stop.
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    if (dataList == null || dataList.size() == 0) {
                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    }
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();
                    // The list root is shown only when rows exist; an empty list keeps the hint
                    // set above.
                    if (dataList != null && dataList.size() > 0) {
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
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
    public void notifyDataSetChanged() {

    }

    @Override
    public void callBack(int requestcode, String result) {
        // 1000 closes the screen, 1001 and 1002 start a search with result as its text, and 1004
        // opens the side menu.
        switch (requestcode) {
            case 1000:
                // 返回
                mThis.finish();
                break;
            case 1001:
            case 1002:
                //搜索
                content = result;
                isSearch = true;
                getLoadData(true);
                break;
            case 1004:
                //侧边栏
                openMenu();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean hasHintAuditButton() {
        return true;
    }


    /**
     * 获取侧边栏的 条件数据
     */
    public void getCondition() {
        // Errors are ignored here, so if this request fails, condition stays unset and the side
        // menu gets no server-driven entries.
        Vollytools.getInstance(mThis).JsonPost(new BeanProcessHistoryCondition(), new MyCallback<String>() {
            @Override
            public void onError(int reason, String error) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    int ret = FastJsonUtils.getIntCode(s);
                    if (ret == Global.JSON_NET_SUCC) {
                        condition = FastJsonUtils.getSingleBean(s, BeanConditionQueryALS.class);
                        if (condition != null && condition.getData() != null) {
                            // false means the date entry shows the applied startDate/endDate and
                            // the run-time entry shows only its hints.
                            initCondition(condition, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 侧边栏筛选器的 条件数据
     */
    private void initCondition(BeanConditionQueryALS condition, boolean isCallBack) {
        //清空数据
        if (menuDataList != null) {
            // The whole menu is rebuilt from scratch each time. Date and run time always come
            // first, then section, machine and processing-person entries in the order they appear
            // in the condition data.
            menuDataList.clear();
        }
        //加工日期
        SideConstant.KEY_ONE = dateKey;
        // These default to the applied range and are replaced only in callback mode by the
        // unconfirmed range in SideConstant.
        String tempStartDate = startDate;
        String tempEndDate = endDate;
        if (isCallBack) {//回调设置的值
            String NatureData = SideConstant.getSideConstantId(dateKey, false, false);
            Logger.v(tag, "未确认是回调的加工日期: " + NatureData);
            String[] split = SideUtils.getSplit(NatureData, 2);
            if (split != null){
                tempStartDate = split[0];
                tempEndDate = split[1];
            }
        }
        SideMenuData dateSideMenu = new SideMenuData(AppUtil.getRessString(R.string.PHMeunTime), SideConstant.KEY_ONE, 1002);
        menuDataList.add(menuManager.getLocalMenu(dateSideMenu, new boolean[]{false}, new String[]{tempStartDate,tempEndDate}, null, null));

        //运行时长
        SideConstant.KEY_FOUR = runTimeKey;
        SideMenuData runTimeSideMenu = new SideMenuData(AppUtil.getRessString(R.string.PHMeunRunTime), SideConstant.KEY_FOUR, 1003);
        runTimeSideMenu.setHint(new String[]{AppUtil.getRessString(R.string.MeunRunTimeMinHint), AppUtil.getRessString(R.string.MeunRunTimeMaxHint)});
        if (isCallBack) {//回调设置的值
            String runTime = SideConstant.getSideConstantId(runTimeKey, false, false);
            Logger.v(tag, "运行时长: " + runTime);
            String[] split = SideUtils.getSplit(runTime, 2);
            String min = "";
            String max = "";
            if (split != null){
                min = split[0];
                max = split[1];
            }
            menuDataList.add(menuManager.getLocalMenu(runTimeSideMenu, new boolean[]{false}, new String[]{min, max}, null, null));
        } else {
            // Outside callback mode no values are passed, so a run-time range that was already
            // applied is not pre-filled.
            menuDataList.add(menuManager.getLocalMenu(runTimeSideMenu, new boolean[]{false}, null, null, null));
        }

        List<BeanConditionQueryALS.DataBean> data = condition.getData();//条件数据
        // Set to 1 after the first machine entry, so later entries with the machine key do not add
        // a second machine menu.
        int isMachine = 0; //是否是生产设备
        for (int i = 0; i < data.size(); i++) {
            BeanConditionQueryALS.DataBean dataBean = data.get(i);
            //工段
            if (sectionkey.equals(data.get(i).getFilterName())) {
                sectionkey = dataBean.getFilterName();
                SideConstant.KEY_TWO = sectionkey;
                SideMenuData sectionSideMenu = new SideMenuData(AppUtil.getRessString(R.string.common_station), SideConstant.KEY_TWO, 1000);
                sectionSideMenu.setmMaxSeleNum(0);
                // The section entry is the one flagged as a listener. Its selection is read back
                // through KEY_TWO when the machine entry is built below.
                sectionSideMenu.setIsListener(true);
                SideMenuData menuData = menuManager.getOneMeun(dataBean, sectionSideMenu, new boolean[]{true, false, true}, null);
                if (menuData != null) {
                    menuDataList.add(menuData);
                }
            }
            //生产设备
            if (machinekey.equals(data.get(i).getFilterName())) {
                if (isMachine == 0) {
                    machinekey = dataBean.getFilterName();
                    SideConstant.KEY_THREE = machinekey;
                    SideMenuData machineSideMenu = new SideMenuData(AppUtil.getRessString(R.string.common_Machine), SideConstant.KEY_THREE, 1000);
                    machineSideMenu.setmMaxSeleNum(0);
                    // The machine menu depends on the currently selected section ids. Rebuilding
                    // in filtrateCallback therefore recomputes it after sections change.
                    String sectionIds = SideConstant.getSideConstantId(SideConstant.KEY_TWO, true, true);//工段选择的Ids
                    //获取本地生产设备关联工段的值
                    SideMenuData menuData = menuManager.getRelevanceMeun(sectionIds, machineSideMenu, data, new boolean[]{true, false, true, false});
                    if (menuData != null) {
                        menuDataList.add(menuData);
                    }
                }
                isMachine = 1;
            }

            //加工人
            if (dutyOfficerkey.equals(data.get(i).getFilterName())) {
                SideConstant.KEY_FIVE = dataBean.getFilterName();
                SideMenuData dutyOfficerSideMenu = new SideMenuData(AppUtil.getRessString(R.string.PHMeunDutyOfficer), SideConstant.KEY_FIVE, 1000);
                dutyOfficerSideMenu.setmMaxSeleNum(0);
                SideMenuData menuData = menuManager.getOneMeun(dataBean, dutyOfficerSideMenu, new boolean[]{true, false, true}, null);
                if (menuData != null) {
                    menuDataList.add(menuData);
                }
            }
        }

        // The menu view is handed the complete rebuilt list in one call.
        mSideMenuView.setSideMenuData(menuDataList);
    }

    //侧边栏 还原值
    private void reducingCondition() {
        //加工日期
        Logger.v(tag, "还原值-加工时间: " + date);
        // reducingData rewrites the stored selection for each key with the last confirmed string,
        // discarding what was picked but not applied.
        SideConstant.reducingData(dateKey, date, "", "");

        //工段
        Logger.v(tag, "还原值-工段: " + section);
        SideConstant.reducingData(sectionkey, section, "", "");

        //机台
        Logger.v(tag, "还原值-机台 " + machine);
        SideConstant.reducingData(machinekey, machine, "", "");

        //运行时长
        Logger.v(tag, "还原值-运行时长 " + runTime);
        SideConstant.reducingData(runTimeKey, runTime, "", "");

        //加工人
        Logger.v(tag, "还原值-加工人 " + dutyOfficer);
        SideConstant.reducingData(dutyOfficerkey, dutyOfficer, "", "");

        // Refreshes the menu view so it shows the restored values.
        mSideMenuView.notifyDataSetChanged();
    }
}
