/*
 * Shows the paged list of tasks waiting on one machine and lets the user filter it, select tasks
 * and submit them. The filters are folder, mold and part, process object, customer and workpiece
 * status. Each filter lives in a field (folderId, moldNoId, partName, objectName, customerId,
 * workpieceStatus) that getData copies into every list request, and side-panel picks are mirrored
 * in the static SideConstant store under this screen's keys. A filter change resets the filters
 * below it (folder or customer clears mold and part, any of these clears the process object), then
 * goes through initHeardData(true), which relabels the header and calls onRefresh. The folder,
 * mold and customer lists are fetched by separate requests that set currKey first, so setSideData
 * and onSideMeunRefreshLoad can tell which list a pick or reload belongs to. A successful
 * reArrangeJobs posts the selected job ids, sets result code 11 and finishes the screen.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanCustomer;
import com.renvibex.moldyun.main.common.bean.BeanFolder;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.bean.BeanProcessObject;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfCustomerALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessObjectALS;
import com.renvibex.moldyun.main.tooling.bean.BeanReArrangeJobs;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTask;
import com.renvibex.moldyun.main.tooling.bean.BeanTobeProcessTaskALS;
import com.renvibex.moldyun.main.tooling.dao.ToBeProcessTaskAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in baseInit as the side view's screening callback, so taps in the side panel come
 * back to this activity.
 */
public class TaskToBeProcessedActivity extends BaseContractionActivity
        implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Kept for the lambdas and anonymous MyCallback classes below, where a plain this would mean
     * the callback object rather than the activity.
     */
    private TaskToBeProcessedActivity mThis;
    private ToBeProcessTaskAdapter adapter;
    /**
     * Rows gathered across pages; a page-1 response clears it before appending, and the whole list
     * is then handed to the adapter.
     */
    private List<BeanTobeProcessTaskALS.DataBean> datas;
    private TextView mFolder;
    private LinearLayout mFolderL;
    private TextView mMoldNoPart;
    private LinearLayout mMoldNoPartL;
    private TextView mCheckAll;
    private TextView mProcessObject;
    private LinearLayout mProcessObjectL;
    private TextView mConfirm;
    /**
     * Part-number entries for the mold picked in the side panel, shown as the side view's second
     * column; emptied when the mold is cleared, when a part request fails or returns nothing, and
     * when the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Keys under which this screen's picks are stored in SideConstant; onResume and initTopSide
     * copy them into SideConstant.KEY_ONE to KEY_FOUR and KEY_SIX, which the get* methods read to
     * drop and reinsert stored picks.
     */
    private String topKeyCustomer="mfCustomerKey";
    private String topKeyWorkpieceStatus="topWorkpieceStatusKey";
    private String keyMold="moldNoKey";
    private String keyPart="partNoKey";
    private String keyFolder="mfFolderKey";
    /**
     * Machine whose tasks are listed, read from the "paramLongId" extra; it stays 0 when the extra
     * is absent, and getData then shows a bind-machine hint but still sends the request.
     */
    private long machineId;
    /**
     * Together with moldNoId and partName, 0 and empty strings mean no mold or part is chosen;
     * these fields feed the side panel, the header label and the task and process-object queries.
     */
    private String moldNoName="";
    private long moldNoId=0;
    private String partName="";
    private long customerId;
    private String customerName;
    /**
     * Status code as text, set to 待加工's code by initTopSide and replaced by getCondition when the
     * top panel is confirmed; getData swaps the ALL code for a fixed list before sending.
     */
    private String workpieceStatus;
    /**
     * Position of the picked entry in mBeanDataObject, where 0 is the "all" entry; only objectName
     * goes into the task query.
     */
    private long objectId;
    private String objectName;
    private long folderId;
    private String folderName;
    /**
     * Picker entries for the process objects of the current mold and part. Null means not fetched
     * yet, and it is set back to null on any mold, part, folder or customer change so the next
     * open fetches a fresh list.
     */
    private List<BeanData> mBeanDataObject;
    private OptionsPickerView pvOptionsObject;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_mf_tobe_task_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View headerView, View opView, View suspensionView) {
        mCheckAll = headerView.findViewById(R.id.op_mf_toBeTask_checkAll);
        mConfirm = headerView.findViewById(R.id.op_mf_toBeTask_confirm);
    }
    /**
     * The KEY_* slots are static and shared, so they are pointed back at this screen's keys every
     * time it returns to the front, before any side list is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE=keyMold;
        SideConstant.KEY_TWO=keyPart;
        SideConstant.KEY_THREE=keyFolder;
    }

    /**
     * Maps the base class's generic label slots to folder, mold-part and process object and hides
     * the fourth. It also hides fb, whose listener would open TaskLoadActivity, and shows the op
     * bar holding check-all and confirm.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mSearchInput.setHint(R.string.search_hint_keyWord_TaskName);
        mTitle.setText(R.string.mf_toBeProcessTask);
        // machineId keeps its default of 0 when there is no intent.
        if (getIntent() != null) {
            machineId = getIntent().getLongExtra("paramLongId", 0);
        }
        mFolder = mLable1Tv;
        mMoldNoPart = mLable2Tv;
        mFolderL = mLable1;
        mMoldNoPartL = mLable2;
        mProcessObject = mLable3Tv;
        mProcessObjectL = mLable3;
        mFolder.setText(R.string.mf_ChooseFolder);
        mMoldNoPart.setText(R.string.mf_moldNo_partNo);
        mProcessObject.setText(AppUtil.getRessString(R.string.mf_ProcessObject));
        mLable4.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        op.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        adapter = new ToBeProcessTaskAdapter(this);
        // The adapter gets the machine id before any rows reach it.
        adapter.setMachineId(machineId);
        xRecyclerView.setAdapter(adapter);
        mRight2.setImageResource(R.mipmap.nav_ic_screen);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        initTopSide();
    }
    /**
     * Builds the top drop-down with a customer row and a single-choice status row. The customer
     * row has isListener false, so its taps come through the outside-option listener set in
     * baseEvents. The status row offers ALL, 待加工 and 加工完成.
     */
    private void initTopSide(){
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        sideMenuLayout.setClearView(0,new float[]{3f,7f});
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1,10);
        SideMenuData customerSide = new SideMenuData();
        customerSide.setTitle(AppUtil.getRessString(R.string.mf_customerMark));
        customerSide.setIsListener(false);
        customerSide.setWeights(new int[]{3,7});
        customerSide.setTitleId(topKeyCustomer);
        SideConstant.KEY_FOUR=topKeyCustomer;
        customerSide.setViewType(1004);
        menuDataList.add(customerSide);
        SideMenuData workpieceStatusSide = new SideMenuData();
        workpieceStatusSide.setTitle(AppUtil.getRessString(R.string.mf_ProcessStatusMark));
        workpieceStatusSide.setmMaxSeleNum(1);
        workpieceStatusSide.setIsListener(false);
        workpieceStatusSide.setWeights(new int[]{3,7});
        workpieceStatusSide.setTitleId(topKeyWorkpieceStatus);
        SideConstant.KEY_SIX=topKeyWorkpieceStatus;
        workpieceStatusSide.setViewType(1003);
        List<SideMenuData.MenuItemData> timeItem = new ArrayList<>();
        timeItem.add(new SideMenuData.MenuItemData(MfEnum.MfProcessingStatus.ALL.getCode()+"",MfEnum.MfProcessingStatus.ALL.getStatus()));
        timeItem.add(new SideMenuData.MenuItemData(MfEnum.MfProcessingStatus.待加工.getCode()+"",MfEnum.MfProcessingStatus.待加工.getStatus()));
        timeItem.add(new SideMenuData.MenuItemData(MfEnum.MfProcessingStatus.加工完成.getCode()+"",MfEnum.MfProcessingStatus.加工完成.getStatus()));
        // Seeds the status row with 待加工 as its stored pick and puts the same code in
        // workpieceStatus, so the first getData and the comparison in getCondition agree with what
        // the menu shows.
        SideConstant.reducingData(topKeyWorkpieceStatus,MfEnum.MfProcessingStatus.待加工.getCode()+"","",MfEnum.MfProcessingStatus.待加工.getStatus());
        workpieceStatus=MfEnum.MfProcessingStatus.待加工.getCode()+"";
        workpieceStatusSide.setItemDataList(timeItem);
        menuDataList.add(workpieceStatusSide);
        sideMenuLayout.setSideMenuData(menuDataList);
    }
    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {mThis.finish();});
        // The first tap opens the top panel and swaps in the confirm icon; a tap while the panel
        // is visible applies it through getCondition, which also dismisses it and sets the screen
        // icon back.
        mRight2.setOnClickListener(v->{
            if(topSide.getVisibility()==View.VISIBLE){
                getCondition();
            }else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        mProcessObjectL.setOnClickListener(v->initProcessObject());
        fb.setOnClickListener(v->{
            startActivity(new Intent(mThis, TaskLoadActivity.class));
        });
        // Any change to the adapter's selection only recomputes the check-all label (check false)
        // and leaves the selection alone.
        adapter.setCallBack(()->setCheckAllView(false));
        mCheckAll.setOnClickListener(v->{
            setCheckAllView(true);
        });
        mFolderL.setOnClickListener(v->{getFolder(true);});
        mMoldNoPartL.setOnClickListener(v->getMoldNo(true));
        // Tapping the customer row loads the customer list and opens the side menu. The clear key
        // wipes SideConstant slots 4 to 6 and the stored customer pick, redraws the menu and
        // applies the now-empty filters through getCondition.
        sideMenuLayout.setOutSideOptionListener((s, textView) -> {
            if(topKeyCustomer.equals(s)){
                getCustomer(true);
            }else if(TopSideMenuLayout.clearKey.equals(s)){
                SideConstant.clearSpecifyData(4,6);
                SideConstant.removeSideOneData(topKeyCustomer);
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
        mConfirm.setOnClickListener(v->reArrangeJobs());
    }

    /**
     * Preloads the customer, folder and mold side lists without dialogs or opening any menu, and
     * loads the first task page with a loading dialog.
     */
    @Override
    protected void loadDown() {
        getCustomer(false);
        getFolder(false);
        getData(true);
        getMoldNo(false);
    }

    /**
     * Reads the top panel's customer id and status and returns early when both equal the current
     * values. For example, with customerId 12 and status unchanged, a panel still holding "12"
     * reloads nothing. customerName is read before that check, so it follows the panel even on the
     * early return.
     */
    private void getCondition() {
        topSide.dismissTopSide();
        String customer = SideConstant.getSideConstantId(topKeyCustomer,false,true);
        customerName=SideConstant.getSideConstantName(topKeyCustomer,true);
        String status = SideConstant.getSideConstantId(topKeyWorkpieceStatus,false,true);
        if(customer.equals(customerId+"")&&status.equals(workpieceStatus)){
            return;
        }else {
            workpieceStatus=status;
        }
        // The plain screen icon is shown only when no customer is picked and the status is empty
        // or the ALL code. A status with any other code, or any customer, gets the selected icon.
        if(!StringUtil.isNotNUllEmpty(customer)&&!(StringUtil.isNotNUllEmpty(workpieceStatus)&&StringUtil.stringToInt(workpieceStatus)!=MfEnum.MfProcessingStatus.ALL.getCode())){
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        }else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        }
        // A new customer invalidates the folder-scoped choices below it. Mold, part and process
        // object are cleared in both the fields and SideConstant, the mold list is reloaded, and
        // the list is refreshed through initHeardData. A status-only change just calls onRefresh.
        if(StringUtil.stringToLong(customer)!=customerId){
            customerId=StringUtil.stringToLong(customer);
            moldNoId=0;
            moldNoName="";
            partName="";
            SideConstant.removeSideOneData(keyMold);
            SideConstant.removeSideOneData(keyPart);
            objectName="";
            objectId=0;
            mBeanDataObject=null;
            pvOptionsObject=null;
            getMoldNo(false);
            initHeardData(true);
        }else {
            onRefresh();
        }
    }

    /**
     * Reloads whichever side list is open, chosen by currKey. Mold and part share the mold request
     * because the part column is filled from the mold pick.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if(keyFolder.equals(currKey)){
            getFolder(false);
        }else if(currKey.equals(keyMold)||currKey.equals(keyPart)){
            getMoldNo(false);
        }else if(currKey.equals(topKeyCustomer)){
            getCustomer(false);
        }
    }

    /**
     * Applies a side-panel pick to the list named by currKey, with formContent as the picked id
     * (the part name for the part list) and nameCont as its label. Mold and part picks read the
     * other column's value from SideConstant and return if both already match. For example, with
     * moldNoId 5 and partName "A", a pick of mold "5" with part "A" changes nothing.
     */
    @Override
    protected void setSideData(String formContent, String nameCont) {
        if(keyMold.equals(currKey)){
            // A null from SideConstant becomes "" so it can be compared with partName and stored
            // in it.
            String select = SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if(select==null){
                select="";
            }
            if(formContent.equals(moldNoId+"")&&partName.equals(select)){
                return;
            }
            partName=select;
            moldNoName=nameCont;
            moldNoId=StringUtil.stringToLong(formContent);
        }else if(keyPart.equals(currKey)){
            String mold = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            String moldNo = SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            if(mold==null){
                mold="";
            }
            if(formContent.equals(partName)&&(moldNoId+"").equals(mold)){
                return;
            }
            moldNoName=moldNo;
            moldNoId=StringUtil.stringToLong(mold);
            partName=formContent;

        }else if(keyFolder.equals(currKey)){
            // Returns when the pick is the folder already in use, compared as a number and then as
            // text.
            if(folderId==StringUtil.stringToLong(formContent)){
                return;
            }
            if(formContent.equals(folderId+"")){
                return;
            }
            folderId=StringUtil.stringToLong(formContent);
            folderName=nameCont;
            // An empty label puts the choose-folder placeholder back.
            mFolder.setText(StringUtil.isNotNUllEmpty(nameCont)?folderName:AppUtil.getRessString(R.string.mf_ChooseFolder));
            // A new folder drops the mold and part picks and reloads the mold list, which
            // getMoldNo filters by folderId.
            moldNoId=0;
            moldNoName="";
            partName="";
            SideConstant.removeSideOneData(keyMold);
            SideConstant.removeSideOneData(keyPart);
            getMoldNo(false);
        }else if(topKeyCustomer.equals(currKey)){
            // Customer picks only redraw the top menu here; the filter takes effect when the top
            // panel is confirmed in getCondition.
            if(sideMenuLayout!=null) {
                sideMenuLayout.notifyData();
            }
            return;
        }
        // Reached after any mold, part or folder change. The process-object list and its picker
        // were built for the old mold and part, so both are dropped, and the header is relabelled
        // and the list refreshed.
        objectName="";
        objectId=0;
        mBeanDataObject=null;
        pvOptionsObject=null;
        initHeardData(true);
    }

    /**
     * Called with the key of the tapped side column. A mold with an id clears partName and loads
     * that mold's part numbers. A cleared mold empties the part column and its stored pick.
     */
    @Override
    public void onickItem(String key) {
        if(keyMold.equals(key)){
            SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if(StringUtil.isNotNUllEmpty(moldId)){
                partName="";
                getPartNo(moldId);
            }else {
                partNoSideDataList.clear();
                // currKey is set back to the mold key so the next setSideData treats the pick as a
                // mold pick; the other branch sets the part key inside getPartNo.
                currKey=keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName="";
            }
        }
    }


    /**
     * Loads one page of molds filtered by folderId and the side search keyword. The stored mold
     * pick is removed and, if a mold is chosen, reinserted with its name so the panel shows the
     * current pick. show true restarts at page 1 and opens the menu once the response arrives.
     */
    private void getMoldNo(boolean show){
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)){
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if(moldNoId!=0){
            SideConstant.reducingData(keyMold,moldNoId+"","",moldNoName);
        }
        currKey=keyMold;
        if(show){
            sidePageNum=1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        bean.folderId=StringUtil.numToStrRemoveZero(folderId+"",true);
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS als = FastJsonUtils.getSingleBean(result, BeanOTSMoldALS.class);
                        if (als != null && als.getData() != null) {
                            // A page-1 response ends the pull-to-refresh, turns load-more back on
                            // and empties the list before this page is added.
                            if (sideDataList != null&&sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is switched off for an empty page, a page shorter than
                            // sidePageSize or one longer than it. With sidePageSize 20, 12 rows
                            // turn it off and exactly 20 leave it on.
                            if(als.getData().size()<sidePageSize&&als.getData().size()>0){
                                mSideView.setPullLoadEnable(false);
                            }else if(als.getData().size()==0){
                                mSideView.setPullLoadEnable(false);
                            }else if(als.getData().size()>(sidePageSize)){
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> data = AnnotationUtils.copyList((als.getData()));
                            if (data != null) {
                                // Keeps the current pick visible at the top. On an unfiltered
                                // first page that lacks it, the stored pick is added first. On a
                                // later unfiltered page that contains it, the head entry is
                                // removed so the pick is not listed twice.
                                SideSearchData seleData=seleSide.get(currKey);
                                if(seleData!=null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                        sideDataList.add(seleData);
                                    }else if(sidePageNum != 1&&sideKeyWord.isEmpty()&&data.contains(seleData)){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(data);
                                // An empty mold list also empties the part column, since no mold
                                // remains to own those parts.
                                if(sideDataList.size()==0){
                                    if(partNoSideDataList!=null){
                                        partNoSideDataList.clear();
                                    }

                                }
                                // The mold list and the part column are passed together, so the
                                // second column is redrawn along with the first.
                                mSideView.setMenuDataList(sideDataList,partNoSideDataList,"#fbfbfb");
                                if(show){
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Reached after any parsed response, success or not, so the side view's
                    // spinners always stop unless parsing throws.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fetches every part number of one mold in a single unpaged request into partNoSideDataList,
     * then shows it as the second column. The stored part pick is reinserted first, as in
     * getMoldNo, and currKey becomes the part key.
     */
    private void getPartNo(String moldNoId){
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)){
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if(StringUtil.isNotNUllEmpty(partName)){
            // A part is identified by its name here, so the name fills both the id and the label.
            SideConstant.reducingData(keyPart,partName+"","",partName);
        }
        currKey=keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldId=moldNoId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // Cleared before parsing so a failed or empty response leaves an empty column
                    // rather than the previous mold's parts.
                    if(partNoSideDataList!=null){
                        partNoSideDataList.clear();
                    }
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanPartNoALS als = FastJsonUtils.getSingleBean(result, BeanPartNoALS.class);
                        if (als != null && als.getData() != null&&als.getData().size()>0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());
                            if (list != null) {
                                partNoSideDataList.addAll(list);
                            }
                        }else {
                            // A mold with no parts cannot keep a part pick, so the stored one is
                            // removed.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    }else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The column is redrawn on every outcome, including the exception path below.
                    mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                }
            }
        });
    }
    /**
     * Loads the root folders (rootOnly true, needMoldNo false) into the side list. The request
     * carries no page number or keyword, while merging still follows sidePageNum and sideKeyWord
     * as in getMoldNo. The stored folder pick is reinserted with folderName first.
     */
    private void getFolder(boolean show){
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)){
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if(folderId!=0){
            SideConstant.reducingData(keyFolder,folderId+"","",folderName);
        }
        currKey=keyFolder;
        BeanFolder bean = new BeanFolder();
        bean.rootOnly=true;
        bean.needMoldNo=false;
        if(show){
            sidePageNum=1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanMfFolderALS als = FastJsonUtils.getSingleBean(result, BeanMfFolderALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null&&sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> data = AnnotationUtils.copyList((als.getData()));
                            if (data != null) {
                                // Same pick-at-top merge as in getMoldNo, keyed by currKey.
                                SideSearchData seleData=seleSide.get(currKey);
                                if(seleData!=null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                        sideDataList.add(seleData);
                                    }else if(sidePageNum != 1&&sideKeyWord.isEmpty()&&data.contains(seleData)){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(data);
                                mSideView.setMenuDataList(sideDataList);
                                if(show){
                                    openMenu();
                                }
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
     * Same shape as getFolder, for the customer list behind the top panel's customer row. The
     * stored customer pick is reinserted with customerName so the row shows it before the list
     * arrives.
     */
    private void getCustomer(boolean show){
        if(StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)){
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if(customerId!=0){
            SideConstant.reducingData(topKeyCustomer,customerId+"","",customerName);
        }
        currKey=topKeyCustomer;
        BeanCustomer bean = new BeanCustomer();
        if(show){
            sidePageNum=1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanMfCustomerALS als = FastJsonUtils.getSingleBean(result, BeanMfCustomerALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null&&sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> data = AnnotationUtils.copyList((als.getData()));
                            if (data != null) {
                                // Same pick-at-top merge as in getMoldNo, keyed by currKey.
                                SideSearchData seleData=seleSide.get(currKey);
                                if(seleData!=null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(seleData)) {
                                        sideDataList.add(seleData);
                                    }else if(sidePageNum != 1&&sideKeyWord.isEmpty()&&data.contains(seleData)){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(data);
                                mSideView.setMenuDataList(sideDataList);
                                if(show){
                                    openMenu();
                                }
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
     * Needs a part first; without one it shows a toast and stops. The first open starts an
     * asynchronous fetch with show true, and the response calls this method again, so the picker
     * is built on that second pass.
     */
    private void initProcessObject(){
        if(!StringUtil.isNotNUllEmpty(partName)){
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectPartNo);
            return;
        }
        if(mBeanDataObject==null){
            getProcessObject(true);
        }
        // Still null on the first pass because the fetch has not answered yet; the callback
        // re-enters here.
        if(this.mBeanDataObject==null){
            return;
        }
        // Clears any title left on the shared options before they are used for this picker.
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsObject == null) {
            // The picker is built on the first open with the list present, and again after a new
            // mold, part, folder or customer drops it.
            // selected.get(0) is the name and selected.get(1) is the id. Picking the current id
            // again does nothing.
            pvOptionsObject = PickerDialog.initOneOptionPicker(mThis, options, this.mBeanDataObject, selected -> {
                if (selected != null && selected.size() > 1) {
                    if (objectId == StringUtil.stringToLong(selected.get(1))) {
                        return;
                    }
                    objectId=StringUtil.stringToLong(selected.get(1));
                    objectName = StringUtil.removeStrNull(selected.get(0));
                    // Picking the "all" entry (id 0) empties objectName, so getData sends an empty
                    // processObject.
                    if (objectId==0) {
                        objectName = "";
                    }
                    initHeardData(true);
                }
            });
        }
        // Once built, the picker is shown on each call until a filter change drops it.
        if (pvOptionsObject != null) {
            pvOptionsObject.show();
        }
    }
    /**
     * Rewrites the header labels from the fields. Mold "M01" with part "P2" reads "M01-P2", a mold
     * without a part shows the mold alone, and no mold shows the placeholder even if partName is
     * set. load true then calls onRefresh.
     */
    private void initHeardData(boolean load){
        if(StringUtil.isNotNUllEmpty(moldNoName)){
            mMoldNoPart.setText(StringUtil.isNotNUllEmpty(partName)?moldNoName+"-"+partName:moldNoName);
        }else {
            mMoldNoPart.setText(AppUtil.getRessString(R.string.mf_moldNo_partNo));
        }
        mProcessObject.setText(StringUtil.isNotNUllEmpty(objectName)?objectName:AppUtil.getRessString(R.string.mf_ProcessObject));
        if(load){
            onRefresh();
        }
    }

    /**
     * Posts the current mold and part. On success it rebuilds mBeanDataObject as an "all" entry
     * with id "0", followed by each returned process object with ids "1", "2" and so on in
     * response order. For example, X and Y give [all/"0", X/"1", Y/"2"]. An empty data array
     * leaves the list empty but not null, so initProcessObject still builds the picker from it.
     */
    private void getProcessObject(boolean show){
        BeanProcessObject bean = new BeanProcessObject();
        bean.moldId= StringUtil.numToStrRemoveZero(moldNoId+"",true);
        bean.partNo=partName;
        if(show){
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanMfProcessObjectALS als = FastJsonUtils.getSingleBean(result, BeanMfProcessObjectALS.class);
                        if (als != null && als.getData() != null) {
                            // The list is reused when present, so the picker built from it keeps
                            // the same object while its entries are replaced.
                            if(mBeanDataObject==null){
                                mBeanDataObject = new ArrayList<>();
                            }else{
                                mBeanDataObject.clear();
                            }
                            for (int i = 0; i < als.getData().size(); i++) {
                                if(i==0){
                                    mBeanDataObject.add(new BeanData(AppUtil.getRessString(R.string.common_all), "0"));
                                }
                                mBeanDataObject.add(new BeanData(als.getData().get(i).getProcessObject(), "" + (i+1)));
                            }
                            if(show){
                                initProcessObject();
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
     * With check true it toggles. If every waiting row is selected, the selection is cleared;
     * otherwise it becomes all waiting rows. The label then reads cancel when the two counts match
     * and check-all when they don't. Example: 3 of 5 selected gives 5 and cancel, and the next tap
     * gives 0 and check-all. With no waiting rows both counts are 0, so the label reads cancel.
     */
    private void setCheckAllView(boolean check){
        if(check&&adapter.getSeleDatas().size()==adapter.getWaitSeleDatas().size()){
            adapter.getSeleDatas().clear();
            adapter.notifyDataSetChanged();
        }else if(check&&adapter.getSeleDatas().size()!=adapter.getWaitSeleDatas().size()){
            adapter.getSeleDatas().clear();
            adapter.getSeleDatas().addAll(adapter.getWaitSeleDatas());
            adapter.notifyDataSetChanged();
        }
        if(adapter.getSeleDatas().size()==adapter.getWaitSeleDatas().size()){
            mCheckAll.setText(R.string.common_cancel);
        }else {
            mCheckAll.setText(R.string.common_checkAll);
        }
    }

    /**
     * Builds the task query from every filter field plus machine, page size, page number and
     * search keyword. The ids pass through numToStrRemoveZero like the other id fields.
     */
    @Override
    protected void getData(boolean isDiaShow) {
        if(machineId==0){
            ToastUtil.showSecurity(R.string.mf_hint_PlsBindMachine);
        }
        if (isDiaShow) {
            DialogManger.showLoadingDialog(mThis);
        }
        BeanTobeProcessTask bean = new BeanTobeProcessTask();
        bean.terminalCustomerId=StringUtil.numToStrRemoveZero(customerId+"",true);
        bean.folderId=StringUtil.numToStrRemoveZero(folderId+"",true);
        bean.moldId=StringUtil.numToStrRemoveZero(moldNoId+"",true);
        bean.partNo=partName;
        bean.processObject=objectName;
        // The ALL code is not sent as such: it is replaced by the fixed list "1,400", and any
        // other value goes unchanged.
        bean.workpieceStatusList=StringUtil.removeStrNull(workpieceStatus).equals(MfEnum.MfProcessingStatus.ALL.getCode()+"")?"1,400":workpieceStatus;
        bean.machineId =StringUtil.numToStrRemoveZero(machineId+"",true);
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        bean.keyWords = keyWord;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // The refresh or load-more indicator is stopped before parsing, so it stops even
                // when parsing throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanTobeProcessTaskALS als = FastJsonUtils.getSingleBean(result, BeanTobeProcessTaskALS.class);
                        if (als != null && als.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A page shorter than pageSize ends paging with setNoMore(true), and a
                            // full page leaves it open. With pageSize 10, a 7-row page is the
                            // last.
                            if (als.getData().size() == pageSize) {
                                datas.addAll(als.getData());
                            } else {
                                datas.addAll(als.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // Rows go to the adapter with a flag that is true for page 1, and the
                        // check-all label is recomputed since the set of waiting rows may have
                        // changed. An empty list shows the no-more-data hint instead.
                        if (datas.size() > 0) {
                            adapter.setDatas(datas, pageNum == 1);
                            adapter.notifyDataSetChanged();
                            setCheckAllView(false);
                            hintNoData();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }else {
                        // A non-success code shows the server's message as the empty-list hint.
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs at least one selected task, checked with StringUtil.isNotNUllEmpty on the selection;
     * otherwise a toast is shown. It posts the machine id and the selected rows' ids joined by
     * ListUtil with "," as separator. A failure code or error closes the dialog and leaves the
     * screen open with no message.
     */
    private void reArrangeJobs(){
        if(!StringUtil.isNotNUllEmpty(adapter.getSeleDatas())){
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        BeanReArrangeJobs bean = new BeanReArrangeJobs();
        bean.machineId=StringUtil.longRemoveZero(machineId);
        bean.jobIds=ListUtil.getListToStrIds(adapter.getSeleDatas(),",");
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        // The result code is set before finish so the caller receives 11 when the
                        // screen closes.
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
