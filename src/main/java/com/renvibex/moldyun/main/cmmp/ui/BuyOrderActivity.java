/*
 * Lists purchase orders page by page in a pull-to-refresh list, filtered by mold number with a
 * part number under it, by customer, by a date range and by the search keyword, and lets users
 * reject or take over orders in bulk. Filter choices come from a side menu whose columns
 * getMoldNo, getPartNo and getCustomer fill, while the inherited currKey records which filter the
 * menu is editing so setSideData knows which fields to update before reloading. Taking over runs a
 * chain: initMoldLink fetches link rows, DialogActivity edits them under request code 4,
 * onActivityResult hands result 14 to submitMold, and buyOrderAudit is sent only after the links
 * are saved. The isChangeCheckStatus flag and the adapter's selection list are shared between the
 * check-all box, the adapter callback and getData.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.bean.BeanAuditHintErrorMsgALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrder;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanBuyOrderAudit;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomer;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldLink;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldLinkALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanSubmitMoldLink;
import com.renvibex.moldyun.main.cmmp.dao.BuyOrderAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.DialogData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.DialogActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.CmmpEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: cmmp-采购制令单-列表
 */
public class BuyOrderActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Set to this activity in baseInit and passed as the Context and callback target, so it must
     * not be used before baseInit runs.
     */
    private BuyOrderActivity mThis;
    //check 状态
    private CheckBox mCheckAll;
    /**
     * Both live in the op bar, which is hidden at start and shown only while batch mode is on.
     */
    private TextView mReject,//拒绝
            mPass;//接单
    //批量操作
    private LinearLayout mBatchOp;
    /**
     * Its checked state is the batch-mode switch: the click listener shows the op bar and puts the
     * adapter into edit mode from this value.
     */
    private CheckBox mBatchOpCk;
    //标签
    //模号 --
    private LinearLayout mMoldPartL;
    private TextView mMoldPart;
    /**
     * 客户
     */
    private LinearLayout mCustomerL;
    private TextView mCustomer;
    //申请日期
    private LinearLayout mApplyDateL;
    private TextView mApplyDate;
    /**
     * Kept so that initTime can see whether a picker is already on screen and not open a second
     * one.
     */
    private DoubleTimePickerView pvTime;
    /**
     * Both are null until the first pick and become "" when the range is cleared; getData sends
     * them exactly as they stand.
     */
    private String startDate, endDate;//日期记录
    //列表数据
    private BuyOrderAdapter mAdapter;
    /**
     * Collects every loaded page; getData clears it whenever page 1 comes back, then appends each
     * page in order.
     */
    private List<BeanBuyOrderALS.DataBean> datas;

    /**
     * When false, the next check-all change event is treated as programmatic and ignored once,
     * then the flag resets to true.
     */
    private boolean isChangeCheckStatus = true;
    /**
     * These three strings name the side-menu slots in SideConstant and are also the values currKey
     * takes, so every comparison against currKey depends on them.
     */
    private String keyMold = "MoldNoKey", keyPart = "partNoKey", keyCustomer = "customerKey";
    /**
     * Name and id pairs for the mold and part filters; an id of 0 means no filter and is stripped
     * by the remove-zero helpers when the request is built.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";
    private long partId = 0;
    /**
     * Backs the second column of the side menu; getPartNo clears and refills it, and onickItem
     * empties it when the chosen mold has no id.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Stays 0 until a customer is chosen, and 0 is taken as no customer by getCustomer and
     * getData.
     */
    private long customerId;
    private String customerName;

    /**
     * Only request code 4 is handled, which is the code initMoldLink starts DialogActivity with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 reloads the list without submitting anything.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        } else if (requestCode == 4 && resultCode == 14) {
            // Result code 14 carries the edited link rows under "paramObject"; with no Intent
            // there is nothing to submit.
            if (data != null) {
                DialogData dd = (DialogData) data.getSerializableExtra("paramObject");
                submitMold(dd);
            }
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_cmmp_buy_order_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {

        // The extra label layout holds the batch-mode switch row; the order list's own three
        // filter slots come from the base label fields below.
        View otherLableLayout = setOtherLabeView(R.layout.lable_cmmp_buy_order_layout, 4, false);
        mBatchOp = otherLableLayout.findViewById(R.id.lable_CMMP_buyOrderBatchOp);
        mBatchOpCk = otherLableLayout.findViewById(R.id.lable_CMMP_buyOrderBatchOpCk);
        mCheckAll = opView.findViewById(R.id.op_cmmp_buyOrderCheckAll);
        mReject = opView.findViewById(R.id.op_cmmp_buyOrderAuditReject);
        mPass = opView.findViewById(R.id.op_cmmp_buyOrderAuditPass);
        //模号 / 客户 /  申请日期
        mMoldPartL = mLable1;
        mCustomerL = mLable2;
        mApplyDateL = mLable3;

        mMoldPart = mLable1Tv;
        mCustomer = mLable2Tv;
        mApplyDate = mLable3Tv;
    }

    @Override
    protected void baseInit() {
        mThis = BuyOrderActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingPurchaseOrder);//根据外采采购单号搜索
        mTitle.setText(R.string.cmmpBuyOrder_Title);

        mMoldPart.setText(R.string.cmmp_moldNo_PartNo);
        mCustomer.setText(R.string.cmmp_Customer);
        mApplyDate.setText(R.string.common_ApplyDate);
        // The fourth label is unused here, and the op bar with its gap stays hidden until batch
        // mode is turned on.
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        //隐藏掉父类默认底部布局
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // The list and adapter must exist before baseEvents registers the adapter callback and
        // before any load runs.
        datas = new ArrayList<>();
        mAdapter = new BuyOrderAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        partNoSideDataList = new ArrayList<>();
        // Item clicks in the side menu arrive in onickItem through this callback.
        mSideView.setScreeningCallback(mThis);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared SideConstant key slots are assigned on every resume rather than once, so they
        // hold this screen's keys each time it comes back to the foreground.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyCustomer;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        //批量按钮
        mBatchOpCk.setOnClickListener(v -> {
            // Batch mode opens only if the user has at least one of the two permissions; without
            // either, the click does nothing more.
            if (AccessUtils.hasSubMenu("linknode.buyOrder.Reject", true) || AccessUtils.hasSubMenu("linknode.buyOrder.TakeOver", true)) {

                // Unchecking the box first resets check-all, which clears the selection through
                // its listener if it was checked, then the adapter redraws with or without
                // selection boxes.
                op.setVisibility(mBatchOpCk.isChecked() ? View.VISIBLE : View.GONE);
                mCheckAll.setChecked(false);
                mAdapter.setEdit(mBatchOpCk.isChecked());
                mAdapter.notifyDataSetChanged();
            }
        });
        mBatchOp.setOnClickListener(v -> {
            // The whole row forwards to the checkbox, so a tap anywhere toggles its state and runs
            // the same listener.
            mBatchOpCk.performClick();
        });
        //模号子级
        mMoldPartL.setOnClickListener(v -> {
            getMoldNo(true);
        });
        //客户
        mCustomerL.setOnClickListener(v -> {

            getCustomer(true);

        });
        //申请日期
        mApplyDateL.setOnClickListener(v -> {
            initTime();
        });
        // Runs after the user changes the selection; it compares only the sizes of the selected
        // and waiting lists and syncs the check-all box to match.
        mAdapter.setCallBack(() -> {
            boolean allSelected = mAdapter.getSeleDatas().size() == mAdapter.getWaitDatas().size();
            if (mCheckAll.isChecked() != allSelected) {
                // Set before setChecked so the check-all listener skips this one change and does
                // not clear or refill the selection the user just made.
                isChangeCheckStatus = false;
                mCheckAll.setChecked(allSelected);
            }
        });
        //全选
        mCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChangeCheckStatus) {
                isChangeCheckStatus = true;
                return;
            }
            // Checking copies every waiting item into the selection, and unchecking empties it;
            // the same list object is kept and changed in place.
            if (isChecked) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getWaitDatas());
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        //驳回
        mReject.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("linknode.buyOrder.Reject", true))
                return;

            // The selected rows are joined into a comma-separated id string, and status 5 goes to
            // buyOrderAudit straight away.
            if (StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                buyOrderAudit(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","), 5);
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }

        });
        //接单
        mPass.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("linknode.buyOrder.TakeOver", true))
                return;
            if (StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                // Taking over does not audit at once: the ids first go to initMoldLink, and the
                // audit with status 4 is sent only after the link dialog is saved.
                initMoldLink(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","));
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }


        });
    }

    @Override
    public void onickItem(String key) {
        // A tap on a mold entry loads its part numbers into the second column; if the mold slot
        // holds no id, the part column, the part slot and the part filter fields are cleared
        // together so no part is left from another mold.
        if (keyMold.equals(key)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String mid = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(mid)) {
                getPartNo(mid);
            } else {
                partNoSideDataList.clear();
                // Resetting currKey here makes the next confirm be read as a mold choice rather
                // than a part choice.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
                partId = 0;
            }
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Both the mold key and the part key reload the mold list, and for the customer key
        // nothing is reloaded from here.
        if (currKey.equals(keyMold)) {
            getMoldNo(false);
        } else if (currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {

        // Called with the confirmed side-menu choice; currKey decides which filter it belongs to,
        // and an unchanged choice returns early so the list is not reloaded for nothing.
        if (keyMold.equals(currKey)) {
            //模号
            String pid = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String pname = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder());
            // A null slot id becomes "" so the string comparison below cannot throw.
            pid = pid == null ? "" : pid;
            // Example: with moldNoId 12 and partId 34, confirming id "12" while the part slot
            // holds "34" returns early; any other pair overwrites both the mold and part fields.
            if (!(id.equals("" + moldNoId) && pid.equals("" + partId))) {
                partName = pname;
                partId = StringUtil.stringToLong(pid);
                moldNoName = name;
                moldNoId = StringUtil.stringToLong(id);
            } else {
                return;
            }

        } else if (keyPart.equals(currKey)) {
            String mid = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String pname = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            mid = mid == null ? "" : mid;
            // The same rule seen from the part column: the current mold slot is read back so that
            // choosing a part also records its mold.
            if (id.equals("" + partId) && (moldNoId + "").equals(mid)) {
                return;
            } else {
                moldNoName = pname;
                moldNoId = StringUtil.stringToLong(mid);
                partName = name;
                partId = StringUtil.stringToLong(id);
            }
        } else if (keyCustomer.equals(currKey)) {

            // Returns early when the id matches the current customer id as formatted by
            // numToStrRemoveZero, so choosing the same customer again does not reload.
            if (id.equals(StringUtil.numToStrRemoveZero(customerId, false))) return;
            customerId = StringUtil.stringToLong(id);
            customerName = name;
        }
        // Refreshes the label texts and reloads the order list with the new filter.
        initHeardData(true);
    }

    /**
     * The mold label shows "mold-part" when both names are set, only the mold name when there is
     * no part, and the placeholder text when no mold is chosen.
     */
    private void initHeardData(boolean isShowDialog) {
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldPart.setText(
                    StringUtil.isNotNUllEmpty(partName)
                            ? moldNoName + "-" + partName
                            : moldNoName);
        } else {
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName)
                ? customerName
                : AppUtil.getRessString(R.string.cmmp_Customer));
        if (isShowDialog) {
            onRefresh();
        }
    }

    /**
     * 获取模号
     */
    private void getMoldNo(boolean isOpen) {
        // The mold slot is cleared and then refilled with the current choice through reducingData,
        // so the menu opens with the active filter marked; with a mold chosen, its parts are
        // requested too.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (moldNoId != 0) SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        if (moldNoId != 0) {
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId, false));
        }
        // Assigned after getPartNo, which sets currKey to the part key, so the mold key is the
        // value left when this method returns.
        currKey = keyMold;
        // Opening from the label restarts at page 1 with a loading dialog; a pull refresh or
        // load-more from the menu keeps the page number the base class has set.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The mold request pages with the side-menu page size and number and filters by the
        // side-menu keyword.
        BeanMoldNo beanSub = new BeanMoldNo();
        beanSub.pageSize = sidePageSize;
        beanSub.pageNum = sidePageNum;
        beanSub.moldNo = sideKeyWord;
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(beanSub, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {

                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else
                    mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldALS moldBean = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (moldBean != null && moldBean.getData() != null) {
                            // Page 1 replaces the column contents and turns pull-to-load back on;
                            // later pages append.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);//首次刷新打开上拉加载
                                sideDataList.clear();
                            }
                            // Example: with sidePageSize 20, a page of 7 or of 0 turns load-more
                            // off, while a full page of 20 leaves it on for the next page.
                            if (moldBean.getData().size() < sidePageSize && moldBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> moldList = AnnotationUtils.copyList(moldBean.getData());
                            if (moldList != null) {
                                // With no keyword, the current choice is put at the top of page 1
                                // if the server did not return it, so it stays visible; if it then
                                // turns up on a later page, the copy at index 0 is removed so it
                                // is not listed twice.
                                SideSearchData irsModel = seleSide.get(keyMold);
                                if (irsModel != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!moldList.contains(irsModel))
                                            sideDataList.add(irsModel);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (moldList.contains(irsModel))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(moldList);
                                // An empty mold column also empties the part column, since parts
                                // only make sense under a mold.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                // The menu is opened only for the first request from the label,
                                // not on refresh or load-more.
                                if (isOpen) openMenu();
                            }
                        }

                    }
                    // Both indicators are stopped whatever the response code, so neither spinner
                    // is left running.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /***
     * 获取本厂制号
     * @param moldId
     */
    private void getPartNo(String moldId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        // The current part choice is put back into the part slot so it stays marked when the
        // column is rebuilt.
        if (partId != 0) SideConstant.reducingData(keyPart, partId + "", "", partName);
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanSub = new BeanPartNo();
        beanSub.moldId = moldId;
        beanSub.pageNum = 1;
        beanSub.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(beanSub, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The part column is cleared before parsing, so an error or empty reply never
                    // leaves parts of an earlier mold on screen.
                    if (partNoSideDataList != null) partNoSideDataList.clear();
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS bean = FastJsonUtils.getSingleBean(response, BeanPartNoIdALS.class);
                        // An empty result also drops the part slot, so no part stays chosen under
                        // a mold that has none.
                        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();


                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> templateList = AnnotationUtils.copyList(bean.getData());
                            if (templateList != null)
                                partNoSideDataList.addAll(templateList);
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The column is pushed to the view in every branch, including the empty and
                    // error cases, so the menu always shows what the list now holds.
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
     * 获取客户
     */
    private void getCustomer(boolean isOpen) {
        // Mirrors getMoldNo for the customer slot, but the request carries no paging or keyword
        // fields and pull-to-refresh is turned off for this column.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE))
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        if (customerId != 0)
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        currKey = keyCustomer;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanCustomer beanSub = new BeanCustomer();
        mSideView.setPullRefreshEnable(false);


        Vollytools.getInstance(this).JsonPost(beanSub, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {

                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else
                    mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCustomerALS moldBean = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (moldBean != null && moldBean.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);//首次刷新打开上拉加载
                                sideDataList.clear();
                            }
                            if (moldBean.getData().size() < sidePageSize && moldBean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldBean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldBean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> moldList = AnnotationUtils.copyList(moldBean.getData());
                            if (moldList != null) {
                                // Keeps the current customer visible on page 1 and avoids a
                                // duplicate on later pages, by the same rule as the mold column.
                                SideSearchData irsModel = seleSide.get(keyCustomer);
                                if (irsModel != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!moldList.contains(irsModel))
                                            sideDataList.add(irsModel);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (moldList.contains(irsModel))
                                            sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(moldList);
                                // The customer menu uses a single column, so no second list is
                                // passed.
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) openMenu();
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
     * 日期  年-月-日
     */
    private void initTime() {
        // 时间选择器
        if (pvTime != null && pvTime.isShowing()) {
            return;
        }
        // The picker opens on the current range, and the six flags turn on only the first three
        // fields; its callback gets two strings for a chosen range or null for a cleared one.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, checkTime -> {
            if (checkTime != null && checkTime.size() == 2) {
                String start = checkTime.get(0);
                String end = checkTime.get(1);
                long startL = DateUtils.getTimestamp(DateUtils.timeformat, start);
                long endL = DateUtils.getTimestamp(DateUtils.timeformat, end);
                // A start later than the end shows a toast and changes nothing, and the list is
                // not reloaded.
                if (startL > endL) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                // The same range picked again returns without a reload.
                if (start.equals(startDate) && end.equals(endDate)) {
                    return;
                } else {
                    startDate = start;
                    endDate = end;
                    // Both dates are changed from the stored format to the short label format and
                    // joined with " ~ ".
                    String selTime = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                    mApplyDate.setText(selTime);
                }
            } else if (checkTime == null) {
                // Clearing when the label already shows the placeholder means no filter was set,
                // so the method returns without a reload.
                if (mApplyDate.getText().equals(AppUtil.getRessString(R.string.common_ApplyDate)))
                    return;
                mApplyDate.setText(R.string.common_ApplyDate);
                startDate = "";
                endDate = "";
            }
            // Reached after a new range or after clearing a set one, and reloads the list from
            // page 1.
            onRefresh();
        });
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void getData(boolean isLoading) {
        BeanBuyOrder beanBuyOrder = new BeanBuyOrder();
        beanBuyOrder.pageSize = pageSize;
        beanBuyOrder.pageNum = pageNum;
        beanBuyOrder.supplierId = StringUtil.numToStrRemoveZero(customerId, false);
        beanBuyOrder.moldId = StringUtil.longRemoveZero(moldNoId);
        beanBuyOrder.partId = StringUtil.longRemoveZero(partId);
        beanBuyOrder.startDate = startDate;
        beanBuyOrder.endDate = endDate;
        beanBuyOrder.purchaseNo = keyWord;

        if (isLoading)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanBuyOrder, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The spinner is stopped by page number: page 1 ends the pull refresh and later
                // pages end load-more.
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();

                else
                    xRecyclerView.loadMoreComplete();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Page 1 clears the list before the code is checked, so old rows never stay
                    // under a failure hint.
                    if (pageNum == 1)
                        datas.clear();
                    if (code == Global.JSON_NET_SUCC) {
                        BeanBuyOrderALS beanBuyOrderALS = FastJsonUtils.getSingleBean(response, BeanBuyOrderALS.class);
                        if (beanBuyOrderALS != null && beanBuyOrderALS.getData() != null) {
                            datas.addAll(beanBuyOrderALS.getData());
                            // Example: with pageSize 10, a page of 10 rows keeps load-more on,
                            // while a page of 6 sets no-more.
                            if (beanBuyOrderALS.getData().size() != pageSize)
                                xRecyclerView.setNoMore(true);
                        }
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument is true only for page 1, telling the adapter
                            // this is a fresh list rather than an appended page.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.isEdit()) {
                                // Tells the check-all listener to skip this programmatic change
                                // once, so that syncing the box does not clear or refill the
                                // selection.
                                // Check-all is on only when at least one item is selected and the
                                // selection covers every waiting item. An empty list therefore
                                // leaves it unchecked.
                                boolean allChecked = mAdapter.getSeleDatas().size() > 0 && mAdapter.getSeleDatas().size() == mAdapter.getWaitDatas().size();
                                if (mCheckAll.isChecked() != allChecked) {
                                    isChangeCheckStatus = false;
                                    mCheckAll.setChecked(allChecked);
                                }
                            }
                        } else {
                            // An empty result swaps the list for the no-data hint.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A failure code shows the server's message in the same hint area.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the link rows for the chosen orders and opens them in DialogActivity for editing;
     * the order ids ride along as the dialog's ref id, so submitMold can audit the same orders
     * once the edits come back.
     */
    public void initMoldLink(String ids) {
        DialogManger.showLoadingDialog(mThis);
        BeanMoldLink pa = new BeanMoldLink();
        pa.purchaseIds = ids;
        Vollytools.getInstance(mThis).JsonPost(pa, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldLinkALS bmlALs = FastJsonUtils.getSingleBean(response, BeanMoldLinkALS.class);
                        // With no link rows the chain ends here: the dialog is not opened and the
                        // orders are not audited.
                        if (bmlALs == null || !StringUtil.isNotNUllEmpty(bmlALs.getData())) return;
                        DialogData dd = new DialogData();
                        dd.setTitleName("调整制品号");
                        dd.setRefParam(new DialogData.RefParam().setRefId(ids));
                        List<DialogData.Data> datas = new ArrayList<>();
                        dd.setDatas(datas);
                        for (int i = 0; i < bmlALs.getData().size(); i++) {
                            BeanMoldLinkALS.DataBean data = bmlALs.getData().get(i);
                            DialogData.Data dd2 = new DialogData.Data();
                            dd2.setViewType(1001);
                            // Each row is numbered from 1 and pairs the customer number with the
                            // linked number; the link id is kept as the row's ref id.
                            dd2.setTitle(new String[]{(i + 1) + "、客户制品号：", "本厂制品号："});
                            dd2.setValue(new String[]{data.getCustomerMoldNo(), data.getLinkMoldNo()});
                            dd2.setRefId(StringUtil.numToStrRemoveZero(data.getLinknodeMoldLinkId(), false));
                            datas.add(dd2);
                        }
                        Intent intent = new Intent(mThis, DialogActivity.class);
                        intent.putExtra("paramObject", dd);
                        // Request code 4 routes the dialog's result back to onActivityResult.
                        startActivityForResult(intent, 4);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Turns the returned dialog rows back into link records, with value 0 as the customer number,
     * value 1 as the linked number and the row ref id as the link id, and posts them as one
     * request.
     */
    private void submitMold(DialogData dd) {
        if (dd == null || !StringUtil.isNotNUllEmpty(dd.getDatas())) return;
        BeanSubmitMoldLink pa = new BeanSubmitMoldLink();
        pa.moldLinkList = new ArrayList<>();
        for (DialogData.Data data :
                dd.getDatas()) {
            BeanSubmitMoldLink.BeanData tmpData = new BeanSubmitMoldLink.BeanData();
            String[] res = data.getValue();
            if (StringUtil.isNotNUllEmpty(res)) {
                // The modulo keeps the index in range: with two values the indexes are 0 and 1,
                // and with one value both become 0, so that single value fills both fields.
                tmpData.customerMoldNo = res[0 % res.length];
            }
            tmpData.linkMoldNo = res[1 % res.length];
            tmpData.linknodeMoldLinkId = data.getRefId();
            pa.moldLinkList.add(tmpData);
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(pa, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // Only after the links are saved is the take-over audit sent with status 4
                        // for the order ids held in the ref param; the loading dialog stays up
                        // until the audit response dismisses it.
                        buyOrderAudit(dd.getRefParam().getRefId(), 4);
                    } else {
                        // A failure code only closes the loading dialog; no message is shown and
                        // the orders stay unaudited.
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    DialogManger.dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        });

    }

    //接单 / 驳回
    public void buyOrderAudit(String pas, int status) {
        // Shared by the reject path (status 5) and the take-over path (status 4); the two codes
        // given to setErreCode are the ones handled below with a hint dialog.
        BeanBuyOrderAudit pa = new BeanBuyOrderAudit();
        pa.purchaseIds = pas;
        pa.purchaseStatus = status;
        pa.setErreCode(new int[]{10027, 300018});
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(pa, new MyCallback<String>() {
            @Override
            public void onError(int getNumber, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        // After success, batch mode is switched off by clicking the checkbox,
                        // which hides the op bar and takes the adapter out of edit mode, before
                        // the list reloads.
                        if (mAdapter.isEdit())
                            mBatchOpCk.performClick();
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                        return;
                    }
                    // For these two codes the reply's data list drives a detail dialog; if that
                    // list is missing or empty, the generic error dialog is shown instead.
                    if (code == 10027 || code == 300018) {
                        BeanAuditHintErrorMsgALS audit = FastJsonUtils.getSingleBean(response, BeanAuditHintErrorMsgALS.class);
                        if (audit == null || !StringUtil.isNotNUllEmpty(audit.getData())) {
                            ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
                            return;
                        }
                        hintMsg(audit.getData());
                        return;
                    }
                    ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds a read-only dialog with one row of three fields per entry: the message, the entry's
     * items joined with "、", and the configuration page path looked up from the entry's data type.
     * It is started without a request code, so nothing comes back to onActivityResult.
     */
    private void hintMsg(List<BeanAuditHintErrorMsgALS.DataBean> data) {
        DialogData auditData = new DialogData();
        auditData.setTitleName("请完善基础数据");
        auditData.setTitleHint("请前往模云WEB端配置");
        // Hiding the confirm button leaves the dialog as a notice only, with no edits to submit.
        auditData.setShowConfirm(false);
        List<DialogData.Data> datas = new ArrayList<>();
        auditData.setDatas(datas);
        for (int i = 0; i < data.size(); i++) {
            BeanAuditHintErrorMsgALS.DataBean bean = data.get(i);
            DialogData.Data auditDataData = new DialogData.Data();
            auditDataData.setViewType(1002);
            auditDataData.setTitle(new String[]{"错误类型：", "待完善数据：", "配置页面："});
            auditDataData.setValue(new String[]{bean.getDefaultMessage(), ListUtil.getListStringToStr(bean.getList(), "、"), CmmpEnum.ConfigurationSettings.getConfigurationSettings(bean.getDataType()).getPath()});
            datas.add(auditDataData);

        }
        Intent intent = new Intent(mThis, DialogActivity.class);
        intent.putExtra("paramObject", auditData);
        startActivity(intent);
    }
}
