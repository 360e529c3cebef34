/*
 * A selection screen lists items from a paged server query, lets the user tick rows, and returns
 * the ticked rows' ids to the activity that opened it. The list can be narrowed by three header
 * filters: mold with part, customer, and process. Tapping a header loads that filter's options
 * into the side menu (getMoldNo, getCustomer, getProcess). A pick comes back through setSideData,
 * which stores the id and name and reloads the list through getData only when the pick differs
 * from what is stored. Choosing a mold also runs getPartNo, which fills a second menu column with
 * that mold's parts, and the filter keys are copied into static SideConstant fields on each
 * resume.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceveList;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceveListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomer;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanProcess;
import com.renvibex.moldyun.main.cmmp.dao.ReceivingListAdapter;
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
 * Gets list refresh and load-more callbacks from XRecyclerView, and side-menu item clicks through
 * onickItem from SideCommonLayout.
 */
public class AddReceiveListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    private AddReceiveListActivity mThis;
    /**
     * Holds every page of rows loaded by getData, and is cleared when page 1 comes back so that a
     * refresh replaces the rows instead of adding to them.
     */
    private List<BeanAddReceveListALS.DataBean> datas;
    private ReceivingListAdapter mAdapter;

    /**
     * Views in the bottom bar layout from setOpView; baseFindView looks them up.
     */
    private CheckBox mCheckAll;
    private TextView mCancel, mConfirm;
    private LinearLayout mMoldPartL, mCustomerL, mProcessL;
    private TextView mMoldPart, mCustomer, mProcess;


    /**
     * Keys under which the side menu stores each filter's pick. currKey is set to one of them to
     * tell which filter the menu is serving.
     */
    private String keyMold = "MoldNoKey",             //模号
            keyPart = "partNoKey",                        //备件编号
            keyCustomer = "customerKey",                //客户
            keyProcess = "processKey";                  //工序
    /**
     * Names shown on the mold label; initHeardData joins them as "mold-part".
     */
    private String moldNoName = "", partName = "";                  //模号备件 模号 备件标签名称
    /**
     * Chosen filter ids, where 0 means the filter is not set; getData passes each one through
     * StringUtil.longRemoveZero.
     */
    private long moldNoId = 0, partId;
    private String customerName, processName;
    private long customerId, processId;
    /**
     * Second menu column holding the parts of the chosen mold. getPartNo fills it, and it is
     * emptied when the mold is cleared or when the mold or process list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View view, View heardView, View opView) {
        mCheckAll = view.findViewById(R.id.op_cmmp_AddReceiveListCheckAll);
        mCancel = view.findViewById(R.id.op_cmmp_AddReceiveListCancel);
        mConfirm = view.findViewById(R.id.op_cmmp_AddReceiveListConfirm);
        // The three header filters reuse the base activity's label containers and texts 1 to 3;
        // baseInit hides the fourth label.
        mMoldPartL = mLable1;
        mCustomerL = mLable2;
        mProcessL = mLable3;
        mMoldPart = mLable1Tv;
        mCustomer = mLable2Tv;
        mProcess = mLable3Tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These SideConstant fields are static and shared, so the keys are written again on every
        // resume and the menu stores picks under this screen's keys.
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
        // The adapter is created empty; getData fills it later through setDatas.
        datas = new ArrayList<>();
        mAdapter = new ReceivingListAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        Intent intent = getIntent();
        // The caller's "paramString" extra goes to the adapter as disabled ids; the confirm
        // handler uses the same extra name to send the result back.
        if (intent != null) {
            mAdapter.setDisableIds(intent.getStringExtra("paramString"));
        }
    }

    @Override
    protected void baseEvents() {
        // Back and cancel both close the screen without setting a result.
        mIv_back.setOnClickListener(view -> mThis.finish());
        mCancel.setOnClickListener(view -> mThis.finish());
        mMoldPartL.setOnClickListener(view -> getMoldNo(true));
        mCustomerL.setOnClickListener(view -> getCustomer(true));
        mProcessL.setOnClickListener(view -> getProcess(true));
        // Keeps the select-all box in step with row taps: it is checked only when the selected
        // count equals the count of wait rows, so with 0 wait rows and 0 selected it shows
        // checked.
        mAdapter.setCallBack(() -> {
            mCheckAll.setChecked(mAdapter.getSeleDatas().size() == mAdapter.getWaitDatas().size());
        });
        // Select-all replaces the selection with every wait row, and unchecking empties it. Both
        // change the adapter's lists in place, so notifyDataSetChanged is needed to redraw the row
        // checkboxes.
        mCheckAll.setOnClickListener(view -> {
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getWaitDatas());
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });

        mConfirm.setOnClickListener(view -> {
            // When StringUtil.isNotNUllEmpty says the selection is empty, a toast is shown and the
            // screen stays open.
            if (!StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
                return;
            }
            // Reuses the launching intent, puts the selected ids joined with commas by
            // ListUtil.getListToStrIds under "paramString", and returns result code 11 for the
            // caller to match.
            Intent intent = getIntent();
            intent.putExtra("paramString", ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","));
            setResult(11, intent);
            mThis.finish();
        });
    }

    /**
     * sideKey 第几个标签
     */
    @Override
    public void onickItem(String sideKey) {
        //在这里处理备件需要的模号
        if (keyMold.equals(sideKey)) {
            // Reads the mold id now selected in the side menu; a non-empty id loads that mold's
            // parts into the second column.
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                getPartNo(moldId);                                                             //查询备件
            } else {
                // With no mold selected, the part column, the part pick in SideConstant and the
                // stored part name and id are all reset, so no part from another mold stays
                // applied.
                partNoSideDataList.clear();                                                         //清除备件数据
                // currKey goes back to keyMold so that the next setSideData call treats the pick
                // as a mold pick.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");                                        //刷新备件数据
                SideConstant.removeSideOneData(keyPart);                                        //清除备件选择
                partName = "";
                partId = 0;
            }
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // A refresh or load-more in the side menu queries again, without the dialog, the list that
        // currKey names. Part scrolling reloads the mold list, and the customer key matches no
        // branch here.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        } else if (currKey.equals(keyProcess)) {
            getProcess(false);
        }
    }

    @Override
    protected void setSideData(String sideReqId, String sideReqName) {
        // Gets the id and name picked in the side menu, and currKey decides which filter they
        // belong to. Each branch returns early when the pick equals the stored ids, so confirming
        // the same choice again does not reload the list.
        if (keyMold.equals(currKey)) {
            // A mold pick also takes whatever part is selected in the second column, read from
            // SideConstant.
            String sidePartNmae = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder()); //备件名称
            String sidePartId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder()); //备件id
            // A missing part id becomes "". Example: mold 5 stored with no part; picking mold 5
            // again compares "5" with "5", but "" with "0" differs, so the branch goes on and the
            // list reloads.
            if (sidePartId == null) {
                sidePartId = "";
            }
            if (!sideReqId.equals("" + moldNoId) || !sidePartId.equals("" + partId)) {
                partName = sidePartNmae;
                partId = StringUtil.stringToLong(sidePartId);
                moldNoName = sideReqName;
            } else {
                return;
            }
            // moldNoId is written only after the comparison above has used the old value.
            moldNoId = StringUtil.stringToLong(sideReqId);
        } else if (keyPart.equals(currKey)) {
            // For a part pick, the mold id and name are read from the first column's selection in
            // SideConstant.
            String sidePartId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String sideMoldNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (sidePartId == null) {
                sidePartId = "";
            }
            if (!sideReqId.equals("" + partId) || !(moldNoId + "").equals(sidePartId)) {
                moldNoName = sideMoldNoName;
                moldNoId = StringUtil.stringToLong(sidePartId);

                partName = sideReqName;
                partId = StringUtil.stringToLong(sideReqId);
            } else {
                return;
            }
        } else if (keyCustomer.equals(currKey)) {
            // The stored id is turned back into text with StringUtil.numToStrRemoveZero for the
            // comparison; an unchanged pick returns here without reloading.
            if (sideReqId.equals(StringUtil.numToStrRemoveZero(customerId, false))) {
                return;
            }
            customerId = StringUtil.stringToLong(sideReqId);
            customerName = sideReqName;
        } else if (keyProcess.equals(currKey)) {
            if (sideReqId.equals(StringUtil.numToStrRemoveZero(processId, false))) {
                return;
            }
            processId = StringUtil.stringToLong(sideReqId);
            processName = sideReqName;
        }
        // Every changed pick rewrites the header labels and reloads the list through onRefresh.
        initHeardData(true);
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        // Bottom bar layout that holds the select-all, cancel and confirm views.
        return R.layout.op_cmmp_add_receive_list_layout;
    }

    /**
     * Each label shows the chosen name, or its default string when none is set. The mold label
     * shows "mold-part" when a part is chosen, so "M01" and "P3" give "M01-P3". With isRefresh
     * false, only the labels are repainted.
     */
    private void initHeardData(boolean isRefresh) {
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);                 //模号+备件
        } else {
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.cmmp_Customer));
        mProcess.setText(StringUtil.isNotNUllEmpty(processName) ? processName : AppUtil.getRessString(R.string.cmmp_otsProcess));
        if (isRefresh) {
            onRefresh();
        }
    }

    /**
     * 模号 查询
     */
    private void getMoldNo(boolean showDialog) {
        // Clears the menu's pick under KEY_ONE, then puts the stored mold back through
        // reducingData so the menu opens with the current mold marked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //把选中的模号放入选中直接写入id 没有就跳过
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
            //同时获取这个模号的备件数据
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId, false));
        }
        // getPartNo sets currKey to keyPart, so this assignment must come after it to leave the
        // menu keyed to the mold column.
        currKey = keyMold;
        // A header tap (showDialog true) starts again at page 1 with a loading dialog. Paging
        // calls from onSideMeunRefreshLoad keep the current sidePageNum.
        if (showDialog) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The side-menu search keyword is sent as the mold number filter.
        BeanMoldNo moldNo = new BeanMoldNo();
        moldNo.pageSize = sidePageSize;
        moldNo.pageNum = sidePageNum;
        moldNo.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        // On failure the dialog closes and the spinner that matches the page stops: refresh for
        // page 1, load-more for later pages.
        Vollytools.getInstance(this).JsonPost(moldNo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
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
                        BeanMoldALS beanMoldALS = FastJsonUtils.getSingleBean(result, BeanMoldALS.class);
                        if (beanMoldALS != null && beanMoldALS.getData() != null) {
                            // Page 1 clears the collected side list and turns load-more back on;
                            // later pages are added to the end.
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more is turned off when a page is short (1 to sidePageSize-1
                            // rows), empty, or longer than sidePageSize. With sidePageSize 20, a
                            // page of 20 rows keeps paging on and a page of 7 rows stops it.
                            if (beanMoldALS.getData().size() < sidePageSize && beanMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            // AnnotationUtils.copyList maps the server beans to SideSearchData
                            // rows for the menu.
                            List<SideSearchData> copyData = AnnotationUtils.copyList(beanMoldALS.getData());
                            if (copyData != null) {
                                // The saved pick is pinned at the top. On an unfiltered first page
                                // that lacks it, the pick is added at index 0. On a later
                                // unfiltered page that does contain it, the pinned copy at index 0
                                // is removed so the pick is not listed twice.
                                SideSearchData data = seleSide.get(keyMold);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copyData.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copyData.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(copyData);
                                // An empty mold list leaves no mold to own parts, so the part
                                // column is emptied too.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                // Two-column form: molds on the left, the cached parts of the
                                // chosen mold beside them.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                // Only a header tap opens the menu; paging only refreshes what the
                                // menu shows.
                                if (showDialog) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Runs after both success and non-success codes to end any spinner, but is
                    // skipped when parsing throws.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 备件 获取数据
     */
    private void getPartNo(String partNoId) {
        // Clears the part pick under KEY_TWO and puts the stored part back, if there is one, so
        // the column shows it marked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        //把选中的备件放入选中直接写入id 没有就跳过
        if (partId != 0) {
            SideConstant.reducingData(keyPart, partId + "", "", partName);
        }

        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        // A single request for up to 1000 parts of the given mold; the part column has no paging.
        beanPartNo.moldId = partNoId;
        beanPartNo.pageNum = 1;
        beanPartNo.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // The part list is cleared before parsing, so an error code or an empty answer
                    // leaves the column empty.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS singleBean = FastJsonUtils.getSingleBean(result, BeanPartNoIdALS.class);
                        if (singleBean != null && singleBean.getData() != null && singleBean.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> copyData = AnnotationUtils.copyList(singleBean.getData());
                            if (copyData != null) {
                                partNoSideDataList.addAll(copyData);                                       //填充备件缓存数据
                            }
                        } else {
                            // When the mold has no parts, the part pick in SideConstant is dropped
                            // too.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }

                    // The part column is redrawn on every outcome, including the exception path
                    // below.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");                                //填充数据
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    /**
     * 客户 查询
     */
    private void getCustomer(boolean showDialog) {
        // Same pattern as getMoldNo: clear the menu's customer pick, then put the stored customer
        // back if one is set.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        //把选中的客户放入选中直接写入id 没有就跳过
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        }
        currKey = keyCustomer;
        if (showDialog) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The customer request sets no page or keyword fields, and pull-to-refresh is turned off
        // for this list.
        BeanCustomer beanDeliverNo = new BeanCustomer();
        mSideView.setPullRefreshEnable(false);
        Vollytools.getInstance(this).JsonPost(beanDeliverNo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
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
                        BeanCustomerALS beanCustomerALS = FastJsonUtils.getSingleBean(result, BeanCustomerALS.class);
                        if (beanCustomerALS != null && beanCustomerALS.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            if (beanCustomerALS.getData().size() < sidePageSize && beanCustomerALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> copyData = AnnotationUtils.copyList(beanCustomerALS.getData());
                            if (copyData != null) {
                                SideSearchData data = seleSide.get(keyCustomer);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copyData.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copyData.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(copyData);
                                // Single-column form: customers have no second column.
                                mSideView.setMenuDataList(sideDataList);
                                if (showDialog) {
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
     * 工序 获取数据
     */
    private void getProcess(boolean showDialog) {
        // Clears the process pick under KEY_FOUR and puts the stored process back if one is set.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        //把选中的工序放入选中直接写入id 没有就跳过
        if (processId != 0) {
            SideConstant.reducingData(keyProcess, processId + "", "", processName);
        }
        currKey = keyProcess;
        // Unlike getMoldNo, the loading dialog appears only when a header tap starts at page 1.
        if (showDialog) {
            sidePageNum = 1;
        }
        BeanProcess beanProcess = new BeanProcess();
        // Every process query sends a fixed mdFlag of 1 together with the side-menu paging values.
        beanProcess.mdFlag = 1;
        beanProcess.pageNum = sidePageNum;
        beanProcess.pageSize = sidePageSize;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        if (showDialog && sidePageNum == 1) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanProcess, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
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
                        BeanProcessALS beanProcessALS = FastJsonUtils.getSingleBean(result, BeanProcessALS.class);
                        if (beanProcessALS != null && beanProcessALS.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            if (beanProcessALS.getData().size() < sidePageSize && beanProcessALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanProcessALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanProcessALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> copyData = AnnotationUtils.copyList(beanProcessALS.getData());
                            if (copyData != null) {
                                SideSearchData data = seleSide.get(keyProcess);
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copyData.contains(data)) {
                                        sideDataList.add(data);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copyData.contains(data)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(copyData);
                                // An empty process list also empties the part column.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                mSideView.setMenuDataList(sideDataList);
                                if (showDialog) {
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
        getData(true);
    }

    @Override
    protected void getData(boolean myDialog) {
        // Builds the list query from the current page, the four filter ids and the search keyword,
        // which is sent as the deliver number.
        BeanAddReceveList bean = new BeanAddReceveList();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        bean.moldId = StringUtil.longRemoveZero(moldNoId);
        bean.partId = StringUtil.longRemoveZero(partId);
        bean.customerId = StringUtil.longRemoveZero(customerId);
        bean.processId = StringUtil.longRemoveZero(processId);
        bean.deliverNo = keyWord;
        if (myDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // The refresh or load-more indicator is stopped before parsing, so it ends even if
                // parsing throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(result);                        //返回码
                    // Page 1 replaces the rows and later pages add to them. The clear runs before
                    // the code check, so a failed refresh also empties the list.
                    if (pageNum == 1) {
                        datas.clear();
                    }
                    if (code == Global.JSON_NET_SUCC) {
                        BeanAddReceveListALS beanAddReceveListALS = FastJsonUtils.getSingleBean(result, BeanAddReceveListALS.class);
                        if (beanAddReceveListALS != null && beanAddReceveListALS.getData() != null) {
                            datas.addAll(beanAddReceveListALS.getData());
                            // A row count other than pageSize marks the last page; with pageSize
                            // 10, a page of 4 rows stops load-more.
                            if (beanAddReceveListALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                        }

                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The adapter gets the whole collected list and a flag that says
                            // whether this was the first page.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With no rows at all, the no-data hint is shown in place of the list.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message in the no-data hint.
                        String message = FastJsonUtils.getStringMessage(result);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
