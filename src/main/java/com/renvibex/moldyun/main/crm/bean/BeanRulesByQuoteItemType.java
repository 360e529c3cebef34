/*
 * Supplies, through a subclass of BaseBeanRequest, the address for fetching column rules by quote
 * item type, and holds a JSON text laid out the way such a rule list is returned. The only
 * behaviour is getUrl, which calls URL_M4 each time it runs and does not store the result. The
 * private json field is built once per instance, when the instance is created. No method in the
 * class reads it. It carries a code, a data array of rule objects and a message. Each rule carries
 * its quotation type, its quote item type, its target table and a list of column formulas.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Adds no request parameters and no constructor of its own, so it is built with whatever the
 * BaseBeanRequest no-argument path provides. Only getUrl changes inherited behaviour.
 */
public class BeanRulesByQuoteItemType extends BaseBeanRequest {
    /**
     * Replaces the base class's address lookup. Whatever in BaseBeanRequest or its callers needs
     * the endpoint gets it from here, so changing the target service for this bean means changing
     * only this method.
     */
    @Override
    public String getUrl() {
        // The address is looked up on every call rather than cached in a field. A change in what
        // URL_M4 returns, for example a different host set at run time, therefore shows up on the
        // next call without rebuilding this bean.
        return URL_M4.CRM_ColumnRulesByQuoteItemType_URL();
    }

    /**
     * The text is an envelope with "code" set to 1 and "message" at the end. Between them, "data"
     * is an array of rule objects, each keyed by commColumnRuleId and tagged with quotationType,
     * quoteItemType, quoteItemTypeCode and tableName. Each formulaList entry names an output
     * columnCode, a columnName in that table, and an arithmetic formula over other column letters.
     * For instance, "C*D/1000" with C=2 and D=500 gives 1. Some rules have no formulaList at all
     * and only "[]" as formulaName, and within one rule two entries can share columnCode "G".
     * Anything reading this text needs to handle both cases. The formulas also use "π" as a
     * symbol, not a number.
     */
    private String json = "{\n" +
                        "    \"code\": 1,\n" +
                        "    \"data\": [\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-原料\",\n" +
                        "            \"commColumnRuleId\": 860001,\n" +
                        "            \"createTime\": \"2020-06-16 14:43:22\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"用料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_use_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860001,\n" +
                        "                    \"commColumnRuleId\": 860001,\n" +
                        "                    \"createTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*D/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"I\",\n" +
                        "                    \"columnDisplayName\": \"回收重(克/件)\",\n" +
                        "                    \"columnName\": \"recovery_weight\",\n" +
                        "                    \"commColumnFormulaId\": 860002,\n" +
                        "                    \"commColumnRuleId\": 860001,\n" +
                        "                    \"createTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"(D-F)*H/100\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"K\",\n" +
                        "                    \"columnDisplayName\": \"回收料成本(元/件)\",\n" +
                        "                    \"columnName\": \"recovery_material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860003,\n" +
                        "                    \"commColumnRuleId\": 860001,\n" +
                        "                    \"createTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"((D-F)*H/100)*J/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"原料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860004,\n" +
                        "                    \"commColumnRuleId\": 860001,\n" +
                        "                    \"createTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*D/1000, (D-F)*H/100, ((D-F)*H/100)*J/1000, C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"原料\",\n" +
                        "            \"quoteItemTypeCode\": 10,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:43:22\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-辅料\",\n" +
                        "            \"commColumnRuleId\": 860002,\n" +
                        "            \"createTime\": \"2020-06-16 14:43:34\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"辅料成本(元/件)\",\n" +
                        "                    \"columnName\": \"assist_material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860005,\n" +
                        "                    \"commColumnRuleId\": 860002,\n" +
                        "                    \"createTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"D*E*F\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 14:47:55\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[D*E*F]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"辅料\",\n" +
                        "            \"quoteItemTypeCode\": 20,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:43:34\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-加工\",\n" +
                        "            \"commColumnRuleId\": 860003,\n" +
                        "            \"createTime\": \"2020-06-16 14:43:44\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"M\",\n" +
                        "                    \"columnDisplayName\": \"日产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_day\",\n" +
                        "                    \"commColumnFormulaId\": 860006,\n" +
                        "                    \"commColumnRuleId\": 860003,\n" +
                        "                    \"createTime\": \"2020-06-16 15:27:42\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"3600*D*G/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:27:42\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"N\",\n" +
                        "                    \"columnDisplayName\": \"周产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_week\",\n" +
                        "                    \"commColumnFormulaId\": 860007,\n" +
                        "                    \"commColumnRuleId\": 860003,\n" +
                        "                    \"createTime\": \"2020-06-16 15:27:54\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"3600*D*H/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:27:54\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"O\",\n" +
                        "                    \"columnDisplayName\": \"年产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_year\",\n" +
                        "                    \"commColumnFormulaId\": 860008,\n" +
                        "                    \"commColumnRuleId\": 860003,\n" +
                        "                    \"createTime\": \"2020-06-16 15:28:04\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"3600*D*I/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:28:04\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"加工成本(元/件)\",\n" +
                        "                    \"columnName\": \"production_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860009,\n" +
                        "                    \"commColumnRuleId\": 860003,\n" +
                        "                    \"createTime\": \"2020-06-16 15:30:01\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"(F*P*K+F*P*C*J)/(3600*D)+(E*C*J)/(N*60)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:30:01\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[3600*D*G/(F*P), 3600*D*H/(F*P), 3600*D*I/(F*P), (F*P*K+F*P*C*J)/(3600*D)+(E*C*J)/(N*60)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"加工\",\n" +
                        "            \"quoteItemTypeCode\": 30,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:43:44\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-包装&运输\",\n" +
                        "            \"commColumnRuleId\": 860004,\n" +
                        "            \"createTime\": \"2020-06-16 14:43:54\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"包装费(元/件)\",\n" +
                        "                    \"columnName\": \"packing_fee\",\n" +
                        "                    \"commColumnFormulaId\": 860010,\n" +
                        "                    \"commColumnRuleId\": 860004,\n" +
                        "                    \"createTime\": \"2020-06-16 15:35:00\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C/B*D/100+F/E\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:35:00\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"运输费(元/件)\",\n" +
                        "                    \"columnName\": \"delivery_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860011,\n" +
                        "                    \"commColumnRuleId\": 860004,\n" +
                        "                    \"createTime\": \"2020-06-16 15:35:19\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"K/J\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:35:19\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C/B*D/100+F/E, K/J]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"包装&运输\",\n" +
                        "            \"quoteItemTypeCode\": 40,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:43:54\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-模具\",\n" +
                        "            \"commColumnRuleId\": 860005,\n" +
                        "            \"createTime\": \"2020-06-16 14:44:05\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"F\",\n" +
                        "                    \"columnDisplayName\": \"模具成本(元/件)\",\n" +
                        "                    \"columnName\": \"mold_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860012,\n" +
                        "                    \"commColumnRuleId\": 860005,\n" +
                        "                    \"createTime\": \"2020-06-16 15:39:33\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"E/(D*C)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:39:33\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[E/(D*C)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"模具\",\n" +
                        "            \"quoteItemTypeCode\": 50,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:44:05\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-系统推导\",\n" +
                        "            \"commColumnRuleId\": 860006,\n" +
                        "            \"createTime\": \"2020-06-16 14:44:18\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"D\",\n" +
                        "                    \"columnDisplayName\": \"费用成本(元/件)\",\n" +
                        "                    \"columnName\": \"expense_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860013,\n" +
                        "                    \"commColumnRuleId\": 860006,\n" +
                        "                    \"createTime\": \"2020-06-16 15:40:25\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"B*C/100\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:40:25\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[B*C/100]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"系统推导\",\n" +
                        "            \"quoteItemTypeCode\": 60,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:44:18\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-设计\",\n" +
                        "            \"commColumnRuleId\": 860007,\n" +
                        "            \"createTime\": \"2020-06-16 14:44:41\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"设计费(元)\",\n" +
                        "                    \"columnName\": \"design_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860014,\n" +
                        "                    \"commColumnRuleId\": 860007,\n" +
                        "                    \"createTime\": \"2020-06-16 15:51:32\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*F*D\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:51:32\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*F*D]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"设计\",\n" +
                        "            \"quoteItemTypeCode\": 80,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:44:41\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-材料\",\n" +
                        "            \"commColumnRuleId\": 860008,\n" +
                        "            \"createTime\": \"2020-06-16 14:45:35\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860015,\n" +
                        "                    \"commColumnRuleId\": 860008,\n" +
                        "                    \"createTime\": \"2020-06-16 15:52:45\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:52:45\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 860020,\n" +
                        "                    \"commColumnRuleId\": 860008,\n" +
                        "                    \"createTime\": \"2020-06-22 10:20:34\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-22 10:20:34\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 860021,\n" +
                        "                    \"commColumnRuleId\": 860008,\n" +
                        "                    \"createTime\": \"2020-06-22 10:20:34\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-22 10:20:34\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:45:35\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-辅料\",\n" +
                        "            \"commColumnRuleId\": 860009,\n" +
                        "            \"createTime\": \"2020-06-16 14:45:44\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"辅料费(元)\",\n" +
                        "                    \"columnName\": \"assist_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860016,\n" +
                        "                    \"commColumnRuleId\": 860009,\n" +
                        "                    \"createTime\": \"2020-06-16 15:53:26\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*D\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:53:26\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*D]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"辅料\",\n" +
                        "            \"quoteItemTypeCode\": 100,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:45:44\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-加工\",\n" +
                        "            \"commColumnRuleId\": 860010,\n" +
                        "            \"createTime\": \"2020-06-16 14:45:53\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"加工费(元)\",\n" +
                        "                    \"columnName\": \"mf_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860017,\n" +
                        "                    \"commColumnRuleId\": 860010,\n" +
                        "                    \"createTime\": \"2020-06-16 15:54:05\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"C*F*D\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:54:05\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*F*D]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"加工\",\n" +
                        "            \"quoteItemTypeCode\": 110,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:45:53\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-系统推导\",\n" +
                        "            \"commColumnRuleId\": 860011,\n" +
                        "            \"createTime\": \"2020-06-16 14:46:04\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"D\",\n" +
                        "                    \"columnDisplayName\": \"模具系统推导费(元)\",\n" +
                        "                    \"columnName\": \"expense_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860018,\n" +
                        "                    \"commColumnRuleId\": 860011,\n" +
                        "                    \"createTime\": \"2020-06-16 15:54:21\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"B*C/100\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:54:21\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[B*C/100]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"系统推导\",\n" +
                        "            \"quoteItemTypeCode\": 130,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:46:04\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"模具报价-其他\",\n" +
                        "            \"commColumnRuleId\": 860012,\n" +
                        "            \"createTime\": \"2020-06-16 14:46:12\",\n" +
                        "            \"createUserId\": 0,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"F\",\n" +
                        "                    \"columnDisplayName\": \"其他费用(元)\",\n" +
                        "                    \"columnName\": \"others_cost\",\n" +
                        "                    \"commColumnFormulaId\": 860019,\n" +
                        "                    \"commColumnRuleId\": 860012,\n" +
                        "                    \"createTime\": \"2020-06-16 15:54:35\",\n" +
                        "                    \"createUserId\": 0,\n" +
                        "                    \"formula\": \"D*E\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-06-16 15:54:35\",\n" +
                        "                    \"updateUserId\": 0,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[D*E]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"其他\",\n" +
                        "            \"quoteItemTypeCode\": 120,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 1,\n" +
                        "            \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-06-16 14:46:12\",\n" +
                        "            \"updateUserId\": 0,\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"测试\",\n" +
                        "            \"commColumnRuleId\": 1103655823152909,\n" +
                        "            \"createTime\": \"2020-07-20 18:21:18\",\n" +
                        "            \"createUserId\": 690336931088398,\n" +
                        "            \"formulaName\": \"[]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"辅料\",\n" +
                        "            \"quoteItemTypeCode\": 20,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-07-21 11:29:31\",\n" +
                        "            \"updateUserId\": 690336931088398,\n" +
                        "            \"updateUserName\": \"demo_user1\",\n" +
                        "            \"validFlag\": 4\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleDesc\": \"45\",\n" +
                        "            \"columnRuleName\": \"122\",\n" +
                        "            \"commColumnRuleId\": 1115755367001110,\n" +
                        "            \"createTime\": \"2020-08-06 11:17:55\",\n" +
                        "            \"createUserId\": 678085931084477,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"M\",\n" +
                        "                    \"columnDisplayName\": \"日产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_day\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001111,\n" +
                        "                    \"commColumnRuleId\": 1115755367001110,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"3600*D*G/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"N\",\n" +
                        "                    \"columnDisplayName\": \"周产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_week\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001112,\n" +
                        "                    \"commColumnRuleId\": 1115755367001110,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"3600*D*H/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"O\",\n" +
                        "                    \"columnDisplayName\": \"年产能(件)\",\n" +
                        "                    \"columnName\": \"capacity_per_year\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001113,\n" +
                        "                    \"commColumnRuleId\": 1115755367001110,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"3600*D*I/(F*P)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"加工成本(元/件)\",\n" +
                        "                    \"columnName\": \"production_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001114,\n" +
                        "                    \"commColumnRuleId\": 1115755367001110,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"(F*P*K+F*P*C*J)/(3600*D)+(E*C*J)/(N*60)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:55\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[3600*D*G/(F*P), 3600*D*H/(F*P), 3600*D*I/(F*P), (F*P*K+F*P*C*J)/(3600*D)+(E*C*J)/(N*60)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"加工\",\n" +
                        "            \"quoteItemTypeCode\": 30,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 11:18:16\",\n" +
                        "            \"updateUserId\": 678085931084477,\n" +
                        "            \"updateUserName\": \"admin\",\n" +
                        "            \"validFlag\": 4\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"cess132\",\n" +
                        "            \"commColumnRuleId\": 1114374962804264,\n" +
                        "            \"createTime\": \"2020-08-04 13:15:11\",\n" +
                        "            \"createUserId\": 690336931088398,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1114374962804265,\n" +
                        "                    \"commColumnRuleId\": 1114374962804264,\n" +
                        "                    \"createTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 1114374962804266,\n" +
                        "                    \"commColumnRuleId\": 1114374962804264,\n" +
                        "                    \"createTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 1114374962804267,\n" +
                        "                    \"commColumnRuleId\": 1114374962804264,\n" +
                        "                    \"createTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-04 13:15:11\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-04 13:22:32\",\n" +
                        "            \"updateUserId\": 690336931088398,\n" +
                        "            \"updateUserName\": \"demo_user1\",\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleDesc\": \"34\",\n" +
                        "            \"columnRuleName\": \"1234\",\n" +
                        "            \"commColumnRuleId\": 1115755367001155,\n" +
                        "            \"createTime\": \"2020-08-06 11:18:10\",\n" +
                        "            \"createUserId\": 678085931084477,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001156,\n" +
                        "                    \"commColumnRuleId\": 1115755367001155,\n" +
                        "                    \"createTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001157,\n" +
                        "                    \"commColumnRuleId\": 1115755367001155,\n" +
                        "                    \"createTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001158,\n" +
                        "                    \"commColumnRuleId\": 1115755367001155,\n" +
                        "                    \"createTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:18:10\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 11:18:16\",\n" +
                        "            \"updateUserId\": 678085931084477,\n" +
                        "            \"updateUserName\": \"admin\",\n" +
                        "            \"validFlag\": 4\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleDesc\": \"11\",\n" +
                        "            \"columnRuleName\": \"11\",\n" +
                        "            \"commColumnRuleId\": 1115755367001179,\n" +
                        "            \"createTime\": \"2020-08-06 11:18:34\",\n" +
                        "            \"createUserId\": 678085931084477,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"设计费(元)\",\n" +
                        "                    \"columnName\": \"design_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001180,\n" +
                        "                    \"commColumnRuleId\": 1115755367001179,\n" +
                        "                    \"createTime\": \"2020-08-06 11:18:35\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"C*F*D\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:18:35\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*F*D]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"设计\",\n" +
                        "            \"quoteItemTypeCode\": 80,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 11:18:34\",\n" +
                        "            \"updateUserId\": 678085931084477,\n" +
                        "            \"updateUserName\": \"admin\",\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"个梵蒂冈地方\",\n" +
                        "            \"commColumnRuleId\": 1114973473221218,\n" +
                        "            \"createTime\": \"2020-08-06 08:17:49\",\n" +
                        "            \"createUserId\": 690336931088398,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1114973473221219,\n" +
                        "                    \"commColumnRuleId\": 1114973473221218,\n" +
                        "                    \"createTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 1114973473221220,\n" +
                        "                    \"commColumnRuleId\": 1114973473221218,\n" +
                        "                    \"createTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 1114973473221221,\n" +
                        "                    \"commColumnRuleId\": 1114973473221218,\n" +
                        "                    \"createTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 08:17:49\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 08:17:49\",\n" +
                        "            \"updateUserId\": 690336931088398,\n" +
                        "            \"updateUserName\": \"demo_user1\",\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"cess1\",\n" +
                        "            \"commColumnRuleId\": 1104146783221970,\n" +
                        "            \"createTime\": \"2020-07-21 11:29:21\",\n" +
                        "            \"createUserId\": 690336931088398,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1104146783221971,\n" +
                        "                    \"commColumnRuleId\": 1104146783221970,\n" +
                        "                    \"createTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 1104146783221972,\n" +
                        "                    \"commColumnRuleId\": 1104146783221970,\n" +
                        "                    \"createTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 1104146783221973,\n" +
                        "                    \"commColumnRuleId\": 1104146783221970,\n" +
                        "                    \"createTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"createUserId\": 690336931088398,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-07-21 11:29:21\",\n" +
                        "                    \"updateUserId\": 690336931088398,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-04 13:14:00\",\n" +
                        "            \"updateUserId\": 690336931088398,\n" +
                        "            \"updateUserName\": \"demo_user1\",\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleName\": \"产品报价-原料806\",\n" +
                        "            \"commColumnRuleId\": 1115758034578652,\n" +
                        "            \"createTime\": \"2020-08-06 14:47:23\",\n" +
                        "            \"createUserId\": 855017337022948,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"用料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_use_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115758034578653,\n" +
                        "                    \"commColumnRuleId\": 1115758034578652,\n" +
                        "                    \"createTime\": \"2020-08-06 14:47:23\",\n" +
                        "                    \"createUserId\": 855017337022948,\n" +
                        "                    \"formula\": \"C*L/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 14:51:52\",\n" +
                        "                    \"updateUserId\": 855017337022948,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"I\",\n" +
                        "                    \"columnDisplayName\": \"回收重(克/件)\",\n" +
                        "                    \"columnName\": \"recovery_weight\",\n" +
                        "                    \"commColumnFormulaId\": 1115758034578654,\n" +
                        "                    \"commColumnRuleId\": 1115758034578652,\n" +
                        "                    \"createTime\": \"2020-08-06 14:47:23\",\n" +
                        "                    \"createUserId\": 855017337022948,\n" +
                        "                    \"formula\": \"(D-F)*H/100\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 14:51:52\",\n" +
                        "                    \"updateUserId\": 855017337022948,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"K\",\n" +
                        "                    \"columnDisplayName\": \"回收料成本(元/件)\",\n" +
                        "                    \"columnName\": \"recovery_material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115758034578655,\n" +
                        "                    \"commColumnRuleId\": 1115758034578652,\n" +
                        "                    \"createTime\": \"2020-08-06 14:47:23\",\n" +
                        "                    \"createUserId\": 855017337022948,\n" +
                        "                    \"formula\": \"((D-F)*H/100)*J/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 14:51:52\",\n" +
                        "                    \"updateUserId\": 855017337022948,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"原料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115758034578656,\n" +
                        "                    \"commColumnRuleId\": 1115758034578652,\n" +
                        "                    \"createTime\": \"2020-08-06 14:47:23\",\n" +
                        "                    \"createUserId\": 855017337022948,\n" +
                        "                    \"formula\": \"C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 14:51:52\",\n" +
                        "                    \"updateUserId\": 855017337022948,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*L/1000, (D-F)*H/100, ((D-F)*H/100)*J/1000, C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"原料\",\n" +
                        "            \"quoteItemTypeCode\": 10,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 14:51:52\",\n" +
                        "            \"updateUserId\": 855017337022948,\n" +
                        "            \"updateUserName\": \"demo_user2\",\n" +
                        "            \"validFlag\": 1\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleDesc\": \"12\",\n" +
                        "            \"columnRuleName\": \"12\",\n" +
                        "            \"commColumnRuleId\": 1115755358612709,\n" +
                        "            \"createTime\": \"2020-08-06 11:17:27\",\n" +
                        "            \"createUserId\": 678085931084477,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"E\",\n" +
                        "                    \"columnDisplayName\": \"用料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_use_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755358612710,\n" +
                        "                    \"commColumnRuleId\": 1115755358612709,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"C*D/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"I\",\n" +
                        "                    \"columnDisplayName\": \"回收重(克/件)\",\n" +
                        "                    \"columnName\": \"recovery_weight\",\n" +
                        "                    \"commColumnFormulaId\": 1115755358612711,\n" +
                        "                    \"commColumnRuleId\": 1115755358612709,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"(D-F)*H/100\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"K\",\n" +
                        "                    \"columnDisplayName\": \"回收料成本(元/件)\",\n" +
                        "                    \"columnName\": \"recovery_material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755358612712,\n" +
                        "                    \"commColumnRuleId\": 1115755358612709,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"((D-F)*H/100)*J/1000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"L\",\n" +
                        "                    \"columnDisplayName\": \"原料成本(元/件)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755358612713,\n" +
                        "                    \"commColumnRuleId\": 1115755358612709,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:27\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[C*D/1000, (D-F)*H/100, ((D-F)*H/100)*J/1000, C*D/1000+(C*D/1000)*G/100-(((D-F)*H/100)*J/1000)]\",\n" +
                        "            \"quotationType\": \"产品报价\",\n" +
                        "            \"quoteItemType\": \"原料\",\n" +
                        "            \"quoteItemTypeCode\": 10,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 11:18:21\",\n" +
                        "            \"updateUserId\": 678085931084477,\n" +
                        "            \"updateUserName\": \"admin\",\n" +
                        "            \"validFlag\": 4\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"columnRuleDesc\": \"34\",\n" +
                        "            \"columnRuleName\": \"12\",\n" +
                        "            \"commColumnRuleId\": 1115755358612734,\n" +
                        "            \"createTime\": \"2020-08-06 11:17:41\",\n" +
                        "            \"createUserId\": 678085931084477,\n" +
                        "            \"formulaList\": [\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"J\",\n" +
                        "                    \"columnDisplayName\": \"材料费(元)\",\n" +
                        "                    \"columnName\": \"material_cost\",\n" +
                        "                    \"commColumnFormulaId\": 1115755358612735,\n" +
                        "                    \"commColumnRuleId\": 1115755358612734,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"G*H*I\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
                        "                    \"columnName\": \"unit_weight10\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001088,\n" +
                        "                    \"commColumnRuleId\": 1115755358612734,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"π*(C/2)*(C/2)*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"columnCode\": \"G\",\n" +
                        "                    \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
                        "                    \"columnName\": \"unit_weight20\",\n" +
                        "                    \"commColumnFormulaId\": 1115755367001089,\n" +
                        "                    \"commColumnRuleId\": 1115755358612734,\n" +
                        "                    \"createTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"createUserId\": 678085931084477,\n" +
                        "                    \"formula\": \"C*D*E*F/1000000000\",\n" +
                        "                    \"sortOrder\": 0.0000,\n" +
                        "                    \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "                    \"tenantId\": 86,\n" +
                        "                    \"updateTime\": \"2020-08-06 11:17:41\",\n" +
                        "                    \"updateUserId\": 678085931084477,\n" +
                        "                    \"validFlag\": 1\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"formulaName\": \"[G*H*I, π*(C/2)*(C/2)*E*F/1000000000, C*D*E*F/1000000000]\",\n" +
                        "            \"quotationType\": \"模具报价\",\n" +
                        "            \"quoteItemType\": \"材料\",\n" +
                        "            \"quoteItemTypeCode\": 90,\n" +
                        "            \"sortOrder\": 0.0000,\n" +
                        "            \"systemDefaultFlag\": 0,\n" +
                        "            \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
                        "            \"tenantId\": 86,\n" +
                        "            \"updateTime\": \"2020-08-06 11:18:16\",\n" +
                        "            \"updateUserId\": 678085931084477,\n" +
                        "            \"updateUserName\": \"admin\",\n" +
                        "            \"validFlag\": 4\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"message\": \"操作成功\"\n" +
                        "}";

}
