/*
 * Lists outsourced purchase items that are waiting to be received, filtered by purchase number,
 * supplier, section, mold/part, a keyword and an optional single date, and lets the user pick rows
 * from it. Items handed in through the "paramList" extra are shown to the adapter but left out of
 * the rows that select-all counts. With the default status 1001 the confirm button runs the
 * receiving chain continuousOts, then fastSh, then saveShData, which ends with result 11. With any
 * other status the selection goes back to the caller with result 5. The side-menu filters share
 * state through the static SideConstant key slots set in onResume, the inherited currKey and
 * seleSide, and the filter fields that setSideData updates before it refreshes the list.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyList;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemSHPart;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSection;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSectionALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.bean.BeanSHEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSaveSh;
import com.renvibex.moldyun.main.outsource.bean.BeanShContinuousOts;
import com.renvibex.moldyun.main.outsource.bean.BeanShEPartWait;
import com.renvibex.moldyun.main.outsource.dao.OtsSHDLWAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the paging listener for the recycler list and the screening callback through which
 * the side layout reports a click in its first column (onickItem).
 */
public class OtsSHDetailListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Kept so that the anonymous network and dialog callbacks below can reach the activity, since
     * inside them this refers to the callback object.
     */
    private OtsSHDetailListActivity mThis;


    private OtsSHDLWAdapter adapter;
    /**
     * Accumulates the rows of every loaded page, is cleared when page 1 comes back, and is the
     * list handed to the adapter.
     */
    private List<BeanItemSHPart> datas;

    /**
     * Second column of the mold side menu, holding the parts of the chosen mold; getPartNo fills
     * it and it is cleared when the mold choice is emptied or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Rows passed in by the caller; may be null. The adapter receives them, setOptionalData
     * excludes them, and isSameSupplier takes its first element as the reference supplier.
     */
    private List<BeanItemSHPart> partDatas;

    /**
     * Loaded rows minus partDatas, rebuilt after every list response; its size is the target that
     * setCheckAllView compares the selection against.
     */
    private List<BeanItemSHPart> optionalDatas;
    private TextView opL;
    private TextView opR;
    private CheckBox opCheckAll;
    private LinearLayout mBuyNo;
    private TextView mBuyNoTv;
    private LinearLayout mMoldNo;
    private TextView mMoldNoTv;
    private LinearLayout mOutSection;
    private TextView mOutSectionTv;
    private LinearLayout mSupplier;
    private TextView mSupplierTv;
    private String purchaseNo;
    /**
     * 1001, which is also the default when the extra is missing, selects the receive mode; any
     * other value makes the confirm button return the selection instead.
     */
    private int opStatus;
    /**
     * The five key strings are written into SideConstant.KEY_ONE to KEY_FIVE in onResume and are
     * compared with currKey to tell which filter a side-menu choice belongs to.
     */
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    private String keySection = "otsSectionKey";
    private String keySupplier = "otsSupplierKey";
    private String keyBuyNo = "otsbuyNoKey";


    /**
     * Filter state that getData sends: ids of 0 and an empty part name stand for no filter, and
     * setSideData resets the matching label to its default text when an id becomes 0.
     */
    private String moldNoName="";
    private long moldNoId = 0l;
    private String partName ="";
    /**
     * From the "paramString" extra; when it is not empty it is sent as both the start and the end
     * purchased date, so the list covers that one date only.
     */
    private String date;
    private String supplierName;
    private String sectionName;
    private long sectionId;
    private long supplierId;
    private long purchaseId;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ots_sh_detail_list_layout;
    }

    @Override
    protected void baseFindView(View op, View heardView, View suspensionTagView) {
        // These three views live in the op layout returned by setOpView, so they can only be
        // looked up from the op view passed in here.
        opL = op.findViewById(R.id.baseHL_opL);
        opR = op.findViewById(R.id.baseHL_opR);
        opCheckAll = op.findViewById(R.id.baseHL_CheckAll);

        // The four generic label slots of the base screen are reused in a fixed order: slot 1
        // purchase number, 2 mold/part, 3 section, 4 supplier.
        mBuyNo = mLable1;
        mMoldNo = mLable2;
        mOutSection = mLable3;
        mSupplier = mLable4;

        mBuyNoTv = mLable1Tv;
        mMoldNoTv = mLable2Tv;
        mOutSectionTv = mLable3Tv;
        mSupplierTv = mLable4Tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant fields are static and shared, so the keys are re-applied on every resume;
        // the loaders below call removeSideOneData on these slots and would otherwise act on
        // whatever keys were last stored there.
        SideConstant.KEY_ONE = keyBuyNo;
        SideConstant.KEY_TWO = keySupplier;
        SideConstant.KEY_THREE = keySection;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        // Reads the rows to exclude, the mode and the date filter; a missing status extra falls
        // back to 1001, the receive mode.
        if (getIntent() != null) {
            partDatas = (List<BeanItemSHPart>) getIntent().getSerializableExtra("paramList");
            opStatus = getIntent().getIntExtra("paramIntStatus", 1001);
            date = getIntent().getStringExtra("paramString");
        }

        // Only the receive mode relabels the right-hand button; in the other mode it keeps the
        // text from the layout.
        if (opStatus == 1001) {
            mTitle.setText(R.string.ots_SHKDLW_title);
            opR.setText(R.string.ots_Sh);
        } else {
            mTitle.setText(R.string.ots_SHDLW_title);
        }
        mSearchInput.setHint(R.string.fuzzySearch_buyNo_moldNo_partNo_process);

        mMoldNoTv.setText(R.string.ots_mold_part);
        mBuyNoTv.setText(R.string.ots_buyNo);
        mOutSectionTv.setText(R.string.ots_OutSection);
        mSupplierTv.setText(R.string.ots_supplier);

        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);


        datas = new ArrayList<>();
        // The adapter is created once and gets partDatas before any list data arrives; later pages
        // only replace its rows through setDatas.
        adapter = new OtsSHDLWAdapter(mThis);
        adapter.setPartDatas(partDatas);
        xRecyclerView.setAdapter(adapter);

        // Reads a local JSON file into the inherited options; options is replaced only when both
        // the parsed bean and its data are present, otherwise it keeps its previous value.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null) {
            if (beanOptions.getData() != null) {
                options = beanOptions.getData();
            }
        }
        partNoSideDataList = new ArrayList<>();


    }

    /**
     * Sets the select-all box by comparing counts only: with 3 optional rows the box is checked
     * when exactly 3 rows are selected and unchecked at 2; an empty selection or an empty optional
     * list always leaves it unchecked.
     */
    public void setCheckAllView() {
        List<BeanItemSHPart> seleDatas = adapter.getSeleDatas();
        if (seleDatas == null || seleDatas.size() == 0) {
            opCheckAll.setChecked(false);
            return;
        }
        if (optionalDatas == null || optionalDatas.size() == 0) {
            opCheckAll.setChecked(false);
            return;
        }

        opCheckAll.setChecked(seleDatas.size() == optionalDatas.size());
    }

    @Override
    protected void baseEvents() {
        mSideView.setScreeningCallback(mThis);
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        // Select-all applies the box's new checked state to the adapter, but only when there are
        // optional rows; otherwise the user is told there is nothing to operate on.
        opCheckAll.setOnClickListener(view -> {
            if (StringUtil.isNotNUllEmpty(optionalDatas)) {
                adapter.checkAll(opCheckAll.isChecked());
            } else {
                ToastUtil.showSecurity(R.string.Hint_CurrShowNoDataOp);
            }
        });

        // Each label opens its side-menu list with isShow true, which shows a loading dialog and
        // opens the menu once the data arrives.
        mMoldNo.setOnClickListener(view -> {
            getMoldNo(true);
        });
        mSupplier.setOnClickListener(view -> {
            getSupplier(true);
        });
        mOutSection.setOnClickListener(view -> {
            getSection(true);
        });
        mBuyNo.setOnClickListener(view -> {
            getOtsBuyNo(true);
        });
        // Confirm requires at least one selected row, and all selected rows must share one
        // supplier before either mode goes on.
        opR.setOnClickListener(view -> {
            if (adapter.getSeleDatas().size() > 0) {
                if (!isSameSupplier(adapter.getSeleDatas())) {
                    ToastUtil.showSecurity(R.string.ots_hint_PleaseSelectDataFromTheSameSupplier);
                } else if (opStatus != 1001) {
                    // Reuses the launching intent so the caller's own extras travel back together
                    // with the selected rows under "paramList".
                    Intent intent = getIntent();
                    intent.putExtra("paramList", (Serializable) adapter.getSeleDatas());
                    setResult(5, intent);
                    mThis.finish();
                } else {
                    continuousOts();
                }
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        opL.setOnClickListener(view -> {
            mThis.finish();
        });
    }


    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        } else if (currKey.equals(keyBuyNo)) {
            getOtsBuyNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keySection.equals(currKey)) {
            // The id arrives as a string; stringToLong turns it into the id compared with the
            // stored one, and an id of 0 means the filter was cleared, so the label goes back to
            // its default text.
            if (sectionId == StringUtil.stringToLong(id)) {
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mOutSectionTv.setText(name);
            if (sectionId == 0) {
                mOutSectionTv.setText(R.string.ots_OutSection);
            }
        } else if (keyBuyNo.equals(currKey)) {
            if (purchaseId == StringUtil.stringToLong(id)) {
                return;
            }
            purchaseId = StringUtil.stringToLong(id);
            purchaseNo = name;
            mBuyNoTv.setText(name);
            if (purchaseId == 0) {
                mBuyNoTv.setText(R.string.ots_buyNo);
            }
        } else if (keyMold.equals(currKey)) {
            // A mold choice also picks up whatever part is stored under keyPart, so mold and part
            // are applied together; a missing part becomes an empty string.
            String partNoId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNoId == null) {
                partNoId = "";
            }
            // A change to either the mold id or the part counts. Example: with mold 12 and part
            // "A" applied, choosing mold 12 with part "B" updates both and the label shows the
            // mold name, "_" and "B", such as "M-01_B"; with no part it is just "M-01".
            if (!id.equals("" + moldNoId) || !partName.equals(partNoId)) {
                partName = partNoId;
                moldNoName = name;
                moldNoId = StringUtil.stringToLong(id);
                if (!moldNoName.isEmpty()) {
                    mMoldNoTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
                } else {
                    mMoldNoTv.setText(R.string.ots_mold_part);
                }
            } else {
                return;
            }
        } else if (keyPart.equals(currKey)) {
            // In the part branch the part's id is used directly as partName, and the mold id and
            // name are read back from what is stored under keyMold.
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String mold = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldId == null) moldId = "";
            if (!id.equals(partName) || !("" + moldNoId).equals(moldId)) {
                moldNoName = mold;
                moldNoId = StringUtil.stringToLong(moldId);
                partName = id;
                mMoldNoTv.setText(moldNoName +
                        (!partName.isEmpty() ? "_" + partName : ""));
            } else {
                return;
            }
        } else if (keySupplier.equals(currKey)) {
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            mSupplierTv.setText(name);
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        }
        // Reloads the main list with the changed filter through the inherited refresh path.
        onRefresh();
    }

    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            String name = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(id)) {
                SideSearchData data = new SideSearchData();
                data.setId(id);
                data.setKey(keyMold);
                data.setName(name);

                seleSide.put(keyMold, data);
                getPartNo(name, id);
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                seleSide.remove(currKey);
            }
        }
    }


    @Override
    protected void loadDown() {
        // Loading from the base screen goes through getData with the loading dialog shown.
        getData(true);
    }

    @Override
    protected void getData(boolean isFirstLoading) {
        BeanShEPartWait bean = new BeanShEPartWait();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        bean.purchaseId = StringUtil.numToStrRemoveZero(purchaseId + "", true);
        bean.purchaseNo = purchaseNo;
        bean.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", true);
        bean.supplierId = StringUtil.numToStrRemoveZero(supplierId + "", true);
        bean.appKeyLike = keyWord;
        bean.canReceivePurchaseItem = true;
        // The same date is sent as both bounds, limiting the list to items purchased on that date.
        if (StringUtil.isNotNUllEmpty(date)) {
            bean.startPurchasedDate = date;
            bean.endPurchasedDate = date;
        }
        if (isFirstLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Page 1 ends the pull-to-refresh animation and later pages end the load-more
                // animation, so the list never stays in a loading state after an error.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                try {
                    DialogManger.dismissLoadingDialog();
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanSHEPartWaitALS waitALS = FastJsonUtils.getSingleBean(result, BeanSHEPartWaitALS.class);
                        if (waitALS != null && waitALS.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            datas.addAll(waitALS.getData());
                            // A page shorter or longer than pageSize ends paging. Example: with
                            // pageSize 20, a page of 12 rows sets no-more, while exactly 20 leaves
                            // loading more enabled.
                            if (waitALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            // The empty hint is shown only when nothing has been collected across
                            // pages; otherwise the whole accumulated list is given to the adapter
                            // again.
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
                        // A failure code shows the server's message in the no-data hint.
                        String hint = FastJsonUtils.getStringMessage(result);
                        setNodataHint(hint);
                    }
                    // Runs after every response that reaches here, failure codes included, so
                    // optionalDatas always follows the current datas.
                    setOptionalData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The reference supplier is the first passed-in row when there is one, else the first selected
     * row, so the caller must pass a non-empty selection. Supplier ids go through removeLongNull
     * before comparing. Example: reference supplier 7 with selected suppliers 7, 7, 9 returns
     * false.
     */
    private boolean isSameSupplier(List<BeanItemSHPart> seleDatas) {
        BeanItemSHPart innerDatas = null;
        if (partDatas != null && partDatas.size() > 0) {
            innerDatas = partDatas.get(0);
        }
        if (innerDatas == null) {
            innerDatas = seleDatas.get(0);
        }
        boolean isSame = true;
        for (BeanItemSHPart data : seleDatas) {
            if (isSame) {
                if (StringUtil.removeLongNull(innerDatas.getSupplierId()) == StringUtil.removeLongNull(data.getSupplierId())) {
                    continue;
                }
                isSame = false;
            }
        }
        return isSame;
    }

    /**
     * Marks every item whose cmmCheck is 1 as needing an in-factory check and lists those items in
     * a confirm dialog; both buttons lead to saveShData with the full list. With no such item the
     * list is saved straight away, and a null list does nothing.
     */
    private void fastSh(List<BeanItemSHPart> fSHDatas) {
        if (fSHDatas == null) {
            return;
        }
        List<BeanItemSHPart> temp = new ArrayList<>();
        for (BeanItemSHPart data : fSHDatas) {
            data.getReceiveQuantity();
            if (data.getCmmCheck().intValue() == 1) {
                data.setNeedCheck(true);
                temp.add(data);
            }
        }
        if (temp.size() > 0) {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.ots_factoryQc));
            param.setDialogDatas(temp);
            // The dialog can't be dismissed by back or an outside touch, so the list is saved only
            // after one of the two buttons is pressed.
            param.setOutCancel(false);
            param.setBackCancel(false);
            param.setDialogRes(R.layout.dialog_item_sideup_text);
            param.setSideUpListHint("请确认以下工序是否需要厂内检测：");
            param.setCancel(AppUtil.getRessString(R.string.common_no));
            param.setPositive(AppUtil.getRessString(R.string.common_yes));
            DialogManger.dialogShowDetailList(mThis, param, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String value, DialogInterface dialog, int position) {

                    // "No" resets the check flag on the marked items, "Yes" keeps it, and in both
                    // cases the list is saved after the dialog closes.
                    if (position == DialogInterface.BUTTON_NEGATIVE) {
                        for (BeanItemSHPart data : fSHDatas) {
                            if (data.getCmmCheck().intValue() == 1) {
                                data.setNeedCheck(false);
                            }
                        }
                    }
                    dialog.dismiss();
                    saveShData(fSHDatas);
                }
            });
        } else {
            saveShData(fSHDatas);
        }

    }


    /**
     * 侧滑菜单模具编号
     */
    private void getMoldNo(boolean isShow) {
        // Drops whatever is stored under the mold slot and, when a mold is applied, stores the
        // applied mold's id and name under keyMold again, so the menu starts from the applied
        // filter rather than an unconfirmed choice.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        // A fresh open resets the side list to page 1 and shows the loading dialog; a paging call
        // from onSideMeunRefreshLoad keeps the page the base screen set.
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        // Pull-to-refresh is enabled on the first page.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On a network error the refresh or load-more indicator is stopped depending on
                // which page was requested.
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
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS latitude = FastJsonUtils.getSingleBean(result, BeanOTSMoldALS.class);
                        if (latitude != null && latitude.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more stays enabled only after a page of exactly sidePageSize
                            // items. Example: with sidePageSize 20, a page of 5 items, of 0 items
                            // or of more than 20 items disables it, while 20 keeps it on.
                            if (latitude.getData().size() < sidePageSize && latitude.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (latitude.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (latitude.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List list = AnnotationUtils.copyList(latitude.getData());
                            if (list != null) {
                                // The entry recorded in seleSide is kept visible. On page 1
                                // without a keyword it is added at the head of the freshly cleared
                                // list when the page lacks it; when a later page contains it, the
                                // copy added earlier at index 0 is removed. Both checks rely on
                                // the list's contains and so on SideSearchData equality.
                                SideSearchData checkdata = seleSide.get(currKey);
                                if (checkdata != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(checkdata)) {
                                        sideDataList.add(checkdata);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(checkdata)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // An empty mold list also empties the part column, so no parts
                                // from an earlier mold remain shown.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                // Sets both columns at once, the molds and the current part list;
                                // the menu opens only on a user-initiated load.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isShow) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Reached for failure codes and for success alike, so the side list's
                    // indicators always stop after a reply.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the parts of the chosen mold into the second column. The stored part is restored only
     * when partName is not empty and this is the applied mold; partName changes only on confirm. An empty
     * result also removes the stored part choice. The loading dialog is closed on every branch
     * except an exception.
     */
    private void getPartNo(String number, String id) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (StringUtil.isNotNUllEmpty(partName) && id.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        currKey = keyPart;
        // The dialog is shown on every call, which is why every reply branch below closes it.
        DialogManger.showLoadingDialog(this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldNo = number;
        bean.moldId = id;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The part column is emptied before the reply is checked, so a failure code
                    // leaves it empty rather than showing the previous mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS latitude = FastJsonUtils.getSingleBean(result, BeanOtsPartNoALS.class);
                        if (latitude != null && latitude.getData() != null && latitude.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List list = AnnotationUtils.copyList(latitude.getData());
                            if (list != null) {
                                partNoSideDataList.addAll(list);
                            }
                        }else {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second column is redrawn on every reply, whether or not parts were
                    // found.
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
     * 采购单号
     */
    private void getOtsBuyNo(boolean isShow) {
        // Clears the stored purchase-number choice and, when one is applied, stores it again under
        // keyBuyNo so the menu opens on the applied value.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (purchaseId != 0) {
            SideConstant.reducingData(keyBuyNo, purchaseId + "", "", purchaseNo);
        }
        currKey = keyBuyNo;

        BeanBuyList bean = new BeanBuyList();
        // Only purchases with the 已通过 status are offered, sent as the status code in string form.
        bean.purchaseStatusList = "" + OtsEnum.BuyStatus.已通过.getCode();
        bean.purchaseNo = sideKeyWord;
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        // The loading dialog appears only for the first page of a user-initiated open; unlike
        // getMoldNo, isShow here doesn't reset sidePageNum, so the base screen's page counter is
        // used as it stands.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
            if (isShow) {
                DialogManger.showLoadingDialog(mThis);
            }
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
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
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanBuyListALS beanBuyListRows = FastJsonUtils.getSingleBean(result, BeanBuyListALS.class);
                        if (beanBuyListRows != null && beanBuyListRows.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Same paging rule as the mold list: only a page of exactly
                            // sidePageSize items keeps load-more enabled.
                            if (beanBuyListRows.getData().size() < sidePageSize && beanBuyListRows.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanBuyListRows.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (beanBuyListRows.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List list = AnnotationUtils.copyList(beanBuyListRows.getData());
                            if (list != null) {
                                // Keeps the recorded purchase entry visible with the same page-1
                                // add and later-page removal used in getMoldNo.
                                SideSearchData checkdata = seleSide.get(currKey);
                                if (checkdata != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(checkdata)) {
                                        sideDataList.add(checkdata);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(checkdata)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // A single-column list that supports refresh, unlike the
                                // two-column mold menu.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isShow) {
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
     * 车间 外协部门
     */
    private void getSection(boolean isShow) {
        // Clears the stored section choice and restores the applied one under keySection before
        // the list is fetched.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        }
        currKey = keySection;
        BeanOtsSection bean = new BeanOtsSection();
        if (isShow) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // The dialog is closed only when it was shown, which matches the show call guarded
                // by isShow.
                if (isShow) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String result) {
                if (isShow) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanOtsSectionALS latitude = FastJsonUtils.getSingleBean(result, BeanOtsSectionALS.class);
                        if (latitude != null && latitude.getData() != null) {
                            // The section list arrives in one reply and replaces sideDataList
                            // completely; there is no paging state.
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List list = AnnotationUtils.copyList(latitude.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                // When isShow is false the list is refilled in place without
                                // resetting the menu data or opening it.
                                if (isShow) {
                                    mSideView.setMenuDataList(sideDataList);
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
     * 供应商
     */
    private void getSupplier(boolean isShow) {
        // Mirrors getSection for suppliers: the stored choice is cleared and the applied supplier
        // restored under keySupplier.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (supplierId != 0) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        currKey = keySupplier;

        BeanOtsSupplier bean = new BeanOtsSupplier();
        if (isShow) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                if (isShow) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String result) {
                if (isShow) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS latitude = FastJsonUtils.getSingleBean(result, BeanOtsSupplierALS.class);
                        // The supplier reply replaces the whole side list; the menu is reset and
                        // opened only for a user-initiated load.
                        if (latitude != null && latitude.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List list = AnnotationUtils.copyList(latitude.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                if (isShow) {
                                    mSideView.setMenuDataList(sideDataList);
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
     * Asks the server which of the selected purchase items can be received, and on a non-empty
     * answer offers to receive them. The list handed to fastSh comes from the reply, not from the
     * adapter selection.
     */
    public void continuousOts() {
        String ids = "";
        for (BeanItemSHPart data : adapter.getSeleDatas()) {
            // Joins the purchase item ids with commas and then trims the trailing one. Example:
            // selected ids 5 and 8 give "5,8,", which becomes "5,8".
            ids += data.getPurchaseItemId() + ",";
        }
        if (StringUtil.isNotNUllEmpty(ids) && ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        DialogManger.showLoadingDialog(mThis);
        BeanShContinuousOts bean = new BeanShContinuousOts();
        bean.purchaseItemIds = ids;
        bean.isRemove = false;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        // The reply is parsed as the inner DataBean, whose data list holds the
                        // items to receive.
                        BeanSHEPartWaitALS.DataBean beanSHEPartWaitALS = FastJsonUtils.getSingleBean(result, BeanSHEPartWaitALS.DataBean.class);
                        if (beanSHEPartWaitALS != null && beanSHEPartWaitALS.getData() != null && beanSHEPartWaitALS.getData().size() > 0) {
                            DialogParam param = new DialogParam();
                            param.setTitle(AppUtil.getRessString(R.string.common_hint));
                            param.setContent(AppUtil.getRessString(R.string.ots_hintReceive));
                            param.setBackCancel(false);
                            param.setOutCancel(false);
                            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            param.setPositive(AppUtil.getRessString(R.string.ots_confirmSh));
                            DialogManger.showNormalDialog(mThis, param, (value, dialog, position) -> {
                                // Only the positive button starts the receipt; cancelling just
                                // closes the dialog and keeps the screen as it is.
                                if (position == DialogInterface.BUTTON_POSITIVE) {
                                    fastSh(beanSHEPartWaitALS.getData());
                                }
                                dialog.dismiss();
                            });
                        } else {
                            //列表为空
                            ToastUtil.showSecurity(R.string.ots_hintNoDataOnReceivingGoods);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reuses the same list object and rebuilds it from datas, leaving out rows contained in
     * partDatas; containment uses BeanItemSHPart equality. Example: 10 loaded rows of which 2 were
     * passed in leave 8 optional rows; with no passed-in rows all 10 are optional.
     */
    private void setOptionalData() {
        if (optionalDatas == null) {
            optionalDatas = new ArrayList<>();
        } else {
            optionalDatas.clear();
        }
        if (partDatas != null && partDatas.size() > 0) {
            for (BeanItemSHPart data : datas) {
                if (!partDatas.contains(data)) {
                    optionalDatas.add(data);
                }
            }
        } else {
            optionalDatas.addAll(datas);
        }

    }


    /**
     * 保存收货
     */
    private void saveShData(List<BeanItemSHPart> fSHDatas) {
        BeanSaveSh beanSaveSh = new BeanSaveSh();
        beanSaveSh.receiveItemList = fSHDatas;
        // An empty or null list shows a toast and sends nothing, so the loading dialog is never
        // opened in that case.
        if (beanSaveSh.receiveItemList == null || beanSaveSh.receiveItemList.size() == 0) {
            ToastUtil.showSecurity(R.string.Hint_NoDataCanBereceived);
            return;
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSaveSh, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    // On success the screen closes with result 11 so the caller can react to the
                    // completed receipt.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    } else {
                        // On failure the server message becomes the dialog hint and the error
                        // list, without its first entry, is shown as details; the dialog has only
                        // an acknowledge action and can't be cancelled by back or an outside
                        // touch.
                        String mess = FastJsonUtils.getStringMessage(result);
                        List<String> ts = FastJsonUtils.getErrMessageList(result);
                        ts.remove(0);
                        DialogParam param = new DialogParam();
                        param.setTitle(AppUtil.getRessString(R.string.operationFail));
                        param.setDialogDatasStrs(ts);
                        param.setOutCancel(false);
                        param.setBackCancel(false);
                        param.setDialogRes(R.layout.dialog_item_sideup_text);
                        param.setSideUpListHint(mess);
                        param.setCancel("");
                        param.setPositive(AppUtil.getRessString(R.string.common_know));
                        DialogManger.dialogShowDetailList(mThis, param, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String value, DialogInterface dialog, int position) {
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
