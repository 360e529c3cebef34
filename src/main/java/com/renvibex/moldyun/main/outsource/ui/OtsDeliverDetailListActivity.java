/*
 * Lets the user pick delivery parts from a paged server list and hands the chosen rows back to the
 * screen that opened it. baseInit reads the parts the caller already holds from the "paramList"
 * extra and gives them to the adapter. getData posts BeanDeliverEPartWait built from the current
 * filter fields and keyword, and setOptionalData then works out which loaded rows are not already
 * held. The purchase-order, mold/part, process and supplier labels each open a side menu through a
 * getX method that sets currKey. The item picked there comes back through setSideData, which
 * updates the matching filter fields and calls onRefresh. opR returns the selection with result
 * code 5, but only when every selected row has the same supplier.
 */
package com.renvibex.moldyun.main.outsource.ui;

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
import com.renvibex.moldyun.main.common.bean.BeanProcess;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyList;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartWait;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemDeliverPart;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.OtsDeliverDLWAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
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
 * 发货清单 选择页面
 */
public class OtsDeliverDetailListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * The four filter labels and their texts are not inflated here; baseFindView points them at
     * the base class's generic mLable1..4 views.
     */
    private LinearLayout mBuyNo;
    private LinearLayout mMoldPart;
    private LinearLayout mProcess;
    private LinearLayout mSupplier;
    private TextView mBuyNoTv;
    private TextView mMoldPartTv;
    private TextView mProcessTv;
    private TextView mSupplierTv;
    /**
     * Its click calls adapter.checkAll with the box's new state, and setCheckAllView keeps it in
     * step with the adapter's selection.
     */
    private CheckBox opCheckAll;
    private OtsDeliverDetailListActivity mThis;

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // opView is the layout returned by setOpView, so the ids looked up here must exist in
        // op_ots_sh_detail_list_layout.
        opL = (TextView) opView.findViewById(R.id.baseHL_opL);
        opR = (TextView) opView.findViewById(R.id.baseHL_opR);
        opCheckAll = (CheckBox) opView.findViewById(R.id.baseHL_CheckAll);
        mBuyNo = mLable1;
        mMoldPart = mLable2;
        mProcess = mLable3;
        mSupplier = mLable4;
        mBuyNoTv = mLable1Tv;
        mMoldPartTv = mLable2Tv;
        mProcessTv = mLable3Tv;
        mSupplierTv = mLable4Tv;
    }

    /**
     * op 按钮
     */
    private TextView opL;
    private TextView opR;

    /**
     * 筛选项关键值
     */
    private String keyBuyNo = "otsbuyNoKey";
    /**
     * These keys name the side-menu columns, both as currKey values and as keys into SideConstant;
     * onResume copies them into the static SideConstant KEY_ slots.
     */
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    private String keyProcess = "processKey";
    private String keySupplier = "otsSupplierKey";

    /**
     * 筛选项 模具
     */
    private String moldNoName = "";
    /**
     * 0 means no mold is selected; setSideData and getMoldNo both test for 0, and getData passes
     * the value through StringUtil.numToStrRemoveZero.
     */
    private long moldNoId = 0L;
    /**
     * 筛选项 部件
     */
    private String partName = "";
    /**
     * 筛选项 工序
     */
    private long processId;
    /**
     * Kept next to processId so getProcess can put the current selection back into SideConstant
     * with its display name; the other id/name pairs below are used the same way.
     */
    private String processName;
    /**
     * 筛选项 供应商
     */
    private long supplierId;
    private String supplierName;
    /**
     * 筛选项 采购单号
     */
    private long purchaseId;
    /**
     * Stays null until a purchase order is picked, and getData sends it as it is.
     */
    private String purchaseNo;

    /**
     * 用于存放左滑可筛选数据
     */
    public List<SideSearchData> partNoSideDataList;

    /**
     * XRecyclerView的数据集
     */
    private List<BeanItemDeliverPart> datas;
    /**
     * Loaded rows that are not already in partDatas, rebuilt by setOptionalData after every
     * successful response; check-all and setCheckAllView count against this list, not against
     * datas.
     */
    private List<BeanItemDeliverPart> optionalDatas;
    private OtsDeliverDLWAdapter adapter;
    /**
     * Set in baseInit only when the local file op_audit_cycle_style.json parses and has data;
     * otherwise it stays null.
     */
    public BeanOptions.DataBean options;

    /**
     * Parts the caller already holds, taken from the "paramList" extra; null when the extra is
     * absent, which setOptionalData and isSameSupplier treat as having no prior parts.
     */
    private List<BeanItemDeliverPart> partDatas;

    @Override
    protected int setOpView() {
        return R.layout.op_ots_sh_detail_list_layout;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant's KEY_ slots are static and shared, so they are set again each time the
        // screen resumes. The getX methods clear stored side data through these slots: ONE is
        // purchase order, TWO supplier, THREE process, FOUR mold, FIVE part.
        SideConstant.KEY_ONE = keyBuyNo;
        SideConstant.KEY_TWO = keySupplier;
        SideConstant.KEY_THREE = keyProcess;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;

    }

    @Override
    protected void baseInit() {
        mThis = OtsDeliverDetailListActivity.this;

        mTitle.setText(R.string.ots_deliverDLW_title);
        mSearchInput.setHint(R.string.fuzzySearch_buyNo_moldNo_partNo_process);
        mMoldPartTv.setText(R.string.ots_mold_part);
        mBuyNoTv.setText(R.string.ots_buyNo);
        mProcessTv.setText(R.string.ots_process);
        mSupplierTv.setText(R.string.ots_supplier);

        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        if (getIntent() != null) {
            // The cast is unchecked; if the extra holds another type the failure shows up later,
            // when the list is read as BeanItemDeliverPart.
            partDatas = (List<BeanItemDeliverPart>) getIntent().getSerializableExtra("paramList");
        }

        datas = new ArrayList<>();
        adapter = new OtsDeliverDLWAdapter(mThis);
        // The adapter gets the caller's parts before any data loads, so it already knows them when
        // the first page arrives.
        adapter.setPartDatas(partDatas);
        xRecyclerView.setAdapter(adapter);

        BeanOptions singleBean = FastJsonUtils.getLocalSingleBean(OtsDeliverDetailListActivity.this, "op_audit_cycle_style.json", BeanOptions.class); //获取本地bean 数据
        if (singleBean != null) {
            if (singleBean.getData() != null) {
                options = singleBean.getData();
            }
        }

        partNoSideDataList = new ArrayList<>();

    }

    @Override
    protected void baseEvents() {

        mSideView.setScreeningCallback(mThis);

        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });

        // Check-all only acts when some loaded row is still selectable; with no optional rows it
        // shows a hint instead of calling the adapter.
        opCheckAll.setOnClickListener(v -> {
            if (StringUtil.isNotNUllEmpty(optionalDatas)) {
                adapter.checkAll(opCheckAll.isChecked());
            } else {
                ToastUtil.showSecurity(R.string.Hint_CurrShowNoDataOp);
            }
        });

        mMoldPart.setOnClickListener(v -> {
            getMoldNo(true);
        });

        mProcess.setOnClickListener(v -> {
            getProcess(true);
        });

        mBuyNo.setOnClickListener(v -> {
            getOtsBuyNo(true);
        });

        mSupplier.setOnClickListener(v1 -> {
            getSupplier(true);
        });

        // Needs at least one selected row, all from one supplier. The result reuses the launching
        // intent: "paramLongId" carries the process filter id (0 when none is set) and "paramList"
        // carries the selected rows. Result code 5 is what the caller receives.
        opR.setOnClickListener(v -> {
            if (adapter.getSeleDatas().size() > 0) {
                if (!isSameSupplier(adapter.getSeleDatas())) {
                    ToastUtil.showSecurity(R.string.ots_hint_PleaseSelectDataFromTheSameSupplier);
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("paramLongId", processId);
                intent.putExtra("paramList", (Serializable) adapter.getSeleDatas());
                setResult(5, intent);
                mThis.finish();

            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);

            }
        });

        // Closes without setResult, so the caller gets the default cancelled result.
        opL.setOnClickListener(v -> {
            mThis.finish();
        });

    }

    /**
     * 左侧滑 下拉/上拉 刷新
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the mold/part and purchase-order columns page through the server; process and
        // supplier load in a single request and have no refresh or paging branch here.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        } else if (currKey.equals(keyBuyNo)) {
            getOtsBuyNo(false);
        }
    }

    /**
     * 回调数据到 侧边搜索栏
     * 若侧边搜索栏显示首次显示  则会直接显示/  若已显示则将会回调点击的详细项   id name
     *
     * @param id
     * @param name
     */
    @Override
    protected void setSideData(String id, String name) {

        // Each branch returns early when the picked value equals the current filter, so choosing
        // the same item again does not reload the list. Otherwise it stores the new id and name,
        // updates the label (an id of 0 restores the default label text) and falls through to
        // onRefresh.
        if (keyProcess.equals(currKey)) {
            if (processId == StringUtil.stringToLong(id)) {
                return;
            }
            processId = StringUtil.stringToLong(id);
            processName = name;
            mProcessTv.setText(name);
            if (processId == 0L) {
                mProcessTv.setText(R.string.ots_process);
            }

        } else if (keyBuyNo.equals(currKey)) {
            if (purchaseId == StringUtil.stringToLong(id)) {
                return;
            }
            purchaseId = StringUtil.stringToLong(id);
            purchaseNo = name;

            mBuyNoTv.setText(name);
            if (purchaseId == 0L) {
                mBuyNoTv.setText(R.string.ots_buyNo);
            }

        } else if (keyMold.equals(currKey)) {
            // Picking a mold also takes whatever part is currently stored in SideConstant for the
            // part column. The early return needs both the mold id and that part to be unchanged.
            // Example: mold "M01" with part "P3" shows "M01_P3"; with no part it shows "M01"; an
            // empty mold name restores the default label.
            String ids = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (ids == null) ids = "";

            if (id.equals(moldNoId + "")) {
                if (partName.equals(ids)) {
                    return;
                }
            }
            partName = ids;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);

            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.ots_mold_part);
            } else {
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
            }

        } else if (keyPart.equals(currKey)) {
            // Mirror of the mold branch: the part id is the part name itself, and the mold id and
            // name are read back from SideConstant's mold column, with a null id treated as "".
            // The reload is skipped only when both part and mold are unchanged.
            String key = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String mold = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (key == null) key = "";
            if (id.equals(partName)) {
                if ((moldNoId + "").equals(key)) {
                    return;
                }
            }
            moldNoName = mold;
            moldNoId = StringUtil.stringToLong(key);
            partName = id;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));

        } else if (keySupplier.equals(currKey)) {
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;

            mSupplierTv.setText(name);
            if (supplierId == 0L) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        }

        onRefresh();
    }

    /**
     * 左侧滑 点击事件
     *
     * @param pkId
     */
    @Override
    public void onickItem(String pkId) {
        // Only clicks in the mold column are handled; any other key is ignored.
        if (keyMold.equals(pkId)) {
            String name = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String ids = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());

            // Choosing a mold reloads its parts. Clearing the mold
            // empties the part column and sets currKey back to keyMold, since getPartNo would
            // otherwise have left it at keyPart.
            if (StringUtil.isNotNUllEmpty(ids)) {
                getPartNo(name, ids);

            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * 获取数据
     *
     * @param isShowLoading 是否显示加载框
     */
    @Override
    protected void getData(boolean isShowLoading) {
        // Every filter goes in on each request, so changing one filter keeps the others in force;
        // the zero ids of unset filters go through StringUtil.numToStrRemoveZero.
        BeanDeliverEPartWait param = new BeanDeliverEPartWait();
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        param.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        param.partNo = partName;
        param.processId = StringUtil.numToStrRemoveZero(processId + "", true);
        param.supplierId = StringUtil.numToStrRemoveZero(supplierId + "", true);
        param.purchaseId = StringUtil.numToStrRemoveZero(purchaseId + "", true);
        param.purchaseNo = purchaseNo;
        param.appKeyLike = keyWord;
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }

        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String e) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // pageNum 1 means a refresh, so the refresh indicator is stopped; any later page
                // stops the load-more indicator instead. onError does not rebuild optionalDatas.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (isShowLoading) {
                        DialogManger.dismissLoadingDialog();
                    }
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDeliverEPartWaitALS bean = FastJsonUtils.getSingleBean(result, BeanDeliverEPartWaitALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (pageNum == 1) {
                                // Page 1 replaces the list, and later pages append to it.
                                datas.clear();
                            }
                            datas.addAll(bean.getData());
                            // Any page whose size differs from pageSize is treated as the last
                            // one. For example, with pageSize 20 a reply of 7 rows sets no-more.
                            if (bean.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();

                            } else {
                                // Reached when page 1 comes back empty; the list then shows the
                                // no-data hint and the adapter is not updated.
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }

                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }

                    // Rebuilt after every response, success or not, so check-all and
                    // setCheckAllView work against the rows currently loaded.
                    setOptionalData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取模具位号
     *
     * @param isOpen
     */
    private void getMoldNo(boolean isOpen) {

        // Clears the stored mold side data, then puts back the active mold via reducingData so the
        // menu still shows it as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }

        // currKey is set before the request so that later side-menu clicks, setSideData and
        // onSideMeunRefreshLoad route to the mold column.
        currKey = keyMold;
        // Opening from the label starts again at side page 1. A call with isOpen false (pull
        // refresh or load more) keeps whatever sidePageNum the base class has set.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(OtsDeliverDetailListActivity.this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;

        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }

        Vollytools.getInstance(OtsDeliverDetailListActivity.this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String e) {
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
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS bean = FastJsonUtils.getSingleBean(result, BeanOTSMoldALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more stays on only when exactly sidePageSize items arrive. A
                            // shorter, empty or larger page turns it off.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (bean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);

                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(bean.getData());
                            if (datas != null) {
                                // On page 1 with no keyword, a selected item missing from the
                                // results is added first (the list was just cleared, so it lands
                                // at index 0) to keep it visible. On later pages with no keyword,
                                // if that item turns up in the new data, the entry at index 0 is
                                // removed so it does not appear twice.
                                SideSearchData seleDataInfo = seleSide.get(currKey);
                                if (seleDataInfo != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//当设置了，第一次第一页，并且搜索关键字为空，没有选中的数据时设置选中的数据到列表中，其他时候不管
                                        if (!datas.contains(seleDataInfo)) {
                                            sideDataList.add(seleDataInfo);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (datas.contains(seleDataInfo)) {
                                            sideDataList.remove(0);//当不是第一次，第一页，搜索关键字为空时，将第一条数据删除，其他时候不管
                                        }
                                    }
                                }

                                sideDataList.addAll(datas);

                                // An empty mold list also empties the part column, so parts from
                                // an earlier mold are not shown.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }

                                // Mold and part columns are handed to the side view together; the
                                // part list keeps whatever getPartNo last loaded.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");

                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取部件号
     *
     * @param mold
     * @param moldId
     */
    private void getPartNo(String mold, String moldId) {
        // Clears the stored part data. The current part selection is put back only when the mold
        // being loaded is the mold in the active filter, so a different mold starts with no part
        // selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }

        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // From here side clicks go to the part column; onickItem sets this back to keyMold when
        // the mold is cleared.
        currKey = keyPart;
        DialogManger.showLoadingDialog(OtsDeliverDetailListActivity.this);
        BeanPartNo bean = new BeanPartNo();
        bean.moldNo = mold;
        bean.moldId = moldId;

        Vollytools.getInstance(OtsDeliverDetailListActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The part list is emptied before parsing so parts of the previously clicked
                    // mold never mix with the new ones.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS bean = FastJsonUtils.getSingleBean(result, BeanOtsPartNoALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {

                            DialogManger.dismissLoadingDialog();

                            List<SideSearchData> datas = AnnotationUtils.copyList(bean.getData());
                            if (datas != null) {
                                partNoSideDataList.addAll(datas);
                            }

                        } else {
                            // With no parts for this mold, the stored part selection is also
                            // dropped.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();

                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The part column is redrawn after every reply, including failure codes and
                    // parse exceptions, but not on onError, which only closes the dialog.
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
     * 获取采购单号
     */
    private void getOtsBuyNo(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (purchaseId != 0) {
            SideConstant.reducingData(keyBuyNo, purchaseId + "", "", purchaseNo);
        }
        currKey = keyBuyNo;

        BeanBuyList bean = new BeanBuyList();
        // Only purchase orders with status OtsEnum.BuyStatus.已通过 are listed, and the side search
        // keyword matches against the order number.
        bean.purchaseStatusList = OtsEnum.BuyStatus.已通过.getCode() + "";
        bean.purchaseNo = sideKeyWord;
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        // Unlike getMoldNo, this uses sidePageNum as it stands even when opened from the label.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
            if (isOpen) {
                DialogManger.showLoadingDialog(mThis);
            }
        }
        Vollytools.getInstance(OtsDeliverDetailListActivity.this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String e) {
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
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanBuyListALS bean = FastJsonUtils.getSingleBean(result, BeanBuyListALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }

                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);

                            } else if (bean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);

                            }

                            List<SideSearchData> datas = AnnotationUtils.copyList(bean.getData());
                            if (datas != null) {
                                SideSearchData seleDataInfo = seleSide.get(currKey);
                                if (seleDataInfo != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//当设置了，第一次第一页，并且搜索关键字为空，没有选中的数据时设置选中的数据到列表中，其他时候不管
                                        if (!datas.contains(seleDataInfo)) {
                                            sideDataList.add(seleDataInfo);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (datas.contains(seleDataInfo)) {
                                            sideDataList.remove(0);//当不是第一次，第一页，搜索关键字为空时，将第一条数据删除，其他时候不管
                                        }
                                    }
                                }

                                sideDataList.addAll(datas);

                                // Purchase orders use a single-column menu with refresh support,
                                // unlike the two-column mold/part menu.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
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
     * 获取工序
     */
    private void getProcess(boolean isOpen) {

        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }

        if (processId != 0L) {
            SideConstant.reducingData(keyProcess, processId + "", "", processName);
        }

        // The process list comes from one request with no paging or keyword, so the previous
        // column content is simply replaced.
        currKey = keyProcess;
        BeanProcess bean = new BeanProcess();
        bean.mdFlag = 1;

        if (isOpen) {
            DialogManger.showLoadingDialog(OtsDeliverDetailListActivity.this);

        }
        Vollytools.getInstance(OtsDeliverDetailListActivity.this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String e) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String result) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }

                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanProcessALS data = FastJsonUtils.getSingleBean(result, BeanProcessALS.class);
                        if (data != null && data.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(data.getData());
                            if (datas != null) {
                                sideDataList.addAll(datas);
                                // With isOpen false the list is refilled but the menu is neither
                                // redrawn nor opened.
                                if (isOpen) {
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
     * 获取供应商
     */
    private void getSupplier(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }

        if (supplierId != 0L) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }

        currKey = keySupplier;
        // The request is a fresh BeanOtsSupplier with no fields set here and no paging; as with
        // processes, the whole reply replaces the column.
        BeanOtsSupplier bean = new BeanOtsSupplier();

        if (isOpen) {
            DialogManger.showLoadingDialog(OtsDeliverDetailListActivity.this);
        }

        Vollytools.getInstance(OtsDeliverDetailListActivity.this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int errorCode, String e) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String result) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }

                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS data = FastJsonUtils.getSingleBean(result, BeanOtsSupplierALS.class);
                        if (data != null && data.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> datas = AnnotationUtils.copyList(data.getData());
                            if (datas != null) {
                                sideDataList.addAll(datas);
                                if (isOpen) {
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
     * 设置可选择的管理数据
     */
    private void setOptionalData() {
        // The same list object is reused, so any holder of optionalDatas sees the update.
        if (optionalDatas == null) {
            optionalDatas = new ArrayList<>();
        } else {
            optionalDatas.clear();
        }
        if (partDatas != null && partDatas.size() > 0) {
            // Filtering relies on List.contains, that is, on how BeanItemDeliverPart defines
            // equality. Example: 5 loaded rows, 2 of them already in partDatas, leave 3 optional
            // rows. With no prior parts, every loaded row is optional.
            for (BeanItemDeliverPart explore : datas) {
                if (!partDatas.contains(explore)) {
                    optionalDatas.add(explore);
                }
            }
        } else {
            optionalDatas.addAll(datas);
        }
    }

    /**
     * 判断是否为同一供应商
     *
     * @param seleDatas
     */
    private boolean isSameSupplier(List<BeanItemDeliverPart> seleDatas) {

        // seleDatas must not be empty when partDatas is empty, since the first selection then
        // becomes the reference. The opR handler checks for at least one row before calling this.
        boolean isSameSupplier = true;
        BeanItemDeliverPart first = null;
        // 已有部件时，以其第一项为基准
        if (partDatas != null && partDatas.size() > 0) {
            first = partDatas.get(0);
        }

        if (first == null) {
            first = seleDatas.get(0);
        }

        // 判断所选择的部件 是否为同一个供应商
        for (BeanItemDeliverPart part : seleDatas) {
            if (isSameSupplier) {
                // Null supplier ids are normalised by StringUtil.removeLongNull before the
                // comparison. Example: a reference supplier of 7 and selections 7, 7, 9 give false
                // at the third row, and the loop stops on the next pass.
                if (StringUtil.removeLongNull(first.getSupplierId()) != StringUtil.removeLongNull(part.getSupplierId())) {
                    isSameSupplier = false;
                }
            } else {
                break;
            }
        }
        return isSameSupplier;
    }

    /**
     * 重置check view状态
     */
    public void setCheckAllView() {
        // The box counts as checked only when the number of selected rows equals the number of
        // optional rows. Example: 3 optional rows with 3 selected checks it, while 2 selected
        // leaves it unchecked. An empty selection or an empty optional list always unchecks it.
        List<BeanItemDeliverPart> seleDatas = adapter.getSeleDatas();
        if (seleDatas == null || seleDatas.size() == 0) {
            opCheckAll.setChecked(false);
            return;
        } else {
            if (optionalDatas == null || optionalDatas.size() == 0) {
                opCheckAll.setChecked(false);
                return;
            }
        }
        opCheckAll.setChecked(seleDatas.size() == optionalDatas.size());
    }


}
