/*
 * Request carrying a buyPoNo plus boxed pageNum and pageSize that stay null unless set; getUrl
 * returns URL_M4.PO_AllBuyNoList_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyNo extends BaseBeanRequest {

    /**
     * 采购单号
     */
    public String buyPoNo;

    public Integer pageNum;

    public Integer pageSize;



    @Override
    public String getUrl() {
        return URL_M4.PO_AllBuyNoList_URL();
    }
}
