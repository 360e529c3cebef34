/*
 * Lists production tasks for one machine or one user, draws that scope's machine-load breakdown as
 * a colored bar, and sends start, pause, continue, finish and force-finish operations for chosen
 * tasks. The machine filter comes from a scanner event on the EventBus, the right-hand
 * section/machine drawer, or the delete button. The product and part filters come from a separate
 * search drawer. Each filter change resets pageNum to 1 and calls getLoadScheduleData before
 * getLoadData, and both post a request through Vollytools. The chosen rows live in the
 * SaveParamUtils singleton as positions into dataList. The adapter and every operation handler
 * read those positions, so each reload of page 1 clears them first.
 */
package com.renvibex.moldyun.main.tooling.ui.makeWork;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorKMenu;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWork;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkSchedule;
import com.renvibex.moldyun.main.tooling.bean.BeanMakeWorkScheduleALS;
import com.renvibex.moldyun.main.tooling.bean.BeanOperationTask;
import com.renvibex.moldyun.main.tooling.bean.BeanProductMenu;
import com.renvibex.moldyun.main.tooling.dao.MakeWorkAdapter;
import com.renvibex.moldyun.main.tooling.ui.make.MakeWorkFinishActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.BeanSingleMeunALS;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideSearchLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.MultiStateBarView;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenu;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuCreator;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuItem;
import com.renvibex.moldyun.view.swipeMenuListView.XSListView;
import com.renvibex.moldyun.view.swipeMenuListView.XSwipeMenuListView;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own pull-to-refresh listener: XSListView calls onRefresh and onLoadMore, and
 * both end in getLoadData with pageNum moved.
 */
public class MakeWorkActivity extends BaseActivity implements XSListView.IXListViewListener{

    private String tag=TAG+"MakeWorkActivity";

    private XSwipeMenuListView sMListView;
    private MultiStateBarView mBar;
    private LinearLayout mCancel;

    /**
     * Sent as menuType in BeanMakeWorKMenu. The section value fills side-menu group 0, and the
     * machine value, sent with a sectionId, fills group 1.
     */
    private final int menuTypeSection=1004;
    private final int menuTypeMachine=1001;

    private MakeWorkActivity mThis;
    private RelativeLayout makeWorkRoot;
    private TextView inputId;
    private ImageView mDeleteMachine,scanner;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText,mNoDataReload;

    /**
     * The current machine filter, where null or empty means no machine. It is sent with the
     * schedule, list and operation requests and passed to the finish and offline screens.
     */
    private String machineId;
    /**
     * Holds every page loaded so far, in server order. Selection positions stored in
     * SaveParamUtils are indexes into this list, so any change to its contents must go with
     * clearing the selection.
     */
    private List<BeanMakeWorkALS.DataBean> dataList;

    /**
     * Operation codes sent as operationType in BeanOperationTask and as the MakeWorkToFinishType
     * extra. The five values 0 to 4 stay distinct.
     */
    public static int Work_Start=0;  //开工
    public static int Work_Pause=1;  //暂停
    public static int Work_Continue=2; //继续
    public static int Work_Done=3; //完工
    public static int Work_ForceDone=4; //强制完工
    /**
     * pageNum counts from 1 and pageSize is set to 10 in init. A response shorter than pageSize
     * marks the last page.
     */
    private int pageNum,pageSize;
    /**
     * Starts as the logged-in user's id in string form. getLoadScheduleData rewrites it on every
     * call: "" while a machine is set, the logged-in user otherwise.
     */
    private String userId;

    private MakeWorkAdapter mAdapter;
    private HorizontalScrollView mOperationbar;
    private TextView mStartWork,mPause,mContinue,mComplete,mForceComplete;
    private ImageView mIv_back,mIv_back2,mMore,mPattern;
    private TextView mTitle;
    /**
     * Last successful schedule response. It stays null until one arrives and is handed as-is to
     * MakeWorkStatusActivity when the bar is tapped.
     */
    private BeanMakeWorkScheduleALS beanScheduleAls;

    /**
     * Stays true until a right-menu item is tapped. While it is true, product or part lists fill
     * the search view without opening the drawer, so the prefetch in initSideMenu stays silent.
     */
    private boolean isFirstLoading=true;
    private DrawerLayout mDrawer;
    private LinearLayout mNavigationView;
    private View mPlaceholder;
    private SideMenuParam mMenuparam;
    private SideMenuLayout mSideMenuView;
    private SideSearchLayout mSideSearchView;
    /**
     * sectionKey and machineKey are the titleIds of the two side-menu groups. key tags every
     * product or part search item. SideConstant stores the chosen entries under these strings.
     */
    private String sectionKey="section",userKey="user",machineKey="machine",key="sideSearch";//查询条件关键字

    private List<SideMenuData> menuDataList,menuDataListSearch;
    /**
     * Which search condition the search drawer holds: 0 before the first load, then 1002 for
     * products or 1003 for parts. loadCondition compares against it to reuse the loaded list.
     */
    private int mKeyType=0;
    private List<SideSearchData> sideBean;
    /**
     * Product and part filters, where empty means unfiltered. Requests send mProductNoId as moldId
     * but the part by its name, mPartName, as partNo.
     */
    private String mProductNoId="",mProductName="",mPartId="",mPartName="";

    /**
     * Cleared when a machine-menu request starts and set when it succeeds, or at once for an empty
     * section list. Only while it is true does getMenuData dismiss the dialog and hand
     * menuDataList to the side view.
     */
    private boolean ismachineLoad=false;
    /**
     * Multi-select mode, toggled by the mPattern icon. While it is on, a page-1 reload leaves the
     * operation bar showing.
     */
    private boolean isOperationBarOpen=false;
    /**
     * submitOperation sets this just before its reload, and getLoadData clears it on entry.
     * Closing the operation bar reloads only while it is true.
     */
    private boolean isChangeTaskStatus=false;


    @Override
    public int setview() {
        return R.layout.activity_make_work;
    }

    @Override
    public void findview() {
        mIv_back= (ImageView) findViewById(R.id.icon_iv_back);
        mIv_back2= (ImageView) findViewById(R.id.icon_iv_back2);
        mTitle=(TextView)findViewById(R.id.icon_title_name);
        mPattern=(ImageView) findViewById(R.id.icon_iv_right);
        mMore=(ImageView)findViewById(R.id.icon_iv_right2);

        mNoDataHint = (RelativeLayout)findViewById(R.id.include_hint);
        mNoDataText = (TextView)findViewById(R.id.include_text);
        mNoDataReload =(TextView) findViewById(R.id.include_reload);

        makeWorkRoot =(RelativeLayout)findViewById(R.id.makeWork_root);
        inputId=(TextView) findViewById(R.id.makeWork_Id);
        mDeleteMachine=(ImageView)findViewById(R.id.makeWork_delete);
        scanner=(ImageView)findViewById(R.id.makeWork_scanner);
        mBar=(MultiStateBarView)findViewById(R.id.makeWork_bar);
        sMListView =(XSwipeMenuListView) findViewById(R.id.makeWork_SMListView);

        mOperationbar = (HorizontalScrollView)findViewById(R.id.makeWork_operationbar);
        mCancel = (LinearLayout)findViewById(R.id.makeWork_cancel);
        mStartWork =(TextView)findViewById(R.id.makeWork_startWork);
        mPause =(TextView) findViewById(R.id.makeWork_pause);
        mContinue =(TextView) findViewById(R.id.makeWork_continue);
        mComplete =(TextView) findViewById(R.id.makeWork_complete);
        mForceComplete=(TextView)findViewById(R.id.makeWork_ForceComplete);

        mDrawer = (DrawerLayout)findViewById(R.id.sideMenu_drawer);
        mNavigationView =(LinearLayout) findViewById(R.id.sideMenu_container);
        mPlaceholder =(View)findViewById(R.id.placeholder);

    }

    @Override
    public void init() {
        // pageNum and dataList must be ready before any callback can call getLoadData, so they are
        // set first.
        mThis=this;
        pageNum=1;
        pageSize=10;
        dataList=new ArrayList<>();
        userId=""+UserManager.getInstances(mThis).getUserId();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.mfMakeWorkTitle));
        mPattern.setImageResource(R.mipmap.nav_ic_choose);
        mMore.setImageResource(R.mipmap.nav_ic_more);
        mIv_back2.setVisibility(View.INVISIBLE);


        mAdapter=new MakeWorkAdapter(mThis);
        sMListView.setAdapter(mAdapter);
        sMListView.setPullRefreshEnable(true);
        sMListView.setPullLoadEnable(true);

        // Selection positions from an earlier screen would index the wrong rows here, so the
        // shared selection is emptied before the list exists.
        SaveParamUtils.getInstances().removeSeleItem();
        SaveParamUtils.getInstances().removeOneItem();
        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

        // A failure while building the drawers is logged and the screen carries on without them.
        try {

            initSideMenu();

        }catch (Exception e){
            e.printStackTrace();
            Logger.e(e.toString());
        }

        creatMenu();
        // Registers for MessageEvent. onMessage runs on the main thread, and registration is
        // undone in onDestroy.
        EventBus.getDefault().register(mThis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (EventConent.MAKE_WORK_MACHINE_QRCODE == event.getEventId()) {
            String s=event.getStrmsg();
            String[] strArr=StringUtil.cutStringSpecifiedChar(s,",");

            if(strArr!=null&&strArr.length==2){
                machineId=strArr[0];
                String value=strArr[1];
                inputId.setText(value);
                mDeleteMachine.setVisibility(View.VISIBLE);
            }else if(strArr!=null && strArr.length==1 && StringUtil.isNumber(strArr[0])){
                machineId=strArr[0];
                inputId.setText(machineId);
                mDeleteMachine.setVisibility(View.VISIBLE);
            }
            // A previous last page may have disabled load-more, so it is turned back on together
            // with the reset to page 1.
            pageNum=1;
            sMListView.setPullLoadEnable(true);
            getLoadScheduleData();
            getLoadData();

        }else if(EventConent.MAKE_WORK_OFFLINE_WORK == event.getEventId()){

            pageNum=1;
            sMListView.setPullLoadEnable(true);
            getLoadScheduleData();
            getLoadData();

        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // mThis is only set in init, so the guard skips unregistering if init never ran.
        if(mThis!=null){
            EventBus.getDefault().unregister(mThis);
        }
    }

    /**
     * Builds both drawer contents: a SideMenuLayout with single-choice section and machine groups,
     * and a SideSearchLayout for the product or part search. Only the menu view is attached now;
     * loadCondition and the right menu swap views in mNavigationView when needed.
     */
    private void initSideMenu() {

        SideConstant.clearSpecifyData(1, 10);
        // Locking closed stops the swipe gesture from opening the right drawer. Only openMenu and
        // closeMenu move it.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideMenuView = new SideMenuLayout(this, SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);
        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideMenuView);

        mMenuparam=new SideMenuParam().setYmbols(false).setExist(true);
        sideBean=new ArrayList<>();
        mSideSearchView = new SideSearchLayout(this, mMenuparam, SideSearchLayout.VERTICAL);
        // A static limit: the search view allows one checked item, so product and part filters
        // stay single values.
        SideSearchLayout.setCheckMaxNum(1);
        mSideSearchView.setDrawerColseHintKB(true);
        mSideSearchView.setDrawerListener(mDrawer);
        // loadCondition clears menuDataListSearch, so the list is created before the call below.
        menuDataListSearch=new ArrayList<>();

        // Prefetches the product list and sets mKeyType to 1002. Because isFirstLoading is still
        // true, the response fills the search view without opening the drawer.
        loadCondition(1002);

        SideConstant.KEY_FOUR=key;
        // The section group is added first and the machine group second. getMenuData and the
        // filter callback reach them by index 0 and 1, so this order must hold.
        SideMenuData sideMenu1=new SideMenuData();
        sideMenu1.setTitle(AppUtil.getRessString(R.string.mf_sideMenu_section));
        sideMenu1.setmMaxSeleNum(1);
        sideMenu1.setIsListener(true);
        sideMenu1.setTitleId(sectionKey);
        SideConstant.KEY_ONE=sectionKey;
        sideMenu1.setViewType(1000);
        menuDataList.add(sideMenu1);

        SideMenuData sideMenu2=new SideMenuData();
        sideMenu2.setTitle(AppUtil.getRessString(R.string.mf_sideMenu_machine));
        sideMenu2.setmMaxSeleNum(1);
        sideMenu2.setIsListener(true);
        sideMenu2.setTitleId(machineKey);
        SideConstant.KEY_THREE=machineKey;
        sideMenu2.setViewType(1000);
        menuDataList.add(sideMenu2);

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        sMListView.setXListViewListener(mThis);

        //显示/隐藏操作栏
        mPattern.setOnClickListener(v -> operationBar());

        // Opening the right menu drops any current selection and redraws the rows before the menu
        // appears.
        mMore.setOnClickListener(v -> {
            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeOneItem();
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
            mAdapter.notifyDataSetChanged();
            setRightMenu();
        });

        //机台负荷状态
        mBar.setOnClickListener(v->{
            Intent intent=new Intent(mThis, MakeWorkStatusActivity.class);
            intent.putExtra("MakeWorkScheduleToScheduleDetails",beanScheduleAls);
            startActivity(intent);
        });

        //取消选中
        mCancel.setOnClickListener(v->{
            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeOneItem();
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

            mOperationbar.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        });

        //开工
        mStartWork.setOnClickListener(v->{
            if(AccessUtils.hasSubMenu("tooling.report.start")){

                submitOperation(Work_Start,"");

            }else{

                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });

        //暂停
        mPause.setOnClickListener(v->{
            if(AccessUtils.hasSubMenu("tooling.report.pause")){

                submitOperation(Work_Pause,"");

            }else{

                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });


        //继续
        mContinue.setOnClickListener(v->{
            if(AccessUtils.hasSubMenu("tooling.report.continue")){

                submitOperation(Work_Continue,"");

            }else{

                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });

        //完工
        mComplete.setOnClickListener(v->{
            if(AccessUtils.hasSubMenu("tooling.report.finished")){

                // Joins the selected rows' task ids with commas. taskFlag keeps the first flag of
                // 1 or 2 it meets; otherwise it ends as the last row's flag. For flags 0, 2, 3 it
                // ends at 2 and the ids are submitted directly; for flags 0 and 3 it ends at 3 and
                // the finish screen opens.
                taskIds="";
                int taskFlag=0;
                for (int i = 0; i < SaveParamUtils.getInstances().getSeleItemList().size(); i++) {
                    taskIds+= dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
                    if(taskFlag!=1 && taskFlag!=2){
                        taskFlag=dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskFlag();
                    }
                }
                // With nothing selected the string stays "" and the toast is shown. Otherwise the
                // trailing comma is cut, so "5,8," becomes "5,8".
                if(taskIds.length()>1){
                    taskIds=taskIds.substring(0,taskIds.length()-1);
                    if(taskFlag==1||taskFlag==2){
                        submitOperation(Work_Done,taskIds);
                    }else{
                        Intent mIntent=new Intent(mThis, MakeWorkFinishActivity.class);
                        mIntent.putExtra("MakeWorkToFinishTaskId",taskIds);
                        mIntent.putExtra("MakeWorkToFinishMachineId",machineId);
                        mIntent.putExtra("MakeWorkToFinishUserId",userId);
                        mIntent.putExtra("MakeWorkToFinishType", Work_Done);
                        startActivity(mIntent);
                    }
                }else{
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
                }

            }else{

                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });


        //申请强制完工
        mForceComplete.setOnClickListener(v->{

            // Same id and flag rules as the finish button, but the operation is Work_ForceDone and
            // that type is passed on to the finish screen.
            if(AccessUtils.hasSubMenu("tooling.report.forceFinish")){
                taskIds="";
                int taskFlag=0;
                for (int i = 0; i < SaveParamUtils.getInstances().getSeleItemList().size(); i++) {
                    taskIds+= dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
                    if(taskFlag!=1 && taskFlag!=2){
                        taskFlag=dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskFlag();
                    }
                }
                if(taskIds.length()>1){
                    taskIds=taskIds.substring(0,taskIds.length()-1);
                    if(taskFlag==1||taskFlag==2){

                        submitOperation(Work_ForceDone,taskIds);

                    }else{
                        Intent mIntent=new Intent(mThis, MakeWorkFinishActivity.class);
                        mIntent.putExtra("MakeWorkToFinishTaskId",taskIds);
                        mIntent.putExtra("MakeWorkToFinishMachineId",machineId);
                        mIntent.putExtra("MakeWorkToFinishUserId",userId);
                        mIntent.putExtra("MakeWorkToFinishType", Work_ForceDone);
                        startActivity(mIntent);
                    }
                }else{
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
                }
            }else{
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
            }
        });

        //输入机台编号
        inputId.setOnClickListener(v->
        {
            // Tapping the id text and the scan icon start HsmScanActivity with the same make-work
            // scanner mode.
            Intent intent=new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER,Global.SCANNER_MAKEwORK_BarCode);
            startActivity(intent);
        });

        //扫描机台二维码
        scanner.setOnClickListener(v->{
            Intent intent=new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER,Global.SCANNER_MAKEwORK_BarCode);
            startActivity(intent);
        });

        //取消机台编号
        mDeleteMachine.setOnClickListener(v->{
            // Clears the machine filter. The following getLoadScheduleData sees an empty machineId
            // and restores userId to the logged-in user before the list request is sent.
            machineId="";
            inputId.setText("");
            mDeleteMachine.setVisibility(View.GONE);
            pageNum=1;
            getLoadScheduleData();
            getLoadData();
        });

        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current filters and page. The hint it sits on is only shown for
                // page 1.
                getLoadData();
            }
        });

        //swipemenu侧滑菜单实现事件
        sMListView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index follows the item order in creatMenu: 0 is the "more" item, which selects
                // the row, and 1 is finish.
                switch (index){

                    case 0: //选中
                        // Single-row selection: the earlier selection is dropped and this row is
                        // saved as the one item. A nonzero batchTaskId also stores the batch id
                        // and adds every row of that batch, this row included, once each. For
                        // example, if rows 2 and 5 share batch 40, swiping row 2 selects both.
                        SaveParamUtils.getInstances().removeSeleItem();
                        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);
                        SaveParamUtils.getInstances().saveOneItem(position);

                        long batchId=dataList.get(position).getBatchTaskId();
                        if(batchId!=0){
                            SaveParamUtils.getInstances().saveItemId(SaveParamUtils.batchTaskId,batchId);
                            for (int i = 0; i < dataList.size(); i++) {
                                if(dataList.get(i).getBatchTaskId()==batchId && !SaveParamUtils.getInstances().isHasItem(i+"")){
                                    SaveParamUtils.getInstances().saveSeleItem(i+"");
                                }
                            }
                        }

                        mOperationbar.setVisibility(View.VISIBLE);
                        mPlaceholder.setVisibility(View.VISIBLE);
                        // Unlike multi-select mode, this mode shows the cancel button so the
                        // single selection can be undone.
                        mCancel.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                        break;

                    case 1: //完工

                        // A row with flag 1 or 2 is finished in place, but only when it is not in
                        // a batch. beanNum counts the rows of its batch, itself included, so any
                        // batch row gets the batch hint toast instead. Every other flag opens the
                        // finish screen, with the batch id as well.
                        BeanMakeWorkALS.DataBean dataBean=dataList.get(position);
                        if(dataBean.getTaskFlag()==1||dataBean.getTaskFlag()==2){
                            int beanNum=0;
                            if(dataBean.getBatchTaskId()!=0){
                                for (BeanMakeWorkALS.DataBean bean :dataList) {
                                    if(bean.getBatchTaskId()==dataBean.getBatchTaskId()){
                                        beanNum+=1;
                                    }
                                }
                            }
                            if(beanNum==0){
                                submitOperation(Work_Done,""+dataBean.getTaskId());
                            }else {
                                ToastUtil.showSecurity(dataBean.getTaskName() + AppUtil.getRessString(R.string.mf_hint_forBatchTasks));
                            }

                        }else{
                            Intent mIntent = new Intent(mThis, MakeWorkFinishActivity.class);
                            mIntent.putExtra("MakeWorkToFinishBatchTaskId",""+dataBean.getBatchTaskId());
                            mIntent.putExtra("MakeWorkToFinishTaskId",""+dataBean.getTaskId());
                            mIntent.putExtra("MakeWorkToFinishMachineId",machineId);
                            mIntent.putExtra("MakeWorkToFinishUserId",userId);
                            mIntent.putExtra("MakeWorkToFinishType",Work_Done);
                            startActivity(mIntent);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });



        mSideMenuView.setFiltrateListener(new FiltrateListener() {
            @Override
            public void filtrateCallback(int listenerId, String ItemTitleId, String ItemId) {

                // Strips SideConstant.ID_MARK from the item id. A chosen section drops the machine
                // choice and fetches that section's machines; a cleared section also empties
                // machine group 1; a machine choice only redraws.
                String id=ItemId.isEmpty()?"":ItemId.replace(SideConstant.ID_MARK,"");

                if(sectionKey.equals(ItemTitleId)&&!id.isEmpty()){

                    SideConstant.removeSideOneData(machineKey);
                    getMenuData(menuTypeMachine,id);

                }else if(machineKey.equals(ItemTitleId)){
                    mSideMenuView.notifyDataSetChanged();

                }else if(sectionKey.equals(ItemTitleId)&&id.isEmpty()){

                    SideConstant.removeSideOneData(machineKey);
                    menuDataList.get(1).setItemDataList(null);
                    mSideMenuView.notifyDataSetChanged();

                }
            }
        });


        mSideSearchView.setCloseMenuCallBack(new SideSearchLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {

                // When the drawer closes with isLoadData, the item checked under key becomes the
                // product or the part, depending on mKeyType. A new product clears the part. Only
                // the list reloads, since the schedule request carries no product or part filter.
                if(isLoadData){
                    switch (mKeyType){
                        case 1002:
                            mProductNoId=SideConstant.getSideConstantId(key,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                            mProductName=SideConstant.getSideConstantName(key,mMenuparam.isRemovePlaceholder());
                            mPartId="";
                            mPartName="";
                            break;
                        case 1003:
                            mPartId=SideConstant.getSideConstantId(key,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                            mPartName=SideConstant.getSideConstantName(key,mMenuparam.isRemovePlaceholder());
                            break;
                    }
                    pageNum=1;
                    getLoadData();
                }
                // The drawer is closed whether or not a reload happened.
                closeMenu();
            }
        });


        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {

                if(isLoadData){
                    // machineId comes from the machineKey choice. userId is replaced only by a
                    // non-empty userKey choice, and the scanned label is cleared because the
                    // drawer now supplies the filter.
                    machineId=SideConstant.getSideConstantId(machineKey,false,true);
                    String userIdMenu=SideConstant.getSideConstantId(userKey,false,true);
                    if(userIdMenu!=null&&!userIdMenu.isEmpty()){
                        userId=userIdMenu;
                    }
                    Logger.v(tag,"machineId:>>>>>>>>>>"+machineId+"<<<<<<<<userId:>>>>>>>>>>"+userId);

                    inputId.setText("");
                    mDeleteMachine.setVisibility(View.GONE);
                    pageNum=1;
                    getLoadScheduleData();
                    getLoadData();

                }
                closeMenu();

            }
        });

    }

    //加载数据
    @Override
    protected void loadDown(){
        getLoadScheduleData();
        getLoadData();
        getMenuData(menuTypeSection,"");
    }

    private void loadCondition(int keyType){


        // Re-registers the current product or part under key, replacing any earlier entry. This
        // runs only for the matching type, so a part chosen earlier is not put back when the
        // product list opens.
        if(mProductNoId!=null&&!mProductNoId.isEmpty()&&keyType==1002){
            SideConstant.removeSideOneData(key);
            SideConstant.addSideData(key,mProductNoId,mProductName,"",mMenuparam.isExist());
        }

        if(mPartId!=null&&!mPartId.isEmpty()&&keyType==1003){
            SideConstant.removeSideOneData(key);
            SideConstant.addSideData(key,mPartId,mPartName,"",mMenuparam.isExist());
        }


        // Asking again for the type already loaded, with items present, reopens the drawer from
        // the cached sideBean without a request. A second tap on the product entry makes no
        // network call.
        if(mKeyType==keyType&&sideBean.size()>0){
            mNavigationView.removeAllViews();
            mNavigationView.addView(mSideSearchView);
            openMenu();
        }else{
            mKeyType=keyType;
            switch (mKeyType){

                case 1002:
                    if(menuDataListSearch!=null){menuDataListSearch.clear();}
                    SideConstant.KEY_FOUR=key;
                    SideSearchLayout.setCheckMaxNum(1);  //查询条件只能单选
                    BeanProductMenu beanProductMenu=new BeanProductMenu(keyType);
                    beanProductMenu.moldId=mProductNoId;
                    beanProductMenu.partNo=mPartName;
                    if(sideBean!=null){sideBean.clear();}

                    // Errors are ignored and leave sideBean empty. On success each item becomes a
                    // SideSearchData under key, and a missing id is replaced by its row index, so
                    // the third item without an id gets "2".
                    Vollytools.getInstance(mThis).JsonPost(beanProductMenu, new MyCallback<String>() {
                        @Override
                        public void onError(int errCode, String errMsg) {

                        }
                        @Override
                        public void onResponse(String response) {
                            try {
                                int jsonCode= FastJsonUtils.getIntCode(response);
                                if(jsonCode== Global.JSON_NET_SUCC){
                                    BeanSingleMeunALS beanSingleMeunALS=FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                                    if(beanSingleMeunALS!=null){
                                        List<BeanSingleMeunALS.DataBean> dataBeanList=beanSingleMeunALS.getData();
                                        if(dataBeanList!=null){
                                            if(sideBean!=null){sideBean.clear();}
                                            for (int i = 0; i < dataBeanList.size(); i++) {
                                                String sideId=dataBeanList.get(i).getId();
                                                if(sideId==null||sideId.isEmpty()){sideId=i+"";}
                                                sideBean.add(new SideSearchData(key,sideId,dataBeanList.get(i).getName()));
                                            }
                                        }
                                    }

                                    mSideSearchView.setMenuDataList(sideBean);

                                    // The drawer opens only after a right-menu tap and only with
                                    // items. An empty result shows a toast instead, even during
                                    // the silent prefetch.
                                    if(!isFirstLoading&&sideBean.size()>0){
                                        mNavigationView.removeAllViews();
                                        mNavigationView.addView(mSideSearchView);
                                        openMenu();
                                    }

                                    if(sideBean.size()==0){

                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                                    }

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                  break;

                case 1003:

                  if(menuDataListSearch!=null){menuDataListSearch.clear();}
                  SideConstant.KEY_FOUR=key;
                  SideSearchLayout.setCheckMaxNum(1);  //查询条件只能单选
                  // The part request carries the current product id and part name, the same fields
                  // as the product request but with type 1003.
                  BeanProductMenu beanPartNoMenu=new BeanProductMenu(keyType);
                  beanPartNoMenu.moldId=mProductNoId;
                  beanPartNoMenu.partNo=mPartName;

                  if(sideBean!=null){sideBean.clear();}

                    Vollytools.getInstance(mThis).JsonPost(beanPartNoMenu, new MyCallback<String>() {
                        @Override
                        public void onError(int errCode, String errMsg) {

                        }
                        @Override
                        public void onResponse(String response) {
                            try {
                                int jsonCode= FastJsonUtils.getIntCode(response);
                                if(jsonCode== Global.JSON_NET_SUCC){

                                    BeanSingleMeunALS beanSingleMeunALS=FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                                    if(beanSingleMeunALS!=null){
                                        List<BeanSingleMeunALS.DataBean> dataBeanList=beanSingleMeunALS.getData();
                                        if(dataBeanList!=null){
                                            if(sideBean!=null){sideBean.clear();}
                                            for (int i = 0; i < dataBeanList.size(); i++) {
                                                String sideId=dataBeanList.get(i).getId();
                                                if(sideId==null||sideId.isEmpty()){sideId=i+"";}
                                                sideBean.add(new SideSearchData(key,sideId,dataBeanList.get(i).getName()));
                                            }
                                        }
                                    }

                                    mSideSearchView.setMenuDataList(sideBean);

                                    if(!isFirstLoading&&sideBean.size()>0){

                                        mNavigationView.removeAllViews();
                                        mNavigationView.addView(mSideSearchView);
                                        openMenu();
                                    }

                                    if(sideBean.size()==0){
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_sideSerachNodata));
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                  break;
            }
        }
    }

    private void creatMenu(){

        // Every row gets two swipe items 70 dp wide, both sized through UIUtils.dip2px. Their add
        // order sets the index values handled in onMenuItemClick.
        SwipeMenuCreator creator=new SwipeMenuCreator() {
            //Swtpe菜单创建实现步骤
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem=new SwipeMenuItem(getApplicationContext());
                openItem.setTitle(AppUtil.getRessString(R.string.swipeMenu_more));
                openItem.setTitleSize(UIUtils.dip2px(mThis,6));
                openItem.setTitleColor(Color.parseColor("#ffffff"));
                openItem.setBackground(R.color.swMenuMoreBg);
                openItem.setWidth(UIUtils.dip2px(mThis,70));
                menu.addMenuItem(openItem);

                SwipeMenuItem deleteItem=new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.swMenuFinishBg);
                deleteItem.setWidth(UIUtils.dip2px(mThis,70));
                deleteItem.setTitle(AppUtil.getRessString(R.string.swipeMenu_finshWork));
                deleteItem.setTitleSize(UIUtils.dip2px(mThis,6));
                deleteItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(deleteItem);

            }
        };
        sMListView.setMenuCreator(creator);

    }


    //机台设备负荷状态
    public void getLoadScheduleData(){

        // Posts the machine/user scope and, on success, keeps the bean and redraws the bar. A
        // non-success code dismisses the dialog and hands the code to ErrorCodeHelp.
        BeanMakeWorkSchedule makeWorkSchedule =new BeanMakeWorkSchedule();

        // A machine filter takes precedence: machine 12 sends userId "", and no machine sends the
        // logged-in user's id. getLoadData reuses this userId, which is why it is always called
        // after this method.
        if(machineId!=null&&!machineId.isEmpty()){
            userId="";
        }else{
            userId=""+UserManager.getInstances(mThis).getUserId();
        }


        makeWorkSchedule.machineId=(machineId==null)?"":machineId;
        makeWorkSchedule.userId=(userId==null)?"":userId;

        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(makeWorkSchedule, new MyCallback<String>() {

            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode= FastJsonUtils.getIntCode(response);
                    if(jsonCode== Global.JSON_NET_SUCC){
                        beanScheduleAls=FastJsonUtils.getSingleBean(response, BeanMakeWorkScheduleALS.class);
                        initBar(beanScheduleAls.getData());
                    }else{
                        DialogManger.dismissLoadingDialog();
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Each status adds its ratio and its parsed color at the same index. The summed ratio is
     * passed to startAnim, so statuses of 0.5 and 0.3 animate to 0.8. A null list leaves the bar
     * unchanged.
     */
    private void initBar(List<BeanMakeWorkScheduleALS.DataBean> statusList){
        if(statusList!=null){
            float rectRatio=0;
            int[] statusColorList=new int[statusList.size()];
            float[] statusRatioList=new float[statusList.size()];
            for (int i = 0; i < statusList.size(); i++) {
                statusRatioList[i]=statusList.get(i).getStatusRatio();
                rectRatio+=statusList.get(i).getStatusRatio();
                // Color.parseColor throws IllegalArgumentException on a malformed color string.
                // The catch in onResponse stops the bar update there.
                statusColorList[i]= Color.parseColor(statusList.get(i).getStatusColor());
            }
            mBar.setAnimationTime(3000);
            mBar.setBarData(statusRatioList,statusColorList);
            mBar.startAnim(rectRatio,true);
        }
    }


    //获取列表数据
    public void getLoadData(){
        // Requests one page with the current filters, where the part is sent by name. Page 1 first
        // clears the selection, because its positions index rows that are about to be replaced.
        isChangeTaskStatus=false;

        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        BeanMakeWork beanMakeWork=new BeanMakeWork();
        beanMakeWork.pageNum=pageNum;
        beanMakeWork.pageSize=pageSize;
        beanMakeWork.machineId=machineId;
        beanMakeWork.userId=userId;
        beanMakeWork.moldId=mProductNoId;
        beanMakeWork.partNo=mPartName;

        if(pageNum==1){

            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeOneItem();
            SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

            // In multi-select mode the bar stays visible across reloads. Otherwise a fresh first
            // page hides it, together with its placeholder.
            if(!isOperationBarOpen){
                mOperationbar.setVisibility(View.GONE);
                mPlaceholder.setVisibility(View.GONE);
            }
        }


        Vollytools.getInstance(mThis).JsonPost(beanMakeWork, new MyCallback<String>() {

            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                sMListView.stopRefresh(false);
                sMListView.stopLoadMore();
                setNodataHint(errMsg);
                // Undoes onLoadMore's increment: a failed page 3 sets pageNum back to 2, so the
                // next load-more asks for 3 again.
                if(pageNum>1){
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode=FastJsonUtils.getIntCode(response);
                    if(jsonCode== Global.JSON_NET_SUCC){

                        BeanMakeWorkALS beanMakeWorkALS= FastJsonUtils.getSingleBean(response,BeanMakeWorkALS.class);

                        if(beanMakeWorkALS==null|| beanMakeWorkALS.getData()==null){

                            setNodataHint(getResources().getString(R.string.no_more_data));

                        }else{

                            // On page 1 the old rows are cleared before adding. Then, with
                            // pageSize 10, 10 rows keep load-more on, 4 rows are added and end
                            // paging, and 0 rows end paging and show the no-data hint on page 1.
                            if(pageNum==1&& dataList.size()==0){
                                sMListView.stopRefresh(true);
                                sMListView.setPullLoadEnable(true);
                            }

                            if(pageNum==1&&dataList.size()>0){
                                dataList.clear();
                            }

                            if(beanMakeWorkALS.getData().size()==pageSize) {
                                dataList.addAll(beanMakeWorkALS.getData());

                            }else if(beanMakeWorkALS.getData().size()>0&&beanMakeWorkALS.getData().size()<pageSize){
                                dataList.addAll(beanMakeWorkALS.getData());
                                sMListView.setPullLoadEnable(false);

                            }else if(beanMakeWorkALS.getData().size()==0){
                                sMListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        }

                    }else{
                        // A non-success code shows the server message through setNodataHint and
                        // steps pageNum back, the same way as a transport error.
                        String message=FastJsonUtils.getStringMessage(response);
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                        setNodataHint(message);
                        if(pageNum>1){
                            pageNum--;
                        }
                    }
                    sMListView.stopRefresh(true);
                    sMListView.stopLoadMore();

                    // The list is only switched visible here when rows exist. Hiding it for empty
                    // results is done by setNodataHint.
                    if(dataList!=null&& dataList.size()>0){
                        makeWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one side-menu group. An empty id sends no sectionId, and isTooling is always "1".
     */
    public void getMenuData(final int menuType, String id){
        if(menuType==menuTypeMachine){ismachineLoad=false;}
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_loading));
        BeanMakeWorKMenu beanMakeWorKMenu=new BeanMakeWorKMenu();
        beanMakeWorKMenu.isTooling="1";  //目前固定
        beanMakeWorKMenu.menuType=menuType;
        if(!id.isEmpty()){beanMakeWorKMenu.sectionId=id;}
        Vollytools.getInstance(mThis).JsonPost(beanMakeWorKMenu, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode= FastJsonUtils.getIntCode(response);
                    if(jsonCode== Global.JSON_NET_SUCC){

                        BeanSingleMeunALS beanSingleMeunALS=FastJsonUtils.getSingleBean(response, BeanSingleMeunALS.class);
                        if(beanSingleMeunALS!=null&&beanSingleMeunALS.getData()!=null){
                            final List<BeanSingleMeunALS.DataBean> beanSingleMeunList=beanSingleMeunALS.getData();

                            switch (menuType){

                                // The machine response fills group 1 and sets the flag that lets
                                // the shared dismissal below run.
                                case menuTypeMachine:
                                    menuDataList.get(1).setItemDataList(initMenuItem(beanSingleMeunList));
                                    ismachineLoad=true;
                                    break;

                                // The section list response makes the first section the default
                                // choice and chains a machine request for it. That chained
                                // response is what finally dismisses the dialog and fills the
                                // menu. An empty section list makes no chained request and fills
                                // the menu at once.
                                case menuTypeSection:
                                    menuDataList.get(0).setItemDataList(initMenuItem(beanSingleMeunList));
                                    if(beanSingleMeunList.isEmpty()){ismachineLoad=true;break;}
                                    BeanSingleMeunALS.DataBean sectiondata=beanSingleMeunList.get(0);
                                    SideConstant.addSideData(sectionKey,sectiondata.getId(),sectiondata.getName(),"",true);
                                    getMenuData(menuTypeMachine,beanSingleMeunList.get(0).getId());
                                    break;
                            }


                            // The chained machine call clears ismachineLoad on entry, so a
                            // non-empty section response skips this and the machine response does
                            // the dismissal.
                            if(ismachineLoad){
                                DialogManger.dismissLoadingDialog();
                                mSideMenuView.setSideMenuData(menuDataList);
                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies id and name pairs into menu items in the same order. An empty input gives an empty
     * list.
     */
    private List<SideMenuData.MenuItemData> initMenuItem(List<BeanSingleMeunALS.DataBean> beanSingleMeunList){

        List<SideMenuData.MenuItemData> menuItemDataList=new ArrayList<>();
        for (int i = 0; i < beanSingleMeunList.size(); i++) {
            BeanSingleMeunALS.DataBean sideData=beanSingleMeunList.get(i);
            menuItemDataList.add(new SideMenuData.MenuItemData(sideData.getId(),sideData.getName()));
        }
        return menuItemDataList;
    }

    /**
     * Pull-to-refresh resets to page 1, re-enables load-more, empties the rows and reloads only
     * the list, not the schedule bar. Without a network it just stops the spinner and shows a
     * toast.
     */
    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {

            pageNum=1;
            sMListView.setPullLoadEnable(true);
            if(dataList!=null) {dataList.clear();}
            getLoadData();
            sMListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        }else{
            sMListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum++;
            getLoadData();
        }else{
            sMListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Replaces the list with a message and a reload button, but only on page 1. Later pages return
     * at once so rows already loaded stay visible. A null or empty message becomes the generic
     * request-failure text.
     */
    private void setNodataHint(String message){
        if(pageNum==1){
            if(message==null||message.isEmpty()){
                message=AppUtil.getRessString(R.string.error_Requestfali);
            }
        }else{
            return;
        }

        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(message);
        makeWorkRoot.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }



    /**
     * Comma-joined task ids built by the finish and force-finish buttons.
     */
    private String taskIds;
    /**
     * With no ids given, the selected positions are turned into task ids; positions 0 and 3
     * holding tasks 11 and 14 give "11,14". On success the selection and batch id are cleared and
     * page 1 and the schedule reload. A non-success code only dismisses the dialog.
     */
    private void submitOperation(int OperType,String ids){
        if(ids.isEmpty()){

            for (int i = 0; i < SaveParamUtils.getInstances().getSeleItemList().size(); i++) {
                ids+= dataList.get(SaveParamUtils.getInstances().getSeleItemList().get(i)).getTaskId()+",";
            }

            if(ids.length()>1){
                ids=ids.substring(0,ids.length()-1);
            }else{
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_NoCheckItem));
                return;
            }
        }

        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_submit));
        final BeanOperationTask beanOperationTask=new BeanOperationTask();
        beanOperationTask.operationType=OperType;
        beanOperationTask.userId=userId;
        beanOperationTask.machineId=machineId;
        beanOperationTask.taskIds=ids;

        Vollytools.getInstance(mThis).JsonPost(beanOperationTask, new MyCallback<String>() {

            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(tag,response);
                try {
                    int jsonCode=FastJsonUtils.getIntCode(response);
                    if(jsonCode== Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_Operation_Succ));

                        SaveParamUtils.getInstances().removeSeleItem();
                        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

                        isChangeTaskStatus=true;
                        pageNum=1;
                        getLoadScheduleData();
                        getLoadData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //显示右侧菜单
    private void setRightMenu(){

        // Four entries whose order fixes the click positions: work object, product number, part
        // number, offline tasks.
        List<MenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(R.mipmap.makework_ic_workers,AppUtil.getRessString(R.string.menu_workObject), Color.parseColor("#333333"),true));
        menuItemList.add(new MenuItem(R.mipmap.makework_ic_products,AppUtil.getRessString(R.string.menu_productNo), Color.parseColor("#333333"),true));
        menuItemList.add(new MenuItem(R.mipmap.makework_ic_partname,AppUtil.getRessString(R.string.menu_partNo), Color.parseColor("#333333"),true));
        menuItemList.add(new MenuItem(R.mipmap.makework_ic_offlinetasks,AppUtil.getRessString(R.string.menu_offlinetasks), Color.parseColor("#333333"),true));

        RightMenuUtils.getMenuUtils().setContext(this)
                                    .setWidthHeightOffsetXY(-85,-7)
                                    .addMenuItemList(menuItemList)
                                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                                    .setItmeLineColor("#ffffff")
                                    .OpenRightMenu(mMore, new TopRightMenu.OnMenuItemClickListener() {
                                        @Override
                                        public void onMenuItemClick(int position) {
                                            // Positions follow the order of menuItemList above:
                                            // work object, product, part, offline tasks. A tap here
                                            // ends the silent start, so a product or part list
                                            // loaded from now on opens the drawer.
                                            isFirstLoading=false;
                                            switch (position){

                                                case 0:  //显示操作对象选项
                                                    mNavigationView.removeAllViews();
                                                    mNavigationView.addView(mSideMenuView);
                                                    openMenu();
                                                    break;

                                                case 1:  //显示产品编号选项
                                                    loadCondition(1002);
                                                    break;

                                                case 2:  //显示部件编号选项
                                                    loadCondition(1003);
                                                    break;

                                                case 3:  //显示离线任务选项
                                                    Intent mIntent=new Intent(mThis,MWOfflineTaskActivity.class);
                                                    mIntent.putExtra("MakeWorkToOffLineUserId",userId);
                                                    mIntent.putExtra("MakeWorkToOffLineMachineId",machineId);
                                                    // Hands the offline screen the current user and
                                                    // machine filters, and passes the offline permission
                                                    // key to AccessUtils.startInten along with the
                                                    // intent.
                                                    AccessUtils.startInten(mThis,mIntent,"tooling.report.offLine");
                                                    break;

                                                default:
                                                    break;
                                            }

                                        }
                 });

    }


    /**
     * Toggles multi-select mode and clears the stored selection both ways. Entering hides the
     * cancel button, which belongs to single-row mode. The adapter is given false while the bar is
     * open and true once it closes.
     */
    private void operationBar(){
        SaveParamUtils.getInstances().removeSeleItem();
        SaveParamUtils.getInstances().removeOneItem();
        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

        if(isOperationBarOpen){
            isOperationBarOpen=false;
            mOperationbar.setVisibility(View.GONE);
            mPlaceholder.setVisibility(View.GONE);
            mPattern.setImageResource(R.mipmap.nav_ic_choose);
            if(isChangeTaskStatus){
                getLoadData();
            }
        }else{
            isOperationBarOpen=true;
            mOperationbar.setVisibility(View.VISIBLE);
            mPlaceholder.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.GONE);
            mPattern.setImageResource(R.mipmap.nav_ic_cancel);
        }
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Opening and closing use GravityCompat.END. In a left-to-right layout this is the right edge
     * locked in initSideMenu.
     */
    public void closeMenu(){mDrawer.closeDrawer(GravityCompat.END);}

    public void openMenu(){
        mDrawer.openDrawer(GravityCompat.END);//跟布局打开侧拉菜单
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves selection mode, the same reset as closing operationBar but without a
        // reload. It then closes an open drawer, and only otherwise falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {


            if(mOperationbar.getVisibility()==View.VISIBLE){
                isOperationBarOpen=false;
                mOperationbar.setVisibility(View.GONE);
                mPlaceholder.setVisibility(View.GONE);
                mCancel.setVisibility(View.GONE);
                mPattern.setImageResource(R.mipmap.nav_ic_choose);
                SaveParamUtils.getInstances().removeSeleItem();
                SaveParamUtils.getInstances().removeOneItem();
                SaveParamUtils.getInstances().removeItemId(SaveParamUtils.batchTaskId);

                mAdapter.openMenu(!isOperationBarOpen);
                mAdapter.notifyDataSetChanged();
                return false;
            }else if(mSideMenuView.isSideOpen()||mSideSearchView.isSideOpen()){
                closeMenu();
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
