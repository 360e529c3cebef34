/*
 * Query object for items waiting for output, keyed by scanNo and outputType, with factory and
 * optional paging.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOpScanNoGetData extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_WaitItem_URL();
    }


    /**
     * factoryId : 1
     * outputType : 1
     * pageNum : 1
     * pageSize : 10
     * scanNo : 1
     */

    public int outputType;
    public String scanNo;
    /**
     * Boxed, so factoryId and paging may be null, while outputType is an int that reads 0 when
     * unset.
     */
    public Long factoryId;
    public Integer pageNum;
    public Integer pageSize;

}
