/*
 * Shows a paged, filterable list of CAM tasks and lets the user start, pause, resume or complete
 * the selected ones. initChild sets up the request bean, the adapter, the swipe menu and four
 * side-menu filter groups; getLoadConditions fetches each group's options and stores them by slot
 * 0 to 3 in menuDataList. getLoadData posts mBeanCamTask and fills dataList. Row selections live
 * in the SaveParamUtils singleton as positions in dataList: swipe actions write them and operate
 * reads them. Closing the side menu with changes, or searching, copies new conditions into
 * mBeanCamTask and reloads from page 1, and so does a successful operate.
 */
package com.renvibex.moldyun.main.cam.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cam.bean.BeanCamTask;
import com.renvibex.moldyun.main.cam.bean.BeanCamTaskALS;
import com.renvibex.moldyun.main.cam.bean.BeanCamTaskCondition;
import com.renvibex.moldyun.main.cam.bean.BeanOperate;
import com.renvibex.moldyun.main.cam.dao.CamTaskAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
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
 * 类描述：CAM任务页面
 */

public class CamTaskActivity extends BaseWorkActivity {
    private Intent connectService;//远程连接调用
    private CamTaskActivity mThis;
    private String tag = TAG + " CamTaskActivity";
    private CamTaskAdapter mAdapter;
    private BeanCamTask mBeanCamTask;

    private SideMenuManager menuManager;
    private List<BeanCamTaskALS.DataBean> dataList;

    /**
     * Operation codes that operate sends to the server as BeanOperate.operationType; callBack and
     * the finish swipe item pick among them.
     */
    private final int start = 1;//开始任务
    private final int pause = 2;//暂停任务
    private final int goOn = 3;//继续任务
    private final int complete = 4;//完成任务

    //侧滑菜单key
    private String mKeyWorkStatus = "camWorkStatus";//报工状态
    /**
     * These keys name the four filter groups inside SideConstant, and setupCloseMean reads the
     * chosen ids back through the same keys.
     */
    private String mKeyPartType = "camPartType";//工件类型
    private String mkeyCamSection = "camSection";//工段
    private String mKeyOutsourceStatus = "outsourceStatus";//外协
    /**
     * Passed to getLoadConditions as condition.urlType, and switched on again in its response to
     * pick which menuDataList slot gets the options.
     */
    private final int CAMWorkStatus = 1001;
    private final int CAMPartType = 1002;
    private final int CAMSection = 1003;
    private final int CAMOutsourceStatus = 1004;

    @Override
    public void initChild() {
        mThis = this;
        mMore.setImageResource(R.mipmap.nav_ic_screen);
        mForceComplete.setVisibility(View.GONE);

        dataList = new ArrayList<>();
        connectService = ConnectService.startConnectService(mThis, 1001);
        //设置标题
        mTitle.setText(R.string.cam_camTask_title);
        //侧滑菜单
        creatMenu();
        //请求数据的对象
        mBeanCamTask = new BeanCamTask();
        // The first request already carries this fixed work-status filter; closing the side menu
        // with changes replaces it with the user's own selection.
        mBeanCamTask.workStatusIds = "1,10,20";
        //适配器
        mAdapter = new CamTaskAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);

        mSearchInput.setHint(R.string.cad_hint_search);
        //侧滑菜单
        initSideMenu();
    }

    /**
     * Every row gets two swipe items, and the order they are added sets their index in
     * onMenuItemClick: 0 is "more" and 1 is "finish".
     */
    private void creatMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "more" item
                SwipeMenuItem moreItem = new SwipeMenuItem(getApplicationContext());
                moreItem.setTitle(AppUtil.getRessString(R.string.swipeMenu_more));
                // Title size and width are given in dp and converted to pixels, so the 70 dp width
                // scales with screen density.
                moreItem.setTitleSize(UIUtils.dip2px(mThis, 6));
                moreItem.setTitleColor(Color.parseColor("#ffffff"));
                moreItem.setBackground(R.color.swMenuMoreBg);
                moreItem.setWidth(UIUtils.dip2px(mThis, 70));
                menu.addMenuItem(moreItem);
                // create "finish" item
                SwipeMenuItem finshItem = new SwipeMenuItem(getApplicationContext());
                finshItem.setBackground(R.color.swMenuFinishBg);
                finshItem.setWidth(UIUtils.dip2px(mThis, 70));
                finshItem.setTitle(AppUtil.getRessString(R.string.swipeMenu_finshWork));
                finshItem.setTitleSize(UIUtils.dip2px(mThis, 6));
                finshItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(finshItem);

            }
        };
        //设置滑动创建
        mXSlistView.setMenuCreator(creator);
    }


    /**
     * Adds the four filter groups to menuDataList in a fixed order: work status, part type,
     * section, outsource status. getLoadConditions fills them by index 0 to 3, so this order must
     * match its switch. Each group's key is also stored in SideConstant.KEY_ONE to KEY_FOUR.
     */
    private void initSideMenu() {
        menuManager = new SideMenuManager();
        SideMenuData workStatus = new SideMenuData();
        workStatus.setTitle(AppUtil.getRessString(R.string.cam_sideMeun_workStatus));
        // The work-status group is given a selection limit of 0, while the other three groups get
        // 1.
        workStatus.setmMaxSeleNum(0);
        workStatus.setIsListener(false);
        workStatus.setTitleId(mKeyWorkStatus);
        SideConstant.KEY_ONE = mKeyWorkStatus;
        workStatus.setViewType(1000);
        menuDataList.add(workStatus);


        SideMenuData partType = new SideMenuData();
        partType.setTitle(AppUtil.getRessString(R.string.PartTypeMark));
        partType.setmMaxSeleNum(1);
        partType.setIsListener(false);
        partType.setTitleId(mKeyPartType);
        SideConstant.KEY_TWO = mKeyPartType;
        partType.setViewType(1000);
        menuDataList.add(partType);


        SideMenuData camSection = new SideMenuData();
        camSection.setTitle(AppUtil.getRessString(R.string.cam_sideMeun_section));
        camSection.setmMaxSeleNum(1);
        camSection.setIsListener(false);
        camSection.setTitleId(mkeyCamSection);
        SideConstant.KEY_THREE = mkeyCamSection;
        camSection.setViewType(1000);
        menuDataList.add(camSection);


        SideMenuData outsourceStatus = new SideMenuData();
        outsourceStatus.setTitle(AppUtil.getRessString(R.string.cam_sideMeun_outsourceStatus));
        outsourceStatus.setmMaxSeleNum(1);
        outsourceStatus.setIsListener(false);
        outsourceStatus.setTitleId(mKeyOutsourceStatus);
        SideConstant.KEY_FOUR = mKeyOutsourceStatus;
        outsourceStatus.setViewType(1000);
        menuDataList.add(outsourceStatus);


        // The four requests run independently and can finish in any order. Each response fills
        // only its own slot and then pushes the whole list to the side menu view.
        getLoadConditions(CAMWorkStatus);
        getLoadConditions(CAMPartType);
        getLoadConditions(CAMSection);
        getLoadConditions(CAMOutsourceStatus);

    }

    @Override
    public void setEventChild() {
        mXSlistView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position indexes dataList directly. A batch id of 0 marks a task that
                // belongs to no batch.
                long batchId = dataList.get(position).getBatchTaskId();
                switch (index) {
                    // "Finish" on a batch task only shows a hint. For a single task, this row
                    // alone becomes the selection and operate(complete) submits it right away.
                    case 1:
                        SaveParamUtils.getInstances().removeSeleItem();
                        SaveParamUtils.getInstances().saveSeleItem("" + position);
                        if (batchId != 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_forBatchTasks));
                        } else {
                            operate(complete);
                        }
                        break;
                    // "More" starts multi-select: it clears the earlier selection and batch id and
                    // records this row. For a batch task it also selects every loaded row with the
                    // same batch id. Example: rows 1, 3 and 4 share batch 7, so swiping row 3
                    // selects 1, 3 and 4.
                    case 0:
                        SaveParamUtils.getInstances().removeSeleItem();
                        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
                        SaveParamUtils.getInstances().saveOneItem(position);
                        if (batchId != 0) {
                            SaveParamUtils.getInstances().saveItemId(SaveParamUtils.batchTaskId, batchId);
                            for (int i = 0; i < dataList.size(); i++) {
                                long rowBatchId = dataList.get(i).getBatchTaskId();
                                // The isHasItem check keeps a position from being saved twice.
                                if (rowBatchId == batchId && !SaveParamUtils.getInstances().isHasItem("" + i)) {
                                    SaveParamUtils.getInstances().saveSeleItem("" + i);
                                }
                            }
                        }
                        // Shows the operation bar and its cancel button, then redraws the list so
                        // the adapter can reflect the new selection.
                        mOperationbar.setVisibility(View.VISIBLE);
                        mPlaceholder.setVisibility(View.VISIBLE);
                        mCancel.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isDataChange) {
                // Runs only when the filters changed. Each group's chosen ids are read from
                // SideConstant as a string, using the menu parameter's symbol and placeholder
                // flags. Then the list reloads from page 1. closeMenu runs in every case.
                if (isDataChange) {
                    mBeanCamTask.workStatusIds = SideConstant.getSideConstantId(mKeyWorkStatus, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "报工状态: " + mBeanCamTask.workStatusIds);
                    mBeanCamTask.workpieceOrEle = SideConstant.getSideConstantId(mKeyPartType, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "工件类型: " + mBeanCamTask.workpieceOrEle);
                    mBeanCamTask.sectionId = SideConstant.getSideConstantId(mkeyCamSection, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "工段: " + mBeanCamTask.sectionId);
                    mBeanCamTask.outsourceStatus = SideConstant.getSideConstantId(mKeyOutsourceStatus, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    Logger.v(tag, "外协: " + mBeanCamTask.outsourceStatus);
                    // operationBar() is called only while the bar is open, before the reload
                    // clears the saved selections.
                    if (isOperationBarOpen) {
                        operationBar();
                    }

                    getLoadData(true);
                }
                closeMenu();
            }
        });
    }


    @Override
    public void loadDownChild() {
        getLoadData(true);
    }

    @Override
    public void getLoadData(boolean isShowDialog) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        if (dataList != null && isShowDialog) {
            dataList.clear();
            pageNum = 1;
            if (mBeanCamTask.getConditionValue().isEmpty()) {
                mMore.setImageResource(R.mipmap.nav_ic_screen);
            } else {
                mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
            }
        }
        if (pageNum == 1) {
            SaveParamUtils.getInstances().removeOneItem();
            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
            // An open operation bar is left visible. Otherwise the bar and its placeholder are
            // hidden.
            if (!isOperationBarOpen) {
                mOperationbar.setVisibility(View.GONE);
                mPlaceholder.setVisibility(View.GONE);
            }
        }

        // Paging values are copied into the request bean just before posting, so the request
        // always carries the current page.
        mBeanCamTask.pageSize = pageSize;
        mBeanCamTask.pageNum = pageNum;
        Logger.v(tag, mBeanCamTask.getConditionValue());
        Vollytools.getInstance(mThis).JsonPost(mBeanCamTask, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(errorMsg);
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                if (dataList != null && dataList.size() > 0) {
                    baseWorkRoot.setVisibility(View.VISIBLE);
                    mNoDataHint.setVisibility(View.GONE);
                }
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCamTaskALS bean = FastJsonUtils.getSingleBean(response,BeanCamTaskALS.class);
                        if (bean != null && bean.getData() != null) {
                            // First page into an empty list: the refresh finishes and load-more is
                            // turned back on, since an earlier empty page may have turned it off.
                            if (pageNum == 1 && dataList.size() == 0) {
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // The list can still hold rows on page 1 when getLoadData ran with
                            // isShowDialog false; they are replaced here rather than duplicated.
                            if (pageNum == 1 && dataList.size() > 0) {
                                dataList.clear();
                            }
                            // Any non-empty page is appended, whether it is full or not. An empty
                            // page turns off load-more and shows the no-more-data hint. Example
                            // with pageSize 10: 10 rows append, 4 rows append, 0 rows stop paging.
                            if (bean.getData().size() == pageSize) {
                                dataList.addAll(bean.getData());
                            } else if (bean.getData().size() > 0 && (bean.getData().size() < pageSize) || bean.getData().size() > pageSize) {
                                dataList.addAll(bean.getData());
                            } else if (bean.getData().size() == 0) {
                                mXSlistView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }

                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code goes to ErrorCodeHelp, and the server's message is
                        // shown as the hint.
                        String mes = FastJsonUtils.getStringMessage(response);
                        //错误码处理
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(code);
                        setNodataHint(mes);
                    }
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    if (dataList != null && dataList.size() > 0) {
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

    /**
     * The type sets both the request kind and the menu slot to fill. Only the section request adds
     * fields: CAM section type, no scheduled sections, and section permission checked. Errors are
     * ignored, so a failed group simply stays without options.
     */
    private void getLoadConditions(final int type) {
        BeanCamTaskCondition condition = new BeanCamTaskCondition();
        condition.urlType = type;
        if (type == CAMSection) {
            condition.sectionType = "CAM";
            condition.needArrage = false;//不需要排班工段
            condition.needPermission = true;//需要工段权限
        }
        Vollytools.getInstance(mThis).JsonPost(condition, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSingleMeunALS bean = FastJsonUtils.getSingleBean(response,BeanSingleMeunALS.class);
                        if (bean != null && bean.getData() != null) {
                            List<BeanSingleMeunALS.DataBean> itemList = bean.getData();
                            switch (type) {
                                case CAMWorkStatus:
                                    for (int i = 0; i < itemList.size(); i++) {
                                        BeanSingleMeunALS.DataBean dataBean = itemList.get(i);
                                        // Every work-status option except id "30" is registered in
                                        // SideConstant. The full list, including that entry, is
                                        // still passed to initMenuItem for display.
                                        if (!"30".equals(dataBean.getId()))
                                            SideConstant.addSideData(mKeyWorkStatus, dataBean.getId(), dataBean.getName(), dataBean.getValue(), true);
                                    }
                                    menuDataList.get(0).setItemDataList(menuManager.initMenuItem(itemList));
                                    break;
                                case CAMPartType:
                                    menuDataList.get(1).setItemDataList(menuManager.initMenuItem(itemList));
                                    break;
                                case CAMSection:
                                    menuDataList.get(2).setItemDataList(menuManager.initMenuItem(itemList));
                                    break;
                                case CAMOutsourceStatus:
                                    menuDataList.get(3).setItemDataList(menuManager.initMenuItem(itemList));
                                    break;
                            }

                            // The whole menu list is sent again after each response, so the view
                            // shows whichever groups have arrived so far.
                            mSideMenuView.setSideMenuData(menuDataList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void callBack(int type, String value) {
        switch (type) {
            case 1004:
                openMenu();
                break;
            case 1001:
                // The keyword is stored in the request bean, so later page loads keep it until the
                // next search.
                mBeanCamTask.keyWord = value;
                getLoadData(true);
                if (isOperationBarOpen) {
                    operationBar();
                }
                break;
            case 1000:
                mThis.finish();
                break;
            case 1006:
                operate(start);
                break;
            case 1007:
                operate(pause);
                break;
            case 1008:
                operate(goOn);
                break;
            case 1009:
                operate(complete);
                break;
            case 1005:
                notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void notifyDataSetChanged() {
        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean hasHintAuditButton() {
        return true;
    }

    /**
     * Builds comma-joined id lists from the selected positions. These positions must still be
     * valid in dataList; getLoadData keeps them in step by clearing the selection whenever page 1
     * is loaded.
     */
    private void operate(int operateType) {
        BeanOperate param = new BeanOperate();
        //操作类型
        param.operationType = operateType;
        param.camScheduleId = "";
        param.commTaskId = "";
        //获取选中的ID
        List<Integer> seleList = SaveParamUtils.getInstances().getSeleItemList();
        if (seleList != null) {
            for (Integer position : seleList) {
                BeanCamTaskALS.DataBean bean = dataList.get(position);
                param.commTaskId += bean.getCommTaskId() + ",";
                param.camScheduleId += bean.getCamScheduleId() + ",";
            }
        }
        // Drops the trailing comma. Example: selected rows with commTaskIds 11 and 12 give
        // "11,12," and become "11,12".
        if (param.commTaskId.length() > 1) {
            param.commTaskId = param.commTaskId.substring(0, param.commTaskId.length() - 1);
        }

        if (param.camScheduleId.length() > 1) {
            param.camScheduleId = param.camScheduleId.substring(0, param.camScheduleId.length() - 1);
        }

        // With nothing selected, or with a null selection list, commTaskId stays empty, so a hint
        // is shown and no request is sent.
        if (param.commTaskId == null || param.commTaskId.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
            return;
        }
        //提交任务
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // On success the list reloads from page 1 to show the new task states. A
                    // non-success code only dismisses the dialog.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        getLoadData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
