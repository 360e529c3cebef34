/*
 * Shows a pageable list of send records that the user can filter and multi-select, then returns
 * the chosen ids to the screen that opened it. A side menu has four filter slots: mold and part
 * share one two-column menu, while customer and process each fill a single column. The getMoldNo,
 * getPartNo, getCustomer and getProcess requests fill that menu and record which slot is open in
 * currKey. When the user picks an entry, setSideData stores the id and name for that slot, and
 * initHeardData updates the labels and reloads the list through getData. Confirm sends back the
 * selected rows' ids under "paramString" with result code 11, the same extra name that supplies
 * the disabled ids on entry.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendList;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomer;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanProcess;
import com.renvibex.moldyun.main.cmmp.dao.SendListAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list's loading listener and as the side menu's screening callback, which is
 * registered in baseInit, so menu clicks arrive in onickItem.
 */
public class AddSendListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Kept as an explicit reference to the activity so the lambdas and anonymous network callbacks
     * can use it as the Context and call finish on it.
     */
    private AddSendListActivity mThis;
    private LinearLayout mMoldPartL,mCustomerL,mProcessL;
    private TextView mMoldPart,mCustomer,
            mProcess,mCancel,mConfirm;
    /**
     * These keys name the four filter slots in SideConstant and are compared with currKey to tell
     * which filter the side menu is showing.
     */
    private String keyMold = "MoldNoKey", keyPart = "partNoKey",
            keyCustomer = "customerKey", keyProcess = "processKey";

    private String customerName, processName;
    private String moldNoName = "";

    /**
     * A value of 0 means the filter is unset: the get methods only restore a stored selection when
     * the id is nonzero, and getData converts each id with longRemoveZero.
     */
    private  long moldNoId = 0,customerId, processId, partId;
    private String partName = "";
    private CheckBox mCheckAll;
    private SendListAdapter mAdapter;
    /**
     * Holds the rows from every page loaded so far; it is cleared whenever a page-1 response
     * arrives.
     */
    private List<BeanAddSendListALS.DataBean> datas;
    /**
     * The op view is the bar inflated from setOpView and holds the check-all, cancel and confirm
     * controls; the three filter labels and their texts are views from the base class, renamed
     * here.
     */
    @Override
    protected void baseFindView(View op,View head,View Suspension){
        mCheckAll =  op.findViewById(R.id.op_cmmp_AddReceiveListCheckAll);
        mCancel = op.findViewById(R.id.op_cmmp_AddReceiveListCancel);
        mConfirm = op.findViewById(R.id.op_cmmp_AddReceiveListConfirm);
        mMoldPartL = mLable1;
        mCustomerL = mLable2;
        mProcessL = mLable3;
        mMoldPart = mLable1Tv;
        mCustomer =mLable2Tv;
        mProcess =mLable3Tv;

    }
    @Override
    public void onResume() {
        super.onResume();
        // Assigned on every resume rather than once, because the keys are static fields of
        // SideConstant; the get methods read KEY_ONE to KEY_FOUR to clear the stored selection of
        // each slot.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyCustomer;
        SideConstant.KEY_FOUR = keyProcess;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_deliverNo);
        mTitle.setText(R.string.cmmpAddReceivList_Title);
        mMoldPart.setText(R.string.cmmp_moldNo_PartNo);
        mCustomer.setText(R.string.cmmp_Customer);
        mProcess.setText(R.string.cmmp_otsProcess);
        mLable4.setVisibility(View.GONE);
        mSearchRightImg.setVisibility(View.GONE);
        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // The adapter must exist before baseEvents registers its callback, and partNoSideDataList
        // must be non-null before onickItem or getPartNo clear and fill it.
        datas = new ArrayList<>();
        mAdapter = new SendListAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        // The caller passes ids under "paramString", and the adapter receives them as disabled
        // ids; this is the same extra that confirm overwrites with the selection.
        Intent intent = getIntent();
        if (null != intent){
            String paramString = intent.getStringExtra("paramString");
            mAdapter.setDisableIds(paramString);
        }
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mCancel.setOnClickListener(view -> mThis.finish());
        mMoldPartL.setOnClickListener(view -> getMoldNo(true));
        mCustomerL.setOnClickListener(view -> getCustomer(true));
        mProcessL.setOnClickListener(view -> getProcess(true));

        // Keeps the check-all box in step with row taps: it is checked exactly when the selected
        // count equals the waiting count, for example 3 of 3, and unchecked at 2 of 3.
        mAdapter.setCallBack(() -> mCheckAll.setChecked(mAdapter.getSeleDatas().size() == mAdapter.getWaitDatas().size()));
        // Replaces the whole selection instead of toggling rows: checking copies every waiting row
        // into the selection, and unchecking empties it.
        mCheckAll.setOnClickListener(view -> {
            if(mCheckAll.isChecked()){
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getWaitDatas());
            }else{
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        mConfirm.setOnClickListener(view -> {
            // Confirm is refused with a toast when StringUtil reports the selection as null or
            // empty, so the caller never receives a result with no ids.
            if(!StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())){
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
                return;
            }
            Intent intent = getIntent();
            // The launching intent is reused, so its other extras travel back unchanged and only
            // "paramString" is overwritten with the selected ids joined by ListUtil using a comma.
            intent.putExtra("paramString",ListUtil.getListToStrIds(mAdapter.getSeleDatas(),","));
            setResult(11,intent);
            mThis.finish();
        });

    }




    /**
     * Backs the second, part column of the mold menu; getMoldNo, getPartNo, getProcess and
     * onickItem all clear or refill this same list instance.
     */
    public List<SideSearchData> partNoSideDataList;



    @Override
    public void onickItem(String key) {
        // Only a click in the mold column matters here: if a mold id is stored, its parts are
        // loaded, otherwise the part column and the part filter are reset.
        if (keyMold.equals(key)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(id)) {
                getPartNo(id);
            } else {
                // With no mold chosen, the part column is emptied, the stored part selection is
                // removed and the part fields are zeroed, so a stale part cannot stay paired with
                // no mold.
                partNoSideDataList.clear();
                // currKey is set back to the mold key because getPartNo may have moved it to
                // keyPart, and setSideData uses currKey to decide which slot a choice belongs to.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
                partId = 0L;
            }
        }
    }

    //刷新（一级）
    @Override
    protected void onSideMeunRefreshLoad() {
        // The part key also reloads the mold list, because parts appear only as the second column
        // of the mold menu. Customer has no branch here, and getCustomer turns pull-to-refresh
        // off.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)){
            getMoldNo(false);
        } else if (currKey.equals(keyProcess)){
            getProcess(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // currKey decides which slot the chosen id and name belong to; the mold and part slots are
        // read together so the pair stays consistent.
        if (keyMold.equals(currKey)) {
            // For a mold choice, the part currently stored in the part slot is taken with it, so
            // the mold and part fields are updated as a pair.
            String moldName = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (moldId == null) {
                moldId = "";
            }
            // Returns without reloading when neither half changed, for example when id is "12",
            // moldNoId is 12, the stored part id is "7" and partId is 7.
            if (id.equals("" + moldNoId) && moldId.equals("" + partId)) {
                return;
            }
            partName = moldName;
            partId = StringUtil.stringToLong(moldId);
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
        } else if (keyPart.equals(currKey)) {
            // For a part choice, the mold comes from the mold slot, mirroring the mold branch with
            // the roles swapped.
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldId == null) {
                moldId = "";
            }
            if (id.equals("" + partId) && (""+moldNoId).equals(moldId)) {
                return;
            }
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldId);
            partName = name;
            partId = StringUtil.stringToLong(id);
        } else if (keyCustomer.equals(currKey)) {
            // The customer and process branches compare only their own id, converted with
            // numToStrRemoveZero, and skip the reload when the choice matches it.
            if (id.equals(StringUtil.numToStrRemoveZero(customerId,false))) {
                return;
            }
            customerId = StringUtil.stringToLong(id);
            customerName = name;
        } else if (keyProcess.equals(currKey)) {
            if (id.equals(StringUtil.numToStrRemoveZero(processId,false))) {
                return;
            }
            processId = StringUtil.stringToLong(id);
            processName = name;
        }
        // Any change that reaches this line refreshes the labels and restarts the list from its
        // first page.
        initHeardData(true);
    }

    /**
     * Labels fall back to their default resource strings when no name is set; isLoad decides
     * whether the list is reloaded afterward.
     */
    private void initHeardData(boolean isLoad) {
        if (StringUtil.isNotNUllEmpty(moldNoName)){
            // With mold "M01" and part "P3" the label reads "M01-P3"; with an empty part name it
            // reads "M01". The part name alone is never shown without a mold.
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        }else{
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.cmmp_Customer));
        mProcess.setText(StringUtil.isNotNUllEmpty(processName) ? processName : AppUtil.getRessString(R.string.cmmp_otsProcess));
        if (isLoad){
            onRefresh();
        }
    }

    /**
     * 查询模具编号
     */
    private void getMoldNo(final boolean operate) {
        // Clears the stored selection for the mold slot, then restores it from moldNoId and
        // moldNoName when a mold is set, so the menu's stored selection follows the fields.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, "" +
                    moldNoId, "", moldNoName);
            // Loads the part column for the current mold. getPartNo sets currKey to keyPart, so
            // the next line must run after it to leave the menu keyed to the mold.
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId,false));
        }
        currKey = keyMold;
        // When operate is true, the user opened the menu: paging restarts at page 1 and a loading
        // dialog is shown. When it is false, the menu is paging by itself and sidePageNum is kept.
        if (operate) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldNo vo = new BeanMoldNo();
        vo.pageSize = sidePageSize;
        vo.pageNum = sidePageNum;
        vo.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(vo, new MyCallback<String>() {
            @Override
            public void onError(int code, String t) {
                DialogManger.dismissLoadingDialog();
                // A failed request ends whichever gesture is running: a pull-to-refresh on page 1,
                // or a load-more on later pages.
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
                    int c = FastJsonUtils.getIntCode(result);
                    if (c == Global.JSON_NET_SUCC) {
                        BeanMoldALS moldalLs = FastJsonUtils.getSingleBean(result, BeanMoldALS.class);
                        if (moldalLs != null && moldalLs.getData() != null) {
                            if (sideDataList != null) {
                                // Only a first page clears the accumulated side list; later pages
                                // append to it.
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            int size = sidePageSize;
                            // Load-more stays enabled only when a page returns exactly
                            // sidePageSize rows. With a page size of 20, 20 rows keep it on, while
                            // 7, 0 or 25 rows turn it off.
                            if (moldalLs.getData().size() < size && moldalLs.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldalLs.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldalLs.getData().size() > size) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> searchDataList = AnnotationUtils.copyList(moldalLs.getData());
                            if (searchDataList != null) {
                                // 选中移动到第0位置上
                                SideSearchData seleSideData = seleSide.get(keyMold);
                                if (seleSideData != null) {
                                    // On an unfiltered page 1, a stored selection that is missing
                                    // from the results is placed first. For example, selected mold
                                    // 88 with results 1 to 20 gives 88, 1, …, 20.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !searchDataList.contains(seleSideData)) {
                                        sideDataList.add(seleSideData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && searchDataList.contains(seleSideData)) {
                                        // On a later unfiltered page that does contain the stored
                                        // selection, the entry at index 0 is removed before
                                        // appending, so the selection is not listed twice.
                                        sideDataList.remove(0);
                                    }
                                }

                                sideDataList.addAll(searchDataList);
                                // An empty mold list also empties the part column, so parts of an
                                // earlier mold are not left beside nothing.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                // The mold menu is given both columns. It opens only on a
                                // user-initiated load, so paging does not reopen it.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (operate) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // These calls run after any response that parses, including a non-success
                    // code, so the spinners stop in every case except an exception.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询PartNo
     * id：模具Id
     */
    private void getPartNo(final String id) {
        // Performs the same clear-and-restore as getMoldNo, for the part slot.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (partId != 0) {
            SideConstant.reducingData(keyPart, "" +
                    partId, "", partName);
        }
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo vo = new BeanPartNo();
        // All parts of the mold are requested in a single page of up to 1000, so the part column
        // has no paging.
        vo.moldId = id;
        vo.pageNum = 1;
        vo.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(vo, new MyCallback<String>() {
            @Override
            public void onError(int code, String t) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The list is cleared as soon as a response arrives, so an empty, failed or
                    // unparsable response leaves the part column empty.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int c = FastJsonUtils.getIntCode(result);
                    if (c == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS bean = FastJsonUtils.getSingleBean(result, BeanPartNoIdALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            // The dialog is dismissed separately in each branch, and in the catch
                            // block, because it is not dismissed at the top of this callback.
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> searchDataList = AnnotationUtils.copyList(bean.getData());
                            if (searchDataList != null) {
                                partNoSideDataList.addAll(searchDataList);
                            }
                        } else {
                            // When the mold has no parts, the stored part selection is removed so
                            // no orphan part remains selected.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The part column is always redrawn, even when empty, so parts from an earlier
                    // mold disappear.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    /**
     * 查询客户
     */
    private void getCustomer(final boolean operate) {
        // Performs the same clear-and-restore as getMoldNo, for the customer slot.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, "" +
                    customerId, "", customerName);
        }
        currKey = keyCustomer;
        if (operate) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The customer request sends no page or keyword fields, so the whole list arrives at once,
        // and pull-to-refresh is turned off for this menu.
        BeanCustomer vo = new BeanCustomer();
        mSideView.setPullRefreshEnable(false);
        Vollytools.getInstance(this).JsonPost(vo, new MyCallback<String>() {
            @Override
            public void onError(int errorNo, String strMsg) {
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
                    int c = FastJsonUtils.getIntCode(result);
                    if (c == Global.JSON_NET_SUCC) {
                        BeanCustomerALS moldalLs = FastJsonUtils.getSingleBean(result, BeanCustomerALS.class);
                        if (moldalLs != null && moldalLs.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            int size = sidePageSize;
                            if (moldalLs.getData().size() < size && moldalLs.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldalLs.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldalLs.getData().size() > size) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> searchDataList = AnnotationUtils.copyList(moldalLs.getData());
                            if (searchDataList != null) {

                                // 选中移动到第0位置上
                                SideSearchData seleSideData = seleSide.get(keyCustomer);
                                if (seleSideData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !searchDataList.contains(seleSideData)) {
                                        sideDataList.add(seleSideData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && searchDataList.contains(seleSideData)) {
                                        sideDataList.remove(0);
                                    }
                                }

                                sideDataList.addAll(searchDataList);
                                // Customers fill a single column, without the part column.
                                mSideView.setMenuDataList(sideDataList);
                                if (operate) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询工序
     */
    private void getProcess(final boolean operate) {
        // Performs the same clear-and-restore as getMoldNo, for the process slot.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (processId != 0) {
            SideConstant.reducingData(keyProcess, "" +
                    processId, "", processName);
        }
        currKey = keyProcess;
        if (operate) {
            sidePageNum = 1;
        }
        // Unlike the mold request, no keyword is sent, so the side search text does not filter
        // processes.
        BeanProcess vo = new BeanProcess();
        vo.mdFlag = 1;
        vo.pageNum = sidePageNum;
        vo.pageSize = sidePageSize;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        // The loading dialog appears only for a user-initiated first page; load-more pages show
        // only the list's own footer.
        if (operate) {
            if (sidePageNum == 1) {
                DialogManger.showLoadingDialog(this);
            }
        }
        Vollytools.getInstance(this).JsonPost(vo, new MyCallback<String>() {
            @Override
            public void onError(int errorStatus, String strMsg) {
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
                    int c = FastJsonUtils.getIntCode(result);
                    if (c == Global.JSON_NET_SUCC) {
                        BeanProcessALS Bean = FastJsonUtils.getSingleBean(result, BeanProcessALS.class);
                        if (Bean != null && Bean.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            int size = sidePageSize;
                            if (Bean.getData().size() < size && Bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (Bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (Bean.getData().size() > size) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> searchDataList = AnnotationUtils.copyList(Bean.getData());
                            if (searchDataList != null) {
                                // Pinning the selection works as in getMoldNo, using the process
                                // slot's stored selection.
                                SideSearchData seleSideData = seleSide.get(keyProcess);
                                if (seleSideData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !searchDataList.contains(seleSideData)) {
                                        sideDataList.add(seleSideData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && searchDataList.contains(seleSideData)) {
                                        sideDataList.remove(0);
                                    }
                                }

                                sideDataList.addAll(searchDataList);
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                // Processes fill a single column, and the menu opens only when
                                // operate is true.
                                mSideView.setMenuDataList(sideDataList);
                                if (operate) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    @Override
    protected void loadDown() {
        // Loading from this path always shows the loading dialog.
        getData(true);
    }

    @Override
    protected void getData(boolean operate) {
        // Builds the query from the four filter ids, the search keyword as delivery number, and
        // the base class's pageNum and pageSize.
        BeanAddSendList vo = new BeanAddSendList();
        vo.pageNum = pageNum;
        vo.pageSize = pageSize;
        // Unset filters hold 0, and each id goes through longRemoveZero before it is sent.
        vo.moldId = StringUtil.longRemoveZero(moldNoId);
        vo.partId = StringUtil.longRemoveZero(partId);
        vo.customerId = StringUtil.longRemoveZero(customerId);
        vo.processId = StringUtil.longRemoveZero(processId);
        vo.deliverNo = keyWord;
        if (operate) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(vo, new MyCallback<String>() {
            @Override
            public void onError(int c, String m) {
                DialogManger.dismissLoadingDialog();
                if(pageNum == 1){
                    xRecyclerView.refreshComplete();
                }else{
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // The refresh or load-more gesture is completed before parsing, so the spinner
                // stops even if parsing throws.
                if(pageNum == 1){
                    xRecyclerView.refreshComplete();
                }else{
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    // Page 1 clears old rows before the code is checked, so a failed first page
                    // does not show stale rows under the error hint.
                    if(pageNum == 1){datas.clear();}
                    if(code == Global.JSON_NET_SUCC){
                        BeanAddSendListALS deliverListALS = FastJsonUtils.getSingleBean(result,BeanAddSendListALS.class);
                        if(deliverListALS != null && deliverListALS.getData() != null){
                            datas.addAll(deliverListALS.getData());
                            // The no-more footer is set when a page is shorter or longer than
                            // pageSize. With pageSize 10, 4 rows end paging, while exactly 10
                            // leave it open.
                            if(deliverListALS.getData().size() != pageSize)xRecyclerView.setNoMore(true);
                        }
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument is true only for a first page.
                            mAdapter.setDatas(datas,pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When no rows were loaded at all, the no-data hint is shown instead
                            // of the list.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }else{
                        String message = FastJsonUtils.getStringMessage(result);
                        // A non-success code shows the server's message as the empty-list hint.
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int setHeardView() {
        // Returns 0 for the header layout, as setSuspensionTagView does for its view; only the op
        // layout is supplied.
        return 0;
    }

    @Override
    protected int setOpView() {
        // Supplies the operation bar whose check-all, cancel and confirm views are found in
        // baseFindView.
        return R.layout.op_cmmp_add_receive_list_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
}
