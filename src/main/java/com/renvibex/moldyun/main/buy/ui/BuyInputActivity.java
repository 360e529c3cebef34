/*
 * Lets the user enter, edit or view a single purchase-order line item and hands the finished item
 * back to the caller. childInit reads the item, pricing-rule list, UI mode, buy method and
 * supplier id from the intent, sets which controls are editable, and initData copies the item into
 * the views. Picking a part number opens AddMaterialActivity; after a result, supplier preset
 * prices and price history are fetched into three maps, and resetUnitPrice or
 * selePricingRuleRestUnitPrice picks a unit price from them. The confirm button checks the inputs
 * in order, writes them into the item and returns it under "paramObject" with result code 5.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanPriceHistory;
import com.renvibex.moldyun.main.buy.bean.BeanPriceHistoryALS;
import com.renvibex.moldyun.main.buy.bean.BeanPricePreset;
import com.renvibex.moldyun.main.buy.bean.BeanPricePresetALS;
import com.renvibex.moldyun.main.buy.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.InPutNumView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyInputActivity extends BaseMaterialInput2 {
    /**
     * Reference to the activity itself, set in childInit, used as the Context in lambdas and
     * callbacks.
     */
    private BuyInputActivity mThis;
    private TextView mPartNumber;   //料号信息
    private TextView mCpNo;         //请购单号
    private TextView mMaterialType; //物料类型
    private TextView mMaterialSpec; //物料规格
    private CheckBox mBuyMethodCp;  //采购依据-勾选请购单
    private CheckBox mBuyMethodNoCp;//采购依据-勾选非请购单

    private TextView mBrand;            //品牌
    private InPutNumView mPrNum;        //PR数量
    private TextView mDefaultUnitPrice; //默认单价
    private TextView mDescribe;         //描述
    private TextView mValuationMethods; //计价属性
    private InPutNumView mQuantity;            //数量(对应计量数量meteringQuantity字段)
    private InPutNumView mMeasuringUnitPrice;  //计量单价unitPrice
    private TextView mDeliveryDate;     //交货日期
    private EditText mRemark;           //备注

    private ImageView mPartNumberIv;        //获取料号 右箭头
    private ImageView mValuationMethodsIv;  //获取计价属性 右箭头
    private ImageView mDeliveryDateIv;      //获取交货时间

    private int uiType;//UI展示类型，4001=编辑，4002=查看，其他=录入
    private int buyMethod;      //采购方式
    private long supplierId;       //供应商id
    /**
     * The line item being edited; it is replaced by a blank bean when the buy-method checkbox
     * changes, or by a clone when a new part number comes back from AddMaterialActivity.
     */
    private BeanBaseBuyItem item;
    /**
     * Pricing-rule list passed in by the caller; it feeds the valuation picker and maps a rule id
     * to its name and unit code.
     */
    private BeanPricingRuleALS pricingRule;
    /**
     * Currently selected pricing-rule id, kept equal to item.getPricingRule() and used as the key
     * into saveInputQuantity.
     */
    private int pricingRuleId;
    private Map<String, BeanPricePresetALS.DataBean.PriceMaterialVOListBean> priceMaterialMap;//获取的价格表单表,物料分类2、3的价格
    private Map<String, BeanPricePresetALS.DataBean.PricePartNumberListBean> pricePartNumberMap;//获取的价格表单表,其他物料分类的价格
    private Map<String, BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean> priceHistoryMap;//获取的历史价格

    /**
     * Remembers the last quantity typed for each pricing-rule id, so switching back to a rule
     * whose unit differs from the purchase unit restores that quantity instead of zero.
     */
    private Map<Integer, Float> saveInputQuantity;//对应单位的数量

    /**
     * Picker entries built once from pricingRule and reused on every later opening of the
     * valuation picker.
     */
    private List<BeanData> mBeanDataValuationMethods;

    @Override
    protected int childView() {
        return R.layout.activity_buy_input;
    }

    @Override
    protected void childFindView(View mCustomView, View mOptionsLayout) {
        mBuyMethodCp = mCustomView.findViewById(R.id.buy_input_buyMethod_cp);
        mBuyMethodNoCp = mCustomView.findViewById(R.id.buy_input_buyMethod_noCp);
        mPartNumber = mCustomView.findViewById(R.id.buy_input_partNumber);
        mCpNo = mCustomView.findViewById(R.id.buy_input_cpNo);
        mMaterialType = mCustomView.findViewById(R.id.buy_input_materialType);
        mMaterialSpec = mCustomView.findViewById(R.id.buy_input_materialSpec);
        mBrand = mCustomView.findViewById(R.id.buy_input_brand);
        mPrNum = mCustomView.findViewById(R.id.buy_input_prNum);
        mDefaultUnitPrice = mCustomView.findViewById(R.id.buy_input_defaultUnitPrice);
        mDescribe = mCustomView.findViewById(R.id.buy_input_description);
        mValuationMethods = mCustomView.findViewById(R.id.buy_input_valuationMethods);
        mQuantity = mCustomView.findViewById(R.id.buy_input_Quantity);
        mMeasuringUnitPrice = mCustomView.findViewById(R.id.buy_input_measuringUnitPrice);
        mDeliveryDate = mCustomView.findViewById(R.id.buy_input_deliveryDate);
        mRemark = mCustomView.findViewById(R.id.buy_input_remark);

        mPartNumberIv = mCustomView.findViewById(R.id.buy_input_partNumber_iv);
        mValuationMethodsIv = mCustomView.findViewById(R.id.buy_input_valuationMethods_iv);
        mDeliveryDateIv = mCustomView.findViewById(R.id.buy_input_deliveryDate_iv);
    }

    @Override
    protected void childInit() {
        mThis = this;
        // Created before anything else so the quantity text listener always has a map to write
        // into.
        saveInputQuantity=new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            item = (BeanBaseBuyItem) intent.getSerializableExtra("paramObject");
            pricingRule = (BeanPricingRuleALS) intent.getSerializableExtra("paramObjectPARAM");
            uiType = intent.getIntExtra("paramIntType", 0);

            // A missing extra falls back to POEnum.BuyMethod.未指定, which leaves both buy-method
            // checkboxes switchable below.
            buyMethod = intent.getIntExtra("paramMethod", POEnum.BuyMethod.未指定.getCode());
            supplierId = intent.getLongExtra("paramLongId", 0L);
        }
        priceMaterialMap = new HashMap<>();
        pricePartNumberMap = new HashMap<>();
        priceHistoryMap = new HashMap<>();
        // In edit mode the part-number arrow is hidden; the part-number click handler checks this
        // visibility, so the material cannot be picked again. PR quantity is editable only for
        // POEnum.BuyMethod.直接采购.
        if (uiType == 4001) {
            mTitle.setText(R.string.po_material_edit);
            //不能获取料号系统
            mPartNumberIv.setVisibility(View.GONE);
            mQuantity.setDisabled(false);
            mMeasuringUnitPrice.setDisabled(false);
            if (buyMethod == POEnum.BuyMethod.直接采购.getCode()) {
                mPrNum.setDisabled(false);
            } else {
                mPrNum.setDisabled(true);
            }
        } else if (uiType == 4002) {
            mTitle.setText(R.string.po_material_detail);
            mBtOp.setVisibility(View.GONE);
            mRemark.setFocusable(false);

            mPartNumberIv.setVisibility(View.GONE);
            mValuationMethodsIv.setVisibility(View.GONE);
            mDeliveryDateIv.setVisibility(View.GONE);

            mQuantity.setDisabled(true);
            mMeasuringUnitPrice.setDisabled(true);
            mPrNum.setDisabled(true);
        } else {
            mTitle.setText(R.string.po_material_input);
            mQuantity.setDisabled(false);
            mMeasuringUnitPrice.setDisabled(false);
            if (buyMethod == POEnum.BuyMethod.直接采购.getCode()) {
                mPrNum.setDisabled(false);
            } else {
                mPrNum.setDisabled(true);
            }
        }

        // Only an unspecified buy method lets the user toggle the checkboxes, defaulting to the
        // requisition box. A fixed method locks both boxes to match it.
        if (buyMethod == POEnum.BuyMethod.未指定.getCode()) {
            mBuyMethodCp.setEnabled(true);
            mBuyMethodCp.setChecked(true);
            mBuyMethodNoCp.setEnabled(true);
        } else {
            mBuyMethodCp.setEnabled(false);
            mBuyMethodNoCp.setEnabled(false);
            if (buyMethod == POEnum.BuyMethod.请购单.getCode()) {
                mBuyMethodCp.setChecked(true);
                mBuyMethodNoCp.setChecked(false);
            } else {
                mBuyMethodCp.setChecked(false);
                mBuyMethodNoCp.setChecked(true);
            }
        }

        // Nothing is shown until an item exists; a fresh entry stays empty until a part number is
        // picked.
        if (item != null)
            initData();
    }

    private void initData() {
        //录入时，允许输入数量和单价
        if (uiType == 0 && item != null) {
            mQuantity.setEnabled(true);
            mMeasuringUnitPrice.setEnabled(true);
        }

        mPartNumber.setText(StringUtil.removeStrNull(item.getPartNumber()));
        mCpNo.setText(StringUtil.removeStrNull(item.getBuyPrNo()));
        mMaterialType.setText(StringUtil.removeStrNull(item.getPrepareTypeName()));
        mMaterialSpec.setText(StringUtil.removeStrNull(item.getModelSpec()));
        mBrand.setText(StringUtil.removeStrNull(item.getBrandName()));
        // Without a requisition, PR quantity is an editable number. With one, it is read-only text
        // with the unit name appended, e.g. quantity 5 and unit "Pcs" shows "5Pcs".
        if (mBuyMethodNoCp.isChecked())
            mPrNum.setEdValue("" + StringUtil.removeFloatNull(item.getRequestQuantity()));
        else
            mPrNum.setTextValue(StringUtil.removeFloatNull(item.getRequestQuantity()) + StringUtil.removeStrNull(item.getUnitName()));

        mDefaultUnitPrice.setText(StringUtil.removeStrNull(item.getPresetUnitPrice()));//默认单价
        mDescribe.setText(StringUtil.removeStrNull(item.getPartNumberDesc()));//料号描述
        // Shows the name of the item's pricing rule looked up by code, or an empty string when no
        // rule list was supplied.
        mValuationMethods.setText(pricingRule == null || pricingRule.getData() == null || pricingRule.getData().size() <= 0 ? "" : pricingRule.getDataByCode(StringUtil.removeIntegerNull(item.getPricingRule())).getName());
        // When the item has no rule yet but a name could be shown, the item takes the status value
        // of the first rule in the list as its pricing rule, so the confirm check for a missing
        // rule can pass.
        if (item.getPricingRule() == null && StringUtil.isNotNUllEmpty(mValuationMethods.getText())) {
            item.setPricingRule(pricingRule.getData().get(0).getStatus());
        }
        mQuantity.setEdValue(item.getMeteringQuantity() == null ? "" : "" + item.getMeteringQuantity());//计量数量

        // Pricing rule 3 allows whole numbers only. Every other rule also accepts a decimal point.
        mQuantity.setInputType(StringUtil.removeIntegerNull(item.getPricingRule())==3?InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//储存计量数量的输入框
        pricingRuleId=StringUtil.removeIntegerNull(item.getPricingRule());
        mMeasuringUnitPrice.setEdValue(item.getUnitPrice() == null ? "" : "" + item.getUnitPrice());//计量价格

        mDeliveryDate.setText(item.getDeliveryDateStr());
        mRemark.setText(StringUtil.removeStrNull(item.getRemark()));
        // Default total is metering quantity times unit price, with a null price counted as 0. For
        // example, quantity 2.5 at unit price 4 gives 10.0.
        item.setTotalPrice(new BigDecimal(BigDecimalUtils.multiply(item.getMeteringQuantityF(),item.getUnitPrice()!=null?item.getUnitPrice().doubleValue():0.0).doubleValue()));//默认总价
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(view -> mThis.finish());
        // Choosing the requisition basis always locks PR quantity. The checkboxes themselves only
        // move when the method is unspecified.
        mBuyMethodCp.setOnClickListener(view -> {
            //只有未指定属性才可以切换
            if (buyMethod == POEnum.BuyMethod.未指定.getCode()) {
                mBuyMethodCp.setChecked(true);
                mBuyMethodNoCp.setChecked(false);
            }
            //由于是请购单采购方式，所以PR数量不能设置
            mPrNum.setDisabled(true);

            // The item had no requisition number, so it came from the direct-purchase path. It is
            // swapped for a blank item and the form is cleared, forcing a new part number to be
            // picked.
            if (item != null && !StringUtil.isNotNUllEmpty(item.getBuyPrNo())) {
                //选择为请购单，同时之前是无请购单，说明是直接采购物料点击选择请购单，则需要更新料号所有内容
                item = new BeanBaseBuyItem();
                initData();
            }
        });
        mBuyMethodNoCp.setOnClickListener(view -> {
            //只有未指定属性才可以切换
            if (buyMethod == POEnum.BuyMethod.未指定.getCode()) {
                mBuyMethodCp.setChecked(false);
                mBuyMethodNoCp.setChecked(true);
            }
            //由于是直接采购方式，所以PR数量可以设置
            mPrNum.setDisabled(false);

            // Mirror of the requisition case: an item that carried a requisition number is
            // discarded when switching to direct purchase.
            if (item != null && StringUtil.isNotNUllEmpty(item.getBuyPrNo())) {
                //选择为直接采购，同时之前是有请购单，说明是请购单采购物料点击直接采购按钮，则需要更新料号所有内容
                item = new BeanBaseBuyItem();
                initData();
            }
        });

        //判断按钮是否可点击
        mPartNumber.setOnClickListener(view -> {
            //当前不是查看状态才可以设置料号
            if (mPartNumberIv.getVisibility() == View.VISIBLE) {
                //物料选择料号
                Intent intent = new Intent(mThis, AddMaterialActivity.class);
                intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode());
                // With an unspecified method, the picker is told the method implied by the checked
                // box. Otherwise the fixed method is passed through unchanged. Request code 4 is
                // matched in onActivityResult.
                intent.putExtra("paramMethod", buyMethod == POEnum.BuyMethod.未指定.getCode() ?
                        (mBuyMethodCp.isChecked() ? POEnum.BuyMethod.请购单 : POEnum.BuyMethod.直接采购).getCode() : buyMethod);
                startActivityForResult(intent, 4);
            }
        });
        mValuationMethods.setOnClickListener(view -> {
            //当前不是查看状态才可以设置计价方式
            if (item != null) {
                if (mValuationMethodsIv.getVisibility() == View.VISIBLE) {
                    initValuationMethods(mValuationMethods);
                }
            } else
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
        });
        mDeliveryDate.setOnClickListener(view -> {
            if (item == null) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
                return;
            }
            //当前不是查看状态才能点击
            if (mDeliveryDateIv.getVisibility() == View.VISIBLE) {
                // An empty date field starts the picker on today's date, formatted with
                // DateUtils.timeformat.
                String deliveryDate = mDeliveryDate.getText().toString().trim();
                if (!StringUtil.isNotNUllEmpty(deliveryDate))
                    deliveryDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                //交货日期
                PickerDialog.initTimePickerWithClear("", mThis, deliveryDate, new boolean[]{true, true, true, false, false, false}, new PickerDialogWithClearListener() {
                    @Override
                    public void selectData(List mList) {
                        if (mList != null && mList.size() > 0) {
                            String s = (String) mList.get(0);
                            mDeliveryDate.setText(s);
                            item.setDeliveryDate(s);
                        }
                    }

                    @Override
                    public void clearData() {
                        mDeliveryDate.setText("");
                        item.setDeliveryDate("");
                    }
                }).show();
            }
        });
        opL.setOnClickListener(view -> mThis.finish());
        opR.setOnClickListener(view -> {
            // Checks run in a fixed order and stop at the first failure with a toast: material
            // chosen, pricing rule set, PR quantity when there is no requisition, metering
            // quantity, unit price, delivery date.
            if (item == null || item.getCommPartNumberIdL() == 0) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
                return;
            }

            if(item.getPricingRule()==null){
                ToastUtil.showSecurity(R.string.po_hint_PricingRuleCannotBeEmpty);
                return;
            }

            if (mBuyMethodNoCp.isChecked()) {
                //不需采购单，则判断下PR数量不能为0
                item.setRequestQuantity(mPrNum.getShowValue());
                if (item.getRequestQuantity() == null || item.getRequestQuantity() == 0) {
                    ToastUtil.showSecurity(R.string.po_hint_QuantityCPCannotBeZero);
                    return;
                }
            }
            // Going through Float.toString keeps the decimal as displayed, so 0.1f becomes 0.1
            // rather than the float's exact binary value 0.100000001490116119384765625.
            item.setMeteringQuantity(new BigDecimal(Float.toString(mQuantity.getShowValue())));
            if (item.getMeteringQuantityF() <= 0) {
                ToastUtil.showSecurity(R.string.po_hint_QuantityMeteringCannotBeZero);
                return;
            }
            item.setUnitPrice(new BigDecimal(Float.toString(mMeasuringUnitPrice.getShowValue())));
            if (item.getUnitPrice() == null || item.getUnitPrice().floatValue() <= 0) {
                ToastUtil.showSecurity(R.string.po_hint_UnitPriceMeteringCannotBeZero);
                return;
            }
            if (!StringUtil.isNotNUllEmpty(item.getDeliveryDateStr())) {
                ToastUtil.showSecurity(R.string.po_hint_deliveryDateCannotEmpty);
                return;
            }
            // The remark field is always copied, so an emptied field clears the item's remark.
            item.setRemark(mRemark.getText().toString());
            // The original intent is reused as the result, so the caller's other extras go back
            // along with the updated item.
            Intent mIntent = getIntent();
            mIntent.putExtra("paramObject", item);
            this.setResult(5, mIntent);
            mThis.finish();
        });

        //计量数量改变
        mQuantity.addTextChangedListener(s -> {
            try{
                if(s.isEmpty()){
                    saveInputQuantity.put(pricingRuleId,0.0f);
                }else
                    saveInputQuantity.put(pricingRuleId,mQuantity.getShowValue());
            }catch (Exception e){
                saveInputQuantity.put(pricingRuleId,0.0f);
            }
        });
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {
        // Prices can only be looked up for a known supplier. History is fetched with false so an
        // existing item's saved price is not overwritten on load.
        if (supplierId != 0) {
            getPricePreset();
            if (item != null && item.getCommPartNumberIdL() != 0)
                getPriceHistory(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 with result 5 is a part number returned from AddMaterialActivity.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanBaseBuyItem bean = (BeanBaseBuyItem) data.getSerializableExtra("paramObject");
                // Ensures item is non-null after any result, even when the returned bean is
                // missing or equal to the current one.
                if (item==null)
                    item=new BeanBaseBuyItem();
                // Only a different material is taken. It is cloned, and in requisition mode its
                // metering quantity starts from the requested quantity.
                if (bean!=null&&!bean.equals(item)) {
                    item = bean.clone();
                    if (mBuyMethodCp.isChecked())
                        item.setMeteringQuantity(new BigDecimal(StringUtil.removeFloatNull(item.getRequestQuantity()).toString()));
                    // Passing true makes the history callback pick a unit price for the new
                    // material, on success or on error, once the lookup finishes.
                    getPriceHistory(true);
                }

            }
        }
    }

    @Override
    protected void setSideData(String title, String code) {

    }

    private OptionsPickerView pvValuationMethods;//计价方式选择

    /**
     * Builds the picker data and the picker on first use, then shows the same picker each time.
     * With no pricing-rule list it does nothing.
     */
    private void initValuationMethods(View view) {
        if (mBeanDataValuationMethods == null) {
            if (pricingRule!=null)
                mBeanDataValuationMethods = pricingRule.getPvData(false);

        }
        if (mBeanDataValuationMethods == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (pvValuationMethods == null)
            pvValuationMethods = PickerDialog.initOneOptionPicker(this, options, mBeanDataValuationMethods, mList -> {
                // The picker returns the display name at index 0 and the rule id at index 1.
                // Picking the rule already selected changes nothing.
                if (mList != null && mList.size() > 1) {
                    int startId = StringUtil.stringToInt(mList.get(1));
                    if (pricingRuleId == startId)
                        return;
                    pricingRuleId = startId;
                    pricingRuleId = StringUtil.stringToInt(mList.get(1));
                    mValuationMethods.setText((String) mList.get(0));
                    //计价方式发生改变的时候有几种情况
                    //1.如果选择计价方式后，物料分类是2.3则更新计价方式后同时如果被点击的计价方式存在同样的预设则更新，不存在则不做操作
                    //2.如果选择计价方式后，物料分类是其他类型，更新计价方式后同时如果被点击的计价方式存在同样的预设则更新，不存在则不做操作
                    item.setPricingRule(pricingRuleId);

                    // When the rule's code equals the item's purchase unit code, ignoring case
                    // (e.g. "KG" and "kg"), quantity is taken from the requested quantity.
                    // Otherwise it comes from saveInputQuantity for that rule, or 0. The unit
                    // price is reset to 0 either way.
                    if (pricingRule != null && pricingRule.getData() != null && pricingRule.getData().size() > 0) {
                        String s1 = pricingRule.getDataByCode(StringUtil.removeIntegerNull(item.getPricingRule())).getCode();//当前计量单位，每月，每周等
                        String s2 = StringUtil.removeStrNull(item.getUnitCode());//当前料号定义的采购单位，KG,Pcs等
                        if (s1 != null && s2 != null && s1.equalsIgnoreCase(s2)) {
                            //如果计量和采购单位一样,则=请购单数量
                            item.setMeteringQuantity(BigDecimal.valueOf(StringUtil.removeFloatNull(item.getRequestQuantity())));
                        } else {
                            //单位不同，则获取当前计量单位的数量
                            Float f = saveInputQuantity.get(pricingRuleId);
                            if(f==null)
                                f=0.0f;
                            item.setMeteringQuantity(BigDecimal.valueOf(f));//当前数量为当前计量单位的数量
                        }
                        item.setUnitPrice(BigDecimal.valueOf(0));//根据当前计价公式查询预设，有则更新，没有则单价为0
                    }
                    // Looks for a preset or historical price recorded under the newly chosen rule.
                    // If none is found, the zero price set above remains.
                    selePricingRuleRestUnitPrice();
                }
            });
        if (pvValuationMethods != null) {
            pvValuationMethods.show(view);
        }
    }

    //选择计价公式查找预设单价
    private void selePricingRuleRestUnitPrice() {

        boolean haveUnitPrice = false;
        if (item != null) {
            if (item.getPartNumberClass() == 2 || item.getPartNumberClass() == 3) {
                //获取物料预设价格表
                BeanPricePresetALS.DataBean.PriceMaterialVOListBean btn = priceMaterialMap.get(item.getMaterialId());
                if (btn != null && btn.getPricingRule() == StringUtil.removeIntegerNull(item.getPricingRule()).intValue()) {
                    item.setPricingRule(btn.getPricingRule());
                    item.setUnitPrice(new BigDecimal(btn.getPresetUnitPrice()));
                    item.setPresetUnitPrice(""+btn.getPresetUnitPrice());
                    haveUnitPrice = true;
                } else {
                    // A class 2 or 3 material with no matching preset has its shown default price
                    // cleared. The part-number branch leaves the default price as it was.
                    item.setPresetUnitPrice("");
                }
            } else {
                //获取料号预设价格表
                BeanPricePresetALS.DataBean.PricePartNumberListBean btn = pricePartNumberMap.get(StringUtil.numToStrRemoveZero(item.getCommPartNumberIdL(), "-"));
                if (btn != null && btn.getPricingRule() == StringUtil.removeIntegerNull(item.getPricingRule()).intValue()) {
                    item.setPricingRule(btn.getPricingRule());
                    item.setUnitPrice(new BigDecimal(btn.getPresetUnitPrice()));
                    haveUnitPrice = true;
                }
            }
            if (!haveUnitPrice) {
                //尝试获取历史价格表
                BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean btn = priceHistoryMap.get(StringUtil.numToStrRemoveZero(item.getCommPartNumberIdL(), "-"));
                if (btn != null && btn.getPricingRule() == StringUtil.removeIntegerNull(item.getPricingRule()).intValue()) {
                    item.setPricingRule(btn.getPricingRule());
                    item.setUnitPrice(new BigDecimal(btn.getPresetHisPrice()));
                }
            }
        }
        // Redraws every field from the item, which also recomputes the total price.
        initData();
    }

    //获取供应商预设料号物料价格
    private void getPricePreset() {
        // Asks for this supplier's preset prices; updateUnitPrice is sent as true.
        BeanPricePreset data = new BeanPricePreset();
        data.supplierId = StringUtil.numToStrRemoveZero(supplierId, "");
        data.updateUnitPrice = true;
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                // Both preset maps are emptied on error and before parsing a response, so prices
                // from an earlier request never outlive a newer one.
                priceMaterialMap.clear();
                pricePartNumberMap.clear();
            }

            @Override
            public void onResponse(String response) {
                priceMaterialMap.clear();
                pricePartNumberMap.clear();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPricePresetALS bean = FastJsonUtils.getSingleBean(response, BeanPricePresetALS.class);
                        if (bean != null && bean.getData() != null) {
                            // The maps are filled inside a ThreadUtils.SingleThread task. Material
                            // prices are keyed by material id, part-number prices by part number
                            // id.
                            ThreadUtils.SingleThread(() -> {
                                //料号物料的价格列表
                                if (bean.getData().getPriceMaterialVOList() != null) {
                                    for (BeanPricePresetALS.DataBean.PriceMaterialVOListBean priceMaterialVOListBean : bean.getData().getPriceMaterialVOList()) {
                                        priceMaterialMap.put(priceMaterialVOListBean.getMaterialId(), priceMaterialVOListBean);
                                    }
                                }
                                //零件物料的价格列表
                                if (bean.getData().getPricePartNumberList() != null) {
                                    for (BeanPricePresetALS.DataBean.PricePartNumberListBean t : bean.getData().getPricePartNumberList()) {
                                        pricePartNumberMap.put(t.getCommPartNumberId(), t);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取供应商历史采购价格
    private void getPriceHistory(boolean setSelePricePresetUnitPrice) {
        // Requests history for the current item's part number only, so item must be non-null when
        // this is called.
        BeanPriceHistory data = new BeanPriceHistory();
        data.supplierId = StringUtil.numToStrRemoveZero(supplierId, "");
        data.partNumberIds = new ArrayList<>();
        data.partNumberIds.add(StringUtil.numToStrRemoveLessZero(item.getCommPartNumberIdL(), false));
        // The loading dialog is dismissed on both the error and the response path.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                if (setSelePricePresetUnitPrice)
                    resetUnitPrice();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // Only a response clears the history map. On error the previous entries stay
                // available to resetUnitPrice.
                priceHistoryMap.clear();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPriceHistoryALS bean = FastJsonUtils.getSingleBean(response, BeanPriceHistoryALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().getPoItemPriceHistoryList() != null) {
                            for (BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean t : bean.getData().getPoItemPriceHistoryList()) {
                                priceHistoryMap.put(t.getCommPartNumberId(), t);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (setSelePricePresetUnitPrice)
                    resetUnitPrice();
            }
        });
    }

    //重新获取单价
    private void resetUnitPrice() {
        boolean haveUnitPrice = false;
        if (item != null) {
            if (item.getPartNumberClass() == 2 || item.getPartNumberClass() == 3) {
                //获取物料预设价格表
                BeanPricePresetALS.DataBean.PriceMaterialVOListBean btn = priceMaterialMap.get(item.getMaterialId());
                if (btn != null) {
                    item.setPricingRule(btn.getPricingRule());
                    item.setUnitPrice(new BigDecimal(btn.getPresetUnitPrice()));
                    item.setPresetUnitPrice(""+btn.getPresetUnitPrice());
                    haveUnitPrice = true;
                }
            } else {
                //获取料号预设价格表
                BeanPricePresetALS.DataBean.PricePartNumberListBean t = pricePartNumberMap.get(StringUtil.numToStrRemoveZero(item.getCommPartNumberIdL(), "-"));
                if (t != null) {
                    item.setPricingRule(t.getPricingRule());
                    item.setUnitPrice(new BigDecimal(t.getPresetUnitPrice()));
                    item.setPresetUnitPrice(""+t.getPresetUnitPrice());
                    haveUnitPrice = true;
                }
            }
            if (!haveUnitPrice) {
                //尝试获取历史价格表
                BeanPriceHistoryALS.DataBean.PoItemPriceHistoryListBean t = priceHistoryMap.get(StringUtil.numToStrRemoveZero(item.getCommPartNumberIdL(), "-"));
                if (t != null) {
                    item.setPricingRule(t.getPricingRule());
                    item.setUnitPrice(new BigDecimal(t.getPresetHisPrice()));
                }
            }
        }
        // Refreshes the form so the new rule, price and total become visible.
        initData();
    }
}
