/*
 * Query object for input candidates by scanNo and partNumberLike text, with inputType and paging.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisScanNoGetData extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_Pis_InputUpListData_URL();
    }


    /**
     * inputType : 1
     * pageNum : 1
     * pageSize : 10
     * partNumberLike : 1
     * scanNo : 1
     */

    public int inputType;
    /**
     * Boxed Integers, so paging may be null, while inputType above defaults to 0.
     */
    public Integer pageNum;
    public Integer pageSize;
    public String partNumberLike;
    public String scanNo;

}
