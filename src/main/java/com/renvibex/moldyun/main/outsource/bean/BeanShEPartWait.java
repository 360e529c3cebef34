/*
 * Paged filter for purchase items that can still be added to a receipt, with getUrl giving the
 * OTS_ShWaitList address from URL_M4. Unset string filters stay null.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanShEPartWait extends BaseBeanRequest {
    //可做模糊查询使用
    public String appKeyLike;
    /**
     * Primitive boolean, so it is false unless the caller sets it.
     */
    public boolean canReceivePurchaseItem;
    /**
     * 采购单ID
     */
    public String purchaseId;
    public String purchaseNo;
    public String barcode;
    public String supplierId;
    public String partNo;

    public String sectionId;
    /**
     * 模具id
     */
    public String moldId;

    /**
     * Purchase-date bounds as plain strings; their format is not checked here.
     */
    public String startPurchasedDate;
    public String endPurchasedDate;
    /**
     * 加工对象
     */

    public String processObject;


    /**
     * pageNum and pageSize both default to 0 until set.
     */
    public int pageNum;

    public int pageSize;

    /**
     * 收货单可添加外协单明细
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_ShWaitList_URL();
    }
}
