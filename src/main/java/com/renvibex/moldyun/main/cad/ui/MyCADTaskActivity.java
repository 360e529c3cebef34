/*
 * Shows the user's CAD tasks as a paged swipe list with pull-to-refresh, filtered by a side menu
 * and a keyword, and submits start, pause, continue, complete and forced-complete operations on
 * the selected rows. mBeanMyCADTask is the single request object: the side-menu close callback,
 * the search callback and loadDownChild write filter fields into it, and getLoadData adds paging,
 * posts it and rebuilds dataList from the reply. initSideMenu builds the side menu in a fixed slot
 * order, and getLoadConditions fills its three option lists asynchronously. operate reads row
 * positions held by SaveParamUtils and maps them to dataList. When the reply reports tasks without
 * a BOM, operate calls showUnBomList, and confirming that dialog re-enters operate as a forced
 * completion.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cad.bean.BeanCadTaskCondition;
import com.renvibex.moldyun.main.cad.bean.BeanCadTaskOperate;
import com.renvibex.moldyun.main.cad.bean.BeanCadTaskOperateALS;
import com.renvibex.moldyun.main.cad.bean.BeanMyCADTask;
import com.renvibex.moldyun.main.cad.bean.BeanMyCADTaskALS;
import com.renvibex.moldyun.main.cad.dao.MyCADTaskAdapter;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.SideUtils;
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenu;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuCreator;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuItem;
import com.renvibex.moldyun.view.swipeMenuListView.XSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The views (mXSlistView, mSideMenuView, operation bar, hints), the paging counters, menuDataList
 * and the hook methods overridden here are not declared in this class, so they come from
 * BaseWorkActivity.
 */
public class MyCADTaskActivity extends BaseWorkActivity {

    private String tag = TAG + " MyCADTaskActivity";

    /**
     * Self reference used as the Context for intents, dialogs and network calls made inside the
     * anonymous callbacks.
     */
    private MyCADTaskActivity mThis;
    /**
     * One request bean is reused for every list load, so each filter field keeps its value between
     * loads until it is overwritten.
     */
    private BeanMyCADTask mBeanMyCADTask;//我的cad任务条件
    private MyCADTaskAdapter mAdapter;
    /**
     * Rows currently shown. Swipe-menu positions and the selections used by operate index straight
     * into this list, so it must stay in the adapter's order.
     */
    private List<BeanMyCADTaskALS.DataBean> dataList;
    private SideMenuManager menuManager;//侧滑管理器


    @Override
    public void initChild() {
        mThis = MyCADTaskActivity.this;
        // Starts with the unselected filter icon. A reset load in getLoadData swaps it to match
        // the active conditions.
        mMore.setImageResource(R.mipmap.nav_ic_screen);//筛选按钮
        mForceComplete.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        mTitle.setText(R.string.cad_myCadTask_title);//cad任务
        creatMenu();
        mBeanMyCADTask = new BeanMyCADTask();
        mAdapter = new MyCADTaskAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);
        mSearchInput.setHint(R.string.cad_hint_search);//搜索关键字
        // Builds the side menu and fires the three condition requests, so their replies may arrive
        // after the first list load.
        initSideMenu();
    }

    /**
     * Each swiped row gets two buttons, and their order fixes the index the click listener sees: 0
     * opens the mold, 1 opens the work order.
     */
    private void creatMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(R.color.swMenuTwo);
                openItem.setWidth(UIUtils.dip2px(mThis, 75));//px
                openItem.setTitle(AppUtil.getRessString(R.string.communal_mold_title));
                openItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                openItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(openItem);

                SwipeMenuItem operasteItem = new SwipeMenuItem(getApplicationContext());
                operasteItem.setBackground(R.color.swMenuThree);
                operasteItem.setWidth(UIUtils.dip2px(mThis, 75));//px
                operasteItem.setTitle(AppUtil.getRessString(R.string.communal_workOrder_title));
                operasteItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                operasteItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(operasteItem);

            }

        };
        mXSlistView.setMenuCreator(creator);
    }

    @Override
    public void setEventChild() {

        mXSlistView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                BeanMyCADTaskALS.DataBean dataBean = null;
                // A position past the end of dataList leaves dataBean null, so neither detail
                // screen opens.
                if (position < dataList.size()) {
                    dataBean = dataList.get(position);
                }
                switch (index) {
                    case 0:
                        if (dataBean != null) {
                            Intent intent = new Intent(mThis, MoldDetailsActivity.class);
                            // The id is sent as a string extra, e.g. a moldId of 42 becomes "42".
                            intent.putExtra("paramLongId", dataBean.getMoldId() + "");
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        if (dataBean != null) {
                            Intent intent = new Intent(mThis, WorkOrderDetailsActivity.class);
                            intent.putExtra("paramLongId", dataBean.getWorkOrderId() + "");
                            startActivity(intent);
                        }
                        break;
                }
                return false;
            }
        });

        // Runs whenever the side menu closes. The filters are read back and the list reloaded only
        // when clear is true; otherwise the menu just closes.
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean clear) {
                closeMenu();
                if (clear) {
                    boolean isYmbols = mMenuparam.isYmbols();
                    boolean isPlaceholder = mMenuparam.isRemovePlaceholder();

                    //----------------------------交期----------------------------
                    String cadDeliveryDate = SideConstant.getSideConstantId(mKeyDeliveryDate
                            , isYmbols, isPlaceholder);//交期
                    Logger.v(tag, "交期: " + cadDeliveryDate);
                    // getSplit yields a two-part array for the range, or null, in which case both
                    // bounds are cleared.
                    String[] split = SideUtils.getSplit(cadDeliveryDate, 2);
                    if (split != null) {
                        mBeanMyCADTask.deliveryTime_START = split[0];
                        mBeanMyCADTask.deliveryTime_END = split[1];
                    } else {
                        mBeanMyCADTask.deliveryTime_START = "";
                        mBeanMyCADTask.deliveryTime_END = "";
                    }
                    // The placeholder hint text is removed from each bound, so a bound that held
                    // only the hint is sent empty instead of as hint text.
                    mBeanMyCADTask.deliveryTime_START = mBeanMyCADTask.deliveryTime_START.replace(
                            AppUtil.getRessString(R.string.cad_sideMeun_dateHint), "");
                    mBeanMyCADTask.deliveryTime_END = mBeanMyCADTask.deliveryTime_END.replace(
                            AppUtil.getRessString(R.string.cad_sideMeun_dateHint), "");

                    //---------------------------优先级---------------------------
                    String cadLevel = SideConstant.getSideConstantId(mKeyLevel
                            , false, false);//优先级
                    Logger.v(tag, "优先级: " + cadLevel);
                    String[] split2 = SideUtils.getSplit(cadLevel, 2);
                    // When no level split is returned, priorityLevelMin and priorityLevelMax are
                    // cleared.
                    if (split2 != null) {
                        mBeanMyCADTask.priorityLevelMin = split2[0];
                        mBeanMyCADTask.priorityLevelMax = split2[1];
                    } else {
                        mBeanMyCADTask.priorityLevelMin = "";
                        mBeanMyCADTask.priorityLevelMax = "";
                    }

                    //--------------------------选择的参数--------------------------
                    mBeanMyCADTask.workStatusIds = SideConstant.getSideConstantId(mKeyStatus
                            , isYmbols, isPlaceholder);//报工状态
                    Logger.v(tag, "报工状态: " + mBeanMyCADTask.workStatusIds);
                    mBeanMyCADTask.taskTypeIds = SideConstant.getSideConstantId(mkeyTaskType
                            , isYmbols, isPlaceholder);//任务类型
                    Logger.v(tag, "任务类型: " + mBeanMyCADTask.taskTypeIds);
                    mBeanMyCADTask.taskStatusIds = SideConstant.getSideConstantId(mKeyTaskStatus
                            , isYmbols, isPlaceholder);//任务状态
                    Logger.v(tag, "任务状态: " + mBeanMyCADTask.taskStatusIds);

                    if (isOperationBarOpen) {
                        operationBar();//关闭已经打开的底部栏
                    }
                    // Reloads from page one with the new filters, which also drops any rows
                    // selected in SaveParamUtils.
                    getLoadData(true);
                }
            }
        });
    }

    @Override
    public void loadDownChild() {
        // This default holds only until the side menu is next closed with clear set.
        mBeanMyCADTask.workStatusIds = "1,10,20";//默认报工状态
        getLoadData(true);
    }

    /**
     * With deletData true the load restarts at page one; with false, pageNum is left as it is, for
     * loading a further page.
     */
    @Override
    public void getLoadData(final boolean deletData) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));//正在加载中
        // A reset also refreshes the filter icon: it shows the selected state if the request bean
        // reports any condition value, and the plain state otherwise.
        if (dataList != null && deletData) {
            pageNum = 1;//重新加载
            if (mBeanMyCADTask.getConditionValue().isEmpty()) {
                mMore.setImageResource(R.mipmap.nav_ic_screen);//筛选按钮 无选择状态 cad
            } else {
                mMore.setImageResource(R.mipmap.nav_ic_screen_selected);//筛选按钮 非空选择状态cad
            }
        }
        // Every page-one load drops the selections held in SaveParamUtils, because the stored
        // positions would point at rows that are about to be replaced.
        if (pageNum == 1) {
            //页数为1时，清空选中的数据
            SaveParamUtils.getInstances().removeSeleItem();//重新更新加载，删除选中的数据集合
            SaveParamUtils.getInstances().removeOneItem();
            // The operation bar and placeholder are hidden only while the bar is not open.
            if (!isOperationBarOpen) {
                mOperationbar.setVisibility(View.GONE);
                mPlaceholder.setVisibility(View.GONE);
            }
        }
        // Paging fields are copied in just before the post, so the bean always carries the current
        // page.
        mBeanMyCADTask.pageSize = pageSize;
        mBeanMyCADTask.pageNum = pageNum;
        Logger.v(tag, mBeanMyCADTask.toString());
        Vollytools.getInstance(mThis).JsonPost(mBeanMyCADTask, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On a network error the current rows are kept, and the error message is shown as
                // the hint only if nothing is listed yet.
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                if (dataList == null || dataList.size() == 0) {
                    setNodataHint(errorMsg);
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Parsing runs inside the try block, so a malformed reply is only printed and
                    // the adapter is not updated.
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMyCADTaskALS beanMyCADTaskALS = FastJsonUtils.getSingleBean(s, BeanMyCADTaskALS.class);
                        if (beanMyCADTaskALS != null && beanMyCADTaskALS.getData() != null) {
                            // This covers an empty list on page one: the clear has nothing to
                            // remove, refresh is ended and pull-to-load is switched on.
                            if (pageNum == 1 && dataList.size() == 0) {
                                if (deletData) {
                                    dataList.clear();
                                }
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);//启动上拉加载
                            }
                            // On the first page with rows already present, the new page replaces
                            // them rather than being appended, and pull-to-load is switched back on.
                            if (pageNum == 1 && dataList.size() > 0) {
                                dataList.clear();//更新数据
                                mXSlistView.setPullLoadEnable(true);//启动上拉加载
                            }
                            // The row count decides whether more pages may exist. With a pageSize
                            // of 20, a reply of 20 rows is appended and pull-to-load stays on; 7
                            // rows are appended and pull-to-load is switched off; 0 rows switch it
                            // off and show the no-more-data hint.
                            if (beanMyCADTaskALS.getData().size() == pageSize) {
                                dataList.addAll(beanMyCADTaskALS.getData());
                            } else if (beanMyCADTaskALS.getData().size() > 0
                                    && beanMyCADTaskALS.getData().size() < pageSize) {
                                dataList.addAll(beanMyCADTaskALS.getData());
                                mXSlistView.setPullLoadEnable(false);//关闭上拉加载
                            } else if (beanMyCADTaskALS.getData().size() == 0) {
                                mXSlistView.setPullLoadEnable(false);//关闭上拉加载
                                setNodataHint(getResources().getString(R.string.no_more_data));
                                //List界面空白
                            }
                        } else {
                            // A success reply without a data object shows the hint but leaves the
                            // existing rows in place.
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            //List界面空白
                        }
                    } else {
                        // A failure code goes to ErrorCodeHelp, and the server message becomes the
                        // hint while the current rows stay.
                        String message = FastJsonUtils.getStringMessage(s);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
                        setNodataHint(message);//List界面空白
                    }
                    // Both the refresh and the load-more indicators are stopped after every reply
                    // that parses.
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    // The list is made visible and the hint hidden only when rows exist; with an
                    // empty list the hint stays.
                    if (dataList != null && dataList.size() > 0) {
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The adapter is handed dataList itself and then redrawn.
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void callBack(int code, String edit) {
        // Dispatches UI codes: 1000 closes the screen, 1001 searches by keyword, 1004 opens the
        // side menu, 1005 redraws the rows, and 1006 to 1009 map to the start, pause, continue and
        // complete operations.
        switch (code) {
            case 1000:
                mThis.finish();
                break;
            case 1001:
                // The keyword stays in the request bean for all later loads until another search
                // replaces it.
                mBeanMyCADTask.keyWord = edit;
                getLoadData(true);
                // Here the bar is closed after the reload has started, which is the opposite order
                // from the side-menu path.
                if (isOperationBarOpen) {
                    operationBar();//关闭已经打开的底部栏
                }
                break;
            case 1004:
                openMenu();//展开菜单Menu
                break;
            case 1005:
                notifyDataSetChanged();//更新Adapter中的数据
                break;
            case 1006:
                // Only operation types 0 to 3 are reachable from here; a forced completion (4)
                // comes only from the no-BOM dialog.
                operate(0);
                break;
            case 1007:
                operate(1);
                break;
            case 1008:
                operate(2);
                break;
            case 1009:
                operate(3);
                break;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Passes the inverse of isOperationBarOpen to the adapter's openMenu, then redraws the
        // rows.
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * These values serve as the urlType of the condition requests and as the cases of the switch
     * in getLoadConditions.
     */
    private final int CADLogStatus = 1001;//报工状态
    private final int CADTaskStatus = 1002;//我的CAD任务-状态
    private final int CADTaskType = 1003;//我的CAD任务-类型
    /**
     * Operation types for operate. forceComplete is never sent as 4, because operate rewrites it
     * to complete.
     */
    private final int start = 0;
    private final int pause = 1;
    private final int goOn = 2;
    private final int complete = 3;
    private final int forceComplete = 4;


    /**
     * Side-menu title ids. The same strings are stored in SideConstant.KEY_ONE to KEY_FIVE and
     * used to read the selections back when the menu closes.
     */
    private String mKeyDeliveryDate = "cadDeliveryDate";
    private String mKeyLevel = "cadLevel";
    private String mKeyStatus = "cadStatus";
    private String mKeyTaskStatus = "cadTaskStatus";
    private String mkeyTaskType = "cadTaskType";


    //=============================================================================

    private void initSideMenu() {
        // Slot order matters: delivery date is 0, level 1, status 2, task status 3 and task type
        // 4. getLoadConditions writes into slots 2 to 4 by index, so menuDataList must be empty
        // when this runs.
        menuManager = new SideMenuManager();
        initSideMenuData();
        initMinAndMax();//菜单-level
        SideMenuData cadStatus = new SideMenuData();
        cadStatus.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_status));
        cadStatus.setmMaxSeleNum(0);
        cadStatus.setIsListener(false);
        cadStatus.setTitleId(mKeyStatus);
        SideConstant.KEY_THREE = mKeyStatus;
        cadStatus.setViewType(1000);
        menuDataList.add(cadStatus);
        // This variable holds the task-status title and key; the next one, cadPriority, holds task
        // type.
        SideMenuData cadType = new SideMenuData();
        cadType.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_taskstatus));
        cadType.setmMaxSeleNum(0);
        cadType.setIsListener(false);
        cadType.setTitleId(mKeyTaskStatus);
        SideConstant.KEY_FOUR = mKeyTaskStatus;
        cadType.setViewType(1000);
        menuDataList.add(cadType);
        SideMenuData cadPriority = new SideMenuData();
        cadPriority.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_taskType));
        // Only the task-type slot gets the MCHECKUNM selection limit and a listener; the two
        // status slots use 0 and no listener.
        cadPriority.setmMaxSeleNum(SideMenuLayout.MCHECKUNM);
        cadPriority.setIsListener(true);
        cadPriority.setTitleId(mkeyTaskType);
        SideConstant.KEY_FIVE = mkeyTaskType;
        cadPriority.setViewType(1000);
        menuDataList.add(cadPriority);

        // Three independent requests whose replies may return in any order; each reply fills only
        // its own slot.
        getLoadConditions(CADLogStatus);
        getLoadConditions(CADTaskStatus);
        getLoadConditions(CADTaskType);
    }

    //我的CAD任务 侧滑菜单 状态、类型
    private void getLoadConditions(final int type) {
        BeanCadTaskCondition cadTaskCondition = new BeanCadTaskCondition();
        cadTaskCondition.urlType = type;
        Vollytools.getInstance(mThis).JsonPost(cadTaskCondition, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS beanSingleMenu = FastJsonUtils.getSingleBean(s, BeanSingleMeunALS.class);
                        if (beanSingleMenu != null && beanSingleMenu.getData() != null) {
                            List<BeanSingleMeunALS.DataBean> dataBeans = beanSingleMenu.getData();
                            switch (type) {
                                case CADLogStatus:
                                    // Slot 2 is the status slot added in initSideMenu.
                                    menuDataList.get(2).setItemDataList(menuManager.initMenuItem(dataBeans));
                                    // Status entries from the response, all but the last
                                    // (finished), are registered in SideConstant under
                                    // mKeyStatus, so the menu starts checked as the default
                                    // statuses of loadDownChild.
                                    for (int i = 0; i < dataBeans.size() - 1; i++) {
                                        BeanSingleMeunALS.DataBean dataBean = dataBeans.get(i);
                                        // The bound is size() - 1, so an empty or single-entry
                                        // reply registers nothing under mKeyStatus.
                                        SideConstant.addSideData(mKeyStatus, dataBean.getId()
                                                , dataBean.getName(), dataBean.getValue(), true);
                                    }
                                    break;
                                case CADTaskStatus:
                                    menuDataList.get(3).setItemDataList(menuManager.initMenuItem(dataBeans));
                                    break;
                                case CADTaskType:
                                    menuDataList.get(4).setItemDataList(menuManager.initMenuItem(dataBeans));
                                    break;
                            }
                            // The whole list is pushed again after each reply, so the view shows
                            // every slot filled so far.
                            mSideMenuView.setSideMenuData(menuDataList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //优先级
    private void initMinAndMax() {
        // Hints for the min and max inputs of the level range, which the close callback later
        // splits into priorityLevelMin and priorityLevelMax.
        String[] titileMax = new String[]{AppUtil.getRessString(R.string.MeunValueMinHint)
                , AppUtil.getRessString(R.string.MeunValueMaxHint), ""};
        SideMenuData sideMenuDataLev = new SideMenuData();
        sideMenuDataLev.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_level));
        sideMenuDataLev.setIsListener(false);
        sideMenuDataLev.setTitleId(mKeyLevel);
        SideConstant.KEY_TWO = mKeyLevel;
        sideMenuDataLev.setHint(titileMax);
        sideMenuDataLev.setViewType(1003);
        // Initial state passed to getLocalMenu: one false flag and a two-element value array,
        // matching the two-part split read back on close.
        boolean[] bools = new boolean[]{false};
        String[] date = {"", ""};
        menuDataList.add(menuManager.getLocalMenu(sideMenuDataLev, bools, date, null, null));
    }

    /**
     * 初始化侧滑菜单-交期
     */
    private void initSideMenuData() {
        SideMenuData sideMenuData = new SideMenuData();
        sideMenuData.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_delivery));
        sideMenuData.setIsListener(false);
        sideMenuData.setTitleId(mKeyDeliveryDate);
        sideMenuData.setFutureDatesClickable(true);//可以选择未来的日期
        sideMenuData.setHideQuickSelectBar(true);// 设置不显示快捷栏
        SideConstant.KEY_ONE = mKeyDeliveryDate;
        sideMenuData.setViewType(1002);
        // Unlike the level slot, the delivery-date slot is given no initial value array.
        menuDataList.add(menuManager.getLocalMenu(sideMenuData, new boolean[]{false}, null, null, null));
    }

    @Override
    protected boolean hasHintAuditButton() {//是否显示审批按钮
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //--------------------------------------------操作功能-------------------------------------

    /**
     * @param i 0:开始，1：暂停，2：继续，3：完成，4：强制完成
     * @desc 操作功能
     */
    private void operate(final int i) {
        // operationType starts as i. Only complete and forceComplete add a dataSource, and
        // forceComplete also resets the type to complete, so the server receives two kinds of
        // completion told apart only by dataSource.
        BeanCadTaskOperate cadTaskOperate = new BeanCadTaskOperate();
        cadTaskOperate.operationType = i;
        switch (i) {
            case start:
                break;
            case pause:
                break;
            case goOn:
                break;
            case complete://完成按钮
                cadTaskOperate.dataSource = "MyCAD_Finish_Btn";
                break;
            case forceComplete://强制完成按钮
                cadTaskOperate.operationType = complete;
                cadTaskOperate.dataSource = "MyCAD_Finish_Window";
                break;
        }
        // Stored positions index dataList directly. For example, selections 0 and 2 produce two
        // Operate entries built from rows 0 and 2, each carrying that row's task, order task, work
        // order and dbom ids.
        List<Integer> seleItemList = SaveParamUtils.getInstances().getSeleItemList();
        List<BeanCadTaskOperate.Operate> operateList = new ArrayList<>();
        for (int k = 0; k < seleItemList.size(); k++) {
            BeanMyCADTaskALS.DataBean dataBean = dataList.get(seleItemList.get(k));
            BeanCadTaskOperate.Operate operate = new BeanCadTaskOperate.Operate();
            operate.taskId = dataBean.getTaskId();
            operate.orderTaskId = dataBean.getOrderTaskId();
            operate.workOrderId = dataBean.getWorkOrderId();
            operate.dbomMainId = dataBean.getDbomMainId();
            operateList.add(operate);
        }
        // With nothing selected, a toast is shown and neither a request nor a loading dialog is
        // made.
        if (operateList.size() == 0) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));//请选择数据
            return;
        }
        cadTaskOperate.setOperateList(operateList);
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));//正在提交...
        Vollytools.getInstance(mThis).JsonPost(cadTaskOperate, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Only a success code is acted on; any other code just closes the dialog and
                    // leaves the list unreloaded.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCadTaskOperateALS beanCadTaskOperateALS = FastJsonUtils.getSingleBean(s, BeanCadTaskOperateALS.class);
                        // A positive unBomNumber means some tasks have no BOM. The list is not
                        // reloaded in that case, so the selection survives for the forced-complete
                        // retry from the dialog.
                        if (beanCadTaskOperateALS != null && beanCadTaskOperateALS.getData() != null
                                && beanCadTaskOperateALS.getData().getUnBomNumber() > 0) {
                            showUnBomList(beanCadTaskOperateALS.getData().getCommTaskList());//弹出框展示不存在Bom的数据
                        } else {
                            // Reloading page one also clears the stored selection.
                            getLoadData(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @desc 展示 不存在的Bom--的数据
     * @param unBomTaskList
     */
    private void showUnBomList(List<BeanCadTaskOperateALS.DataBean.CommTaskListBean> unBomTaskList) {
        // Each entry becomes "project-mold-workorder" text, e.g. P1, M7 and W3 give "P1-M7-W3".
        // Null entries are skipped, and a null list shows no dialog at all.
        List<String> unBomStrList = new ArrayList<>();
        if (unBomTaskList == null) return;
        for (int i = 0; i < unBomTaskList.size(); i++) {
            BeanCadTaskOperateALS.DataBean.CommTaskListBean bean = unBomTaskList.get(i);
            if (bean == null)
                continue;
            String unBom = bean.getProjectName() + "-" + bean.getMoldNo() + "-" + bean.getWorkOrder();
            unBomStrList.add(unBom);
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.cad_dialog_myCadTask_title));
        dialogParam.setSideUpList(unBomStrList);
        // Neither an outside tap nor Back closes the dialog, so the user must pick cancel or
        // confirm.
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setDialogRes(R.layout.dialog_item_sideup_text);
        dialogParam.setSideUpListHint(AppUtil.getRessString(R.string.cad_dialog_myCadTask_hint));//以下项目没有关联BOM
        dialogParam.setGetSideUpListNotice(AppUtil.getRessString(R.string.cad_dialog_myCadTask_notice));//是否强制完成？
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.dialogSideUpList(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String makeSure, DialogInterface dialog, int witch) {
                // Confirm resends the same selection as a forced completion; either button
                // dismisses the dialog.
                if (witch == DialogInterface.BUTTON_POSITIVE) {//--点击“是”按钮
                    operate(forceComplete);//强制完成
                }
                dialog.dismiss();
            }
        });
    }


}
