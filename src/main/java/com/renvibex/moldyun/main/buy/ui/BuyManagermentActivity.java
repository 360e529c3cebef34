/*
 * Shows the purchase order list screen with five filters: mold and part, buyer, supplier, apply
 * date range and status. The filters live in fields that getData copies into a BeanBuy query, and
 * the response is paged into BuyAdapter through datas. The side menu for mold, part and supplier
 * is keyed by the three key strings, which are copied into the static SideConstant slots on every
 * resume. getMoldNo, getPartNo and getSupplier each set currKey before loading, so setSideData and
 * onickItem know which list was clicked. Filter changes call onRefresh, while delete or scrap
 * results reload page 1 directly through getData.
 */
package com.renvibex.moldyun.main.buy.ui;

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
import com.renvibex.moldyun.main.buy.bean.BeanBuy;
import com.renvibex.moldyun.main.buy.bean.BeanBuyMALS;
import com.renvibex.moldyun.main.buy.bean.BeanDeleteData;
import com.renvibex.moldyun.main.buy.bean.BeanPOMoldALS;
import com.renvibex.moldyun.main.buy.bean.BeanPOSupplierALS;
import com.renvibex.moldyun.main.buy.bean.BeanPoSupplier;
import com.renvibex.moldyun.main.buy.dao.BuyAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 */
public class BuyManagermentActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Set to this in baseInit and used as the Context and callback target inside lambdas and
     * anonymous callbacks.
     */
    private BuyManagermentActivity mThis;

    /**
     * These keys name the side menu lists; currKey holds one of them, and onResume copies them
     * into SideConstant.KEY_ONE to KEY_THREE.
     */
    public String keyMold = "moldNoKey";   //模具
    public String keyPart = "partNoKey";   //零件
    public String keySupplier = "poSupplierKey"; //供应商

    private LinearLayout mMoldPart;
    private TextView mMoldPartTv;
    private LinearLayout mUser;
    private TextView mUserTv;


    private LinearLayout mSupplier;
    private TextView mSupplierTv;
    private LinearLayout mDate;
    private TextView mDateTv;
    private LinearLayout mStatus;
    private TextView mStatusTv;

    /**
     * Accumulates every loaded page; it is cleared only when a successful page 1 response arrives.
     */
    private List<BeanBuyMALS.DataBean> datas;
    private BuyAdapter adapter;

    /**
     * A moldNoId of 0 means no mold is selected; partName is "" when no part is selected and is
     * sent as-is in the query.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";
    private long supplierId;
    private String supplierName;
    /**
     * A userId of 0 means all buyers; getData then sends null instead of the id.
     */
    private long userId;
    private DoubleTimePickerView pvTime;
    private List<BeanData> mPvUserData;
    private OptionsPickerView mPvUser;
    /**
     * Status is the full option list, built lazily; seleStatus is the current choice, which
     * changeStatus turns into mPStatusId (comma-joined ids, sent as requestStatus) and
     * mPStatusName (the label text).
     */
    private List<MultipleChoiceData> Status;
    private List<MultipleChoiceData> seleStatus;
    private String mPStatusId;
    private String mPStatusName;
    /**
     * Both dates start as null and become "" once cleared in initTime; they use the
     * DateUtils.timeformat pattern.
     */
    private String startDate;
    private String endDate;

    /**
     * Second-level part list shown beside the mold list. getPartNo fills it, and it is cleared
     * when the mold list is empty or the mold selection is removed.
     */
    public List<SideSearchData> partNoSideDataList;

    /**
     * All three layout hooks return 0; baseFindView then reuses the base class label views instead
     * of the views passed in.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so result code 11 from any started activity reloads the
        // list.
        if (resultCode == 11) { //编辑了 刷新页面
            //刷新页面
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // The five generic base labels are mapped in a fixed order: 1 mold/part, 2 buyer, 3
        // supplier, 4 date, 5 status.
        mMoldPart = mLable1;
        mMoldPartTv = mLable1Tv;
        mUser = mLable2;
        mUserTv = mLable2Tv;
        mSupplier = mLable3;
        mSupplierTv = mLable3Tv;
        mDate = mLable4;
        mDateTv = mLable4Tv;
        mStatus = mLable5;
        mStatusTv = mLable5Tv;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.po_po_m_title);
        mSearchInput.setHint(R.string.fuzzySearch_BuyNo);
        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mUserTv.setText(R.string.po_buyUser);
        mSupplierTv.setText(R.string.po_buy_supplier);
        mDateTv.setText(R.string.common_ApplyDate);
        mStatusTv.setText(R.string.po_cp_status);
        mStatus.setVisibility(View.VISIBLE);

        // The op bar, its gap and fb are hidden; fbImg stays visible and opens the create screen.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // The adapter starts empty; getData hands it datas through setDatas after the first
        // non-empty load.
        datas = new ArrayList<>();
        adapter = new BuyAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // Picker styling is read from a local JSON asset. If the file or its data is missing,
        // options keeps its inherited value, which initUser checks for null.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(BuyManagermentActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null)
            options = localSingleBean.getData();

        partNoSideDataList = new ArrayList<>();

        // Registering as ScreeningCallback routes side menu item clicks to onickItem.
        mSideView.setScreeningCallback(mThis);
    }

    @Override
    public void onResume() {
        super.onResume();

        // SideConstant fields are static, so they are reassigned on every resume rather than once.
        // The getters read KEY_ONE to KEY_THREE to clear the previous selection slot.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keySupplier;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());

        // Request code 4; onActivityResult reacts only to result code 11.
        fbImg.setOnClickListener(view -> startActivityForResult(new Intent(mThis, BuyEditActivity.class), 4));

        // Passing true resets the side list to page 1, shows the loading dialog and opens the menu
        // when data arrives.
        mMoldPart.setOnClickListener(view -> getMoldNo(true));

        mUser.setOnClickListener(view -> initUser());

        mSupplier.setOnClickListener(view -> getSupplier(true));

        mDate.setOnClickListener(view -> initTime());

        mStatus.setOnClickListener(view -> initStatus());

        // Both branches pass the same buyPoId; deleData chooses the request field from the type.
        adapter.setOnDelListener(o -> {
            BeanBuyMALS.DataBean dataBean = (BeanBuyMALS.DataBean) o;
            //未审核通过，删除物料采购
            //物料采购审核通过，报废物料采购申请
            if (dataBean.getPurchaseOrderStatus() != POEnum.BuyStatus.AUDIT_PASS.getCode()) {
                deleData(POEnum.URL_TYPE.物料采购删除, dataBean.getBuyPoId());
            } else {
                deleData(POEnum.URL_TYPE.物料采购报废, dataBean.getBuyPoId());
            }
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Side menu refresh and load-more reload the active list with show false, so no dialog
        // appears and the menu is not reopened. Sidebar paging state decides the page.
        if (currKey.equals(keyMold) || currKey.equals(keyPart))
            getMoldNo(false);
        else if (currKey.equals(keySupplier)) getSupplier(false);
    }

    //设置左侧滑栏显示的数据回调
    @Override
    protected void setSideData(String key, String val) {
        // The part chosen in the second column is read back from SideConstant. If both the mold id
        // and the part match the current filter (for example key "12" with moldNoId 12 and the
        // same part), nothing changes and no refresh happens.
        if (keyMold.equals(currKey)) {
            String mPartNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            mPartNo = mPartNo == null ? "" : mPartNo;

            if (key.equals(moldNoId + "") && partName.equals(mPartNo))
                return;

            partName = mPartNo;
            moldNoName = val;
            moldNoId = StringUtil.stringToLong(key);

            //点击了模号
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.ots_mold_part);
            } else {
                mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : ("_" + partName)));
            }

        } else if (keyPart.equals(currKey)) {
            //点击了零件
            String sfMoldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String sfMoldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            sfMoldId = sfMoldId == null ? "" : sfMoldId;

            if (key.equals(partName) && (moldNoId + "").equals(sfMoldId)) return; //第二次点击 数据相同不作处理

            moldNoName = sfMoldName;
            moldNoId = StringUtil.stringToLong(sfMoldId);
            partName = key;
            mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : ("_" + partName)));

        } else if (keySupplier.equals(currKey)) {
            //点击了供应商
            if (supplierId == StringUtil.stringToLong(key)) return;//第二次点击 数据相同不作处理
            supplierId = StringUtil.stringToLong(key);
            supplierName = val;

            mSupplierTv.setText(val);
            if (supplierId == 0)
                mSupplierTv.setText(R.string.po_buy_supplier);
        }
        // Each branch that gets past its unchanged check ends here with one onRefresh.
        onRefresh();
    }


    //侧滑菜单选项更新 下一级
    @Override
    public void onickItem(String key) {
        // Only mold clicks drive the second column. With a mold id, partName is reset and the
        // parts for that mold are fetched. Without one, the part column is emptied, the stored
        // part selection is removed and currKey goes back to keyMold.
        if (keyMold.equals(key)) {
            String val = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());

            if (StringUtil.isNotNUllEmpty(id)) {
                partName = "";
                getPartNo(val, id);
            } else {  //如果Mold数据为空，那么也要清空part数据，并刷新
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }
        }
    }

    @Override
    protected void loadDown() {
        // The default status filter is ids "0,1,3". changeStatus(false) stores it without
        // refreshing, and then the first page is loaded directly.
        seleStatus = POEnum.BuyStatus.getMultipleChoiceData("0,1,3");
        changeStatus(false);
        getData(true);
    }

    @Override
    protected void getData(boolean b) {
        // Every query field comes from the current filter state. The mold and supplier ids go
        // through numToStrRemoveZero, and a buyer id of 0 is sent as null.
        BeanBuy po = new BeanBuy(); //查询
        po.pageNum = pageNum;
        po.pageSize = pageSize;
        po.requestStatus = mPStatusId;//采购状态
        po.purchaseUserId = userId == 0 ? null : userId;//采购人id
        po.startDate = startDate; //申请提交时间
        po.endDate = endDate;
        po.supplierId = StringUtil.numToStrRemoveZero(supplierId, true); //供应商ID
        po.moldId = StringUtil.numToStrRemoveZero(moldNoId, true); //模号 id
        po.partNo = partName;
        po.keyWord = keyWord;
        DialogManger.showLoadingDialog(this);
        // On error and on response, the pull indicator that matches the request is stopped:
        // refresh for page 1, load-more for later pages.
        Vollytools.getInstance(mThis).JsonPost(po, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (pageNum == 1)
                        xRecyclerView.refreshComplete();
                    else xRecyclerView.loadMoreComplete();

                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanBuyMALS data = FastJsonUtils.getSingleBean(s, BeanBuyMALS.class);
                        if (data != null && data.getData() != null) {
                            // Page 1 replaces the list and later pages append to it.
                            if (pageNum == 1)
                                datas.clear();

                            if (data != null && data.getData() != null) {
                                datas.addAll(data.getData());

                                // Any page size other than pageSize ends paging. With pageSize 10,
                                // a page of 7 sets no-more, while a page of exactly 10 leaves
                                // load-more enabled.
                                if (data.getData().size() != pageSize)
                                    xRecyclerView.setNoMore(true);
                            }
                            // An empty combined list shows the no-data hint. A non-success code
                            // shows the server message as the hint instead.
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));

                        } else setNodataHint(getResources().getString(R.string.no_more_data));
                    } else {
                        String message = FastJsonUtils.getStringMessage(s);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取模具编号
    private void getMoldNo(boolean show) {
        // The previous selection in the first SideConstant slot is cleared, and the current mold,
        // if any, is stored again under keyMold with its id and name.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);

        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        // currKey is set before the request, so later menu clicks are read as mold selections.
        currKey = keyMold;

        // Only an explicit open resets to page 1. Refresh and load-more calls keep the sidePageNum
        // set by the side menu.
        if (show) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanMoldByFolder po = new BeanMoldByFolder();
        po.pageSize = sidePageSize;
        po.pageNum = sidePageNum;
        po.moldNo = sideKeyWord; //筛选

        if (sidePageNum == 1) mSideView.setRefreshLoad(true);

        Vollytools.getInstance(this).JsonPost(po, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPOMoldALS data = FastJsonUtils.getSingleBean(s, BeanPOMoldALS.class);
                        if (data != null && data.getData() != null) {

                            // The first page clears the list and re-enables load-more before new
                            // rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more is turned off for a short, empty or oversized page. With
                            // sidePageSize 20, a page of 5 disables it and a page of 20 keeps it.
                            if (data.getData().size() < sidePageSize && data.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (data.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (data.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> dar = AnnotationUtils.copyList(data.getData());
                            if (dar != null) {
                                // The selected option in seleSide is kept visible. On an
                                // unfiltered page 1 it is inserted first when the results lack it,
                                // and on later unfiltered pages the inserted copy at index 0 is
                                // removed when the results contain it.
                                SideSearchData option = seleSide.get(currKey);
                                if (option != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dar.contains(option))
                                        sideDataList.add(option);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && dar.contains(option))
                                        sideDataList.remove(0);
                                }

                                sideDataList.addAll(dar);

                                // An empty mold list also empties the part column so the two
                                // columns stay consistent.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }

                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (show)
                                    openMenu();
                            }
                        }
                    }
                    // Both indicators are stopped after every response, including non-success
                    // codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取零件
    private void getPartNo(String mold, String mId) {
        // The second slot is cleared, then the current part is stored again with its name as both
        // id and name. onickItem blanks partName first, so that path skips the store.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);

        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }

        // After this, side menu clicks are handled as part selections until another list is
        // loaded.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo po = new BeanPartNo();
        po.moldNo = mold;
        po.moldId = mId;

        Vollytools.getInstance(this).JsonPost(po, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                // The part list is cleared first, so an error code, empty data or an exception
                // leaves the column empty. Every path dismisses the dialog and pushes the list to
                // the second column.
                try {
                    if (partNoSideDataList != null)
                        partNoSideDataList.clear();

                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS as = FastJsonUtils.getSingleBean(s, BeanPartNoIdALS.class);
                        if (as != null && as.getData() != null && as.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> dar = AnnotationUtils.copyList(as.getData());
                            if (dar != null) {
                                partNoSideDataList.addAll(dar);
                            }
                        } else {
                            // An empty successful result also drops any stored part selection.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    private void initUser() {
        // The buyer choices are built once: "all" with id 0 and the logged-in user. The picker
        // itself is created once and reused.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }

        if (mPvUserData == null) return;

        if (options != null)
            options.setTitleText("");
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, list -> {
                // The callback list holds the name at index 0 and the id string at index 1.
                // onRefresh runs even when fewer than two entries come back.
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0)
                        mUserTv.setText(R.string.po_buyUser);
                }
                onRefresh();
            });
        }
        if (mPvUser != null)
            mPvUser.show();
    }

    //供应商
    private void getSupplier(boolean show) {
        // Same clearing pattern as getMoldNo, using the third slot and the current supplier.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE))
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);

        if (supplierId != 0)
            SideConstant.reducingData(keySupplier, "" + supplierId, "", supplierName);

        currKey = keySupplier;

        // No fields are set on the request, so sideKeyWord and sidePageNum have no effect on the
        // supplier list.
        BeanPoSupplier poSupplier = new BeanPoSupplier();

        if (show)
            DialogManger.showLoadingDialog(this);

        Vollytools.getInstance(this).JsonPost(poSupplier, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The dialog is dismissed only when this call showed it.
                if (show)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                if (show)
                    DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPOSupplierALS as = FastJsonUtils.getSingleBean(s, BeanPOSupplierALS.class);
                        if (as != null && as.getData() != null) {
                            // Each successful response replaces the whole supplier list.
                            if (sideDataList != null)
                                sideDataList.clear();

                            List<SideSearchData> dar = AnnotationUtils.copyList(as.getData());
                            if (dar != null) {
                                sideDataList.addAll(dar);
                                // The supplier request has no paging. When show is false, the list
                                // data is set on the menu but the menu is not opened.
                                mSideView.setMenuDataList(sideDataList);
                                if (show) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initTime() {
        // A new picker is built on each open and seeded with the current range. Of the six flags,
        // only the first three are enabled.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, list -> {
            // Two dates apply a range and null clears it. Any other list size skips both branches
            // but still reaches onRefresh.
            if (list != null && list.size() == 2) {
                String mStartDate = list.get(0);
                String mEndDate = list.get(1);
                // An unchanged range returns without refreshing; a null startDate simply never
                // matches.
                if (mStartDate.equals(startDate) && mEndDate.equals(endDate)) return;

                // A start later than the end shows a toast and keeps the old range; equal dates
                // are accepted.
                long startTime = DateUtils.getTimestamp(DateUtils.timeformat, mStartDate);
                long endTime = DateUtils.getTimestamp(DateUtils.timeformat, mEndDate);
                if (startTime > endTime) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = mStartDate;
                endDate = mEndDate;

                // The label joins both dates, reformatted to timeformat_XX_Md, with " ~ ". If the
                // label already shows that text, the refresh is skipped.
                String date = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                if (mDateTv.getText().equals(date)) return;

                mDateTv.setText(date);
            } else if (list == null) {
                // Clearing an already-default label does nothing. Otherwise the dates become ""
                // rather than null, so later queries send empty strings.
                if (mDateTv.getText().equals(AppUtil.getRessString(R.string.common_ApplyDate)))
                    return;

                mDateTv.setText(R.string.common_ApplyDate);
                startDate = "";
                endDate = "";
            }
            onRefresh();
        });

        if (!pvTime.isShowing())
            pvTime.show();
    }

    //状态
    private void initStatus() {
        // The full option list uses an empty id filter, unlike the "0,1,3" default selection in
        // loadDown.
        if (Status == null || Status.size() == 0)
            Status = POEnum.BuyStatus.getMultipleChoiceData("");

        DialogParam param = new DialogParam();
        param.setTitle("");
        param.setDialogDatas(Status);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        // The current selection is preselected; the grid uses one column with no border.
        param.setSeleDialogDatas(seleStatus);

        // The dialog closes on either button, but only the positive button applies the selection
        // and refreshes through changeStatus(true).
        DialogManger.dialogGridSelector(mThis, param, null, (seles, dialogInterface, conut) -> {
            dialogInterface.dismiss();
            if (conut == DialogInterface.BUTTON_POSITIVE) {
                seleStatus = seles;
                changeStatus(true);
            }
        });
    }

    //转换状态码
    private void changeStatus(boolean change) {
        // Ids are joined with "," and names with "、", and the trailing separator is cut, so ids 0,
        // 1 and 3 give "0,1,3". An unchanged id string returns before the refresh and before the
        // label update.
        if (seleStatus != null) {
            String sIds = "", names = "";
            for (MultipleChoiceData data : seleStatus) {
                sIds += data.getBaseId() + ",";
                names += data.getBaseVaule_1() + "、";
            }
            sIds = StringUtil.cutLastSpecifiedCharacter(sIds, ",");
            names = StringUtil.cutLastSpecifiedCharacter(names, "、");

            if (sIds.equals(mPStatusId)) return;

            mPStatusId = sIds;
            mPStatusName = names;
            if (change)
                onRefresh();
        }

        // An empty or null name falls back to the default status label.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.po_cp_status));
    }

    //删除物料采购
    private void deleData(POEnum.URL_TYPE type, long id) {
        // Delete sends the id in ids, and scrap sends it in buyPoIds; both carry a single id as a
        // string.
        BeanDeleteData po = new BeanDeleteData();
        po.url_type = type;
        if (type == POEnum.URL_TYPE.物料采购删除) po.ids = id + "";
        else po.buyPoIds = id + "";

        Vollytools.getInstance(mThis).JsonPost(po, new MyCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // On success, the list reloads from page 1 with getData rather than onRefresh.
                    // Non-success codes and network errors show nothing.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        pageNum = 1;
                        getData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }
}
