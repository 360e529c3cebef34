/*
 * Runs a purchase order screen that either edits an order (UI_TYPE 4001, for the statuses ALL,
 * NOT_SUBMIT, TO_AUDIT and AUDIT_FAIL) or shows it read-only (UI_TYPE 4002). Header rows sit at
 * fixed positions in headerList and item rows sit in datas. Both are filled from requests posted
 * through Vollytools, whose callbacks write the fields and refresh the adapters. Picking a
 * supplier or a purchase requisition in the side menu goes through setCriteria, which can chain
 * getPricePreset, getPriceHistory and resetUnitPrice to refill unit prices. Item changes end in
 * calculateTotalPrice, and saving posts the order, uploads its images, then reloads or submits it.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.buy.base.BuyParameter;
import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanBuyItemALS;
import com.renvibex.moldyun.main.buy.bean.BeanBuyItemSave;
import com.renvibex.moldyun.main.buy.bean.BeanBuyMaterialSearchDataALS;
import com.renvibex.moldyun.main.buy.bean.BeanBuyPrItemByPrNo;
import com.renvibex.moldyun.main.buy.bean.BeanCpNo;
import com.renvibex.moldyun.main.buy.bean.BeanCpNoALS;
import com.renvibex.moldyun.main.buy.bean.BeanPOSupplierALS;
import com.renvibex.moldyun.main.buy.bean.BeanPoSupplier;
import com.renvibex.moldyun.main.buy.bean.BeanPriceHistory;
import com.renvibex.moldyun.main.buy.bean.BeanPriceHistoryALS;
import com.renvibex.moldyun.main.buy.bean.BeanPricePreset;
import com.renvibex.moldyun.main.buy.bean.BeanPricePresetALS;
import com.renvibex.moldyun.main.buy.bean.BeanPricingRule;
import com.renvibex.moldyun.main.buy.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.main.buy.dao.BuyItemAdapter;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.bean.BeanCurrency;
import com.renvibex.moldyun.main.common.bean.BeanCurrencyALS;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.SoftKeyBoardManger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most state lives in the fields below because the network callbacks, pickers, side menu and
 * result handler all read and write the same supplier, currency, tax and item values.
 */
public class BuyEditActivity extends BaseEditActivity {
    /**
     * Set to this in initData so the anonymous callbacks can hand the activity to dialogs and
     * requests without qualifying this.
     */
    private BuyEditActivity mThis;
    private TextView mCpNo;
    /**
     * currKey holds keyCpNo or keySupplier and tells setCriteria and the side-menu refresh which
     * menu is in use. specialKey is the extra currencyMap key for the currency whose benchmark
     * flag is 1. The two totals are strings because they go into the header rows and the save
     * request as they are.
     */
    private String buyPrIdNo, currKey = "", supplierName, buyer, keyCpNo = "cpNoKey",
            keySupplier = "poSupplierKey", specialKey = "specialKey", cpNo, totalUntaxedPrice, totalTaxIncludedPrice;
    /**
     * status comes from the launch intent and chooses the edit or view layout. The other three
     * hold the codes that the pickers and the include-tax check box set, and they are sent on
     * save.
     */
    private int status, emergentLevel, invoiceType, includeTaxFlag;
    /**
     * Zero means nothing chosen yet. supplierId 0 blocks adding items and saving. buyPoId 0 means
     * the order has not been saved, so loadDown skips getData and submit refuses to run.
     */
    private long supplierId, buyPoId, cpNoId, currencyId;
    private LinearLayout mCpNoRoot;
    private HeaderInfoView mCpNoInfo;
    private List<BeanData> mBeanDataUrgency, mBeanDataInvoice;
    private OptionsPickerView pvOptionsUrgency, pvOptionsInvoice;
    private BuyItemAdapter infoAdapter;
    private SoftKeyBoardManger softKeyBoardManger;
    /**
     * Set when the tax rate row is tapped and cleared when the keyboard hides, so totals are
     * recomputed once, after the rate has been typed.
     */
    private boolean rateChage;
    /**
     * Keyed by id as a string. currencyMap also holds the benchmark currency under specialKey.
     * supplierMap is rebuilt on each getSupplier answer. The three price maps are rebuilt by
     * getPricePreset and getPriceHistory for resetUnitPrice to read.
     */
    private Map<String, BeanCurrencyALS.DataBean> currencyMap;
    private Map<String, BeanPOSupplierALS.DataBean> supplierMap;
    private Map<String, BeanPricePresetALS.DataBean.PriceMaterialVOListBean> priceMaterialMap;
    private Map<String, BeanPricePresetALS.DataBean.PricePartNumberListBean> pricePartNumberMap;
    private Map<String, BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean> priceHistoryMap;
    public List<SideSearchData> prNoSideDataList;
    /**
     * datas is the item list shown by infoAdapter and sent on save. mTempDatas holds only the
     * items whose prices should be looked up again. They are the same objects as in datas, so
     * resetUnitPrice changes the shown rows in place.
     */
    private List<BeanBaseBuyItem> datas, mTempDatas;
    /**
     * Paging for the requisition side menu only. Page 1 is requested on each open, refresh or
     * search, and only a page of exactly 500 leaves pull-to-load on.
     */
    private int sidePageNum = 1, sidePageSize = 500;
    private XListView sideListView;
    private String keyWord = "";
    /**
     * In edit mode, index 2 is urgency, 3 supplier, 4 and 5 the order and benchmark currency
     * names, 6 invoice type, 7 tax rate, 8 the include-tax flag, and 9 and 10 the untaxed and
     * tax-included totals. With 11 rows, headerList.size() - 4 is the tax rate row.
     */
    private List<HeaderInfo> headerList;
    /**
     * Null until getPricingRule answers; passed to infoAdapter and to the input and batch edit
     * screens.
     */
    private BeanPricingRuleALS pricingRuleALS;

    /**
     * Returns 0 until a supplier is picked or loaded with the order.
     */
    public long getSupplierId() {
        return supplierId;
    }

    /**
     * Handles the two screens this activity starts: request 4 is the item input screen opened by
     * addPartNumbe, and request 9 is the batch edit screen opened by opR. Result 5 is the only one
     * acted on for either.
     */
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == 5) {
            BeanBaseBuyItem itemDatas = (BeanBaseBuyItem) data.getSerializableExtra("paramObject");
            if (itemDatas != null) {
                // Items are matched by buyPrItemId. A match replaces the row at its own index, so
                // the order is kept, and an item with no match is put at the top.
                boolean iseHave = false;
                for (int i = 0; i < datas.size(); i++) {
                    if (StringUtil.removeLongNull(datas.get(i).getBuyPrItemId())
                            == StringUtil.removeLongNull(itemDatas.getBuyPrItemId())) {
                        datas.remove(i);
                        datas.add(i, itemDatas);
                        iseHave = true;
                    }
                }
                if (!iseHave) {
                    datas.add(0, itemDatas);
                }
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
            // Runs even when no item came back, so totals always reflect datas after the input
            // screen closes.
            calculateTotalPrice();
        } else if (requestCode == 9 && resultCode == 5) {
            BuyParameter buyParameter = (BuyParameter) data.getSerializableExtra("paramObject");
            // Changes apply only to rows that are in datas and also selected in the adapter.
            List<BeanBaseBuyItem> seleDatas = infoAdapter.getSeleDatas();
            for (BeanBaseBuyItem itemDatas : datas) {
                if (seleDatas.contains(itemDatas)) {
                    // A null or -1 rule from the batch screen leaves each row's pricing rule as it
                    // was.
                    if (buyParameter.getPricingRule() != null && buyParameter.getPricingRule() != -1) {
                        itemDatas.setPricingRule(buyParameter.getPricingRule());
                    }
                    // The quantity is picked by the row's pricing rule, which may have just been
                    // changed above. The float goes through Float.toString, so 2.5f becomes
                    // BigDecimal 2.5 rather than its binary expansion. Zero or negative values
                    // leave the row unchanged.
                    if (buyParameter.getQuantity(StringUtil.removeIntegerNull(itemDatas.getPricingRule())) > 0) {
                        itemDatas.setMeteringQuantity(new BigDecimal(Float.toString
                                (buyParameter.getQuantity(StringUtil.removeIntegerNull(itemDatas.getPricingRule()).intValue()))));
                    }
                    // Same string route as the quantity. Only a positive unit price replaces the
                    // row's price.
                    if (buyParameter.getMeasuringUnitPrice() > 0) {
                        itemDatas.setUnitPrice(new BigDecimal(Float.toString(buyParameter.getMeasuringUnitPrice())));
                    }
                    // Empty delivery dates and remarks are treated as "not set" and keep each
                    // row's own value.
                    if (buyParameter.getDeliveryDate() != null && !buyParameter.getDeliveryDate().isEmpty()) {
                        itemDatas.setDeliveryDate(buyParameter.getDeliveryDate());
                    }
                    if (buyParameter.getRemark() != null && !buyParameter.getRemark().isEmpty()) {
                        itemDatas.setRemark(buyParameter.getRemark());
                    }
                }
            }
            infoAdapter.setDatas(datas);
            // Leaves batch mode, which also clears the check-all box and the adapter's batch flag.
            changeSele(false);
            calculateTotalPrice();
        }
        // Only the edit layout has the batch button and the requisition row to show or hide.
        if (UI_TYPE == 4001) {
            showBatchOp();
        }
    }

    /**
     * Supplies the layout for the top header that holds the requisition row; initView looks its
     * views up in it.
     */
    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_po_buy_layout;
    }

    /**
     * status gets a default here; initData then replaces it from the intent when one is present.
     */
    @Override
    public void initView() {
        status = POEnum.BuyStatus.ALL.getCode();
        upLoadPicGapLine.setVisibility(View.VISIBLE);
        mCpNoInfo = mHeardTopView.findViewById(R.id.ht_po_cpNo);
        mCpNo = mHeardTopView.findViewById(R.id.ht_po_cpNo_value);
        mCpNoRoot = mHeardTopView.findViewById(R.id.ht_po_cpNo_root);
    }

    /**
     * Builds headerList for the layout that the intent's status selects. The order of the add
     * calls fixes the indices that setCriteria, initHeard, getCurrency and calculateTotalPrice
     * read.
     */
    @Override
    public void initData() {
        mFiltrate.setVisibility(View.INVISIBLE);
        mThis = this;
        // The status, order id and buyer name come from the intent extras. A missing id leaves
        // buyPoId at 0, which marks a new order.
        Intent pintent = getIntent();
        if (pintent != null) {
            status = pintent.getIntExtra("paramIntStatus", POEnum.CPStatus.ALL.getCode());
            buyPoId = pintent.getLongExtra("paramLongId", 0);
            buyer = pintent.getStringExtra("paramString");
        }
        priceMaterialMap = new HashMap<>();
        pricePartNumberMap = new HashMap<>();
        priceHistoryMap = new HashMap<>();
        headerList = new ArrayList<>();
        mBatchOper.setVisibility(View.GONE);
        // These four statuses open the editable layout. Any other status opens the read-only
        // details layout.
        if (status == POEnum.BuyStatus.ALL.getCode()
                || status == POEnum.BuyStatus.NOT_SUBMIT.getCode()
                || status == POEnum.BuyStatus.TO_AUDIT.getCode()
                || status == POEnum.BuyStatus.AUDIT_FAIL.getCode()) {
            mCpNoInfo.setTitle(R.string.po_buy_head_buyVoucher);
            mCpNoInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            uITitle = AppUtil.getRessString(R.string.po_buy_edit_title);
            headerList.add(new HeaderInfo(2003, 22000, ""));
            headerList.add(new HeaderInfo(2002, 22001
                    , AppUtil.getRessString(R.string.po_hint_no_AutomaticallyGenerate), R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 21003, PublicEnum.Urgency.I.getName(), R.mipmap.xinghao));
            // The urgency, invoice type and include-tax fields start with the same defaults shown
            // in their rows, so a new order sends these values if the user never touches the
            // pickers.
            emergentLevel = PublicEnum.Urgency.I.getCode();
            headerList.add(new HeaderInfo(2001, 22002, "", R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2002, 22003, "", R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2002, 22009, "", R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 22004, PublicEnum.INVOICE_TYPE.Definitive.getName(), R.mipmap.xinghao));
            invoiceType = PublicEnum.INVOICE_TYPE.Definitive.getCode();
            // The tax rate row accepts decimal numbers, because calculateTotalPrice parses its
            // text as a BigDecimal.
            headerList.add(new HeaderInfo(2005, 22005, "", R.mipmap.xinghao)
                    .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            // The include-tax row's content is the flag code as text, matching how setCriteria and
            // initHeard fill it.
            headerList.add(new HeaderInfo(2008, 22013, "" + PublicEnum.INCLUDE_TAX.YES.getCode(), R.mipmap.xinghao));
            includeTaxFlag = PublicEnum.INCLUDE_TAX.YES.getCode();
            headerList.add(new HeaderInfo(2002, 22011, ""
                    , R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2002, 22012, ""
                    , R.mipmap.xinghao).setHintGAP(true));
            addPartNumbe.setVisibility(View.VISIBLE);
            UI_TYPE = 4001;
            // For an order waiting for audit, opL closes the screen instead of submitting.
            if (status == POEnum.BuyStatus.TO_AUDIT.getCode()) {
                opL.setText(R.string.common_cancel);
            }
        } else {
            // View mode hides the requisition row, the item add button, the op bar, the upload
            // button and the upload tile, and uses rows with sub-rows for paired values.
            mHeardTopView.setVisibility(View.GONE);
            uITitle = AppUtil.getRessString(R.string.po_buy_details_title);
            headerList.add(new HeaderInfo(2003, 22000, ""));
            headerList.add(new HeaderInfo(2006, 22002, ""));
            headerList.add(new HeaderInfo(2007, 22001, "", true));
            headerList.add(new HeaderInfo(2007, 22003, ""
            ).setSubsetHeaderInfo(new HeaderInfo(2007, 22009, "")));
            headerList.add(new HeaderInfo(2007, 22004, ""
            ).setSubsetHeaderInfo(new HeaderInfo(2007, 22005, "")));
            headerList.add(new HeaderInfo(2007, 22011, ""
            ).setSubsetHeaderInfo(new HeaderInfo(2007, 22012, "")));
            headerList.add(new HeaderInfo(2007, 22007, StringUtil.removeStrNull(buyer), true));
            headerList.add(new HeaderInfo(2007, 10002, "", true));
            headerList.add(new HeaderInfo(2007, 10003, "", true));
            op.setVisibility(View.GONE);
            addPartNumbe.setVisibility(View.GONE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 4002;
            mBitmapAdapter.setShowUpLoad(false);
        }
        headerApdater.setDatas(headerList);
        // The adapter gets the UI type before it is attached, so rows are drawn editable or
        // read-only from the first bind.
        infoAdapter = new BuyItemAdapter(this);
        infoAdapter.setUiType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        datas = new ArrayList<>();
        mTempDatas = new ArrayList<>();
        prNoSideDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(3, 10);
        // Registered here so keyBoardHide in setEventChild can recompute totals after the tax rate
        // is edited.
        softKeyBoardManger = new SoftKeyBoardManger();
        softKeyBoardManger.registerActivity(mThis);
    }

    /**
     * Sets the SideConstant slots to this screen's menu keys on every resume, so they point at
     * this screen again whenever it comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_THREE = keyCpNo;
        SideConstant.KEY_FOUR = keySupplier;
    }

    /**
     * Wires every control. opL and opR change role with batch mode, and the side menu callbacks
     * pass a pick on to setCriteria.
     */
    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());
        // Checking selects every row in datas, and unchecking clears the selection.
        opCheck.setOnClickListener(v -> {
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
        // An empty keyword and getPurchaseRequisition(true) reload page 1 of all requisitions and
        // open the menu.
        mCpNoRoot.setOnClickListener(v -> {
            keyWord = "";
            getPurchaseRequisition(true);
        });
        addPartNumbe.setOnClickListener(v -> {
            // A supplier is required because the input screen receives supplierId.
            if (supplierId == 0) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectSupplier);
                return;
            }
            // The buy method comes from the first row: a row with a requisition number gives 请购单,
            // a row without one gives 直接采购, and an empty list gives 未指定.
            int mBuyMethod = POEnum.BuyMethod.未指定.getCode();
            if (datas != null && datas.size() > 0) {
                mBuyMethod = StringUtil.isNotNUllEmpty(datas.get(0).getBuyPrNo()) ?
                        POEnum.BuyMethod.请购单.getCode() : POEnum.BuyMethod.直接采购.getCode();
            }
            Intent mIntent = new Intent(this, BuyInputActivity.class);
            mIntent.putExtra("paramObjectPARAM", pricingRuleALS);
            mIntent.putExtra("paramLongId", supplierId);
            mIntent.putExtra("paramMethod", mBuyMethod);
            startActivityForResult(mIntent, 4);
        });
        opR.setOnClickListener(v -> {
            // opR's label decides its role: changeSele(true) sets it to common_setting, which
            // opens batch edit for the selected rows. Any other label saves without submitting.
            boolean mFlag = AppUtil.getRessString(R.string.common_setting).equals(opR.getText().toString());
            if (mFlag) {
                List<BeanBaseBuyItem> seleDatas = infoAdapter.getSeleDatas();
                if (seleDatas.size() == 0) {
                    ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
                } else {
                    Intent mIntent = new Intent(this, BuyBatchEditActivity.class);
                    mIntent.putExtra("paramObject", pricingRuleALS);
                    startActivityForResult(mIntent, 9);
                }
            } else {
                saveData(false);
            }
        });
        opL.setOnClickListener(v -> {
            // In batch mode opL deletes the selected rows. For a TO_AUDIT order it only closes the
            // screen. Otherwise it saves and then submits.
            boolean isBatch = infoAdapter.isBatch();
            if (isBatch) deletData();
            else if (status == POEnum.BuyStatus.TO_AUDIT.getCode()) {
                mThis.finish();
                return;
            } else {
                saveData(true);
            }
        });
        // Header rows report their serial. 22002 opens the supplier menu, 21003 and 22004 open
        // pickers, 22005 marks the tax rate as edited, and 22013 toggles tax inclusion.
        headerApdater.setClickable((serial, view) -> {
            switch (serial) {
                case 22002:
                    getSupplier(true);
                    break;
                case 21003://紧急度
                    initUrgency(view);
                    break;
                case 22005:
                    //税率
                    rateChage = true;
                    break;
                case 22004:
                    initInvoice(view);
                    break;
                // The check box decides whether entered prices are treated as tax-included, and
                // totals are recomputed at once.
                case 22013:
                    //含税计算
                    includeTaxFlag = ((CheckBox) view).isChecked() ?
                            PublicEnum.INCLUDE_TAX.YES.getCode() : PublicEnum.INCLUDE_TAX.NO.getCode();
                    calculateTotalPrice();
                    break;
            }
        });
        //键盘监听
        softKeyBoardManger.setSoftKeyBoardListener(new SoftKeyBoardManger.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Only a tax rate edit triggers a recompute on hide. Other typing that hides the
                // keyboard does nothing here.
                try {
                    if (rateChage) {
                        rateChage = false;
                        calculateTotalPrice();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // REFRESH restarts at page 1, LOAD asks for the next page, and RETRIEVE keeps the search
        // text as keyWord and restarts at page 1.
        mSideView.setRefreshLoad((paramType, mXlistView, paramObject) -> {
            if (paramType == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (paramType == mSideView.LOAD) {
                sidePageNum++;
            } else if (paramType == mSideView.RETRIEVE) {
                keyWord = paramObject;
                sidePageNum = 1;
            }
            sideListView = mXlistView;
            // Only the requisition menu pages. The supplier menu is loaded whole by getSupplier.
            if (currKey.equals(keyCpNo)) {
                getPurchaseRequisition(false);
            }
        });
        //关闭侧滑菜单时赋值
        mSideView.setCloseMenuCallBack((paramType) -> {
            if (paramType) {
                String mSideConstantName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String mSideConstantId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setCriteria(mSideConstantId == null ? "" : mSideConstantId, mSideConstantName == null ? "" : mSideConstantName);
            }
            closeMenu();
        });
        // Toggles batch mode on and off with each press.
        mBatchOper.setOnClickListener(v -> changeSele(!infoAdapter.isBatch()));
    }

    //删除
    private void deletData() {
        // Removes the selected rows, recomputes totals, and leaves batch mode once the list is
        // empty; otherwise it stays in batch mode with no selection.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        // Removal uses the row objects held by the adapter's selection, so each selected row is
        // taken out of datas once.
        for (BeanBaseBuyItem itemDatas : infoAdapter.getSeleDatas()) {
            if (datas != null) datas.remove(itemDatas);
        }
        calculateTotalPrice();
        if (!StringUtil.isNotNUllEmpty(datas)) {
            changeSele(false);
        } else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }

        // Run after the removal so the requisition row and batch button follow the new first row
        // and count.
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * Checked only when rows are selected and every row is selected. For example, 3 of 3 checks
     * it, while 2 of 3 or 0 of 0 clears it.
     */
    public void changeCheckAllStatus() {
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null &&
                infoAdapter.getSeleDatas().size() == datas.size());
    }

    //改变状态
    private void changeSele(boolean isSele) {
        // true switches the bar to batch labels: cancel, delete in red, and common_setting on opR,
        // which setEventChild checks. false restores the normal labels and gray button. Both clear
        // the check-all box.
        if (isSele) {
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_delet);
            opL.setBackgroundResource(R.drawable.shap_obbc_bg_red_r5);
            opR.setText(R.string.common_setting);
            opCheck.setVisibility(View.VISIBLE);
        } else {
            mBatchOper.setText(R.string.batch_oper);
            if (status == POEnum.CPStatus.TO_AUDIT.getCode()) {
                opL.setText(R.string.common_cancel);
            } else {
                opL.setText(R.string.common_submit);
            }
            opL.setBackgroundResource(R.drawable.shap_obbc_bg_gray_r5);
            opR.setText(R.string.common_save);
            opCheck.setVisibility(View.GONE);
        }
        opCheck.setChecked(false);
        infoAdapter.setBatch(isSele);
    }

    //显示或隐藏 批量操作按钮 等
    public void showBatchOp() {
        // The requisition row shows when the list is empty or the first row has a requisition
        // number, and hides when the first row was added directly. The batch button shows only
        // while rows exist.
        if (StringUtil.isNotNUllEmpty(datas)) {
            if (StringUtil.isNotNUllEmpty(datas.get(0).getBuyPrNo())) {
                mHeardTopView.setVisibility(View.VISIBLE);
            } else {
                mHeardTopView.setVisibility(View.GONE);
            }
        } else {
            mHeardTopView.setVisibility(View.VISIBLE);
        }
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
    }

    //赋值
    private void setCriteria(String sideOneId, String name) {
        // Applies a side-menu pick for the menu named by currKey: a requisition loads its items,
        // and a new supplier refills the header defaults and may reprice rows.
        if (keyCpNo.equals(currKey)) {
            // A non-numeric id gives cpNoId 0.
            cpNoId = StringUtil.isNumber(sideOneId) ? Long.valueOf(sideOneId) : 0;
            cpNo = name;
            mCpNo.setText(StringUtil.removeStrNull(name));
            getBuyPrItemByPrNo();
        } else if (keySupplier.equals(currKey)) {
            long id = StringUtil.stringToLong(sideOneId);
            // Picking the same supplier again changes nothing and asks nothing.
            if (id != supplierId) {
                supplierId = id;
                supplierName = name;
                headerList.get(3).setContent(name);
                // Currency, benchmark currency, invoice type, tax rate and include-tax flag are
                // copied from the supplier's record. If supplierMap has no entry, only the name
                // row changes.
                if (supplierMap != null) {
                    if (supplierMap.get(supplierId + "") != null) {
                        BeanPOSupplierALS.DataBean dataBean = supplierMap.get(supplierId + "");
                        headerList.get(4).setContent(dataBean.getCurrencyName());
                        if (currencyMap != null) {
                            headerList.get(5).setContent(currencyMap.get(specialKey) != null ? currencyMap.get(specialKey).getCurrencyName() : "");
                        }
                        currencyId = dataBean.getCurrencyId();
                        headerList.get(6).setContent(PublicEnum.INVOICE_TYPE.getInvoice(dataBean.getInvoiceType()).getName());
                        invoiceType = dataBean.getInvoiceType();
                        headerList.get(7).setContent(dataBean.getTaxRate() + "");
                        headerList.get(8).setContent(dataBean.getTaxIncluded() + "");
                        includeTaxFlag = dataBean.getTaxIncluded();
                    }
                }
                // With rows already in the list, a dialog that back and outside taps cannot close
                // asks whether to reprice. Confirm copies every row into mTempDatas and chains
                // preset, history and reset. Cancel only recomputes totals with the new tax
                // settings.
                if (StringUtil.isNotNUllEmpty(datas)) {
                    DialogParam param = new DialogParam();
                    param.setContent("是否更新单价为预设单价(或上次采购的单价)？");
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setOpL(AppUtil.getRessString(R.string.common_cancel));
                    param.setOpR(AppUtil.getRessString(R.string.common_confirm));
                    DialogManger.showHintDialogCenter(mThis, param, (type, dialog, code) -> {
                        if ("opR".equals(type)) {
                            mTempDatas.clear();
                            mTempDatas.addAll(datas);
                            getPricePreset(true, true, true);
                        } else calculateTotalPrice();
                        dialog.dismiss();
                    });
                } else {
                    // With no rows yet, the preset maps are only preloaded for this supplier, so
                    // requisition items added later can use them in resetUnitPrice.
                    calculateTotalPrice();
                    getPricePreset(true, false, false);
                }
            }
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Loads the items of the picked requisition and merges them into datas. Rows already present
     * move to the top, and new rows go to the top and into mTempDatas for repricing.
     */
    private void getBuyPrItemByPrNo() {
        DialogManger.showLoadingDialog(this);
        BeanBuyPrItemByPrNo bean = new BeanBuyPrItemByPrNo();
        bean.buyPrId = cpNoId + "";
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonValues) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        BeanBuyMaterialSearchDataALS list = FastJsonUtils.getSingleBean(jsonValues, BeanBuyMaterialSearchDataALS.class);
                        // An empty requisition shows a hint and leaves datas and mTempDatas
                        // untouched.
                        if (list == null || list.getData() == null || list.getData().size() == 0) {
                            ToastUtil.showSecurity(R.string.po_hint_CurrentPrNoDataEmpty);
                            return;
                        }
                        List<BeanBaseBuyItem> listTemp = list.getData();
                        mTempDatas.clear();
                        for (BeanBaseBuyItem itemDatas : listTemp) {
                            if (itemDatas != null) {
                                boolean iseHave = false;
                                // A row whose buyPrItemId is already in datas is kept as is, with
                                // its price and quantity, and moved to the top.
                                for (int i = 0; i < datas.size(); i++) {
                                    BeanBaseBuyItem items = datas.get(i);
                                    if (StringUtil.removeLongNull(items.getBuyPrItemId())
                                            == StringUtil.removeLongNull(itemDatas.getBuyPrItemId())) {
                                        datas.remove(i);
                                        datas.add(0, items);
                                        iseHave = true;
                                    }
                                }
                                if (!iseHave) {
                                    // A new row gets the status of the rule found by
                                    // pricingRuleALS.getDataByCode as its pricing rule, and its
                                    // metering quantity starts at the requested quantity.
                                    itemDatas.setPricingRule(pricingRuleALS.getDataByCode(StringUtil.removeIntegerNull(itemDatas.getPricingRule())).getStatus());
                                    itemDatas.setMeteringQuantity(new BigDecimal(StringUtil.removeFloatNull(itemDatas.getRequestQuantity()).toString()));
                                    datas.add(0, itemDatas);
                                    mTempDatas.add(itemDatas);
                                }
                            }
                        }
                        // Only the new rows are repriced, through history and the preset maps
                        // already loaded. With nothing new, the list is just redrawn.
                        if (StringUtil.isNotNUllEmpty(mTempDatas)) {
                            getPriceHistory(true, true);
                        } else {
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            calculateTotalPrice();
                        }
                        if (UI_TYPE == 4001) {
                            showBatchOp();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        if (buyPoId != 0) {
            getData();
        }
        getPricingRule();
        getPurchaseRequisition(false);
        getCurrency();
        getSupplier(false);
    }

    private void getPricingRule() {//定价规则
        // Stored for the adapter and for the input, batch edit and requisition merge steps. A
        // failed request leaves pricingRuleALS as it was.
        BeanPricingRule bean = new BeanPricingRule();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
            }

            @Override
            public void onResponse(String jsonValues) {
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        pricingRuleALS = FastJsonUtils.getSingleBean(jsonValues, BeanPricingRuleALS.class);
                        infoAdapter.setPricingRule(pricingRuleALS);
                        infoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取列表数据
    private void getData() {
        // Loads the saved order: the header is filled by initHeard, datas is replaced by the
        // order's items, and the image tiles are rebuilt from its file ids.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanBuyItem bean = new BeanBuyItem();
        bean.buyPoId = buyPoId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonValues) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        BeanBuyItemALS bean = FastJsonUtils.getSingleBean(jsonValues, BeanBuyItemALS.class);
                        if (bean != null && bean.getData() != null) {
                            initHeard(bean.getData());
                        }
                        // datas is cleared and refilled rather than replaced, so the adapter and
                        // mTempDatas keep pointing at the same list object.
                        if (bean != null && bean.getData() != null && bean.getData().getBuyPoItemVOListt() != null) {
                            if (datas != null) datas.clear();
                            datas.addAll(bean.getData().getBuyPoItemVOListt());
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            if (UI_TYPE == 4001) {
                                showBatchOp();
                            }

                        }
                        if (bean != null && bean.getData() != null) {
                            initPic(bean.getData().getFileIdList());
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one page of requisitions for the side menu. isOpen is true only for the user-opened
     * load, which starts at page 1, shows a dialog and opens the menu when data comes back.
     */
    private void getPurchaseRequisition(boolean isOpen) {
        // The previous selection is cleared and the current requisition, if any, is put back under
        // keyCpNo so the menu can show it as picked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        if (cpNoId != 0) SideConstant.reducingData(keyCpNo, cpNoId + "", "", cpNo);
        currKey = keyCpNo;
        if (isOpen) {
            sidePageNum = 1;
            if (isOpen) DialogManger.showLoadingDialog(this);
        }
        BeanCpNo paramBeanSideParent = new BeanCpNo();
        paramBeanSideParent.pageNum = sidePageNum;
        paramBeanSideParent.pageSize = sidePageSize;
        paramBeanSideParent.buyPrNo = keyWord;
        // Each request carries the current page, the search keyword and the logged-in user's id.
        paramBeanSideParent.purchaseUserId = UserManager.getInstances(this).getUserId();
        if (sidePageNum == 1) mSideView.setPullRefreshEnable(true);
        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(paramBeanSideParent, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                if (sideListView != null) {
                    mSideView.stopRefresh(false);
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String jsonValues) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        BeanCpNoALS bean = FastJsonUtils.getSingleBean(jsonValues, BeanCpNoALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Page 1 replaces the shared sideDataList, and later pages append to
                            // it.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Pull-to-load stays on only when exactly 500 rows come back. For
                            // example, 120 rows or 0 rows turn it off, while 500 lets LOAD ask for
                            // page 2.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List listTemp = AnnotationUtils.copyList(bean.getData());
                            if (listTemp != null) {
                                sideDataList.addAll(listTemp);
                                //筛选后 刷新数据
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) openMenu();
                            }
                        }
                    }

                    // The refresh and load spinners are stopped only once a list view has been
                    // handed over by the refresh callback.
                    if (sideListView != null) {
                        mSideView.stopRefresh(true);
                        mSideView.stopLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the urgency picker, built once from PublicEnum.Urgency and reused.
     */
    private void initUrgency(View view) {//紧急度
        if (mBeanDataUrgency == null) {
            mBeanDataUrgency = PublicEnum.Urgency.getUrgency();
        }
        if (mBeanDataUrgency == null) return;
        if (options != null)
            options.setTitleText("");
        if (pvOptionsUrgency == null) {
            // The picker returns the name then the code. The name goes into row 2 and the parsed
            // code into emergentLevel. A list shorter than two items is ignored.
            pvOptionsUrgency = PickerDialog.initOneOptionPicker(BuyEditActivity.this, options, mBeanDataUrgency, paramList -> {
                if (paramList != null && paramList.size() > 1) {
                    emergentLevel = Integer.parseInt(paramList.get(1));
                    headerList.get(2).setContent(paramList.get(0));
                    headerApdater.notifyDataSetChanged();
                }
            });
        }
        if (pvOptionsUrgency != null) pvOptionsUrgency.show(view);
    }

    /**
     * Same pattern as initUrgency for invoice types: the name goes into row 6 and the code into
     * invoiceType.
     */
    private void initInvoice(View view) {//发票类型
        if (mBeanDataInvoice == null) {
            mBeanDataInvoice = PublicEnum.INVOICE_TYPE.getInvoice();
        }
        if (mBeanDataInvoice == null) return;
        if (options != null)
            options.setTitleText("");
        if (pvOptionsInvoice == null) {
            pvOptionsInvoice = PickerDialog.initOneOptionPicker(BuyEditActivity.this, options, mBeanDataInvoice, paramList -> {
                if (paramList != null && paramList.size() > 1) {
                    invoiceType = Integer.parseInt(paramList.get(1));
                    headerList.get(6).setContent(paramList.get(0));
                    headerApdater.notifyDataSetChanged();
                }
            });
        }
        if (pvOptionsInvoice != null) pvOptionsInvoice.show(view);
    }

    /**
     * Loads all suppliers into supplierMap and the shared sideDataList, opening the menu only when
     * isOpen is true. Like getPurchaseRequisition, it first puts the current pick back under
     * keySupplier.
     */
    private void getSupplier(boolean isOpen) {//供应商
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        if (supplierId != 0) SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        currKey = keySupplier;
        BeanPoSupplier bean = new BeanPoSupplier();
        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonValues) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        BeanPOSupplierALS bean = FastJsonUtils.getSingleBean(jsonValues, BeanPOSupplierALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (supplierMap == null) {
                                supplierMap = new HashMap<>();
                            } else {
                                supplierMap.clear();
                            }
                            // The map is filled here, before the side list, so it is complete
                            // when a supplier is picked.
                            for (BeanPOSupplierALS.DataBean dataBean : bean.getData()) {
                                supplierMap.put(dataBean.getSupplierId() + "", dataBean);
                            }
                            // The supplier list always replaces sideDataList, because this menu is
                            // not paged.
                            if (sideDataList != null) sideDataList.clear();
                            List listTemp = AnnotationUtils.copyList(bean.getData());
                            if (listTemp != null) {
                                sideDataList.addAll(listTemp);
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
     * Builds currencyMap and fills the currency rows. The benchmark currency is stored twice,
     * under its id and under specialKey.
     */
    private void getCurrency() {
        BeanCurrency bean = new BeanCurrency();
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
            }

            @Override
            public void onResponse(String jsonValues) {
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        BeanCurrencyALS bean = FastJsonUtils.getSingleBean(jsonValues, BeanCurrencyALS.class);
                        if (bean != null && bean.getData() != null) {
                            if (currencyMap == null) {
                                currencyMap = new HashMap<>();
                            } else {
                                currencyMap.clear();
                            }
                            for (BeanCurrencyALS.DataBean dataBean : bean.getData()) {
                                if (dataBean.getBenchmarkFlag() == 1) {
                                    currencyMap.put(specialKey, dataBean);
                                }
                                currencyMap.put(dataBean.getCurrencyId() + "", dataBean);
                            }
                            // The edit layout keeps the two currency names in rows 4 and 5. The
                            // view layout keeps them in row 3 and its sub-row.
                            HeaderInfo info, info2;
                            if (UI_TYPE == 4001) {
                                info = headerList.get(4);
                                info2 = headerList.get(5);
                            } else {
                                info = headerList.get(3);
                                info2 = info.getSubsetHeaderInfo();
                            }
                            if (info == null) return;
                            // Reads currencyId at answer time, so if getData or setCriteria set it
                            // earlier the name fills in now. An unknown id leaves the row empty.
                            info.setContent(currencyMap.get(currencyId + "") == null ? "" : currencyMap.get(currencyId + "").getCurrencyName());
                            info2.setContent(currencyMap.get(specialKey) != null ? currencyMap.get(specialKey).getCurrencyName() : "");
                            headerApdater.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies a loaded order into the header rows and fields. Edit mode uses the 11-row layout and
     * also preloads preset prices for the order's supplier. View mode fills the 9-row layout with
     * status colours and dates.
     */
    private void initHeard(BeanBuyItemALS.DataBean dataBean) {
        if (UI_TYPE == 4001) {
            headerList.get(1).setContent(dataBean.getBuyPoNo());
            buyPoId = dataBean.getBuyPoId();
            buyPrIdNo = dataBean.getBuyPoNo();
            headerList.get(2).setContent(PublicEnum.Urgency.getUrgency(dataBean.getEmergentLevel()).getName());
            emergentLevel = dataBean.getEmergentLevel();
            headerList.get(3).setContent(dataBean.getSupplierName());
            supplierId = dataBean.getSupplierId();
            supplierName = dataBean.getSupplierName();
            // Preloads the preset maps without a dialog, history or repricing, so items added
            // later are priced for this supplier.
            getPricePreset(false, false, false);
            // If currencyMap has not arrived yet, only currencyId is kept here, and getCurrency
            // fills the names when it answers.
            if (currencyMap != null) {
                if (currencyMap.get(dataBean.getCurrencyId() + "") != null) {
                    headerList.get(4).setContent(currencyMap.get(dataBean.getCurrencyId() + "").getCurrencyName());
                    headerList.get(5).setContent(currencyMap.get(specialKey) != null ? currencyMap.get(specialKey).getCurrencyName() : "");
                }
            }
            currencyId = dataBean.getCurrencyId();
            headerList.get(6).setContent(PublicEnum.INVOICE_TYPE.getInvoice(dataBean.getInvoiceType()).getName());
            invoiceType = dataBean.getInvoiceType();
            headerList.get(7).setContent(dataBean.getTaxRate() + "");
            headerList.get(8).setContent(dataBean.getIncludeTaxFlag() + "");
            includeTaxFlag = dataBean.getIncludeTaxFlag();
            headerList.get(9).setContent(dataBean.getTotalUntaxedPrice() + "");
            headerList.get(10).setContent(dataBean.getTotalTaxIncludedPrice() + "");
        } else if (UI_TYPE == 4002) {
            POEnum.BuyStatus poStatus = POEnum.BuyStatus.getPOStatus(dataBean.getPurchaseOrderStatus());
            if (poStatus != null) {
                headerList.get(0).setTStatuName(poStatus.getName(), poStatus.getColor());
            }
            PublicEnum.Urgency urgency = PublicEnum.Urgency.getUrgency(dataBean.getEmergentLevel());
            headerList.get(1).setStatuName(urgency.getName(), urgency.getColor())
                    .setContent(dataBean.getSupplierName());
            emergentLevel = dataBean.getEmergentLevel();
            supplierId = dataBean.getSupplierId();
            supplierName = dataBean.getSupplierName();
            headerList.get(2).setContent(dataBean.getBuyPoNo());
            buyPoId = dataBean.getBuyPoId();
            buyPrIdNo = dataBean.getBuyPoNo();
            if (currencyMap != null) {
                if (currencyMap.get(dataBean.getCurrencyId() + "") != null) {
                    headerList.get(3).setContent(currencyMap.get(dataBean.getCurrencyId() + "").getCurrencyName());
                    headerList.get(3).getSubsetHeaderInfo().setContent(currencyMap.get(specialKey).getCurrencyName());
                }
            }
            currencyId = dataBean.getCurrencyId();
            headerList.get(4).setContent(PublicEnum.INVOICE_TYPE.getInvoice(dataBean.getInvoiceType()).getName());
            invoiceType = dataBean.getInvoiceType();
            headerList.get(4).getSubsetHeaderInfo().setContent(dataBean.getTaxRate() + "");
            headerList.get(5).setContent(dataBean.getTotalUntaxedPrice() + "");
            headerList.get(5).getSubsetHeaderInfo().setContent(dataBean.getTotalTaxIncludedPrice() + "");
            headerList.get(7).setContent(StringUtil.dateFormattingCorrection(dataBean.getRequestDate(), DateUtils.timeformatYMdHm));
            headerList.get(8).setContent(StringUtil.dateFormattingCorrection(dataBean.getOrderDate(), DateUtils.timeformatYMdHm));
        }
        // Kept as strings so a save before any recompute sends the totals the server returned.
        totalUntaxedPrice = dataBean.getTotalUntaxedPrice();
        totalTaxIncludedPrice = dataBean.getTotalTaxIncludedPrice();
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    //图片初始化
    private void initPic(List<String> list) {
        // Rebuilds the image tiles from the order's file ids. In view mode the gap line is hidden
        // when there are none.
        if (bitmapList != null) bitmapList.clear();
        if (list != null) {
            for (String path : list) {
                bitmapList.add(new BitmapData(path, true));
            }
        }
        mBitmapAdapter.notifyDataSetChanged();
        if (bitmapList.size() == 0 && UI_TYPE == 4002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    //计算总金额
    public void calculateTotalPrice() {
        // Sums unit price times metering quantity over datas, with null as 0, and sets each row's
        // totalPrice. The sum is rounded to 2 places and split into untaxed and tax-included
        // totals by includeTaxFlag and the rate in the row at size() - 4.
        if (datas != null) {
            String rate;
            BigDecimal total = new BigDecimal(0);
            for (BeanBaseBuyItem data : datas) {
                total = total.add((data.getUnitPrice() == null ? BigDecimal.valueOf(0) : data.getUnitPrice())
                        .multiply(data.getMeteringQuantity() == null ? BigDecimal.valueOf(0) : data.getMeteringQuantity()));
                // The row total is computed separately in double from the float quantity, while
                // the header total uses the BigDecimal product.
                double price = BigDecimalUtils.multiply(data.getMeteringQuantityF(), (data.getUnitPrice() != null ? data.getUnitPrice().doubleValue() : 0));
                data.setTotalPrice(new BigDecimal(price));
            }
            // Rounded half up. For example, rows 2 × 3.50 and 1 × 1.005 sum to 8.005, which
            // becomes 8.01.
            BigDecimal totalScale = total.setScale(2, BigDecimal.ROUND_HALF_UP);
            // With the flag YES, entered prices are tax-included, so the rounded sum is the
            // tax-included total and the untaxed one is derived.
            if (includeTaxFlag == PublicEnum.INCLUDE_TAX.YES.getCode()) {
                totalTaxIncludedPrice = totalScale.toString();
                if (headerList != null) {
                    try {
                        // A blank rate is treated as "0", which makes both totals equal to the
                        // rounded sum.
                        rate = StringUtil.isNotNUllEmpty(headerList.get(headerList.size() - 4).getContent()) ? headerList.get(headerList.size() - 4).getContent() : "0";
                        // Untaxed = unrounded total / (1 + rate/100), with rate/100 kept exact.
                        // Rate "13" and total 113 give 113 / 1.13 = 100.00, and rate "13.5" is
                        // used as 0.135. A non-numeric rate throws, is caught, and
                        // leaves the previous untaxed value.
                        totalUntaxedPrice = total.divide((new BigDecimal(rate).divide(BigDecimal.valueOf(100)))
                                .add(BigDecimal.valueOf(1)), 2, BigDecimal.ROUND_HALF_UP).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //不含税 含税=不含税*（1+税率）
                totalUntaxedPrice = totalScale.toString();
                if (headerList != null) {
                    try {
                        rate = StringUtil.isNotNUllEmpty(headerList.get(headerList.size() - 4).getContent()) ? headerList.get(headerList.size() - 4).getContent() : "0";
                        // Example: sum 100 with rate "13" gives 100 × 1.13 = 113.00. Rounding
                        // happens after the multiply, on the unrounded sum.
                        totalTaxIncludedPrice = total.multiply(new BigDecimal(rate).divide(BigDecimal.valueOf(100)).add
                                (BigDecimal.valueOf(1))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both rows are rewritten even when the rate failed to parse, in which case the
            // derived total keeps its previous value.
            headerList.get(9).setContent(totalUntaxedPrice);
            headerList.get(10).setContent(totalTaxIncludedPrice);
            headerApdater.notifyDataSetChanged();
        }
    }

    //提交动作
    private void submit() {
        // Second step after saveData(true) and the image upload. It posts the same header and rows
        // as a save, with purchaseOrderStatus 1, and needs an order id from a prior save.
        if (buyPoId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanBuyItemSave bean = new BeanBuyItemSave();
        bean.purchaseOrderStatus = 1;
        bean.buyPoNo = buyPoId == 0 ? null : buyPrIdNo;
        if (currencyMap != null && currencyMap.get(specialKey) != null) {
            bean.baseCurrency = currencyMap.get(specialKey).getCurrencyId();
        }
        if (emergentLevel == 0) {
            emergentLevel = PublicEnum.Urgency.I.getCode();
        }
        bean.emergentLevel = emergentLevel;
        bean.invoiceType = invoiceType;
        bean.supplierId = supplierId;
        // The tax rate is read from the same row calculateTotalPrice uses. An empty rate stops
        // here, even though the totals treated it as 0.
        bean.taxRate = headerList.get(headerList.size() - 4).getContent();
        bean.includeTaxFlag = includeTaxFlag;
        bean.totalInvoicePrice = totalTaxIncludedPrice;
        bean.totalPriceSum = totalUntaxedPrice;
        bean.totalTaxIncluded = totalTaxIncludedPrice;
        bean.tradingCurrency = currencyId;
        if (bean.supplierId == 0) {
            ToastUtil.showSecurity(R.string.po_hint_PleaseSelectSupplier);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(bean.taxRate)) {
            ToastUtil.showSecurity(R.string.po_hint_Please_FillInTaxRate);
            return;
        }
        // Checks stop at the first bad row, and the message names its 1-based position. For
        // example, a second row with quantity 0 reports 2. The delivery date message carries no
        // position.
        for (int i = 0; i < datas.size(); i++) {
            BeanBaseBuyItem data = datas.get(i);
            if (data.getPricingRule() == null) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_PricingRuleCannotBeEmpty));
                return;
            }
            if (data.getMeteringQuantityF() <= 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_QuantityMeteringCannotBeZero));
                return;
            }
            if (data.getUnitPrice() == null || data.getUnitPrice().floatValue() <= 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_UnitPriceMeteringCannotBeZero));
                return;
            }
            if (!StringUtil.isNotNUllEmpty(data.getDeliveryDateStr())) {
                ToastUtil.showSecurity(R.string.po_hint_deliveryDateCannotEmpty);
                return;
            }
        }
        // Rows are sent as one JSON string built from datas.
        bean.poItemList = FastJsonUtils.getBeanToJSONString(datas);
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonValues) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.submitSucc);
                        // On success, result 11 is set and the screen closes. A failure shows the
                        // server's message and keeps the screen open.
                        setResult(11);
                        finish();
                    } else {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(jsonValues));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the order with purchaseOrderStatus 0 after the same checks as submit, plus a non-empty
     * list. It then uploads images and either submits (isSubmit) or reloads.
     */
    private void saveData(boolean isSubmit) {
        if (datas.size() == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        BeanBuyItemSave bean = new BeanBuyItemSave();
        bean.purchaseOrderStatus = 0;
        // Null while the order is unsaved. Otherwise it is the number stored from the last load or
        // save.
        bean.buyPoNo = buyPoId == 0 ? null : buyPrIdNo;
        if (currencyMap != null && currencyMap.get(specialKey) != null) {
            bean.baseCurrency = currencyMap.get(specialKey).getCurrencyId();
        }
        if (emergentLevel == 0) {
            emergentLevel = PublicEnum.Urgency.I.getCode();
        }
        bean.emergentLevel = emergentLevel;
        bean.invoiceType = invoiceType;
        bean.supplierId = supplierId;
        bean.taxRate = headerList.get(headerList.size() - 4).getContent();
        bean.includeTaxFlag = includeTaxFlag;
        bean.totalInvoicePrice = totalTaxIncludedPrice;
        bean.totalPriceSum = totalUntaxedPrice;
        bean.totalTaxIncluded = totalTaxIncludedPrice;
        bean.tradingCurrency = currencyId;
        if (bean.supplierId == 0) {
            ToastUtil.showSecurity(R.string.po_hint_PleaseSelectSupplier);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(bean.taxRate)) {
            ToastUtil.showSecurity(R.string.po_hint_Please_FillInTaxRate);
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            BeanBaseBuyItem data = datas.get(i);
            if (data.getPricingRule() == null) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_PricingRuleCannotBeEmpty));
                return;
            }
            if (data.getMeteringQuantityF() <= 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_QuantityMeteringCannotBeZero));
                return;
            }
            if (data.getUnitPrice() == null || data.getUnitPrice().floatValue() <= 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (i + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao)
                        + ":" + AppUtil.getRessString(R.string.po_hint_UnitPriceMeteringCannotBeZero));
                return;
            }
            if (!StringUtil.isNotNUllEmpty(data.getDeliveryDateStr())) {
                ToastUtil.showSecurity(R.string.po_hint_deliveryDateCannotEmpty);
                return;
            }
        }
        bean.poItemList = FastJsonUtils.getBeanToJSONString(datas);
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonValues) {
                // After a successful save with an id, this callback does not dismiss the loading
                // dialog. The getData or submit request that follows dismisses it when it answers.
                try {
                    if (FastJsonUtils.getIntCode(jsonValues) == Global.JSON_NET_SUCC) {
                        // The saved toast is skipped on the submit path, so only the submit
                        // success message shows.
                        if (!isSubmit) ToastUtil.showSecurity(R.string.contacts_savesucc);
                        setResult(11);
                        // The new or existing order id and number are read from the data object of
                        // the response, so the upload and submit use the saved order.
                        String content = FastJsonUtils.getStringMessage("data", jsonValues);
                        String temp = FastJsonUtils.getStringMessage("buyPoId", content);
                        if (StringUtil.isNumber(temp)) {
                            buyPoId = Long.valueOf(temp);
                            buyPrIdNo = FastJsonUtils.getStringMessage("buyPoNo", content); // the submit names the order by it
                            upLoadFile(isSubmit);
                        } else {
                            DialogManger.dismissLoadingDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads bitmapList for the order under type 36000, then continues with submit or getData. On
     * failure, a dialog that back and outside taps cannot close offers a retry.
     */
    private void upLoadFile(boolean isSubmit) {//带有图片操作的方法
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(36000, buyPoId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                // Either code counts as a successful upload.
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    if (isSubmit) {
                        submit();
                    } else {
                        getData();
                    }
                } else {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(BuyEditActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            // Cancel skips the retry and continues as if the upload had succeeded.
                            // Upload calls this method again with the same isSubmit.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSubmit) {
                                        submit();
                                    } else {
                                        getData();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    upLoadFile(isSubmit);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    //预设采购单价
    private void getPricePreset(boolean isLoading, boolean isRefHistor, boolean isResetPrice) {
        // Rebuilds the preset maps for the current supplier. With isRefHistor it then calls
        // getPriceHistory, passing isResetPrice on so resetUnitPrice runs at the end. The loading
        // dialog is then left for getPriceHistory to close.
        BeanPricePreset bean = new BeanPricePreset();
        bean.supplierId = StringUtil.numToStrRemoveZero(supplierId, "");
        bean.updateUnitPrice = true;
        if (isLoading) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (isLoading) DialogManger.dismissLoadingDialog();
                // On failure both maps are emptied, so presets of an earlier supplier cannot be
                // applied, and the history step still runs.
                priceMaterialMap.clear();
                pricePartNumberMap.clear();
                if (isRefHistor) {
                    getPriceHistory(isLoading, isResetPrice);
                }
            }

            @Override
            public void onResponse(String s) {
                // Both maps are emptied on every answer before refilling, so only presets for this
                // supplier remain.
                priceMaterialMap.clear();
                pricePartNumberMap.clear();
                if (isLoading && !isRefHistor) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPricePresetALS bean = FastJsonUtils.getSingleBean(s, BeanPricePresetALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Material presets are keyed by material id and part-number presets by
                            // part-number id in childThread. The history step is started from
                            // mianThread.
                            ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                                @Override
                                public void childThread() {
                                    if (bean.getData().getPriceMaterialVOList() != null) {
                                        for (BeanPricePresetALS.DataBean.PriceMaterialVOListBean listBean : bean.getData().getPriceMaterialVOList()) {
                                            priceMaterialMap.put(listBean.getMaterialId(), listBean);
                                        }
                                    }
                                    if (bean.getData().getPricePartNumberList() != null) {
                                        for (BeanPricePresetALS.DataBean.PricePartNumberListBean listBean : bean.getData().getPricePartNumberList()) {
                                            pricePartNumberMap.put(listBean.getCommPartNumberId(), listBean);
                                        }
                                    }
                                }

                                @Override
                                public void mianThread() {
                                    if (isRefHistor) {
                                        getPriceHistory(isLoading, isResetPrice);
                                    }
                                }
                            });
                        } else {
                            // A missing data block or a failure code still continues to history,
                            // with both preset maps empty.
                            if (isRefHistor) {
                                getPriceHistory(isLoading, isResetPrice);
                            }
                        }
                    } else {
                        if (isRefHistor) {
                            getPriceHistory(isLoading, isResetPrice);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //历史采购单价
    private void getPriceHistory(boolean isLoading, boolean isResetPrice) {
        // Fetches the last purchase prices of the rows in mTempDatas from the current supplier,
        // keyed by part-number id. It then runs resetUnitPrice when isResetPrice is set, whether
        // the request succeeds or fails.
        BeanPriceHistory bean = new BeanPriceHistory();
        bean.supplierId = StringUtil.numToStrRemoveZero(supplierId, "");
        // Without a supplier no request is made. History is emptied and the reset uses the preset
        // maps alone.
        if (!StringUtil.isNotNUllEmpty(bean.supplierId)) {
            priceHistoryMap.clear();
            if (isResetPrice) resetUnitPrice();
            return;
        }
        // Only rows queued in mTempDatas are asked about, so rows outside it keep their prices.
        bean.partNumberIds = new ArrayList<>();
        for (BeanBaseBuyItem itemDatas : mTempDatas) {
            bean.partNumberIds.add(StringUtil.numToStrRemoveZero(itemDatas.getCommPartNumberIdL(), ""));
        }
        if (isLoading) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (isLoading) DialogManger.dismissLoadingDialog();
                if (isResetPrice) resetUnitPrice();
            }

            @Override
            public void onResponse(String s) {
                if (isLoading) DialogManger.dismissLoadingDialog();
                priceHistoryMap.clear();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPriceHistoryALS bean = FastJsonUtils.getSingleBean(s, BeanPriceHistoryALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().getPoItemPriceHistoryList() != null) {
                            for (BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean listBean : bean.getData().getPoItemPriceHistoryList()) {
                                priceHistoryMap.put(listBean.getCommPartNumberId(), listBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the map is rebuilt, so a failed parse still resets prices from
                // presets with an empty history.
                if (isResetPrice) resetUnitPrice();
            }
        });

    }

    private void resetUnitPrice() {
        // Reprices each row in mTempDatas. A preset wins and sets the rule, unit price and preset
        // price. Without a preset, a history entry sets the rule and unit price. With neither, the
        // row keeps its values.
        ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
            @Override
            public void childThread() {
                for (BeanBaseBuyItem itemDatas : mTempDatas) {
                    if (itemDatas != null) {
                        // Part classes 2 and 3 look up presets by material id. All other classes
                        // look them up by part-number id.
                        if (itemDatas.getPartNumberClass() == 2 || itemDatas.getPartNumberClass() == 3) {
                            BeanPricePresetALS.DataBean.PriceMaterialVOListBean listBean = priceMaterialMap.get(itemDatas.getMaterialId());
                            if (listBean != null) {
                                itemDatas.setPricingRule(listBean.getPricingRule());
                                itemDatas.setUnitPrice(new BigDecimal(listBean.getPresetUnitPrice()));
                                itemDatas.setPresetUnitPrice(listBean.getPresetUnitPrice()+"");
                                continue;
                            }
                        } else {
                            BeanPricePresetALS.DataBean.PricePartNumberListBean listBean = pricePartNumberMap.get(StringUtil.numToStrRemoveZero(itemDatas.getCommPartNumberIdL(), "-"));
                            if (listBean != null) {
                                itemDatas.setPricingRule(listBean.getPricingRule());
                                itemDatas.setUnitPrice(new BigDecimal(listBean.getPresetUnitPrice()));
                                itemDatas.setPresetUnitPrice(listBean.getPresetUnitPrice()+"");
                                continue;
                            }
                        }
                        // Example: a row with part-number id 57 and no preset, but a history entry
                        // at 12.5, gets unit price 12.5 and the history rule, while its preset
                        // price is left as it was.
                        BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean listBean = priceHistoryMap.get(StringUtil.numToStrRemoveZero(itemDatas.getCommPartNumberIdL(), "-"));
                        if (listBean != null) {
                            itemDatas.setPricingRule(listBean.getPricingRule());
                            itemDatas.setUnitPrice(new BigDecimal(listBean.getPresetHisPrice()));
                        }
                    }
                }
            }

            @Override
            public void mianThread() {
                calculateTotalPrice();
                infoAdapter.setDatas(datas);
                infoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
