/*
 * Shows outsourced receipt records as a paged list, filtered by mold and part number, supplier and
 * date range, with a horizontal strip of per-day labels above it. Each filter tab fetches options
 * over the network and fills the side menu (getMoldNo, getSupplier, getPartNo), and each pick
 * comes back through setSideData. setSideData stores the pick in the filter fields, updates the
 * tab label and calls the inherited onRefresh. loadDown sends those fields in getData and also
 * calls getDateLable. The shared currKey records which filter the side menu belongs to, and
 * onResume must bind this screen's keys into SideConstant before any menu is built.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsDateLable;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsDateLableALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsHList;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.OtsDateLabeAdapter;
import com.renvibex.moldyun.main.outsource.dao.OtsShAdapter;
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
 * 外协-收货模块
 */
public class OtsSHActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    /**
     * Tab containers in the suspension tag; clicking them opens the mold menu, the supplier menu
     * or the date range picker.
     */
    private LinearLayout mMoldNo, mSupplier, mTime;
    private RecyclerView mDateRv;
    private TextView mMoldNoTv, mSupplierTv, mTimeTv;
    /**
     * Side menu keys; one of them is stored in currKey to route menu callbacks, and onResume
     * copies them into SideConstant.KEY_THREE, KEY_FOUR and KEY_FIVE.
     */
    private String keyMold = "moldNoKey", keyPart = "partNoKey", keySupplier = "otsSupplierKey";
    private List<BeanOtsSHListALS.DataBean> datas;
    private OtsShAdapter adapter;
    private OtsDateLabeAdapter mDateAdapter;
    private OtsSHActivity mThis;
    /**
     * oneDayTime is 86,400,000 ms and gapTime is six days (518,400,000 ms), so the label window
     * from zero - gapTime to zero spans seven calendar days including today; zero is replaced in
     * baseInit by DateUtils.getTodayZero().
     */
    private long oneDayTime = 86400 * 1000, gapTime = 86400 * 7 * 1000 - 86400 * 1000, zero = 0;
    /**
     * moldNoName and partName start as empty strings because setSideData calls equals and isEmpty
     * on them; supplierName, startDate and endDate start null until set.
     */
    private String moldNoName = "", partName = "", supplierName, startDate, endDate;
    /**
     * A value of 0 means no filter: getData sends a null moldId when moldNoId is 0, and the
     * supplier tab falls back to its placeholder text when supplierId is 0.
     */
    private long moldNoId = 0, supplierId;
    /**
     * Placeholder date labels, reused and cleared on each getDateLable call so the strip is never
     * empty while the request is in flight.
     */
    private List<BeanOtsDateLableALS.DataBean> nodata;
    //部番下拉
    public List<SideSearchData> partNoSideDataList;

    /**
     * Rebuilt on every tab click in initTime with the current range as its initial values.
     */
    private DoubleTimePickerView pvTime;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        // This layout holds the three filter tabs and the date strip that baseFindView looks up.
        return R.layout.tag_ots_sh;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View op, View heardRootView, View SuspensionTag) {
        // All lookups use the suspension tag view, because the op and header views are hidden in
        // baseInit.
        mMoldNo = SuspensionTag.findViewById(R.id.ots_sh_MoldNo);
        mSupplier = SuspensionTag.findViewById(R.id.ots_sh_supplier);
        mTime = SuspensionTag.findViewById(R.id.ots_sh_time);
        mMoldNoTv = SuspensionTag.findViewById(R.id.ots_sh_moldNo_tv);
        mSupplierTv = SuspensionTag.findViewById(R.id.ots_sh_supplier_tv);
        mTimeTv = SuspensionTag.findViewById(R.id.ots_sh_time_tv);
        mDateRv = SuspensionTag.findViewById(R.id.ots_sh_date);
    }


    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_SH_title);
        mRight2.setImageResource(R.mipmap.nav_ic_fast_receipt);
        mRight2.setVisibility(View.VISIBLE);
        // The op area, its gap and fb are hidden; fbImg is shown instead and opens the add-receipt
        // screen.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        adapter = new OtsShAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        // Picker options come from a local JSON asset and replace the inherited options only when
        // both the bean and its data are non-null.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        mDateAdapter = new OtsDateLabeAdapter(mThis);
        // Horizontal manager so the per-day labels scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mThis, LinearLayoutManager.HORIZONTAL, false);
        // Computed once here, so the seven-day label window stays anchored to the day the screen
        // was created, even across later refreshes.
        zero = DateUtils.getTodayZero();
        mDateRv.setLayoutManager(linearLayoutManager);
        mDateRv.setAdapter(mDateAdapter);
        partNoSideDataList = new ArrayList<>();
        // Lets the side view report item clicks back through onickItem, which drives the
        // mold-to-part cascade.
        mSideView.setScreeningCallback(mThis);
        mHeardRoot.setVisibility(View.GONE);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mMoldNo.setOnClickListener(view -> {
            getMoldNo(true);
        });
        // Opens the receipt detail list with status 1001 and request code 4; the date label
        // callback below does the same but also passes the tapped date.
        mRight2.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, OtsSHDetailListActivity.class);
            intent.putExtra("paramIntStatus", 1001);
            startActivityForResult(intent, 4);
        });
        mDateAdapter.setCallBack(date -> {
            Intent intent = new Intent(mThis, OtsSHDetailListActivity.class);
            intent.putExtra("paramString", date);
            intent.putExtra("paramIntStatus", 1001);
            startActivityForResult(intent, 4);
        });
        mSupplier.setOnClickListener(view -> {
            getSupplier(true);
        });
        mTime.setOnClickListener(view -> {
            initTime();
        });
        fbImg.setOnClickListener(view -> {
            // Opens the edit screen in add mode under the same request code 4 as the detail list.
            Intent intent = new Intent(mThis, OtsSHEditActivity.class);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            startActivityForResult(intent, 4);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // These SideConstant fields are static and read by getMoldNo, getSupplier and getPartNo,
        // so setting them on every resume keeps those methods working on this screen's keys.
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the mold and part menus page through results; the supplier list is loaded in a
        // single request, so no paging is done for it.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    /**
     * Each branch returns early when the pick equals the current filter, so reselecting the same
     * item triggers no reload; otherwise the branch updates the filter and tab label, and the
     * final onRefresh reloads.
     */
    @Override
    protected void setSideData(String id, String name) {
        if (keySupplier.equals(currKey)) {
            // Ids arrive as strings and are converted with StringUtil.stringToLong before
            // comparison and storage.
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            mSupplierTv.setText(name);
            // Selecting the entry with id 0 clears the supplier filter and restores the
            // placeholder label.
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        } else if (keyMold.equals(currKey)) {
            // A mold pick also reads the part currently selected in SideConstant, treating null as
            // "", so both halves of the mold_part filter update together.
            String side_part = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (side_part == null) {
                side_part = "";
            }
            // For example, with moldNoId 12 and partName "A", picking id "12" while the part
            // selection is still "A" returns without a refresh.
            if (id.equals("" + moldNoId) && partName.equals(side_part)) {
                return;
            }
            partName = side_part;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            if (moldNoName.isEmpty()) {
                mMoldNoTv.setText(R.string.ots_mold_part);
            } else {
                // Label is the mold name alone, or "M01_A" style when a part is also chosen.
                mMoldNoTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
            }
        } else if (keyPart.equals(currKey)) {
            //获取模号
            String side_mold_id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // A part pick takes the mold id and name from SideConstant, since a part is meaningful
            // only together with its mold.
            String side_mold_name = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (side_mold_id == null) {
                side_mold_id = "";
            }
            // Returns early when both the part id and the mold id match the current filter.
            if (id.equals(partName) && ("" + moldNoId).equals(side_mold_id)) {
                return;
            }
            moldNoName = side_mold_name;
            moldNoId = StringUtil.stringToLong(side_mold_id);
            partName = id;
            // Unlike the mold branch, no placeholder is shown here when moldNoName is empty.
            mMoldNoTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        }
        onRefresh();
    }

    @Override
    protected void loadDown() {
        // The list and the date labels are both reloaded on every pull-down or refresh.
        getData(true);
        //获取时间label
        getDateLable();
    }

    @Override
    protected void getData(boolean load) {
        //获取收货
        BeanOtsHList beanOtsHList = new BeanOtsHList();
        // pageNum and pageSize are inherited paging state; page 1 means a fresh load.
        beanOtsHList.pageNum = pageNum;
        beanOtsHList.pageSize = pageSize;
        // moldId is sent as null rather than 0 when no mold is chosen, and partNo is sent only
        // together with a mold, since a part alone is not a usable filter.
        beanOtsHList.moldId = moldNoId == 0 ? null : moldNoId;
        beanOtsHList.partNo = beanOtsHList.moldId == null ? "" : partName;
        beanOtsHList.supplierId = StringUtil.numToStrRemoveZero("" + supplierId, true);
        beanOtsHList.startDate = startDate;
        beanOtsHList.endDate = endDate;
        // The blocking loading dialog appears only when load is true, as it is from loadDown.
        if (load) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanOtsHList, new MyCallback<String>() {
            @Override
            public void onResponse(String itemListJson) {
                try {
                    // Ends the matching pull animation, refresh for page 1 and load-more
                    // otherwise, before the response is parsed.
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    DialogManger.dismissLoadingDialog();
                    int code = FastJsonUtils.getIntCode(itemListJson);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOtsSHListALS beanOtsApplyALS = FastJsonUtils.getSingleBean(itemListJson, BeanOtsSHListALS.class);
                        if (beanOtsApplyALS != null && beanOtsApplyALS.getData() != null) {
                            //下拉刷新
                            if (pageNum == 1) {
                                // Page 1 replaces the list; later pages append to it.
                                datas.clear();
                            }
                            if (beanOtsApplyALS != null && beanOtsApplyALS.getData() != null) {
                                datas.addAll(beanOtsApplyALS.getData());
                                // A page whose size differs from pageSize ends paging; for
                                // example, with pageSize 10 a reply of 7 rows calls
                                // setNoMore(true).
                                if (beanOtsApplyALS.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // The list becomes visible only when at least one row has accumulated
                            // across pages.
                            if (datas.size() > 0) {
                                //显示列表，隐藏暂无数据
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                //隐藏列表 显示暂无数据。
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            //隐藏列表 显示暂无数据。
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message in the empty-data hint.
                        String errorMsg = FastJsonUtils.getStringMessage(itemListJson);
                        setNodataHint(errorMsg);
                    }
                } catch (Exception e) {
                    // Parsing failures are only logged, leaving the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On a failed later page pageNum is decremented, so the failed page number is not
                // kept as loaded.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 获取时间label
     */
    private void getDateLable() {
        // Requests label data for the same seven-day window as the placeholders built below.
        BeanOtsDateLable beanOtsDateLable = new BeanOtsDateLable();
        beanOtsDateLable.startTime = DateUtils.getDate(zero - gapTime, DateUtils.timeformat);
        beanOtsDateLable.endTime = DateUtils.getDate(zero, DateUtils.timeformat);
        // Builds one placeholder per day from zero - gapTime up to zero: adding 86,400,000 ms each
        // pass while ex <= zero gives 7 entries.
        long ex = zero - gapTime;
        if (nodata == null) {
            nodata = new ArrayList<>();
        }
        nodata.clear();
        while (ex <= zero) {
            BeanOtsDateLableALS.DataBean dataBean = new BeanOtsDateLableALS.DataBean();
            dataBean.setDate(DateUtils.getDate(ex, DateUtils.timeformat));
            ex = ex + oneDayTime;
            nodata.add(dataBean);
        }
        // Placeholders are shown at once, with 100 as their max value, before the server replies.
        mDateAdapter.setDatas(nodata, 100);
        mDateAdapter.notifyDataSetChanged();
        Vollytools.getInstance(mThis).JsonPost(beanOtsDateLable, new MyCallback<String>() {
            @Override
            public void onResponse(String labeJson) {
                try {
                    BeanOtsDateLableALS beanLable = FastJsonUtils.getSingleBean(labeJson, BeanOtsDateLableALS.class);
                    if (beanLable != null && beanLable.getData() != null && beanLable.getData().size() > 0) {
                        // The server data replaces the placeholders only when it is non-empty,
                        // this time with animation and the server's max value.
                        mDateAdapter.setAnimValue(true, 800);
                        mDateAdapter.setDatas(beanLable.getData(), beanLable.getMaxValue());
                        mDateAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the placeholder labels in place.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * 获取模号
     */
    private void getMoldNo(boolean ismenu) {
        //删减
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            // Clears the previous mold menu state, then re-seeds the current mold through
            // reducingData so it stays selected when the menu reopens.
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        // Set before the request so setSideData and onSideMeunRefreshLoad route the reply to the
        // mold filter.
        currKey = keyMold;
        // A tab click (ismenu true) restarts at side page 1 with a dialog; paging calls from the
        // side menu keep the current sidePageNum.
        if (ismenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanMoldByFolder = new BeanMoldByFolder();
        beanMoldByFolder.pageSize = sidePageSize;
        beanMoldByFolder.pageNum = sidePageNum;
        beanMoldByFolder.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(OtsSHActivity.this).JsonPost(beanMoldByFolder, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS moldALS = FastJsonUtils.getSingleBean(json, BeanOTSMoldALS.class);
                        if (moldALS != null && moldALS.getData() != null) {
                            //数据处理
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays enabled only when exactly sidePageSize rows come
                            // back; for example, with sidePageSize 20, a reply of 5 rows, 0 rows
                            // or more than 20 rows disables it.
                            if (moldALS.getData().size() < sidePageSize && moldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            // Converts the mold beans into the generic SideSearchData items that
                            // the side view displays.
                            List<SideSearchData> sideSearchData = AnnotationUtils.copyList(moldALS.getData());
                            if (sideSearchData != null) {
                                //判断选择项怎么放
                                //得到选择数据，判断是否需要加在数据头
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    // On an unfiltered first page the selected mold is placed in
                                    // front if the page lacks it; on a later unfiltered page that
                                    // contains it, the front copy is removed to avoid showing it
                                    // twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideSearchData.contains(data)) {
                                        //第一次加载并且无搜索关键词，前面添加一个
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideSearchData.contains(data)) {
                                        //第一次加载后加载-无搜索关键词的话，有就删除头部
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideSearchData);
                                // With no molds there is nothing to pick parts for, so the part
                                // column is emptied too.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                // Passes the part list as the second column together with the mold
                                // list.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                // The menu is opened only for a tab click; paging updates the open
                                // menu in place.
                                if (ismenu) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Stops both refresh and load-more after any response that parses, including
                    // non-success codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On failure only the animation that was started is stopped: refresh for page 1,
                // load-more otherwise.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
        });
    }

    /**
     * 获取部番
     */
    private void getPartNo(String key, String id) {
        // Clears the old part menu state and re-seeds the current part only when the requested
        // mold id equals moldNoId, so a part from another mold is never preselected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (StringUtil.isNotNUllEmpty(partName) && id.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        // From here on, picks in the side menu are handled as part selections.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        // The request carries both the mold name and its id.
        beanPartNo.moldNo = key;
        beanPartNo.moldId = id;
        Vollytools.getInstance(OtsSHActivity.this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // Cleared before parsing so parts from an earlier mold never remain, even if
                    // this reply fails.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS beanOtsPartNoALS = FastJsonUtils.getSingleBean(json, BeanOtsPartNoALS.class);
                        if (beanOtsPartNoALS != null && beanOtsPartNoALS.getData() != null && beanOtsPartNoALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            //数据处理
                            List<SideSearchData> sideSearchData = AnnotationUtils.copyList(beanOtsPartNoALS.getData());
                            if (sideSearchData != null) {
                                partNoSideDataList.addAll(sideSearchData);
                            }
                        } else {
                            // An empty part list also drops any part selection stored under
                            // keyPart.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second column is always refreshed, empty if no parts were returned.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an exception the dialog is still dismissed and the (possibly empty)
                    // part column is still pushed to the view.
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On a network error only the dialog is closed; the part column keeps its previous
                // contents.
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                getPartNo(moldName, moldId);
            } else {
                //清除
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }

    /**
     * 获取供应商
     */
    private void getSupplier(boolean ismenu) {
        // Same clear-then-reseed sequence as getMoldNo, applied to the supplier menu.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (supplierId != 0) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        currKey = keySupplier;
        // The request carries no filters or paging fields, so the whole supplier list arrives in
        // one reply.
        BeanOtsSupplier beanOtsApply = new BeanOtsSupplier();
        if (ismenu) {
            DialogManger.showLoadingDialog(OtsSHActivity.this);
        }
        Vollytools.getInstance(OtsSHActivity.this).JsonPost(beanOtsApply, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                // The dialog is dismissed only if this call showed it.
                if (ismenu) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS beanSupplierALS = FastJsonUtils.getSingleBean(json, BeanOtsSupplierALS.class);
                        if (beanSupplierALS != null && beanSupplierALS.getData() != null) {
                            //数据处理
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> sideSearchData = AnnotationUtils.copyList(beanSupplierALS.getData());
                            if (sideSearchData != null) {
                                sideDataList.addAll(sideSearchData);
                                // The menu is filled and opened only when called with ismenu true.
                                if (ismenu) {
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

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (ismenu) {
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    // 时间选择器
    private void initTime() {
        // The picker starts from the current range; the boolean array enables the first three of
        // its six fields.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, options -> {
            // A two-element result sets a range; a null result clears the range.
            if (options != null && options.size() == 2) {
                String start = options.get(0);
                String end = options.get(1);
                // An unchanged range returns without a refresh.
                if (start.equals(startDate) && end.equals(endDate)) {
                    return;
                }
                //判断时间是否合法，开始时间不能大于结束时间
                long timeStart = DateUtils.getTimestamp(DateUtils.timeformat, start);
                long timeEnd = DateUtils.getTimestamp(DateUtils.timeformat, end);
                // A start later than the end is rejected with a toast and no state change; equal
                // dates are allowed.
                if (timeStart > timeEnd) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = start;
                endDate = end;
                // Both dates are reformatted from DateUtils.timeformat to
                // DateUtils.timeformat_XX_Md for the tab label, joined by " ~ ".
                String time = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mTimeTv.setText(time);
            } else if (options == null) {
                // If the label already shows the placeholder, there is no filter to clear, so it
                // returns without a refresh.
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.ots_shDate))) {
                    return;
                }
                mTimeTv.setText(R.string.ots_shDate);
                // After clearing, both dates hold "" rather than null and are sent that way by
                // getData.
                startDate = "";
                endDate = "";
            }
            // Any result that does not return early above reaches this refresh, including a
            // non-null list whose size is not 2.
            onRefresh();
        });
        // Shown only if the picker is not already on screen.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }
}
