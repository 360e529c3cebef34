package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * Machine ledger save request. Every value is sent as a string, including amounts, dates and
 * months.
 */
public class BeanSaveMachineAccount extends BaseBeanRequest {
    public String emsMachineAccountId; /*是 机台台账Id string */
    public String machineIdentifyCode; /*是 设备编码 String */
    public String machineName; /*是 设备名称 String */
    public String assetName; /*是 资产名称 String */
    public String assetClassText; /*是 固定资产分类 String */
    public String amount; /*是 数量 String */
    public String contractNo; /*是 合同编号 String */
    public String contractAmount; /*是 合同金额 String */
    public String assetOriginCost; /*是 资产原值 String */
    public String supplierName; /*是 供应商名称 String */
    public String capitalizationDate; /*是 资产化日期 String */
    public String acceptanceDate; /*是 验收日期 String */
    public String fixedAssetNumber; /*是 公司内部固定资产编号 String */
    public String deviceClass; /*是 设备档序 String */
    public String deviceSpecModel; /*是 设备型号规格 String */
    public String estimatedDepreciationMonths; /*是 预计使用年限（月） String */
    public String deptId; /*是 使用部门 String */
    public String transferRecord; /*是 转让记录 String */
    public String status; /*是 状态 String */
    public String remark; /*是 备注 String */


    /**
     * The endpoint follows emsMachineAccountId: a non-empty id routes to modify, and a null or
     * empty id routes to add. Clear the id before reusing this bean for a new entry.
     */
    @Override
    public String getUrl() {
        if (StringUtil.isNotNUllEmpty(emsMachineAccountId)) {
            return URL_M4.EMS_ModifyMachineAccount_URL();
        } else {
            return URL_M4.EMS_AddMachineAccount_URL();
        }
    }
}
