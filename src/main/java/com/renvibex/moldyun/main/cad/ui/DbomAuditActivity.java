/*
 * Shows a paged list of DBOM audit records, with a side filter drawer and two swipe actions on
 * each row. initChild builds the swipe menu and the drawer, sets the query bean's audit status to
 * "10" and registers for EventBus. The drawer's option lists come from three condition requests,
 * and each result fills a fixed slot of menuDataList. Closing the drawer with a selection copies
 * the chosen filter ids from SideConstant into mBeanDbomAudit and reloads from page 1; pull-down
 * and an update event reload the same way. getLoadData posts the bean, appends each page to
 * dataList and turns load-more off once a short or empty page arrives, while the swipe actions
 * read rows from dataList by position.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAudit;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAuditALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAuditCondition;
import com.renvibex.moldyun.main.cad.dao.DbomAuditAdapter;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DbomAuditActivity extends BaseWorkActivity {
    /**
     * Log tag made of the base class TAG plus this class name, used by every Logger call here.
     */
    private String tag = TAG + " DbomAuditActivity";

    /**
     * Self reference used as the Context for dialogs, requests and intents, and as the EventBus
     * subscriber; it is set in initChild, so nothing that uses it may run before that.
     */
    private DbomAuditActivity mThis;
    private DbomAuditAdapter mAdapter;

    /**
     * Query bean posted by getLoadData; the drawer close callback writes its filter fields, and
     * getLoadData writes its paging fields before each request.
     */
    private BeanDbomAudit mBeanDbomAudit;
    /**
     * Rows shown by the adapter; swipe actions index into it by position, so it must stay the list
     * last passed to mAdapter.setData.
     */
    private List<BeanDbomAuditALS.DataBean> dataList;


    /**
     * Request types passed as urlType to getLoadConditions; each one also picks which drawer slot
     * receives the returned options.
     */
    private final int AuditStatus = 1001, DbomStatus = 1002, CadUser = 1003;
    private SideMenuManager menuManager;
    /**
     * Keys that tie each drawer entry (setTitleId) to its selections in SideConstant; the close
     * callback reads values back with these same keys.
     */
    private String mKeyLevel = "dBomLevel";
    private String mKeyStatus = "dBomStatus";
    private String mKeyAuditStatus = "dBomAuditStatus";

    private String mkeyCadUser = "dBomCadUser";


    @Override
    public void initChild() {
        mThis = DbomAuditActivity.this;
        //隐藏搜索默认的搜索布局
        mSearchRoot.setVisibility(View.GONE);
        mBack2.setVisibility(View.GONE);
        mChoose.setVisibility(View.GONE);
        //初始化Title
        mTitle.setText(R.string.cad_DBOMAudit_title);
        mMore.setImageResource(R.mipmap.nav_ic_screen);

        creatMenu();

        initSideMenu();
        mBeanDbomAudit = new BeanDbomAudit();
        mBeanDbomAudit.bomCheckStatus = "10";//默认只查询 待审核数据
        dataList = new ArrayList<>();
        mAdapter = new DbomAuditAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);

        // Registered here and unregistered in onDestroy; while registered, onMessage reloads the
        // list on update events.
        EventBus.getDefault().register(mThis);
    }


    private void creatMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // First swipe item, index 0 in the click listener, which opens mold details.
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // 设置文字
                openItem.setTitle(AppUtil.getRessString(R.string.communal_mold_title));
                // 设置文字大小
                openItem.setTitleSize(UIUtils.dip2px(mThis, 4));

                openItem.setTitleColor(Color.parseColor("#ffffff"));// 字体颜色
                // 设置背景
                openItem.setBackground(R.color.swMenuOne);
                // 设置宽度
                openItem.setWidth(UIUtils.dip2px(mThis, 80));
                //菜单项增加一项
                menu.addMenuItem(openItem);
                // Second swipe item, index 1 in the click listener, which opens work order
                // details.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());

                // 设置背景
                deleteItem.setBackground(R.color.swMenuTwo);
                // 设置宽度
                deleteItem.setWidth(UIUtils.dip2px(mThis, 80));
                // 设置文字
                deleteItem.setTitle(AppUtil.getRessString(R.string.communal_workOrder_title));
                // 设置文字大小
                deleteItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                // 字体颜色
                deleteItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(deleteItem);
            }
        };
        mXSlistView.setMenuCreator(creator);
    }


    /**
     * Adds the drawer entries in a fixed order: first the level range entry from initMinAndMax,
     * then audit status, DBOM status and CAD user. getLoadConditions writes options into slots 1,
     * 2 and 3, which match these entries only while they are added in this order after the level
     * entry.
     */
    private void initSideMenu() {
        menuManager = new SideMenuManager();
        initMinAndMax();
        SideMenuData mSideMenuData1 = new SideMenuData();
        mSideMenuData1.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_auditStatus));    //设置标题
        mSideMenuData1.setmMaxSeleNum(1);
        mSideMenuData1.setIsListener(false);
        mSideMenuData1.setTitleId(mKeyAuditStatus);
        // KEY_TWO is a static field of SideConstant, so this assignment is shared beyond this
        // activity instance; the same holds for KEY_THREE and KEY_FOUR below.
        SideConstant.KEY_TWO = mKeyAuditStatus;
        mSideMenuData1.setViewType(1000);
        menuDataList.add(mSideMenuData1);

        SideMenuData mSideMenuData2 = new SideMenuData();
        mSideMenuData2.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_dBomStatus));    //设置标题
        mSideMenuData2.setmMaxSeleNum(1);
        mSideMenuData2.setIsListener(false);
        mSideMenuData2.setTitleId(mKeyStatus);
        SideConstant.KEY_THREE = mKeyStatus;
        mSideMenuData2.setViewType(1000);
        menuDataList.add(mSideMenuData2);

        SideMenuData mSideMenuData3 = new SideMenuData();
        mSideMenuData3.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_cadUser));    //设置标题
        mSideMenuData3.setmMaxSeleNum(1);
        // Only the CAD user entry turns the listener flag on; the two status entries leave it
        // false.
        mSideMenuData3.setIsListener(true);
        mSideMenuData3.setTitleId(mkeyCadUser);
        SideConstant.KEY_FOUR = mkeyCadUser;
        mSideMenuData3.setViewType(1000);
        menuDataList.add(mSideMenuData3);
        // The three requests run independently and may answer in any order.
        getLoadConditions(AuditStatus);
        getLoadConditions(DbomStatus);
        getLoadConditions(CadUser);
    }

    /**
     * Posts a condition request of the given type and, on a success code, turns the returned list
     * into menu items for the matching slot. Network errors are ignored and a parse exception is
     * only printed, so in those cases the entry stays without options.
     */
    private void getLoadConditions(int type) {
        BeanDbomAuditCondition mConditions = new BeanDbomAuditCondition();
        mConditions.setUrlType(type);
        Vollytools.getInstance(mThis).JsonPost(mConditions, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS mBeanSingleMeunALS = FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if (mBeanSingleMeunALS != null && mBeanSingleMeunALS.getData() != null) {
                            List<BeanSingleMeunALS.DataBean> dataBeanList = mBeanSingleMeunALS.getData();
                            switch (type) {
                                case AuditStatus:
                                    menuDataList.get(1).setItemDataList(menuManager.initMenuItem(dataBeanList));
                                    if (dataBeanList != null) {
                                        for (int i = 0; i < dataBeanList.size(); i++) {
                                            // Pre-selects the option with id "10" so the drawer
                                            // shows the same audit status that initChild set in
                                            // bomCheckStatus.
                                            if ("10".equals(dataBeanList.get(i).getId())) {//默认待审核
                                                SideConstant.addSideData(mKeyAuditStatus, dataBeanList.get(i).getId(), dataBeanList.get(i).getName(), "", true);
                                            }
                                        }
                                    }
                                    break;
                                case DbomStatus:
                                    menuDataList.get(2).setItemDataList(menuManager.initMenuItem(dataBeanList));
                                    break;
                                case CadUser:
                                    menuDataList.get(3).setItemDataList(menuManager.initMenuItem(dataBeanList));
                                    break;
                            }
                            // The whole list is pushed again after each response, so whichever
                            // answer arrives last leaves every slot filled so far on screen.
                            mSideMenuView.setSideMenuData(menuDataList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorcode, String mesg) {

            }
        });
    }

    /**
     * Adds the priority level range entry (view type 1003) with min and max hints and two empty
     * starting values; initSideMenu calls this before adding the other entries.
     */
    private void initMinAndMax() {
        SideMenuData mSideMenuDataPriorityLevel = new SideMenuData();
        mSideMenuDataPriorityLevel.setTitle(AppUtil.getRessString(R.string.cad_sideMeun_level));
        mSideMenuDataPriorityLevel.setIsListener(false);
        mSideMenuDataPriorityLevel.setTitleId(mKeyLevel);
        SideConstant.KEY_ONE = mKeyLevel;
        mSideMenuDataPriorityLevel.setHint(new String[]{AppUtil.getRessString(R.string.MeunValueMinHint), AppUtil.getRessString(R.string.MeunValueMaxHint), ""});
        mSideMenuDataPriorityLevel.setViewType(1003);
        menuDataList.add(menuManager.getLocalMenu(mSideMenuDataPriorityLevel, new boolean[]{false}, new String[]{"", ""}, null, null));

    }


    /**
     * Left empty; getLoadData refreshes the list through mAdapter directly.
     */
    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    protected boolean hasHintAuditButton() {
        // Returns false, so the base activity is told this screen has no audit hint button.
        return false;
    }

    @Override
    public void setEventChild() {
        mXSlistView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index is the swipe item index, 0 for the mold item and 1 for the work order
                // item from creatMenu; any other index starts nothing.
                Intent mIntent = null;
                switch (index) {
                    case 0:
                        mIntent = new Intent(mThis, MoldDetailsActivity.class);
                        mIntent.putExtra("integratedListToDeatilsType", 1006);
                        // Ids are sent as strings by joining them with "", so a mold id of 57
                        // becomes "57".
                        mIntent.putExtra("paramLongId", dataList.get(position).getMoldId() + "");
                        break;
                    case 1:
                        mIntent = new Intent(mThis, WorkOrderDetailsActivity.class);
                        mIntent.putExtra("integratedListToDeatilsType", 1007);
                        mIntent.putExtra("paramLongId", dataList.get(position).getWorkOrderId() + "");
                        break;
                }
                if (mIntent != null) {
                    startActivity(mIntent);
                }
                return false;
            }
        });
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isSelect) {
                // When isSelect is false the filters stay unchanged and only closeMenu runs.
                if (isSelect) {
                    String levelsId = SideConstant.getSideConstantId(mKeyLevel, false, false);
                    Logger.v(tag, "优先级: " + levelsId);
                    // The level value is split into two parts for the range start and end; when
                    // split returns null, the range already in the bean is kept.
                    String[] split = SideUtils.getSplit(levelsId, 2);
                    if (split != null) {
                        mBeanDbomAudit.priorityLevelStart = split[0];
                        mBeanDbomAudit.priorityLevelEnd = split[1];
                    }
                    //审核状态
                    mBeanDbomAudit.bomCheckStatus = SideConstant.getSideConstantId(mKeyAuditStatus, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "审核状态: " + mBeanDbomAudit.bomCheckStatus);
                    //任务类型
                    mBeanDbomAudit.bomStatus = SideConstant.getSideConstantId(mKeyStatus, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "任务类型: " + mBeanDbomAudit.bomStatus);
                    //Cad 人员
                    mBeanDbomAudit.cadUserId = SideConstant.getSideConstantId(mkeyCadUser, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "Cad 人员: " + mBeanDbomAudit.cadUserId);
                    // Applying filters always restarts from page 1 through getLoadData(true).
                    getLoadData(true);
                }
                // closeMenu runs whether the selection was applied or not.
                closeMenu();
            }
        });
    }

    @Override
    public void loadDownChild() {
        // Pull-down refresh reloads from the first page.
        getLoadData(true);
    }

    /**
     * When item is true this is a fresh load: it clears the rows, resets pageNum to 1, and shows
     * the selected filter icon when getConditionValue is non-empty. When false it keeps the
     * current rows and uses pageNum as it is already set.
     */
    @Override
    public void getLoadData(boolean item) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        if (dataList != null && item) {
            dataList.clear();
            pageNum = 1;//重置页码
            if (mBeanDbomAudit.getConditionValue().isEmpty()) {
                mMore.setImageResource(R.mipmap.nav_ic_screen);
            } else {
                mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
            }
        }
        // Paging values are copied into the bean right before each post, so the request always
        // carries the current page.
        mBeanDbomAudit.pageSize = pageSize;
        mBeanDbomAudit.pageNum = pageNum;
        Logger.v(tag,mBeanDbomAudit.toString());
        Vollytools.getInstance(mThis).JsonPost(mBeanDbomAudit, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String mesg) {
               // On failure the list keeps any rows it already had; the server message is shown as
               // the no-data hint only when nothing is loaded.
               DialogManger.dismissLoadingDialog();;
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                if (dataList == null || dataList.size() == 0) {
                    setNodataHint(mesg);
                }
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();;
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanDbomAuditALS mBeanDbomAuditALS = FastJsonUtils.getSingleBean(response, BeanDbomAuditALS.class);

                        if (mBeanDbomAuditALS != null && mBeanDbomAuditALS.getData() != null) {
                            // 首页并且一条数据都没有
                            if (pageNum == 1 && dataList.size() == 0) {
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // 首页有数据。清除
                            if (pageNum == 1 && dataList.size() > 0) {
                                dataList.clear();
                            }
                            // With pageSize 10, a full page of 10 rows is appended and load-more
                            // stays on; a short page of 4 rows is appended and load-more is turned
                            // off; an empty page turns load-more off and shows the no-data hint.
                            if (mBeanDbomAuditALS.getData().size() == pageSize) {
                                dataList.addAll(mBeanDbomAuditALS.getData());
                            } else {
                                if (mBeanDbomAuditALS.getData().size() > 0 && mBeanDbomAuditALS.getData().size() < pageSize) {
                                    dataList.addAll(mBeanDbomAuditALS.getData());
                                    mXSlistView.setPullLoadEnable(false);
                                } else if (mBeanDbomAuditALS.getData().size() == 0) {
                                    mXSlistView.setPullLoadEnable(false);
                                    setNodataHint(getResources().getString(R.string.no_Audit_data));
                                }
                            }
                        } else {
                            // A null body or a null data list is handled like having no records.
                            setNodataHint(getResources().getString(R.string.no_Audit_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(response);
                        // A non-success code is passed to ErrorCodeHelp, and the server message
                        // becomes the no-data hint.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsoncode);
                        setNodataHint(message);
                    }
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    // When rows are held, the list root is shown and the hint hidden, even if
                    // setNodataHint ran above for an empty later page.
                    if (dataList != null && dataList.size() > 0) { //处理 下拉获取
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void callBack(int backType, String backValue) {
        // 1000 closes the page and 1004 opens the filter drawer; any other type is ignored.
        switch (backType) {
            case 1000://页面返回按钮
                mThis.finish();
                break;
            case 1004:
                openMenu();
                break;
        }
    }

    /**
     * 接收Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Delivered on the main thread; an update event reloads from page 1, and other event ids
        // are ignored.
        switch (event.getEventId()) {
            case EventConent.CAD_DBOM_Audit_UPATA:
                getLoadData(true);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set only in initChild, where registration also happens, so unregistering is
        // skipped when that never ran.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
