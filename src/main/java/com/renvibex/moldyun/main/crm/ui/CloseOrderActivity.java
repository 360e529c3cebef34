/*
 * Closes one CRM business order, either as won, linked to a mold, or as lost, with a lose reason.
 * The order bean comes in through the "paramObject" extra and fills the header in loadDown. The
 * radio group switches mode, and the associated field opens a right-hand drawer list
 * (SideCommonLayout). getMoldNo or getCause fills that list from the server, and the static
 * SideConstant store holds the selection. When the drawer closes, the callback reads that
 * selection back through setSideData into moldId or causeId. Confirm posts a BeanCloseOrder; on
 * success it broadcasts CRM_UP_DATA and finishes. init creates mSideView, which setEvents then
 * uses, so init must run before setEvents.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.Intent;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldNo;
import com.renvibex.moldyun.main.crm.bean.BeanCloseOrder;
import com.renvibex.moldyun.main.crm.bean.BeanLoseOrderReason;
import com.renvibex.moldyun.main.crm.bean.BeanLoseOrderReasonALS;
import com.renvibex.moldyun.main.crm.bean.BeanOrderMListALS;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CloseOrderActivity extends BaseActivity {
    private CloseOrderActivity mThis;
    public SideMenuParam mMenuparam;
    /**
     * Decides which id closeOrder sends, which list the associated field opens and which status
     * code is posted.
     */
    private boolean isWinCloseOrder; //是否是赢单关闭

    private ImageView mIv_back, mIvAssociated;
    private TextView mTitle;
    private TextView mAssociatedTitle, mAssociatedInfo;

    private TextView mOrderNo; //单据号
    private TextView mProject; //项目名称
    private TextView mProductName; //产品名称
    private TextView mProductPartNumberNo; //零件图号
    private TextView mCustomer; //客户名
    private TextView mVersion; //版本号
    private TextView mTotalPriceNoTax; //报价未税总价
    private TextView mTransactionPriceNoTax; //成交未税总价
    private TextView cancel, confirm; //取消确定按钮

    /** * 移动式Activity显示的布局 */
    public LinearLayout mNavigationView;
    /** * 实际内容的父布局 */
    private DrawerLayout mDrawer;
    /** * side内部显示数据 */
    public SideCommonLayout mSideView;
    public List<SideSearchData> sideDataList;

    private RadioGroup mCloseWay;

    /** 侧滑选择关键key */
    private String currKey = "", keyMoldNo = "MoldNoKey", keyCause = "CauseKey", keyWord;
    /**
     * The page resets to 1 on refresh, search and drawer close, goes up on load-more and goes back
     * down when a mold page fails to load.
     */
    private int sidePageNum = 1, sidePageSize = 20;

    /** 模具id 其id和模具No */
    private long moldId;
    /**
     * A moldId of 0 means no mold is chosen; moldNo is kept so that reducingData can show the
     * chosen mold again when the list is reopened.
     */
    private String moldNo;

    /** 输单原因Id和其name */
    private long causeId;
    /**
     * Mirrors the mold pair for lose mode: a causeId of 0 means no reason is chosen, and causeName
     * is replayed into SideConstant by getCause.
     */
    private String causeName;

    /**
     * Stays null if the intent has no extra; loadDown then leaves the header empty.
     */
    private BeanOrderMListALS.DataBean data; //订单实体类

    /** * 保存已勾选的信息对象 {@link SideSearchData} --只允许单选---- */
    private Map<String, SideSearchData> seleSide;

    //--------------- findView start ---------------
    @Override
    public void findview() {
        this.mIv_back = findViewById(R.id.iv_back);
        this.mTitle = findViewById(R.id.title_name);

        this.mCloseWay = findViewById(R.id.closeOrder_way_gr);

        this.mAssociatedTitle = findViewById(R.id.closeOrder_Associated_Title);
        this.mAssociatedInfo = findViewById(R.id.closeOrder_Associated_info);
        this.mIvAssociated = findViewById(R.id.closeOrder_Associated_iv);

        this.mOrderNo = findViewById(R.id.closeOrder_No);
        this.mProject = findViewById(R.id.closeOrder_project);
        this.mProductName = findViewById(R.id.closeOrder_productName);
        this.mProductPartNumberNo = findViewById(R.id.closeOrder_productPartNumberNo);
        this.mCustomer = findViewById(R.id.closeOrder_customer);

        this.mVersion = findViewById(R.id.closeOrder_version);
        this.mTotalPriceNoTax = findViewById(R.id.closeOrder_totalPriceNoTax);
        this.mTransactionPriceNoTax = findViewById(R.id.closeOrder_TransactionPriceNoTax);

        this.cancel = findViewById(R.id.closeOrder_cancel);
        this.confirm = findViewById(R.id.closeOrder_confirm);
        this.mDrawer = findViewById(R.id.sideMenu_drawer);
        this.mNavigationView = findViewById(R.id.sideMenu_container);
    }
    //--------------- findView end ---------------

    //---------------  init start ---------------
    @Override
    public void init() {
        mThis = this;
        // The screen starts in win mode, so the associated field first picks a mold.
        isWinCloseOrder = true;

        this.mIv_back.setImageResource(R.mipmap.nav_ic_back);
        this.mTitle.setText(R.string.crm_orderClose_title);


        Intent intent = this.getIntent();
        if (intent != null) {
            // The extra must be a serialized BeanOrderMListALS.DataBean.
            data = (BeanOrderMListALS.DataBean) intent.getSerializableExtra("paramObject");
        }

        // initSideMenu clears the shared SideConstant state first, and only then are KEY_ONE and
        // KEY_TWO pointed at this screen's keys, which getMoldNo and getCause use to drop stale
        // list data.
        initSideMenu();
        SideConstant.KEY_ONE = keyMoldNo;
        SideConstant.KEY_TWO = keyCause;
    }

    private void initSideMenu() {
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // 侧滑菜单禁止手势拉出
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // 右边－－－－－关闭多选
        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Single selection, which matches seleSide holding at most one item per key.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false); //无筛选
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }
    //---------------  init end ---------------

    //---------------  setEvents start ---------------
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        //输赢单切换
        mCloseWay.setOnCheckedChangeListener((group, checkedId) -> {
            // An id outside the two options leaves isWinCloseOrder unchanged, so the block below
            // runs for the current mode.
            switch (checkedId) {
                case R.id.closeOrder_way_win:
                    isWinCloseOrder = true;
                    break;

                case R.id.closeOrder_way_lost:
                    isWinCloseOrder = false;
                    break;
            }

            //切换关闭类型
            if (isWinCloseOrder) {
                // Text is cleared only when the title actually changes, so checking the same
                // option again keeps the shown selection. The stored selection is reset along
                // with the text.
                if (!AppUtil.getRessString(R.string.crm_orderClose_AssociatedMoldNo).equals(mAssociatedTitle.getText().toString())) {
                    mAssociatedTitle.setText(R.string.crm_orderClose_AssociatedMoldNo);
                    mAssociatedInfo.setText("");
                    moldId = 0;
                    moldNo = "";
                    seleSide.remove(keyMoldNo);
                }
            } else {
                // Only the fields of the mode being entered are cleared. The other mode's id can
                // remain set, but closeOrder sends only the id that matches the current mode.
                if (!AppUtil.getRessString(R.string.crm_orderClose_LostCause).equals(mAssociatedTitle.getText().toString())) {
                    mAssociatedTitle.setText(R.string.crm_orderClose_LostCause);
                    mAssociatedInfo.setText("");
                    causeId = 0;
                    causeName = "";
                    seleSide.remove(keyCause);
                }
            }
        });

        //关联模具或输单原因
        mAssociatedInfo.setOnClickListener(v -> {
            // isOpen true resets paging for the mold list, shows a loading dialog and opens the
            // drawer once the data arrives.
            if (isWinCloseOrder) {
                getMoldNo(true);
            } else {
                getCause(true);
            }
        });

        // The icon does the same as tapping the text.
        mIvAssociated.setOnClickListener(v -> {
            if (isWinCloseOrder) {
                getMoldNo(true);
            } else {
                getCause(true);
            }
        });

        //刷新
        mSideView.setRefreshLoad((refreshType, view, keyWord) -> {
            if (refreshType == mSideView.REFRESH) {
                //下拉刷新
                sidePageNum = 1;
            } else if (refreshType == mSideView.LOAD) {
                //加载更多
                sidePageNum++;
            } else if (refreshType == mSideView.RETRIEVE) {
                //搜索
                this.keyWord = keyWord;
                sidePageNum = 1;
            }

            // Only the mold list pages; refresh, load-more or search while the lose reason list is
            // shown changes the page state but loads nothing.
            if(currKey.equals(keyMoldNo)){
                getMoldNo(false);
            }
        });

        //选中后保存id 改变显示
        this.mSideView.setCloseMenuCallBack(isApply -> {
            // On apply, the selection for currKey is read from SideConstant, and a null id or name
            // becomes "", so setSideData clears that key.
            if (isApply) {
                String name = SideConstant.getSideConstantName(currKey, this.mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, this.mMenuparam.isYmbols(), this.mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            // The keyword and page reset on every close, applied or not, so the next opening
            // starts unfiltered at page 1.
            keyWord = "";
            sidePageNum = 1;
            this.closeMenu();
        });

        confirm.setOnClickListener(v -> closeOrder());
        cancel.setOnClickListener(v -> mThis.finish());
    }

    //关闭订单
    private void closeOrder() {
        BeanCloseOrder beanCloseOrder = new BeanCloseOrder();
        // data must be set here; closeOrder reads it without a null check.
        beanCloseOrder.crmBusinessOrderId = data.getCrmBusinessOrderId();

        if (isWinCloseOrder) {
            // 0 maps to null so that an unchosen id is not sent. For example, win mode with no
            // mold picked gives moldId 0, then null; the lose field is not set in this mode.
            beanCloseOrder.moldId = moldId == 0 ? null : moldId;
        } else {
            beanCloseOrder.crmLoseOrderReasonId = causeId == 0 ? null : causeId;
        }

        // Both fields are null exactly when the current mode's choice is missing, so the hint
        // shown matches the mode.
        if (beanCloseOrder.moldId == null && beanCloseOrder.crmLoseOrderReasonId == null) {
            ToastUtil.showSecurity(isWinCloseOrder ? R.string.crm_hint_orderClose_AssociatedMoldNo : R.string.crm_hint_orderClose_LostCause);
            return;
        }

        DialogManger.showLoadingDialog(mThis);
        // The status code tells the server which kind of close this is, next to the one id sent.
        beanCloseOrder.status = isWinCloseOrder ? CrmEnum.OrderStatus.WIN_SINGLE_CLOSED.getCode() : CrmEnum.OrderStatus.LOSE_SINGLE_CLOSED.getCode();
        beanCloseOrder.setErreCode(new int[]{120108});
        Vollytools.getInstance(mThis).JsonPost(beanCloseOrder, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Posting CRM_UP_DATA on the default EventBus lets subscribed screens reload
                    // before this one finishes.
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        EventBus.getDefault().post(new MessageEvent(EventConent.CRM_UP_DATA));
                        mThis.finish();
                    } else {
                        // A non-success code shows an error dialog built from the response; the
                        // screen stays open so the user can retry.
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //---------------  setEvents end ---------------

    /** * 筛选完成后修改显示结果 */
    private void setSideData(String id, String name) {
        // An empty id drops the stored selection for currKey, so that key no longer has a
        // highlighted item.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData item = new SideSearchData();
            item.setId(id);
            item.setKey(this.currKey);
            item.setName(name);
            this.seleSide.put(this.currKey, item);
        } else {
            this.seleSide.remove(this.currKey);
        }

        // currKey decides whether the pick becomes the mold or the lose reason; either way the
        // field text shows the chosen name.
        if (keyMoldNo.equals(this.currKey)) {
            moldId = StringUtil.stringToLong(id);
            moldNo = name;
            mAssociatedInfo.setText(name);
        } else if (keyCause.equals(this.currKey)) {
            causeId = StringUtil.stringToLong(id);
            causeName = name;
            mAssociatedInfo.setText(name);
        }
    }

    @Override
    protected void loadDown() {
        // The header is filled only when an order bean was received.
        if (data != null) initDataView();
    }

    private void initDataView() {
        mOrderNo.setText(data.getBusinessOrderNo());
        mProject.setText(data.getInformalProjectName());
        mProductName.setText(data.getProductName());
        mProductPartNumberNo.setText(data.getProductPartNumberNo());
        mCustomer.setText(data.getInformalCustomerName());
        mVersion.setText(data.getQuotationVersion());
        // The text is the currency code, a space, then the price. For example, code "USD" with
        // price 1200 shows "USD 1200", and a null price leaves only the code and the space.
        mTotalPriceNoTax.setText(StringUtil.removeStrNull(data.getQuoteCurrencyCode()) + " " + (data.getQuotedPrice() == null ? "" : data.getQuotedPrice()));
        mTransactionPriceNoTax.setText(StringUtil.removeStrNull(data.getCurrencyCode()) + " " + (data.getFinalPrice() == null ? "" : data.getFinalPrice()));
    }

    //-----------------  逻辑方法 start -----------------

    private void getMoldNo(boolean isOpen) {
        // Drops the list data stored under KEY_ONE, then replays a chosen mold so the reloaded
        // list marks it as checked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldId != 0) {
            SideConstant.reducingData(keyMoldNo, moldId + "", "", moldNo);
        }

        // currKey is set before the request so that the refresh callback and setSideData route
        // results to the mold fields.
        this.currKey = keyMoldNo;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanMoldNo beanMoldNo = new BeanMoldNo();
        beanMoldNo.pageSize = sidePageSize;
        beanMoldNo.pageNum = sidePageNum;
        beanMoldNo.moldNo = keyWord;
        beanMoldNo.crmOrderIsNull = true; //只查询未关联订单的模具

        // Page 1 turns pull-to-refresh back on for the new list.
        if (sidePageNum == 1) this.mSideView.setPullRefreshEnable(true);

        Vollytools.getInstance(this).JsonPost(beanMoldNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // A failed later page undoes the increment, so the next load-more asks for the
                // same page again.
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else {
                    sidePageNum--;
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanMoldALS moldALS = FastJsonUtils.getSingleBean(data, BeanMoldALS.class);
                        if (moldALS != null && moldALS.getData() != null) {

                            // A fresh first page replaces the list and turns load-more back on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);

                                sideDataList.clear();
                            }

                            // Load-more is turned off when a page holds fewer than sidePageSize
                            // items (for example 7 of 20), none, or more than sidePageSize.
                            // Exactly 20 leaves it on.
                            if (moldALS.getData().size() < sidePageSize && moldALS.getData().size() > 0){
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() == 0){
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> items = AnnotationUtils.copyList(moldALS.getData());
                            if (items != null) {
                                // Keeps the chosen mold visible: on an unfiltered page 1 without
                                // it, the item is put at the top; if a later page contains it,
                                // index 0 (that copy) is removed. Matching uses
                                // SideSearchData.equals.
                                SideSearchData currItem = seleSide.get(currKey);
                                if (currItem != null) {
                                    if (sidePageNum == 1 &&
                                            keyWord.isEmpty() &&
                                            !items.contains(currItem)) {
                                        sideDataList.add(currItem);
                                    } else if (sidePageNum != 1 &&
                                            keyWord.isEmpty() &&
                                            items.contains(currItem)) {
                                        sideDataList.remove(0);
                                    }
                                }

                                sideDataList.addAll(items);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) openMenu();
                            }
                        }
                    }

                    // Both indicators stop after any response, whether the code was a success or
                    // not.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The lose reason list has no paging or keyword: an empty request loads all reasons, and
     * sidePageNum is left unchanged.
     */
    private void getCause(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (causeId != 0) {
            SideConstant.reducingData(keyCause, causeId + "", "", causeName);
        }

        this.currKey = keyCause;

        BeanLoseOrderReason beanLoseOrderReason = new BeanLoseOrderReason();

        if (isOpen) DialogManger.showLoadingDialog(this);

        Vollytools.getInstance(this).JsonPost(beanLoseOrderReason, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // Unlike the mold list, nothing is decremented, because this list never advances a
                // page.
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanLoseOrderReasonALS loseOrderReasonALS = FastJsonUtils.getSingleBean(data, BeanLoseOrderReasonALS.class);
                        if (loseOrderReasonALS != null && loseOrderReasonALS.getData() != null) {

                            // With sidePageNum at 1, the list is replaced rather than added to.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            List<SideSearchData> items = AnnotationUtils.copyList(loseOrderReasonALS.getData());
                            if (items != null) {
                                sideDataList.addAll(items);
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

    public void closeMenu() {
        mDrawer.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        // The drawer is locked closed only against swipe gestures, so opening it from code still
        // works.
        mDrawer.openDrawer(Gravity.END);
    }
    //-----------------  逻辑方法 end -----------------

    //-----------------  生命周期 start -----------------
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    //-----------------  生命周期 end -----------------

    @Override
    public int setview() {
        return R.layout.activity_close_order;
    }

}
