/*
 * Shows one quotation task and, in edit mode, lets the user change it, recompute its prices and
 * post it back to the server. Loading starts in loadDown, which sends separate requests for the
 * task, its templates, currencies, column codes and formula rules. Their responses fill the shared
 * data bean, the picker lists and the maps that tplSubsToMap reads. The input listeners write
 * straight into data, and the discount, tax and exchange-rate fields call computationalCost, which
 * derives the totals and repaints them through initViewData. Picking another template fetches its
 * sub-items, evaluates their formulas on a worker thread and then recomputes on the UI thread,
 * while saveData checks data field by field, posts it and reloads the task on success.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.BeanCurrency;
import com.renvibex.moldyun.main.common.bean.BeanCurrencyALS;
import com.renvibex.moldyun.main.crm.bean.BeanColumnCodes;
import com.renvibex.moldyun.main.crm.bean.BeanColumnCodesData;
import com.renvibex.moldyun.main.crm.bean.BeanCurrencyRate;
import com.renvibex.moldyun.main.crm.bean.BeanFormulaData;
import com.renvibex.moldyun.main.crm.bean.BeanQuotaionESava;
import com.renvibex.moldyun.main.crm.bean.BeanQuotaionTaskE;
import com.renvibex.moldyun.main.crm.bean.BeanQuotaionTaskEALS;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskSubsALS;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTplSubs;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTplSubsALS;
import com.renvibex.moldyun.main.crm.bean.BeanRulesByQuoteItemType;
import com.renvibex.moldyun.main.crm.bean.BeanRulesByQuoteItemTypeALS;
import com.renvibex.moldyun.main.crm.bean.BeanSpecoalFormulaData;
import com.renvibex.moldyun.main.crm.bean.BeanTemplate;
import com.renvibex.moldyun.main.crm.bean.BeanTemplateALS;
import com.renvibex.moldyun.main.crm.dao.QuotaionCostAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuotaionEditActivity extends BaseActivity {

    /**
     * The quotation being shown. getData replaces it, and every listener reads or writes it. It
     * stays null until the first successful load, and initViewData returns early while it is null.
     */
    private BeanQuotaionTaskEALS.DataBean data;
    /**
     * Filled by getCrmColumnCodesMap. The outer key is a quote item type taken from the response's
     * data object, and the inner map goes from columnCode to its display name and converted column
     * name. tplSubsToMap uses it to turn formula letters into column names.
     */
    private Map<String, Map<String, BeanColumnCodesData>> codesMap;
    /**
     * Keyed by commColumnRuleId as a string. Only rules whose formula list is non-null get an
     * entry, so a lookup miss means the template sub has no formula to evaluate.
     */
    private Map<String, BeanFormulaData> formulaMap; //报价项目计算公式缓存

    private CheckBox mCostInfoCk; //流程记录-折叠
    private CheckBox mCostAmountCK;//参考金额-折叠
    private CheckBox mTaskInfoCk;//报价信息-折叠

    private LinearLayout mCostInfoRoot;//流程记录-根布局
    private LinearLayout mCostAmountRoot;//参考金额-根布局
    private LinearLayout mTaskInfoRoot;//报价信息-根布局

    private ImageView mIv_back;
    private TextView mOpCancel; //取消
    private TextView mOpSava; //保存
    private TextView mTitle;

    private TextView mNo;
    private TextView mType;
    private TextView mTemplate;
    private TextView mCurrency;
    private TextView mMoldSpecies;
    private TextView mDeliveryCycleUint;

    private EditText mEdClientWindow;
    private EditText mEdPSizeLength;
    private EditText mEdPSizeWidth;
    private EditText mEdPSizeHeight;
    private EditText mEdCavitiesMaterial;
    private EditText mEdDieLife;
    private EditText mEdCavityNumber;
    private EditText mEdDeliveryCycle;
    private EditText mEdIntoTheGlueWay;
    private EditText mEdMSizeLength;
    private EditText mEdMSizeWidth;
    private EditText mEdMSizeHeight;
    private EditText mEdDiscount;//折扣
    private EditText mEdExchangeRate;//汇率
    private EditText mEdRate;//含税率

    private EditText mEdModifyContractTransactionPriceTaxIncluded;//指定成交单价（含税）
    private EditText mEdModifyContractTransactionPriceExcludingTax;//指定成交单价（不含税）
    private EditText mEdRemark; //定制要求

    private LinearLayout mLPSizeWidth;


    private TextView mTradingCurrency; //交易币种
    private TextView mContractClosingDate;//合同成交日期

    private ImageView mXhClientWindow;//红星
    private ImageView mXhCavitiesMaterial;//红星
    private ImageView mXhDieLife;//红星
    private ImageView mXhCavityNumber;//红星
    private ImageView mXhDeliveryCycle;//红星
    private ImageView mXhIntoTheGlueWay;//红星

    private ImageView mIvTemplate;//更多
    private ImageView mIvMoldSpecies;//更多
    private ImageView mIvDeliveryCycle;//更多
    private ImageView mIvTradingCurrency;//更多
    private ImageView mIvContractClosingDate;//更多

    private CheckBox mCkCircular; //圆形
    private CheckBox mCkModify;//是否修改
    private LinearLayout mCostParent; //明细列表父组件
    private MyListView mCostListView;
    private LinearLayout mLDeliveryCycleUint;
    private LinearLayout mContractClosingDateLL; //合同成交日期

    private QuotaionCostAdapter adapter;

    /**
     * Taken from the "paramLongId" extra. A value of 0 makes loadDown skip getData.
     */
    private long quotaionTaskId;
    /**
     * Id of the template whose sub-items were last applied. getQuoteTplSubs compares it with
     * data's template id so it can skip picks that change nothing.
     */
    private long crmQuoteTplId;
    /**
     * Template id the task had when it was loaded. parsingTplSubs carries the existing sub ids
     * over only while the chosen template still equals this value.
     */
    private long contrastCrmQuoteTplId;
    /**
     * 0 means detail mode, and any other value is treated as edit mode.
     */
    private int status; //当前界面（0-详情1-编辑）
    /**
     * Compared with the product quotation code to hide the mold fields and to choose which price
     * fields saveData fills.
     */
    private int quoteType; //报价类型

    /**
     * Built by getData from the loaded sub-items, keyed by subtotal name. When two items share a
     * name, the later one wins.
     */
    private Map<String, BeanQuoteTaskSubsALS> quoteTaskSubIdMap; //缓存子项


    //条件选择器---------开始
    private TimePickerView pvContractClosingDate;
    /**
     * Picker rows, each a display text plus an id. Templates and currencies come from the server,
     * while cycle units and mold kinds come from CrmEnum.
     */
    private List<BeanData> mPvDataTemplate, mPvDataCycle, mPvDataMoldKind, mPvDataCurrency;
    /**
     * Each picker is built on first use and then reused, so later changes to its data list are not
     * rebuilt into it here.
     */
    private OptionsPickerView pvTemplate, pvCycle, pvMoldKind, pvCurrency;
    /**
     * Picker style read from a local JSON asset in init. It stays null if the asset cannot be
     * read, and each picker opener clears its title before use.
     */
    public BeanOptions.DataBean options;
    /**
     * Keyed by currency id and rebuilt together with mPvDataCurrency, so any id chosen in the
     * currency picker resolves here.
     */
    private Map<Long, BeanCurrencyALS.DataBean> currencyMap; //缓存币种数据
    private QuotaionEditActivity mThis;
    //条件选择器---------结束

    private TextView mTitleMoldTotalPriceTaxIncluded;//报价总价（含税）
    private TextView mTitleMoldTotalPriceExcludingTax;//报价总价（不含税）
    private TextView mTitleTotalTransactionPriceTaxIncluded;//折扣前成交单价（含税）
    private TextView mTitleTotalTransactionPriceExcludingTax;//折扣前成交单价（不含税）
    private TextView mMoldTotalPriceTaxIncluded;//报价总价（含税）
    private TextView mMoldTotalPriceExcludingTax;//报价总价（不含税）
    private TextView mTotalTransactionPriceTaxIncluded;//折扣前成交单价（含税）
    private TextView mTotalTransactionPriceExcludingTax;//折扣前成交单价（不含税）
    private TextView mContractTransactionPriceTaxIncluded;//折扣后成交单价（含税）
    private TextView mContractTransactionPriceExcludingTax;//折扣后成交单价（不含税）
    private TextView mMoldTotalPriceTaxIncludedUnit;//报价总价（含税） 单位
    private TextView mMoldTotalPriceExcludingTaxUnit;//报价总价（不含税） 单位
    private TextView mTotalTransactionPriceTaxIncludedUnit;//折扣前成交单价（含税） 单位
    private TextView mTotalTransactionPriceExcludingTaxUnit;//折扣前成交单价（不含税） 单位
    private TextView mContractTransactionPriceTaxIncludedUnit;//折扣后成交单价（含税） 单位
    private TextView mContractTransactionPriceExcludingTaxUnit;//折扣后成交单价（不含税） 单位
    private TextView mModifyContractTransactionPriceTaxIncludedUint;//指定成交单价（含税） 单位
    private TextView mModifyContractTransactionPriceExcludingTaxUint;//指定成交单价（不含税）  单位

    /**
     * The last size EditText that gained focus. Calling clearFocus on it runs its blur handler,
     * which commits the typed text into data before a repaint or a save reads data.
     */
    private EditText mCurrentEdtView;//当前焦点

    /**
     * Starts true and becomes false after a successful save. From then on closeUI finishes without
     * asking, even if more edits follow.
     */
    private boolean isHintClose = true; //询问是否关闭

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mTaskInfoCk = findViewById(R.id.quotaionE_taskInfo_ck);
        mCostInfoCk = findViewById(R.id.quotaionE_costInfo_ck);
        mCostAmountCK = findViewById(R.id.quotaionE_costAmount_ck);
        mTaskInfoRoot = findViewById(R.id.quotaionE_taskInfo_root);
        mCostInfoRoot = findViewById(R.id.quotaionE_cost_root);
        mCostAmountRoot = findViewById(R.id.quotaionE_costAmount_root);
        mCostParent = findViewById(R.id.quotaionE_cost_parent);
        mLMoldTaskInfo = findViewById(R.id.quotaionE_moldTaskInfo_LL);
        mOp = findViewById(R.id.quotaionE_op);
        mOpSava = findViewById(R.id.quotaionE_save);
        mOpCancel = findViewById(R.id.quotaionE_cancel);
        mNo = findViewById(R.id.quotaionE_No_tv);
        mType = findViewById(R.id.quotaionE_type_tv);
        mTemplate = findViewById(R.id.quotaionE_template_tv);
        mCurrency = findViewById(R.id.quotaionE_currency_tv);
        mMoldSpecies = findViewById(R.id.quotaionE_moldSpecies_tv);
        mDeliveryCycleUint = findViewById(R.id.quotaionE_deliveryCycle_unit_tv);
        mLDeliveryCycleUint = findViewById(R.id.quotaionE_deliveryCycle_unit_ll);
        mEdClientWindow = findViewById(R.id.quotaionE_clientWindow_et);
        mEdPSizeLength = findViewById(R.id.quotaionE_PLength_ed);
        mEdPSizeWidth = findViewById(R.id.quotaionE_Pwidth_ed);
        mEdPSizeHeight = findViewById(R.id.quotaionE_Pheight_ed);
        mEdCavitiesMaterial = findViewById(R.id.quotaionE_cavitiesMaterial_ed);
        mEdDieLife = findViewById(R.id.quotaionE_dieLife_ed);
        mEdCavityNumber = findViewById(R.id.quotaionE_CavityNumber_ed);
        mEdDeliveryCycle = findViewById(R.id.quotaionE_deliveryCycle_ed);
        mEdIntoTheGlueWay = findViewById(R.id.quotaionE_intoTheGlueWay_ed);
        mEdMSizeLength = findViewById(R.id.quotaionE_MLength_ed);
        mEdMSizeWidth = findViewById(R.id.quotaionE_Mwidth_ed);
        mEdMSizeHeight = findViewById(R.id.quotaionE_Mheight_ed);
        mLPSizeWidth = findViewById(R.id.quotaionE_Pwidth_ll);
        mXhClientWindow = findViewById(R.id.quotaionE_clientWindow_xh);
        mXhCavitiesMaterial = findViewById(R.id.quotaionE_cavitiesMaterial_xh);
        mXhDieLife = findViewById(R.id.quotaionE_dieLife_xh);
        mXhCavityNumber = findViewById(R.id.quotaionE_CavityNumber_xh);
        mXhDeliveryCycle = findViewById(R.id.quotaionE_deliveryCycle_xh);
        mXhIntoTheGlueWay = findViewById(R.id.quotaionE_intoTheGlueWay_xh);
        mIvTemplate = findViewById(R.id.quotaionE_template_iv);
        mIvMoldSpecies = findViewById(R.id.quotaionE_moldSpecies_iv);
        mIvDeliveryCycle = findViewById(R.id.quotaionE_deliveryCycle_iv);
        mCkCircular = findViewById(R.id.quotaionE_circular);
        mCostListView = findViewById(R.id.quotaionE_cost_lv);
        mTradingCurrency = findViewById(R.id.quotaionE_TradingCurrency_tv);
        mContractClosingDate = findViewById(R.id.quotaionE_contractClosingDate_tv);
        mContractClosingDateLL = findViewById(R.id.quotaionE_contractClosingDate_ll);
        mEdDiscount = findViewById(R.id.quotaionE_discount_et);
        mEdExchangeRate = findViewById(R.id.quotaionE_exchangeRate_et);
        mEdRate = findViewById(R.id.quotaionE_rate_et);
        mIvTradingCurrency = findViewById(R.id.quotaionE_TradingCurrency_iv);
        mIvContractClosingDate = findViewById(R.id.quotaionE_contractClosingDate_iv);
        mMoldTotalPriceTaxIncluded = findViewById(R.id.quotaionE_moldTotalPriceTaxIncluded_tv);
        mMoldTotalPriceExcludingTax = findViewById(R.id.quotaionE_moldTotalPriceExcludingTax_tv);
        mTotalTransactionPriceTaxIncluded = findViewById(R.id.quotaionE_TotalTransactionPriceTaxIncluded_tv);
        mTotalTransactionPriceExcludingTax = findViewById(R.id.quotaionE_TotalTransactionPriceExcludingTax_tv);
        mContractTransactionPriceTaxIncluded = findViewById(R.id.quotaionE_ContractTransactionPriceTaxIncluded_tv);
        mContractTransactionPriceExcludingTax = findViewById(R.id.quotaionE_ContractTransactionPriceExcludingTax_tv);
        mMoldTotalPriceTaxIncludedUnit = findViewById(R.id.quotaionE_moldTotalPriceTaxIncludedUint_tv);
        mMoldTotalPriceExcludingTaxUnit = findViewById(R.id.quotaionE_moldTotalPriceExcludingTaxUint_tv);
        mTotalTransactionPriceTaxIncludedUnit = findViewById(R.id.quotaionE_TotalTransactionPriceTaxIncludedUint_tv);
        mTotalTransactionPriceExcludingTaxUnit = findViewById(R.id.quotaionE_TotalTransactionPriceExcludingTaxUint_tv);
        mContractTransactionPriceTaxIncludedUnit = findViewById(R.id.quotaionE_ContractTransactionPriceTaxIncludedUint_tv);
        mContractTransactionPriceExcludingTaxUnit = findViewById(R.id.quotaionE_ContractTransactionPriceExcludingTaxUint_tv);
        mEdModifyContractTransactionPriceTaxIncluded = findViewById(R.id.quotaionE_Modify_ContractTransactionPriceTaxIncluded_tv);
        mEdModifyContractTransactionPriceExcludingTax = findViewById(R.id.quotaionE_Modify_ContractTransactionPriceExcludingTax_tv);
        mEdRemark = findViewById(R.id.quotaionE_Remark);
        mModifyContractTransactionPriceTaxIncludedUint = findViewById(R.id.quotaionE_Modify_ContractTransactionPriceTaxIncludedUint_tv);
        mModifyContractTransactionPriceExcludingTaxUint = findViewById(R.id.quotaionE_Modify_ContractTransactionPriceExcludingTaxUint_tv);
        mCkModify = findViewById(R.id.quotaionE_Modify_ck);
        mTitleMoldTotalPriceTaxIncluded = findViewById(R.id.quotaionE_moldTotalPriceTaxIncludedTitle_tv);
        mTitleMoldTotalPriceExcludingTax = findViewById(R.id.quotaionE_moldTotalPriceExcludingTaxTitle_tv);
        mTitleTotalTransactionPriceTaxIncluded = findViewById(R.id.quotaionE_TotalTransactionPriceTaxIncludedTitle_tv);
        mTitleTotalTransactionPriceExcludingTax = findViewById(R.id.quotaionE_TotalTransactionPriceExcludingTaxTitle_tv);
    }

    @Override
    public void init() {
        mThis = QuotaionEditActivity.this;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, and a 0 status opens the screen in detail mode.
            quotaionTaskId = intent.getLongExtra("paramLongId", 0);
            status = intent.getIntExtra("paramIntStatus", 0);
            quoteType = intent.getIntExtra("paramIntType", 0);
        }

        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        // Detail mode disables the inputs before any data arrives, so later setText calls from
        // initViewData only display values.
        if (status == 0) {
            mTitle.setText(R.string.crm_quotaionE_detail);
            initBannedClick();
        } else {
            mTitle.setText(R.string.crm_quotaionE_edit);
        }

        // Product quotations hide the whole mold block and relabel the four price titles as unit
        // prices.
        if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {//产品报价不显示模具任务信息
            mLMoldTaskInfo.setVisibility(View.GONE);
            mTitleMoldTotalPriceTaxIncluded.setText(R.string.crm_quotaionE_productMonovalent_taxIncluded);
            mTitleMoldTotalPriceExcludingTax.setText(R.string.crm_quotaionE_productMonovalent_excludingTax);
            mTitleTotalTransactionPriceTaxIncluded.setText(R.string.crm_quotaionE_DealUnitPrice_taxIncluded);
            mTitleTotalTransactionPriceExcludingTax.setText(R.string.crm_quotaionE_DealUnitPrice_excludingTax);
        } else {
            mLMoldTaskInfo.setVisibility(View.VISIBLE);
        }

        // The second argument is true only in edit mode, so the cost list matches the editable
        // state of the screen.
        adapter = new QuotaionCostAdapter(mThis, status != 0);
        mCostListView.setAdapter(adapter);

        //条件选择器样式
        BeanOptions mOptionsBean = FastJsonUtils.getLocalSingleBean(QuotaionEditActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        // If the asset or its data is missing, options stays null and the pickers are built
        // without it.
        if (mOptionsBean != null)
            if (mOptionsBean.getData() != null) {
                options = mOptionsBean.getData();
            }
    }

    /**
     * 模式=详情 所有编辑状态设置为禁止编辑
     */
    private void initBannedClick() {
        mOp.setVisibility(View.GONE);
        mCkCircular.setEnabled(false);
        mCkModify.setEnabled(false);
        mEdClientWindow.setEnabled(false);
        mEdPSizeLength.setEnabled(false);
        mEdPSizeWidth.setEnabled(false);
        mEdPSizeHeight.setEnabled(false);
        mEdCavitiesMaterial.setEnabled(false);
        mEdDieLife.setEnabled(false);
        mEdCavityNumber.setEnabled(false);
        mEdDeliveryCycle.setEnabled(false);
        mEdIntoTheGlueWay.setEnabled(false);
        mEdMSizeLength.setEnabled(false);
        mEdMSizeWidth.setEnabled(false);
        mEdMSizeHeight.setEnabled(false);
        mEdDiscount.setEnabled(false);
        mEdExchangeRate.setEnabled(false);
        mEdRate.setEnabled(false);
        mEdModifyContractTransactionPriceTaxIncluded.setEnabled(false);
        mEdModifyContractTransactionPriceExcludingTax.setEnabled(false);
        mEdRemark.setEnabled(false);

        mXhClientWindow.setVisibility(View.GONE);
        mXhCavitiesMaterial.setVisibility(View.GONE);
        mXhDieLife.setVisibility(View.GONE);
        mXhCavityNumber.setVisibility(View.GONE);
        mXhDeliveryCycle.setVisibility(View.GONE);
        mXhIntoTheGlueWay.setVisibility(View.GONE);
        mIvTemplate.setVisibility(View.GONE);
        mIvMoldSpecies.setVisibility(View.GONE);
        mIvDeliveryCycle.setVisibility(View.GONE);
        mIvTradingCurrency.setVisibility(View.GONE);
        mIvContractClosingDate.setVisibility(View.GONE);
    }

    /**
     * 设置数据
     */
    private void initViewData(boolean isAdapter) {

        if (data == null) return;

        // The quote currency code labels the quoted totals, and the trading currency code labels
        // the transaction and contract prices.
        String currencyCodeQ = StringUtil.removeStrNull(data.getQuoteCurrencyCode());
        String currencyCodeT = StringUtil.removeStrNull(data.getCurrencyCode());

        mNo.setText(StringUtil.removeStrNull(data.getQuotationNo()));//报价单号
        mType.setText(CrmEnum.QuotationType.getQuotationType(data.getQuoteType()).getName());//报价类型
        mTemplate.setText(StringUtil.removeStrNull(data.getQuoteTplName()));//任务模板
        crmQuoteTplId = data.getCrmQuoteTplId();
        mCurrency.setText(StringUtil.removeStrNull(data.getQuoteCurrencyCode()));//报价币种
        mEdClientWindow.setText(StringUtil.removeStrNull(data.getCustomerWindow()));//客户窗口
        // Numbers are shown with plain string concatenation, so a zero length appears as "0.0".
        mEdPSizeLength.setText(data.getProductLength() + "");//产品尺寸长
        mEdPSizeWidth.setText(data.getProductWidth() + "");//产品尺寸宽
        mEdPSizeHeight.setText(data.getProductHeight() + "");//产品尺寸高
        // Shape 10 checks the circular box. Any other value, including 0, shows the non-circular
        // layout with the width row.
        mCkCircular.setChecked(data.getShape() == 10);
        if (mCkCircular.isChecked()) {//产品尺寸宽
            mCkCircular.setText(R.string.crm_quotaionE_circular);
            mLPSizeWidth.setVisibility(View.GONE);
            // A circular product has no width, so the width text is emptied and its row hidden.
            mEdPSizeWidth.setText("");
        } else {
            mCkCircular.setText(R.string.crm_quotaionE_noncircular);
            mLPSizeWidth.setVisibility(View.VISIBLE);
        }
        mEdCavitiesMaterial.setText(StringUtil.removeStrNull(data.getCavityMaterial()));//模穴材质
        mMoldSpecies.setText(CrmEnum.MoldKind.getName(data.getMoldKind()));//模具种类
        mEdDieLife.setText(data.getMoldLife() + "");//模具寿命(次数)
        mEdCavityNumber.setText(StringUtil.removeStrNull(data.getCavityNum()));//模穴数
        mEdDeliveryCycle.setText(StringUtil.removeStrNull(data.getDeliverCycle() + ""));//交货周期
        mDeliveryCycleUint.setText(CrmEnum.DeliveryCycleUint.getName(data.getDeliverCycleUnit()));//交货周期单位列表
        mEdIntoTheGlueWay.setText(StringUtil.removeStrNull(data.getGlueInject()));//进胶方式
        mEdMSizeLength.setText(data.getMoldLength() + "");//模具尺寸长
        mEdMSizeWidth.setText(data.getMoldWidth() + "");//模具尺寸宽
        mEdMSizeHeight.setText(data.getMoldHeight() + "");//模具尺寸高

        //项目列表
        if (data.getQuoteTaskSubs() != null && data.getQuoteTaskSubs().size() != 0) {
            if (isAdapter) {
                adapter.setDatas(data.getQuoteTaskSubs());
                adapter.setUnit(data.getQuoteCurrencyCode());
                adapter.notifyDataSetChanged();
            }
            mCostParent.setVisibility(View.VISIBLE);
        } else {
            mCostParent.setVisibility(View.GONE);
        }
        // Skipped when the call comes from these fields' own watchers, to avoid feeding their text
        // back into them.
        if (isAdapter) {
            mEdDiscount.setText(data.getDiscount() + "");//折扣
            mEdRate.setText(data.getTaxRatio() + "");//含税率
            mEdExchangeRate.setText(data.getExchangeRate() + "");//汇率
        }

        //交易币种
        mTradingCurrency.setText(StringUtil.removeStrNull(data.getCurrencyName()));

        //合同成交日期
        mContractClosingDate.setText(data.getContractTransactionDate());

        // These totals are whatever data holds. After getData they are the server's values, and
        // after computationalCost they are the locally derived ones.
        mMoldTotalPriceExcludingTax.setText(data.getPriceNoTax() + "");//报价总价（不含税）
        mMoldTotalPriceExcludingTaxUnit.setText(currencyCodeQ);//单位
        mMoldTotalPriceTaxIncluded.setText(data.getPriceTax() + "");//报价总价（含税）
        mMoldTotalPriceTaxIncludedUnit.setText(currencyCodeQ);
        mTotalTransactionPriceExcludingTax.setText(data.getTransactionPriceNoTax() + "");//折扣前成交单价（不含税）
        mTotalTransactionPriceExcludingTaxUnit.setText(currencyCodeT);
        mTotalTransactionPriceTaxIncluded.setText(data.getTransactionPrice() + "");//折扣前成交单价（含税）
        mTotalTransactionPriceTaxIncludedUnit.setText(currencyCodeT);
        mContractTransactionPriceTaxIncluded.setText(data.getContractPrice() + "");//折扣后成交单价（含税）
        mContractTransactionPriceTaxIncludedUnit.setText(currencyCodeT);
        mContractTransactionPriceExcludingTax.setText(data.getContractPriceNoTax() + "");//折扣后成交单价（不含税）
        mContractTransactionPriceExcludingTaxUnit.setText(currencyCodeT);
        mEdRemark.setText(StringUtil.removeStrNull(data.getRemark()));

        mEdModifyContractTransactionPriceExcludingTax.setText(StringUtil.removeStrNull(data.getContractPriceNoTaxInput()));//指定成交单价（不含税）
        mModifyContractTransactionPriceExcludingTaxUint.setText(currencyCodeT);
        mEdModifyContractTransactionPriceTaxIncluded.setText(StringUtil.removeStrNull(data.getContractPriceInput()));//指定成交单价（含税）
        mModifyContractTransactionPriceTaxIncludedUint.setText(currencyCodeT);
        // selectContractPrice 1 means the two specified-price fields are in use, so they are
        // enabled to match the checkbox.
        mCkModify.setChecked(data.getSelectContractPrice() == 1);
        mEdModifyContractTransactionPriceExcludingTax.setEnabled(mCkModify.isChecked());
        mEdModifyContractTransactionPriceTaxIncluded.setEnabled(mCkModify.isChecked());
    }

    /**
     * 计算个项相关金额
     *
     * @param isAdapter
     */
    public void computationalCost(boolean isAdapter) {
        // Commits any size field still being edited. Otherwise the repaint below would overwrite
        // the typed text with the older value in data.
        if (mCurrentEdtView != null) mCurrentEdtView.clearFocus();//清焦
        double priceNoTax = 0;//报价总价（不含税）
        // A null or empty sub-item list leaves the total without tax at 0, so every derived price
        // becomes 0 too.
        if (data.getQuoteTaskSubs() != null && data.getQuoteTaskSubs().size() != 0)
            for (BeanQuoteTaskSubsALS value : data.getQuoteTaskSubs()) {
                priceNoTax = BigDecimalUtils.add(priceNoTax, value.getSubtotalPrice());
            }
        data.setPriceNoTax(priceNoTax);

        double s1 = 1.0;//(1+税点）
        // The tax ratio is a percentage. For example, 13 becomes 0.13 before 1 is added.
        double s2 = BigDecimalUtils.divide(data.getTaxRatio(), 100.0);//除
        s1 = BigDecimalUtils.add(s1, s2);

        data.setPriceTax(BigDecimalUtils.multiply(data.getPriceNoTax(), s1)); //报价总价（含税）

        // An exchange rate of 0 sets both transaction prices to 0 instead of dividing by zero.
        data.setTransactionPriceNoTax(data.getExchangeRate() == 0 ? 0 : BigDecimalUtils.divide(data.getPriceNoTax(), data.getExchangeRate()).doubleValue());
        data.setTransactionPrice(data.getExchangeRate() == 0 ? 0 : BigDecimalUtils.divide(data.getPriceTax(), data.getExchangeRate()).doubleValue());
        // The contract prices are built from the transaction prices, which are already in the
        // trading currency, so they carry the trading currency code.
        data.setContractPrice(BigDecimalUtils.multiply(data.getTransactionPrice(), data.getDiscount()));//折扣后成交单价（含税）
        data.setContractPriceNoTax(BigDecimalUtils.multiply(data.getTransactionPriceNoTax(), data.getDiscount()));//折扣后成交单价（不含税）
        initViewData(isAdapter);
    }

    @Override
    public void setEvents() {
        //TOOL-------------------------------------------
        mIv_back.setOnClickListener(v -> closeUI());//关闭

        mOpCancel.setOnClickListener(v -> closeUI());//取消

        //CK折叠-------------------------------------------
        mTaskInfoCk.setOnCheckedChangeListener((buttonView, isChecked) -> {//折叠-报价信息
            mTaskInfoRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        mCostInfoCk.setOnCheckedChangeListener((buttonView, isChecked) -> {//折叠-流程记录
            mCostInfoRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        mCostAmountCK.setOnCheckedChangeListener((buttonView, isChecked) -> {//折叠-参考金额
            mCostAmountRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        //------------------------------------------编辑事件
        mCkCircular.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {//圆形
                mCkCircular.setText(R.string.crm_quotaionE_circular);
                mLPSizeWidth.setVisibility(View.GONE);
                mEdPSizeWidth.setText("");
                data.setProductWidth(0.0);
            } else {
                mCkCircular.setText(R.string.crm_quotaionE_noncircular);
                mLPSizeWidth.setVisibility(View.VISIBLE);
                mEdPSizeWidth.setText("0");//产品尺寸宽
            }
            data.setShape(isChecked ? 10 : 20);
        });

        // Only acts in edit mode, where the arrow is visible.
        mTemplate.setOnClickListener(v -> {
            if (mIvTemplate.getVisibility() == View.VISIBLE) {
                initTemplate();
            }
        });

        // Stores the raw text on every change. saveData rejects an empty value.
        mEdClientWindow.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setCustomerWindow(s.toString());
            }
        });

        // On blur, the text is normalised before it is stored. Empty becomes "0", anything
        // starting with "-" becomes "0", and ".5" becomes "0.5". If the text still cannot be
        // parsed, for example "1.2.3", the exception is logged and data keeps its previous length.
        // The width and height fields below follow the same steps.
        mEdPSizeLength.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                // Remembered so computationalCost and saveData can force this blur handler to run
                // before they read data.
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdPSizeLength.getText().toString();
                if (StringUtil.isNotNUllEmpty(s)) {
                    if (s.startsWith("-")) s = "0";
                    if (s.startsWith(".")) s = 0 + s;
                } else s = "0";
                mEdPSizeLength.setText(s);
                try {
                    data.setProductLength(Double.valueOf(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Width follows the same normalisation as length. saveData requires it above 0 unless the
        // shape is circular.
        mEdPSizeWidth.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdPSizeWidth.getText().toString();
                if (StringUtil.isNotNUllEmpty(s)) {
                    if (s.startsWith("-")) s = "0";
                    if (s.startsWith(".")) s = 0 + s;
                } else s = "0";
                mEdPSizeWidth.setText(s);
                try {
                    data.setProductWidth(Double.valueOf(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Height follows the same normalisation. saveData requires it to be above 0.
        mEdPSizeHeight.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdPSizeHeight.getText().toString();
                if (StringUtil.isNotNUllEmpty(s)) {
                    if (s.startsWith("-")) s = "0";
                    if (s.startsWith(".")) s = 0 + s;
                } else s = "0";
                mEdPSizeHeight.setText(s);
                try {
                    data.setProductHeight(Double.valueOf(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Stores the raw material text on every change. saveData requires it for non-product
        // quotations.
        mEdCavitiesMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setCavityMaterial(s.toString());
            }
        });

        mMoldSpecies.setOnClickListener(v -> {
            if (mIvMoldSpecies.getVisibility() == View.VISIBLE) {
                initMoldKind();
            }
        });

        // Text that StringUtil.isNumber rejects is stored as 0, which saveData then refuses. If
        // Integer.valueOf still fails, for example on a value beyond int range, the previous life
        // value stays.
        mEdDieLife.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!StringUtil.isNumber(s2)) s2 = "0";
                try {
                    data.setMoldLife(Integer.valueOf(s2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A decimal entry is rounded with formatRoundUp to no decimals, and the result is cut at
        // its decimal point. The field is then rewritten with that text, which fires this watcher
        // again. On that second pass the text has no dot and is only stored. If the rounded text
        // has no dot, substring throws, the exception is logged and nothing is stored on that
        // pass.
        mEdCavityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String s2 = s.toString();
                    if (s2 == null) s2 = "";
                    if (s2.contains(".") && StringUtil.isNumber(s2.replace(".", ""))) {
                        double d = Double.parseDouble(s2);
                        String s3 = BigDecimalUtils.formatRoundUp(d, 0) + "";
                        s2 = s3.substring(0, s3.indexOf("."));
                        mEdCavityNumber.setText(s2);
                        mEdCavityNumber.setSelection(s2.length());
                    }
                    data.setCavityNum(s2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Empty text stores 0. A leading minus replaces the text with "0", which fires this
        // watcher again and stores 0. Input Integer.valueOf cannot parse, such as "1.5", is logged
        // and keeps the previous cycle.
        mEdDeliveryCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!StringUtil.isNotNUllEmpty(s2)) s2 = "0";
                if (s2.startsWith("-")) {
                    mEdDeliveryCycle.setText("0");
                    mEdDeliveryCycle.setSelection(1);
                } else {
                    try {
                        data.setDeliverCycle(Integer.valueOf(s2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Opens the unit picker only in edit mode.
        mLDeliveryCycleUint.setOnClickListener(v -> {
            if (mIvDeliveryCycle.getVisibility() == View.VISIBLE) {
                initDeliverCycleUint();
            }
        });

        mEdIntoTheGlueWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setGlueInject(s.toString());
            }
        });

        // On blur, a mold length below 10 is raised to 10 with a toast. For example, "8" becomes
        // "10", and an empty field becomes "0" and is then raised to 10. Text starting with a dot
        // only gets a zero in front, because the parse-and-clamp branch runs only for other text.
        mEdMSizeLength.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdMSizeLength.getText().toString();
                if (!StringUtil.isNotNUllEmpty(s)) s = "0";
                if (s.startsWith(".")) {
                    s = 0 + s;
                } else {
                    try {
                        double doubles = Double.valueOf(s);
                        if (doubles < 10) {
                            doubles = 10;
                            s = 10 + "";
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_AtLeastGreaterThanOrEqualTo) + " 10");
                        }
                        data.setMoldLength(doubles);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mEdMSizeLength.setText(s);
            }
        });

        // Same clamp to at least 10 as the length field, which matches the minimum saveData
        // enforces.
        mEdMSizeWidth.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdMSizeWidth.getText().toString();
                if (!StringUtil.isNotNUllEmpty(s)) s = "0";
                if (s.startsWith(".")) {
                    s = 0 + s;
                } else {
                    try {
                        double doubles = Double.valueOf(s);
                        if (doubles < 10) {
                            doubles = 10;
                            s = 10 + "";
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_AtLeastGreaterThanOrEqualTo) + " 10");
                        }
                        data.setMoldWidth(doubles);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mEdMSizeWidth.setText(s);
            }
        });

        // Same clamp. Here the stored value is parsed from the possibly replaced text, which gives
        // the same 10 as the other two fields.
        mEdMSizeHeight.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {//获得焦点
                mCurrentEdtView = (EditText) v;
            } else {//失去焦点
                String s = mEdMSizeHeight.getText().toString();
                if (!StringUtil.isNotNUllEmpty(s)) s = "0";
                if (s.startsWith(".")) {
                    s = 0 + s;
                } else {
                    try {
                        double doubles = Double.valueOf(s);
                        if (doubles < 10) {
                            s = 10 + "";
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_AtLeastGreaterThanOrEqualTo) + " 10");
                        }
                        data.setMoldHeight(Double.valueOf(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mEdMSizeHeight.setText(s);
            }
        });

        mTradingCurrency.setOnClickListener(v -> {
            if (mIvTradingCurrency.getVisibility() == View.VISIBLE)
                initTradingCurrency();
        });

        mContractClosingDateLL.setOnClickListener(v -> {
            if (mIvContractClosingDate.getVisibility() == View.VISIBLE)
                initDatePick();
        });

        // Empty text is treated as 0, and prices are recomputed right away. A leading dot rewrites
        // the text to "0." plus the rest, which fires this watcher again with a parsable value.
        // Recomputing with false keeps initViewData from rewriting this field, which would
        // otherwise loop back into this watcher.
        mEdDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!StringUtil.isNotNUllEmpty(s2)) s2 = "0";
                if (s2.startsWith(".")) {
                    s2 = 0 + s2;
                    mEdDiscount.setText(s2);
                    mEdDiscount.setSelection(s2.length());
                } else {
                    try {
                        data.setDiscount(Double.valueOf(s2));
                        computationalCost(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Also fires when getCurrencyRate writes a fetched rate into the field, so a new trading
        // currency recomputes the prices through this path.
        mEdExchangeRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!StringUtil.isNotNUllEmpty(s2)) s2 = "0";
                if (s2.startsWith(".")) {
                    s2 = 0 + s2;
                    mEdExchangeRate.setText(s2);
                    mEdExchangeRate.setSelection(s2.length());
                } else {
                    try {
                        data.setExchangeRate(Double.valueOf(s2));
                        computationalCost(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Holds the tax percentage used by computationalCost. Empty text counts as 0 percent.
        mEdRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!StringUtil.isNotNUllEmpty(s2)) s2 = "0";
                if (s2.startsWith(".")) {
                    s2 = 0 + s2;
                    mEdRate.setText(s2);
                    mEdRate.setSelection(s2.length());
                } else {
                    try {
                        data.setTaxRatio(Double.valueOf(s2));
                        computationalCost(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A click listener is used here, so the programmatic setChecked in initViewData does not
        // run it. Checking copies the computed contract prices into the specified-price fields,
        // and unchecking clears and disables them. Both ways, data is then synced with the fields
        // and the flag.
        mCkModify.setOnClickListener(v -> {
            if (mCkModify.isChecked()) {
                mEdModifyContractTransactionPriceTaxIncluded.setEnabled(true);
                mEdModifyContractTransactionPriceExcludingTax.setEnabled(true);
                mEdModifyContractTransactionPriceTaxIncluded.setText(mContractTransactionPriceTaxIncluded.getText());
                mEdModifyContractTransactionPriceExcludingTax.setText(mContractTransactionPriceExcludingTax.getText());

            } else {
                mEdModifyContractTransactionPriceTaxIncluded.setText("");
                mEdModifyContractTransactionPriceExcludingTax.setText("");
                mEdModifyContractTransactionPriceTaxIncluded.setEnabled(false);
                mEdModifyContractTransactionPriceExcludingTax.setEnabled(false);
            }
            data.setContractPriceInput(mEdModifyContractTransactionPriceTaxIncluded.getText().toString());
            data.setContractPriceNoTaxInput(mEdModifyContractTransactionPriceExcludingTax.getText().toString());
            data.setSelectContractPrice(mCkModify.isChecked() ? 1 : 0);
        });

        // Stored as raw text. saveData converts it with StringUtil.stringToDouble only when
        // posting.
        mEdModifyContractTransactionPriceTaxIncluded.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setContractPriceInput(s.toString());
            }
        });

        mEdModifyContractTransactionPriceExcludingTax.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setContractPriceNoTaxInput(s.toString());
            }
        });

        // Stored on every change. saveData sends it only when there are sub-items.
        mEdRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setRemark(s.toString());
            }
        });

        //------------------------------------------请求保存
        mOpSava.setOnClickListener(v -> saveData());
    }

    /**
     * 合同成交日期
     */
    private void initDatePick() {
        //时间选择器
        pvContractClosingDate = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle), mThis, mContractClosingDate.getText().toString(), new boolean[]{true, true, true, false, false, false}, list -> {
            // The picker hands back the chosen date as text, which is parsed with the same format
            // used for display and storage.
            long timestamp = DateUtils.getTimestamp(DateUtils.timeformat, list.get(0));
            if (timestamp < DateUtils.getTodayZero())
                ToastUtil.showSecurity(R.string.hint_ItCannotBeLessThanTheCurrentTime);
            else {
                mContractClosingDate.setText(DateUtils.getDate(timestamp, DateUtils.timeformat));
                mThis.data.setContractTransactionDate(mContractClosingDate.getText().toString());
            }
        });
        pvContractClosingDate.show();
    }

    /**
     * 初始化交货周期单位列表
     */
    private void initDeliverCycleUint() {
        if (mPvDataCycle == null) mPvDataCycle = CrmEnum.DeliveryCycleUint.getDeliveryCycleUint();
        if (mPvDataCycle == null) return;

        // The options object is shared by all pickers, so its title is cleared before each one is
        // built or shown.
        if (options != null) options.setTitleText("");

        if (pvCycle == null) pvCycle = PickerDialog.initOneOptionPicker(mThis, options, mPvDataCycle, list -> {
            if (list == null || list.size() <= 1) return;
            String s1 = list.get(0);
            int id = Integer.parseInt(list.get(1));
            mDeliveryCycleUint.setText(s1);
            data.setDeliverCycleUnit(CrmEnum.DeliveryCycleUint.getKey(id));
        });

        if (pvCycle != null) pvCycle.show(mLDeliveryCycleUint);
    }

    /**
     * 初始化模具种类
     */
    private void initMoldKind() {
        if (mPvDataMoldKind == null) mPvDataMoldKind = CrmEnum.MoldKind.getMoldKind();
        if (mPvDataMoldKind == null) return;

        if (options != null) options.setTitleText("");

        if (pvMoldKind == null) pvMoldKind = PickerDialog.initOneOptionPicker(mThis, options, mPvDataMoldKind, list -> {
            if (list == null || list.size() <= 1) return;
            String s1 = list.get(0);
            int id = Integer.parseInt(list.get(1));
            mMoldSpecies.setText(s1);
            data.setMoldKind(CrmEnum.MoldKind.getKey(id));
        });

        if (pvMoldKind != null) pvMoldKind.show(mTemplate);
    }

    /**
     * 任务模板
     */
    private void initTemplate() {
        if (mPvDataTemplate == null) getTemplate(true);//没有数据，加载数据（非更新数据），加载成功后执行自身开启选择器
        if (mPvDataTemplate == null) return;

        if (options != null) options.setTitleText("");

        if (pvTemplate == null) pvTemplate = PickerDialog.initOneOptionPicker(mThis, options, mPvDataTemplate, list -> {
            if (list != null && list.size() > 1) {
                String s1 = list.get(0);
                long id = Long.parseLong(list.get(1));
                mTemplate.setText(s1);
                data.setQuoteTplName(mTemplate.getText().toString());//任务模板名称
                data.setCrmQuoteTplId(id);//任务模板id
            }

            // Runs after every selection, including an empty one. getQuoteTplSubs returns at once
            // when the template id has not changed, so only a real change reloads the sub-items.
            getQuoteTplSubs();//更改模板、获取子项列表
        });

        if (pvTemplate != null) pvTemplate.show(mTemplate);
    }

    /**
     * 交易币种
     */
    private void initTradingCurrency() {
        if (mPvDataCurrency == null) getCurrency(true);//没有数据，加载数据（非更新数据），加载成功后执行自身开启选择器
        if (mPvDataCurrency == null) return;

        if (options != null) options.setTitleText("");

        if (pvCurrency == null) pvCurrency = PickerDialog.initOneOptionPicker(mThis, options, mPvDataCurrency, list -> {
            if (list == null || list.size() <= 1) return;
            long id = Long.parseLong(list.get(1));

            BeanCurrencyALS.DataBean dataBean = currencyMap.get(id);
            mTradingCurrency.setText(dataBean.getCurrencyName());
            data.setCurrencyCode(dataBean.getCurrencyCode());//交易币种
            data.setCurrencyId(dataBean.getCurrencyId());
            data.setCurrencyName(dataBean.getCurrencyName());
            getCurrencyRate();
        });

        if (pvCurrency != null) pvCurrency.show(mTradingCurrency);
    }

    @Override
    protected void loadDown() {
        if (quotaionTaskId != 0) getData();
        if (quoteType != 0) getTemplate(false);

        getCurrency(false);
        getCrmColumnCodesMap();//查询列名和列明称转换
        getColumnRulesByQuoteItemType();//查询公式列表
    }

    /**
     * 获取 币种--更改数据
     */
    private void getCurrency(boolean isOpen) {
        BeanCurrency bean = new BeanCurrency();

        if (isOpen) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCurrencyALS beans = FastJsonUtils.getSingleBean(result, BeanCurrencyALS.class);
                        if (beans != null)
                            if (beans.getData() != null && beans.getData().size() > 0) {
                                if (mPvDataCurrency == null) mPvDataCurrency = new ArrayList<>();
                                else mPvDataCurrency.clear();
                                if (currencyMap == null) currencyMap = new HashMap<>();
                                else currencyMap.clear();
                                for (BeanCurrencyALS.DataBean d : beans.getData()) {
                                    mPvDataCurrency.add(new BeanData(d.getCurrencyName(), d.getCurrencyId()));
                                    currencyMap.put(d.getCurrencyId(), d);
                                }
                                if (isOpen) initTradingCurrency();
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取模板--更改数据
     */
    private void getTemplate(boolean isOpen) {
        BeanTemplate tpl = new BeanTemplate();
        tpl.quoteType = quoteType;

        if (isOpen)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(tpl, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanTemplateALS beans = FastJsonUtils.getSingleBean(result, BeanTemplateALS.class);
                        if (beans != null)
                            if (beans.getData() != null && beans.getData().size() > 0) {
                                if (mPvDataTemplate == null) mPvDataTemplate = new ArrayList<>();
                                else mPvDataTemplate.clear();
                                for (BeanTemplateALS.DataBean d : beans.getData())
                                    mPvDataTemplate.add(new BeanData(d.getQuoteTplName(), d.getCrmQuoteTplId()));
                                if (isOpen) initTemplate();
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 汇率
     */
    private void getCurrencyRate() {
        BeanCurrencyRate rate = new BeanCurrencyRate();
        rate.currencyId = data.getCurrencyId();

        Vollytools.getInstance(mThis).JsonPost(rate, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {// 请求成功
                        String mData = FastJsonUtils.getStringMessage("data", result);
                        String mExchangeRate = FastJsonUtils.getStringMessage("exchangeRate", mData);
                        if (StringUtil.isNotNUllEmpty(mExchangeRate)) {
                            data.setExchangeRate(Double.valueOf(mExchangeRate));
                            mEdExchangeRate.setText(data.getExchangeRate() + "");//汇率
                        } else {
                            data.setExchangeRate(0.0);
                            mEdExchangeRate.setText("0");//汇率
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取子项列表
     */
    private void getQuoteTplSubs() {
        if (crmQuoteTplId == data.getCrmQuoteTplId()) return;
        crmQuoteTplId = data.getCrmQuoteTplId();

        BeanQuoteTplSubs bean = new BeanQuoteTplSubs();
        bean.crmQuoteTplId = crmQuoteTplId;

        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {// 请求成功
                        // Parsing runs off the UI thread, and the lock on the activity makes
                        // overlapping responses parse one at a time. The UI-thread recompute is
                        // outside the try, so it runs even when parsing threw.
                        new Thread(() -> {
                            //子项数据处理
                            try {
                                synchronized (mThis) {
                                    parsingTplSubs(result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(() -> computationalCost(true));
                        }).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 子项数据处理
     */
    private void parsingTplSubs(String result) throws Exception {
        BeanQuoteTplSubsALS beans = FastJsonUtils.getSingleBean(result, BeanQuoteTplSubsALS.class);
        if (beans != null)
            if (beans.getData() != null) {
                tplSubsToMap(result);
                data.setQuoteCurrencyCode(beans.getData().getCurrencyCode());
                data.setQuoteCurrencyId(beans.getData().getQuoteCurrencyId());
                data.setQuoteCurrencyName(beans.getData().getCurrencyName());

                List<BeanQuoteTaskSubsALS> subList = beans.getData().getSubList();
                // This carry-over branch applies only when the loaded task had sub-items, since
                // quoteTaskSubIdMap is filled from them.
                if (contrastCrmQuoteTplId == crmQuoteTplId && subList != null && quoteTaskSubIdMap.size() > 0) {
                    for (BeanQuoteTaskSubsALS s : subList) {
                        BeanQuoteTaskSubsALS ss = quoteTaskSubIdMap.get(s.getSubtotalName());
                        s.setCrmQuoteTaskId(ss.getCrmQuoteTaskId());
                        s.setQuoteTaskSubId(ss.getQuoteTaskSubId());
                        if (tplSubMap != null && s.getQuoteTplSubId() != null) {
                            BigDecimal bigDecimal;
                            // The computed value is rounded half up to 4 places, so 12.34565
                            // becomes 12.3457. Items whose id has no entry keep the subtotal the
                            // server sent.
                            if ((bigDecimal = tplSubMap.get(s.getQuoteTplSubId() + "")) != null)
                                s.setSubtotalPrice(bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                        // The template sub id is cleared only after the lookup above, which needs
                        // it. saveData then sends these rows with no template sub id.
                        s.setQuoteTplSubId(null);
                    }
                    data.setQuoteTaskSubs(subList);
                } else {
                    if (subList != null) {
                        for (BeanQuoteTaskSubsALS s : subList) {
                            if (tplSubMap != null && s.getQuoteTplSubId() != null) {
                                BigDecimal bigDecimal;
                                if ((bigDecimal = tplSubMap.get(s.getQuoteTplSubId() + "")) != null)
                                    s.setSubtotalPrice(bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue());
                            }
                        }
                    }
                    // For a different template, the items keep their template sub ids and get no
                    // task sub ids, so the saved rows refer to the template.
                    data.setQuoteTaskSubs(subList);
                }
            }
    }

    /**
     * 获取数据
     */
    private void getData() {
        BeanQuotaionTaskE bean = new BeanQuotaionTaskE();
        bean.crmQuoteTaskId = quotaionTaskId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanQuotaionTaskEALS beans = FastJsonUtils.getSingleBean(result, BeanQuotaionTaskEALS.class);
                        if (beans != null)
                            if (beans.getData() != null) {
                                QuotaionEditActivity.this.data = beans.getData();

                                if (QuotaionEditActivity.this.data != null) {
                                    contrastCrmQuoteTplId = QuotaionEditActivity.this.data.getCrmQuoteTplId();

                                    if (quoteTaskSubIdMap != null) quoteTaskSubIdMap.clear();
                                    else quoteTaskSubIdMap = new HashMap<>();
                                    List<BeanQuoteTaskSubsALS> quoteTaskSubs = QuotaionEditActivity.this.data.getQuoteTaskSubs();
                                    if (quoteTaskSubs != null)
                                        for (BeanQuoteTaskSubsALS data1 : quoteTaskSubs) {
                                            quoteTaskSubIdMap.put(data1.getSubtotalName(), data1);
                                        }
                                }
                                initViewData(true);
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存提交到服务器
     */
    private void saveData() {
        if (mCurrentEdtView != null) mCurrentEdtView.clearFocus();//清焦

        BeanQuotaionESava bean = new BeanQuotaionESava();
        List<BeanQuotaionESava.DataBean> subList = new ArrayList<>();
        List<BeanQuoteTaskSubsALS> quoteTaskSubs = data.getQuoteTaskSubs();
        if (quoteTaskSubs != null && quoteTaskSubs.size() > 0)
            for (BeanQuoteTaskSubsALS s : quoteTaskSubs) {
                BeanQuotaionESava.DataBean subData = new BeanQuotaionESava.DataBean();
                subData.quoteTaskSubId = s.getQuoteTaskSubId();
                subData.quoteTplSubId = s.getQuoteTplSubId();
                subData.subtotalPrice = s.getSubtotalPrice();
                subData.crmQuoteTaskId = s.getCrmQuoteTaskId();
                subList.add(subData);
            }
        bean.quoteTaskSubs = subList;
        bean.crmQuoteTaskId = data.getCrmQuoteTaskId();
        // A template id of 0 is sent as null.
        bean.crmQuoteTplId = data.getCrmQuoteTplId() == 0 ? null : data.getCrmQuoteTplId();
        bean.quoteType = data.getQuoteType();
        bean.quoteCurrencyId = data.getQuoteCurrencyId();
        bean.customerWindow = data.getCustomerWindow();
        if (!StringUtil.isNotNUllEmpty(bean.customerWindow)) {
            ToastUtil.showSecurity("客户窗口不能为空");
            return;
        }
        // Shape 0 is sent as 10 (circular), so the width check is skipped for it.
        bean.shape = data.getShape() == 0 ? 10 : data.getShape();
        if (bean.shape != 10) {//非圆形（长方形）
            bean.productWidth = data.getProductWidth();
            if (bean.productWidth == 0) {
                ToastUtil.showSecurity("产品尺寸-宽需要大于0");
                return;
            }
        }
        bean.productLength = data.getProductLength();
        if (bean.productLength == 0) {
            ToastUtil.showSecurity("产品尺寸-长需要大于0");
            return;
        }
        bean.productHeight = data.getProductHeight();
        if (bean.productHeight == 0) {
            ToastUtil.showSecurity("产品尺寸-高需要大于0");
            return;
        }
        // Product quotations skip every mold field, and those fields are left unset in the
        // request.
        if (quoteType != CrmEnum.QuotationType.产品报价.getCode()) {
            bean.cavityMaterial = data.getCavityMaterial();
            if (!StringUtil.isNotNUllEmpty(bean.cavityMaterial)) {
                ToastUtil.showSecurity("默认材质不能为空");
                return;
            }
            bean.moldKind = data.getMoldKind();
            if (!StringUtil.isNotNUllEmpty(bean.moldKind)) {
                ToastUtil.showSecurity("请选择模具种类");
                return;
            }
            bean.moldLife = data.getMoldLife();
            if (bean.moldLife <= 0) {
                ToastUtil.showSecurity("模具寿命(次数)要大于0");
                return;
            }
            bean.cavityNum = data.getCavityNum();
            if (!StringUtil.isNotNUllEmpty(bean.cavityNum)) {
                ToastUtil.showSecurity("模穴数不能为空");
                return;
            }
            bean.deliverCycle = data.getDeliverCycle();
            if (bean.deliverCycle <= 0) {
                ToastUtil.showSecurity("交货周期要大于0");
                return;
            }
            // An empty cycle unit is sent as the DAY unit's key.
            bean.deliverCycleUnit = (StringUtil.isNotNUllEmpty(data.getDeliverCycleUnit()) ? data.getDeliverCycleUnit() : CrmEnum.DeliveryCycleUint.DAY.getKey());
            bean.glueInject = data.getGlueInject();
            if (!StringUtil.isNotNUllEmpty(bean.glueInject)) {
                ToastUtil.showSecurity("进胶方式不能为空");
                return;
            }
            bean.moldLength = data.getMoldLength();
            if (bean.moldLength < 10) {
                ToastUtil.showSecurity("模具尺寸（长）不能小于10");
                return;
            }
            bean.moldWidth = data.getMoldWidth();
            if (bean.moldWidth < 10) {
                ToastUtil.showSecurity("模具尺寸（宽）不能小于10");
                return;
            }
            bean.moldHeight = data.getMoldHeight();
            if (bean.moldHeight < 10) {
                ToastUtil.showSecurity("模具尺寸（高）不能小于10");
                return;
            }
        }

        // Prices, currency, rate, discount, date and remark are sent only when there are
        // sub-items. A missing trading currency blocks the save only in that case.
        if (bean.quoteTaskSubs != null && bean.quoteTaskSubs.size() > 0) {//有子项
            if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {
                bean.productPriceNoTax = data.getPriceNoTax();
                bean.productPrice = data.getPriceTax();
            } else {
                bean.moldTotalPriceNoTax = data.getPriceNoTax();
                bean.moldTotalPrice = data.getPriceTax();
            }

            bean.taxRatio = data.getTaxRatio();
            bean.currencyId = data.getCurrencyId();
            if (bean.currencyId == 0) {
                ToastUtil.showSecurity("请选择交易币种");
                return;
            }
            bean.exchangeRate = data.getExchangeRate();
            bean.transactionPriceNoTax = data.getTransactionPriceNoTax();
            bean.transactionPrice = data.getTransactionPrice();
            bean.discount = data.getDiscount();
            bean.contractTransactionDateStr = data.getContractTransactionDate();
            bean.contractPriceNoTax = data.getContractPriceNoTax();//非指定 成交单价
            bean.contractPrice = data.getContractPrice();//非指定 成交单价
            // The specified prices are kept as text in data and turned into numbers only here.
            bean.contractPriceNoTaxInput = StringUtil.stringToDouble(data.getContractPriceNoTaxInput());//指定 成交单价
            bean.contractPriceInput = StringUtil.stringToDouble(data.getContractPriceInput());//指定 成交单价
            bean.selectContractPrice = data.getSelectContractPrice();//是否选用
            bean.remark = data.getRemark();
        }

        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.contacts_savesucc);
                        // Tells other screens listening on the default EventBus that CRM data
                        // changed.
                        EventBus.getDefault().post(new MessageEvent(EventConent.CRM_UP_DATA));
                        // After a successful save, closing no longer asks for confirmation.
                        isHintClose = false;
                        getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 正在编辑提示
     */
    private void closeUI() {
        if (status != 0 && isHintClose) {
            DialogParam bean = new DialogParam();
            bean.setTitle(AppUtil.getRessString(R.string.common_hint));
            bean.setContent(AppUtil.getRessString(R.string.crm_hint_dataNoSave));

            bean.setBackCancel(false);
            bean.setOutCancel(false);
            bean.setCancel(AppUtil.getRessString(R.string.common_cancel));
            bean.setPositive(AppUtil.getRessString(R.string.common_confirm));

            DialogManger.showNormalDialog(mThis, bean, (s, dialog, which) -> {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) mThis.finish();
            });
        } else
            mThis.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 截获后退键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeUI();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询列名和列明称转换
     */
    private void getCrmColumnCodesMap() {
        BeanColumnCodes cy = new BeanColumnCodes();

        Vollytools.getInstance(mThis).JsonPost(cy, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        Map<String, Object> objectMap = FastJsonUtils.getObjectMap(FastJsonUtils.getStringMessage("data", result));
                        if (objectMap != null) {
                            codesMap = new HashMap<>();
                            Map<String, BeanColumnCodesData> valueDatas;
                            for (String key : objectMap.keySet()) {
                                // The unchecked cast assumes each value is a list of string maps.
                                // Any other shape throws, and the exception is logged by the outer
                                // catch, leaving codesMap partly filled.
                                List<Map<String, String>> values = (List<Map<String, String>>) objectMap.get(key);
                                valueDatas = new HashMap<>();
                                codesMap.put(key, valueDatas);
                                for (int i = 0; i < values.size(); i++) {
                                    Map<String, String> valueData = values.get(i);
                                    valueDatas.put(valueData.get("columnCode"), new BeanColumnCodesData(valueData.get("columnCode"), valueData.get("columnDisplayName"), StringUtil.databaseFieldConvertedVo(valueData.get("columnName"))));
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
     * 查询公式列表
     */
    private void getColumnRulesByQuoteItemType() {
        BeanRulesByQuoteItemType rules = new BeanRulesByQuoteItemType();

        Vollytools.getInstance(mThis).JsonPost(rules, new MyCallback<String>() {
            @Override
            public void onError(int whichNet, String errorMsg) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanRulesByQuoteItemTypeALS beans = FastJsonUtils.getSingleBean(result, BeanRulesByQuoteItemTypeALS.class);
                        if (beans != null)
                            if (beans.getData() != null) {
                                formulaMap = new HashMap<>();
                                for (BeanRulesByQuoteItemTypeALS.DataBean d : beans.getData()) {
                                    if (d.getFormulaList() != null)
                                        formulaMap.put(d.getCommColumnRuleId() + "", d.getFormulaData());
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
     * 模板项列表-公式转化value
     */
    private Map<String, BigDecimal> tplSubMap;
    /**
     * For each template sub id, the formula rows that still hold a comma after letter
     * substitution. They are resolved after every plain sum is known.
     */
    private Map<String, List<BeanSpecoalFormulaData>> specialTpFormula;
    /**
     * Column names whose substituted value is kept as a row's special value. Only
     * selectSubtotalCodes is listed.
     */
    private String[] columnName = new String[]{"selectSubtotalCodes"};

    /**
     * Pass one sums each template sub's detail rows. For every row, each formula letter is
     * replaced with the row's value from the column that codesMap maps it to, and missing values
     * become "0". Example: "A*B" with A=3 and B=20 gives 60, and two rows of 60 and 40 total 100.
     * Rows whose text still has a comma are kept for pass two. There, "C1,C2*0.1" becomes
     * "(100+50)*0.1", adding 15.
     */
    private void tplSubsToMap(String json) throws Exception {
        if (tplSubMap == null) tplSubMap = new HashMap<String, BigDecimal>();
        else tplSubMap.clear();
        if (specialTpFormula == null)
            specialTpFormula = new HashMap<String, List<BeanSpecoalFormulaData>>();
        else specialTpFormula.clear();
        // This local data is the JSON text of the response's data object and hides the quotation
        // field of the same name.
        String data = FastJsonUtils.getStringMessage("data", json);
        if (!StringUtil.isNotNUllEmpty(data)) return;
        List<Map<String, Object>> subList = FastJsonUtils.getBeanMapList(FastJsonUtils.getStringMessage("subList", data));
        if (subList == null) return;
        for (int i = 0; i < subList.size(); i++) {
            Map<String, Object> sub = subList.get(i);
            //获取公式-根据rulesId和type
            String commColumnRuleId = sub.get("commColumnRuleId") == null ? null : sub.get("commColumnRuleId").toString();
            String quoteTplSubId = sub.get("quoteTplSubId") == null ? null : sub.get("quoteTplSubId").toString();
            String quoteItemType = sub.get("quoteItemType") == null ? null : sub.get("quoteItemType").toString();
            // Every sub starts at 0, even one with no formula. That is why parsingTplSubs sets 0
            // subtotals when the code or formula maps are missing.
            tplSubMap.put(quoteTplSubId, new BigDecimal(0));
            String formula = "";
            String fontCode = "";
            Map<String, BeanColumnCodesData> codesData = null;
            List<BeanSpecoalFormulaData> specoalList = new ArrayList<BeanSpecoalFormulaData>();
            // A formula is used only when the sub names a rule and an item type and both lookup
            // maps have arrived.
            if (commColumnRuleId != null && quoteItemType != null && codesMap != null && formulaMap != null) {
                codesData = codesMap.get(quoteItemType);
                BeanFormulaData formulaData = formulaMap.get(commColumnRuleId);
                if (formulaData != null) {
                    formula = formulaData.getFormulaName();
                    // fontCode is the key in the sub's JSON under which its detail rows are stored
                    // for this item type.
                    fontCode = CrmEnum.SubDetails.getName(Integer.valueOf(quoteItemType));
                }
            }
            if (StringUtil.isNotNUllEmpty(formula) && StringUtil.isNotNUllEmpty(fontCode)) {
                List<Map<String, Object>> lists = (List<Map<String, Object>>) sub.get(fontCode);
                String[] letters = StringUtil.getLetter(formula);
                // A sub without detail rows keeps its 0 and gets no entry in specialTpFormula.
                if (lists == null) continue;
                for (int j = 0; j < lists.size(); j++) {
                    BeanSpecoalFormulaData specoalFormula = new BeanSpecoalFormulaData();
                    String formulaNew = new String(formula);
                    Map<String, Object> listMap = lists.get(j);
                    if (letters == null || codesData == null || listMap == null) continue;
                    //letters 为公式里的字母
                    for (int k = 0; k < letters.length; k++) {
                        BeanColumnCodesData columnCodesData = codesData.get(letters[k]);
                        if (columnCodesData == null) continue;
                        // A letter with no mapped column is left in the formula, and a row without
                        // that column contributes "0".
                        String valueStr = listMap.get(columnCodesData.getColumnName()) == null ? "0" : listMap.get(columnCodesData.getColumnName()).toString();
                        //替换对应的字母为数字，再进行计算
                        formulaNew = formulaNew.replace(letters[k], valueStr);
                        // The value of a selectSubtotalCodes column is remembered so pass two can
                        // find and replace it in the formula.
                        if (Arrays.asList(columnName).contains(columnCodesData.getColumnName()))
                            specoalFormula.setSpecoalValue(valueStr);
                    }
                    // A comma can only come from a substituted code list, so such rows cannot be
                    // evaluated yet.
                    if (!formulaNew.contains(",")) {
                        BigDecimal value = new BigDecimal(StringUtil.stringToEval(formulaNew).toString());
                        BigDecimal v = tplSubMap.get(quoteTplSubId);
                        tplSubMap.put(quoteTplSubId, v.add(value));
                    } else {
                        specoalFormula.setFormula(formulaNew);
                        specoalList.add(specoalFormula);
                    }
                }
                specialTpFormula.put(quoteTplSubId, specoalList);
            }
        }
        // The rest resolves deferred rows using the pass-one totals held in tplSubMap at that
        // point.
        if (specialTpFormula.size() <= 0) return;
        for (String formulaSubId : specialTpFormula.keySet()) {
            List<BeanSpecoalFormulaData> formulaDatas = specialTpFormula.get(formulaSubId);
            if (formulaDatas == null) continue;
            for (BeanSpecoalFormulaData spData : formulaDatas) {
                Logger.v("Formula:", spData.getFormula());
                // Commas are added on both ends so only whole codes match. For example, ",C12,"
                // does not contain ",C1,".
                String s2 = new String(spData.getSpecoalValue() == null ? "" : spData.getSpecoalValue());
                String formula = "," + s2 + ",";
                String child = "";
                for (int j = 0; j < subList.size(); j++) {
                    Map<String, Object> sub = subList.get(j);
                    String subtotalCode = sub.get("subtotalCode") == null ? null : sub.get("subtotalCode").toString();
                    String quoteTplSubId = sub.get("quoteTplSubId") == null ? null : sub.get("quoteTplSubId").toString();
                    BigDecimal values = tplSubMap.get(quoteTplSubId);
                    if (StringUtil.isNotNUllEmpty(subtotalCode)) {
                        // Totals of the matching subs are joined with "+" in subList order, so
                        // codes C1 and C2 with totals 100 and 50 give "100+50".
                        if (formula.contains("," + subtotalCode + ",")) {
                            if (values != null)
                                if (StringUtil.isNotNUllEmpty(child))
                                    child = child + "+" + values.toString();
                                else child = values.toString();
                        }
                    }
                }
                // The code list inside the formula is replaced by the parenthesised sum, so the
                // sum is evaluated before the rest of the expression.
                String v = spData.getFormula().replace(spData.getSpecoalValue(), "(" + child + ")");
                spData.setFormula(v);
            }
            for (BeanSpecoalFormulaData spData : formulaDatas) {
                Logger.v("Formula:", spData.getFormula());
                // Each resolved row is evaluated and added to its own sub's running total.
                BigDecimal specoalValue = new BigDecimal(StringUtil.stringToEval(spData.getFormula()).toString());
                BigDecimal v = tplSubMap.get(formulaSubId);
                tplSubMap.put(formulaSubId, v.add(specoalValue));
            }
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_quotaion_edit;
    }

    /**
     * Holds the mold-only fields, hidden for product quotations.
     */
    private LinearLayout mLMoldTaskInfo; //模具任务信息根
    /**
     * The save/cancel bar, hidden in detail mode.
     */
    private LinearLayout mOp; //操作根


}
