package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * Every field is boxed, so unset values stay null and are not sent as 0.
 */
public class BeanQuotaionESava extends BaseBeanRequest {

    // crmQuoteTaskId               任务id
    // crmQuoteTplId                模板id
    // selectContractPrice          选择合同价，0-否，1-是
    // contractTransactionDateStr   合同成交时间
    // contractPrice                合同价（默认优惠后价格）
    // contractPriceInput           实际合同价格
    // contractPriceNoTax           不含税合同价（默认优惠后价格）
    // contractPriceNoTaxInput      实际不含税合同价格
    // discount                     优惠
    // productWidth                 产品规格W
    // productLength                产品规格L
    // productHeight                产品规格H
    // productPrice                 含税产品加工价
    // productPriceNoTax            不含税产品加工价
    // taxRatio                     产品加工价税率
    // moldHeight                   模架规格H
    // cavityMaterial               模腔材质
    // cavityNum                    模腔数量
    // exchangeRate                 汇率转换率
    // moldTotalPrice               含税模具价
    // moldTotalPriceNoTax          不含税模具总价
    // deliverCycle                 交货周期
    // deliverCycleUnit             交货周期单位(字母：M 月 ,W 周 ,D)
    // moldWidth                    模架规格W
    // moldLength                   模架规格L
    // glueInject                   注胶数量（字典）
    // moldKind                     模具类（字典）
    // shape                        产品形状（多值逗号分割）：D.孔；H.狭缝；T.薄壁
    // remark                       备注
    // customerWindow               客户窗口信息
    // moldLife                     模具寿命
    // quoteTaskSubs                型腔列表
    // quoteType                    报价类型
    // currencyId                   币制id
    // quoteCurrencyId              模板报价币制id

    public Long crmQuoteTaskId;
    public Long crmQuoteTplId;
    /**
     * Per the list above, 0 means no and 1 means yes. Any other value is not checked here.
     */
    public Integer selectContractPrice;
    public String contractTransactionDateStr;
    public Double contractPrice;
    public Double contractPriceInput;
    public Double contractPriceNoTax;
    public Double contractPriceNoTaxInput;
    public Double discount;
    public Double productWidth;
    public Double productLength;
    public Double productHeight;
    public Double productPrice;
    public Double productPriceNoTax;
    public Double taxRatio;
    public Double moldHeight;
    public String cavityMaterial;
    public String cavityNum;
    public Double exchangeRate;
    public Double moldTotalPrice;
    public Double moldTotalPriceNoTax;
    public Integer deliverCycle;
    /**
     * One letter per the list above: M for month, W for week, D. Pairs with deliverCycle.
     */
    public String deliverCycleUnit;
    public Double moldWidth;
    public Double moldLength;
    public String glueInject;
    public String moldKind;
    public Integer shape;
    public String remark;
    public String customerWindow;
    public Integer moldLife;
    public Integer quoteType;
    public Long currencyId;
    /**
     * Template quote currency. It is separate from currencyId and not derived from it.
     */
    public Long quoteCurrencyId;

    /**
     * Not part of the field list above. Both stay null unless set explicitly.
     */
    public Double transactionPrice;
    public Double transactionPriceNoTax;

    /**
     * One entry of quoteTaskSubs, the cavity list. Each entry repeats crmQuoteTaskId.
     */
    public static class DataBean {
        // quoteTaskSubId              任务子ID
        // quoteTplSubId               模板子id
        // subtotalPrice               小计
        // crmQuoteTaskId              任务id
        public Long quoteTaskSubId;
        public Long quoteTplSubId;
        public Double subtotalPrice;
        public Long crmQuoteTaskId;
    }

    /**
     * Null when unset, which is distinct from an empty list.
     */
    public List<DataBean> quoteTaskSubs;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuoteTaskSave_URL();
    }
}
