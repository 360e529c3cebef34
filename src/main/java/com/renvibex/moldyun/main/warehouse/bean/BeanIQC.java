/*
 * Query object for the incoming-inspection list: getUrl returns the endpoint and the fields carry
 * filters plus paging.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIQC extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_IncomingMaterialList_URL();
    }

    /**
     * appIqcHeadLike : 1
     * iqcDateEnd : 1
     * iqcDateStart : 1
     * iqcUserId : 1
     * pageNum : 1
     * pageSize : 10
     * status : 1
     * supplierId : 1
     */

    public String appIqcHeadLike;
    public String iqcDateEnd;
    public String iqcDateStart;
    public String iqcUserId;
    /**
     * Paging is primitive, so an unset page number or size is 0, not absent. Every filter above is
     * a String and stays null when unset.
     */
    public int pageNum;
    public int pageSize;
    public String status;
    public String supplierId;

}
