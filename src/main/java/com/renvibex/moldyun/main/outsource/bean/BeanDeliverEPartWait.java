/*
 * Paged request whose String filters (moldId, partNo, purchaseNo, barcode, processObject,
 * appKeyLike, processId, purchaseId, supplierId) can each stay null. getUrl returns the delivery
 * wait-detail endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeliverEPartWait extends BaseBeanRequest {

    public int pageNum;
    public int pageSize;

    public String moldId;
    public String partNo;
    public String purchaseNo;
    public String barcode;
    public String processObject;

    public String appKeyLike;
    public String processId;
    public String purchaseId;
    public String supplierId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_DeliverWaitDetail_URL();
    }
}
