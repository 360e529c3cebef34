/*
 * Shows a paged list of outsourced delivery records and lets the user filter it by a
 * purchase-number keyword, by mold plus part, by supplier and by process. Each filter label
 * fetches its options with a JSON POST and opens the shared side drawer. The drawer reports
 * choices back through onickItem and setSideData, and currKey decides which filter a choice
 * updates. After a filter changes, onRefresh is called, and getData builds the list request from
 * the stored ids. The keys copied into the static SideConstant slots in onResume tie this screen's
 * selections to the drawer.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanProcess;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHQListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsShQList;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.OtsShQAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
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
 * 外协送货
 */

public class OtsSHQActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    // 外协送货     ---- 模具  &  零件   ----   部品编号
    private String keyMold = "moldNoKey";
    /**
     * Key for the part-number selection; setSideData compares it with currKey, and onResume stores
     * it in SideConstant.KEY_FIVE.
     */
    private String keyPart = "partNoKey";

    // 供应商
    private String keySupplier = "otsSupplierKey";

    // 工序
    private String keyProcess = "processKey";

    // Part布局
    private LinearLayout mMoldPart;
    // Supplier布局
    private LinearLayout mSupplier;
    // Process布局
    private LinearLayout mProcess;
    // Part内容显示
    private TextView mMoldPartTv;
    // supplier内容显示
    private TextView mSupplierTv;
    // process内容显示
    private TextView mProcessTv;
    // 选中的模具名称、工序名称
    private String moldNoName = "", processName;
    // 选中的模具、供应商、工序 Id
    private long moldNoId = 0, supplierId, processId;
    // 选中的零件部品
    private String partName = "";
    // 零件部品抽屉数据集合
    public List<SideSearchData> partNoSideDataList;
    // 供应商
    private String supplierName;
    // datas 数据集合
    private List<BeanOtsSHQListALS.DataBean.DataBeanX> datas;
    // 适配器
    private OtsShQAdapter adapter;
    /**
     * Lambdas and the anonymous callbacks use this reference because inside a callback, this means
     * the callback object.
     */
    private OtsSHQActivity mThis;

    @Override
    protected void baseFindView(View opView, View heardRootView, View suspensionTagView) {
        // Maps the base class's generic label slots to this screen's filters: slot 1 is mold/part,
        // slot 2 is process and slot 3 is supplier.
        mMoldPart = mLable1;
        mProcess = mLable2;
        mSupplier = mLable3;
        mMoldPartTv = mLable1Tv;
        mProcessTv = mLable2Tv;
        mSupplierTv = mLable3Tv;
        // Only three filters exist here, so the fourth label slot is hidden.
        mLable4.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Writes this screen's keys into the static SideConstant slots each time it becomes
        // visible. getSupplier, getMoldNo, getPartNo and getProcess read KEY_THREE to KEY_SIX to
        // clear the matching stored selection.
        super.onResume();
        // 设置抽屉自带key
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
        SideConstant.KEY_SIX = keyProcess;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // 标题
        mTitle.setText(R.string.ots_SHQ_title);
        // 搜索的提示文本
        mSearchInput.setHint(R.string.fuzzySearch_buyNo);
        //显示内容文本
        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mSupplierTv.setText(R.string.ots_supplier);
        mProcessTv.setText(R.string.ots_process);

        // 隐藏掉
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        // 背景
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // 数据集合
        datas = new ArrayList<>();

        // 适配器
        adapter = new OtsShQAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // 用来获得审核周期的选项 的JSON串
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        //如果不等于空,则赋值options
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }

        // 零件部品抽屉数据
        partNoSideDataList = new ArrayList<>();
        // mSideView 初始化
        mSideView.setScreeningCallback(mThis);
    }

    /**
     * Each label click fetches that filter's options with isOpen true, so the loading dialog shows
     * and the drawer opens on success.
     */
    @Override
    protected void baseEvents() {
        // 返回
        mIv_back.setOnClickListener(v -> mThis.finish());

        // Mold & Part
        mMoldPart.setOnClickListener(v -> getMoldNo(true));

        // 供应商
        mSupplier.setOnClickListener(v -> getSupplier(true));

        // 工序
        mProcess.setOnClickListener(v -> getProcess(true));
    }

    // 加载更多抽屉数据
    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the mold column is paged. Supplier and process lists arrive whole, so a load-more
        // for them does nothing.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
            return;
        }

    }


    /**
     * 抽屉里面的内容被选中
     */
    @Override
    public void onickItem(String key) {
        // Choosing a mold inside the drawer loads that mold's parts into the second column. An
        // empty mold id instead empties the part column and drops any stored part choice.
        if (keyMold.equals(key)) {
            // 模具被选中,获取选中模具的名称和Id
            String sideConstantName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String sideConstantId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());

            if (StringUtil.isNotNUllEmpty(sideConstantId)) {
                getPartNo(sideConstantName, sideConstantId);
            } else {
                // 如果模具没有被选中的话,就将零件集合清0
                partNoSideDataList.clear();
                // getPartNo would have switched currKey to keyPart; it is reset here so that the
                // next setSideData treats the result as a mold choice.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                // 如果模具没有选中,零件部品首选肯定也就没有数据了
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }


    @Override
    protected void setSideData(String id, String name) {
        // 供应商
        if (keySupplier.equals(currKey)) {
            // A repeated choice returns early without reloading. For example, picking supplier
            // "12" while supplierId is already 12 does nothing.
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            mSupplierTv.setText(name);
            // An id that parses to 0 clears the supplier filter, and the label goes back to its
            // default text instead of the chosen name.
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
            onRefresh();
            return;
        }
        // 工序
        if (keyProcess.equals(currKey)) {
            // Same rule as for the supplier: an unchanged id returns, and an id of 0 restores the
            // default label and clears the filter.
            if (processId == StringUtil.stringToLong(id)) {
                return;
            }
            processId = StringUtil.stringToLong(id);
            processName = name;
            mProcessTv.setText(name);
            if (processId == 0) {
                mProcessTv.setText(R.string.ots_process);
            }
            onRefresh();
            return;
        }

        // Mold/Part.
        if (keyMold.equals(currKey)) {
            // The drawer can hold a part choice beside the mold, so the part is read from
            // SideConstant; a null part becomes "" so the string comparisons below can run.
            String partNameKey = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNameKey == null) {
                partNameKey = "";
            }
            // Skips the reload only when both the mold and the part are unchanged. Mold 5 with
            // part "A" changed to mold 5 with part "B" still reloads.
            if (id.equals("" + moldNoId) && partName.equals(partNameKey)) {
                return;
            }
            partName = partNameKey;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);

            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                // The label joins the two values, for example "M01_P2" when a part is chosen and
                // "M01" when it is not.
                mMoldPartTv.setText(new StringBuilder().append(moldNoName).append(!partName.isEmpty() ? "_" + partName : "").toString());
            }
        } else if (keyPart.equals(currKey)) { // partNo
            String moldNameKey = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldNameKey == null) {
                moldNameKey = "";
            }
            // Returns early when both the part and the mold id match the stored filter.
            if (id.equals(partName) && ("" + moldNoId).equals(moldNameKey)) {
                return;
            }

            this.moldNoName = moldNoName;
            // An empty mold key gives whatever stringToLong returns for "", and getData then sends
            // no mold when that value is 0.
            moldNoId = StringUtil.stringToLong(moldNameKey);
            partName = id;
            mMoldPartTv.setText(new StringBuilder().append(moldNoName).append(!partName.isEmpty() ? "_" + partName : "").toString());
        }
        // Reached by the mold and part branches, and also by a currKey that matches no branch, so
        // the list reloads in every such case.
        onRefresh();
    }


    /**
     * Load-more requests also show the loading dialog.
     */
    @Override
    protected void loadDown() {
        // 尝试加载更多的数据
        getData(true);
    }

    /**
     * 请求数据
     *
     * @param isShowLoading 是否显示加载动画
     */
    @Override
    protected void getData(boolean isShowLoading) {
        // Zero ids and an empty keyword become null, so those filters are left out of the request.
        BeanOtsShQList beanOtsShQList = new BeanOtsShQList();
        beanOtsShQList.pageSize = pageSize;
        beanOtsShQList.pageNum = pageNum;
        beanOtsShQList.purchaseNo = StringUtil.isNotNUllEmpty(keyWord) ? keyWord : null;
        beanOtsShQList.moldId = moldNoId == 0 ? null : moldNoId;
        // A part number is only sent together with a mold. Without a mold it is sent as "", even
        // if partName still holds an older value.
        beanOtsShQList.partNo = beanOtsShQList.moldId == null ? "" : partName;
        beanOtsShQList.supplierId = (supplierId != 0) ? supplierId : null;
        beanOtsShQList.processId = StringUtil.longRemoveZero(processId);

        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }

        // 网络请求
        Vollytools.getInstance(mThis).JsonPost(beanOtsShQList, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                DialogManger.dismissLoadingDialog();
                // A pageNum of 1 means the request was a refresh, so the pull-to-refresh indicator
                // is stopped; otherwise the load-more footer is stopped.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    DialogManger.dismissLoadingDialog();
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanOtsSHQListALS beanOtsSHQListALS = FastJsonUtils.getSingleBean(response, BeanOtsSHQListALS.class);
                        // A success code with no data shows the "no more data" hint and leaves the
                        // current rows in datas untouched.
                        if (beanOtsSHQListALS == null || beanOtsSHQListALS.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            return;
                        }
                        // The first page replaces the rows; later pages are appended.
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        if (beanOtsSHQListALS != null && beanOtsSHQListALS.getData() != null) {
                            datas.addAll(beanOtsSHQListALS.getData());
                            // Any page whose size differs from pageSize marks the end. For
                            // example, 7 rows when pageSize is 10 turns off further loading.
                            if (beanOtsSHQListALS.getData().size() != pageSize)
                                xRecyclerView.setNoMore(true);
                        }
                        // The adapter gets the whole accumulated list on each response, not just
                        // the new page.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // For a non-success code, the server's message is shown as the empty-list
                        // hint.
                        String stringMessage = FastJsonUtils.getStringMessage(response);
                        setNodataHint(stringMessage);
                    }
                } catch (Exception e) {
                    // By this point the dialog and indicators were already dismissed at the top of
                    // the try block, so a parse failure only logs.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * This override and the two below return 0 for the header, op and suspension-tag layout ids.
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

    // 获得Mold/Part对应数据，显示抽屉
    private void getMoldNo(boolean isOpen) {
        // Clears the stored selection under KEY_FOUR, then stores the current mold id and name
        // under keyMold again, so the drawer starts from the active filter.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, "" + moldNoId, "", moldNoName);
        }
        currKey = keyMold;

        // Opening from the label restarts the drawer at page 1. Load-more calls from
        // onSideMeunRefreshLoad keep the current sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanJson = new BeanMoldByFolder();
        beanJson.pageSize = sidePageSize;
        beanJson.pageNum = sidePageNum;
        // The drawer's own search text filters molds by mold number.
        beanJson.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(beanJson, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS ots = FastJsonUtils.getSingleBean(response, BeanOTSMoldALS.class);
                        if (ots != null && ots.getData() != null) {

                            // The first page clears the drawer list and turns pull-load back on
                            // before the new rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Pull-load stays on only when the page holds exactly sidePageSize
                            // rows. With sidePageSize 20, 20 rows keeps it on, while 13, 0 or more
                            // than 20 rows turn it off.
                            if (ots.getData().size() < sidePageSize && ots.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (ots.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (ots.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> data = AnnotationUtils.copyList(ots.getData());
                            if (data != null) {
                                // seleSide holds the item already chosen for currKey; contains
                                // relies on SideSearchData equality.
                                SideSearchData search = seleSide.get(currKey);
                                if (search != null) {
                                    // On the first page with no search text, a chosen mold that
                                    // the server did not return is added at the top so it stays
                                    // visible. If a later page then returns it, the copy at index
                                    // 0 is removed so it is not listed twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !data.contains(search)) {
                                        sideDataList.add(search);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && data.contains(search)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(data);
                                // With no molds at all, the part column is emptied too.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                // 设置Menu数据
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");

                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Also runs for a non-success code, so the drawer's refresh and load-more
                    // indicators always stop once a response arrives.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获得PartNo数据，显示View
    private void getPartNo(String moldNoName, String moldId) {
        // Clears the stored part under KEY_FIVE before the new mold's parts are loaded.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        // The current part is only stored again when the requested mold is the mold now in the
        // filter, so a different mold never shows the old part as chosen. The part number serves
        // as both id and name.
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, "" + partName, "", partName);
        }
        // Switching currKey to keyPart makes the next setSideData take the part branch.
        currKey = keyPart;

        DialogManger.showLoadingDialog(this);
        BeanPartNo partNo = new BeanPartNo();
        partNo.moldNo = moldNoName;
        partNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(partNo, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    // The column is cleared before the code is checked, so a failed or empty
                    // response leaves it empty.
                    if (partNoSideDataList != null)
                        partNoSideDataList.clear();
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS als = FastJsonUtils.getSingleBean(response, BeanOtsPartNoALS.class);
                        if (als == null || als.getData() == null || als.getData().size() <= 0) {
                            // When a mold has no parts, any stored part choice is dropped as well.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> parts = AnnotationUtils.copyList(als.getData());
                            if (parts != null) {
                                partNoSideDataList.addAll(parts);
                            }
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // Refreshes the part column on every path, including the catch below.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    // 供应商抽屉
    private void getSupplier(boolean isOpen) {
        // Clears the stored supplier under KEY_THREE and stores the current one again, so an
        // existing choice appears selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (supplierId != 0) {
            SideConstant.reducingData(keySupplier, "" + supplierId, "", supplierName);
        }
        currKey = keySupplier;

        // The supplier request is sent with no filter fields set.
        BeanOtsSupplier supplier = new BeanOtsSupplier();
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(supplier, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                // The dialog is only dismissed when isOpen showed it.
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS als = FastJsonUtils.getSingleBean(response, BeanOtsSupplierALS.class);
                        if (als == null || als.getData() == null) {
                            return;
                        }

                        // The new supplier list fully replaces whatever column the drawer last
                        // showed.
                        if (sideDataList != null) {
                            sideDataList.clear();
                        }
                        List<SideSearchData> supplierData = AnnotationUtils.copyList(als.getData());
                        if (supplierData == null) {
                            return;
                        }
                        sideDataList.addAll(supplierData);

                        // With isOpen false, the list is refilled but the drawer is neither
                        // updated nor opened.
                        if (isOpen) {
                            mSideView.setMenuDataList(sideDataList);
                            openMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 工序抽屉
    private void getProcess(boolean isOpen) {
        // Clears the stored process under KEY_SIX and stores the current process id and name
        // again.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SIX)) {
            SideConstant.removeSideOneData(SideConstant.KEY_SIX);
        }
        if (processId != 0) {
            SideConstant.reducingData(keyProcess, "" + processId, "", processName);
        }
        currKey = keyProcess;

        BeanProcess process = new BeanProcess();
        // The flag asks the server for outsourced processes.
        process.mdFlag = 1;//外协
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(process, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_message) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanProcessALS als = FastJsonUtils.getSingleBean(response, BeanProcessALS.class);
                        if (als == null || als.getData() == null) {
                            return;
                        }

                        if (sideDataList != null) {
                            sideDataList.clear();
                        }
                        List<SideSearchData> processList = AnnotationUtils.copyList(als.getData());
                        // A null copy leaves sideDataList cleared, and the drawer is not updated.
                        if (processList != null) {
                            sideDataList.addAll(processList);

                            if (isOpen) {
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
}
