/*
 * Request carrying a buyPrId, an urgency level, department and requester ids, and the item list as
 * one string; getUrl returns URL_M4.PO_CP_sava_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCPItemSave extends BaseBeanRequest {


    /**
     * 采购申请单id
     */
    public Long buyPrId;
    /**
     * 紧急级别
     */
    public int emergentLevel;
    /**
     * 申请部门ID
     */
    public Long requestDeptId;
    /**
     * 申请人ID
     */
    public Long requestUserId;
    /**
     * 采购明细列表（json）
     */
    public String prItemList;


    @Override
    public String getUrl() {
        return  URL_M4.PO_CP_sava_URL();
    }
}
