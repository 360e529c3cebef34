/*
 * Shows a paged, filterable list of return orders and lets the user cancel or delete a single
 * order by swiping it. The filters are kept in fields: supplier, mold number with part number,
 * return user, date range and a set of statuses. Each filter change calls onRefresh, and getData
 * copies every filter field into one BeanTH request. The side menu is shared by the supplier list
 * and the mold and part lists, so currKey records which list was opened last and setSideData uses
 * it to decide which filter a pick updates. onResume sets the static SideConstant keys, and the
 * side-menu loaders clear and restore stored selections under those keys.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplier;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplierALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanTH;
import com.renvibex.moldyun.main.warehouse.bean.BeanTHALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanThCancel;
import com.renvibex.moldyun.main.warehouse.bean.BeanThDelet;
import com.renvibex.moldyun.main.warehouse.dao.THAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.callback.OnSwipeListener;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 退货管理
 */
public class THManagermentActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    private LinearLayout mUser;
    private TextView mUserTv;
    private LinearLayout mTime;
    private TextView mTimeTv;
    private LinearLayout mStatus;
    private TextView mStatusTv;
    private THManagermentActivity mThis;
    private OptionsPickerView thPvUser;
    private List<BeanData> thPprUserData;
    /**
     * Rows collected across pages; page 1 replaces them, later pages append, and the whole list is
     * handed to the adapter.
     */
    private List<BeanTHALS.DataBean> datas;
    /**
     * Return-user filter; 0 is the id of the "all" entry built in initUser.
     */
    public long userId;
    private THAdapter adapter;
    private DoubleTimePickerView pvTime;
    /**
     * Date range in DateUtils.timeformat; baseInit defaults it to the month before now, and
     * clearing the time picker sets both to empty strings.
     */
    public String startDate, endDate;
    /**
     * Part-number entries for the side menu's second list; getPartNo refills it, and it is emptied
     * when no mold is chosen or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * keyMold, keyPart and keySupplier are the keys under which side-menu picks are stored in
     * SideConstant, and the values currKey takes.
     */
    public String keyMold = "MoldNoKey";
    public String keyPart = "partNoKey";
    private String keySupplier="supplier";
    private String moldNoName = "";
    /**
     * moldNoId 0 means no mold is chosen; partName holds the part number itself, because the part
     * list uses the number as its id.
     */
    private long moldNoId = 0;
    private String partName = "";
    /**
     * 0 means no supplier filter; setSideData then shows the placeholder label.
     */
    public long supplierId;
    private String supplierName;
    private LinearLayout mSupplier;
    private TextView mSupplierTv;
    private LinearLayout mMoldPart;
    private TextView mMoldPartTv;
    /**
     * Every status option, built once by initStatus from an empty code string.
     */
    private List<MultipleChoiceData>Status;
    /**
     * Comma-joined ids of the chosen statuses, sent as BeanTH.status; changeStatus compares new
     * picks against it to skip unchanged ones.
     */
    public String mPStatusId;
    private String mPStatusName;
    private List<MultipleChoiceData> seleStatus;//已选的退货单状态

    /**
     * Reloads the list only when the editor started by fbImg with request code 4 comes back with
     * result code 11; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            if (resultCode == 11) {
                onRefresh();
            }
        }
    }

    /**
     * Maps the base layout's five generic label slots to this screen's filters, in the order
     * supplier, mold/part, user, time and status, and makes the fifth slot visible.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mSupplier= mLable1;
        mMoldPart= mLable2;
        mUser= mLable3;
        mTime= mLable4;
        mStatus= mLable5;
        mSupplierTv= mLable1Tv;
        mMoldPartTv= mLable2Tv;
        mUserTv= mLable3Tv;
        mTimeTv= mLable4Tv;
        mStatusTv= mLable5Tv;
        mStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Sets titles and labels, hides the op area, shows the floating add image, loads the picker
     * style, preselects statuses, creates the adapter and sets the default date range; baseEvents
     * registers a listener on the adapter created here.
     */
    @Override
    protected void baseInit() {
        this.mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.thm_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_Po_SH_IQC_RK_TH);
        mSupplierTv.setText(R.string.whs_Supplier);
        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mUserTv.setText(R.string.whs_thUser);
        mTimeTv.setText(R.string.whs_thTime);
        mStatusTv.setText(R.string.whs_status);

        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        
        //选择器样式
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        // If the bundled style asset is missing or has no data, options keeps its existing value.
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }
        // Preselects the statuses the enum returns for the code string "1,", then
        // changeStatus(false) fills mPStatusId and the status label without reloading.
        seleStatus = WhsmEnum.THStatus.getMultipleChoiceData("1,");
        changeStatus(false);
        datas = new ArrayList<>();
        adapter = new THAdapter(this.mThis);
        this.xRecyclerView.setAdapter(adapter);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(this.mThis);
        
        //默认时间 （当前时间往前推一个月）
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ "+DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
    
    }

    /**
     * The SideConstant keys are static, so they are set to this screen's keys on every resume;
     * getSupplier, getMoldNo and getPartNo clear the stored selection under them.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keySupplier;
        SideConstant.KEY_TWO = keyMold;
        SideConstant.KEY_THREE = keyPart;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        
        mSupplier.setOnClickListener(v -> {
            getSupplier(true);
        });
        
        mMoldPart.setOnClickListener(v -> {
            getMoldNo(true);
        });
        
        mUser.setOnClickListener(v -> {
            initUser();
        });
        
        mTime.setOnClickListener(v -> {
            initTime();
        });
        
        mStatus.setOnClickListener(v -> {
            initStatus();
        });
        
        // Rows in SAVE status are deleted when swiped; rows in any other status are cancelled
        // instead.
        adapter.setOnDelListener(new OnSwipeListener() {
            @Override
            public void onDel(Object object) {
                BeanTHALS.DataBean data = (BeanTHALS.DataBean) object;
                if (data.getStatus()==WhsmEnum.THStatus.SAVE.getCode()){
                    deletDataStatus(data);
                } else {
                    cancelDataStatus(data);
                }
            }
        });
        // Request code 4 is the one onActivityResult checks before reloading.
        fbImg.setOnClickListener(view -> startActivityForResult(new Intent(mThis, THEditActivity.class), 4));

    }

    /**
     * A side-menu refresh or load re-fetches the list that currKey names: both the mold key and
     * the part key re-fetch the mold list, and the supplier key re-fetches suppliers with the
     * loading dialog.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (this.currKey.equals(keyMold)||this.currKey.equals(keyPart)){
            getMoldNo(false);
        }else if (this.currKey.equals(keySupplier)){
            getSupplier(true);
        }
    }

    /**
     * Handles a tap on a side item under keyMold; taps under any other key are ignored. A chosen
     * mold id clears partName and loads that mold's part numbers. No id empties the part list,
     * removes the stored part pick and sets currKey back to keyMold.
     */
    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)){
            SideConstant.getSideConstantName(this.keyMold, mMenuparam.isRemovePlaceholder());
            String moldNoId = SideConstant.getSideConstantId(this.keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldNoId)){
                partName = "";
                getPartNo(moldNoId);
            } else {
                this.partNoSideDataList.clear();
                this.currKey = this.keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }
        }
    }

    /**
     * Applies a side-menu pick to the filter named by currKey and returns early, with no reload,
     * when nothing changed. Example: with moldNoId 12 and partName "A", picking id "12" while the
     * stored part is still "A" returns at once; if the stored part is "B", partName becomes "B"
     * and the label reads "<mold name>_B".
     */
    @Override
    protected void setSideData(String id, String name) {
        if (keyMold.equals(this.currKey)) {
            String partNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // A missing part pick counts as an empty string so it can be compared with partName.
            if (partNo == null) {
                partNo = "";
            }
            
            if (id.equals(moldNoId + "") && partName.equals(partNo)) {
                return;
            } else {
                partName = partNo;
            }
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            // An empty mold name restores the placeholder label; otherwise the label is the mold
            // name, followed by "_" and the part number when one is set.
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
            }
        
        } else if (keyPart.equals(this.currKey)) {
            // On a part pick, the mold id and name are read again from SideConstant, so the mold
            // half of the filter follows what the menu holds.
            String moldNo = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldNoLab = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldNo == null) {
                moldNo = "";
            }
            if (id.equals(partName) && (moldNoId + "").equals(moldNo)) {
                return;
            }
            
            moldNoName = moldNoLab;
            moldNoId = StringUtil.stringToLong(moldNo);
            this.partName = id;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        }else if (keySupplier.equals(this.currKey)){
            // The same supplier id means no change; an id that parses to 0 clears the filter and
            // puts back the placeholder label.
            if (this.supplierId == StringUtil.stringToLong(id)){
                return;
            }
            this.supplierId=StringUtil.stringToLong(id);
            supplierName=name;
            mSupplierTv.setText(name);
            if (supplierId==0){
                mSupplierTv.setText(R.string.whs_Supplier);
            }
        }
        // Every branch that changes a filter ends here with a list reload.
        onRefresh();
    }

    /**
     * 退货 - 单个取消
     */
    private void cancelDataStatus(BeanTHALS.DataBean item) {
        // Posts a BeanThCancel carrying the row's return id. On a success code it shows a toast
        // and reloads; on any other code, or on a network error, it only closes the loading
        // dialog.
        DialogManger.showLoadingDialog(mThis);
        BeanThCancel bean = new BeanThCancel();
        bean.returnIds = item.getReturnId();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // A parse failure is caught and printed, so a malformed response leaves the list
                // unchanged.
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 退货 - 单个删除
     */
    private void deletDataStatus(BeanTHALS.DataBean item) {
        // Same flow as cancelDataStatus, but posts a BeanThDelet for the row's return id.
        DialogManger.showLoadingDialog(mThis);
        BeanThDelet bean = new BeanThDelet();
        bean.returnIds = item.getReturnId();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
    }

    @Override
    protected void loadDown() {
        getData(true);

    }

    /**
     * @param paramIsShow 是否展示 loading
     *                    获取 退货单 列表
     */
    @Override
    protected void getData(final boolean paramIsShow) {
        // Supplier and user ids go through numToStrRemoveZero, mold and part numbers are sent as
        // text, the status ids as the comma-joined string and the search keyWord as
        // appReturnHeadLike.
        BeanTH bean = new BeanTH();
        bean.pageNum = this.pageNum;
        bean.pageSize = this.pageSize;
        bean.supplierId = StringUtil.numToStrRemoveZero(supplierId, true);
        bean.moldNo = moldNoName;
        bean.partNo = partName;
        bean.returnUserId = StringUtil.numToStrRemoveZero(userId, true);
        bean.returnDateStart = startDate;
        bean.returnDateEnd = endDate;
        bean.status=mPStatusId;
        bean.appReturnHeadLike = this.keyWord;

        if (paramIsShow) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On a failed page after the first, pageNum is decremented and the load-more
                // animation ends; a failed page 1 only ends the refresh.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }
        
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanTHALS bean = FastJsonUtils.getSingleBean(response, BeanTHALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Page 1 clears the old rows first. A page whose size differs from
                            // pageSize marks the end; for example, pageSize 10 with 7 rows
                            // returned calls setNoMore(true).
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (bean != null && bean.getData() != null) {
                                datas.addAll(bean.getData());
                                if (bean.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // If any rows are held the list is shown; otherwise the no-more-data
                            // hint is shown. A non-success code shows the server's message in that
                            // hint instead.
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(response);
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
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
    
    /**
     * Opens the supplier list in the side menu. The stored pick under KEY_ONE is cleared, then
     * restored from supplierId and supplierName when StringUtil.isNotNUllEmpty accepts supplierId,
     * so the menu can mark it as selected. currKey is set before the request so that setSideData
     * routes the next pick to the supplier filter. The menu opens only when the server returns at
     * least one supplier.
     */
    private void getSupplier(boolean isShowLoading) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(supplierId)) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        this.currKey = keySupplier;
        if (isShowLoading) {
            DialogManger.showLoadingDialog(this);
        }
        BeanShSupplier bean = new BeanShSupplier();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanShSupplierALS bean = FastJsonUtils.getSingleBean(response, BeanShSupplierALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // AnnotationUtils.copyList turns server rows into side-menu entries; a
                            // null result leaves the menu closed and the old list cleared.
                            List<SideSearchData> copyList = AnnotationUtils.copyList(bean.getData());
                            if (copyList != null) {
                                sideDataList.addAll(copyList);
                                mSideView.setMenuDataList(sideDataList);
                                openMenu();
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
     * 获取最新的模具数据
     */
    private void getMoldNo(boolean paramIsShow) {
        // Loads one page of mold numbers filtered by sideKeyWord. A call from the label
        // (paramIsShow true) restarts at side page 1 and opens the menu afterwards; the silent
        // call from onSideMeunRefreshLoad keeps the current sidePageNum. The chosen mold is
        // restored under keyMold first, when moldNoId is not 0.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        this.currKey = keyMold;
        if (paramIsShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = this.sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        // Page 1 puts the side view into refresh mode before the request.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // A failed page after the first decrements sidePageNum; a failed page 1 only stops
                // the refresh.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                    sidePageNum--;
                }
            }
        
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldALS bean = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Only page 1 clears the list and turns load-more back on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays on only when a page returns exactly sidePageSize
                            // rows. Example with sidePageSize 20: 20 rows keep it on, while 13, 0
                            // or 25 rows turn it off.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            
                            List<SideSearchData> copyList = AnnotationUtils.copyList(bean.getData());
                            if (copyList != null) {
                                // The chosen mold is looked up in seleSide under currKey, which is
                                // keyMold here.
                                SideSearchData selectSide = seleSide.get(currKey);//当前已选择的模具编号
                                
                                if (selectSide != null) {
                                    // On an unfiltered page 1 that lacks the chosen mold, the mold
                                    // is placed first. On a later unfiltered page that contains
                                    // it, index 0 (where page 1 put it) is removed so that it is
                                    // not listed twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!copyList.contains(selectSide)) {
                                            sideDataList.add(selectSide);
                                        }
                                    } else {
                                        if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                            if (copyList.contains(selectSide)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                    }
                                }
                                
                                sideDataList.addAll(copyList);
                                // An empty mold list also empties the part list shown next to it.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (paramIsShow) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both side animations are stopped after any response that parses without an
                    // exception, whatever its code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 选中模具后，获取最新的 料号
     */
    private void getPartNo(String currMoldnoId) {
        // Loads the part numbers of the given mold into the side menu's second list and sets
        // currKey to keyPart, so the next pick updates the part filter. Each response clears the
        // list first, so an error code or empty data leaves it empty, and empty data also drops
        // the stored part pick. On a network error only the dialog closes and the list is left
        // untouched.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        // The chosen part is restored with its part number as both the id and the name.
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        this.currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldId = currMoldnoId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        
            @Override
            public void onResponse(String response) {
                try {
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS bean = FastJsonUtils.getSingleBean(response, BeanPartNoIdALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> tempSide = AnnotationUtils.copyList(bean.getData());
                            if (tempSide != null) {
                                partNoSideDataList.addAll(tempSide);
                            }
                        } else {
                            SideConstant.removeSideOneData(keyPart);
                           
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                       
                        DialogManger.dismissLoadingDialog();
                    }
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an exception the dialog is still closed and the side menu is given
                    // whatever the list holds.
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    /**
     * 处理人员过滤
     */
    private void initUser() {
        // Offers two choices, built once and kept: all users with id 0, and the signed-in user.
        // The picker is also built once, so it keeps this list for the life of the screen. A pick
        // reads the label at index 0 and the id at index 1 of the result, and any callback reloads
        // the list, even an unchanged pick.
        if (this.thPprUserData == null) {
            thPprUserData = new ArrayList<>();
            thPprUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            thPprUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (thPprUserData == null)
            return;
        if (options != null)
            options.setTitleText("");
        if (this.thPvUser == null) {
            this.thPvUser = PickerDialog.initOneOptionPicker(this, options, thPprUserData, select -> {
                if (select != null && select.size() > 1) {
                    this.userId = StringUtil.stringToLong(select.get(1));
                    mUserTv.setText(select.get(0));
                    // User id 0 shows the placeholder label instead of the word for "all".
                    if (this.userId== 0) {
                        mUserTv.setText(R.string.whs_thUser);
                    }
                }
                onRefresh();
            });
        }
        if (this.thPvUser != null) {
            this.thPvUser.show();
        }
    }

    /**
     * 修改 时间
     */
    private void initTime() {
        // Builds a new two-date picker on each call, seeded with the current range and showing
        // only the year, month and day columns. A non-null result needs exactly two dates; a null
        // result clears the range.
        pvTime = PickerDialog.initDoubleTimePicker("", this.mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, select -> {
            if (select != null && select.size() == 2) {
                String start = select.get(0);
                String end = select.get(1);
                // Picking the same start and end returns before the reload.
                if (start.equals(startDate) && end.equals(endDate)) {
                    return;
                }
    
                //检查时间是否合法
                Long startTime = DateUtils.getTimestamp(DateUtils.timeformat, start);
                Long endTime = DateUtils.getTimestamp(DateUtils.timeformat, end);
                // A start after the end only shows a toast. The dates are not stored and the
                // reload is skipped.
                if (startTime > endTime) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                // Only a changed and ordered range is stored and shown as short month-day text,
                // then the list reloads.
                this.startDate = start;
                this.endDate = end;
                String startTimeStr = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate);
                String endTimeStr = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                String result = startTimeStr + " ~ " + endTimeStr;
                mTimeTv.setText(result);
                
            } else if (select == null) {
                // Clearing when the label already shows the placeholder does nothing; otherwise
                // both dates become empty strings, which getData then sends.
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_thTime))) {
                    return;
                }
                mTimeTv.setText(R.string.whs_thTime);
                startDate = "";
                endDate = "";
            }
            onRefresh();
        });
        if (!this.pvTime.isShowing())
            this.pvTime.show();
    }
    /**
     * 初始化状态多选
     */
    private void initStatus() {
        // Shows every status in a one-column list with seleStatus preselected; outside touches and
        // the back key are set not to close it. Only the confirm button stores the new selection,
        // and changeStatus then reloads if the ids changed.
        if (Status == null || Status.size() == 0) {
            Status = WhsmEnum.THStatus.getMultipleChoiceData("");
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(Status);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        dialogParam.setMaxSeleValue(0);
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleStatus);
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (seleData, dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                seleStatus = seleData;
                changeStatus(true);
            }
        });
    }
    
    /**
     * 修改 退货单状态
     */
    private void changeStatus(boolean autoRefresh) {
        // Joins the chosen statuses into an id string and a name string and drops the trailing
        // separator from each. Example: ids 1 and 3 named A and B give "1,3," and "A、B、", cut to
        // "1,3" and "A、B". An id string equal to mPStatusId returns before the label is touched.
        // Otherwise the new values are stored and, when autoRefresh is set, the list reloads.
        if (seleStatus != null) {
            String msg = "";
            String ids = "";
            for (MultipleChoiceData data : seleStatus) {
                ids += data.getBaseId() + ",";
                msg += data.getBaseVaule_1() + "、";
            }
            String idStr = StringUtil.cutLastSpecifiedCharacter(ids, ",");
            String name = StringUtil.cutLastSpecifiedCharacter(msg, "、");
            
            if (idStr.equals(mPStatusId)) {
                return;
            }
            this.mPStatusId = idStr;
            this.mPStatusName = name;
            if (autoRefresh) {
                onRefresh();
            }
        }
        // The label shows the joined names, or the status placeholder when no name is set.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(this.mPStatusName) ? this.mPStatusName : AppUtil.getRessString(R.string.whs_status));
    }
}
