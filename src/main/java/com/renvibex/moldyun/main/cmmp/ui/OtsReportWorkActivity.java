/*
 * Shows a paged list of outsourced-processing receive records, filtered by mold and part, process,
 * customer, a delivery date range and a receive-number keyword. Clicking a filter label loads that
 * category from the server into the inherited side menu and records it in currKey. A selection
 * arrives through setSideData, which stores the id and name in this activity's fields.
 * initHeardData then relabels the header and calls onRefresh. getData builds each list request
 * from those same fields. Choosing a mold chains a request for its parts, and those parts are kept
 * in partNoSideDataList beside the mold list.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomer;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWork;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWorkALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanProcess;
import com.renvibex.moldyun.main.cmmp.dao.OtsReportWorkAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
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
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外发加工收货单
 */
public class OtsReportWorkActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    /**
     * Aliases for the base class's generic label containers and texts, assigned in baseFindView;
     * baseInit and baseEvents only ever use these names.
     */
    private LinearLayout mMoldPartL, mProcessL, mCustomerL, mDeliveryDateL;
    private TextView mMoldPart, mProcess, mCustomer, mDeliveryDate;//模号零件号，工序，客户，交货日期
    /**
     * Rows collected across pages; a getData response on page 1 clears it before adding, later
     * pages append to it.
     */
    private List<BeanOTSReportWorkALS.DataBean> datas;
    private OtsReportWorkAdapter mAdapter;
    private OtsReportWorkActivity mThis;
    /**
     * Category keys: onResume copies them into SideConstant's static KEY slots, and they are
     * compared with currKey to decide which filter a side-menu selection updates.
     */
    private String keyMold = "MoldNoKey";
    private String keyPart = "partNoKey";
    private String keyCustomer = "customerKey";
    private String keyProcess = "processKey";
    private String userId = "";
    private String moldNoName = "";
    /**
     * 0 means no mold is chosen: getMoldNo restores the saved selection and reloads parts only
     * when this is non-zero.
     */
    private long moldNoId = 0L;
    private String partName = "";
    /**
     * Compared as text in setSideData, so an id of 0 becomes "0" there.
     */
    private long partId;
    private String customerName;
    private long customerId;
    private String processName;
    private long processId;
    /**
     * Null until the picker first returns a range and set to "" when the picker reports a cleared
     * range; sent as the purchase start and end dates.
     */
    private String startDate, endDate;
    private DoubleTimePickerView pvTime;
    /**
     * Parts of the currently chosen mold; getPartNo clears and refills it, and it is passed to the
     * side view together with the mold list.
     */
    public List<SideSearchData> partNoSideDataList;//零件号-对应模号

    /**
     * The suspension-tag, header and op layout hooks all return 0; the op area is also hidden in
     * baseInit.
     */
    @Override
    protected int setSuspensionTagView() {
        return 0;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches in baseEvents use request code 4; the list reloads only when the launched
        // screen returns result code 11, and any other result leaves it unchanged.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the four base labels, in order, to mold/part, process, customer and delivery date;
        // baseInit's default texts and baseEvents' click handlers depend on this order.
        mMoldPartL = mLable1;
        mProcessL = mLable2;
        mCustomerL = mLable3;
        mDeliveryDateL = mLable4;
        mMoldPart = mLable1Tv;
        mProcess = mLable2Tv;
        mCustomer = mLable3Tv;
        mDeliveryDate = mLable4Tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The KEY slots are static, so they are set again on each resume; getMoldNo, getPartNo,
        // getCustomer and getProcess clear stored side data under whatever these slots hold.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyCustomer;
        SideConstant.KEY_FOUR = keyProcess;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingReceivNo);
        mTitle.setText(R.string.cmmpWorkReport_Title);

        mMoldPart.setText(R.string.cmmp_moldNo_PartNo);
        mCustomer.setText(R.string.cmmp_Customer);
        mProcess.setText(R.string.cmmp_otsProcess);
        mDeliveryDate.setText(R.string.cmmp_deliveryDate);

        // Hides the scan image, the op area and both floating buttons; the click handlers attached
        // in baseEvents stay registered but cannot be reached while these views are gone.
        mSearchRightImg.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);

        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // Must exist before the first getData response, which clears and fills it.
        datas = new ArrayList<>();
        mAdapter = new OtsReportWorkAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // Created before any side menu can open, because getMoldNo and getPartNo read and fill it.
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // The mold/part label opens the mold menu, which also loads parts; the date label opens
        // the range picker instead of a side menu.
        mMoldPartL.setOnClickListener(view -> getMoldNo(true));
        mCustomerL.setOnClickListener(view -> getCustomer(true));
        mProcessL.setOnClickListener(view -> getProcess(true));
        mDeliveryDateL.setOnClickListener(view -> initTime());
        // Both screens are launched with request code 4, so onActivityResult treats their returns
        // the same way.
        fbImg.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, AddReceiveOrderActivity.class);
            startActivityForResult(intent, 4);
        });
        mSearchRightImg.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, ScanReceiveListActivity.class);
            startActivityForResult(intent, 4);
        });
    }

    /**
     * 模号点击触发，联动加载零件号
     */
    @Override
    public void onickItem(final String key) {
        // Only a mold click is handled; clicks under any other key do nothing here.
        if (keyMold.equals(key)) {//点击模号
            String keyLoc_Name = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String keyLoc_Id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // A non-empty id means a mold is now chosen, so its parts are fetched. An empty id
            // means the mold was cleared: the part column is emptied, currKey goes back to mold,
            // the stored part selection is removed, and partName and partId are reset so the next
            // getData no longer filters by part. moldNoId is not reset here.
            if (StringUtil.isNotNUllEmpty(keyLoc_Id)) {
                getPartNo(keyLoc_Id);//请求零件号-对应模号
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
                partId = 0;
            }
            return;
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // A side-menu refresh reloads the mold list while the mold or part column is active; with
        // the customer or process key active, nothing is requested.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {//请求模号
            getMoldNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // Mold and part share one menu, so choosing a mold also reads the part currently stored in
        // SideConstant. The early return happens only when both ids match the current fields. For
        // example, with moldNoId 12, partId 0 and a null stored part id, "12" matches but "" is
        // not "0", so the fields are updated and the list is reloaded.
        if (keyMold.equals(currKey)) {//模号
            String partNoName = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder());
            String partNo_Id = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // Turns null into "" so the equals check cannot throw and stringToLong always gets a
            // string.
            partNo_Id = partNo_Id == null ? "" : partNo_Id;
            if (id.equals(moldNoId + "") && partNo_Id.equals(partId + "")) {
                return;
            }
            partName = partNoName;
            partId = StringUtil.stringToLong(partNo_Id);

            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
        } else if (keyPart.equals(currKey)) {//零件号
            // Mirror of the mold branch: choosing a part also picks up the mold stored in
            // SideConstant, so the two ids stay paired.
            String moldNo_Id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            moldNo_Id = moldNo_Id == null ? "" : moldNo_Id;
            if (id.equals(partId + "") && (moldNoId + "").equals(moldNo_Id)) {
                return;
            }
            this.moldNoName = moldNoName;
            moldNoId = StringUtil.stringToLong(moldNo_Id);

            partName = name;
            partId = StringUtil.stringToLong(id);
        } else if (keyCustomer.equals(currKey)) {//客户
            // Customer and process compare the new id with numToStrRemoveZero of the current id; a
            // match means nothing changed, so no reload happens.
            if (id.equals(StringUtil.numToStrRemoveZero(customerId, false))) {
                return;
            }
            customerId = StringUtil.stringToLong(id);
            customerName = name;
        } else if (keyProcess.equals(currKey)) {//工序
            if (id.equals(StringUtil.numToStrRemoveZero(processId, false))) {
                return;
            }
            processId = StringUtil.stringToLong(id);
            processName = name;
        }
        // Each changed selection relabels the header and reloads the list.
        initHeardData(true);
    }

    /**
     * 初始化筛选标题数据
     */
    private void initHeardData(boolean isGetData) {
        // Label rule: mold "M1" with part "P3" shows "M1-P3", mold alone shows "M1", and with no
        // mold name the default text is shown even if a part name is set.
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            String mp = StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName;
            mMoldPart.setText(mp);
        } else {
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.cmmp_Customer));
        mProcess.setText(StringUtil.isNotNUllEmpty(processName) ? processName : AppUtil.getRessString(R.string.cmmp_otsProcess));
        // Passing false only refreshes the labels; every call shown here passes true.
        if (isGetData) onRefresh();
    }

    /**
     * 请求模号
     */
    private void getMoldNo(final boolean isOpen) {
        // Clears the stored data under KEY_ONE, then, if a mold is chosen, stores it again through
        // reducingData so it shows as selected, and reloads that mold's parts so the part column
        // matches.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0L) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId, false));//请求零件号-对应模号
        }
        // Set after the getPartNo call, which sets currKey to the part key, so the mold key is the
        // one active while both requests run.
        currKey = this.keyMold;
        // A label click starts again from page 1 with a loading dialog; a side-menu refresh passes
        // false and keeps the current sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldNo beanMoldNo = new BeanMoldNo();
        beanMoldNo.pageSize = sidePageSize;
        beanMoldNo.pageNum = sidePageNum;
        beanMoldNo.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(beanMoldNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanMoldALS MoldALS = FastJsonUtils.getSingleBean(str, BeanMoldALS.class);
                        if (MoldALS != null && MoldALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Pull-to-load is turned off when a page is shorter than sidePageSize,
                            // empty, or longer than it. With sidePageSize 20: 12 rows or 0 rows
                            // turn it off, 25 rows turn it off, and exactly 20 keeps it on so the
                            // next page can be asked for.
                            if (MoldALS.getData().size() < sidePageSize && MoldALS.getData().size() > 0) {//判断是不是没有数据了
                                mSideView.setPullLoadEnable(false);
                            } else if (MoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (MoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> sideList = AnnotationUtils.copyList(MoldALS.getData());
                            if (sideList != null) {
                                //把SP保存的数据排除重复添加进数据
                                SideSearchData sp_keyData = seleSide.get(keyMold);//获取模号保存内容
                                if (sp_keyData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(sp_keyData)) {
                                        sideDataList.add(sp_keyData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(sp_keyData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideList);
                                //防止清空时候零件号数据显示
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                // The two-column form of setMenuDataList, with molds and their
                                // parts side by side.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");//把数据传递给侧滑栏
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    // Runs after any parsed response, successful or not; if parsing throws, the
                    // catch block skips it.
                    mSideView.stopRefresh(true);//停止下拉刷新，防止第一例数据被遮挡
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 联动加载零件号数据
     */
    private void getPartNo(String mId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // Same save-and-restore step as for molds: the chosen part is stored again so it stays
        // marked in the refilled list.
        if (partId != 0L) {
            SideConstant.reducingData(keyPart, partId + "", "", partName);
        }
        // Set while the request runs; getMoldNo sets the mold key again right after calling this.
        currKey = this.keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = mId;
        // Requests up to 1000 parts as a single page, so the part column has no paging.
        beanPartNo.pageNum = 1;
        beanPartNo.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String str) {
                try {
                    // Cleared before parsing, so parts of a previous mold never mix in; after a
                    // failure code the column is left empty.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS partNoALS = FastJsonUtils.getSingleBean(str, BeanPartNoIdALS.class);
                        // An empty or missing part list also removes the stored part selection, so
                        // no part stays marked for a mold that has none.
                        if (partNoALS != null && partNoALS.getData() != null && partNoALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> sideList = AnnotationUtils.copyList(partNoALS.getData());
                            if (sideList != null) {
                                partNoSideDataList.addAll(sideList);
                            }
                        } else {//没有数据时清空对应缓存内容
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The part column is pushed to the side view in every outcome, including the
                    // exception path below.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");//把数据传递给侧滑栏
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    /**
     * 请求加工工序
     */
    private void getProcess(final boolean isOpen) {
        // Like mold and customer, opening this menu resets sidePageNum to 1. The dialog only
        // shows when the page is 1.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (processId != 0L) {
            SideConstant.reducingData(keyProcess, processId + "", "", processName);
        }
        // Only the process menu's key is recorded; a later selection is routed to the process
        // branch of setSideData.
        currKey = this.keyProcess;
        if (isOpen) {
            sidePageNum = 1;
        }
        BeanProcess beanProcess = new BeanProcess();
        beanProcess.mdFlag = 1;
        beanProcess.pageNum = sidePageNum;
        beanProcess.pageSize = sidePageSize;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        if (isOpen && sidePageNum == 1) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanProcess, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanProcessALS processALS = FastJsonUtils.getSingleBean(str, BeanProcessALS.class);
                        if (processALS != null && processALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Same page-length rule as for molds; a short, empty or oversized page
                            // turns pull-to-load off.
                            if (processALS.getData().size() < sidePageSize && processALS.getData().size() > 0) {//判断是不是没有数据了
                                mSideView.setPullLoadEnable(false);
                            } else if (processALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (processALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> sideList = AnnotationUtils.copyList(processALS.getData());
                            if (sideList != null) {
                                //把SP保存的数据排除重复添加进数据
                                SideSearchData sp_keyData = seleSide.get(keyProcess);//获取工序保存内容
                                if (sp_keyData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(sp_keyData)) {
                                        sideDataList.add(sp_keyData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(sp_keyData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideList);
                                //防止清空时候零件号数据显示
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                // The single-column form, since processes have no linked second
                                // list.
                                mSideView.setMenuDataList(sideDataList);//把数据传递给侧滑栏
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);//停止下拉刷新，防止第一例数据被遮挡
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求客户
     */
    private void getCustomer(final boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (customerId != 0L) {
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        }
        currKey = this.keyCustomer;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanCustomer beanCustomer = new BeanCustomer();
        // No page fields are set on the customer request, and pull-to-refresh is turned off for
        // this menu.
        mSideView.setPullRefreshEnable(false);//禁止刷新
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanCustomerALS customerALS = FastJsonUtils.getSingleBean(str, BeanCustomerALS.class);
                        if (customerALS != null && customerALS.getData() != null) {
                            // sidePageNum is reset to 1 when the menu is opened, so an opening
                            // click always goes through this clearing branch.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (customerALS.getData().size() < sidePageSize && customerALS.getData().size() > 0) {//判断是不是没有数据了
                                mSideView.setPullLoadEnable(false);
                            } else if (customerALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (customerALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> sideList = AnnotationUtils.copyList(customerALS.getData());
                            if (sideList != null) {
                                //把SP保存的数据排除重复添加进数据
                                SideSearchData sp_keyData = seleSide.get(keyCustomer);//获取客户保存内容
                                if (sp_keyData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideList.contains(sp_keyData)) {
                                        sideDataList.add(sp_keyData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideList.contains(sp_keyData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(sideList);
                                mSideView.setMenuDataList(sideDataList);//把数据传递给侧滑栏
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);//停止下拉刷新，防止第一例数据被遮挡
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始时间选择器
     */
    private void initTime() {
        // Returns at once while a picker is already showing, so a second one cannot open.
        if (pvTime != null && pvTime.isShowing()) {
            return;
        }
        // Opens with the current range, which is null before the first pick; only the year, month
        // and day columns are enabled.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true,//年月日
                false, false, false}, listBack -> {
            // A two-item list applies a new range and a null list clears it. A non-null list of
            // any other size matches neither branch and goes straight to onRefresh with the fields
            // unchanged.
            if (listBack != null && listBack.size() == 2) {
                String start = listBack.get(0);
                String end = listBack.get(1);
                long startTime = DateUtils.getTimestamp(DateUtils.timeformat, start);
                long endTime = DateUtils.getTimestamp(DateUtils.timeformat, end);
                // A start later than the end shows a toast and returns, keeping the old range and
                // skipping the reload.
                if (startTime > endTime) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                // Picking the same range again returns without a reload.
                if (start.equals(startDate) && end.equals(endDate)) {
                    return;
                }
                startDate = start;
                endDate = end;
                // The label shows both ends reformatted from timeformat to timeformat_XX_Md,
                // joined by " ~ ".
                String DateStr = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ "
                        + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mDeliveryDate.setText(DateStr);
            } else if (listBack == null) {
                // If the label already shows the default text there is no range to clear, so no
                // reload happens.
                if (mDeliveryDate.getText().equals(AppUtil.getRessString(R.string.cmmp_deliveryDate))) {
                    return;
                }
                mDeliveryDate.setText(R.string.cmmp_deliveryDate);
                startDate = "";
                endDate = "";
            }
            onRefresh();
        });
        // Shown only when it is not already on screen.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    @Override
    protected void loadDown() {
        // Always passes true, so the loading dialog is shown.
        getData(true);
    }

    @Override
    protected void getData(boolean isRefMain) {
        // Every filter field and the search keyword are read when the request is built, so a
        // change takes effect on the next call.
        BeanOTSReportWork beanOTSWork = new BeanOTSReportWork();
        beanOTSWork.pageNum = pageNum;
        beanOTSWork.pageSize = pageSize;
        // numToStrRemoveZero formats each id for the request, including the unchosen ones left at
        // 0.
        beanOTSWork.moldId = StringUtil.numToStrRemoveZero(moldNoId, false);
        beanOTSWork.partId = StringUtil.numToStrRemoveZero(partId, false);
        beanOTSWork.customerId = StringUtil.numToStrRemoveZero(customerId, false);
        beanOTSWork.processId = StringUtil.numToStrRemoveZero(processId, false);
        beanOTSWork.purchaseStartDate = startDate;
        beanOTSWork.purchaseEndDate = endDate;
        beanOTSWork.receiveNo = keyWord;
        if (isRefMain) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanOTSWork, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                //先判断是不是下拉刷新以及刷新成功
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int codeInt = FastJsonUtils.getIntCode(str);
                    // Page 1 clears the rows whatever the response code, so a failed first page
                    // leaves the list empty and shows the hint.
                    if (pageNum == 1) {
                        datas.clear();
                    }
                    if (codeInt == Global.JSON_NET_SUCC) {
                        BeanOTSReportWorkALS workALS = FastJsonUtils.getSingleBean(str, BeanOTSReportWorkALS.class);
                        if (workALS != null && workALS.getData() != null) {
                            datas.addAll(workALS.getData());
                            // A page whose size differs from pageSize marks the end of the list;
                            // with pageSize 10, a page of 7 rows sets no-more.
                            if (workALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        //更新适配器
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument is true only on page 1.
                            mAdapter.setDatas(datas, pageNum == 1 ? true : false);//如果为下拉刷新那么直接清空适配器数据
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the empty-list hint.
                        String message = FastJsonUtils.getStringMessage(str);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
