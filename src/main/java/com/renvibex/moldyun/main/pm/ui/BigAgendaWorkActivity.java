/*
 * Shows the logged-in user's pending big-task phases as a paged list, with a side filter menu, a
 * swipe action to open the daily report, and batch operations on selected rows. initChild builds
 * the views and the request bean and registers with EventBus, then loadDownChild fetches the two
 * filter option lists and the first page. getLoadData posts the shared request bean and appends
 * each page to dataList, and callBack routes toolbar commands to search, filtering or operation.
 * operation joins the selected rows' phase ids into one request and sends it through operationNet,
 * which reloads page 1 on success; an EventBus update event also reloads.
 */
package com.renvibex.moldyun.main.pm.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.pm.bean.BeanBigAgendaWork;
import com.renvibex.moldyun.main.pm.bean.BeanBigAgendaWorkALS;
import com.renvibex.moldyun.main.pm.bean.BeanBigWorkFiltrate;
import com.renvibex.moldyun.main.pm.bean.BeanOperation;
import com.renvibex.moldyun.main.pm.dao.BigAgebdaWorkAdapter;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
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

/**
 * desc   :大任务----代办任务
 */

public class BigAgendaWorkActivity extends BaseWorkActivity{

    /**
     * Self reference used as the context in anonymous callbacks and as the EventBus subscriber, so
     * it must be set before anything below uses it.
     */
    private BigAgendaWorkActivity mThis;

    /**
     * One request bean reused for every list request, so owner, filters, keywords and paging carry
     * over from page to page until changed.
     */
    private BeanBigAgendaWork mBeanBigWork;// 网络参数
    /**
     * Rows accumulated across pages; the selected positions kept in SaveParamUtils are indices
     * into this list.
     */
    private List<BeanBigAgendaWorkALS.DataBean> dataList;
    private BigAgebdaWorkAdapter mAdapter;

    /**
     * Keys naming the two side-menu groups; they are also written into SideConstant and used to
     * read the chosen ids back when the menu closes.
     */
    private String mKeyPmUser="pmuser";
    private String mKeyStatus="status";
    /**
     * A single operation bean reused by every operation; its type and id string are overwritten on
     * each call.
     */
    private BeanOperation beanOperation;

    private String tag=TAG+"BigAgendaWorkActivity : ";
    @Override
    protected boolean hasHintAuditButton() {
        return true;
    }

    @Override
    public void initChild() {
        mThis=this;
        mMore.setImageResource(R.mipmap.nav_ic_screen);
        initConnectService();
        mForceComplete.setText(R.string.pm_bigAgendaWork_batchRepor);
        dataList=new ArrayList<>();
        mTitle.setText(R.string.pm_bigAgendaWork_title);
        creatMenu();
        mAdapter=new BigAgebdaWorkAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);
        initSideMenu();
        mBeanBigWork=new BeanBigAgendaWork();
        beanOperation=new BeanOperation();
        // Scopes the list request to the current user's id before any load runs.
        mBeanBigWork.owner=""+ UserManager.getInstances(mThis).getUserId();
        mSearchInput.setHint(R.string.pm_hint_search);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(mThis);
    }


    /**
     * 初始化右窗
     * */
    private void initSideMenu(){
        // Status is added first (index 0) and the PM user flag second (index 1); getLoadConditions
        // fills groups by these indices, so the order must not change.
        SideMenuData sdata=new SideMenuData();
        sdata.setTitle(AppUtil.getRessString(R.string.pm_sideMenu_status));
        // Status allows the multi-select limit SideMenuLayout.MCHECKUNM, while the PM user flag
        // further down is limited to one choice.
        sdata.setmMaxSeleNum(SideMenuLayout.MCHECKUNM);
        sdata.setIsListener(false);
        sdata.setTitleId(mKeyStatus);
        SideConstant.KEY_TWO=mKeyStatus;
        sdata.setViewType(1000);
        menuDataList.add(sdata);

        sdata=new SideMenuData();
        sdata.setTitle(AppUtil.getRessString(R.string.PMUserMark));
        sdata.setmMaxSeleNum(1);
        sdata.setIsListener(false);
        sdata.setTitleId(mKeyPmUser);
        SideConstant.KEY_ONE=mKeyPmUser;
        sdata.setViewType(1000);
        menuDataList.add(sdata);

    }

    private void creatMenu(){

        // Defines a single swipe item, so onMenuItemClick only ever sees index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //finishup menu item
                SwipeMenuItem finishup = new SwipeMenuItem(
                        getApplicationContext());
                finishup.setBackground(R.color.swMenuFinishBg);
                // Width and title size are given in dp and converted to pixels for this context.
                finishup.setWidth(UIUtils.dip2px(mThis,70));
                finishup.setTitle(AppUtil.getRessString(R.string.swipeMenu_work));
                finishup.setTitleSize(UIUtils.dip2px(mThis,6));
                finishup.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(finishup);
            }
        };
        // set creator
        mXSlistView.setMenuCreator(creator);

    }

    @Override
    public void setEventChild() {

        mXSlistView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {// 对于侧滑的响应
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {// 索引号
                    case 0:// 工作日报

                        // Only rows whose worklog status is 10 open the report screen, receiving
                        // the phase id as "paramLongId"; any other row only gets a toast.
                        if (dataList.get(position).getWorklogStatus()==10){
                            Intent intent=new Intent(mThis, BigReportWorkActivity.class);
                            intent.putExtra("paramLongId",dataList.get(position).getPmPlanInstPhaseId());
                            startActivity(intent);
                        }else{
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.pm_hint_noReport));
                        }
                        break;
                }
                return false;
            }
        });

        // 设置关闭的回调
        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean hasChanged) {
                // When the selection changed, the chosen ids for both keys are read back from
                // SideConstant into the request and page 1 is reloaded; the menu closes whether or
                // not anything changed.
                if (hasChanged){
                    mBeanBigWork.pmUserId=SideConstant.getSideConstantId(mKeyPmUser,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                    mBeanBigWork.statusList=SideConstant.getSideConstantId(mKeyStatus,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                    // The operation bar is closed first because the reload clears the saved row
                    // selections the bar acts on.
                    if (isOperationBarOpen)operationBar();// 刷新数据时，闭合底部操作栏
                    getLoadData(true);
                }
                closeMenu();
            }
        });
    }

    /**
     *   加载筛选条件 数据
     * */
    @Override
    public void loadDownChild() {
        // 1001 fills the PM user flag group and 1002 the status group; the responses can arrive in
        // either order, since each one pushes the whole menu data again.
        getLoadConditions(1001);
        getLoadConditions(1002);
        // The first load uses this fixed status list rather than waiting for the status options to
        // arrive.
        mBeanBigWork.statusList="0,10,20";
        getLoadData(true);
    }
    private void getLoadConditions(final int type){

        BeanBigWorkFiltrate beanData=new BeanBigWorkFiltrate();
        // The type is carried in the request bean, so one bean class serves both option requests.
        beanData.netTpye=type;
        Vollytools.getInstance(mThis).JsonPost(beanData, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errormsg) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    int netCode=FastJsonUtils.getIntCode(response);
                    if (netCode==Global.JSON_NET_SUCC) {// 结果 码
                        BeanSingleMeunALS mSingleAs = FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if (mSingleAs!=null&&mSingleAs.getData()!=null){
                            List<BeanSingleMeunALS.DataBean> list=mSingleAs.getData();
                            switch (type){
                                case 1001:

                                    // 第一个筛选 PM用户标识
                                    menuDataList.get(1).setItemDataList(initMenuItem(list));

                                    break;
                                case 1002:

                                    // 第二个筛选 计划状态
                                    menuDataList.get(0).setItemDataList(initMenuItem(list));
                                    // The loop stops before the last option, so it starts
                                    // unselected: with four statuses, indices 0 to 2 are
                                    // preselected. An empty list gives a bound of -1 and selects
                                    // nothing.
                                    for (int i=0;i<list.size()-1;i++){// 默认选中除最后一项外的状态
                                        BeanSingleMeunALS.DataBean bean=list.get(i);
                                        SideConstant.addSideData(mKeyStatus,bean.getId(),bean.getName(),bean.getValue(),true);
                                    }

                                    break;
                            }
                            // Pushes both groups to the view after every successful response, so
                            // whichever list arrives second refreshes the first.
                            mSideMenuView.setSideMenuData(menuDataList);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
    /**
     * Maps each option to an id and name pair in the server's order; the option's value is not
     * carried into the menu item.
     */
    private List<SideMenuData.MenuItemData> initMenuItem(List<BeanSingleMeunALS.DataBean> list){
        List<SideMenuData.MenuItemData> items=new ArrayList<>();
        for (int i=0;i< list.size();i++){
            BeanSingleMeunALS.DataBean bean=list.get(i);
            items.add(new SideMenuData.MenuItemData(bean.getId(),bean.getName()));
        }
        return items;
    }
    @Override
    public void getLoadData(boolean isLoad) {

        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        // A fresh load (isLoad true) empties the rows, restarts at page 1 and sets the filter icon
        // to its selected form when any condition is set.
        if (dataList!=null&&isLoad){
            dataList.clear();
            pageNum=1;
            if (mBeanBigWork.getConditionValue().isEmpty()){
                mMore.setImageResource(R.mipmap.nav_ic_screen);
            }else
            mMore.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        mBeanBigWork.pageSize=pageSize;
        mBeanBigWork.pageNum=pageNum;
        // Page 1 drops the saved selections, because their positions would point at rows that are
        // being replaced.
        if (pageNum==1){// 下拉的时候清除了上一页的选择数据
            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeOneItem();
        }
        Logger.v(tag,mBeanBigWork.toString());

        Vollytools.getInstance(mThis).JsonPost(mBeanBigWork, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errormsg) {
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                // On failure the rows already shown are kept, and the error text appears only when
                // the list is empty.
                if (dataList == null || dataList.size() == 0) {
                    setNodataHint(errormsg);
                }
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {

                DialogManger.dismissLoadingDialog();
                try {
                    int netCode=FastJsonUtils.getIntCode(response);
                    if (netCode==Global.JSON_NET_SUCC) {// 结果 码

                        BeanBigAgendaWorkALS singles=FastJsonUtils.getSingleBean(response,BeanBigAgendaWorkALS.class);
                        if (singles!=null&&singles.getData()!=null){

                            if (pageNum==1&&dataList.size()==0){// 第一次加载没数据
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // Covers a page-1 load that was started with isLoad false, so page 1
                            // replaces the old rows instead of duplicating them.
                            if (pageNum==1&&dataList.size()>0){
                                dataList.clear();
                            }

                            // The page size decides whether more can be loaded. With pageSize 10,
                            // a full page of 10 keeps pull-to-load on, 7 rows are appended and
                            // turn it off, and 0 rows turn it off and show the no-more-data hint.
                            if (singles.getData().size()==pageSize) {// 加载到整页数据
                                dataList.addAll(singles.getData());
                            }else if (singles.getData().size()>0&&singles.getData().size()<pageSize){
                                dataList.addAll(singles.getData());
                                mXSlistView.setPullLoadEnable(false);//隐藏底部自定义的上拉视图
                            }else if (singles.getData().size()==0){// 没有数据
                                mXSlistView.setPullLoadEnable(false);//隐藏底部自定义的上拉视图
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }

                        }else{// 没有数据
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {// error
                        // The server's message is shown as the hint, and the code is passed on to
                        // the shared error handler.
                        String errorMsg = FastJsonUtils.getStringMessage(response);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(netCode);
                        setNodataHint(errorMsg);
                    }
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    // The list is made visible and the hint hidden only when rows exist; otherwise
                    // the visibility set by setNodataHint stays.
                    if (dataList!=null&&dataList.size()>0){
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
    public void callBack(int cmd, String param) {

        // Dispatches the base screen's commands: 1000 closes, 1001 searches by keyword, 1004 opens
        // the filter menu, and 1006 to 1010 run an operation.
        switch (cmd){
            case 1000:
                mThis.finish();
                break;
            case 1001:

                if (isOperationBarOpen)operationBar();// 刷新数据时，闭合底部操作栏
                // A new keyword search closes the operation bar and restarts from page 1 with the
                // keyword kept in the request.
                mBeanBigWork.keywords=param;
                getLoadData(true);
                break;

            case 1004:// 更多数据，筛选数据

                openMenu();
                break;
            case 1006:

                operation(start);
                break;
            case 1007:

                operation(pause);
                break;
            case 1008:

                operation(goOn);
                break;
            case 1009:

                operation(complete);  break;
            case 1010:

                operation(batchComplete);
                break;

        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The per-row swipe menu is enabled only while the operation bar is closed.
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 序列：   操作序列编号  1：通过   2：暂停   3：恢复  4：批完  5：批量记录
     * */
    private final int start=1;
    private final int pause=2;
    private final int goOn=3;
    private final int complete=4;
    private final int  batchComplete=5;
    /**
     * 操作，审批，开始，暂停、恢复、批量记录日报
     * */
    private void operation(int seque){
        // For the complete operation this turns false if any selected row's percentage is below
        // 100.
        boolean isCompleted=true;
        beanOperation.operateType=seque;
        beanOperation.pmPlanInstPhaseIds="";
        List<Integer> selelist=SaveParamUtils.getInstances().getSeleItemList();
        // Ids are joined with commas and no trailing comma: selected positions 2 and 5 give
        // "id2,id5". Each saved position is used directly as an index into dataList.
        for (int i=0;i<selelist.size();i++){
            BeanBigAgendaWorkALS.DataBean bean=dataList.get(selelist.get(i));
           if (i==selelist.size()-1){
               beanOperation.pmPlanInstPhaseIds+=bean.getPmPlanInstPhaseId();
           }else
               beanOperation.pmPlanInstPhaseIds+= bean.getPmPlanInstPhaseId()+",";
            if (seque==complete&&bean.getPercentage()<100){
                isCompleted=false;
            }
        }

        // With no selection the id string stays empty, so a toast is shown and nothing is sent.
        if (beanOperation.pmPlanInstPhaseIds.trim().isEmpty()){
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
            return;
        }
        // 如果是完成操作，那么弹框提示一次
        if (seque==complete&&!isCompleted){
            final DialogParam dParam=new DialogParam();
            dParam.setTitle(AppUtil.getRessString(R.string.common_hint));
            dParam.setContent(AppUtil.getRessString(R.string.pm_hint_not100Percent));
            // The dialog cannot be dismissed by the back key or an outside touch, so the user must
            // pick one of its two buttons.
            dParam.setBackCancel(false);
            dParam.setOutCancel(false);
            dParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
            dParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
            DialogManger.showNormalDialog(mThis, dParam, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String s, DialogInterface dialog, int itemType) {

                    // Only the positive button sends the request; either button closes the dialog.
                    if (itemType==DialogInterface.BUTTON_POSITIVE) {
                        operationNet(beanOperation);
                    }
                    dialog.dismiss();
                }
            });
            return;
        }
        operationNet(beanOperation);
    }
    private void operationNet(BeanOperation bean){
        // On success this loading dialog is left for getLoadData, which shows its own and
        // dismisses it when the reload answers; the error code and exception paths dismiss it
        // here.
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errormsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {

                try {
                    int netCode=FastJsonUtils.getIntCode(response);
                    if (netCode==Global.JSON_NET_SUCC) {// 结果 码

                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.operationSucc));
                        // Reloads page 1, which also clears the saved selections the operation
                        // used.
                        getLoadData(true);
                    } else {// error
                        DialogManger.dismissLoadingDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }

            }
        });


    }

    /*=============================利用EventBus局部通信================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {

        // Runs on the main thread; another screen can post BIG_WORK_UPATA to force a fresh reload
        // from page 1.
        switch (event.getEventId()) {
            case EventConent.BIG_WORK_UPATA:
                getLoadData(true);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initChild, so no further events reach this
        // screen after it is destroyed.
        if (mThis!=null)EventBus.getDefault().unregister(mThis);
    }
}
