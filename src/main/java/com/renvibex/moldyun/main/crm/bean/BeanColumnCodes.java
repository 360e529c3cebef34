/*
 * Defines a request bean whose single method, getUrl, gives the endpoint by delegating to
 * URL_M4.CRM_ColumnCodesMap_URL(). Everything else it adds to BaseBeanRequest is one private JSON
 * string literal. That literal is a response-shaped object: a numeric code, a message, and a data
 * object that maps numeric string keys to arrays of column definitions. The class adds no
 * constructor, so it is built with the defaults it inherits from BaseBeanRequest. It has no
 * setters and no parsing code, so the string and the URL come out exactly as written each time
 * they are read.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Extends BaseBeanRequest and overrides only getUrl, so any request building, sending or parsing
 * it takes part in comes from the base class. The json field is private and has no getter. Code
 * outside this class cannot read it unless it uses reflection.
 */
public class BeanColumnCodes extends BaseBeanRequest {
    /**
     * The string is a JSON object with three top-level members: "code" 1, "message", and "data".
     * The keys of "data" are numeric strings in text order: "10", "100", "110", "120", "130",
     * "20", "30", "40", "50", "60", "80", "90". So "100" comes before "20", and a numeric sort
     * gives a different order. Each key holds an array of column records. Each record pairs a
     * one-letter columnCode with a columnName and a tableName, and carries sysColumnCodeId,
     * needFormula (0 or 1) and validFlag. Every sortOrder is 0.0000, so records cannot be ranked
     * by it. Group "90" lists codes out of letter order and has two "G" records, with ids 64 and
     * 95, that share columnName unit_weight. A map keyed by columnCode would keep only one of
     * them.
     */
    private String json = "{\n" +
            "    \"code\": 1,\n" +
            "    \"data\": {\n" +
            "        \"10\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"原料名称\",\n" +
            "                \"columnName\": \"material_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 1,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"原料牌号\",\n" +
            "                \"columnName\": \"material_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 2,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"原料单价(元/公斤)\",\n" +
            "                \"columnName\": \"material_unit_price\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 3,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"毛重(克/件)\",\n" +
            "                \"columnName\": \"gross_weight\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 4,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"用料成本(元/件)\",\n" +
            "                \"columnName\": \"material_use_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 5,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"净重(克/件)\",\n" +
            "                \"columnName\": \"net_weight\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 6,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"损耗率(%)\",\n" +
            "                \"columnName\": \"loss_rate\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 7,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"H\",\n" +
            "                \"columnDisplayName\": \"回收比(%)\",\n" +
            "                \"columnName\": \"recovery_rate\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 8,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"I\",\n" +
            "                \"columnDisplayName\": \"回收重(克/件)\",\n" +
            "                \"columnName\": \"recovery_weight\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 9,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"J\",\n" +
            "                \"columnDisplayName\": \"回收料单价(元/公斤)\",\n" +
            "                \"columnName\": \"recovery_material_unit_price\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 10,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"K\",\n" +
            "                \"columnDisplayName\": \"回收料成本(元/件)\",\n" +
            "                \"columnName\": \"recovery_material_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 11,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"L\",\n" +
            "                \"columnDisplayName\": \"原料成本(元/件)\",\n" +
            "                \"columnName\": \"material_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 12,\n" +
            "                \"tableName\": \"t_crm_prod_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"100\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_assist_sub_detail_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 68,\n" +
            "                \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"规格型号\",\n" +
            "                \"columnName\": \"size_model\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 69,\n" +
            "                \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"数量(套)\",\n" +
            "                \"columnName\": \"quantity\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 70,\n" +
            "                \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"单价(元/套)\",\n" +
            "                \"columnName\": \"unit_price\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 71,\n" +
            "                \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"辅料费(元)\",\n" +
            "                \"columnName\": \"assist_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 72,\n" +
            "                \"tableName\": \"t_crm_moldl_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"110\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_mf_sub_detail_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 73,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"对应工段id\",\n" +
            "                \"columnName\": \"section_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 74,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"工时(小时)\",\n" +
            "                \"columnName\": \"working_hours\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 75,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"费率(元/小时)\",\n" +
            "                \"columnName\": \"rates\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 76,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"加工费(元)\",\n" +
            "                \"columnName\": \"mf_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 77,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"工时缩放\",\n" +
            "                \"columnName\": \"working_hours_zoom\",\n" +
            "                \"createTime\": \"2020-06-30 09:23:36\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 94,\n" +
            "                \"tableName\": \"t_crm_mold_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-30 09:23:36\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"120\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_others_sub_detaill_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 82,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"对应工段id\",\n" +
            "                \"columnName\": \"section_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 83,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"计价单位\",\n" +
            "                \"columnName\": \"unit_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 84,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"数量\",\n" +
            "                \"columnName\": \"quantity\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 85,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"单价(元/计价单位)\",\n" +
            "                \"columnName\": \"rates\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 86,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"其他费用(元)\",\n" +
            "                \"columnName\": \"others_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 87,\n" +
            "                \"tableName\": \"t_crm_mold_others_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"130\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_deduct_sub_detail_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 78,\n" +
            "                \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"小计累加\",\n" +
            "                \"columnName\": \"select_subtotal_codes\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 79,\n" +
            "                \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"百分比\",\n" +
            "                \"columnName\": \"percent\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 80,\n" +
            "                \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"模具系统推导费(元)\",\n" +
            "                \"columnName\": \"expense_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 81,\n" +
            "                \"tableName\": \"t_crm_mold_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"20\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"辅料名称\",\n" +
            "                \"columnName\": \"assist_material_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 13,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"辅料料号\",\n" +
            "                \"columnName\": \"assist_material_code\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 14,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"计价单位\",\n" +
            "                \"columnName\": \"unit_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 15,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"单价(元/计价单位)\",\n" +
            "                \"columnName\": \"unit_price\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 16,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"用量\",\n" +
            "                \"columnName\": \"quantity\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 17,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"是否客供\",\n" +
            "                \"columnName\": \"customer_provided\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 18,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"辅料成本(元/件)\",\n" +
            "                \"columnName\": \"assist_material_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 19,\n" +
            "                \"tableName\": \"t_crm_prod_assist_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"30\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"工艺\",\n" +
            "                \"columnName\": \"quote_process\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 20,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"设备(品牌/吨位)\",\n" +
            "                \"columnName\": \"quote_process_machine\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 21,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"人工数\",\n" +
            "                \"columnName\": \"man_days\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 22,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"穴数\",\n" +
            "                \"columnName\": \"cavity_quantity\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 23,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"准备时间(分钟/周)\",\n" +
            "                \"columnName\": \"preparation_time\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 24,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"生产周期(秒)\",\n" +
            "                \"columnName\": \"production_period\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 25,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"工时(小时/天)\",\n" +
            "                \"columnName\": \"working_hours_per_day\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 26,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"H\",\n" +
            "                \"columnDisplayName\": \"工时(小时/周)\",\n" +
            "                \"columnName\": \"working_hours_per_week\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 27,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"I\",\n" +
            "                \"columnDisplayName\": \"工时(小时/年)\",\n" +
            "                \"columnName\": \"working_hours_per_year\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 28,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"J\",\n" +
            "                \"columnDisplayName\": \"人工费率(元/小时)\",\n" +
            "                \"columnName\": \"personnel_rates\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 29,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"K\",\n" +
            "                \"columnDisplayName\": \"设备费率(元/小时)\",\n" +
            "                \"columnName\": \"machine_rates\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 30,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"L\",\n" +
            "                \"columnDisplayName\": \"加工成本(元/件)\",\n" +
            "                \"columnName\": \"production_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 31,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"M\",\n" +
            "                \"columnDisplayName\": \"日产能(件)\",\n" +
            "                \"columnName\": \"capacity_per_day\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 32,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"N\",\n" +
            "                \"columnDisplayName\": \"周产能(件)\",\n" +
            "                \"columnName\": \"capacity_per_week\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 33,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"O\",\n" +
            "                \"columnDisplayName\": \"年产能(件)\",\n" +
            "                \"columnName\": \"capacity_per_year\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 34,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"P\",\n" +
            "                \"columnDisplayName\": \"生产周期缩放\",\n" +
            "                \"columnName\": \"production_period_zoom\",\n" +
            "                \"createTime\": \"2020-06-30 08:56:25\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 92,\n" +
            "                \"tableName\": \"t_crm_prod_mf_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-30 08:56:25\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"40\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"产品料号\",\n" +
            "                \"columnName\": \"product_material_code\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 35,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"件/周转箱\",\n" +
            "                \"columnName\": \"piece_per_box\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 36,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"元/周转箱\",\n" +
            "                \"columnName\": \"price_per_box\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 37,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"损耗率(%)\",\n" +
            "                \"columnName\": \"loss_rate\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 38,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"件/栈板\",\n" +
            "                \"columnName\": \"piece_per_pallet\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 39,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"元/栈板\",\n" +
            "                \"columnName\": \"price_per_pallet\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 40,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"包装费(元/件)\",\n" +
            "                \"columnName\": \"packing_fee\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 41,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"H\",\n" +
            "                \"columnDisplayName\": \"供应商所在地\",\n" +
            "                \"columnName\": \"supplier_location\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 42,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"I\",\n" +
            "                \"columnDisplayName\": \"出货目的地\",\n" +
            "                \"columnName\": \"output_to\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 43,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"J\",\n" +
            "                \"columnDisplayName\": \"件/回\",\n" +
            "                \"columnName\": \"piece_per_chapter\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 44,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"K\",\n" +
            "                \"columnDisplayName\": \"元/回\",\n" +
            "                \"columnName\": \"price_per_chapter\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 45,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"L\",\n" +
            "                \"columnDisplayName\": \"运输费(元/件)\",\n" +
            "                \"columnName\": \"delivery_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 46,\n" +
            "                \"tableName\": \"t_crm_prod_package_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"50\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"模具类型\",\n" +
            "                \"columnName\": \"mold_type\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 47,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"模具编号\",\n" +
            "                \"columnName\": \"mold_no\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 48,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"模穴数\",\n" +
            "                \"columnName\": \"cavity_num\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 49,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"模具寿命\",\n" +
            "                \"columnName\": \"mold_life\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 50,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"模具费用\",\n" +
            "                \"columnName\": \"mold_fee\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 51,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"模具成本(元/件)\",\n" +
            "                \"columnName\": \"mold_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 52,\n" +
            "                \"tableName\": \"t_crm_prod_mold_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"60\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"prod_deduct_sub_detail_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 53,\n" +
            "                \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"小计累加\",\n" +
            "                \"columnName\": \"select_subtotal_codes\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 54,\n" +
            "                \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"百分比\",\n" +
            "                \"columnName\": \"percent\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 55,\n" +
            "                \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"费用成本(元/件)\",\n" +
            "                \"columnName\": \"expense_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 56,\n" +
            "                \"tableName\": \"t_crm_prod_deduct_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"80\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_design_sub_detaill_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 57,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"对应工段\",\n" +
            "                \"columnName\": \"section_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 58,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"工时(小时)\",\n" +
            "                \"columnName\": \"working_hours\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 59,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"费率(元/小时)\",\n" +
            "                \"columnName\": \"rates\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 60,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"设计费(元)\",\n" +
            "                \"columnName\": \"design_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 61,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"工时缩放\",\n" +
            "                \"columnName\": \"working_hours_zoom\",\n" +
            "                \"createTime\": \"2020-06-30 09:14:34\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 93,\n" +
            "                \"tableName\": \"t_crm_mold_design_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-30 09:14:34\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ],\n" +
            "        \"90\": [\n" +
            "            {\n" +
            "                \"columnCode\": \"A\",\n" +
            "                \"columnDisplayName\": \"名称\",\n" +
            "                \"columnName\": \"mold_material_sub_detail_name\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 62,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"B\",\n" +
            "                \"columnDisplayName\": \"材质\",\n" +
            "                \"columnName\": \"material_id\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 63,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"单重(公斤)--圆形零件\",\n" +
            "                \"columnName\": \"unit_weight\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 64,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"H\",\n" +
            "                \"columnDisplayName\": \"单价(元/公斤)\",\n" +
            "                \"columnName\": \"material_unit_price\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 65,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"I\",\n" +
            "                \"columnDisplayName\": \"数量(件)\",\n" +
            "                \"columnName\": \"quantity\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 66,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"J\",\n" +
            "                \"columnDisplayName\": \"材料费(元)\",\n" +
            "                \"columnName\": \"material_cost\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 67,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"F\",\n" +
            "                \"columnDisplayName\": \"密度(公斤/立方米)\",\n" +
            "                \"columnName\": \"material_density\",\n" +
            "                \"createTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 88,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"C\",\n" +
            "                \"columnDisplayName\": \"长(毫米)\",\n" +
            "                \"columnName\": \"length\",\n" +
            "                \"createTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 89,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"D\",\n" +
            "                \"columnDisplayName\": \"宽(毫米)\",\n" +
            "                \"columnName\": \"width\",\n" +
            "                \"createTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 90,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"E\",\n" +
            "                \"columnDisplayName\": \"高(毫米)\",\n" +
            "                \"columnName\": \"height\",\n" +
            "                \"createTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 0,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 91,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-22 09:47:34\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"columnCode\": \"G\",\n" +
            "                \"columnDisplayName\": \"单重(公斤)--非圆零件\",\n" +
            "                \"columnName\": \"unit_weight\",\n" +
            "                \"createTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"createUserId\": 0,\n" +
            "                \"needFormula\": 1,\n" +
            "                \"sortOrder\": 0.0000,\n" +
            "                \"sysColumnCodeId\": 95,\n" +
            "                \"tableName\": \"t_crm_mold_material_sub_detail\",\n" +
            "                \"updateTime\": \"2020-06-16 10:59:56\",\n" +
            "                \"updateUserId\": 0,\n" +
            "                \"validFlag\": 1\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    \"message\": \"操作成功\"\n" +
            "}";

    /**
     * Overrides the base-class hook that supplies this request's address. The method takes no
     * arguments and reads no field of this object, so every instance returns the same kind of
     * result. It never looks at the json string, and nothing in the URL depends on that string's
     * contents.
     */
    @Override
    public String getUrl() {
        // The URL_M4 helper is called again on every invocation and nothing is cached here. So
        // whatever CRM_ColumnCodesMap_URL() returns at call time, including a value built from
        // state held in URL_M4, is passed straight back to the caller unchanged.
        return URL_M4.CRM_ColumnCodesMap_URL();
    }
}
