/*
 * Shows a purchase-order schedule list that the user filters by keyword, mold and part, supplier,
 * a date range and a voided flag, fetched page by page from the server. Each filter change ends in
 * a refresh, after which getData sends every current filter value at once and fills the shared
 * list. The mold, part and supplier choices come from a side menu, whose callbacks store the
 * selection in this activity's fields and in SideConstant under the three keys set in onResume. A
 * scanned barcode arrives through EventBus and is turned into a PO number in the search box.
 * Pickers for the date and voided filters are built once and reused.
 */
package com.renvibex.moldyun.main.buy.ui;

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
import com.renvibex.moldyun.main.buy.bean.BeanPOMoldALS;
import com.renvibex.moldyun.main.buy.bean.BeanPONoByBarCode;
import com.renvibex.moldyun.main.buy.bean.BeanPOSupplierALS;
import com.renvibex.moldyun.main.buy.bean.BeanPoInfoByBarCodeALS;
import com.renvibex.moldyun.main.buy.bean.BeanPoSupplier;
import com.renvibex.moldyun.main.buy.bean.BeanScheduleQuery;
import com.renvibex.moldyun.main.buy.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.buy.dao.POScheduleQueryAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoScheduleQueryActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    private PoScheduleQueryActivity mThis;
    /**
     * Holds every row loaded so far across pages; it is cleared only when a first-page response
     * arrives, so load-more responses append to it.
     */
    private List<BeanScheduleQueryALS.DataBean> datas;
    /**
     * Second-column entries of the side menu: the parts of the currently chosen mold, filled by
     * getPartNo and emptied when no mold is chosen.
     */
    public List<SideSearchData> partNoSideDataList;
    private POScheduleQueryAdapter adapter;

    /**
     * Delivered on the main thread, so the network call and the later search-box update run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // Only events carrying the purchase schedule-query id are handled; any other event posted
        // on the bus is ignored here.
        if (messageEvent.getEventId() == EventConent.PO_BUY_SQ) {
            getScanData(messageEvent.getStrmsg());
        }
    }

    /**
     * 扫描
     */
    private void getScanData(String strmsg) {
        BeanPONoByBarCode beanPONoByBarCode = new BeanPONoByBarCode();
        beanPONoByBarCode.barcode = strmsg;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanPONoByBarCode, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPoInfoByBarCodeALS singleBean = FastJsonUtils.getSingleBean(s, BeanPoInfoByBarCodeALS.class);
                        // A null bean, null data or an empty list all count as "no PO found" and
                        // show the same hint.
                        if (singleBean == null || singleBean.getData() == null || singleBean.getData().size() <= 0) {
                            ToastUtil.showSecurity(R.string.po_hint_NoGetPoInfo);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            // When several records match, only the first one's PO number is used.
                            BeanPoInfoByBarCodeALS.DataBean dataBean = singleBean.getData().get(0);
                            mSearchInput.setText(dataBean.getBuyPoNo());
                        }
                    } else DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These three layout hooks all return 0 for this screen.
     */
    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override protected int setOpView() {
        return 0;
    }

    @Override protected int setHeardView() {
        return 0;
    }

    private LinearLayout moldNo, mSupplier, mDate, mInvalid;
    private TextView moldNoTv, mSupplierTv, mDateTv, mInvalidTv;

    /**
     * Maps the base activity's four generic filter slots to their roles here: slot 1 is mold/part,
     * slot 2 supplier, slot 3 date range and slot 4 voided.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View suspensionTagView) {
        moldNo = mLable1;
        moldNoTv = mLable1Tv;
        mSupplier = mLable2;
        mSupplierTv = mLable2Tv;
        mDate = mLable3;
        mDateTv = mLable3Tv;
        mInvalid = mLable4;
        mInvalidTv = mLable4Tv;
    }

    /**
     * These three strings identify the mold, part and supplier selections in SideConstant and in
     * currKey, so they must match wherever those stores are read.
     */
    public String keyMold = "moldNoKey";
    public String keyPart = "partNoKey";
    public String keySupplier = "poSupplierKey";
    /**
     * The cast makes the product a long; the result is 29 × 86,400,000 = 2,505,600,000 ms, which
     * is more than an int can hold (2,147,483,647).
     */
    public long gapTime = (long) 29 * 24 * 60 * 60 * 1000;

    //记录
    private String moldNoName = "", partName = "";
    /**
     * A moldNoId of 0 means no mold is chosen; getData sends it as null and getMoldNo skips
     * restoring it.
     */
    private long moldNoId = 0l, supplierId;
    private String supplierName;

    @Override
    protected void baseInit() {
        // EventBus registration happens here and is undone in onDestroy, so scan events reach only
        // a live screen.
        mThis = this;
        EventBus.getDefault().register(this);
        mTitle.setText(R.string.po_buyScheduleQuery_title);

        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        mRight2.setVisibility(View.VISIBLE);
        mSearchInput.setHint(R.string.fuzzySearch_cpNo_buyNo_partNumber);
        moldNoTv.setText(R.string.common_moldNo_PartNo);
        mSupplierTv.setText(R.string.po_buy_supplier);
        //日期
        endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        startDate = DateUtils.getDate(System.currentTimeMillis() - gapTime, DateUtils.timeformat);
        mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat,
                DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
        //失效
        mInvalidTv.setText(R.string.common_NotInvalid);
        // 0 matches the "not voided" label set just above, so the first query asks for records
        // that are not canceled.
        InvalidId = 0;
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        adapter = new POScheduleQueryAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        // Picker styling is read from a bundled JSON asset; if it is missing, options keeps its
        // inherited value, and initInvalid then skips setting a title.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null)
            options = localSingleBean.getData();
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
    }


    /**
     * The three side-menu keys are static fields shared across screens, so they are set again on
     * every resume so that this screen's keys are active after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        moldNo.setOnClickListener(v -> getMoldNo(true));
        mSupplier.setOnClickListener(v -> getSupplier(true));
        mDate.setOnClickListener(v -> initTime());
        mInvalid.setOnClickListener(v -> initInvalid());
        mRight2.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            // The extra tells the scanner screen which flow it serves; it matches the PO_BUY_SQ
            // event id checked in onMessage.
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_PO_BUT_SQ);
            startActivity(intent);
        });
    }

    /**
     * A pull-refresh or load-more in the side menu reloads whichever list is showing; the part key
     * also reloads the mold list, because parts are shown beside molds.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        } else if (currKey.equals(keySupplier)) {
            getSupplier(false);
        }
    }

    /**
     * Applies a side-menu choice for the current key, returns early when nothing changed, and
     * otherwise updates the label and refreshes the list.
     */
    @Override
    protected void setSideData(String key, String value) {
        if (keyMold.equals(currKey)) {
            // Picking a mold keeps whatever part is stored under keyPart. For example, if the mold
            // is still 12 and the stored part is unchanged, the method returns without a refresh.
            String partNODefult = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNODefult == null) partNODefult = "";
            if (key.equals(moldNoId + "") && partName.equals(partNODefult))
                return;
            partName = partNODefult;
            moldNoName = value;
            moldNoId = StringUtil.stringToLong(key);
            // An empty mold name restores the default label; otherwise the label reads
            // "mold_part", or just the mold name when no part is set.
            if (moldNoName.isEmpty()) moldNoTv.setText(R.string.common_moldNo_PartNo);
            else moldNoTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        } else if (keyPart.equals(currKey)) {
            // Picking a part takes the mold id and name stored under keyMold; a missing id becomes
            // "" and StringUtil.stringToLong turns it into moldNoId.
            String moldDefult = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldDefultName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldDefult == null) moldDefult = "";
            if (key.equals(partName) && (moldNoId + "").equals(moldDefult)) return;
            moldNoName = moldDefultName;
            moldNoId = StringUtil.stringToLong(moldDefult);
            partName = key;
            moldNoTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        } else if (keySupplier.equals(currKey)) {
            // The supplier id is compared as a number, so a repeated choice of the same supplier
            // triggers no refresh; an id of 0 restores the default supplier label.
            if (supplierId == StringUtil.stringToLong(key)) return;
            else supplierId = StringUtil.stringToLong(key);
            supplierName = value;
            mSupplierTv.setText(value);
            if (supplierId == 0) mSupplierTv.setText(R.string.po_buy_supplier);
        }
        onRefresh();
    }


    /**
     * Called when a mold entry is tapped in the side menu: a mold with an id loads its parts into
     * the second column, and one without an id empties that column and drops the stored part.
     */
    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                partName = "";
                getPartNo(moldName, moldId);
            } else {
                // currKey is set back to the mold key here because getPartNo, which would set it
                // to the part key, is not called on this path.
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
        getData(true);
    }

    public String startDate, endDate;
    private DoubleTimePickerView pvTime;

    /**
     * The picker is built once, and its callback reads and writes startDate and endDate on each
     * use, so later openings start from the current range.
     */
    private void initTime() {
        if (pvTime == null) {
            pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true,
                            true, false, false, false},
                    strings -> {
                        // Only a two-element list is applied as a range. A null list clears both
                        // dates, so the request carries no date range. A non-null list of any
                        // other size changes nothing but still refreshes.
                        if (strings != null && strings.size() == 2) {
                            String strStart = strings.get(0);
                            String strEnd = strings.get(1);
                            // Choosing the same start and end again returns before the refresh
                            // below.
                            if (strStart.equals(startDate) && strEnd.equals(endDate)) return;
                            long timeStart = DateUtils.getTimestamp(DateUtils.timeformat,
                                    strStart);
                            long timeEnd = DateUtils.getTimestamp(DateUtils.timeformat, strEnd);
                            // A start later than the end shows a hint and returns before the range
                            // is stored, the label is updated or the list reloaded.
                            if (timeStart > timeEnd) {
                                ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                                return;
                            }
                            startDate = strStart;
                            endDate = strEnd;
                            mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat,
                                    DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
                        } else if (strings == null) {
                            mDateTv.setText(R.string.po_requestDate);
                            startDate = null;
                            endDate = null;
                        }
                        //请求网络
                        onRefresh();
                    });
        }
        // The picker is shown only when it is not already showing, so repeated taps do not stack
        // dialogs.
        if (pvTime != null && !pvTime.isShowing()) pvTime.show();
    }

    private OptionsPickerView mPvInvalid;
    private List<BeanData> mPvInvalidData;
    /**
     * 1 means voided records and 0 means non-voided records; getData turns this into the boolean
     * canceled field.
     */
    private long InvalidId;

    private void initInvalid() {
        // The two choices are built once: "voided" with id 1 and "not voided" with id 0.
        if (mPvInvalidData == null) {
            mPvInvalidData = new ArrayList<>();
            mPvInvalidData.add(new BeanData(AppUtil.getRessString(R.string.common_isInvalid), 1l));
            mPvInvalidData.add(new BeanData(AppUtil.getRessString(R.string.common_NotInvalid), 0l));
        }
        if (mPvInvalidData == null)
            return;
        // The title is written onto the shared options object before each opening of this picker.
        if (options != null) options.setTitleText(AppUtil.getRessString(R.string.common_zuofei));
        if (mPvInvalid == null) {
            mPvInvalid = PickerDialog.initOneOptionPicker(this, options, mPvInvalidData,
                    options1 -> {
                        // The callback gets a list of at least [label, id]; shorter lists are
                        // ignored, and choosing the current id again causes no refresh.
                        if (options1 == null || options1.size() <= 1) return;
                        if (InvalidId == StringUtil.stringToLong(options1.get(1))) return;
                        InvalidId = StringUtil.stringToLong(options1.get(1));
                        mInvalidTv.setText(options1.get(0));
                        onRefresh();
                    });
        }
        if (mPvInvalid != null)
            mPvInvalid.show();
    }

    //数据请求
    @Override
    protected void getData(boolean isShowLoading) {
        // The loading dialog is shown on every call, including load-more.
        DialogManger.showLoadingDialog(mThis);
        BeanScheduleQuery beanScheduleQuery = new BeanScheduleQuery();
        beanScheduleQuery.keyWord = keyWord;
        // The server receives null rather than 0 when no mold is chosen.
        beanScheduleQuery.moldId = (moldNoId == 0 ? null : moldNoId);
        beanScheduleQuery.partNo = partName;
        beanScheduleQuery.startDate = startDate;
        beanScheduleQuery.endDate = endDate;
        beanScheduleQuery.supplierId = StringUtil.longRemoveZero(supplierId);
        // Any InvalidId other than 1 sends canceled = false.
        beanScheduleQuery.canceled = InvalidId == 1l ? true : false;
        Vollytools.getInstance(mThis).JsonPost(beanScheduleQuery, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // pageNum decides which spinner to stop: page 1 ends the pull-to-refresh, later
                // pages end the load-more.
                if (pageNum == 1) xRecyclerView.refreshComplete();
                else xRecyclerView.loadMoreComplete();
                setNodataHint(errorMsg);
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (pageNum == 1) xRecyclerView.refreshComplete();
                    else xRecyclerView.loadMoreComplete();
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanScheduleQueryALS beanss = FastJsonUtils.getSingleBean(s, BeanScheduleQueryALS.class);
                        // A successful code with null data shows the no-more-data hint and leaves
                        // the current rows as they are.
                        if (beanss == null || beanss.getData() == null)
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        else {
                            if (pageNum == 1) datas.clear();
                            if (beanss != null && beanss.getData() != null) {
                                datas.addAll(beanss.getData());
                                // Any page whose size differs from pageSize is treated as the last
                                // one. For example, with pageSize 20, a page of 7 rows turns off
                                // further loading.
                                if (beanss.getData().size() != pageSize) {   //最后一页
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            // An empty result on page 1 leaves datas empty and shows the no-data
                            // hint in place of the list.
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String stringMessage = FastJsonUtils.getStringMessage(s);
                        setNodataHint(stringMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取模具
    private void getMoldNo(boolean isopen) {
        // Drops the stored selection under KEY_ONE, then stores the current mold id and name again
        // under keyMold if one is chosen, so the side view's selection matches this screen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0l)
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        currKey = keyMold;
        if (isopen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder requestBean = new BeanMoldByFolder();
        requestBean.pageSize = sidePageSize;
        requestBean.pageNum = sidePageNum;
        requestBean.moldNo = sideKeyWord;
        // On page 1 the side view is put into refresh state before the request.
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(requestBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPOMoldALS singleBean = FastJsonUtils.getSingleBean(s,
                                BeanPOMoldALS.class);
                        if (singleBean == null || singleBean.getData() == null) {
                        } else {
                            if (sideDataList != null) {
                                // Only a first-page response clears the old entries and turns
                                // load-more back on; later pages append.
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Only a page of exactly sidePageSize entries leaves load-more on. For
                            // example, with sidePageSize 20, a page of 20 keeps it on, while 13, 0
                            // or 25 turn it off.
                            if (singleBean.getData().size() < sidePageSize && singleBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (singleBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> copyList = AnnotationUtils.copyList(singleBean.getData());
                            if (copyList != null) {
                                //设置选中
                                SideSearchData select = seleSide.get(currKey);
                                if (select != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copyList.contains(select))
                                        sideDataList.add(select);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copyList.contains(select))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(copyList);
                                // With no molds at all, the part column is emptied too, so parts
                                // of a mold that is no longer listed are not shown.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isopen) openMenu();
                            }
                        }
                    }
                    // Both spinners are stopped after any response that parses, including failure
                    // codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the parts of one mold into the side menu's second column. The part selection stored
     * in SideConstant is reset to the current partName first; onickItem has already cleared
     * partName before this call.
     */
    private void getPartNo(String moldName, String moldId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName))
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo requestBean = new BeanPartNo();
        requestBean.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(requestBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // The list is emptied before parsing, so a failure code or an empty result
                    // leaves the column blank rather than showing the previous mold's parts.
                    if (partNoSideDataList != null)
                        partNoSideDataList.clear();
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS singleBean = FastJsonUtils.getSingleBean(s,
                                BeanPartNoIdALS.class);
                        if (singleBean == null || singleBean.getData() == null || singleBean.getData().size() <= 0) {
                            // With no parts returned, the stored part selection is dropped, so a
                            // later mold choice does not pick up a stale part.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> copyList = AnnotationUtils.copyList(singleBean.getData());
                            if (copyList != null) {
                                partNoSideDataList.addAll(copyList);
                            }
                        }
                    } else DialogManger.dismissLoadingDialog();
                    // Runs on every path that parses, including the catch block below, so the
                    // second column is always redrawn.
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
     * Loads the full supplier list, with no paging, into the side menu. The loading dialog appears
     * and the menu opens only when isopen is true; a menu-driven refresh only replaces
     * sideDataList.
     */
    private void getSupplier(boolean isopen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        // The current supplier id and name are stored again under keySupplier before the request,
        // in the same way as for molds.
        if (supplierId != 0)
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        currKey = keySupplier;
        BeanPoSupplier requestBean = new BeanPoSupplier();
        if (isopen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(requestBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                if (isopen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                if (isopen) DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPOSupplierALS singleBean = FastJsonUtils.getSingleBean(s,
                                BeanPOSupplierALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            // Old entries are cleared only after a successful parse with data, so
                            // a failed request keeps the previous list.
                            if (sideDataList != null)
                                sideDataList.clear();
                            List<SideSearchData> copyList = AnnotationUtils.copyList(singleBean.getData());
                            if (copyList != null) {
                                sideDataList.addAll(copyList);
                                if (isopen) {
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
     * Unregisters the instance saved in baseInit, pairing with the registration made there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThis != null)
            EventBus.getDefault().unregister(mThis);
    }
}
