/*
 * Lists part schedules page by page, with a search box and a side filter menu. initChild reads a
 * mold id and an entry code from the intent and presets the query type, status, result type or
 * outward flag. loadDownChild then requests the filter definitions and the first page
 * independently. getLoadData posts every current filter field in one BeanPartSchedule and merges
 * each page into dataList. The side menu's confirm branch reads the chosen values from
 * SideConstant and reloads from page 1, while cancel writes the last confirmed values back.
 * callBack routes search text, closing and menu opening by request code.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.report.bean.BeanPartSchedule;
import com.renvibex.moldyun.main.report.bean.BeanPartScheduleALS;
import com.renvibex.moldyun.main.report.dao.PartsScheduleAdapter;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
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
 * 零件进度（查询列表）
 **/
public class PartsScheduleActivity extends BaseWorkActivity
{
    /**
     * 全局变量
     */
    private String tag = TAG + "    PartsScheduleActivity";
    /**
     * Activity reference used inside the anonymous callbacks and as the context for requests,
     * dialogs and the adapter.
     */
    private PartsScheduleActivity mThis;

    /**
     * Builds the side menu entries, both from server filter definitions and from local min/max
     * definitions.
     */
    private SideMenuManager menuManager;

    //状态
    private String status;

    /**
     * Matched against each server filter name in initCondition and used as the SideConstant key
     * for reading, presetting and restoring the status choice.
     */
    private String statusKey = "status";

    //预估总工时
    private String workHours;

    /**
     * SideConstant key of the locally defined work-hours range; its stored value is split into a
     * min and a max.
     */
    private String workHoursKey = "WorkHours";

    //完成合格率
    private String yield;

    private String yieldKey = "yield";

    //预估总工时最小
    private String workHoursMin = "";

    //预估总工时最大
    private String workHoursMax = "";

    //完成合格率最小
    private String yieldMin = "";

    //完成合格率最大
    private String yieldMax = "";

    public static final int QUERY_ALL = 1000;
    public static final int QUERY_PART = 1001;
    public static final int QUERY_ELE = 1002;
    /**
     * Sent as queryType with every request. It stays QUERY_ALL unless the entry code is between
     * 1002 and 1009: codes 1002 to 1007 choose QUERY_PART and codes 1008 and 1009 choose
     * QUERY_ELE.
     */
    private int queryType = QUERY_ALL;

    public static final int OUTWARD_ALL = 3000;
    public static final int OUTWARD_YES = 3001;
    public static final int OUTWARD_NO = 3003;
    /**
     * Sent as outward; only entry code 1007 changes it, to OUTWARD_YES.
     */
    private int outward = OUTWARD_ALL;

    public static final int RESULT_FAIL = 2002;
    /**
     * Sent as statusType; it keeps the int default 0 unless entry code 1006 sets RESULT_FAIL.
     */
    private int result;

    /**
     * The entry codes preset status with these same numbers written as strings: "0", "300" and
     * "500".
     */
    public static final int STATUS_NO_START = 0;
    public static final int STATUS_INPROGRESS = 300;
    public static final int STATUS_FINISH = 500;

    //搜索
    private String content;
    private BeanConditionQueryALS condition;
    /**
     * Holds the rows of all pages loaded so far; the same list object is handed to the adapter
     * after each response.
     */
    private List<BeanPartScheduleALS.DataBean> dataList;
    private PartsScheduleAdapter mAdapter;
    /**
     * Mold id from the intent, sent with every request; it is null when the extra is absent.
     */
    private String moldId;

    @Override
    public void initChild()
    {
        mThis = PartsScheduleActivity.this;
        mMore.setImageResource(R.mipmap.nav_ic_screen);
        mChoose.setVisibility(View.INVISIBLE);

        // Created before any load because getLoadData clears it on refresh without a null check.
        dataList = new ArrayList<>();

        mTitle.setText(R.string.PartsSchedule);
        mSearchInput.setHint(R.string.IntegratedReportSearchHint);

        mAdapter = new PartsScheduleAdapter(mThis); //初始化adapter
        mXSlistView.setAdapter(mAdapter);
        menuManager = new SideMenuManager();

        Intent intent = getIntent();
        if (intent != null)
        {
            moldId = intent.getStringExtra(IntegratedDetailsActivity.toPartSeachListMoldIdKey);
            // The default 0 matches no case, so the query type stays QUERY_ALL and no filter is
            // preset. For example, code 1004 gives QUERY_PART with status "300".
            int code = intent.getIntExtra(IntegratedDetailsActivity.toPartSeachListCodeKey, 0);
            // 按入口代码预设查询类型与筛选条件
            switch (code)
            {
                case 1002:
                    queryType = QUERY_PART;
                    break;
                case 1003:
                    queryType = QUERY_PART;
                    status = "500";
                    break;
                case 1004:
                    queryType = QUERY_PART;
                    status = "300";
                    break;
                case 1005:
                    queryType = QUERY_PART;
                    status = "0";
                    break;
                case 1006:
                    queryType = QUERY_PART;
                    result = RESULT_FAIL;
                    break;
                case 1007:
                    queryType = QUERY_PART;
                    outward = OUTWARD_YES;
                    break;
                case 1008:
                    queryType = QUERY_ELE;
                    break;
                case 1009:
                    queryType = QUERY_ELE;
                    status = "500";
                    break;
            }
        }
    }

    @Override
    public void setEventChild()
    {
        // Runs when the side menu closes, with isConfirm true for confirm and false for cancel.
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack()
        {
            @Override
            public void setupCloseMean(boolean isConfirm)
            {
                //确定
                if (isConfirm)
                {
                    //状态
                    status = SideConstant.getSideConstantId(statusKey, false, true);
                    Logger.v(tag, "状态: " + status);

                    //预估总工时
                    workHours = SideConstant.getSideConstantId(workHoursKey, false, false);
                    Logger.v(tag, "预估总工时: " + workHours);
                    // Splits the stored work-hours value into two parts, min and max. When the
                    // split returns null, the previous min and max stay in place.
                    String[] workHoursSp = SideUtils.getSplit(workHours, 2);
                    if (workHoursSp != null)
                    {
                        workHoursMin = workHoursSp[0];
                        workHoursMax = workHoursSp[1];
                    }

                    //完成合格率
                    yield = SideConstant.getSideConstantId(yieldKey, false, true);
                    Logger.v(tag, "完成合格率: " + yield);
                    // The completion rate is split the same way; a null result likewise keeps the
                    // old bounds.
                    String[] yieldSp = SideUtils.getSplit(yield, 2);
                    if (yieldSp != null)
                    {
                        yieldMin = yieldSp[0];
                        yieldMax = yieldSp[1];
                    }

                    // The filter icon shows the selected state when status or any of the four
                    // bounds is non-empty. The bounds start as empty strings, so isEmpty has a
                    // value to test even before any split.
                    if (status.isEmpty() && yieldMin.isEmpty() && yieldMax.isEmpty() && workHoursMin.isEmpty() && workHoursMax.isEmpty())
                    {
                        mMore.setImageResource(R.mipmap.nav_ic_screen);
                    }
                    else
                    {
                        mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }

                    // The list is emptied and page 1 is reloaded, so rows that matched the old
                    // filters disappear.
                    if (dataList != null)
                    {
                        dataList.clear();
                    }
                    getLoadData(true);
                }
                //取消
                else
                {
                    // Cancel writes the last confirmed status, work-hours and yield values back
                    // into SideConstant, so the menu shows them the next time it opens.
                    reducingCondition();
                }
                // The menu is closed in both branches.
                closeMenu();
            }
        });

    }

    @Override
    public void loadDownChild()
    {
        // Both requests are asynchronous and independent: the list loads whether or not the filter
        // definitions arrive.
        getCondition();
        getLoadData(true);
    }

    @Override
    public void getLoadData(boolean isRefresh)
    {
        // Start time, used only to log how long the request took.
        long currentTimeMillis = System.currentTimeMillis();
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));

        BeanPartSchedule beanPartSchedule = new BeanPartSchedule();
        // A refresh empties the list and requests page 1; otherwise pageNum is sent as it stands.
        if (isRefresh)
        {
            dataList.clear();
            pageNum = 1;
        }
        // Every filter field is copied on each call, so each request, including later pages,
        // reflects the current filters, search text and entry presets.
        beanPartSchedule.pageNum = pageNum;
        beanPartSchedule.pageSize = pageSize;
        beanPartSchedule.status = status;
        beanPartSchedule.moldId = moldId;
        beanPartSchedule.MinWorkHours = workHoursMin;
        beanPartSchedule.MaxWorkHours = workHoursMax;
        beanPartSchedule.MinCompletionRate = yieldMin;
        beanPartSchedule.MaxCompletionRate = yieldMax;
        beanPartSchedule.queryType = queryType;
        beanPartSchedule.statusType = result;
        beanPartSchedule.outward = outward;
        beanPartSchedule.searchContent = content;

        Vollytools.getInstance(mThis).JsonPost(beanPartSchedule, new MyCallback<String>()
        {
            @Override
            public void onError(int i, String toastMssage)
            {
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                setNodataHint(toastMssage);
                // On failure pageNum steps back by one, for example from 3 to 2; page 1 is never
                // lowered.
                if (pageNum > 1)
                {
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response)
            {
                Logger.v(tag, response);
                DialogManger.dismissLoadingDialog();
                Logger.v(tag, "請求耗時>>>>>>>>>>" + (System.currentTimeMillis() - currentTimeMillis) + "<<<<<<<<<<<<");

                try
                {
                    int jsonCodeConstant = FastJsonUtils.getIntCode(response);
                    if (jsonCodeConstant == Global.JSON_NET_SUCC)
                    {
                        BeanPartScheduleALS beanPartScheduleALS = FastJsonUtils.getSingleBean(response, BeanPartScheduleALS.class);
                        if (beanPartScheduleALS != null && beanPartScheduleALS.getData() != null)
                        {
                            // A first-page response replaces earlier rows and re-enables pull
                            // loading, which a short page may have turned off.
                            if (pageNum == 1)
                            {
                                if (dataList != null)
                                {
                                    dataList.clear();
                                }
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }

                            // The page size decides whether more pages may exist. With a pageSize
                            // of 20, a full page of 20 rows is appended and loading stays enabled.
                            // A page of 7 rows is appended and loading is disabled. An empty page
                            // shows the no-more-data hint and disables loading.
                            if (beanPartScheduleALS.getData().size() >= pageSize)
                            {
                                dataList.addAll(beanPartScheduleALS.getData());
                            }
                            else if (beanPartScheduleALS.getData().size() > 0 && beanPartScheduleALS.getData().size() < pageSize)
                            {
                                dataList.addAll(beanPartScheduleALS.getData());
                                mXSlistView.setPullLoadEnable(false);
                            }
                            else if (beanPartScheduleALS.getData().size() == 0)
                            {
                                setNodataHint(getResources().getString(R.string.no_more_data));
                                mXSlistView.setPullLoadEnable(false);
                            }
                        }
                        else
                        {
                            setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                        }
                    }
                    else
                    {
                        // A non-success code shows the server message as the empty hint and passes
                        // the code to ErrorCodeHelp.
                        String reportStringMessage = FastJsonUtils.getStringMessage(response);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCodeConstant);
                        setNodataHint(reportStringMessage);
                    }
                    // Whatever the response code, both indicators stop and the adapter gets the
                    // whole list. Rows from earlier pages therefore stay on screen after an error
                    // response.
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    if (dataList == null || dataList.size() == 0)
                    {
                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    }
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();

                    // The list root is shown and the hint hidden only when rows exist.
                    if (dataList != null && dataList.size() > 0)
                    {
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }

                } catch (Exception e)
                {
                    // A parse failure stops both indicators, shows the JSON error hint and still
                    // hands the current rows to the adapter.
                    e.printStackTrace();
                    mXSlistView.stopRefresh(false);
                    mXSlistView.stopLoadMore();
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void callBack(int requestCode, String data)
    {
        // Request codes: 1000 closes the screen, 1001 and 1002 set the search text and reload from
        // page 1, and 1004 opens the filter menu. Other codes are ignored.
        switch (requestCode)
        {
            case 1000:
                mThis.finish();
                break;

            case 1001:
            case 1002:
                this.content = data;
                getLoadData(true);
                break;

            case 1004:
                openMenu();
                break;
        }
    }

    //获取筛选条件
    public void getCondition()
    {
        // Errors and non-success codes are ignored here; in those cases this screen never sets the
        // side menu data.
        Vollytools.getInstance(mThis).get(URL_M4.GFSPartScheduleCondition_URL(), new MyCallback<String>()
        {
            @Override
            public void onResponse(String response)
            {
                Logger.v(tag, response);

                try
                {
                    int jsonCodeConstant = FastJsonUtils.getIntCode(response);
                    if (jsonCodeConstant == Global.JSON_NET_SUCC)
                    {
                        condition = FastJsonUtils.getSingleBean(response, BeanConditionQueryALS.class);
                        if (condition != null && condition.getData() != null)
                        {
                            // Passing true lets initCondition preselect a status that came from
                            // the entry code.
                            initCondition(condition, true);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s)
            {

            }
        });
    }

    @Override
    public void notifyDataSetChanged()
    {

    }

    @Override
    protected boolean hasHintAuditButton()
    {
        return true;
    }

    /**
     * 加载筛选数据
     */
    private void initCondition(BeanConditionQueryALS beanCondition, boolean isInitialize)
    {
        // The menu list is emptied and rebuilt on each call.
        if (menuDataList != null)
        {
            menuDataList.clear();
        }
        List<BeanConditionQueryALS.DataBean> data = beanCondition.getData();
        if (data != null)
        {
            for (int i = 0; i < data.size(); i++)
            {
                BeanConditionQueryALS.DataBean dataBean = data.get(i);
                //筛选数据来自后台
                if (statusKey.equals(dataBean.getFilterName()))
                {
                    // KEY_ONE to KEY_THREE are static fields, so setting them here points the
                    // shared side menu state at this screen's keys.
                    SideConstant.KEY_ONE = statusKey;
                    // When an entry code preset the status and this is the initial build, the
                    // stored status selection is replaced with the preset, so the menu opens with
                    // it chosen.
                    if (status != null && !status.isEmpty() && isInitialize)
                    {
                        if (status != null && !status.isEmpty())
                        {
                            SideConstant.removeSideOneData(statusKey);
                        }
                        SideConstant.addSideData(statusKey, status, "", "", true);
                    }

                    SideMenuData sideMenuData = new SideMenuData(AppUtil.getRessString(R.string.PartSchedule_status), SideConstant.KEY_ONE, 1000);
                    sideMenuData.setmMaxSeleNum(0);
                    SideMenuData oneMeun = menuManager.getOneMeun(dataBean, sideMenuData, new boolean[]{true, false, true}, null);
                    if (oneMeun != null)
                    {
                        menuDataList.add(oneMeun);
                    }
                }

            }

            // The work-hours and yield ranges are built locally, not from server data. They are
            // prefilled with the current min and max, so a reopened menu shows the confirmed
            // bounds.
            SideConstant.KEY_TWO = workHoursKey;
            SideMenuData price = new SideMenuData(AppUtil.getRessString(R.string.PartSchedule_workHours), SideConstant.KEY_TWO, 1003);
            price.setHint(new String[]{AppUtil.getRessString(R.string.MeunWorkHoursMinHint), AppUtil.getRessString(R.string.MeunWorkHoursMaxHint), ""});
            menuDataList.add(menuManager.getLocalMenu(price, new boolean[]{false}, new String[]{workHoursMin, workHoursMax}, null, null));

            SideConstant.KEY_THREE = yieldKey;
            SideMenuData unitPrice = new SideMenuData(AppUtil.getRessString(R.string.PartSchedule_yield), SideConstant.KEY_THREE, 1003);
            // The yield hints carry a percent sign as their third element, where the work-hours
            // hints have an empty string.
            unitPrice.setHint(new String[]{AppUtil.getRessString(R.string.MeunValueMinHint), AppUtil.getRessString(R.string.MeunValueMaxHint), "%"});
            menuDataList.add(menuManager.getLocalMenu(unitPrice, new boolean[]{false}, new String[]{yieldMin, yieldMax}, null, null));
        }

        // Unlike the confirm branch, only status decides the icon here, because the bounds are
        // still empty when the menu is first built.
        if (status != null && !status.isEmpty())
        {
            mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        else
        {
            mMore.setImageResource(R.mipmap.nav_ic_screen);
        }

        mSideMenuView.setSideMenuData(menuDataList);
    }

    /**
     * 还原筛选条件
     */
    private void reducingCondition()
    {
        // Each key is restored to the value saved on the last confirm. Before any confirm, these
        // fields are as initChild left them, so status may be an entry preset or null.
        Logger.v(tag, "还原值-状态: " + status);
        SideConstant.reducingData(statusKey, status, "", "");

        Logger.v(tag, "还原值-预估工时: " + workHours);
        SideConstant.reducingData(workHoursKey, workHours, "", "");

        Logger.v(tag, "还原值-完成合格率: " + yield);
        SideConstant.reducingData(yieldKey, yield, "", "");

        // Redraws the menu so it shows the restored values.
        mSideMenuView.notifyDataSetChanged();
    }

}
