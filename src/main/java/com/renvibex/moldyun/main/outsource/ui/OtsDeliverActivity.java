/*
 * Shows a paged list of outsourced delivery notes that can be filtered by mold with part number,
 * by supplier, by a delivery date range and by a search keyword. Each filter change updates its
 * label and calls onRefresh, after which getData posts the current filter fields with pageNum and
 * pageSize and either replaces or extends the adapter's list. Mold and supplier options are
 * fetched into the shared sideDataList and shown in the side menu; tapping a mold fetches its part
 * numbers into partNoSideDataList as a second level. The shared field currKey records which option
 * list is open, and setSideData branches on it, so each fetch method sets it before the menu
 * reports a selection. onResume writes the three keys into static SideConstant slots, which the
 * fetch methods read to drop the stored selection before loading.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryList;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.DeliverAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外协交货单列表界面
 */
public class OtsDeliverActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    private OtsDeliverActivity mThis;
    private LinearLayout mMoldPart;
    private LinearLayout mSupplier;
    private LinearLayout mTime;
    private TextView mMoldPartTv;
    private TextView mSupplierTv;
    private TextView mTimeTv;
    private DoubleTimePickerView pvTime;
    private List<BeanDeliveryListALS.DataBean> datas;
    private DeliverAdapter adapter;
    /**
     * Keys naming the three side-menu lists; currKey is compared against them to decide which kind
     * of selection setSideData is applying.
     */
    private String keyMold = "moldNoKey";               //模具编号（模号）
    private String keyPart = "partNoKey";               //模具零件号（件号）
    private String keySupplier = "otsSupplierKey";      //供应商key
    /**
     * Current mold filter; a moldNoId of 0 means no mold is chosen, and getData then sends a null
     * moldId.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    /**
     * Part number chosen under the current mold; empty means no part filter, and it is only sent
     * while a mold is set.
     */
    private String partName = "";
    /**
     * A supplierId of 0 means no supplier filter; the label then shows its default text.
     */
    private long supplierId;
    private String supplierName;
    /**
     * Both dates stay null until the picker sets them and become empty strings when the picker
     * reports a cleared range.
     */
    private String startDate;//时间筛选
    private String endDate;
    /**
     * Filled in baseInit from a local JSON asset; it stays null when the asset yields no data.
     */
    public BeanOptions.DataBean options;//审核周期单选数据
    /**
     * Second-level part-number list shown beside the mold list; refilled by getPartNo and emptied
     * when no mold id is tapped or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the add screen started below; result code 11 (a delivery saved
        // there) reloads the list.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    /**
     * Reuses the base screen's first three filter labels for mold and part, supplier and delivery
     * date, and hides the fourth label.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mMoldPart = mLable1;
        mSupplier = mLable2;
        mTime = mLable3;
        mMoldPartTv = mLable1Tv;
        mSupplierTv = mLable2Tv;
        mTimeTv = mLable3Tv;
        mLable4.setVisibility(View.GONE);
    }

    /**
     * The SideConstant slots are static, so they are reassigned on each resume; getSupplier,
     * getMoldNo and getPartNo read KEY_THREE, KEY_FOUR and KEY_FIVE to remove the previous stored
     * selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * Sets title, hint and label texts, hides the base op bar and the plain floating button in
     * favour of the image button, creates the empty list and adapter, and registers this activity
     * as the side view's screening callback so that onickItem receives mold taps.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_deliver_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingdeliverNo);
        mMoldPartTv.setText(R.string.ots_mold_part);
        mSupplierTv.setText(R.string.ots_supplier);
        mTimeTv.setText(R.string.ots_deliveryDate);


        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        datas = new ArrayList<>();
        adapter = new DeliverAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // Read from a bundled JSON file; a missing file or missing data leaves options unset
        // rather than failing.
        BeanOptions toBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (toBean != null && toBean.getData() != null) {
            options = toBean.getData();
        }
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
    }

    /**
     * Each filter label opens its own chooser, and the image button opens the edit screen in add
     * mode with request code 4 so onActivityResult can reload the list afterwards.
     */
    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mMoldPart.setOnClickListener(view -> {
            getMoldNo(true);
        });
        mSupplier.setOnClickListener(view -> {
            getSupplier(true);
        });
        mTime.setOnClickListener(view -> {
            initTime();
        });
        fbImg.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, OtsDeliverEditActivity.class);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            startActivityForResult(intent, 4);
        });
    }

    /**
     * Only the mold and part lists are reloaded when the side menu pages; the supplier request
     * sends no page fields.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    /**
     * Applies a side-menu pick according to currKey; when the pick matches the active filter it
     * returns early and no request is sent, otherwise it updates the label and reloads from the
     * first page through onRefresh.
     */
    @Override
    protected void setSideData(String key, String value) {
        if (keySupplier.equals(currKey)) {
            // The key is parsed to a long id, so picking the already active supplier does nothing.
            if (supplierId == StringUtil.stringToLong(key)) return;
            supplierId = StringUtil.stringToLong(key);
            supplierName = value;
            mSupplierTv.setText(value);
            // An id of 0 puts the default label text back instead of the picked value.
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        } else if (keyMold.equals(currKey)) {//模具编号
            // The part stored under keyPart is read so a mold pick keeps any part chosen in the
            // second level; with mold id 12 and part "A3" already active, picking mold 12 again
            // with "A3" stored returns without reloading.
            String partNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNo == null) partNo = "";
            if (key.equals(moldNoId + "") && partName.equals(partNo)) return;
            partName = partNo;
            moldNoName = value;
            moldNoId = StringUtil.stringToLong(key);
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.ots_mold_part);
            } else {
                // With mold "M01" and part "P2" the label reads "M01_P2"; with no part it reads
                // just "M01".
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
            }
        } else if (keyPart.equals(currKey)) {//零件号
            // A part pick takes its mold id and name from the stored mold selection, so mold and
            // part are always updated together.
            String moldNo = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldNo == null) moldNo = "";
            if (key.equals(partName) && (moldNoId + "").equals(moldNo)) return;
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldNo);
            partName = key;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
        }
        onRefresh();
    }

    /**
     * When a mold that has an id is tapped, its part numbers are loaded; otherwise the part level
     * is emptied, currKey falls back to the mold key and the stored part selection is removed.
     */
    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            String moldNo = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                getPartNo(moldNo, moldId);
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
     * Builds the request from the current filters; on page 1 the list is replaced, on later pages
     * the new rows are appended.
     */
    @Override
    protected void getData(boolean isshowDialog) {
        BeanDeliveryList submitBean = new BeanDeliveryList();
        submitBean.pageNum = pageNum;
        submitBean.pageSize = pageSize;
        // A part number is sent only together with a mold; with moldNoId 0 the moldId is null and
        // partNo is empty.
        submitBean.moldId = moldNoId == 0 ? null : moldNoId;
        submitBean.partNo = submitBean.moldId == null ? "" : partName;
        submitBean.supplierId = StringUtil.numToStrRemoveZero(supplierId + "", true);
        submitBean.deliverNo = keyWord;
        submitBean.startDate = startDate;
        submitBean.endDate = endDate;
        if (isshowDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(submitBean, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                // On failure only the indicator matching the page is stopped: refresh for page 1,
                // load-more otherwise.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String s) {
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    DialogManger.dismissLoadingDialog();
                    // A non-success code shows the server's message as the no-data hint and leaves
                    // the list as it was.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanDeliveryListALS beans = FastJsonUtils.getSingleBean(s, BeanDeliveryListALS.class);
                        if (beans != null && beans.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (beans != null && beans.getData() != null) {
                                datas.addAll(beans.getData());
                                // A page shorter than pageSize ends paging; with pageSize 20, a
                                // page of 7 rows stops it, while exactly 20 keeps load-more
                                // enabled.
                                if (beans.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // On page 1 the list was cleared first, so an empty first page shows
                            // the no-data hint rather than old rows.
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
                        String msg = FastJsonUtils.getStringMessage(s);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取模具编号数据
     *
     * @param isOPen true打开弹框
     */
    private void getMoldNo(final boolean isOPen) {
        // The stored mold selection is removed and, when a mold is active, rewritten from this
        // screen's moldNoId and moldNoName, so the menu reflects this screen's own filter.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        // currKey is set before the request so the next pick and onSideMeunRefreshLoad treat the
        // menu as the mold list.
        currKey = keyMold;
        // Opening from the label restarts paging at 1; calls from onSideMeunRefreshLoad keep the
        // current sidePageNum.
        if (isOPen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder toBean = new BeanMoldByFolder();
        toBean.pageSize = sidePageSize;
        toBean.pageNum = sidePageNum;
        toBean.moldNo = sideKeyWord;
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(toBean, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beans = FastJsonUtils.getSingleBean(s, BeanOTSMoldALS.class);
                        if (beans != null && beans.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is turned off when a page is shorter than sidePageSize,
                            // empty, or longer than sidePageSize; with sidePageSize 20, exactly 20
                            // rows keeps it on and 5 rows turns it off.
                            if (beans.getData().size() < sidePageSize && beans.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beans.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beans.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> tt = AnnotationUtils.copyList(beans.getData());
                            if (tt != null) {
                                // On the first unfiltered page the selected mold is put at the top
                                // when the page does not contain it; on a later unfiltered page
                                // that does contain it, the entry at index 0 is removed so the
                                // pinned copy goes away.
                                SideSearchData selectData = seleSide.get(currKey);
                                if (selectData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!tt.contains(selectData)) {
                                            sideDataList.add(selectData);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (tt.contains(selectData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(tt);
                                // An empty mold list also empties the part-number level.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOPen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both side indicators are stopped after any response, including a non-success
                    // code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取模具零件号数据
     *
     * @param moldNo 请求模具编号（模号）
     */
    private void getPartNo(String moldNo, String moldId) {
        // The stored part selection is removed and rewritten from partName only when the tapped
        // mold is the active one, so a part chosen under another mold is not carried over.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // currKey switches to the part key so the next pick is applied by the part branch of
        // setSideData.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo submitBean = new BeanPartNo();
        submitBean.moldNo = moldNo;
        submitBean.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(submitBean, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                // The list is cleared before parsing, so an empty, failed or unparsable response
                // leaves the second level empty; an empty result also removes the stored part
                // selection.
                if (partNoSideDataList != null)
                    partNoSideDataList.clear();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS beans = FastJsonUtils.getSingleBean(s, BeanOtsPartNoALS.class);
                        if (beans != null && beans.getData() != null &&
                                beans.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> tt = AnnotationUtils.copyList(beans.getData());
                            if (tt != null)
                                partNoSideDataList.addAll(tt);
                        } else {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second level is redrawn after every response, but onError leaves it
                    // unchanged.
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
     * 获取供应商数据
     *
     * @param isOpen 打开供应商列表对话框
     */
    private void getSupplier(final boolean isOpen) {
        // Follows the same clear-and-rewrite pattern as getMoldNo for the supplier key; the
        // request has no paging or keyword, so the whole list is replaced each time.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (supplierId != 0) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        currKey = keySupplier;
        BeanOtsSupplier toBean = new BeanOtsSupplier();
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(toBean, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String s) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS beans = FastJsonUtils.getSingleBean(s, BeanOtsSupplierALS.class);
                        if (beans != null && beans.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> tt = AnnotationUtils.copyList(beans.getData());
                            if (tt != null) {
                                sideDataList.addAll(tt);
                                // The list is only pushed to the menu and opened when isOpen is
                                // true; otherwise sideDataList is just refilled.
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

    private void initTime() {
        // The picker starts from the current startDate and endDate, and its callback either sets a
        // new range, clears it, or returns without reloading.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, item -> {
            if (item != null && item.size() == 2) {
                String s = item.get(0);
                String s2 = item.get(1);
                // An unchanged range returns before any reload.
                if (s.equals(startDate) && s2.equals(endDate)) return;
                long startTime = DateUtils.getTimestamp(DateUtils.timeformat, s);
                long endTime = DateUtils.getTimestamp(DateUtils.timeformat, s2);
                // A reversed range is refused before the new dates are stored, so the label and
                // list are left as they were.
                if (startTime > endTime) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = s;
                endDate = s2;
                // Both dates are reformatted from the stored format to a short one and joined with
                // " ~ " for the label.
                String timeData = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mTimeTv.setText(timeData);
            } else if (item == null) {
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.ots_deliveryDate))) {
                    return;
                }
                mTimeTv.setText(R.string.ots_deliveryDate);
                startDate = "";
                endDate = "";
            }
            // Reached after a stored or cleared range, and also for a non-null result of any size
            // other than two, which changes no filter.
            onRefresh();
        });
        // Shown only when it is not already visible.
        if (!pvTime.isShowing()) pvTime.show();
    }

}
